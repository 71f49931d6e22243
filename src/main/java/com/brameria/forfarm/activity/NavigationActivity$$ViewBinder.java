/*
 * Binds the navigation screen's views for Butter Knife. bind looks up three required views by id
 * in the source, casts each one into the matching field of the activity, and gives the close area
 * and the return text a debounced click listener that forwards the click to the activity's
 * onClick. unbind sets the same three fields back to null.
 */
package com.brameria.forfarm.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;

// Generated code from Butter Knife. Do not modify!
public class NavigationActivity$$ViewBinder<T extends NavigationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_listview, "field 'myListview'");
    target.myListview = finder.castView(view, R.id.my_listview, "field 'myListview'");
    // The found view is kept in the local view variable, so the listener set below goes on the
    // close area itself.
    view = finder.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onClick'");
    target.llClose = finder.castView(view, R.id.ll_close, "field 'llClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onClick'");
    target.tvReturn = finder.castView(view, R.id.tv_return, "field 'tvReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * These are the same three fields that bind fills.
   */
  @Override public void unbind(T target) {
    target.myListview = null;
    target.llClose = null;
    target.tvReturn = null;
  }
}
