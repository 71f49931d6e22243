/*
 * Binds the views of one cart row to the fields of TrolleyAdapter.ViewHolder. bind looks up each
 * view by id in the inflated row and casts it to the field's declared type. unbind sets the same
 * seven fields back to null.
 */
package com.brameria.forfarm.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brameria.forfarm.R;

public class TrolleyAdapter$ViewHolder$$ViewBinder<T extends TrolleyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the field in its message, when the id is not in the layout. So
   * a row layout that lacks any of these ids fails here, not later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_choose, "field 'cbChoose'");
    target.cbChoose = finder.castView(view, R.id.cb_choose, "field 'cbChoose'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.iv_subtract, "field 'ivSubtract'");
    target.ivSubtract = finder.castView(view, R.id.iv_subtract, "field 'ivSubtract'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
    target.etNum = finder.castView(view, R.id.et_num, "field 'etNum'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
  }

  /**
   * After this runs, the holder no longer holds any of its views, and bind must run again before
   * the fields are used.
   */
  @Override public void unbind(T target) {
    target.cbChoose = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvPrice = null;
    target.ivSubtract = null;
    target.etNum = null;
    target.ivAdd = null;
  }
}
