/*
 * Ties six MineActivity fields to views and puts debounced click listeners on six views: the
 * profile row, the three SettingView rows, and both title bar buttons. Every listener calls the
 * same onClick, which tells the views apart by id. userIcon and userName are bound only as fields
 * for display. unbind clears the six fields.
 */
package com.brameria.forfarm.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;
import com.brameria.forfarm.widget.CircleImageView;
import com.brameria.forfarm.widget.SettingView;

public class MineActivity$$ViewBinder<T extends MineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click handler. The found view is cast and stored,
    // then the same view gets the listener. The quoted text names both uses for the error message.
    view = finder.findRequiredView(source, R.id.ll_mine_information, "field 'llMineInformation' and method 'onClick'");
    target.llMineInformation = (LinearLayout) finder.castView(view, R.id.ll_mine_information, "field 'llMineInformation'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sv_myorders, "field 'svMyorders' and method 'onClick'");
    target.svMyorders = (SettingView) finder.castView(view, R.id.sv_myorders, "field 'svMyorders'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sv_myattention, "field 'svMyattention' and method 'onClick'");
    target.svMyattention = (SettingView) finder.castView(view, R.id.sv_myattention, "field 'svMyattention'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sv_mymessage, "field 'svMymessage' and method 'onClick'");
    target.svMymessage = (SettingView) finder.castView(view, R.id.sv_mymessage, "field 'svMymessage'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // userIcon and userName get no listener; MineActivity writes the loaded avatar and nickname
    // into them.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = (CircleImageView) finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = (TextView) finder.castView(view, R.id.user_name, "field 'userName'");
    // The title bar buttons are looked up only to attach listeners and are never stored, so unbind
    // has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.titlebar_left, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_right, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six fields are cleared; the listeners set in bind stay on their views.
    target.llMineInformation = null;
    target.svMyorders = null;
    target.svMyattention = null;
    target.svMymessage = null;
    target.userIcon = null;
    target.userName = null;
  }
}
