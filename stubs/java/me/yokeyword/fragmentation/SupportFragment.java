// 替身 (stand-in) for me.yokeyword.fragmentation.SupportFragment: a support Fragment calling onSupportVisible() when it becomes visible to the user.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

/**
 * Calls onSupportVisible each time the fragment becomes resumed, user-visible and unhidden; losing
 * visibility only clears the flag, with no onSupportInvisible callback as in the library.
 */
public class SupportFragment extends Fragment {
    private boolean mSupportVisible;

    /** 可见（resumed、未隐藏且对用户可见）时回调 */
    public void onSupportVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mSupportVisible = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisible();
    }

    private void dispatchVisible() {
        boolean visible = isResumed() && getUserVisibleHint() && !isHidden();
        if (visible != mSupportVisible) {
            mSupportVisible = visible;
            if (visible) onSupportVisible();
        }
    }
}
