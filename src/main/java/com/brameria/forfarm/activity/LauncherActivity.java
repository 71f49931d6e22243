/*
 * Start screen with no layout: on the first launch it opens the guide, on later launches the main
 * screen, and it closes itself either way.
 */
package com.brameria.forfarm.activity;

import android.app.Activity;
import android.os.Bundle;

import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.SkipUtils;

/**
 * 启动页面：第一次运行打开引导页，以后打开主界面。
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first-run flag comes from shared preferences. Because startAndFinish is used, Back
        // never lands on this empty screen.
        if (SharedPrefHelper.getInstance().isFirstlogin()) {
            SkipUtils.startAndFinish(this, GuideActivity.class);
        } else {
            SkipUtils.startAndFinish(this, MainActivity.class);
        }
    }
}
