/*
 * Shows the user's followed entries in a RecyclerView, each row with an image and a name, with an
 * optional footer as the final row. setmDate swaps in the list and isShowFooter toggles the
 * footer, each redrawing everything; getItemCount and getItemViewType keep the footer in the slot
 * after the data. Within a row, the follow label and the store area are the only click targets:
 * the first triggers onItemunfollow and the second onItemClick, each with the row's adapter
 * position.
 */
package com.brameria.forfarm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.response.MyAttentionResponse;

import java.util.List;

public class MineAttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private List<MyAttentionResponse.ReturnDataEntity> mData;
    private boolean mShowFooter;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    public MineAttentionAdapter(Context context) {
        this.mContext = context;
    }

    public void setmDate(List<MyAttentionResponse.ReturnDataEntity> mData) {
        // The caller's list is kept as is; notifyDataSetChanged rebinds every visible row.
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 entries and the footer on, the count is 4, so position 3 is the footer (3 + 1 ==
        // 4) and positions 0 to 2 are entries.
        return (mShowFooter && position + 1 == getItemCount()) ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_attention, parent, false);
            holder = new ItemViewHolder(v);
        } else {
            // Inflated with no parent, so the full-width, wrap-height parameters are applied
            // manually.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only item holders read the data; the footer slot lies past the end of mData, so it must
        // not reach mData.get.
        if (holder instanceof ItemViewHolder) {
            MyAttentionResponse.ReturnDataEntity news = mData.get(position);
            if (news != null) {
                ItemViewHolder viewHolder = (ItemViewHolder) holder;
                ImageLoad_Xutils.loadGoodsImage(mContext, viewHolder.ivIcon, news.getImageName());
                // The name is set as received, without going through StringUtil like the other
                // adapters.
                viewHolder.tvName.setText(news.getName());
            }
        }
    }

    @Override
    public int getItemCount() {
        // One slot for the footer when it is on, plus the data size; a null list contributes
        // nothing.
        int begin = (mShowFooter) ? 1 : 0;
        if (mData != null) {
            begin += mData.size();
        }
        return begin;
    }

    public MyAttentionResponse.ReturnDataEntity getItem(int position) {
        // Positions index the data list directly; returns null only when no list has been set.
        return mData == null ? null : mData.get(position);
    }

    public void isShowFooter(boolean showFooter) {
        this.mShowFooter = showFooter;
        notifyDataSetChanged();
    }

    public boolean isShowFooter() {
        return this.mShowFooter;
    }

    /**
     * Both callbacks receive the clicked child view and the adapter position, which the caller
     * uses with getItem.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int postion);

        void onItemunfollow(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvName, tvAttention;
        public ImageView ivIcon;
        public LinearLayout llStore;

        public ItemViewHolder(View v) {
            super(v);
            tvName = v.findViewById(R.id.tv_name);
            tvAttention = v.findViewById(R.id.tv_attention);
            llStore = v.findViewById(R.id.ll_store);
            ivIcon = v.findViewById(R.id.iv_icon);
            // The holder listens to these two children only, so taps elsewhere in the row report
            // nothing.
            tvAttention.setOnClickListener(this);
            llStore.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // The view id selects the callback; a click from any other id is ignored.
                switch (view.getId()) {
                    case R.id.tv_attention:
                        mOnItemClickListener.onItemunfollow(view, getAdapterPosition());
                        break;
                    case R.id.ll_store:
                        mOnItemClickListener.onItemClick(view, getAdapterPosition());
                        break;
                }
            }
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
        }
    }

}
