/*
 * Wraps a VideoView with a CustomMediaController overlaid at its bottom and tracks a status among
 * IDLE, PLAYING, PAUSE, COMPLETED and STOPPED. start(url) sets the source, starts playback and
 * shows the controller. pause and stop act only from the states where they apply, and release
 * calls the ReleaseListener only after stop has run. The VideoView subclass updates the status in
 * its own start and pause, so presses made through the controller are tracked too.
 * parentViewStorage only holds a ViewGroup for callers; nothing in this class reads it.
 */
package com.priberia.assistant.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The one video player of a screen, moved into the row or page that plays: the platform's
 * VideoView under a CustomMediaController.
 */
public class VideoPlayView extends FrameLayout {

    public interface CompletionListener {
        void completion(IMediaPlayer mp);
    }

    public interface ReleaseListener {
        void released();
    }

    /**
     * Values returned by VideoStatus; of these, only STOPPED lets release notify its listener.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_PLAYING = 1;
    public static final int STATUS_PAUSE = 2;
    public static final int STATUS_COMPLETED = 3;
    /** Stopped: nothing plays and the view may leave its row. */
    public static final int STATUS_STOPPED = 4;

    private final VideoView videoView;
    private final CustomMediaController mediaController;
    private ViewGroup parentViewStorage;
    private CompletionListener completionListener;
    private ReleaseListener releaseListener;
    private int status = STATUS_IDLE;

    public VideoPlayView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The controller's play button acts on the video view itself, so its pause and start
        // keep the status too.
        videoView = new VideoView(context) {
            @Override
            public void start() {
                super.start();
                status = STATUS_PLAYING;
            }

            @Override
            public void pause() {
                super.pause();
                status = STATUS_PAUSE;
            }
        };
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mediaController = new CustomMediaController(context);
        addView(mediaController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The VideoView itself is the MediaPlayerControl, so controller presses go through the
        // overridden start and pause above.
        mediaController.setMediaPlayer(videoView);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The listener always receives null as its argument, not a player object.
                status = STATUS_COMPLETED;
                if (completionListener != null) {
                    completionListener.completion(null);
                }
            }
        });
    }

    public CustomMediaController getMediaController() {
        return mediaController;
    }

    /**
     * Toggles the controller, hiding it when shown and showing it otherwise.
     */
    public void setControllerVisible() {
        mediaController.showOnce(this);
    }

    public void setParentViewStorage(ViewGroup parentViewStorage) {
        this.parentViewStorage = parentViewStorage;
    }

    public ViewGroup getParentViewStorage() {
        return parentViewStorage;
    }

    public void setCompletionListener(CompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public void setReleaseListener(ReleaseListener releaseListener) {
        this.releaseListener = releaseListener;
    }

    public void start(String url) {
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        status = STATUS_PLAYING;
        // Showing the controller also relabels its play button from the new playing state.
        mediaController.show();
    }

    public void pause() {
        // Does nothing unless playing, so a paused, completed or stopped video keeps its status.
        if (status == STATUS_PLAYING) {
            videoView.pause();
            status = STATUS_PAUSE;
        }
    }

    public void stop() {
        // Stopping from IDLE, or stopping a second time, does nothing; PLAYING, PAUSE or COMPLETED
        // all move to STOPPED.
        if (status != STATUS_IDLE && status != STATUS_STOPPED) {
            videoView.stopPlayback();
            status = STATUS_STOPPED;
        }
    }

    /**
     * Lets the row that held the player take it out.
     */
    public void release() {
        // Order matters: release does nothing until stop has set STOPPED, and the status stays
        // STOPPED until a later start sets PLAYING.
        if (status == STATUS_STOPPED && releaseListener != null) {
            releaseListener.released();
        }
    }

    public boolean isPlay() {
        return status == STATUS_PLAYING;
    }

    /**
     * Returns one of the STATUS_ constants.
     */
    public int VideoStatus() {
        return status;
    }
}
