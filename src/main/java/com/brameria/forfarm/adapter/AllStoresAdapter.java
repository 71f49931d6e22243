/*
 * RecyclerView adapter listing stores, with an optional footer row after them. When mShowFooter is
 * on, getItemCount adds one slot and getItemViewType marks the last slot as the footer, so
 * onCreateViewHolder inflates the footer layout for it and onBindViewHolder leaves it untouched.
 * Store rows show an image, the name and a total-sales label, and taps report the row position to
 * OnItemClickListener. Replacing the data and toggling the footer both redraw the whole list.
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
import com.brameria.forfarm.domain.ShopListBean;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.framework.util.StringUtil;

import java.util.List;

public class AllStoresAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private Context mContext;
    private boolean mShowFooter;
    private OnItemClickListener mOnItemClickListener;
    private List<ShopListBean> mData;

    public AllStoresAdapter(Context context) {
        this.mContext = context;
    }

    public void setmDate(List<ShopListBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 stores and the footer on, the count is 6 and only position 5 is the footer; with
        // the footer off, positions 0 to 4 are all stores.
        return mShowFooter && ((position + 1) == getItemCount()) ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
//        item布局文件
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_all_store, viewGroup, false);
            holder = new ItemViewHolder(v);
        } else {
//            footer布局文件
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.footer, null);
            // The footer is inflated without a parent, so it gets explicit params here: full
            // width, with its height wrapping its content.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type check keeps the footer slot, such as position 5 of a 5-store list, from being
        // looked up in mData.
        if (viewHolder instanceof ItemViewHolder) {
            ShopListBean news = mData.get(position);
            if (news != null) {
                ItemViewHolder holder = (ItemViewHolder) viewHolder;
                ImageLoad_Xutils.loadGoodsImage(mContext, holder.ivStoreIcon, news.getImageName());
                holder.tvStoreName.setText(StringUtil.isNotNull(news.getName()) ? news.getName() : "");
                // The label reads total sales: N pieces, and N falls back to 0 when
                // StringUtil.isNotNull rejects the count.
                holder.tvCount.setText("总销量：" + (StringUtil.isNotNull(news.getTotalCount()) ? news.getTotalCount() : 0) + "件");
            }
        }
    }

    @Override
    public int getItemCount() {
        int begin = mShowFooter ? 1 : 0;
        if (mData != null) {
            return begin + mData.size();
        } else {
            return begin;
        }
    }

    /**
     * Positions index mData directly, so the footer slot is not a valid argument; null comes back
     * when no data has been set.
     */
    public ShopListBean getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    /**
     * This is the setter for the footer flag, and the no-argument overload reads it; it redraws so
     * the footer slot appears or disappears at once.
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
        public TextView tvStoreName;
        public TextView tvCount;
        public ImageView ivStoreIcon;

        public ItemViewHolder(View v) {
            super(v);
            tvStoreName = v.findViewById(R.id.tv_store_name);
            tvCount = v.findViewById(R.id.tv_count);
            ivStoreIcon = v.findViewById(R.id.iv_store_icon);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // Only store rows register this listener, so a tap never reports the footer
                // position.
                mOnItemClickListener.onItemClick(v, getPosition());
            }
        }
    }
}
