/*
 * Fills the dialog's four share-row fields from an inflated view and clears them again. bind looks
 * up each id under source, casts the view to the field's type and assigns it. unbind nulls the
 * same four fields, so the target no longer holds the views.
 */
package com.brameria.forfarm.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.brameria.forfarm.R;

public class IOSTaoBaoDialog$$ViewBinder<T extends com.brameria.forfarm.widget.IOSTaoBaoDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup. The description string names the field in the error ButterKnife
    // reports when the id is absent.
    view = finder.findRequiredView(source, R.id.ll_wechat_friend_circle, "field 'mLlWechatFriendCircle'");
    target.mLlWechatFriendCircle = finder.castView(view, R.id.ll_wechat_friend_circle, "field 'mLlWechatFriendCircle'");
    view = finder.findRequiredView(source, R.id.ll_wechat_friend, "field 'mLlWechatFriend'");
    target.mLlWechatFriend = finder.castView(view, R.id.ll_wechat_friend, "field 'mLlWechatFriend'");
    view = finder.findRequiredView(source, R.id.ll_qq, "field 'mLlQq'");
    target.mLlQq = finder.castView(view, R.id.ll_qq, "field 'mLlQq'");
    view = finder.findRequiredView(source, R.id.ll_sina, "field 'mLlSina'");
    target.mLlSina = finder.castView(view, R.id.ll_sina, "field 'mLlSina'");
  }

  @Override
  public void unbind(T target) {
    target.mLlWechatFriendCircle = null;
    target.mLlWechatFriend = null;
    target.mLlQq = null;
    target.mLlSina = null;
  }
}
