/*
 * Connects the views of the personal-centre layout to MineFragment: bind looks each id up in the
 * source, stores the views into the fragment's fields and sends clicks on six of them to the
 * fragment's one onClick method. unbind only clears the fields, so it must come after bind and
 * before the views are dropped.
 */
package com.brameria.forfarm.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;
import com.brameria.forfarm.widget.CircleImageView;
import com.brameria.forfarm.widget.SettingView;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, so a missing id stops binding at that point; the
   * quoted text names the field or method that needed it, for the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    // castView returns the view typed as the field's declared type, here the CircleImageView
    // behind userIcon.
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.ll_mine_information, "field 'llMineInformation' and method 'onClick'");
    target.llMineInformation = finder.castView(view, R.id.ll_mine_information, "field 'llMineInformation'");
    // The debouncing listener ignores a burst of quick repeat taps, so one tap opens one screen;
    // the click then reaches target.onClick with the tapped view, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sv_myorders, "field 'svMyorders' and method 'onClick'");
    target.svMyorders = finder.castView(view, R.id.sv_myorders, "field 'svMyorders'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sv_myattention, "field 'svMyattention' and method 'onClick'");
    target.svMyattention = finder.castView(view, R.id.sv_myattention, "field 'svMyattention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sv_mymessage, "field 'svMymessage' and method 'onClick'");
    target.svMymessage = finder.castView(view, R.id.sv_mymessage, "field 'svMymessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view, "field 'views'");
    target.views = view;
    // The two title-bar buttons only get a click listener and no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.titlebar_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the seven fields are set to null; the click listeners stay on the views until the views
   * themselves are dropped.
   */
  @Override public void unbind(T target) {
    target.userIcon = null;
    target.userName = null;
    target.llMineInformation = null;
    target.svMyorders = null;
    target.svMyattention = null;
    target.svMymessage = null;
    target.views = null;
  }
}
