/*
 * Draws the normal image and then, once setHaveMesage(true) has been called, a red dot in the
 * top-right corner; each setter call forces a redraw.
 */
package com.albevia.learningteaching.teacher.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 有新消息时在右上角画红点
 */
public class PointImageView extends ImageView {
    private boolean mHaveMesage;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PointImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.RED);
    }

    public void setHaveMesage(boolean haveMesage) {
        mHaveMesage = haveMesage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mHaveMesage) {
            // The radius is an eighth of the shorter side, and the centre sits r in from the top
            // and right edges: a 64×48 view gets r 6 at (58, 6).
            float r = Math.min(getWidth(), getHeight()) / 8f;
            canvas.drawCircle(getWidth() - r, r, r, mPaint);
        }
    }
}
