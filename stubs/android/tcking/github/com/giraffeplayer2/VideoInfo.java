// Stand-in for GiraffePlayer2: the settings of one player.
package tcking.github.com.giraffeplayer2;

import java.util.ArrayList;
import java.util.List;

public class VideoInfo {
    private final List<Option> options = new ArrayList<>();
    private boolean portraitWhenFullScreen = true;

    public VideoInfo addOption(Option option) {
        options.add(option);
        return this;
    }

    /**
     * Stored only; this stub has no full-screen mode.
     */
    public VideoInfo setPortraitWhenFullScreen(boolean portraitWhenFullScreen) {
        this.portraitWhenFullScreen = portraitWhenFullScreen;
        return this;
    }
}
