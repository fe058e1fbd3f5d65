/*
 * Drives a guard unit that walks a square loop 32 pixels either side of one map tile's position
 * and starts a battle when the player's tile comes into view. Each update first applies the world
 * scroll, then moves along dir at 50 pixels per second, turns at the loop's edges, and finally
 * runs checkBattle on the new position. The sight test turns the pixel position into a tile index
 * in 16-pixel cells measured from the first tile.
 */
package objects.overworld;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import world.GameWorld;

public class Patrol extends Unit {
    public int guardTile;

    /**
     * super runs getAnimation for id before dir is set; g is an index into world.map.tiles whose
     * position anchors the loop.
     */
    public Patrol(int x, int y, GameWorld world, int id, String name, int g) {
        super(x, y, world, id, name);
        dir = Input.Keys.RIGHT;
        dest = new Tile(0,0,0,0, world);
        guardTile = g;
    }

    @Override
    public void update() {
        x += world.movex;
        y += world.movey;
        // The speed is world.delta times 50 pixels per second; UP decreases y, so y grows
        // downward.
        switch(dir) {
            case Input.Keys.RIGHT:
                x += world.delta * 50f;
                break;
            case Input.Keys.LEFT:
                x -= world.delta * 50f;
                break;
            case Input.Keys.UP:
                y -= world.delta * 50f;
                break;
            case Input.Keys.DOWN:
                y += world.delta * 50f;
                break;
        }
        // The four turns form the cycle RIGHT, UP, LEFT, DOWN, and each clamps the overshooting
        // coordinate back onto the edge: with the guard tile at x 100, heading right, an x of 133
        // becomes 132 and dir becomes UP.
        if (dir == Input.Keys.RIGHT && x >= world.map.tiles.get(guardTile).getX() + 32f) {
            System.out.print("22 x: " + x+": ");
            x = world.map.tiles.get(guardTile).getX() + 32f;
            System.out.println(x);
            dir = Input.Keys.UP;
            flipY = true;
            // walk and flipWalk are swapped on this turn and on the next one, so after a full loop
            // both are back in their starting slots.
            Animation<TextureRegion> anim = walk;
            walk = flipWalk;
            flipWalk = anim;
        } else if (dir == Input.Keys.UP && y <= world.map.tiles.get(guardTile).getY() - 32f) {
            System.out.print("19 y: " + y+": ");
            y = world.map.tiles.get(guardTile).getY() - 32f;
            System.out.print(y);
            dir = Input.Keys.LEFT;
            flip = true;
            Animation<TextureRegion> anim = walk;
            walk = flipWalk;
            flipWalk = anim;
        } else if (dir == Input.Keys.LEFT && x <= world.map.tiles.get(guardTile).getX() - 32f) {
            System.out.print("21 x: " + x+": ");
            x = world.map.tiles.get(guardTile).getX() - 32f;
            System.out.println(x);
            dir = Input.Keys.DOWN;
            flip = false;
        } else if (dir == Input.Keys.DOWN && y >= world.map.tiles.get(guardTile).getY() + 32f) {
            System.out.print("20 y: " + y+": ");
            y = world.map.tiles.get(guardTile).getY() + 32f;
            System.out.print(y);
            dir = Input.Keys.RIGHT;
            flip = false;
        }
        checkBattle();
    }

    // Scans a 3-wide, 4-deep view in front of the patrol (blocked tiles stop the sight line)
    // plus the tiles right beside it; spotting the player starts a battle.
    public void checkBattle() {
        boolean battle = false, block = false;
        // ct is the patrol's tile index: whole 16-pixel columns and rows from tile 0, stored
        // row-major by map.width. Example: 40 px right of and 35 px below tile 0 on a 20-wide map
        // gives column 2, row 2, ct 42.
        int ct = (int) (Math.abs(x - world.map.tiles.get(0).getX())/16f) + (int) (Math.abs(y - world.map.tiles.get(0).getY())/16f) * world.map.width, t;
        switch(dir) {
            case Input.Keys.UP:
                // Scans columns ct-1, ct and ct+1, each from the patrol's own row up to three rows
                // ahead; block is reset per column, so a blocked tile ends only that column. The
                // player is checked before blockage, so a player on a blocked tile still counts.
                for (int i = 0; i < 3; i++) {
                    block = false;
                    for (int j = 0; !block && j < 4; j++) {
                        // t is used without a range check, so every scanned index must lie within
                        // map.tiles.
                        t = ct - world.map.width * j + (i - 1);
                        if (world.tile == t) {
                            battle = true;
                        } else if (world.map.tiles.get(t).isBlocked()) {
                            block = true;
                        }
                    }
                }
                // Adds the side tiles and the three tiles in the row behind, so a player just
                // behind the patrol is also caught.
                if (world.tile == ct - 1 || world.tile == ct + 1 || world.tile == ct + world.map.width - 1 || world.tile == ct + world.map.width || world.tile == ct + world.map.width + 1) {
                    battle = true;
                }
                break;
            case Input.Keys.DOWN:
                for (int i = 0; i < 3; i++) {
                    block = false;
                    for (int j = 0; !block && j < 4; j++) {
                        t = world.map.width * j + ct + (i - 1);
                        if (world.tile == t) {
                            battle = true;
                        } else if (world.map.tiles.get(t).isBlocked()) {
                            block = true;
                        }
                    }
                }
                if (world.tile == ct - 1 || world.tile == ct + 1 || world.tile == ct - world.map.width - 1 || world.tile == ct - world.map.width || world.tile == ct - world.map.width + 1) {
                    battle = true;
                }
                break;
            case Input.Keys.RIGHT:
                for (int i = 0; i < 3; i++) {
                    block = false;
                    for (int j = 0; !block && j < 4; j++) {
                        // As i goes 0 to 2, the rows are ct+width, ct and ct-width, and j steps
                        // right: width 20 and ct 42 scan 62-65, 42-45 and 22-25.
                        t = ct - world.map.width * (i - 1) + j;
                        if (world.tile == t) {
                            battle = true;
                         } else if (world.map.tiles.get(t).isBlocked()) {
                            block = true;
                        }
                    }
                }
                if (world.tile == ct - 1 || world.tile == ct + world.map.width || world.tile == ct + world.map.width - 1 || world.tile == ct - world.map.width || world.tile == ct - world.map.width - 1) {
                    battle = true;
                }
                break;
            case Input.Keys.LEFT:
                for (int i = 0; i < 3; i++) {
                    block = false;
                    for (int j = 0; !block && j < 4; j++) {
                        t = world.map.width * (i - 1) + ct - j;
                        if (world.tile == t) {
                            battle = true;
                        } else if (world.map.tiles.get(t).isBlocked()) {
                            block = true;
                        }
                    }
                }
                if (world.tile == ct + 1 || world.tile == ct - world.map.width || world.tile == ct - world.map.width + 1 || world.tile == ct + world.map.width || world.tile == ct + world.map.width + 1) {
                    battle = true;
                }
                break;
            default:
                break;
        }
        // Clears keycode, sets unitBattle and textbox to small positive values rather than zero,
        // and records this patrol as battleUnit; the ding plays only when the save's music option
        // is on.
        if (battle) {
            world.keycode = -1;
            world.unitBattle = 0.00001f;
            world.battleUnit = this;
            world.textbox = 0.0000001f;
            if (world.game.save.isMusic())
                world.game.ding.play(0.3f);
            // When escapeTile is non-zero, the save is written with it as the player's tile, so 0
            // means no override. Afterwards both the save file and world.tile hold the save file's
            // earlier tile, not world.tile's value from before the battle.
            int temp = world.game.save.getSaveFile().tile;
            if (world.battleUnit.escapeTile != 0) {
                world.game.save.getSaveFile().tile = world.battleUnit.escapeTile;
                world.tile = world.battleUnit.escapeTile;
            }
            world.game.save.save();
            world.tile = temp;
            world.game.save.getSaveFile().tile = temp;
        }
    }
}
