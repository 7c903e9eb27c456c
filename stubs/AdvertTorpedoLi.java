// Stand-in for the advert SDK that ExtendTorpedoMidlet wraps: no adverts are fetched or shown.
// It keeps the MIDlet's start order (slot first, then the game) and nothing more.
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class AdvertTorpedoLi extends Canvas {
    // The MIDlet to call back when the slot is left
    public ExtendTorpedoMidlet midlet;

    public static AdvertTorpedoLi Instance(ExtendTorpedoMidlet midlet) {
        AdvertTorpedoLi slot = new AdvertTorpedoLi();
        slot.midlet = midlet;
        return slot;
    }

    // The slot shows before the game
    public boolean isStartScreen() {
        return true;
    }

    protected void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0);
        g.drawString("廣告位 (按鍵進入遊戲)", 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    protected void keyPressed(int keyCode) {
        // Right soft key quits
        if (keyCode == -7) {
            midlet.destroyOriginApp();
            midlet.notifyDestroyed();
            return;
        }
        // startOriginApp waits for the event thread to change the screen, so it cannot run on it
        new Thread(new Runnable() {
            public void run() {
                midlet.startOriginApp();
            }
        }).start();
    }
}
