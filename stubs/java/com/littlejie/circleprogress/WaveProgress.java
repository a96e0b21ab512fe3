// 替身 (stand-in) for com.littlejie.circleprogress.WaveProgress: a circle filled up to value/maxValue, with the value written in its middle.
package com.littlejie.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveProgress extends View {
    private float mMaxValue = 100, mValue;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxValue(float maxValue) {
        mMaxValue = maxValue;
        invalidate();
    }

    public void setValue(float value) {
        mValue = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f, cx = getWidth() / 2f, cy = getHeight() / 2f;
        float ratio = mMaxValue <= 0 ? 0 : Math.max(0, Math.min(1, mValue / mMaxValue));
        Path circle = new Path();
        circle.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xFFE8F3FF);
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.setColor(0xFF52A3FC);
        // Draws a flat, still fill level, whereas the library's WaveProgress draws moving waves.
        canvas.drawRect(cx - r, cy + r - 2 * r * ratio, cx + r, cy + r, mPaint);
        canvas.restore();
        mPaint.setColor(0xFF333333);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(r / 2);
        canvas.drawText(String.valueOf(Math.round(mValue)), cx, cy + r / 6, mPaint);
    }
}
