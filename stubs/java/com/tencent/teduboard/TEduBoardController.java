// 替身 (stand-in) for com.tencent.teduboard.TEduBoardController: no drawing engine; keeps the tool, brush colour, background and scale set on it (nothing reads the rest) and snapshots its plain render view to a PNG.
package com.tencent.teduboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TEduBoardController {
    public static class TEduBoardColor {
        public final int color; // ARGB

        public TEduBoardColor(int argb) {
            color = argb;
        }

        public TEduBoardColor(int r, int g, int b, int a) {
            this((a & 0xff) << 24 | (r & 0xff) << 16 | (g & 0xff) << 8 | (b & 0xff));
        }
    }

    public static class TEduBoardSnapshotInfo {
        public String path;
    }

    public static class TEduBoardTranscodeFileResult {
    }

    public static class TEduBoardInitParam {
        public TEduBoardColor brushColor = new TEduBoardColor(0xFFFF0000);
        public float smoothLevel;
    }

    private final View mView;
    private String mBackgroundImage;
    private int mToolType = 1, mScale = 100;
    private TEduBoardColor mBrushColor = new TEduBoardColor(0xFFFF0000), mBackgroundColor = new TEduBoardColor(0xFFFFFFFF);

    public TEduBoardController(Context context) {
        mView = new View(context);
        mView.setBackgroundColor(mBackgroundColor.color);
    }

    public View getBoardRenderView() {
        return mView;
    }

    public void init(TEduBoardInitParam param) {
        if (param != null && param.brushColor != null) mBrushColor = param.brushColor;
    }

    public void uninit() { }
    /**
     * Drawing, syncing, brush width and text settings are accepted and discarded; in the SDK they
     * change how strokes are drawn and shared.
     */
    public void setDrawEnable(boolean enable) { }
    public void setDataSyncEnable(boolean enable) { }
    public void setToolType(int type) { mToolType = type; }
    public int getToolType() { return mToolType; }
    public void setBrushThin(int thin) { }
    public void setTextSize(int size) { }
    public void setTextStyle(int style) { }
    public void setBrushColor(TEduBoardColor color) { mBrushColor = color; }
    public TEduBoardColor getBrushColor() { return mBrushColor; }
    public void setTextColor(TEduBoardColor color) { }

    public void setBackgroundColor(TEduBoardColor color) {
        mBackgroundColor = color;
        mView.setBackgroundColor(color.color);
    }

    public void setBackgroundImage(String url, int mode) { mBackgroundImage = url; }
    public String getBackgroundImage() { return mBackgroundImage; }
    public void setBackgroundH5(String url) { }

    /** 没有笔迹、白板页与文件：这些操作无内容可做 */
    public void undo() { }
    public void redo() { }

    public void clear(boolean clearBackground) {
        if (clearBackground) mBackgroundImage = null;
    }

    public void reset() {
        mBackgroundImage = null;
        mScale = 100;
    }

    public void addBoard(String url) { }
    public void deleteBoard(String boardId) { }
    public void gotoBoard(String boardId) { }
    public void prevBoard() { }
    public void nextBoard() { }
    public void prevStep() { }
    public void nextStep() { }
    public void setBoardScale(int scale) { mScale = scale; }
    public int getBoardScale() { return mScale; }
    public void setBoardRatio(String ratio) { }
    public void setBoardContentFitMode(int mode) { }
    public void applyFileTranscode(String path, Object config) { }
    public void addTranscodeFile(TEduBoardTranscodeFileResult result, boolean needSwitch) { }
    public void addVideoFile(String url) { }
    public void deleteFile(String fileId) { }
    public void switchFile(String fileId) { }
    public void showVideoControl(boolean show) { }
    public void playVideo() { }

    /** 把白板视图画成 PNG 写到 info.path（同步完成） */
    public void snapshot(TEduBoardSnapshotInfo info) {
        // Captures only the background colour of a bare view, at least 1×1 px when the view is not
        // laid out; the SDK's snapshot includes the strokes and reports its result through a
        // callback.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, mView.getWidth()), Math.max(1, mView.getHeight()), Bitmap.Config.ARGB_8888);
        bmp.eraseColor(mBackgroundColor.color);
        mView.draw(new Canvas(bmp));
        File f = new File(info.path);
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException ignored) { // 写不了就没有快照
        }
    }
}
