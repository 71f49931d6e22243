/*
 * Wires the store-evaluation screen's views into the fragment. For each of four rating rows (all,
 * good, mid and bad) it binds a label, a count and the row layout, and it also binds the
 * RecyclerView. The four row layouts get click listeners that all forward to the same
 * target.onClick, which tells them apart by view id. unbind clears the fields in the same order.
 */
package com.brameria.forfarm.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;

public class StoreEvaluateFragment$$ViewBinder<T extends StoreEvaluateFragment> implements ButterKnife.ViewBinder<T> {

	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
		target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
		view = finder.findRequiredView(source, R.id.tv_allnum, "field 'tvAllnum'");
		target.tvAllnum = finder.castView(view, R.id.tv_allnum, "field 'tvAllnum'");
		// The description names both the field and onClick, so if ll_all is missing, ButterKnife's
		// error reports both uses.
		view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
		target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
		// ButterKnife's debouncing listener drops further clicks until the main thread has
		// processed the previous one, so a fast double tap on a row calls onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_good, "field 'tvGood'");
		target.tvGood = finder.castView(view, R.id.tv_good, "field 'tvGood'");
		view = finder.findRequiredView(source, R.id.tv_goodnum, "field 'tvGoodnum'");
		target.tvGoodnum = finder.castView(view, R.id.tv_goodnum, "field 'tvGoodnum'");
		view = finder.findRequiredView(source, R.id.ll_good, "field 'llGood' and method 'onClick'");
		target.llGood = finder.castView(view, R.id.ll_good, "field 'llGood'");
		// This is the same forwarding as for ll_all; onClick switches on p0's id, so each row
		// reaches its own branch.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
		target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
		view = finder.findRequiredView(source, R.id.tv_midnum, "field 'tvMidnum'");
		target.tvMidnum = finder.castView(view, R.id.tv_midnum, "field 'tvMidnum'");
		view = finder.findRequiredView(source, R.id.ll_mid, "field 'llMid' and method 'onClick'");
		target.llMid = finder.castView(view, R.id.ll_mid, "field 'llMid'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_bad, "field 'tvBad'");
		target.tvBad = finder.castView(view, R.id.tv_bad, "field 'tvBad'");
		view = finder.findRequiredView(source, R.id.tv_badnum, "field 'tvBadnum'");
		target.tvBadnum = finder.castView(view, R.id.tv_badnum, "field 'tvBadnum'");
		view = finder.findRequiredView(source, R.id.ll_bad, "field 'llBad' and method 'onClick'");
		target.llBad = finder.castView(view, R.id.ll_bad, "field 'llBad'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The RecyclerView gets no listener here; the fragment sets up its layout manager, adapter
		// and divider itself in initData.
		view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
		target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
	}

	/**
	 * Only the fields are cleared; the click listeners set in bind stay on the views.
	 */
	@Override public void unbind(T target) {
		target.tvAll = null;
		target.tvAllnum = null;
		target.llAll = null;
		target.tvGood = null;
		target.tvGoodnum = null;
		target.llGood = null;
		target.tvMid = null;
		target.tvMidnum = null;
		target.llMid = null;
		target.tvBad = null;
		target.tvBadnum = null;
		target.llBad = null;
		target.recycleView = null;
	}
}
