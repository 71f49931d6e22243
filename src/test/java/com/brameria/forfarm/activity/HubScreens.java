package com.brameria.forfarm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.lzy.widget.HeaderViewPager;

import java.lang.reflect.Field;

import static com.brameria.forfarm.TestSupport.fragment;
import com.brameria.forfarm.TestSupport;
import static com.brameria.forfarm.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** What the hub tests do on screens besides Screens: read rows, tap list items, fling lists. */
class HubScreens {

	/** The page a header pager scrolls with. */
	static Object scrollingWith(View header) throws ReflectiveOperationException {
		Field container = HeaderViewPager.class.getDeclaredField("mScrollableContainer");
		container.setAccessible(true);
		return container.get(header);
	}

	/** The view of the screen's fragment of that type, once it is there. */
	static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) throws Exception {
		waitFor(() -> fragment(activity, type) != null && fragment(activity, type).getView() != null);
		return fragment(activity, type).getView();
	}

	/** Taps the row at position, as a finger on a list or grid does. */
	static void tapItem(AdapterView<?> list, int position) {
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the row at position of a recycler list. */
	static void tapRow(RecyclerView list, int position) {
		TestSupport.click(list.findViewHolderForAdapterPosition(position).itemView);
	}

	/** The intent of the next activity the screen started, or null. */
	static Intent started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

}
