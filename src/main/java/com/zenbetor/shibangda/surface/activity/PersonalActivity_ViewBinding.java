/*
 * Wires `PersonalActivity` to its layout. The constructor looks up the required views by id under
 * a root view and assigns them to the activity's fields. Taps on the avatar, the name and the
 * WeChat row are routed to the activity's `onClick` through debouncing listeners. Those three
 * views are also kept here so `unbind` can remove their listeners after nulling every activity
 * field. `unbind` works once; it clears `target`, so a repeat call throws.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  private View ivHeadView;

  private View tvNameView;

  private View rlWxView;

  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Defaults the lookup root to the window's decor view, covering the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws here, naming the field in the error.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarSimple.class);
    View view;
    // Fetched untyped so the same view can be cast for the field and kept for removing its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    ivHeadView = view;
    // Debouncing drops a tap that follows another too quickly, so the picker or dialog is not
    // opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHeadEdit = Utils.findRequiredViewAsType(source, R.id.iv_head_edit, "field 'ivHeadEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rl_wx' and method 'onClick'");
    // No cast is needed because the field is declared as a plain View.
    target.rl_wx = view;
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // Clearing `target` first makes a second `unbind` fail instead of acting on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.ivHead = null;
    target.ivHeadEdit = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvWx = null;
    target.tvPhone = null;
    target.rl_wx = null;

    // Detaches the listeners so taps no longer reach the unbound activity.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
  }
}
