/*
 * Feeds hot-video entities to an AdapterView, one item_farm_video row each, showing a cover,
 * series name and author. Rows are inflated only when none is recycled, and every call refills all
 * three fields. The list is read directly by getCount, so it must be non-null.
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
import com.brameria.forfarm.response.FarmHomeResponse.HotVideoListEntity;

import java.util.List;

/**
 * 农户首页热门视频：封面、名称和讲师
 */
public class FarmVideoAdapter extends BaseAdapter {

    private Context mContext;
    private List<HotVideoListEntity> mList;

    public FarmVideoAdapter(Context mContext, List<HotVideoListEntity> mList) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent without attaching gives the row the parent's layout params.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_farm_video, parent, false);
        }
        HotVideoListEntity bean = mList.get(position);
        // The cover goes through loadGoodsImageExperter, the same call the expert adapter uses for
        // photos, so both share its image handling.
        ImageLoad_Xutils.loadGoodsImageExperter(mContext, convertView.findViewById(R.id.iv_video), bean.getVideoPicname());
        ((TextView) convertView.findViewById(R.id.tv_video_name)).setText(StringUtil.isNotToEmpty(bean.getVideoSeriesname()));
        ((TextView) convertView.findViewById(R.id.tv_video_author)).setText(StringUtil.isNotToEmpty(bean.getAuthor()));
        return convertView;
    }
}
