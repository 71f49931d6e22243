/*
 * Wires the fragment's list field: bind finds the view with id cr_listview in source, casts it to
 * XListView and stores it in cr_listview, and unbind clears that field again.
 */
package com.brameria.forfarm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brameria.forfarm.R;
import com.brameria.forfarm.widget.XListView.XListView;

public class PlantPlanListFragment$$ViewBinder<T extends PlantPlanListFragment> implements ButterKnife.ViewBinder<T> {

	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.cr_listview, "field 'cr_listview'");
		target.cr_listview = finder.castView(view, R.id.cr_listview, "field 'cr_listview'");
	}

	@Override public void unbind(T target) {
		target.cr_listview = null;
	}
}
