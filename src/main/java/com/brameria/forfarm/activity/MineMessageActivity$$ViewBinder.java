/*
 * Binds MineMessageActivity's single XRecyclerView by its layout id into xrvMineMessage on bind,
 * failing if the id is missing, and clears that field on unbind.
 */
package com.brameria.forfarm.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brameria.forfarm.R;

public class MineMessageActivity$$ViewBinder<T extends MineMessageActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_mine_message, "field 'xrvMineMessage'");
    target.xrvMineMessage = finder.castView(view, R.id.xrv_mine_message, "field 'xrvMineMessage'");
  }

  @Override
  public void unbind(T target) {
    target.xrvMineMessage = null;
  }
}
