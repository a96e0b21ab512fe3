/*
 * Shows a row of color swatches, ticking those whose ColorVo has check 1. A click makes the
 * clicked swatch the only one with check 1, redraws the list and then reports the position to the
 * listener.
 */
package com.albevia.learningteaching.teacher.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.Vo.ColorVo;

import java.util.List;

/*
 * 画笔/文字颜色选择：点击一项即选中它（check=1，其余为0），再回调点击的位置
 */
public class RecycleColorAdapter extends RecyclerView.Adapter<RecycleColorAdapter.ViewHolder> {
    private Context mContext;
    private List<ColorVo> mList;
    private OnRecyclerViewItemClickListener listener;

    public RecycleColorAdapter(Context mContext, List<ColorVo> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null) {//布局未指定时横向排列
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.color_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.image.setBackgroundColor(mList.get(position).getColor());
        // Check 1 shows the tick; any other value sets resource 0, which clears a tick left on a
        // recycled view.
        holder.image.setImageResource(mList.get(position).getCheck() == 1 ? R.mipmap.gouxuan : 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the bound position can be stale.
                // NO_POSITION means the holder no longer maps to an item, so the click is ignored.
                int p = holder.getAdapterPosition();
                if (p == RecyclerView.NO_POSITION) return;
                // Rewrites every item's flag: with four colors and a click on index 2, the checks
                // become 0, 0, 1, 0.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(i == p ? 1 : 0);
                }
                // A full refresh redraws both the old and the new tick before the listener runs.
                notifyDataSetChanged();
                if (listener != null) listener.onItemClick(v, p);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
