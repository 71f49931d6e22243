package com.brameria.forfarm.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager for a list inside a scroll view: it lays out all its rows, not
 * only those that fit the height the scroll view offers, so the list measures as tall as all of
 * them.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

	public FullyLinearLayoutManager(Context context) {
		super(context);
	}

	@Override
	protected int getExtraLayoutSpace(RecyclerView.State state) {
		return Integer.MAX_VALUE >> 2;
	}
}
