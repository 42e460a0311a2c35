/*
 * Stand-in for the track library's ScrollClipVideoTrackView (com.banshengyanyu bottomtrackviewlib,
 * not served): a plain bar over the clip's length whose two ends can be dragged. It calls onClipSet
 * when the source is set and onClipDrag while an end moves.
 */
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import track.ClipVideoListener;

public class ScrollClipVideoTrackView extends View {
    private final Paint paint = new Paint();
    private ClipVideoListener listener;
    private long duration;
    private long startTime;
    private long endTime;
    /** The end being dragged: 0 none, 1 start, 2 end. */
    private int dragging;

    public ScrollClipVideoTrackView(Context context) {
        super(context);
    }

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode mode) {
    }

    public void setMode(TrackModel.ClipMode mode) {
    }

    public void setClipVideoListener(ClipVideoListener listener) {
        this.listener = listener;
    }

    /** The clip's path and length, and the chosen range start..end (ms). */
    public void setVideoSource(String path, long duration, boolean showFrames, long start, long end, float speed) {
        this.duration = duration;
        startTime = start;
        endTime = end;
        invalidate();
        if (listener != null) {
            listener.onClipSet(duration, startTime, endTime, startTime, duration - endTime);
        }
    }

    private float toX(long time) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (duration == 0 ? 0 : w * (float) time / duration);
    }

    private long toTime(float x) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        return w <= 0 ? 0 : Math.max(0, Math.min(duration, (long) ((x - getPaddingLeft()) * duration / w)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(getPaddingLeft(), 0, getWidth() - getPaddingRight(), getHeight(), paint);
        paint.setColor(0xFF3D6DF2);
        canvas.drawRect(toX(startTime), 0, toX(endTime), getHeight(), paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(toX(startTime), 0, toX(startTime) + 12, getHeight(), paint);
        canvas.drawRect(toX(endTime) - 12, 0, toX(endTime), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (duration <= 0 || listener == null) {
            return false;
        }
        long time = toTime(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = Math.abs(event.getX() - toX(startTime)) <= Math.abs(event.getX() - toX(endTime)) ? 1 : 2;
                listener.onDragStart(startTime, time, endTime, startTime, duration - endTime);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) {
                    startTime = Math.min(time, endTime);
                } else if (dragging == 2) {
                    endTime = Math.max(time, startTime);
                }
                invalidate();
                listener.onClipDrag(time, startTime, endTime, startTime, duration - endTime);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                listener.onDragEnd(startTime, time, endTime, startTime, duration - endTime);
                return true;
        }
        return false;
    }
}
