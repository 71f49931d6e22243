/*
 * Binds NewsListFragment's only view field, the XRecyclerView, from the source view. It fails when
 * R.id.xrv_news_list is missing, and unbind clears the field again.
 */
package com.brameria.forfarm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brameria.forfarm.R;

public class NewsListFragment$$ViewBinder<T extends NewsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_news_list, "field 'xrvNewsList'");
    target.xrvNewsList = finder.castView(view, R.id.xrv_news_list, "field 'xrvNewsList'");
  }

  @Override public void unbind(T target) {
    target.xrvNewsList = null;
  }
}
