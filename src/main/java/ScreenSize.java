// Screen dimensions
public final class ScreenSize {
    /**
     * Static and not final, so these sizes can be reassigned.
     */
    public static int screenWidth = 240;
    public static int screenHeight = 320;
}
