// 替身 (stand-in) for com.tencent.teduboard.TEduBoardController: no drawing engine; keeps what is set on it (tools, colours, boards, files, scale) and snapshots its plain render view to a PNG.
package com.tencent.teduboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TEduBoardController {
    public static final String DEFAULT = "#DEFAULT";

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
        public String title, url;
    }

    public static class TEduBoardInitParam {
        public TEduBoardColor brushColor = new TEduBoardColor(0xFFFF0000);
        public float smoothLevel;
    }

    /** 白板事件回调（均可选实现） */
    public interface TEduBoardCallback {
        default void onTEBInit() {
        }

        default void onTEBFileTranscodeProgress(TEduBoardTranscodeFileResult result) {
        }

        default void onTEBSnapshot(String path, int code, String msg) {
        }
    }

    private final View mView;
    private final List<TEduBoardCallback> mCallbacks = new ArrayList<>();
    private final List<String> mBoards = new ArrayList<>(), mFiles = new ArrayList<>();
    private String mBoard = DEFAULT, mFile = DEFAULT, mBackgroundImage, mBackgroundH5, mRatio = "16:9";
    private boolean mDrawEnable = true, mDataSync = true, mVideoControl;
    private int mToolType = 1, mBrushThin = 100, mTextSize = 320, mTextStyle, mScale = 100, mFitMode, mIds;
    private TEduBoardColor mBrushColor = new TEduBoardColor(0xFFFF0000), mTextColor = new TEduBoardColor(0xFF000000),
            mBackgroundColor = new TEduBoardColor(0xFFFFFFFF);
    private float mSmoothLevel;

    public TEduBoardController(Context context) {
        mView = new View(context);
        mView.setBackgroundColor(mBackgroundColor.color);
        reset();
    }

    public View getBoardRenderView() {
        return mView;
    }

    public void addCallback(TEduBoardCallback callback) {
        if (callback != null && !mCallbacks.contains(callback)) mCallbacks.add(callback);
    }

    public void init(TEduBoardInitParam param) {
        if (param != null) {
            if (param.brushColor != null) mBrushColor = param.brushColor;
            mSmoothLevel = param.smoothLevel;
        }
        for (TEduBoardCallback c : new ArrayList<>(mCallbacks)) c.onTEBInit();
    }

    public void uninit() {
        mCallbacks.clear();
    }

    public void setDrawEnable(boolean enable) { mDrawEnable = enable; }
    public boolean isDrawEnable() { return mDrawEnable; }
    public void setDataSyncEnable(boolean enable) { mDataSync = enable; }
    public void setToolType(int type) { mToolType = type; }
    public int getToolType() { return mToolType; }
    public void setBrushThin(int thin) { mBrushThin = thin; }
    public int getBrushThin() { return mBrushThin; }
    public void setTextSize(int size) { mTextSize = size; }
    public int getTextSize() { return mTextSize; }
    public void setTextStyle(int style) { mTextStyle = style; }
    public void setBrushColor(TEduBoardColor color) { mBrushColor = color; }
    public TEduBoardColor getBrushColor() { return mBrushColor; }
    public void setTextColor(TEduBoardColor color) { mTextColor = color; }
    public TEduBoardColor getTextColor() { return mTextColor; }

    public void setBackgroundColor(TEduBoardColor color) {
        mBackgroundColor = color;
        mView.setBackgroundColor(color.color);
    }

    public TEduBoardColor getBackgroundColor() { return mBackgroundColor; }
    public void setBackgroundImage(String url, int mode) { mBackgroundImage = url; }
    public String getBackgroundImage() { return mBackgroundImage; }
    public void setBackgroundH5(String url) { mBackgroundH5 = url; }

    /** 没有笔迹数据，撤销/重做无内容可操作 */
    public void undo() {
    }

    public void redo() {
    }

    public void clear(boolean clearBackground) {
        if (clearBackground) mBackgroundImage = mBackgroundH5 = null;
    }

    /** 回到初始状态：只剩默认白板与默认文件 */
    public void reset() {
        mBoards.clear();
        mBoards.add(DEFAULT);
        mFiles.clear();
        mFiles.add(DEFAULT);
        mBoard = mFile = DEFAULT;
        mBackgroundImage = mBackgroundH5 = null;
        mScale = 100;
    }

    public String addBoard(String url) {
        String id = "board" + ++mIds;
        mBoards.add(mBoards.indexOf(mBoard) + 1, id);
        mBoard = id;
        return id;
    }

    public void deleteBoard(String boardId) {
        String id = boardId == null ? mBoard : boardId;
        int i = mBoards.indexOf(id);
        if (i < 0 || mBoards.size() == 1) return;
        mBoards.remove(i);
        if (id.equals(mBoard)) mBoard = mBoards.get(Math.max(0, i - 1));
    }

    public void gotoBoard(String boardId) {
        if (mBoards.contains(boardId)) mBoard = boardId;
    }

    public List<String> getBoardList() { return new ArrayList<>(mBoards); }
    public String getCurrentBoard() { return mBoard; }

    public void prevBoard() {
        mBoard = mBoards.get(Math.max(0, mBoards.indexOf(mBoard) - 1));
    }

    public void nextBoard() {
        mBoard = mBoards.get(Math.min(mBoards.size() - 1, mBoards.indexOf(mBoard) + 1));
    }

    /** 没有动画步骤，上一步/下一步即翻页 */
    public void prevStep() {
        prevBoard();
    }

    public void nextStep() {
        nextBoard();
    }

    public void setBoardScale(int scale) { mScale = scale; }
    public int getBoardScale() { return mScale; }
    public void setBoardRatio(String ratio) { mRatio = ratio; }
    public void setBoardContentFitMode(int mode) { mFitMode = mode; }

    /** 没有云端转码：直接把本地文件作为转码完成的结果回调 */
    public void applyFileTranscode(String path, Object config) {
        TEduBoardTranscodeFileResult result = new TEduBoardTranscodeFileResult();
        result.url = path;
        result.title = path == null ? null : new File(path).getName();
        for (TEduBoardCallback c : new ArrayList<>(mCallbacks)) c.onTEBFileTranscodeProgress(result);
    }

    public String addTranscodeFile(TEduBoardTranscodeFileResult result, boolean needSwitch) {
        String id = "file" + ++mIds;
        mFiles.add(id);
        if (needSwitch) mFile = id;
        return id;
    }

    public String addVideoFile(String url) {
        return addTranscodeFile(null, true);
    }

    public void deleteFile(String fileId) {
        if (DEFAULT.equals(fileId) || !mFiles.remove(fileId)) return;
        if (fileId.equals(mFile)) mFile = DEFAULT;
    }

    public void switchFile(String fileId) {
        if (mFiles.contains(fileId)) mFile = fileId;
    }

    public List<String> getFileList() { return new ArrayList<>(mFiles); }
    public String getCurrentFile() { return mFile; }
    public void showVideoControl(boolean show) { mVideoControl = show; }

    /** 没有播放器，播放无效果 */
    public void playVideo() {
    }

    /** 把白板视图画成 PNG 写到 info.path（同步完成） */
    public void snapshot(TEduBoardSnapshotInfo info) {
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, mView.getWidth()), Math.max(1, mView.getHeight()), Bitmap.Config.ARGB_8888);
        bmp.eraseColor(mBackgroundColor.color);
        mView.draw(new Canvas(bmp));
        int code = 0;
        String msg = "";
        File f = new File(info.path);
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            code = -1;
            msg = e.getMessage();
        }
        for (TEduBoardCallback c : new ArrayList<>(mCallbacks)) c.onTEBSnapshot(info.path, code, msg);
    }
}
