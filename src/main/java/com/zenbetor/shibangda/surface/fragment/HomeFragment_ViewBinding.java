/*
 * Connects HomeFragment to its inflated layout: the constructor looks up each view by id in the
 * source view, assigns it to the matching fragment field, and attaches a click listener to the
 * tappable ones, and unbind undoes all of that. Every click listener forwards to the single
 * target.onClick, so the fragment must tell the views apart by id. The class holds the fragment
 * plus one reference per clicked view; unbind uses those references to detach the listeners.
 * Binding happens once in the constructor, unbind may run only once afterwards, and nothing here
 * can rebind the same instance.
 */
package com.zenbetor.shibangda.surface.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.widgat.VerticalScrollLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; it is set to null on the first unbind, and the
   * next unbind checks that to detect a repeated call.
   */
  private HomeFragment target;

  /**
   * One reference per view that got a click listener, kept only so unbind can remove that
   * listener; iv_search is held here even though the fragment has no field for it.
   */
  private View tvLocationView;
  private View tvTtView;
  private View ivTjView;
  private View ivRmView;
  private View ivSigninView;
  private View ivNewsView;
  private View llLabel4View;
  private View llLabel3View;
  private View llLabel2View;
  private View llLabel1View;
  private View ivHomeSignView;
  private View ivInvitationView;
  private View ivSearchView;

  /**
   * Each lookup searches source by id and throws if the id is not found or the view has the wrong
   * type; the quoted description goes into that error message, so a layout missing any of these
   * ids fails right here rather than later in the fragment.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: it is found once, then cast into the fragment field,
    // kept in the matching field above, and given a listener.
    View view;
    // findRequiredViewAsType combines the lookup and the type check for views that need no
    // listener.
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.rcvTab = Utils.findRequiredViewAsType(source, R.id.rcv_tab, "field 'rcvTab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // The debouncing listener drops rapid repeated taps before passing the click on; every
    // listener in this constructor calls the same target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", Banner.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", VerticalScrollLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tt, "field 'tvTt' and method 'onClick'");
    target.tvTt = Utils.castView(view, R.id.tv_tt, "field 'tvTt'", TextView.class);
    tvTtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tj, "field 'ivTj' and method 'onClick'");
    target.ivTj = Utils.castView(view, R.id.iv_tj, "field 'ivTj'", RoundedImageView.class);
    ivTjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rm, "field 'ivRm' and method 'onClick'");
    target.ivRm = Utils.castView(view, R.id.iv_rm, "field 'ivRm'", RoundedImageView.class);
    ivRmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_signin, "field 'ivSignin' and method 'onClick'");
    target.ivSignin = Utils.castView(view, R.id.iv_signin, "field 'ivSignin'", ImageView.class);
    ivSigninView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler, such as this refresh layout and the second banner, are only
    // assigned and never stored in this class.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.ivBanner1 = Utils.findRequiredViewAsType(source, R.id.iv_banner1, "field 'ivBanner1'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_news, "field 'iv_news' and method 'onClick'");
    target.iv_news = Utils.castView(view, R.id.iv_news, "field 'iv_news'", ImageView.class);
    ivNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The four icon and text pairs are plain lookups; their clicks are handled on the enclosing
    // ll_label containers bound below.
    target.iv_label1 = Utils.findRequiredViewAsType(source, R.id.iv_label1, "field 'iv_label1'", ImageView.class);
    target.tv_label1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tv_label1'", TextView.class);
    target.iv_label2 = Utils.findRequiredViewAsType(source, R.id.iv_label2, "field 'iv_label2'", ImageView.class);
    target.tv_label2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tv_label2'", TextView.class);
    target.iv_label3 = Utils.findRequiredViewAsType(source, R.id.iv_label3, "field 'iv_label3'", ImageView.class);
    target.tv_label3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tv_label3'", TextView.class);
    target.iv_label4 = Utils.findRequiredViewAsType(source, R.id.iv_label4, "field 'iv_label4'", ImageView.class);
    target.tv_label4 = Utils.findRequiredViewAsType(source, R.id.tv_label4, "field 'tv_label4'", TextView.class);
    // The label containers are assigned without a cast, so the fragment gets them as plain View
    // references.
    view = Utils.findRequiredView(source, R.id.ll_label4, "field 'll_label4' and method 'onClick'");
    target.ll_label4 = view;
    llLabel4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_label3, "field 'll_label3' and method 'onClick'");
    target.ll_label3 = view;
    llLabel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_label2, "field 'll_label2' and method 'onClick'");
    target.ll_label2 = view;
    llLabel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_label1, "field 'll_label1' and method 'onClick'");
    target.ll_label1 = view;
    llLabel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_sign, "field 'iv_home_sign' and method 'onClick'");
    target.iv_home_sign = Utils.castView(view, R.id.iv_home_sign, "field 'iv_home_sign'", ImageView.class);
    ivHomeSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invitation, "field 'iv_invitation' and method 'onClick'");
    target.iv_invitation = Utils.castView(view, R.id.iv_invitation, "field 'iv_invitation'", ImageView.class);
    ivInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // iv_search has a click handler but no fragment field, so it is not cast and unbind has no
    // target field to clear for it.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because the field is cleared before the fragment's fields are reset.
    HomeFragment target = this.target;
    // A second unbind, or one after a failed constructor left target null, ends here rather than
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means any later call hits the check above, even if a step below throws.
    this.target = null;

    // Only the fragment fields assigned in the constructor are reset; after this the fragment must
    // not touch any of its bound views.
    target.rcvData = null;
    target.rcvTab = null;
    target.tvLocation = null;
    target.llTitle = null;
    target.llMessage = null;
    target.ivBanner = null;
    target.tvMessage = null;
    target.tvTt = null;
    target.ivTj = null;
    target.ivRm = null;
    target.ivSignin = null;
    target.swipeRefresh = null;
    target.ivBanner1 = null;
    target.iv_news = null;
    target.iv_label1 = null;
    target.tv_label1 = null;
    target.iv_label2 = null;
    target.tv_label2 = null;
    target.iv_label3 = null;
    target.tv_label3 = null;
    target.iv_label4 = null;
    target.tv_label4 = null;
    target.ll_label4 = null;
    target.ll_label3 = null;
    target.ll_label2 = null;
    target.ll_label1 = null;
    target.iv_home_sign = null;
    target.iv_invitation = null;

    // Each listener is an anonymous class that captures target, so removing it stops a view that
    // outlives unbind from keeping the fragment reachable; each reference is then dropped.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvTtView.setOnClickListener(null);
    tvTtView = null;
    ivTjView.setOnClickListener(null);
    ivTjView = null;
    ivRmView.setOnClickListener(null);
    ivRmView = null;
    ivSigninView.setOnClickListener(null);
    ivSigninView = null;
    ivNewsView.setOnClickListener(null);
    ivNewsView = null;
    llLabel4View.setOnClickListener(null);
    llLabel4View = null;
    llLabel3View.setOnClickListener(null);
    llLabel3View = null;
    llLabel2View.setOnClickListener(null);
    llLabel2View = null;
    llLabel1View.setOnClickListener(null);
    llLabel1View = null;
    ivHomeSignView.setOnClickListener(null);
    ivHomeSignView = null;
    ivInvitationView.setOnClickListener(null);
    ivInvitationView = null;
    // The search view's listener is removed as well, even though it has no fragment field.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
