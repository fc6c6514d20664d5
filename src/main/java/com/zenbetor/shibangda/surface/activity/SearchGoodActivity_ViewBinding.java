/*
 * Binds a SearchGoodActivity's fields to views found by id in the given source view, and forwards
 * back-button clicks to the activity's onClick through a debouncing listener. unbind clears those
 * fields and the listener once; calling it again throws IllegalStateException.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenbetor.shibangda.R;

public class SearchGoodActivity_ViewBinding implements Unbinder {
  private SearchGoodActivity target;

  private View ivBackView;

  public SearchGoodActivity_ViewBinding(SearchGoodActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SearchGoodActivity_ViewBinding(final SearchGoodActivity target, View source) {
    this.target = target;

    View view;
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept here so unbind can still detach the listener after the activity's ivBack field has been
    // cleared.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchGoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.ivBack = null;
    target.etInput = null;
    target.ivSearch = null;
    target.swipeRefresh = null;
    target.ll_empty = null;

    // Clearing the listener drops the anonymous listener's hold on the activity, whose fields were
    // nulled just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
