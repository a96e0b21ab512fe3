/*
 * Decodes a raw-resource GIF into a Movie, sizes the view to the movie's frame, and redraws
 * continuously, choosing each frame from the time elapsed since the first draw. onDraw calls
 * invalidate, which keeps the loop going.
 */
package com.albevia.learningteaching.teacher.View.CustomGifHeadRefre;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * 用 Movie 循环播放 raw 里的 GIF
 */
public class GifView extends View {
    private Movie mMovie;
    private long mStart;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Movie 不支持硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setMovieResource(int resId) {
        InputStream is = getResources().openRawResource(resId);
        mMovie = Movie.decodeStream(is);
        try {
            is.close();
        } catch (IOException ignored) {
        }
        // Zero means not started; the next onDraw records the real start time.
        mStart = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMovie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(mMovie.width(), mMovie.height());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMovie == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (mStart == 0) {
            mStart = now;
        }
        int duration = mMovie.duration();
        // Loops by taking elapsed time modulo duration: 2500 ms in, a 1000 ms GIF shows time 500.
        // A duration of 0 would divide by zero, so the movie stays at time 0.
        mMovie.setTime(duration > 0 ? (int) ((now - mStart) % duration) : 0);
        mMovie.draw(canvas, 0, 0);
        invalidate();
    }
}
