import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// Main game canvas: draws the pages kept in game.menuPage, takes the keys and runs the play loop
public final class GameCanvas extends Canvas implements Runnable {
    public Dack midlet;
    public GameState game;
    public PlayerState player;
    // Menu entries: start game, shop, move list, exit
    public String[] menuItems = {"開始遊戲", "商店", "招式表", "離開遊戲"};

    public GameCanvas(Dack midlet) {
        this.midlet = midlet;
        game = new GameState();
        player = new PlayerState();
        setFullScreenMode(true);
        new Thread(this).start();
    }

    public void run() {
        // Dack.destroyApp clears running, which ends the loop
        while (midlet.running) {
            if (game.menuPage == 2 && !GameState.paused && !GameState.gameOver) {
                tick();
            }
            repaint();
            try {
                Thread.sleep(50);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }

    protected void hideNotify() {
        GameState.paused = true;
    }

    // One tick of play: enemies walk right, and one that reaches the player hurts
    public final void tick() {
        GameState.curTick++;
        for (int idx = 0; idx < game.enemies.length; idx++) {
            int[] enemy = game.enemies[idx];
            enemy[0] += enemy[2] / 10;
            if (enemy[0] > ScreenSize.screenWidth) {
                game.respawnEnemy(idx);
            } else if (enemy[1] == player.posY && Math.abs(enemy[0] - player.posX) <= 10) {
                player.health -= 10;
                GameState.comboCount = 0;
                game.respawnEnemy(idx);
            }
        }
        if (player.health <= 0) {
            player.dead = true;
            GameState.gameOver = true;
        }
    }

    // A new game; GameState's statics outlive the last one, so they are cleared here
    public final void newGame() {
        player.reset();
        player.health = 100;
        // Mid-field, which is on one of the enemies' rows (40 to 270 in steps of 10)
        player.posX = ScreenSize.screenWidth / 2;
        player.posY = ScreenSize.screenHeight / 2;
        GameState.curTick = 0;
        GameState.comboCount = 0;
        GameState.paused = false;
        GameState.gameOver = false;
        game.menuPage = 2;
    }

    // Beats each enemy on the player's row within 30 px; each one raises the combo and scores by it
    public final void attack() {
        player.timer = GameState.curTick;
        for (int idx = 0; idx < game.enemies.length; idx++) {
            if (game.enemies[idx][1] == player.posY && Math.abs(game.enemies[idx][0] - player.posX) <= 30) {
                GameState.comboCount++;
                player.score += 10 * GameState.comboCount;
                game.respawnEnemy(idx);
            }
        }
    }

    protected void keyPressed(int keyCode) {
        int action = getGameAction(keyCode);
        boolean fire = action == FIRE || keyCode == KEY_NUM5;
        if (game.menuPage == 1) {
            if (action == UP) {
                game.menuCursor = (game.menuCursor + menuItems.length - 1) % menuItems.length;
            } else if (action == DOWN) {
                game.menuCursor = (game.menuCursor + 1) % menuItems.length;
            } else if (fire) {
                if (game.menuCursor == 0) {
                    newGame();
                } else if (game.menuCursor == 1) {
                    game.loadMenuItems(player.slot, player.group);
                    game.menuPage = 3;
                } else if (game.menuCursor == 2) {
                    game.menuPage = 4;
                } else {
                    game.releaseImages();
                    midlet.exitApp();
                }
            }
        } else if (game.menuPage == 2) {
            if (GameState.gameOver) {
                game.menuPage = 1;
            } else if (GameState.paused) {
                GameState.paused = false;
            } else if (action == LEFT && player.posX >= 10) {
                player.posX -= 10;
            } else if (action == RIGHT && player.posX + 10 < ScreenSize.screenWidth) {
                player.posX += 10;
            } else if (action == UP && player.posY > 40) {
                player.posY -= 10;
            } else if (action == DOWN && player.posY < 270) {
                player.posY += 10;
            } else if (fire) {
                attack();
            }
        } else {
            // Intro, shop and move list: any key goes to the menu
            game.menuPage = 1;
        }
        repaint();
    }

    protected void paint(Graphics g) {
        int width = ScreenSize.screenWidth;
        int height = ScreenSize.screenHeight;
        g.setColor(0);
        g.fillRect(0, 0, width, height);
        g.setColor(0xFFFFFF);
        int lineHeight = g.getFont().getHeight();
        if (game.menuPage == 0) {
            drawLines(g, game.introLines);
        } else if (game.menuPage == 1) {
            g.drawImage(game.nameImg, width / 2, 10, Graphics.TOP | Graphics.HCENTER);
            for (int idx = 0; idx < menuItems.length; idx++) {
                String item = idx == game.menuCursor ? "> " + menuItems[idx] + " <" : menuItems[idx];
                g.drawString(item, width / 2, height / 3 + idx * lineHeight * 2, Graphics.TOP | Graphics.HCENTER);
            }
        } else if (game.menuPage == 2) {
            // Scenery along the bottom
            for (int idx = 0; idx < game.groundObjs.length; idx++) {
                g.drawImage(game.groundObjs[idx], idx * width / game.groundObjs.length, height, Graphics.BOTTOM | Graphics.LEFT);
            }
            // No enemy art is loaded: enemies are red squares
            g.setColor(0xFF0000);
            for (int idx = 0; idx < game.enemies.length; idx++) {
                g.fillRect(game.enemies[idx][0], game.enemies[idx][1], 10, 10);
            }
            // The attack image shows for a few ticks after an attack
            boolean attacking = player.timer > 0 && GameState.curTick - player.timer < 5;
            g.drawImage(attacking ? game.playerImg5 : game.playerImg, player.posX, player.posY, Graphics.TOP | Graphics.LEFT);
            g.setColor(0xFFFFFF);
            g.drawString("生命:" + player.health + " 分數:" + player.score + " 連擊:" + GameState.comboCount, 0, 0, Graphics.TOP | Graphics.LEFT);
            if (GameState.gameOver) {
                g.drawString("遊戲結束", width / 2, height / 2, Graphics.TOP | Graphics.HCENTER);
            } else if (GameState.paused) {
                g.drawString("暫停", width / 2, height / 2, Graphics.TOP | Graphics.HCENTER);
            }
        } else if (game.menuPage == 3) {
            drawLines(g, game.itemNames);
        } else {
            drawLines(g, game.comboTextsA);
        }
    }

    // Draws the lines one under another
    public final void drawLines(Graphics g, String[] lines) {
        for (int idx = 0; idx < lines.length; idx++) {
            g.drawString(lines[idx], 4, 4 + idx * g.getFont().getHeight(), Graphics.TOP | Graphics.LEFT);
        }
    }
}
