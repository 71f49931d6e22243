/*
 * A settings row that inflates a shared layout and fills its icon and label from the
 * CustomSettingView XML attributes.
 */
package com.brameria.forfarm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brameria.forfarm.R;

public class SettingView extends RelativeLayout {
	private TextView mTvContent;

	private ImageView mIvIcon;

	
	public SettingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// This must run before the setters, which write into the views it looks up.
		init();
		TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.CustomSettingView);
		// Attributes are read by index: 0 is the icon resource and 1 the label. A missing icon
		// yields 0 and a missing label null.
		int resIconId = ta.getResourceId(0, 0);
		String content = ta.getString(1);
		ta.recycle();
		setItemIcon(resIconId);
		setItemContent(content);
	}

	private void init(){
		View view = View.inflate(getContext(), R.layout.view_setting, null);
		mTvContent=view.findViewById(R.id.setting_item_content);
		mIvIcon=view.findViewById(R.id.setting_item_icon);
		addView(view);
	}

	private void setItemIcon(int resIconId) {
		// Zero means no icon was given, so the layout's own background stays; an empty or null
		// label likewise leaves the layout's text.
		if(0!=resIconId){
			mIvIcon.setBackgroundResource(resIconId);
		}
	}

	private void setItemContent(String content) {
		if(!TextUtils.isEmpty(content)){
			mTvContent.setText(content);
		}
	}
	
}
