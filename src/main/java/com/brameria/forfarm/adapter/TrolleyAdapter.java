/*
 * Shows cart goods in a RecyclerView, one row per GoodsListingBean, and passes row actions on to a
 * GoodsListingCallBack. onBindViewHolder fills the checkbox, image, name, price and quantity from
 * the bean. Each ViewHolder sends the add, subtract and checkbox clicks, and the edits to the
 * quantity field, to the callback with the row's layout position. The adapter and its holders
 * share the bindData flag, so text written during binding is not reported back as user input. The
 * callback can be set at any time. Events are dropped while it is null.
 */
package com.brameria.forfarm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brameria.forfarm.R;
import com.brameria.forfarm.callback.GoodsListingCallBack;
import com.brameria.forfarm.domain.GoodsListingBean;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.framework.util.StringConvertUtil;
import com.brameria.forfarm.framework.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TrolleyAdapter extends RecyclerView.Adapter<TrolleyAdapter.ViewHolder> {
    private Context mContext;
    private List<GoodsListingBean> mData;
    /**
     * Every holder's text watcher reads this. setText calls onTextChanged synchronously on the UI
     * thread, so the flag is true only during programmatic writes.
     */
    private boolean bindData;
    private GoodsListingCallBack mModifyCartNumCallBack;

    /**
     * The list is kept by reference, not copied. Changes made to it later show only after a notify
     * call, such as the one in setmData.
     */
    public TrolleyAdapter(Context mContext, ArrayList<GoodsListingBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    /**
     * Replaces the list and redraws every row. Passing null shows an empty list, because
     * getItemCount then returns 0.
     */
    public void setmData(List<GoodsListingBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setmModifyCartNumCallBack(GoodsListingCallBack mModifyCartNumCallBack) {
        this.mModifyCartNumCallBack = mModifyCartNumCallBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so layout params resolve but does not attach. The next line
        // then sets the width to fill the parent and the height to wrap the content.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trolley_goods, parent, false);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // When the entry is null, the recycled row keeps whatever it showed before.
        GoodsListingBean mGoodsListingResponse = mData.get(position);
        if (mGoodsListingResponse != null) {
            // suppresses the quantity callback while the row is being filled
            bindData = true;
            // Only the exact string "y" checks the box. Any other value, such as "Y" or "n",
            // leaves it unchecked.
            if (mGoodsListingResponse.getChecked().equals("y")) {
                holder.cbChoose.setChecked(true);
            } else {
                holder.cbChoose.setChecked(false);
            }
            ImageLoad_Xutils.loadGoodsImage(mContext, holder.ivImg, mGoodsListingResponse.getPicture());
            holder.tvName.setText(StringUtil.isNotToEmpty(mGoodsListingResponse.getProName()));
            // The price text is prefixed with a currency sign.
            holder.tvPrice.setText("\u00a5" + StringUtil.isNotToEmpty(mGoodsListingResponse.getPrice()));
            // This write fires the text watcher at once. bindData is still true here, so no
            // onModify call is made.
            holder.etNum.setText(mGoodsListingResponse.getProNum());
            bindData = false;
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * A non-static inner class, so each holder reads the adapter's bindData and callback fields
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ViewHolder(View v) {
            super(v);
            // Must run before the listener lines below, because the fields are null until they are
            // bound.
            ButterKnife.bind(this, v);
            ivAdd.setOnClickListener(this);
            ivSubtract.setOnClickListener(this);
            cbChoose.setOnClickListener(this);
            etNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // This fires on every keystroke. Typing 12 calls onModify twice, first with
                    // the text 1 and then with 12, both at the row's layout position.
                    String strBuyNum = etNum.getText().toString().trim();

                    if (!bindData && mModifyCartNumCallBack != null) {
                        mModifyCartNumCallBack.onModify(getLayoutPosition(), StringConvertUtil.parseStringToInteger(strBuyNum));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        @Bind(R.id.cb_choose)
        CheckBox cbChoose;
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.iv_subtract)
        ImageView ivSubtract;
        @Bind(R.id.et_num)
        TextView etNum;
        @Bind(R.id.iv_add)
        ImageView ivAdd;

        @Override
        public void onClick(View v) {
            // Dispatches on the view id. Each branch passes the row's current layout position, and
            // the click is dropped when no callback is set.
            switch (v.getId()) {
                case R.id.iv_subtract:
                    if (mModifyCartNumCallBack != null)
                        mModifyCartNumCallBack.onSub(getLayoutPosition());
                    break;
                case R.id.iv_add:
                    if (mModifyCartNumCallBack != null)
                        mModifyCartNumCallBack.onAdd(getLayoutPosition());
                    break;
                case R.id.cb_choose:
                    if (mModifyCartNumCallBack != null)
                        mModifyCartNumCallBack.onChoose(getLayoutPosition());
                    break;
            }
        }
    }


    /**
     * Declares a click callback that takes the clicked view and an int id.
     */
    public interface OnItemClickListener {
        public void onItemClick(View v, int feedBackTypeId);
    }
}
