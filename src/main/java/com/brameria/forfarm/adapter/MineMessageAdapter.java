/*
 * Binds message entities into item_message rows in a RecyclerView. The list may start null:
 * getItemCount then reports 0, so onBindViewHolder is never asked for a row. setmData swaps in a
 * new list and redraws. The nested ViewHolder holds the three text views and does the binding, so
 * other adapters in the package can reuse it.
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
import com.brameria.forfarm.response.MyMessageResponse;

import java.util.List;

/**
 * 消息中心 rows: title, content and time. The list may be null until setmData.
 */
public class MineMessageAdapter extends RecyclerView.Adapter<MineMessageAdapter.ViewHolder> {
    private Context mContext;
    private List<MyMessageResponse.ReturnDataEntity> mData;

    public MineMessageAdapter(Context context, List<MyMessageResponse.ReturnDataEntity> list) {
        this.mContext = context;
        this.mData = list;
    }

    /**
     * The reference replaces the old one without a copy; notifyDataSetChanged then rebinds every
     * visible row because no finer change is reported.
     */
    public void setmData(List<MyMessageResponse.ReturnDataEntity> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /** One message row; FarmMessageAdapter shows its notices with it too. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once when the holder is created, so a bind does no view lookups.
         */
        TextView tvTitle, tvContent, tvTime;

        public ViewHolder(View v) {
            super(v);
            tvTitle = v.findViewById(R.id.tv_title);
            tvContent = v.findViewById(R.id.tv_content);
            tvTime = v.findViewById(R.id.tv_time);
        }

        /**
         * Package-private, so only adapters in this package can bind a row with it.
         */
        void bind(MyMessageResponse.ReturnDataEntity bean) {
            tvTitle.setText(StringUtil.isNotToEmpty(bean.getTitle()));
            tvContent.setText(StringUtil.isNotToEmpty(bean.getContent()));
            tvTime.setText(StringUtil.isNotToEmpty(bean.getCreateTime()));
        }
    }
}
