// Tracks the player's attributes and current action state
public final class PlayerState {
    public byte state;
    public int timer;
    public int score;
    public int lives;
    public int level;
    public int speedX;
    public int speedY;
    public int health;
    public byte kind;
    public int energy;
    public int ammo;
    public int cooldown;
    public byte phase;
    public int posX;
    public int posY;
    public byte dir;
    public byte anim;
    public byte combo;
    public boolean dead;
    public byte mode;
    public byte slot;
    public byte group;

    // Initialize the player state with default values
    public PlayerState() {
        reset();
    }

    // Reset the runtime counters of the player
    public final void reset() {
        // This clears only score, timer, phase and dead; lives, level, health and the other fields
        // keep their values.
        score = 0;
        timer = 0;
        phase = 0;
        dead = false;
    }
}
