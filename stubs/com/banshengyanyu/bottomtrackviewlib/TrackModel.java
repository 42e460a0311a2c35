/*
 * Stand-in for the track library's TrackModel (com.banshengyanyu bottomtrackviewlib, not served):
 * the modes ScrollClipVideoTrackView is set to.
 */
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {

    public enum ClipVideoMode {
        OPERATION
    }

    public enum ClipMode {
        CLIP
    }
}
