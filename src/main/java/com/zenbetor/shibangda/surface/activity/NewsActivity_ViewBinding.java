/*
 * Fills NewsActivity's @BindView fields by looking up each id under a root view, and sets them
 * back to null on unbind. The one-argument constructor uses the activity window's decor view as
 * that root, and the two-argument form takes any root. Every lookup is a required one of a fixed
 * type, so a missing id or a view of the wrong class fails here, during construction, rather than
 * at first use.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenbetor.shibangda.R;

public class NewsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; a null value means the bindings were already cleared.
   */
  private NewsActivity target;

  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'tvTitleNum'", TextView.class);
    target.tvAllRead = Utils.findRequiredViewAsType(source, R.id.tv_all_read, "field 'tvAllRead'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
    target.tvAllShop = Utils.findRequiredViewAsType(source, R.id.tv_all_shop, "field 'tvAllShop'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    // unbind works once: the first call nulls target, so a second call throws here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.tvTitle = null;
    target.tvTitleNum = null;
    target.tvAllRead = null;
    target.tvAll = null;
    target.tvAllOrder = null;
    target.tvAllShop = null;
    target.swipeRefresh = null;
  }
}
