/*
 * Drives the address book screens under Robolectric and checks each outcome in the stub server's
 * "addresses" rows, which the tests expect to start with a1 then a2. Before every test a user is
 * logged in, and the list tests open AddrManagerActivity through openList, which waits until the
 * wanted rows are bound. A screen started from another one is never launched by itself: the test
 * reads the started intent from the shadow and builds the next activity from it. Results, such as
 * the region picker's, go back to the caller through receiveResult.
 */
package com.brameria.forfarm.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brameria.forfarm.R;
import com.brameria.forfarm.StubServerTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.brameria.forfarm.TestSupport.click;
import static com.brameria.forfarm.TestSupport.loginUser;
import static com.brameria.forfarm.TestSupport.waitFor;
import static com.brameria.forfarm.activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address book: add with the region picker, edit, set default, delete, pick for a caller. */
public class AddressTest extends StubServerTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every screen here acts for the same account; the picked
        // address checked at the end carries this account's phone.
        loginUser(server, "13800000000");
    }

    private JSONObject address(String id) {
        // Returns the stored row with this id, or null once the row is gone, which is what the
        // delete test asserts.
        return server.store.find("addresses", "id", id);
    }

    /** The address list, once its rows are shown. */
    private AddrManagerActivity openList(int rows) throws Exception {
        AddrManagerActivity activity = Robolectric.buildActivity(AddrManagerActivity.class).setup().get();
        // A view holder at position rows - 1 (1 for two rows) exists only after the adapter has
        // bound that many rows, so reading rows below it is safe from here on.
        waitFor(() -> row(activity, rows - 1) != null);
        return activity;
    }

    private static View row(Activity activity, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) activity.findViewById(R.id.recycle_view)).findViewHolderForAdapterPosition(position);
        // Null when the position is not laid out or no longer in the adapter; the delete test
        // waits on that to see a row vanish.
        return holder == null ? null : holder.itemView;
    }

    /** Taps the wheel item with this text. */
    private static void pick(Activity activity, int wheel, String text) {
        // The wheel's first child holds one TextView per item, and only an exact text match
        // counts.
        ViewGroup items = (ViewGroup) ((ViewGroup) activity.findViewById(wheel)).getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((TextView) items.getChildAt(i)).getText().toString().equals(text)) {
                click(items.getChildAt(i));
                return;
            }
        }
        // A missing entry fails the test instead of quietly leaving the wheel on another region.
        throw new AssertionError("no " + text);
    }

    @Test
    public void addAnAddressWithTheRegionPicker() throws Exception {
        AddrEditActivity edit = Robolectric.buildActivity(AddrEditActivity.class, new Intent().putExtra("fromType", 1)).setup().get();
        click(edit, R.id.select_city);
        // The picker is started for a result; its intent is used both to build the picker and to
        // route the picker's result back to the edit screen.
        ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
        SelectLocationActivity location = Robolectric.buildActivity(SelectLocationActivity.class, picker.intent).setup().get();
        pick(location, R.id.wv_province, "河北省");
        pick(location, R.id.wv_city, "保定市");
        pick(location, R.id.wv_district, "清苑区");
        click(location, R.id.btn_ok);
        assertTrue(location.isFinishing());
        // Delivers the picker's result code and intent to the edit screen, as the framework would
        // after the picker finishes; the area field then joins province, city and district with
        // single spaces.
        shadowOf(edit).receiveResult(picker.intent, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        assertEquals("河北省 保定市 清苑区", ((TextView) edit.findViewById(R.id.user_area)).getText().toString());

        type(edit, R.id.user_name, "李明");
        type(edit, R.id.user_phone, "13811112222");
        type(edit, R.id.user_addr, "向阳路5号");
        click(edit, R.id.btn_ok);
        // Saving goes through the stub server asynchronously, so the screen only finishes once the
        // answer has arrived.
        waitFor(edit::isFinishing);

        JSONObject added = server.store.find("addresses", "receiver", "李明");
        assertEquals("河北省 保定市 清苑区", added.getString("area"));
        assertEquals("向阳路5号", added.getString("address"));
        // A newly added address is not made the default.
        assertEquals("n", added.getString("isdefault"));
    }

    @Test
    public void editAnAddressFromTheList() throws Exception {
        AddrManagerActivity list = openList(2);
        // Row 1 is a2, the second stored address; its edit control starts the edit screen with
        // that address in the intent.
        click(row(list, 1).findViewById(R.id.ll_edit));
        Intent editIntent = shadowOf(list).getNextStartedActivity();
        AddrEditActivity edit = Robolectric.buildActivity(AddrEditActivity.class, editIntent).setup().get();
        assertEquals("东风路12号", ((TextView) edit.findViewById(R.id.user_addr)).getText().toString());
        type(edit, R.id.user_addr, "东风路36号");
        click(edit, R.id.btn_ok);
        waitFor(edit::isFinishing);

        assertEquals("东风路36号", address("a2").getString("address"));
        // Only the street was retyped, so the stored area must stay as it was.
        assertEquals("河北省 保定市 清苑区", address("a2").getString("area"));
    }

    @Test
    public void setDefaultKeepsOneDefault() throws Exception {
        AddrManagerActivity list = openList(2);
        click(row(list, 1).findViewById(R.id.ll_state));
        // The checkbox is ticked only after the server round trip, hence the wait.
        waitFor(() -> ((CheckBox) row(list, 1).findViewById(R.id.cb_state)).isChecked());

        assertEquals("y", address("a2").getString("isdefault"));
        assertEquals("n", address("a1").getString("isdefault"));
        // Exactly one default remains: a2 becomes "y", a1 drops to "n" and row 0's box is cleared
        // on screen.
        assertTrue(!((CheckBox) row(list, 0).findViewById(R.id.cb_state)).isChecked());
    }

    @Test
    public void deleteAfterConfirming() throws Exception {
        AddrManagerActivity list = openList(2);
        click(row(list, 0).findViewById(R.id.ll_delete));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only the positive button of the confirmation dialog deletes.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Two rows become one, so position 1 must disappear; the toast alone could show before the
        // list is redrawn.
        waitFor(() -> "删除成功".equals(toast()) && row(list, 1) == null);

        assertNull(address("a1"));
        assertEquals("河北省 保定市 清苑区", address("a2").getString("area"));
    }

    @Test
    public void pickAnAddressForTheCaller() throws Exception {
        AddrManagerActivity list = openList(2);
        // With a calling activity set, a row tap hands the address back to the caller instead of
        // opening it for editing.
        shadowOf(list).setCallingActivity(new ComponentName(list, "com.brameria.forfarm.activity.ConfirmOrderActivity"));
        click(row(list, 1).findViewById(R.id.ll_addr_manager));

        assertTrue(list.isFinishing());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("a2", result.getStringExtra("AddrId"));
        assertEquals("张三", result.getStringExtra("receiveName"));
        assertEquals("13800000000", result.getStringExtra("receivePhone"));
        // The address sent back is the area followed by the street, separated by one space.
        assertEquals("河北省 保定市 清苑区 东风路12号", result.getStringExtra("receiveAddr"));
    }
}
