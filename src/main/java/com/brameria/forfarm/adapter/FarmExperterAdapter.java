/*
 * Feeds recommended-expert entities to an AdapterView, one row each. getView inflates
 * item_farm_experter only when no recycled row is passed in. It then loads the photo through
 * ImageLoad_Xutils and sets the name, tag and introduction through StringUtil.isNotToEmpty. The
 * list is kept by reference and read on every call, so it must be non-null when the adapter is
 * attached.
 */
package com.brameria.forfarm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.response.FarmHomeResponse.RecommendExpertListEntity;

import java.util.List;

/**
 * 农户首页推荐专家：照片、姓名、头衔和简介
 */
public class FarmExperterAdapter extends BaseAdapter {

    private Context mContext;
    private List<RecommendExpertListEntity> mList;

    public FarmExperterAdapter(Context mContext, List<RecommendExpertListEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids change when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with attachToRoot false applies the parent's layout params without
            // adding the row; the list view attaches it itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_farm_experter, parent, false);
        }
        RecommendExpertListEntity bean = mList.get(position);
        // No holder is cached on the row, so each field is looked up with findViewById on every
        // call, including for recycled rows.
        ImageLoad_Xutils.loadGoodsImageExperter(mContext, convertView.findViewById(R.id.iv_experter), bean.getExpertPicname());
        ((TextView) convertView.findViewById(R.id.tv_experter_name)).setText(StringUtil.isNotToEmpty(bean.getExpertName()));
        ((TextView) convertView.findViewById(R.id.tv_experter_tag)).setText(StringUtil.isNotToEmpty(bean.getExpertTag()));
        ((TextView) convertView.findViewById(R.id.tv_experter_intro)).setText(StringUtil.isNotToEmpty(bean.getIntroduction()));
        return convertView;
    }
}
