/*
 * Binds the views of the plant message fragment and forwards clicks to it, for ButterKnife. bind
 * looks up each view by id in source, casts it and stores it in the matching field of the target;
 * unbind later clears those fields. Nine of the views also get a click listener that calls the
 * target's single onClick(View), which then tells the views apart by id.
 */
package com.brameria.forfarm.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;
import com.brameria.forfarm.widget.CircleImageView;

/**
 * The type bound T accepts WritePlantMessageFragment and its subclasses, so the assigned fields
 * must stay reachable from this package and must not be private.
 */
public class WritePlantMessageFragment$$ViewBinder<T extends WritePlantMessageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is not in the inflated layout, and the quoted text
        // names the field in that error, so renaming a layout id without updating this line fails
        // at bind time.
        view = finder.findRequiredView(source, R.id.iv_subtract, "field 'iv_subtract'");
        // castView converts the found view to the field's declared type and fails if the layout
        // holds a view of another type under this id.
        target.iv_subtract = finder.castView(view, R.id.iv_subtract, "field 'iv_subtract'");
        view = finder.findRequiredView(source, R.id.iv_add, "field 'iv_add'");
        target.iv_add = finder.castView(view, R.id.iv_add, "field 'iv_add'");
        view = finder.findRequiredView(source, R.id.et_num, "field 'et_num'");
        target.et_num = finder.castView(view, R.id.et_num, "field 'et_num'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        // DebouncingOnClickListener drops clicks that arrive close together, so a double tap on a
        // button or radio button reaches onClick once; each listener forwards the clicked view,
        // and that view's id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'onClick'");
        target.back_btn = finder.castView(view, R.id.back_btn, "field 'back_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'onClick'");
        target.next_btn = finder.castView(view, R.id.next_btn, "field 'next_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bare_area_rb, "field 'bare_area_rb' and method 'onClick'");
        target.bare_area_rb = finder.castView(view, R.id.bare_area_rb, "field 'bare_area_rb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.shed_rb, "field 'shed_rb' and method 'onClick'");
        target.shed_rb = finder.castView(view, R.id.shed_rb, "field 'shed_rb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.nuanpeng_rb, "field 'nuanpeng_rb' and method 'onClick'");
        target.nuanpeng_rb = finder.castView(view, R.id.nuanpeng_rb, "field 'nuanpeng_rb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.organic_rb, "field 'organic_rb' and method 'onClick'");
        target.organic_rb = finder.castView(view, R.id.organic_rb, "field 'organic_rb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.green_rb, "field 'green_rb' and method 'onClick'");
        target.green_rb = finder.castView(view, R.id.green_rb, "field 'green_rb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.wugonghai_rb, "field 'wugonghai_rb' and method 'onClick'");
        target.wugonghai_rb = finder.castView(view, R.id.wugonghai_rb, "field 'wugonghai_rb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The image and the variety name only get fields and no listener; setDate fills them
        // later.
        view = finder.findRequiredView(source, R.id.cv_img, "field 'cv_img'");
        target.cv_img = finder.castView(view, R.id.cv_img, "field 'cv_img'");
        view = finder.findRequiredView(source, R.id.kindname_tv, "field 'kindname_tv'");
        target.kindname_tv = finder.castView(view, R.id.kindname_tv, "field 'kindname_tv'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared, which lets the fragment's views be collected; the click
        // listeners set in bind stay attached to the views themselves.
        target.iv_subtract = null;
        target.iv_add = null;
        target.et_num = null;
        target.tv_time = null;
        target.back_btn = null;
        target.next_btn = null;
        target.bare_area_rb = null;
        target.shed_rb = null;
        target.nuanpeng_rb = null;
        target.organic_rb = null;
        target.green_rb = null;
        target.wugonghai_rb = null;
        target.cv_img = null;
        target.kindname_tv = null;
    }
}
