/*
 * Shows a list of expert entries in a RecyclerView, each row with name, tag, email and picture,
 * plus an optional footer as the last row. The caller hands in the list through setmDate and
 * toggles the footer through isShowFooter; both redraw the whole list. getItemCount and
 * getItemViewType together reserve the final slot for the footer, so onBindViewHolder reads the
 * data list only for item rows. A tap on a row goes to the registered OnItemClickListener with
 * that row's position.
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
import com.brameria.forfarm.domain.ExperterListBean;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.framework.util.StringUtil;

import java.util.List;

public class ExperterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private List<ExperterListBean> mData;
    private boolean mShowFooter;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    public ExperterListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list reference as given and redraws every row; passing null leaves only
     * the footer, if it is shown.
     */
    public void setmDate(List<ExperterListBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer only while the footer flag is on. With 5 experts and the
        // footer on, the count is 6, so position 5 gives 5 + 1 == 6 and is the footer, while
        // positions 0 to 4 are items.
        return (mShowFooter && position + 1 == getItemCount()) ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_experter_list, parent, false);
            holder = new ItemViewHolder(v);
        } else {
            // Inflated without a parent, so the layout parameters are set by hand: full width,
            // height wrapped to the content.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders get no binding. Item positions stay below mData.size() because the
        // footer, when present, takes the slot after the data.
        if (holder instanceof ItemViewHolder) {
            ExperterListBean news = mData.get(position);
            if (news != null) {
                ItemViewHolder viewHolder = (ItemViewHolder) holder;
                viewHolder.tvName.setText(StringUtil.isNotToEmpty(news.getExpertName()));
                viewHolder.tvTitle.setText(StringUtil.isNotToEmpty(news.getExpertTag()));
                viewHolder.tvContact.setText(StringUtil.isNotToEmpty(news.getEmail()));
                // The picture name goes to the image helper along with the context kept from the
                // constructor.
                ImageLoad_Xutils.loadGoodsImageExperter(mContext,viewHolder.ivPic,news.getExpertPicname());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts one extra slot for the footer, then adds the data size; a null list counts as
        // empty.
        int begin = (mShowFooter) ? 1 : 0;
        if (mData != null) {
            begin += mData.size();
        }
        return begin;
    }

    public ExperterListBean getItem(int position) {
        // Reads straight from the data list, so callers must pass a data position; returns null
        // only when no list has been set.
        return mData == null ? null : mData.get(position);
    }

    public void isShowFooter(boolean showFooter) {
        this.mShowFooter = showFooter;
        notifyDataSetChanged();
    }

    public boolean isShowFooter() {
        return this.mShowFooter;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvName,tvTitle,tvContact;
        public ImageView ivPic;
        public ItemViewHolder(View v) {
            super(v);
            tvName = v.findViewById(R.id.tv_name);
            tvTitle = v.findViewById(R.id.tv_title);
            tvContact = v.findViewById(R.id.tv_contact);
            ivPic = v.findViewById(R.id.iv_pic);
            // The whole row is the click target, and the position passed on is the holder's
            // position at the moment of the tap.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getPosition());
            }
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
        }
    }

}
