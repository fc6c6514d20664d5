/*
 * Binds the favourites screen's pager, two tab views and action bar to CollectionActivity's
 * fields. Taps on either tab go to the activity's single onClick, which tells them apart by view
 * id. unbind clears the fields and listeners and may run only once.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

/**
 * 收藏
 */
public class CollectionActivity_ViewBinding implements Unbinder {
    private CollectionActivity target;

    /**
     * These two fields hold the goods and shop tab views so that unbind can remove their click
     * listeners.
     */
    private View view7f090285;
    private View view7f0902e4;

    public CollectionActivity_ViewBinding(CollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
        this.target = target;

        View view;
        target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
        // Each tab is fetched as a plain View first so one reference can be cast into the field,
        // stored for unbind and given its listener.
        view = Utils.findRequiredView(source, R.id.tv_goods, "field 'tvGoods' and method 'onClick'");
        target.tvGoods = Utils.castView(view, R.id.tv_goods, "field 'tvGoods'", TextView.class);
        view7f090285 = view;
        // The debouncing listener collapses rapid repeated taps into one call, so a double tap
        // switches the page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onClick'");
        target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
        view7f0902e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarSimple.class);
    }

    @Override
    public void unbind() {
        CollectionActivity target = this.target;
        // A second unbind call throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpPager = null;
        target.tvGoods = null;
        target.tvShop = null;
        target.actionBar = null;

        // Removing the listeners means the tab views no longer reach the activity through the
        // anonymous listener objects.
        view7f090285.setOnClickListener(null);
        view7f090285 = null;
        view7f0902e4.setOnClickListener(null);
        view7f0902e4 = null;
    }
}
