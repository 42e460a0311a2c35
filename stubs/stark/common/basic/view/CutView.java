/*
 * Stand-in for the maker's stark.common.basic CutView (its library is not served): a crop box drawn
 * inside margins from the view's edges, which a finger can drag.
 */
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CutView extends View {
    private final Paint paint = new Paint();
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    private float dragX;
    private float dragY;
    private float lastX;
    private float lastY;

    public CutView(Context context) {
        this(context, null);
    }

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    /**
     * Sets the box by its distance from each edge of the view; a drag starts again from there.
     */
    public void setMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        dragX = 0;
        dragY = 0;
        invalidate();
    }

    /**
     * The box's left, top, right and bottom in this view's pixels.
     */
    public float[] getCutArr() {
        return new float[]{marginLeft + dragX, marginTop + dragY,
                getWidth() - marginRight + dragX, getHeight() - marginBottom + dragY};
    }

    public int getRectWidth() {
        return getWidth();
    }

    public int getRectHeight() {
        return getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float[] cut = getCutArr();
        canvas.drawRect(cut[0], cut[1], cut[2], cut[3], paint);
    }

    /**
     * Dragging moves the box, which stays inside the view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            dragX = Math.max(-marginLeft, Math.min(marginRight, dragX + event.getX() - lastX));
            dragY = Math.max(-marginTop, Math.min(marginBottom, dragY + event.getY() - lastY));
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
