/*
 * Connects MapActivity2's views to its code through ButterKnife. The constructor looks up et_input
 * into target.etInput. It gives iv_close, iv_back, tv_search and tv_submit debounced listeners,
 * and every one of them calls target.onClick. unbind undoes both steps. The one-argument
 * constructor searches the window's decor view, so the content view must already be set when it
 * runs.
 */
package com.zenbetor.shibangda.surface.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbetor.shibangda.R;

public class MapActivity2_ViewBinding implements Unbinder {
    private MapActivity2 target;

    /**
     * Each bound view is kept so that unbind can detach its listener.
     */
    private View view2131296512;
    private View view2131296505;
    private View view2131296989;
    private View view2131297007;

    public MapActivity2_ViewBinding(MapActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    public MapActivity2_ViewBinding(final MapActivity2 target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing from the layout, so every listed id must
        // exist in the inflated views.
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
     * A second call throws because the first clears target; the listeners are removed so the views
     * stop calling into the activity.
     */
    @Override
    public void unbind() {
        MapActivity2 target = this.target;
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
