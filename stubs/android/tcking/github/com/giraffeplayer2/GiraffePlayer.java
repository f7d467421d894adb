// Stand-in for GiraffePlayer2: the switches the app sets; playback goes through the platform's VideoView.
package tcking.github.com.giraffeplayer2;

public class GiraffePlayer {
    public static boolean debug;
    public static boolean nativeDebug;
}
