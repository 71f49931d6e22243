/*
 * Shows notices in a RecyclerView by borrowing MineMessageAdapter's ViewHolder and the
 * item_message layout, so notice rows look and bind like message rows. It keeps the list reference
 * it was built with and has no setter. New data therefore means building a new adapter, or
 * changing that same list and notifying.
 */
package com.brameria.forfarm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brameria.forfarm.R;
import com.brameria.forfarm.response.MyMessageResponse;

import java.util.List;

/**
 * 农户通知 rows, shown like the user's messages. It draws the list it was given.
 */
public class FarmMessageAdapter extends RecyclerView.Adapter<MineMessageAdapter.ViewHolder> {
    private Context mContext;
    private List<MyMessageResponse.ReturnDataEntity> mData;

    public FarmMessageAdapter(Context context, List<MyMessageResponse.ReturnDataEntity> list) {
        this.mContext = context;
        this.mData = list;
    }

    @Override
    public MineMessageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MineMessageAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MineMessageAdapter.ViewHolder holder, int position) {
        // bind is package-private on MineMessageAdapter.ViewHolder; this adapter can call it
        // because both share the package.
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
