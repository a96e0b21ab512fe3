// 替身 (stand-in) for com.binioter.guideview.GuideBuilder: collects the guide settings (target, mask alpha, components, listener) and creates a Guide.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
    View targetView;
    int alpha = 150;
    int graphStyle;
    boolean autoDismiss = true, overlayTarget, outsideTouchable;
    OnVisibilityChangedListener listener;
    final List<Component> components = new ArrayList<>();

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    public GuideBuilder setTargetView(View v) {
        targetView = v;
        return this;
    }

    /** 遮罩透明度 0-255 */
    public GuideBuilder setAlpha(int a) {
        alpha = a;
        return this;
    }

    /** 高亮区域形状：0 矩形，其它为圆形 */
    public GuideBuilder setHighTargetGraphStyle(int style) {
        graphStyle = style;
        return this;
    }

    public GuideBuilder setAutoDismiss(boolean b) {
        autoDismiss = b;
        return this;
    }

    /** true：高亮的目标也被遮罩层盖住，点击不传给目标 */
    public GuideBuilder setOverlayTarget(boolean b) {
        overlayTarget = b;
        return this;
    }

    /** true：遮罩层外（高亮区域）的点击传给下面的界面 */
    public GuideBuilder setOutsideTouchable(boolean b) {
        outsideTouchable = b;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener l) {
        listener = l;
        return this;
    }

    public GuideBuilder addComponent(Component c) {
        components.add(c);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}
