/*
 * Lists the user's orders in a RecyclerView, with one adapter instance per order type fixed in the
 * constructor. Each row shows the product image, name, quantity and paid amount, and the type
 * decides whether the delete and state buttons appear and what the state button reads. setmDate
 * and isShowFooter replace the data or toggle the trailing footer, each redrawing everything. Taps
 * on the order area, the delete button or the state button each go to their own
 * OnItemClickListener callback with the adapter position.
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
import com.brameria.forfarm.domain.MineOrdersBean;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.framework.util.StringUtil;

import java.util.List;

public class MineOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private List<MineOrdersBean.ReturnDataEntity> mData;
    private boolean mShowFooter;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * Chosen once at construction and read on every bind; values 0 to 3 select a button set in
     * onBindViewHolder.
     */
    private int mType;//订单类型

    public MineOrderAdapter(Context context,int type) {
        this.mContext = context;
        this.mType=type;
    }

    public void setmDate(List<MineOrdersBean.ReturnDataEntity> mData) {
        // The given list reference is kept and every row is redrawn.
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the last slot only while it is shown: with 4 orders and the footer on, the
        // count is 5 and position 4 is the footer.
        return (mShowFooter && position + 1 == getItemCount()) ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_orders, parent, false);
            holder = new ItemViewHolder(v);
        } else {
            // Without a parent the inflater drops the root's layout attributes, so full width and
            // wrapped height are set here.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows skip binding, so the data list is read only for positions below its size.
        if (holder instanceof ItemViewHolder) {
            MineOrdersBean.ReturnDataEntity news = mData.get(position);
            if (news != null) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                ImageLoad_Xutils.loadGoodsImage(mContext, itemViewHolder.ivIcon, news.getImage());
                itemViewHolder.tvName.setText(StringUtil.isNotToEmpty(news.getProName()));
                // The quantity is shown with an "x" prefix, and the paid amount with a currency
                // sign.
                itemViewHolder.proNum.setText("x"+StringUtil.isNotToEmpty(news.getProNum()));
                itemViewHolder.tvPrice.setText(String.format("¥"+StringUtil.isNotToEmpty(news.getPayMoney())));
                // Types 0 and 3 show the state button with their own label, and type 0 also shows
                // delete; type 1 shows only the state button with its label; type 2 hides both.
                // Any other type changes neither view, so a recycled holder keeps its earlier
                // visibility.
                switch (mType) {
                    case 0:
                        itemViewHolder.tvDelete.setVisibility(View.VISIBLE);
                        itemViewHolder.tvState.setVisibility(View.VISIBLE);
                        itemViewHolder.tvState.setText("立即付款");
                        break;
                    case 1:
                        itemViewHolder.tvDelete.setVisibility(View.GONE);
                        itemViewHolder.tvState.setVisibility(View.VISIBLE);
                        itemViewHolder.tvState.setText("确认收货");
                        break;
                    case 2:
                        itemViewHolder.tvDelete.setVisibility(View.GONE);
                        itemViewHolder.tvState.setVisibility(View.GONE);
                        break;
                    case 3:
                        itemViewHolder.tvDelete.setVisibility(View.GONE);
                        itemViewHolder.tvState.setVisibility(View.VISIBLE);
                        itemViewHolder.tvState.setText("立即评价");
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The footer slot is counted first, then the data size; a null list counts as zero.
        int begin = (mShowFooter) ? 1 : 0;
        if (mData != null) {
            begin += mData.size();
        }
        return begin;
    }

    public MineOrdersBean.ReturnDataEntity getItem(int position) {
        // Callers pass data positions; the result is null only when no list has been set.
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
     * Each callback receives the tapped view and the adapter position; which button was tapped
     * decides the callback.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int postion);

        void onItemDelete(View view, int postion);

        void onItemState(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvName, tvDelete, tvPrice, tvState,proNum;
        public ImageView ivIcon;
        public LinearLayout llOrder;

        public ItemViewHolder(View v) {
            super(v);
            tvName = v.findViewById(R.id.tv_name);
            tvDelete = v.findViewById(R.id.tv_delete);
            tvPrice = v.findViewById(R.id.tv_price);
            tvState = v.findViewById(R.id.tv_state);
            proNum = v.findViewById(R.id.pro_num);
            ivIcon = v.findViewById(R.id.iv_icon);
            llOrder = v.findViewById(R.id.ll_order);
            // Three click targets share this holder as listener; onClick tells them apart by view
            // id.
            llOrder.setOnClickListener(this);
            tvState.setOnClickListener(this);
            tvDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // Only the three known ids trigger a callback, and nothing happens when no
                // listener is registered.
                switch (view.getId()) {
                    case R.id.tv_delete:
                        mOnItemClickListener.onItemDelete(view, getAdapterPosition());
                        break;
                    case R.id.tv_state:
                        mOnItemClickListener.onItemState(view, getAdapterPosition());
                        break;
                    case R.id.ll_order:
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
