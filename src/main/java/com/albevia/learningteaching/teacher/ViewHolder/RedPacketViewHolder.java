package com.albevia.learningteaching.teacher.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albevia.learningteaching.teacher.R;

/**
 * 红包弹窗：关闭、头像、名字、祝福语、开红包；两个按钮的点击交给创建者
 */
public class RedPacketViewHolder {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.iv_open)
    ImageView mIvOpen;
    private View.OnClickListener listener;

    public RedPacketViewHolder(View view, View.OnClickListener listener) {
        this.listener = listener;
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.iv_close, R.id.iv_open})
    public void onClick(View view) {
        if (listener != null) listener.onClick(view);
    }
}
