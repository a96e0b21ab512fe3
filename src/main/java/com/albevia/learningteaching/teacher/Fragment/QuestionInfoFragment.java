/*
 * Shows one graded exam question read-only: its title (text, images or both), the score, the
 * correct answer and the student's own answer. newInstance packs the item bean and its zero-based
 * position into the arguments, and onCreate unpacks them. onCreateView inflates the layout and
 * calls initView, which builds the title and then hands off by question type to a builder for
 * checkboxes, radio buttons or short-answer rows. Fill-in-the-blank rows are built in onResume
 * instead, with a flag that makes later resumes clear the old rows first. Every option widget is
 * disabled, and the only change written back to the bean is the radio selection index.
 */
package com.albevia.learningteaching.teacher.Fragment;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.Vo.ExaminationItemInfoVo;
import com.albevia.learningteaching.teacher.Vo.OneVo;
import com.albevia.learningteaching.teacher.Vo.QuestionInfo;
import com.albevia.learningteaching.teacher.Vo.ReportDateVo;
import com.albevia.learningteaching.teacher.Vo.Song;
import com.albevia.learningteaching.teacher.Vo.SongVo;
import com.albevia.learningteaching.teacher.Vo.StringVo;
import com.albevia.learningteaching.teacher.util.DensityUtils;
import com.albevia.learningteaching.teacher.util.FileUtil;
import com.albevia.learningteaching.teacher.util.QuestionAnswerUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionInfoFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The question item passed in through newInstance; every builder reads its type, title
     * segments, options, correct answers and student answers from it, so it must be non-null
     * before onCreateView.
     */
    private QuestionInfo.ItemsBean subDataBean;
    /**
     * Static, so one value is shared by all instances of this fragment; it is read and written
     * only through the static accessors below.
     */
    private static ReportDateVo infoVo;

    private View view;
    private List<StringVo> strings = new ArrayList<>();
    private ArrayList<SongVo> list = new ArrayList<>();
    private ArrayList<Song> arrayListtwo = new ArrayList<>();
    private List<OneVo> list_onf = new ArrayList<>();
    private OneVo oneVo;
    private ExaminationItemInfoVo itemInfoVo;
    private TextView textView;
    private EditText editext_one;
    private String text_two;
    private String text;
    /**
     * Static list shared across instances in the same way; the setter replaces the reference
     * rather than filling the list.
     */
    private static List<ReportDateVo> list_onfo_item = new ArrayList<>();
    /**
     * Zero-based question index from the arguments; the title shows it plus one, so position 0
     * becomes "1. ".
     */
    private int position;
    private int pendingScore = 0;
    private int lastSelected = 0;
    String id = "";
    private int op;
    private int selectedIndex = 0;
    /**
     * Callback supplied by the host through the setter and stored here.
     */
    private QuestionFragment.OnModifyQuestionListener modifyQuestionListener; // 修改问题监听器

    private int checkedCount = 0;
    private int optionCount = 0;
    /**
     * 0 until onResume has built the fill-in rows once, then 1, so each later build clears the old
     * rows first.
     */
    private int fillBlanksShown = 0;
    private int resumeCount = 0;
    private int stopped = 0; // 1已经触发了onstop回调
    private Handler handler = new Handler();
    /**
     * Letter form of the correct answers for choice questions, rebuilt on every title segment
     * pass.
     */
    private List<String> Answers = new ArrayList<>();


    public static List<ReportDateVo> getList_onfo_item() {
        return list_onfo_item;
    }

    public static void setList_onfo_item(List<ReportDateVo> list_onfo_item) {
        QuestionInfoFragment.list_onfo_item = list_onfo_item;
    }

    public static ReportDateVo getInfoVo() {
        return infoVo;
    }

    public static void setInfoVo(ReportDateVo infoVo) {
        QuestionInfoFragment.infoVo = infoVo;
    }

    /**
     * 设置修改问题监听器
     *
     * @param modifyQuestionListener
     */
    public void setModifyQuestionListener(QuestionFragment.OnModifyQuestionListener modifyQuestionListener) {
        this.modifyQuestionListener = modifyQuestionListener;
    }

    public QuestionInfoFragment() {
    }

    /**
     * Packs the item and position into a Bundle so the system can recreate the fragment with the
     * same arguments; the item therefore has to be Serializable.
     */
    public static QuestionInfoFragment newInstance(QuestionInfo.ItemsBean param1, int param2) {
        QuestionInfoFragment fragment = new QuestionInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        // putSerializable boxes the int to an Integer, and getInt in onCreate still reads it
        // because the Bundle returns the Integer stored under the same key.
        args.putSerializable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // These literal keys match ARG_PARAM1 and ARG_PARAM2; if no arguments were set,
            // subDataBean stays null, and initView needs it non-null.
            subDataBean = (QuestionInfo.ItemsBean) getArguments().getSerializable("param1");
            position = getArguments().getInt("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the view is kept in a field because every builder finds its
        // containers through it.
        view = inflater.inflate(R.layout.fragment_question, container, false);
        initView();
        return view;
    }

    private void initView() {
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_score = view.findViewById(R.id.score);
        TextView correct_answer = view.findViewById(R.id.correct_answer);
        LinearLayout ll_group = view.findViewById(R.id.ll_group);
        // Label text for the question type, which the ImageSpan below paints over the start of the
        // title.
        String questionTypeStr = QuestionInfo.getQuestionTypeStr(subDataBean.getIstype());

        // One pass per title segment; a segment that contains "http" is treated as an image URL,
        // and any other segment as text.
        for (int i = 0; i < subDataBean.getTitle().size(); i++) {

            // The score and correct answer do not depend on the segment, so each pass writes the
            // same text again.
            tv_score.setText("得分：" + subDataBean.getGetScore());
            if (subDataBean.getIstype() == QuestionInfo.TYPE_Multiple_Choice || subDataBean.getIstype() == QuestionInfo.TYPE_Single_Choice ||
                    subDataBean.getIstype() == QuestionInfo.TYPE_True_OR_False) {
                Answers.clear(); //题干分几段时这里走几遍，先清空，免得答案重复
                // Correct answers arrive as numeric strings indexing the options, and 0 to 6 map
                // to A to G; for example ["0","2"] gives the list [A, C] after the label. Values
                // outside 0 to 6 are skipped, and a non-numeric string makes Integer.valueOf throw
                // NumberFormatException.
                for (int j = 0; j < subDataBean.getAnswers().size() ; j++) {
                    if (Integer.valueOf(subDataBean.getAnswers().get(j))==0){
                        Answers.add("A" );
                    }else if (Integer.valueOf(subDataBean.getAnswers().get(j))==1){
                        Answers.add("B");
                    }else if (Integer.valueOf(subDataBean.getAnswers().get(j))==2){
                        Answers.add("C");
                    }else if (Integer.valueOf(subDataBean.getAnswers().get(j))==3){
                        Answers.add("D");
                    }
                    else if (Integer.valueOf(subDataBean.getAnswers().get(j))==4){
                        Answers.add("E");
                    }else if (Integer.valueOf(subDataBean.getAnswers().get(j))==5){
                        Answers.add("F");
                    }else if (Integer.valueOf(subDataBean.getAnswers().get(j))==6){
                        Answers.add("G") ;
                    }
                }
                correct_answer.setText("正确答案：" + Answers);

            }else{
                // For the other types the answer list is appended as-is through string
                // concatenation.
                correct_answer.setText("正确答案：" + subDataBean.getAnswers());
            }
            if (subDataBean.getTitle().get(i).indexOf("http") == -1) { //title中不包含http，就设置文字
                // Every backslash is removed from the segment; with type label L, position 2 and
                // text "X", this builds "L  3. X".
                String str = questionTypeStr + "  " + (position + 1) + ". " + subDataBean.getTitle().get(i).replace("\\", "");
                SpannableStringBuilder style = new SpannableStringBuilder(str);
                // 一般使用ImageSpan来显示图片
                style.setSpan(new ImageSpan(getActivity(), R.drawable.text_background) {
                    // The span covers only the type label, from 0 to its length. Its draw paints
                    // that label in green at 11sp, 5dp to the right and 3dp above the baseline,
                    // then lets ImageSpan draw the background drawable with its bottom raised by
                    // 1dp.
                    @Override
                    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                        paint.setColor(Color.parseColor("#50cc94"));
                        paint.setTextSize(DensityUtils.sp2px(getContext(), 11));
                        canvas.drawText(text.subSequence(start, end).toString(),
                                x + DensityUtils.dp2px(getContext(), 5), y - DensityUtils.dp2px(getContext(), 3), paint);
                        super.draw(canvas, text, start, end, x, top, y, bottom - DensityUtils.dp2px(getContext(), 1), paint);
                    }
                }, 0, questionTypeStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Each text segment replaces the title, so when there are several text segments
                // the last one stays shown.
                tv_title.setText(style);
            } else {
                // A lone image segment still needs the type label and number, so the title is
                // built without any question text; with several segments the title is left to the
                // text segments.
                if (subDataBean.getTitle().size() == 1) {
                    String str = questionTypeStr + "  " + (position + 1) + ". ";
                    SpannableStringBuilder style = new SpannableStringBuilder(str);
                    style.setSpan(new ImageSpan(getActivity(), R.drawable.text_background) {
                        @Override
                        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                            paint.setColor(Color.parseColor("#50cc94"));
                            paint.setTextSize(DensityUtils.sp2px(getContext(), 11));
                            canvas.drawText(text.subSequence(start, end).toString(),
                                    x + DensityUtils.dp2px(getContext(), 5), y - DensityUtils.dp2px(getContext(), 3), paint);
                            super.draw(canvas, text, start, end, x, top, y, bottom - DensityUtils.dp2px(getContext(), 1), paint);
                        }
                    }, 0, questionTypeStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_title.setText(style);
                }
                // Each image segment gets its own full-size ImageView, appended to ll_group in
                // segment order and loaded from the URL with backslashes removed.
                ImageView imageView = new ImageView(getActivity());
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                FileUtil.displayImageView(getActivity(), imageView, subDataBean.getTitle().get(i).replace("\\", ""), 0);
                ll_group.addView(imageView);
            }
        }

        // Fill-in-the-blank is handled in onResume, not here; any type other than these four and
        // fill-in gets no answer widgets.
        if (subDataBean.getIstype() == QuestionInfo.TYPE_Multiple_Choice) {//判断为多选
            updateCheckBoxView();
        } else if (subDataBean.getIstype() == QuestionInfo.TYPE_Short_Answer) {//判断为简答
            ShortAnswer();
        } else if (subDataBean.getIstype() == QuestionInfo.TYPE_Single_Choice) {
            updateRadioView();
        } else if (subDataBean.getIstype() == QuestionInfo.TYPE_True_OR_False) {
            updateRadioView();
        }
    }

    /**
     * Builds one disabled row per correct answer, labelled with
     * QuestionAnswerUtils.getAnswerStr(i) and filled with the student's answer at the same index.
     * Blanks beyond the end of the student's list stay empty. Called from every onResume.
     */
    private void FillInBlanks(){
        LinearLayout linearLayout = view.findViewById(R.id.check_options);
        if (fillBlanksShown == 1) linearLayout.removeAllViews(); //每次onResume都会重画，先清掉上次画的空
        for (int i = 0; i < subDataBean.getAnswers().size() ; i++) {
            LinearLayout linearLayout_item = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.edtext_two, null);
            LinearLayout lian = linearLayout_item.findViewById(R.id.lian);
            lian.setTag(i);
            // textView and editext_one are fields, so after the loop they refer to the last row
            // only.
            textView = linearLayout_item.findViewById(R.id.text0zi);
            editext_one = linearLayout_item.findViewById(R.id.editext_one);
            editext_one.setEnabled(false);
            textView.setText(QuestionAnswerUtils.getAnswerStr(i));

            if (subDataBean.getMyanswer() != null && i < subDataBean.getMyanswer().size()){
                editext_one.setText(subDataBean.getMyanswer().get(i));
            }

            linearLayout.addView(linearLayout_item);

        }
    }

    /**
     * Adds one disabled row per option, each showing the student's whole answer list joined with
     * ", "; for example ["a","b"] gives "a, b". With no options nothing is added. Unlike
     * FillInBlanks it does not clear the container first, so it relies on running once per view
     * creation.
     */
    private void ShortAnswer(){
        LinearLayout linearLayout = view.findViewById(R.id.check_options);
        for (int i = 0; i < subDataBean.getOptions().size() ; i++) {
            LinearLayout linearLayout_item = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fill_blanks, null);
            editext_one = linearLayout_item.findViewById(R.id.editext_one);
            String answer = TextUtils.join(", ", subDataBean.getMyanswer());
            editext_one.setText(answer);
            editext_one.setEnabled(false);
            linearLayout.addView(linearLayout_item);
        }
    }

    /**
     * Adds one disabled checkbox per option, labelled with getAnswerStr(i) followed by the option
     * text and tagged with its index.
     */
    private void updateCheckBoxView() {
        LinearLayout linearLayout = view.findViewById(R.id.check_options);
        for (int i = 0; i < subDataBean.getOptions().size() ; i++) {

            CheckBox check_option = (CheckBox) LayoutInflater.from(getActivity()).inflate(R.layout.item_checkbox, null);
            check_option.setText(QuestionAnswerUtils.getAnswerStr(i)+subDataBean.getOptions().get(i));
            check_option.setTag(i);
            check_option.setEnabled(false);
            // strings is rebuilt for every option from the student's letters, so it only ever
            // holds the decoding made for the current option.
            if (strings.size()!=0 || strings!=null){
                strings.clear();
            }
            // Letters A to G become flags 0 to 6. After each letter is added, the box for option i
            // is checked when the entry at index j has flag i, so the student answer ["A","C"]
            // checks options 0 and 2.
            if (subDataBean.getMyanswer()!=null&&subDataBean.getMyanswer().size() !=0){
                for (int j = 0; j < subDataBean.getMyanswer().size() ; j++) {
                    StringVo stringVo =new StringVo();
                    if (subDataBean.getMyanswer().get(j).equals("A")){
                        stringVo.setFlag(0);
                        strings.add(stringVo);
                    }
                    if (subDataBean.getMyanswer().get(j).equals("B")){
                        stringVo.setFlag(1);
                        strings.add(stringVo);
                    }
                    if (subDataBean.getMyanswer().get(j).equals("C")){
                        stringVo.setFlag(2);
                        strings.add(stringVo);
                    }
                    if (subDataBean.getMyanswer().get(j).equals("D")){
                        stringVo.setFlag(3);
                        strings.add(stringVo);
                    }
                    if (subDataBean.getMyanswer().get(j).equals("E")){
                        stringVo.setFlag(4);
                        strings.add(stringVo);
                    }
                    if (subDataBean.getMyanswer().get(j).equals("F")){
                        stringVo.setFlag(5);
                        strings.add(stringVo);
                    }
                    if (subDataBean.getMyanswer().get(j).equals("G")){
                        stringVo.setFlag(6);
                        strings.add(stringVo);
                    }
                    if (strings.size()==1){
                        if (i==strings.get(j).getFlag()){
                            check_option.setChecked(true);
                        }
                    }
                    if (strings.size()==2){
                        if (i==strings.get(j).getFlag() || i==strings.get(j).getFlag()){
                            check_option.setChecked(true);
                        }
                    }
                    if (strings.size()==3){
                        if (i==strings.get(j).getFlag() || i==strings.get(j).getFlag()|| i==strings.get(j).getFlag()){
                            check_option.setChecked(true);
                        }
                    }
                    if (strings.size()==4){
                        if (i==strings.get(j).getFlag() || i==strings.get(j).getFlag()|| i==strings.get(j).getFlag()|| i==strings.get(j).getFlag()){
                            check_option.setChecked(true);
                        }
                    }
                    if (strings.size()==5){
                        if (i==strings.get(j).getFlag() || i==strings.get(j).getFlag()|| i==strings.get(j).getFlag()|| i==strings.get(j).getFlag()|| i==strings.get(j).getFlag()){
                            check_option.setChecked(true);
                        }
                    }
                    if (strings.size()==6){
                        if (i==strings.get(j).getFlag() || i==strings.get(j).getFlag()|| i==strings.get(j).getFlag()|| i==strings.get(j).getFlag()|| i==strings.get(j).getFlag()|| i==strings.get(j).getFlag()){
                            check_option.setChecked(true);
                        }
                    }
                    if (strings.size()==7){
                        if (i==strings.get(j).getFlag() || i==strings.get(j).getFlag()|| i==strings.get(j).getFlag()|| i==strings.get(j).getFlag()|| i==strings.get(j).getFlag()|| i==strings.get(j).getFlag()|| i==strings.get(j).getFlag()){
                            check_option.setChecked(true);
                        }
                    }
                }

            }else {
                // With no student answer, every box stays unchecked.
                check_option.setChecked(false);

            }

            linearLayout.addView(check_option);
        }
    }

    /**
     * Shared by single-choice and true/false questions; rg_options is emptied first so that a
     * rebuild does not add the buttons twice.
     */
    private void updateRadioView() {
        RadioGroup rg_options = view.findViewById(R.id.rg_options);
        rg_options.removeAllViews(); // 清空
        // 解析并显示选项
        RadioButton checkRadioButton =null;
        for (int i = 0; i < subDataBean.getOptions().size() ; i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.item_radio, null, true);
            radioButton.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            radioButton.setText(QuestionAnswerUtils.getAnswerStr(i) + subDataBean.getOptions().get(i));
            radioButton.setTag(i);
            // The id equals the option index, so rg_options.check below can select a button by its
            // index.
            radioButton.setId(i);
            radioButton.setEnabled(false);
            // The selection is worked out again from the student's letters on each option pass,
            // and with several letters the last A to G letter wins; for example ["B"] sets
            // question_select to 1. The value is written into the bean itself.
            if (subDataBean.getMyanswer()!=null&& subDataBean.getMyanswer().size()!=0) {
                String answer = TextUtils.join(", ", subDataBean.getMyanswer());
                // The joined string is empty only when every entry is empty, and that case marks
                // no selection with -1.
                if (TextUtils.isEmpty(answer)) {
                    subDataBean.setQuestion_select(-1);
                } else {
                    for (int j = 0; j < subDataBean.getMyanswer().size(); j++) {
                        if (subDataBean.getMyanswer().get(j).equals("A")) {
                            subDataBean.setQuestion_select(0);
                        }else  if (subDataBean.getMyanswer().get(j).equals("B")) {
                            subDataBean.setQuestion_select(1);
                        }else  if (subDataBean.getMyanswer().get(j).equals("C")) {
                            subDataBean.setQuestion_select(2);
                        }else  if (subDataBean.getMyanswer().get(j).equals("D")) {
                            subDataBean.setQuestion_select(3);
                        }else  if (subDataBean.getMyanswer().get(j).equals("E")) {
                            subDataBean.setQuestion_select(4);
                        }else  if (subDataBean.getMyanswer().get(j).equals("F")) {
                            subDataBean.setQuestion_select(5);
                        }else  if (subDataBean.getMyanswer().get(j).equals("G")) {
                            subDataBean.setQuestion_select(6);
                        }
                    }
                }
            }

            // The matching button is remembered and checked once, after every button is in the
            // group; if no option matches, including the value -1, no button is checked.
            if  (subDataBean.getQuestion_select()==i){
                checkRadioButton = radioButton;
            }

            rg_options.addView(radioButton);
        }
        if (checkRadioButton!=null){
            rg_options.check(checkRadioButton.getId());
        }

    }



    /**
     * Nested listener that takes a question position and an option index; the setter above takes
     * the listener type declared in QuestionFragment instead.
     */
    public interface OnModifyQuestionListener {
        void modifyQuestion(int position, int option);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only logs the lifecycle step, under the tag "logins".
        Log.i("logins", "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();

        Log.i("logins", "onStop");
        stopped = 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Fill-in rows are built on every resume, so returning to the fragment rebuilds them; the
        // flag set after the first build makes later calls clear the container first.
        if (subDataBean.getIstype() == QuestionInfo.TYPE_Fill_In_Blanks) {
            FillInBlanks();
            fillBlanksShown = 1;
        }

    }
}
