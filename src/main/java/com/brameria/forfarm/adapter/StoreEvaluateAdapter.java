/*
 * Shows store reviews in a RecyclerView, one item_store_evaluate row per CommentListEntity, with
 * the reviewer's image, name, date, text, bought product, purchase date and star rating. Row views
 * are bound by ButterKnife in the holder's constructor. Whole-row taps go to an optional
 * OnItemClickListener with the adapter position.
 */
package com.brameria.forfarm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.response.StoreEvaluateResponse;
import com.brameria.forfarm.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class StoreEvaluateAdapter extends RecyclerView.Adapter<StoreEvaluateAdapter.ViewHolder> {
    private Context mContext;
    /**
     * May be null; getItemCount then reports zero items.
     */
    private List<StoreEvaluateResponse.ReturnDataEntity.CommentListEntity> mData;

    public StoreEvaluateAdapter(Context context, ArrayList<StoreEvaluateResponse.ReturnDataEntity.CommentListEntity> data) {
        mContext = context;
        mData = data;
    }

    /**
     * Replaces the data and redraws all rows at once.
     */
    public void setmData(List<StoreEvaluateResponse.ReturnDataEntity.CommentListEntity> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public StoreEvaluateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_evaluate, parent, false);
        // Forces each row to full parent width and content height, replacing the params given at
        // inflation.
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StoreEvaluateResponse.ReturnDataEntity.CommentListEntity bean = mData.get(position);
        ImageLoad_Xutils.loadGoodsImage(mContext, holder.civCriticIcon, bean.getFaceImage());
        holder.tvCriticName.setText(StringUtil.isNotToEmpty(bean.getUserName()));
        holder.tvCriticTime.setText(StringUtil.isNotToEmpty(bean.getCommentDate()));
        holder.tvCriticConton.setText(StringUtil.isNotToEmpty(bean.getContent()));
        holder.tvBuyProduct.setText("购买产品：" + StringUtil.isNotToEmpty(bean.getBuyProName()));
        holder.tvBuyTime.setText("购买日期：" + StringUtil.isNotToEmpty(bean.getBuyDay()));
        // The star count is doubled for the RatingBar's progress, so a 3-star review sets progress
        // 6.
        holder.starsRate.setProgress(bean.getStar() * 2);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * Fields are filled by the generated ViewBinder when ButterKnife.bind runs in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.civ_critic_icon)
        CircleImageView civCriticIcon;
        @Bind(R.id.tv_critic_name)
        TextView tvCriticName;
        @Bind(R.id.tv_critic_time)
        TextView tvCriticTime;
        @Bind(R.id.stars_rate)
        RatingBar starsRate;
        @Bind(R.id.tv_critic_conton)
        TextView tvCriticConton;
        @Bind(R.id.tv_buy_product)
        TextView tvBuyProduct;
        @Bind(R.id.tv_buy_time)
        TextView tvBuyTime;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the item was removed
                // before layout caught up, so listeners may see -1.
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    /**
     * Stays null until setOnItemClickListener is called; until then taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
