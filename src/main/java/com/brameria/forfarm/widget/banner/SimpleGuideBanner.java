/*
 * Builds one guide page per image resource id in the banner's data, and only the last page shows
 * the jump text, whose tap calls the listener set through setOnJumpClickL. The indicator banner
 * base class calls onCreateItemView for each position and onTitleSlect on selection, where the
 * title is always blanked.
 */
package com.brameria.forfarm.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.banner.widget.Banner.BaseIndicatorBanner;
import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.util.ViewFindUtils;

/**
 * 引导页轮播：每页一张引导图，最后一页显示进入按钮
 */
public class SimpleGuideBanner extends BaseIndicatorBanner<Integer, SimpleGuideBanner> {

    /**
     * Null until setOnJumpClickL is called, and a tap before then does nothing because of the null
     * check in the click handler.
     */
    private OnJumpClickL onJumpClickL;

    public SimpleGuideBanner(Context context) {
        this(context, null, 0);
    }

    public SimpleGuideBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleGuideBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
        tv.setText("");
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(mContext, R.layout.adapter_simple_guide, null);
        ImageView iv = ViewFindUtils.find(inflate, R.id.iv);
        TextView tvJump = ViewFindUtils.find(inflate, R.id.tv_jump);
        // Each data entry is a drawable resource id and is used directly as the page image.
        iv.setImageResource(mDatas.get(position));
        // With three images, only position 2 (size minus 1) shows the jump text. GONE on the other
        // pages removes the text from the layout rather than leaving a gap.
        tvJump.setVisibility(position == mDatas.size() - 1 ? View.VISIBLE : View.GONE);
        // The listener field is read at click time rather than when the page is built, so a
        // listener set after the pages exist still receives the tap.
        tvJump.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onJumpClickL != null) {
                    onJumpClickL.onJumpClick();
                }
            }
        });
        return inflate;
    }

    public void setOnJumpClickL(OnJumpClickL onJumpClickL) {
        this.onJumpClickL = onJumpClickL;
    }

    public interface OnJumpClickL {
        void onJumpClick();
    }
}
