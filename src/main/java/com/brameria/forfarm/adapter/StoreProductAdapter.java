/*
 * Lists HotSaleBean products in a RecyclerView, with an optional footer row appended after the
 * data when mShowFooter is set. getItemViewType marks the last position as the footer,
 * onCreateViewHolder inflates a product row or the footer layout to match, and only product rows
 * are filled with image, name, price and description. Row and cart icon taps go to an
 * OnItemClickListener with separate callbacks.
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
import com.brameria.forfarm.domain.HotSaleBean;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.framework.util.StringUtil;

import java.util.List;

public class StoreProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    public StoreProductAdapter(Context context) {
        this.mContext = context;
    }

    private List<HotSaleBean> mData;
    /**
     * View type codes: 0 for a product row and 1 for the footer.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Replaces the product list and refreshes every row.
     */
    public void setmDate(List<HotSaleBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With the footer shown, the last position is the footer: for 5 products getItemCount is
        // 6, so position 5 is TYPE_FOOTER and positions 0–4 are products.
        return mShowFooter && position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_seed, parent, false);
            holder = new ItemViewHolder(v);
        } else {
            // Inflated without a parent, so the layout params are set by hand to full width and
            // content height.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {

            // Product holders are only bound at positions below mData.size(), since the footer
            // takes the last slot, so mData is non-null and the index is in range here.
            HotSaleBean news = mData.get(position);
            // A null entry skips binding, so that row keeps whatever its views already show.
            if (news != null) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                ImageLoad_Xutils.loadGoodsImage(mContext, itemViewHolder.ivSeedIcon, news.getPicture());
                itemViewHolder.tvSeedName.setText(StringUtil.isNotToEmpty(news.getName()));
                itemViewHolder.tvSeedPrice.setText("¥" + StringUtil.isNotToEmpty(news.getNowPrice()) + "/件");
                // Surrounding whitespace is trimmed from the introduction before display.
                itemViewHolder.tvDepict.setText(StringUtil.isNotToEmpty(news.getIntroduce()).trim());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Starts at 1 when the footer is shown and adds the data size; a null list adds nothing,
        // so a footer alone gives 1.
        int begin = mShowFooter ? 1 : 0;
        if (mData != null) {
            begin += mData.size();
        }
        return begin;
    }

    /**
     * Returns null when no list is set; the position is not range-checked.
     */
    public HotSaleBean getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvSeedName, tvDepict, tvSeedPrice;
        public ImageView ivSeedIcon, ivTrolley;
        public LinearLayout llAll;

        public ItemViewHolder(View v) {
            super(v);
            tvSeedName = v.findViewById(R.id.tv_seed_name);
            tvDepict = v.findViewById(R.id.tv_depict);
            tvSeedPrice = v.findViewById(R.id.tv_seed_price);
            ivTrolley = v.findViewById(R.id.iv_trolley);
            ivSeedIcon = v.findViewById(R.id.iv_seed_icon);
            llAll = v.findViewById(R.id.ll_all);
            // Both the whole-row layout and the cart icon use this holder as listener; onClick
            // tells them apart by view id.
            llAll.setOnClickListener(this);
            ivTrolley.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                switch (view.getId()) {
                    case R.id.ll_all:
                        mOnItemClickListener.onItemClick(view, getAdapterPosition());
                        break;
                    case R.id.iv_trolley:
                        // The cart icon reports through onItemAdd, not onItemClick.
                        mOnItemClickListener.onItemAdd(view, getAdapterPosition());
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

    private boolean mShowFooter;

    /**
     * Despite the name, this is the setter: it toggles the footer and redraws every row, since the
     * item count and last view type change.
     */
    public void isShowFooter(boolean showFooter) {
        this.mShowFooter = showFooter;
        notifyDataSetChanged();
    }

    public boolean isShowFooter() {
        return this.mShowFooter;
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * Callers must implement both callbacks: onItemClick for the row and onItemAdd for the cart
     * icon.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemAdd(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
