/*
 * Asks for a new nickname and returns it to the caller as "name"; nothing is sent to the server
 * here.
 */
package com.brameria.forfarm.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.util.StringUtil;

/**
 * 修改昵称: the new nickname goes back to the caller as "name"; the caller saves it.
 */
public class ChangeNicknameActivity extends BaseActivity {

    private EditText etNickname;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_change_nickname);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_change_nickname), "", R.mipmap.titlebar_back, "保存", 0);
    }

    @Override
    public void initView() {
        etNickname = findViewById(R.id.et_nickname);
        findViewById(R.id.titlebar_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are trimmed first, so a name of only spaces counts as empty
                // and is refused.
                String name = etNickname.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(name)) {
                    showToast("请输入昵称");
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("name", name));
                finish();
            }
        });
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }
}
