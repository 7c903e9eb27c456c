import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class ExtendTorpedoMidlet extends Dack {
    AdvertTorpedoLi advSlot = AdvertTorpedoLi.Instance(this);

    /**
     * Captured during construction; startApp later replaces it with the first non-null current
     * screen if it is still null.
     */
    Displayable originCanvas = Display.getDisplay(this).getCurrent();

    public void destroyApp(boolean unconditional) {
        super.destroyApp(unconditional);
    }

    public void pauseApp() {
        super.pauseApp();
    }

    public void startApp() {
        Displayable current = Display.getDisplay(this).getCurrent();
        if (originCanvas == advSlot) {
            super.startApp();
            return;
        }
        if (current != null && originCanvas == null) {
            originCanvas = current;
        }
        if (advSlot.isStartScreen()) {
            //代理启动
            Display.getDisplay(this).setCurrent(advSlot);
        } else {
            super.startApp();
        }
    }

    /**
     * 非代理启动
     */
    public void startOriginApp() {
        // startApp takes the slot as originCanvas when the host resumes before the game started
        if (originCanvas == null || originCanvas == advSlot) {
            super.startApp();
            originCanvas = Display.getDisplay(this).getCurrent();
            // Display.setCurrent may take effect later, so getCurrent can still report advSlot;
            // keep polling until it changes.
            while (originCanvas == advSlot) {//如果当前窗口是允许槽,等待目标窗口被加载.
                originCanvas = Display.getDisplay(this).getCurrent();
            }
        }
        Display.getDisplay(this).setCurrent(originCanvas);
        // Dack.startApp only creates and shows the canvas on its first call.
        if (!originCanvas.isShown())
            super.startApp();
    }

    public void destroyOriginApp() {
        destroyApp(true);
    }
}
