/*
 * Lists goods in a RecyclerView, each row with picture, name, trimmed introduction, price and
 * minimum order quantity, with an optional footer as the final row. The caller sets the data with
 * setmDate and switches the footer with isShowFooter; each call redraws the whole list.
 * getItemCount adds one slot for the footer and getItemViewType marks that last slot, so
 * onCreateViewHolder builds the matching holder and onBindViewHolder touches the data only for
 * item rows. Row taps are forwarded to the OnItemClickListener, if one is set.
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
import com.brameria.forfarm.domain.HotSaleBean;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.framework.util.StringUtil;

import java.util.List;

public class FindGoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private List<HotSaleBean> mData;
    private boolean mShowFooter;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    public FindGoodAdapter(Context context) {
        this.mContext = context;
    }

    public void setmDate(List<HotSaleBean> mData) {
        // Stores the list reference itself rather than a copy, so later changes to that list show
        // up only after another refresh.
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 8 goods and the footer on, the count is 9, and only position 8 satisfies 8 + 1 ==
        // 9; with the footer off, every position is an item.
        return (mShowFooter && position + 1 == getItemCount()) ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_goods, parent, false);
            holder = new ItemViewHolder(v);
        } else {
            // No parent is given to the inflater here, so the width and height are set explicitly
            // to fill the row across and wrap vertically.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows are left as inflated; null entries in the list are skipped and keep whatever
        // the recycled holder last showed.
        if (holder instanceof ItemViewHolder) {
            HotSaleBean news = mData.get(position);
            if (news != null) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                ImageLoad_Xutils.loadGoodsImage(mContext, itemViewHolder.ivIcon, news.getPicture());
                itemViewHolder.tvGoodsName.setText(StringUtil.isNotToEmpty(news.getName()));
                // The introduction is trimmed after passing through StringUtil, so leading or
                // trailing whitespace from the data does not shift the text.
                itemViewHolder.tvGoodsDescribe.setText(StringUtil.isNotToEmpty(news.getIntroduce()).trim());
                itemViewHolder.tvGoodsPrice.setText("¥" + StringUtil.isNotToEmpty(news.getNowPrice()));
                // The minimum buy count is concatenated directly, followed by a fixed unit label.
                itemViewHolder.tvCount.setText(news.getMinBuyNum() + "件起订");
            }
        }
    }

    @Override
    public int getItemCount() {
        // The footer slot is counted even when no data list has been set, so the list can show
        // just the footer.
        int begin = (mShowFooter) ? 1 : 0;
        if (mData != null) {
            begin += mData.size();
        }
        return begin;
    }

    public HotSaleBean getItem(int position) {
        // Indexes the data list directly, so callers pass a data position; the result is null only
        // when no list was set.
        return mData == null ? null : mData.get(position);
    }

    public void isShowFooter(boolean showFooter) {
        this.mShowFooter = showFooter;
        notifyDataSetChanged();
    }

    public boolean isShowFooter() {
        return this.mShowFooter;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvGoodsName, tvGoodsDescribe, tvGoodsPrice, tvCount;
        public ImageView ivIcon;

        public ItemViewHolder(View v) {
            super(v);
            tvGoodsName = v.findViewById(R.id.tv_goods_name);
            tvGoodsDescribe = v.findViewById(R.id.tv_goods_describe);
            tvGoodsPrice = v.findViewById(R.id.tv_goods_price);
            tvCount = v.findViewById(R.id.tv_count);
            ivIcon = v.findViewById(R.id.iv_icon);
            // Any tap on the row reports the holder's position to the listener at tap time.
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

}
