/*
 * Hosts a WebView for one address passed in through the intent. initView reads the title and
 * address extras, then configures the settings and the two clients; loadData then loads the
 * address, or does nothing when it is empty. The chrome client can overwrite the title bar as
 * pages report their titles. onDestroy stops loading, detaches and destroys the WebView before the
 * base teardown runs.
 */
package com.zenbetor.shibangda.surface.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dm.lib.core.mvp.MvpPresenter;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import per.goweii.statusbarcompat.StatusBarCompat;

/**
 * 网页：在 WebView 里打开一个地址，标题栏显示传入的标题（没有传入时显示网页自己的标题）。
 * 页面内的跳转留在本页；返回键先在网页历史里后退。
 */
public class WebActivity extends BaseActivity<MvpPresenter> {

    /**
     * These keys are shared by startSelf and initView, which must use the same strings.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_URL = "url";

    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;
    @BindView(R.id.wv_web)
    WebView wvWeb;

    private String title;
    private String url;

    public static void startSelf(Context context, String url) {
        startSelf(context, null, url);
    }

    public static void startSelf(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter is created; this screen only displays a page.
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        StatusBarCompat.setIconMode(this, true);
        title = getIntent().getStringExtra(KEY_TITLE);
        url = getIntent().getStringExtra(KEY_URL);
        // The title is set even when it is null or empty; in that case onReceivedTitle later
        // replaces it with the page's title.
        actionBar.setTitle(title);

        WebSettings settings = wvWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // A wide viewport combined with overview mode lays a page out at its declared viewport
        // width and then zooms out to fit the screen.
        settings.setLoadWithOverviewMode(true);
        wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http(s) links stay in this WebView; other schemes are left alone.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    view.loadUrl(url);
                    // Returning true tells WebView this navigation is already handled, since it
                    // was loaded here. Returning false lets WebView deal with other schemes
                    // itself.
                    return true;
                }
                return false;
            }
        });
        wvWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // Without a given title the page's own title is shown.
                if (TextUtils.isEmpty(title) && actionBar != null) {
                    // This checks the title field, so a title passed in is never overwritten. The
                    // null check guards against a title that arrives after the bound view has been
                    // cleared.
                    actionBar.setTitle(pageTitle);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        if (!TextUtils.isEmpty(url)) {
            wvWeb.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (wvWeb != null && wvWeb.canGoBack()) {
            // Each back press steps one page back; the activity only closes once there is no
            // history left.
            wvWeb.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (wvWeb != null) {
            wvWeb.stopLoading();
            // The WebView is removed from its parent before destroy(), because WebView expects to
            // be out of the view hierarchy when it is destroyed.
            if (wvWeb.getParent() instanceof ViewGroup) {
                ((ViewGroup) wvWeb.getParent()).removeView(wvWeb);
            }
            wvWeb.destroy();
        }
        super.onDestroy();
    }
}
