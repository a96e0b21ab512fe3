/*
 * Declares the callbacks a whiteboard toolbar fires, grouped as drawing and tools, background,
 * camera and audio devices, editing, boards and steps, and files and video. None has a default
 * body, so each implementer must supply all of them. Two take the TEduBoard SDK's
 * TEduBoardTranscodeFileResult, which ties implementers to that SDK.
 */
package com.albevia.learningteaching.teacher.tic;

import com.tencent.teduboard.TEduBoardController;

/**
 * 白板工具栏的操作回调
 */
public interface IMoreListener {
    //绘制与工具
    void onSetDrawEnable(boolean enable);

    void onSyncDrawEnable(boolean enable);

    void onSetToolType(int type);

    void onBrushThin(int thin);

    void onSetTextSize(int textSize);

    void onSetBrushColor(int color);

    void onSetTextColor(int color);

    void onSetTextStyle(int textStyle);

    //背景
    void onSetBackgroundColore(int color);

    void onSetBackgroundImage(String path);

    void onSetBackgroundH5(String url);

    //设备
    void onEnableCamera(boolean enable);

    void onEnableAudio(boolean enable);

    void onSwitchCamera(boolean enable);

    void onSwitchAudioRoute(boolean enable);

    //编辑
    void onUndo();

    void onRedo();

    void onClear();

    void onReset();

    //白板与步骤
    void onAddBoard(String boardId);

    void onDeleteBoard(String boardId);

    void onGotoBoard(String boardId);

    void onPrevStep();

    void onNextStep();

    void onPrevBoard();

    void onNextBoard();

    void onScale(int scale);

    void onSetRatio(String ratio);

    void onSetFitMode(int mode);

    //文件与视频
    void onTransCodeFile(String filePath);

    void onDeleteFile(String fileId);

    void onGotoFile(String fileId);

    void addVideoFile(String path);

    /**
     * This method takes no path, so the video it acts on must come from state the implementer
     * holds, such as what addVideoFile received.
     */
    void playVideo();

    void addTranscodeFile(TEduBoardController.TEduBoardTranscodeFileResult result);

    void onTEBFileTranscodeProgress(TEduBoardController.TEduBoardTranscodeFileResult result);
}
