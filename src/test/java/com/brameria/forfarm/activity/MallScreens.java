package com.brameria.forfarm.activity;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import static com.brameria.forfarm.TestSupport.waitFor;

/** Helpers of the mall screens' tests. */
class MallScreens {

	static int count(RecyclerView list) {
		return list.getAdapter().getItemCount();
	}

	/** The row shown for an adapter position, scrolled into view. */
	static View row(RecyclerView list, int position) throws Exception {
		list.scrollToPosition(position);
		waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	/** Drags the list up to its end and lets go, as a user does to load the next page. */
	static void scrollToEnd(RecyclerView list) {
		long time = SystemClock.uptimeMillis();
		int x = list.getWidth() / 2;
		list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, list.getHeight() - 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x, list.getHeight() - 100, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, x, -100000, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(time, time + 2000, MotionEvent.ACTION_UP, x, -100000, 0));
	}
}
