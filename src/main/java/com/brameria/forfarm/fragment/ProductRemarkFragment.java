/*
 * Shows a product's remark text in a fragment that also serves as the scrollable part of a
 * header-scroll layout; setDate fills the text once the view is bound.
 */
package com.brameria.forfarm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.activity.BaseFragment;
import com.brameria.forfarm.framework.util.StringUtil;
import com.lzy.widget.HeaderScrollHelper;

public class ProductRemarkFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer {

	@Bind(R.id.tv_remark) TextView tvRemark;
	private View rootView;

	@Override
	public View initView(LayoutInflater inflater) {

		rootView = inflater.inflate(R.layout.fragment_product_remark, null);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
	}

	/**
	 * Must run between initView and onDestroyView, since the unbind in onDestroyView nulls
	 * tvRemark.
	 */
	public void setDate(String remark) {
		tvRemark.setText(StringUtil.isNotToEmpty(remark));
	}

	@Override
	public View getScrollableView() {
		// The whole inflated layout is what the header-scroll helper scrolls.
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
}
