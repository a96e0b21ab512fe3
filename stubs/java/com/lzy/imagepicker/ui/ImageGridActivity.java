// 替身 (stand-in) for com.lzy.imagepicker.ui.ImageGridActivity: lists the image files under DCIM/Pictures/Download (or takes a photo) and returns the chosen ones under ImagePicker.EXTRA_RESULT_ITEMS.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;

public class ImageGridActivity extends Activity {
    /** 是否直接打开相机 */
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    /**
     * Without MediaStore.EXTRA_OUTPUT the camera hands back only a small thumbnail Bitmap in the
     * "data" extra, so the JPEG saved here is low resolution; the library has the camera write the
     * full photo to a file instead.
     */
    private static final int REQ_CAMERA = 1001;
    private final ArrayList<ImageItem> mAll = new ArrayList<>();
    private ListView mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null && getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (camera.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(camera, REQ_CAMERA);
                return;
            }
        }
        // Only DCIM, Pictures and Download are scanned, three folder levels deep, and a file
        // counts as an image by its name's extension; the library lists images by querying
        // MediaStore.
        for (String d : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DOWNLOADS}) {
            scan(Environment.getExternalStoragePublicDirectory(d), 3);
        }
        Collections.sort(mAll, (a, b) -> Long.compare(new File(b.path).lastModified(), new File(a.path).lastModified()));
        ArrayList<String> names = new ArrayList<>();
        for (ImageItem item : mAll) names.add(item.name);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("完成");
        TextView empty = new TextView(this);
        empty.setText("没有找到图片");
        empty.setGravity(Gravity.CENTER);
        mList = new ListView(this);
        root.addView(done);
        root.addView(empty, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(mList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mList.setEmptyView(empty);
        mList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        mList.setOnItemClickListener((parent, view, position, id) -> {
            int limit = ImagePicker.getInstance().getSelectLimit();
            if (mList.getCheckedItemCount() > limit) {
                mList.setItemChecked(position, false);
                Toast.makeText(this, "最多选择" + limit + "张图片", Toast.LENGTH_SHORT).show();
            }
        });
        done.setOnClickListener(v -> {
            ArrayList<ImageItem> picked = new ArrayList<>();
            SparseBooleanArray checked = mList.getCheckedItemPositions();
            for (int i = 0; i < mAll.size(); i++) if (checked.get(i)) picked.add(mAll.get(i));
            finishWith(picked);
        });
        setContentView(root);
    }

    private void scan(File dir, int depth) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                if (depth > 0) scan(f, depth - 1);
            } else {
                String type = URLConnection.guessContentTypeFromName(f.getName());
                if (type != null && type.startsWith("image/")) mAll.add(item(f, type));
            }
        }
    }

    /**
     * Only name, path and mimeType are filled in; size, width, height and addTime keep their
     * defaults, while the library fills them from MediaStore.
     */
    private static ImageItem item(File f, String type) {
        ImageItem item = new ImageItem();
        item.name = f.getName();
        item.path = f.getAbsolutePath();
        item.mimeType = type;
        return item;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_CAMERA) return;
        ArrayList<ImageItem> picked = new ArrayList<>();
        Bitmap photo = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        if (photo != null) {
            File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File f = new File(dir != null ? dir : getFilesDir(), "IMG" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                picked.add(item(f, "image/jpeg"));
            } catch (IOException e) {
                Toast.makeText(this, "保存照片失败", Toast.LENGTH_SHORT).show();
            }
        }
        finishWith(picked);
    }

    /** 有选中的图片时以 RESULT_CODE_ITEMS 返回，否则视为取消 */
    private void finishWith(ArrayList<ImageItem> picked) {
        if (picked.isEmpty()) setResult(RESULT_CANCELED);
        else setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        finish();
    }
}
