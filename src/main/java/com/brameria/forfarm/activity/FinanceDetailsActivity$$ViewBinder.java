/*
 * Connects FinanceDetailsActivity's eighteen TextView fields to the views of a layout and later
 * lets them go. bind runs with a Finder and a source to search in, and it fills every field.
 * unbind then sets each of those same fields back to null.
 */
package com.brameria.forfarm.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brameria.forfarm.R;

public class FinanceDetailsActivity$$ViewBinder<T extends FinanceDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks the id up in source and throws when it is
   * absent, naming the field from the description string. castView then casts the found View to
   * the field's declared type. One missing id stops the bind partway, so the layout must contain
   * all eighteen ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view only holds each lookup result for a moment; the target keeps just the cast result.
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_ldmj, "field 'tvLdmj'");
    target.tvLdmj = finder.castView(view, R.id.tv_ldmj, "field 'tvLdmj'");
    view = finder.findRequiredView(source, R.id.tv_gdmj, "field 'tvGdmj'");
    target.tvGdmj = finder.castView(view, R.id.tv_gdmj, "field 'tvGdmj'");
    view = finder.findRequiredView(source, R.id.tv_npmj, "field 'tvNpmj'");
    target.tvNpmj = finder.castView(view, R.id.tv_npmj, "field 'tvNpmj'");
    view = finder.findRequiredView(source, R.id.tv_dkyh, "field 'tvDkyh'");
    target.tvDkyh = finder.castView(view, R.id.tv_dkyh, "field 'tvDkyh'");
    view = finder.findRequiredView(source, R.id.tv_yxed, "field 'tvYxed'");
    target.tvYxed = finder.castView(view, R.id.tv_yxed, "field 'tvYxed'");
    view = finder.findRequiredView(source, R.id.tv_fked, "field 'tvFked'");
    target.tvFked = finder.castView(view, R.id.tv_fked, "field 'tvFked'");
    view = finder.findRequiredView(source, R.id.tv_spsj, "field 'tvSpsj'");
    target.tvSpsj = finder.castView(view, R.id.tv_spsj, "field 'tvSpsj'");
    view = finder.findRequiredView(source, R.id.tv_dkll, "field 'tvDkll'");
    target.tvDkll = finder.castView(view, R.id.tv_dkll, "field 'tvDkll'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_sqsj, "field 'tvSqsj'");
    target.tvSqsj = finder.castView(view, R.id.tv_sqsj, "field 'tvSqsj'");
    view = finder.findRequiredView(source, R.id.tv_dpmj, "field 'tvDpmj'");
    target.tvDpmj = finder.castView(view, R.id.tv_dpmj, "field 'tvDpmj'");
    view = finder.findRequiredView(source, R.id.tv_addr, "field 'tvAddr'");
    target.tvAddr = finder.castView(view, R.id.tv_addr, "field 'tvAddr'");
    view = finder.findRequiredView(source, R.id.tv_fksj, "field 'tvFksj'");
    target.tvFksj = finder.castView(view, R.id.tv_fksj, "field 'tvFksj'");
    view = finder.findRequiredView(source, R.id.tv_spjg, "field 'tvSpjg'");
    target.tvSpjg = finder.castView(view, R.id.tv_spjg, "field 'tvSpjg'");
    view = finder.findRequiredView(source, R.id.tv_jssj, "field 'tvJssj'");
    target.tvJssj = finder.castView(view, R.id.tv_jssj, "field 'tvJssj'");
    view = finder.findRequiredView(source, R.id.tv_spr, "field 'tvSpr'");
    target.tvSpr = finder.castView(view, R.id.tv_spr, "field 'tvSpr'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
  }

  /**
   * Clearing every field drops the activity's references to its views. After this call each field
   * is null, and any use of one throws a NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvLdmj = null;
    target.tvGdmj = null;
    target.tvNpmj = null;
    target.tvDkyh = null;
    target.tvYxed = null;
    target.tvFked = null;
    target.tvSpsj = null;
    target.tvDkll = null;
    target.tvPhone = null;
    target.tvSqsj = null;
    target.tvDpmj = null;
    target.tvAddr = null;
    target.tvFksj = null;
    target.tvSpjg = null;
    target.tvJssj = null;
    target.tvSpr = null;
    target.tvRemark = null;
  }
}
