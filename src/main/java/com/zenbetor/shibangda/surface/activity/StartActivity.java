/*
 * Runs the launch screen. When the user has already agreed, a one-second timer starts while the
 * start layout fades in. When the timer ends, first run gets a three-page welcome pager; otherwise
 * the screen moves on to login or main. Without prior agreement an AgreementDialog appears after
 * one second: confirming initialises App and starts the same timer, and clearing finishes the
 * activity. The mTimer field is shared by startTimeCount, cancelTimeCount and startMainActivity,
 * and onDestroy cancels it so a late finish cannot navigate from a destroyed screen.
 */
package com.zenbetor.shibangda.surface.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dm.lib.utils.DisplayInfoUtils;
import com.dm.lib.utils.timer.MillisTimer;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.App;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.surface.adapter.WelcomePagerAdapter;
import com.zenbetor.shibangda.surface.dialog.AgreementDialog;
import com.zenbetor.shibangda.surface.mvp.model.bean.StartBean;
import com.zenbetor.shibangda.surface.mvp.presenter.StartPresenter;
import com.zenbetor.shibangda.surface.mvp.view.StartView;
import com.zenbetor.shibangda.utils.ImageLoader;
import com.zenbetor.shibangda.utils.UserUtils;
import com.zenbetor.shibangda.utils.sp.SPAgreementUtils;
import com.zenbetor.shibangda.utils.sp.SPStartAdUtils;
import com.zenbetor.shibangda.utils.sp.SPStartUtils;

public class StartActivity extends BaseActivity<StartPresenter> implements StartView {

    public static final String TAG = "StartActivity";

    private static final long WELCOME_ANIM_DURATION = 500;
    /**
     * Pages of the welcome pager, in order; the array length decides which tap is the last. For
     * example, with three images a tap on position 2 ends the welcome.
     */
    private static final int[] IMAGES = new int[]{
            R.mipmap.start_welcome_1,
            R.mipmap.start_welcome_2,
            R.mipmap.start_welcome_3
    };

    @BindView(R.id.vp_start_welcome)
    ViewPager vpWelcome;
    @BindView(R.id.rl_start)
    RelativeLayout rl_start;
    @BindView(R.id.tv_group)
    ImageView tv_group;

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, StartActivity.class);
        context.startActivity(intent);
    }

    /**
     * At most one timer is held: startTimeCount cancels any previous one before creating another,
     * and cancelTimeCount nulls it so repeated calls do nothing.
     */
    private MillisTimer mTimer = null;

    @Override
    protected StartPresenter initPresenter() {
        return new StartPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void initView() {
        // The pager stays hidden until initWelcome, so the start layout is what shows first.
        vpWelcome.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {

        // Once agreed, the dialog is skipped and the countdown starts at once. Otherwise
        // App init and the countdown wait for the user to confirm.
        if (SPAgreementUtils.instance().isAgreed()) {
            startTimeCount();
            // Fades rl_start through alpha 0.2, 0.8 and 1.0 over 2000 ms, so the fade runs on past
            // the 1000 ms timer.
            ObjectAnimator animator = ObjectAnimator.ofFloat(rl_start, "alpha",
                    new float[]{0.2f, 0.8f, 1.0f});
            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(animator);
            animSet.setDuration(2000);
            animSet.start();
        } else {
            // The one-second delay lets the start screen show before the dialog; the finishing
            // check avoids showing a dialog on an activity that is already closing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    AgreementDialog.with(getActivity(), new AgreementDialog.OnAgreementDialogListener() {
                        @Override
                        public void onConfirm() {
                            // This class calls App.instance().init() only here, after the user
                            // confirms in the dialog.
                            App.instance().init();
                            startTimeCount();
                            ObjectAnimator animator = ObjectAnimator.ofFloat(rl_start, "alpha",
                                    new float[]{0.2f, 0.8f, 1.0f});
                            AnimatorSet animSet = new AnimatorSet();
                            animSet.playTogether(animator);
                            animSet.setDuration(2000);
                            animSet.start();
                        }

                        @Override
                        public void onClear() {
                            finish();
                        }
                    }).show();
                }
            }, 1000);
        }


    }

    private void initWelcome() {
        tv_group.setVisibility(View.GONE);
        vpWelcome.setVisibility(View.VISIBLE);
        WelcomePagerAdapter adapter = new WelcomePagerAdapter(getContext());
        vpWelcome.setAdapter(adapter);
        adapter.setImages(IMAGES);
        adapter.setOnImageViewClickListener(new WelcomePagerAdapter.OnImageViewClickListener() {
            @Override
            public void onClick(int position) {
                // Taps before the last page advance by one; a tap on the last page records the
                // welcome through SPStartUtils.setStarted before leaving.
                if (position < IMAGES.length - 1) {
                    vpWelcome.setCurrentItem(position + 1);
                } else {
                    SPStartUtils.instance().setStarted();
                    startMainActivity();
                }
            }
        });
        doWelcomePagerAnimIn();
    }

    private void doWelcomePagerAnimIn() {
        vpWelcome.setVisibility(View.VISIBLE);
        // Alpha runs from 1.0 to 1.0, so only the slide is visible: the pager starts one screen
        // width to the right and decelerates to 0 over 500 ms.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(vpWelcome, "alpha",
                new float[]{1.0f, 1.0f});
        alphaAnimator.setInterpolator(new DecelerateInterpolator());
        alphaAnimator.setDuration(WELCOME_ANIM_DURATION);

        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(vpWelcome, "translationX",
                new float[]{DisplayInfoUtils.getInstance().getWidthPixels(), 0});
        translationAnimator.setInterpolator(new DecelerateInterpolator());
        translationAnimator.setDuration(WELCOME_ANIM_DURATION);

        alphaAnimator.start();
        translationAnimator.start();
    }

    private void startTimeCount() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new MillisTimer(1000, 1000);
        mTimer.setOnTimerFinishListener(new MillisTimer.OnTimerFinishListener() {
            @Override
            public void onFinish() {
                // When the timer finishes, first run shows the welcome pager and any later run
                // navigates at once.
                if (SPStartUtils.instance().isFirst()) {
                    initWelcome();
                } else {
                    startMainActivity();
                }
            }
        });
        mTimer.start();
    }

    private void cancelTimeCount() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void startMainActivity() {
        // Cancelling first keeps a pending timer from calling this method a second time when it is
        // reached from the welcome pager.
        cancelTimeCount();
        // TextUtils.isEmpty treats both null and "" as signed out, which opens login; any other
        // user id opens the main screen.
        if (TextUtils.isEmpty(UserUtils.getInstance().getUserId())) {
            LoginActivity.startSelf(getContext());
        } else {
            MainActivity.startSelf(getContext());
        }
        // overridePendingTransition is called right after finish so the zoom animations apply to
        // this exit.
        finish();
        overridePendingTransition(R.anim.activity_zoom_small_in, R.anim.activity_zoom_small_out);
    }

    @Override
    protected void onDestroy() {
        cancelTimeCount();
        super.onDestroy();
    }

    @Override
    public void getIndexPicSuccess(int code, StartBean data) {
        // An empty image string leaves any URL stored earlier untouched.
        if (!TextUtils.isEmpty(data.getImg())) {
            SPStartAdUtils.instance().setAdUrl(data.getImg());
            //预加载图片
            ImageLoader.preload(getActivity(), data.getImg());
        }
    }
}
