/*
 * Binds the venue booking screen by looking up nine views by id in source and storing each, typed,
 * into a BookVenuesActivity field. It also attaches debounced click listeners that route back and
 * btn_submit taps to target.back and target.submit. Both clickable views are kept privately so
 * that unbind can detach their listeners. unbind then clears every field and can run only once.
 */
package com.galsarex.olympic.activity.venue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;
import com.galsarex.olympic.view.fancycoverflow.SynchronizedScrollView;

public class BookVenuesActivity_ViewBinding<T extends BookVenuesActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View submitView;

  /**
   * Every id must exist in source; a missing one fails here with the field name in the message.
   * scroll must be a SynchronizedScrollView for the typed lookup to succeed.
   */
  @UiThread
  public BookVenuesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    target.listHead = Utils.findRequiredViewAsType(source, R.id.listView_head, "field 'listHead'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", SynchronizedScrollView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.date_list, "field 'mGridView'", GridView.class);
    target.selectedGridView = Utils.findRequiredViewAsType(source, R.id.selected_list, "field 'selectedGridView'", GridView.class);
    target.maxText = Utils.findRequiredViewAsType(source, R.id.max_select, "field 'maxText'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'totalAmount'", TextView.class);
    // back and btn_submit are not assigned to target fields; they are referenced only here and in
    // unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.listHead = null;
    target.scrollView = null;
    target.mListView = null;
    target.mHorizontalScrollView = null;
    target.mGridView = null;
    target.selectedGridView = null;
    target.maxText = null;
    target.totalAmount = null;

    // Removing the listeners stops later taps from reaching target after the fields have been
    // cleared.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
