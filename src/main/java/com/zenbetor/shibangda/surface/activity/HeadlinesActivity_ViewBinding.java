/*
 * Fills the two @BindView fields of HeadlinesActivity from a root view and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so it can only find the
 * views once the activity's layout has been set.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

/**
 * Binds HeadlinesActivity's title bar and list. There are no click handlers, so unbind only clears
 * fields.
 */
public class HeadlinesActivity_ViewBinding implements Unbinder {
  private HeadlinesActivity target;

  public HeadlinesActivity_ViewBinding(HeadlinesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeadlinesActivity_ViewBinding(HeadlinesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarSimple.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HeadlinesActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.rcvData = null;
  }
}
