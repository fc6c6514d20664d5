/*
 * Assigns the three views that LabelGoodsActivity declares with @BindView straight into its
 * fields, and unbind nulls them so the activity no longer holds them. The one-argument constructor
 * uses the window's decor view as the root to search.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

/**
 * Binds LabelGoodsActivity's title bar, goods list and empty hint. There are no click handlers, so
 * unbind only clears fields.
 */
public class LabelGoodsActivity_ViewBinding implements Unbinder {
  private LabelGoodsActivity target;

  public LabelGoodsActivity_ViewBinding(LabelGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LabelGoodsActivity_ViewBinding(LabelGoodsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class, and the message
    // names the field.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarSimple.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    LabelGoodsActivity target = this.target;
    // Clearing target first makes any later unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.rcvData = null;
    target.tvEmpty = null;
  }
}
