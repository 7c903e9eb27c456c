import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Dack extends MIDlet {
    // Storage for the main game canvas instance
    public GameCanvas canvas;
    // Cached Display reference to control the current displayable
    public Display display = null;
    // Flag indicating whether the application is running
    public boolean running = true;

    public void startApp() {
        // This guard keeps a resume after pauseApp from building a second canvas, because only the
        // first call creates and shows one.
        if (display == null) {
            // Acquire the system display
            display = Display.getDisplay(this);
            // Instantiate the main game canvas
            canvas = new GameCanvas(this);
            // Register the canvas as the active screen
            display.setCurrent(canvas);
        }
    }

    public void pauseApp() {
        // Notify the canvas that it is being hidden; there is none yet while the advert slot shows first
        if (canvas != null)
            canvas.hideNotify();
    }

    public void destroyApp(boolean unconditional) {
        // Flag the application to stop and release the canvas
        running = false;
        canvas = null;
    }

    // Common exit handler that tears down the application
    public final void exitApp() {
        // MIDP does not call destroyApp after notifyDestroyed, so the cleanup has to run first.
        destroyApp(true);
        notifyDestroyed();
    }
}
