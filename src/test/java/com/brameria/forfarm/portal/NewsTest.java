/*
 * Checks the news list screen, one tab per kind with paged loading, and the single-article screen,
 * all loaded from the stub server. The tab loop clicks each tab, takes that tab's fragment from
 * the pager's adapter and waits for the first page. It then checks that every title carries the
 * tab's kind as a prefix, loads the second page, and checks that the first row has not changed.
 * Last, it empties the server's news and pulls the last tab's list down.
 */
package com.brameria.forfarm.portal;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.brameria.forfarm.R;
import com.brameria.forfarm.StubServerTest;
import com.brameria.forfarm.activity.AllNewsListActivity;
import com.brameria.forfarm.activity.NewsDetailsActivity;
import com.brameria.forfarm.fragment.NewsListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import static com.brameria.forfarm.TestSupport.settle;
import static com.brameria.forfarm.TestSupport.flingToEnd;
import static com.brameria.forfarm.TestSupport.text;
import static com.brameria.forfarm.TestSupport.withText;
import static com.brameria.forfarm.TestSupport.waitFor;
import static com.brameria.forfarm.portal.Screens.rowTexts;
import static com.brameria.forfarm.portal.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The farm news: the list by kind with load-more, and one article. */
public class NewsTest extends StubServerTest {

	@Test
	public void eachTabShowsItsOwnKindAndLoadMoreAddsTheNextPage() throws Exception {
		AllNewsListActivity activity = Robolectric.buildActivity(AllNewsListActivity.class).setup().get();
		View indicator = activity.findViewById(R.id.magic_indicator);
		// The tab labels are read from the indicator's text views in drawing order.
		List<String> tabs = texts(indicator);
		assertEquals(Arrays.asList("企业动态", "农业信息", "媒体报道", "农业政策"), tabs);
		// The 24 seeded news take the kinds in turn, newest first: the first page of ten holds
		// 3, 3, 2 and 2 of them, the first two pages 5 of each.
		int[] firstPage = {3, 3, 2, 2};
		ViewPager pager = activity.findViewById(R.id.viewpager);
		for (int tab = 0; tab < 4; tab++) {
			withText(indicator, tabs.get(tab)).performClick();
			NewsListFragment page = (NewsListFragment) pager.getAdapter().instantiateItem(pager, tab);
			RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.xrv_news_list);
			int rows = firstPage[tab];
			// The list adds a refresh header and a load-more footer to the rows.
			waitFor(() -> list.getAdapter().getItemCount() == rows + 2 && list.getChildCount() > 1);
			List<String> titles = rowTexts(list, R.id.tv_title);
			String first = titles.get(0);
			for (String title : titles) {
				// The title is the assertion message, so a failing row names itself.
				assertTrue(title, title.startsWith(tabs.get(tab) + "："));
			}

			flingToEnd(list);
			waitFor(() -> list.getAdapter().getItemCount() == 5 + 2);
			// Scrolling back to the top shows whether the second page was appended after the first
			// rather than replacing it: the first title must be unchanged.
			list.scrollToPosition(0);
			waitFor(() -> rowTexts(list, R.id.tv_title).size() > 0);
			assertEquals(first, rowTexts(list, R.id.tv_title).get(0));
		}

		// A pull that finds no news empties the list, so no tap reaches an entry that is gone.
		server.store.table("news").clear();
		RecyclerView list = (RecyclerView) ((NewsListFragment) pager.getAdapter().instantiateItem(pager, 3)).getView().findViewById(R.id.xrv_news_list);
		// A down, a move and an up at the same instant drag the list 400 pixels down, from y 10 to
		// y 410: a pull from the top that asks for fresh news.
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 410, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 410, 0));
		settle();
		// With no news left, only the header and footer remain: 2 items.
		assertEquals(2, list.getAdapter().getItemCount());
	}

	@Test
	public void articleShowsTitleTimeAndText() throws Exception {
		Intent intent = new Intent().putExtra("newsId", "n7");
		NewsDetailsActivity activity = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();

		waitFor(() -> text(activity.getWindow().getDecorView(), R.id.tv_title).length() > 0);
		View screen = activity.getWindow().getDecorView();
		assertEquals("媒体报道：测土配方施肥", text(screen, R.id.tv_title));
		// On this screen tv_name holds the article's time.
		assertEquals("2017-03-21 09:00:00", text(screen, R.id.tv_name));
		assertEquals("测土配方施肥。本文介绍测土配方施肥的最新情况和具体做法，供广大农户参考。", text(screen, R.id.tv_content));
	}
}
