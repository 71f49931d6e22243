/*
 * Drives the expert screens under Robolectric against the stub server of StubServerTest: a profile
 * built from intent extras, the consultation form and list, the appointment form and list, and
 * their detail screens. Each submission test fills a form, waits for the success toast, reads the
 * newest row of the server's table to check what was sent, then builds the same activity again so
 * its list loads from the server, clicks a row and feeds the started intent into the details
 * activity. The tests that submit call TestSupport.loginFarmer first; the form test shows what
 * happens before that call.
 */
package com.brameria.forfarm.portal;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brameria.forfarm.R;
import com.brameria.forfarm.StubServerTest;
import com.brameria.forfarm.TestSupport;
import com.brameria.forfarm.activity.ConsultDetailsActivity;
import com.brameria.forfarm.activity.ExperterConsultActivity;
import com.brameria.forfarm.activity.ExperterDetailsActivity;
import com.brameria.forfarm.activity.ExperterFaceActivity;
import com.brameria.forfarm.activity.MyFacedDetailsActivity;
import com.brameria.forfarm.fragment.ConsultListFragment;
import com.brameria.forfarm.fragment.ConsultPublishFragment;
import com.brameria.forfarm.fragment.MyFacedListFragment;
import com.brameria.forfarm.fragment.MySubscribeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.brameria.forfarm.TestSupport.click;
import static com.brameria.forfarm.TestSupport.pickDate;
import static com.brameria.forfarm.TestSupport.flingToEnd;
import static com.brameria.forfarm.TestSupport.fragment;
import static com.brameria.forfarm.TestSupport.text;
import static com.brameria.forfarm.TestSupport.waitFor;
import static com.brameria.forfarm.portal.Screens.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An expert's profile, consultations and face-to-face appointments. */
public class ExpertTest extends StubServerTest {

	@Test
	public void profileShowsTheExpertAndOpensConsultationAndAppointment() throws Exception {
		// The extras MainExperterActivity sends for the first seeded expert.
		Intent intent = new Intent().putExtra("name", "王建国").putExtra("contact", "wangjg@farm.example")
				.putExtra("introduction", "从事小麦栽培研究三十年，擅长小麦高产和病虫害防治。")
				.putExtra("img", "/upload/expert/e1.png").putExtra("id", "e1");
		// setup() takes the activity through create, start and resume, so the extras are already
		// on screen when the assertions run.
		ExperterDetailsActivity activity = Robolectric.buildActivity(ExperterDetailsActivity.class, intent).setup().get();
		View screen = activity.getWindow().getDecorView();

		assertEquals("王建国", text(screen, R.id.tv_name));
		assertEquals("wangjg@farm.example", text(screen, R.id.tv_contact));
		assertEquals("从事小麦栽培研究三十年，擅长小麦高产和病虫害防治。", text(screen, R.id.tv_details));
		click(screen.findViewById(R.id.tv_consult));
		// Under Robolectric the click starts nothing; getNextStartedActivity hands back the intent
		// it recorded, so each click is read right after it, and the expert id from the profile's
		// extras must reach both the consultation and the appointment screen.
		Intent consult = shadowOf(activity).getNextStartedActivity();
		assertEquals(ExperterConsultActivity.class.getName(), consult.getComponent().getClassName());
		assertEquals("e1", consult.getStringExtra("id"));
		click(screen.findViewById(R.id.tv_face));
		Intent face = shadowOf(activity).getNextStartedActivity();
		assertEquals(ExperterFaceActivity.class.getName(), face.getComponent().getClassName());
		assertEquals("e1", face.getStringExtra("id"));
	}

	@Test
	public void publishedConsultationIsInMyConsultationsWithItsDetails() throws Exception {
		TestSupport.loginFarmer(server, "13900000000");
		Intent toExpert = new Intent().putExtra("id", "e2");
		ExperterConsultActivity activity = Robolectric.buildActivity(ExperterConsultActivity.class, toExpert).setup().get();
		View form = fragment(activity, ConsultPublishFragment.class).getView();
		((EditText) form.findViewById(R.id.et_title)).setText("黄瓜苗期管理");
		((EditText) form.findViewById(R.id.et_content)).setText("黄瓜苗长得细弱，怎么办？");
		click(form.findViewById(R.id.btn_publish));

		// The success toast is the signal the test waits on; the server row is read only after it.
		waitFor(() -> "咨询提交成功".equals(ShadowToast.getTextOfLatestToast()));
		JSONArray asks = server.store.table("consultations");
		// The new consultation is expected as the table's last row, with loginAcount carrying the
		// logged-in phone number and expertId the id from the intent extra.
		JSONObject ask = asks.getJSONObject(asks.size() - 1);
		assertEquals(Arrays.asList("13900000000", "e2", "黄瓜苗期管理", "黄瓜苗长得细弱，怎么办？"), Arrays.asList(
				ask.getString("loginAcount"), ask.getString("expertId"), ask.getString("title"), ask.getString("content")));

		// Opened again, my consultations with this expert show it first, over the seeded one.
		ExperterConsultActivity again = Robolectric.buildActivity(ExperterConsultActivity.class, toExpert).setup().get();
		RecyclerView list = (RecyclerView) fragment(again, ConsultListFragment.class).getView().findViewById(R.id.recycle_view);
		// Two rows are expected: the one just sent to e2 and the question to e2 already in the
		// store, newest first, both still unanswered.
		waitFor(() -> list.getChildCount() == 2);
		assertEquals(Arrays.asList("黄瓜苗期管理", "番茄裂果的原因"), rowTexts(list, R.id.tv_title));
		assertEquals(Arrays.asList("未回复", "未回复"), rowTexts(list, R.id.tv_state));
		click(list.getChildAt(0));
		Intent open = shadowOf(again).getNextStartedActivity();
		assertEquals(ConsultDetailsActivity.class.getName(), open.getComponent().getClassName());

		ConsultDetailsActivity details = Robolectric.buildActivity(ConsultDetailsActivity.class, open).setup().get();
		View screen = details.getWindow().getDecorView();
		waitFor(() -> text(screen, R.id.tv_title).length() > 0);
		assertEquals("黄瓜苗期管理", text(screen, R.id.tv_title));
		assertEquals("黄瓜苗长得细弱，怎么办？", text(screen, R.id.tv_content));
		// createTime is never set by the test, so it is read back from the stored row and must
		// appear on the details screen unchanged.
		assertEquals(ask.getString("createTime"), text(screen, R.id.tv_time));
		assertEquals("未回复", text(screen, R.id.tv_reply));
	}

	@Test
	public void myConsultationsLoadTheNextPageAndStopAtTheLast() throws Exception {
		TestSupport.loginFarmer(server, "13900000000");
		// With the two seeded questions to this expert, 14: a page of ten and one of four.
		for (int i = 1; i <= 12; i++) {
			JSONObject ask = new JSONObject();
			ask.put("id", "t" + i);
			ask.put("loginAcount", "13900000000");
			ask.put("expertId", "e1");
			ask.put("title", "问题" + i);
			// %02d pads the day, so i = 3 gives "2017-04-03 08:00:00" and all twelve dates keep
			// the same width.
			ask.put("createTime", String.format("2017-04-%02d 08:00:00", i));
			ask.put("isReply", 0);
			server.store.table("consultations").add(ask);
		}
		ExperterConsultActivity activity = Robolectric.buildActivity(ExperterConsultActivity.class,
				new Intent().putExtra("id", "e1")).setup().get();
		RecyclerView list = (RecyclerView) fragment(activity, ConsultListFragment.class).getView().findViewById(R.id.recycle_view);
		// Ten rows and the load-more footer.
		waitFor(() -> list.getAdapter().getItemCount() == 11);

		// Reaching the footer asks for the second page: its four rows, with the footer dropped,
		// take the count from 11 to 14.
		flingToEnd(list);
		waitFor(() -> list.getAdapter().getItemCount() == 14);
		// The last page ends the list: no footer, and no more loading at its end.
		flingToEnd(list);
		assertEquals(14, list.getAdapter().getItemCount());
		List<String> titles = rowTexts(list, R.id.tv_title);
		// The last row must be a question already in the store, not one of the twelve 问题 rows
		// added above.
		assertEquals("小麦叶片发黄怎么办", titles.get(titles.size() - 1));

		// A pull-to-refresh goes back to the first page and stops the spinner when it comes.
		SwipeRefreshLayout swipe = (SwipeRefreshLayout) fragment(activity, ConsultListFragment.class).getView().findViewById(R.id.swipe_refresh);
		// The spinner is switched on before onRefresh is called by hand, so waiting for it to go
		// off shows the first page has arrived.
		swipe.setRefreshing(true);
		fragment(activity, ConsultListFragment.class).onRefresh();
		waitFor(() -> !swipe.isRefreshing());
		// Back to ten rows and the footer; the second page's rows are gone.
		assertEquals(11, list.getAdapter().getItemCount());
	}

	@Test
	public void bookedAppointmentIsInMyAppointmentsWithItsDetails() throws Exception {
		TestSupport.loginFarmer(server, "13900000000");
		Intent toExpert = new Intent().putExtra("id", "e1");
		ExperterFaceActivity activity = Robolectric.buildActivity(ExperterFaceActivity.class, toExpert).setup().get();
		View form = fragment(activity, MySubscribeFragment.class).getView();
		((EditText) form.findViewById(R.id.et_title)).setText("果园土壤改良");
		((EditText) form.findViewById(R.id.et_content)).setText("想请专家看看果园的土壤。");
		click(form.findViewById(R.id.tv_time));
		// The month argument counts from zero: 3 is shown as April, and the field shows 2017-4-28
		// with no zero padding.
		pickDate(2017, 3, 28);
		assertEquals("2017-4-28", text(form, R.id.tv_time));
		click(form.findViewById(R.id.btn_publish));

		waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
		JSONArray appointments = server.store.table("appointments");
		JSONObject appointment = appointments.getJSONObject(appointments.size() - 1);
		// appointmentTime must be the same text the time field showed.
		assertEquals(Arrays.asList("13900000000", "e1", "果园土壤改良", "2017-4-28"), Arrays.asList(appointment.getString("loginAcount"),
				appointment.getString("expertId"), appointment.getString("title"), appointment.getString("appointmentTime")));

		// Opened again, my appointments with this expert show it first; another farmer's are not there.
		ExperterFaceActivity again = Robolectric.buildActivity(ExperterFaceActivity.class, toExpert).setup().get();
		RecyclerView list = (RecyclerView) fragment(again, MyFacedListFragment.class).getView().findViewById(R.id.recycle_view);
		// rowTexts counts only children that hold a title view, so the wait ends once two rows are
		// bound.
		waitFor(() -> rowTexts(list, R.id.tv_title).size() == 2);
		assertEquals(Arrays.asList("果园土壤改良", "麦田现场指导"), rowTexts(list, R.id.tv_title));
		// Each time row carries the 预约时间: prefix and keeps the unpadded month.
		assertEquals(Arrays.asList("预约时间:2017-4-28", "预约时间:2017-3-25"), rowTexts(list, R.id.tv_time));
		click(list.getChildAt(1));
		Intent open = shadowOf(again).getNextStartedActivity();
		assertEquals(MyFacedDetailsActivity.class.getName(), open.getComponent().getClassName());

		MyFacedDetailsActivity details = Robolectric.buildActivity(MyFacedDetailsActivity.class, open).setup().get();
		View screen = details.getWindow().getDecorView();
		waitFor(() -> text(screen, R.id.tv_title).length() > 0);
		// The details screen must show the title, a name, 否 for the visit field, the content, and
		// 未回复 for an appointment with no reply.
		assertEquals(Arrays.asList("果园土壤改良", "李四", "否", "想请专家看看果园的土壤。", "未回复"), Arrays.asList(text(screen, R.id.tv_title),
				text(screen, R.id.tv_name), text(screen, R.id.tv_isVisit), text(screen, R.id.tv_content), text(screen, R.id.tv_reply)));
	}

	@Test
	public void formsNeedTheFarmLoginATitleAContentAndADate() throws Exception {
		// Nothing logs in before the first click, so the consultation form must stop at the login
		// check whatever its fields hold.
		Intent toExpert = new Intent().putExtra("id", "e1");
		View consult = fragment(Robolectric.buildActivity(ExperterConsultActivity.class, toExpert).setup().get(),
				ConsultPublishFragment.class).getView();
		// Earlier toasts are cleared so the latest one can only come from the click below.
		ShadowToast.reset();
		click(consult.findViewById(R.id.btn_publish));
		assertEquals("请登录农户账号", ShadowToast.getTextOfLatestToast());

		TestSupport.loginFarmer(server, "13900000000");
		((EditText) consult.findViewById(R.id.et_content)).setText("叶子发黄");
		// After login a missing title is reported even with content filled; the next step then
		// shows that whitespace-only content counts as empty.
		click(consult.findViewById(R.id.btn_publish));
		assertEquals("请输入咨询的主题", ShadowToast.getTextOfLatestToast());
		((EditText) consult.findViewById(R.id.et_title)).setText("小麦");
		((EditText) consult.findViewById(R.id.et_content)).setText("  ");
		click(consult.findViewById(R.id.btn_publish));
		assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());

		View appointment = fragment(Robolectric.buildActivity(ExperterFaceActivity.class, toExpert).setup().get(),
				MySubscribeFragment.class).getView();
		((EditText) appointment.findViewById(R.id.et_title)).setText("现场指导");
		((EditText) appointment.findViewById(R.id.et_content)).setText("请到田里看看");
		// Title and content are filled but no date is picked, so only the date check can fail.
		click(appointment.findViewById(R.id.btn_publish));
		assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
		// None of the rejected submissions may reach the server: the tables must still hold 4
		// consultations and 2 appointments.
		assertEquals(4, server.store.table("consultations").size());
		assertEquals(2, server.store.table("appointments").size());
	}
}
