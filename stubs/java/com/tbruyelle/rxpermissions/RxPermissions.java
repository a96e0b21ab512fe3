// 替身 (stand-in) for com.tbruyelle.rxpermissions.RxPermissions (RxJava 1): request() asks for the permissions through a headless fragment and emits whether all were granted.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.Subscriber;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean all = true;
                for (String p : permissions) {
                    all &= ContextCompat.checkSelfPermission(mActivity, p) == PackageManager.PERMISSION_GRANTED;
                }
                if (all) {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                    return;
                }
                // The cast throws ClassCastException unless the activity is a FragmentActivity;
                // the library works with any Activity and attaches its own fragment.
                FragmentManager fm = ((FragmentActivity) mActivity).getSupportFragmentManager();
                Holder holder = (Holder) fm.findFragmentByTag(TAG);
                if (holder == null) {
                    holder = new Holder();
                    fm.beginTransaction().add(holder, TAG).commitNow();
                }
                holder.mSubscriber = subscriber;
                holder.requestPermissions(permissions, 42);
            }
        });
    }

    /** 无界面的 Fragment，接收权限申请结果 */
    public static class Holder extends Fragment {
        Subscriber<? super Boolean> mSubscriber;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean all = grantResults.length > 0;
            for (int r : grantResults) all &= r == PackageManager.PERMISSION_GRANTED;
            Subscriber<? super Boolean> s = mSubscriber;
            mSubscriber = null;
            if (s != null && !s.isUnsubscribed()) {
                s.onNext(all);
                s.onCompleted();
            }
        }
    }
}
