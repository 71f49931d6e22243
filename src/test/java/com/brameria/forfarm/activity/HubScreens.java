package com.brameria.forfarm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.time.Duration;

import static com.brameria.forfarm.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** What the hub tests do on screens besides Screens: read rows, tap list items, fling lists. */
class HubScreens {

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The screen's fragment of that type, or null. */
	static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(fragment)) {
				return type.cast(fragment);
			}
		}
		return null;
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
		Screens.click(list.findViewHolderForAdapterPosition(position).itemView);
	}

	/** Flings the list towards its end and lets it come to rest. */
	static void flingToEnd(RecyclerView list) {
		list.fling(0, 20000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	/** The intent of the next activity the screen started, or null. */
	static Intent started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The first text view under root that shows the text, or null. */
	static TextView withText(View root, String text) {
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = withText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
