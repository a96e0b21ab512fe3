/*
 * Binds a list of class sessions into rows and turns row taps into launches of the live screen.
 * Each row's look depends on where one fixed reference timestamp, given at construction, falls
 * against the session's start and end. Inside the window, or at most 1800 before the start, the
 * row gets the blue live styling; a later start gets a not-started label, and every other case
 * gets an ended label. Tapping a row opens TeacherLiveActivity while the session runs. Outside
 * that window, a tap opens it only when the stored phone value equals user0001, and otherwise
 * shows a toast. A tap on the jiaoshi view is handed to the listener set through
 * setOnItemClickListener.
 */
package com.albevia.learningteaching.teacher.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albevia.learningteaching.teacher.Activity.TeacherLiveActivity;
import com.albevia.learningteaching.teacher.MainApplication;
import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.Vo.MytrainningVo;
import com.albevia.learningteaching.teacher.util.SharedPrefenceUtil;
import com.albevia.learningteaching.teacher.util.TimeUtil;
import com.albevia.learningteaching.teacher.util.ToastUtil;

import java.util.List;

public class StudentTwoApapter extends BaseQuickAdapter<MytrainningVo.ListBean,BaseViewHolder>{
    /**
     * Reference time that every row is compared with. It is parsed with Long.valueOf on each bind
     * and each click, so it must be a decimal integer string in the same units as the sessions'
     * start and end, or a NumberFormatException is thrown. No code here changes it, so row states
     * reflect the moment the adapter was built.
     */
    private String timeStamp_two;
    private Context context;
    /**
     * The same list object given to the base adapter; the click handler reads entries from it by
     * position.
     */
    private List<MytrainningVo.ListBean> mList;
    public StudentTwoApapter(List<MytrainningVo.ListBean> data,String timeStamp_two,Context context) {
        super(R.layout.student_list_item_two,data);
        this.timeStamp_two = timeStamp_two;
        this.context = context;
        this.mList = data;
    }
    /**
     * Receives taps on the jiaoshi view. It may stay null, in which case those taps do nothing.
     */
    public StudentTwoApapter.OnRecyclerViewItemClickListener listener;
    public void setOnItemClickListener(StudentTwoApapter.OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }
    public OnRecyclerViewItemClickListenerItem listener_item;
    public void setOnItemClickListenerItem(OnRecyclerViewItemClickListenerItem listener) {
        this.listener_item = listener;
    }
    /**
     * Fills one row: the title comes from the class name, and the subtitle is the start and end
     * times formatted as MM-dd HH:mm plus the teacher. It then picks one of three styles from the
     * reference time.
     */
    @Override
    protected void convert(BaseViewHolder helper, MytrainningVo.ListBean item) {
        TextView name = helper.getView(R.id.name);
        name.setText(item.getClassName());
        TextView time_name = helper.getView(R.id.time_name);
        time_name.setText(TimeUtil.timeslashData(String.valueOf(item.getStime()),"MM-dd HH:mm") +  "-" +TimeUtil.timeslashData(String.valueOf(item.getEtime()),"MM-dd HH:mm")+ "(老师:"+item.getTeacher()+ ")" );
        ImageView zhibo_image = helper.getView(R.id.zhibo_image);
        TextView zhibo = helper.getView(R.id.zhibo);
        TextView carry_flag = helper.getView(R.id.carry);
        RelativeLayout real = helper.getView(R.id.relate_bg);
        ImageView image_flag = helper.getView(R.id.image_flag);
        // 行会复用：先藏起直播标志和状态标签，下面按本课的状态再显示
        zhibo_image.setVisibility(View.GONE);
        zhibo.setVisibility(View.GONE);
        carry_flag.setVisibility(View.GONE);
        // The live test uses strict bounds. With start 1000, end 5000 and reference 3000 the row
        // is live, but a reference of exactly 1000 or 5000 is not, and it falls through to the
        // branches below.
        if (Long.valueOf(timeStamp_two) < Long.valueOf(item.getEtime()) &&Long.valueOf(item.getStime()) <Long.valueOf(timeStamp_two) ){
            zhibo_image.setVisibility(View.VISIBLE);
            zhibo.setVisibility(View.VISIBLE);
            // Background, text colours and the flag image are set in every branch, so unlike the
            // visibilities they need no reset above.
            real.setBackgroundResource(R.drawable.shape_color_1997eb);
            name.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            time_name.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            image_flag.setImageResource(R.mipmap.zhengzaizhibo);
        }else {
            // Only a start strictly after the reference counts as upcoming. A reference equal to
            // the start therefore lands in the ended branch, as does any reference at or past the
            // end.
            if (Long.valueOf(timeStamp_two) < Long.valueOf(item.getStime())){
                // Gap until the start; for example, start 5000 and reference 3500 give 1500.
                Long times =  (Long.valueOf(item.getStime()) - Long.valueOf(timeStamp_two));
                // about to start: styled like a running live
                if(times <= 1800 ) {
                    zhibo_image.setVisibility(View.VISIBLE);
                    zhibo.setVisibility(View.VISIBLE);
                    real.setBackgroundResource(R.drawable.shape_color_1997eb);
                    name.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                    time_name.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                    image_flag.setImageResource(R.mipmap.zhengzaizhibo);
                }else {
                    // Not-started look: a blue label and blue title on the light background, with
                    // the plain flag image.
                    carry_flag.setText("未开始");
                    carry_flag.setTextColor(context.getResources().getColor(R.color.color_1997eb));
                    carry_flag.setVisibility(View.VISIBLE);
                    real.setBackgroundResource(R.drawable.shape_f6f7fc);
                    name.setTextColor(context.getResources().getColor(R.color.color_1997eb));
                    time_name.setTextColor(context.getResources().getColor(R.color.color_999999));
                    image_flag.setImageResource(R.mipmap.shu);
                }
            }else {
                // Ended look: a grey label, dark title and grey subtitle on the light background.
                carry_flag.setText("已结束");
                carry_flag.setTextColor(context.getResources().getColor(R.color.color_999999));
                carry_flag.setVisibility(View.VISIBLE);
                real.setBackgroundResource(R.drawable.shape_f6f7fc);
                name.setTextColor(context.getResources().getColor(R.color.color_333333));
                time_name.setTextColor(context.getResources().getColor(R.color.color_999999));
                image_flag.setImageResource(R.mipmap.shu);
            }

        }
    }
    /**
     * The base class binds the row first, which runs convert, and then the click handlers are
     * attached. positions is captured when the row is bound, so after items are inserted or
     * removed the rows must be rebound, or a tap reads a different entry from mList.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int positions) {
        super.onBindViewHolder(holder, positions);
        TextView jiaoshi = holder.getView(R.id.jiaoshi);
        LinearLayout  linear_item= holder.getView(R.id.linear_item);
        linear_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same strict window test as in convert, but without the 1800 lead. A
                // row styled as live because it starts soon still goes to the not-started branch
                // here.
                if (Long.valueOf(timeStamp_two) < Long.valueOf(mList.get(positions).getEtime()) &&Long.valueOf(mList.get(positions).getStime()) <Long.valueOf(timeStamp_two) ){
                    // Both branches build the same intent. It carries the values stored under
                    // mUserID and mUserSig, the chat and teacher ids, the live id as USER_ROOM,
                    // the class name and Istype, and is started from the adapter's context.
                    if (mList.get(positions).getHoChatId()>0){
                        Intent intent = new Intent();
                        intent.putExtra("USER_ID", SharedPrefenceUtil.read(MainApplication.getInstance(), "mUserID", "mUserID"));
                        intent.putExtra("USER_SIG", SharedPrefenceUtil.read(MainApplication.getInstance(), "mUserSig", "mUserSig"));
                        intent.putExtra("HoChatId",mList.get(positions).getHoChatId());
                        intent.putExtra("HoTeacherId",mList.get(positions).getHoTeacherId());
                        intent.putExtra("USER_ROOM",mList.get(positions).getLiveId());
                        intent.putExtra("className",mList.get(positions).getClassName());
                        intent.putExtra("Istype",mList.get(positions).getIstype());
                        intent.setClass(MainApplication.getInstance(), TeacherLiveActivity.class);
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent();
                        intent.putExtra("USER_ID", SharedPrefenceUtil.read(MainApplication.getInstance(), "mUserID", "mUserID"));
                        intent.putExtra("USER_SIG", SharedPrefenceUtil.read(MainApplication.getInstance(), "mUserSig", "mUserSig"));
                        intent.putExtra("HoChatId",mList.get(positions).getHoChatId());
                        intent.putExtra("HoTeacherId",mList.get(positions).getHoTeacherId());
                        intent.putExtra("USER_ROOM",mList.get(positions).getLiveId());
                        intent.putExtra("className",mList.get(positions).getClassName());
                        intent.putExtra("Istype",mList.get(positions).getIstype());
                        intent.setClass(MainApplication.getInstance(), TeacherLiveActivity.class);
                        context.startActivity(intent);
                    }
                }else {
                    // The reference is strictly before the start. Only the stored phone value
                    // user0001 may enter early; anyone else gets a not-started toast.
                    if (Long.valueOf(timeStamp_two) < Long.valueOf(mList.get(positions).getStime())) {
                        if (SharedPrefenceUtil.read(MainApplication.getInstance(), "phone", "phone").equals("user0001")) {
                            // The intent contents match the running-session case.
                            if (mList.get(positions).getHoChatId()>0){
                                Intent intent = new Intent();
                                intent.putExtra("USER_ID", SharedPrefenceUtil.read(MainApplication.getInstance(), "mUserID", "mUserID"));
                                intent.putExtra("USER_SIG", SharedPrefenceUtil.read(MainApplication.getInstance(), "mUserSig", "mUserSig"));
                                intent.putExtra("HoChatId",mList.get(positions).getHoChatId());
                                intent.putExtra("HoTeacherId",mList.get(positions).getHoTeacherId());
                                intent.putExtra("USER_ROOM",mList.get(positions).getLiveId());
                                intent.putExtra("className",mList.get(positions).getClassName());
                                intent.putExtra("Istype",mList.get(positions).getIstype());
                                intent.setClass(MainApplication.getInstance(), TeacherLiveActivity.class);
                                context.startActivity(intent);
                            }else {
                                Intent intent = new Intent();
                                intent.putExtra("USER_ID", SharedPrefenceUtil.read(MainApplication.getInstance(), "mUserID", "mUserID"));
                                intent.putExtra("USER_SIG", SharedPrefenceUtil.read(MainApplication.getInstance(), "mUserSig", "mUserSig"));
                                intent.putExtra("HoChatId",mList.get(positions).getHoChatId());
                                intent.putExtra("HoTeacherId",mList.get(positions).getHoTeacherId());
                                intent.putExtra("USER_ROOM",mList.get(positions).getLiveId());
                                intent.putExtra("className",mList.get(positions).getClassName());
                                intent.putExtra("Istype",mList.get(positions).getIstype());
                                intent.setClass(MainApplication.getInstance(), TeacherLiveActivity.class);
                                context.startActivity(intent);
                            }
                        } else {
                            ToastUtil.showToast("直播未开始");
                        }

                    } else {
                        // The reference is at or after the end, or equal to the start. The same
                        // phone rule applies, and others get an ended toast.
                        if (SharedPrefenceUtil.read(MainApplication.getInstance(), "phone", "phone").equals("user0001")) {
                            // The intent contents match the running-session case.
                            if (mList.get(positions).getHoChatId()>0){
                                Intent intent = new Intent();
                                intent.putExtra("USER_ID", SharedPrefenceUtil.read(MainApplication.getInstance(), "mUserID", "mUserID"));
                                intent.putExtra("USER_SIG", SharedPrefenceUtil.read(MainApplication.getInstance(), "mUserSig", "mUserSig"));
                                intent.putExtra("HoChatId",mList.get(positions).getHoChatId());
                                intent.putExtra("HoTeacherId",mList.get(positions).getHoTeacherId());
                                intent.putExtra("USER_ROOM",mList.get(positions).getLiveId());
                                intent.putExtra("className",mList.get(positions).getClassName());
                                intent.putExtra("Istype",mList.get(positions).getIstype());
                                intent.setClass(MainApplication.getInstance(), TeacherLiveActivity.class);
                                context.startActivity(intent);
                            }else {
                                Intent intent = new Intent();
                                intent.putExtra("USER_ID", SharedPrefenceUtil.read(MainApplication.getInstance(), "mUserID", "mUserID"));
                                intent.putExtra("USER_SIG", SharedPrefenceUtil.read(MainApplication.getInstance(), "mUserSig", "mUserSig"));
                                intent.putExtra("HoChatId",mList.get(positions).getHoChatId());
                                intent.putExtra("HoTeacherId",mList.get(positions).getHoTeacherId());
                                intent.putExtra("USER_ROOM",mList.get(positions).getLiveId());
                                intent.putExtra("className",mList.get(positions).getClassName());
                                intent.putExtra("Istype",mList.get(positions).getIstype());
                                intent.setClass(MainApplication.getInstance(), TeacherLiveActivity.class);
                                context.startActivity(intent);
                            }
                        }else {
                            ToastUtil.showToast("直播已结束");
                        }
                    }
                }

            }
        });

        // The bound position goes to the external listener; this adapter does no handling of its
        // own for the jiaoshi view.
        jiaoshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onItemClick(v,positions);
                }
            }
        });
    }
    /**
     * Callback for taps on the jiaoshi view. The int is the adapter position captured at bind
     * time.
     */
    public interface OnRecyclerViewItemClickListener{

        void onItemClick(View view, int posotion);
    }
    /**
     * Same shape as the interface above; an instance is stored through setOnItemClickListenerItem.
     */
    public interface OnRecyclerViewItemClickListenerItem{

        void onItemClick(View view, int posotion);
    }

}
