/*
 * Connects a MainActivity's views to its fields and click handler, and later disconnects them. The
 * constructor finds each view by resource id inside a source view and checks its type. It stores
 * each view on the activity. For the six tab containers and the skip text, it also attaches a
 * listener that passes clicks to the activity's onClick. Those seven clickable views are also kept
 * in this object's own fields, so unbind can detach their listeners after the activity's fields
 * are set to null. unbind works once per instance.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.widgat.NoScrollViewPager;

import per.goweii.percentimageview.percentimageview.PercentImageView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These fields keep their own references to the clickable views, because unbind sets the
   * activity's fields to null before it removes the listeners.
   */
  private View llHomeTab1View;
  private View llHomeTab2View;
  private View llHomeTab3View;
  private View llHomeTab4View;
  private View llHomeTab5View;
  private View llHomeTab6View;
  private View tvSkipView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window's decor view. The activity's layout must already be set, or every
    // required lookup below fails because its id is not found.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.ivHomeTab1 = Utils.findRequiredViewAsType(source, R.id.iv_home_tab1, "field 'ivHomeTab1'", PercentImageView.class);
    // The description names both the field and the onClick method, so a missing-view error shows
    // every use of this id.
    view = Utils.findRequiredView(source, R.id.ll_home_tab1, "field 'llHomeTab1' and method 'onClick'");
    target.llHomeTab1 = Utils.castView(view, R.id.ll_home_tab1, "field 'llHomeTab1'", LinearLayout.class);
    llHomeTab1View = view;
    // The debouncing listener drops rapid repeat clicks before they reach doClick, so a quick
    // double tap on a tab does not run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click goes to the same onClick. The activity tells the source apart through
        // v, usually by its id.
        target.onClick(v);
      }
    });
    target.ivHomeTab2 = Utils.findRequiredViewAsType(source, R.id.iv_home_tab2, "field 'ivHomeTab2'", PercentImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_tab2, "field 'llHomeTab2' and method 'onClick'");
    target.llHomeTab2 = Utils.castView(view, R.id.ll_home_tab2, "field 'llHomeTab2'", LinearLayout.class);
    llHomeTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivHomeTab3 = Utils.findRequiredViewAsType(source, R.id.iv_home_tab3, "field 'ivHomeTab3'", PercentImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_tab3, "field 'llHomeTab3' and method 'onClick'");
    target.llHomeTab3 = Utils.castView(view, R.id.ll_home_tab3, "field 'llHomeTab3'", LinearLayout.class);
    llHomeTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivHomeTab4 = Utils.findRequiredViewAsType(source, R.id.iv_home_tab4, "field 'ivHomeTab4'", PercentImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_tab4, "field 'llHomeTab4' and method 'onClick'");
    // Tab 4's container is cast to RelativeLayout, unlike the other tabs. The layout and the
    // activity field must keep that type, or the cast fails here at bind time.
    target.llHomeTab4 = Utils.castView(view, R.id.ll_home_tab4, "field 'llHomeTab4'", RelativeLayout.class);
    llHomeTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivHomeTab5 = Utils.findRequiredViewAsType(source, R.id.iv_home_tab5, "field 'ivHomeTab5'", PercentImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_tab5, "field 'llHomeTab5' and method 'onClick'");
    target.llHomeTab5 = Utils.castView(view, R.id.ll_home_tab5, "field 'llHomeTab5'", LinearLayout.class);
    llHomeTab5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivHomeTab6 = Utils.findRequiredViewAsType(source, R.id.iv_home_tab6, "field 'ivHomeTab6'", PercentImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_tab6, "field 'llHomeTab6' and method 'onClick'");
    target.llHomeTab6 = Utils.castView(view, R.id.ll_home_tab6, "field 'llHomeTab6'", LinearLayout.class);
    llHomeTab6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'llBottomBar'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", RelativeLayout.class);
    target.tvHomeTab1 = Utils.findRequiredViewAsType(source, R.id.tv_home_tab1, "field 'tvHomeTab1'", TextView.class);
    target.tvHomeTab2 = Utils.findRequiredViewAsType(source, R.id.tv_home_tab2, "field 'tvHomeTab2'", TextView.class);
    target.tvHomeTab3 = Utils.findRequiredViewAsType(source, R.id.tv_home_tab3, "field 'tvHomeTab3'", TextView.class);
    target.tvHomeTab4 = Utils.findRequiredViewAsType(source, R.id.tv_home_tab4, "field 'tvHomeTab4'", TextView.class);
    target.tvHomeTab5 = Utils.findRequiredViewAsType(source, R.id.tv_home_tab5, "field 'tvHomeTab5'", TextView.class);
    target.tvHomeTab6 = Utils.findRequiredViewAsType(source, R.id.tv_home_tab6, "field 'tvHomeTab6'", TextView.class);
    // A RoundTextView tied to tab 4. It must be a RoundTextView in the layout, not a plain
    // TextView, or the type check throws.
    target.tv_home_tab4_num = Utils.findRequiredViewAsType(source, R.id.tv_home_tab4_num, "field 'tv_home_tab4_num'", RoundTextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    // The skip text is the only clickable view outside the tab row. It goes through the same find,
    // cast, store, and listen steps as the tabs.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call lands here and throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is touched, so a call that fails partway through cannot
    // be retried on a half-cleared binding.
    this.target = null;

    target.viewPager = null;
    target.ivHomeTab1 = null;
    target.llHomeTab1 = null;
    target.ivHomeTab2 = null;
    target.llHomeTab2 = null;
    target.ivHomeTab3 = null;
    target.llHomeTab3 = null;
    target.ivHomeTab4 = null;
    target.llHomeTab4 = null;
    target.ivHomeTab5 = null;
    target.llHomeTab5 = null;
    target.ivHomeTab6 = null;
    target.llHomeTab6 = null;
    target.llBottomBar = null;
    target.drawerLayout = null;
    target.tvHomeTab1 = null;
    target.tvHomeTab2 = null;
    target.tvHomeTab3 = null;
    target.tvHomeTab4 = null;
    target.tvHomeTab5 = null;
    target.tvHomeTab6 = null;
    target.tv_home_tab4_num = null;
    target.iv_img = null;
    target.tvSkip = null;

    // Each listener holds the activity through the final target parameter. Setting the listener to
    // null breaks that link, so the views stop keeping the activity alive after unbind.
    llHomeTab1View.setOnClickListener(null);
    llHomeTab1View = null;
    llHomeTab2View.setOnClickListener(null);
    llHomeTab2View = null;
    llHomeTab3View.setOnClickListener(null);
    llHomeTab3View = null;
    llHomeTab4View.setOnClickListener(null);
    llHomeTab4View = null;
    llHomeTab5View.setOnClickListener(null);
    llHomeTab5View = null;
    llHomeTab6View.setOnClickListener(null);
    llHomeTab6View = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
