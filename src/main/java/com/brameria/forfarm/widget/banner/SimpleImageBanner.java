/*
 * Renders home page slides from BannerBean data. Each page inflates the image layout, stretches
 * the image to the screen width and the banner's height, and loads the picture with Glide from the
 * server picture prefix joined to the bean's url. The indicator banner base class calls
 * onCreateItemView for each position and onTitleSlect on selection, where the title is always
 * blanked.
 */
package com.brameria.forfarm.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;
import com.brameria.forfarm.R;
import com.brameria.forfarm.domain.BannerBean;
import com.brameria.forfarm.framework.network.ServerInterfaceDefinition;
import com.brameria.forfarm.framework.util.ViewFindUtils;

/**
 * 首页轮播图：图片取服务器图片地址加上BannerBean的url，高度随轮播控件
 */
public class SimpleImageBanner extends BaseIndicatorBanner<BannerBean, SimpleImageBanner> {

    /**
     * This one white drawable is passed as the placeholder for every page while Glide fetches the
     * picture.
     */
    private ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#ffffff"));

    public SimpleImageBanner(Context context) {
        this(context, null, 0);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
        tv.setText("");
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(mContext, R.layout.adapter_simple_image, null);
        ImageView iv = ViewFindUtils.find(inflate, R.id.iv);
        // The width comes from the display metrics in pixels rather than from the parent, so each
        // page spans the whole screen; the height follows the banner.
        iv.setLayoutParams(new LinearLayout.LayoutParams(mDisplayMetrics.widthPixels, LinearLayout.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the picture to fill that box without keeping its aspect ratio, so no
        // empty bands show around it.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        // The address is plain string concatenation, so the bean's url must be exactly the part
        // that follows the prefix returned by OPT_GETPIC.getOpt().
        Glide.with(mContext)
                .load(ServerInterfaceDefinition.OPT_GETPIC.getOpt() + mDatas.get(position).getUrl())
                .placeholder(colorDrawable)
                .into(iv);
        return inflate;
    }
}
