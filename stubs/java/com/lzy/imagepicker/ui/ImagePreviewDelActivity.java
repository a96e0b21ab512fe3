// 替身 (stand-in) for com.lzy.imagepicker.ui.ImagePreviewDelActivity: shows the passed images one by one, lets the user delete them, returns the rest under ImagePicker.EXTRA_IMAGE_ITEMS.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class ImagePreviewDelActivity extends Activity {
    private ArrayList<ImageItem> mItems;
    private int mPos;
    private ImageView mImage;
    private TextView mTitle;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mItems = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        if (mItems == null) mItems = new ArrayList<>();
        mPos = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
        LinearLayout bar = new LinearLayout(this);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(v -> onBackPressed());
        mTitle = new TextView(this);
        mTitle.setGravity(Gravity.CENTER);
        Button delete = new Button(this);
        delete.setText("删除");
        // Removes the image at once, without the confirmation dialog the library shows before
        // deleting.
        delete.setOnClickListener(v -> {
            if (!mItems.isEmpty()) mItems.remove(mPos);
            if (mItems.isEmpty()) onBackPressed();
            else showCurrent();
        });
        bar.addView(back);
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(delete);
        mImage = new ImageView(this);
        mImage.setOnClickListener(v -> { // 点击图片看下一张
            if (!mItems.isEmpty()) {
                mPos = (mPos + 1) % mItems.size();
                showCurrent();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(mImage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCurrent();
    }

    private void showCurrent() {
        if (mItems.isEmpty()) return;
        mPos = Math.max(0, Math.min(mPos, mItems.size() - 1));
        mTitle.setText((mPos + 1) + "/" + mItems.size());
        String path = mItems.get(mPos).path;
        mImage.setImageBitmap(null);
        if (path == null) return;
        // Decodes the file directly instead of through the ImageLoader set on ImagePicker.
        // inSampleSize is the longer side divided by 1280: 4000 px gives 3, which the decoder
        // rounds down to 2.
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        o.inSampleSize = Math.max(1, Math.max(o.outWidth, o.outHeight) / 1280);
        o.inJustDecodeBounds = false;
        mImage.setImageBitmap(BitmapFactory.decodeFile(path, o));
    }

    @Override
    public void onBackPressed() {
        setResult(ImagePicker.RESULT_CODE_BACK, new Intent().putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, mItems));
        finish();
    }
}
