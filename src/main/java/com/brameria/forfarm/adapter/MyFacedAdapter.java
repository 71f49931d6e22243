/*
 * Lists face-to-face appointment entities in a RecyclerView, showing title, prefixed time and
 * reply state per row. Data comes from the constructor or setmData and may be null, which gives
 * zero rows. Taps reach the listener from setOnItemClickListener through each ItemViewHolder. As
 * an inner class, the holder reads the adapter's current listener at click time.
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
import com.brameria.forfarm.response.MyFacedListResponse;

import java.util.List;

/**
 * 我的面对面预约列表：主题、预约日期和回复状态。点击位置是列表控件中的位置（XRecyclerView 的头部占第 0 位）。
 */
public class MyFacedAdapter extends RecyclerView.Adapter<MyFacedAdapter.ItemViewHolder> {
    private Context mContext;
    private List<MyFacedListResponse.AtTrainingAppointmentListEntity> mData;
    private OnItemClickListener mOnItemClickListener;

    public MyFacedAdapter(Context context, List<MyFacedListResponse.AtTrainingAppointmentListEntity> list) {
        this.mContext = context;
        this.mData = list;
    }

    public void setmData(List<MyFacedListResponse.AtTrainingAppointmentListEntity> list) {
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faced_list, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        MyFacedListResponse.AtTrainingAppointmentListEntity faced = mData.get(position);
        holder.tvTitle.setText(StringUtil.isNotToEmpty(faced.getTitle()));
        holder.tvTime.setText("预约时间:" + StringUtil.isNotToEmpty(faced.getAppointmentTime()));
        // Only exactly 0 reads as 未回复; any other value, such as 1 or 2, shows 已回复.
        holder.tvState.setText(faced.getIsReply() == 0 ? "未回复" : "已回复");
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * May be called before or after rows exist, since holders look the field up only when tapped.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvTitle, tvTime, tvState;

        public ItemViewHolder(View v) {
            super(v);
            tvTitle = v.findViewById(R.id.tv_title);
            tvTime = v.findViewById(R.id.tv_time);
            tvState = v.findViewById(R.id.tv_state);
            // The whole row is the click target, registered once per holder rather than on each
            // bind.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, taps are silently ignored.
            if (mOnItemClickListener != null) {
                // getLayoutPosition is the position as last laid out, which can lag the adapter
                // while changes are still pending.
                mOnItemClickListener.onItemClick(view, getLayoutPosition());
            }
        }
    }
}
