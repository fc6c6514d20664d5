/*
 * Looks up TrackOrderActivity's list, action bar and tv_code under a root view and stores them on
 * the activity; unbind clears all three and the stored target. A missing id makes the constructor
 * throw, and calling unbind after it has already run throws IllegalStateException, so each binding
 * is unbound once.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

public class TrackOrderActivity_ViewBinding implements Unbinder {
  private TrackOrderActivity target;

  public TrackOrderActivity_ViewBinding(TrackOrderActivity target) {
    // Defaulting the root to the decor view makes the lookup cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TrackOrderActivity_ViewBinding(TrackOrderActivity target, View source) {
    this.target = target;

    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarSimple.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
  }

  @Override
  public void unbind() {
    TrackOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvData = null;
    target.actionBar = null;
    target.tv_code = null;
  }
}
