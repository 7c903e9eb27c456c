import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExtendTorpedoMidletTest {
    @Test
    public void advertSlotFirstThenOneGameCanvasAcrossPauseAndResume() throws Exception {
        ExtendTorpedoMidlet midlet = (ExtendTorpedoMidlet) Emulator.start("ExtendTorpedoMidlet");
        Display display = Display.getDisplay(midlet);
        Emulator.waitFor(() -> display.getCurrent() == midlet.advSlot);
        assertNull(midlet.canvas);
        // The host pauses and resumes before any canvas exists
        MIDletBridge.getMIDletAccess().pauseApp();
        MIDletBridge.getMIDletAccess().startApp();
        Emulator.key(-5);
        Emulator.waitFor(() -> midlet.canvas != null && display.getCurrent() == midlet.canvas);
        GameCanvas canvas = midlet.canvas;
        // startOriginApp ends by setting the canvas current again, which hides it once
        Emulator.waitFor(() -> GameState.paused);
        // The host pauses and resumes: the slot shows again, and a key brings back the same canvas
        MIDletBridge.getMIDletAccess().pauseApp();
        MIDletBridge.getMIDletAccess().startApp();
        Emulator.waitFor(() -> display.getCurrent() == midlet.advSlot);
        Emulator.key(-5);
        Emulator.waitFor(() -> display.getCurrent() == canvas);
        assertSame(canvas, midlet.canvas);
        assertSame(canvas, midlet.originCanvas);
    }
}
