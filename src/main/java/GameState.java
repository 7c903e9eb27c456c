/*
 * Holds the game's shared assets and tables. The constructor loads text, effect, prop, weapon and
 * player images and seeds the fifteen enemy rows at random. respawnEnemy later reseeds one enemy
 * row. loadMenuItems rebuilds the shop lists, and chosenSkill must be set before it runs because
 * it picks the list and its size. releaseImages drops the frame and background images.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Image;

// Shared game data: images, shop lists and text
public final class GameState {
    public Image bgImage;
    /**
     * Static, so these counters and flags are shared by every instance and reachable without one.
     */
    public static int curTick = 0;
    public static int comboCount = 0;
    public static boolean paused = false;
    public static boolean gameOver = false;
    public static int stageIndex = 0;
    public static boolean bossActive = false;

    public boolean soundOn = false;
    public Image[] playerFrames = new Image[10];
    public Image[] enemyFrames = new Image[10];
    public Image[] bulletImages = new Image[5];
    public Image[] groundObjs = new Image[7];    // Scenery props
    public int maxLevel = 6;
    public int selectedItem = 0;

    public int menuCursor = 0;

    public int[][] particles = new int[20][3];
    public int shakeTimer = 0;
    public int hitFlash = 0;
    public int chosenSkill = -1;

    public int skillSlots = 5;
    public int itemSlots = 5;
    public String[] itemNames;                   // Shop item names
    public String[] itemDescs;                   // Shop item descriptions
    public int[] itemPrices;                     // Shop item prices
    public String[][] weaponNames = new String[2][4];
    public int equippedSkill = -1;
    public Image effectAn;
    public Image effectTiao;
    /**
     * Fifteen rows of three ints holding the random values seeded in the constructor and
     * respawnEnemy.
     */
    public int[][] enemies = new int[15][3];
    public Random rng = new Random();
    public Image playerImg;
    public Image playerImg5;
    public Image weaponImg1;
    public Image weaponImg2;
    public int menuPage = 0;
    public int difficulty = 1;
    public int playerMode = 1;
    public Image wordNameImg;
    public Image wordNumImg;
    public Image wordSkillImg;
    public Image nameImg;
    public String[] comboTextsA = {"[變身前]:", "瞬步:前+前+前", "斬月:前+前+前+5", "升龍斬:5+5+5+上", "閃花:5+5+5+右", "破道:5+5+5+下", "天破斬:P+右", "破道亂舞:P+上", "[破面變身]:P+下", "[變身後]:",
            "瞬步:前+前+前", "月牙沖天:前+前+前+5", "天恒斬:5+5+5+上", "月牙天街:5+5+5+右", "飛簾腳:5+5+5+下", "月牙亂舞:P+上", "月牙斬月:P+下"};
    public String[] introLines = {"空靈界是劍客和魂魄","所居住的單元世界,","這裏存在著森嚴的等","級制度，存在著饑餓","和邪惡，江湖上人稱","鬼劍的殘月被殺害，","不久江湖上新的一場","血雨腥風將不可避免。"};

    public GameState() {
        // One try covers every load, so the first missing resource skips the loads after it and
        // leaves those fields null. The enemy seeding below still runs.
        try {
            // Text images
            wordSkillImg = Image.createImage("/mbx/word/jishuwenzi.png");
            wordNameImg = Image.createImage("/mbx/word/jishushuzi.png");
            wordNumImg = Image.createImage("/mbx/word/jishushuzi001.png");
            nameImg = Image.createImage("/mbx/word/mingzi.png");
            // Effect images
            effectAn = Image.createImage("/mbx/texiao/an.png");
            effectTiao = Image.createImage("/mbx/texiao/tiao.png");
            // Props are read by index, so the seven files must be named obj0 to obj6.
            for (int idx = 0; idx < groundObjs.length; idx++) {
                groundObjs[idx] = Image.createImage("/mbx/ground/obj" + idx + ".png");
            }
            weaponImg1 = Image.createImage("/mbx/wuqi/wuqi001.png");
            weaponImg2 = Image.createImage("/mbx/wuqi/wuqi002.png");
            playerImg = Image.createImage("/mbx/player/p.png");
            playerImg5 = Image.createImage("/mbx/player/5.png");
        } catch (IOException ex) {
            // Resource load failure: print the stack trace
            ex.printStackTrace();
        }
        for (int idx = 0; idx < enemies.length; idx++) {
            // Column 0 falls in -40..199. Column 1 is 40 plus a multiple of ten up to 270, for
            // example a remainder of 3 gives 70. Column 2 is 10..29.
            enemies[idx][0] = Math.abs(rng.nextInt()) % 240 - 40;
            enemies[idx][1] = 40 + Math.abs(rng.nextInt()) % 24 * 10;
            enemies[idx][2] = 10 + Math.abs(rng.nextInt()) % 20;
        }
    }

    // Re-seed a given enemy slot with randomized values
    public final void respawnEnemy(int i) {
        // Unlike the constructor, column 0 is drawn from about -40..-1, so a respawned enemy
        // starts at a negative value. The other two columns keep their starting ranges.
        enemies[i][0] = Math.abs(rng.nextInt()) % 40 - 40;
        enemies[i][1] = 40 + Math.abs(rng.nextInt()) % 24 * 10;
        enemies[i][2] = 10 + Math.abs(rng.nextInt()) % 20;
    }

    // Fill the shop item lists; the arguments pick entries from weaponNames
    public final void loadMenuItems(int charA, int charB) {
        weaponNames[0][0] = "普通斬魂刀 ";
        weaponNames[0][1] = "千本櫻 ";
        weaponNames[0][2] = "藤孔雀 ";
        weaponNames[0][3] = "劈烏 ";
        weaponNames[1][0] = "斬月.";
        weaponNames[1][1] = "匹殺地藏.";
        weaponNames[1][2] = "冰輪丸.";
        weaponNames[1][3] = "神槍.";
        // Value 900 selects the eight-slot list with descriptions and prices, and any other value
        // builds the six-name list.
        if (chosenSkill == 900) {
            itemSlots = 8;
            itemNames = new String[itemSlots];
            itemDescs = new String[itemSlots];
            itemPrices = new int[itemSlots];
            itemNames[0] = "增加生命";
            itemNames[1] = "增加靈力";
            itemNames[2] = "小回復";
            itemNames[3] = "";
            itemNames[4] = "";
            itemNames[5] = "";
            itemNames[6] = "";
            itemNames[7] = "";
            // Blank every description first so the unused slots hold empty text instead of null.
            for (int idx = 0; idx < itemSlots; idx++) {
                itemDescs[idx] = "";
            }
            itemDescs[0] = "生命最大值增加50";
            itemDescs[1] = "技能最大值增加20";
            itemDescs[2] = "生命,技能全滿";
            itemPrices[0] = 2000;
            itemPrices[1] = 1000;
            itemPrices[2] = 400;
            itemPrices[3] = 4000;
            itemPrices[4] = 40000;
            itemPrices[5] = 1000;
            itemPrices[6] = 1000;
            itemPrices[7] = 1000;
            // Indexes of 4 or more leave the slot empty. For example, charA 1 and charB 2 put
            // weaponNames[0][1] in slot 3 and weaponNames[1][2] in slot 4.
            if (charA < 4) {
                itemNames[3] = weaponNames[0][charA];
            }
            if (charB < 4) {
                itemNames[4] = weaponNames[1][charB];
            }
        } else {
            // Only itemNames is rebuilt here, and itemDescs and itemPrices are not assigned in
            // this branch.
            itemSlots = 6;
            itemNames = new String[itemSlots];
            itemNames[0] = "立即滿血";
            itemNames[1] = "永久滿血";
            itemNames[2] = "立即滿藍";
            itemNames[3] = "永久滿藍";
            itemNames[4] = "立即升兩級";
            itemNames[5] = "本關無敵";
        }
    }

    // Release the image references
    public final void releaseImages() {
        // One loop clears both frame arrays because both have length ten. Every other image stays
        // referenced.
        for (int idx = 0; idx < playerFrames.length; idx++) {
            playerFrames[idx] = null;
            enemyFrames[idx] = null;
        }
        bgImage = null;
    }
}
