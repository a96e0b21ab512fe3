/*
 * Loads an image from a URL or file path on a new thread and posts it to an ImageView on the main
 * thread; returnBitMap does the blocking read.
 */
package com.albevia.learningteaching.teacher.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.albevia.learningteaching.teacher.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileUtil {
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * 在子线程读取网址或本地路径的图片，回到主线程显示；defaultRes 不为 0 时先显示它
     */
    public static void displayImageView(Context context, final ImageView imageView, final String path, int defaultRes) {
        if (defaultRes != 0) {
            imageView.setImageResource(defaultRes);
        }
        // Tagging before the empty check means an empty path also replaces the tag. Any earlier
        // load for this view then fails the match and is dropped: switching a reused view from
        // a.png to b.png discards a.png when it arrives late.
        imageView.setTag(R.id.file_util_path, path);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = returnBitMap(path);
                if (bitmap == null) {
                    return;
                }
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 列表复用时只显示最后一次请求的图片
                        if (path.equals(imageView.getTag(R.id.file_util_path))) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 读取网址或本地路径的图片，失败返回 null；会访问网络，须在子线程调用
     */
    public static Bitmap returnBitMap(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // Paths starting with http, which covers https, go to the network; anything else is
        // decoded as a local file, giving null when it is missing or unreadable.
        if (!path.startsWith("http")) {
            return BitmapFactory.decodeFile(path);
        }
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(path).build()).execute();
            try {
                return response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
            } finally {
                response.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
