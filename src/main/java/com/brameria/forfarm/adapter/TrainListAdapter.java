/*
 * Lists TrainListBean entries in a RecyclerView, optionally followed by a footer row in the last
 * position when mShowFooter is set. Each entry may describe a book or a video series, so binding
 * picks whichever picture and series name is present. Row taps go to an optional
 * OnItemClickListener.
 */
package com.brameria.forfarm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.domain.TrainListBean;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.framework.util.StringUtil;

import java.util.List;

public class TrainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    public TrainListAdapter(Context context) {
        this.mContext = context;
    }

    private List<TrainListBean> mData;
    /**
     * View type codes: 0 for a training row and 1 for the footer.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Replaces the training list and redraws all rows.
     */
    public void setmDate(List<TrainListBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer takes the last position when shown: 3 entries plus footer give a count of 4,
        // and position 3 is TYPE_FOOTER.
        return mShowFooter && position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train_list, parent, false);
            holder = new ItemViewHolder(v);
        } else {
            // Inflated with no parent, hence the explicit full-width, content-height params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {

            // Training holders only occur at positions below mData.size(), so the list is non-null
            // and the index valid here.
            TrainListBean news = mData.get(position);
            if (news != null) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                // The book picture is used when present; otherwise the video picture is used.
                if (news.getBookPicname() == null) {
                    ImageLoad_Xutils.loadGoodsImageExperter(mContext, itemViewHolder.ivPic, news.getVideoPicname());
                } else {
                    ImageLoad_Xutils.loadGoodsImageExperter(mContext, itemViewHolder.ivPic, news.getBookPicname());
                }
                // The name check runs the other way: the video series name wins when present, else
                // the book series name is shown.
                if (news.getVideoSeriesname() == null) {
                    itemViewHolder.tvName.setText(StringUtil.isNotToEmpty(news.getBookSeriesname()));
                } else {
                    itemViewHolder.tvName.setText(StringUtil.isNotToEmpty(news.getVideoSeriesname()));

                }
                itemViewHolder.tvDescribe.setText(StringUtil.isNotToEmpty(news.getIntroduction()));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Footer adds one slot; a null list contributes zero entries.
        int begin = mShowFooter ? 1 : 0;
        if (mData != null) {
            begin += mData.size();
        }
        return begin;
    }

    /**
     * Returns null without a list; positions outside the list are not checked.
     */
    public TrainListBean getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvName, tvDescribe;
        public ImageView ivPic;

        public ItemViewHolder(View v) {
            super(v);
            tvName = v.findViewById(R.id.tv_name);
            tvDescribe = v.findViewById(R.id.tv_describe);
            ivPic = v.findViewById(R.id.iv_pic);
            // The whole row is the click target for this holder.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getPosition());

            }
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }

    private boolean mShowFooter;

    /**
     * Acts as the setter for the footer flag and redraws all rows because the count and last view
     * type change.
     */
    public void isShowFooter(boolean showFooter) {
        this.mShowFooter = showFooter;
        notifyDataSetChanged();
    }

    public boolean isShowFooter() {
        return this.mShowFooter;
    }

    /**
     * Null until setOnItemClickListener is called, in which case taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
