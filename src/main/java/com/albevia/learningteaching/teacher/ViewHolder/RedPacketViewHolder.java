/*
 * Declares ButterKnife bindings for the close, avatar, name, message and open views, and sends
 * taps on the close and open views to onClick.
 */
package com.albevia.learningteaching.teacher.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.albevia.learningteaching.teacher.R;

/**
 * 红包弹窗：关闭、头像、名字、祝福语、开红包（只有已有的 ViewBinding 用到它，没有地方创建它）
 */
public class RedPacketViewHolder {
    /**
     * These fields stay null until ButterKnife binds them against an inflated view.
     */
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

    @OnClick({R.id.iv_close, R.id.iv_open})
    public void onClick(View view) {
    }
}
