/*
 * Lets a teacher mark one subjective answer by drawing on a whiteboard and entering a comment and
 * scores. The whiteboard controller shared through mTicManager is reset on first creation and
 * given the student's answer image as its background. Its render view is then moved into this
 * layout. Two CorrectHomeworkFragment instances are created from the same intent values, one for
 * tools and one for the comment. When a fragment calls onTest, the marks and the board screenshot
 * are posted as a multipart form. On success the activity returns RESULT_OK and closes.
 */
package com.albevia.learningteaching.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.teduboard.TEduBoardController;
import com.albevia.learningteaching.teacher.Fragment.CorrectHomeworkFragment;
import com.albevia.learningteaching.teacher.MainApplication;
import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.util.BaseTitle;
import com.albevia.learningteaching.teacher.util.FormPost;
import com.albevia.learningteaching.teacher.util.SharedPrefenceUtil;
import com.albevia.learningteaching.teacher.util.ToastUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 批改作业：学生作答的图片作白板背景，上面是画笔等工具，下面写评语、得分、积分，保存时连同白板截图上传
 */
public class CorrectHomeworkActivity extends BaseActivity implements CorrectHomeworkFragment.onTestListener {
    /**
     * Homework record id from the "id" extra. It is kept in a field because onTest sends it with
     * the correction after onCreate has returned.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.correct_homework);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        BaseTitle baseTitle = findViewById(R.id.base_title);
        baseTitle.setTitle("批改作业");
        baseTitle.setLeftIcon(R.drawable.btn_back);
        baseTitle.setRightText("保存");
        TEduBoardController board = mTicManager.getBoardController();
        if (savedInstanceState == null) board.reset(); //清掉上一次批改的笔迹（页面重建时留着正在批改的）
        // The image URL comes from the imgurl extra. The list screen sets this extra to an empty
        // string when the answer holds no image.
        board.setBackgroundImage(intent.getStringExtra("imgurl"), 0);
        View boardView = board.getBoardRenderView();
        // The render view belongs to the shared controller, so it may still sit in another
        // screen's layout. It must be detached first, because addView throws for a view that
        // already has a parent.
        if (boardView.getParent() != null) {
            ((ViewGroup) boardView.getParent()).removeView(boardView);
        }
        ((FrameLayout) findViewById(R.id.board_view_container)).addView(boardView);
        // Fragments are added only on first creation. After recreation the fragment manager
        // restores both, and adding them again would stack duplicates in each container.
        if (savedInstanceState == null) {
            //工具栏在前、评语在后：后建的评语页接管标题栏的保存/退出
            int isright = intent.getIntExtra("isright", 0), flag = intent.getIntExtra("flag", 1), istype = intent.getIntExtra("istype", 0);
            String score = intent.getStringExtra("score"), comment = intent.getStringExtra("comment"), scorenum = intent.getStringExtra("scorenum");
            // Both fragments get identical arguments and differ only in the first one: "0" goes
            // into the tool container and "1" into the comment container.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.tool_fl, CorrectHomeworkFragment.getiniturl("0", id, isright, score, comment, scorenum, flag, istype))
                    .add(R.id.py_fl, CorrectHomeworkFragment.getiniturl("1", id, isright, score, comment, scorenum, flag, istype))
                    .commit();
        }
    }

    /**
     * 保存批改：评语、得分、积分、对错和白板截图一起提交
     */
    @Override
    public void onTest(String comment, String score, String scorenum, int iscorrect, String fileurl) {
        // token and userid are read from the preference keys that LoginActivity writes. isright is
        // sent as the decimal text of iscorrect, so 1 becomes "1".
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", SharedPrefenceUtil.read(MainApplication.getInstance(), "token", "token"))
                .addFormDataPart("userid", SharedPrefenceUtil.read(MainApplication.getInstance(), "mUserID", "mUserID"))
                .addFormDataPart("id", id)
                .addFormDataPart("comment", comment)
                .addFormDataPart("score", score)
                .addFormDataPart("scorenum", scorenum)
                .addFormDataPart("isright", String.valueOf(iscorrect));
        File file = new File(fileurl);
        // The screenshot is optional. When nothing exists at fileurl, the form is sent without a
        // file part, and the comment and scores are still submitted.
        if (file.exists()) {
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        }
        FormPost.post(this, "https://erp.school-portal.example/index.php?ac=mbAPI&ts=correcthomework", builder.build(), new FormPost.OnOk() {
            @Override
            public void onOk(String body) {
                ToastUtil.showToast("批改已保存");
                // RESULT_OK tells the list screen, which started this one with request code 1, to
                // reload its questions.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
