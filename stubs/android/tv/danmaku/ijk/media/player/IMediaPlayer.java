// Stand-in for ijkplayer's IMediaPlayer: the player handed to completion callbacks. The app's
// own VideoPlayView plays through the platform's VideoView and hands over this type.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
}
