/*
 * Connects the activity's pdfView field to the layout view with id pdfView when bound, failing if
 * that view is absent, and sets the field back to null on unbind.
 */
package com.brameria.forfarm.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.brameria.forfarm.R;

public class BookDetailsActivity$$ViewBinder<T extends com.brameria.forfarm.activity.BookDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pdfView, "field 'pdfView'");
    target.pdfView = finder.<PDFView>castView(view, R.id.pdfView, "field 'pdfView'");
  }

  @Override
  public void unbind(T target) {
    // After this the target no longer references the view.
    target.pdfView = null;
  }
}
