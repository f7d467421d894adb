/*
 * Builds a translucent horizontal bar of two text buttons that drives a MediaPlayerControl and
 * keeps a full-screen flag. The play button pauses or starts the player, then relabels itself from
 * the player's state. The full-screen button only flips the flag, relabels itself and passes the
 * new value to the OrientationListener, which does any moving of views. Show and hide only change
 * visibility, and showOnce switches between them. Until setMediaPlayer has given it a player, the
 * play button's clicks do nothing.
 */
package com.priberia.assistant.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;

import com.priberia.assistant.media.IMediaController;

/**
 * The bar under a playing video: play / pause and full screen. Full screen is left to the
 * listener, which moves the player.
 */
public class CustomMediaController extends LinearLayout implements IMediaController {

    /**
     * Called with the new full-screen value each time the flag is set, whether by the button or by
     * cancelFullScreen.
     */
    public interface OrientationListener {
        void change(boolean isFullscreen);
    }

    private final TextView playView;
    private final TextView fullScreenView;
    private MediaController.MediaPlayerControl player;
    private OrientationListener orientationListener;
    /**
     * Starts false, so the first press of the full-screen button asks for full screen.
     */
    private boolean fullScreen = false;

    public CustomMediaController(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x99000000);
        playView = button(context);
        fullScreenView = button(context);
        fullScreenView.setText("全屏");
        playView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
                // Relabels after acting, reading isPlaying again rather than assuming the start or
                // pause took effect.
                updatePlayText();
            }
        });
        fullScreenView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setFullScreen(!fullScreen);
            }
        });
    }

    private TextView button(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(0xFFFFFFFF);
        view.setPadding(24, 12, 24, 12);
        addView(view);
        return view;
    }

    private void updatePlayText() {
        // Shows the pause label only when a player exists and is playing; with no player it shows
        // the play label.
        playView.setText(player != null && player.isPlaying() ? "暂停" : "播放");
    }

    private void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        fullScreenView.setText(fullScreen ? "退出全屏" : "全屏");
        if (orientationListener != null) {
            orientationListener.change(fullScreen);
        }
    }

    public void setOrientationListener(OrientationListener orientationListener) {
        this.orientationListener = orientationListener;
    }

    /**
     * Acts only while in full screen, so the listener is not told false when nothing changes.
     */
    public void cancelFullScreen() {
        if (fullScreen) {
            setFullScreen(false);
        }
    }

    /**
     * Does nothing; the bar's position comes from the layout it is added to.
     */
    @Override
    public void setAnchorView(View view) {
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        this.player = player;
        updatePlayText();
    }

    @Override
    public void show() {
        updatePlayText();
        setVisibility(VISIBLE);
    }

    /**
     * The timeout is ignored; the bar stays shown until hide is called.
     */
    @Override
    public void show(int timeout) {
        show();
    }

    /**
     * The view argument is unused; each call flips the bar between shown and hidden.
     */
    @Override
    public void showOnce(View view) {
        if (isShowing()) {
            hide();
        } else {
            show();
        }
    }
}
