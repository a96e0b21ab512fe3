/*
 * Shows a teacher a read-only review of one homework question: the stem, the reference answer, the
 * explanation, the student's answer and, for short-answer questions, the grading image with its
 * comment and score. newInstance packs the question bean, its list position and a display flag
 * into the arguments, onCreate unpacks them, and onCreateView inflates the layout and hands off to
 * initView. initView fills the shared panels from the bean and then passes control, by question
 * style, to one of four builders that add checkboxes, radio buttons, fill-in rows or the
 * short-answer block. Each text-or-image choice depends on whether an entry's string form contains
 * "http", and an entry that is itself a List becomes a table. Tapping an image opens it full
 * screen in a dialog held in fields that both viewer methods share.
 */
package com.albevia.learningteaching.teacher.Fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.andview.refreshview.utils.Utils;
import com.albevia.learningteaching.teacher.util.DensityUtils;
import com.albevia.learningteaching.teacher.util.QuestionAnswerUtils;
import com.albevia.learningteaching.teacher.Adapter.ImagePickerAdapter;
import com.albevia.learningteaching.teacher.MainApplication;
import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.Vo.CorrectHomeworkListInfoVo;
import com.albevia.learningteaching.teacher.Vo.ExaminationItemInfoVo;
import com.albevia.learningteaching.teacher.Vo.ImageItem;
import com.albevia.learningteaching.teacher.Vo.OneVo;
import com.albevia.learningteaching.teacher.Vo.QuestionInfo;
import com.albevia.learningteaching.teacher.Vo.ReportDateVo;
import com.albevia.learningteaching.teacher.Vo.Song;
import com.albevia.learningteaching.teacher.Vo.SongVo;
import com.albevia.learningteaching.teacher.Vo.StringVo;
import com.albevia.learningteaching.teacher.util.CustomDialogFour;
import com.albevia.learningteaching.teacher.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/*
 *
 * 校对
 * */
public class CorrectQuestionInfoFragment extends Fragment {
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    private View view;
    /**
     * Static, so one value is shared by every instance of this fragment and is reached through the
     * static getter and setter below rather than through the arguments.
     */
    private static ReportDateVo infoVo;
    /**
     * The question being reviewed, read from the arguments in onCreate. Every panel is built from
     * it, and the builders also write to it: FillInBlanks may append empty strings to its
     * user-answer list, and updateRadioView stores the student's selection index in it.
     */
    private CorrectHomeworkListInfoVo.WklistBean subDataBean;
    private ExaminationItemInfoVo itemInfoVo;
    private OneVo oneVo;

    private ArrayList<SongVo> list = new ArrayList<>();
    private ArrayList<Song> arrayListtwo = new ArrayList<>();
    private List<OneVo> list_onf = new ArrayList<>();
    private int scrollOffset = 0;
    private int bufferCount = 0;

    String id = "";
    private ImagePickerAdapter adapter;
    private ArrayList<ImageItem> selImageList;
    /**
     * Capacity handed to ImagePickerAdapter. ShortAnswer only ever puts one image into the list,
     * taken from user-answer index 1.
     */
    private int maxImgCount =1;
    public static final int IMAGE_ITEM_ADD = -1;

    /**
     * Written by updateRadioView with the index of an option whose image is being loaded through
     * the second path.
     */
    int currentOptionIndex;

    private int queryCount = 0;
    private int clickCount = 0;
    private int zoomLevel = 0;
    /**
     * Set to 1 after FillInBlanks runs, that is, for both fill-in and calculation questions.
     */
    private int fillInBlankFlag = 0;
    private int retryCount = 0;
    /**
     * Set to 1 in onStop and never set back to 0.
     */
    private int stopped = 0;
    /**
     * Position within strings of the last "http" part found in the current radio option.
     * updateRadioView reads it only when type is 1.
     */
    private int type_id;
    private static List<ReportDateVo> list_onfo_item = new ArrayList<>();
    /**
     * Dialog and content view used by both full-screen image viewers. Each viewer call builds a
     * new dialog and overwrites these references, so they always point at the most recently opened
     * viewer.
     */
    private CustomDialogFour mRedPacketDialog;
    private View mRedPacketDialogView_time;

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Created when the fragment object is constructed, so it posts to that thread's looper. The
     * background image loads in updateRadioView use it to apply their drawables back on that
     * thread instead of on the worker thread.
     */
    private Handler handler = new Handler();
    /**
     * Assigned by the first image-loading path in updateRadioView each time a bitmap arrives. The
     * second path uses a local drawable and leaves this field alone.
     */
    private Drawable drawable;
    /**
     * Holds the current radio option when that option is a List. It is reassigned for each option,
     * so the second image path copies the URL out of it before starting its thread.
     */
    private List<String> strings = new ArrayList<>();
    /**
     * 0 or 1, reset for every radio option. It becomes 1 when the option is a list with at least
     * one "http" part, which starts the second image load.
     */
    private int type;

    /**
     * Flags of the reference answers for the multiple-choice builder. Flag 0 to 6 stands for A to
     * G and -1 for any other answer. It is cleared and rebuilt for every checkbox.
     */
    private List<StringVo> stringss = new ArrayList<>();
    /**
     * Overwritten by each row that FillInBlanks or ShortAnswer inflates, so after either builder
     * finishes it refers to the last row's field.
     */
    private EditText editext_one;
    private String text_two, text;
    private List<String> stringsTitle = new ArrayList<>();

    /**
     * Zero-based index of the question. Titles show it as position + 1, so position 0 appears as
     * "1.".
     */
    private int position;
    /**
     * Overwritten with each fill-in row's label, so it ends up holding the last row's label.
     */
    private TextView textView;

    private OnModifyQuestionListener modifyQuestionListener;
    /**
     * Stores the callback whose interface is declared at the bottom of this class.
     */
    public void setModifyQuestionListener(OnModifyQuestionListener modifyQuestionListener) {
        this.modifyQuestionListener = modifyQuestionListener;
    }
    /**
     * Returns the shared static value, which may still be null if setInfoVo has not been called on
     * any instance.
     */
    public static ReportDateVo getInfoVo() {
        return infoVo;
    }
    public static void setInfoVo(ReportDateVo infoVo) {
        CorrectQuestionInfoFragment.infoVo = infoVo;
    }

    /**
     * Creates the fragment with the bean under ARG_PARAM1, the position under ARG_PARAM2 and the
     * flag under "istype_flag". The two ints are boxed into Integer by putSerializable, and
     * onCreate reads them back with getInt. Example: newInstance(bean, 2, 1) gives a question
     * numbered "3." whose short-answer text field is hidden.
     */
    public static CorrectQuestionInfoFragment newInstance(CorrectHomeworkListInfoVo.WklistBean param1, int position,int istype_flag) {
        CorrectQuestionInfoFragment fragment = new CorrectQuestionInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, position);
        args.putSerializable("istype_flag", istype_flag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * istype_flag is taken from the arguments, and a value of 1 makes ShortAnswer hide the
     * student's text field.
     */
    private int istype_flag,op;

    /**
     * Takes no arguments so the framework can recreate the fragment; data must arrive through
     * newInstance and the argument bundle.
     */
    public CorrectQuestionInfoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there are no arguments, subDataBean stays null, and initView reads it without
        // checking. The fragment therefore has to be created through newInstance.
        if (getArguments() != null) {
            subDataBean = (CorrectHomeworkListInfoVo.WklistBean) getArguments().getSerializable(ARG_PARAM1);
            position = getArguments().getInt(ARG_PARAM2);
            istype_flag = getArguments().getInt("istype_flag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_question_two, container, false);
        // Must run after view is assigned, because initView and every builder look up their
        // widgets from it.
        initView();
        return view;
    }
    private String title = "";
    /**
     * Collects the text parts of the current radio option and is reset to "" for each option in
     * updateRadioView.
     */
    String title1 = "";
    /**
     * Fills the page in a fixed order: the score label, the short-answer grading area, the
     * explanation table, the reference-answer panel, the question stem, and finally the
     * style-specific builder that adds the student's answer into check_options or rg_options.
     * Every view is created from scratch and appended, so running this twice on the same view
     * would duplicate content.
     */
    private void initView() {
        LinearLayout correct_answer = view.findViewById(R.id.correct_answer);
        TextView  score= view.findViewById(R.id.score);
        TextView text_pyu= view.findViewById(R.id.text_pyu);
        TextView text_score_zhi= view.findViewById(R.id.text_score_zhi);
        ImageView imae_pg= view.findViewById(R.id.imae_pg);
        TextView  text_zhengqu= view.findViewById(R.id.text_zhengqu);
        RelativeLayout relate_pg= view.findViewById(R.id.relate_pg);

        // The reference-answer panel and its divider are always shown, but the score label is
        // hidden even though its text is set just below.
        correct_answer.setVisibility(View.VISIBLE);
        View  vew= view.findViewById(R.id.vew);
        vew.setVisibility(View.VISIBLE);
        // isright codes: 0 means not graded, 1 right, 2 wrong and 3 partly right. Any other value
        // leaves the label text as the layout defines it.
        score.setVisibility(View.GONE);
        //判断是对还是错
        if(subDataBean.getIsright()==0){
            score.setText("未批改");
        }else  if(subDataBean.getIsright()==1){
            score.setText("正确");
        }else  if(subDataBean.getIsright()==2){
            score.setText("错误");
        }else  if(subDataBean.getIsright()==3){
            score.setText("部分正确");
        }

        // parsing receives the explanation entries, tab_layout receives the question stem, and
        // correct_answer receives the reference answers.
        final TableLayout parsing = view.findViewById(R.id.parsing);
        TextView  text_parsing= view.findViewById(R.id.text_parsing);
        final TableLayout tab_layout = view.findViewById(R.id.tab_layout);

        TextView  zhengque= view.findViewById(R.id.zhengque);
        zhengque.setVisibility(View.VISIBLE);
        //评语，批改图片

        if(subDataBean.getTkstyle()==QuestionInfo.TYPE_Short_Answer){
            //主观题
            if(TextUtils.isEmpty(subDataBean.getImgurl())){
                //为空
                relate_pg.setVisibility(View.GONE);
            }else {
                // The grading area is filled only for short-answer questions that have a non-empty
                // grading image URL. The teacher's comment is shown after a label and a line
                // break.
                text_pyu.setText("老师评语: \n"+subDataBean.getComment());
                text_score_zhi.setText(subDataBean.getScore());
                relate_pg.setVisibility(View.VISIBLE);
                // isright 1 puts the right icon above the label. isright 0 hides the whole grading
                // area again. Any other value, including 3 for partly right, shows the wrong label
                // and icon.
                if(subDataBean.getIsright()==1){
                    //正确
                    text_zhengqu.setText("正确");
                    Drawable upDrawable = getResources().getDrawable(R.mipmap.dui_pg);
                    // setCompoundDrawables draws only drawables that already have bounds, so the
                    // bounds are set here from the drawable's minimum size.
                    upDrawable.setBounds(0,0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
                    text_zhengqu.setCompoundDrawables(null, upDrawable, null, null);
                }else   if(subDataBean.getIsright()==0) {
                    // The area was made visible a few lines above, so this branch hides it again
                    // for an ungraded answer.
                    text_zhengqu.setText("未批改");
                    text_zhengqu.setCompoundDrawables(null, null, null, null);
                    relate_pg.setVisibility(View.GONE);
                }else {
                    text_zhengqu.setText("错误");
                    Drawable upDrawable = getResources().getDrawable(R.mipmap.cui_pg);
                    upDrawable.setBounds(0,0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
                    text_zhengqu.setCompoundDrawables(null, upDrawable, null, null);
                }

                //图片地址
                FileUtil.displayImageView(getActivity(), imae_pg,  subDataBean.getImgurl().replace("\\",""), 0);

            }

        }else {
            //客观题不能批改
            relate_pg.setVisibility(View.GONE);
        }
        // Attached whatever the question style is. The raw URL is passed on, and
        // showpauseBetweenDialogTwo strips the backslashes from it.
        imae_pg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showpauseBetweenDialogTwo(subDataBean.getImgurl());
            }
        });

        //解析,先判断是否有值
        if(subDataBean.getWays().size()!=0){
            // Each explanation entry is checked through its toString. An entry without "http" is
            // text, and for fill-in questions a List entry becomes a table. An entry with "http"
            // is shown as an image, and a List entry is checked on its bracketed string form too.
            text_parsing.setVisibility(View.VISIBLE);
            for (int i=0;i<subDataBean.getWays().size();i++){
                if(subDataBean.getWays().get(i).toString().indexOf("http")==-1) {
                    //文字
                    if(subDataBean.getTkstyle()==QuestionInfo.TYPE_Fill_In_Blanks){
                        //选填题
                        if(subDataBean.getWays().get(i) instanceof List){
                            //有表格

                            List<List> inUserAnswer0 = (List<List>) subDataBean.getWays().get(i);
                            // A table entry is a list of rows, and each row is a list of cell
                            // values.
                            parsing.setVisibility(View.VISIBLE);
                            // Each inner list becomes one white TableRow, and each cell becomes a
                            // centred 14sp TextView with a bordered background. The + "" turns a
                            // null cell into the text "null" instead of failing.
                            for (int j = 0; j < inUserAnswer0.size(); j++) {
                                List<String> inTemp = inUserAnswer0.get(j);
                                TableRow tableRow = new TableRow(getActivity());
                                tableRow.setBackgroundColor(getActivity().getResources().getColor(R.color.color_ffffff));
                                for (int k = 0; k < inTemp.size(); k++) {
                                    TextView textView = new TextView(getActivity());
                                    textView.setBackgroundResource(R.drawable.shapee);
                                    textView.setText(inTemp.get(k) + "");
                                    textView.setGravity(Gravity.CENTER);
                                    textView.setTextSize(14);
                                    textView.setTextColor(getResources().getColor(R.color.color_333333));
                                    tableRow.addView(textView);

                                }
                                parsing.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                            }
                        }else {
                            //无表格
                            TextView tvText = new TextView(getActivity());
                            // Plain explanation text for fill-in questions, shown left-aligned in
                            // black at 14sp.
                            tvText.setTextColor(getActivity().getResources().getColor(R.color.black));
                            tvText.setText(subDataBean.getWays().get(i).toString());
                            tvText.setGravity(Gravity.LEFT);
                            tvText.setTextSize(14);
                            parsing.addView(tvText, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                        }
                    }else {
                        //非选填题
                        TextView tvText = new TextView(getActivity());
                        // Explanation text for every style other than fill-in. A List entry here
                        // is shown by its toString, with brackets and commas.
                        tvText.setTextColor(getActivity().getResources().getColor(R.color.black));
                        tvText.setText(subDataBean.getWays().get(i).toString());
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setTextSize(14);
                        parsing.addView(tvText, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));

                    }

                }else {
                    //图片
                    ImageView imageView = new ImageView(getActivity());
                    // Computes the image size from the screen width: a right margin of 50 and a
                    // width of screenWidth - 60 at half the screen width in height. For a 1080 px
                    // screen that gives 1020 x 540. The first square params only serve as the
                    // source for the margin copy.
                    int screenWidth = Utils.getScreenWidth(getActivity());
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,screenWidth));
                    // Copies the params into MarginLayoutParams so rightMargin can be set, then
                    // wraps them as LinearLayout params that keep the margin.
                    ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(imageView.getLayoutParams());
                    marginLayoutParams.rightMargin=50;
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(marginLayoutParams);
                    layoutParams.width=screenWidth-60;
                    layoutParams.height=screenWidth/2;
                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // Every backslash is removed from the URL before loading, so an escaped form
                    // such as a\/b becomes a/b.
                    FileUtil.displayImageView(getActivity(), imageView,  subDataBean.getWays().get(i).toString().replace("\\",""), 0);
                    parsing.addView(imageView, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));

                }

            }
        }else {
            text_parsing.setVisibility(View.GONE);
        }

        //答案
        for (int i=0;i<subDataBean.getAnswers().size();i++){
            // Reference answers are shown in order. Text answers have &lt; and &gt; turned back
            // into < and >, so "a&lt;b" shows as "a<b". Unlike image URLs, no backslashes are
            // removed from text. The first branch and the text part of the second branch build the
            // same 18sp view.
            if(i==0&&subDataBean.getAnswers().get(i).toString().indexOf("http")==-1){
                //文字
                String answerText = subDataBean.getAnswers().get(i).toString().replace("&lt;", "<").replace("&gt;", ">");
                TextView tvText = new TextView(getActivity());
                tvText.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                tvText.setText(answerText);
                tvText.setTextSize(18);
                tvText.setGravity(Gravity.LEFT);
                correct_answer.addView(tvText);
            }else {
                if(subDataBean.getAnswers().get(i).toString().indexOf("http")==-1){
                    //文字
                    String answerText = subDataBean.getAnswers().get(i).toString().replace("&lt;", "<").replace("&gt;", ">");
                    TextView tvText = new TextView(getActivity());
                    tvText.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                    tvText.setText(answerText);
                    tvText.setTextSize(18);
                    tvText.setGravity(Gravity.LEFT);
                    correct_answer.addView(tvText);
                }else {
                    //图片
                    if(i==0){
                        // When the first answer is an image, an empty text line is added before
                        // it, so the panel still opens with a text row as it does for text
                        // answers.
                        TextView tvText = new TextView(getActivity());
                        tvText.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                        tvText.setText("");
                        tvText.setTextSize(18);
                        tvText.setGravity(Gravity.LEFT);
                        correct_answer.addView(tvText);
                    }

                    ImageView imageView = new ImageView(getActivity());
                    // Same sizing as the explanation images: for a 1080 px screen, 1020 x 540 with
                    // a right margin of 50. correct_answer.addView is called without params, so
                    // these params stay on the view.
                    int screenWidth = Utils.getScreenWidth(getActivity());
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,screenWidth));
                    ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(imageView.getLayoutParams());
                    marginLayoutParams.rightMargin=50;
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(marginLayoutParams);
                    layoutParams.width=screenWidth-60;
                    layoutParams.height=screenWidth/2;
                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    FileUtil.displayImageView(getActivity(), imageView,  subDataBean.getAnswers().get(i).toString().replace("\\",""), 0);
                    correct_answer.addView(imageView);
                }
            }

        }

        // Label for the question style. It is drawn as a green badge at the start of the first
        // stem line.
        String questionTypeStr = QuestionInfo.getQuestionTypeStr(subDataBean.getTkstyle());
        // Stem entries are handled in three ways. For the six listed styles, a text entry that is
        // a List becomes a 16sp table, the first plain-text entry gets the badge but no question
        // number, and later entries are plain. For any other style, the first text entry gets the
        // badge followed by "position+1. ". An image entry at index 0 gets a badge-and-number line
        // above the image.
        for(int i=0;i<subDataBean.getTitles().size();i++){
            if(subDataBean.getTitles().get(i).toString().indexOf("http")==-1){
                //文字
                if(subDataBean.getTkstyle()==QuestionInfo.TYPE_Fill_In_Blanks  || subDataBean.getTkstyle()==QuestionInfo.TYPE_Single_Choice || subDataBean.getTkstyle()==QuestionInfo.TYPE_True_OR_False ||
                        subDataBean.getTkstyle()==QuestionInfo.TYPE_Multiple_Choice  || subDataBean.getTkstyle()==QuestionInfo.TYPE_Short_Answer || subDataBean.getTkstyle()==QuestionInfo.TYPE_Calculation){
                    // Reached only when the list's string form has no "http"; a list containing a
                    // URL goes to the image branch instead.
                    if (subDataBean.getTitles().get(i) instanceof List) {
                        //有表格
                        List<List> inUserAnswer0 = null;
                        try {
                            inUserAnswer0 = (List<List>) subDataBean.getTitles().get(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //填充表格
                        tab_layout.setVisibility(View.VISIBLE);
                        // An empty list makes the row loop below run zero times, so the table is
                        // shown with no rows.
                        if(inUserAnswer0==null){
                            inUserAnswer0=new ArrayList<>();
                        }
                        for (int j = 0; j < inUserAnswer0.size(); j++) {
                            List<String> inTemp = inUserAnswer0.get(j);
                            TableRow tableRow = new TableRow(getActivity());
                            tableRow.setBackgroundColor(getActivity().getResources().getColor(R.color.color_ffffff));
                            for (int k = 0; k < inTemp.size(); k++) {
                                TextView textView = new TextView(getActivity());
                                textView.setBackgroundResource(R.drawable.shapee);
                                textView.setText(inTemp.get(k) + "");
                                textView.setGravity(Gravity.CENTER);
                                textView.setTextSize(16);
                                textView.setTextColor(getResources().getColor(R.color.color_333333));
                                tableRow.addView(textView);
                            }
                            tab_layout.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                        }
                    }else {
                        //无表格
                        if(i==0){
                            //拼接
                            String titleText = subDataBean.getTitles().get(i).toString().replace("&gt;", ">").replace("&lt;", "<").replace("\\","");
                            // The badge span covers [0, questionTypeStr.length()). For a
                            // three-character label, characters 0 to 2 are replaced by the
                            // drawable, then two spaces separate it from the title. Backslashes
                            // are removed from the title and HTML angle-bracket entities are
                            // decoded.
                            SpannableStringBuilder ss = new SpannableStringBuilder(questionTypeStr + "  " + titleText);
                            // The override draws the covered label text first, in green at 11sp,
                            // moved 5dp right and 3dp above the baseline. It then lets ImageSpan
                            // draw text_background with its bottom raised by 1dp, so the
                            // background is painted after the text.
                            ss.setSpan(new ImageSpan(getActivity(), R.drawable.text_background) {
                                @Override
                                public void draw(Canvas canvas, CharSequence text, int start, int end,
                                                 float x, int top, int y, int bottom, Paint paint) {

                                    paint.setColor(Color.parseColor("#50cc94"));
                                    paint.setTextSize(DensityUtils.sp2px(getContext(),11));
                                    canvas.drawText(text.subSequence(start, end).toString(),
                                            x + DensityUtils.dp2px(getContext(),5),
                                            y -DensityUtils.dp2px(getContext(),3),
                                            paint);
                                    super.draw(canvas, text, start, end, x, top, y, bottom - DensityUtils.dp2px(getContext(),1), paint);
                                }
                            }, 0, questionTypeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            TextView tvText = new TextView(getActivity());
                            tvText.setTextColor(getActivity().getResources().getColor(R.color.black));
                            tvText.setText(ss);
                            tvText.setTextSize(18);
                            tvText.setGravity(Gravity.LEFT);
                            tab_layout.addView(tvText, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                        }else {
                            // Stem text after the first entry gets no badge, no number and no
                            // entity decoding.
                            TextView tvText = new TextView(getActivity());
                            tvText.setTextColor(getActivity().getResources().getColor(R.color.black));
                            tvText.setText(subDataBean.getTitles().get(i).toString());
                            tvText.setGravity(Gravity.LEFT);
                            tvText.setTextSize(18);
                            tab_layout.addView(tvText, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                        }
                    }
                }else {
                    if(i==0){
                        //拼接题号
                        String titleText = subDataBean.getTitles().get(i).toString().replace("&gt;", ">").replace("&lt;", "<").replace("\\","");
                        // Adds the number after the badge. With position 0 the text reads label,
                        // two spaces, "1. ", then the title.
                        SpannableStringBuilder ss = new SpannableStringBuilder(questionTypeStr + "  " + (position + 1) + ". " + titleText);
                        ss.setSpan(new ImageSpan(getActivity(), R.drawable.text_background) {
                            @Override
                            public void draw(Canvas canvas, CharSequence text, int start, int end,
                                             float x, int top, int y, int bottom, Paint paint) {

                                paint.setColor(Color.parseColor("#50cc94"));
                                paint.setTextSize(DensityUtils.sp2px(getContext(),11));
                                canvas.drawText(text.subSequence(start, end).toString(),
                                        x + DensityUtils.dp2px(getContext(),5),
                                        y -DensityUtils.dp2px(getContext(),3),
                                        paint);
                                super.draw(canvas, text, start, end, x, top, y, bottom - DensityUtils.dp2px(getContext(),1), paint);
                            }
                        }, 0, questionTypeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        TextView tvText = new TextView(getActivity());
                        tvText.setTextColor(getActivity().getResources().getColor(R.color.black));
                        tvText.setText(ss);
                        tvText.setTextSize(18);
                        tvText.setGravity(Gravity.LEFT);
                        tab_layout.addView(tvText, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    }else {
                        TextView tvText = new TextView(getActivity());
                        tvText.setTextColor(getActivity().getResources().getColor(R.color.black));
                        tvText.setText(subDataBean.getTitles().get(i).toString());
                        tvText.setGravity(Gravity.LEFT);
                        tvText.setTextSize(18);
                        tab_layout.addView(tvText, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    }

                }
            }else {
                //图片
                if(i==0){
                    //拼接
                    SpannableStringBuilder ss = new SpannableStringBuilder(questionTypeStr + "  " + (position + 1) + ". ");
                    // For an image-first stem, the badge and number go on their own line, followed
                    // by the image sized like the others: screenWidth - 60 wide and screenWidth /
                    // 2 high, with a right margin of 50.
                    ss.setSpan(new ImageSpan(getActivity(), R.drawable.text_background) {
                        @Override
                        public void draw(Canvas canvas, CharSequence text, int start, int end,
                                         float x, int top, int y, int bottom, Paint paint) {

                            paint.setColor(Color.parseColor("#50cc94"));
                            paint.setTextSize(DensityUtils.sp2px(getContext(),11));
                            canvas.drawText(text.subSequence(start, end).toString(),
                                    x + DensityUtils.dp2px(getContext(),5),
                                    y -DensityUtils.dp2px(getContext(),3),
                                    paint);
                            super.draw(canvas, text, start, end, x, top, y, bottom - DensityUtils.dp2px(getContext(),1), paint);
                        }
                    }, 0, questionTypeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    TextView tvText = new TextView(getActivity());
                    tvText.setTextColor(getActivity().getResources().getColor(R.color.black));
                    tvText.setText(ss);
                    tvText.setTextSize(18);
                    tvText.setGravity(Gravity.LEFT);
                    tab_layout.addView(tvText, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    ImageView imageView = new ImageView(getActivity());
                    int screenWidth = Utils.getScreenWidth(getActivity());
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,screenWidth));
                    ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(imageView.getLayoutParams());
                    marginLayoutParams.rightMargin=50;
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(marginLayoutParams);
                    layoutParams.width=screenWidth-60;
                    layoutParams.height=screenWidth/2;
                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    FileUtil.displayImageView(getActivity(), imageView,  subDataBean.getTitles().get(i).toString().replace("\\",""), 0);
                    tab_layout.addView(imageView, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                }else {
                    // Image stem entries after the first get no badge line.
                    ImageView imageView = new ImageView(getActivity());
                    int screenWidth = Utils.getScreenWidth(getActivity());
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,screenWidth));
                    ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(imageView.getLayoutParams());
                    marginLayoutParams.rightMargin=50;
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(marginLayoutParams);
                    layoutParams.width=screenWidth-60;
                    layoutParams.height=screenWidth/2;
                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    FileUtil.displayImageView(getActivity(), imageView,  subDataBean.getTitles().get(i).toString().replace("\\",""), 0);
                    tab_layout.addView(imageView, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                }
            }

        }

        // Chooses the builder for the student's answer. Single choice and true/false share the
        // radio builder, and calculation reuses the fill-in builder and its flag. Any other style
        // adds no answer widgets.
        if(subDataBean.getTkstyle()==QuestionInfo.TYPE_Multiple_Choice) {
            //多选
            updateCheckBoxView();
        }else if(subDataBean.getTkstyle()==QuestionInfo.TYPE_Fill_In_Blanks) {
            //填空
            FillInBlanks();
            fillInBlankFlag = 1;
        }else if(subDataBean.getTkstyle()==QuestionInfo.TYPE_Short_Answer){
            ShortAnswer();//简答
        }else if(subDataBean.getTkstyle()==QuestionInfo.TYPE_Single_Choice){
            updateRadioView();//单选
        }else if(subDataBean.getTkstyle()==QuestionInfo.TYPE_True_OR_False){
            updateRadioView();//判断
        }else if(subDataBean.getTkstyle()==QuestionInfo.TYPE_Calculation){
            FillInBlanks();//填空
            fillInBlankFlag = 1;
        }
    }

    /**
     * Adds one disabled row for each reference answer to check_options. The row label comes from
     * QuestionAnswerUtils.getAnswerStr(i), and the text and icon come from rights[i]. rights must
     * have at least as many entries as answers, and each entry must parse as an integer, because
     * Integer.valueOf throws otherwise. The student's text fills the field, and the bean's
     * user-answer list may be padded while this runs.
     */
    private void FillInBlanks() {
        final LinearLayout linear_content = view.findViewById(R.id.check_options);

        for (int i = 0; i < subDataBean.getAnswers().size(); i++) {
            final LinearLayout view_one = (LinearLayout)LayoutInflater.from(getActivity()).inflate(R.layout.edtext_three, null);
            final LinearLayout linear_lian = view_one.findViewById(R.id.lian);
            // The row's index is stored as its tag, so code that gets the row can tell which blank
            // it belongs to.
            linear_lian.setTag(i);
            textView= view_one.findViewById(R.id.text0zi);
            editext_one= view_one.findViewById(R.id.editext_one);
            //设置不可输入
            editext_one.setEnabled(false);
            textView.setText(QuestionAnswerUtils.getAnswerStr(i));
            editext_one.setHint("");
            // A rights entry of "1" gives dark text with the checked icon. Any other number, such
            // as "0", gives orange text with the error icon, placed 20 px to the left of the text.
            if(Integer.valueOf(subDataBean.getRights().get(i).toString())==1){
                //正确
                editext_one.setTextColor(getResources().getColor(R.color.color_333333));
                Drawable upDrawable = getResources().getDrawable(R.drawable.answer_radio_checked);
                // The bounds here use the intrinsic size, while initView uses the minimum size for
                // its icons.
                upDrawable.setBounds(0,0, upDrawable.getIntrinsicWidth(), upDrawable.getIntrinsicHeight());
                editext_one.setCompoundDrawables(upDrawable, null, null, null);
                editext_one.setCompoundDrawablePadding(20);
            }else {
                editext_one.setTextColor(getResources().getColor(R.color.color_ff7f2a));
                Drawable upDrawable = getResources().getDrawable(R.drawable.erray);
                upDrawable.setBounds(0, 0, upDrawable.getIntrinsicWidth(), upDrawable.getIntrinsicHeight());
                editext_one.setCompoundDrawables(upDrawable, null, null, null);
                editext_one.setCompoundDrawablePadding(20);
            }

            // A null or empty user-answer list leaves every field blank. When the list is shorter
            // than answers, one "" is appended per row before reading index i. Example: with 3
            // answers and 1 user answer, row 0 pads the list to 2, row 1 pads it to 3, and row 2
            // finds the sizes equal. Each padding changes the bean's own list.
            if (subDataBean.getUserAnswer() != null && subDataBean.getUserAnswer().size() != 0) {
                if (subDataBean.getUserAnswer().size() == subDataBean.getAnswers().size()) {
                    //对应
                    editext_one.setText(subDataBean.getUserAnswer().get(i).toString().replace("&gt;", ">").replace("&lt;", "<"));
                } else {
                    subDataBean.getUserAnswer().add("");
                    editext_one.setText(subDataBean.getUserAnswer().get(i).toString().replace("&gt;", ">").replace("&lt;", "<"));
                }

            }

            linear_content.addView(view_one);
        }

    }

    /**
     * Runs once and adds a single disabled short-answer block. The user-answer list is read as
     * [text, imageUrl] only when it has exactly 2 entries. In that case the text fills the field
     * and a one-image grid is built, hidden when the URL is empty. For any other size, the field
     * stays empty and the grid is not configured. istype_flag 1 hides the text field.
     */
    private void ShortAnswer() {
        final LinearLayout linear_content = view.findViewById(R.id.check_options);

        for (int i = 0; i < 1; i++) {
            final LinearLayout view_one = (LinearLayout)LayoutInflater.from(getActivity()).inflate(R.layout.fill_blanks_three, null);

            final RecyclerView recyclerView= view_one.findViewById(R.id.recyclerView);
            editext_one= view_one.findViewById(R.id.editext_one);
            if(istype_flag==1){
                editext_one.setVisibility(View.GONE);
            }
            if(subDataBean.getUserAnswer()!=null&&subDataBean.getUserAnswer().size()==2){
                //有数值
                if(!TextUtils.isEmpty(subDataBean.getUserAnswer().get(1).toString())){
                    //照片有值
                    recyclerView.setVisibility(View.VISIBLE);
                }else {
                    recyclerView.setVisibility(View.GONE);
                }
                editext_one.setText(subDataBean.getUserAnswer().get(0).toString());
                selImageList=new ArrayList<>();
                ImageItem imageItem = new ImageItem();
                // The one image item's path has its backslashes removed here, so the viewer opened
                // from this grid uses the path as it is.
                imageItem.setPath(subDataBean.getUserAnswer().get(1).toString().replace("\\",""));
                selImageList.add(imageItem);
                adapter = new ImagePickerAdapter(getActivity(), selImageList, maxImgCount);
                // A span count of 1 makes a single-column grid, built with the application
                // context.
                GridLayoutManager layoutManager = new GridLayoutManager(MainApplication.getInstance(), 1);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(adapter);

                // Tapping the image opens the full-screen viewer on the same one-item list.
                adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        showpauseBetweenDialog(selImageList);
                    }
                });
            }

            //设置不可输入
            editext_one.setEnabled(false);
            linear_content.addView(view_one);
        }
    }

    /**
     * Opens a full-screen CustomDialogFour sized to the current display metrics and loads the
     * first item's path into a zoomable PhotoView. The list must contain at least one item. Only
     * item 0 is ever shown.
     */
    public void showpauseBetweenDialog(final ArrayList<ImageItem> selImageList) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        mRedPacketDialogView_time = View.inflate(getActivity(), R.layout.image_photo_list, null);
        mRedPacketDialog = new CustomDialogFour(getActivity(), screenWidth, screenHeight, mRedPacketDialogView_time, R.style.custom_dialog);
        // Not cancelable, so back and outside touches do not close it; tapping the photo is the
        // only way to dismiss it.
        mRedPacketDialog.setCancelable(false);
        PhotoView iv = mRedPacketDialog.findViewById(R.id.photoview);
        FileUtil.displayImageView(getActivity(), iv,  selImageList.get(0).getPath(), 0);
        iv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                mRedPacketDialog.dismiss();

            }
        });
        mRedPacketDialog.show();
    }
    /**
     * Same viewer as showpauseBetweenDialog, but it takes a raw URL, which must be non-null, and
     * removes its backslashes before loading. initView uses it for the grading image.
     */
    public void showpauseBetweenDialogTwo(String path) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        mRedPacketDialogView_time = View.inflate(getActivity(), R.layout.image_photo_list, null);
        mRedPacketDialog = new CustomDialogFour(getActivity(), screenWidth, screenHeight, mRedPacketDialogView_time, R.style.custom_dialog);
        mRedPacketDialog.setCancelable(false);
        PhotoView iv = mRedPacketDialog.findViewById(R.id.photoview);
        FileUtil.displayImageView(getActivity(), iv,  path.replace("\\",""), 0);
        iv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                mRedPacketDialog.dismiss();

            }
        });

        mRedPacketDialog.show();
    }

    /**
     * Adds one disabled checkbox per option, labelled getAnswerStr(i) followed by the option. A
     * box is checked when it matches a reference answer. Its button icon then shows how the
     * student's answer compares. Example with answers [A, C] and student [A, B]: A is checked and
     * picked, so it gets the right icon. B was picked but not checked, so it gets the error icon.
     * C is checked but not picked, so it gets shape_ffred_yuan. D keeps the default button.
     */
    private void updateCheckBoxView() {
        final LinearLayout linear_content = view.findViewById(R.id.check_options);
        for (int i = 0; i < subDataBean.getOptions().size(); i++) {
            final CheckBox checkBox = (CheckBox) LayoutInflater.from(getActivity()).inflate(R.layout.item_checkbox_three, null);
            checkBox.setText(QuestionAnswerUtils.getAnswerStr(i) + subDataBean.getOptions().get(i));
            checkBox.setTag(i);
            //设置不可用选
            checkBox.setEnabled(false);
            // Emptied for each option, so index j below always refers to the same position in the
            // answers list.
            if (stringss.size() != 0 || stringss != null) {
                stringss.clear();
            }

            // With no reference answers, every box stays unchecked.
            if (subDataBean.getAnswers() != null && subDataBean.getAnswers().size() != 0) {
                for (int j = 0; j < subDataBean.getAnswers().size(); j++) {
                    // A new StringVo is made for each answer. The letter tests exclude each other,
                    // so at most one of A to G adds it.
                    StringVo stringVo = new StringVo();
                    if (subDataBean.getAnswers().get(j).equals("A")) {
                        stringVo.setFlag(0);
                        stringss.add(stringVo);
                    }
                    if (subDataBean.getAnswers().get(j).equals("B")) {
                        stringVo.setFlag(1);
                        stringss.add(stringVo);
                    }
                    if (subDataBean.getAnswers().get(j).equals("C")) {
                        stringVo.setFlag(2);
                        stringss.add(stringVo);
                    }
                    if (subDataBean.getAnswers().get(j).equals("D")) {
                        stringVo.setFlag(3);
                        stringss.add(stringVo);
                    }
                    if (subDataBean.getAnswers().get(j).equals("E")) {
                        stringVo.setFlag(4);
                        stringss.add(stringVo);
                    }
                    if (subDataBean.getAnswers().get(j).equals("F")) {
                        stringVo.setFlag(5);
                        stringss.add(stringVo);
                    }
                    if (subDataBean.getAnswers().get(j).equals("G")) {
                        stringVo.setFlag(6);
                        stringss.add(stringVo);
                    }
                    if (stringss.size() == j) {
                        //A-G 以外的答案也占一位，下面按 j 取才对得上
                        stringVo.setFlag(-1);
                        stringss.add(stringVo);
                    }
                    // After answer j is handled, stringss holds j + 1 entries, so exactly one of
                    // the size blocks below runs for each j. Every block performs the same test:
                    // check the box when answer j's flag equals option i. Example: j = 1 has size
                    // 2, so the block at 711 runs. With more than 7 answers, later answers match
                    // no block.
                    if (stringss.size() == 1) {
                        if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        }
                    }
                    if (stringss.size() == 2) {
                        if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        } else if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        }

                    }
                    if (stringss.size() == 3) {
                        if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        } else if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        } else if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        }

                    }
                    if (stringss.size() == 4) {
                        if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        } else if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        } else if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        } else if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        }
                    }
                    if (stringss.size() == 5) {
                        if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        } else if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        } else if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        } else if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        } else if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        }
                    }
                    if (stringss.size() == 6) {
                        if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        } else if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        } else if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        } else if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        } else if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        } else if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        }
                    }
                    if (stringss.size() == 7) {
                        if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        } else if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        } else if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        } else if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        } else if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        } else if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        } else if (i == stringss.get(j).getFlag()) {
                            checkBox.setChecked(true);
                        }
                    }
                }
            }else {
                checkBox.setChecked(false);
            }

            // The student's answer is tested with indexOf on the list's string form, so picked
            // letters are found anywhere in text such as "[A, B]". Only options 0 to 6 (A to G)
            // are compared. Options beyond them keep the default button.
            if (subDataBean.getUserAnswer() != null && subDataBean.getUserAnswer().size() != 0) {
                //学生跟答案比较，A=0相等，B=1，C=2，D=3，E=4，F=5，G=6
                //A
                if (i == 0) {
                    // Picked and correct gives the right icon. Picked but not correct gives the
                    // error icon. Correct but not picked gives shape_ffred_yuan. Neither leaves
                    // the default button.
                    if (subDataBean.getUserAnswer().toString().indexOf("A") != -1 && checkBox.isChecked()) {
                        checkBox.setButtonDrawable(R.drawable.answer_radio_checked);
                    } else if (subDataBean.getUserAnswer().toString().indexOf("A") != -1 && !checkBox.isChecked()) {
                        checkBox.setButtonDrawable(R.drawable.erray);
                    } else if (subDataBean.getUserAnswer().toString().indexOf("A") == -1 && checkBox.isChecked()) {
                        checkBox.setButtonDrawable(R.drawable.shape_ffred_yuan);
                    }

                }
                //B
                else if (i == 1) {
                    if (subDataBean.getUserAnswer().toString().indexOf("B") != -1 && checkBox.isChecked()) {
                        checkBox.setButtonDrawable(R.drawable.answer_radio_checked);
                    } else if (subDataBean.getUserAnswer().toString().indexOf("B") != -1 && !checkBox.isChecked()) {
                        checkBox.setButtonDrawable(R.drawable.erray);
                    } else if (subDataBean.getUserAnswer().toString().indexOf("B") == -1 && checkBox.isChecked()) {
                        checkBox.setButtonDrawable(R.drawable.shape_ffred_yuan);
                    }

                }
                //C
                else if (i == 2) {
                    if (subDataBean.getUserAnswer().toString().indexOf("C") != -1 && checkBox.isChecked()) {
                        checkBox.setButtonDrawable(R.drawable.answer_radio_checked);
                    } else if (subDataBean.getUserAnswer().toString().indexOf("C") != -1 && !checkBox.isChecked()) {
                        checkBox.setButtonDrawable(R.drawable.erray);
                    } else if (subDataBean.getUserAnswer().toString().indexOf("C") == -1 && checkBox.isChecked()) {
                        checkBox.setButtonDrawable(R.drawable.shape_ffred_yuan);
                    }

                }
                //D
                else if (i == 3) {
                    if (subDataBean.getUserAnswer().toString().indexOf("D") != -1 && checkBox.isChecked()) {
                        checkBox.setButtonDrawable(R.drawable.answer_radio_checked);
                    } else if (subDataBean.getUserAnswer().toString().indexOf("D") != -1 && !checkBox.isChecked()) {
                        checkBox.setButtonDrawable(R.drawable.erray);
                    } else if (subDataBean.getUserAnswer().toString().indexOf("D") == -1 && checkBox.isChecked()) {
                        checkBox.setButtonDrawable(R.drawable.shape_ffred_yuan);
                    }


                }
                //E
                else if (i == 4) {
                    if (subDataBean.getUserAnswer().toString().indexOf("E") != -1 && checkBox.isChecked()) {
                        checkBox.setButtonDrawable(R.drawable.answer_radio_checked);
                    } else if (subDataBean.getUserAnswer().toString().indexOf("E") != -1 && !checkBox.isChecked()) {
                        checkBox.setButtonDrawable(R.drawable.erray);
                    } else if (subDataBean.getUserAnswer().toString().indexOf("E") == -1 && checkBox.isChecked()) {
                        checkBox.setButtonDrawable(R.drawable.shape_ffred_yuan);
                    }

                }
                //F
                else if (i == 5) {
                    if (subDataBean.getUserAnswer().toString().indexOf("F") != -1 && checkBox.isChecked()) {
                        checkBox.setButtonDrawable(R.drawable.answer_radio_checked);
                    } else if (subDataBean.getUserAnswer().toString().indexOf("F") != -1 && !checkBox.isChecked()) {
                        checkBox.setButtonDrawable(R.drawable.erray);
                    } else if (subDataBean.getUserAnswer().toString().indexOf("F") == -1 && checkBox.isChecked()) {
                        checkBox.setButtonDrawable(R.drawable.shape_ffred_yuan);
                    }

                }
                //G
                else if (i == 6) {
                    if (subDataBean.getUserAnswer().toString().indexOf("G") != -1 && checkBox.isChecked()) {
                        checkBox.setButtonDrawable(R.drawable.answer_radio_checked);
                    } else if (subDataBean.getUserAnswer().toString().indexOf("G") != -1 && !checkBox.isChecked()) {
                        checkBox.setButtonDrawable(R.drawable.erray);
                    } else if (subDataBean.getUserAnswer().toString().indexOf("G") == -1 && checkBox.isChecked()) {
                        checkBox.setButtonDrawable(R.drawable.shape_ffred_yuan);
                    }
                }

            }
            linear_content.addView(checkBox);
        }
    }

    /**
     * Rebuilds rg_options with one disabled RadioButton per option. An option whose string has
     * "http" may get an image loaded in the background as its right-hand drawable. The student's
     * letter and the reference answer's letter are mapped to indexes from A = 0 up to Z = 25. The
     * button icon then marks the reference answer, any different choice the student made, and all
     * other options.
     */
    private void updateRadioView() {
        final RadioGroup radioGroup = view.findViewById(R.id.rg_options);
        radioGroup.removeAllViews();
        int select = -1;
        for (int i = 0; i < subDataBean.getOptions().size(); i++) {
            // Reset for each option, so the text and image flags from one option never carry over
            // to the next.
            title1 = "";
            type = 0;
            // The "http" test runs on toString, so it is true both for a plain URL string and for
            // a list that contains a URL.
            if (subDataBean.getOptions().get(i).toString().indexOf("http") != -1) {
                //图文混合时
                if (subDataBean.getOptions().get(i) instanceof List) {
                    strings = (List<String>) subDataBean.getOptions().get(i);
                    for (int j = 0; j < strings.size(); j++) {
                        if (strings.get(j).indexOf("http") == -1) {
                            title1 += strings.get(j);
                        } else {
                            type = 1;
                            type_id=j;
                        }
                    }
                }
            }

            // The root is null, so the inflated RadioButton is returned as it is. Layout params
            // are then set explicitly because the button had no parent to supply them.
            final RadioButton radioButton = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.item_radio_three, null, true);

            radioButton.setLayoutParams(new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT));
            if (subDataBean.getOptions().get(i).toString().indexOf("http") != -1) {
                // For an "http" option the visible text is only the label plus the collected text
                // parts. A plain-string URL option shows just its label.
                radioButton.setText(QuestionAnswerUtils.getAnswerStr(i) + title1);
                ImageView iv_image = new ImageView(getActivity());
                iv_image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                FileUtil.displayImageView(getActivity(), iv_image,  subDataBean.getOptions().get(i).toString(), 0);

                // A final copy of i, so the thread below captures this option's index rather than
                // the loop variable.
                final int currentOptionIndex = i;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The bitmap is fetched on a worker thread, and the view change is posted
                        // through handler. Nothing happens when the fetch returns null.
                        final Bitmap bitmap = FileUtil.returnBitMap(subDataBean.getOptions().get(currentOptionIndex).toString());
                        if (null != bitmap) {
                            Runnable runnableUi = new Runnable() {
                                @Override
                                public void run() {
                                    drawable = new BitmapDrawable(bitmap);
                                    // The drawable is drawn at three times the bitmap size, so a
                                    // 40 x 30 bitmap becomes 120 x 90.
                                    drawable.setBounds(0, 0, bitmap.getWidth() * 3, bitmap.getHeight() * 3);
                                    radioButton.setCompoundDrawables(null, null, drawable, null);
                                }
                            };
                            handler.post(runnableUi);
                        }
                    }
                }).start();
            } else {
                radioButton.setText(QuestionAnswerUtils.getAnswerStr(i) + subDataBean.getOptions().get(i).toString());
            }

            //包含图片，图文混合时
            if (type == 1) {
                ImageView iv_image = new ImageView(getActivity());
                iv_image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                FileUtil.displayImageView(getActivity(), iv_image,  subDataBean.getOptions().get(i).toString(), 0);

                currentOptionIndex = i;
                // Copied into a final local because strings and type_id are fields rewritten by
                // the next option, which could run before this thread starts.
                final String imageUrl = strings.get(type_id);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap bitmap = FileUtil.returnBitMap(imageUrl);
                        if (null != bitmap) {
                            Runnable runnableUi = new Runnable() {
                                @Override
                                public void run() {
                                    Drawable drawable = new BitmapDrawable(bitmap);
                                    drawable.setBounds(0, 0, bitmap.getWidth() * 3, bitmap.getHeight() * 3);
                                    radioButton.setCompoundDrawables(null, null, drawable, null);
                                }
                            };
                            handler.post(runnableUi);
                        }
                    }
                }).start();
            }
            // The id equals the option index, so radioGroup.check(select) at the end finds the
            // button by its index.
            radioButton.setTag(i);
            radioButton.setId(i);
            //设置不可点击
            radioButton.setEnabled(false);

            if (subDataBean.getUserAnswer() != null && subDataBean.getUserAnswer().size() != 0) {
                // The list is joined with ", " before the empty test. [""] joins to "" and gives
                // -1, but ["", ""] joins to ", " and goes on to the letter loop.
                if (TextUtils.isEmpty(TextUtils.join(", ", subDataBean.getUserAnswer()))) {
                    //为空
                    subDataBean.setQuestion_select(-1);
                }else {
                    // The stored selection is the last entry that matches a letter. Example: ["B",
                    // "D"] gives 3. This runs again for every option and gives the same result.
                    // When the list is null or empty, the bean keeps whatever selection it already
                    // had.
                    for (int j=0;j<subDataBean.getUserAnswer().size();j++){
                        if(subDataBean.getUserAnswer().get(j).equals("A")){
                            subDataBean.setQuestion_select(0);
                        }else   if(subDataBean.getUserAnswer().get(j).equals("B")){
                            subDataBean.setQuestion_select(1);
                        }else   if(subDataBean.getUserAnswer().get(j).equals("C")){
                            subDataBean.setQuestion_select(2);
                        }else   if(subDataBean.getUserAnswer().get(j).equals("D")){
                            subDataBean.setQuestion_select(3);
                        }else   if(subDataBean.getUserAnswer().get(j).equals("E")){
                            subDataBean.setQuestion_select(4);
                        }else   if(subDataBean.getUserAnswer().get(j).equals("F")){
                            subDataBean.setQuestion_select(5);
                        }else   if(subDataBean.getUserAnswer().get(j).equals("G")){
                            subDataBean.setQuestion_select(6);
                        }else   if(subDataBean.getUserAnswer().get(j).equals("H")){
                            subDataBean.setQuestion_select(7);
                        }else   if(subDataBean.getUserAnswer().get(j).equals("I")){
                            subDataBean.setQuestion_select(8);
                        }else   if(subDataBean.getUserAnswer().get(j).equals("J")){
                            subDataBean.setQuestion_select(9);
                        }else   if(subDataBean.getUserAnswer().get(j).equals("K")){
                            subDataBean.setQuestion_select(10);
                        }else   if(subDataBean.getUserAnswer().get(j).equals("L")){
                            subDataBean.setQuestion_select(11);
                        }else   if(subDataBean.getUserAnswer().get(j).equals("M")){
                            subDataBean.setQuestion_select(12);
                        }else   if(subDataBean.getUserAnswer().get(j).equals("N")){
                            subDataBean.setQuestion_select(13);
                        }else   if(subDataBean.getUserAnswer().get(j).equals("O")){
                            subDataBean.setQuestion_select(14);
                        }else   if(subDataBean.getUserAnswer().get(j).equals("P")){
                            subDataBean.setQuestion_select(15);
                        }else   if(subDataBean.getUserAnswer().get(j).equals("Q")){
                            subDataBean.setQuestion_select(16);
                        }else   if(subDataBean.getUserAnswer().get(j).equals("R")){
                            subDataBean.setQuestion_select(17);
                        }else   if(subDataBean.getUserAnswer().get(j).equals("S")){
                            subDataBean.setQuestion_select(18);
                        }else   if(subDataBean.getUserAnswer().get(j).equals("T")){
                            subDataBean.setQuestion_select(19);
                        }else   if(subDataBean.getUserAnswer().get(j).equals("U")){
                            subDataBean.setQuestion_select(20);
                        }else   if(subDataBean.getUserAnswer().get(j).equals("V")){
                            subDataBean.setQuestion_select(21);
                        }else   if(subDataBean.getUserAnswer().get(j).equals("W")){
                            subDataBean.setQuestion_select(22);
                        }else   if(subDataBean.getUserAnswer().get(j).equals("X")){
                            subDataBean.setQuestion_select(23);
                        }else   if(subDataBean.getUserAnswer().get(j).equals("Y")){
                            subDataBean.setQuestion_select(24);
                        }else   if(subDataBean.getUserAnswer().get(j).equals("Z")){
                            subDataBean.setQuestion_select(25);
                        }

                    }
                }
            }

            // The selection is remembered only when it equals an existing option index, so an
            // out-of-range value never reaches radioGroup.check.
            if (subDataBean.getQuestion_select() == i) {
                select = i;
            }
            //拿到答案
            if(subDataBean.getAnswers().size()!=0){
                // Only the first reference answer is used. A letter outside A to Z leaves
                // answerIndex as it was, which is -1 on the first call.
                if(subDataBean.getAnswers().get(0).toString().equals("A")){
                    answerIndex=0;
                }else   if(subDataBean.getAnswers().get(0).toString().equals("B")){
                    answerIndex=1;
                }else   if(subDataBean.getAnswers().get(0).toString().equals("C")){
                    answerIndex=2;
                }else   if(subDataBean.getAnswers().get(0).toString().equals("D")){
                    answerIndex=3;
                }else   if(subDataBean.getAnswers().get(0).toString().equals("E")){
                    answerIndex=4;
                }else   if(subDataBean.getAnswers().get(0).toString().equals("F")){
                    answerIndex=5;
                }else   if(subDataBean.getAnswers().get(0).toString().equals("G")){
                    answerIndex=6;
                }else   if(subDataBean.getAnswers().get(0).toString().equals("H")){
                    answerIndex=7;
                }else   if(subDataBean.getAnswers().get(0).toString().equals("I")){
                    answerIndex=8;
                }else   if(subDataBean.getAnswers().get(0).toString().equals("J")){
                    answerIndex=9;
                }else   if(subDataBean.getAnswers().get(0).toString().equals("K")){
                    answerIndex=10;
                }else   if(subDataBean.getAnswers().get(0).toString().equals("L")){
                    answerIndex=11;
                }else   if(subDataBean.getAnswers().get(0).toString().equals("M")){
                    answerIndex=12;
                }else   if(subDataBean.getAnswers().get(0).toString().equals("N")){
                    answerIndex=13;
                }else   if(subDataBean.getAnswers().get(0).toString().equals("O")){
                    answerIndex=14;
                }else   if(subDataBean.getAnswers().get(0).toString().equals("P")){
                    answerIndex=15;
                }else   if(subDataBean.getAnswers().get(0).toString().equals("Q")){
                    answerIndex=16;
                }else   if(subDataBean.getAnswers().get(0).toString().equals("R")){
                    answerIndex=17;
                }else   if(subDataBean.getAnswers().get(0).toString().equals("S")){
                    answerIndex=18;
                }else   if(subDataBean.getAnswers().get(0).toString().equals("T")){
                    answerIndex=19;
                }else   if(subDataBean.getAnswers().get(0).toString().equals("U")){
                    answerIndex=20;
                }else   if(subDataBean.getAnswers().get(0).toString().equals("V")){
                    answerIndex=21;
                }else   if(subDataBean.getAnswers().get(0).toString().equals("W")){
                    answerIndex=22;
                }else   if(subDataBean.getAnswers().get(0).toString().equals("X")){
                    answerIndex=23;
                }else   if(subDataBean.getAnswers().get(0).toString().equals("Y")){
                    answerIndex=24;
                }else   if(subDataBean.getAnswers().get(0).toString().equals("Z")){
                    answerIndex=25;
                }
            }
            // The reference answer takes priority. A student who chose it sees only the right
            // icon, and a different student choice gets the error icon.
            if(answerIndex==i){
                radioButton.setButtonDrawable(R.drawable.answer_radio_checked);
            } else if (select == i) {
                radioButton.setButtonDrawable(R.drawable.erray);
            } else {
                radioButton.setButtonDrawable(R.drawable.answer_radio_normal);
            }

            radioGroup.addView(radioButton);
        }

        // Marks the student's choice as checked in the group, using the index-based ids set above.
        if (select != -1) {
            radioGroup.check(select);
        }
    }
    /**
     * Reference-answer index for the radio builder. It starts at -1 and is not reset inside
     * updateRadioView.
     */
    int answerIndex = -1;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Records that the fragment has been stopped at least once.
        stopped = 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Callback set through setModifyQuestionListener. It carries op and modifyTypeValue to whoever
     * registered it.
     */
    public interface OnModifyQuestionListener {
        void modifyQuestion(int op, int modifyTypeValue);
    }
}
