/*
 * Shows a banner of BannerBean images. The base indicator banner asks for each page view by
 * position, and each page loads the item's url, prefixed by the picture-fetch operation string,
 * into a full-width, fixed-height image. Every page title is set to empty.
 */
package com.brameria.forfarm.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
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
import com.brameria.forfarm.framework.util.DensityUtil;
import com.brameria.forfarm.framework.util.ViewFindUtils;

public class SimpleImageBannerC extends BaseIndicatorBanner<BannerBean, SimpleImageBannerC> {


    /**
     * One white drawable shared by every page, used both as the Glide placeholder and as the image
     * when the item has no url.
     */
    private ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#ffffff"));

    public SimpleImageBannerC(Context context) {
        this(context, null, 0);
    }

    public SimpleImageBannerC(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleImageBannerC(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onTitleSlect(TextView tv,int position) {
        // Clears the title text of the selected page, so no caption shows.
        tv.setText("");
    }
    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(mContext, R.layout.adapter_simple_image, null);
        ImageView iv = ViewFindUtils.find(inflate, R.id.iv);
        // position indexes mDatas directly, so it must fall within the base banner's data range.
        BannerBean item = mDatas.get(position);
        // 图片宽度取屏幕宽度，高度固定为260dp
        int w = mDisplayMetrics.widthPixels;
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(w, DensityUtil.dip2px(mContext,260));
        iv.setLayoutParams(param);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        String prefix = ServerInterfaceDefinition.OPT_GETPIC.getOpt();
        // imgUrl is built before the emptiness check but is read only when the url is non-empty.
        String imgUrl = prefix + item.getUrl();
        // A null or empty url shows the blank drawable instead of a request.
        if (!TextUtils.isEmpty(item.getUrl())) {
            // Glide is asked for the image at the view's own pixel size, the screen width by 260dp
            // converted to pixels, matching the layout params.
            Glide.with(mContext)
                    .load(imgUrl)
                    .override(w,DensityUtil.dip2px(mContext,260))
                    .placeholder(colorDrawable)
                    .into(iv);
        } else {
            iv.setImageDrawable(colorDrawable);
        }
        return inflate;
    }
}
