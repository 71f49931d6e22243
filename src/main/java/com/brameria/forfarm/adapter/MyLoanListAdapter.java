/*
 * Lists loan application entities in a RecyclerView: applicant name, prefixed apply time, four
 * land areas on one line and an approval label. Data comes from the constructor or setmData and
 * may be null, giving zero rows. Each ItemViewHolder caches its four views and forwards row taps
 * to the adapter's optional listener.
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
import com.brameria.forfarm.response.MyLoanListResponse;

import java.util.List;

/**
 * My loan applications: applicant, apply time, areas and approval state.
 */
public class MyLoanListAdapter extends RecyclerView.Adapter<MyLoanListAdapter.ItemViewHolder> {
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private List<MyLoanListResponse.AtFinanceApplyListEntity> mData;

    public MyLoanListAdapter(Context context, List<MyLoanListResponse.AtFinanceApplyListEntity> list) {
        this.mContext = context;
        this.mData = list;
    }

    /**
     * The caller's list is stored by reference and every visible row is rebound.
     */
    public void setmData(List<MyLoanListResponse.AtFinanceApplyListEntity> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_loan_list, viewGroup, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        MyLoanListResponse.AtFinanceApplyListEntity loan = mData.get(position);
        holder.tvName.setText(StringUtil.isNotToEmpty(loan.getFullName()));
        // The "申请时间:" label is a fixed prefix, so it shows whatever isNotToEmpty returns for the
        // time.
        holder.tvTime.setText("申请时间:" + StringUtil.isNotToEmpty(loan.getApplyTime()));
        // Values are concatenated as-is, without isNotToEmpty. For example, 5, 0, 2 and 1 give
        // "耕地5亩  裸地0亩  大棚2亩  暖棚1亩", with the fourth figure taken from getCattleArea.
        holder.tvArea.setText("耕地" + loan.getCultivatedArea() + "亩  裸地" + loan.getBareArea() + "亩  大棚"
                + loan.getGreenhouseArea() + "亩  暖棚" + loan.getCattleArea() + "亩");
        // 0 待审批, 1 已通过, others 未通过
        if (loan.getApprovalResult() == 0) {
            holder.tvState.setText("待审批");
        } else if (loan.getApprovalResult() == 1) {
            holder.tvState.setText("已通过");
        } else {
            holder.tvState.setText("未通过");
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * The listener is read only when a row is tapped, so setting it after rows are bound still
     * takes effect; null makes taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Inner, not static, so onClick can reach the adapter's listener field.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvName;
        public TextView tvTime;
        public TextView tvArea;
        public TextView tvState;

        public ItemViewHolder(View v) {
            super(v);
            tvName = v.findViewById(R.id.tv_name);
            tvTime = v.findViewById(R.id.tv_time);
            tvArea = v.findViewById(R.id.tv_area);
            tvState = v.findViewById(R.id.tv_state);
            // Set once at creation, so a recycled holder keeps its click handling across rebinds.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position counts the list's header rows, as the list's other adapters do.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getPosition());
            }
        }
    }
}
