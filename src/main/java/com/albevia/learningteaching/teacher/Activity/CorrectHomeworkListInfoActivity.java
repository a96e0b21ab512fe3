/*
 * Pages through one student's homework questions and sends a subjective question to be corrected.
 * GetInfo posts six intent extras to the hwinfo endpoint and parses the reply into infoVo. A fresh
 * FragmentStatePagerAdapter is then installed, with one CorrectQuestionInfoFragment per question.
 * The title bar's right button runs Correct on the page being shown. Correct starts
 * CorrectHomeworkActivity with request code 1, and a RESULT_OK return triggers GetInfo again, so
 * the pager reflects the saved marks.
 */
package com.albevia.learningteaching.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.albevia.learningteaching.teacher.Fragment.CorrectQuestionInfoFragment;
import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.Vo.CorrectHomeworkListInfoVo;
import com.albevia.learningteaching.teacher.Vo.QuestionInfo;
import com.albevia.learningteaching.teacher.util.BaseTitle;
import com.albevia.learningteaching.teacher.util.FormPost;
import com.albevia.learningteaching.teacher.util.ToastUtil;

import java.util.List;

/**
 * 一个学生的作业：逐题查看作答、对错、批改；主观题可去批改
 */
public class CorrectHomeworkListInfoActivity extends BaseActivity {
    private ViewPager mViewPager;
    /**
     * Null until the first response. Correct checks it before reading, and each reload replaces
     * it.
     */
    private CorrectHomeworkListInfoVo<Object> infoVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.correct_homework_info);
        mViewPager = findViewById(R.id.viewpager);
        BaseTitle baseTitle = findViewById(R.id.base_title);
        baseTitle.setTitle(extra("name") + "的作业");
        baseTitle.setLeftIcon(R.drawable.btn_back);
        baseTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        baseTitle.setRightText("批改");
        baseTitle.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Correct();
            }
        });
        GetInfo();
    }

    /**
     * Reads an extra of any type through String.valueOf, so an int extra 5 yields "5" and a
     * missing key yields "".
     */
    private String extra(String key) {
        Object value = getIntent().getExtras().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Missing extras are posted as empty strings. A caller can therefore set only some of id,
     * lessonid, packageid, xsid, gc_id and time, as the daily-homework screen sets xsid, gc_id,
     * name and time.
     */
    private void GetInfo() {
        FormPost.post(this, "https://erp.school-portal.example/index.php?ac=mbAPI&ts=hwinfo",
                FormPost.form().add("classid", extra("id")).add("lessonid", extra("lessonid")).add("packageid", extra("packageid"))
                        .add("xsid", extra("xsid")).add("gc_id", extra("gc_id")).add("time", extra("time")).build(), new FormPost.OnOk() {
                    @Override
                    public void onOk(String body) {
                        infoVo = com.alibaba.fastjson.JSONObject.parseObject(body, CorrectHomeworkListInfoVo.class);
                        // Setting a new adapter puts ViewPager back on item 0. The index is saved
                        // here and restored below so that, after a correction, the teacher stays
                        // on the same question.
                        int current = mViewPager.getCurrentItem();
                        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                            @Override
                            public Fragment getItem(int position) {
                                // Pages are built on demand from the infoVo field, so fragments
                                // created after a reload read the newest data.
                                return CorrectQuestionInfoFragment.newInstance(infoVo.getList().get(position), position, infoVo.getIstype());
                            }

                            @Override
                            public int getCount() {
                                return infoVo.getList().size();
                            }
                        });
                        // If the reloaded list is shorter, ViewPager clamps the index to the last
                        // page.
                        mViewPager.setCurrentItem(current);
                    }
                });
    }

    //批改当前题：只有主观题（tkstyle 5）可以批改，学生作答的图片作白板背景
    private void Correct() {
        // Nothing to correct before the first load or when the homework has no questions.
        if (infoVo == null || infoVo.getList().isEmpty()) {
            return;
        }
        CorrectHomeworkListInfoVo.WklistBean bean = infoVo.getList().get(mViewPager.getCurrentItem());
        if (bean.getTkstyle() != QuestionInfo.TYPE_Short_Answer) {
            ToastUtil.showToast("客观题不能批改");
            return;
        }
        // The answer is an untyped list. The image URL is taken only when it has exactly two
        // entries, from the second one, with backslashes removed, so "a\/b.png" becomes "a/b.png".
        // Otherwise an empty URL is sent.
        List answer = bean.getUserAnswer();
        Intent intent = new Intent(this, CorrectHomeworkActivity.class);
        intent.putExtra("id", String.valueOf(bean.getId()));
        intent.putExtra("isright", bean.getIsright());
        intent.putExtra("score", bean.getScore());
        intent.putExtra("comment", bean.getComment());
        intent.putExtra("scorenum", bean.getScorenum());
        // flag 2 marks entry from the daily-homework screen, which sets gc_id to "2". Every other
        // entry sends 1.
        intent.putExtra("flag", "2".equals(extra("gc_id")) ? 2 : 1);
        intent.putExtra("istype", infoVo.getIstype());
        intent.putExtra("imgurl", answer != null && answer.size() == 2 ? String.valueOf(answer.get(1)).replace("\\", "") : "");
        // Request code 1 is the one onActivityResult checks for.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            GetInfo(); //批改已保存，重新加载
        }
    }
}
