/*
 * Drives one running Dack through the menu by key presses and checks the page and cursor fields
 * that GameCanvas.keyPressed sets. The tests share one emulator start and run in name order, each
 * from the cursor the last one left: 0 after test1 and 2 after test2, so a single -2 in test3
 * lands on exit.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// One session of Dack, in the order a user goes: intro, menu, shop and move list, exit
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DackTest {
    static Dack midlet;
    static GameState game;

    @BeforeClass
    public static void start() {
        midlet = (Dack) Emulator.start("Dack");
        game = midlet.canvas.game;
    }

    @Test
    public void test1IntroThenMenuWithWrappingCursor() throws Exception {
        // The intro, page 0, is checked only once the canvas is current, and any key on it goes to
        // the menu.
        Emulator.waitFor(() -> midlet.display.getCurrent() == midlet.canvas);
        assertEquals(0, game.menuPage);
        Emulator.key(Canvas.KEY_NUM1);
        Emulator.waitFor(() -> game.menuPage == 1);
        Emulator.key(-2);
        Emulator.waitFor(() -> game.menuCursor == 1);
        // From 1, two presses of -1 go to 0 and then wrap to (0 + 4 - 1) % 4 = 3.
        Emulator.key(-1);
        Emulator.key(-1);
        Emulator.waitFor(() -> game.menuCursor == 3);
        Emulator.key(-2);
        Emulator.waitFor(() -> game.menuCursor == 0);
    }

    @Test
    public void test2ShopAndMoveListPages() throws Exception {
        // Down to the shop, picked with 5
        Emulator.key(-2);
        Emulator.key(Canvas.KEY_NUM5);
        Emulator.waitFor(() -> game.menuPage == 3);
        assertEquals("立即滿血", game.itemNames[0]);
        assertEquals(6, game.itemNames.length);
        // Back to the menu, down to the move list, picked with FIRE
        Emulator.key(-5);
        Emulator.key(-2);
        Emulator.key(-5);
        Emulator.waitFor(() -> game.menuPage == 4);
        Emulator.key(-5);
        Emulator.waitFor(() -> game.menuPage == 1);
    }

    @Test
    public void test3ExitReleasesImagesAndStops() throws Exception {
        // Any non-null image works here, so the null check below shows that leaving the game
        // cleared it.
        game.bgImage = Image.createImage(1, 1);
        Emulator.key(-2);
        Emulator.key(-5);
        Emulator.waitFor(() -> !midlet.running);
        assertNull(game.bgImage);
        assertNull(midlet.canvas);
    }
}
