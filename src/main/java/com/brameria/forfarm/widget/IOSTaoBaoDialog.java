/*
 * A bottom-sheet share dialog with four targets: WeChat Moments, WeChat friends, QQ and Sina
 * Weibo. onCreateView inflates the layout and binds the four rows, and this must happen before
 * setUiBeforShow attaches a click listener to each. Every listener builds ShareSDK share
 * parameters, hands them to the matching platform and dismisses the dialog. The window in and out
 * animator sets are built on first request and then reused, and the two sets mirror each other in
 * scale and vertical offset.
 */
package com.brameria.forfarm.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.brameria.forfarm.R;

public class IOSTaoBaoDialog extends BottomBaseDialog<IOSTaoBaoDialog> {

    /**
     * The generated binder fills this during onCreateView; it is null before then and after
     * unbind.
     */
    @Bind(R.id.ll_wechat_friend_circle)
    LinearLayout mLlWechatFriendCircle;
    @Bind(R.id.ll_wechat_friend)
    LinearLayout mLlWechatFriend;
    @Bind(R.id.ll_qq)
    LinearLayout mLlQq;
    @Bind(R.id.ll_sina)
    LinearLayout mLlSina;
    /**
     * The getters below create this lazily and keep it for the dialog's lifetime.
     */
    private BaseAnimatorSet mWindowInAs;
    private BaseAnimatorSet mWindowOutAs;

    public IOSTaoBaoDialog(Context context, View animateView) {
        super(context, animateView);
    }

    public IOSTaoBaoDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // The layout is inflated with a null parent, so binding runs against this detached tree
        // before it is returned.
        View inflate = View.inflate(mContext, R.layout.dialog_ios_taobao, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Moments and friends use the web-page share type together with setUrl, while QQ uses
        // setTitleUrl and Sina gets only text and image.
        mLlWechatFriendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams sp_wxfriend = new Platform.ShareParams();
                // 1. 分享类型
                sp_wxfriend.setShareType(Platform.SHARE_WEBPAGE);
                // 2. 标题
                sp_wxfriend.setTitle("我是分享标题");
                // 3. 文本
                sp_wxfriend.setText("我是分享文本，啦啦啦~http://www.share.example");
                // 4. 网络url
                sp_wxfriend.setImageUrl("http://img.share.example/2016042401.jpg");
                sp_wxfriend.setUrl("http://www.share.example");
                Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                wechatMoments.share(sp_wxfriend);
                // Dismissal follows the share call at once and does not wait for any result from
                // the platform.
                dismiss();
            }
        });
        mLlWechatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams sp_wx = new Platform.ShareParams();
                sp_wx.setShareType(Platform.SHARE_WEBPAGE);
                sp_wx.setTitle("我是分享标题");
                sp_wx.setText("我是分享文本，啦啦啦~http://www.share.example");
                sp_wx.setImageUrl("http://img.share.example/2016042401.jpg");
                sp_wx.setUrl("http://www.share.example");
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.share(sp_wx);
                dismiss();
            }
        });
        mLlQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams sp_qq = new Platform.ShareParams();
                sp_qq.setTitle("我是分享标题");
                sp_qq.setText("我是分享文本，啦啦啦~http://www.share.example");
                sp_qq.setImageUrl("http://img.share.example/2016042401.jpg");
                sp_qq.setTitleUrl("http://www.share.example");// 标题跳转链接
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp_qq);
                dismiss();
            }
        });
        mLlSina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sina Weibo gets neither a title nor a link field, so the address appears only
                // inside the text.
                Platform.ShareParams sp_sina = new Platform.ShareParams();
                sp_sina.setText("我是分享文本，啦啦啦~http://www.share.example");
                sp_sina.setImageUrl("http://img.share.example/2016042401.jpg");
                Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                sinaWeibo.share(sp_sina);
                dismiss();
            }
        });
    }

    @Override
    protected BaseAnimatorSet getWindowInAs() {
        // Because creation is lazy, the dialog keeps one set, and repeated calls return the same
        // instance.
        if(mWindowInAs == null)
            mWindowInAs = new WindowsInAs();
        return mWindowInAs;
    }

    @Override
    protected BaseAnimatorSet getWindowOutAs() {
        if(mWindowOutAs == null)
            mWindowOutAs = new WindowsOutAs();
        return mWindowOutAs;
    }

    /**
     * Restores the view: it scales from 0.8 back to 1 and slides from 10% of screen height above
     * its place down to 0 over 350 ms, with the same tilt as the in-set.
     */
    class WindowsOutAs extends BaseAnimatorSet{

        @Override
        public void setAnimation(View view) {
            // The tilt has two parts: rotationX goes from 0 to 10 during 0–200 ms, then this
            // animator brings it from 10 back to 0 during 200–350 ms, so every part ends together
            // at 350 ms.
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(view, "rotationX", 10, 0).setDuration(150);
            animator3.setStartDelay(200);
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view,"scaleX",0.8f,1f).setDuration(350),
                    ObjectAnimator.ofFloat(view,"scaleY",0.8f,1f).setDuration(350),
                    ObjectAnimator.ofFloat(view,"rotationX",0,10).setDuration(200),
                    animator3,
                    ObjectAnimator.ofFloat(view,"translationY",-0.1f*mDisplayMetrics.heightPixels,0).setDuration(350)
            );
        }
    }

    /**
     * Shrinks the view to 80% and lifts it. On a 1920-pixel-tall display, translationY goes from 0
     * to -192, while the tilt rises to 10 degrees and settles back as in the out-set.
     */
    class WindowsInAs extends BaseAnimatorSet{

        @Override
        public void setAnimation(View view) {
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(view, "rotationX", 10, 0).setDuration(150);
            animator3.setStartDelay(200);
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view,"scaleX",1f,0.8f).setDuration(350),
                    ObjectAnimator.ofFloat(view,"scaleY",1f,0.8f).setDuration(350),
                    ObjectAnimator.ofFloat(view,"rotationX",0,10).setDuration(200),
                    animator3,
                    ObjectAnimator.ofFloat(view,"translationY",0,-0.1f*mDisplayMetrics.heightPixels).setDuration(350)
            );
        }
    }
}
