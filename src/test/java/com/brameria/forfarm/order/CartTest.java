/*
 * Tests drive the cart screen (MyTrolleyActivity) and its edit screen (EditTrolleyActivity) under
 * Robolectric against the stub server that StubServerTest provides, with a user logged in before
 * each test. Assertions check both what the screens show and the rows of the server store's
 * "carts" table. openCart builds the cart and waits until it is loaded, so each test starts from
 * the same state: rows 21 and 22 listed, only 21 ticked, total ¥50.00元. Every click is followed by
 * settle or waitFor because the app's requests are answered asynchronously.
 */
package com.brameria.forfarm.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.brameria.forfarm.R;
import com.brameria.forfarm.StubServerTest;
import com.brameria.forfarm.TestSupport;
import com.brameria.forfarm.activity.EditTrolleyActivity;
import com.brameria.forfarm.activity.MyTrolleyActivity;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.brameria.forfarm.TestSupport.click;
import static com.brameria.forfarm.TestSupport.settle;
import static com.brameria.forfarm.TestSupport.text;
import static com.brameria.forfarm.TestSupport.waitFor;
import static com.brameria.forfarm.order.OrderScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart: its items and total, ticking, quantities, deleting on the edit screen. */
public class CartTest extends StubServerTest {

	@Before
	public void setUp() throws Exception {
		// The stub server holds this account's cart rows 21 and 22, which every test below relies
		// on.
		TestSupport.loginUser(server, "13800000000");
	}

	/**
	 * getChildAt indexes the laid-out children, not adapter positions, so this only works while
	 * the wanted row is on screen; a position past the last child gives null and the chained
	 * findViewById throws.
	 */
	static View row(android.app.Activity activity, int list, int position, int id) {
		return ((RecyclerView) activity.findViewById(list)).getChildAt(position).findViewById(id);
	}

	/**
	 * Reads the server's copy of the row, not the checkbox, so it shows what the tick request
	 * actually stored, "y" or "n" in these tests.
	 */
	private String checked(String cartId) {
		return server.store.find("carts", "id", cartId).getString("checked");
	}

	private MyTrolleyActivity openCart() throws Exception {
		return openCart(Robolectric.buildActivity(MyTrolleyActivity.class));
	}

	/** The cart as ProductDetailsActivity opens it (no extras), once loaded. */
	private MyTrolleyActivity openCart(ActivityController<MyTrolleyActivity> controller) throws Exception {
		// setup() runs the activity through create, start and resume, so the cart's load request
		// is already on its way when this returns.
		MyTrolleyActivity cart = controller.setup().get();
		// Both conditions are needed because the total can arrive before the list has laid out its
		// two rows, and row() needs those rows attached.
		waitFor(() -> text(cart, R.id.tv_total_amount).equals("¥50.00元")
				&& ((RecyclerView) cart.findViewById(R.id.recyleview_cardlist)).getChildCount() == 2);
		return cart;
	}

	@Test
	public void theCartListsItsItemsWithTheTotalOfTheTickedOnes() throws Exception {
		MyTrolleyActivity cart = openCart();

		assertEquals("玉米种子", text(row(cart, R.id.recyleview_cardlist, 0, R.id.tv_name)));
		assertEquals("5", text(row(cart, R.id.recyleview_cardlist, 1, R.id.et_num)));
		assertEquals(false, ((CheckBox) cart.findViewById(R.id.cb_allchoose)).isChecked());
	}

	@Test
	public void tickingAnItemAndSelectAllChangeTheTotal() throws Exception {
		ActivityController<MyTrolleyActivity> controller = Robolectric.buildActivity(MyTrolleyActivity.class);
		MyTrolleyActivity cart = openCart(controller);

		// Row 1 is cart row 22, quantity 5; ticking it adds its ¥50.00 to row 21's ¥50.00, giving
		// ¥100.00元.
		click(row(cart, R.id.recyleview_cardlist, 1, R.id.cb_choose));
		settle();
		assertEquals("y", checked("22"));
		assertEquals("¥100.00元", text(cart, R.id.tv_total_amount));
		// The tick and the reload it starts go out side by side; coming back shows the settled cart.
		controller.pause().resume();
		settle();
		// After the reload both rows are ticked, so the select-all box shows checked.
		assertTrue(((CheckBox) cart.findViewById(R.id.cb_allchoose)).isChecked());

		// Clicking select-all while it is checked unticks every row, on the server as well as in
		// the total.
		click(cart, R.id.cb_allchoose);
		settle();
		assertEquals("¥0.00元", text(cart, R.id.tv_total_amount));
		assertEquals("n", checked("21"));
		assertEquals("n", checked("22"));
	}

	@Test
	public void plusAndMinusChangeTheQuantity() throws Exception {
		MyTrolleyActivity cart = openCart();

		// Row 0 is cart row 21, quantity 2 for ¥50.00, so ¥25.00 each; one more makes proNum 3 and
		// the total 3 × 25 = ¥75.00元.
		click(row(cart, R.id.recyleview_cardlist, 0, R.id.iv_add));
		waitFor(() -> text(cart, R.id.tv_total_amount).equals("¥75.00元"));
		assertEquals(3, server.store.find("carts", "id", "21").getIntValue("proNum"));

		// Minus takes proNum back to 2, so the total returns to ¥50.00元 and the quantity field
		// shows 2.
		click(row(cart, R.id.recyleview_cardlist, 0, R.id.iv_subtract));
		waitFor(() -> text(cart, R.id.tv_total_amount).equals("¥50.00元"));
		assertEquals("2", text(row(cart, R.id.recyleview_cardlist, 0, R.id.et_num)));
	}

	@Test
	public void theEditScreenDeletesTheTickedItems() throws Exception {
		MyTrolleyActivity cart = openCart();
		click(cart, R.id.titlebar_right);
		// Robolectric records started activities instead of running them, so the edit screen is
		// built from the captured intent.
		Intent edit = shadowOf(cart).getNextStartedActivity();
		assertEquals(EditTrolleyActivity.class.getName(), edit.getComponent().getClassName());

		EditTrolleyActivity editor = Robolectric.buildActivity(EditTrolleyActivity.class, edit).setup().get();
		// Each click flips a row: 21 goes from ticked to unticked, 22 from unticked to ticked.
		click(row(editor, R.id.recyleview_cardlist, 0, R.id.cb_choose));
		click(row(editor, R.id.recyleview_cardlist, 1, R.id.cb_choose));
		// Waiting until the server holds both flips means the delete below removes only row 22.
		waitFor(() -> checked("21").equals("n") && checked("22").equals("y"));
		click(editor, R.id.tv_delete);
		settle();
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

		assertNull(server.store.find("carts", "id", "22"));
		// Only row 21 is left in the edit list after the delete.
		assertEquals(1, ((RecyclerView) editor.findViewById(R.id.recyleview_cardlist)).getAdapter().getItemCount());

		// A delete the server refuses keeps the row.
		click(row(editor, R.id.recyleview_cardlist, 0, R.id.cb_choose));
		waitFor(() -> checked("21").equals("y"));
		// Ending the session on the server makes the next delete fail for lack of a valid token,
		// so the row count must stay at 1.
		server.sessions.logoutUser(SharedPrefHelper.getInstance().getToken());
		click(editor, R.id.tv_delete);
		settle();
		assertEquals(1, ((RecyclerView) editor.findViewById(R.id.recyleview_cardlist)).getAdapter().getItemCount());
	}

	@Test
	public void untickingAllOnTheEditScreenTellsTheServerAndClearsTheTotal() throws Exception {
		ActivityController<MyTrolleyActivity> controller = Robolectric.buildActivity(MyTrolleyActivity.class);
		MyTrolleyActivity cart = openCart(controller);
		click(cart, R.id.titlebar_right);
		EditTrolleyActivity editor = Robolectric.buildActivity(EditTrolleyActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();

		// Row 21 starts ticked, so the first click ticks all and only 22 changes; the second click
		// unticks both.
		click(editor, R.id.cb_allchoose_delete);
		waitFor(() -> checked("22").equals("y"));
		click(editor, R.id.cb_allchoose_delete);
		waitFor(() -> checked("21").equals("n") && checked("22").equals("n"));
		// Back in the cart, the reload with nothing ticked resets 合计.
		controller.pause().resume();
		settle();
		// The reload formats the empty total with one decimal, ¥0.0元, unlike the ¥0.00元 shown
		// after a tick in the cart.
		assertEquals("¥0.0元", text(cart, R.id.tv_total_amount));
	}
}
