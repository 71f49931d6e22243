/*
 * RecyclerView adapter for saved addresses, where each row shows the receiver, phone number and
 * address and ticks a checkbox for the default address. The ViewHolder binds its views with
 * ButterKnife and routes taps on four containers to the matching OnItemClickListener method,
 * passing the row's current adapter position. The adapter only displays state: setmData swaps the
 * list and redraws, while changing the default, editing and deleting are left to the listener.
 */
package com.brameria.forfarm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.response.AddrManagerResponse;

import java.util.ArrayList;
import java.util.List;

public class AddrManagerAdapter extends RecyclerView.Adapter<AddrManagerAdapter.ViewHolder> {
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private List<AddrManagerResponse.ReturnDataEntity> mData;


    /**
     * The list may be null, and getItemCount then reports zero rows.
     */
    public AddrManagerAdapter(Context context, ArrayList<AddrManagerResponse.ReturnDataEntity> mData) {
        this.mContext = context;
        this.mData = mData;
    }

    /**
     * Keeps the given list itself rather than a copy, then redraws every row.
     */
    public void setmData(List<AddrManagerResponse.ReturnDataEntity> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Inflating against the parent without attaching lets the row's layout attributes resolve;
        // the params are then replaced so the row fills the width and wraps its height.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_addr_manager, viewGroup, false);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        AddrManagerResponse.ReturnDataEntity bean = mData.get(position);
        // Only the exact string "y" ticks the box, and "Y" or any other value clears it. Both
        // branches run because a recycled holder would otherwise keep the previous row's tick.
        if (bean.getIsdefault().equals("y")) {
            holder.cbState.setChecked(true);
        } else {
            holder.cbState.setChecked(false);
        }
        holder.tvName.setText(StringUtil.isNotToEmpty(bean.getReceiver()));
        holder.tvPhone.setText(StringUtil.isNotToEmpty(bean.getPhoneNum()));
        holder.tvDetails.setText(StringUtil.isNotToEmpty(bean.getAddress()));

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onItemState(View v, int position);

        void onItemEdit(View v, int position);

        void onItemDelete(View v, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
//        实现适配器的内部类
        @Bind(R.id.cb_state)
        CheckBox cbState;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_phone)
        TextView tvPhone;
        @Bind(R.id.tv_details)
        TextView tvDetails;
        @Bind(R.id.ll_state)
        LinearLayout llState;
        @Bind(R.id.ll_edit)
        LinearLayout llEdit;
        @Bind(R.id.ll_delete)
        LinearLayout llDelete;
        @Bind(R.id.ll_addr_manager)
        LinearLayout llAddrManager;

        /**
         * Listeners are attached once per holder rather than on every bind, which works because
         * the handler reads the position at tap time.
         */
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            llState.setOnClickListener(this);
            llDelete.setOnClickListener(this);
            llEdit.setOnClickListener(this);
            llAddrManager.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The checkbox has no listener of its own here; only the four container ids are
                // dispatched.
                switch (v.getId()) {
                    case R.id.ll_state:
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row
                        // is being removed or before layout catches up, and that value is passed
                        // on unchanged.
                        mOnItemClickListener.onItemState(v, getAdapterPosition());
                        break;
                    case R.id.ll_edit:
                        mOnItemClickListener.onItemEdit(v, getAdapterPosition());
                        break;
                    case R.id.ll_delete:
                        mOnItemClickListener.onItemDelete(v, getAdapterPosition());
                        break;
                    case R.id.ll_addr_manager:
                        mOnItemClickListener.onItemClick(v, getAdapterPosition());
                        break;
                }
            }
        }
    }
}
