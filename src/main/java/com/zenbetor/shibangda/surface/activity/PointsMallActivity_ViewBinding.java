/*
 * Connects a PointsMallActivity to its layout. Seven required views are looked up in the source
 * view and stored in the activity's fields. Clicks on tv_rule are routed, debounced, to its
 * onClick. unbind nulls those fields, detaches the one listener and may run only once.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

public class PointsMallActivity_ViewBinding implements Unbinder {
  private PointsMallActivity target;

  private View view7f0902d7;

  public PointsMallActivity_ViewBinding(PointsMallActivity target) {
    // The decor view serves as the source, so the layout must be set before this runs. A missing
    // view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public PointsMallActivity_ViewBinding(final PointsMallActivity target, View source) {
    this.target = target;

    View view;
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarSimple.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvIntegralDeduction = Utils.findRequiredViewAsType(source, R.id.tv_integral_deduction, "field 'tvIntegralDeduction'", TextView.class);
    target.llJf = Utils.findRequiredViewAsType(source, R.id.ll_jf, "field 'llJf'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    // tv_rule is bound only for its click, so no activity field holds it. view7f0902d7 is the only
    // reference unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    view7f0902d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointsMallActivity target = this.target;
    // Clearing target first turns a second unbind into an exception instead of a repeat of the
    // nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.actionBar = null;
    target.tvJf = null;
    target.tvIntegral = null;
    target.tvIntegralDeduction = null;
    target.llJf = null;
    target.swipeRefresh = null;

    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
  }
}
