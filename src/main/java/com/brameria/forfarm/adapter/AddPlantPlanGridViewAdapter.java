/*
 * Grid adapter for crop varieties: each cell shows a variety's name and a circular image loaded
 * through ImageLoad_Xutils, and tapping a cell passes that cell's bean to the OnGridClick
 * callback. Cells are recycled through a ViewHolder kept in the view's tag, so views are looked up
 * by id only when a cell is first inflated. The list and the callback can both be replaced through
 * setters, and getCount reports zero for a null list.
 */
package com.brameria.forfarm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.domain.AtBasisCropvarietyListBean;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AddPlantPlanGridViewAdapter extends BaseAdapter {
	private Context context;
	private List<AtBasisCropvarietyListBean> list;
	/**
	 * Read when a cell is tapped, not when it is bound, so a callback set later also applies to
	 * cells already on screen.
	 */
	OnGridClick onGridClick;

	public OnGridClick getOnGridClick() {
		return onGridClick;
	}

	public void setOnGridClick(OnGridClick onGridClick) {
		this.onGridClick = onGridClick;
	}

	public AddPlantPlanGridViewAdapter(Context context,
			List<AtBasisCropvarietyListBean> list, OnGridClick onGridClick) {
		this.context = context;
		this.list = list;
		this.onGridClick = onGridClick;
	}

	/**
	 * Starts with an empty list and no callback, so taps do nothing until setOnGridClick is
	 * called.
	 */
	public AddPlantPlanGridViewAdapter(Context context) {
		this.context = context;
		list = new ArrayList<AtBasisCropvarietyListBean>();
	}

	public List<AtBasisCropvarietyListBean> getList() {
		return list;
	}

	public void setList(List<AtBasisCropvarietyListBean> list) {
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

		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context,
					R.layout.adapter_addplantplangridview, null);
			holder.name = convertView.findViewById(R.id.name);
			holder.xv_img = (CircleImageView) convertView
					.findViewById(R.id.xv_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Final so the click listener reports the bean bound by this call; when the view is
		// recycled for another position, the listener below is replaced with one that captures the
		// new bean.
		final AtBasisCropvarietyListBean bean = list.get(position);
		holder.name.setText(bean.varietyName);
		ImageLoad_Xutils.loadPlantImageTrain(context, holder.xv_img,
				bean.imageName);

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onGridClick != null) {
					onGridClick.gridClickItem(bean);
				}
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView name;
		CircleImageView xv_img;
	}

	public interface OnGridClick {
		public void gridClickItem(AtBasisCropvarietyListBean bean);
	}

}
