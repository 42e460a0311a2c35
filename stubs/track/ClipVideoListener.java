/*
 * Stand-in for the track library's ClipVideoListener (com.banshengyanyu bottomtrackviewlib, not
 * served): the callbacks of ScrollClipVideoTrackView, times in milliseconds.
 */
package track;

public interface ClipVideoListener {

    /** The source was set: the chosen range is startTime..endTime of setSize. */
    void onClipSet(long setSize, long startTime, long endTime, long startOffsetTime, long endOffsetTime);

    /** An end is being dragged: the chosen range is now startTime..endTime. */
    void onClipDrag(long offsetTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime);

    void onDragStart(long startTime, long offsetTime, long endTime, long startOffsetTime, long endOffsetTime);

    void onDragEnd(long startTime, long offsetTime, long endTime, long startOffsetTime, long endOffsetTime);

    void onDragMove(long startTime, long offsetTime, long endTime, long startOffsetTime, long endOffsetTime);

    void onScrollStart(long startTime, long offsetTime, long endTime, long startOffsetTime, long endOffsetTime);

    void onScrollEnd(long startTime, long offsetTime, long endTime, long startOffsetTime, long endOffsetTime);

    void onScrollChange(long startTime, long offsetTime, long endTime, long startOffsetTime, long endOffsetTime);
}
