import java.util.concurrent.Callable;

import javax.microedition.midlet.MIDlet;

import org.junit.Assert;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Runs one MIDlet in headless MicroEmulator and drives it as the host does
public final class Emulator {
    public static MIDlet start(String midletClass) {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--resizableDevice", "240", "320", midletClass});
        return MIDletBridge.getCurrentMIDlet();
    }

    // Queues a key on the emulator's event thread
    public static void key(int keyCode) {
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCode);
    }

    // Polls for an effect, for five seconds at most
    public static void waitFor(Callable<Boolean> effect) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!effect.call()) {
            Assert.assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }
}
