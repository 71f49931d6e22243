/*
 * RecyclerView adapter for a list of consultations, optionally followed by a footer row. A true
 * mShowFooter adds one slot to getItemCount, and getItemViewType marks that last slot as the
 * footer, so the slot gets the footer layout and is never bound. Each consultation row shows its
 * title, its creation time after a consultation-time label, and whether it has been answered. Taps
 * report the row position to OnItemClickListener.
 */
package com.brameria.forfarm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.response.CusultListResponse;

import java.util.List;

public class ConsultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private Context mContext;
    private boolean mShowFooter;
    private OnItemClickListener mOnItemClickListener;
    private List<CusultListResponse.AtTrainingOnlineaskListEntity> mData;

    public ConsultListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the given list and redraws; a null list leaves only the footer slot, if the footer is
     * shown.
     */
    public void setmDate(List<CusultListResponse.AtTrainingOnlineaskListEntity> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // For 3 consultations with the footer on, the count is 4 and position 3 is the footer;
        // positions 0 to 2 are consultations.
        return mShowFooter && ((position + 1) == getItemCount()) ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
//        item布局文件
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_consult_list, viewGroup, false);
            holder = new ItemViewHolder(v);
        } else {
//            footer布局文件
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.footer, null);
            // No parent is passed when inflating, so the footer's layout params are set by hand to
            // fill the width and wrap its height.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Footer holders skip binding, so the footer index is never read from mData.
        if (viewHolder instanceof ItemViewHolder) {
            CusultListResponse.AtTrainingOnlineaskListEntity news = mData.get(position);
            if (news != null) {
                ItemViewHolder holder = (ItemViewHolder) viewHolder;
                holder.tvTitle.setText(StringUtil.isNotToEmpty(news.getTitle()));
                holder.tvName.setText("咨询时间:" + StringUtil.isNotToEmpty(news.getCreateTime()));
                // An isReply of 0 shows the not-replied label, and any other value, such as 1 or
                // 2, shows replied. Both branches set the text because a recycled holder keeps its
                // old label.
                if (news.getIsReply() == 0) {
                    holder.tvState.setText("未回复");
                } else {
                    holder.tvState.setText("已回复");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The footer counts as one extra slot only while it is shown.
        int begin = mShowFooter ? 1 : 0;
        if (mData != null) {
            return begin + mData.size();
        } else {
            return begin;
        }
    }

    /**
     * Returns null when no data has been set; the footer position is not a valid index here.
     */
    public CusultListResponse.AtTrainingOnlineaskListEntity getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    /**
     * Setter for the footer flag; it redraws so the footer slot appears or disappears immediately.
     */
    public void isShowFooter(boolean showFooter) {
        this.mShowFooter = showFooter;
        notifyDataSetChanged();
    }

    public boolean isShowFooter() {
        return this.mShowFooter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvName;
        public TextView tvState;
        public TextView tvTitle;

        public ItemViewHolder(View v) {
            super(v);
            tvTitle = v.findViewById(R.id.tv_title);
            tvName = v.findViewById(R.id.tv_name);
            tvState = v.findViewById(R.id.tv_state);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getPosition());
            }
        }
    }
}
