/*
 * Drives the finance home and the planting home as a logged-in farmer whose rows carry the id f1.
 * The finance test checks the loan list, the prefilled apply form and the order of its input
 * checks. A second finance test checks which page the header pager scrolls with, across swipes and
 * a recreate. The planting test checks the pull-to-refresh header and walks the three-step plan
 * wizard, whose steps are child fragments of AddPlantPlanFragment. Expected counts come from mine,
 * so they follow whatever the store holds.
 */
package com.brameria.forfarm.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brameria.forfarm.R;
import com.brameria.forfarm.StubServerTest;
import com.brameria.forfarm.fragment.AddPlantPlanFragment;
import com.brameria.forfarm.fragment.ChoosePlantTypeFragment;
import com.brameria.forfarm.fragment.FinanceApplyFragment;
import com.brameria.forfarm.fragment.FinanceListFragment;
import com.brameria.forfarm.fragment.PlantMessageSureFragment;
import com.brameria.forfarm.fragment.PlantPlanListFragment;
import com.brameria.forfarm.fragment.WritePlantMessageFragment;
import com.lzy.widget.HeaderViewPager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.brameria.forfarm.TestSupport.settle;
import static com.brameria.forfarm.TestSupport.click;
import static com.brameria.forfarm.TestSupport.pickDate;
import static com.brameria.forfarm.TestSupport.fragment;
import static com.brameria.forfarm.TestSupport.text;
import static com.brameria.forfarm.TestSupport.loginFarmer;
import static com.brameria.forfarm.TestSupport.waitFor;
import static com.brameria.forfarm.activity.HubScreens.fragmentView;
import static com.brameria.forfarm.activity.HubScreens.scrollingWith;
import static com.brameria.forfarm.activity.HubScreens.started;
import static com.brameria.forfarm.activity.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The finance home (my loans, apply for one) and the planting home (my plans, add one). */
public class FinancePlantHomesTest extends StubServerTest {

	@Before
	public void setUp() throws Exception {
		loginFarmer(server, "13900000000");
	}

	/** How many rows of the table the key gives to farmer f1. */
	private int mine(String table, String key) {
		int rows = 0;
		for (Object row : server.store.table(table)) {
			// Counts rows whose key equals f1: applicants f1, f2, f1 give 2.
			rows += "f1".equals(((JSONObject) row).getString(key)) ? 1 : 0;
		}
		return rows;
	}

	@Test
	public void financeHomeListsMyLoansAndAppliesForOne() throws Exception {
		MainFinanceActivity finance = Robolectric.buildActivity(MainFinanceActivity.class).setup().get();
		RecyclerView loans = (RecyclerView) fragmentView(finance, FinanceListFragment.class).findViewById(R.id.recycle_view);
		int mine = mine("loans", "applicant");
		// The list puts a refresh header before the loans and a footer after them.
		waitFor(() -> loans.getAdapter().getItemCount() == mine + 2 && loans.findViewHolderForAdapterPosition(1) != null);
		click(loans.findViewHolderForAdapterPosition(1).itemView);
		Intent intent = started(finance);
		assertEquals(FinanceDetailsActivity.class.getName(), intent.getComponent().getClassName());
		// The loan opened from the list belongs to f1.
		assertEquals("f1", server.store.find("loans", "id", intent.getStringExtra("id")).getString("applicant"));

		// The form comes filled with the farmer's own details.
		View form = fragmentView(finance, FinanceApplyFragment.class);
		// The form is filled in from the farmer's profile after it loads, so the test waits on the
		// name.
		waitFor(() -> "李四".equals(text(form, R.id.et_name)));
		assertEquals("13900000000", text(form, R.id.et_phone));
		assertEquals("20", text(form, R.id.et_gdmj));
		assertEquals("山东省潍坊市寿光市古城街道", text(form, R.id.et_addr));
		int all = server.store.table("loans").size();
		click(form.findViewById(R.id.btn_ok));
		// The greenhouse area is checked first, as that field is still empty here.
		assertEquals("请输入大棚面积", toast());
		((EditText) form.findViewById(R.id.et_dpmj)).setText("5");
		((EditText) form.findViewById(R.id.et_npmj)).setText("2");
		click(form.findViewById(R.id.btn_ok));
		// With the greenhouse and warm-shed areas filled, the bare-land area is the next check
		// that fails.
		assertEquals("请输入裸地面积", toast());
		// Neither failed check sent anything to the server.
		assertEquals(all, server.store.table("loans").size());
		((EditText) form.findViewById(R.id.et_ldmj)).setText("3");
		click(form.findViewById(R.id.btn_ok));
		// The valid form appends one row at index all, and its toast follows the answer, so the
		// test waits for both.
		waitFor(() -> server.store.table("loans").size() == all + 1);
		waitFor(() -> "贷款申请已提交".equals(toast()));
		JSONObject loan = server.store.table("loans").getJSONObject(all);
		assertEquals("f1", loan.getString("applicant"));
		// The greenhouse area typed as "5" is stored as the number 5.0.
		assertEquals(5.0, loan.getDoubleValue("greenhouseArea"), 0);
	}

	@Test
	public void financeHeaderScrollsWithThePageShownAfterASwipe() throws Exception {
		ActivityController<MainFinanceActivity> screen = Robolectric.buildActivity(MainFinanceActivity.class).setup();
		MainFinanceActivity finance = screen.get();
		ViewPager pages = finance.findViewById(R.id.viewpager);
		HeaderViewPager header = finance.findViewById(R.id.my_hvp);
		// Waits until the apply page's view exists, so both pages are there before switching.
		fragmentView(finance, FinanceApplyFragment.class);
		pages.setCurrentItem(1);
		// scrollingWith reads the header's private container by reflection; after each swipe it
		// must be the fragment of the page on screen.
		assertSame(fragment(finance, FinanceApplyFragment.class), scrollingWith(header));
		pages.setCurrentItem(0);
		assertSame(fragment(finance, FinanceListFragment.class), scrollingWith(header));

		// Recreated on the apply page, the header follows the restored page on screen.
		pages.setCurrentItem(1);
		// Recreated while page 1 is current, so the restored header must follow the apply page,
		// not page 0.
		MainFinanceActivity again = screen.recreate().get();
		fragmentView(again, FinanceApplyFragment.class);
		assertSame(fragment(again, FinanceApplyFragment.class), scrollingWith(again.findViewById(R.id.my_hvp)));
	}

	@Test
	public void plantingHomeListsMyPlansAndAddsOne() throws Exception {
		MainPlantActivity plant = Robolectric.buildActivity(MainPlantActivity.class).setup().get();
		ListView plans = (ListView) fragmentView(plant, PlantPlanListFragment.class).findViewById(R.id.cr_listview);
		int mine = mine("plans", "farmerId");
		// The ListView's count includes its header and footer views, which are subtracted to leave
		// the plans.
		waitFor(() -> plans.getAdapter().getCount() - plans.getHeaderViewsCount() - plans.getFooterViewsCount() == mine);
		// No strip above the first plan; a pull refreshes, and the header closes when the plans come.
		View header = plans.getChildAt(0);
		assertEquals(0, header.getHeight());
		// pull drags 400 pixels down; the header's first child then shows the refreshing text.
		pull(plans);
		assertEquals("正在刷新...", ((TextView) ((ViewGroup) header).getChildAt(0)).getText().toString());
		waitFor(() -> header.getHeight() == 0);

		// Step 1: a crop kind, then one of its varieties.
		fragmentView(plant, AddPlantPlanFragment.class);
		AddPlantPlanFragment add = fragment(plant, AddPlantPlanFragment.class);
		// The crop kinds live in a child fragment of the add fragment, not of the activity.
		ListView kinds = (ListView) child(add, ChoosePlantTypeFragment.class).getView().findViewById(R.id.listview);
		waitFor(() -> kinds.getChildCount() > 0);
		click(kinds.getChildAt(0));
		// Tapping a kind expands a grid of its varieties inside that same row.
		GridView varieties = (GridView) kinds.getChildAt(0).findViewById(R.id.gridview);
		waitFor(() -> varieties.getVisibility() == View.VISIBLE && varieties.getChildCount() > 0);
		String variety = text(varieties.getChildAt(0), R.id.name);
		click(varieties.getChildAt(0));

		// Step 2: land, standard, area and start date.
		View write = child(add, WritePlantMessageFragment.class).getView();
		waitFor(() -> !child(add, WritePlantMessageFragment.class).isHidden());
		click(write.findViewById(R.id.next_btn));
		// Next with no area chosen only shows this prompt and stays on step 2.
		assertEquals("请选择种植面积", toast());
		click(write.findViewById(R.id.shed_rb));
		click(write.findViewById(R.id.organic_rb));
		// A typed area, then plus, makes 2.
		((EditText) write.findViewById(R.id.et_num)).setText("1");
		click(write.findViewById(R.id.iv_add));
		click(write.findViewById(R.id.tv_time));
		pickDate(2024, 3, 10);
		// The month given to pickDate counts from zero: 3 shows as 04.
		assertEquals("2024-04-10", text(write, R.id.tv_time));
		click(write.findViewById(R.id.next_btn));

		// Step 3: confirm; the plan is saved and the wizard starts over.
		waitFor(() -> !child(add, PlantMessageSureFragment.class).isHidden());
		click(child(add, PlantMessageSureFragment.class).getView().findViewById(R.id.sure_plant_btn));
		waitFor(() -> mine("plans", "farmerId") == mine + 1);
		JSONObject plan = server.store.table("plans").getJSONObject(server.store.table("plans").size() - 1);
		// The plan stores a variety id, mapped back through cropvarieties to the variety name that
		// was tapped.
		assertEquals(variety, server.store.find("cropvarieties", "id", plan.getString("varietyId")).getString("varietyName"));
		// The area typed as 1 and raised once by plus is stored as "2".
		assertEquals("2", plan.getString("plantArea"));
		assertEquals("2024-04-10", plan.getString("plantStime"));
		// After saving, the wizard goes back to its first step.
		waitFor(() -> !child(add, ChoosePlantTypeFragment.class).isHidden());

		// A pull whose answer brings no plans closes the header too.
		settle();
		server.store.table("plans").clear();
		pull(plans);
		waitFor(() -> header.getHeight() == 0);
	}

	private static void pull(ListView list) {
		// All three events share one timestamp; the move and the up are 400 pixels below the down,
		// from y 10 to 410.
		long now = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 410, 0));
		list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 410, 0));
	}

	private static <T extends Fragment> T child(Fragment host, Class<T> type) {
		// Returns the first child fragment of that type, or null when the host has none.
		for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
			if (type.isInstance(fragment)) {
				return type.cast(fragment);
			}
		}
		return null;
	}
}
