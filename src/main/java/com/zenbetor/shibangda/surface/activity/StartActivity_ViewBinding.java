/*
 * Binds StartActivity's start layout, welcome pager and image view from a root view, and nulls
 * them again on unbind; no click listeners are attached. Binding throws if any of the three ids is
 * missing, and a second unbind throws.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.shibangda.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  public StartActivity_ViewBinding(StartActivity target) {
    // The decor view root requires the content view to be set before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    target.rl_start = Utils.findRequiredViewAsType(source, R.id.rl_start, "field 'rl_start'", RelativeLayout.class);
    target.vpWelcome = Utils.findRequiredViewAsType(source, R.id.vp_start_welcome, "field 'vpWelcome'", ViewPager.class);
    target.tv_group = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tv_group'", ImageView.class);
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_start = null;
    target.vpWelcome = null;
    target.tv_group = null;
  }
}
