/*
 * Base screen that gives every subclass a full-screen loading overlay and a shared video player
 * once setContentView runs. The overlay fades in and out on the UI thread, and isLoading and
 * hideLimit track its state across the show, hide and back-press paths. The video view moves
 * between its own parent and the content frame when its controller switches fullscreen, and it is
 * stopped and released on pause. HTTP error events come through EventBus, which is registered in
 * onResume and unregistered in onDestroy, and are shown as toasts.
 */
package com.priberia.assistant.widget;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.message.HttpErrorMessageEntity;
import com.priberia.assistant.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tcking.github.com.giraffeplayer2.PlayerManager;

public class BaseActivity extends FragmentActivity {
    private boolean cancelable = true;
    /**
     * True from the start of a fade-in until a fade-out ends; it blocks repeated shows and makes
     * back dismiss the overlay.
     */
    private boolean isLoading = false;
    /**
     * True only while the 200 ms fade-in runs, so a hide during that time is delayed.
     */
    private boolean hideLimit = false;
    protected int CURSOR = 0;
    protected int COUNT = 20;

    protected int FROM_USER_CHECK = 100;
    protected int FROM_USER_FORGET = 200;
    protected int pageSize = 12;

    View loadingView;

    private AlertDialog alertDialog;

    private View mContentView;
    private VideoPlayView videoItemView;

    public VideoPlayView getVideoItemView() {
        return videoItemView;
    }

    /**
     * Subclasses must set their layout through this resource-id overload for the overlay and video
     * view to exist; until then loadingView and videoItemView are null.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initContentView();
    }

    public synchronized final void showAlertDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    private void initContentView() {
        // The overlay is added last to the content FrameLayout, so it draws above the layout and
        // covers it with MATCH_PARENT.
        mContentView = findViewById(android.R.id.content);

        loadingView = LayoutInflater.from(this).inflate(R.layout.loading_anim_ui, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingView.setLayoutParams(lp);
        ((FrameLayout) mContentView).addView(loadingView);
        loadingView.setVisibility(View.GONE);

        videoItemView = new VideoPlayView(this);

        videoItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoItemView.setControllerVisible();
            }
        });
        videoItemView.getMediaController().setOrientationListener(new CustomMediaController.OrientationListener() {
            @Override
            public void change(boolean isFullscreen) {
                // isFull lets onBackPressed leave fullscreen first.
                isFull = isFullscreen;
                if(isFullscreen){
                    // The original parent is stored before removal so the non-fullscreen branch
                    // can put the view back there.
                    videoItemView.setParentViewStorage((ViewGroup) videoItemView.getParent());
                    ((ViewGroup) videoItemView.getParent()).removeView(videoItemView);
                    ((FrameLayout)mContentView).addView(videoItemView);
                }else{
                    ((FrameLayout)mContentView).removeView(videoItemView);

                    videoItemView.getParentViewStorage().addView(videoItemView);
                }
            }
        });
    }


    public synchronized final void showLoadingAnim() {
        // A show is ignored while the overlay is already up or fading in.
        if (!isLoading) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Rebuilds the overlay if it is missing and attaches it to the parent of the
                    // content frame, not to the frame itself.
                    if (loadingView == null) {
                        loadingView = LayoutInflater.from(BaseActivity.this).inflate(R.layout.loading_anim_ui, null);
                        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        ViewGroup viewParent = (ViewGroup) mContentView.getParent();
                        loadingView.setLayoutParams(lp);
                        viewParent.addView(loadingView);
                    }
                    TextView textView = (TextView) loadingView.findViewById(R.id.text_loading);
                    viewFadeInAnim(loadingView);
                }
            });
        }
    }

    public synchronized final void hideLoadingAnim() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no overlay yet, there is nothing to hide; only an existing overlay is
                // faded out.
                if (loadingView != null) {
                    viewFadeOutAnim(loadingView);
                    TextView textView = (TextView) loadingView.findViewById(R.id.text_loading);
                }
            }
        });
    }


    public void viewFadeInAnim(View view) {
        isLoading = true;

        AlphaAnimation aa = new AlphaAnimation(0, 1);//这是一个透明度动画，fromAlpah:0,ToAlpha:1,也就是从透明变为不透明 范围都是0到1
        aa.setDuration(200);//持续时间 在这里是编辑200毫秒
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                hideLimit = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hideLimit = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(aa);
        view.setVisibility(View.VISIBLE);
    }

    public void viewFadeOutAnim(final View view) {
        // If the fade-in is still running, the fade-out waits 500 ms more, so a quick show
        // followed by a hide still shows the overlay briefly.
        int offset = hideLimit?500:0;

        AlphaAnimation aa = new AlphaAnimation(1, 0);//这是一个透明度动画，fromAlpah:1,ToAlpha:0,也就是从不透明渐变为透明 范围都是0到1
        aa.setDuration(200);//持续时间 在这里是编辑200毫秒
        aa.setStartOffset(offset);
        view.startAnimation(aa);
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is hidden and isLoading cleared only after the animation ends, so
                // showLoadingAnim is ignored until then.
                view.setVisibility(View.GONE);
                isLoading = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * An error passed here hides the overlay.
     */
    public void onError(Throwable e) {
        hideLoadingAnim();
    }

    private boolean isFull = false;

    @Override
    public void onBackPressed() {
        // Back first dismisses the loading overlay, then leaves fullscreen video, then lets the
        // player library consume it, and only after that closes the screen.
        if(isLoading){
            viewFadeOutAnim(loadingView);
        } else if(isFull) {
            videoItemView.getMediaController().cancelFullScreen();
        } else  if (!PlayerManager.getInstance().onBackPressed()){
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops and releases playback; the null check covers screens that never
        // called setContentView and the time after onDestroy.
        if(videoItemView!=null){
            videoItemView.stop();
            videoItemView.release();
        }
    }

    public void stopAndReleaseVideoView(){
        if(videoItemView!=null){
            videoItemView.stop();
            videoItemView.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(videoItemView!=null){
            videoItemView=null;
        }
        // Registration happens in onResume and lasts through pauses, so this activity keeps
        // receiving error events while paused.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread so the toast can be shown there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HttpErrorMessageEntity errorMessageEntity) {
        ToastUtils.showToastShort(errorMessageEntity.msg);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes to the player library's manager.
        PlayerManager.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check avoids the EventBus error on registering the same subscriber twice, since
        // onResume runs every time the user returns to the screen.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
