/*
 * Drives the search screens against the stub server. Each test builds SearchActivity and starts a
 * search by tapping a hot keyword, pressing the search icon or using the keyboard's search action.
 * It reads the Intent that search started and hands it to results() to build SearchListActivity.
 * results() waits until the list has rows or the empty text shows, so every assertion runs on a
 * loaded first page, and the keyword's stored search counter in server.store is checked
 * afterwards.
 */
package com.brameria.forfarm.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.StubServerTest;
import com.brameria.forfarm.adapter.FindGoodAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.brameria.forfarm.TestSupport.settle;
import static com.brameria.forfarm.TestSupport.text;
import static com.brameria.forfarm.TestSupport.waitFor;
import static com.brameria.forfarm.activity.MallScreens.count;
import static com.brameria.forfarm.activity.MallScreens.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Searching the mall: hot and recent keywords, a typed keyword, the results with paging. */
public class SearchScreensTest extends StubServerTest {

	/**
	 * Asserts the Intent targets SearchListActivity before building from it, so a wrong target
	 * fails here and not as a later lookup error. The wait ends on either outcome because a search
	 * with no match never fills the list.
	 */
	private static SearchListActivity results(Intent intent) throws Exception {
		assertEquals(SearchListActivity.class.getName(), intent.getComponent().getClassName());
		SearchListActivity activity = Robolectric.buildActivity(SearchListActivity.class, intent).setup().get();
		RecyclerView list = activity.findViewById(R.id.recycle_view);
		waitFor(() -> count(list) > 0 || activity.findViewById(R.id.tv_null).getVisibility() == View.VISIBLE);
		return activity;
	}

	@Test
	public void searchByAHotKeyword() throws Exception {
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		GridView keywords = activity.findViewById(R.id.mgv_search);
		// Eight cells are the hot keywords the stub serves; checking cells 0 and 4 pins down their
		// order.
		waitFor(() -> keywords.getChildCount() == 8);
		assertEquals("多肉", text(keywords.getChildAt(0), R.id.tv_name));
		assertEquals("化肥", text(keywords.getChildAt(4), R.id.tv_name));

		// performItemClick goes through the GridView's item-click listener, the same path a tap
		// takes, and the keyword reaches the results screen as the proName extra.
		keywords.performItemClick(keywords.getChildAt(0), 0, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("多肉", intent.getStringExtra("proName"));
		SearchListActivity list = results(intent);
		RecyclerView products = list.findViewById(R.id.recycle_view);
		assertEquals(1, count(products));
		assertEquals("多肉", ((FindGoodAdapter) products.getAdapter()).getItem(0).getName());
		// The stub's stored counter for 多肉 reads 16 after this one search.
		assertEquals(16, server.store.find("searches", "keyword", "多肉").getIntValue("count"));
	}

	@Test
	public void searchByATypedKeywordPagesItsResults() throws Exception {
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		EditText keyword = activity.findViewById(R.id.et_search);
		keyword.setText("配件");
		activity.findViewById(R.id.iv_search).performClick();
		SearchListActivity list = results(shadowOf(activity).getNextStartedActivity());
		RecyclerView products = list.findViewById(R.id.recycle_view);
		// 11 rows are a page of ten products plus the footer row: after the last page the count
		// drops from 31 to 30 once the footer goes.
		assertEquals(11, count(products));
		// Each scroll to the end loads the next page of ten, so the count steps 11, 21, 31.
		scrollToEnd(products);
		waitFor(() -> count(products) == 21);
		scrollToEnd(products);
		waitFor(() -> count(products) == 31);
		// All 30 are shown; the empty page after them keeps them.
		scrollToEnd(products);
		settle();
		assertEquals(30, count(products));
		// The list stays visible and the empty text hidden, so an empty later page is not treated
		// like a search with no match.
		assertEquals(View.VISIBLE, list.findViewById(R.id.swipe_refresh).getVisibility());
		assertEquals(View.GONE, list.findViewById(R.id.tv_null).getVisibility());
		assertEquals(1, server.store.find("searches", "keyword", "配件").getIntValue("count"));

		keyword.setText("番茄");
		// The keyboard's search action starts a new search the same way the icon does.
		keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		list = results(shadowOf(activity).getNextStartedActivity());
		assertEquals(1, count(list.findViewById(R.id.recycle_view)));
	}

	@Test
	public void emptyKeywordIsRefusedAndNoMatchShowsTheEmptyText() throws Exception {
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.et_search)).setText("  ");
		activity.findViewById(R.id.iv_search).performClick();
		assertEquals("请输入您要搜索的商品名", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		((EditText) activity.findViewById(R.id.et_search)).setText("拖拉机");
		// The condition already holds, so this call serves only for whatever running of queued
		// work waitFor does before it checks.
		waitFor(() -> true);
		activity.findViewById(R.id.iv_search).performClick();
		SearchListActivity list = results(shadowOf(activity).getNextStartedActivity());
		// With no match the empty text replaces the list.
		assertEquals(View.VISIBLE, list.findViewById(R.id.tv_null).getVisibility());
		assertEquals(View.GONE, list.findViewById(R.id.swipe_refresh).getVisibility());
	}
}
