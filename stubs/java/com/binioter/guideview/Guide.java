// 替身 (stand-in) for com.binioter.guideview.Guide: an overlay on the activity that dims everything but the target and shows the components below it.
package com.binioter.guideview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {
    private final GuideBuilder b;
    private boolean checkLocInWindow = true;
    private FrameLayout mask;

    Guide(GuideBuilder builder) {
        b = builder;
    }

    public void setShouldCheckLocInWindow(boolean check) {
        checkLocInWindow = check;
    }

    public void show(Activity activity) {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final RectF target = new RectF();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(b.alpha << 24);
        mask = new FrameLayout(activity) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                locate(this, target);
                Path path = new Path();
                path.setFillType(Path.FillType.EVEN_ODD);
                path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
                if (b.graphStyle == 0) path.addRect(target, Path.Direction.CW);
                else path.addOval(target, Path.Direction.CW);
                canvas.drawPath(path, paint);
                // This stub puts every component at the target's bottom-left and ignores each
                // Component's anchor, fit position and offsets, which the library uses to place
                // it.
                for (int i = 0; i < getChildCount(); i++) { // 组件放在目标下方
                    View c = getChildAt(i);
                    c.setTranslationX(target.left);
                    c.setTranslationY(target.bottom);
                }
                super.dispatchDraw(canvas);
            }

            @Override
            public boolean onTouchEvent(MotionEvent e) {
                if (!b.overlayTarget && b.outsideTouchable && target.contains(e.getX(), e.getY())) return false;
                if (e.getAction() == MotionEvent.ACTION_UP && b.autoDismiss) dismiss();
                return true;
            }
        };
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component c : b.components) mask.addView(c.getView(inflater));
        decor.addView(mask, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (b.listener != null) b.listener.onShown();
    }

    private void locate(View overlay, RectF out) {
        View t = b.targetView;
        if (t == null) {
            out.setEmpty();
            return;
        }
        int[] tl = new int[2], ol = new int[2];
        if (checkLocInWindow) {
            t.getLocationInWindow(tl);
            overlay.getLocationInWindow(ol);
        } else {
            t.getLocationOnScreen(tl);
            overlay.getLocationOnScreen(ol);
        }
        out.set(tl[0] - ol[0], tl[1] - ol[1], tl[0] - ol[0] + t.getWidth(), tl[1] - ol[1] + t.getHeight());
    }

    /**
     * This method is private in the stub; the library's Guide exposes dismiss() publicly.
     */
    private void dismiss() {
        if (mask == null) return;
        if (mask.getParent() instanceof ViewGroup) ((ViewGroup) mask.getParent()).removeView(mask);
        mask = null;
        if (b.listener != null) b.listener.onDismiss();
    }
}
