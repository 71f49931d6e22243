/*
 * Exercises the farm, training and experts home screens, working out each expected count and first
 * row from the stub server's tables instead of fixed values. Each test builds an activity, waits
 * for its lists to fill, then compares what they show with the store. It then taps items and reads
 * the started intent through started or next to check the target activity and its extras. The
 * training test also empties the tables and refreshes both list pages to check that the lists
 * clear.
 */
package com.brameria.forfarm.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.brameria.forfarm.R;
import com.brameria.forfarm.StubServerTest;
import com.brameria.forfarm.fragment.TrainListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.brameria.forfarm.TestSupport.settle;
import static com.brameria.forfarm.TestSupport.click;
import static com.brameria.forfarm.TestSupport.text;
import static com.brameria.forfarm.TestSupport.waitFor;
import static com.brameria.forfarm.activity.HubScreens.started;
import static com.brameria.forfarm.activity.HubScreens.tapItem;
import static com.brameria.forfarm.activity.HubScreens.tapRow;
import static com.brameria.forfarm.activity.Screens.next;
import static org.junit.Assert.assertEquals;

/** The farm home, the training home and the experts home. */
public class FarmModulesTest extends StubServerTest {

	private List<JSONObject> rows(String table, Comparator<JSONObject> order) {
		// Rows are copied into a new list before sorting, so the store's own table order is left
		// as the app sees it.
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (Object row : server.store.table(table)) {
			rows.add((JSONObject) row);
		}
		rows.sort(order);
		return rows;
	}

	@Test
	public void farmHomeShowsNewsVideosAndExpertsAndOpensThem() throws Exception {
		MainFarmActivity farm = Robolectric.buildActivity(MainFarmActivity.class).setup().get();
		ListView news = farm.findViewById(R.id.lv_news);
		GridView videos = farm.findViewById(R.id.gv_video);
		ListView experts = farm.findViewById(R.id.lv_experter);
		// All three lists load on their own, so the test waits until each has at least one child.
		waitFor(() -> news.getChildCount() > 0 && videos.getChildCount() > 0 && experts.getChildCount() > 0);

		// Headlines are the three newest, videos the four most played, experts the recommended.
		JSONObject newest = rows("news", Comparator.comparing((JSONObject o) -> o.getString("newsTime")).reversed()).get(0);
		// Negating playTimes sorts in descending order, e.g. 120, 45, 300 gives 300, 120, 45;
		// List.sort is stable, so ties keep the store's order.
		JSONObject mostPlayed = rows("videos", Comparator.comparingInt((JSONObject o) -> -o.getIntValue("playTimes"))).get(0);
		assertEquals(3, news.getCount());
		assertEquals(newest.getString("title"), text(news.getChildAt(0), R.id.tv_news_title));
		// The video grid is capped at four cells; a store with fewer videos shows that many.
		assertEquals(Math.min(4, server.store.table("videos").size()), videos.getCount());
		assertEquals(mostPlayed.getString("videoSeriesname"), text(videos.getChildAt(0), R.id.tv_video_name));
		int recommended = 0;
		for (Object expert : server.store.table("experts")) {
			// The sum serves as the count of recommended experts, with each flag being 1 or 0; the
			// list shows at most three of them.
			recommended += ((JSONObject) expert).getIntValue("isRecommend");
		}
		assertEquals(Math.min(3, recommended), experts.getCount());

		// tapItem idles the main looper, so the click handler has already started its activity
		// when started reads the intent.
		tapItem(news, 0);
		Intent intent = started(farm);
		assertEquals(NewsDetailsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(newest.getString("id"), intent.getStringExtra("newsId"));
		tapItem(videos, 0);
		intent = started(farm);
		assertEquals(VideoDetailsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(mostPlayed.getString("videoFilename"), intent.getStringExtra("videoUrl"));
		assertEquals(mostPlayed.getString("author"), intent.getStringExtra("videoLec"));
		tapItem(experts, 0);
		intent = started(farm);
		assertEquals(ExperterDetailsActivity.class.getName(), intent.getComponent().getClassName());
		// The expert is looked up by the id extra, because the first row on screen need not be the
		// first expert in the store.
		JSONObject expert = server.store.find("experts", "id", intent.getStringExtra("id"));
		assertEquals(text(experts.getChildAt(0), R.id.tv_experter_name), intent.getStringExtra("name"));
		assertEquals(expert.getString("email"), intent.getStringExtra("contact"));

		GridView shortcuts = farm.findViewById(R.id.gv_item);
		Class<?>[] modules = {MainPlantActivity.class, MainFinanceActivity.class, MainTrainActivity.class, MainExperterActivity.class};
		// Shortcut positions 0 to 3 map to the modules in this order; next takes each started
		// intent off the queue, so each pass sees only the one from its own tap.
		for (int i = 0; i < modules.length; i++) {
			tapItem(shortcuts, i);
			assertEquals(modules[i].getName(), next(farm));
		}
		int[] more = {R.id.ll_allnews, R.id.ll_allvideo, R.id.ll_allexperter};
		// The all-videos link opens MainTrainActivity, the same screen as the training shortcut.
		Class<?>[] lists = {AllNewsListActivity.class, MainTrainActivity.class, MainExperterActivity.class};
		for (int i = 0; i < more.length; i++) {
			click(farm, more[i]);
			assertEquals(lists[i].getName(), next(farm));
		}
		click(farm, R.id.titlebar_left);
		intent = started(farm);
		assertEquals(NavigationActivity.class.getName(), intent.getComponent().getClassName());
		// The farm home sends fromType 1 to the navigation screen, where the mall home sends 0.
		assertEquals(1, intent.getIntExtra("fromType", -1));
	}

	@Test
	public void trainingHomeListsVideosAndBooksAndOpensThem() throws Exception {
		MainTrainActivity train = Robolectric.buildActivity(MainTrainActivity.class).setup().get();
		ViewPager pager = train.findViewById(R.id.viewpager);
		// The two pages, videos then books, in the order the pager added them.
		List<RecyclerView> lists = new ArrayList<RecyclerView>();
		// Pages can attach after setup, so the list is rebuilt on each poll; clearing it first
		// keeps one entry per page.
		waitFor(() -> {
			lists.clear();
			for (Fragment page : train.getSupportFragmentManager().getFragments()) {
				if (page instanceof TrainListFragment && page.getView() != null) {
					lists.add((RecyclerView) page.getView().findViewById(R.id.recycle_view));
				}
			}
			return lists.size() == 2;
		});
		// Both adapters must have bound rows before a first row can be read or tapped.
		waitFor(() -> lists.get(0).getChildCount() > 0 && lists.get(1).getChildCount() > 0);
		assertEquals(server.store.table("videos").size(), lists.get(0).getAdapter().getItemCount());
		assertEquals(server.store.table("books").size(), lists.get(1).getAdapter().getItemCount());

		String video = text(lists.get(0).getChildAt(0), R.id.tv_name);
		tapRow(lists.get(0), 0);
		Intent intent = started(train);
		assertEquals(VideoDetailsActivity.class.getName(), intent.getComponent().getClassName());
		// The tapped row is matched back to its store row by the name it shows.
		assertEquals(server.store.find("videos", "videoSeriesname", video).getString("videoFilename"), intent.getStringExtra("videoUrl"));

		// The books page is made current before its row is read and tapped.
		pager.setCurrentItem(1);
		String book = text(lists.get(1).getChildAt(0), R.id.tv_name);
		tapRow(lists.get(1), 0);
		intent = started(train);
		assertEquals(BookDetailsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(server.store.find("books", "bookSeriesname", book).getString("bookFilename"), intent.getStringExtra("pdfUrl"));

		// A refresh that finds nothing empties each list, so no tap reaches a row that is gone.
		server.store.table("videos").clear();
		server.store.table("books").clear();
		for (Fragment page : train.getSupportFragmentManager().getFragments()) {
			if (page instanceof TrainListFragment) {
				((TrainListFragment) page).onRefresh();
			}
		}
		// settle lets the refresh answers arrive and the adapters update before the counts are
		// read.
		settle();
		assertEquals(0, lists.get(0).getAdapter().getItemCount());
		assertEquals(0, lists.get(1).getAdapter().getItemCount());
	}

	@Test
	public void expertsHomeListsExpertsAndOpensOne() throws Exception {
		MainExperterActivity experts = Robolectric.buildActivity(MainExperterActivity.class).setup().get();
		RecyclerView list = experts.findViewById(R.id.recycle_view);
		waitFor(() -> list.getChildCount() > 0);
		assertEquals(server.store.table("experts").size(), list.getAdapter().getItemCount());

		// Child 1 stands for adapter position 1 as long as the list has not scrolled, so the name
		// read here belongs to the row tapped next.
		String name = text(list.getChildAt(1), R.id.tv_name);
		tapRow(list, 1);
		Intent intent = started(experts);
		assertEquals(ExperterDetailsActivity.class.getName(), intent.getComponent().getClassName());
		JSONObject expert = server.store.find("experts", "expertName", name);
		assertEquals(expert.getString("id"), intent.getStringExtra("id"));
		assertEquals(expert.getString("email"), intent.getStringExtra("contact"));
		assertEquals(expert.getString("introduction"), intent.getStringExtra("introduction"));
	}
}
