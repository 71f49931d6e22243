/*
 * Shows news entities in a RecyclerView with image, title, brief and creation time. Unlike most
 * list adapters here, it takes no list in its constructor. mData stays null, and getItemCount
 * reports 0, until setmData supplies a list. Row taps go through ItemViewHolder to an optional
 * listener read at click time.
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
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.response.NewsListResponse;

import java.util.List;

/**
 * 资讯列表：图片、标题、简介和时间。点击位置是列表控件中的位置（XRecyclerView 的头部占第 0 位）。
 */
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.ItemViewHolder> {
    private Context mContext;
    private List<NewsListResponse.AtNewsNewsinfoListEntity> mData;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Only the context is kept; the list stays empty on screen until setmData is called.
     */
    public NewsListAdapter(Context context) {
        this.mContext = context;
    }

    public void setmData(List<NewsListResponse.AtNewsNewsinfoListEntity> data) {
        mData = data;
        // The reference is kept, so later edits to that same list appear only after another
        // notify.
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        NewsListResponse.AtNewsNewsinfoListEntity news = mData.get(position);
        holder.tvTitle.setText(StringUtil.isNotToEmpty(news.getTitle()));
        holder.tvContent.setText(StringUtil.isNotToEmpty(news.getBriefIntro()));
        holder.tvTime.setText(StringUtil.isNotToEmpty(news.getCreateTime()));
        // Each bind issues a fresh image request into the recycled ImageView, so a reused row gets
        // its own picture.
        ImageLoad_Xutils.loadGoodsImageNews(mContext, holder.ivImg, news.getImageName());
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Null or unset leaves rows unclickable in effect, since onClick checks before calling.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvTitle, tvContent, tvTime;
        public ImageView ivImg;

        public ItemViewHolder(View v) {
            super(v);
            tvTitle = v.findViewById(R.id.tv_title);
            tvContent = v.findViewById(R.id.tv_content);
            tvTime = v.findViewById(R.id.tv_time);
            ivImg = v.findViewById(R.id.iv_img);
            // Registered once when the holder is created, not on each bind.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // getLayoutPosition reflects the last layout pass and can differ from the adapter
                // position while updates are pending.
                mOnItemClickListener.onItemClick(view, getLayoutPosition());
            }
        }
    }
}
