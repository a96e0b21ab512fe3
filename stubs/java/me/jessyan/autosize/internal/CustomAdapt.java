// 替身 (stand-in) for me.jessyan.autosize.internal.CustomAdapt: the screen-adaptation interface the pages implement (nothing reads it here).
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
