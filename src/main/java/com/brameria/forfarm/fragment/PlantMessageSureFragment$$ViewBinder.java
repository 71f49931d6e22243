/*
 * Connects the views of an inflated plant-confirmation layout to the fields of a
 * PlantMessageSureFragment, and undoes that link later. bind looks up each id in the source, casts
 * the view to the field's declared type and stores it on the target. For seven of the views it
 * also installs a click listener that forwards to the target's single onClick. unbind clears the
 * same fields so the fragment stops holding views. bind must run on a source that contains every
 * id before the fragment touches any of these fields.
 */
package com.brameria.forfarm.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;

/**
 * The bound T lets one binder serve the fragment or a subclass. Because the fields are assigned
 * directly, they must stay non-private in the fragment.
 */
public class PlantMessageSureFragment$$ViewBinder<T extends PlantMessageSureFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view passed to ButterKnife.bind(this, view) in the fragment, and finder
   * resolves ids against it. Every lookup uses findRequiredView, so a layout missing any of these
   * ids makes the whole bind fail with an exception built from the description string, rather than
   * leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target, not view, so
    // reassigning view later does not change which object handles a click.
    View view;
    view = finder.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'onClick'");
    // castView converts the view to the field's declared type, here Button. A view of another type
    // under this id makes the call fail.
    target.back_btn = finder.castView(view, R.id.back_btn, "field 'back_btn'");
    // DebouncingOnClickListener ignores further clicks that arrive before it re-enables after
    // handling one, so a quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the clicked view itself, which gives onClick the id it switches on.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure_plant_btn, "field 'sure_plant_btn' and method 'onClick'");
    target.sure_plant_btn = finder.castView(view, R.id.sure_plant_btn, "field 'sure_plant_btn'");
    // The confirm button shares the same forwarding onClick. The fragment tells the views apart
    // only by id, so each id wired here needs a matching case in its switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.basic_info_rl, "field 'basic_info_rl' and method 'onClick'");
    target.basic_info_rl = finder.castView(view, R.id.basic_info_rl, "field 'basic_info_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here until chengben_rl the views are only stored, with no listener: panels, labels and
    // the list, which the fragment fills or shows and hides itself.
    view = finder.findRequiredView(source, R.id.base_info_ll, "field 'base_info_ll'");
    target.base_info_ll = finder.castView(view, R.id.base_info_ll, "field 'base_info_ll'");
    view = finder.findRequiredView(source, R.id.kindName, "field 'kindName'");
    target.kindName = finder.castView(view, R.id.kindName, "field 'kindName'");
    view = finder.findRequiredView(source, R.id.farmerName, "field 'farmerName'");
    target.farmerName = finder.castView(view, R.id.farmerName, "field 'farmerName'");
    view = finder.findRequiredView(source, R.id.plantStandards_tv, "field 'plantStandards_tv'");
    target.plantStandards_tv = finder.castView(view, R.id.plantStandards_tv, "field 'plantStandards_tv'");
    view = finder.findRequiredView(source, R.id.plantArea_tv, "field 'plantArea_tv'");
    target.plantArea_tv = finder.castView(view, R.id.plantArea_tv, "field 'plantArea_tv'");
    view = finder.findRequiredView(source, R.id.plantStime_tv, "field 'plantStime_tv'");
    target.plantStime_tv = finder.castView(view, R.id.plantStime_tv, "field 'plantStime_tv'");
    view = finder.findRequiredView(source, R.id.harvestTime_tv, "field 'harvestTime_tv'");
    target.harvestTime_tv = finder.castView(view, R.id.harvestTime_tv, "field 'harvestTime_tv'");
    view = finder.findRequiredView(source, R.id.plantEtime_tv, "field 'plantEtime_tv'");
    target.plantEtime_tv = finder.castView(view, R.id.plantEtime_tv, "field 'plantEtime_tv'");
    view = finder.findRequiredView(source, R.id.seedUse_tv, "field 'seedUse_tv'");
    target.seedUse_tv = finder.castView(view, R.id.seedUse_tv, "field 'seedUse_tv'");
    view = finder.findRequiredView(source, R.id.insuranceCost_tv, "field 'insuranceCost_tv'");
    target.insuranceCost_tv = finder.castView(view, R.id.insuranceCost_tv, "field 'insuranceCost_tv'");
    view = finder.findRequiredView(source, R.id.estimatedYield_tv, "field 'estimatedYield_tv'");
    target.estimatedYield_tv = finder.castView(view, R.id.estimatedYield_tv, "field 'estimatedYield_tv'");
    view = finder.findRequiredView(source, R.id.totalCosts_tv, "field 'totalCosts_tv'");
    target.totalCosts_tv = finder.castView(view, R.id.totalCosts_tv, "field 'totalCosts_tv'");
    view = finder.findRequiredView(source, R.id.huafei_ll, "field 'huafei_ll'");
    target.huafei_ll = finder.castView(view, R.id.huafei_ll, "field 'huafei_ll'");
    view = finder.findRequiredView(source, R.id.fertName_tv, "field 'fertName_tv'");
    target.fertName_tv = finder.castView(view, R.id.fertName_tv, "field 'fertName_tv'");
    view = finder.findRequiredView(source, R.id.yieldPermu_tv, "field 'yieldPermu_tv'");
    target.yieldPermu_tv = finder.castView(view, R.id.yieldPermu_tv, "field 'yieldPermu_tv'");
    view = finder.findRequiredView(source, R.id.nongyao_ll, "field 'nongyao_ll'");
    target.nongyao_ll = finder.castView(view, R.id.nongyao_ll, "field 'nongyao_ll'");
    view = finder.findRequiredView(source, R.id.pestName_tv, "field 'pestName_tv'");
    target.pestName_tv = finder.castView(view, R.id.pestName_tv, "field 'pestName_tv'");
    view = finder.findRequiredView(source, R.id.nongyao_tv, "field 'nongyao_tv'");
    target.nongyao_tv = finder.castView(view, R.id.nongyao_tv, "field 'nongyao_tv'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // chengben_rl, huafei_rl, nongyao_rl and zhouqi_rl are section headers, and a click on one
    // toggles its matching panel in the fragment.
    view = finder.findRequiredView(source, R.id.chengben_rl, "field 'chengben_rl' and method 'onClick'");
    target.chengben_rl = finder.castView(view, R.id.chengben_rl, "field 'chengben_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chengben_ll, "field 'chengben_ll'");
    target.chengben_ll = finder.castView(view, R.id.chengben_ll, "field 'chengben_ll'");
    view = finder.findRequiredView(source, R.id.huafei_rl, "field 'huafei_rl' and method 'onClick'");
    target.huafei_rl = finder.castView(view, R.id.huafei_rl, "field 'huafei_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nongyao_rl, "field 'nongyao_rl' and method 'onClick'");
    target.nongyao_rl = finder.castView(view, R.id.nongyao_rl, "field 'nongyao_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhouqi_rl, "field 'zhouqi_rl' and method 'onClick'");
    target.zhouqi_rl = finder.castView(view, R.id.zhouqi_rl, "field 'zhouqi_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhouqi_ll, "field 'zhouqi_ll'");
    target.zhouqi_ll = finder.castView(view, R.id.zhouqi_ll, "field 'zhouqi_ll'");
    // The fragment swaps these four arrow images and tvSzzq between an open and a closed icon when
    // their section toggles. tvSzzq is cast to the ImageView type the fragment declares for it.
    view = finder.findRequiredView(source, R.id.iv_jbxx, "field 'ivJbxx'");
    target.ivJbxx = finder.castView(view, R.id.iv_jbxx, "field 'ivJbxx'");
    view = finder.findRequiredView(source, R.id.iv_cbjcc, "field 'ivCbjcc'");
    target.ivCbjcc = finder.castView(view, R.id.iv_cbjcc, "field 'ivCbjcc'");
    view = finder.findRequiredView(source, R.id.iv_zzsxhf, "field 'ivZzsxhf'");
    target.ivZzsxhf = finder.castView(view, R.id.iv_zzsxhf, "field 'ivZzsxhf'");
    view = finder.findRequiredView(source, R.id.iv_zzsxny, "field 'ivZzsxny'");
    target.ivZzsxny = finder.castView(view, R.id.iv_zzsxny, "field 'ivZzsxny'");
    view = finder.findRequiredView(source, R.id.tv_szzq, "field 'tvSzzq'");
    target.tvSzzq = finder.castView(view, R.id.tv_szzq, "field 'tvSzzq'");
  }

  /**
   * Reached from the fragment's onDestroyView through ButterKnife.unbind. It nulls the same
   * thirty-three fields that bind set, so the old view hierarchy is not kept alive by the
   * fragment. Listeners already installed on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.back_btn = null;
    target.sure_plant_btn = null;
    target.basic_info_rl = null;
    target.base_info_ll = null;
    target.kindName = null;
    target.farmerName = null;
    target.plantStandards_tv = null;
    target.plantArea_tv = null;
    target.plantStime_tv = null;
    target.harvestTime_tv = null;
    target.plantEtime_tv = null;
    target.seedUse_tv = null;
    target.insuranceCost_tv = null;
    target.estimatedYield_tv = null;
    target.totalCosts_tv = null;
    target.huafei_ll = null;
    target.fertName_tv = null;
    target.yieldPermu_tv = null;
    target.nongyao_ll = null;
    target.pestName_tv = null;
    target.nongyao_tv = null;
    target.listview = null;
    target.chengben_rl = null;
    target.chengben_ll = null;
    target.huafei_rl = null;
    target.nongyao_rl = null;
    target.zhouqi_rl = null;
    target.zhouqi_ll = null;
    target.ivJbxx = null;
    target.ivCbjcc = null;
    target.ivZzsxhf = null;
    target.ivZzsxny = null;
    target.tvSzzq = null;
  }
}
