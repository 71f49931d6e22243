/*
 * Shows a plan's crop events in an AdapterView, with date, event and inputs as three text fields
 * per row. It keeps view holders on list rows. The first inflation finds the three TextViews and
 * stores them in the row's tag, and recycled rows read them back, so no lookup repeats. A null
 * list gives a count of 0.
 */
package com.brameria.forfarm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.domain.AtBasisCropvarietyeventList;
import com.brameria.forfarm.framework.util.StringUtil;

import java.util.List;

/**
 * A plan's growing events: date, event and what it uses.
 */
public class PlantPlanDetailsAdapter extends BaseAdapter {
    private Context context;
    private List<AtBasisCropvarietyeventList> list;

    public PlantPlanDetailsAdapter(Context context, List<AtBasisCropvarietyeventList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // A null root means the root layout params in item_plant_event are not resolved
            // against the parent.
            convertView = View.inflate(context, R.layout.item_plant_event, null);
            holder.eventTime = convertView.findViewById(R.id.eventTime);
            holder.eventType = convertView.findViewById(R.id.eventType);
            holder.inputsObjtype = convertView.findViewById(R.id.inputsObjtype);
            // Every row inflated here gets this tag, which the else branch casts back when the row
            // is recycled.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AtBasisCropvarietyeventList bean = list.get(position);
        // Fields are read directly off the entity rather than through getters.
        holder.eventTime.setText(StringUtil.isNotToEmpty(bean.eventTime));
        holder.eventType.setText(StringUtil.isNotToEmpty(bean.eventType));
        holder.inputsObjtype.setText(StringUtil.isNotToEmpty(bean.inputsObjtype));
        return convertView;
    }

    class ViewHolder {
        TextView eventTime;
        TextView eventType;
        TextView inputsObjtype;
    }
}
