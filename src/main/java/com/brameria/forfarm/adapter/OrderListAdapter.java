/*
 * Lists the products of an order being confirmed or paid in a RecyclerView, sharing the
 * item_order_goods layout with the order-detail list. Rows show picture, name, price and count
 * with unit. The list comes from the constructor or setmData and may be null, which gives zero
 * rows.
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
import com.brameria.forfarm.domain.OrderListBean;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.framework.util.StringUtil;

import java.util.List;

/**
 * 订单商品列表: one row per product of the order being confirmed or paid.
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {
    private Context mContext;
    private List<OrderListBean> mData;

    public OrderListAdapter(Context context, List<OrderListBean> list) {
        this.mContext = context;
        this.mData = list;
    }

    public void setmData(List<OrderListBean> list) {
        this.mData = list;
        // Rebinds every visible row, since the new list may differ throughout.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderListBean bean = mData.get(position);
        ImageLoad_Xutils.loadGoodsImage(mContext, holder.ivImg, bean.getPicture());
        holder.tvName.setText(StringUtil.isNotToEmpty(bean.getProName()));
        // "¥" is prefixed here, so a price of "8" shows as "¥8".
        holder.tvPrice.setText("¥" + StringUtil.isNotToEmpty(bean.getPrice()));
        // The unit follows the count with no space: proNum "3" and unit "kg" give "x3kg".
        holder.tvNum.setText("x" + StringUtil.isNotToEmpty(bean.getProNum()) + StringUtil.isNotToEmpty(bean.getUnit()));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Its four views are found once per holder, so binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvName, tvPrice, tvNum;

        public ViewHolder(View v) {
            super(v);
            ivImg = v.findViewById(R.id.iv_img);
            tvName = v.findViewById(R.id.tv_name);
            tvPrice = v.findViewById(R.id.tv_price);
            tvNum = v.findViewById(R.id.tv_num);
        }
    }
}
