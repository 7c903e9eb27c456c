import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

// Play, pause and the end of a game, in one running Dack
public class PlayTest {
    static Dack midlet;
    static GameCanvas canvas;
    static GameState game;
    static PlayerState player;

    @BeforeClass
    public static void start() {
        midlet = (Dack) Emulator.start("Dack");
        canvas = midlet.canvas;
        game = canvas.game;
        player = canvas.player;
    }

    // Lays the given enemies (x, y, speed) out on the menu, where nothing moves, the rest standing
    // far off, then starts a new game from the menu; the player stands at 120, 160
    static void newGame(int[]... layout) throws Exception {
        game.menuPage = 1;
        game.menuCursor = 0;
        for (int idx = 0; idx < game.enemies.length; idx++) {
            game.enemies[idx] = idx < layout.length ? layout[idx] : new int[] {-1000, 40, 0};
        }
        Emulator.key(-5);
        Emulator.waitFor(() -> game.menuPage == 2);
    }

    @Test
    public void newGameClearsWhatTheLastLeft() throws Exception {
        GameState.gameOver = true;
        GameState.paused = true;
        GameState.comboCount = 4;
        player.score = 90;
        player.health = 0;
        player.dead = true;
        newGame();
        assertFalse(GameState.gameOver || GameState.paused || player.dead);
        assertEquals(0, GameState.comboCount);
        assertEquals(0, player.score);
        assertEquals(100, player.health);
        assertEquals(120, player.posX);
        assertEquals(160, player.posY);
    }

    @Test
    public void hostPauseAndResumeKeepTheGamePausedUntilAKey() throws Exception {
        int[] walker = {0, 40, 20};
        newGame(walker);
        Emulator.waitFor(() -> walker[0] > 0);
        MIDletBridge.getMIDletAccess().pauseApp();
        MIDletBridge.getMIDletAccess().startApp();
        assertSame(canvas, midlet.canvas);
        int x = walker[0];
        Thread.sleep(200);
        assertEquals(x, walker[0]);
        // The key only resumes: the player stays
        Emulator.key(-4);
        Emulator.waitFor(() -> walker[0] > x);
        assertEquals(120, player.posX);
    }

    @Test
    public void enemiesWalkRightAndComeBackFromTheLeft() throws Exception {
        int[] walker = {0, 40, 25};
        int[] atEdge = {240, 50, 10};
        newGame(walker, atEdge);
        // Each tick moves an enemy by its third value / 10; the loop stands still while paused
        GameState.paused = true;
        walker[0] = 0;
        canvas.tick();
        assertEquals(2, walker[0]);
        int[] back = game.enemies[1];
        assertTrue(back[0] >= -40 && back[0] <= -1);
        assertTrue(back[1] >= 40 && back[1] <= 270 && back[1] % 10 == 0);
    }

    @Test
    public void attackBeatsEnemiesInReachOnThePlayersRowAndScoresWithTheCombo() throws Exception {
        int[] right = {150, 160, 0};
        int[] left = {90, 160, 0};
        int[] outOfReach = {151, 160, 0};
        int[] otherRow = {145, 170, 0};
        newGame(right, left, outOfReach, otherRow);
        Emulator.key(-5);
        Emulator.waitFor(() -> GameState.comboCount == 2);
        assertEquals(10 + 20, player.score);
        assertEquals(151, game.enemies[2][0]);
        assertEquals(145, game.enemies[3][0]);
        // Down onto the other row, where the next attack raises the combo to 3
        Emulator.key(-2);
        Emulator.waitFor(() -> player.posY == 170);
        Emulator.key(Canvas.KEY_NUM5);
        Emulator.waitFor(() -> GameState.comboCount == 3);
        assertEquals(10 + 20 + 30, player.score);
    }

    @Test
    public void contactCostsHealthAndAtZeroTheGameIsOver() throws Exception {
        newGame();
        GameState.paused = true;
        GameState.comboCount = 3;
        game.enemies[0] = new int[] {110, 160, 0};
        canvas.tick();
        assertEquals(90, player.health);
        assertEquals(0, GameState.comboCount);
        assertTrue(game.enemies[0][0] < 0);
        player.health = 10;
        game.enemies[0] = new int[] {130, 160, 0};
        canvas.tick();
        assertTrue(GameState.gameOver && player.dead);
        Emulator.key(-5);
        Emulator.waitFor(() -> game.menuPage == 1);
    }
}
