/*
 * Shows one exam question (a title with a drawn type label, any title images, and an answer area
 * chosen by question type) and records the user's answer in a static list of ReportDateVo entries
 * that every instance shares, keyed by test id. newInstance packs the question and its zero-based
 * position into arguments, onCreateView builds the title and the choice or short-answer controls,
 * and fill-in-blank rows are built in onResume. Choice controls write the entry on each check
 * change, while text inputs are debounced through a Handler so delayRun saves 800 ms after the
 * last edit. Per-instance flags keep the empty placeholder entry from being added twice, and most
 * changes are also reported to OnModifyQuestionListener.
 */
package com.albevia.learningteaching.teacher.Fragment;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.albevia.learningteaching.teacher.util.DensityUtils;
import com.albevia.learningteaching.teacher.util.FileUtil;
import com.albevia.learningteaching.teacher.util.QuestionAnswerUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionFragment extends Fragment {


    /**
     * Bundle keys: ARG_PARAM1 holds the serializable question item and ARG_PARAM2 its zero-based
     * position.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private View view;
    /**
     * The question shown, read from the arguments in onCreate; initView uses it without a null
     * check, so the fragment needs arguments set as newInstance does.
     */
    private QuestionInfo.ItemsBean subDataBean;

    /**
     * Zero-based index of the question; the title shows position + 1, and the listener receives
     * the value unchanged.
     */
    private int position;
    //选项集合
    private ArrayList<SongVo> list = new ArrayList<SongVo>();
    /**
     * Tag of the checkbox changed last, which is the option index passed to the listener.
     */
    private int op;

    //键入法
    private EditText editext_one;
    /**
     * Entries whose getB equals a row index have their content restored into the short-answer box
     * when it is built.
     */
    private  ArrayList<Song> arrayListtwo=new ArrayList<Song>();
    private TextView textView;
    /**
     * One OneVo per blank, in blank order with id equal to the blank index, so delayRun can
     * replace an entry by position; filled with empty strings the first time the blanks are built.
     */
    private List<OneVo> list_onf= new ArrayList<>();
    /**
     * Text of the blank edited last, set in the watcher and read by delayRun once the delay ends.
     */
    private String text;
    /**
     * Text of the short answer edited last, saved by delayRun.
     */
    private String text_two;
    private OneVo oneVo;
    private OnModifyQuestionListener modifyQuestionListener;

    /**
     * Static, so every QuestionFragment reads and writes one list of answers; each entry carries
     * Xid (the test id as a string) and type 1 for fill-in-blank and multiple choice or type 0 for
     * short answer, single choice and true/false.
     */
    private static List<ReportDateVo> list_onfo_item=new ArrayList<>();
    /**
     * Static entry most recently built by any instance; each save step builds a new one before
     * adding it to the list.
     */
    private static ReportDateVo infoVo;
    private ExaminationItemInfoVo itemInfoVo;
    public static List<ReportDateVo> getList_onfo_item() {
        return list_onfo_item;
    }
    /**
     * Replaces the list for all instances at once, including ones already on screen, since they
     * read the static field on every save.
     */
    public static void setList_onfo_item(List<ReportDateVo> list_onfo_item) {
        QuestionFragment.list_onfo_item = list_onfo_item;
    }
    public static ReportDateVo getInfoVo() {
        return infoVo;
    }

    public static void setInfoVo(ReportDateVo infoVo) {
        QuestionFragment.infoVo = infoVo;
    }

    /**
     * Should be set before the user touches any control or a preselected radio answer is applied,
     * because those paths call the listener without a null check.
     */
    public void setModifyQuestionListener(OnModifyQuestionListener modifyQuestionListener) {
        this.modifyQuestionListener = modifyQuestionListener;
    }

    public QuestionFragment() {
        // Required empty public constructor
    }


    /**
     * Storing the item and position as arguments lets onCreate read them again when the system
     * recreates the fragment.
     */
    public static QuestionFragment newInstance(QuestionInfo.ItemsBean param1, int position) {
        QuestionFragment fragment = new QuestionFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subDataBean = (QuestionInfo.ItemsBean) getArguments().getSerializable(ARG_PARAM1);
            // The position was stored with putSerializable as a boxed Integer; getInt reads it
            // back as an int.
            position = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_question, container, false);
        // initView reads the view field, so view must be assigned before it runs.
        initView();
        return view;
    }


    private void initView() {

        TextView tv_title = view.findViewById(R.id.tv_title);
        LinearLayout ll_group = view.findViewById(R.id.ll_group);
        // Label for the question type; its length is the range of the drawn badge in the title.
        String questionTypeStr = QuestionInfo.getQuestionTypeStr(subDataBean.getIstype());
        //题干：文字加题型标签，图片单独显示
        for (int i = 0; i < subDataBean.getTitle().size(); i++) {
            // Entries without "http" are treated as text; any entry containing "http" is treated
            // as an image address.
            if (subDataBean.getTitle().get(i).indexOf("http") == -1){
                // Builds "label  N. text", e.g. position 2 gives the label, two spaces, "3. " and
                // the entry with every backslash removed. Each text entry replaces the title, so
                // with several text entries only the last one shows.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(questionTypeStr + "  " + (position + 1) + ". " + subDataBean.getTitle().get(i).replace("\\",""));
                // Draws the label text in green at 11sp, shifted 5dp right and 3dp up from the
                // baseline, then lets ImageSpan draw the text_background drawable with its bottom
                // raised by 1dp.
                ImageSpan questionRoundImageSpan = new ImageSpan(getActivity(), R.drawable.text_background) {
                    @Override
                    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
                        paint.setColor(Color.parseColor("#50cc94"));
                        paint.setTextSize(DensityUtils.sp2px(getContext(), 11));
                        canvas.drawText(text.subSequence(start, end).toString(), x + DensityUtils.dp2px(getContext(), 5), y - DensityUtils.dp2px(getContext(), 3), paint);
                        super.draw(canvas, text, start, end, x, top, y, bottom - DensityUtils.dp2px(getContext(), 1), paint);
                    }
                };
                // The span covers only the label characters, so the number and question text keep
                // the TextView's normal style.
                spannableStringBuilder.setSpan(questionRoundImageSpan, 0, questionTypeStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_title.setText(spannableStringBuilder);
            } else{
                // When the only title entry is an image, the title still gets the label and
                // number, with nothing after the dot.
                if (subDataBean.getTitle().size() == 1) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(questionTypeStr + "  " + (position + 1) + ". ");
                    ImageSpan questionRoundImageSpan = new ImageSpan(getActivity(), R.drawable.text_background) {
                        @Override
                        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
                            paint.setColor(Color.parseColor("#50cc94"));
                            paint.setTextSize(DensityUtils.sp2px(getContext(), 11));
                            canvas.drawText(text.subSequence(start, end).toString(), x + DensityUtils.dp2px(getContext(), 5), y - DensityUtils.dp2px(getContext(), 3), paint);
                            super.draw(canvas, text, start, end, x, top, y, bottom - DensityUtils.dp2px(getContext(), 1), paint);
                        }
                    };
                    spannableStringBuilder.setSpan(questionRoundImageSpan, 0, questionTypeStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_title.setText(spannableStringBuilder);
                }

                // Each image entry gets its own ImageView added to ll_group in title order.
                ImageView imageView = new ImageView(getActivity());
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                FileUtil.displayImageView(getActivity(), imageView, subDataBean.getTitle().get(i).replace("\\", ""), 0);
                ll_group.addView(imageView);
            }

        }

        // Fill-in-blank questions match no branch here; their rows are built in onResume.
        if (subDataBean.getIstype() == QuestionInfo.TYPE_Multiple_Choice) {
            updateCheckBoxView();
        } else if (subDataBean.getIstype() == QuestionInfo.TYPE_Short_Answer) {
            ShortAnswer();
        }  else if (subDataBean.getIstype() == QuestionInfo.TYPE_Single_Choice) {
            updateRadioView();
        } else if (subDataBean.getIstype() == QuestionInfo.TYPE_True_OR_False) {
            updateRadioView();
        }

    }

        /*
        判断填空是否已添加
         */
        private int fillBlanksAnswerSaved = 0;
    /*
    判断简答是否重复添加
     */
        private int shortAnswerSaved=0;
        /**
         * Set to 1 once the multiple-choice placeholder entry has been added, so rebuilding the
         * checkboxes does not add a second one.
         */
        private int checkBoxAnswerSaved=0;
        /**
         * Same guard for the single-choice and true/false placeholder.
         */
        private int radioAnswerSaved = 0;
        /**
         * Chooses what delayRun saves: 4 means a blank was edited and any other value runs the
         * short-answer branch; each watcher sets it just before posting the run.
         */
        private int pendingActionType = 0;

        /**
         * Set to 1 when the short-answer box is filled from arrayListtwo.
         */
        private int shortAnswerFilled = 0;
     /**
      * Index of the blank edited last, read from the row's tag, which delayRun uses to replace
      * that blank's entry in list_onf.
      */
     private int editedBlankIndex = 0;
     /**
      * Scratch buffer shared by the save paths for building comma-joined answers.
      */
     String id = "";
            /**
         * 填空题
         */
        private void FillInBlanks(){
        // Rows go into check_options, which this method refills on each onResume.
        LinearLayout check_options = view.findViewById(R.id.check_options);
        //1或2 切换到其他布局在切换回来时不加载addView()
        if (fillBlanksAnswerSaved == 1) {
            // On later calls the rows from the previous resume are removed first so they are not
            // shown twice; list_onf still holds the typed text for restoring.
            check_options.removeAllViews();
        } else{
            // First call only: adds an empty type-1 entry for this test id to the shared list.
            infoVo=new ReportDateVo();
            infoVo.setXid(""+subDataBean.getTestid());
            infoVo.setAnswer("");
            infoVo.setType(1);
            fillBlanksAnswerSaved = 1;
            list_onfo_item.add(infoVo);
        }
        // One row per entry in getAnswers, so the answer count sets the number of blanks.
        for (int i = 0; i < subDataBean.getAnswers().size(); i++) {
           LinearLayout blankItem = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.edtext_two, null);
           final LinearLayout lian = blankItem.findViewById(R.id.lian);
            // The tag carries the blank index into the watcher, where the loop variable is out of
            // reach.
            lian.setTag(i);
            //题号
            textView = blankItem.findViewById(R.id.text0zi);
            //用户输入的 答案
             editext_one =blankItem.findViewById(R.id.editext_one);


            // Adds an empty OneVo only while list_onf is shorter than the blank count, so typed
            // text survives rebuilding; with 3 answers the first call adds ids 0, 1 and 2 and
            // later calls add nothing.
            if(list_onf==null||list_onf.size()<subDataBean.getAnswers().size()){
                oneVo=new OneVo();
                oneVo.setContent("");
                oneVo.setId(i);
                list_onf.add(oneVo);
            }
           textView.setText(QuestionAnswerUtils.getAnswerStr(i));
            // The tag was just set to i, so this restores the stored text of blank i.
            if ((Integer) lian.getTag() == i) {
            // Text is restored before the watcher is attached, so restoring does not post a save.
            editext_one.setText(list_onf.get(i).getContent());
            }
            editext_one.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                // Read at change time so the index belongs to the row that was edited.
                editedBlankIndex = (int) lian.getTag();
                // Reports the blank index as the option argument, followed by the question
                // position.
                modifyQuestionListener.modifyQuestion(editedBlankIndex, position);
                pendingActionType = 4;
                // Debounce: each change cancels the pending save and posts a new one 800 ms later,
                // so quickly typing several characters gives one save holding the final text.
                if (delayRun != null) {
                    handler.removeCallbacks(delayRun);
                }
                text =s.toString();
                handler.postDelayed(delayRun, 800);
                }
            });
            check_options.addView(blankItem);
        }
    }

    /**
     * 简答题
     */
    private void ShortAnswer() {

        LinearLayout check_options = view.findViewById(R.id.check_options);
            // Adds the empty type-0 placeholder only once per instance.
            if (shortAnswerSaved!=1){
                infoVo=new ReportDateVo();
                infoVo.setXid(""+subDataBean.getTestid());
                infoVo.setAnswer("");
                infoVo.setType(0);
                shortAnswerSaved=1;
                list_onfo_item.add(infoVo);
            }
        // Runs once; i is 0 for the single input box.
        for (int i = 0; i < 1; i++) {
            //简答题只有一个输入框
            final LinearLayout lianme = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fill_blanks, null);
            //用户输入的 答案
            editext_one =lianme.findViewById(R.id.editext_one);
            //简答题回显
            for (int h = 0; h < arrayListtwo.size(); h++) {
                // Restores any arrayListtwo entry whose getB equals the row index 0; a later
                // matching entry overwrites an earlier one.
                if (arrayListtwo.get(h).getB() == i) {
                    editext_one.setText(arrayListtwo.get(h).getContent());
                    shortAnswerFilled = 1;
                }
            }
            // Final copy of i so the watcher can use it as the OneVo id.
            final int answerIndex = i;
            editext_one.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    Log.i("logins",s.toString()+"===================1111111111");
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    pendingActionType = 3;
                if (delayRun != null) {
                    handler.removeCallbacks(delayRun);
                }
                    text_two=s.toString();
                    // The OneVo is prepared here but only added to list_onf when delayRun runs.
                    oneVo=new OneVo();
                    oneVo.setContent(text_two);
                    oneVo.setId(answerIndex);
                    // Same 800 ms debounce as the blank rows; text_two keeps only the latest text.
                    handler.postDelayed(delayRun, 800);
                    }
            });

            check_options.addView(lianme);
        }
    }

    //输入后延时保存答案
    private int stopped=0;
    /**
     * Created with no arguments, so it is bound to the Looper of the thread that constructs the
     * fragment, and delayRun runs back on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Saves the pending text answer of this instance; because one handler posts and cancels it,
     * only the run posted last executes after a burst of edits.
     */
    private Runnable delayRun = new Runnable() {

    @Override
    public void run() {

    // Branch 4 refreshes the blank list and writes the joined blanks; the else branch writes the
    // short answer.
    if (pendingActionType == 4) {
        // Looks for the OneVo whose id is the edited blank and removes by position, which relies
        // on list_onf order matching the blank ids.
        for (int j = 0; j < list_onf.size(); j++) {
                if (list_onf.get(j).getId() == editedBlankIndex) {
                    oneVo=new OneVo();
                    oneVo.setContent(text);
                    oneVo.setId(editedBlankIndex);
                    list_onf.remove(editedBlankIndex);
            }
        }
                    //刷新重新加载到指定位置
                    list_onf.add(editedBlankIndex, oneVo);
                //1为填空题
                if (list_onfo_item.size()==0){
                    // When the shared list is empty, the entry holds only the text of the blank
                    // just edited.
                    infoVo=new ReportDateVo();
                    infoVo.setXid(""+subDataBean.getTestid());
                    infoVo.setAnswer(text);
                    infoVo.setType(1);
                    fillBlanksAnswerSaved=1;
                } else {
                    // Drops the entry of this test id and builds a replacement; an entry of
                    // another test id only leads to a new one while fillBlanksAnswerSaved is still
                    // 0.
                    for (int j = 0; j < list_onfo_item.size(); j++) {
                        if (list_onfo_item.get(j).getXid().equals(String.valueOf(subDataBean.getTestid()))) {
                            infoVo = new ReportDateVo();
                           fillBlanksAnswerSaved=1;
                            infoVo.setXid("" + subDataBean.getTestid());
                            infoVo.setType(1);
                            id = "";
                            // Joins every blank in order with commas and cuts the last comma, e.g.
                            // blanks "3", "" and "x" give "3,,x"; list_onf is never empty here
                            // because the edited blank was just re-added.
                            for (int i = 0; i < list_onf.size(); i++) {
                                id = id+list_onf.get(i).getContent()+",";
                            }
                            id = id.substring(0, id.length() - 1);
                            infoVo.setAnswer(id);
                            list_onfo_item.remove(list_onfo_item.get(j));
                        } else if (fillBlanksAnswerSaved==0) {
                            infoVo = new ReportDateVo();
                            infoVo.setType(1);
                            infoVo.setXid("" + subDataBean.getTestid());
                            id = "";
                            for (int i = 0; i < list_onf.size(); i++) {
                                id = id+list_onf.get(i).getContent()+",";
                            }
                            id = id.substring(0, id.length() - 1);
                            infoVo.setAnswer(id);
                             fillBlanksAnswerSaved=1;
                        }
                    }
                }
                // The entry built above is appended whichever branch ran.
                list_onfo_item.add(infoVo);
        }
        else{
            // Adds the OneVo built in the short-answer watcher.
            list_onf.add(oneVo);
        // 0为简答题
            if (list_onfo_item.size()==0){
                infoVo=new ReportDateVo();
                infoVo.setXid(""+subDataBean.getTestid());
                infoVo.setAnswer(text_two);
                infoVo.setType(0);
                 shortAnswerSaved=1;
            }else {
                // Same replace-by-test-id scan as the blank branch, storing text_two with type 0.
                for (int j = 0; j < list_onfo_item.size(); j++) {
                    if (list_onfo_item.get(j).getXid().equals(String.valueOf(subDataBean.getTestid()))) {
                        infoVo = new ReportDateVo();
                        shortAnswerSaved=1;
                        infoVo.setXid("" + subDataBean.getTestid());
                        infoVo.setAnswer(text_two);
                        infoVo.setType(0);
                        list_onfo_item.remove(list_onfo_item.get(j));
                    } else if (shortAnswerSaved==0) {
                        infoVo = new ReportDateVo();
                        infoVo.setXid("" + subDataBean.getTestid());
                        infoVo.setAnswer(text_two);
                        infoVo.setType(0);
                        shortAnswerSaved=1;
                    }
                }
            }
                list_onfo_item.add(infoVo);
        }
    }
    };

    /**
     * One checkbox per option; selections are kept in list as option indexes and the saved answer
     * is a comma-joined string of option letters.
     */
    private void updateCheckBoxView() {
        LinearLayout check_options = view.findViewById(R.id.check_options);
        // Adds the empty type-1 placeholder only once per instance.
        if (checkBoxAnswerSaved!=1){
            infoVo=new ReportDateVo();
            infoVo.setXid(""+subDataBean.getTestid());
            infoVo.setAnswer("");
            infoVo.setType(1);
            checkBoxAnswerSaved=1;
            list_onfo_item.add(infoVo);
        }
        //复选框
        for (int i = 0; i < subDataBean.getOptions().size(); i++) {
            CheckBox checkBox = (CheckBox) LayoutInflater.from(getActivity()).inflate(R.layout.item_checkbox, null);
            // The label starts with getAnswerStr(i); its first character is what gets saved as the
            // answer letter.
            checkBox.setText(QuestionAnswerUtils.getAnswerStr(i) + subDataBean.getOptions().get(i));
            checkBox.setTag(i);
            if (list==null||list.size()==0){
                checkBox.setChecked(false);
            }
            // Restores checks from list: an option is checked when its index equals getB of an
            // entry, with one case for each list size from one to seven.
            if (list != null && list.size() != 0) {
                if (list.size() == 1){
                    if (i == list.get(0).getB()) {
                        checkBox.setChecked(true);
                    }
                }
                if (list.size() == 2){
                    if (i == list.get(0).getB()|| i == list.get(1).getB()) {
                        checkBox.setChecked(true);
                    }
                }
                if (list.size() == 3){
                    if (i == list.get(0).getB()|| i == list.get(1).getB()||
                            i == list.get(2).getB()) {
                        checkBox.setChecked(true);
                    }
                }
                if (list.size() == 4){
                    if (i == list.get(0).getB()|| i == list.get(1).getB()||
                            i == list.get(2).getB()||i == list.get(3).getB()) {
                        checkBox.setChecked(true);
                    }
                }
                if (list.size() == 5){
                    if (i == list.get(0).getB()|| i == list.get(1).getB()||
                            i == list.get(2).getB()||i == list.get(3).getB()||
                            i == list.get(4).getB()) {
                        checkBox.setChecked(true);
                    }
                }
                if (list.size() == 6){
                    if (i == list.get(0).getB()|| i == list.get(1).getB()||
                            i == list.get(2).getB()||i == list.get(3).getB()||
                            i == list.get(4).getB()||i == list.get(5).getB()) {
                        checkBox.setChecked(true);
                    }
                }
                if (list.size() == 7) {
                    if (i == list.get(0).getB()|| i == list.get(1).getB()||
                            i == list.get(2).getB()||i == list.get(3).getB()||
                            i == list.get(4).getB()||i == list.get(5).getB()||
                            i == list.get(6).getB()){
                        checkBox.setChecked(true);
                    }
                }
            }
            // Attached after the checked state is restored, so restoring neither fires it nor adds
            // to list again.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                private String optionLetter;
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The tag gives the option index, which is added to list and reported.
                    op = (int) buttonView.getTag();
                    optionLetter = buttonView.getText().toString().substring(0, 1);
                    if (isChecked) {//为真
                        SongVo songVo = new SongVo();
                        songVo.setB(op);
                        list.add(songVo);
                        modifyQuestionListener.modifyQuestion(op, position);

                        // With an empty shared list a new entry is built without scanning.
                        if(list_onfo_item.size()==0){
                            infoVo=new ReportDateVo();
                            infoVo.setXid(""+subDataBean.getTestid());
                            infoVo.setAnswer(optionLetter);
                            infoVo.setType(1);
                            checkBoxAnswerSaved=1;
                        } else{
                            // Finds the entry of this test id and removes it after reading its
                            // stored answer.
                            for (int i = 0; i < list_onfo_item.size(); i++) {
                                if (list_onfo_item.get(i).getXid().equals(String.valueOf(subDataBean.getTestid()))) {
                                    infoVo=new ReportDateVo();
                                    infoVo.setType(1);
                                    checkBoxAnswerSaved=1;
                                    infoVo.setXid(""+subDataBean.getTestid());
                                    id=list_onfo_item.get(i).getAnswer();
                                    // Appends the new letter to the stored answer: stored "X" with
                                    // new letter "Y" gives "X,Y,", then the last comma is cut to
                                    // leave "X,Y".
                                    if (id.equals("")){
                                        id =""+optionLetter;
                                    }else{
                                        id=id+",";
                                        id =id+ optionLetter+",";
                                        id = id.substring(0,id.length()-1);
                                    }
                                    list_onfo_item.remove(list_onfo_item.get(i));
                                } else if(checkBoxAnswerSaved==0){
                                    infoVo=new ReportDateVo();
                                    infoVo.setXid(""+subDataBean.getTestid());
                                    infoVo.setAnswer(""+optionLetter);
                                    infoVo.setType(1);
                                    checkBoxAnswerSaved=1;
                                }
                            }

                        }
                        // The entry keeps the value of id, the shared buffer, whichever branch
                        // above ran.
                        infoVo.setAnswer(id);
                        list_onfo_item.add(infoVo);
                    } else {

                            // Drops list entries whose option index equals op.
                            for (int i = 0; i < list.size(); i++) {
                                if (op == (list.get(i).getB())){
                                    list.remove(i);
                                }
                            }

                    // Rebuilds the answer from the remaining selections instead of editing the
                    // stored string.
                    infoVo=new ReportDateVo();
                        infoVo.setType(1);
                        checkBoxAnswerSaved=1;
                        infoVo.setXid(""+subDataBean.getTestid());
                        id = "";
                        // Joins the first character of getAnswerStr for each remaining index; with
                        // indexes 0 and 2 this gives the character for 0, a comma, then the one
                        // for 2. With nothing left, the answer is an empty string.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.size()== 1) {
                                id = id+QuestionAnswerUtils.getAnswerStr(list.get(i).getB()).substring(0, 1); //与勾选时一样存字母
                            } else {
                                id = id+( QuestionAnswerUtils.getAnswerStr(list.get(i).getB()).substring(0, 1)+",");
                            }
                            //只有多项时末尾才有逗号
                            if (i == list.size()-1 && list.size() != 1){
                                id = id.substring(0, id.length() - 1);
                            }
                        }

                        infoVo.setAnswer(id);
                    for (int i = 0; i < list_onfo_item.size(); i++) {
                        if (list_onfo_item.get(i).getXid().equals(String.valueOf(subDataBean.getTestid()))) {
                            list_onfo_item.remove(i);
                            i--; //删掉后下一条移到了 i，退一位再看，免得漏掉
                        }
                    }
                        // The rebuilt entry replaces every removed entry of this test id.
                        list_onfo_item.add(infoVo);

                    }
                }
            });
            check_options.addView(checkBox);
        }
    }

    /**
     * Shared by single-choice and true/false questions; the saved answer is the first character of
     * the chosen button's label.
     */
    private void updateRadioView() {
        RadioGroup radioGroup = view.findViewById(R.id.rg_options);
        //清空所有子控件，仅限单选
        radioGroup.removeAllViews();
        //判断对应选项单选框是否选中
        int idNum = -1;
        // Adds the empty type-0 placeholder only once per instance.
        if (radioAnswerSaved!=1){
            infoVo=new ReportDateVo();
            infoVo.setXid(""+subDataBean.getTestid());
            infoVo.setAnswer("");
            infoVo.setType(0);
            radioAnswerSaved=1;
            list_onfo_item.add(infoVo);
        }

        for (int i = 0; i < subDataBean.getOptions().size(); i++) {

            RadioButton radioButton = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.item_radio, null, true);
            radioButton.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            radioButton.setText(QuestionAnswerUtils.getAnswerStr(i) + subDataBean.getOptions().get(i));
            radioButton.setTag(i);
            // The view id equals the option index, which lets radioGroup.check select a button by
            // index.
            radioButton.setId(i);



            // Remembers the option preselected in the question data.
            if (subDataBean.getQuestion_select()==i) {
                idNum = i;


            }


            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Only the newly checked button acts; the event for the button being unchecked
                    // is ignored.
                    if (isChecked) {
                        int op = (int) buttonView.getTag();

                        // Reports the chosen option index and the question position.
                        modifyQuestionListener.modifyQuestion(op, position);
                        if(list_onfo_item.size()==0){
                            infoVo=new ReportDateVo();
                            infoVo.setType(0);
                            infoVo.setXid(""+subDataBean.getTestid());
                            infoVo.setAnswer(buttonView.getText().toString().substring(0,1));
                            radioAnswerSaved=1;
                        } else{
                           // Replaces the entry of this test id; an entry of another test id only
                           // leads to a new one while radioAnswerSaved is still 0.
                           for (int i = 0; i < list_onfo_item.size(); i++) {
                                if (list_onfo_item.get(i).getXid().equals(String.valueOf(subDataBean.getTestid()))) {
                                    infoVo=new ReportDateVo();
                                    infoVo.setType(0);
                                    radioAnswerSaved=1;
                                    infoVo.setXid(""+subDataBean.getTestid());
                                    id=""+op;
                                    infoVo.setAnswer(buttonView.getText().toString().substring(0,1));
                                    list_onfo_item.remove(list_onfo_item.get(i));
                                } else if(radioAnswerSaved==0) {
                                    infoVo=new ReportDateVo();
                                    infoVo.setXid(""+subDataBean.getTestid());
                                    infoVo.setType(0);
                                    infoVo.setAnswer(buttonView.getText().toString().substring(0,1));
                                    radioAnswerSaved=1;
                                }
                            }
                        }
                        // The entry built above is appended whichever branch ran.
                        list_onfo_item.add(infoVo);
                    }
                }
            });
            radioGroup.addView(radioButton);
        }
        // Checking after the listeners are attached fires the chosen button's listener, so a
        // preselected answer is saved and reported as soon as the view is built.
        if (idNum != -1) {
            radioGroup.check(idNum);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("logins","onPause");
    }


    @Override
    public void onStop() {
        super.onStop();
        Log.i("logins","onStop");
        // Set to 1 when the fragment stops; onResume leaves it unchanged.
        stopped=1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fill-in-blank rows are rebuilt on every resume, which is why FillInBlanks clears the old
        // rows after its first call.
        if (subDataBean.getIstype() == QuestionInfo.TYPE_Fill_In_Blanks) {
        FillInBlanks();
        // Set after the rows are built; a blank edit sets it back to 4 before its save is posted.
        pendingActionType = 1;
        }

    }

    /**
     * Callback for answer changes: option is the checked index for choice questions or the blank
     * index for fill-in-blank, and position is the question's index; short-answer edits do not
     * call it.
     */
    public interface OnModifyQuestionListener {
        public void modifyQuestion(int option, int position);
    }

    }
