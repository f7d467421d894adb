// Stand-in for GiraffePlayer2's PlayerManager: keeps the default settings and the player that
// plays now; back stops a playing list video.
package tcking.github.com.giraffeplayer2;

import android.content.res.Configuration;

public class PlayerManager {
    private static final PlayerManager INSTANCE = new PlayerManager();
    private final VideoInfo defaultVideoInfo = new VideoInfo();
    VideoView current;

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    public VideoInfo getDefaultVideoInfo() {
        return defaultVideoInfo;
    }

    public boolean onBackPressed() {
        if (current != null && current.isPlaying()) {
            current.stop();
            return true;
        }
        return false;
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
