package com.albevia.learningteaching.teacher.tic;

import com.tencent.teduboard.TEduBoardController;

/**
 * 进入课堂的参数
 */
public class TICClassroomOption {
    /** 课堂号（即 IM 群号） */
    public int classId;
    /** 白板初始化参数 */
    public TEduBoardController.TEduBoardInitParam boardInitPara;
}
