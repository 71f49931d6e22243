/*
 * Binds a list of PlantplanListBean plans to recycled rows of the adapter_plantplanlist layout,
 * each showing names, area, day count, start and end dates, an image and a progress bar. The bar
 * compares the plan's growing days with the date span from DateUtil. Tapping a row opens
 * PlantPlanListDetailsActivity with the plan id.
 */
package com.brameria.forfarm.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.activity.PlantPlanListDetailsActivity;
import com.brameria.forfarm.domain.PlantplanListBean;
import com.brameria.forfarm.framework.util.DateUtil;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.framework.util.SkipUtils;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PlantPlanListAdapter extends BaseAdapter {

    public List<PlantplanListBean> list;
    public Context context;

    public PlantPlanListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<PlantplanListBean>();
    }

    public List<PlantplanListBean> getList() {
        return list;
    }

    /**
     * Only swaps the list reference; callers must call notifyDataSetChanged themselves for the
     * rows to refresh.
     */
    public void setList(List<PlantplanListBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // Views are looked up once per inflated row and cached in a ViewHolder tag; recycled rows
        // reuse the cached references.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.adapter_plantplanlist, null);
            holder.kindname = convertView.findViewById(R.id.kindname);
            holder.varietyName = convertView.findViewById(R.id.varietyname);
            holder.plantarea = convertView.findViewById(R.id.plantarea);
            holder.growingdays = convertView.findViewById(R.id.growingdays);
            holder.plantStimeStr = convertView.findViewById(R.id.plantStimeStr);
            holder.plantEtimeStr = convertView.findViewById(R.id.plantEtimeStr);
            holder.growingDays = convertView.findViewById(R.id.growingDays);
            holder.imageview = convertView.findViewById(R.id.imageview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PlantplanListBean bean = list.get(position);
        // A null kind or variety name shows as empty text; otherwise a trailing "-" joins it to
        // the next label.
        holder.kindname.setText(bean.kindName == null ? "" : bean.kindName + "-");
        holder.varietyName.setText(bean.varietyName == null ? "" : bean.varietyName + "-");
        holder.plantarea.setText(StringUtil.isNotToEmpty(bean.plantArea) + "亩");
        holder.growingdays.setText(bean.growingDays + "天");
        holder.plantStimeStr.setText(StringUtil.isNotToEmpty(bean.plantStimeStr));
        holder.plantEtimeStr.setText(StringUtil.isNotToEmpty(bean.plantEtimeStr));
        ImageLoad_Xutils.loadPlantImageTrain(context, holder.imageview, bean.varietyImageName);

        // s is the span that DateUtil computes between the plan's start and end times.
        int s = DateUtil.getDateLength(bean.plantStime, bean.plantEtime);

        holder.growingDays.setMax(1000);
        // Progress is scaled to 0..1000: 30 growing days over a span of 120 gives 0.25 × 1000 =
        // 250. If s is zero the quotient is infinite or NaN, and the int cast turns these into
        // Integer.MAX_VALUE or 0; ProgressBar then clamps the value to its range.
        double l = ((double) bean.growingDays / (s * 1.0)) * 1000;
        holder.growingDays.setProgress((int) l);
        // A new listener is set on every bind so a recycled row opens the plan now bound to it,
        // not the plan it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The plan id travels under the key "id" for the detail activity to read.
                bundle.putString("id", bean.id);
                SkipUtils.start(context, PlantPlanListDetailsActivity.class, bundle);
            }
        });
        return convertView;
    }

    /**
     * Note that growingdays is the day-count text while growingDays is the progress bar; the names
     * differ only in case.
     */
    class ViewHolder {
        TextView kindname;
        TextView varietyName;
        TextView plantarea;
        TextView growingdays;
        TextView plantStimeStr;
        TextView plantEtimeStr;
        ProgressBar growingDays;
        CircleImageView imageview;
    }
}
