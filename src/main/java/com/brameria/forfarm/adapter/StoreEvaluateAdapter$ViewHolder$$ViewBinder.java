/*
 * Wires the seven views of StoreEvaluateAdapter.ViewHolder to its fields for ButterKnife, looking
 * each up by id in the row and casting it to the field's type. unbind sets the same fields back to
 * null.
 */
package com.brameria.forfarm.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brameria.forfarm.R;
import com.brameria.forfarm.widget.CircleImageView;

public class StoreEvaluateAdapter$ViewHolder$$ViewBinder<T extends StoreEvaluateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is not in the layout, so
    // every bound view must exist in the row.
    view = (View) finder.findRequiredView(source, R.id.civ_critic_icon, "field 'civCriticIcon'");
    // castView converts the found view to the field's declared type, such as CircleImageView or
    // RatingBar here.
    target.civCriticIcon = finder.castView(view, R.id.civ_critic_icon, "field 'civCriticIcon'");
    view = (View) finder.findRequiredView(source, R.id.tv_critic_name, "field 'tvCriticName'");
    target.tvCriticName = finder.castView(view, R.id.tv_critic_name, "field 'tvCriticName'");
    view = (View) finder.findRequiredView(source, R.id.tv_critic_time, "field 'tvCriticTime'");
    target.tvCriticTime = finder.castView(view, R.id.tv_critic_time, "field 'tvCriticTime'");
    view = (View) finder.findRequiredView(source, R.id.stars_rate, "field 'starsRate'");
    target.starsRate = finder.castView(view, R.id.stars_rate, "field 'starsRate'");
    view = (View) finder.findRequiredView(source, R.id.tv_critic_conton, "field 'tvCriticConton'");
    target.tvCriticConton = finder.castView(view, R.id.tv_critic_conton, "field 'tvCriticConton'");
    view = (View) finder.findRequiredView(source, R.id.tv_buy_product, "field 'tvBuyProduct'");
    target.tvBuyProduct = finder.castView(view, R.id.tv_buy_product, "field 'tvBuyProduct'");
    view = (View) finder.findRequiredView(source, R.id.tv_buy_time, "field 'tvBuyTime'");
    target.tvBuyTime = finder.castView(view, R.id.tv_buy_time, "field 'tvBuyTime'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the holder drop its references to the row's views after unbinding.
    target.civCriticIcon = null;
    target.tvCriticName = null;
    target.tvCriticTime = null;
    target.starsRate = null;
    target.tvCriticConton = null;
    target.tvBuyProduct = null;
    target.tvBuyTime = null;
  }
}
