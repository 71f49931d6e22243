/*
 * Wires MainActivity's four layout views into its fields and routes taps on the login label to its
 * onClick; unbind clears those same fields.
 */
package com.brameria.forfarm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;
import com.brameria.forfarm.widget.DampView;
import com.brameria.forfarm.widget.MyGridView;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the inflated
    // layout, so each of these ids must exist in activity_main.
    view = finder.findRequiredView(source, R.id.my_gridview, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.my_gridview, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.dampview, "field 'dampview'");
    target.dampview = finder.castView(view, R.id.dampview, "field 'dampview'");
    view = finder.findRequiredView(source, R.id.iv_main, "field 'ivMain'");
    target.ivMain = finder.castView(view, R.id.iv_main, "field 'ivMain'");
    // The login label is both stored in a field and given a click listener, which is why its
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    // The debouncing listener drops a tap that arrives right after another, so onClick runs once
    // per quick burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mGridView = null;
    target.dampview = null;
    target.ivMain = null;
    target.tvLogin = null;
  }
}
