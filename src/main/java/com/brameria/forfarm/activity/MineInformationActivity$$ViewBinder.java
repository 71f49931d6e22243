/*
 * Binds MineInformationActivity's views to its fields and its click handler. bind looks up each
 * view by resource id in source and stores seven of them in the target's fields. It attaches a
 * debouncing listener to six of them, and each of those listeners forwards the click to
 * target.onClick. unbind clears the seven fields again.
 */
package com.brameria.forfarm.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;
import com.brameria.forfarm.widget.CircleImageView;

public class MineInformationActivity$$ViewBinder<T extends MineInformationActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView raises an error that quotes this description when the id is
    // missing, so every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.ll_addr_manager, "field 'llAddrManager' and method 'onClick'");
    target.llAddrManager = finder.castView(view, R.id.ll_addr_manager, "field 'llAddrManager'");
    // A DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // runs onClick once; the shared onClick then picks its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_nickname, "field 'userNickname'");
    target.userNickname = finder.castView(view, R.id.user_nickname, "field 'userNickname'");
    view = finder.findRequiredView(source, R.id.user_sex, "field 'userSex'");
    target.userSex = finder.castView(view, R.id.user_sex, "field 'userSex'");
    view = finder.findRequiredView(source, R.id.user_birth, "field 'userBirth'");
    target.userBirth = finder.castView(view, R.id.user_birth, "field 'userBirth'");
    view = finder.findRequiredView(source, R.id.change_password, "field 'changePassword' and method 'onClick'");
    target.changePassword = finder.castView(view, R.id.change_password, "field 'changePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next four views get only a listener and no field, so the activity can reach them only
    // through the View passed to onClick.
    view = finder.findRequiredView(source, R.id.ll_get_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_head, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_select_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_select_sex, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are set to null; the listeners stay on the views and still reference the
   * target.
   */
  @Override
  public void unbind(T target) {
    target.llAddrManager = null;
    target.userIcon = null;
    target.userName = null;
    target.userNickname = null;
    target.userSex = null;
    target.userBirth = null;
    target.changePassword = null;
  }
}
