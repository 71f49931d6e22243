/*
 * Connects the plan-details screen's fields to the views of its inflated layout, and later
 * disconnects them. When ButterKnife.bind is called with the activity, bind looks up each id in
 * source, casts the view to the field's declared type and stores it on target. unbind sets the
 * same fields back to null. Both methods must stay in step with the @Bind fields of
 * PlantPlanListDetailsActivity: a field added there needs a lookup here and a null-out in unbind.
 */
package com.brameria.forfarm.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brameria.forfarm.R;
import com.brameria.forfarm.widget.MyListView;

/**
 * T is bounded by the activity, so the binder can write that activity's package-private view
 * fields directly; no listeners are attached here, only fields.
 */
public class PlantPlanListDetailsActivity$$ViewBinder<T extends PlantPlanListDetailsActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView throws, with the quoted description in its message, when an id is absent
	 * from source. A layout missing any of these ids therefore stops binding at that lookup
	 * instead of leaving a null field.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup; each value is consumed by the cast on the next
		// line before it is overwritten.
		View view;
		view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
		// listview is cast to the app's MyListView, so the layout's element with this id must be
		// that class or a subclass, or castView fails.
		target.listview = (MyListView) finder.castView(view, R.id.listview, "field 'listview'");
		view = (View) finder.findRequiredView(source, R.id.kindName, "field 'kindName'");
		target.kindName = (TextView) finder.castView(view, R.id.kindName, "field 'kindName'");
		view = (View) finder.findRequiredView(source, R.id.farmerName, "field 'farmerName'");
		target.farmerName = (TextView) finder.castView(view, R.id.farmerName, "field 'farmerName'");
		view = (View) finder.findRequiredView(source, R.id.plantStandards, "field 'plantStandards'");
		target.plantStandards = (TextView) finder.castView(view, R.id.plantStandards, "field 'plantStandards'");
		view = (View) finder.findRequiredView(source, R.id.plantArea, "field 'plantArea'");
		target.plantArea = (TextView) finder.castView(view, R.id.plantArea, "field 'plantArea'");
		view = (View) finder.findRequiredView(source, R.id.plantStime, "field 'plantStime'");
		target.plantStime = (TextView) finder.castView(view, R.id.plantStime, "field 'plantStime'");
		view = (View) finder.findRequiredView(source, R.id.harvestTime, "field 'harvestTime'");
		target.harvestTime = (TextView) finder.castView(view, R.id.harvestTime, "field 'harvestTime'");
		view = (View) finder.findRequiredView(source, R.id.plantEtime, "field 'plantEtime'");
		target.plantEtime = (TextView) finder.castView(view, R.id.plantEtime, "field 'plantEtime'");
		view = (View) finder.findRequiredView(source, R.id.totalCosts, "field 'totalCosts'");
		target.totalCosts = (TextView) finder.castView(view, R.id.totalCosts, "field 'totalCosts'");
		view = (View) finder.findRequiredView(source, R.id.estimatedYield, "field 'estimatedYield'");
		target.estimatedYield = (TextView) finder.castView(view, R.id.estimatedYield, "field 'estimatedYield'");
		view = (View) finder.findRequiredView(source, R.id.seedUse, "field 'seedUse'");
		target.seedUse = (TextView) finder.castView(view, R.id.seedUse, "field 'seedUse'");
		view = (View) finder.findRequiredView(source, R.id.insuranceCost, "field 'insuranceCost'");
		target.insuranceCost = (TextView) finder.castView(view, R.id.insuranceCost, "field 'insuranceCost'");
		// The two LinearLayout containers wrap the fertilizer and pesticide rows, which the
		// activity shows or hides as whole groups.
		view = (View) finder.findRequiredView(source, R.id.huafei_ll, "field 'huafei_ll'");
		target.huafei_ll = (LinearLayout) finder.castView(view, R.id.huafei_ll, "field 'huafei_ll'");
		view = (View) finder.findRequiredView(source, R.id.fertName, "field 'fertName'");
		target.fertName = (TextView) finder.castView(view, R.id.fertName, "field 'fertName'");
		view = (View) finder.findRequiredView(source, R.id.yieldPermu, "field 'yieldPermu'");
		target.yieldPermu = (TextView) finder.castView(view, R.id.yieldPermu, "field 'yieldPermu'");
		view = (View) finder.findRequiredView(source, R.id.nongyao_ll, "field 'nongyao_ll'");
		target.nongyao_ll = (LinearLayout) finder.castView(view, R.id.nongyao_ll, "field 'nongyao_ll'");
		view = (View) finder.findRequiredView(source, R.id.pestName, "field 'pestName'");
		target.pestName = (TextView) finder.castView(view, R.id.pestName, "field 'pestName'");
		view = (View) finder.findRequiredView(source, R.id.nongyao, "field 'nongyao'");
		target.nongyao = (TextView) finder.castView(view, R.id.nongyao, "field 'nongyao'");
		// The activity's initView calls a method on scrollview, so this field must already be set
		// when initView runs.
		view = (View) finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
		target.scrollview = (ScrollView) finder.castView(view, R.id.scrollview, "field 'scrollview'");
	}

	/**
	 * Clears every field that bind assigned, in the same order, so the activity no longer holds
	 * the views; reading any of them afterward yields null.
	 */
	@Override
	public void unbind(T target) {
		target.listview = null;
		target.kindName = null;
		target.farmerName = null;
		target.plantStandards = null;
		target.plantArea = null;
		target.plantStime = null;
		target.harvestTime = null;
		target.plantEtime = null;
		target.totalCosts = null;
		target.estimatedYield = null;
		target.seedUse = null;
		target.insuranceCost = null;
		target.huafei_ll = null;
		target.fertName = null;
		target.yieldPermu = null;
		target.nongyao_ll = null;
		target.pestName = null;
		target.nongyao = null;
		target.scrollview = null;
	}
}
