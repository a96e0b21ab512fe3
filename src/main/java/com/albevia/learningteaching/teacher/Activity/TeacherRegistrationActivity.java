/*
 * Lets a teacher edit and resubmit a training sign-up record. onCreate wires the back and cancel
 * buttons, attaches pick-from-list dialogs to four rows through choose, then fetches the saved
 * record by id and fills the form with it. Submit checks the name and ID number, reads every field
 * back from the same views and posts them with the id. On the reply it shows the returned message
 * and closes.
 */
package com.albevia.learningteaching.teacher.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.Vo.MessageInfoVo;
import com.albevia.learningteaching.teacher.util.BaseTitle;
import com.albevia.learningteaching.teacher.util.FormPost;
import com.albevia.learningteaching.teacher.util.ToastUtil;

/**
 * 师训报名（可修改）：与审核页同样的资料，改好后提交
 */
public class TeacherRegistrationActivity extends BaseActivity {

    @BindView(R.id.base_title) BaseTitle baseTitle;
    @BindView(R.id.text_xiaoqu) TextView textXiaoqu;
    @BindView(R.id.xiaoqu_name) TextView xiaoquName;
    @BindView(R.id.text_name) EditText textName;
    @BindView(R.id.text_sex) TextView textSex;
    @BindView(R.id.image_one) ImageView imageOne;
    @BindView(R.id.relat_sex) RelativeLayout relatSex;
    @BindView(R.id.text_id_card) EditText textIdCard;
    @BindView(R.id.text_position) TextView textPosition;
    @BindView(R.id.image_two) ImageView imageTwo;
    @BindView(R.id.relat_position) RelativeLayout relatPosition;
    @BindView(R.id.text_phone) TextView textPhone;
    @BindView(R.id.xiaoqu_phone) TextView xiaoquPhone;
    @BindView(R.id.text_qq) EditText textQq;
    @BindView(R.id.text_wx) EditText textWx;
    @BindView(R.id.text_education) TextView textEducation;
    @BindView(R.id.image_three) ImageView imageThree;
    @BindView(R.id.relat_education) RelativeLayout relatEducation;
    @BindView(R.id.text_age) EditText textAge;
    @BindView(R.id.text_one) TextView textOne;
    @BindView(R.id.relat_age) RelativeLayout relatAge;
    @BindView(R.id.text_grade) EditText textGrade;
    @BindView(R.id.text_two) TextView textTwo;
    @BindView(R.id.relat_grade) RelativeLayout relatGrade;
    @BindView(R.id.text_take) TextView textTake;
    @BindView(R.id.image_four) ImageView imageFour;
    @BindView(R.id.relat_take) RelativeLayout relatTake;
    @BindView(R.id.text_fraction) TextView textFraction;
    @BindView(R.id.image_five) ImageView imageFive;
    @BindView(R.id.relat_fraction) RelativeLayout relatFraction;
    @BindView(R.id.ok) TextView ok;
    @BindView(R.id.no_ok) TextView noOk;
    @BindView(R.id.sex) TextView sex;
    @BindView(R.id.education) TextView education;
    @BindView(R.id.linear_one) LinearLayout linearOne;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.id_card) TextView idCard;
    @BindView(R.id.zhiw) TextView zhiw;
    @BindView(R.id.teacher_age) TextView teacherAge;
    @BindView(R.id.dai_teacher) TextView daiTeacher;
    @BindView(R.id.text_five) TextView textFive;

    /**
     * The record id from the intent; it both loads the record and identifies it on submit.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_registrtion);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        baseTitle.setTitle("师训报名");
        baseTitle.setLeftIcon(R.drawable.btn_back);
        baseTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Sex and education picks go into the sex and education views, while position and grade
        // picks go into textPosition and textTake. Submit reads these same four views, so the
        // pairing must stay in step.
        choose(relatSex, sex, new String[]{"女", "男"});
        choose(relatPosition, textPosition, new String[]{"校长", "教学主管", "老师"});
        choose(relatEducation, education, new String[]{"中专", "大专", "本科", "硕士"});
        choose(relatTake, textTake, new String[]{"幼儿园", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级"});
        noOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Submit();
            }
        });
        // The load runs after the pickers are wired, so a pick made before the reply arrives is
        // overwritten when the record fills in.
        FormPost.post(this, "https://api.school-service.example/api/training/principal/audit/info", FormPost.form().add("id", id).build(), new FormPost.OnOk() {
            @Override
            public void onOk(String body) {
                // getItems holds the record, including its school, whose name fills the campus
                // field.
                MessageInfoVo.ItemsBean items = com.alibaba.fastjson.JSONObject.parseObject(body, MessageInfoVo.class).getItems();
                xiaoquName.setText(items.getSchool().getName());
                textName.setText(items.getName());
                // A sex of 0 shows 女 and any other value shows 男. This mirrors Submit, which sends
                // 0 for 女 and 1 for anything else.
                sex.setText(Integer.valueOf(items.getSex()) == 0 ? "女" : "男");
                textIdCard.setText(items.getId_card());
                textPosition.setText(items.getPosition_text());
                // The campus name and phone are display only; Submit sends neither.
                xiaoquPhone.setText(items.getPhone());
                textQq.setText(items.getQq());
                textWx.setText(items.getWx());
                education.setText(items.getEducation_text());
                textAge.setText(items.getTeaching_age());
                textGrade.setText(items.getClass_semester());
                textTake.setText(items.getGrade_text());
                // The score row is hidden when no test score comes back, though its text is set
                // either way.
                relatFraction.setVisibility(TextUtils.isEmpty(items.getTest_scores()) ? View.GONE : View.VISIBLE);
                textFraction.setText("学科基本功能测试成绩" + items.getTest_scores() + "分");
            }
        });
    }

    //点一行弹出选项，选中的写进这一行
    private void choose(View row, final TextView value, final String[] items) {
        // Each tap opens a new list dialog over the given items. The chosen entry's text replaces
        // the value view's text, and dismissing without a choice leaves it unchanged.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(TeacherRegistrationActivity.this).setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        value.setText(items[which]);
                    }
                }).show();
            }
        });
    }

    private void Submit() {
        // Only the name and ID number are required, and both are checked after trimming, so a name
        // of only spaces is rejected. The first empty one shows a toast and nothing is sent.
        if (TextUtils.isEmpty(textName.getText().toString().trim())) {
            ToastUtil.showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(textIdCard.getText().toString().trim())) {
            ToastUtil.showToast("请输入身份证号");
            return;
        }
        // Typed fields are trimmed before sending. Picked fields (position, education, grade) go
        // as their display text, and sex is turned back into 0 or 1.
        FormPost.post(this, "https://api.school-service.example/api/training/teacher/apply", FormPost.form().add("id", id)
                .add("name", textName.getText().toString().trim())
                .add("sex", "女".equals(sex.getText().toString()) ? "0" : "1")
                .add("id_card", textIdCard.getText().toString().trim())
                .add("position_text", textPosition.getText().toString())
                .add("qq", textQq.getText().toString().trim())
                .add("wx", textWx.getText().toString().trim())
                .add("education_text", education.getText().toString())
                .add("teaching_age", textAge.getText().toString().trim())
                .add("class_semester", textGrade.getText().toString().trim())
                .add("grade_text", textTake.getText().toString())
                .build(), new FormPost.OnOk() {
            @Override
            public void onOk(String body) throws Exception {
                // Shows the reply's message field, which is empty text if the field is absent,
                // then closes the form.
                ToastUtil.showToast(new org.json.JSONObject(body).optString("message"));
                finish();
            }
        });
    }
}
