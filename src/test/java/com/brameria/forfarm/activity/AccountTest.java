/*
 * Drives the account screens end to end against the stub server: login for mall users and farmers,
 * registration and password reset through SMS codes, password change, and both kinds of feedback.
 * Each test fills fields and clicks, then waits for a toast, a finishing activity or a started
 * activity. It then checks the server's store and sessions and the saved preferences. An EventBus
 * subscriber is registered around each test to record the identity events that the logins post.
 */
package com.brameria.forfarm.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.brameria.forfarm.R;
import com.brameria.forfarm.StubServerTest;
import com.brameria.forfarm.eventbus.IdentityChangeEvent;
import com.brameria.forfarm.framework.application.SoftApplication;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import stubserver.StubServer;

import static com.brameria.forfarm.TestSupport.click;
import static com.brameria.forfarm.TestSupport.loginFarmer;
import static com.brameria.forfarm.TestSupport.loginUser;
import static com.brameria.forfarm.TestSupport.waitFor;
import static com.brameria.forfarm.activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, passwords and feedback, through their screens. */
public class AccountTest extends StubServerTest {
    /**
     * The tests read tokens, phone numbers, the farm name and user info straight from these
     * preferences to see what the screens saved.
     */
    private final SharedPrefHelper sp = SharedPrefHelper.getInstance();

    /** Hears the identity events the logins post. */
    public static class Identities {
        /**
         * Identities are kept in arrival order, so an assertion on the whole list also proves that
         * exactly one event was posted.
         */
        public final List<String> seen = new ArrayList<>();

        @Subscribe
        public void onEvent(IdentityChangeEvent event) {
            seen.add(event.getIdentity());
        }
    }

    private final Identities identities = new Identities();

    @Before
    public void setUp() throws Exception {
        // The subscriber is registered before any screen is built, so the event posted by a login
        // is never missed.
        EventBus.getDefault().register(identities);
    }

    @After
    public void tearDown() throws Exception {
        // Unregistering keeps an old test instance off the process-wide default bus, so it cannot
        // collect events from later tests.
        EventBus.getDefault().unregister(identities);
    }

    /**
     * Returns the stored user row for the account. When no such account exists the result is null,
     * which wrongCodeIsRefused asserts.
     */
    static JSONObject user(StubServer server, String account) {
        return server.store.find("users", "userName", account);
    }

    private static String phoneOf(View page) {
        // Reads the phone field of one login tab page, so each tab's prefill can be checked
        // separately.
        return ((android.widget.TextView) page.findViewById(R.id.et_phone)).getText().toString();
    }

    /** Asks for a code on the screen and gives the one the server sent. */
    private String requestCode(Activity activity, String phone) throws Exception {
        type(activity, R.id.et_phone, phone);
        // Clearing earlier toasts first stops an old message from satisfying the wait below.
        ShadowToast.reset();
        click(activity, R.id.tv_code);
        // Any of the three outcome toasts ends the wait: the code was sent, the number is already
        // registered, or the number is not registered.
        waitFor(() -> "验证码已发送".equals(toast()) || "该手机号已注册".equals(toast()) || "该手机号未注册".equals(toast()));
        JSONObject row = server.store.find("sms_codes", "phoneNum", phone);
        // Returns null when the server stored no code for the phone, as happens for a refused
        // number; refusedCodeRequestLeavesTheButtonUsable relies on this.
        return row == null ? null : row.getString("code");
    }

    @Test
    public void accountLoginKeepsTokenLoadsUserAndPostsIdentity() throws Exception {
        LoginActivity activity = openLogin(0);
        login(activity, false, "13800000000", "123456");
        waitFor(activity::isFinishing);

        // A successful login finishes the screen with RESULT_OK, and the saved token must map back
        // to this account in the server's sessions.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("13800000000", server.sessions.userOfToken(sp.getToken()));
        assertEquals("张三", sp.getUserInfo().getReturnData().getNikeName());
        assertTrue(SoftApplication.softApplication.isLogin());
        assertFalse(SoftApplication.softApplication.isFarmLogin());
        // Exactly one event is expected, 用户 for a mall login, where the farm login test expects
        // 农户.
        assertEquals(Arrays.asList("用户"), identities.seen);
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        LoginActivity activity = openLogin(0);
        login(activity, false, "13800000000", "654321");
        waitFor(() -> "账号或密码错误".equals(toast()));

        assertFalse(activity.isFinishing());
        // A refused login must leave the token empty and the app logged out.
        assertEquals("", sp.getToken());
        assertFalse(SoftApplication.softApplication.isLogin());
    }

    @Test
    public void farmLoginKeepsFarmTokenAndItsOwnPhone() throws Exception {
        // A mall phone saved beforehand shows that the farm login stores its own phone instead of
        // overwriting this one.
        sp.setPhoneNumber("13800000000");
        LoginActivity activity = openLogin(1);
        login(activity, true, "13900000000", "123456");
        waitFor(activity::isFinishing);

        assertEquals("13900000000", server.sessions.farmer(sp.getFarmToken()));
        assertEquals("李四", sp.getFarmName());
        assertTrue(SoftApplication.softApplication.isFarmLogin());
        assertEquals(Arrays.asList("农户"), identities.seen);
        // Each tab is prefilled with its own phone next time.
        LoginActivity again = openLogin(1);
        assertEquals("13900000000", phoneOf(page(again, true)));
        assertEquals("13800000000", phoneOf(page(again, false)));
    }

    @Test
    public void registerButtonWorksAfterSwitchingFromTheFarmTab() throws Exception {
        LoginActivity activity = openLogin(1);
        ((RadioGroup) activity.findViewById(R.id.rg_login)).check(R.id.rb_account_login);
        click(activity, R.id.titlebar_right);

        assertEquals(RegisterActivity.class.getName(), next(activity));
    }

    @Test
    public void registerWithCodeThenAccount() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String code = requestCode(activity, "13700000000");
        // Once a code has been sent, the code button is disabled.
        assertFalse(activity.findViewById(R.id.tv_code).isEnabled());
        type(activity, R.id.et_code, code);
        type(activity, R.id.et_password, "abc123");
        type(activity, R.id.et_confirm_password, "abc123");
        click(activity, R.id.btn_register);
        waitFor(activity::isFinishing);

        assertEquals("注册成功", toast());
        assertEquals(LoginActivity.class.getName(), next(activity));
        assertEquals("abc123", user(server, "13700000000").getString("password"));
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String code = requestCode(activity, "13700000000");
        // Changes only the first digit, so the typed code always differs from the real one: a
        // leading 1 becomes 2 and any other digit becomes 1, so 1234 turns into 2234 and 5678 into
        // 1678.
        type(activity, R.id.et_code, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        type(activity, R.id.et_password, "abc123");
        type(activity, R.id.et_confirm_password, "abc123");
        click(activity, R.id.btn_register);
        waitFor(() -> "验证码错误".equals(toast()));

        // The refused code must create no user row and must leave the screen open.
        assertNull(user(server, "13700000000"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusedCodeRequestLeavesTheButtonUsable() throws Exception {
        RegisterActivity registerActivity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // 13800000000 is already registered, so registration refuses it and no code is stored. The
        // forget screen below refuses the unregistered 13700000000 in the same way.
        assertNull(requestCode(registerActivity, "13800000000"));
        assertEquals("该手机号已注册", toast());
        // After a refusal the code button stays clickable, so another number can be tried.
        assertTrue(registerActivity.findViewById(R.id.tv_code).isClickable());

        ForgetPasswordActivity forgetActivity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        assertNull(requestCode(forgetActivity, "13700000000"));
        assertEquals("该手机号未注册", toast());
        assertTrue(forgetActivity.findViewById(R.id.tv_code).isClickable());
    }

    @Test
    public void forgottenPasswordToANewPasswordThatLogsIn() throws Exception {
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        String code = requestCode(activity, "13800000000");
        type(activity, R.id.et_code, code);
        click(activity, R.id.btn_next);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The verified phone travels in the phone extra, and this same intent is fed into
        // ConfirmPasswordActivity.
        assertEquals("13800000000", next.getStringExtra("phone"));

        ConfirmPasswordActivity confirm = Robolectric.buildActivity(ConfirmPasswordActivity.class, next).setup().get();
        type(confirm, R.id.et_password, "newpw1");
        type(confirm, R.id.et_confirm_password, "newpw1");
        click(confirm, R.id.btn_ok);
        waitFor(confirm::isFinishing);
        assertEquals("密码重置成功", toast());

        LoginActivity login = openLogin(0);
        login(login, false, "13800000000", "newpw1");
        // Logging in with the new password proves that the reset reached the server's user row.
        waitFor(() -> SoftApplication.softApplication.isLogin());
    }

    @Test
    public void newPasswordNeedsAVerifiedPhone() throws Exception {
        // The screen is opened directly with a phone that was never verified by a code. It must be
        // refused, and the seeded password 123456 must stay.
        ConfirmPasswordActivity confirm = Robolectric.buildActivity(ConfirmPasswordActivity.class,
                new Intent().putExtra("phone", "13800000001")).setup().get();
        type(confirm, R.id.et_password, "newpw1");
        type(confirm, R.id.et_confirm_password, "newpw1");
        click(confirm, R.id.btn_ok);
        waitFor(() -> "请先验证手机号".equals(toast()));

        assertEquals("123456", user(server, "13800000001").getString("password"));
    }

    @Test
    public void changePassword() throws Exception {
        // The login goes through the stub session instead of the login screen, so the change
        // request carries a token the server accepts.
        loginUser(server, "13800000000");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(activity, R.id.old_password, "123456");
        type(activity, R.id.new_password, "abc123");
        type(activity, R.id.re_passwoed, "abc123");
        click(activity, R.id.btn_ok);
        waitFor(activity::isFinishing);

        assertEquals("密码修改成功", toast());
        assertEquals("abc123", user(server, "13800000000").getString("password"));
    }

    @Test
    public void userFeedbackNeedsTextThenIsStored() throws Exception {
        loginUser(server, "13800000000");
        GiveFeedBackActivity activity = Robolectric.buildActivity(GiveFeedBackActivity.class).setup().get();
        // Empty content is caught on the screen itself, so the toast is checked without waiting.
        click(activity, R.id.btn_ok);
        assertEquals("请输入反馈内容", toast());

        type(activity, R.id.et_content, "希望增加更多种子品种");
        type(activity, R.id.et_phone, "13800000000");
        click(activity, R.id.btn_ok);
        waitFor(activity::isFinishing);

        // The server keys user feedback by account and stores the text under context.
        JSONObject row = server.store.find("feedbacks", "account", "13800000000");
        assertEquals("希望增加更多种子品种", row.getString("context"));
    }

    @Test
    public void farmFeedbackIsStoredForTheFarmer() throws Exception {
        loginFarmer(server, "13900000000");
        // fromType 1 opens the farm form, which hides the phone field and files the feedback under
        // the logged-in farmer.
        GiveFeedBackActivity activity = Robolectric.buildActivity(GiveFeedBackActivity.class,
                new Intent().putExtra("fromType", 1)).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.et_phone).getVisibility());
        click(activity, R.id.btn_ok);
        assertEquals("请输入反馈内容", toast());

        type(activity, R.id.et_content, "通知能否提前发送");
        click(activity, R.id.btn_ok);
        waitFor(activity::isFinishing);

        assertEquals("意见反馈成功", toast());
        // Farm feedback lands in its own table, keyed by farmer, with the text stored under
        // content.
        assertEquals("通知能否提前发送", server.store.find("farm_feedbacks", "farmer", "13900000000").getString("content"));
    }
}
