// Stand-in for GiraffePlayer2's VideoView: a cover image that, when tapped, plays the video path
// in the platform's android.widget.VideoView.
package tcking.github.com.giraffeplayer2;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class VideoView extends FrameLayout {
    private final VideoInfo videoInfo = new VideoInfo();
    private final ImageView coverView;
    private android.widget.VideoView player;
    private String videoPath;
    private Object fingerprint;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        coverView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public ImageView getCoverView() {
        return coverView;
    }

    public VideoView setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        return this;
    }

    /**
     * The fingerprint is kept but never read. The current player is matched by this view alone.
     */
    public VideoView setFingerprint(Object fingerprint) {
        this.fingerprint = fingerprint;
        return this;
    }

    void play() {
        if (videoPath == null) {
            return;
        }
        PlayerManager manager = PlayerManager.getInstance();
        if (manager.current != null && manager.current != this) {
            manager.current.stop();
        }
        if (player == null) {
            player = new android.widget.VideoView(getContext());
            addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        coverView.setVisibility(GONE);
        // This plays in the platform VideoView, with no controller and no full-screen mode, and it
        // ignores the options in getVideoInfo. GiraffePlayer2 plays through ijkplayer with its own
        // controller.
        player.setVideoURI(Uri.parse(videoPath));
        player.start();
        manager.current = this;
    }

    boolean isPlaying() {
        return player != null && coverView.getVisibility() == GONE;
    }

    void stop() {
        if (player != null) {
            player.stopPlayback();
        }
        coverView.setVisibility(VISIBLE);
        PlayerManager.getInstance().current = null;
    }
}
