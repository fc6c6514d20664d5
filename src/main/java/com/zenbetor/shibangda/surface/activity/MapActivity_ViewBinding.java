/*
 * Wires MapActivity's views with ButterKnife in the same way as the MapActivity2 binding. et_input
 * is stored in target.etInput. Clicks on iv_close, iv_back, tv_search and tv_submit go through
 * debounced listeners, all of which call target.onClick. unbind clears the field and the
 * listeners. When no source view is given, the window's decor view is searched, which requires the
 * layout to be set first.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbetor.shibangda.R;

public class MapActivity_ViewBinding implements Unbinder {
    private MapActivity target;

    /**
     * Each view is kept only so unbind can remove its click listener later.
     */
    private View view2131296512;
    private View view2131296505;
    private View view2131296989;
    private View view2131297007;

    public MapActivity_ViewBinding(MapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MapActivity_ViewBinding(final MapActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id throws, naming the field or method it was meant
        // for.
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view2131296512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        view2131296989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view2131297007 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * target is cleared first, so calling this twice throws; afterwards etInput is null and the
     * four views hold no listener.
     */
    @Override
    public void unbind() {
        MapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInput = null;

        view2131296512.setOnClickListener(null);
        view2131296512 = null;
        view2131296505.setOnClickListener(null);
        view2131296505 = null;
        view2131296989.setOnClickListener(null);
        view2131296989 = null;
        view2131297007.setOnClickListener(null);
        view2131297007 = null;
    }
}
