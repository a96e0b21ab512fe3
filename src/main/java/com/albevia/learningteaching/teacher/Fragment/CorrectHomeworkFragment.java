/*
 * Hosts one page of the homework-correction screen and picks its layout from the gc_id argument.
 * When gc_id is "0" the page is a toolbar that drives a TEduBoardController whiteboard; otherwise
 * it is a form for a comment, a score, integral points and a correct/wrong choice. Toolbar clicks
 * go through MySettingCallback, which forwards each request to the board, and the pen and text
 * buttons first open bottom dialogs whose chosen color, width and size are kept in fields between
 * openings. Only the form page wires the host's title bar, and its save and exit dialogs snapshot
 * the board to a timestamped PNG and pass the form values and that path to the host through
 * onTestListener. The host must implement onTestListener and be a CorrectHomeworkActivity.
 */
package com.albevia.learningteaching.teacher.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.kongzue.dialog.v2.WaitDialog;
import com.tencent.teduboard.TEduBoardController;
import com.albevia.learningteaching.teacher.Activity.CorrectHomeworkActivity;
import com.albevia.learningteaching.teacher.Adapter.RecycleColorAdapter;
import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.View.CustomGifHeadRefre.GifView;
import com.albevia.learningteaching.teacher.Vo.ColorVo;
import com.albevia.learningteaching.teacher.tic.IMoreListener;
import com.albevia.learningteaching.teacher.util.BaseTitle;
import com.albevia.learningteaching.teacher.util.CustomDialog;
import com.albevia.learningteaching.teacher.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 批作业
 */
public class CorrectHomeworkFragment extends BaseFragment implements CustomAdapt {

    /**
     * Copied from the "flag" argument; it selects which integral hint and range check apply, and
     * both branches use the same 0 to 25 limit.
     */
    private int flag;
    private BaseTitle baseTitle;
    /**
     * Eight toolbar buttons of the board page. Each click handler repaints the top drawable of all
     * eight so that only the clicked one shows its highlighted icon. They stay null on the form
     * page.
     */
    private TextView page_left,text_one, text_five, text_two, text_eraser, text_six, text_server, text_eight;
    /**
     * Width seek bars of the pen dialog and the text dialog, bound again each time their dialog is
     * built.
     */
    private SeekBar sk_BrushThin, sk_BrushThin_hui;
    private TextView tv_BrushThin, tv_BrushThin_hui;
    private RecyclerView recycle_view_color, recycle_view_color_brush;
    /**
     * Most recently built pen or text dialog. Both builders overwrite it, and each dialog's cancel
     * and OK handlers dismiss whatever this field holds at click time.
     */
    private Dialog dialog;
    /**
     * Shared by both dialogs; each builder creates a new adapter over its own color list.
     */
    private RecycleColorAdapter colorAdapter;
    /**
     * Screen size read from the default display each time a dialog is built, used to size that
     * dialog's window.
     */
    private int width;
    private int height;
    /**
     * Palettes for the pen dialog and the text dialog. onCreateView refills each with seven
     * colors, and only the first entry starts with check value 1.
     */
    private List<ColorVo> color_list_brush = new ArrayList<>();
    private List<ColorVo> color_list = new ArrayList<>();
    /**
     * Last color picked in the text dialog and in the pen dialog. 0 means nothing was picked, and
     * OK then falls back to opaque red 0xffFF0000.
     */
    private int color_secect, color_secect_brush;
    /**
     * Last confirmed text-size progress and pen-width progress. 0 means nothing is stored, so the
     * dialog keeps the layout's default progress.
     */
    private int text_pross,text_pross_brush;
    /**
     * Board controller taken from mTicManager in onCreateView. Every MySettingCallback method, the
     * zoom buttons and the snapshot code use it, so it must be set before any click.
     */
    TEduBoardController mBoard;
    /**
     * Weak reference to the same callback that listener holds; listener keeps that object strongly
     * reachable.
     */
    private WeakReference<IMoreListener> mMoreListener;
    /**
     * Toolbar and dialog actions reach the board through this callback, except the zoom buttons,
     * which also read the current scale from mBoard directly.
     */
    private IMoreListener listener;
    MySettingCallback mySettingCallback;
    private View view;
    private CustomDialog mRedPacketDialog,mRedPacketDialog_image;
    private View mRedPacketDialogView_time,mRedPacketDialogView_image;
    /**
     * Snapshot request of the last save. Its path is both handed to the board and sent to the
     * host.
     */
    private TEduBoardController.TEduBoardSnapshotInfo info;
    /**
     * Working copy of the board scale, read fresh from the board before each zoom step.
     */
    private int onScale = 0;
    /**
     * Host activity, cast to onTestListener in onAttach; it receives the form values and the
     * snapshot path on save.
     */
    private onTestListener mCallback;
    /**
     * Comment, score and integral fields of the form page; null on the board page.
     */
    private EditText editext_one, editext_score, editext_score_info;
    private CorrectHomeworkActivity activity;
    /**
     * Copied from the arguments in onCreateView. gc_id selects the layout, and score, comment and
     * scorenum prefill the form.
     */
    private String gc_id, id, score, scorenum, comment;
    /**
     * isrighr seeds iscorrect. An istype_flag of 1 or 2 hides the correct/wrong choice, and 3
     * makes that choice required on save.
     */
    private int isrighr,istype_flag;
    /**
     * Correct/wrong state sent on save: 1 and 2 follow the two radio buttons, and 0 counts as not
     * chosen when istype_flag is 3. onCreateView overwrites this default with isrighr.
     */
    private int iscorrect = 1;

    /**
     * Factory that packs all eight values into the fragment's arguments Bundle so they survive
     * recreation. onCreateView reads them back under the same keys, so renaming a key here needs
     * the matching change there.
     */
    public static CorrectHomeworkFragment getiniturl(String gc_id, String id, int IsRighr, String score, String comment, String scorenum, int flag,int istype_flag) {
        CorrectHomeworkFragment correctHomeworkFragment = new CorrectHomeworkFragment();
        Bundle bun = new Bundle();
        bun.putString("gc_id", gc_id);
        bun.putString("id", id);
        bun.putInt("isrighr", IsRighr);
        bun.putInt("flag", flag);
        bun.putString("score", score);
        bun.putString("comment", comment);
        bun.putString("scorenum", scorenum);
        bun.putInt("istype_flag", istype_flag);
        correctHomeworkFragment.setArguments(bun);
        return correctHomeworkFragment;
    }

    /**
     * Binds the host as the save callback as soon as the fragment attaches. A host that does not
     * implement onTestListener therefore fails here rather than at save time.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The ClassCastException is caught only to rethrow it with the activity's description in
        // the message.
        try {
            //强制Activity实现了onTestListener接口
            mCallback = (onTestListener) activity;
        } catch (ClassCastException e) {
            //如果Activity不在实现接口，则出跑出异常
            throw new ClassCastException(activity.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    /**
     * Contract the host implements to receive a finished correction: comment text, score text,
     * integral text, the correct/wrong state and the path of the board snapshot.
     */
    public interface onTestListener {
        void onTest(String comment, String score, String scorenum, int iscorrect, String fileurl);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Reads the arguments, takes the board and title bar from the host, then builds either the
     * whiteboard toolbar page (gc_id "0") or the comment form page. The board branch returns
     * early, so the title bar's left and right handlers are set only on the form page. Arguments
     * must be present, because getArguments() is dereferenced directly.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keys must match getiniturl; a missing string argument comes back as null.
        gc_id = getArguments().getString("gc_id");
        id = getArguments().getString("id");
        isrighr = getArguments().getInt("isrighr");
        score = getArguments().getString("score");
        comment = getArguments().getString("comment");
        scorenum = getArguments().getString("scorenum");
        flag = getArguments().getInt("flag");
        istype_flag = getArguments().getInt("istype_flag");
        // The saved correct/wrong state seeds the working value, so reopening a corrected item
        // keeps its choice unless the user changes it.
        iscorrect = isrighr;

        //找上面的头部
        baseTitle = getActivity().findViewById(R.id.base_title);
        // The host must be a CorrectHomeworkActivity, or this cast throws.
        activity = (CorrectHomeworkActivity) getActivity();
        // mTicManager comes from BaseFragment; the controller it returns backs every board call in
        // this fragment.
        mBoard = mTicManager.getBoardController();
        // One MySettingCallback instance serves every toolbar action; listener and the weak
        // reference both point at it.
        mySettingCallback = new MySettingCallback();
        listener = mySettingCallback;
        mMoreListener = new WeakReference<IMoreListener>(listener);
        // Only the literal "0" selects the board page; any other gc_id shows the form.
        if(gc_id.equals("0")){
            view = inflater.inflate(R.layout.correcthomework_fragment, container, false);
            // Clearing before refilling keeps each palette at seven entries when the view is
            // recreated on the same instance.
            if(color_list != null || color_list.size() != 0){
                color_list.clear();
            }
            // The first entry starts with check value 1 and the rest with 0. The pen and text OK
            // handlers fall back to this same red when nothing was picked.
            color_list.add(new ColorVo(0xffFF0000, 1));
            color_list.add(new ColorVo(0xffFFA500, 0));
            color_list.add(new ColorVo(0xffFFFF00, 0));
            color_list.add(new ColorVo(0xff00FF00, 0));
            color_list.add(new ColorVo(0xff00FFFF, 0));
            color_list.add(new ColorVo(0xff0000FF, 0));
            color_list.add(new ColorVo(0xff800080, 0));
            if(color_list_brush != null || color_list_brush.size() != 0){
                color_list_brush.clear();
            }
            // The pen palette holds the same colors as the text palette but is a separate list, so
            // the two dialogs keep their own check values.
            color_list_brush.add(new ColorVo(0xffFF0000, 1));
            color_list_brush.add(new ColorVo(0xffFFA500, 0));
            color_list_brush.add(new ColorVo(0xffFFFF00, 0));
            color_list_brush.add(new ColorVo(0xff00FF00, 0));
            color_list_brush.add(new ColorVo(0xff00FFFF, 0));
            color_list_brush.add(new ColorVo(0xff0000FF, 0));
            color_list_brush.add(new ColorVo(0xff800080, 0));
            //撤销
            text_one = view.findViewById(R.id.text_one);
            // Undo: repaints the eight toolbar icons with this button highlighted, then asks the
            // board to undo. The current tool type is left as it was.
            text_one.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setCompoundDrawables needs bounds already set, so each drawable gets bounds
                    // equal to its minimum size before it becomes the top icon. Every toolbar
                    // handler repeats this for all eight buttons.
                    Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.chexiaolan);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    text_one.setCompoundDrawables(null, drawable, null, null);


                    Drawable drawable_five = getActivity().getResources().getDrawable(R.mipmap.huabibai);
                    drawable_five.setBounds(0, 0, drawable_five.getMinimumWidth(), drawable_five.getMinimumHeight());
                    text_five.setCompoundDrawables(null, drawable_five, null, null);

                    Drawable drawable_six = getActivity().getResources().getDrawable(R.mipmap.wenbenbai);
                    drawable_six.setBounds(0, 0, drawable_six.getMinimumWidth(), drawable_six.getMinimumHeight());
                    text_two.setCompoundDrawables(null, drawable_six, null, null);

                    Drawable drawable_seven = getActivity().getResources().getDrawable(R.mipmap.xiangpicabai);
                    drawable_seven.setBounds(0, 0, drawable_seven.getMinimumWidth(), drawable_seven.getMinimumHeight());
                    text_eraser.setCompoundDrawables(null, drawable_seven, null, null);

                    Drawable drawable_eight = getActivity().getResources().getDrawable(R.mipmap.tuoyuan);
                    drawable_eight.setBounds(0, 0, drawable_eight.getMinimumWidth(), drawable_eight.getMinimumHeight());
                    text_six.setCompoundDrawables(null, drawable_eight, null, null);

                    Drawable drawable_nine = getActivity().getResources().getDrawable(R.mipmap.zhixianbai);
                    drawable_nine.setBounds(0, 0, drawable_nine.getMinimumWidth(), drawable_nine.getMinimumHeight());
                    text_server.setCompoundDrawables(null, drawable_nine, null, null);
                    Drawable drawable_ten = getActivity().getResources().getDrawable(R.mipmap.fangda);
                    drawable_ten.setBounds(0, 0, drawable_ten.getMinimumWidth(), drawable_ten.getMinimumHeight());
                    text_eight.setCompoundDrawables(null, drawable_ten, null, null);
                    Drawable drawable_left = getActivity().getResources().getDrawable(R.mipmap.suoxiao);
                    drawable_left.setBounds(0, 0, drawable_left.getMinimumWidth(), drawable_left.getMinimumHeight());
                    page_left.setCompoundDrawables(null, drawable_left, null, null);
                    listener.onUndo();
                }
            });

            //画笔
            text_five = view.findViewById(R.id.text_five);
            // Pen: highlights its own icon, then opens the pen dialog. The board tool changes only
            // when that dialog's OK is pressed.
            text_five.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.chexiaobai);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    text_one.setCompoundDrawables(null, drawable, null, null);


                    Drawable drawable_five = getActivity().getResources().getDrawable(R.mipmap.huabilan);
                    drawable_five.setBounds(0, 0, drawable_five.getMinimumWidth(), drawable_five.getMinimumHeight());
                    text_five.setCompoundDrawables(null, drawable_five, null, null);

                    Drawable drawable_six = getActivity().getResources().getDrawable(R.mipmap.wenbenbai);
                    drawable_six.setBounds(0, 0, drawable_six.getMinimumWidth(), drawable_six.getMinimumHeight());
                    text_two.setCompoundDrawables(null, drawable_six, null, null);

                    Drawable drawable_seven = getActivity().getResources().getDrawable(R.mipmap.xiangpicabai);
                    drawable_seven.setBounds(0, 0, drawable_seven.getMinimumWidth(), drawable_seven.getMinimumHeight());
                    text_eraser.setCompoundDrawables(null, drawable_seven, null, null);

                    Drawable drawable_eight = getActivity().getResources().getDrawable(R.mipmap.tuoyuan);
                    drawable_eight.setBounds(0, 0, drawable_eight.getMinimumWidth(), drawable_eight.getMinimumHeight());
                    text_six.setCompoundDrawables(null, drawable_eight, null, null);

                    Drawable drawable_nine = getActivity().getResources().getDrawable(R.mipmap.zhixianbai);
                    drawable_nine.setBounds(0, 0, drawable_nine.getMinimumWidth(), drawable_nine.getMinimumHeight());
                    text_server.setCompoundDrawables(null, drawable_nine, null, null);

                    Drawable drawable_ten = getActivity().getResources().getDrawable(R.mipmap.fangda);
                    drawable_ten.setBounds(0, 0, drawable_ten.getMinimumWidth(), drawable_ten.getMinimumHeight());
                    text_eight.setCompoundDrawables(null, drawable_ten, null, null);

                    Drawable drawable_left = getActivity().getResources().getDrawable(R.mipmap.suoxiao);
                    drawable_left.setBounds(0, 0, drawable_left.getMinimumWidth(), drawable_left.getMinimumHeight());
                    page_left.setCompoundDrawables(null, drawable_left, null, null);

                    initViewDialog();
                }
            });


            //文本
            text_two = view.findViewById(R.id.text_two);
            // Text: highlights its own icon and opens the text dialog. As with the pen, nothing
            // reaches the board until OK.
            text_two.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.chexiaobai);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    text_one.setCompoundDrawables(null, drawable, null, null);


                    Drawable drawable_five = getActivity().getResources().getDrawable(R.mipmap.huabibai);
                    drawable_five.setBounds(0, 0, drawable_five.getMinimumWidth(), drawable_five.getMinimumHeight());
                    text_five.setCompoundDrawables(null, drawable_five, null, null);

                    Drawable drawable_six = getActivity().getResources().getDrawable(R.mipmap.wenbenlan);
                    drawable_six.setBounds(0, 0, drawable_six.getMinimumWidth(), drawable_six.getMinimumHeight());
                    text_two.setCompoundDrawables(null, drawable_six, null, null);

                    Drawable drawable_seven = getActivity().getResources().getDrawable(R.mipmap.xiangpicabai);
                    drawable_seven.setBounds(0, 0, drawable_seven.getMinimumWidth(), drawable_seven.getMinimumHeight());
                    text_eraser.setCompoundDrawables(null, drawable_seven, null, null);

                    Drawable drawable_eight = getActivity().getResources().getDrawable(R.mipmap.tuoyuan);
                    drawable_eight.setBounds(0, 0, drawable_eight.getMinimumWidth(), drawable_eight.getMinimumHeight());
                    text_six.setCompoundDrawables(null, drawable_eight, null, null);

                    Drawable drawable_nine = getActivity().getResources().getDrawable(R.mipmap.zhixianbai);
                    drawable_nine.setBounds(0, 0, drawable_nine.getMinimumWidth(), drawable_nine.getMinimumHeight());
                    text_server.setCompoundDrawables(null, drawable_nine, null, null);

                    Drawable drawable_ten = getActivity().getResources().getDrawable(R.mipmap.fangda);
                    drawable_ten.setBounds(0, 0, drawable_ten.getMinimumWidth(), drawable_ten.getMinimumHeight());
                    text_eight.setCompoundDrawables(null, drawable_ten, null, null);

                    Drawable drawable_left = getActivity().getResources().getDrawable(R.mipmap.suoxiao);
                    drawable_left.setBounds(0, 0, drawable_left.getMinimumWidth(), drawable_left.getMinimumHeight());
                    page_left.setCompoundDrawables(null, drawable_left, null, null);
                    initViewDialogTwo();
                }
            });




            //橡皮
            text_eraser = view.findViewById(R.id.text_eraser);
            // Eraser: highlights its icon and switches the board straight to tool type 2, with no
            // dialog.
            text_eraser.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.chexiaobai);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    text_one.setCompoundDrawables(null, drawable, null, null);


                    Drawable drawable_five = getActivity().getResources().getDrawable(R.mipmap.huabibai);
                    drawable_five.setBounds(0, 0, drawable_five.getMinimumWidth(), drawable_five.getMinimumHeight());
                    text_five.setCompoundDrawables(null, drawable_five, null, null);

                    Drawable drawable_six = getActivity().getResources().getDrawable(R.mipmap.wenbenbai);
                    drawable_six.setBounds(0, 0, drawable_six.getMinimumWidth(), drawable_six.getMinimumHeight());
                    text_two.setCompoundDrawables(null, drawable_six, null, null);

                    Drawable drawable_seven = getActivity().getResources().getDrawable(R.mipmap.xiangpicalan);
                    drawable_seven.setBounds(0, 0, drawable_seven.getMinimumWidth(), drawable_seven.getMinimumHeight());
                    text_eraser.setCompoundDrawables(null, drawable_seven, null, null);

                    Drawable drawable_eight = getActivity().getResources().getDrawable(R.mipmap.tuoyuan);
                    drawable_eight.setBounds(0, 0, drawable_eight.getMinimumWidth(), drawable_eight.getMinimumHeight());
                    text_six.setCompoundDrawables(null, drawable_eight, null, null);

                    Drawable drawable_nine = getActivity().getResources().getDrawable(R.mipmap.zhixianbai);
                    drawable_nine.setBounds(0, 0, drawable_nine.getMinimumWidth(), drawable_nine.getMinimumHeight());
                    text_server.setCompoundDrawables(null, drawable_nine, null, null);

                    Drawable drawable_ten = getActivity().getResources().getDrawable(R.mipmap.fangda);
                    drawable_ten.setBounds(0, 0, drawable_ten.getMinimumWidth(), drawable_ten.getMinimumHeight());
                    text_eight.setCompoundDrawables(null, drawable_ten, null, null);

                    Drawable drawable_left = getActivity().getResources().getDrawable(R.mipmap.suoxiao);
                    drawable_left.setBounds(0, 0, drawable_left.getMinimumWidth(), drawable_left.getMinimumHeight());
                    page_left.setCompoundDrawables(null, drawable_left, null, null);
                    listener.onSetToolType(2);

                }
            });

            //圆


            text_six = view.findViewById(R.id.text_six);
            // Circle button: highlights its icon and sets tool type 5 directly.
            text_six.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.chexiaobai);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    text_one.setCompoundDrawables(null, drawable, null, null);


                    Drawable drawable_five = getActivity().getResources().getDrawable(R.mipmap.huabibai);
                    drawable_five.setBounds(0, 0, drawable_five.getMinimumWidth(), drawable_five.getMinimumHeight());
                    text_five.setCompoundDrawables(null, drawable_five, null, null);

                    Drawable drawable_six = getActivity().getResources().getDrawable(R.mipmap.wenbenbai);
                    drawable_six.setBounds(0, 0, drawable_six.getMinimumWidth(), drawable_six.getMinimumHeight());
                    text_two.setCompoundDrawables(null, drawable_six, null, null);

                    Drawable drawable_seven = getActivity().getResources().getDrawable(R.mipmap.xiangpicabai);
                    drawable_seven.setBounds(0, 0, drawable_seven.getMinimumWidth(), drawable_seven.getMinimumHeight());
                    text_eraser.setCompoundDrawables(null, drawable_seven, null, null);

                    Drawable drawable_eight = getActivity().getResources().getDrawable(R.mipmap.tuoyuanlan);
                    drawable_eight.setBounds(0, 0, drawable_eight.getMinimumWidth(), drawable_eight.getMinimumHeight());
                    text_six.setCompoundDrawables(null, drawable_eight, null, null);

                    Drawable drawable_nine = getActivity().getResources().getDrawable(R.mipmap.zhixianbai);
                    drawable_nine.setBounds(0, 0, drawable_nine.getMinimumWidth(), drawable_nine.getMinimumHeight());
                    text_server.setCompoundDrawables(null, drawable_nine, null, null);

                    Drawable drawable_ten = getActivity().getResources().getDrawable(R.mipmap.fangda);
                    drawable_ten.setBounds(0, 0, drawable_ten.getMinimumWidth(), drawable_ten.getMinimumHeight());
                    text_eight.setCompoundDrawables(null, drawable_ten, null, null);

                    Drawable drawable_left = getActivity().getResources().getDrawable(R.mipmap.suoxiao);
                    drawable_left.setBounds(0, 0, drawable_left.getMinimumWidth(), drawable_left.getMinimumHeight());
                    page_left.setCompoundDrawables(null, drawable_left, null, null);
                    listener.onSetToolType(5);
                }
            });


            //直线
            text_server = view.findViewById(R.id.text_server);
            // Line button: highlights its icon and sets tool type 4 directly.
            text_server.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.chexiaobai);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    text_one.setCompoundDrawables(null, drawable, null, null);


                    Drawable drawable_five = getActivity().getResources().getDrawable(R.mipmap.huabibai);
                    drawable_five.setBounds(0, 0, drawable_five.getMinimumWidth(), drawable_five.getMinimumHeight());
                    text_five.setCompoundDrawables(null, drawable_five, null, null);

                    Drawable drawable_six = getActivity().getResources().getDrawable(R.mipmap.wenbenbai);
                    drawable_six.setBounds(0, 0, drawable_six.getMinimumWidth(), drawable_six.getMinimumHeight());
                    text_two.setCompoundDrawables(null, drawable_six, null, null);

                    Drawable drawable_seven = getActivity().getResources().getDrawable(R.mipmap.xiangpicabai);
                    drawable_seven.setBounds(0, 0, drawable_seven.getMinimumWidth(), drawable_seven.getMinimumHeight());
                    text_eraser.setCompoundDrawables(null, drawable_seven, null, null);

                    Drawable drawable_eight = getActivity().getResources().getDrawable(R.mipmap.tuoyuan);
                    drawable_eight.setBounds(0, 0, drawable_eight.getMinimumWidth(), drawable_eight.getMinimumHeight());
                    text_six.setCompoundDrawables(null, drawable_eight, null, null);

                    Drawable drawable_nine = getActivity().getResources().getDrawable(R.mipmap.zhixianlan);
                    drawable_nine.setBounds(0, 0, drawable_nine.getMinimumWidth(), drawable_nine.getMinimumHeight());
                    text_server.setCompoundDrawables(null, drawable_nine, null, null);

                    Drawable drawable_ten = getActivity().getResources().getDrawable(R.mipmap.fangda);
                    drawable_ten.setBounds(0, 0, drawable_ten.getMinimumWidth(), drawable_ten.getMinimumHeight());
                    text_eight.setCompoundDrawables(null, drawable_ten, null, null);

                    Drawable drawable_left = getActivity().getResources().getDrawable(R.mipmap.suoxiao);
                    drawable_left.setBounds(0, 0, drawable_left.getMinimumWidth(), drawable_left.getMinimumHeight());
                    page_left.setCompoundDrawables(null, drawable_left, null, null);
                    listener.onSetToolType(4);
                }
            });


            //放大
            text_eight = view.findViewById(R.id.text_eight);
            // Zoom in: sets tool type 12, then raises the board's current scale by 10. For
            // example, a scale of 100 becomes 110. No upper limit is applied here.
            text_eight.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.chexiaobai);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    text_one.setCompoundDrawables(null, drawable, null, null);


                    Drawable drawable_five = getActivity().getResources().getDrawable(R.mipmap.huabibai);
                    drawable_five.setBounds(0, 0, drawable_five.getMinimumWidth(), drawable_five.getMinimumHeight());
                    text_five.setCompoundDrawables(null, drawable_five, null, null);

                    Drawable drawable_six = getActivity().getResources().getDrawable(R.mipmap.wenbenbai);
                    drawable_six.setBounds(0, 0, drawable_six.getMinimumWidth(), drawable_six.getMinimumHeight());
                    text_two.setCompoundDrawables(null, drawable_six, null, null);

                    Drawable drawable_seven = getActivity().getResources().getDrawable(R.mipmap.xiangpicabai);
                    drawable_seven.setBounds(0, 0, drawable_seven.getMinimumWidth(), drawable_seven.getMinimumHeight());
                    text_eraser.setCompoundDrawables(null, drawable_seven, null, null);

                    Drawable drawable_eight = getActivity().getResources().getDrawable(R.mipmap.tuoyuan);
                    drawable_eight.setBounds(0, 0, drawable_eight.getMinimumWidth(), drawable_eight.getMinimumHeight());
                    text_six.setCompoundDrawables(null, drawable_eight, null, null);

                    Drawable drawable_nine = getActivity().getResources().getDrawable(R.mipmap.zhixianbai);
                    drawable_nine.setBounds(0, 0, drawable_nine.getMinimumWidth(), drawable_nine.getMinimumHeight());
                    text_server.setCompoundDrawables(null, drawable_nine, null, null);

                    Drawable drawable_ten = getActivity().getResources().getDrawable(R.mipmap.fangdalan);
                    drawable_ten.setBounds(0, 0, drawable_ten.getMinimumWidth(), drawable_ten.getMinimumHeight());
                    text_eight.setCompoundDrawables(null, drawable_ten, null, null);

                    Drawable drawable_left = getActivity().getResources().getDrawable(R.mipmap.suoxiao);
                    drawable_left.setBounds(0, 0, drawable_left.getMinimumWidth(), drawable_left.getMinimumHeight());
                    page_left.setCompoundDrawables(null, drawable_left, null, null);

                    listener.onSetToolType(12);
                    // The scale is read again from the board on each click, so a change made
                    // elsewhere is not overwritten by a stale onScale.
                    onScale = mBoard.getBoardScale();
                    onScale = onScale + 10;
                    // The new scale goes through the listener, which calls setBoardScale.
                    listener.onScale(onScale);
                }
            });


            //缩小
            page_left = view.findViewById(R.id.page_left);
            // Zoom out: sets tool type 12, as zoom in does, and lowers the scale by 10 when that
            // keeps it non-negative.
            page_left.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.chexiaobai);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    text_one.setCompoundDrawables(null, drawable, null, null);


                    Drawable drawable_five = getActivity().getResources().getDrawable(R.mipmap.huabibai);
                    drawable_five.setBounds(0, 0, drawable_five.getMinimumWidth(), drawable_five.getMinimumHeight());
                    text_five.setCompoundDrawables(null, drawable_five, null, null);

                    Drawable drawable_six = getActivity().getResources().getDrawable(R.mipmap.wenbenbai);
                    drawable_six.setBounds(0, 0, drawable_six.getMinimumWidth(), drawable_six.getMinimumHeight());
                    text_two.setCompoundDrawables(null, drawable_six, null, null);

                    Drawable drawable_seven = getActivity().getResources().getDrawable(R.mipmap.xiangpicabai);
                    drawable_seven.setBounds(0, 0, drawable_seven.getMinimumWidth(), drawable_seven.getMinimumHeight());
                    text_eraser.setCompoundDrawables(null, drawable_seven, null, null);

                    Drawable drawable_eight = getActivity().getResources().getDrawable(R.mipmap.tuoyuan);
                    drawable_eight.setBounds(0, 0, drawable_eight.getMinimumWidth(), drawable_eight.getMinimumHeight());
                    text_six.setCompoundDrawables(null, drawable_eight, null, null);

                    Drawable drawable_nine = getActivity().getResources().getDrawable(R.mipmap.zhixianbai);
                    drawable_nine.setBounds(0, 0, drawable_nine.getMinimumWidth(), drawable_nine.getMinimumHeight());
                    text_server.setCompoundDrawables(null, drawable_nine, null, null);

                    Drawable drawable_ten = getActivity().getResources().getDrawable(R.mipmap.fangda);
                    drawable_ten.setBounds(0, 0, drawable_ten.getMinimumWidth(), drawable_ten.getMinimumHeight());
                    text_eight.setCompoundDrawables(null, drawable_ten, null, null);

                    Drawable drawable_left = getActivity().getResources().getDrawable(R.mipmap.suoxiaolan);
                    drawable_left.setBounds(0, 0, drawable_left.getMinimumWidth(), drawable_left.getMinimumHeight());
                    page_left.setCompoundDrawables(null, drawable_left, null, null);
                    listener.onSetToolType(12);
                    onScale = mBoard.getBoardScale();
                    // This guard keeps the result at or above 0: a scale of 15 becomes 5, while 5
                    // stays 5 and is sent unchanged.
                    if (onScale >= 10) {
                        onScale = onScale - 10;
                    }
                    listener.onScale(onScale);
                }
            });

            //画板页没有评语、得分、积分：标题栏的保存/退出由评语页设置
            return view;
        }else{
            // Form page: prefills the comment and score from the arguments and wires the
            // correct/wrong radio group.
            view = inflater.inflate(R.layout.correcthomework_py, container, false);
            editext_one = view.findViewById(R.id.editext_one);
            editext_one.setText(comment);
            editext_score = view.findViewById(R.id.editext_score);
            editext_score.setText(score);
            editext_score_info = view.findViewById(R.id.editext_score_info);
            RadioGroup radiogroup = view.findViewById(R.id.radiogroup);
            RadioButton group = view.findViewById(R.id.group);
            RadioButton group2 = view.findViewById(R.id.group2);
            // The correct/wrong choice shows only when istype_flag is neither 1 nor 2. A value of
            // 3 then makes a choice required on save.
            if (istype_flag == 1 || istype_flag == 2) {
                radiogroup.setVisibility(View.GONE);
            } else {
                radiogroup.setVisibility(View.VISIBLE);
            }
            // Restores the saved choice. Any value other than 1 or 2, such as 0, leaves both
            // buttons unchecked.
            if (iscorrect == 1) {
                group.setChecked(true);
            } else if (iscorrect == 2) {
                group2.setChecked(true);
            }
            // Both branches set the same 0 to 25 hint, which matches the range the save handler
            // checks.
            if (flag == 2) {
                editext_score_info.setHint("给积分   0-25分");
            } else {
                editext_score_info.setHint("给积分   0-25分");
            }
            // The integral field is prefilled from scorenum only when a score argument is present.
            // An item without a score therefore starts with an empty integral.
            if (!TextUtils.isEmpty(score)) {
                editext_score_info.setText(scorenum);
            }
            // Maps the checked button to iscorrect by its label: text equal to "正确" gives 1, and
            // any other text gives 2.
            radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Looked up in the fragment view, so checkedId must belong to one of the two
                    // radio buttons inflated above.
                    RadioButton rb = view.findViewById(checkedId);
                    String str = rb.getText().toString();
                    if (str.equals("正确")){
                        iscorrect = 1;
                    }else{
                        iscorrect = 2;
                    }
                }
            });
        }


        // The back arrow opens the exit dialog, which offers leaving without saving or saving
        // first.
        baseTitle.setLeftOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showpauseBetweenDialogImgae();
            }
        });

        // Save: checks the form in a fixed order (comment, score, integral present, integral from
        // 0 to 25, and a choice when istype_flag is 3). It stops at the first failure with a toast
        // and asks for confirmation only when every check passes.
        baseTitle.setRightOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty tests only for zero length, so a comment made of spaces
                // passes.
                if (TextUtils.isEmpty(editext_one.getText().toString())) {
                    ToastUtil.showToast("作业评语不能为空");
                    return;
                }
                if (TextUtils.isEmpty(editext_score.getText().toString())) {
                    ToastUtil.showToast("作业得分不能为空");
                    return;
                }
                if (TextUtils.isEmpty(editext_score_info.getText().toString())) {
                    ToastUtil.showToast("积分不能为空");
                    return;
                } else {
                    if (flag == 2) {
                        // The integral is parsed as an integer and accepted only from 0 to 25
                        // inclusive; for example, 25 passes and 26 is rejected.
                        if ((Integer.valueOf(editext_score_info.getText().toString()) < 0) || (Integer.valueOf(editext_score_info.getText().toString()) > 25)) {
                            ToastUtil.showToast("积分格式不正确");
                            return;
                        }
                    } else {
                        if ((Integer.valueOf(editext_score_info.getText().toString()) < 0) || (Integer.valueOf(editext_score_info.getText().toString()) > 25)) {
                            ToastUtil.showToast("积分格式不正确");
                            return;
                        }
                    }
                }
                // Only question type 3 requires a choice; an iscorrect of 0 there means neither
                // radio button was ever checked.
                if(istype_flag==3){
                    if(iscorrect == 0){
                        ToastUtil.showToast("请选择是否正确");
                        return;
                    }
                }
                // With all checks passed, the confirmation dialog carries out the actual save.
                showpauseBetweenDialog();
            }
        });
        return view;
    }


    /**
     * Adapter from the IMoreListener toolbar interface onto the board. Each method forwards to one
     * or two TEduBoardController calls, and the camera and audio methods do nothing.
     */
    class MySettingCallback implements IMoreListener {


        @Override
        public void onSetDrawEnable(boolean enable) {
            mBoard.setDrawEnable(enable);
        }

        @Override
        public void onSyncDrawEnable(boolean enable) {
            mBoard.setDataSyncEnable(enable);
        }

        @Override
        public void onSetToolType(int type) {
            mBoard.setToolType(type);
        }

        @Override
        public void onBrushThin(int thin) {
            mBoard.setBrushThin(thin);
        }

        @Override
        public void onSetTextSize(int textSize) {
            mBoard.setTextSize(textSize);
        }

        /**
         * Wraps the packed ARGB int in a TEduBoardColor, because the board's color setters take
         * that type rather than an int.
         */
        @Override
        public void onSetBrushColor(int colorValue) {
            TEduBoardController.TEduBoardColor boardColor = new TEduBoardController.TEduBoardColor(colorValue);
            mBoard.setBrushColor(boardColor);
        }

        @Override
        public void onSetTextColor(int colorValue) {
            TEduBoardController.TEduBoardColor boardColor = new TEduBoardController.TEduBoardColor(colorValue);
            mBoard.setTextColor(boardColor);
        }

        @Override
        public void onSetTextStyle(int textStyle) {
            mBoard.setTextStyle(textStyle);
        }

        @Override
        public void onSetBackgroundColore(int colorValue) {
            TEduBoardController.TEduBoardColor boardColor = new TEduBoardController.TEduBoardColor(colorValue);
            mBoard.setBackgroundColor(boardColor);
        }

        /**
         * An empty or null path is ignored, so the board keeps its current background.
         */
        @Override
        public void onSetBackgroundImage(String path) {
            if (!TextUtils.isEmpty(path)) {
                mBoard.setBackgroundImage(path, 0);
            }
        }

        /**
         * Same guard as for the background image: an empty URL changes nothing.
         */
        @Override
        public void onSetBackgroundH5(String url) {
            if (!TextUtils.isEmpty(url)) {
                mBoard.setBackgroundH5(url);
            }
        }

        /**
         * Camera and audio requests have no effect from this page.
         */
        @Override
        public void onEnableCamera(boolean enable) {

        }

        @Override
        public void onEnableAudio(boolean enable) {

        }

        @Override
        public void onSwitchCamera(boolean enable) {

        }

        @Override
        public void onSwitchAudioRoute(boolean enable) {

        }

        @Override
        public void onUndo() {
            mBoard.undo();
        }

        @Override
        public void onRedo() {
            mBoard.redo();
        }

        @Override
        public void onClear() {
            mBoard.clear(true);
        }

        @Override
        public void onReset() {
            mBoard.reset();
        }

        @Override
        public void onAddBoard(String boardId) {
            mBoard.addBoard(boardId);
        }

        @Override
        public void onDeleteBoard(String boardId) {
            mBoard.deleteBoard(boardId);
        }

        @Override
        public void onGotoBoard(String boardId) {
            mBoard.gotoBoard(boardId);
        }

        @Override
        public void onPrevStep() {
            mBoard.prevStep();
        }

        @Override
        public void onNextStep() {
            mBoard.nextStep();
        }

        @Override
        public void onPrevBoard() {
            mBoard.prevBoard();
        }

        @Override
        public void onNextBoard() {
            mBoard.nextBoard();
        }

        @Override
        public void onScale(int scale) {
            mBoard.setBoardScale(scale);
        }

        @Override
        public void onSetRatio(String ratio) {
            mBoard.setBoardRatio(ratio);
        }

        @Override
        public void onSetFitMode(int mode) {
            mBoard.setBoardContentFitMode(mode);
        }

        @Override
        public void onTransCodeFile(String filePath) {
            mBoard.applyFileTranscode(filePath, null);
        }

        @Override
        public void onDeleteFile(String fileId) {
            mBoard.deleteFile(fileId);
        }

        @Override
        public void onGotoFile(String fileId) {
            mBoard.switchFile(fileId);
        }

        /**
         * Adds the video, then turns on its playback controls.
         */
        @Override
        public void addVideoFile(String path) {
            mBoard.addVideoFile(path);
            mBoard.showVideoControl(true);
        }

        @Override
        public void playVideo() {
            mBoard.playVideo();
        }

        /**
         * Both transcoding callbacks add the resulting file to the board with true as the second
         * argument.
         */
        @Override
        public void addTranscodeFile(TEduBoardController.TEduBoardTranscodeFileResult result) {
            Log.i("logins", "我回调了");
            mBoard.addTranscodeFile(result, true);
        }

        @Override
        public void onTEBFileTranscodeProgress(TEduBoardController.TEduBoardTranscodeFileResult result) {
            mBoard.addTranscodeFile(result, true);
        }
    }

    /**
     * Builds and shows the pen dialog at the bottom of the screen, restoring the last confirmed
     * width. Color, width and the pen tool reach the board only when OK is pressed.
     */
    public void initViewDialog() {
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // The display size is read again on every opening, so a rotation between openings is
        // picked up.
        width = windowManager.getDefaultDisplay().getWidth();
        height = windowManager.getDefaultDisplay().getHeight();
        // A new Dialog is created on every tap and replaces the one held in dialog.
        dialog = new Dialog(getActivity(), R.style.dialog_share_invite);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.brush_item, null);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialog_no_login_animation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        window.setAttributes(params);
        inflate.setMinimumWidth(width);
        // The window gets the full display size, while the content's minimum height is the display
        // height divided by 2.5. That division is in double and intValue truncates it, so a height
        // of 1000 gives 400 and 1920 gives 768.
        inflate.setMinimumHeight(new Double(height / 2.5).intValue());
        window.setContentView(inflate);
        window.setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的位置
        dialog.setCancelable(false);//用户点击返回键时dialog不消失
        dialog.show();
        // Views are looked up through the window after show, because the content view was set on
        // that window.
        TextView quxiao = window.findViewById(R.id.quxiao);
        sk_BrushThin = window.findViewById(R.id.sk_BrushThin);
        tv_BrushThin = window.findViewById(R.id.tv_BrushThin);
        // A stored 0 is treated as nothing stored, so a width of 0 confirmed earlier reopens at
        // the layout default.
        if (text_pross_brush != 0) {
            sk_BrushThin.setProgress(text_pross_brush);
            tv_BrushThin.setText(text_pross_brush + "");
        }
        recycle_view_color_brush = window.findViewById(R.id.recycle_view_color);
        // A new adapter on each opening, but over the same pen palette list the fragment holds.
        colorAdapter = new RecycleColorAdapter(getActivity(), color_list_brush);
        recycle_view_color_brush.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(new RecycleColorAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A color is stored only if the clicked entry's check value is 1 when the click
                // arrives; otherwise the previous pick stays.
                if (color_list_brush.get(position).getCheck() == 1) {
                    color_secect_brush = color_list_brush.get(position).getColor();
                }
            }
        });
        // Only updates the number label; the board receives the width on OK.
        sk_BrushThin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_BrushThin.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Cancel neither stores the width nor touches the board, though a color tapped in the list
        // is already kept in color_secect_brush.
        quxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView ok = window.findViewById(R.id.ok);
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remembers the width so the next opening starts from it, then pushes the color,
                // the width and pen tool type 1 to the board.
                text_pross_brush=sk_BrushThin.getProgress();
                // With no pick yet, the pen uses opaque red, the color the palette lists first.
                if (color_secect_brush == 0) {
                    listener.onSetBrushColor(0xffFF0000);
                } else {
                    listener.onSetBrushColor(color_secect_brush);
                }
                listener.onBrushThin(sk_BrushThin.getProgress());
                // Tool type 1 is set after the color and width calls.
                listener.onSetToolType(1);
                dialog.dismiss();
            }
        });

    }


    /**
     * Text counterpart of initViewDialog, built from the brush_item_text layout with its own
     * palette, color and size fields. OK sets the text color, the text size and tool type 11.
     */
    public void initViewDialogTwo() {
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        width = windowManager.getDefaultDisplay().getWidth();
        height = windowManager.getDefaultDisplay().getHeight();
        dialog = new Dialog(getActivity(), R.style.dialog_share_invite);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.brush_item_text, null);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialog_no_login_animation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        window.setAttributes(params);
        inflate.setMinimumWidth(width);
        inflate.setMinimumHeight(new Double(height / 2.5).intValue());
        window.setContentView(inflate);
        window.setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的位置
        dialog.setCancelable(false);//用户点击返回键时dialog不消失
        dialog.show();
        TextView quxiao = window.findViewById(R.id.quxiao);
        sk_BrushThin_hui = window.findViewById(R.id.sk_BrushThin);
        tv_BrushThin_hui = window.findViewById(R.id.tv_BrushThin);
        // As in the pen dialog, a stored 0 leaves the seek bar at its layout default.
        if (text_pross != 0) {
            sk_BrushThin_hui.setProgress(text_pross);
            tv_BrushThin_hui.setText(text_pross + "");
        }
        recycle_view_color = window.findViewById(R.id.recycle_view_color);
        colorAdapter = new RecycleColorAdapter(getActivity(), color_list);
        recycle_view_color.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(new RecycleColorAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same rule as for the pen: only an entry whose check value is 1 at click time
                // updates color_secect.
                if (color_list.get(position).getCheck() == 1) {
                    color_secect = color_list.get(position).getColor();
                }
            }
        });
        sk_BrushThin_hui.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_BrushThin_hui.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // As with the pen, cancel keeps any color already tapped in color_secect but does not
        // store the size or call the board.
        quxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView ok = window.findViewById(R.id.ok);
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                text_pross=sk_BrushThin_hui.getProgress();
                // Falls back to opaque red when no color was picked in this dialog.
                if (color_secect == 0) {
                    listener.onSetTextColor(0xffFF0000);
                } else {
                    listener.onSetTextColor(color_secect);
                }
                // The board text size is 40 times the seek bar progress: progress 3 sends 120, and
                // 0 sends 0.
                listener.onSetTextSize(sk_BrushThin_hui.getProgress() * 40);
                listener.onSetToolType(11);
                dialog.dismiss();
            }
        });

    }

    //保存哦
    public void showpauseBetweenDialog() {
        // Confirmation before saving. Cancel only closes the dialog, while OK starts the wait
        // animation, requests a board snapshot and reports the form to the host.
        mRedPacketDialogView_time = View.inflate(getActivity(), R.layout.tuichu_view, null);
        mRedPacketDialog = new CustomDialog(getActivity(), mRedPacketDialogView_time, R.style.custom_dialog);
        mRedPacketDialog.setCancelable(false);
        Button quxiao = mRedPacketDialog.findViewById(R.id.quxiao);
        Button ok = mRedPacketDialog.findViewById(R.id.ok);
        quxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mRedPacketDialog.dismiss();
            }
        });

        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a wait dialog with an animated GIF view as its content while the snapshot
                // and hand-off run.
                GifView gf = new GifView(getActivity());
                gf.setMovieResource(R.raw.horizontaltwo);
                WaitDialog.show(getActivity(), "", gf);
                mRedPacketDialog.dismiss();
                // A new snapshot info is made for each save, and the field keeps the most recent
                // one.
                info = new TEduBoardController.TEduBoardSnapshotInfo();
                // The file name is the current time as 14 digits, from year through seconds, plus
                // .png, placed in the external storage root. Two saves in the same second get the
                // same path.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                String timestamp = formatter.format(new Date(System.currentTimeMillis()));
                info.path = Environment.getExternalStorageDirectory() + "/" + timestamp + ".png";
                // The snapshot is requested with this path before the host is called, and this
                // code does not wait for any snapshot callback.
                mBoard.snapshot(info);
                // The host receives the raw text of all three fields and the snapshot path; the
                // save button ran the form checks before opening this dialog.
                mCallback.onTest(editext_one.getText().toString(), editext_score.getText().toString(), editext_score_info.getText().toString(), iscorrect, info.path);

            }
        });
        // Shown only after both buttons are wired.
        mRedPacketDialog.show();

    }


    //退出
    public void showpauseBetweenDialogImgae() {
        // Exit dialog: the quxiao button finishes the host activity without saving. The ok button
        // performs the same snapshot and hand-off as the save dialog, but without running the save
        // button's form checks first.
        mRedPacketDialogView_image = View.inflate(getActivity(), R.layout.tuichu_view_two, null);
        mRedPacketDialog_image = new CustomDialog(getActivity(), mRedPacketDialogView_image, R.style.custom_dialog);
        mRedPacketDialog_image.setCancelable(false);
        Button quxiao = mRedPacketDialog_image.findViewById(R.id.quxiao);
        Button ok = mRedPacketDialog_image.findViewById(R.id.ok);
        quxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mRedPacketDialog_image.dismiss();
                // Finishing the host closes the screen, and nothing from this page is sent.
                getActivity().finish();
            }
        });

        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GifView gf = new GifView(getActivity());
                gf.setMovieResource(R.raw.horizontaltwo);
                WaitDialog.show(getActivity(), "", gf);
                mRedPacketDialog_image.dismiss();
                info = new TEduBoardController.TEduBoardSnapshotInfo();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                String timestamp = formatter.format(new Date(System.currentTimeMillis()));
                info.path = Environment.getExternalStorageDirectory() + "/" + timestamp + ".png";
                mBoard.snapshot(info);
                // Same hand-off as the save dialog: the three fields' text, the correct/wrong
                // state and the snapshot path go to the host.
                mCallback.onTest(editext_one.getText().toString(), editext_score.getText().toString(), editext_score_info.getText().toString(), iscorrect, info.path);

            }
        });
        // Shown only after both buttons are wired.
        mRedPacketDialog_image.show();

    }


    /**
     * Tells AutoSize to scale this screen by height instead of by width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * Returning 0 makes AutoSize use the design size configured for the app instead of a value
     * specific to this screen.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }


}
