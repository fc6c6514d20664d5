/*
 * Presents a modal agreement notice in which two bracketed document titles are coloured and
 * clickable, and each opens WebActivity with a title and a web address. The layer ignores the back
 * key and outside touches, so it closes only through one of its two buttons. tv_l dismisses and
 * calls onClear. tv_r first records consent through SPAgreementUtils and then calls onConfirm.
 * Callers get an instance from with and then call show.
 */
package com.zenbetor.shibangda.surface.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.activity.WebActivity;
import com.zenbetor.shibangda.utils.sp.SPAgreementUtils;

import per.goweii.anydialog.AnimHelper;
import per.goweii.anylayer.AnyLayer;

public class AgreementDialog {
    OnAgreementDialogListener listener;
    private final Activity context;

    public static AgreementDialog with(Activity context, OnAgreementDialogListener listener){
        return new AgreementDialog(context ,listener);
    }
    private AgreementDialog(Activity context, OnAgreementDialogListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        AnyLayer.with(context)
                .contentView(R.layout.dialog_agreement)
                .bindData(new AnyLayer.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyDialog) {
                        TextView mTv = anyDialog.getView(R.id.tv_tip);
                        // Every span offset below is a character index into this exact string, so
                        // any change to the wording means recomputing them.
                        SpannableString s = new SpannableString("【特别提示】请仔细阅读《示例通平台隐私政策》和《示例通用户协议》（尤其是加粗或下划线标注部分）并确定了解我们对您个人信息的处理规则。阅读过程中，如您不同意其中的任何条款，您应立即停止访问。");
                        // Covers indices 12 to 20, the first title's characters inside its 《 》
                        // brackets; the end index 21 is exclusive and is the closing bracket.
                        s.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                WebActivity.startSelf( context, "隐私政策", "http://www.vendor.example/Home/index/bhdyszc" );
                            }
                        }, 12, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Covers indices 24 to 30, the second title's characters; its opening
                        // bracket sits at 23 and its closing bracket at 31.
                        s.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                WebActivity.startSelf( context, "服务协议", "http://www.vendor.example/Home/index/xieyi" );
                            }
                        }, 24, 31, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan span = new ForegroundColorSpan( context.getResources().getColor( R.color.color_main ) );
                        // The colour range 11 to 21 is one character wider on each side than the
                        // clickable range, so the brackets are tinted but not clickable.
                        s.setSpan( span, 11, 22, Spannable.SPAN_INCLUSIVE_EXCLUSIVE );

                        ForegroundColorSpan span1 = new ForegroundColorSpan( context.getResources().getColor( R.color.color_main ) );
                        // Likewise, 23 to 31 tints the second title together with both of its
                        // brackets.
                        s.setSpan( span1, 23, 32, Spannable.SPAN_INCLUSIVE_EXCLUSIVE );
                        //设置文本可点击
                        mTv.setMovementMethod(LinkMovementMethod.getInstance());
                        // The LinkMovementMethod set just above is what lets the ClickableSpan
                        // handlers receive taps on this TextView.
                        mTv.setText(s);
                    }
                })
                .gravity(Gravity.CENTER)
                .backgroundColorRes(R.color.bg_loading)
                .cancelableOnClickKeyBack(false)
                .cancelableOnTouchOutside(false)
                .contentAnim(new AnyLayer.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(R.id.tv_l, new AnyLayer.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        // onClickToDismiss closes the layer as part of the click, so neither
                        // handler dismisses it itself.
                        listener.onClear();
                    }
                })
                .onClickToDismiss(R.id.tv_r, new AnyLayer.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        // Consent is saved before the listener runs, so code in onConfirm already
                        // sees the agreed state.
                        SPAgreementUtils.instance().setAgreed();
                        listener.onConfirm();
                    }
                }).show();
    }

    public interface OnAgreementDialogListener {
        void onClear();
        void onConfirm();
    }
}
