/*
 * Wires the remark text view: bind finds the view with id tv_remark in source, casts it to
 * TextView and stores it in tvRemark, and unbind sets that field back to null.
 */
package com.brameria.forfarm.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brameria.forfarm.R;

public class ProductRemarkFragment$$ViewBinder<T extends ProductRemarkFragment> implements ButterKnife.ViewBinder<T> {

	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
		target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
	}

	@Override public void unbind(T target) {
		target.tvRemark = null;
	}
}
