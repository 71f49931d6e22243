/*
 * A plain FrameLayout with both standard constructors, so it can be created in code or from layout
 * XML.
 */
package com.brameria.forfarm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 农户首页顶部的轮播区域
 */
public class SlideShowView extends FrameLayout {

    public SlideShowView(Context context) {
        super(context);
    }

    public SlideShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
