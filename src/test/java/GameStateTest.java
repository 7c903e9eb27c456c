/*
 * Checks a GameState built directly under a started emulator. The tests cover whether its
 * constructor loads the images and scatters the enemies within fixed ranges, and how loadMenuItems
 * sizes the shop lists by chosenSkill.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameStateTest {
    @BeforeClass
    public static void start() {
        // Images need the emulator's device
        Emulator.start("Dack");
    }

    @Test
    public void constructorLoadsEveryImageAndPlacesEnemiesInRange() {
        GameState game = new GameState();
        assertNotNull(game.wordSkillImg);
        assertNotNull(game.effectTiao);
        for (int idx = 0; idx < game.groundObjs.length; idx++) {
            assertNotNull(game.groundObjs[idx]);
        }
        // The last one loaded: any missing one before it leaves it null
        assertNotNull(game.playerImg5);
        for (int idx = 0; idx < game.enemies.length; idx++) {
            int[] enemy = game.enemies[idx];
            assertTrue(enemy[0] >= -40 && enemy[0] <= 199);
            assertTrue(enemy[1] >= 40 && enemy[1] <= 270 && enemy[1] % 10 == 0);
            // Speeds of 10 to 29 move an enemy 1 or 2 pixels a tick, since GameCanvas.tick adds
            // speed / 10.
            assertTrue(enemy[2] >= 10 && enemy[2] <= 29);
        }
    }

    @Test
    public void loadMenuItemsGivesEightSlotsOnlyFor900() {
        GameState game = new GameState();
        game.chosenSkill = 900;
        game.loadMenuItems(1, 4);
        assertEquals(8, game.itemNames.length);
        assertEquals("千本櫻 ", game.itemNames[3]);
        // 4 or more leaves the name empty, and the price stays
        assertEquals("", game.itemNames[4]);
        assertEquals(40000, game.itemPrices[4]);
        assertEquals("生命,技能全滿", game.itemDescs[2]);
        assertEquals("", game.itemDescs[7]);
        // These are kept to show that a second call reuses the descriptions and prices arrays
        // while the names list shrinks from 8 to 6.
        String[] descs = game.itemDescs;
        int[] prices = game.itemPrices;
        // Any other chosenSkill, here -1, gives the six-entry list.
        game.chosenSkill = -1;
        game.loadMenuItems(0, 0);
        assertEquals(6, game.itemNames.length);
        assertEquals("本關無敵", game.itemNames[5]);
        assertSame(descs, game.itemDescs);
        assertSame(prices, game.itemPrices);
    }
}
