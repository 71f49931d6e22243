/*
 * Checks that the plan details screen, opened with a plan id extra, shows figures computed from
 * the seeded plan and lists the plan's events in order. The activity is built through Robolectric
 * with that intent, and the test waits for the kind name to fill in because the data arrives
 * asynchronously from the stub server. It then reads each text view off the decor view and each
 * event row from the list's adapter.
 */
package com.brameria.forfarm.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.StubServerTest;
import com.brameria.forfarm.framework.application.SoftApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.brameria.forfarm.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

public class PlantPlanListDetailsActivityTest extends StubServerTest {

	/**
	 * Reads a text view under the given root by id, so it works both for the whole page and for a
	 * single event row.
	 */
	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void detailsShowThePlansComputedFiguresAndEvents() throws Exception {
		// Seeded plan pl2: 2 亩 of 中杂9号 (番茄) in a 大棚, 绿色栽培, from 2025-09-01.
		// PlantPlanListAdapter opens the details with the row's id as the "id" extra.
		Intent intent = new Intent(SoftApplication.softApplication, PlantPlanListDetailsActivity.class);
		intent.putExtra("id", "pl2");
		Activity activity = Robolectric.buildActivity(PlantPlanListDetailsActivity.class, intent).setup().get();
		View page = activity.getWindow().getDecorView();
		// The fields start empty and are filled only once the stub server answers, so asserting
		// before this wait would see empty strings.
		waitFor(() -> !text(page, R.id.kindName).isEmpty());

		assertEquals("番茄", text(page, R.id.kindName));
		assertEquals("中杂9号", text(page, R.id.farmerName));
		assertEquals("绿色栽培", text(page, R.id.plantStandards));
		assertEquals("2亩", text(page, R.id.plantArea));
		assertEquals("2025-09-01", text(page, R.id.plantStime));
		// Harvest after the 110 days to maturity, end after the 60 days of harvest.
		assertEquals("2025-12-20", text(page, R.id.harvestTime));
		assertEquals("2026-02-18", text(page, R.id.plantEtime));
		// Seed 2 × 0.03kg × 800元 = 48元, plus 2 × 2600元 × 1.5 (大棚) × 1.2 (绿色栽培) = 9360元.
		assertEquals("9408元", text(page, R.id.totalCosts));
		// 2 × 5000KG × 1.2 (大棚) × 0.9 (绿色栽培).
		assertEquals("10800KG", text(page, R.id.estimatedYield));
		assertEquals("0.06kg", text(page, R.id.seedUse));
		assertEquals("60元", text(page, R.id.insuranceCost));
		assertEquals("有机肥", text(page, R.id.fertName));
		assertEquals("200KG", text(page, R.id.yieldPermu));
		assertEquals("腐霉利", text(page, R.id.pestName));
		assertEquals("60ml", text(page, R.id.nongyao));

		ListView events = activity.findViewById(R.id.listview);
		ListAdapter adapter = events.getAdapter();
		// Four events are expected, one per row checked in the loop below: planting, fertilizing,
		// disease control and harvest.
		assertEquals(4, adapter.getCount());
		String[][] expected = {{"2025-09-01", "定植", "种苗"}, {"2025-09-26", "追肥", "化肥"},
				{"2025-10-21", "病害防治", "农药"}, {"2025-12-20", "采收", "无"}};
		for (int i = 0; i < expected.length; i++) {
			// Passing null as the recycled view makes the adapter inflate a fresh row for each
			// position, so the rows are checked without the list having to lay them out.
			View row = adapter.getView(i, null, events);
			assertEquals(expected[i][0], text(row, R.id.eventTime));
			assertEquals(expected[i][1], text(row, R.id.eventType));
			assertEquals(expected[i][2], text(row, R.id.inputsObjtype));
		}
	}
}
