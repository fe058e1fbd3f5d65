/*
 * Tracks one chest on the overworld: its screen position, its contents (item id and gold) and
 * chest id, an opened flag, and an alt value that starts at -1.
 */
package objects.overworld;

import world.GameWorld;

public class Chest {
    GameWorld world;
    public float x, y;
    public int itemId, keyType = 0, keys, chestId, alt = -1, gold;
    public boolean opened;
    public Chest(GameWorld world, float x, float y, int itemId, int gold, int chestId) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.itemId = itemId;
        this.chestId = chestId;
        this.gold = gold;
    }

    public void setAlt(int alt) {
        this.alt = alt;
    }

    public void move(float x, float y) {
        this.x += x;
        this.y += y;
    }

    /**
     * Adds the world's per-frame scroll offset, the same one Unit and Patrol apply, so every
     * overworld object shifts together with the map.
     */
    public void update() {
        x += world.movex;
        y += world.movey;
    }

    public void fix() {
        x = Math.round(x);
        y = Math.round(y);
    }
}
