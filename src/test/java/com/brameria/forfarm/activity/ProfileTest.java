/*
 * Tests the profile screens, the message list, the followed-stores list and the farmer's page
 * against the stub server. Tests log in through TestSupport, build the screen with Robolectric and
 * wait for asynchronous responses before asserting. A screen started for a result is built by hand
 * from the recorded intent, and its result is fed back with receiveResult, so the test itself
 * connects the two screens. Profile changes are checked on screen and in the stub store's users
 * row, which user() reads fresh each time.
 */
package com.brameria.forfarm.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brameria.forfarm.R;
import com.brameria.forfarm.StubServerTest;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

import static com.brameria.forfarm.TestSupport.settle;
import static com.brameria.forfarm.TestSupport.click;
import static com.brameria.forfarm.TestSupport.pickDate;
import static com.brameria.forfarm.TestSupport.loginFarmer;
import static com.brameria.forfarm.TestSupport.loginUser;
import static com.brameria.forfarm.TestSupport.waitFor;
import static com.brameria.forfarm.activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages, followed stores, the profile and the farmer's page. */
public class ProfileTest extends StubServerTest {

    /**
     * Looks up the test user's row in the stub store by user name. Tests read it after each save
     * and may change it before the screen opens.
     */
    private JSONObject user() {
        return server.store.find("users", "userName", "13800000000");
    }

    /**
     * Logs in and opens the profile, returning once the nickname loaded from the server is shown.
     */
    private MineInformationActivity openProfile() throws Exception {
        loginUser(server, "13800000000");
        MineInformationActivity activity = Robolectric.buildActivity(MineInformationActivity.class).setup().get();
        waitFor(() -> "张三".equals(text(activity, R.id.user_nickname)));
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileSavesTheNickname() throws Exception {
        MineInformationActivity activity = openProfile();
        click(activity, R.id.ll_get_name);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        ChangeNicknameActivity nickname = Robolectric.buildActivity(ChangeNicknameActivity.class, started.intent).setup().get();
        type(nickname, R.id.et_nickname, "小张");
        click(nickname, R.id.titlebar_right);
        // The nickname screen's result is handed back to the profile by hand, which makes the
        // profile send the change to the server. Waiting on the store row shows that the request
        // finished.
        shadowOf(activity).receiveResult(started.intent, shadowOf(nickname).getResultCode(), shadowOf(nickname).getResultIntent());
        waitFor(() -> "小张".equals(user().getString("nikeName")));

        assertEquals("小张", text(activity, R.id.user_nickname));
        // The stored sex is unchanged by a nickname save.
        assertEquals("m", user().getString("sex"));
    }

    @Test
    public void profileSavesSexAndBirthday() throws Exception {
        // No sex is set yet.
        user().remove("sex");
        MineInformationActivity activity = openProfile();
        click(activity, R.id.ll_select_sex);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The wheel view's first child holds one text view per choice, and the loop clicks the one
        // reading the female label.
        ViewGroup items = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.wheel_view_wv)).getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            if ("女".equals(((TextView) items.getChildAt(i)).getText().toString())) {
                click(items.getChildAt(i));
            }
        }
        waitFor(() -> "f".equals(user().getString("sex")));
        assertEquals("女", text(activity, R.id.user_sex));
        // Choosing an item both saves the choice and closes the dialog.
        assertTrue(!dialog.isShowing());

        click(activity, R.id.ll_select_time);
        // The month passed as 4 is saved as 5, so pickDate's month counts from zero. The saved
        // birthday has no zero padding.
        pickDate(1992, 4, 8);
        waitFor(() -> "1992-5-8".equals(user().getString("brithday")));
        // The nickname stays untouched by the sex and birthday saves.
        assertEquals("张三", user().getString("nikeName"));
    }

    @Test
    public void avatarFromTheGalleryIsUploaded() throws Exception {
        MineInformationActivity activity = openProfile();
        click(activity, R.id.ll_change_head);
        // Changing the avatar first asks for storage permission. The grant is delivered by calling
        // the callback directly, with a request code and a granted result.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(0x72, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        ActivitySelectImage select = Robolectric.buildActivity(ActivitySelectImage.class, started.intent).setup().get();
        click(select, R.id.btn_gallery);
        ShadowActivity.IntentForResult gallery = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // A real 40 by 40 PNG is written to the cache, so the chosen file exists and has content
        // when it is uploaded.
        File picture = new File(select.getCacheDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadowOf(select).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The image screen returns the picked file's path as the filePath extra.
        assertEquals(picture.getPath(), shadowOf(select).getResultIntent().getStringExtra("filePath"));

        shadowOf(activity).receiveResult(started.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        waitFor(() -> "头像上传成功".equals(toast()));
        // The stored image value is a path under the stub server's files directory. The uploaded
        // file must have the expected name prefix and some content, and it is deleted afterwards.
        File uploaded = new File(StubServer.HOME, "files" + user().getString("image"));
        assertTrue(uploaded.getName().startsWith("avatar7-"));
        assertTrue(uploaded.length() > 0);
        uploaded.delete();
    }

    @Test
    public void messagesLoadMoreAppendsThePage() throws Exception {
        loginUser(server, "13800000000");
        MineMessageActivity activity = Robolectric.buildActivity(MineMessageActivity.class).setup().get();
        XRecyclerView list = activity.findViewById(R.id.xrv_mine_message);
        // The rows sit between the list's header and footer.
        waitFor(() -> list.getAdapter().getItemCount() == 10 + 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("欢迎使用", title(list, 1));

        // Scrolling until the last row is fully visible and then reporting an idle scroll state
        // makes the list load more, which grows it by two rows.
        list.scrollToPosition(11);
        waitFor(() -> ((LinearLayoutManager) list.getLayoutManager()).findLastCompletelyVisibleItemPosition() >= 10);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> list.getAdapter().getItemCount() == 12 + 2);
        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // The first row is unchanged, which shows the new page was appended rather than put in
        // front.
        assertEquals("欢迎使用", title(list, 1));
    }

    /**
     * Reads the title of a row that is bound at the moment. It throws a NullPointerException when
     * no holder is bound at that position.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void unfollowAStore() throws Exception {
        loginUser(server, "13800000000");
        MineAttentionActivity activity = Robolectric.buildActivity(MineAttentionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("绿源种业", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        // Tapping the follow label of the first listed store unfollows it, removing it from both
        // the list and the follows table.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_attention));
        waitFor(() -> "取消关注成功".equals(toast()));

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(null, server.store.find("follows", "account", "13800000000"));
    }

    @Test
    public void aRefusedRefreshOfFollowedStoresLeavesNoRowToTap() throws Exception {
        loginUser(server, "13800000000");
        MineAttentionActivity activity = Robolectric.buildActivity(MineAttentionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        waitFor(() -> list.getChildCount() == 1);
        // With the session gone the refresh is refused, and after settling the list must show no
        // row.
        server.sessions.logoutUser(SharedPrefHelper.getInstance().getToken());
        activity.onRefresh();
        settle();
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void farmerPageLeadsToTheFarmersNotices() throws Exception {
        loginFarmer(server, "13900000000");
        // The farm name is read from shared preferences, so it is set before the page opens.
        SharedPrefHelper.getInstance().setFarmName("李四");
        FarmMineActivity activity = Robolectric.buildActivity(FarmMineActivity.class).setup().get();
        assertEquals("李四", text(activity, R.id.tv_name));
        click(activity, R.id.tv_farm_feedback);
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(GiveFeedBackActivity.class.getName(), feedback.getComponent().getClassName());
        // The feedback screen receives fromType 1 from this page; the 0 passed here is only the
        // default for a missing extra.
        assertEquals(1, feedback.getIntExtra("fromType", 0));

        click(activity, R.id.tv_farm_message);
        // The notices screen is built from the intent the farmer page started.
        FarmMessageActivity notices = Robolectric.buildActivity(FarmMessageActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = notices.findViewById(R.id.view);
        // Notices to all and to this farmer, newest first, between the list's header and footer.
        waitFor(() -> list.getAdapter().getItemCount() == 2 + 2 && list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("贷款申请已受理", title(list, 1));
        assertEquals("春季播种技术培训通知", title(list, 2));
    }
}
