/*
 * Adapter for crop kinds in which each row holds a grid of that kind's varieties, built with a new
 * AddPlantPlanGridViewAdapter that shares this adapter's OnGridClick. Tapping the expanded row
 * collapses it and redraws the list. Tapping any other row stores its position in showPosition and
 * passes it to the clickitem callback, which must be set beforehand. The adapter does not redraw
 * itself on that second path, and setShowPosition does not redraw either.
 */
package com.brameria.forfarm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.response.AtBasisCropkindList;
import com.brameria.forfarm.widget.MyGridView;

import java.util.List;

/**
 * Crop kinds shown as collapsible rows. At most one row, the one at showPosition, shows its
 * variety grid; -1 means all rows are collapsed.
 */
public class AddPlantPlanListViewAdapter extends BaseAdapter {
	private Context context;
	private List<AtBasisCropkindList> list;
	int showPosition = -1;
	AddPlantPlanGridViewAdapter.OnGridClick onGridClick;

	public void setShowPosition(int showPosition) {
		this.showPosition = showPosition;
	}

	public clickitem getClickitem() {
		return clickitem;
	}

	public void setClickitem(clickitem clickitem) {
		this.clickitem = clickitem;
	}

	clickitem clickitem;

	public AddPlantPlanListViewAdapter(
			Context context,
			List<AtBasisCropkindList> list,
			AddPlantPlanGridViewAdapter.OnGridClick onGridClick) {
		this.context = context;
		this.list = list;
		this.onGridClick = onGridClick;
	}

	public List<AtBasisCropkindList> getList() {
		return list;
	}

	public void setList(List<AtBasisCropkindList> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public AtBasisCropkindList getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context,
					R.layout.adapter_addplantplanlistview, null);
			holder.type_name = (TextView) convertView
					.findViewById(R.id.type_name);
			holder.more = convertView.findViewById(R.id.more);
			holder.gridview = (MyGridView) convertView
					.findViewById(R.id.gridview);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AtBasisCropkindList bean = list.get(position);
		holder.type_name.setText(bean.kindName);
		// Built anew on every bind, so the grid always lists the varieties of the kind now at this
		// position, even in a recycled row.
		AddPlantPlanGridViewAdapter gridViewAdapter = new AddPlantPlanGridViewAdapter(
				context, bean.list, onGridClick);
		holder.gridview.setAdapter(gridViewAdapter);
		// Both branches set visibility and the arrow icon because a recycled row keeps its
		// previous state; with showPosition 2, row 2 shows its grid with icon_pull_o and every
		// other row hides it with icon_pull_nor.
		if (position != showPosition) {
			holder.gridview.setVisibility(View.GONE);
			holder.more.setImageResource(R.mipmap.icon_pull_nor);
		} else {
			holder.gridview.setVisibility(View.VISIBLE);
			holder.more.setImageResource(R.mipmap.icon_pull_o);
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With showPosition 3, tapping row 3 sets -1 and collapses all rows; tapping row 1
				// instead sets 1 and reports 1 to the callback.
				if (showPosition == position) {
					showPosition = -1;
					notifyDataSetChanged();
				} else {
					showPosition = position;
					clickitem.setClickItem(position);
				}
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView type_name;
		ImageView more;
		MyGridView gridview;

	}

	public interface clickitem {
		public void setClickItem(int position);
	}

}
