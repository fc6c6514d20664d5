/*
 * Binds OnlinePaymentActivity's fields and connects the three payment rows and the submit button
 * to its onClick. Each clickable view is also stored in a field of its own, so unbind can still
 * reach it after the activity's fields are cleared; submit has no field in the activity at all.
 * Clicks go through DebouncingOnClickListener, which ignores a repeat click arriving before the
 * previous one has been handled.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

public class OnlinePaymentActivity_ViewBinding implements Unbinder {
  private OnlinePaymentActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View rlWxView;
  private View rlZfbView;
  private View rlWxHyView;
  private View submitView;

  public OnlinePaymentActivity_ViewBinding(OnlinePaymentActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public OnlinePaymentActivity_ViewBinding(final OnlinePaymentActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarSimple.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    // One lookup serves both the field and the listener; the description names both and is used
    // only in the error for a missing view.
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onClick'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    rlWxView = view;
    // The anonymous listener captures target, which is why unbind has to detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb' and method 'onClick'");
    target.rlZfb = Utils.castView(view, R.id.rl_zfb, "field 'rlZfb'", RelativeLayout.class);
    rlZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivWxHy = Utils.findRequiredViewAsType(source, R.id.iv_wx_hy, "field 'ivWxHy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx_hy, "field 'rlWxHy' and method 'onClick'");
    target.rlWxHy = Utils.castView(view, R.id.rl_wx_hy, "field 'rlWxHy'", RelativeLayout.class);
    rlWxHyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // Submit gets only a listener, with no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OnlinePaymentActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.ivWx = null;
    target.rlWx = null;
    target.ivZfb = null;
    target.rlZfb = null;
    target.ivWxHy = null;
    target.rlWxHy = null;
    target.tv_price = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // classes.
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlZfbView.setOnClickListener(null);
    rlZfbView = null;
    rlWxHyView.setOnClickListener(null);
    rlWxHyView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
