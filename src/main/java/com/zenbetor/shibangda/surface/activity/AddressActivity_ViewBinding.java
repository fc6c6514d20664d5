/*
 * Connects an AddressActivity's views to its fields, sends taps on the submit view to the
 * activity's onClick, and undoes both in unbind. The one-argument constructor searches the
 * activity window's decor view, and the two-argument one searches any root it is given. Every
 * lookup is required, so a layout missing one of these ids fails at bind time instead of leaving a
 * field null.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

/**
 * 地址
 */
public class AddressActivity_ViewBinding implements Unbinder {
    private AddressActivity target;

    /**
     * Holds the submit view so that unbind can still detach its click listener after the
     * activity's own field has been cleared.
     */
    private View view7f0902ef;

    public AddressActivity_ViewBinding(AddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddressActivity_ViewBinding(final AddressActivity target, View source) {
        this.target = target;

        View view;
        target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarSimple.class);
        target.ll_address =Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", RoundLinearLayout.class);
        // The submit view is fetched once as a plain View so the same reference can be cast into
        // the field, kept for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view7f0902ef = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap
        // on submit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddressActivity target = this.target;
        // A second unbind throws here, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvData = null;
        target.actionBar = null;
        target.ll_address =null;
        target.tvSubmit = null;

        view7f0902ef.setOnClickListener(null);
        view7f0902ef = null;
    }
}
