package com.brameria.forfarm.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.brameria.forfarm.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.brameria.forfarm.TestSupport.click;
import static com.brameria.forfarm.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** What the account tests do on screens: type, click, read toasts, log in. */
class Screens {

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The class of the next activity the screen started. */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The login screen, opened on the tab of fromType. */
    static LoginActivity openLogin(int fromType) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("fromType", fromType)).setup().get();
        waitFor(() -> page(activity, true) != null && page(activity, false) != null);
        return activity;
    }

    /** A login tab's view: the farm tab hides 忘记密码, the account tab shows it. */
    static View page(LoginActivity activity, boolean farm) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            View view = fragment.getView();
            if (view != null && (view.findViewById(R.id.tv_forget_password).getVisibility() == View.GONE) == farm) {
                return view;
            }
        }
        return null;
    }

    static void login(LoginActivity activity, boolean farm, String phone, String password) {
        View page = page(activity, farm);
        ((EditText) page.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) page.findViewById(R.id.et_password)).setText(password);
        click(page.findViewById(R.id.btn_login));
    }
}
