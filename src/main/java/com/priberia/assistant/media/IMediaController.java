package com.priberia.assistant.media;

import android.view.View;
import android.widget.MediaController;

/**
 * Set the player and anchor before show(); showOnce toggles between shown and hidden.
 */
public interface IMediaController {
    /**
     * Set the view that acts as the anchor for the control view.
     * This can for example be a VideoView, or your Activity's main view.
     *
     * @param view The view to which to anchor the controller when it is visible.
     */
    void setAnchorView(View view);
    
    void setEnabled(boolean enabled);
    
    /**
     * Lets callers decide between show and hide without tracking the state themselves.
     */
    boolean isShowing();
    
    void hide();

    /**
     * Set the MediaPlayer to control.
     * After setMediaPlayer() and after the View is attached to a window, show() must be called.
     *
     * @param player the media player control interface.
     */
    void setMediaPlayer(MediaController.MediaPlayerControl player);

    /**
     * Aka show(DEFAULT_TIMEOUT)
     */
    void show();

    /**
     * Show media controller, it will be hidden after the timeout
     *
     * @param timeout In milli second
     */
    void show(int timeout);

    /**
     * Show media controller at first, if shown, hide it
     *
     * @param view the view involved
     */
    void showOnce(View view);
}
