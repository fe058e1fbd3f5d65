package objects.overworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import helpers.AssetLoader;

import java.util.ArrayList;

import world.GameWorld;

/**
 * One scripted overworld event, chosen by its numeric id. Every id-based switch below must be kept
 * in step: play runs the logic, draw renders it, and checkCondition gates the trigger. progress
 * and time are read by both sides.
 */
public class Event {

    public ArrayList<Tile> triggers = new ArrayList<Tile>();

    public int progress = 0;
    public float time = 0;
    public int question = -1;
    public boolean boss = false;

    public boolean hideHero = false;
    public boolean behindHero = false;

    private boolean sound = false;

    public int id;

    public Event(int id) {
        this.id = id;
    }

    /**
     * Returns true only when a trigger tile has the same x and y as the checked tile and the id's
     * condition holds. An empty trigger list never fires, and duplicate trigger tiles change
     * nothing.
     */
    public boolean checkTrigger(Tile check, GameWorld world) {
        for (Tile t : triggers) {
            System.out.println(check.getX() + " " + t.getX());
            if (t.getX() == check.getX() && t.getY() == check.getY() && checkCondition(world)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Any id without a case here has no condition and returns true. The other cases read saved
     * accepted ids, event ids or item ids from the current save file.
     */
    public boolean checkCondition(GameWorld world) {

        switch (id) {
            case 33:
                return world.game.save.getSaveFile().accepted.contains(0);
            case 35:
                return world.game.save.getSaveFile().events.contains(34);
            case 57:
                return world.game.save.getSaveFile().events.contains(56) && world.game.save.getSaveFile().events.contains(39);
            case 59:
                return world.game.save.getSaveFile().itemIds.contains(93);
            case 40:
                // For id 40 the trigger fires only on tiles 979 to 981, or on tile 1018 and above
                // while progress is under 8. For example, tile 980 fires at any progress, and tile
                // 1020 stops firing once progress reaches 8.
                if ((world.tile < 1018 || progress >= 8) && (world.tile < 979 || world.tile > 981)) {
                    return false;
                }
                // Case 40 falls through to return true when the guard above does not reject.
                break;
            case 26:
                return world.game.save.getSaveFile().itemIds.contains(51);

        }

        return true;
    }

    /**
     * Returns whatever the matching handler returns, and false for any id with no case. Ids 42/43,
     * 44/46, 47/48 and 51/52 share handlers.
     */
    public boolean play(GameWorld world, float delta) {
        switch (id) {
            case 0:
                return southwood_bandit_event(world, delta);
            case 1:
                return southwood_garret_event(world, delta);
            case 2:
                return luma_entrance_event(world, delta);
            case 3:
                return ranger_tower_event(world, delta);
            case 4:
                return silvermine_cart_1(world, delta);
            case 5:
                return silvermine_cart_1_reverse(world, delta);
            case 6:
                return silvermine_button1(world, delta);
            case 7:
                return silvermine_cart_1_down(world, delta);
            case 8:
                return silvermine_button2(world, delta);
            case 9:
                return silvermine_cart_2(world, delta);
            case 10:
                return silvermine_cart_2_reverse(world, delta);
            case 11:
                return silvermine_button3(world, delta);
            case 12:
                return silvermine_cart_2_down(world, delta);
            case 13:
                return silvermine_cart_3(world, delta);
            case 14:
                return silvermine_cart_3_reverse(world, delta);
            case 15:
                return silvermine_garrett_event(world, delta);
            case 16:
                return silvermine_xaan_event(world, delta);
            case 17:
                return silvermine_cart_4(world);
            case 18:
                return silvermine_cart_4_reverse(world);
            case 19:
                return silvermine_cart_5(world);
            case 20:
                return silvermine_cart_5_reverse(world);
            case 21:
                return silvermine_cart_6(world);
            case 22:
                return silvermine_cart_6_reverse(world);
            case 23:
                return silvermine_cart_7(world);
            case 24:
                return silvermine_cart_7_reverse(world);
            case 25:
                return silvermine_boss_event(world, delta);
            case 26:
                return blacksmith_event(world, delta);
            case 27:
                return bear_event(world, delta);
            case 28:
                return mimic_event(world, delta);
            case 29:
                return gambler_event(world, delta);
            case 30:
                return mercenary_event(world, delta);
            case 31:
                return wyte_event(world, delta);
            case 32:
                return luke_event(world, delta);
            case 33:
                return midnight_event(world, delta);
            case 34:
                return luna_event(world, delta);
            case 35:
                return hidden_woods_event(world, delta);
            case 36:
                return graveyard_event(world, delta);
            case 37:
                return patrol_event(world, delta);
            case 38:
                return red_key_event(world, delta);
            case 39:
                return wyte_lord_event(world, delta);
            case 40:
                return dark_tomb_button_puzzle(world, delta);
            case 41:
                return dark_tomb_button1(world, delta);
            case 43:
            case 42:
                return dark_tomb_button2(world, delta);
            case 46:
            case 44:
                return dark_tomb_button4(world, delta);
            case 45:
                return dark_tomb_button3(world, delta);
            case 48:
            case 47:
                return dark_tomb_button6(world, delta);
            case 49:
                return dark_tomb_button5(world, delta);
            case 50:
                return dark_tomb_button7(world, delta);
            case 51:
            case 52:
                return dark_tomb_button8(world, delta);
            case 53:
                return dark_tomb_button9(world, delta);
            case 54:
                return dark_tomb_button10(world, delta);
            case 55:
                return dark_tomb_button11(world, delta);
            case 56:
                return wyte_mage_event(world, delta);
            case 57:
                return dark_tomb_purple_event(world, delta);
            case 58:
                return dark_tomb_xaan_event(world, delta);
            case 59:
                return alchemist_event(world, delta);

        }
        return false;

    }

    /**
     * Ids without a case draw nothing, including 53 to 55, which still have play handlers.
     */
    public void draw(SpriteBatch batcher, ShapeRenderer shapeRenderer, GameWorld world, float runtime) {
        switch (id) {
            case 0:
                draw_southwood_bandit_event(batcher, world, runtime);
                break;
            case 1:
                draw_southwood_garret_event(batcher, world, runtime);
                break;
            case 2:
                draw_luma_entrance_event(batcher, shapeRenderer, world, runtime);
                break;
            case 3:
                draw_ranger_tower_event(batcher, world, runtime);
                break;
            case 4:
                this.draw_silvermine_cart_1(batcher, world);
                break;
            case 5:
                this.draw_silvermine_cart_1_reverse(batcher, world);
                break;
            case 6:
                this.draw_silvermine_button1(batcher, world);
                break;
            case 7:
                this.draw_silvermine_cart_1_down(batcher, world);
                break;
            case 8:
                this.draw_silvermine_button2(batcher, world);
                break;
            case 9:
                this.draw_silvermine_cart_2(batcher, world);
                break;
            case 10:
                this.draw_silvermine_cart_2_reverse(batcher, world);
                break;
            case 11:
                this.draw_silvermine_button3(batcher, world);
                break;
            case 12:
                this.draw_silvermine_cart_2_down(batcher, world);
                break;
            case 13:
                this.draw_silvermine_cart_3(batcher, world);
                break;
            case 14:
                this.draw_silvermine_cart_3_reverse(batcher, world);
                break;
            case 15:
                draw_silvermine_garrett_event(batcher, world, runtime);
                break;
            case 16:
                draw_silvermine_xaan_event(batcher, world, runtime);
                break;
            case 17:
                this.draw_silvermine_cart_4(batcher, world);
                break;
            case 18:
                this.draw_silvermine_cart_4_reverse(batcher, world);
                break;
            case 19:
                this.draw_silvermine_cart_5(batcher, world);
                break;
            case 20:
                this.draw_silvermine_cart_5_reverse(batcher, world);
                break;
            case 21:
                this.draw_silvermine_cart_6(batcher, world);
                break;
            case 22:
                this.draw_silvermine_cart_6_reverse(batcher, world);
                break;
            case 23:
                this.draw_silvermine_cart_7(batcher, world);
                break;
            case 24:
                this.draw_silvermine_cart_7_reverse(batcher, world);
                break;
            case 25:
                draw_silvermine_boss_event(batcher, shapeRenderer, world, runtime);
                break;
            case 26:
                draw_blacksmith_event(batcher, world);
                break;
            case 27:
                draw_bear_event(batcher, world, runtime);
                break;
            case 28:
                draw_mimic_event(batcher, world);
                break;
            case 29:
                draw_gambler_event(batcher, world, runtime);
                break;
            case 30:
                draw_mercenary_event(batcher, world, runtime);
                break;
            case 31:
                draw_wyte_event(batcher, world, runtime);
                break;
            case 32:
                draw_luke_event(shapeRenderer, batcher, world, runtime);
                break;
            case 33:
                draw_midnight_event(batcher, world, runtime);
                break;
            case 34:
                draw_luna_event(batcher, world, runtime);
                break;
            case 35:
                draw_hidden_woods_event(shapeRenderer, batcher, world, runtime);
                break;
            case 36:
                draw_graveyard_event(shapeRenderer, batcher, world, runtime);
                break;
            case 37:
                draw_patrol_event(batcher, world, runtime);
                break;
            case 38:
                draw_red_key_event(batcher, world, runtime);
                break;
            case 39:
                draw_wyte_lord_event(batcher, world, runtime);
                break;
            case 40:
                draw_dark_tomb_button_puzzle(batcher, world, runtime);
                break;
            case 41:
                draw_dark_tomb_button1(shapeRenderer, batcher, world);
                break;
            case 43:
            case 42:
                draw_dark_tomb_button2(batcher, world, runtime);
                break;
            case 46:
            case 44:
                draw_dark_tomb_button4(batcher, world, runtime);
                break;
            case 45:
                draw_dark_tomb_button3(shapeRenderer, batcher, world);
                break;
            case 48:
            case 47:
                draw_dark_tomb_button6(batcher, world, runtime);
                break;
            case 49:
                draw_dark_tomb_button5(shapeRenderer, batcher, world);
                break;
            case 50:
                draw_dark_tomb_button7(shapeRenderer, world);
                break;
            case 51:
            case 52:
                draw_dark_tomb_button8(batcher, world, runtime);
                break;
            case 56:
                draw_wyte_mage_event(batcher, world, runtime);
                break;
            case 57:
                draw_dark_tomb_purple_event(shapeRenderer, batcher, world, runtime);
                break;
            case 58:
                draw_dark_tomb_xaan_event(shapeRenderer, batcher, world, runtime);
                break;
            case 59:
                draw_alchemist_event(batcher, world);
                break;

        }
    }
    
    public void draw_southwood_bandit_event(SpriteBatch batcher, GameWorld world, float runtime) {
        batcher.begin();

        //draw bandits, flipped to face left
        if (progress != 11 || world.unitBattle != 0) {
            // getKeyFrame returns a region shared with every other user of the animation, so
            // flipping it changes how it draws everywhere. The same runtime gives the same frame,
            // so the flip, both draws and the flip back all touch one region.
            if (!AssetLoader.banditAnimation.getKeyFrame(runtime).isFlipX()) {
                AssetLoader.banditAnimation.getKeyFrame(runtime).flip(true, false);
            }
            batcher.draw(AssetLoader.banditAnimation.getKeyFrame(runtime), world.map.tiles.get(995).getX(), world.map.tiles.get(995).getY());
            batcher.draw(AssetLoader.banditAnimation.getKeyFrame(runtime), world.map.tiles.get(996).getX(), world.map.tiles.get(996).getY());
            // This flip back is unconditional, so the frame is always left unflipped, even if it
            // was already flipped before this call.
            AssetLoader.banditAnimation.getKeyFrame(runtime).flip(true, false);
        }

        //draw Xaan, fading out at progress 9
        if (progress < 9) {
            batcher.draw(AssetLoader.xaanBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(875).getX() + 8, world.map.tiles.get(875).getY());
        } else if (progress == 9) {
            // A black tint with alpha falling from 1 at time 0 to 0 at time 0.3. For example, time
            // 0.15 gives alpha 0.5.
            batcher.setColor(0, 0, 0, 1 - time * 10 / 3);
            batcher.draw(AssetLoader.xaanBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(875).getX() + 8, world.map.tiles.get(875).getY());
            // The batch colour persists, so it is reset to white or every later draw would stay
            // tinted.
            batcher.setColor(1, 1, 1, 1);
        }

        batcher.end();
    }
    
    public void draw_southwood_garret_event(SpriteBatch batcher, GameWorld world, float runtime) {
        batcher.begin();

        //draw garret, moving up at progress 14
        if (progress < 14) {
            // Makes sure the shared frame faces right. Unlike the bandit frame, it is not flipped
            // back afterwards.
            if (AssetLoader.lancerBattleAnimation.getKeyFrame(runtime).isFlipX()) {
                AssetLoader.lancerBattleAnimation.getKeyFrame(runtime).flip(true, false);
            }
            batcher.draw(AssetLoader.lancerBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(1787).getX(), world.map.tiles.get(1787).getY());
        } else if (progress == 14) {
            if (AssetLoader.lancerAnimation.getKeyFrame(runtime).isFlipX()) {
                AssetLoader.lancerAnimation.getKeyFrame(runtime).flip(true, false);
            }
            // Moves up 48 pixels per second of event time. At time 0.5 he is 24 pixels above tile
            // 1787.
            batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(runtime), world.map.tiles.get(1787).getX(), world.map.tiles.get(1787).getY() + time * 48);
        }

        //draw wulfric entering area and then in battle pose
        if (progress == 8) {
            batcher.draw(AssetLoader.wulfAnimation.getKeyFrame(runtime), world.map.tiles.get(1487).getX(), world.map.tiles.get(1487).getY() + time * 48);
        } else if (progress > 8 && (progress < 14 || world.unitBattle != 0)) {
            batcher.draw(AssetLoader.wulfBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(1667).getX(), world.map.tiles.get(1667).getY());
        }

        batcher.end();
    }
    
    public void draw_luma_entrance_event(SpriteBatch batcher, ShapeRenderer shapeRenderer, GameWorld world, float runtime) {
        batcher.begin();

        //draw garrett, then following the hero, then in battle beside the ranger
        if (progress < 5) {
            if (AssetLoader.lancerBattleAnimation.getKeyFrame(runtime).isFlipX()) {
                AssetLoader.lancerBattleAnimation.getKeyFrame(runtime).flip(true, false);
            }
            batcher.draw(AssetLoader.lancerBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(377).getX(), world.map.tiles.get(377).getY());
        } else if (progress < 19) {
            //garrett moving with hero
            if (world.hero.y < world.map.tiles.get(621).getY() && world.hero.x < world.map.tiles.get(580).getX()) {
                batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(runtime), world.hero.x, world.hero.y + 16);
            } else if (world.hero.x < world.map.tiles.get(580).getX()) {
                // As the hero nears tile 661's row, garrett swings from above the hero to beside
                // him. 16 pixels below gives yos 16 and xos 0. 4 pixels below gives yos 4 and xos
                // 12. At or past the row, xos is 16 or more.
                float yos = Math.min(world.map.tiles.get(661).getY() - world.hero.y, 16);
                float xos = 16 - yos;
                batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(runtime), world.hero.x + xos, world.map.tiles.get(661).getY());
            } else if (world.hero.y <= world.map.tiles.get(621).getY()) {
                batcher.draw(AssetLoader.lancerBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(582).getX(), world.map.tiles.get(582).getY());
                // Head and hair sprites go one pixel below the body frame and are drawn first, so
                // the body animation lands on top.
                batcher.draw(AssetLoader.headGreen, world.map.tiles.get(542).getX(), world.map.tiles.get(542).getY() - 1);
                batcher.draw(AssetLoader.male2Blonde, world.map.tiles.get(542).getX(), world.map.tiles.get(542).getY() - 1);
                batcher.draw(AssetLoader.rangerBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(542).getX(), world.map.tiles.get(542).getY());
            }
        } else if (progress == 19) {
            // At progress 19 the party is shown only for the first 0.3 seconds, while the overlay
            // darkens.
            if (time < 0.3f) {
                batcher.draw(AssetLoader.lancerBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(582).getX(), world.map.tiles.get(582).getY());
                batcher.draw(AssetLoader.headGreen, world.map.tiles.get(542).getX(), world.map.tiles.get(542).getY() - 1);
                batcher.draw(AssetLoader.male2Blonde, world.map.tiles.get(542).getX(), world.map.tiles.get(542).getY() - 1);
                batcher.draw(AssetLoader.rangerBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(542).getX(), world.map.tiles.get(542).getY());
            }
        }

        // The batch must end before the ShapeRenderer begins, since only one may be drawing at a
        // time.
        batcher.end();

        //black overlay that fades in, then out
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        // The overlay is drawn at every progress value. Alpha is time*3 up to 0.5, then (1 -
        // time)*3. It passes 1 at time 0.33, peaks at 1.5 at time 0.5, drops back to 1 at time
        // 0.67 and reaches 0 at time 1.
        if (time < 0.5f) {
            shapeRenderer.setColor(0, 0, 0, time * 3);
            shapeRenderer.rect(0, 0, world.game.maxWidth, world.game.maxHeight);
        } else {
            shapeRenderer.setColor(0, 0, 0, (0.5f - (time - 0.5f)) * 3);
            shapeRenderer.rect(0, 0, world.game.maxWidth, world.game.maxHeight);
        }
        shapeRenderer.end();
        Gdx.gl20.glDisable(GL20.GL_BLEND);
        
        
    }
    
    public void draw_ranger_tower_event(SpriteBatch batcher, GameWorld world, float runtime) {
        batcher.begin();

        //draw ranger in battle pose, flipped to face left
        if (!AssetLoader.rangerBattleAnimation.getKeyFrame(runtime).isFlipX()) {
            AssetLoader.rangerBattleAnimation.getKeyFrame(runtime).flip(true, false);
        }
        if (!AssetLoader.headGreen.isFlipX()) {
            AssetLoader.headGreen.flip(true, false);
        }
        if (!AssetLoader.male2Blonde.isFlipX()) {
            AssetLoader.male2Blonde.flip(true, false);
        }
        batcher.draw(AssetLoader.headGreen, world.map.tiles.get(231).getX(), world.map.tiles.get(231).getY() - 1);
        batcher.draw(AssetLoader.male2Blonde, world.map.tiles.get(231).getX(), world.map.tiles.get(231).getY() - 1);
        batcher.draw(AssetLoader.rangerBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(231).getX(), world.map.tiles.get(231).getY());
        AssetLoader.rangerBattleAnimation.getKeyFrame(runtime).flip(true, false);
        AssetLoader.headGreen.flip(true, false);
        AssetLoader.male2Blonde.flip(true, false);

        batcher.end();
    }

    public void draw_silvermine_cart_1(SpriteBatch batcher, GameWorld world) {
        batcher.begin();

        // Progress 0 leaves the cart at tile 2950, and progress 1 animates it.
        if (progress == 0) {
            batcher.draw(AssetLoader.cartLeft, world.map.tiles.get(2950).getX(),
                    world.map.tiles.get(2950).getY());
        } else if (progress == 1) {
            drawCart(batcher, world, false, true);
        } else if (!world.game.save.getSaveFile().events.contains(8) || progress <= 1) {
            batcher.draw(AssetLoader.cartLeft, world.map.tiles.get(2937).getX(),
                    world.map.tiles.get(2937).getY());
        } else {
            // With event 8 saved, progress 2 animates the cart again and anything later shows it
            // turned up at tile 2577. The 2 and 1 pixel offsets position that sprite on the tile.
            if (progress == 2) {
                drawCart(batcher, world, true, false);
            } else {
                batcher.draw(AssetLoader.cartUp, 2 + world.map.tiles.get(2577).getX(),
                        world.map.tiles.get(2577).getY() + 1);
            }
        }

        batcher.end();
    }

    public void draw_silvermine_cart_1_reverse(SpriteBatch batcher, GameWorld world) {
        batcher.begin();

        if (progress == 0) {
            batcher.draw(AssetLoader.cartLeft, world.map.tiles.get(2937).getX(),
                    world.map.tiles.get(2937).getY());
        }

        // This chain does not depend on the progress 0 check above. So at progress 0 it also draws
        // the cart at tile 2950 without event 6, or the upturned cart with it.
        if (progress == 1) {
            drawCart(batcher, world, false, false);
        } else if (!world.game.save.getSaveFile().events.contains(6) || progress <= 1) {
            batcher.draw(AssetLoader.cartLeft, world.map.tiles.get(2950).getX(),
                    world.map.tiles.get(2950).getY());
        } else {
            if (progress == 2) {
                drawCart(batcher, world, true, false);
            } else {
                batcher.draw(AssetLoader.cartUp, 2 + world.map.tiles.get(2577).getX(),
                        world.map.tiles.get(2577).getY() + 1);
            }
        }

        batcher.end();
    }

    public void draw_silvermine_button1(SpriteBatch batcher, GameWorld world) {
        batcher.begin();

        // The button shows as pressed once this event's own id is in the saved events. The down
        // sprite sits 3 pixels above the tile's y, the up sprite 1 pixel.
        if (world.game.save.getSaveFile().events.contains(this.id)) {
            batcher.draw(AssetLoader.buttonDown, 2 + world.map.tiles.get(2520).getX(),
                    world.map.tiles.get(2520).getY() + 3);
        } else {
            batcher.draw(AssetLoader.buttonUp, 2 + world.map.tiles.get(2520).getX(),
                    world.map.tiles.get(2520).getY() + 1);
        }

        batcher.end();


    }
    
}
