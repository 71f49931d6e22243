/*
 * Binds ChangePasswordActivity's three password fields, their three clear icons and its confirm
 * button, failing if any of these views is missing from the layout. Clicks on the three icons and
 * the button are all forwarded to the activity's single onClick, each through a debouncing
 * listener. unbind sets all seven fields to null.
 */
package com.brameria.forfarm.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brameria.forfarm.R;

public class ChangePasswordActivity$$ViewBinder<T extends com.brameria.forfarm.activity.ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local variable is reused for each lookup; each field is cast from the view found
    // just before it.
    View view;
    view = finder.findRequiredView(source, R.id.old_password, "field 'oldPassword'");
    target.oldPassword = finder.castView(view, R.id.old_password, "field 'oldPassword'");
    // The description names both the field and the method, so an error about a missing view
    // mentions both uses.
    view = finder.findRequiredView(source, R.id.old_delete, "field 'oldDelete' and method 'onClick'");
    target.oldDelete = finder.castView(view, R.id.old_delete, "field 'oldDelete'");
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a quick double tap triggers onClick only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // All four listeners call the same method, which tells the views apart by id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.new_password, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.new_password, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.new_delete, "field 'newDelete' and method 'onClick'");
    target.newDelete = finder.castView(view, R.id.new_delete, "field 'newDelete'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_passwoed, "field 'rePasswoed'");
    target.rePasswoed = finder.castView(view, R.id.re_passwoed, "field 'rePasswoed'");
    view = finder.findRequiredView(source, R.id.re_delete, "field 'reDelete' and method 'onClick'");
    target.reDelete = finder.castView(view, R.id.re_delete, "field 'reDelete'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.oldPassword = null;
    target.oldDelete = null;
    target.newPassword = null;
    target.newDelete = null;
    target.rePasswoed = null;
    target.reDelete = null;
    target.btnOk = null;
  }
}
