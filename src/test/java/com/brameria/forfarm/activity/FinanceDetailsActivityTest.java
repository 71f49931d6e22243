/*
 * Checks loan applications at the request level. apply builds the same save-loan request the app
 * sends, passes it through the application's network layer to the stub server and blocks until the
 * parsed response arrives. The first test applies as a logged-in farmer, opens
 * FinanceDetailsActivity on the newest stored loan and compares each field with what was sent. The
 * second sends a token the server does not know and checks that no loan row is added.
 */
package com.brameria.forfarm.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brameria.forfarm.R;
import com.brameria.forfarm.StubServerTest;
import com.brameria.forfarm.framework.application.SoftApplication;
import com.brameria.forfarm.framework.bean.SubBaseResponse;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static com.brameria.forfarm.TestSupport.loginFarmer;
import static com.brameria.forfarm.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FinanceDetailsActivityTest extends StubServerTest {

	/** Sends the application as FinanceApplyFragment does: 耕地, 裸地, 大棚, 暖棚, address. */
	private SubBaseResponse apply(String token) throws Exception {
		// The areas go out as the strings "12", "3", "5" and "2", and the details screen later
		// shows them as "12.0" through "2.0".
		Request request = RequestMaker.getInstance().getSaveLoanRequest(token, "12", "3", "5", "2", "寿光市洛城街道");
		final List<SubBaseResponse> answers = new ArrayList<SubBaseResponse>();
		SoftApplication.softApplication.requestNetWork(request, new OnCompleteListener<SubBaseResponse>(null) {
			@Override
			public void onSuccessed(SubBaseResponse result, String resultString) {
				// A refused application still lands here, with result false, so the wait below
				// ends for both tests.
				answers.add(result);
			}
		}, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class));
		// The request completes asynchronously; the wait polls until the listener has stored the
		// first response.
		waitFor(() -> !answers.isEmpty());
		return answers.get(0);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void detailsShowWhatWasAppliedFor() throws Exception {
		loginFarmer(server, "13900000000");
		assertTrue(apply(SharedPrefHelper.getInstance().getFarmToken()).result);
		JSONArray loans = server.store.table("loans");
		// The newest loan is taken as the last row of the table.
		JSONObject loan = loans.getJSONObject(loans.size() - 1);

		// FinanceListFragment opens the details with the row's id as the "id" extra.
		Intent intent = new Intent(SoftApplication.softApplication, FinanceDetailsActivity.class);
		intent.putExtra("id", loan.getString("id"));
		Activity activity = Robolectric.buildActivity(FinanceDetailsActivity.class, intent).setup().get();
		// The details load from the server after setup, so the fields stay empty until the answer
		// arrives.
		waitFor(() -> !text(activity, R.id.tv_name).isEmpty());

		assertEquals("李四", text(activity, R.id.tv_name));
		assertEquals("13900000000", text(activity, R.id.tv_phone));
		assertEquals("寿光市洛城街道", text(activity, R.id.tv_addr));
		assertEquals("12.0", text(activity, R.id.tv_gdmj));
		assertEquals("3.0", text(activity, R.id.tv_ldmj));
		assertEquals("5.0", text(activity, R.id.tv_dpmj));
		assertEquals("2.0", text(activity, R.id.tv_npmj));
		assertEquals(loan.getString("applyTime"), text(activity, R.id.tv_sqsj));
	}

	@Test
	public void anApplicationWithoutAValidFarmTokenIsRefused() throws Exception {
		int before = server.store.table("loans").size();
		// The server answers with result false rather than failing the call.
		assertFalse(apply("no-such-token").result);
		// The table size is compared before and after, so even a row saved with a false result
		// would be caught.
		assertEquals(before, server.store.table("loans").size());
	}
}
