package objects.overworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import helpers.AssetLoader;

import java.util.ArrayList;

import world.GameWorld;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import objects.monsters.Monster;
import screens.BattleScreen;
import objects.jobs.Sage;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import objects.jobs.Witch;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import objects.Item;
import objects.jobs.Ranger;
import com.badlogic.gdx.Input;
import objects.Character;
import objects.jobs.Lancer;
import objects.jobs.Blacksmith;
import objects.jobs.Gambler;
import objects.jobs.Alchemist;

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
	
	/**
	 * Every draw method calls begin and end on the batch itself. It must not be called while the
	 * batch is already drawing, because SpriteBatch refuses a second begin.
	 */
	public void draw_silvermine_cart_1_down(SpriteBatch batcher, GameWorld world) {
		batcher.begin();
		if (progress == 0) {
			// Upright carts and buttons get a +2 x offset and a y offset on top of the tile
			// position. The cartLeft sprite is drawn at the bare tile position.
			batcher.draw(AssetLoader.cartUp, 2 + world.map.tiles.get(2577).getX(), world.map.tiles.get(2577).getY() + 1);
		} else if (progress == 1) {
			this.drawCart(batcher, world, true, false);
		} else if (progress == 2) {
			// From step 2 on, whether event 8 is in the save decides which cart path and end tile
			// are used.
			if (world.game.save.getSaveFile().events.contains(8)) {
				this.drawCart(batcher, world, false, false);
			} else {
				this.drawCart(batcher, world, false, true);
			}
		} else {
			if (world.game.save.getSaveFile().events.contains(8)) {
				// These two end tiles must match the start tiles of whichever event moves this
				// cart next.
				batcher.draw(AssetLoader.cartLeft, world.map.tiles.get(2950).getX(), world.map.tiles.get(2950).getY());
			} else {
				batcher.draw(AssetLoader.cartLeft, world.map.tiles.get(2937).getX(), world.map.tiles.get(2937).getY());
			}
		}
		batcher.end();
	}

	
	public void draw_silvermine_button2(SpriteBatch batcher, GameWorld world) {
		batcher.begin();
		// The button counts as pressed once this event's own id is recorded in the save's events.
		if (world.game.save.getSaveFile().events.contains(id)) {
			// The pressed sprite sits 2 pixels further on y than the raised one, at +3 instead of
			// +1.
			batcher.draw(AssetLoader.buttonDown, 2 + world.map.tiles.get(2579).getX(), world.map.tiles.get(2579).getY() + 3);
		} else {
			batcher.draw(AssetLoader.buttonUp, 2 + world.map.tiles.get(2579).getX(), world.map.tiles.get(2579).getY() + 1);
		}
		batcher.end();
	}

	
	public void draw_silvermine_cart_2(SpriteBatch batcher, GameWorld world) {
		batcher.begin();
		if (progress == 0) {
			batcher.draw(AssetLoader.cartLeft, world.map.tiles.get(1741).getX(), world.map.tiles.get(1741).getY());
		} else if (progress == 1) {
			this.drawCart(batcher, world, false, true);
		} else {
			// Every progress value from 2 up leaves the cart parked at its end tile.
			batcher.draw(AssetLoader.cartLeft, world.map.tiles.get(1727).getX(), world.map.tiles.get(1727).getY());
		}
		batcher.end();
	}

	
	/**
	 * This is cart_2 in reverse. It starts at cart_2's end tile (1727) and returns to cart_2's
	 * start tile (1741), so the two methods must keep their tiles swapped.
	 */
	public void draw_silvermine_cart_2_reverse(SpriteBatch batcher, GameWorld world) {
		batcher.begin();
		if (progress == 0) {
			batcher.draw(AssetLoader.cartLeft, world.map.tiles.get(1727).getX(), world.map.tiles.get(1727).getY());
		} else if (progress == 1) {
			this.drawCart(batcher, world, false, false);
		} else if (world.game.save.getSaveFile().events.contains(11) && progress > 1) {
			if (progress == 2) {
				this.drawCart(batcher, world, true, false);
			} else {
				batcher.draw(AssetLoader.cartUp, 2 + world.map.tiles.get(1419).getX(), world.map.tiles.get(1419).getY() + 1);
			}
		} else {
			batcher.draw(AssetLoader.cartLeft, world.map.tiles.get(1741).getX(), world.map.tiles.get(1741).getY());
		}
		batcher.end();
	}

	
	public void draw_silvermine_button3(SpriteBatch batcher, GameWorld world) {
		batcher.begin();
		if (world.game.save.getSaveFile().events.contains(id)) {
			batcher.draw(AssetLoader.buttonDown, 2 + world.map.tiles.get(2514).getX(), world.map.tiles.get(2514).getY() + 3);
		} else {
			batcher.draw(AssetLoader.buttonUp, 2 + world.map.tiles.get(2514).getX(), world.map.tiles.get(2514).getY() + 1);
		}
		batcher.end();
	}

	
	public void draw_silvermine_cart_2_down(SpriteBatch batcher, GameWorld world) {
		batcher.begin();
		if (progress == 0) {
			batcher.draw(AssetLoader.cartUp, 2 + world.map.tiles.get(1419).getX(), world.map.tiles.get(1419).getY() + 1);
		} else if (progress == 1) {
			this.drawCart(batcher, world, true, false);
		} else if (progress == 2) {
			this.drawCart(batcher, world, false, true);
		} else {
			batcher.draw(AssetLoader.cartLeft, world.map.tiles.get(1727).getX(), world.map.tiles.get(1727).getY());
		}
		batcher.end();
	}

	
	public void draw_silvermine_cart_3(SpriteBatch batcher, GameWorld world) {
		batcher.begin();
		if (progress == 0) {
			batcher.draw(AssetLoader.cartLeft, world.map.tiles.get(1380).getX(), world.map.tiles.get(1380).getY());
		} else if (progress == 1) {
			this.drawCart(batcher, world, false, false);
		} else if (progress == 2) {
			this.drawCart(batcher, world, true, false);
		} else {
			batcher.draw(AssetLoader.cartUp, 2 + world.map.tiles.get(1695).getX(), world.map.tiles.get(1695).getY() + 1);
		}
		batcher.end();
	}

	
	public void draw_silvermine_cart_3_reverse(SpriteBatch batcher, GameWorld world) {
		batcher.begin();
		if (progress == 0) {
			batcher.draw(AssetLoader.cartUp, 2 + world.map.tiles.get(1695).getX(), world.map.tiles.get(1695).getY() + 1);
		} else if (progress == 1) {
			this.drawCart(batcher, world, true, false);
		} else if (progress == 2) {
			this.drawCart(batcher, world, false, true);
		} else {
			batcher.draw(AssetLoader.cartLeft, world.map.tiles.get(1380).getX(), world.map.tiles.get(1380).getY());
		}
		batcher.end();
	}

	public void draw_silvermine_garrett_event(SpriteBatch batcher, GameWorld world, float runTime) {
		batcher.begin();
		// Every tile index here carries the same +2 shift, so all the sprites move together if it
		// changes.
		batcher.draw(AssetLoader.wulfBattleAnimation.getKeyFrame(runTime), world.map.tiles.get(364 + 2).getX(), world.map.tiles.get(364 + 2).getY());
		batcher.draw(AssetLoader.wulfBattleAnimation.getKeyFrame(runTime), world.map.tiles.get(397 + 2).getX(), world.map.tiles.get(397 + 2).getY());
		batcher.draw(AssetLoader.wulfBattleAnimation.getKeyFrame(runTime), world.map.tiles.get(399 + 2).getX(), world.map.tiles.get(399 + 2).getY());
		batcher.draw(AssetLoader.wulfBattleAnimation.getKeyFrame(runTime), world.map.tiles.get(368 + 2).getX(), world.map.tiles.get(368 + 2).getY());
		if (progress == 3) {
			// These sprites are shared, so another step may have left them mirrored. Here each one
			// is flipped only if it is currently mirrored, which makes this walk-in always face
			// the unflipped way.
			if (AssetLoader.rangerAnimation.getKeyFrame(runTime).isFlipX()) {
				AssetLoader.rangerAnimation.getKeyFrame(runTime).flip(true, false);
			}
			if (AssetLoader.headGreen.isFlipX()) {
				AssetLoader.headGreen.flip(true, false);
			}
			if (AssetLoader.male2Blonde.isFlipX()) {
				AssetLoader.male2Blonde.flip(true, false);
			}
			// The group slides right by 32 * time pixels: time 0.5 gives 16, and time 1 gives 32.
			batcher.draw(AssetLoader.headGreen, (float) world.map.tiles.get(462 + 2).getX() + 32 * time, world.map.tiles.get(462 + 2).getY() - 1);
			batcher.draw(AssetLoader.male2Blonde, (float) world.map.tiles.get(462 + 2).getX() + 32 * time, world.map.tiles.get(462 + 2).getY() - 1);
			batcher.draw(AssetLoader.rangerAnimation.getKeyFrame(runTime), (float) world.map.tiles.get(462 + 2).getX() + 32 * time, world.map.tiles.get(462 + 2).getY());
		} else if (progress > 3) {
			// The flips are conditional, so any leftover state still ends up mirrored for the draw
			// below.
			if (!AssetLoader.ranger1.isFlipX()) {
				AssetLoader.ranger1.flip(true, false);
			}
			if (!AssetLoader.headGreen.isFlipX()) {
				AssetLoader.headGreen.flip(true, false);
			}
			if (!AssetLoader.male2Blonde.isFlipX()) {
				AssetLoader.male2Blonde.flip(true, false);
			}
			batcher.draw(AssetLoader.headGreen, world.map.tiles.get(463 + 2).getX(), world.map.tiles.get(463 + 2).getY() - 1);
			batcher.draw(AssetLoader.male2Blonde, world.map.tiles.get(463 + 2).getX(), world.map.tiles.get(463 + 2).getY() - 1);
			batcher.draw(AssetLoader.ranger1, world.map.tiles.get(463 + 2).getX(), world.map.tiles.get(463 + 2).getY());
			// The flips above are undone so the shared regions go back to their unflipped state
			// once this frame is drawn.
			AssetLoader.ranger1.flip(true, false);
			AssetLoader.headGreen.flip(true, false);
			AssetLoader.male2Blonde.flip(true, false);
		}
		if (progress == 7) {
			// The lancer starts 64 pixels off its tile on y and reaches it when time is 1: time
			// 0.25 gives 48.
			batcher.draw(AssetLoader.lancerFlipAnimation.getKeyFrame(runTime), world.map.tiles.get(461 + 2).getX(), world.map.tiles.get(461 + 2).getY() + 64 * (1 - time));
		} else if (progress > 8) {
			batcher.draw(AssetLoader.lancerBattleAnimation.getKeyFrame(runTime), world.map.tiles.get(461 + 2).getX(), world.map.tiles.get(461 + 2).getY());
		}
		batcher.end();
	}
	
	public void draw_silvermine_xaan_event(SpriteBatch batcher, GameWorld world, float runTime) {
		batcher.begin();
		// The bandits stay on screen before progress 10, and at any progress while a unit battle
		// is running.
		if (world.unitBattle != 0 || progress < 10) {
			// Each bandit gets a different offset into the animation so they do not move in step.
			batcher.draw(AssetLoader.banditAnimation.getKeyFrame(runTime + 0.03f), (float) world.map.tiles.get(249).getX(), world.map.tiles.get(249).getY());
			batcher.draw(AssetLoader.banditAnimation.getKeyFrame(runTime + 0.09f), (float) world.map.tiles.get(250).getX(), world.map.tiles.get(250).getY());
			// Key frames are shared regions, and flip toggles them in place. This bandit is
			// mirrored only for this one draw, then flipped back so other draws of the same frame
			// are unaffected.
			AssetLoader.banditAnimation.getKeyFrame(runTime + 0.12f).flip(true, false);
			batcher.draw(AssetLoader.banditAnimation.getKeyFrame(runTime + 0.12f), (float) world.map.tiles.get(251).getX(), world.map.tiles.get(251).getY());
			AssetLoader.banditAnimation.getKeyFrame(runTime + 0.12f).flip(true, false);
			batcher.draw(AssetLoader.banditAnimation.getKeyFrame(runTime + 0.18f), (float) world.map.tiles.get(252).getX(), world.map.tiles.get(252).getY());
			batcher.draw(AssetLoader.banditAnimation.getKeyFrame(runTime + 0.6f), (float) world.map.tiles.get(253).getX(), world.map.tiles.get(253).getY());
		}
		// Xaan is drawn normally before progress 11, or at 11 while a textbox is showing. At 11
		// with no textbox it fades, and from 12 on it is not drawn at all.
		if (progress >= 11 && (progress != 11 || world.textbox == 0)) {
			if (progress == 11 && world.textbox == 0) {
				// The tint is black, and alpha falls from 1 as time grows: time 0 gives 1, time
				// 0.15 gives 0.5, and time 0.3 gives 0. The tint must be reset to white right
				// after, because batch colour carries over to every later draw.
				batcher.setColor(0, 0, 0, 1 - 10 * time / 3);
				batcher.draw(AssetLoader.xaanBattleAnimation.getKeyFrame(runTime), world.map.tiles.get(275).getX(), world.map.tiles.get(275).getY());
				batcher.setColor(1, 1, 1, 1);
			}
		} else {
			batcher.draw(AssetLoader.xaanBattleAnimation.getKeyFrame(runTime), world.map.tiles.get(275).getX(), world.map.tiles.get(275).getY());
		}

		if (progress == 2) {
			// Ranger, head and hair overlay share one x, so they move as one figure. The lancer
			// moves the opposite way at the same rate.
			batcher.draw(AssetLoader.headGreen, (float) world.map.tiles.get(299).getX() + 32 * time, world.map.tiles.get(299).getY() - 1);
			batcher.draw(AssetLoader.male2Blonde, (float) world.map.tiles.get(299).getX() + 32 * time, world.map.tiles.get(299).getY() - 1);
			batcher.draw(AssetLoader.rangerAnimation.getKeyFrame(runTime), (float) world.map.tiles.get(299).getX() + 32 * time, world.map.tiles.get(299).getY());
			// The lancer frame is mirrored only for this draw and toggled back below, leaving the
			// shared frame as it was.
			AssetLoader.lancerAnimation.getKeyFrame(runTime).flip(true, false);
			batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(runTime), (float) world.map.tiles.get(299).getX() - 32 * time, world.map.tiles.get(299).getY());
			AssetLoader.lancerAnimation.getKeyFrame(runTime).flip(true, false);
		} else if (progress > 2 && progress != 17) {
			// From progress 3 on, except 17, the party is drawn standing still on tiles 300 and 298 using the
			// pre-flipped sprites.
			batcher.draw(AssetLoader.rangerFlip1, world.map.tiles.get(300).getX(), world.map.tiles.get(300).getY());
			batcher.draw(AssetLoader.headGreen, world.map.tiles.get(300).getX(), world.map.tiles.get(300).getY() - 1);
			batcher.draw(AssetLoader.maleFlip2Blonde, world.map.tiles.get(300).getX(), world.map.tiles.get(300).getY() - 1);
			batcher.draw(AssetLoader.lancerFlip1, world.map.tiles.get(298).getX(), world.map.tiles.get(298).getY());
		} else if (progress == 17) {
			AssetLoader.headGreen.flip(true, false);
			AssetLoader.male2Blonde.flip(true, false);
			AssetLoader.rangerAnimation.getKeyFrame(runTime).flip(true, false);
			batcher.draw(AssetLoader.headGreen, (float) world.map.tiles.get(300).getX() - 32 * time, world.map.tiles.get(300).getY() - 1);
			batcher.draw(AssetLoader.male2Blonde, (float) world.map.tiles.get(300).getX() - 32 * time, world.map.tiles.get(300).getY() - 1);
			batcher.draw(AssetLoader.rangerAnimation.getKeyFrame(runTime), (float) world.map.tiles.get(300).getX() - 32 * time, world.map.tiles.get(300).getY());
			AssetLoader.headGreen.flip(true, false);
			AssetLoader.male2Blonde.flip(true, false);
			AssetLoader.rangerAnimation.getKeyFrame(runTime).flip(true, false);
			batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(runTime), (float) world.map.tiles.get(298).getX() + 32 * time, world.map.tiles.get(298).getY());
		}
		batcher.end();
	}

	
	public void draw_silvermine_cart_4(SpriteBatch batcher, GameWorld world) {
		batcher.begin();
		if (progress == 0) {
			batcher.draw(AssetLoader.cartUp, 2 + world.map.tiles.get(1796).getX(), world.map.tiles.get(1796).getY() + 1);
		} else if (progress == 1) {
			this.drawCart(batcher, world, true, false);
		} else {
			batcher.draw(AssetLoader.cartUp, 2 + world.map.tiles.get(2108).getX(), world.map.tiles.get(2108).getY() + 1);
		}
		batcher.end();
	}

	
	public void draw_silvermine_cart_4_reverse(SpriteBatch batcher, GameWorld world) {
		batcher.begin();
		if (progress == 0) {
			batcher.draw(AssetLoader.cartUp, 2 + world.map.tiles.get(2108).getX(), world.map.tiles.get(2108).getY() + 1);
		} else if (progress == 1) {
			this.drawCart(batcher, world, true, false);
		} else {
			batcher.draw(AssetLoader.cartUp, 2 + world.map.tiles.get(1796).getX(), world.map.tiles.get(1796).getY() + 1);
		}
		batcher.end();
	}

	
	public void draw_silvermine_cart_5(SpriteBatch batcher, GameWorld world) {
		batcher.begin();
		if (progress == 0) {
			batcher.draw(AssetLoader.cartUp, 2 + world.map.tiles.get(1695).getX(), world.map.tiles.get(1695).getY() + 1);
		} else if (progress == 1) {
			this.drawCart(batcher, world, true, false);
		} else if (progress == 2) {
			this.drawCart(batcher, world, false, true);
		} else {
			batcher.draw(AssetLoader.cartLeft, world.map.tiles.get(1370).getX(), world.map.tiles.get(1370).getY());
		}
		batcher.end();
	}
	
	
	public void draw_silvermine_cart_5_reverse(SpriteBatch batcher, GameWorld world) {
		batcher.begin();
		if (progress == 0) {
			batcher.draw(AssetLoader.cartLeft, world.map.tiles.get(1370).getX(), world.map.tiles.get(1370).getY());
		} else if (progress == 1) {
			this.drawCart(batcher, world, false, false);
		} else if (progress == 2) {
			this.drawCart(batcher, world, true, false);
		} else {
			batcher.draw(AssetLoader.cartUp, 2 + world.map.tiles.get(1695).getX(), world.map.tiles.get(1695).getY() + 1);
		}
		batcher.end();
	}
	
	public void draw_silvermine_cart_6(SpriteBatch batcher, GameWorld world) {
		batcher.begin();
		if (progress == 0) {
			batcher.draw(AssetLoader.cartUp, 2 + world.map.tiles.get(1419).getX(), world.map.tiles.get(1419).getY() + 1);
		} else if (progress == 1) {
			this.drawCart(batcher, world, true, false);
		} else if (progress == 2) {
			this.drawCart(batcher, world, false, true);
		} else {
			batcher.draw(AssetLoader.cartLeft, world.map.tiles.get(1675).getX(), world.map.tiles.get(1675).getY());
		}
		batcher.end();
	}
	
	
	public void draw_silvermine_cart_6_reverse(SpriteBatch batcher, GameWorld world) {
		batcher.begin();
		if (progress == 0) {
			batcher.draw(AssetLoader.cartLeft, world.map.tiles.get(1675).getX(), world.map.tiles.get(1675).getY());
		} else if (progress == 1) {
			this.drawCart(batcher, world, false, false);
		} else if (progress == 2) {
			this.drawCart(batcher, world, true, false);
		} else {
			batcher.draw(AssetLoader.cartUp, 2 + world.map.tiles.get(1419).getX(), world.map.tiles.get(1419).getY() + 1);
		}
		batcher.end();
	}
	
	public void draw_silvermine_cart_7(SpriteBatch batcher, GameWorld world) {
		batcher.begin();
		if (progress == 0) {
			batcher.draw(AssetLoader.cartLeft, world.map.tiles.get(2944).getX(), world.map.tiles.get(2944).getY());
		} else if (progress == 1) {
			this.drawCart(batcher, world, false, false);
		} else {
			batcher.draw(AssetLoader.cartLeft, world.map.tiles.get(2951).getX(), world.map.tiles.get(2951).getY());
		}
		batcher.end();
	}
	
	
	public void draw_silvermine_cart_7_reverse(SpriteBatch batcher, GameWorld world) {
		batcher.begin();
		if (progress == 0) {
			batcher.draw(AssetLoader.cartLeft, world.map.tiles.get(2951).getX(), world.map.tiles.get(2951).getY());
		} else if (progress == 1) {
			this.drawCart(batcher, world, false, true);
		} else {
			batcher.draw(AssetLoader.cartLeft, world.map.tiles.get(2944).getX(), world.map.tiles.get(2944).getY());
		}
		batcher.end();
	}

    public void draw_silvermine_boss_event(SpriteBatch batcher, ShapeRenderer shapeRenderer, GameWorld world, float runtime){
        if (progress < 11) {
            batcher.begin();
            // Unlike the temporary flips below, the boss frames are left mirrored for good. The
            // isFlipX check keeps a second call from turning them back.
            if (!Monster.bossAnimation.getKeyFrame(runtime).isFlipX()) {
                Monster.bossAnimation.getKeyFrame(runtime).flip(true, false);
            }
            if (progress == 10 && world.textbox == 0) {
                // The boss shows for 0.05 of every 0.1 while time < 1, so it flickers ten times.
                // After that it is not drawn in this stage.
                if (time < 1 && time % 0.1f < 0.05f) {
                    batcher.draw(Monster.bossAnimation.getKeyFrame(runtime), 5 * 2 + world.map.tiles.get(335).getX(),
                            world.map.tiles.get(335).getY() - 1 * 2);
                }
            } else if (progress == 6 || progress >= 10) {
                if (time == 0) {
                    batcher.draw(Monster.boss1, 5 * 2 + world.map.tiles.get(335).getX(),
                            world.map.tiles.get(335).getY() - 1 * 2);
                } else if (time < 0.15f) {
                    batcher.draw(Monster.boss1, 5 * 2 + world.map.tiles.get(335).getX(),
                            world.map.tiles.get(335).getY() - 1 * 2 + 2 * 2 * time * 1 / 0.15f);
                } else if (time < 0.3f) {
                    batcher.draw(Monster.boss1, 5 * 2 + world.map.tiles.get(335).getX(),
                            world.map.tiles.get(335).getY() - 1 * 2 + 2 * 2 * (0.30f - time) * 1 / 0.15f);
                } else {
                    batcher.draw(Monster.bossAnimation.getKeyFrame(runtime), 5 * 2 + world.map.tiles.get(335).getX(),
                            world.map.tiles.get(335).getY() - 1 * 2);
                }
            } else {
                batcher.draw(Monster.bossAnimation.getKeyFrame(runtime), 5 * 2 + world.map.tiles.get(335).getX(),
                        world.map.tiles.get(335).getY() - 1 * 2);
            }
            if (progress == 3) {
                // The three layers for one unit share the same x offset so they move as one. At
                // time 1 each side is 32 away from tile 464.
                batcher.draw(AssetLoader.headGreen, 32 * time + world.map.tiles.get(464).getX(),
                        world.map.tiles.get(464).getY() - 1);
                batcher.draw(AssetLoader.male2Blonde, 32 * time + world.map.tiles.get(464).getX(),
                        world.map.tiles.get(464).getY() - 1);
                batcher.draw(AssetLoader.rangerAnimation.getKeyFrame(runtime), 32 * time + world.map.tiles.get(464).getX(),
                        world.map.tiles.get(464).getY());
                // The lancer frame is shared with every other drawer. It is mirrored only for this
                // draw and restored at line 61, so the pair must stay together.
                AssetLoader.lancerAnimation.getKeyFrame(runtime).flip(true,false);
                batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(runtime), world.map.tiles.get(464).getX() - 32 * time,
                        world.map.tiles.get(464).getY());
                AssetLoader.lancerAnimation.getKeyFrame(runtime).flip(true,false);
            } else if (progress > 3 && progress < 6) {
                batcher.draw(AssetLoader.rangerFlip1, world.map.tiles.get(465).getX(), world.map.tiles.get(465).getY());
                batcher.draw(AssetLoader.headGreen, world.map.tiles.get(465).getX(), world.map.tiles.get(465).getY() - 1);
                batcher.draw(AssetLoader.maleFlip2Blonde, world.map.tiles.get(465).getX(), world.map.tiles.get(465).getY() - 1);
                batcher.draw(AssetLoader.lancerFlip1, world.map.tiles.get(463).getX(), world.map.tiles.get(463).getY());
            } else if (progress == 6) {
                batcher.draw(AssetLoader.rangerFlip1, world.map.tiles.get(465).getX(), world.map.tiles.get(465).getY());
                batcher.draw(AssetLoader.headGreen, world.map.tiles.get(465).getX(), world.map.tiles.get(465).getY() - 1);
                batcher.draw(AssetLoader.maleFlip2Blonde, world.map.tiles.get(465).getX(), world.map.tiles.get(465).getY() - 1);
                if (time < 0.3f) {
                    // At time 0.3 the shadow offset has grown from 24 to 48. The lancer has moved
                    // 64 / 1.2 * 0.3 = 16 on each axis.
                    batcher.draw(BattleScreen.shadowAnimation.getKeyFrame(runtime), world.map.tiles.get(336).getX(), world.map.tiles.get(335).getY() + 24 + 24 * time * 10 / 3);
                    batcher.draw(AssetLoader.lancerFlip1, 64 / 1.2f * time + world.map.tiles.get(463).getX(), world.map.tiles.get(463).getY() - 64 / 1.2f * time);
                } else {
                    if (time < 0.7f) {
                        // distance runs from 0 to 1 while time goes from 0.3 to 0.7. Corner pieces
                        // spread up to 12 and vertical pieces up to 16.
                        float distance = (2.5f * (time - 0.3f));
                        batcher.draw(BattleScreen.shadowAngle, (15 - 3) * distance + (world.map.tiles.get(432).getX() + 8), world.map.tiles.get(432).getY() + 4 - (15 - 3) * distance);
                        // The four corner pieces share one region, so each flip turns it for the
                        // next corner. The flips cancel in pairs, X twice and Y twice, so the
                        // region ends as it started. Keep them in this order and count, or other
                        // screens drawing shadowAngle inherit a flipped image.
                        BattleScreen.shadowAngle.flip(false, true);
                        batcher.draw(BattleScreen.shadowAngle, (15 - 3) * distance + (world.map.tiles.get(432).getX() + 8), world.map.tiles.get(432).getY() + 4 + (15 - 3) * distance);
                        BattleScreen.shadowAngle.flip(true, false);
                        batcher.draw(BattleScreen.shadowAngle, world.map.tiles.get(432).getX() - (15 - 3) * distance, world.map.tiles.get(432).getY() + 4 + (15 - 3) * distance);
                        BattleScreen.shadowAngle.flip(false, true);
                        batcher.draw(BattleScreen.shadowAngle, world.map.tiles.get(432).getX() - (15 - 3) * distance, world.map.tiles.get(432).getY() + 4 - (15 - 3) * distance);
                        BattleScreen.shadowAngle.flip(true, false);
                        batcher.draw(BattleScreen.shadowUp, 4 + world.map.tiles.get(432).getX(), world.map.tiles.get(432).getY() - (32 - 16) * distance);
                        // The vertical piece is flipped for the lower copy and flipped back at
                        // once, leaving the shared shadowUp unchanged.
                        BattleScreen.shadowUp.flip(false, true);
                        batcher.draw(BattleScreen.shadowUp, 4 + world.map.tiles.get(432).getX(), world.map.tiles.get(432).getY() + 8 + (32 - 16) * distance);
                        BattleScreen.shadowUp.flip(false, true);
                    }
                    batcher.draw(AssetLoader.lancerFlip1, world.map.tiles.get(432).getX(), world.map.tiles.get(432).getY());
                    // The key frame time wraps every 0.3, so this animation loops for as long as
                    // the stage lasts.
                    batcher.draw((TextureRegion) BattleScreen.getAnimation(12).getKeyFrame(time % 0.3f), world.map.tiles.get(432).getX(), world.map.tiles.get(432).getY());
                }
            } else if (progress > 6) {
                batcher.draw(AssetLoader.rangerFlip1, world.map.tiles.get(465).getX(), world.map.tiles.get(465).getY());
                batcher.draw(AssetLoader.headGreen, world.map.tiles.get(465).getX(), world.map.tiles.get(465).getY() - 1);
                batcher.draw(AssetLoader.maleFlip2Blonde, world.map.tiles.get(465).getX(), world.map.tiles.get(465).getY() - 1);
                // After stage 8, the lancer returns to 463 only once no unit battle is running.
                if (progress > 8 && world.unitBattle == 0) {
                    batcher.draw(AssetLoader.lancerFlip1, world.map.tiles.get(463).getX(), world.map.tiles.get(463).getY());
                } else {
                    batcher.draw(AssetLoader.lancerFlip1, world.map.tiles.get(432).getX(), world.map.tiles.get(432).getY());
                }
            }
            batcher.end();
            // The batch was ended first because a SpriteBatch and a ShapeRenderer must not be
            // drawing at the same time. Blending is needed for the half-alpha halo.
            if (progress == 10 && world.textbox == 0) {
                Gdx.gl20.glEnable(GL20.GL_BLEND);
                shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
                if (time > 1) {
                    // Pulses between 1.0 and 1.3 every 0.6 of runtime. For example, runtime%0.6 =
                    // 0 gives 1.3 and 0.3 gives 1.0.
                    float modifier = 1 + Math.abs((runtime % 0.6f) - 0.3f);
                    if (time < 2) {
                        shapeRenderer.setColor(0.9f, 0.9f, 0.9f, 0.5f);
                        shapeRenderer.circle(12 * 2 + world.map.tiles.get(335).getX(), world.map.tiles.get(335).getY() + 10 * 2, 6 * 2 * modifier);
                        shapeRenderer.setColor(0.9f, 0.9f, 0.9f, 1.0f);
                        shapeRenderer.circle(12 * 2 + world.map.tiles.get(335).getX(), world.map.tiles.get(335).getY() + 10 * 2, 4 * 2 * modifier);
                    } else if (time < 4) {
                        shapeRenderer.setColor(0.9f, 0.9f, 0.9f, 0.5f);
                        // The orb rises 28 per unit of time, reaching 56 at time 4. That matches
                        // the fixed 28 * 2 offset used from line 122, so there is no jump.
                        shapeRenderer.circle(12 * 2 + world.map.tiles.get(335).getX(), world.map.tiles.get(335).getY() + 10 * 2 + (time - 2) * 28, 6 * 2 * modifier);
                        shapeRenderer.setColor(0.9f, 0.9f, 0.9f, 1.0f);
                        shapeRenderer.circle(12 * 2 + world.map.tiles.get(335).getX(), world.map.tiles.get(335).getY() + 10 * 2 + (time - 2) * 28, 4 * 2 * modifier);
                    } else if (time < 5) {
                        // modifier is reused here as 0..1 growth. At time 4.5 the outer radius is
                        // 12 + 128 * 0.5 = 76.
                        modifier = (time - 4);
                        shapeRenderer.setColor(1.0f, 1.0f, 1.0f, 0.5f);
                        shapeRenderer.circle(12 * 2 + world.map.tiles.get(335).getX(), world.map.tiles.get(335).getY() + 10 * 2 + 28 * 2, 6 * 2 + 64 * 2 * modifier);
                        shapeRenderer.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                        shapeRenderer.circle(12 * 2 + world.map.tiles.get(335).getX(), world.map.tiles.get(335).getY() + 10 * 2 + 28 * 2, 4 * 2 + 64 * 2 * modifier);
                    } else {
                        // From time 5 the screen is solid white. Progress 11 then fades that white
                        // out with alpha 1 - time.
                        shapeRenderer.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                        shapeRenderer.rect(0, 0, world.game.maxWidth, world.game.maxHeight);
                    }
                }
                shapeRenderer.end();
                Gdx.gl20.glDisable(GL20.GL_BLEND);
                // The crystal is drawn after the shapes so it sits on top of the orb. It rises
                // with the same 28 * (time - 2) as the orb and is not drawn after time 4.
                if (time > 1) {
                    batcher.begin();
                    if (time < 2) {
                        batcher.draw(AssetLoader.earthCrystal, 7 + 5 * 2 + world.map.tiles.get(335).getX(), world.map.tiles.get(335).getY() + 3 + 5 * 2);
                    } else if (time < 4) {
                        batcher.draw(AssetLoader.earthCrystal, 7 + 5 * 2 + world.map.tiles.get(335).getX(), world.map.tiles.get(335).getY() + 3 + 5 * 2 + (time - 2) * 28);
                    }
                    batcher.end();
                }
            }
        } else if (progress > 10 && progress <= 27) {
            Gdx.gl20.glEnable(GL20.GL_BLEND);
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer.setColor(1.0f, 1.0f, 1.0f, 1.0f);
            shapeRenderer.rect(0, 0, world.game.maxWidth, world.game.maxHeight);
            shapeRenderer.end();
            Gdx.gl20.glDisable(GL20.GL_BLEND);
            batcher.begin();
            batcher.draw(AssetLoader.rangerFlip1, world.map.tiles.get(465).getX(),world.map.tiles.get(465).getY());
            batcher.draw(AssetLoader.headGreen, world.map.tiles.get(465).getX(),world.map.tiles.get(465).getY() - 1);
            batcher.draw(AssetLoader.maleFlip2Blonde, world.map.tiles.get(465).getX(), world.map.tiles.get(465).getY() - 1);
            // progress is always above 8 here, so only unitBattle decides this draw.
            if (progress > 8 && world.unitBattle == 0) {
                batcher.draw(AssetLoader.lancerFlip1, world.map.tiles.get(463).getX(), world.map.tiles.get(463).getY());
            }
            batcher.draw(objects.Character.getHeadImage(world.hero.head),world.map.tiles.get(464).getX(), world.map.tiles.get(464).getY() - 1);
            batcher.draw(world.hero.flipStand, world.map.tiles.get(464).getX(), world.map.tiles.get(464).getY());
            batcher.draw(objects.Character.getHairImage(world.hero.hair*-1), world.map.tiles.get(464).getX(), world.map.tiles.get(464).getY() - 1);
            batcher.draw(AssetLoader.astrum1, world.map.tiles.get(400).getX(),world.map.tiles.get(400).getY());
            batcher.end();
            if (progress == 11) {
                Gdx.gl20.glEnable(GL20.GL_BLEND);
                shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
                // Fades the white cover out: opaque at time 0, clear at time 1. Stage 27 below is
                // the mirror fade-in.
                shapeRenderer.setColor(1.0f, 1.0f, 1.0f, 1 - time);
                shapeRenderer.rect(0, 0, world.game.maxWidth, world.game.maxHeight);
                shapeRenderer.end();
                Gdx.gl20.glDisable(GL20.GL_BLEND);
            } else if (progress >= 16 && progress < 27) {
                // At time 0 the crystal is skipped, so it appears only once time has moved.
                if (time > 0) {
                    batcher.begin();
                    batcher.draw(AssetLoader.earthCrystal, world.map.tiles.get(464).getX(), world.map.tiles.get(464).getY() - time * 16);
                    batcher.end();
                }
            } else if (progress == 27) {
                Gdx.gl20.glEnable(GL20.GL_BLEND);
                shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
                shapeRenderer.setColor(1.0f, 1.0f, 1.0f, time);
                shapeRenderer.rect(0, 0, world.game.maxWidth, world.game.maxHeight);
                shapeRenderer.end();
                Gdx.gl20.glDisable(GL20.GL_BLEND);
            }
        }
        // Stage 41 draws no party at all. Stage 42 walks them apart 16 per unit of time.
        if (progress > 27 && progress < 41) {
            batcher.begin();
            batcher.draw(AssetLoader.rangerFlip1, world.map.tiles.get(582).getX(), world.map.tiles.get(582).getY());
            batcher.draw(AssetLoader.headGreen, world.map.tiles.get(582).getX(), world.map.tiles.get(582).getY() - 1);
            batcher.draw(AssetLoader.maleFlip2Blonde, world.map.tiles.get(582).getX(), world.map.tiles.get(582).getY() - 1);
            batcher.draw(AssetLoader.lancerFlip1, world.map.tiles.get(580).getX(), world.map.tiles.get(580).getY());
            batcher.end();
        } else if (progress == 42) {
            batcher.begin();
            batcher.draw(AssetLoader.ranger1, world.map.tiles.get(582).getX() - 16 * time, world.map.tiles.get(582).getY());
            batcher.draw(AssetLoader.headGreen, world.map.tiles.get(582).getX() - 16 * time, world.map.tiles.get(582).getY() - 1);
            batcher.draw(AssetLoader.male2Blonde, world.map.tiles.get(582).getX() - 16 * time, world.map.tiles.get(582).getY() - 1);
            batcher.draw(AssetLoader.lancer1, 16 * time + world.map.tiles.get(580).getX(), world.map.tiles.get(580).getY());
            batcher.end();
        }
        // Drawn after the party so the fading white covers them as well.
        if (progress == 28) {
            Gdx.gl20.glEnable(GL20.GL_BLEND);
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer.setColor(1.0f, 1.0f, 1.0f, 1 - time);
            shapeRenderer.rect(0, 0, world.game.maxWidth, world.game.maxHeight);
            shapeRenderer.end();
            Gdx.gl20.glDisable(GL20.GL_BLEND);
        }
    }

    public void draw_blacksmith_event(SpriteBatch batcher,GameWorld world) {
        if (progress >= 3 && progress < 7) {
            // Like the crystal, the ore is hidden at time 0 and then moves 38 per unit of time.
            if (time != 0) {
                batcher.begin();
                batcher.draw(AssetLoader.silverOre, world.map.tiles.get(812).getX(), world.map.tiles.get(812).getY() - 38 * time);
                batcher.end();
            }
        }
    }

    public void draw_bear_event(SpriteBatch batcher,GameWorld world,float runtime){
        // Bears are drawn only while room is 0.
        if (world.room == 0) {
            batcher.begin();
            batcher.draw(AssetLoader.bearAnimation.getKeyFrame(runtime), world.map.tiles.get(1635).getX(), world.map.tiles.get(1635).getY());
            batcher.draw(AssetLoader.bearAnimation.getKeyFrame(runtime), world.map.tiles.get(1637).getX(), world.map.tiles.get(1637).getY());
            batcher.draw(AssetLoader.bearAnimation.getKeyFrame(runtime), world.map.tiles.get(1695).getX(), world.map.tiles.get(1695).getY());
            batcher.draw(AssetLoader.bearAnimation.getKeyFrame(runtime), world.map.tiles.get(1696).getX(), world.map.tiles.get(1696).getY());
            batcher.draw(AssetLoader.bearAnimation.getKeyFrame(runtime), world.map.tiles.get(1697).getX(), world.map.tiles.get(1697).getY());
            batcher.end();
        }
    }

    public void draw_mimic_event(SpriteBatch batcher,GameWorld world){
        batcher.begin();
        batcher.draw(AssetLoader.chest, 2 * 1 + world.map.tiles.get(1221).getX(),world.map.tiles.get(1221).getY() + 2 * 1);
        batcher.end();
    }

    public void draw_gambler_event(SpriteBatch batcher, GameWorld world, float runtime){
        batcher.begin();
        batcher.draw(AssetLoader.gamblerAnimation.getKeyFrame(runtime), world.map.tiles.get(1905).getX(), world.map.tiles.get(1905).getY());
        batcher.end();
    }

    public void draw_mercenary_event(SpriteBatch batcher,GameWorld world, float runtime){
        batcher.begin();
        // Undoes any mirror left on these shared frames, so the four party members always face the
        // default way here.
        if (AssetLoader.clericAnimation.getKeyFrame(runtime).isFlipX()) {
            AssetLoader.clericAnimation.getKeyFrame(runtime).flip(true, false);
        }
        if (AssetLoader.mercenaryAnimation.getKeyFrame(runtime).isFlipX()) {
            AssetLoader.mercenaryAnimation.getKeyFrame(runtime).flip(true, false);
        }
        if (AssetLoader.berserkerAnimation.getKeyFrame(runtime).isFlipX()) {
            AssetLoader.berserkerAnimation.getKeyFrame(runtime).flip(true, false);
        }
        if (AssetLoader.fighterAnimation.getKeyFrame(runtime).isFlipX()) {
            AssetLoader.fighterAnimation.getKeyFrame(runtime).flip(true, false);
        }
        batcher.draw(AssetLoader.clericAnimation.getKeyFrame(runtime), world.map.tiles.get(303).getX(), world.map.tiles.get(303).getY());
        batcher.draw(AssetLoader.mercenaryAnimation.getKeyFrame(runtime), world.map.tiles.get(304).getX(), world.map.tiles.get(304).getY());
        batcher.draw(AssetLoader.berserkerAnimation.getKeyFrame(runtime), world.map.tiles.get(305).getX(), world.map.tiles.get(305).getY());
        batcher.draw(AssetLoader.fighterAnimation.getKeyFrame(runtime), world.map.tiles.get(306).getX(), world.map.tiles.get(306).getY());
        batcher.end();
    }

    public void draw_wyte_event(SpriteBatch batcher,GameWorld world,float runtime){
        batcher.begin();
        if (progress == 3) {
            batcher.draw(AssetLoader.headGreen,world.map.tiles.get(1042).getX(),world.map.tiles.get(1042).getY() - 1 - 32 * time);
            batcher.draw(AssetLoader.male2Blonde,world.map.tiles.get(1042).getX(),world.map.tiles.get(1042).getY() - 1 - 32 * time);
            batcher.draw(AssetLoader.rangerAnimation.getKeyFrame(runtime),world.map.tiles.get(1042).getX(),world.map.tiles.get(1042).getY() - 32 * time);
            batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(runtime),world.map.tiles.get(1042).getX(),world.map.tiles.get(1042).getY() + 32 * time);
        } else if ((progress > 3 && progress < 11) || (progress == 11 && world.textbox != 0)) {
            batcher.draw(AssetLoader.headGreen,world.map.tiles.get(988).getX(),world.map.tiles.get(988).getY() - 1);
            batcher.draw(AssetLoader.male2Blonde,world.map.tiles.get(988).getX(),world.map.tiles.get(988).getY() - 1);
            batcher.draw(AssetLoader.ranger1,world.map.tiles.get(988).getX(),world.map.tiles.get(988).getY());
            batcher.draw(AssetLoader.lancer1,world.map.tiles.get(1096).getX(),world.map.tiles.get(1096).getY());
        } else if (progress == 11 && world.textbox == 0) {
            batcher.draw(AssetLoader.headGreen,world.map.tiles.get(988).getX(),world.map.tiles.get(988).getY() - 1 + 32 * time);
            batcher.draw(AssetLoader.male2Blonde,world.map.tiles.get(988).getX(),world.map.tiles.get(988).getY() - 1 + 32 * time);
            batcher.draw(AssetLoader.rangerAnimation.getKeyFrame(runtime),world.map.tiles.get(988).getX(),world.map.tiles.get(988).getY() + 32 * time);
            batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(runtime),world.map.tiles.get(1096).getX(),world.map.tiles.get(1096).getY() - 32 * time);
        }
        // The wytes stay until stage 8's unit battle is over.
        if (progress < 8 || (progress == 8 && world.unitBattle > 0)) {
            // The one shared frame is mirrored for all three wytes and restored after them. An
            // early return between the two flips would leave it mirrored.
            AssetLoader.wyteAnimation.getKeyFrame(runtime).flip(true, false);
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime),world.map.tiles.get(989).getX(),world.map.tiles.get(989).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime),world.map.tiles.get(1043).getX(),world.map.tiles.get(1043).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime),world.map.tiles.get(1097).getX(),world.map.tiles.get(1097).getY());
            AssetLoader.wyteAnimation.getKeyFrame(runtime).flip(true, false);
        }
        batcher.end();
    }

    /**
     * Draws the Luke event scene on the overworld, choosing sprites and offsets
     * from the current progress and timer.
     */
    public void draw_luke_event(ShapeRenderer shapeRenderer, SpriteBatch batcher, GameWorld world, float runtime) {
        // The Sage is used here only for its swing animation frames.
        Sage sage = new Sage();
        if ((progress == 11 && time < .25f) || (progress == 18 && time > 1.75f)) {
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer.setColor(0, 0, 0, 1);
            // This is drawn with the shape renderer before batcher.begin(), so every sprite drawn
            // later covers it. The rectangle is 12x16 at 2 px right of tile 953.
            shapeRenderer.rect(2 + world.map.tiles.get(953).getX(), world.map.tiles.get(953).getY(), 12, 16);
            shapeRenderer.end();
        }

        batcher.begin();
        boolean flip = false;
        // TextureRegion.flip toggles state shared by every user of this frame. If the frame is
        // already mirrored it is flipped back so the wyte sprites below draw unmirrored. Line 83
        // must flip it again, or the frame stays changed for the rest of the game. Both calls use
        // the same runtime, so they reach the same frame.
        if (AssetLoader.wyteAnimation.getKeyFrame(runtime).isFlipX()) {
            flip = true;
            AssetLoader.wyteAnimation.getKeyFrame(runtime).flip(true, false);
        }
        // This is the same as progress > 11, or progress == 11 with time >= 2. Ghosts show only up
        // to progress 13. From progress 14 on, nothing is drawn on tiles 947-951.
        if (progress >= 11 && (progress != 11 || !(time < 2))) {
            if (progress < 14) {
                batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(947).getX(), world.map.tiles.get(947).getY());
                batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(948).getX(), world.map.tiles.get(948).getY());
                batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(949).getX(), world.map.tiles.get(949).getY());
                batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(950).getX(), world.map.tiles.get(950).getY());
                batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(951).getX(), world.map.tiles.get(951).getY());
            }
        } else {
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(947).getX(), world.map.tiles.get(947).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(948).getX(), world.map.tiles.get(948).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(949).getX(), world.map.tiles.get(949).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(950).getX(), world.map.tiles.get(950).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(951).getX(), world.map.tiles.get(951).getY());
        }
        if (progress < 12) {
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(1161).getX(), world.map.tiles.get(1161).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(1162).getX(), world.map.tiles.get(1162).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(1163).getX(), world.map.tiles.get(1163).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(1164).getX(), world.map.tiles.get(1164).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(1165).getX(), world.map.tiles.get(1165).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(1166).getX(), world.map.tiles.get(1166).getY());
        } else if (progress < 14) {
            batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(1161).getX(), world.map.tiles.get(1161).getY());
            batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(1162).getX(), world.map.tiles.get(1162).getY());
            batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(1163).getX(), world.map.tiles.get(1163).getY());
            batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(1164).getX(), world.map.tiles.get(1164).getY());
            batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(1165).getX(), world.map.tiles.get(1165).getY());
            batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(1166).getX(), world.map.tiles.get(1166).getY());
        }
        if (progress == 8) {
            // The sprites slide in from 64 px left: at time 0 they are 64 px off, at 0.5 they are
            // 32 px off, at 1 they are on the tile. This assumes time runs from 0 to 1 in this
            // step.
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(999).getX() - 64 * (1 - time), world.map.tiles.get(999).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(1053).getX() - 64 * (1 - time), world.map.tiles.get(1053).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(1107).getX() - 64 * (1 - time), world.map.tiles.get(1107).getY());
        } else if ((progress > 8 && progress < 11) || (progress == 11 && time < 3.7f)) {
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(999).getX(), world.map.tiles.get(999).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(1053).getX(), world.map.tiles.get(1053).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(1107).getX(), world.map.tiles.get(1107).getY());
        } else if (((progress > 11) || (progress == 11) && time >= 3.7f) && progress < 14) {
            batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(999).getX(), world.map.tiles.get(999).getY());
            batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(1053).getX(), world.map.tiles.get(1053).getY());
            batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(1107).getX(), world.map.tiles.get(1107).getY());
        }
        // Undoes the flip from line 37. Every wyte draw must stay between these two flips.
        if (flip) {
            AssetLoader.wyteAnimation.getKeyFrame(runtime).flip(true, false);
        }
        if (progress == 4) {
            // The two companions split from tile 1056 at 32 px per unit of time, one each way. The
            // hero stays on 1056.
            batcher.draw(AssetLoader.headGreen, world.map.tiles.get(1056).getX() - 32 * (time), world.map.tiles.get(1056).getY());
            batcher.draw(AssetLoader.male2Blonde, world.map.tiles.get(1056).getX() - 32 * (time), world.map.tiles.get(1056).getY());
            batcher.draw(AssetLoader.rangerBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(1056).getX() - 32 * (time), world.map.tiles.get(1056).getY());
            batcher.draw(AssetLoader.lancerBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(1056).getX() + 32 * (time), world.map.tiles.get(1056).getY());
            // Head and hair are drawn 1 px below the body. Every head and hair draw in this method
            // uses the same -1.
            batcher.draw(objects.Character.getHeadImage(world.hero.head), world.map.tiles.get(1056).getX(), world.map.tiles.get(1056).getY() - 1);
            batcher.draw(objects.Character.getHairImage(world.hero.hair), world.map.tiles.get(1056).getX(), world.map.tiles.get(1056).getY() - 1);
            batcher.draw(world.game.save.getSaveFile().main.getJob().getBattleAnimation(runtime), world.map.tiles.get(1056).getX(), world.map.tiles.get(1056).getY());
        } else if ((progress > 4 && progress < 18) || (progress == 18 & world.textbox != 0)) {
            batcher.draw(AssetLoader.headGreen, world.map.tiles.get(1055).getX(), world.map.tiles.get(1055).getY() - 1);
            batcher.draw(AssetLoader.male2Blonde, world.map.tiles.get(1055).getX(), world.map.tiles.get(1055).getY() - 1);
            batcher.draw(AssetLoader.rangerBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(1055).getX(), world.map.tiles.get(1055).getY());
            batcher.draw(AssetLoader.lancerBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(1057).getX(), world.map.tiles.get(1057).getY());
            batcher.draw(objects.Character.getHeadImage(world.hero.head), world.map.tiles.get(1056).getX(), world.map.tiles.get(1056).getY() - 1);
            batcher.draw(objects.Character.getHairImage(world.hero.hair), world.map.tiles.get(1056).getX(), world.map.tiles.get(1056).getY() - 1);
            batcher.draw(world.game.save.getSaveFile().main.getJob().getBattleAnimation(runtime), world.map.tiles.get(1056).getX(), world.map.tiles.get(1056).getY());
        }
        // Progress 11 is one timeline split into segments by time. In each segment inTime is
        // reduced by the segment's start, so offsets count from 0. For example, at time 2.2 the
        // segment from 1.95 gives inTime 0.25, so the sprite is 16 px left of tile 1003.
        if (progress == 11) {
            float inTime = time;
            if (time < 3.95f) {
                // head and male1Dark are flipped for every segment before 3.95 and flipped back at
                // line 178. A segment that returned early would leave them mirrored for all later
                // draws.
                AssetLoader.head.flip(true, false);
                AssetLoader.male1Dark.flip(true, false);
                if (time < .25f) {
                    AssetLoader.sageAnimation.getKeyFrame(runtime).flip(true, false);
                    // The sage rises 64 px per unit of time from tile 953, so he is 16 px up at
                    // 0.25. The black rectangle at line 29 is drawn under him for the same window.
                    batcher.draw(AssetLoader.head, world.map.tiles.get(953).getX(), world.map.tiles.get(953).getY() + 64 * time);
                    batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(953).getX(), world.map.tiles.get(953).getY() + 64 * time);
                    batcher.draw(AssetLoader.sageAnimation.getKeyFrame(runtime), world.map.tiles.get(953).getX(), world.map.tiles.get(953).getY() + 64 * time);
                    AssetLoader.sageAnimation.getKeyFrame(runtime).flip(true, false);
                } else if (time < 1.25f) {
                    inTime -= .25f;
                    AssetLoader.sageAnimation.getKeyFrame(runtime).flip(true, false);
                    batcher.draw(AssetLoader.head, world.map.tiles.get(1007).getX() - 64 * inTime, world.map.tiles.get(1007).getY());
                    batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1007).getX() - 64 * inTime, world.map.tiles.get(1007).getY());
                    batcher.draw(AssetLoader.sageAnimation.getKeyFrame(runtime), world.map.tiles.get(1007).getX() - 64 * inTime, world.map.tiles.get(1007).getY());
                    AssetLoader.sageAnimation.getKeyFrame(runtime).flip(true, false);
                } else if (time < 1.65f) {
                    inTime -= 1.25f;
                    // Each flip is paired with a second one after the draw, so the frame is back
                    // in its usual state. The pair cancels only if every getSwingAnimation(inTime)
                    // call here returns the same region.
                    sage.getSwingAnimation(inTime).flip(true, false);
                    batcher.draw(AssetLoader.head, world.map.tiles.get(1003).getX(), world.map.tiles.get(1003).getY());
                    batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1003).getX(), world.map.tiles.get(1003).getY());
                    batcher.draw(sage.getSwingAnimation(inTime), world.map.tiles.get(1003).getX(), world.map.tiles.get(1003).getY());
                    sage.getSwingAnimation(inTime).flip(true, false);
                } else if (time < 1.95f) {
                    AssetLoader.sageBattleAnimation.getKeyFrame(runtime).flip(true, false);
                    inTime -= 1.65f;
                    // The shock plays over tiles 947-951 from 1.65 to 1.95. At time 2, line 39
                    // switches those tiles from wyte to ghost, just after the effect ends.
                    batcher.draw(BattleScreen.shockAnimation.getKeyFrame(inTime), world.map.tiles.get(947).getX(), world.map.tiles.get(947).getY());
                    batcher.draw(BattleScreen.shockAnimation.getKeyFrame(inTime), world.map.tiles.get(948).getX(), world.map.tiles.get(948).getY());
                    batcher.draw(BattleScreen.shockAnimation.getKeyFrame(inTime), world.map.tiles.get(949).getX(), world.map.tiles.get(949).getY());
                    batcher.draw(BattleScreen.shockAnimation.getKeyFrame(inTime), world.map.tiles.get(950).getX(), world.map.tiles.get(950).getY());
                    batcher.draw(BattleScreen.shockAnimation.getKeyFrame(inTime), world.map.tiles.get(951).getX(), world.map.tiles.get(951).getY());
                    batcher.draw(AssetLoader.head, world.map.tiles.get(1003).getX(), world.map.tiles.get(1003).getY());
                    batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1003).getX(), world.map.tiles.get(1003).getY());
                    batcher.draw(AssetLoader.sageBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(1003).getX(), world.map.tiles.get(1003).getY());
                    AssetLoader.sageBattleAnimation.getKeyFrame(runtime).flip(true, false);
                } else if (time < 2.7f) {
                    inTime -= 1.95f;
                    AssetLoader.sageAnimation.getKeyFrame(runtime).flip(true, false);
                    batcher.draw(AssetLoader.head, world.map.tiles.get(1003).getX() - 64 * inTime, world.map.tiles.get(1003).getY());
                    batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1003).getX() - 64 * inTime, world.map.tiles.get(1003).getY());
                    batcher.draw(AssetLoader.sageAnimation.getKeyFrame(runtime), world.map.tiles.get(1003).getX() - 64 * inTime, world.map.tiles.get(1003).getY());
                    AssetLoader.sageAnimation.getKeyFrame(runtime).flip(true, false);
                } else if (time < 3f) {
                    inTime -= 2.7f;
                    AssetLoader.sageAnimation.getKeyFrame(runtime).flip(true, false);
                    // The sage moves 53 px per unit of time over a 0.3-long segment, about 16 px
                    // in all (53 * 0.3 = 15.9).
                    batcher.draw(AssetLoader.head, world.map.tiles.get(1000).getX(), world.map.tiles.get(1000).getY() + 53 * inTime);
                    batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1000).getX(), world.map.tiles.get(1000).getY() + 53 * inTime);
                    batcher.draw(AssetLoader.sageAnimation.getKeyFrame(runtime), world.map.tiles.get(1000).getX(), world.map.tiles.get(1000).getY() + 53 * inTime);
                    AssetLoader.sageAnimation.getKeyFrame(runtime).flip(true, false);
                } else if (time < 3.4f) {
                    inTime -= 3f;
                    sage.getSwingAnimation(inTime).flip(true, false);
                    batcher.draw(AssetLoader.head, world.map.tiles.get(1054).getX(), world.map.tiles.get(1054).getY());
                    batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1054).getX(), world.map.tiles.get(1054).getY());
                    batcher.draw(sage.getSwingAnimation(inTime), world.map.tiles.get(1054).getX(), world.map.tiles.get(1054).getY());
                    sage.getSwingAnimation(inTime).flip(true, false);
                } else if (time < 3.7f) {
                    AssetLoader.sageBattleAnimation.getKeyFrame(runtime).flip(true, false);
                    inTime -= 3.4f;
                    // The ice plays on 999, 1053 and 1107 until 3.7. At 3.7 the branches at lines
                    // 73/77 turn those same tiles to ghosts.
                    batcher.draw(BattleScreen.iceAnimation.getKeyFrame(inTime), world.map.tiles.get(999).getX(), world.map.tiles.get(999).getY());
                    batcher.draw(BattleScreen.iceAnimation.getKeyFrame(inTime), world.map.tiles.get(1053).getX(), world.map.tiles.get(1053).getY());
                    batcher.draw(BattleScreen.iceAnimation.getKeyFrame(inTime), world.map.tiles.get(1107).getX(), world.map.tiles.get(1107).getY());
                    batcher.draw(AssetLoader.head, world.map.tiles.get(1054).getX(), world.map.tiles.get(1054).getY());
                    batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1054).getX(), world.map.tiles.get(1054).getY());
                    batcher.draw(AssetLoader.sageBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(1054).getX(), world.map.tiles.get(1054).getY());
                    AssetLoader.sageBattleAnimation.getKeyFrame(runtime).flip(true, false);
                } else if (time < 3.95f) {
                    inTime -= 3.7f;
                    AssetLoader.sageAnimation.getKeyFrame(runtime).flip(true, false);
                    batcher.draw(AssetLoader.head, world.map.tiles.get(1054).getX(), world.map.tiles.get(1054).getY() + 64 * inTime);
                    batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1054).getX(), world.map.tiles.get(1054).getY() + 64 * inTime);
                    batcher.draw(AssetLoader.sageAnimation.getKeyFrame(runtime), world.map.tiles.get(1054).getX(), world.map.tiles.get(1054).getY() + 64 * inTime);
                    AssetLoader.sageAnimation.getKeyFrame(runtime).flip(true, false);
                }
                AssetLoader.head.flip(true, false);
                AssetLoader.male1Dark.flip(true, false);
            } else if (time < 4.45f) {
                inTime -= 3.95f;
                // From 3.95 on the sprites are not flipped. The sage moves right from tile 1108,
                // 32 px over the 0.5 segment.
                batcher.draw(AssetLoader.head, 64 * inTime + world.map.tiles.get(1108).getX(), world.map.tiles.get(1108).getY());
                batcher.draw(AssetLoader.male1Dark, 64 * inTime + world.map.tiles.get(1108).getX(), world.map.tiles.get(1108).getY());
                batcher.draw(AssetLoader.sageAnimation.getKeyFrame(runtime), 64 * inTime + world.map.tiles.get(1108).getX(), world.map.tiles.get(1108).getY());
            } else if (time < 4.95f) {
                inTime -= 4.45f;
                batcher.draw(AssetLoader.head, world.map.tiles.get(1110).getX(), world.map.tiles.get(1110).getY());
                batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1110).getX(), world.map.tiles.get(1110).getY());
                batcher.draw(sage.getSwingAnimation(inTime), world.map.tiles.get(1110).getX(), world.map.tiles.get(1110).getY());
            } else if (time < 5.25f) {
                inTime -= 4.95f;
                // The fire is drawn over the wyte sprites on 1161-1166, which stay drawn until
                // progress 12 (line 54). After 5.25 nothing in this block draws the sage for
                // progress 11.
                batcher.draw(BattleScreen.fireAnimation.getKeyFrame(inTime), world.map.tiles.get(1161).getX(), world.map.tiles.get(1161).getY());
                batcher.draw(BattleScreen.fireAnimation.getKeyFrame(inTime), world.map.tiles.get(1162).getX(), world.map.tiles.get(1162).getY());
                batcher.draw(BattleScreen.fireAnimation.getKeyFrame(inTime), world.map.tiles.get(1163).getX(), world.map.tiles.get(1163).getY());
                batcher.draw(BattleScreen.fireAnimation.getKeyFrame(inTime), world.map.tiles.get(1164).getX(), world.map.tiles.get(1164).getY());
                batcher.draw(BattleScreen.fireAnimation.getKeyFrame(inTime), world.map.tiles.get(1165).getX(), world.map.tiles.get(1165).getY());
                batcher.draw(BattleScreen.fireAnimation.getKeyFrame(inTime), world.map.tiles.get(1166).getX(), world.map.tiles.get(1166).getY());
                batcher.draw(AssetLoader.head, world.map.tiles.get(1110).getX(), world.map.tiles.get(1110).getY());
                batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1110).getX(), world.map.tiles.get(1110).getY());
                batcher.draw(AssetLoader.sageBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(1110).getX(), world.map.tiles.get(1110).getY());
            }
        }
        // Covers progress 12-17, and progress 18 while a textbox is open. Line 211 handles
        // progress 18 only after the textbox is closed.
        if (progress > 11 && (progress < 18 || (progress == 18 && world.textbox != 0))) {
            batcher.draw(AssetLoader.head, world.map.tiles.get(1110).getX(), world.map.tiles.get(1110).getY());
            batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1110).getX(), world.map.tiles.get(1110).getY());
            // In progress 13 with no textbox the swing plays on the step timer time, not runtime.
            if (progress == 13 && world.textbox == 0) {
                batcher.draw(sage.getSwingAnimation(time), world.map.tiles.get(1110).getX(), world.map.tiles.get(1110).getY());
            } else {
                batcher.draw(AssetLoader.sageBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(1110).getX(), world.map.tiles.get(1110).getY());
            }
        } else if (progress == 18) {
            // The hero's vertical distance from tile 1056 becomes a horizontal shift. The sage
            // moves right by os and the lancer left by os, so both move as the hero walks.
            float os = world.hero.y - world.map.tiles.get(1056).getY();
            batcher.draw(AssetLoader.head, world.map.tiles.get(1110).getX() + os, world.map.tiles.get(1110).getY());
            batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1110).getX() + os, world.map.tiles.get(1110).getY());
            batcher.draw(AssetLoader.sageAnimation.getKeyFrame(runtime), world.map.tiles.get(1110).getX() + os, world.map.tiles.get(1110).getY());

            batcher.draw(AssetLoader.headGreen, world.map.tiles.get(1055).getX(), world.map.tiles.get(1055).getY() - 1);
            batcher.draw(AssetLoader.male2Blonde, world.map.tiles.get(1055).getX(), world.map.tiles.get(1055).getY() - 1);
            batcher.draw(AssetLoader.rangerBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(1055).getX(), world.map.tiles.get(1055).getY());
            batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(runtime), world.map.tiles.get(1057).getX() - os, world.map.tiles.get(1057).getY());
        } else if (progress == 19) {
            // Party members follow the hero's horizontal offset, each capped at its own distance
            float os = world.hero.x - world.map.tiles.get(1110).getX();
            // With os = 40: garY = 16 and garX = 24, so the lancer goes up 16 px first and then
            // sideways. lukeX = 40 and lukeY = 0. ausX = 16 + 8 = 24 and ausY = 16. If os is
            // negative, the min terms follow it, so these sprites shift the other way.
            float garY = Math.min(16, os);
            float garX = Math.max(0, os - 16);
            float lukeX = Math.min(64, os);
            float lukeY = Math.max(0, os - 64);
            float ausX = Math.min(16, os);
            float ausY = Math.max(0, os - 16);
            // ausY is capped at 16, so this sprite moves down at most one step. After os passes 32
            // (line 231) it moves only in x.
            ausY = Math.min(16, ausY);
            if (os > 32) {
                ausX += os - 32;
            }
            // Once lukeY > 0 (os > 64) the flipped sprites are used. In that case the body is
            // drawn before the head so the head lands on top.
            if (lukeY == 0) {
                batcher.draw(AssetLoader.head, world.map.tiles.get(1111).getX() + lukeX, world.map.tiles.get(1111).getY() - lukeY);
                batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1111).getX() + lukeX, world.map.tiles.get(1111).getY() - lukeY);
                batcher.draw(AssetLoader.sageAnimation.getKeyFrame(runtime), world.map.tiles.get(1111).getX() + lukeX, world.map.tiles.get(1111).getY() - lukeY);
            } else {
                batcher.draw(AssetLoader.sageFlipAnimation.getKeyFrame(runtime), world.map.tiles.get(1111).getX() + lukeX, world.map.tiles.get(1111).getY() - lukeY);
                batcher.draw(AssetLoader.head, world.map.tiles.get(1111).getX() + lukeX, world.map.tiles.get(1111).getY() - lukeY);
                batcher.draw(AssetLoader.maleFlip1Dark, world.map.tiles.get(1111).getX() + lukeX, world.map.tiles.get(1111).getY() - lukeY);
            }

            batcher.draw(AssetLoader.headGreen, world.map.tiles.get(1055).getX() + ausX, world.map.tiles.get(1055).getY() - 1 + ausY);
            batcher.draw(AssetLoader.male2Blonde, world.map.tiles.get(1055).getX() + ausX, world.map.tiles.get(1055).getY() - 1 + ausY);
            batcher.draw(AssetLoader.rangerAnimation.getKeyFrame(runtime), world.map.tiles.get(1055).getX() + ausX, world.map.tiles.get(1055).getY() + ausY);
            batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(runtime), world.map.tiles.get(1056).getX() + garX, world.map.tiles.get(1056).getY() + garY);
        } else if (progress == 20) {
            // Party members follow the hero's vertical offset, each capped at its own distance
            float os = world.map.tiles.get(1115).getY() - world.hero.y;

            // With os = 40: garX = 16 and garY = 24; ausX = 32 and ausY = 8.
            float garX = Math.min(16, os);
            float garY = Math.max(0, os - 16);
            float ausX = Math.min(32, os);
            float ausY = Math.max(0, os - 32);
            // The sage is skipped only while os is above 32 and at most 48.
            if (os <= 32 || os > 48) {
                batcher.draw(AssetLoader.sageFlipAnimation.getKeyFrame(runtime), world.map.tiles.get(1061).getX(), world.map.tiles.get(1061).getY() - os);
                batcher.draw(AssetLoader.head, world.map.tiles.get(1061).getX(), world.map.tiles.get(1061).getY() - os);
                batcher.draw(AssetLoader.maleFlip1Dark, world.map.tiles.get(1061).getX(), world.map.tiles.get(1061).getY() - os);
            }
            // The lancer switches to the flipped animation once os passes 16, when garY starts to
            // grow.
            if (os <= 16) {
                batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(runtime), world.map.tiles.get(1114).getX() + garX, world.map.tiles.get(1114).getY() - garY);
            } else {
                batcher.draw(AssetLoader.lancerFlipAnimation.getKeyFrame(runtime), world.map.tiles.get(1114).getX() + garX, world.map.tiles.get(1114).getY() - garY);
            }
            // While os <= 32, ausY is 0, so the + ausY below adds nothing. Past 32 the ranger
            // moves down by ausY instead.
            if (os <= 32) {
                batcher.draw(AssetLoader.headGreen, world.map.tiles.get(1113).getX() + ausX, world.map.tiles.get(1113).getY() - 1 + ausY);
                batcher.draw(AssetLoader.male2Blonde, world.map.tiles.get(1113).getX() + ausX, world.map.tiles.get(1113).getY() - 1 + ausY);
                batcher.draw(AssetLoader.rangerAnimation.getKeyFrame(runtime), world.map.tiles.get(1113).getX() + ausX, world.map.tiles.get(1113).getY() + ausY);
            } else {
                batcher.draw(AssetLoader.rangerFlipAnimation.getKeyFrame(runtime), world.map.tiles.get(1113).getX() + ausX, world.map.tiles.get(1113).getY() - ausY);
                batcher.draw(AssetLoader.headGreen, world.map.tiles.get(1113).getX() + ausX, world.map.tiles.get(1113).getY() - 1 - ausY);
                batcher.draw(AssetLoader.maleFlip2Blonde, world.map.tiles.get(1113).getX() + ausX, world.map.tiles.get(1113).getY() - 1 - ausY);
            }
        } else if (progress > 20) {
            // After progress 20 the party is drawn as fixed single frames at tiles 737, 845 and
            // 899.
            batcher.draw(AssetLoader.head, world.map.tiles.get(737).getX(), world.map.tiles.get(737).getY());
            batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(737).getX(), world.map.tiles.get(737).getY());
            batcher.draw(AssetLoader.sage1, world.map.tiles.get(737).getX(), world.map.tiles.get(737).getY());
            batcher.draw(AssetLoader.lancerFlip1, world.map.tiles.get(845).getX(), world.map.tiles.get(845).getY());
            batcher.draw(AssetLoader.rangerFlip1, world.map.tiles.get(899).getX(), world.map.tiles.get(899).getY());
            batcher.draw(AssetLoader.headGreen, world.map.tiles.get(899).getX(), world.map.tiles.get(899).getY() - 1);
            batcher.draw(AssetLoader.maleFlip2Blonde, world.map.tiles.get(899).getX(), world.map.tiles.get(899).getY() - 1);
        }
        batcher.end();
        // This is drawn after batcher.end(), so the overlay covers every sprite. Blending must be
        // on for the alpha to apply, and it is switched off again afterwards.
        if ((progress == 13 && world.textbox == 0) || progress == 14) {
            Gdx.gl20.glEnable(GL20.GL_BLEND);
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            // The alpha is the step timer itself, so the overlay fades from clear at time 0 to
            // opaque at time 1.
            shapeRenderer.setColor(1, 217f / 255f, 102f / 255f, time);
            shapeRenderer.rect(0, 0, world.game.maxWidth, world.game.maxHeight);
            shapeRenderer.end();
            Gdx.gl20.glDisable(GL20.GL_BLEND);
        }
    }
	
	/**
	 * Tile indices here and below are fixed positions on the map's tile list.
	 */
	public void draw_midnight_event (SpriteBatch batcher, GameWorld world, float delta) {
		batcher.begin();
		batcher.draw(AssetLoader.blackCatAnimation.getKeyFrame(delta), world.map.tiles.get(1821).getX(), world.map.tiles.get(1821).getY());
		batcher.end();
	}
	
	public void draw_luna_event (SpriteBatch batcher, GameWorld world, float delta) {
		batcher.begin();
		if(world.room == 0) batcher.draw(AssetLoader.witchAnimation.getKeyFrame(delta), world.map.tiles.get(610).getX(), world.map.tiles.get(610).getY());
		if(progress == 1){
			// The figure sinks as the hero moves right of tile 729. For example, a hero 64 px to
			// the right draws the group 64 px lower.
			float distancex = world.hero.x - world.map.tiles.get(729).getX();
			batcher.draw(AssetLoader.sageFlipAnimation.getKeyFrame(delta), world.map.tiles.get(729).getX(), world.map.tiles.get(729).getY() - distancex);
			batcher.draw(AssetLoader.head, world.map.tiles.get(729).getX(), world.map.tiles.get(729).getY() - distancex);
			batcher.draw(AssetLoader.maleFlip1Dark, world.map.tiles.get(729).getX(), world.map.tiles.get(729).getY() - distancex);
		}
		if(progress > 1){
			batcher.draw(AssetLoader.head, world.map.tiles.get(669).getX(), world.map.tiles.get(669).getY());
			batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(669).getX(), world.map.tiles.get(669).getY());
			batcher.draw(AssetLoader.sageBattleAnimation.getKeyFrame(delta), world.map.tiles.get(669).getX(), world.map.tiles.get(669).getY());
		}
		batcher.end();
	}
	
	public void draw_hidden_woods_event (ShapeRenderer shapeRenderer, SpriteBatch batcher, GameWorld world, float delta) {
		batcher.begin();
		// Trees stay until half a second into stage 5. At time 0.5 the flash below is at full
		// alpha, so they vanish under it.
		if(progress < 5 || (progress == 5 && time < 0.5f)){
			batcher.draw(AssetLoader.darkTreeCornerUpRight, world.map.tiles.get(1039).getX(), world.map.tiles.get(1039).getY());
			batcher.draw(AssetLoader.darkTreeRight, world.map.tiles.get(1046).getX(), world.map.tiles.get(1046).getY());
			
			batcher.draw(AssetLoader.darkTreeLeft, world.map.tiles.get(1099).getX(), world.map.tiles.get(1099).getY());
			batcher.draw(AssetLoader.darkTreeRight, world.map.tiles.get(1106).getX(), world.map.tiles.get(1106).getY());
			
			batcher.draw(AssetLoader.darkTreeLeft, world.map.tiles.get(1159).getX(), world.map.tiles.get(1159).getY());
			batcher.draw(AssetLoader.darkTreeRight, world.map.tiles.get(1166).getX(), world.map.tiles.get(1166).getY());
			
			batcher.draw(AssetLoader.darkTreeLeft, world.map.tiles.get(1219).getX(), world.map.tiles.get(1219).getY());
			batcher.draw(AssetLoader.darkTreeRight, world.map.tiles.get(1226).getX(), world.map.tiles.get(1226).getY());
			
			batcher.draw(AssetLoader.darkTreeLeft, world.map.tiles.get(1279).getX(), world.map.tiles.get(1279).getY());
			batcher.draw(AssetLoader.darkTreeRight, world.map.tiles.get(1286).getX(), world.map.tiles.get(1286).getY());
			
			// This fills a 6-wide, 5-high block of 30 tiles. X comes from the column tile and Y
			// from the tile 60 indices further per row. For example, i=13 takes X from tile 1041
			// and Y from tile 1160.
			for(int i = 0; i < 5*6; i++)
				batcher.draw(AssetLoader.darkTreeCenter, world.map.tiles.get(1040 + i%6).getX(), world.map.tiles.get(1040 + (i/6)*60).getY());
		}
		if(progress > 2 && progress < 8){
			// A new Witch supplies the swing frame during the first 0.4 time units. Otherwise the
			// idle witch is drawn.
			if(time > 0 && time < 0.4f){
				Witch w = new Witch();
				batcher.draw(w.getSwingAnimation(delta), world.map.tiles.get(1158).getX(), world.map.tiles.get(1158).getY());
			}
			else{
				batcher.draw(AssetLoader.witchAnimation.getKeyFrame(delta), world.map.tiles.get(1158).getX(), world.map.tiles.get(1158).getY());
			}
		}
		batcher.end();
		
		// Blend must be on for the rectangle's alpha to take effect, and it is switched off again
		// afterwards. The shapes are drawn only after batcher.end(), since both cannot be active
		// at once.
		if(progress == 5 && world.textbox == 0){
			Gdx.gl20.glEnable(GL20.GL_BLEND);
			shapeRenderer.begin(ShapeType.Filled);
			// Alpha rises then falls: 0 at time 0, 1 at 0.5, 0 at 1. For example, time 0.25 and
			// time 0.75 both give 0.5.
			float alpha = time*2;
			if(time > 0.5f)
				alpha = 2 - alpha;
			shapeRenderer.setColor(244/255f, 128/255f, 1, alpha);
			shapeRenderer.rect(0, 0, world.game.maxWidth, world.game.maxHeight);
			shapeRenderer.end();
			Gdx.gl20.glDisable(GL20.GL_BLEND);
		}
	}
	
	public void draw_graveyard_event (ShapeRenderer shapeRenderer, SpriteBatch batcher, GameWorld world, float delta) {
		batcher.begin();
		if(progress < 5 || (progress == 5 && time < 0.5f)){
			// A 3x3 grave block with a row stride of 60. For example, i=4 takes X from tile 641
			// and Y from tile 700.
			for(int i = 0; i < 3*3; i++)
				batcher.draw(AssetLoader.grave, world.map.tiles.get(640 + i%3).getX(), world.map.tiles.get(640 + (i/3)*60).getY());
		}
		if(progress > 2 && progress < 8){
			if(time > 0 && time < 0.4f){
				Witch w = new Witch();
				batcher.draw(w.getSwingAnimation(delta), world.map.tiles.get(699).getX(), world.map.tiles.get(699).getY());
			}
			else{
				batcher.draw(AssetLoader.witchAnimation.getKeyFrame(delta), world.map.tiles.get(699).getX(), world.map.tiles.get(699).getY());
			}
		}
		batcher.end();
		
		if(progress == 5 && world.textbox == 0){
			Gdx.gl20.glEnable(GL20.GL_BLEND);
			shapeRenderer.begin(ShapeType.Filled);
			float alpha = time*2;
			if(time > 0.5f)
				alpha = 2 - alpha;
			shapeRenderer.setColor(244/255f, 128/255f, 1, alpha);
			shapeRenderer.rect(0, 0, world.game.maxWidth, world.game.maxHeight);
			shapeRenderer.end();
			Gdx.gl20.glDisable(GL20.GL_BLEND);
		}
	}
	
	public void draw_patrol_event (SpriteBatch batcher, GameWorld world, float delta) {
		batcher.begin();
		if(progress == 2){
			// The sage and lancer move apart at 32 px per time unit. At time 0.5 each is 16 px
			// from tile 1666.
			batcher.draw(AssetLoader.head, world.map.tiles.get(1666).getX() + time*32, world.map.tiles.get(1666).getY());
			batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1666).getX() + time*32, world.map.tiles.get(1666).getY());
			batcher.draw(AssetLoader.sageAnimation.getKeyFrame(delta), world.map.tiles.get(1666).getX() + time*32, world.map.tiles.get(1666).getY());
			// The key frame is a shared region, so it is flipped for this one draw and then
			// flipped back. Leaving it flipped would mirror it everywhere else it is used.
			AssetLoader.lancerAnimation.getKeyFrame(delta).flip(true, false);
			batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(delta), world.map.tiles.get(1666).getX() - time*32, world.map.tiles.get(1666).getY());
			AssetLoader.lancerAnimation.getKeyFrame(delta).flip(true, false);
		}
		else if(progress == 6 && world.textbox == 0){
			// The sage parts are mirrored to face the other way while walking off, then restored.
			// The lancer is drawn unflipped here.
			AssetLoader.head.flip(true, false);
			AssetLoader.male1Dark.flip(true, false);
			AssetLoader.sageAnimation.getKeyFrame(delta).flip(true, false);
			batcher.draw(AssetLoader.head, world.map.tiles.get(1666).getX() + time*32, world.map.tiles.get(1666).getY());
			batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1666).getX() + time*32, world.map.tiles.get(1666).getY());
			batcher.draw(AssetLoader.sageAnimation.getKeyFrame(delta), world.map.tiles.get(1666).getX() + time*32, world.map.tiles.get(1666).getY());
			batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(delta), world.map.tiles.get(1666).getX() - time*32, world.map.tiles.get(1666).getY());
			AssetLoader.head.flip(true, false);
			AssetLoader.male1Dark.flip(true, false);
			AssetLoader.sageAnimation.getKeyFrame(delta).flip(true, false);
		}
		else if(progress > 2 && progress < 7){
			batcher.draw(AssetLoader.head, world.map.tiles.get(1667).getX(), world.map.tiles.get(1667).getY());
			batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1667).getX(), world.map.tiles.get(1667).getY());
			batcher.draw(AssetLoader.sageBattleAnimation.getKeyFrame(delta), world.map.tiles.get(1667).getX(), world.map.tiles.get(1667).getY());
			batcher.draw(AssetLoader.lancerBattleAnimation.getKeyFrame(delta), world.map.tiles.get(1665).getX(), world.map.tiles.get(1665).getY());
		}
		batcher.end();
	}
	
	public void draw_red_key_event (SpriteBatch batcher, GameWorld world, float delta) {
		batcher.begin();
		// The soldiers stay after stage 4 while a unit battle is running.
		if(progress < 4 || world.unitBattle != 0){
			batcher.draw(AssetLoader.bowyteAnimation.getKeyFrame(delta), world.map.tiles.get(1035).getX(), world.map.tiles.get(1035).getY());
			batcher.draw(AssetLoader.bowyteAnimation.getKeyFrame(delta), world.map.tiles.get(1037).getX(), world.map.tiles.get(1037).getY());
			batcher.draw(AssetLoader.knyteBattleAnimation.getKeyFrame(delta), world.map.tiles.get(1095).getX(), world.map.tiles.get(1095).getY());
			batcher.draw(AssetLoader.knyteBattleAnimation.getKeyFrame(delta), world.map.tiles.get(1096).getX(), world.map.tiles.get(1096).getY());
			batcher.draw(AssetLoader.knyteBattleAnimation.getKeyFrame(delta), world.map.tiles.get(1097).getX(), world.map.tiles.get(1097).getY());
		}
		batcher.end();
	}
	
	public void draw_wyte_lord_event (SpriteBatch batcher, GameWorld world, float delta) {
		batcher.begin();
		// flip() toggles, so the check keeps the boss frame mirrored instead of flipping it back
		// on alternate calls.
		if(!Monster.bossAnimation.getKeyFrame(delta).isFlipX()) Monster.bossAnimation.getKeyFrame(delta).flip(true, false);
		// The boss stays drawn through stage 9 while a textbox is open.
		if(progress < 9 || (progress == 9 && world.textbox != 0)) batcher.draw(Monster.bossAnimation.getKeyFrame(delta), world.map.tiles.get(315).getX()-10, world.map.tiles.get(315).getY()-10);
		else if(progress == 9 && world.textbox == 0 && time < 1 && time % 0.10f < 0.05f) batcher.draw(Monster.bossAnimation.getKeyFrame(delta), world.map.tiles.get(315).getX()-10, world.map.tiles.get(315).getY()-10);
		
		if(progress == 3){
			batcher.draw(AssetLoader.head, world.map.tiles.get(405).getX() + time*32, world.map.tiles.get(405).getY());
			batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(405).getX() + time*32, world.map.tiles.get(405).getY());
			batcher.draw(AssetLoader.sageAnimation.getKeyFrame(delta), world.map.tiles.get(405).getX() + time*32, world.map.tiles.get(405).getY());
			AssetLoader.lancerAnimation.getKeyFrame(delta).flip(true, false);
			batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(delta), world.map.tiles.get(405).getX() - time*32, world.map.tiles.get(405).getY());
			AssetLoader.lancerAnimation.getKeyFrame(delta).flip(true, false);
		}
		else if(progress == 14 && world.textbox == 0){
			AssetLoader.head.flip(true, false);
			AssetLoader.male1Dark.flip(true, false);
			AssetLoader.sageAnimation.getKeyFrame(delta).flip(true, false);
			batcher.draw(AssetLoader.head, world.map.tiles.get(405).getX() + time*32, world.map.tiles.get(405).getY());
			batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(405).getX() + time*32, world.map.tiles.get(405).getY());
			batcher.draw(AssetLoader.sageAnimation.getKeyFrame(delta), world.map.tiles.get(405).getX() + time*32, world.map.tiles.get(405).getY());
			batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(delta), world.map.tiles.get(405).getX() - time*32, world.map.tiles.get(405).getY());
			AssetLoader.head.flip(true, false);
			AssetLoader.male1Dark.flip(true, false);
			AssetLoader.sageAnimation.getKeyFrame(delta).flip(true, false);
		}
		else if((progress > 3 && progress < 14) || (progress == 14 && world.textbox != 0)){
			batcher.draw(AssetLoader.head, world.map.tiles.get(406).getX(), world.map.tiles.get(406).getY());
			batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(406).getX(), world.map.tiles.get(406).getY());
			batcher.draw(AssetLoader.sageBattleAnimation.getKeyFrame(delta), world.map.tiles.get(406).getX(), world.map.tiles.get(406).getY());
			batcher.draw(AssetLoader.lancerBattleAnimation.getKeyFrame(delta), world.map.tiles.get(404).getX(), world.map.tiles.get(404).getY());
		}
		batcher.end();
	}

	public void draw_dark_tomb_button_puzzle(SpriteBatch batcher, GameWorld world, float delta) {
		batcher.begin();
		
		if(progress == 3){
			batcher.draw(AssetLoader.head, world.map.tiles.get(980).getX() + time*32, world.map.tiles.get(980).getY());
			batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(980).getX() + time*32, world.map.tiles.get(980).getY());
			batcher.draw(AssetLoader.sageAnimation.getKeyFrame(delta), world.map.tiles.get(980).getX() + time*32, world.map.tiles.get(980).getY());
			AssetLoader.lancerAnimation.getKeyFrame(delta).flip(true, false);
			batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(delta), world.map.tiles.get(980).getX() - time*32, world.map.tiles.get(980).getY());
			AssetLoader.lancerAnimation.getKeyFrame(delta).flip(true, false);
		}
		else if(progress == 7 && world.textbox == 0){
			AssetLoader.head.flip(true, false);
			AssetLoader.male1Dark.flip(true, false);
			AssetLoader.sageAnimation.getKeyFrame(delta).flip(true, false);
			batcher.draw(AssetLoader.head, world.map.tiles.get(980).getX() + time*32, world.map.tiles.get(980).getY());
			batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(980).getX() + time*32, world.map.tiles.get(980).getY());
			batcher.draw(AssetLoader.sageAnimation.getKeyFrame(delta), world.map.tiles.get(980).getX() + time*32, world.map.tiles.get(980).getY());
			batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(delta), world.map.tiles.get(980).getX() - time*32, world.map.tiles.get(980).getY());
			AssetLoader.head.flip(true, false);
			AssetLoader.male1Dark.flip(true, false);
			AssetLoader.sageAnimation.getKeyFrame(delta).flip(true, false);
		}
		else if(progress > 3 && progress < 8){
			batcher.draw(AssetLoader.head, world.map.tiles.get(981).getX(), world.map.tiles.get(981).getY());
			batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(981).getX(), world.map.tiles.get(981).getY());
			batcher.draw(AssetLoader.sageBattleAnimation.getKeyFrame(delta), world.map.tiles.get(981).getX(), world.map.tiles.get(981).getY());
			batcher.draw(AssetLoader.lancerBattleAnimation.getKeyFrame(delta), world.map.tiles.get(979).getX(), world.map.tiles.get(979).getY());
		}
		batcher.end();
	}

	public void draw_dark_tomb_button1(ShapeRenderer shapeRenderer, SpriteBatch batcher, GameWorld world) {
		batcher.begin();
		// The 0.5 cutoff also applies at progress 0. The blocks disappear when the white flash
		// peaks.
		if(progress <= 1 && time < 0.5f){
			// This fills 8 rows of 7 tiles with a row stride of 40. The last row starts at tile
			// 1010, and i=8 takes X from tile 731 and Y from tile 770.
			for(int i = 0; i < 8*7; i++)
				batcher.draw(AssetLoader.darkTomb, world.map.tiles.get(730 + i%7).getX(), world.map.tiles.get(730 + (i/7)*40).getY());
			
			batcher.draw(AssetLoader.darkTombRight, world.map.tiles.get(777).getX(), world.map.tiles.get(777).getY());
			
			batcher.draw(AssetLoader.darkTombRight, world.map.tiles.get(817).getX(), world.map.tiles.get(811).getY());
			batcher.draw(AssetLoader.darkTombRight, world.map.tiles.get(857).getX(), world.map.tiles.get(851).getY());
			batcher.draw(AssetLoader.darkTombRight, world.map.tiles.get(897).getX(), world.map.tiles.get(891).getY());
			batcher.draw(AssetLoader.darkTombRight, world.map.tiles.get(937).getX(), world.map.tiles.get(931).getY());
			batcher.draw(AssetLoader.darkTombRight, world.map.tiles.get(977).getX(), world.map.tiles.get(971).getY());
		}
		batcher.end();
		
		if(progress == 1 && world.textbox == 0){
			Gdx.gl20.glEnable(GL20.GL_BLEND);
			shapeRenderer.begin(ShapeType.Filled);
			float alpha = time*2;
			if(time > 0.5f)
				alpha = 2 - alpha;
			shapeRenderer.setColor(1, 1, 1, alpha);
			shapeRenderer.rect(0, 0, world.game.maxWidth, world.game.maxHeight);
			shapeRenderer.end();
			Gdx.gl20.glDisable(GL20.GL_BLEND);
		}
	}

	public void draw_dark_tomb_button2(SpriteBatch batcher, GameWorld world, float delta) {
		batcher.begin();
		
		if(progress > 0){
			// The slime is drawn 4 px below its tile.
			batcher.draw(AssetLoader.fireSlimeAnimation.getKeyFrame(delta), world.map.tiles.get(900).getX(), world.map.tiles.get(900).getY() - 4);
		}
		
		batcher.end();
	}
	
	public void draw_dark_tomb_button3(ShapeRenderer shapeRenderer, SpriteBatch batcher, GameWorld world) {
		batcher.begin();
		
		// The tomb tiles stop drawing once time reaches 0.5, which is when the white flash below
		// is fully opaque, so the change is hidden.
		if (progress <= 1 && time < 0.5f) {
			for (int i = 0; i<56; i++) {
				// Draws a 7 by 8 grid. The x comes from one of seven tiles across from 410, and
				// the y from a tile 40 indices further per row. For example, i = 9 takes x from
				// tile 412 and y from tile 450.
				batcher.draw(AssetLoader.darkTomb, world.map.tiles.get(410+i%7).getX() , world.map.tiles.get(410+(i/7)*40).getY());	
			}
			
			batcher.draw(AssetLoader.darkTombDown, world.map.tiles.get(731).getX(), world.map.tiles.get(731).getY());
			batcher.draw(AssetLoader.darkTombDown, world.map.tiles.get(732).getX(), world.map.tiles.get(732).getY());
			batcher.draw(AssetLoader.darkTombDown, world.map.tiles.get(733).getX(), world.map.tiles.get(733).getY());
			batcher.draw(AssetLoader.darkTombDown, world.map.tiles.get(734).getX(), world.map.tiles.get(734).getY());
			batcher.draw(AssetLoader.darkTombDown, world.map.tiles.get(735).getX(), world.map.tiles.get(735).getY());
			
			batcher.draw(AssetLoader.darkTombWall, world.map.tiles.get(771).getX(), world.map.tiles.get(771).getY());
			batcher.draw(AssetLoader.darkTombWall, world.map.tiles.get(772).getX(), world.map.tiles.get(772).getY());
			batcher.draw(AssetLoader.darkTombWall, world.map.tiles.get(773).getX(), world.map.tiles.get(773).getY());
			batcher.draw(AssetLoader.darkTombWall, world.map.tiles.get(774).getX(), world.map.tiles.get(774).getY());
			batcher.draw(AssetLoader.darkTombWall, world.map.tiles.get(775).getX(), world.map.tiles.get(775).getY());
		} 
		// The batch must end before the shape renderer begins, because libGDX cannot have both
		// drawing at once.
		batcher.end();
		
		if (progress == 1 && world.textbox == 0) {
			// Blending has to be on for the alpha of the white overlay to take effect. It is
			// switched off again afterwards so later drawing stays opaque.
			Gdx.gl20.glEnable(GL20.GL_BLEND);
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

			// The alpha ramps up and then down, peaking at 1 when time is 0.5. For example, time
			// 0.25 and time 0.75 both give 0.5, and time 1 gives 0.
			float shade = 2*time;
			if (time > 0.5f) {
				shade = 2 - shade;
			}
			shapeRenderer.setColor(1, 1, 1, shade);
			shapeRenderer.rect(0,  0, world.game.maxWidth, world.game.maxHeight);

			shapeRenderer.end();
			Gdx.gl20.glDisable(GL20.GL_BLEND);
		}
	}
	
	public void draw_dark_tomb_button4(SpriteBatch batcher, GameWorld world, float delta) {
		batcher.begin();
		if (progress > 0) {
			batcher.draw(AssetLoader.slimeBattleAnimation.getKeyFrame(delta), world.map.tiles.get(853).getX(), world.map.tiles.get(853).getY()-4);
		}
		batcher.end();
	}
	
	public void draw_dark_tomb_button5(ShapeRenderer shapeRenderer, SpriteBatch batcher, GameWorld world) {
		batcher.begin();
		
		if (progress <= 1 && time < 0.5f) {
			for (int i = 0; i<56; i++) {
				batcher.draw(AssetLoader.darkTomb, world.map.tiles.get(417+i%7).getX() , world.map.tiles.get(417+(i/7)*40).getY());	
			}
			
			batcher.draw(AssetLoader.darkTombLeft, world.map.tiles.get(456).getX(), world.map.tiles.get(456).getY());
			batcher.draw(AssetLoader.darkTombLeft, world.map.tiles.get(496).getX(), world.map.tiles.get(496).getY());
			batcher.draw(AssetLoader.darkTombLeft, world.map.tiles.get(536).getX(), world.map.tiles.get(536).getY());
			batcher.draw(AssetLoader.darkTombLeft, world.map.tiles.get(576).getX(), world.map.tiles.get(576).getY());
			batcher.draw(AssetLoader.darkTombLeft, world.map.tiles.get(616).getX(), world.map.tiles.get(616).getY());
			batcher.draw(AssetLoader.darkTombLeft, world.map.tiles.get(656).getX(), world.map.tiles.get(656).getY());
		} 
		batcher.end();
		
		if (progress == 1 && world.textbox == 0) {
			Gdx.gl20.glEnable(GL20.GL_BLEND);
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

			float shade = 2*time;
			if (time > 0.5f) {
				shade = 2 - shade;
			}
			shapeRenderer.setColor(1, 1, 1, shade);
			shapeRenderer.rect(0,  0, world.game.maxWidth, world.game.maxHeight);

			shapeRenderer.end();
			Gdx.gl20.glDisable(GL20.GL_BLEND);
		}
	}
	
	public void draw_dark_tomb_button6(SpriteBatch batcher, GameWorld world, float delta) {
		batcher.begin();
		if (progress > 0) {
			batcher.draw(AssetLoader.aquaSlimeAnimation.getKeyFrame(delta), world.map.tiles.get(573).getX(), world.map.tiles.get(573).getY()-4);
		}
		batcher.end();
	}
	
	/**
	 * Draws only the flash, with no tiles hidden behind it.
	 */
	public void draw_dark_tomb_button7(ShapeRenderer shapeRenderer, GameWorld world) {
		
		if (progress == 1 && world.textbox == 0) {
			Gdx.gl20.glEnable(GL20.GL_BLEND);
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

			float shade = 2*time;
			if (time > 0.5f) {
				shade = 2 - shade;
			}
			shapeRenderer.setColor(1, 1, 1, shade);
			shapeRenderer.rect(0,  0, world.game.maxWidth, world.game.maxHeight);

			shapeRenderer.end();
			Gdx.gl20.glDisable(GL20.GL_BLEND);
		}
	}
	
	public void draw_dark_tomb_button8(SpriteBatch batcher, GameWorld world, float delta) {
		batcher.begin();
		if (progress > 0) {
			batcher.draw(AssetLoader.stormSlimeAnimation.getKeyFrame(delta), world.map.tiles.get(580).getX(), world.map.tiles.get(580).getY()-4);
		}
		batcher.end();
	}
	
	public void draw_wyte_mage_event(SpriteBatch batcher, GameWorld world, float runtime) {
		batcher.begin();

		// flip toggles, so the boss frame is flipped only when it is not already flipped. Flipping
		// unconditionally would mirror it back on alternate frames.
		if (Monster.bossAnimation.getKeyFrame(runtime).isFlipX()) {
		} else Monster.bossAnimation.getKeyFrame(runtime).flip(true,false);
		// the boss blinks out during the first second after progress 9 is reached
		if ((progress < 9 || (progress == 9 && world.textbox != 0)) || (progress == 9 && world.textbox == 0 && time < 1 && time%0.1f < 0.05f)) {batcher.draw(Monster.bossAnimation.getKeyFrame(runtime), world.map.tiles.get(315).getX()-8, world.map.tiles.get(315).getY()-10);}
		
		if (progress == 3) {
			// This loop runs once with i = 0, so i*32 adds nothing.
			for (int i = 0; i<1; i++) {
				// The sage group moves right and the lancer moves left by 32 units per unit of
				// time, both starting from tile 405.
				batcher.draw(AssetLoader.head, i*32+time*32+world.map.tiles.get(405).getX(), world.map.tiles.get(405).getY());
				batcher.draw(AssetLoader.male1Dark, i*32+time*32+world.map.tiles.get(405).getX(), world.map.tiles.get(405).getY());
				batcher.draw(AssetLoader.sageAnimation.getKeyFrame(runtime), time*32+world.map.tiles.get(405).getX(), world.map.tiles.get(405).getY());
				// The lancer region is shared. It is mirrored only for this draw and flipped back
				// straight after, so other users still see it unmirrored.
				AssetLoader.lancerAnimation.getKeyFrame(runtime).flip(true,false);
				batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(runtime), world.map.tiles.get(405).getX()-time*32, world.map.tiles.get(405).getY());
				AssetLoader.lancerAnimation.getKeyFrame(runtime).flip(true,false);
			}
		} else if (progress == 14 && world.textbox == 0) {
			for (int i = 0; i<1; i++) {
				// These shared regions are mirrored for the return walk and restored after
				// drawing. Every flip here has a matching flip back.
				AssetLoader.head.flip(true,false);
				AssetLoader.male1Dark.flip(true,false);
				AssetLoader.sageAnimation.getKeyFrame(runtime).flip(true,false);
				batcher.draw(AssetLoader.head, i*32+time*32+world.map.tiles.get(405).getX(), world.map.tiles.get(405).getY());
				batcher.draw(AssetLoader.male1Dark, i*32+time*32+world.map.tiles.get(405).getX(), world.map.tiles.get(405).getY());
				batcher.draw(AssetLoader.sageAnimation.getKeyFrame(runtime), time*32+world.map.tiles.get(405).getX(), world.map.tiles.get(405).getY());
				batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(runtime), world.map.tiles.get(405).getX()-time*32, world.map.tiles.get(405).getY());
				AssetLoader.head.flip(true,false);
				AssetLoader.male1Dark.flip(true,false);
				AssetLoader.sageAnimation.getKeyFrame(runtime).flip(true,false);
			}
		} else if ((progress > 3 && progress < 14) || (progress == 14 && world.textbox != 0)){
			batcher.draw(AssetLoader.head, world.map.tiles.get(406).getX(), world.map.tiles.get(406).getY());	
			batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(406).getX(), world.map.tiles.get(406).getY());	
			batcher.draw(AssetLoader.sageBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(406).getX(), world.map.tiles.get(406).getY());
			batcher.draw(AssetLoader.lancerBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(404).getX(), world.map.tiles.get(404).getY());

		}
		
		batcher.end();
	}
	
	public void draw_dark_tomb_purple_event(ShapeRenderer shapeRenderer, SpriteBatch batcher, GameWorld world, float runtime) {
		batcher.begin();

		// This follows the same walk as the wyte mage event, but from tile 1175, with resting
		// tiles 1176 and 1174.
		if (progress == 3) {
				batcher.draw(AssetLoader.head, time*32+world.map.tiles.get(1175).getX(), world.map.tiles.get(1175).getY());
				batcher.draw(AssetLoader.male1Dark, time*32+world.map.tiles.get(1175).getX(), world.map.tiles.get(1175).getY());
				batcher.draw(AssetLoader.sageAnimation.getKeyFrame(runtime), time*32+world.map.tiles.get(1175).getX(), world.map.tiles.get(1175).getY());
				AssetLoader.lancerAnimation.getKeyFrame(runtime).flip(true,false);
				batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(runtime), world.map.tiles.get(1175).getX()-time*32, world.map.tiles.get(1175).getY());
				AssetLoader.lancerAnimation.getKeyFrame(runtime).flip(true,false);
		} else if (progress == 7 && world.textbox == 0) {
				AssetLoader.head.flip(true,false);
				AssetLoader.male1Dark.flip(true,false);
				AssetLoader.sageAnimation.getKeyFrame(runtime).flip(true,false);
				batcher.draw(AssetLoader.head, time*32+world.map.tiles.get(1175).getX(), world.map.tiles.get(1175).getY());
				batcher.draw(AssetLoader.male1Dark, time*32+world.map.tiles.get(1175).getX(), world.map.tiles.get(1175).getY());
				batcher.draw(AssetLoader.sageAnimation.getKeyFrame(runtime), time*32+world.map.tiles.get(1175).getX(), world.map.tiles.get(1175).getY());
				batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(runtime), world.map.tiles.get(1175).getX()-time*32, world.map.tiles.get(1175).getY());
				AssetLoader.head.flip(true,false);
				AssetLoader.male1Dark.flip(true,false);
				AssetLoader.sageAnimation.getKeyFrame(runtime).flip(true,false);
		} else if ((progress > 3 && progress < 8) ) {
			batcher.draw(AssetLoader.head, world.map.tiles.get(1176).getX(), world.map.tiles.get(1176).getY());	
			batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1176).getX(), world.map.tiles.get(1176).getY());	
			batcher.draw(AssetLoader.sageBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(1176).getX(), world.map.tiles.get(1176).getY());
			batcher.draw(AssetLoader.lancerBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(1174).getX(), world.map.tiles.get(1174).getY());

		}
		
		batcher.end();
		
		if (progress == 4 && world.textbox == 0) {
			Gdx.gl20.glEnable(GL20.GL_BLEND);
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

			float shade = 2*time;
			if (time > 0.5f) {
				shade = 2 - shade;
			}
			shapeRenderer.setColor(1, 1, 1, shade);
			shapeRenderer.rect(0,  0, world.game.maxWidth, world.game.maxHeight);

			shapeRenderer.end();
			Gdx.gl20.glDisable(GL20.GL_BLEND);
		}
	}
	
	/**
	 * This method draws the tomb scene for the current progress in four passes: sprites, blended
	 * shapes, sprites, then blended full-screen fades. Each begin is closed by an end before the
	 * other renderer starts.
	 */
	public void draw_dark_tomb_xaan_event(ShapeRenderer shapeRenderer, SpriteBatch batcher, GameWorld world, float runtime){
		batcher.begin();
		//Enemies
		if(progress < 15){
			batcher.draw(AssetLoader.banditAnimation.getKeyFrame(runtime), world.map.tiles.get(313).getX(), world.map.tiles.get(313).getY());
			batcher.draw(AssetLoader.banditAnimation.getKeyFrame(runtime), world.map.tiles.get(317).getX(), world.map.tiles.get(317).getY());
			batcher.draw(AssetLoader.banditAnimation.getKeyFrame(runtime), world.map.tiles.get(371).getX(), world.map.tiles.get(371).getY());
			batcher.draw(AssetLoader.banditAnimation.getKeyFrame(runtime), world.map.tiles.get(379).getX(), world.map.tiles.get(379).getY());
			batcher.draw(AssetLoader.banditAnimation.getKeyFrame(runtime), world.map.tiles.get(431).getX(), world.map.tiles.get(431).getY());
			batcher.draw(AssetLoader.banditAnimation.getKeyFrame(runtime), world.map.tiles.get(439).getX(), world.map.tiles.get(439).getY());
			batcher.draw(AssetLoader.banditAnimation.getKeyFrame(runtime), world.map.tiles.get(491).getX(), world.map.tiles.get(491).getY());
			batcher.draw(AssetLoader.banditAnimation.getKeyFrame(runtime), world.map.tiles.get(499).getX(), world.map.tiles.get(499).getY());
			batcher.draw(AssetLoader.banditAnimation.getKeyFrame(runtime), world.map.tiles.get(552).getX(), world.map.tiles.get(552).getY());
			batcher.draw(AssetLoader.banditAnimation.getKeyFrame(runtime), world.map.tiles.get(558).getX(), world.map.tiles.get(558).getY());
			
			// Iron guards appear from step 9 on, but only while no unit battle is running.
			if(progress >= 9 && world.unitBattle == 0){
				batcher.draw(AssetLoader.ironGuardAnimation.getKeyFrame(runtime), world.map.tiles.get(314).getX(), world.map.tiles.get(314).getY());
				batcher.draw(AssetLoader.ironGuardAnimation.getKeyFrame(runtime), world.map.tiles.get(316).getX(), world.map.tiles.get(316).getY());
				batcher.draw(AssetLoader.ironGuardAnimation.getKeyFrame(runtime), world.map.tiles.get(372).getX(), world.map.tiles.get(372).getY());
				batcher.draw(AssetLoader.ironGuardAnimation.getKeyFrame(runtime), world.map.tiles.get(378).getX(), world.map.tiles.get(378).getY());
				batcher.draw(AssetLoader.ironGuardAnimation.getKeyFrame(runtime), world.map.tiles.get(432).getX(), world.map.tiles.get(432).getY());
				batcher.draw(AssetLoader.ironGuardAnimation.getKeyFrame(runtime), world.map.tiles.get(438).getX(), world.map.tiles.get(438).getY());
				batcher.draw(AssetLoader.ironGuardAnimation.getKeyFrame(runtime), world.map.tiles.get(492).getX(), world.map.tiles.get(492).getY());
				batcher.draw(AssetLoader.ironGuardAnimation.getKeyFrame(runtime), world.map.tiles.get(498).getX(), world.map.tiles.get(498).getY());
				batcher.draw(AssetLoader.ironGuardAnimation.getKeyFrame(runtime), world.map.tiles.get(553).getX(), world.map.tiles.get(553).getY());
				batcher.draw(AssetLoader.ironGuardAnimation.getKeyFrame(runtime), world.map.tiles.get(557).getX(), world.map.tiles.get(557).getY());
			}
			//Xaan
			if(progress < 8 || (progress == 8 && world.textbox != 0)){
				// Xaan stays on his tile through step 8 until that step's textbox has closed.
				batcher.draw(AssetLoader.xaanBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(495).getX(), world.map.tiles.get(495).getY());
			}else if(progress == 8){
				// The offset is capped at 1, so Xaan slides 16 px down over the first 0.5 time
				// units and then stays there. For example, time 0.25 gives up 0.5, an 8 px shift.
				float up = Math.min(time * 2, 1);
				batcher.draw(AssetLoader.xaanBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(495).getX(), world.map.tiles.get(495).getY() - 16 * up);
			}else if(world.unitBattle == 0){
				batcher.draw(AssetLoader.xaanBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(495).getX(), world.map.tiles.get(495).getY());
				batcher.draw(AssetLoader.ironGuardAnimation.getKeyFrame(runtime), world.map.tiles.get(494).getX(), world.map.tiles.get(494).getY());
				batcher.draw(AssetLoader.ironGuardAnimation.getKeyFrame(runtime), world.map.tiles.get(496).getX(), world.map.tiles.get(496).getY());
			}
			
			//Sage
			if(progress == 3){
				// At step 3 the sage and the lancer move apart at 32 px per time unit from the
				// same tile.
				batcher.draw(AssetLoader.head, world.map.tiles.get(525).getX() + 32 * time, world.map.tiles.get(525).getY());
				batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(525).getX() + 32 * time, world.map.tiles.get(525).getY());
				
				batcher.draw(AssetLoader.sageAnimation.getKeyFrame(runtime), world.map.tiles.get(525).getX() + 32 * time, world.map.tiles.get(525).getY());
			
				// The key frame is a shared region, so it is flipped for this one draw and flipped
				// back on line 71 with the same runtime, which picks the same frame. Dropping the
				// second flip would leave that frame mirrored for every other user of the lancer
				// animation.
				AssetLoader.lancerAnimation.getKeyFrame(runtime).flip(true, false);
				batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(runtime), world.map.tiles.get(525).getX() - 32 * time, world.map.tiles.get(525).getY());
				AssetLoader.lancerAnimation.getKeyFrame(runtime).flip(true, false);
			}else if(progress > 3){
				batcher.draw(AssetLoader.sageFlip1, world.map.tiles.get(526).getX(), world.map.tiles.get(526).getY());
				batcher.draw(AssetLoader.head, world.map.tiles.get(526).getX(), world.map.tiles.get(526).getY());
				batcher.draw(AssetLoader.maleFlip1Dark, world.map.tiles.get(526).getX(), world.map.tiles.get(526).getY());
				batcher.draw(AssetLoader.lancerFlip1, world.map.tiles.get(524).getX(), world.map.tiles.get(524).getY());
			}
		}
		
		//Sage Battle
		if((progress >= 26 && progress < 37) || (progress == 42 && world.textbox == 0)){
			batcher.draw(AssetLoader.head, world.map.tiles.get(737).getX(), world.map.tiles.get(737).getY());
			batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(737).getX(), world.map.tiles.get(737).getY());
			
			batcher.draw(AssetLoader.sageBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(737).getX(), world.map.tiles.get(737).getY());
			batcher.draw(AssetLoader.lancerFlip1, world.map.tiles.get(845).getX(), world.map.tiles.get(845).getY());
			batcher.draw(AssetLoader.rangerFlip1, world.map.tiles.get(899).getX(), world.map.tiles.get(899).getY());
			batcher.draw(AssetLoader.headGreen, world.map.tiles.get(899).getX(), world.map.tiles.get(899).getY() - 1);
			batcher.draw(AssetLoader.maleFlip2Blonde, world.map.tiles.get(899).getX(), world.map.tiles.get(899).getY() - 1);
		}else if(progress == 37){
			// At step 37 the sage and the lancer move for half a time unit (16 px) and then
			// disappear, while the ranger keeps moving down.
			if(time < 0.5f){
				batcher.draw(AssetLoader.head, world.map.tiles.get(737).getX(), world.map.tiles.get(737).getY() + 32 * time);
				batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(737).getX(), world.map.tiles.get(737).getY() + 32 * time);
				
				batcher.draw(AssetLoader.sageAnimation.getKeyFrame(runtime), world.map.tiles.get(737).getX(), world.map.tiles.get(737).getY() + 32 * time);
				batcher.draw(AssetLoader.lancerFlipAnimation.getKeyFrame(runtime), world.map.tiles.get(845).getX(), world.map.tiles.get(845).getY() - 32 * time);
			}
			batcher.draw(AssetLoader.rangerFlipAnimation.getKeyFrame(runtime), world.map.tiles.get(899).getX(), world.map.tiles.get(899).getY() - 32 * time);
			batcher.draw(AssetLoader.headGreen, world.map.tiles.get(899).getX(), world.map.tiles.get(899).getY() - 1 - 32 * time);
			batcher.draw(AssetLoader.maleFlip2Blonde, world.map.tiles.get(899).getX(), world.map.tiles.get(899).getY() - 1 - 32 * time);
		}
			
		batcher.end();
		
		
		// Blending must be on for the alpha values below to take effect. It is turned off again
		// after each shape pass, around the sprite batches.
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		
		//draw effects
		shapeRenderer.begin(ShapeType.Filled);
		
		if(progress <= 8){
			shapeRenderer.setColor(0x62/255f, 0x26/255f, 0x80/255f, 0.5f);
			// Math.abs((runtime % 1) - 0.5f) runs from 0.5 down to 0 and back each second, so this
			// radius pulses between 22 and 26.
			shapeRenderer.circle(world.map.tiles.get(436).getX() - 8, world.map.tiles.get(436).getY() + 8, 22 + 8 * Math.abs((runtime % 1) - 0.5f));

			shapeRenderer.setColor(Color.valueOf("#a72db3"));
			shapeRenderer.circle(world.map.tiles.get(436).getX() - 8, world.map.tiles.get(436).getY() + 8, 16 + 4 * Math.abs((runtime % 1) - 0.5f));

			shapeRenderer.setColor(Color.valueOf("#bf33cc"));
			shapeRenderer.circle(world.map.tiles.get(436).getX() - 6, world.map.tiles.get(436).getY() + 6, 13 + 4 * Math.abs((runtime % 1) - 0.5f));
		}
		
		// The tint's alpha is time - 0.5, so it reaches 1 at time 1.5. After that a black layer
		// fades in with alpha time - 1.5, for example 0.5 at time 2.
		if((progress == 8 || (progress == 9 && world.unitBattle != 0)) && time > 0.5){
			float modifier = time - 0.5f;
			shapeRenderer.setColor(191/255f, 51/255f, 204/255f, modifier);
			shapeRenderer.rect(0, 0, world.game.maxWidth, world.game.maxHeight);
			
			if(time > 1.5){
				modifier -= 1;
				shapeRenderer.setColor(0, 0, 0, modifier);
				shapeRenderer.rect(0, 0, world.game.maxWidth, world.game.maxHeight);
			}
		}
		
		
		if(progress == 12 && world.textbox == 0){
			shapeRenderer.setColor(0.9f, 0.9f, 0.9f, 0.5f);
			shapeRenderer.circle(8 + world.map.tiles.get(435).getX(), world.map.tiles.get(435).getY() + 8, 12 * time);
			shapeRenderer.setColor(0.9f, 0.9f, 0.9f, 1);
			shapeRenderer.circle(8 + world.map.tiles.get(435).getX(), world.map.tiles.get(435).getY() + 8, 8 * time);
		}else if(progress == 13){
			// The pulse factor ranges from 1 to 1.3 with a 0.6 period, so the outer radius swings
			// between 12 and 15.6.
			float modifier = 1 + Math.abs((runtime % 0.6f) - 0.3f);
			shapeRenderer.setColor(0.9f, 0.9f, 0.9f, 0.5f);
			shapeRenderer.circle(8 + world.map.tiles.get(435).getX(), world.map.tiles.get(435).getY() + 8, 12 * modifier);
			shapeRenderer.setColor(0.9f, 0.9f, 0.9f, 1);
			shapeRenderer.circle(8 + world.map.tiles.get(435).getX(), world.map.tiles.get(435).getY() + 8, 8 * modifier);
		}else if(progress == 14){
			float modifier = 1 + Math.abs((runtime % 0.6f) - 0.3f);
			if(time < 2){
				shapeRenderer.setColor(0.9f, 0.9f, 0.9f, 0.5f);
				// The orb rises 28 px per time unit, reaching 56 px at time 2. Then it bursts from
				// y + 64 and grows 128 px per unit until the screen goes fully white at time 3.
				shapeRenderer.circle(8 + world.map.tiles.get(435).getX(), world.map.tiles.get(435).getY() + 8 + time * 28, 12 * modifier);
				shapeRenderer.setColor(0.9f, 0.9f, 0.9f, 1);
				shapeRenderer.circle(8 + world.map.tiles.get(435).getX(), world.map.tiles.get(435).getY() + 8 + time * 28, 8 * modifier);
			}else if(time < 3){
				modifier = time - 2;
				shapeRenderer.setColor(1, 1, 1, 0.5f);
				shapeRenderer.circle(8 + world.map.tiles.get(435).getX(), world.map.tiles.get(435).getY() + 64, 12 + modifier * 128);
				shapeRenderer.setColor(1, 1, 1, 1);
				shapeRenderer.circle(8 + world.map.tiles.get(435).getX(), world.map.tiles.get(435).getY() + 64, 8 + modifier * 128);
			}else{
				shapeRenderer.setColor(1, 1, 1, 1);
				shapeRenderer.rect(0, 0, world.game.maxWidth, world.game.maxHeight);
			}
		}
		
		// This white fill is drawn before the second sprite batch, so the characters drawn there
		// appear on top of a white screen.
		if(progress >= 15 && progress < 26){
			shapeRenderer.setColor(1, 1, 1, 1);
			shapeRenderer.rect(0, 0, world.game.maxWidth, world.game.maxHeight);
		}
		
		shapeRenderer.end();
		
		Gdx.gl20.glDisable(GL20.GL_BLEND);
		
		batcher.begin();
		
		if(progress == 13){
			batcher.draw(AssetLoader.shadowCrystal, 1 + world.map.tiles.get(435).getX(), 1 + world.map.tiles.get(435).getY());
		}else if(progress == 14){
			if(time < 2){
				batcher.draw(AssetLoader.shadowCrystal, 1 + world.map.tiles.get(435).getX(), 1 + world.map.tiles.get(435).getY() + time * 28);
			}
		}else if(progress >= 15 && progress < 26){
			
	        batcher.draw(AssetLoader.sageFlip1, world.map.tiles.get(526).getX(), world.map.tiles.get(526).getY());
			batcher.draw(AssetLoader.head, world.map.tiles.get(526).getX(), world.map.tiles.get(526).getY());
			batcher.draw(AssetLoader.maleFlip1Dark, world.map.tiles.get(526).getX(), world.map.tiles.get(526).getY());
			batcher.draw(AssetLoader.lancerFlip1, world.map.tiles.get(524).getX(), world.map.tiles.get(524).getY());
			
			batcher.draw(objects.Character.getHeadImage(world.hero.head), world.map.tiles.get(525).getX(), world.map.tiles.get(525).getY() - 1);
			batcher.draw(world.hero.flipStand, world.map.tiles.get(525).getX(), world.map.tiles.get(525).getY());
			batcher.draw(objects.Character.getHairImage(world.hero.hair * -1), world.map.tiles.get(525).getX(), world.map.tiles.get(525).getY() - 1);
			batcher.draw(AssetLoader.shadowCrystal, 1 + world.map.tiles.get(495).getX(), 1 + world.map.tiles.get(495).getY());
			batcher.draw(AssetLoader.astrum1, world.map.tiles.get(465).getX(), world.map.tiles.get(465).getY());
		}
		
		batcher.end();
		
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		
		shapeRenderer.begin(ShapeType.Filled);
		// At steps 15 and 26 the white covering fades out, clearing fully at time 1. Step 25 fades
		// it back in.
		if(progress == 15 || progress == 26){	
			shapeRenderer.setColor(1, 1, 1, 1 - time);
			shapeRenderer.rect(0, 0, world.game.maxWidth, world.game.maxHeight);
		}else if(progress == 25){
			shapeRenderer.setColor(1, 1, 1, time);
			shapeRenderer.rect(0, 0, world.game.maxWidth, world.game.maxHeight);
		}
	
		shapeRenderer.end();
		
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}
	
	public void draw_alchemist_event(SpriteBatch batcher, GameWorld world){

		// The leaf is drawn only once time has started counting, and it rises 38 px per time unit.
		if(progress >= 3 && progress < 7 && time != 0){

			batcher.begin();
			
			// Load item image
			if(Item.magicLeaf == null){
				// The draw below relies on this call having filled Item.magicLeaf.
				Item i = new Item(93);
				i.getImage();
			}
			
			batcher.draw(Item.magicLeaf, world.map.tiles.get(889).getX(), world.map.tiles.get(889).getY() - 38 * time);

			batcher.end();
		}
	}
	
	/**
	 * This runs one step of the southwood ambush per call, advancing progress through an alert,
	 * scripted walking, dialogue and a battle. It returns true once the battle has ended.
	 */
	public boolean southwood_bandit_event(GameWorld world, float delta){
		
		
		boolean complete = false;
		
		if(progress == 0){
			// The ding plays only on the first frame, while world.alert is still exactly 0.
			if(world.alert == 0 && world.game.save.isMusic()){
				world.game.ding.play(0.3f);
			}
			
			world.alert += delta;
			
			if(world.alert >= 0.75){
				progress++;
				if(world.game.save.isMusic())
					world.game.playMusic(5);
			}
		}
		
		// This is a separate if, not an else-if, so the frame that ends step 0 also runs step 1 at
		// once.
		if(progress == 1){
			world.alert = 0;
			System.out.println("Event initiated");
			// The hero is pushed up every frame until reaching tile 984. Then keycode is set to -1
			// and the event moves on.
			if(world.tile != 984){
				world.keyDown(Keys.UP);
			}else{
				world.keycode = -1;
				progress++;
			}
		}else if(progress == 2){
			if(world.tile != 991){
				world.keyDown(Keys.RIGHT);
			}else{
				//Time to talk
				world.keycode = -1;
				progress++;
			}
		}else if(progress == 3){
			if(world.game.save.isMusic())
				world.game.mumble.play(2f);
			// A tiny nonzero value opens the textbox. Each following step waits until
			// world.textbox is back to 0 before queuing the next line.
			world.textbox = 0.00001f;
			
			Unit unit = new Unit(0, 0, world, "Xaan");
			unit.msg = "...If we can get our hands on the silver ore, we will be in business";
			unit.walk = AssetLoader.xaanBattleAnimation;
			unit.stand = AssetLoader.xaan1;
			world.battleUnit = unit;
			progress++;
		}else if(progress == 4){
			if(world.textbox == 0){
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.textbox = 0.00001f;
				
				Unit unit = new Unit(0, 0, world, 6, "Bandit");
				unit.msg = "How will we get past the guards?";
				world.battleUnit = unit;
				progress++;
			}
		}else if(progress == 5){
			if(world.textbox == 0){
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.textbox = 0.00001f;
				
				Unit unit = new Unit(0, 0, world, "Xaan");
				unit.msg = "Wait! Who's there?!";
				unit.walk = AssetLoader.xaanBattleAnimation;
				unit.stand = AssetLoader.xaan1;
				world.battleUnit = unit;
				progress++;
			}
		}else if(progress == 6){
			if(world.textbox == 0){
				// After the textbox closes, the hero walks right until tile 994 before the bandit
				// speaks.
				if(world.tile != 994){
					world.keyDown(Keys.RIGHT);
				}else{
					if(world.game.save.isMusic())
						world.game.mumble.play(2f);
					world.keycode = -1;
					world.textbox = 0.00001f;
					
					Unit unit = new Unit(0, 0, world, 6, "Bandit");
					unit.msg = "Looks like we've got a spy!";
					world.battleUnit = unit;
					progress++;
				}
			}
		}else if(progress == 7){
			if(world.textbox == 0){
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.textbox = 0.00001f;
				
				Unit unit = new Unit(0, 0, world, "Xaan");
				unit.msg = "Boys, teach this kid not to mess with the White Skulls!";
				unit.walk = AssetLoader.xaanBattleAnimation;
				unit.stand = AssetLoader.xaan1;
				world.battleUnit = unit;
				progress++;
			}
		}else if(progress == 8){
			if(world.textbox == 0){
				progress++;
			}
		}else if(progress == 9){
			time += delta;
			System.out.println(time);
			// A 0.3 time-unit pause before the battle starts.
			if(time >= 0.3){
				progress++;
			}
		}else if(progress == 10){
			System.out.println("battle!");
			Unit unit = new Unit(-32, -32, world, 6, "Bandit");
			world.battleUnit = unit;
			// A nonzero unitBattle starts the battle. Step 11 waits for it to fall back to 0.
			world.unitBattle = 0.51f;
			// Two Monster(998) bandits join the leader's party.
			unit.party.add(new objects.Character(1, new Monster(998), "Bandit", world.game));
			unit.party.add(new objects.Character(1, new Monster(998), "Bandit", world.game));
			
			world.map.units.add(unit);
			
			if(world.game.save.isMusic())
				world.game.playMusic(2);
			
			progress++;
		}else if(progress == 11){
			if(world.unitBattle == 0){
				if(world.game.save.isMusic())
					world.game.playMusic(1);
				System.out.println("Event Complete");
				// Progress is never moved past 11, so once the battle is over this returns true on
				// every call.
				complete = true;
			}
		}
		
		
		return complete;
	}
	
	//SOUTHWOOD GARRET EVENT
	public boolean southwood_garret_event(GameWorld g, float delta) {
		if(progress == 0) {
			// The ding plays only on the first frame of the alert, while `g.alert` is still 0.
			// After 0.75 s the step ends.
			if(g.alert == 0 && g.game.save.isMusic()){
				g.game.ding.play(0.3f);
			}
			g.alert += delta;
			// `g.alert` goes back to 0 here, so the later `g.alert == 0` checks before each fight
			// let the battle music play.
			if(g.alert >= 0.75f) { g.alert = 0; progress++; 
				if(g.game.save.isMusic()){ g.game.playMusic(5); }
			}//end alert
		} else if(progress == 1) {
			// Key 22 raises the tile index and key 21 lowers it, so the hero closes in on tile
			// 1427 from either side. Clearing `keycode` on arrival stops the held key.
			if(g.tile < 1427) {
				g.keyDown(Keys.RIGHT);
			} else if(g.tile > 1427) {
				g.keyDown(Keys.LEFT);
			} else { g.keycode = -1; progress++; }
		} else if(progress == 2) {
			if(g.tile < 1727) {
				g.keyDown(Keys.DOWN);
			} else { g.keycode = -1; progress++; }
		} else if(progress == 3) {
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			//displayText
			g.textbox = 0.00001f;
			Unit u = new Unit(0, 65, g, 7, "Garrett");
			u.msg = "What do we have here? A bandit!";
			g.battleUnit = u;
			progress++;
		} else if(progress == 4) {
			if(g.textbox == 0) {
				if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
				g.textbox = 0.00001f;
				Unit u = new Unit(0, 65, g, 0, g.hero.name);
				u.msg = "Who are you calling a bandit!";
				g.battleUnit = u;
				progress++;
			}
		} else if(progress == 5) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, 65, g, 7, "Garrett");
			u.msg = "Step back bros, this one is mine!";
			// A non-zero `unitBattle` starts the fight with `u`. Step 6 waits for it to return to
			// 0.
			g.battleUnit = u; g.unitBattle = 0.0001f;
			u.party.add(new objects.Character(2, new Monster(997), "Garrett", g.game));
			g.map.units.add(u);
			if(g.alert == 0 && g.game.save.isMusic()){ 
				g.game.playMusic(2); g.game.ding.play(0.3f);
				g.game.mumble.play(2f); }
			progress++; }
		} else if(progress == 6) {
			if(g.unitBattle == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(0, 65, g, 7, "Garrett");
			u.msg = "Blast You're tougher than I thought!";
			g.battleUnit = u;
			if(g.game.save.isMusic()){ g.game.playMusic(5); g.game.mumble.play(2f); }
			progress++; }
		} else if(progress == 7) {
			if(g.textbox == 0) {
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			//enter guard
			g.textbox = 0.00001f;
			Unit u = new Unit(0, 0, g, 3, "Guard");
			u.msg = "Sir! A wulf approaches from the north!";
			g.battleUnit = u;
			progress++;
		} } else if(progress == 8) {
			if(g.textbox == 0) {
			// One-second pause after the box closes, before Garrett speaks again.
			time += delta;
			if(time >= 1f) { progress++; time = 0f; } }
		} else if(progress == 9) {
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			//back to garrett
			g.textbox = 0.00001f;
			Unit u = new Unit(0, 0, g, 7, "Garrett");
			u.msg = "hrrrng. My wounds are too severe. You, Take this!";
			g.battleUnit = u;
			progress++;
		} else if(progress == 10) {
			if(g.textbox == 0) {
			if(g.game.save.isMusic()){ g.game.success.play(0.3f);}
			g.chest = new Chest(g, -32, -32, 29, 0, 2);
			g.chestOpen = 0.00001f;
			g.chestItem = new Item(29);
			progress++; } 
		} else if(progress == 11) {
			if(g.chestOpen == 0) {
				if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
				g.textbox = 0.00001f;
				Unit u = new Unit(0, 0, g, 7, "Garrett");
				u.msg = "You'll have to take care of him for me!";
				g.battleUnit = u;
				// Swaps the item just received into slot 3 of the first party member. It takes the
				// last entry of `items` and the last entry of `itemIds` together, so the two lists
				// stay the same length. The item that slot 3 held before goes back to the end of
				// both lists.
				objects.Character c = (objects.Character) g.game.save.getSaveFile().getParty().get(0);
				Item i = g.game.save.getSaveFile().items.get(g.game.save.getSaveFile().items.size()-1);
				g.game.save.getSaveFile().items.remove(i);
				g.game.save.getSaveFile().itemIds.remove(g.game.save.getSaveFile().itemIds.size()-1);
				if(c.getItem(3) != null) {
					g.game.save.getSaveFile().itemIds.add(c.getItem(3).getId());
					g.game.save.getSaveFile().items.add(c.getItem(3));
				}
				c.equip(3, i);
				progress++;
			} 
		} else if(progress == 12) {
				if(g.textbox == 0) {
				Unit u = new Unit(-32, 65, g, 8, "Wulf");
				g.battleUnit = u; g.unitBattle = 0.0001f;
				u.party.add(new objects.Character(4, new Monster(996), "Wulf", g.game));
				g.map.units.add(u);
				if(g.alert == 0 && g.game.save.isMusic()){ g.game.playMusic(2); g.game.ding.play(0.3f); }
				progress++;
			} 
		} else if(progress == 13) {
				if(g.unitBattle == 0) {
				if(g.game.save.isMusic()){ g.game.mumble.play(2f); g.game.playMusic(8);}
				g.textbox = 0.00001f;
				Unit u = new Unit(0, 65, g, 7, "Garrett");
				u.msg = "You did me a solid. Follow me, the elder will want to meet you!";
				g.battleUnit = u;
				progress++;
			} 
		} else if(progress == 14) {
			if(g.textbox == 0) {
			time += delta;
			if(time >= 1f) { progress++; time = 0f; } }
		} else if(progress == 15) {
			// This step never advances `progress`, so once the battle flag is 0 every later call
			// returns true again.
			if(g.unitBattle == 0) {
				System.out.println("Event Complete");
				return true;
		} } 
	
		return false;
	}

	//LUMA ENTRANCE(GATE) EVENT
	public boolean luma_entrance_event(GameWorld g, float delta) {
		if(progress == 0) {
			if(g.alert == 0 && g.game.save.isMusic()){
				g.game.ding.play(0.3f);
			}
			g.alert += delta;
			if(g.alert >= 0.75f) {  progress++; 
				if(g.game.save.isMusic()){ g.game.playMusic(8); }
			}//end alert
		} 
		// This is not an else-if, so step 1 runs on the same frame the alert finishes. `g.alert`
		// is cleared here instead of in step 0.
		if(progress == 1) {
			g.alert = 0;
			System.out.println("Event initiated");
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, 65, g, 3, "Guard");
			u.msg = "Halt! Who goes there?";
			g.battleUnit = u;
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			progress++;
		} else if(progress == 2) {
			if(g.textbox == 0) {
				g.textbox = 0.00001f;
				Unit u = new Unit(-32, 65, g, 7, "Garrett");
				u.msg = "Let us through! Its Captain Garrett!";
				if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
				g.battleUnit = u;
				progress++; }
		} else if(progress == 3) {
			if(g.textbox == 0) {
				g.textbox = 0.00001f;
				Unit u = new Unit(-32, 65, g, 3, "Guard");
				u.msg = "Captain? Who's that with you?";
				if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
				g.battleUnit = u;
				progress++; }
		}  else if(progress == 4) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, 65, g, 7, "Garrett");
			u.msg = "Never mind that, just let us through the gate!";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u;
			progress++; }
		} else if(progress == 5) {
			// Walking waits for the guard dialogue to close. Steps 6 and 7 start moving at once.
			if(g.textbox == 0) {
			if(g.tile < 657) {
				g.keyDown(Keys.DOWN);
			} else { g.keycode = -1; progress++; }
		} } else if(progress == 6) {
			if(g.tile < 661) {
				g.keyDown(Keys.RIGHT);
			} else { g.keycode = -1; progress++; }
		} else if(progress == 7) {
			if(g.tile > 581) {
				g.keyDown(Keys.UP);
			} else { g.keycode = -1; progress++; }
		} else if(progress == 8) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, -32, g, 9, "Elder");
			u.msg = "I heard you slew a wulf earlier. That's no small feat!";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u;
			progress++;
		} } else if(progress == 9) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, -32, g, 0, g.hero.name);
			u.msg = "Thank you. Where did it come from?";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u;
			progress++;
		} } else if(progress == 10) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, -32, g, 9, "Elder");
			u.msg = "The wulves have made a den in the Silver Mine up north.";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u;
			progress++;
		} } else if(progress == 11) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, -32, g, 10, "Austin");
			u.msg = "There have been increased sightings of them outside the den as well.";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u;
			progress++;
		} } else if(progress == 12) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, 65, g, 7, "Garrett");
			u.msg = "Will you help us take care of them once and for all?";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			// Re-armed on every frame the box is closed. The checks below run on each frame of
			// step 12: 1 shows Garrett's plea again, and 2 moves on to step 13.
			question = 0;
			g.battleUnit = u;
		}
		if(question == 1) {
			g.textbox = 0;
			question = -1; 
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, 65, g, 7, "Garrett");
			u.msg = "Aww, come on man, we really need your help.";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u;
		} else if(question == 2) {
			question = -1;
			progress++;
		}
		} else if(progress == 13) {
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, 65, g, 7, "Garrett");
			u.msg = "I knew I could count on you bro!";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u;
			progress++;
		} else if(progress == 14) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, 65, g, 9, "Elder");
			u.msg = "The Silver Mine is off limits to civilians.";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u;
			progress++;
		} } else if(progress == 15) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, 65, g, 9, "Elder");
			u.msg = "You'll need to take the Ranger's Trial in order to gain entrance.";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u;
			progress++;
		} } else if(progress == 16) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, 65, g, 10, "Austin");
			u.msg = "Meet me in the Ranger's Tower to begin the trial!";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u;
			progress++;
		} } else if(progress == 17) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, 65, g, 9, "Elder");
			u.msg = "You may want to check out the Smithy before you head out.";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u;
			progress++;
		} } else if(progress == 18) {
			if(g.textbox == 0) {
				g.textbox = 0.00001f;
				Unit u = new Unit(-32, 65, g, 7, "Garrett");
				u.msg = "I'll meet you at the Mines!";
				if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
				g.battleUnit = u;
				progress++;
			} 
		} else if(progress == 19) {
			if(g.textbox == 0) {
				time += delta;
				if(time >= 1f) { time = 0f; 
					System.out.println("Event Complete");
					// `progress` moves past the last step, so any later call matches no branch and
					// returns false.
					progress++;
					if(g.game.save.isMusic()) { g.game.playMusic(7); }
					return true;
		} } }
		
		return false;
	}
	//RANGER TOWER EVENT
	public boolean ranger_tower_event(GameWorld g, float delta) {
		if(progress == 0) {
			if(g.alert == 0 && g.game.save.isMusic()){
				g.game.ding.play(0.3f);
			}
			g.alert += delta;
			if(g.alert >= 0.75f) {  progress++; 
				if(g.game.save.isMusic()){ g.game.playMusic(5); }
			}//end alert
		} 
		if(progress == 1) {
			g.alert = 0;
			System.out.println("Event initiated");
			// Moves the hero with key 19 until his y is no longer below tile 228's y, then
			// sideways with key 22 until he stands exactly on tile 230.
			if(g.hero.y > g.map.tiles.get(228).getY()) {
				g.keyDown(Keys.UP);
			} else {
				g.keycode = -1; progress++;
			}
		} else if(progress == 2) {
			if(g.tile != 230) {
				g.keyDown(Keys.RIGHT);
			} else { g.keycode = -1; progress++; }
		} else if(progress == 3) {
			g.textbox = 0.00001f;
			Unit u = new Unit(0, 0, g, 10, "Austin");
			u.msg = "You did well to make it this far. I am impressed.";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u; u.flip = true;
			progress++;
		} else if(progress == 4) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(0, 0, g, 10, "Austin");
			u.msg = "Are you ready to finish the trial?";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u; u.flip = true;
			progress++; } 
		} else if(progress == 5) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(0, 0, g, 0, g.hero.name);
			u.msg = "Let's do this.";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u;
			progress++; } 
		} else if(progress == 6) {
			if(g.textbox == 0) {
			System.out.println("battle!");
			Unit u = new Unit(-32, -32, g, 10, "Austin");
			g.battleUnit = u; g.unitBattle = 0.00001f;
			u.party.add(new objects.Character(6, new Monster(994), "Austin", g.game));
			// Gives the battle character the same head and hair as the overworld unit, so both
			// look alike.
			u.party.get(0).head = u.head;
			u.party.get(0).hair = u.hair;
			u.flip = true;
			g.map.units.add(u);
			// Marks this fight as the boss battle.
			boss = true;
			if(g.game.save.isMusic()){ g.game.playMusic(6); }
			progress++; } 
		} else if(progress == 7) {
			if(g.unitBattle == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(0, 0, g, 10, "Austin");
			u.msg = "Amazing. I can't believe you were able to defeat me.";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u; u.flip = true;
			if(g.game.save.isMusic()){ g.game.playMusic(1); }
			progress++;
		} } else if(progress == 8) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(0, 0, g, 10, "Austin");
			u.msg = "Still, the Silver Mine is incredibly dangerous.";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u; u.flip = true;
			progress++; } 
		} else if(progress == 9) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(0, 0, g, 10, "Austin");
			u.msg = "I better accompany you there.";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u; u.flip = true;
			progress++; } 
		} else if(progress == 10) {
			if(g.textbox == 0) {
			if(g.game.save.isMusic()){ g.game.success.play(0.3f);}
			// Austin joins with a fixed outfit in slots 0, 1, 2 and 4. The open `chestOpen` flag
			// shows the popup, and step 11 waits for it to close.
			objects.Character c = new objects.Character(6, new Ranger(), "Austin", g.game);
			c.hair = 6;
			c.head = 3;
			c.equip(0, new Item(19));
			c.equip(1, new Item(9));
			c.equip(2, new Item(14));
			c.equip(4, new Item(23));
			g.newHero = c;
			g.chestOpen = 0.00001f;
			progress++; } 
		} else if(progress == 11) {
			if(g.chestOpen == 0) {
				System.out.println("Event Complete");
				return true;
		} } 
		return false;
	}

	/**
	 * Cart ride. When the save's events list holds 8, the cart runs from tile 2941 to 2577 and
	 * re-arms event 7. Otherwise it runs to 2937 and re-arms event 5.
	 */
	public boolean silvermine_cart_1(GameWorld g, float delta) {
		if(g.game.save.getSaveFile().events.contains(8)) {
			if(progress == 0) {
				if(g.game.save.isMusic()){ g.game.train.play(0.3f);}
				// The hero sprite is hidden while riding. `bmod` is 3 while the cart moves and
				// goes back to 1 on arrival.
				hideHero = true;
				progress++; 
			} else if(progress == 1) {
				if(g.tile != 2941) {
					g.keyDown(Keys.LEFT);
					g.bmod = 3;
				} else { g.bmod = 1; progress++; }
			} else if(progress == 2) {
				if(g.tile != 2577) {
					g.keyDown(Keys.UP);
					g.bmod = 3;
				} else { g.bmod = 1; 
					g.hero.stand.setRegionHeight(16);
					if(g.game.save.isMusic()){ g.game.train.stop(); }
					progress++; } 
			} else if(progress == 3) {
				hideHero = false;
				if(g.tile != 2578) {
					g.keyDown(Keys.RIGHT);
				} else { g.keycode = -1; progress++; }
			} else if(progress == 4) {
				// Removes every stored 7 before adding a fresh Event(7) on tile 2577, so the ride
				// can trigger again. Tile 2577 is opened and tile 2950 is closed.
				ArrayList<Integer> events = g.game.save.getSaveFile().events; 
				if(events.contains(7)) {
					for(int i = 0; i < events.size(); i++) {
						if(events.get(i) == 7) { events.remove(i); }
					}
				}
				Event e = new Event(7);
				e.triggers.add(g.map.tiles.get(2577));
				g.map.events.add(e); g.map.tiles.get(2577).open = true;
				g.map.tiles.get(2950).open = false;
				System.out.println("Event Complete");
				return true; 
			}
		} else {
			if(progress == 0) {
				if(g.game.save.isMusic()){ g.game.train.play(0.3f);}
				hideHero = true;
				progress++; 
			} else if(progress == 1) {
				if(g.tile != 2937) {
					g.keyDown(Keys.LEFT);
					g.bmod = 3;
				} else { g.bmod = 1; g.hero.stand.setRegionHeight(16);
						 if(g.game.save.isMusic()){ g.game.train.stop(); }
						 progress++; }
			} else if(progress == 2) {
				hideHero = false;
				if(g.tile != 2885) {
					g.keyDown(Keys.UP);
				} else { g.keycode = -1; progress++; }
			} else if(progress == 3) {
				// Mirror of the branch above for event 5: tile 2937 is opened and tile 2950 is
				// closed.
				ArrayList<Integer> events = g.game.save.getSaveFile().events;
				if(events.contains(5)) {
					for(int i = 0; i < events.size(); i++) {
						if(events.get(i) == 5) { events.remove(i); }
					}
				}
				Event e = new Event(5); 
				e.triggers.add(g.map.tiles.get(2937));
				g.map.events.add(e);
				g.map.tiles.get(2950).open = false;
				g.map.tiles.get(2937).open = true;
				System.out.println("Event Complete");
				return true;
			}
		}
	
		return false;
	}							// display event behind hero
	 
	/**
	 * Cart ride with two routes, chosen by whether id 6 is in the saved event list. Each route
	 * ends by registering a new Event on the tile where the cart stopped. The delta argument is
	 * not used.
	 */
	public boolean silvermine_cart_1_reverse(GameWorld world, float delta) {
		// Id 6 is the id silvermine_button1 gives the Event it adds to the map.
		if (world.game.save.getSaveFile().events.contains(6)) {
			// Stage 0 runs for one call only. It starts the train sound and hides the hero before
			// any movement.
			if (progress == 0) {
				if (world.game.save.isMusic())
					world.game.train.play(0.3f);
				hideHero = true;
				progress++;
			}
			else if (progress == 1) {
				// The key is sent again on every call until world.tile equals the stop tile. The
				// check is for equality only, so the stop tile must lie in the pressed direction.
				if (world.tile != 2941) {
					world.keyDown(Input.Keys.RIGHT);
					// bmod is held at 3 on every moving call and set back to 1 on arrival.
					world.bmod = 3;
				}
				else {
					world.bmod = 1;
					progress++;
				}
			}
			else if (progress == 2) {
				if (world.tile != 2577) {
					world.keyDown(Input.Keys.UP);
					world.bmod = 3;
				}
				else {
					world.bmod = 1;
					// The region height is set to 16 when the cart stops, one stage before the
					// hero is shown again.
					world.hero.stand.setRegionHeight(16);
					if (world.game.save.isMusic())
						world.game.train.stop();
					progress++;
				}
			}
			else if (progress == 3) {
				// The hero is visible again from here, but is still moved through keyDown until
				// the walk-off tile.
				hideHero = false;
				if (world.tile != 2578)
					world.keyDown(Input.Keys.RIGHT);
				else {
					world.keycode = -1;
					progress++;
				}
			}
			else if (progress == 4) {
				ArrayList<Integer> events = world.game.save.getSaveFile().events;
				if (events.contains(7)) {
					// events.remove(i) uses the int index overload, so it removes by position, not
					// by the Integer value 7.
					for (int i = 0; i < events.size(); i++)
						if (events.get(i) == 7)
							events.remove(i);
				}
				// Registers id 7 from tile 2577, the tile this route's cart stopped on.
				Event e = new Event(7);
				e.triggers.add(world.map.tiles.get(2577));
				world.map.events.add(e);
				// Opens the arrival tile and closes 2937, so only one of these two is open after
				// the ride.
				world.map.tiles.get(2577).open = true;
				world.map.tiles.get(2937).open = false;
				
				System.out.println("Event Complete");
				return true;
			}
		}
		else {
			// Route without id 6: one leg right to 2950, a walk up to 2898, then id 4 is
			// registered on 2950.
			if (progress == 0) {
				if (world.game.save.isMusic())
					world.game.train.play(0.3f);
				hideHero = true;
				progress++;
			}
			else if (progress == 1) {
				if (world.tile != 2950) {
					world.keyDown(Input.Keys.RIGHT);
					world.bmod = 3;
				}
				else {
					if (world.game.save.isMusic())
						world.game.train.stop();
					world.bmod = 1;
					world.hero.stand.setRegionHeight(16);
					progress++;
				}
			}
			else if (progress == 2) {
				hideHero = false;
				if (world.tile != 2898)
					world.keyDown(Input.Keys.UP);
				else {
					world.keycode = -1;
					progress++;
				}
			}
			else if (progress == 3) {
				ArrayList<Integer> events = world.game.save.getSaveFile().events;
				if (events.contains(4)) {
					for (int i = 0; i < events.size(); i++)
						if (events.get(i) == 4)
							events.remove(i);
				}
				Event e = new Event(4);
				e.triggers.add(world.map.tiles.get(2950));
				world.map.events.add(e);
				world.map.tiles.get(2950).open = true;
				world.map.tiles.get(2937).open = false;
				
				System.out.println("Event Complete");
				return true;
			}
		}
		return false;
	}
	 
	/**
	 * Same layout as silvermine_cart_1_reverse, keyed on id 8, the id silvermine_button2 gives its
	 * Event. Both routes first go down to tile 2941, the tile the buttons rebuild, then right to
	 * 2950 or left to 2937.
	 */
	public boolean silvermine_cart_1_down(GameWorld world, float delta) {
		if (world.game.save.getSaveFile().events.contains(8)) {
			if (progress == 0) {
				if (world.game.save.isMusic())
					world.game.train.play(0.3f);
				hideHero = true;
				progress++;
			}
			else if (progress == 1) {
				if (world.tile != 2941) {
					world.keyDown(Input.Keys.DOWN);
					world.bmod = 3;
				}
				else {
					// At 2941 bmod is 1 for this call only. The next stage sets it back to 3 while
					// the cart keeps moving.
					world.bmod = 1;
					progress++;
				}
			}
			else if (progress == 2) {
				if (world.tile != 2950) {
					world.keyDown(Input.Keys.RIGHT);
					world.bmod = 3;
				}
				else {
					world.bmod = 1;
					world.hero.stand.setRegionHeight(16);
					if (world.game.save.isMusic())
						world.game.train.stop();
					progress++;
				}
			}
			else if (progress == 3) {
				hideHero = false;
				if (world.tile != 2898)
					world.keyDown(Input.Keys.UP);
				else {
					world.keycode = -1;
					progress++;
				}
			}
			else if (progress == 4) {
				ArrayList<Integer> events = world.game.save.getSaveFile().events;
				if (events.contains(4)) {
					for (int i = 0; i < events.size(); i++)
						if (events.get(i) == 4)
							events.remove(i);
				}
				Event e = new Event(4);
				e.triggers.add(world.map.tiles.get(2950));
				world.map.events.add(e);
				world.map.tiles.get(2950).open = true;
				world.map.tiles.get(2577).open = false;
				
				System.out.println("Event Complete");
				return true;
			}
		}
		else {
			if (progress == 0) {
				if (world.game.save.isMusic())
					world.game.train.play(0.3f);
				hideHero = true;
				progress++;
			}
			else if (progress == 1) {
				if (world.tile != 2941) {
					world.keyDown(Input.Keys.DOWN);
					world.bmod = 3;
				}
				else {
					world.bmod = 1;
					progress++;
				}
			}
			else if (progress == 2) {
				if (world.tile != 2937) {
					world.keyDown(Input.Keys.LEFT);
					world.bmod = 3;
				}
				else {
					world.bmod = 1;
					world.hero.stand.setRegionHeight(16);
					if (world.game.save.isMusic())
						world.game.train.stop();
					progress++;
				}
			}
			else if (progress == 3) {
				hideHero = false;
				if (world.tile != 2885)
					world.keyDown(Input.Keys.UP);
				else {
					world.keycode = -1;
					progress++;
				}
			}
			else if (progress == 4) {
				ArrayList<Integer> events = world.game.save.getSaveFile().events;
				if (events.contains(5)) {
					for (int i = 0; i < events.size(); i++)
						if (events.get(i) == 5)
							events.remove(i);
				}
				Event e = new Event(5);
				e.triggers.add(world.map.tiles.get(2937));
				world.map.events.add(e);
				world.map.tiles.get(2937).open = true;
				world.map.tiles.get(2577).open = false;
				
				System.out.println("Event Complete");
				return true;
			}
		}
		return false;
	}
	 
	/**
	 * Single route: left to 1727, a walk up to 1675, then id 10 is registered on 1727 and 1741 is
	 * closed.
	 */
	public boolean silvermine_cart_2(GameWorld world, float delta) {
		if (progress == 0) {
			if (world.game.save.isMusic())
				world.game.train.play(0.3f);
			hideHero = true;
			progress++;
		}
		else if (progress == 1) {
			if (world.tile != 1727) {
				world.keyDown(Input.Keys.LEFT);
				world.bmod = 3;
			}
			else {
				world.bmod = 1;
				world.hero.stand.setRegionHeight(16);
				if (world.game.save.isMusic())
					world.game.train.stop();
				progress++;
			}
		}
		else if (progress == 2) {
			hideHero = false;
			if (world.tile != 1675)
				world.keyDown(Input.Keys.UP);
			else {
				world.keycode = -1;
				progress++;
			}
		}
		else if (progress == 3) {
			ArrayList<Integer> events = world.game.save.getSaveFile().events;
			if (events.contains(10)) {
				for (int i = 0; i < events.size(); i++)
					if (events.get(i) == 10)
						events.remove(i);
			}
			Event e = new Event(10);
			e.triggers.add(world.map.tiles.get(1727));
			world.map.events.add(e);
			world.map.tiles.get(1727).open = true;
			world.map.tiles.get(1741).open = false;
			
			System.out.println("Event Complete");
			return true;
		}
		return false;
	}
	 
	/**
	 * Keyed on id 11, the id silvermine_button3 gives its Event. With it, the cart goes right to
	 * 1731 and up to 1419, ending with id 12. Without it, the cart goes right to 1741, ending with
	 * id 9.
	 */
	public boolean silvermine_cart_2_reverse(GameWorld world, float delta) {
		if (world.game.save.getSaveFile().events.contains(11)) {
			if (progress == 0) {
				if (world.game.save.isMusic())
					world.game.train.play(0.3f);
				hideHero = true;
				progress++;
			}
			else if (progress == 1) {
				if (world.tile != 1731) {
					world.keyDown(Input.Keys.RIGHT);
					world.bmod = 3;
				}
				else {
					world.bmod = 1;
					progress++;
				}
			}
			else if (progress == 2) {
				if (world.tile != 1419) {
					world.keyDown(Input.Keys.UP);
					world.bmod = 3;
				}
				else {
					world.bmod = 1;
					world.hero.stand.setRegionHeight(16);
					if (world.game.save.isMusic())
						world.game.train.stop();
					progress++;
				}
			}
			else if (progress == 3) {
				hideHero = false;
				if (world.tile != 1420)
					world.keyDown(Input.Keys.RIGHT);
				else {
					world.keycode = -1;
					progress++;
				}
			}
			else if (progress == 4) {
				ArrayList<Integer> events = world.game.save.getSaveFile().events;
				if (events.contains(12)) {
					for (int i = 0; i < events.size(); i++)
						if (events.get(i) == 12)
							events.remove(i);
				}
				Event e = new Event(12);
				e.triggers.add(world.map.tiles.get(1419));
				world.map.events.add(e);
				world.map.tiles.get(1419).open = true;
				world.map.tiles.get(1727).open = false;
				
				System.out.println("Event Complete");
				return true;
			}
		}
		else {
			if (progress == 0) {
				if (world.game.save.isMusic())
					world.game.train.play(0.3f);
				hideHero = true;
				progress++;
			}
			else if (progress == 1) {
				if (world.tile != 1741) {
					world.keyDown(Input.Keys.RIGHT);
					world.bmod = 3;
				}
				else {
					world.bmod = 1;
					world.hero.stand.setRegionHeight(16);
					if (world.game.save.isMusic())
						world.game.train.stop();
					progress++;
				}
			}
			else if (progress == 2) {
				hideHero = false;
				if (world.tile != 1689)
					world.keyDown(Input.Keys.UP);
				else {
					world.keycode = -1;
					progress++;
				}
			}
			else if (progress == 3) {
				ArrayList<Integer> events = world.game.save.getSaveFile().events;
				if (events.contains(9)) {
					for (int i = 0; i < events.size(); i++)
						if (events.get(i) == 9)
							events.remove(i);
				}
				Event e = new Event(9);
				e.triggers.add(world.map.tiles.get(1741));
				world.map.events.add(e);
				world.map.tiles.get(1741).open = true;
				world.map.tiles.get(1727).open = false;
				
				System.out.println("Event Complete");
				return true;
			}
		}
		return false;
	}
	 
	/**
	 * Like silvermine_cart_2 but entered from above: down to 1731, then left to 1727. It closes
	 * 1419 instead of 1741.
	 */
	public boolean silvermine_cart_2_down(GameWorld world, float delta) {
		if (progress == 0) {
			if (world.game.save.isMusic())
				world.game.train.play(0.3f);
			hideHero = true;
			progress++;
		}
		else if (progress == 1) {
			if (world.tile != 1731) {
				world.keyDown(Input.Keys.DOWN);
				world.bmod = 3;
			}
			else {
				world.bmod = 1;
				progress++;
			}
		}
		else if (progress == 2) {
			if (world.tile != 1727) {
				world.keyDown(Input.Keys.LEFT);
				world.bmod = 3;
			}
			else {
				world.bmod = 1;
				world.hero.stand.setRegionHeight(16);
				if (world.game.save.isMusic())
					world.game.train.stop();
				progress++;
			}
		}
		else if (progress == 3) {
			hideHero = false;
			if (world.tile != 1675)
				world.keyDown(Input.Keys.UP);
			else {
				world.keycode = -1;
				progress++;
			}
		}
		else if (progress == 4) {
			ArrayList<Integer> events = world.game.save.getSaveFile().events;
			if (events.contains(10)) {
				for (int i = 0; i < events.size(); i++)
					if (events.get(i) == 10)
						events.remove(i);
			}
			Event e = new Event(10);
			e.triggers.add(world.map.tiles.get(1727));
			world.map.events.add(e);
			world.map.tiles.get(1727).open = true;
			world.map.tiles.get(1419).open = false;
			
			System.out.println("Event Complete");
			return true;
		}
		return false;
	}
	 
	/**
	 * The region height is set to 16 at both the turn tile 1383 and the final stop 1695. The train
	 * sound stops only at 1695.
	 */
	public boolean silvermine_cart_3(GameWorld world, float delta) {
		if (progress == 0) {
			if (world.game.save.isMusic())
				world.game.train.play(0.3f);
			hideHero = true;
			progress++;
		}
		else if (progress == 1) {
			if (world.tile != 1383) {
				world.keyDown(Input.Keys.RIGHT);
				world.bmod = 3;
			}
			else {
				world.bmod = 1;
				world.hero.stand.setRegionHeight(16);
				progress++;
			}
		}
		else if (progress == 2) {
			if (world.tile != 1695) {
				world.keyDown(Input.Keys.DOWN);
				world.bmod = 3;
			}
			else {
				world.bmod = 1;
				world.hero.stand.setRegionHeight(16);
				if (world.game.save.isMusic())
					world.game.train.stop();
				progress++;
			}
		}
		else if (progress == 3) {
			hideHero = false;
			if (world.tile != 1694)
				world.keyDown(Input.Keys.LEFT);
			else {
				world.keycode = -1;
				progress++;
			}
		}
		else if (progress == 4) {
			ArrayList<Integer> events = world.game.save.getSaveFile().events;
			if (events.contains(14)) {
				for (int i = 0; i < events.size(); i++)
					if (events.get(i) == 14)
						events.remove(i);
			}
			Event e = new Event(14);
			e.triggers.add(world.map.tiles.get(1695));
			world.map.events.add(e);
			world.map.tiles.get(1695).open = true;
			world.map.tiles.get(1380).open = false;
			
			System.out.println("Event Complete");
			return true;
		}
		return false;
	}
	 
	/**
	 * Reverse of silvermine_cart_3: up to 1383, left to 1380, then a walk up to 1328. It registers
	 * id 13 on 1380 and closes 1695.
	 */
	public boolean silvermine_cart_3_reverse(GameWorld world, float delta) {
		if (progress == 0) {
			if (world.game.save.isMusic())
				world.game.train.play(0.3f);
			hideHero = true;
			progress++;
		}
		else if (progress == 1) {
			if (world.tile != 1383) {
				world.keyDown(Input.Keys.UP);
				world.bmod = 3;
			}
			else {
				world.bmod = 1;
				world.hero.stand.setRegionHeight(16);
				progress++;
			}
		}
		else if (progress == 2) {
			if (world.tile != 1380) {
				world.keyDown(Input.Keys.LEFT);
				world.bmod = 3;
			}
			else {
				world.bmod = 1;
				world.hero.stand.setRegionHeight(16);
				if (world.game.save.isMusic())
					world.game.train.stop();
				progress++;
			}
		}
		else if (progress == 3) {
			hideHero = false;
			if (world.tile != 1328)
				world.keyDown(Input.Keys.UP);
			else {
				world.keycode = -1;
				progress++;
			}
		}
		else if (progress == 4) {
			ArrayList<Integer> events = world.game.save.getSaveFile().events;
			if (events.contains(13)) {
				for (int i = 0; i < events.size(); i++)
					if (events.get(i) == 13)
						events.remove(i);
			}
			Event e = new Event(13);
			e.triggers.add(world.map.tiles.get(1380));
			world.map.events.add(e);
			world.map.tiles.get(1380).open = true;
			world.map.tiles.get(1695).open = false;
			
			System.out.println("Event Complete");
			return true;
		}
		return false;
	}
	 
	/**
	 * Completes in a single call. Rebuilds tile 2941 as type 149 at the same coordinates and adds
	 * Event 6, drawn behind the hero.
	 */
	public boolean silvermine_button1(GameWorld world, float delta) {
		if (world.game.save.isMusic())
			world.game.button.play(0.4f);
		// The coordinates are read from the current tile before its list slot is replaced.
		world.map.tiles.set(2941, new Tile(149, 2941, 
				world.map.tiles.get(2941).getX(), 
				world.map.tiles.get(2941).getY(), 
				world));
		
		Event e = new Event(6);
		e.behindHero = true;
		world.map.events.add(e);
		return true;
	}
	 
	/**
	 * Same as silvermine_button1, but with type 148 and id 8, the id silvermine_cart_1_down checks
	 * in the saved event list.
	 */
	public boolean silvermine_button2(GameWorld world, float delta) {
		if (world.game.save.isMusic())
			world.game.button.play(0.4f);
		world.map.tiles.set(2941, new Tile(148, 2941, 
				world.map.tiles.get(2941).getX(), 
				world.map.tiles.get(2941).getY(), 
				world));
		
		Event e = new Event(8);
		e.behindHero = true;
		world.map.events.add(e);
		return true;
	}
	 
	/**
	 * Same pattern for tile 1731, with type 149 and id 11.
	 */
	public boolean silvermine_button3(GameWorld world, float delta) {
		if (world.game.save.isMusic())
			world.game.button.play(0.4f);
		world.map.tiles.set(1731, new Tile(149, 1731, 
				world.map.tiles.get(1731).getX(), 
				world.map.tiles.get(1731).getY(), 
				world));
		
		Event e = new Event(11);
		e.behindHero = true;
		world.map.events.add(e);
		return true;
	}
	 
	/**
	 * Cutscene script. Each dialogue stage opens a textbox, and the next stage waits until
	 * world.textbox is back to 0, so one line is shown per stage. Returns true only after the
	 * final line is closed.
	 */
	public boolean silvermine_garrett_event(GameWorld world, float delta) {
		boolean done = false;
		if (progress == 0) {
			// alert is 0 only on the first call of this wait, so the ding plays once even though
			// the stage spans many calls.
			if (world.alert == 0) {
				if (world.game.save.isMusic())
					world.game.ding.play(0.3f);
			}
			 
			world.alert += delta;
			// At 60 calls per second, about 0.0167 s each, the 0.75 s wait takes about 45 calls.
			if (world.alert >= 0.75f) {
				world.alert = 0;
				progress++;
				if (world.game.save.isMusic())
					world.game.playMusic(5);
			}
		}
		else if (progress == 1) {
			// Relies on tile indices growing to the right and shrinking upwards. The hero is
			// walked sideways to 656, then up until the index is at most 464.
			if (world.tile < 656)
				world.keyDown(Input.Keys.RIGHT);
			else if (world.tile > 656)
				world.keyDown(Input.Keys.LEFT);
			else {
				world.keycode = -1;
				progress++;
			}
		}
		else if (progress == 2) {
			if (world.tile > 464)
				world.keyDown(Input.Keys.UP);
			else {
				world.keycode = -1;
				progress++;
			}
		}
		else if (progress == 3) {
			time += delta;
			if (time >= 0.5) {
				time = 0;
				progress++;
			}
		}
		else if (progress == 4) {
			world.hero.flip = false;
			world.hero.flipY = false;
			// Any small non-zero value marks a textbox as open. Later stages wait for it to return
			// to exactly 0.
			world.textbox = 0.00001f;
			Unit unit = new Unit(0, 0, world, 10, "Austin");
			unit.msg = "This doesnt look good!";
			if (world.game.save.isMusic())
				world.game.mumble.play(2f);
			world.battleUnit = unit;
			progress++;
		}
		else if (progress == 5) {
			if (world.textbox == 0) {
				world.hero.flip = false;
				world.hero.flipY = false;
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 0, world, 0, world.hero.name);
				unit.msg = "Theres too many of them!";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		}
		else if (progress == 6) {
			if (world.textbox == 0) {
				if (world.alert == 0) {
					if (world.game.save.isMusic()) {
						world.game.ding.play(0.3f);
						world.game.playMusic(8);
					}
				}
				 
				world.alert += delta;
				if (world.alert >= 0.75f) {
					world.alert = 0;
					progress++;
				}
			}
		}
		else if (progress == 7) {
			if (world.textbox == 0) {
				time += delta;
				if (time >= 1) {
					time = 0;
					progress++;
				}
			}
		}
		else if (progress == 8) {
			if (world.textbox == 0) {
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 0, world, 7, "Garrett");
				unit.msg = "Not so fast!";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		}
		else if (progress == 9) {
			if (world.textbox == 0) {
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 0, world, 0, world.hero.name);
				unit.msg = "Garrett!";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		}
		else if (progress == 10) {
			if (world.textbox == 0) {
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 0, world, 7, "Garrett");
				unit.msg = "Looks like you need my help!";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		}
		else if (progress == 11) {
			if (world.textbox == 0) {
				if (world.game.save.isMusic())
					world.game.success.play(0.3f);
				// Builds the recruit with equipment in slots 0 to 4 and hands it over through
				// newHero.
				Character character = new Character(10, new Lancer(), "Garrett", world.game);
				character.hair = 0;
				character.head = -1;
				character.equip(0, new Item(37));
				character.equip(1, new Item(40));
				character.equip(2, new Item(1));
				character.equip(3, new Item(39));
				character.equip(4, new Item(38));
				world.newHero = character;
				// chestOpen is set non-zero here, and stage 12 waits for it to return to 0.
				world.chestOpen = 0.00001f;
				progress++;
			}
		}
		else if (progress == 12) {
			// Unlike stages 0 and 6, this stage never advances alert, so the ding check does not
			// gate progress.
			if (world.chestOpen == 0) {
				if (world.alert == 0) {
					if (world.game.save.isMusic())
						world.game.ding.play(0.3f);
				}
				world.hero.flipY = true;
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 0, world, 0, world.hero.name);
				unit.msg = "Let's do this!";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		}
		else if (progress == 13) {
			if (world.textbox == 0) {
				Unit unit = new Unit(-32, 65, world, 8, "Wulf");
				world.battleUnit = unit;
				// unitBattle is set non-zero with a four-member party on the unit. Stage 14 waits
				// until it is back to 0.
				world.unitBattle = 0.0001f;
				unit.party.add(new Character(10, new Monster(996), "Wulf", world.game));
				unit.party.add(new Character(10, new Monster(996), "Wulf", world.game));
				unit.party.add(new Character(10, new Monster(996), "Wulf", world.game));
				unit.party.add(new Character(10, new Monster(996), "Wulf", world.game));
				world.map.units.add(unit);
				if (world.game.save.isMusic())
					world.game.playMusic(2);
				progress++;
			}
		}
		else if (progress == 14) {
			if (world.unitBattle == 0) {
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 65, world, 7, "Garrett");
				unit.msg = "Grab the key! Xaan is in here i know it!";
				if (world.game.save.isMusic()) {
					world.game.mumble.play(2f);
					world.game.playMusic(3);
				}
				world.battleUnit = unit;
				progress++;
			}
		}
		else if (progress == 15) {
			// done is set true only here, after the last textbox is closed. Every earlier stage
			// returns false.
			if (world.textbox == 0) {
				System.out.println("Event Complete");
				done = true;
			}
		}
		return done;
	}
	
	/**
	 * delta is the elapsed time in seconds that the timed steps add up. Steps that open a text box
	 * set textbox to a tiny non-zero value, and the next step waits until textbox is exactly 0
	 * again.
	 */
	public boolean silvermine_xaan_event(GameWorld world, float delta) {
		boolean complete = false;
		if (progress == 0) {
			// The ding plays only while alert is still exactly 0, so it sounds once at the start
			// of the 0.75 s alert.
			if (world.alert == 0) {
				if (world.game.save.isMusic()) {
					world.game.ding.play(0.3f);
				}
			}
			world.alert += delta;
			if (world.alert >= 0.75f) {
				// Resetting alert to 0 lets the later alert in step 13 play its ding again.
				world.alert = 0;
				progress += 1;
				if (world.game.save.isMusic()) {
					world.game.playMusic(5);
				}
			}
		}
		else if (progress == 1) {
			// Walks the hero one key press at a time toward tile 299 from either side. Key 22 is
			// used when below it and key 21 when above it.
			if (world.tile < 299) {
				world.keyDown(Keys.RIGHT);
			}
			else if (world.tile > 299) {
				world.keyDown(Keys.LEFT);
			}
			else {
				world.hero.flipY = true;
				// Cleared once tile 299 is reached, so no direction is still applied in the next
				// step.
				world.keycode = -1;
				progress += 1;
			}
		}
		else if (progress == 2) {
			time += delta;
			if (time >= 0.5f) {
				// Resetting here matters because step 11 adds to time without clearing it first.
				time = 0;
				progress += 1;
			}
		}
		else if (progress == 3) {
			// Any non-zero value keeps step 4 from starting until this line is dismissed and
			// textbox is back to 0.
			world.textbox = 0.00001f;
			
			Unit test = new Unit(0, 0, world, 10, "Austin");
			test.msg = "Xaan!";
			if (world.game.save.isMusic()) {
				world.game.mumble.play(2);
			}
			world.battleUnit = test;
			progress += 1;
		}
		else if (progress == 4) {
			if (world.textbox == 0) {
				world.textbox = 0.00001f;
				
				Unit test = new Unit(0, 0, world, 34, "Xaan");
				test.msg = "You meddling kids. How dare you challenge us.";
				if (world.game.save.isMusic()) {
					world.game.mumble.play(2);
				}
				world.battleUnit = test;
				progress += 1;
			}
		}
		else if (progress == 5) {
			if (world.textbox == 0) {
				world.textbox = 0.00001f;
				
				Unit test = new Unit(0, 0, world, 7, "Garrett");
				test.msg = "Your time is up Xaan. Drop your weapons.";
				if (world.game.save.isMusic()) {
					world.game.mumble.play(2);
				}
				world.battleUnit = test;
				progress += 1;
			}
		}
		else if (progress == 6) {
			if (world.textbox == 0) {
				world.textbox = 0.00001f;
				
				Unit test = new Unit(0, 0, world, 34, "Xaan");
				test.msg = "You think you can square up with the chief?";
				if (world.game.save.isMusic()) {
					world.game.mumble.play(2);
				}
				world.battleUnit = test;
				progress += 1;
			}
		}
		else if (progress == 7) {
			if (world.textbox == 0) {
				world.textbox = 0.00001f;
				
				Unit test = new Unit(0, 0, world, 0, world.hero.name);
				test.msg = "Let's finish this!";
				if (world.game.save.isMusic()) {
					world.game.mumble.play(2);
				}
				world.battleUnit = test;
				progress += 1;
			}
		}
		else if (progress == 8) {
			if (world.textbox == 0) {
				world.textbox = 0.00001f;
				
				Unit test = new Unit(0, 0, world, 34, "Xaan");
				test.msg = "Witness the true might of the white skulls!";
				if (world.game.save.isMusic()) {
					world.game.mumble.play(2);
				}
				world.battleUnit = test;
				progress += 1;
			}
		}
		else if (progress == 9) {
			if (world.textbox == 0) {
				// x is -32 here, while the speaking units use 0.
				Unit test = new Unit(-32, 0, world, 34, "Xaan");
				world.battleUnit = test;
				// The non-zero value marks the battle as running. Step 10 waits until unitBattle
				// returns to 0.
				world.unitBattle = 0.0001f;
				
				test.party.add(new objects.Character(10, new Monster(993), "Bandit", world.game));
				test.party.add(new objects.Character(10, new Monster(993), "Bandit", world.game));
				test.party.add(new objects.Character(10, new Monster(993), "Bandit", world.game));
				// Party of six. Index 3 uses Monster(987) and the rest use Monster(993).
				test.party.add(new objects.Character(10, new Monster(987), "Xaan", world.game));
				test.party.add(new objects.Character(10, new Monster(993), "Bandit", world.game));
				test.party.add(new objects.Character(10, new Monster(993), "Bandit", world.game));

				world.map.units.add(test);
				// Stays true after the battle, because nothing in this class clears it.
				boss = true;
				if (world.game.save.isMusic()) {
					world.game.playMusic(6);
				}
				progress += 1;
			}
		}
		else if (progress == 10) {
			if (world.unitBattle == 0) {
				world.textbox = 0.00001f;
				
				Unit test = new Unit(0, 0, world, 34, "Xaan");
				test.msg = "Hrrrrng! You guys are tougher than you look.";
				if (world.game.save.isMusic()) {
					world.game.mumble.play(2);
				}
				world.battleUnit = test;
				if (world.game.save.isMusic()) {
					world.game.playMusic(5);
				}
				progress += 1;
			}
		}
		else if (progress == 11) {
			if (world.textbox == 0) {
				// time is not reset when this step ends, so it stays at 0.3 or more until step 16
				// sets it to 0.
				time += delta;
				System.out.println(time);
				if (time >= 0.3f) {
					progress += 1;
				}
			}
		}
		else if (progress == 12) {
			if (world.textbox == 0) {
				world.textbox = 0.00001f;
				
				Unit test = new Unit(0, 0, world, 7, "Garrett");
				test.msg = "Blast! He got away again.";
				if (world.game.save.isMusic()) {
					world.game.mumble.play(2);
				}
				world.battleUnit = test;
				progress += 1;
			}
		}
		else if (progress == 13) {
			if (world.textbox == 0) {

				if (world.alert == 0) {
					if (world.game.save.isMusic()) {
						world.game.ding.play(0.3f);
					}
				}
				world.alert += delta;
				if (world.alert >= 0.75f) {
					world.alert = 0;
					progress += 1;
				}
			}
		}
		else if (progress == 14) {
			if (world.textbox == 0) {
				world.textbox = 0.00001f;
				
				Unit test = new Unit(0, 0, world, 10, "Austin");
				test.msg = "I sense great danger deep in this cave!";
				if (world.game.save.isMusic()) {
					world.game.mumble.play(2);
				}
				world.battleUnit = test;
				progress += 1;
			}
		}
		else if (progress == 15) {
			if (world.textbox == 0) {
				world.textbox = 0.00001f;
				
				Unit test = new Unit(0, 0, world, 7, "Garrett");
				test.msg = "The Den Mother must be in here somewhere!";
				if (world.game.save.isMusic()) {
					world.game.mumble.play(2);
				}
				world.battleUnit = test;
				progress += 1;
			}
		}
		else if (progress == 16) {
			if (world.textbox == 0) {
				world.textbox = 0.00001f;
				
				Unit test = new Unit(0, 0, world, 0, world.hero.name);
				test.msg = "Let's keep going!";
				if (world.game.save.isMusic()) {
					world.game.mumble.play(2);
				}
				world.battleUnit = test;
				// Step 17 needs time to start at 0 to count its 0.5 s wait.
				time = 0;
				progress += 1;
			}
		}
		else if (progress == 17) {
			if (world.textbox == 0) {
				time += delta;
				if (time >= 0.5f) {
					time = 0;
					progress += 1;
				}
			}
		}
		else if (progress == 18) {
			// Step 17 always leaves time at 0, so this holds on arrival. progress is never
			// advanced here, so every further call restarts music 3 and returns true again.
			if (time == 0) {
				if (world.game.save.isMusic()) {
					world.game.playMusic(3);
				}
				complete = true;
				System.out.println("Event Complete");
			}
		}
		return complete;
	}
	
	public boolean silvermine_cart_4(GameWorld world) {
		boolean won = false;
		if (progress == 0) {
			if (world.game.save.isMusic()) {
				world.game.train.play(0.3f);
			}
			// The hero stays hidden while the cart moves and is shown again only after the ride
			// ends.
			hideHero = true;
			progress += 1;
		}
		else if (progress == 1) {
			if (world.tile != 2108) {
				world.keyDown(Keys.DOWN);
				// bmod is 3 while the cart is moving and goes back to 1 on arrival.
				world.bmod = 3;
			}
			else {
				world.bmod = 1;
				progress += 1;
				if (world.game.save.isMusic()) {
					world.game.train.stop();
				}
			}
		}
		else if (progress == 2) {
			hideHero = false;
			if (world.tile != 2107) {
				world.keyDown(Keys.LEFT);
			}
			else {
				world.keycode = -1;
				progress += 1;
			}
		}
		else if (progress == 3) {

			// This edits the save file's events list in place.
			ArrayList<Integer> pool = world.game.save.getSaveFile().events;
			if (pool.contains(18)) {
				for (int g = 0; g < pool.size(); g += 1) {
					if (pool.get(g) == 18) {
						// remove(int) with an int index removes by position, not by value.
						pool.remove(g);
					}
				}
			}
			// Adds event 18 back, triggered at the arrival tile 2108. Each cart method re-adds its
			// opposite: 17 and 18, 19 and 20, 21 and 22, 23 and 24.
			Event e = new Event(18);
			e.triggers.add(world.map.tiles.get(2108));
			world.map.events.add(e);
			// The arrival tile is opened and the departure tile is closed. The reverse method
			// swaps them back.
			world.map.tiles.get(2108).open = true;
			world.map.tiles.get(1796).open = false;
			
			// progress is not advanced, so later calls repeat this block. Each repeat adds another
			// event 18 and returns true again.
			won = true;
			System.out.println("Event Complete");
		}
		return won;
	}
	
	public boolean silvermine_cart_4_reverse(GameWorld world) {
		boolean won = false;
		if (progress == 0) {
			hideHero = true;
			progress += 1;
			if (world.game.save.isMusic()) {
				world.game.train.play(0.3f);
			}
		}
		else if (progress == 1) {
			if (world.tile != 1796) {
				world.keyDown(Keys.UP);
				world.bmod = 3;
			}
			else {
				world.bmod = 1;
				if (world.game.save.isMusic()) {
					world.game.train.stop();
				}
				progress += 1;
			}
		}
		else if (progress == 2) {
			hideHero = false;
			// The exit tile depends on the save: 1795 when event 21 is listed, otherwise 1797.
			if (world.game.save.getSaveFile().events.contains(21)) {
				if (world.tile != 1795) {
					world.keyDown(Keys.LEFT);
				}
				else {
					world.keycode = -1;
					progress += 1;
				}
			}
			else {
				if (world.tile != 1797) {
					world.keyDown(Keys.RIGHT);
				}
				else {
					world.keycode = -1;
					progress += 1;
				}
			}
		}
		else if (progress == 3) {

			ArrayList<Integer> pool = world.game.save.getSaveFile().events;
			if (pool.contains(17)) {
				for (int g = 0; g < pool.size(); g += 1) {
					if (pool.get(g) == 17) {
						pool.remove(g);
					}
				}
			}

			// Adds event 17 back at 1796 and closes 2108, the mirror of silvermine_cart_4.
			Event e = new Event(17);
			e.triggers.add(world.map.tiles.get(1796));
			world.map.events.add(e);
			world.map.tiles.get(1796).open = true;
			world.map.tiles.get(2108).open = false;

			won = true;
			System.out.println("Event Complete");
		}
		return won;
	}
	
	public boolean silvermine_cart_5(GameWorld world) {
		boolean won = false;
		if (progress == 0) {
			if (world.game.save.isMusic()) {
				world.game.train.play(0.3f);
			}
			hideHero = true;
			progress += 1;
		}
		else if (progress == 1) {
			if (world.tile != 1383) {
				world.keyDown(Keys.UP);
				world.bmod = 3;
			}
			else {
				// Here the ride takes two moves, first to 1383 and then to 1370. Only the second
				// one clears keycode and stops the train sound.
				world.bmod = 1;
				progress += 1;
			}
		}
		else if (progress == 2) {
			if (world.tile != 1370) {
				world.keyDown(Keys.LEFT);
				world.bmod = 3;
			}
			else {
				world.keycode = -1;
				world.bmod = 1;
				if (world.game.save.isMusic()) {
					world.game.train.stop();
				}
				progress += 1;
			}
		}
		else if (progress == 3) {
			// After the ride the hero is shown and walks to 1318 on foot.
			hideHero = false;
			if (world.tile != 1318) {
				world.keyDown(Keys.UP);
			}
			else {
				world.keycode = -1;
				progress += 1;
			}
		}
		else if (progress == 4) {

			ArrayList<Integer> pool = world.game.save.getSaveFile().events;
			if (pool.contains(20)) {
				for (int g = 0; g < pool.size(); g += 1) {
					if (pool.get(g) == 20) {
						pool.remove(g);
					}
				}
			}
			Event e = new Event(20);
			e.triggers.add(world.map.tiles.get(1370));
			world.map.events.add(e);
			world.map.tiles.get(1370).open = true;
			world.map.tiles.get(1695).open = false;
			
			won = true;
			System.out.println("Event Complete");
		}
		return won;
	}
	
	public boolean silvermine_cart_5_reverse(GameWorld world) {
		boolean won = false;
		if (progress == 0) {
			if (world.game.save.isMusic()) {
				world.game.train.play(0.3f);
			}
			hideHero = true;
			progress += 1;
		}
		else if (progress == 1) {
			// Goes back through the same corner tile 1383 as silvermine_cart_5, using the opposite
			// keys.
			if (world.tile != 1383) {
				world.keyDown(Keys.RIGHT);
				world.bmod = 3;
			}
			else {
				world.bmod = 1;
				progress += 1;
			}
		}
		else if (progress == 2) {
			if (world.tile != 1695) {
				world.keyDown(Keys.DOWN);
				world.bmod = 3;
			}
			else {
				world.bmod = 1;
				world.keycode = -1;
				if (world.game.save.isMusic()) {
					world.game.train.stop();
				}
				progress += 1;
			}
		}
		else if (progress == 3) {
			hideHero = false;
			if (world.tile != 1694) {
				world.keyDown(Keys.LEFT);
			}
			else {
				world.keycode = -1;
				progress += 1;
			}
		}
		else if (progress == 4) {

			ArrayList<Integer> pool = world.game.save.getSaveFile().events;
			if (pool.contains(19)) {
				for (int g = 0; g < pool.size(); g += 1) {
					if (pool.get(g) == 19) {
						pool.remove(g);
					}
				}
			}
			Event e = new Event(19);
			e.triggers.add(world.map.tiles.get(1695));
			world.map.events.add(e);
			world.map.tiles.get(1695).open = true;
			world.map.tiles.get(1370).open = false;

			won = true;
			System.out.println("Event Complete");
		}
		return won;
	}
	
	public boolean silvermine_cart_6(GameWorld world) {
		boolean won = false;
		if (progress == 0) {
			if (world.game.save.isMusic()) {
				world.game.train.play(0.3f);
			}
			hideHero = true;
			progress += 1;
		}
		else if (progress == 1) {
			// Corner tile 1679 is used in both directions. The ride ends at 1675 here and at 1419
			// in the reverse method.
			if (world.tile != 1679) {
				world.keyDown(Keys.DOWN);
				world.bmod = 3;
			}
			else {
				world.bmod = 1;
				progress += 1;
			}
		}
		else if (progress == 2) {
			if (world.tile != 1675) {
				world.keyDown(Keys.LEFT);
				world.bmod = 3;
			}
			else {
				world.keycode = -1;
				world.bmod = 1;
				if (world.game.save.isMusic()) {
					world.game.train.stop();
				}
				progress += 1;
			}
		}
		else if (progress == 3) {
			hideHero = false;
			if (world.tile != 1623) {
				world.keyDown(Keys.UP);
			}
			else {
				world.keycode = -1;
				progress += 1;
			}
		}
		else if (progress == 4) {
			
			ArrayList<Integer> pool = world.game.save.getSaveFile().events;
			if (pool.contains(22)) {
				for (int g = 0; g < pool.size(); g += 1) {
					if (pool.get(g) == 22) {
						pool.remove(g);
					}
				}
			}
			Event e = new Event(22);
			e.triggers.add(world.map.tiles.get(1675));
			world.map.events.add(e);
			world.map.tiles.get(1675).open = true;
			world.map.tiles.get(1419).open = false;
			
			won = true;
			System.out.println("Event Complete");
		}
		return won;
	}
	
	public boolean silvermine_cart_6_reverse(GameWorld world) {
		boolean won = false;
		if (progress == 0) {
			if (world.game.save.isMusic()) {
				world.game.train.play(0.3f);
			}
			hideHero = true;
			progress += 1;
		}
		else if (progress == 1) {
			if (world.tile != 1679) {
				world.keyDown(Keys.RIGHT);
				world.bmod = 3;
			}
			else {
				world.bmod = 1;
				progress += 1;
			}
		}
		else if (progress == 2) {
			if (world.tile != 1419) {
				world.keyDown(Keys.UP);
				world.bmod = 3;
			}
			else {
				world.keycode = -1;
				world.bmod = 1;
				if (world.game.save.isMusic()) {
					world.game.train.stop();
				}
				progress += 1;
			}
		}
		else if (progress == 3) {
			hideHero = false;
			if (world.tile != 1418) {
				world.keyDown(Keys.LEFT);
			}
			else {
				world.keycode = -1;
				progress += 1;
			}
		}
		else if (progress == 4) {
			
			ArrayList<Integer> pool = world.game.save.getSaveFile().events;
			if (pool.contains(21)) {
				for (int g = 0; g < pool.size(); g += 1) {
					if (pool.get(g) == 21) {
						pool.remove(g);
					}
				}
			}
			Event e = new Event(21);
			e.triggers.add(world.map.tiles.get(1419));
			world.map.events.add(e);
			world.map.tiles.get(1419).open = true;
			world.map.tiles.get(1675).open = false;
			
			won = true;
			System.out.println("Event Complete");
		}
		return won;
	}
	
	public boolean silvermine_cart_7(GameWorld world) {
		boolean won = false;
		if (progress == 0) {
			if (world.game.save.isMusic()) {
				world.game.train.play(0.3f);
			}
			hideHero = true;
			progress += 1;
		}
		else if (progress == 1) {
			// A single move to 2951, then the hero walks to 2899. The reverse method rides to 2944
			// and walks to 2892.
			if (world.tile != 2951) {
				world.keyDown(Keys.RIGHT);
				world.bmod = 3;
			}
			else {
				world.bmod = 1;
				if (world.game.save.isMusic()) {
					world.game.train.stop();
				}
				progress += 1;
			}
		}
		else if (progress == 2) {
			hideHero = false;
			if (world.tile != 2899) {
				world.keyDown(Keys.UP);
			}
			else {
				world.keycode = -1;
				progress += 1;
			}
		}
		else if (progress == 3) {

			ArrayList<Integer> pool = world.game.save.getSaveFile().events;
			if (pool.contains(24)) {
				for (int g = 0; g < pool.size(); g += 1) {
					if (pool.get(g) == 24) {
						pool.remove(g);
					}
				}
			}
			Event e = new Event(24);
			e.triggers.add(world.map.tiles.get(2951));
			world.map.events.add(e);
			world.map.tiles.get(2951).open = true;
			world.map.tiles.get(2944).open = false;

			won = true;
			System.out.println("Event Complete");
		}
		return won;
	}
	
	public boolean silvermine_cart_7_reverse(GameWorld world) {
		boolean won = false;
		if (progress == 0) {
			if (world.game.save.isMusic()) {
				world.game.train.play(0.3f);
			}
			hideHero = true;
			progress += 1;
		}
		else if (progress == 1) {
			if (world.tile != 2944) {
				world.keyDown(Keys.LEFT);
				world.bmod = 3;
			}
			else {
				world.bmod = 1;
				if (world.game.save.isMusic()) {
					world.game.train.stop();
				}
				progress += 1;
			}
		}
		else if (progress == 2) {
			hideHero = false;
			if (world.tile != 2892) {
				world.keyDown(Keys.UP);
			}
			else {
				world.keycode = -1;
				progress += 1;
			}
		}
		else if (progress == 3) {

			ArrayList<Integer> pool = world.game.save.getSaveFile().events;
			if (pool.contains(23)) {
				for (int g = 0; g < pool.size(); g += 1) {
					if (pool.get(g) == 23) {
						pool.remove(g);
					}
				}
			}
			Event e = new Event(23);
			e.triggers.add(world.map.tiles.get(2944));
			world.map.events.add(e);
			world.map.tiles.get(2944).open = true;
			world.map.tiles.get(2951).open = false;

			won = true;
			System.out.println("Event Complete");
		}
		return won;
	}

	// Silver mine boss
	public boolean silvermine_boss_event(GameWorld world, float delta) {
		boolean complete = false;
		if (progress==0) {
			// The ding only plays on the first frame, while alert is still 0; alert then counts up
			// to 0.75 s and is cleared before moving on.
			if (world.alert==0&&world.game.save.isMusic())world.game.ding.play(0.3f);
			world.alert+=delta;
			if (world.alert>=0.75f) {
				world.alert = 0;
				progress++;
				if (world.game.save.isMusic())
					world.game.playMusic(5);
			}
		} else if (progress==1) {
			// Walks one way or the other until the tile is exactly 656; setting keycode to -1
			// stops the movement before the next step.
			if (world.tile<656)world.keyDown(Keys.RIGHT);
			else if (world.tile>656)world.keyDown(Keys.LEFT);
			else {
				world.keycode = -1;
				progress++;
			}
		} else if (progress==2) {
			// Keeps walking until the tile is 464 or lower.
			if (world.tile>464)world.keyDown(Keys.UP);
			else {
				world.keycode = -1;
				progress++;
			}
		} else if (progress==3) {
			time+=delta;
			if (time>=0.5) {
				time = 0;
				progress++;
			}			
		} else if (progress==4) {
			// A tiny nonzero textbox value shows the line set in battleUnit; each following step
			// waits until textbox reads 0 again before it advances.
			world.textbox=0.00001f;
			Unit unit = new Unit(0,0,world,0,world.hero.name);
			unit.msg = "This guy is huge!";
			if (world.game.save.isMusic())
				world.game.mumble.play(2f);
			world.battleUnit = unit;
			progress++;
		} else if (progress==5) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,7,"Garrett");
				unit.msg = "Get back!";
				world.battleUnit = unit;
				if (world.game.save.isMusic()) {
					world.game.mumble.play(2f);
					BattleScreen.pulse_sound.play(0.5f);
				}
				progress++;
			}
		} else if (progress==6) {
			if (world.textbox==0) {
				time+=delta;
				// The sound flag makes the effects play once, on the first frame at or past 0.3 s;
				// it is cleared when the step ends so later steps can use it.
				if (time>=0.3f&&!sound) {
					if (world.game.save.isMusic()) {
						BattleScreen.shadow_sound.play();
						BattleScreen.shield_sound.play();
					}
					sound = true;
				}
				if (time>=1) {
					time = 0;
					progress++;
					sound = false;
				}
			}
		} else if (progress==7) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,10,"Austin");
				unit.msg = "Theres no time! We have to fight!";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		} else if (progress==8) {
			if (world.textbox==0) {
				Unit unit = new Unit(-32,0,world,35,"Alpha Wulf");
				world.battleUnit = unit; //Battle
				// A nonzero unitBattle starts the fight; step 9 waits for it to return to 0.
				world.unitBattle = 0.0001f;							
				unit.party.add(new objects.Character(11,new Monster(986),"Alpha Wulf",world.game));
				// Only party slot 0 is marked as the boss; the three others are regular members.
				unit.party.get(0).boss = true;
				unit.party.add(new objects.Character(11,new Monster(985),"Wulf",world.game));
				unit.party.add(new objects.Character(11,new Monster(985),"Wulf",world.game));
				unit.party.add(new objects.Character(11,new Monster(985),"Wulf",world.game));
				world.map.units.add(unit);
				boss = true;
				// The boss flag is copied to the static BattleScreen.boss; step 9 clears it once
				// the fight is over.
				BattleScreen.boss = boss;
				if (world.game.save.isMusic())world.game.playMusic(6);
				progress++;
			}
		} else if (progress==9) {
			if (world.unitBattle==0) {
				// The static flag has to be cleared here or the next battle would also be treated
				// as a boss fight.
				BattleScreen.boss = false;
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,10,"Austin");
				unit.msg = "Woah!";
				if (world.game.save.isMusic()) {
					world.game.mumble.play(2f);
					world.game.playMusic(4);
				}
				world.battleUnit = unit;
				progress++;
			}
		} else if (progress==10) {
			if (world.textbox==0) {
				time+=delta;
				// The smack plays once on the first frame after the textbox closes, then the step
				// waits 5 s.
				if (!sound) {
					if (world.game.save.isMusic())
						BattleScreen.smack_sound.play();
					sound=true;
				}
				if (time>=5) {
					time = 0;
					progress++;
					sound = false;
				}
			}
		} else if (progress==11) {
			// time is not cleared when this step ends; step 15 zeroes it before the next timed
			// wait.
			if (time<1)time+=delta;
			if (time>=1) progress++;
		} else if (progress==12) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,36,"Astrum");
				unit.msg = world.hero.name+", you have done well!";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		} else if (progress==13) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,7,"Garrett");
				unit.msg = "Who is this old man?";
				world.battleUnit = unit;
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				progress++;
			}
		} else if (progress==14) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,36,"Astrum");
				unit.msg = "Brave Garret, you have liberated Luma from the darkness.";
				world.battleUnit = unit;
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				progress++;
			}
		} else if (progress==15) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,36,"Astrum");
				unit.msg = "Ever more, you have gathered the Earth crystal!";
				world.battleUnit = unit;
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				progress++;
				time=0;
			}
		} else if (progress==16) {
			if (world.textbox==0) {
				if (time<1)time+=delta;
				if (time>=1) progress++;
			}
		} else if (progress==17) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,10,"Austin");
				unit.msg = "What is this crystal?";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		} else if (progress==18) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,36,"Astrum");
				unit.msg = "Long ago a powerful dark lord wielding a mighty weapon ruled over Pixelot.";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		} else if (progress==19) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,36,"Astrum");
				unit.msg = "His sword, the Eternity Blade, was said to control even time itself.";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		} else if (progress==20) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,36,"Astrum");
				unit.msg = "In defiance, brave heroes gathered six elemental crystals to bind the blade.";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		} else if (progress==21) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,36,"Astrum");
				unit.msg = "As you have no doubt seen, darkness has begun its reign over Pixelot anew.";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		} else if (progress==22) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,36,"Astrum");
				unit.msg = "These crystals will grant you the power to overcome the dark.";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		} else if (progress==23) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,0,world.hero.name);
				unit.msg = "Where do we find these other crystals?";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		} else if (progress==24) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,36,"Astrum");
				unit.msg = "Unfortunately they have been scattered across all of Pixelot.";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		} else if (progress==25) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,7,"Garrett");
				unit.msg = "We got this old man. We'll punch this darkness in the face!";
				world.battleUnit = unit;
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				progress++;
			}
		} else if (progress==26) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,36,"Astrum");
				unit.msg = "Take this crystal, use its power to find the others!";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
				time=0;
			}
		} else if (progress==27) {
			if (world.textbox==0) {
				if (time<1)time+=delta;
				if (time>=1) {
					time=0;
					progress++;
				}
			}
		} else if (progress==28) {
			// time was zeroed when step 27 ended, so time == 0 marks the first frame here; the map
			// swap and music start run once, then time counts up to 1.
			if (time==0) {
				world.map = new Map(2,world);
				world.map.moveToTile(581);
				// The new map gets this event in its list and as its current event, so the event
				// keeps running after the old map is replaced.
				world.map.events.add(this);
				world.tile = world.map.tile;
				world.game.save.getSaveFile().tile = world.tile;
				world.map.current = this;
				world.room = 1;
				// Every tile switches to the alternate for room 1, matching world.room set just
				// above.
				for (Tile t:world.map.tiles) {
					t.switchAlt(world.map.rooms.get(1));
				}
				if (world.game.save.isMusic())
					world.game.playMusic(7);
			}
			if (time<1)time+=delta;
			if (time>=1) {
				progress++;
			}
		} else if (progress==29) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(-32,-32,world,9,"Elder");
				unit.msg = "You have returned!";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
				time=0;
			}		
		} else if (progress==30) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,10,"Austin");
				unit.msg = "Sir, We have eliminated the threat to Luma.";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		} else if (progress==31) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,7,"Garrett");
				unit.msg = "Those wulves won't show their faces for a million years!";
				world.battleUnit = unit;
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				progress++;
			}
		} else if (progress==32) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(-32,-32,world,9,"Elder");
				unit.msg = "We are truly in your debt, The mine can now be used again!";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		} else if (progress==33) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(-32,-32,world,9,"Elder");
				unit.msg = "It's not much, but please take this silver ore.";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		} else if (progress==34) {
			if (world.textbox==0) {
				if (world.game.save.isMusic())
					world.game.success.play(0.3f);
				world.chest = new Chest(world,-32f,-32f,29,0,2);
				// A nonzero chestOpen shows the chest with chestItem; step 35 waits for it to
				// return to 0.
				world.chestOpen=0.00001f;
				world.chestItem = new Item(51);
				progress++;
			}
		} else if (progress==35) {
			if (world.chestOpen==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(-32,-32,world,9,"Elder");
				unit.msg = "You should take that to Ryan the blacksmith. He will be impressed!";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		} else if (progress==36) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,0,world.hero.name);
				unit.msg = "Austin, Garret, thank you. I could not have done this without you.";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		} else if (progress==37) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,7,"Garrett");
				unit.msg = "Not so fast bro, you aren't getting rid of us that easy.";
				world.battleUnit = unit;
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				progress++;
			}
		} else if (progress==38) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,10,"Austin");
				unit.msg = "He's right. You're going to need our help on your quest.";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		} else if (progress==39) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,0,world.hero.name);
				unit.msg = "That's right. We need to find the crystals!";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		} else if (progress==40) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(-32,-32,world,9,"Elder");
				// Remove every gatekeeper from the map
				int u = 0;
				// u only advances when nothing was removed, since a removal shifts the next unit
				// into slot u; this keeps adjacent gatekeepers from being skipped.
				while (u<world.map.units.size()) {
					if (world.map.units.get(u).name.equals("Gatekeeper")) {
						world.map.units.remove(u);
					} else u++;
				}
				unit.msg = "I've instructed the gaurds to open the southern gate.";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		} else if (progress==41) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(-32,-32,world,9,"Elder");
				unit.msg = "All of Luma wishes you luck on your quest!";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				time=0;
				progress++;
			}
		} else if (progress==42) {
			if (world.textbox==0) {
				if (time<1)time+=delta;
				if (time>=1) {
					progress++;
				}
			}
		} else if (progress==43) {
			// Step 43 never advances, so every later call sets crystals to 1 again and returns
			// true until the caller stops calling.
			world.game.save.getSaveFile().crystals = 1;
			complete = true;
		}
		return complete;
	}
	
	// Blacksmith Event
	public boolean blacksmith_event(GameWorld world, float delta) {
		boolean complete = false;
		if (progress==0) {
			if (world.alert==0&&world.game.save.isMusic())world.game.ding.play(0.3f);
			world.alert+=delta;
			if (world.alert>=0.75f) {
				progress++;
			}
		}
		// This is a separate if, not else-if, so the frame that ends the alert wait also runs step
		// 1 at once; the alert is reset there instead, on every walking frame.
		if (progress==1) {
			world.alert = 0;
			System.out.println("Event initiated");
			if (world.tile!=812)
				world.keyDown(Keys.UP); // Walk up until on the tile
			else {
				world.keycode = -1;
				progress++;
			}
		} else if (progress==2) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,4,"Ryan");
				unit.msg = "Hey! Is that silver ore?! Where did you find that!";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		} else if (progress==3) {
			if (world.textbox==0) {
				time+=delta;
				System.out.println(time);
				if (time>=0.5) {
					// time is held at 0.5 rather than cleared, and stays there until step 7 sets
					// it to 0.
					time = 0.5f;
					progress++;
				}			
			}
		} else if (progress==4) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,4,"Ryan");
				unit.msg = "You guys must be really strong to get your hands on this!";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		} else if (progress==5) {
			if (world.textbox==0) {
				world.textbox=0.00001f;
				Unit unit = new Unit(0,0,world,4,"Ryan");
				unit.msg = "How about I tag along and see what else you find!";
				if (world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
				progress++;
			}
		} else if (progress==6) {
			if (world.textbox==0) {
				if (world.game.save.isMusic())
					world.game.success.play(0.3f);
				// The new member is put in newHero and shown through the chestOpen display; step 7
				// finishes once chestOpen is back to 0.
				objects.Character c = new objects.Character(12,new Blacksmith(),"Ryan",world.game);
				c.hair = 15;
				c.head = 0;
				// Equipment slots 0 through 4 are each filled once.
				c.equip(0,new Item(16));
				c.equip(1,new Item(52));
				c.equip(2,new Item(11));
				c.equip(3,new Item(53));
				c.equip(4,new Item(28));
				world.newHero = c;
				world.chestOpen = 0.00001f;
				progress++;
			}
		} else if (progress==7) {
			if (world.chestOpen==0) {
				time = 0;
				System.out.println("Event Complete");
				complete = true;
			}     
		}
		return complete;
	}
	
	// Bear Event
	public boolean bear_event(GameWorld world, float delta) {
		boolean complete = false;
		if (progress==0) {
			Unit unit = new Unit(-32,65,world,37,"Bear");
			world.battleUnit = unit; //Battle
			world.unitBattle = 0.0001f;							
			unit.party.add(new objects.Character(15,new Monster(983),"Bear",world.game));
			unit.party.add(new objects.Character(15,new Monster(983),"Bear",world.game));
			unit.party.add(new objects.Character(15,new Monster(983),"Bear",world.game));
			unit.party.add(new objects.Character(15,new Monster(983),"Bear",world.game));
			unit.party.add(new objects.Character(15,new Monster(983),"Bear",world.game));
			world.map.units.add(unit);
			if (world.game.save.isMusic())world.game.playMusic(2);
			progress++;
		} else if (progress==1) {
			if (world.unitBattle==0) {
				System.out.println("Event Complete");
				complete = true;
			}     
		}
		return complete;
	}
	
	// Mimic Event
	public boolean mimic_event(GameWorld world, float delta) {
		boolean complete = false;
		if (progress==0) {
			Unit unit = new Unit(-32,0,world,35,"Mimic");
			world.battleUnit = unit; //Battle
			world.unitBattle = 0.0001f;							
			unit.party.add(new objects.Character(14,new Monster(979),"Mimic",world.game));
			unit.party.get(0).boss = true;
			world.map.units.add(unit);
			boss = true;
			BattleScreen.boss = boss;
			if (world.game.save.isMusic())world.game.playMusic(6);
			progress++;
		} else if (progress==1) {
			if (world.unitBattle==0) {
				if (world.game.save.isMusic())
					world.game.success.play(0.3f);
				world.chest = new Chest(world,-32f,-32f,57,0,2);
				world.chestOpen=0.00001f;
				world.chestItem = new Item(57);
				progress++;
			} 
		} else if (progress==2) {
			if (world.chestOpen==0) {
				System.out.println("Event Complete");
				complete = true;
			} 
		}
		return complete;
	}

	/**
	 * Drives one scripted scene, one step per call, and should be called once per frame with the
	 * frame delta. progress picks the step, and most steps advance only once gameWorld.textbox
	 * reads exactly 0, so each line waits for the previous one to close. Returns true once
	 * progress is 13 and chestOpen is 0; progress is not reset, so later calls return true again.
	 */
	public boolean gambler_event(GameWorld gameWorld, float delta) {
		boolean complete = false;
		if (progress == 0) {
			// The ding and the music start only on the first frame, while alert is still exactly
			// 0.
			if (gameWorld.alert == 0 && gameWorld.game.save.isMusic()) {
				gameWorld.game.ding.play(.3f);
				gameWorld.game.playMusic(8);
			}
			gameWorld.alert += delta;
			if (gameWorld.alert >= .75f) {
				progress++;
			}
		}
		// This is not an else-if with the step above, so the frame in which alert reaches 0.75
		// also runs step 1.
		if (progress == 1 || progress == 7) {
			// Returning alert to 0 lets the alert check in step 0 fire again the next time it
			// runs.
			gameWorld.alert = 0;
			if (gameWorld.tile < 1964) {
				gameWorld.keyDown(Keys.DOWN);
			} else if (gameWorld.tile > 1964) {
				gameWorld.keyDown(Keys.UP);
			} else {
				// Every arrival clears keycode before advancing.
				gameWorld.keycode = -1;
				progress++;
			}
		} else if (progress == 2 || progress == 8) {
			if (gameWorld.tile < 1965) {
				gameWorld.keyDown(Keys.RIGHT);
			} else {
				gameWorld.keycode = -1;
				progress++;
			}
		} else if (progress == 3) {
			if (gameWorld.textbox == 0) {
				// A tiny nonzero value marks the textbox as open. The next step waits for it to
				// read exactly 0 again.
				gameWorld.textbox = .00001f;
				Unit chase = new Unit(0, 0, gameWorld, 48, "Chase");
				chase.msg = "Woah! Take it easy! I'm not here to fight!";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				gameWorld.battleUnit = chase;
				progress++;
			}
		} else if (progress == 4) {
			if (gameWorld.textbox == 0) {
				gameWorld.textbox = .00001f;
				Unit chase = new Unit(0, 0, gameWorld, 48, "Chase");
				chase.msg = "I found the mercenary base in this cave.";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				gameWorld.battleUnit = chase;
				progress++;
			}
		} else if (progress == 5) {
			if (gameWorld.textbox == 0) {
				gameWorld.textbox = .00001f;
				Unit chase = new Unit(0, 0, gameWorld, 48, "Chase");
				chase.msg = "These guys have been stealing from everyone!";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				gameWorld.battleUnit = chase;
				progress++;
			}
		} else if (progress == 6) {
			if (gameWorld.textbox == 0) {
				gameWorld.textbox = .00001f;
				Unit chase = new Unit(0, 0, gameWorld, 48, "Chase");
				chase.msg = "I bet there's a lot of great loot in there!";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				gameWorld.battleUnit = chase;
				// Jumps straight to 9 and skips the walk in steps 7 and 8. Those steps only run
				// after the player declines and is walked back.
				progress += 3;
			}
		} else if (progress == 9) {
			if (gameWorld.textbox == 0) {
				gameWorld.textbox = .00001f;
				Unit chase = new Unit(0, 65, gameWorld, 48, "Chase");
				chase.msg = "You want to go in and take it back?";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				// A question value of 0 marks the prompt as open. The branches below react once
				// other code sets it to 1 or 2.
				question = 0;
				gameWorld.battleUnit = chase;
			}
			// A question value of 1 is the decline path and 2 is the accept path. Both reset it to
			// -1 so the answer is acted on only once.
			if (question == 1) {
				gameWorld.textbox = 0;
				question = -1;
				gameWorld.textbox = .00001f;
				Unit chase = new Unit(0, 0, gameWorld, 48, "Chase");
				chase.msg = "Aww, your loss bro.";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				gameWorld.battleUnit = chase;
				progress++;
			} else if (question == 2) {
				gameWorld.textbox = 0;
				question = -1;
				progress = 11;
			}
		} else if (progress == 10) {
			if (gameWorld.textbox == 0) {
				if (gameWorld.tile > 1963) {
					gameWorld.keyDown(Keys.LEFT);
				} else {
					gameWorld.keycode = -1;
					// On a decline the party walks left until the tile is 1963 or less. Setting 7
					// then makes steps 7 and 8 walk back to 1964 and 1965, and step 9 asks again,
					// so the prompt repeats until it is accepted.
					progress = 7;
					gameWorld.map.current = null;
					gameWorld.game.save.eventPlaying = false;
				}
			}
		} else if (progress == 11) {
			if (gameWorld.textbox == 0) {
				gameWorld.textbox = .00001f;
				Unit chase = new Unit(0, 0, gameWorld, 48, "Chase");
				chase.msg = "I knew you were down for it!";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				gameWorld.battleUnit = chase;
				progress++;
			}
		} else if (progress == 12) {
			if (gameWorld.textbox == 0) {
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.success.play(.3f);
				}
				objects.Character unit = new objects.Character(14, new Gambler(), "Chase", gameWorld.game);
				unit.hair = 0;
				unit.head = -1;
				unit.equip(0, new Item(18));
				unit.equip(1, new Item(58));
				unit.equip(2, new Item(13));
				unit.equip(3, new Item(59));
				unit.equip(4, new Item(50));
				gameWorld.newHero = unit;
				// A nonzero chestOpen shows the new hero, and step 13 waits for it to return to 0
				// before completing.
				gameWorld.chestOpen = .00001f;
				progress++;
			}
		} else if (progress == 13) {
			if (gameWorld.chestOpen == 0) {
				time = 0;
				complete = true;
				System.out.println("Event Complete");
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.playMusic(9);
				}
			}
		}
		return complete;
	}

	/**
	 * Uses the same step scheme as gambler_event: a walk, dialogue, a boss fight, then more
	 * dialogue. Returns true on every call once progress is 17 and no textbox is open.
	 */
	public boolean mercenary_event(GameWorld gameWorld, float delta) {
		boolean complete = false;
		if (progress == 0) {
			if (gameWorld.alert == 0 && gameWorld.game.save.isMusic()) {
				gameWorld.game.ding.play(.3f);
			}
			gameWorld.alert += delta;
			if (gameWorld.alert >= .75f) {
				progress++;
			}
		}
		if (progress == 1) {
			gameWorld.alert = 0;
			if (gameWorld.tile > 544) {
				gameWorld.keyDown(Keys.LEFT);
			} else {
				gameWorld.keycode = -1;
				progress++;
			}
		} else if (progress == 2) {
			if (gameWorld.tile > 344) {
				gameWorld.keyDown(Keys.UP);
			} else {
				gameWorld.keycode = -1;
				progress++;
			}
		} else if (progress == 3) {
			if (gameWorld.textbox == 0) {
				gameWorld.textbox = .00001f;
				Unit fred = new Unit(0, 0, gameWorld, 57, "Fred");
				fred.msg = "So you are the ones who have been making all this noise.";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				gameWorld.battleUnit = fred;
				progress++;
			}
		} else if (progress == 4) {
			if (gameWorld.textbox == 0) {
				gameWorld.textbox = .00001f;
				Unit fred = new Unit(0, 0, gameWorld, 57, "Fred");
				fred.msg = "You'll find we are a little tougher than our recruits!";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				gameWorld.battleUnit = fred;
				progress++;
			}
		} else if (progress == 5) {
			if (gameWorld.textbox == 0) {
				gameWorld.textbox = .00001f;
				Unit character = new Unit(0, 0, gameWorld, 0, gameWorld.hero.name);
				character.msg = "Bring it on!";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				gameWorld.battleUnit = character;
				progress++;
			}
		} else if (progress == 6) {
			if (gameWorld.textbox == 0) {
				gameWorld.textbox = .00001f;
				Unit fred = new Unit(0, 0, gameWorld, 57, "Fred");
				fred.msg = "You're Toast!!!";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				gameWorld.battleUnit = fred;
				progress++;
			}
		} else if (progress == 7) {
			if (gameWorld.textbox == 0) {
				// boss is set here and never cleared in this class.
				boss = true;
				Unit fred = new Unit(-32, 65, gameWorld, 61, "Fred");
				gameWorld.battleUnit = fred;
				// A nonzero unitBattle starts the fight against fred's four-member party. Step 8
				// waits for it to read 0.
				gameWorld.unitBattle = .0001f;
				fred.party.add(new objects.Character(16, new Monster(978), "Mercenary", gameWorld.game));
				fred.party.add(new objects.Character(16, new Monster(976), "Cleric", gameWorld.game));
				fred.party.add(new objects.Character(16, new Monster(977), "Berserker", gameWorld.game));
				fred.party.add(new objects.Character(16, new Monster(975), "Fighter", gameWorld.game));
				gameWorld.map.units.add(fred);
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.playMusic(2);
				}
				progress++;
			}
		} else if (progress == 8) {
			if (gameWorld.unitBattle == 0) {
				gameWorld.textbox = .00001f;
				Unit fred = new Unit(0, 0, gameWorld, 57, "Fred");
				fred.msg = "Woah! You really burned us!";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				gameWorld.battleUnit = fred;
				progress++;
			}
		} else if (progress == 9) {
			if (gameWorld.textbox == 0) {
				gameWorld.textbox = .00001f;
				Unit protag = new Unit(0, 0, gameWorld, 0, gameWorld.hero.name);
				protag.msg = "Will you stop taking people's loot now?";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				gameWorld.battleUnit = protag;
				progress++;
			}
		} else if (progress == 10) {
			if (gameWorld.textbox == 0) {
				gameWorld.textbox = .00001f;
				Unit kevin = new Unit(0, 0, gameWorld, 58, "Kevin");
				kevin.msg = "Looks like our plans are fried boss!";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				gameWorld.battleUnit = kevin;
				progress++;
			}
		} else if (progress == 11) {
			if (gameWorld.textbox == 0) {
				gameWorld.textbox = .00001f;
				Unit fred = new Unit(0, 0, gameWorld, 57, "Fred");
				fred.msg = "Were just out here trying to put food on the table.";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				gameWorld.battleUnit = fred;
				progress++;
			}
		} else if (progress == 12) {
			if (gameWorld.textbox == 0) {
				gameWorld.textbox = .00001f;
				Unit fred = new Unit(0, 0, gameWorld, 57, "Fred");
				fred.msg = "You guys are tough but i bet you could use some muscle.";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				gameWorld.battleUnit = fred;
				progress++;
			}
		} else if (progress == 13) {
			if (gameWorld.textbox == 0) {
				gameWorld.textbox = .00001f;
				Unit fred = new Unit(0, 0, gameWorld, 57, "Fred");
				fred.msg = "How about you hire us and we will join you on your quest!";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				gameWorld.battleUnit = fred;
				progress++;
			}
		} else if (progress == 14) {
			if (gameWorld.textbox == 0) {
				gameWorld.textbox = .00001f;
				Unit ellen = new Unit(0, 0, gameWorld, 59, "Ellen");
				ellen.msg = "It would be nice to not have to scramble for money.";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				gameWorld.battleUnit = ellen;
				progress++;
			}
		} else if (progress == 15) {
			if (gameWorld.textbox == 0) {
				gameWorld.textbox = .00001f;
				Unit brock = new Unit(0, 0, gameWorld, 60, "Brock Lee");
				brock.msg = "The more green in our pockets the better!";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				gameWorld.battleUnit = brock;
				progress++;
			}
		} else if (progress == 16) {
			if (gameWorld.textbox == 0) {
				gameWorld.textbox = .00001f;
				Unit fred = new Unit(0, 0, gameWorld, 57, "Fred");
				fred.msg = "It's settled! Talk to us individually to sign a contract!";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				gameWorld.battleUnit = fred;
				progress++;
			}
		} else if (progress == 17) {
			if (gameWorld.textbox == 0) {
				complete = true;
				System.out.println("Event Complete");
			}
		}
		return complete;
	}

	/**
	 * Uses the same step scheme, with a fight against three identical Wyte between the dialogue
	 * lines. Returns true on every call once progress is 12 and no textbox is open.
	 */
	public boolean wyte_event(GameWorld gameWorld, float delta) {
		boolean complete = false;
		if (progress == 0) {
			if (gameWorld.alert == 0 && gameWorld.game.save.isMusic()) {
				gameWorld.game.ding.play(.3f);
			}
			gameWorld.alert += delta;
			if (gameWorld.alert >= .75f) {
				progress++;
			}
			// Unlike the ding, this runs on every frame of the alert, not only the first.
			if (gameWorld.game.save.isMusic()) {
				gameWorld.game.playMusic(5);
			}
		}
		if (progress == 1) {
			gameWorld.alert = 0;
			if (gameWorld.tile < 1037) {
				gameWorld.keyDown(Keys.DOWN);
			} else {
				gameWorld.keycode = -1;
				progress++;
			}
		} else if (progress == 2) {
			if (gameWorld.tile < 1042) {
				gameWorld.keyDown(Keys.RIGHT);
			} else {
				gameWorld.keycode = -1;
				progress++;
			}
		} else if (progress == 3) {
			if (gameWorld.textbox == 0) {
				// This is a half-second pause, counted from delta only while no textbox is open.
				// time goes back to 0 so the pause at step 11 also starts from 0.
				time += delta;
				if (time >= .5f) {
					time = 0;
					progress++;
				}
			}
		} else if (progress == 4) {
			if (gameWorld.textbox == 0) {
				gameWorld.textbox = .00001f;
				Unit mage = new Unit(0, 65, gameWorld, 7, "Garrett");
				mage.msg = "What... what are these things!";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				gameWorld.battleUnit = mage;
				progress++;
			}
		} else if (progress == 5) {
			if (gameWorld.textbox == 0) {
				gameWorld.textbox = .00001f;
				Unit thief = new Unit(0, 0, gameWorld, 10, "Austin");
				thief.msg = "I've got a bad feeling about this...";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				gameWorld.battleUnit = thief;
				progress++;
			}
		} else if (progress == 6) {
			if (gameWorld.textbox == 0) {
				gameWorld.textbox = .00001f;
				Unit character = new Unit(0, 0, gameWorld, 0, gameWorld.hero.name);
				character.msg = "We're about to find out!";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				gameWorld.battleUnit = character;
				progress++;
			}
		} else if (progress == 7) {
			if (gameWorld.textbox == 0) {
				Unit wyte = new Unit(-32, 65, gameWorld, 62, "Wyte");
				gameWorld.battleUnit = wyte;
				gameWorld.unitBattle = .0001f;
				wyte.party.add(new objects.Character(16, new Monster(974), "Wyte", gameWorld.game));
				wyte.party.add(new objects.Character(16, new Monster(974), "Wyte", gameWorld.game));
				wyte.party.add(new objects.Character(16, new Monster(974), "Wyte", gameWorld.game));
				gameWorld.map.units.add(wyte);
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.playMusic(2);
				}
				progress++;
			}
		} else if (progress == 8) {
			if (gameWorld.unitBattle == 0) {
				gameWorld.textbox = .00001f;
				Unit mage = new Unit(0, 65, gameWorld, 7, "Garrett");
				mage.msg = "Hah! Take that boney bros!";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				gameWorld.battleUnit = mage;
				progress++;
			}
		} else if (progress == 9) {
			if (gameWorld.textbox == 0) {
				gameWorld.textbox = .00001f;
				Unit thief = new Unit(0, 0, gameWorld, 10, "Austin");
				thief.msg = "It looks like the whole village is under attack!";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				gameWorld.battleUnit = thief;
				progress++;
			}
		} else if (progress == 10) {
			if (gameWorld.textbox == 0) {
				gameWorld.textbox = .00001f;
				Unit protag = new Unit(0, 0, gameWorld, 0, gameWorld.hero.name);
				protag.msg = "We've got to help out! Let's go!";
				if (gameWorld.game.save.isMusic()) {
					gameWorld.game.mumble.play(2);
				}
				gameWorld.battleUnit = protag;
				progress++;
			}
		} else if (progress == 11) {
			if (gameWorld.textbox == 0) {
				time += delta;
				if (time >= .5f) {
					time = 0;
					progress++;
				}
			}
		} else if (progress == 12) {
			if (gameWorld.textbox == 0) {
				complete = true;
				System.out.println("Event Complete");
			}
		}
		return complete;
	}

	public boolean luke_event(GameWorld world, float delta) {
		
		boolean finished = false; 
		
		if(progress == 0) {
			
			// alert is 0 only on the first frame of this step, so the ding and the track change
			// happen once. The step then lasts 0.75 s, and it relies on alert being 0 on entry.
			if(world.alert == 0 && world.game.save.isMusic()) {
				world.game.ding.play(0.3f);
				world.game.playMusic(5);
			}
			
			world.alert += delta;
			if(world.alert >= 0.75f) {
				world.alert = 0;
				progress++;
			}
			
		}
		// This is a plain if rather than an else-if, so when step 0 advances, this step starts in
		// the same frame. The check for step 2 below works the same way after step 1.
		if(progress == 1) {
			
			world.alert = 0;
			
			// Tile indices grow downward and to the right, which is why DOWN is held while the
			// tile is below its target and UP while it is above. keyDown is repeated every frame
			// until the target is reached, and keycode -1 then stops the walk.
			if(world.tile < 1053)
				world.keyDown(Keys.DOWN);
			else {
				world.keycode = -1;
				progress++;
			}
			
		}
		if(progress == 2) {
			
			world.alert = 0;
			
			// Step 1 stops at the first tile at or past 1053. If it overshot, this step walks back
			// up until the tile is 1053 or less.
			if(world.tile > 1053)
				world.keyDown(Keys.UP);
			else {
				world.keycode = -1;
				progress++;
			}
			
		}
		else if(progress == 3) {
			
			if(world.tile < 1056)
				world.keyDown(Keys.RIGHT);
			else {
				world.keycode = -1;
				progress++;
			}
			
		}
		else if(progress == 4) {
			
			if(world.textbox == 0) {
				
				hideHero = true;
				
				time += delta;
				
				// Once the last box has closed, the hero is hidden and the event waits half a
				// second.
				if(time >= 0.5f) {
					
					time = 0;
					progress++;
					sound = false;
					
				}
				
			}
			
		}
		else if(progress == 5) {
			
			// Every dialogue step waits for the previous box to close (textbox back to exactly 0),
			// then opens a new box with unit as the speaker. Each step shows one line.
			if(world.textbox == 0) {
				
				// a small non-zero value opens the textbox
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 0, world, 7, "Garrett");
				unit.msg = "Boss! There's too many of them!";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 6) {
			
			if(world.textbox == 0) {
				
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 0, world, 10, "Austin");
				unit.msg = "Stick together!";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 7) {
			
			if(world.textbox == 0) {
				
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 0, world, 0, world.hero.name);
				unit.msg = "Look out, more are coming!";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 8) {
			
			if(world.textbox == 0) {
				
				time += delta;
				
				if(time >= 1) {
					
					time = 0;
					progress++;
					sound = false;
					
				}
				
			}
			
		}
		else if(progress == 9) {
			
			// Unlike the other dialogue steps, this one waits on unitBattle rather than on
			// textbox.
			if(world.unitBattle == 0) {
				
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 0, world, 7, "Garrett");
				unit.msg = "Hold your ground boys!";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 10) {
			
			if(world.textbox == 0) {
				
				if(world.alert == 0 && world.game.save.isMusic())
					world.game.ding.play(0.3f);
				
				world.alert += delta;
				if(world.alert >= 0.75f) {
					world.alert = 0;
					progress++;
				}
				
			}
			
		}
		else if(progress == 11) {
			
			if(world.textbox == 0) {
				
				time += delta;
				
				// Each sound has its own window, and the sound flag lets it play once: lightning
				// in (1.7, 2), ice in (3.5, 4), and fire after 5 until the step ends at 5.25. The
				// flag is cleared in (2, 3) and (4, 5) to arm the next sound. A frame whose delta
				// jumps over a whole window skips that sound, for example when time goes from 1.65
				// to 2.05.
				if(time > 1.7f && time < 2f && !sound) {
					if(world.game.save.isMusic())
						BattleScreen.lightning_sound.play();
					sound = true;
				}
				else if(time > 2f && time < 3f && sound)
					sound = false;
				else if(time > 3.5f && time < 4f && !sound) {
					if(world.game.save.isMusic())
						BattleScreen.ice_sound.play();
					sound = true;
				}
				else if(time > 4f && time < 5f && sound)
					sound = false;
				else if(time > 5f && !sound) {
					if(world.game.save.isMusic())
						BattleScreen.fire_sound.play();
					sound = true;
				}
				
				if(time >= 5.25f) {
					
					time = 0;
					progress++;
					sound = false;
					
				}
				
			}
			
		}
		else if(progress == 12) {
			
			if(world.textbox == 0) {
				
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 65, world, 66, "Luke");
				unit.msg = "Lyte grant me strength!";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 13) {
			
			if(world.textbox == 0) {
				
				time += delta;
				
				// time is not cleared here. Step 14 counts it back down to zero, so the pause
				// after the units vanish matches this one, for example 1.02 s up and then 1.02 s
				// down.
				if(time >= 1) {
					
					// The index only advances when nothing is removed, so the unit that shifts
					// into slot i is still checked.
					for(int i = 0; i < world.map.units.size();) {
						
						Unit unit = world.map.units.get(i);
						if(unit.id == 62) {
							world.map.units.remove(i);
							continue;
						}
						i++;
						
					}
					
					progress++;
					if(world.game.save.isMusic())
						BattleScreen.heal_sound.play();
					
				}
				
				
			}
					
		}
		else if(progress == 14) {
			
			if(world.textbox == 0) {
				
				time -= delta;
				
				if(time <= 0) {
					
					time = 0;
					progress++;
					
				}
				
			}
					
		}
		else if(progress == 15) {
		
			if(world.textbox == 0) {
				
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 65, world, 7, "Garrett");
				unit.msg = "Dude that was sick!";
				if(world.game.save.isMusic()) {
					world.game.mumble.play(2f);
					world.game.playMusic(8);
				}
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 16) {
			
			if(world.textbox == 0) {
				
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 65, world, 10, "Austin");
				unit.msg = "Who.. Who are you?";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 17) {
			
			if(world.textbox == 0) {
				
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 65, world, 66, "Luke");
				unit.msg = "Come, we can talk in the church.";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 18) {
			
			if(world.textbox == 0) {
			
				hideHero = false;
				
				if(world.tile < 1110)
					world.keyDown(Keys.DOWN);
				else {
					world.keycode = -1;
					progress++;
				}
				
			}
			
		}
		else if(progress == 19) {
			
			if(world.tile < 1115)
				world.keyDown(Keys.RIGHT);
			else {
				world.keycode = -1;
				progress++;
			}
			
		}
		else if(progress == 20) {
			
			if(world.tile > 791)
				world.keyDown(Keys.UP);
			else {
				world.keycode = -1;
				progress++;
			}
			
		}
		else if(progress == 21) {
			
			if(world.textbox == 0) {
				
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 0, world, 66, "Luke");
				unit.msg = "My name is Luke. I am a sage from the capital city Myria.";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 22) {
			
			if(world.textbox == 0) {
				
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 0, world, 66, "Luke");
				unit.msg = "I have been sent to protect this town and study its great hero.";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 23) {
			
			if(world.textbox == 0) {
				
				world.textbox = 0.00001f;
				Unit unit = new Unit(-32, -32, world, 9, "Elder");
				unit.msg = "Ages ago, a great hero by the name of Lyte protected this town.";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 24) {
			
			if(world.textbox == 0) {
				
				world.textbox = 0.00001f;
				Unit unit = new Unit(-32, -32, world, 9, "Elder");
				unit.msg = "Dark creatures from the graveyard up north attacked every day.";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 25) {
			
			if(world.textbox == 0) {
				
				world.textbox = 0.00001f;
				Unit unit = new Unit(-32, -32, world, 9, "Elder");
				unit.msg = "Then came Lyte, a powerful sage wielding his shining lantern.";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 26) {
			
			if(world.textbox == 0) {
				
				world.textbox = 0.00001f;
				Unit unit = new Unit(-32, -32, world, 9, "Elder");
				unit.msg = "He crossed the dark woods and purged the graveyard of evil.";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 27) {
			
			if(world.textbox == 0) {
				
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 0, world, 0, world.hero.name);
				unit.msg = "But now they have returned...";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 28) {
			
			if(world.textbox == 0) {
				
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 0, world, 66, "Luke");
				unit.msg = "Yes, that's why I am going to the graveyard!";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 29) {
			
			if(world.textbox == 0) {
				
				world.textbox = 0.00001f;
				Unit unit = new Unit(-32, -32, world, 9, "Elder");
				unit.msg = "You fool! Such a mission would surely kill you!";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 30) {
			
			if(world.textbox == 0) {
				
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 0, world, 0, world.hero.name);
				unit.msg = "Not if we go with him!";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 31) {
			
			if(world.textbox == 0) {
				
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 0, world, 7, "Garrett");
				unit.msg = "We got your back!";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 32) {
			
			if(world.textbox == 0) {
				
				world.textbox = 0.00001f;
				Unit unit = new Unit(-32, -32, world, 9, "Elder");
				unit.msg = "If I can't stop you, then you should find the witch in the woods.";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 33) {
			
			if(world.textbox == 0) {
				
				world.textbox = 0.00001f;
				Unit unit = new Unit(-32, -32, world, 9, "Elder");
				unit.msg = "She will help you enter the graveyard.";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 34) {
			
			if(world.textbox == 0) {
				
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 0, world, 66, "Luke");
				unit.msg = "Thank you Elder, we are blessed to have your guidance.";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 35) {
			
			if(world.textbox == 0) {
				
				world.textbox = 0.00001f;
				Unit unit = new Unit(-32, -32, world, 9, "Elder");
				unit.msg = "Our prayers will be with you!";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 36) {
			
			if(world.textbox == 0) {
			
				 if(world.game.save.isMusic()) {
					 world.game.success.play(0.3f);
					 world.game.playMusic(7);
				 }
				
				objects.Character nc  = new objects.Character(18, new Sage(), "Luke", world.game);
				nc.hair = 3;
				nc.head = 0;
				nc.equip(0, new Item(18));
				nc.equip(1, new Item(61));
				nc.equip(2, new Item(13));
				nc.equip(4, new Item(22));
				
				// A non-zero chestOpen together with newHero hands the new party member to the
				// world. Step 37 waits for chestOpen to return to 0 before the event finishes.
				world.newHero = nc;
				world.chestOpen = 0.00001f;
				
				// Every unit with id 65 or 73 is removed first, so the guards and Billy added
				// below take their place instead of standing beside the old ones.
				for(int i = 0; i < world.map.units.size();) {
					
					Unit unit = world.map.units.get(i);
					if(unit.id == 65 || unit.id == 73)
						world.map.units.remove(i);
					else
						i++;
					
				}
				
				 // Units are placed at the coordinates of fixed map tiles. Each msg is set on the
				 // last element of the list, so it must directly follow its add.
				 world.map.units.add(new Unit((int) world.map.tiles.get(989).getX(), (int) world.map.tiles.get(989).getY(), world, 65, "Guard"));
				 world.map.units.get(world.map.units.size() - 1).msg = "Welcome to Lyte!";
				 
				 world.map.units.add(new Unit((int) world.map.tiles.get(1097).getX(), (int) world.map.tiles.get(1097).getY(), world, 65, "Guard"));
				 world.map.units.get(world.map.units.size() - 1).msg = "Enjoy your stay!";

				 Unit billy = new Unit((int) world.map.tiles.get(1159).getX(), (int) world.map.tiles.get(1159).getY(), world, 73, "Billy");
				 billy.msg = "Wow you're tough!";
				 billy.questId = 3;
				 billy.questStatus = 0;
				 world.map.units.add(billy);
				 
				 world.map.units.add(new Unit((int) world.map.tiles.get(515).getX(), (int) world.map.tiles.get(515).getY(), world, 65, "Guard"));
				 world.map.units.get(world.map.units.size() - 1).msg = "Be careful, these woods are perilous!";
				 
				 world.map.units.add(new Unit((int) world.map.tiles.get(517).getX(), (int) world.map.tiles.get(517).getY(), world, 65, "Guard"));
				 world.map.units.get(world.map.units.size() - 1).msg = "It's not too late, turn back now!";
				
				 world.map.units.add(new Unit((int) world.map.tiles.get(1012).getX(), (int) world.map.tiles.get(1012).getY(), world, 65, "Guard"));
				 world.map.units.get(world.map.units.size() - 1).msg = "We protect this city with our lives.";
				 
				 world.map.units.add(new Unit((int) world.map.tiles.get(1066).getX(), (int) world.map.tiles.get(1066).getY(), world, 65, "Guard"));
				 world.map.units.get(world.map.units.size() - 1).msg = "This road is closed.";
				 
				 world.map.units.add(new Unit((int) world.map.tiles.get(1120).getX(), (int) world.map.tiles.get(1120).getY(), world, 65, "Guard"));
				 world.map.units.get(world.map.units.size() - 1).msg = "The Iron Guard will never give up.";
				 
				 world.map.units.add(new Unit((int) world.map.tiles.get(1420).getX(), (int) world.map.tiles.get(1420).getY(), world, 67, "Stray"));
				 world.map.units.get(world.map.units.size() - 1).msg = "Meow!";
				 
				 world.map.units.add(new Unit((int) world.map.tiles.get(950).getX(), (int) world.map.tiles.get(950).getY(), world, 67, "Stray"));
				 world.map.units.get(world.map.units.size() - 1).msg = "Meow!";
				 
				 world.map.units.add(new Unit((int) world.map.tiles.get(668).getX(), (int) world.map.tiles.get(668).getY(), world, 67, "Stray"));
				 world.map.units.get(world.map.units.size() - 1).msg = "Meow!";
				 
				 progress++;
				
			}
			
		}
		else if(progress == 37) {
			
			if(world.chestOpen == 0) {
				time = 0;
				System.out.println("Event Complete");
				finished = true;
			}
			
		}
		
		return finished;
		
	}
	
	public boolean midnight_event(GameWorld world, float delta) {
		
		boolean finished = false; 
				
		if(progress == 0) {

			if(world.alert == 0 && world.game.save.isMusic())
				world.game.ding.play(0.3f);
			
			world.alert += delta;
			if(world.alert >= 0.75f) {
				world.alert = 0;
				progress++;
			}

		}
		
		else if(progress == 1) {
		 
			if(world.textbox == 0) {
		 
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 0, world, 67, "Midnight");
				unit.msg = "Meow!";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
		 
				progress++;
				
			}
			
		}
		
		// This is a plain if, so it is checked in the same frame step 1 advances. It still waits,
		// because step 1 has just opened a textbox.
		if(progress == 2) {

			if(world.textbox == 0) {
				
				if(world.game.save.isMusic())
					world.game.success.play(0.3f);
				
				world.chest = new Chest(world, -32f, -32f, 64, 0, 2);
				world.chestOpen = 0.00001f;
				world.chestItem = new Item(64);
				progress++;
				
			}
			
		}
		else if(progress == 3) {

			// Quest 0 is only updated after the chest has been closed, that is, once chestOpen is
			// back to 0.
			if(world.chestOpen == 0) {
				 for(Quest quest : world.game.save.getSaveFile().quests) {
					 
					 if(quest.id == 0)
						 quest.checkStatus();
					 
				 }
				 
				 for(int i = 0; i < world.map.units.size();) {
					 
					 Unit unit = world.map.units.get(i);
					 // questStatus is set before the removal check, so a quest-0 unit gets status
					 // 2 even if it is then removed.
					 if(unit.questId == 0)
						 unit.questStatus = 2;
					 // This removes every unit with id 67, including the Stray units added by
					 // luke_event.
					 if(unit.id == 67) {
						 world.map.units.remove(i);
						 continue;
					 }
					 i++;
					 
				 }
				 
				finished = true;
				
			}
			
		}
		
		return finished;
		
	}

	public boolean luna_event(GameWorld world, float delta) {
		
		boolean finished = false; 
		
		if(progress == 0) {
			
			if(world.alert == 0 && world.game.save.isMusic())
				world.game.ding.play(0.3f);
			
			world.alert += delta;
			if(world.alert >= 0.75f) {
				world.alert = 0;
				progress++;
			}
			
		}
		else if(progress == 1) {
			
			if(world.tile < 730)
				world.keyDown(Keys.RIGHT);
			else {
				world.keycode = -1;
				progress++;
			}
			
		}
		
		// This is a plain if, so when step 1 reaches its tile, the upward walk begins in the same
		// frame.
		if(progress == 2) {
			
			world.alert = 0;
			
			if(world.tile > 670)
				world.keyDown(Keys.UP);
			else {
				world.keycode = -1;
				progress++;
			}
			
		}
		else if(progress == 3) {
			
			if(world.textbox == 0) {
			
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 0, world, 86, "Luna");
				unit.msg = "A visitor? I'm surprised to see you so far into the dark woods.";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;
	
				progress++;
				
			}
			
		}
		else if(progress == 4) {

			if(world.textbox == 0) {
			
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 0, world, 66, "Luke");
				unit.msg = "We've come to purify the graveyard!";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 5) {

			if(world.textbox == 0) {
			
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 0, world, 86, "Luna");
				unit.msg = "You cant be serious... but the fact that you are here proves you are...";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 6) {

			if(world.textbox == 0) {
			
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 0, world, 0, world.hero.name);
				unit.msg = "The town elder told us you would know how to enter the graveyard.";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 7) {

			if(world.textbox == 0) {
			
				world.textbox = 0.00001f;
				Unit unit = new Unit(0, 0, world, 86, "Luna");
				unit.msg = "Very well, I will show you the entrance. Head back the way you came.";
				if(world.game.save.isMusic())
					world.game.mumble.play(2f);
				world.battleUnit = unit;

				progress++;
				
			}
			
		}
		else if(progress == 8) {
			
			if(world.textbox == 0) {
			
				 if(world.game.save.isMusic())
					 world.game.success.play(0.3f);
				
				objects.Character nc  = new objects.Character(20, new Witch(), "Luna", world.game);
				nc.hair = 0;
				nc.head = -1;
				nc.equip(0, new Item(87));
				nc.equip(1, new Item(89));
				nc.equip(2, new Item(88));
				nc.equip(3, new Item(86));
				nc.equip(4, new Item(79));
				
				world.newHero = nc;
				// As in luke_event, step 9 waits for chestOpen to return to 0 before the event
				// finishes.
				world.chestOpen = 0.00001f;
				 
				 progress++;
				
			}
			
		}
		else if(progress == 9) {
			
			if(world.chestOpen == 0) {
				time = 0;
				System.out.println("Event Complete");
				finished = true;
			}
			
		}
		
		return finished;
		
	}

    /**
     * Alert, walk the hero to 1155, then 1158, then up to 1098, two lines from Luna, then open the
     * column of tiles. Ends after a final walk back down, once no chest is open.
     */
    public boolean hidden_woods_event(GameWorld world, float delta) {
        boolean del = false;

        if (progress == 0) {
            // The ding plays only while alert is still exactly 0, which is the first frame of the
            // step. A frame with delta 0 would play it again.
            if (world.alert == 0 && world.game.save.isMusic()) {
                world.game.ding.play(.3f);
            }
            world.alert += delta;
            if (world.alert >= .75f) {
                world.alert = 0;
                progress += 1;
            }
        }
        // A plain if, not else-if, so the walk starts in the same frame the alert ends.
        if (progress == 1) {
            world.alert = 0;
            // Steering both ways ends the walk exactly on 1155. If that tile can't be reached,
            // this step repeats every frame.
            if (world.tile < 1155) {
                world.keyDown(Input.Keys.DOWN);
            } else if (world.tile > 1155) {
                world.keyDown(Input.Keys.UP);
            } else {
                // Releases the scripted key before moving on, so the hero does not keep walking
                // into the next step.
                world.keycode = -1;
                progress += 1;
            }
        } else if (progress == 2) {
            if (world.tile < 1158) {
                world.keyDown(Input.Keys.RIGHT);
            } else {
                world.keycode = -1;
                progress += 1;
            }
        }
        // Also a plain if, so arriving at 1158 starts the upward walk in that same frame.
        if (progress == 3) {
            world.alert = 0;
            // Stops at the first index at or below 1098. From 1158 that is a drop of 60, the same
            // spacing as the tile column unblocked in step 5.
            if (world.tile > 1098) {
                world.keyDown(Input.Keys.UP);
            } else {
                world.keycode = -1;
                world.hero.flipY = false;
                progress += 1;
            }
        } else if (progress == 4) {
            if (world.textbox == 0) {
                // A tiny non-zero value marks the textbox as open. Every dialogue step waits for
                // textbox to be back at exactly 0 before going on.
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 65, world, 86, "Luna");
                unit.msg = "Stand back. These woods are not always what they appear.";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 5) {
            if (world.textbox == 0) {
                time += delta;
                // A one-second pause after the first line closes, before the path opens.
                if (time >= 1) {
                    time = 0;
                    progress += 1;
                    sound = false;
                    // Opens five tiles 60 indices apart, 1039 through 1279.
                    world.map.tiles.get(1039).blocked = false;
                    world.map.tiles.get(1099).blocked = false;
                    world.map.tiles.get(1159).blocked = false;

                    world.map.tiles.get(1219).blocked = false;
                    world.map.tiles.get(1279).blocked = false;
                }
            }
        } else if (progress == 6) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 65, world, 86, "Luna");
                unit.msg = "We should take care, the Wytes will no doubt be guarding the graveyard.";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 7) {
            if (world.textbox == 0) {
                // Walks down until the index reaches 1158 or more. Unlike step 1 there is no
                // upward correction.
                if (world.tile < 1158) {
                    world.keyDown(Input.Keys.DOWN);
                } else {
                    world.keycode = -1;
                    progress += 1;
                }
            }
        } else if (progress == 8) {
            // Finishes only once no chest is open. Otherwise the script stays on this step.
            if (world.chestOpen == 0) {
                time = 0;
                System.out.println("Event Complete");
                del = true;
            }
        }
        return del;
    }

    /**
     * Same shape as hidden_woods_event with other tiles: walk to 692, right to 699, then up to 639
     * (699 - 60). It opens no tiles.
     */
    public boolean graveyard_event(GameWorld world, float delta) {
        boolean del = false;

        if (progress == 0) {
            if (world.alert == 0 && world.game.save.isMusic()) {
                world.game.ding.play(.3f);
            }
            world.alert += delta;
            if (world.alert >= .75f) {
                world.alert = 0;
                progress += 1;
            }
        }
        if (progress == 1) {
            world.alert = 0;
            if (world.tile < 692) {
                world.keyDown(Input.Keys.DOWN);
            } else if (world.tile > 692) {
                world.keyDown(Input.Keys.UP);
            } else {
                world.keycode = -1;
                progress += 1;
            }
        } else if (progress == 2) {
            if (world.tile < 699) {
                world.keyDown(Input.Keys.RIGHT);
            } else {
                world.keycode = -1;
                progress += 1;
            }
        }
        if (progress == 3) {
            world.alert = 0;
            if (world.tile > 639) {
                world.keyDown(Input.Keys.UP);
            } else {
                world.keycode = -1;
                world.hero.flipY = false;
                progress += 1;
            }
        } else if (progress == 4) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 65, world, 86, "Luna");
                unit.msg = "The entrance is right here next to us.";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 5) {
            if (world.textbox == 0) {
                time += delta;
                if (time >= 1) {
                    time = 0;
                    progress += 1;
                    sound = false;
                }
            }
        } else if (progress == 6) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 65, world, 86, "Luna");
                unit.msg = "Be careful. Who knows what lies in wait for us below.";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 7) {
            if (world.textbox == 0) {
                if (world.tile < 692) {
                    world.keyDown(Input.Keys.DOWN);
                } else {
                    world.keycode = -1;
                    progress += 1;
                }
            }
        } else if (progress == 8) {
            if (world.chestOpen == 0) {
                time = 0;
                System.out.println("Event Complete");
                del = true;
            }
        }
        return del;
    }

    /**
     * Alert, walk sideways to 1666, a half-second pause, three lines of dialogue, then a
     * half-second countdown before finishing.
     */
    public boolean patrol_event(GameWorld world, float delta) {
        boolean del = false;

        if (progress == 0) {
            if (world.alert == 0 && world.game.save.isMusic()) {
                world.game.ding.play(.3f);
            }
            world.alert += delta;
            if (world.alert >= .75f) {
                world.alert = 0;
                progress += 1;
            }
        }
        if (progress == 1) {
            world.alert = 0;
            if (world.tile < 1666) {
                world.keyDown(Input.Keys.RIGHT);
            } else if (world.tile > 1666) {
                world.keyDown(Input.Keys.LEFT);
            } else {
                world.keycode = -1;
                progress += 1;
            }
        }
        // A plain if, so the pause can start in the frame the hero reaches 1666.
        if (progress == 2) {
            if (world.textbox == 0) {
                time += delta;
                if (time >= .5) {
                    time = 0;
                    progress += 1;
                    sound = false;
                }
            }
        } else if (progress == 3) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 66, "Luke");
                unit.msg = "These guys look pretty tough, we should try to sneak past the patrols.";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 4) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 7, "Garrett");
                unit.msg = "What? Get out of here with that nonsense! Let's fight those bros!";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 5) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 0, world.hero.name);
                unit.msg = "I think Luke might be right about this one...";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
                // Preloads the countdown that step 6 runs down to 0.
                time = .5f;
            }
        } else if (progress == 6) {
            if (world.textbox == 0) {
                time -= delta;
                if (time <= 0) {
                    time = 0;
                    progress += 1;
                    sound = false;
                }
            }
        } else if (progress == 7) {
            System.out.println("Event Complete");
            del = true;
        }
        return del;
    }

    /**
     * Has no del flag. It returns true directly from the last step and false from every other
     * path.
     */
    public boolean red_key_event(GameWorld world, float delta) {
        if (progress == 0) {
            if (world.alert == 0 && world.game.save.isMusic()) {
                world.game.ding.play(.3f);
            }
            world.alert += delta;
            if (world.alert >= .75f) {
                world.alert = 0;
                progress += 1;
            }
        }
        if (progress == 1) {
            world.alert = 0;
            // Walks left until the index is 1336 or less, then (plain if) up until it is 1216 or
            // less.
            if (world.tile > 1336) {
                world.keyDown(Input.Keys.LEFT);
            } else {
                world.keycode = -1;
                progress += 1;
            }
        }
        if (progress == 2) {
            world.alert = 0;
            if (world.tile > 1216) {
                world.keyDown(Input.Keys.UP);
            } else {
                world.keycode = -1;
                progress += 1;
            }
        } else if (progress == 3) {
            if (world.textbox == 0) {
                // Enemy party of five, Knyte and Bowyte alternating, all at level 21 as passed
                // here.
                Unit unit = new Unit(-50, -50, world, 114, "Knyte");
                unit.down = 3;

                unit.party.add(new objects.Character(21, new Monster(968), "Knyte", world.game));
                unit.party.add(new objects.Character(21, new Monster(967), "Bowyte", world.game));
                unit.party.add(new objects.Character(21, new Monster(968), "Knyte", world.game));
                unit.party.add(new objects.Character(21, new Monster(967), "Bowyte", world.game));
                unit.party.add(new objects.Character(21, new Monster(968), "Knyte", world.game));

                unit.msg = "We will never let you take the key!";

                // A non-zero unitBattle marks a battle as running, and the non-zero textbox shows
                // msg first. Step 4 waits until unitBattle is back at 0.
                world.textbox = 0.00001f;
                world.unitBattle = 0.00001f;
                world.battleUnit = unit;
                if (world.game.save.isMusic()) {
                    world.game.playMusic(2);
                }
                progress += 1;
            }
        } else if (progress == 4) {
            if (world.unitBattle == 0) {
                System.out.println("Event Complete");
                return true;
            }
        }
        return false;
    }


    /**
     * Every branch is else-if, so at most one step runs per frame. Steps: walk to 525, up to 405,
     * dialogue, boss battle, then dialogue and a teleport tile.
     */
    public boolean wyte_lord_event(GameWorld world, float delta) {
        boolean del = false;

        if (progress == 0) {
            if (world.alert == 0 && world.game.save.isMusic()) {
                world.game.ding.play(.3f);
            }
            world.alert += delta;
            if (world.alert >= .75f) {
                world.alert = 0;
                progress += 1;
                // The music changes when the alert ends, before the walk starts.
                if (world.game.save.isMusic()) {
                    world.game.playMusic(5);
                }
            }
        } else if (progress == 1) {
            if (world.tile < 525) {
                world.keyDown(Input.Keys.RIGHT);
            } else if (world.tile > 525) {
                world.keyDown(Input.Keys.LEFT);
            } else {
                world.keycode = -1;
                progress += 1;
            }
        } else if (progress == 2) {
            if (world.tile > 405) {
                world.keyDown(Input.Keys.UP);
            } else {
                world.keycode = -1;
                progress += 1;
            }
        } else if (progress == 3) {
            if (world.textbox == 0) {
                time += delta;
                if (time >= .5) {
                    time = 0;
                    progress += 1;
                    sound = false;
                }
            }
        } else if (progress == 4) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 66, "Luke");
                unit.msg = "Woah. Thats one big skeleton. There's no sneaking past this guy.";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 5) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 7, "Garrett");
                unit.msg = "Hey! He's just big boned!";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 6) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 0, world.hero.name);
                unit.msg = "This is no time for comedy Garrett. Let's do this!";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
                time = .5f;
            }
        } else if (progress == 7) {
            if (world.textbox == 0) {
                // The enemy unit is also added to map.units, unlike the red-key fight.
                Unit unit = new Unit(-32, 0, world, 35, "Wyte Lord");
                world.battleUnit = unit;
                world.unitBattle = 0.0001f;
                unit.party.add(new objects.Character(22, new Monster(966), "Wyte Lord", world.game));
                // Only the first party member, the Wyte Lord, is flagged as boss. The three Knytes
                // are not.
                unit.party.get(0).boss = true;

                unit.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game));
                unit.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game));
                unit.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game));

                world.map.units.add(unit);

                // Sets both this event's flag and the static flag on BattleScreen.
                boss = true;
                BattleScreen.boss = true;
                if (world.game.save.isMusic()) {
                    world.game.playMusic(12);
                }
                progress += 1;
            }
        } else if (progress == 8) {
            // Runs once the battle has ended and unitBattle is back at 0.
            if (world.unitBattle == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 7, "Garrett");
                unit.msg = "We got him!";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;

                // After the win, puts fire overlays on 914 and 916, a teleport overlay on 345, and
                // a warp from 345.
                world.map.tiles.get(914).overlay = new Overlay(1, -12, AssetLoader.redFireAnimation, -1, true);
                world.map.tiles.get(916).overlay = new Overlay(1, -12, AssetLoader.redFireAnimation, -1, true);

                world.map.tiles.get(345).overlay = new Overlay(0, 0, AssetLoader.teleportRed, -1);
                world.map.warps.add(new Warp(345, 1221, 23));
            }
        } else if (progress == 9) {
            if (world.textbox == 0) {
                time += delta;
                // The sound flag makes the smack play once per pass through this step, not every
                // frame.
                if (!sound) {
                    if (world.game.save.isMusic()) {
                        BattleScreen.smack_sound.play();
                    }
                    sound = true;
                }
                // A one-second pause after the textbox closes.
                if (time >= 1) {
                    time = 0;
                    progress += 1;
                    sound = false;
                }
            }
        } else if (progress == 10) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 0, world.hero.name);
                unit.msg = "A teleport tile!";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
                time = .5f;
            }
        } else if (progress == 11) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 66, "Luke");
                unit.msg = "I'm willing to bet this takes us to the start!";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 12) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 7, "Garrett");
                unit.msg = "Wait! You mean this wasn't the main boss?";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 13) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 66, "Luke");
                unit.msg = "I can still feel the darkness. We must continue!";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                time = .5f;
                progress += 1;
            }
        } else if (progress == 14) {
            // Counts down the half second set in step 13, then finishes on the next step.
            if (world.textbox == 0) {
                time -= delta;
                if (time <= 0) {
                    time = 0;
                    progress += 1;
                    sound = false;
                }
            }
        } else if (progress == 15) {
            del = true;
        }
        return del;
    }

    /**
     * Introduces the button puzzle: alert, walk to 1020, up to 980, a short pause, then three
     * lines of dialogue.
     */
    public boolean dark_tomb_button_puzzle(GameWorld world, float delta) {
        boolean del = false;
        if (progress == 0) {
            if (world.alert == 0 && world.game.save.isMusic()) {
                world.game.ding.play(.3f);
            }
            world.alert += delta;
            if (world.alert >= .75f) {
                world.alert = 0;
                progress += 1;
            }
        } else if (progress == 1) {
            world.alert = 0;
            if (world.tile < 1020) {
                world.keyDown(Input.Keys.RIGHT);
            } else if (world.tile > 1020) {
                world.keyDown(Input.Keys.LEFT);
            } else {
                world.keycode = -1;
                progress += 1;
            }
        } else if (progress == 2) {
            world.alert = 0;
            if (world.tile > 980) {
                world.keyDown(Input.Keys.UP);
            } else {
                world.keycode = -1;
                progress += 1;
            }
        } else if (progress == 3) {
            if (world.textbox == 0) {
                time += delta;
                // Ends the pause once at least half a second has built up since the textbox
                // closed.
                if (time >= .5) {
                    time = 0;
                    progress += 1;
                    sound = false;
                }
            }
        } else if (progress == 4) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 7, "Garrett");
                unit.msg = "Huh? What are these weird buttons. Why does that tile have a fire symbol?";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 5) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 66, "Luke");
                unit.msg = "I think these buttons correspond to elements. Water, Lightning, and Earth.";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 6) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 66, "Luke");
                unit.msg = "We should try pressing the button that is strong against the center tile.";
                time = .5f;
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 7) {
            if (world.textbox == 0) {
                time -= delta;
                if (time <= 0) {
                    time = 0;
                    del = true;
                }
            }
        }
        return del;
    }
    /**
     * The correct button, tile 939. It opens the path, presses the other two buttons and removes
     * their events.
     */
    public boolean dark_tomb_button1(GameWorld world, float delta) {
        boolean del = false;
        if (progress == 0) {
            if (world.alert == 0) {
                if (world.game.save.isMusic()) {
                    world.game.ding.play(.3f);
                }
                // The pressed overlay is set only on the first frame of the alert, while alert is
                // still 0.
                world.map.tiles.get(939).overlay = new Overlay(2, 3, AssetLoader.buttonDown, -1);

            }
            world.alert += delta;
            if (world.alert >= .75f) {
                world.alert = 0;
                progress += 1;
            }
        } else if (progress == 1) {
            if (world.textbox == 0) {
                time += delta;
                if (time >= 1) {
                    time = 0;
                    // Opens six tiles 40 indices apart, 777 through 977.
                    world.map.tiles.get(777).blocked = false;
                    world.map.tiles.get(817).blocked = false;
                    world.map.tiles.get(857).blocked = false;
                    world.map.tiles.get(897).blocked = false;
                    world.map.tiles.get(937).blocked = false;
                    world.map.tiles.get(977).blocked = false;
                    // the other two buttons are pressed too and their events removed;
                    // after a removal the index stays so the shifted event is checked
                    for (int i = 0; i < world.map.events.size(); i += 1) {
                        int eventId = world.map.events.get(i).id;
                        if (eventId == 42) {
                            world.map.tiles.get(940).overlay = new Overlay(2, 3, AssetLoader.buttonDown, -1);
                            world.map.events.remove(i);
                            // The removed event's id is also recorded in the save file's event
                            // list.
                            world.game.save.getSaveFile().events.add(42);
                            i -= 1;
                        } else if (eventId == 43) {
                            world.map.tiles.get(941).overlay = new Overlay(2, 3, AssetLoader.buttonDown, -1);
                            world.map.events.remove(i);
                            world.game.save.getSaveFile().events.add(43);
                            i -= 1;
                        }
                    }
                    progress += 1;
                    sound = false;

                }
            }
        } else if (progress == 2) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 0, world.hero.name);
                unit.msg = "It looks like it worked! Let's move on!";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        }
        else if (progress == 3) {
            if (world.textbox == 0) {
                System.out.println("Event Complete");
                del = true;
            }
        }
        return del;
    }

    /**
     * A wrong button, the event with id 42 or another id. It shows the pressed overlay, a line of
     * dialogue, then a fight with four Slimes.
     */
    public boolean dark_tomb_button2(GameWorld world, float delta) {
        boolean del = false;
        if (progress == 0) {
            if (world.alert == 0) {
                if (world.game.save.isMusic()) {
                    world.game.ding.play(.3f);
                }
                if (id == 42) {
                    world.map.tiles.get(940).overlay = new Overlay(2, 3, AssetLoader.buttonDown, -1);
                } else {
                    world.map.tiles.get(941).overlay = new Overlay(2, 3, AssetLoader.buttonDown, -1);
                }
            }
            world.alert += delta;
            if (world.alert >= .75f) {
                world.alert = 0;
                progress += 1;
            }
        } else if (progress == 1) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 0, world.hero.name);
                unit.msg = "That wasnt the right button!";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        }
        else if (progress == 2) {
            if (world.textbox == 0) {
                Unit unit = new Unit(0, 0, world, 125, "Slime");

                world.battleUnit = unit;
                // Marks the battle as running. Step 3 waits until unitBattle is 0 again.
                world.unitBattle = 0.5f;
                unit.party.add(new objects.Character(22, new Monster(963), "Slime", world.game));
                unit.party.add(new objects.Character(22, new Monster(963), "Slime", world.game));
                unit.party.add(new objects.Character(22, new Monster(963), "Slime", world.game));
                unit.party.add(new objects.Character(22, new Monster(963), "Slime", world.game));

                world.map.units.add(unit);
                progress += 1;
            }
        } else if (progress == 3) {
            if (world.unitBattle == 0) {
                del = true;
            }
        }
        return del;
    }

    /**
     * Right button of the first pair. Press it, wait, open tiles 772-774, then retire buttons 44
     * and 46 so they can no longer be triggered.
     */
    public boolean dark_tomb_button3(GameWorld world, float delta) {
        boolean finished = false;
        if (progress == 0) {
            // world.alert is 0 only on the first frame of the press, so the ding and the pressed
            // overlay happen once. The 0.75 s wait below then runs on the following frames.
            if (world.alert == 0) {
                if (world.game.save.isMusic()) world.game.ding.play(0.3f);
                world.map.tiles.get(893).overlay = new Overlay(2, 3,
                        AssetLoader.buttonDown, -1);
            }
            world.alert += delta;
            // alert is shared world state. It goes back to 0 here so the next event that uses it
            // sees a fresh first frame.
            if (world.alert >= 0.75f) {
                world.alert = 0;
                progress++;
            }
        } else if (progress == 1) {
            if (world.textbox == 0) {
                // The 1 s pause only counts while no textbox is open (textbox == 0).
                time += delta;
                if (time >= 1) {
                    time = 0;
                    world.map.tiles.get(772).blocked = false;
                    world.map.tiles.get(773).blocked = false;
                    world.map.tiles.get(774).blocked = false;
                    // Press and retire the other buttons of this puzzle
                    int i = 0;
                    // i only advances when nothing was removed. remove(i) shifts later events left
                    // by one, so stepping past a removal would skip the event that moved into slot
                    // i.
                    while (i < world.map.events.size()) {
                        if (world.map.events.get(i).id == 44) {
                            world.map.tiles.get(892).overlay = new Overlay(2, 3,
                                    AssetLoader.buttonDown, -1);
                            world.map.events.remove(i);
                            // The retired id goes into the save file's event list as well as
                            // leaving the map's list, so the save file keeps it.
                            world.game.save.getSaveFile().events.add(44);
                        } else if (world.map.events.get(i).id == 46) {
                            world.map.tiles.get(894).overlay = new Overlay(2, 3,
                                    AssetLoader.buttonDown, -1);
                            world.map.events.remove(i);
                            world.game.save.getSaveFile().events.add(46);
                        } else {
                            i++;
                        }
                    }
                    progress++;
                    sound = false;
                }
            }
        } else if (progress == 2) {
            if (world.textbox == 0) {
                // A tiny nonzero value is enough to fail every textbox == 0 check, so later steps
                // hold off until the textbox returns to 0.
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 0, world.hero.name);
                sub.msg = "It looks like it worked! Let's move on!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
            }
        } else if (progress == 3) {
            if (world.textbox == 0) {
                System.out.println("Event Complete");
                finished = true;
            }
        }
        return finished;
    }

    /**
     * Wrong button of the first pair. Press it, complain, then start a fight against four Slimes.
     * The event finishes only after the fight.
     */
    public boolean dark_tomb_button4(GameWorld world, float delta) {
        boolean finished = false;
        if (progress == 0) {
            if (world.alert == 0) {
                if (world.game.save.isMusic()) world.game.ding.play(0.3f);
                // Events 44 and 46 share this script. The pressed overlay goes on the same tile
                // that dark_tomb_button3 marks for that id: 892 for 44, and 894 for any other id.
                if (id == 44) {
                    world.map.tiles.get(892).overlay = new Overlay(2, 3,
                            AssetLoader.buttonDown, -1);
                } else {
                    world.map.tiles.get(894).overlay = new Overlay(2, 3,
                            AssetLoader.buttonDown, -1);
                }
            }
            world.alert += delta;
            if (world.alert >= 0.75f) {
                world.alert = 0;
                progress++;
            }
        } else if (progress == 1) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 0, world.hero.name);
                sub.msg = "That wasnt the right button!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
            }
        } else if (progress == 2) {
            if (world.textbox == 0) {
                Unit sub = new Unit(0, 0, world, 126, "Slime");
                world.battleUnit = sub;
                // A nonzero unitBattle starts the fight; step 3 waits for it to come back to 0.
                world.unitBattle = 0.5f;
                sub.party.add(new objects.Character(22, new Monster(961), "Slime", world.game));
                sub.party.add(new objects.Character(22, new Monster(961), "Slime", world.game));
                sub.party.add(new objects.Character(22, new Monster(961), "Slime", world.game));
                sub.party.add(new objects.Character(22, new Monster(961), "Slime", world.game));
                world.map.units.add(sub);
                progress++;
            }
        } else if (progress == 3) {
            // Finishing waits on unitBattle rather than textbox, so the event ends when the fight
            // is over.
            if (world.unitBattle == 0) {
                finished = true;
            }
        }
        return finished;
    }

    /**
     * Same flow as dark_tomb_button3. This one unblocks tiles 536, 576 and 616, which are 40
     * indices apart, and retires buttons 47 and 48.
     */
    public boolean dark_tomb_button5(GameWorld world, float delta) {
        boolean finished = false;
        if (progress == 0) {
            if (world.alert == 0) {
                if (world.game.save.isMusic()) world.game.ding.play(0.3f);
                world.map.tiles.get(614).overlay = new Overlay(2, 3,
                        AssetLoader.buttonDown, -1);
            }
            world.alert += delta;
            if (world.alert >= 0.75f) {
                world.alert = 0;
                progress++;
            }
        } else if (progress == 1) {
            if (world.textbox == 0) {
                time += delta;
                if (time >= 1) {
                    time = 0;
                    world.map.tiles.get(536).blocked = false;
                    world.map.tiles.get(576).blocked = false;
                    world.map.tiles.get(616).blocked = false;
                    // Press and retire the other buttons of this puzzle
                    int i = 0;
                    while (i < world.map.events.size()) {
                        if (world.map.events.get(i).id == 47) {
                            world.map.tiles.get(612).overlay = new Overlay(2, 3,
                                    AssetLoader.buttonDown, -1);
                            world.map.events.remove(i);
                            world.game.save.getSaveFile().events.add(47);
                        } else if (world.map.events.get(i).id == 48) {
                            world.map.tiles.get(613).overlay = new Overlay(2, 3,
                                    AssetLoader.buttonDown, -1);
                            world.map.events.remove(i);
                            world.game.save.getSaveFile().events.add(48);
                        } else {
                            i++;
                        }
                    }
                    progress++;
                    sound = false;
                }
            }
        } else if (progress == 2) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 0, world.hero.name);
                sub.msg = "It looks like it worked! Let's move on!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
            }
        } else if (progress == 3) {
            if (world.textbox == 0) {
                System.out.println("Event Complete");
                finished = true;
            }
        }
        return finished;
    }

    /**
     * Wrong-button script for the second pair. Id 47 marks tile 612 and any other id marks 613,
     * matching what dark_tomb_button5 sets for those ids.
     */
    public boolean dark_tomb_button6(GameWorld world, float delta) {
        boolean finished = false;
        if (progress == 0) {
            if (world.alert == 0) {
                if (world.game.save.isMusic()) world.game.ding.play(0.3f);
                if (id == 47) {
                    world.map.tiles.get(612).overlay = new Overlay(2, 3,
                            AssetLoader.buttonDown, -1);
                } else {
                    world.map.tiles.get(613).overlay = new Overlay(2, 3,
                            AssetLoader.buttonDown, -1);
                }
            }
            world.alert += delta;
            if (world.alert >= 0.75f) {
                world.alert = 0;
                progress++;
            }
        } else if (progress == 1) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 0, world.hero.name);
                sub.msg = "That wasnt the right button!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
            }
        } else if (progress == 2) {
            if (world.textbox == 0) {
                Unit sub = new Unit(0, 0, world, 127, "Slime");
                world.battleUnit = sub;
                world.unitBattle = 0.5f;
                sub.party.add(new objects.Character(22, new Monster(962), "Slime", world.game));
                sub.party.add(new objects.Character(22, new Monster(962), "Slime", world.game));
                sub.party.add(new objects.Character(22, new Monster(962), "Slime", world.game));
                sub.party.add(new objects.Character(22, new Monster(962), "Slime", world.game));
                world.map.units.add(sub);
                progress++;
            }
        } else if (progress == 3) {
            if (world.unitBattle == 0) {
                finished = true;
            }
        }
        return finished;
    }

    /**
     * Same flow as dark_tomb_button3, except that the reward is a chest placed at the position of
     * tile 580 instead of unblocked tiles. It retires buttons 51 and 52.
     */
    public boolean dark_tomb_button7(GameWorld world, float delta) {
        boolean finished = false;
        if (progress == 0) {
            if (world.alert == 0) {
                if (world.game.save.isMusic()) world.game.ding.play(0.3f);
                world.map.tiles.get(619).overlay = new Overlay(2, 3,
                        AssetLoader.buttonDown, -1);
            }
            world.alert += delta;
            if (world.alert >= 0.75f) {
                world.alert = 0;
                progress++;
            }
        } else if (progress == 1) {
            if (world.textbox == 0) {
                time += delta;
                if (time >= 1) {
                    time = 0;
                    Chest c = new Chest(world, world.map.tiles.get(580).getX(),
                            world.map.tiles.get(580).getY(), 0, 0, 41);
                    // The chest is set up with keyType 2 and keys 1 before it is added to the
                    // map's chests.
                    c.keyType = 2;
                    c.keys = 1;
                    world.map.chests.add(c);
                    // Press and retire the other buttons of this puzzle
                    int i = 0;
                    while (i < world.map.events.size()) {
                        if (world.map.events.get(i).id == 51) {
                            world.map.tiles.get(620).overlay = new Overlay(2, 3,
                                    AssetLoader.buttonDown, -1);
                            world.map.events.remove(i);
                            world.game.save.getSaveFile().events.add(51);
                        } else if (world.map.events.get(i).id == 52) {
                            world.map.tiles.get(621).overlay = new Overlay(2, 3,
                                    AssetLoader.buttonDown, -1);
                            world.map.events.remove(i);
                            world.game.save.getSaveFile().events.add(52);
                        } else {
                            i++;
                        }
                    }
                    progress++;
                    sound = false;
                }
            }
        } else if (progress == 2) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 0, world.hero.name);
                sub.msg = "It looks like it worked! Let's move on!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
            }
        } else if (progress == 3) {
            if (world.textbox == 0) {
                System.out.println("Event Complete");
                finished = true;
            }
        }
        return finished;
    }

    /**
     * Wrong-button script for the third pair. Id 51 marks tile 620 and any other id marks 621,
     * matching dark_tomb_button7.
     */
    public boolean dark_tomb_button8(GameWorld world, float delta) {
        boolean finished = false;
        if (progress == 0) {
            if (world.alert == 0) {
                if (world.game.save.isMusic()) world.game.ding.play(0.3f);
                if (id == 51) {
                    world.map.tiles.get(620).overlay = new Overlay(2, 3,
                            AssetLoader.buttonDown, -1);
                } else {
                    world.map.tiles.get(621).overlay = new Overlay(2, 3,
                            AssetLoader.buttonDown, -1);
                }
            }
            world.alert += delta;
            if (world.alert >= 0.75f) {
                world.alert = 0;
                progress++;
            }
        } else if (progress == 1) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 0, world.hero.name);
                sub.msg = "That wasnt the right button!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
            }
        } else if (progress == 2) {
            if (world.textbox == 0) {
                Unit sub = new Unit(0, 0, world, 128, "Slime");
                world.battleUnit = sub;
                world.unitBattle = 0.5f;
                sub.party.add(new objects.Character(22, new Monster(964), "Slime", world.game));
                sub.party.add(new objects.Character(22, new Monster(964), "Slime", world.game));
                sub.party.add(new objects.Character(22, new Monster(964), "Slime", world.game));
                sub.party.add(new objects.Character(22, new Monster(964), "Slime", world.game));
                world.map.units.add(sub);
                progress++;
            }
        } else if (progress == 3) {
            if (world.unitBattle == 0) {
                finished = true;
            }
        }
        return finished;
    }

    /**
     * A one-frame event: it finishes on its first call and never advances progress.
     */
    public boolean dark_tomb_button9(GameWorld world, float delta) {
        boolean finished = false;
        if (progress == 0) {
            // Sets tile id 24 on two runs of three tiles 40 indices apart (1145-1147 and
            // 1185-1187). The two scripts below do the same on their own tiles.
            world.map.tiles.get(1145).setId(24);
            world.map.tiles.get(1146).setId(24);
            world.map.tiles.get(1147).setId(24);
            world.map.tiles.get(1185).setId(24);
            world.map.tiles.get(1186).setId(24);
            world.map.tiles.get(1187).setId(24);
            world.map.tiles.get(1266).overlay = new Overlay(2, 3,
                    AssetLoader.buttonDown, -1);
            finished = true;
        }
        return finished;
    }

    public boolean dark_tomb_button10(GameWorld world, float delta) {
        boolean finished = false;
        if (progress == 0) {
            world.map.tiles.get(899).setId(24);
            world.map.tiles.get(900).setId(24);
            world.map.tiles.get(901).setId(24);
            world.map.tiles.get(939).setId(24);
            world.map.tiles.get(940).setId(24);
            world.map.tiles.get(941).setId(24);
            world.map.tiles.get(1254).overlay = new Overlay(2, 3,
                    AssetLoader.buttonDown, -1);
            finished = true;
        }
        return finished;
    }

    public boolean dark_tomb_button11(GameWorld world, float delta) {
        boolean finished = false;
        if (progress == 0) {
            world.map.tiles.get(653).setId(24);
            world.map.tiles.get(654).setId(24);
            world.map.tiles.get(655).setId(24);
            world.map.tiles.get(693).setId(24);
            world.map.tiles.get(694).setId(24);
            world.map.tiles.get(695).setId(24);
            world.map.tiles.get(626).overlay = new Overlay(2, 3,
                    AssetLoader.buttonDown, -1);
            finished = true;
        }
        return finished;
    }

    /**
     * Boss scene: alert, walk the hero into place, dialogue, the boss fight, a warp opening, and
     * more dialogue.
     */
    public boolean wyte_mage_event(GameWorld world, float delta) {
        boolean finished = false;
        if (progress == 0) {
            if (world.alert == 0) {
                if (world.game.save.isMusic()) world.game.ding.play(0.3f);
            }
            world.alert += delta;
            if (world.alert >= 0.75f) {
                world.alert = 0;
                progress++;
                // A new music track starts only after the 0.75 s alert has finished.
                if (world.game.save.isMusic()) world.game.playMusic(5);
            }
        } else if (progress == 1) {
            // Drives the hero with keyDown until world.tile equals exactly 525. Tiles above and
            // below 525 get different keys.
            if (world.tile < 525) {
                world.keyDown(Keys.RIGHT);
            } else if (world.tile > 525) {
                world.keyDown(Keys.LEFT);
            } else {
                // keycode goes to -1 once 525 is reached, before the next step steers with keyDown
                // again.
                world.keycode = -1;
                progress++;
            }
        } else if (progress == 2) {
            // Keeps pressing while tile is above 405, so this step ends on the first tile at or
            // below 405.
            if (world.tile > 405) {
                world.keyDown(Keys.UP);
            } else {
                world.keycode = -1;
                progress++;
            }
        } else if (progress == 3) {
            if (world.textbox == 0) {
                time += delta;
                // A 0.5 s pause that only counts while no textbox is open.
                if (time >= .5) {
                    time = 0;
                    progress++;
                    sound = false;
                }
            }
        } else if (progress == 4) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 66, "Luke");
                sub.msg = "This guy looks really tough. He could burn us alive!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
            }
        } else if (progress == 5) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 7, "Garrett");
                sub.msg = "Yea he is a little too... hot to handle!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
            }
        } else if (progress == 6) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 0, world.hero.name);
                sub.msg = "Garrett!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
                time = 0.5f;
            }
        } else if (progress == 7) {
            if (world.textbox == 0) {
                Unit sub = new Unit(-32, 0, world, 35, "Lich");
                world.battleUnit = sub;
                // The fight is flagged with 0.0001 here instead of the 0.5 the slime fights use.
                // Step 8 waits for it to reach 0.
                world.unitBattle = 0.0001f;
                sub.party.add(new objects.Character(22, new Monster(960), "Lich", world.game));
                // party.get(0) is the Lich, the first member added, so only the Lich carries the
                // boss flag and the three Mytes do not.
                sub.party.get(0).boss = true;
                sub.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
                sub.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
                sub.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
                world.map.units.add(sub);
                boss = true;
                // The boss flag is set on this event and on the static BattleScreen.boss. The
                // static one holds for every battle until something clears it.
                BattleScreen.boss = true;
                if (world.game.save.isMusic()) world.game.playMusic(12);
                progress++;
            }
        } else if (progress == 8) {
            // Runs after the boss fight ends. It shows the next line, adds fire overlays on tiles
            // 614 and 616, and puts a warp with its overlay on tile 345.
            if (world.unitBattle == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 7, "Garrett");
                sub.msg = "Take that!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
                world.map.tiles.get(614).overlay = new Overlay(1, -12, AssetLoader.blueFireAnimation, -1, true);
                world.map.tiles.get(616).overlay = new Overlay(1, -12, AssetLoader.blueFireAnimation, -1, true);
                world.map.tiles.get(345).overlay = new Overlay(0, 0, AssetLoader.teleportBlue, -1);
                world.map.warps.add(new Warp(345, 1229, 23));
            }
        } else if (progress == 9) {
            if (world.textbox == 0) {
                time += delta;
                // Plays smack_sound once on the first counted frame. sound blocks repeats for the
                // rest of the 1 s pause.
                if (!sound) {
                    if (world.game.save.isMusic()) BattleScreen.smack_sound.play();
                    sound = true;
                }
                if (time >= 1) {
                    time = 0;
                    progress++;
                    // sound is cleared on leaving so the next timed step can use it again.
                    sound = false;
                }
            }
        } else if (progress == 10) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 0, world.hero.name);
                sub.msg = "Look!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
                time = 0.5f;
            }
        } else if (progress == 11) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 66, "Luke");
                sub.msg = "Let's use this to get back to the beginning!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
            }
        } else if (progress == 12) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 7, "Garrett");
                sub.msg = "There's more still?!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
            }
        } else if (progress == 13) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 66, "Luke");
                sub.msg = "The darkness... I can feel it growing! We must hurry!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                // Sets up the 0.5 s countdown that step 14 runs.
                time = 0.5f;
                progress++;
            }
        } else if (progress == 14) {
            if (world.textbox == 0) {
                // Counts down from 0.5 to 0; time is clamped to 0 in case a frame overshoots it.
                time -= delta;
                if (time <= 0) {
                    time = 0;
                    progress++;
                    sound = false;
                }
            }
        } else if (progress == 15) {
            // The final step returns true on the call after the countdown ends, one frame later.
            finished = true;
        }
        return finished;
    }

	/**
	 * Dark tomb scene: walks the hero into place,
	 * spawns the key chest and lights the
	 * purple torches.
	 */
	public boolean dark_tomb_purple_event(GameWorld world, float delta)
	{
		boolean finished = false;

		if (progress == 0)
		{
			// alert is still 0 only on the first frame of this stage, so the ding plays once
			// before the 0.75 s alert runs out.
			if (world.alert == 0 && world.game.save.isMusic())
			{
				world.game.ding.play(0.3f);
			}

			world.alert += delta;
			
			if (world.alert >= 0.75f)
			{
				world.alert = 0;
				progress++;
			}
		}

		// These first stages are separate ifs rather than an else-if chain. A stage that advances
		// progress therefore lets the next stage run in the same frame.
		if (progress == 1)
		{
			world.alert = 0;

			// tile % map width is the hero's column. The hero is walked sideways until it stands
			// exactly in column 25.
			if (world.tile % world.map.width < 25)
			{
				world.keyDown(Keys.RIGHT);
			}
			else if (world.tile % world.map.width > 25)
			{
				world.keyDown(Keys.LEFT);
			}
			else
			{
				world.keycode = -1;
				progress++;
			}
		}

		if (progress == 2)
		{
			world.alert = 0;

			if (world.tile > 1175)
			{
				world.keyDown(Keys.UP);
			}
			else
			{
				world.keycode = -1;
				progress++;
			}
		}

		// This if opens the else-if chain, so it still runs in the frame where stage 2 finishes.
		// From here on only one stage runs per frame.
		if (progress == 3)
		{
			if (world.textbox == 0)
			{
				time += delta;

				if (time >= 0.5)
				{
					time = 0;
					progress++;
					sound = false;
				}
			}
		}
		else if (progress == 4)
		{
			if (world.textbox == 0)
			{
				time += delta;

				// Here sound is a once-only flag. The chest and torches are spawned on the first
				// frame where time is at or past 0.5, not on every frame until time reaches 1. It
				// is cleared when the stage ends, so later stages start with it false.
				if (time >= 0.5f && !sound)
				{
					Chest c = new Chest(world, world.map.tiles.get(1125).getX(), world.map.tiles.get(1125).getY(), 0, 0, 43);
					c.keyType = 0;
					c.keys = 1;
					world.map.chests.add(c);
					world.map.tiles.get(1024).overlay = new Overlay(1, -12, AssetLoader.purpleFireAnimation, -1, true);
					world.map.tiles.get(1026).overlay = new Overlay(1, -12, AssetLoader.purpleFireAnimation, -1, true);
					world.map.tiles.get(1474).overlay = new Overlay(1, -12, AssetLoader.purpleFireAnimation, -1, true);
					world.map.tiles.get(1476).overlay = new Overlay(1, -12, AssetLoader.purpleFireAnimation, -1, true);
					world.map.tiles.get(1574).overlay = new Overlay(1, -12, AssetLoader.purpleFireAnimation, -1, true);
					world.map.tiles.get(1576).overlay = new Overlay(1, -12, AssetLoader.purpleFireAnimation, -1, true);

					sound = true;
				}

				if (time >= 1)
				{
					time = 0;
					progress++;
					sound = false;
				}
			}
		}
		else if (progress == 5)
		{
			if (world.textbox == 0)
			{
				// A small nonzero textbox value opens the dialog box for battleUnit's message.
				// Every dialog stage waits for world.textbox to be exactly 0 again before it
				// queues the next line.
				world.textbox = 0.00001f;
				Unit u = new Unit(0, 0, world, 66, "Luke");
				u.msg = "These torches represent each side of the dungeon.";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
			}
		}
		else if (progress == 6)
		{
			if (world.textbox == 0)
			{
				world.textbox = 0.00001f;
				Unit u = new Unit(0, 0, world, 66, "Luke");
				u.msg = "Let's grab this key and finish what we have started!";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
				// This sets up a 0.5 s pause, which stage 7 counts down once the last line is
				// closed.
				time = 0.5f;
			}
		}
		else if (progress == 7)
		{
			if (world.textbox == 0)
			{
				time -= delta;

				if (time <= 0)
				{
					time = 0;
					progress++;
					sound = false;
				}
			}
		}
		else if (progress == 8)
		{
			System.out.println("Event Complete");
			finished = true;
		}

		return finished;
	}

	/**
	 * Dark tomb scene: the party confronts
	 * Xaan, fights him and his bandits, then
	 * returns to town.
	 */
	public boolean dark_tomb_xaan_event(GameWorld world, float delta)
	{
		boolean finished = false;

		if (progress == 0)
		{
			if (world.alert == 0 && world.game.save.isMusic())
			{
				world.game.ding.play(0.3f);
			}

			world.alert += delta;

			if (world.alert >= 0.75f)
			{
				world.alert = 0;
				progress++;

				if (world.game.save.isMusic())
				{
					world.game.playMusic(5);
				}
			}
		}
		else if (progress == 1)
		{
			if (world.tile < 555)
			{
				world.keyDown(Keys.RIGHT);
			}
			else if (world.tile > 555)
			{
				world.keyDown(Keys.LEFT);
			}
			else
			{
				world.keycode = -1;
				progress++;
			}
		}
		else if (progress == 2)
		{
			if (world.tile > 525)
			{
				world.keyDown(Keys.UP);
			}
			else
			{
				world.keycode = -1;
				progress++;
			}
		}
		else if (progress == 3)
		{
			if (world.textbox == 0)
			{
				time += delta;

				if (time >= 0.5)
				{
					time = 0;
					progress++;
					sound = false;
				}
			}
		}
		else if (progress == 4)
		{
			if (world.textbox == 0)
			{
				world.textbox = 0.00001f;
				Unit u = new Unit(0, 0, world, 7, "Garrett");
				u.msg = "Xaan! What do you think you're doing!";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
			}
		}
		else if (progress == 5)
		{
			if (world.textbox == 0)
			{
				world.textbox = 0.00001f;
				Unit u = new Unit(0, 0, world, 34, "Xaan");
				u.msg = "Hah! This is the source of the darkness, its power will be mine!";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
			}
		}
		else if (progress == 6)
		{
			if (world.textbox == 0)
			{
				world.textbox = 0.00001f;
				Unit u = new Unit(0, 0, world, 66, "Luke");
				u.msg = "Don't do it Xaan! No one can control it!";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
			}
		}
		else if (progress == 7)
		{
			if (world.textbox == 0)
			{
				world.textbox = 0.00001f;
				Unit u = new Unit(0, 0, world, 34, "Xaan");
				u.msg = "The white skulls are unstoppable!";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				time = 0;
				progress++;
			}
		}
		else if (progress == 8)
		{
			if (world.textbox == 0)
			{
				// The battle starts 2.5 s after Xaan's last line is closed.
				if (time < 2.5)
				{
					time += delta;
				}

				if (time >= 2.5)
				{
					Unit u = new Unit(-32, 0, world, 35, "Xaan");
					world.battleUnit = u;
					// A nonzero unitBattle starts the fight against u's party. Stage 9 waits until
					// it is 0 again before the after-battle dialog.
					world.unitBattle = 0.0001f;
					u.party.add(new objects.Character(24, new Monster(957), "Xaan", world.game));
					// Only the first party member, Xaan, is flagged as boss; the bandits are not.
					u.party.get(0).boss = true;
					u.party.add(new objects.Character(24, new Monster(958), "Bandit1", world.game));
					u.party.add(new objects.Character(24, new Monster(958), "Bandit2", world.game));
					u.party.add(new objects.Character(24, new Monster(958), "Bandit3", world.game));
					world.map.units.add(u);
					// Both the event's own boss flag and the static BattleScreen.boss are set.
					boss = true; // mark this as a boss battle

					BattleScreen.boss = true;

					if (world.game.save.isMusic())
					{
						world.game.playMusic(12);
					}

					progress++;
				}
			}
		}
		else if (progress == 9)
		{
			if (world.unitBattle == 0)
			{
				time = 0;
				world.textbox = 0.00001f;

				Unit u = new Unit(0, 0, world, 7, "Garrett");
				u.msg = "Take that bro! We totally schooled you.";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
			}
		}
		else if (progress == 10)
		{
			if (world.textbox == 0)
			{
				world.textbox = 0.00001f;

				Unit u = new Unit(0, 0, world, 34, "Xaan");
				u.msg = "The darkness... it was too much to control...";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
				time = 0.5f;
			}
		}
		else if (progress == 11)
		{
			if (world.textbox == 0)
			{
				world.textbox = 0.00001f;

				Unit u = new Unit(0, 0, world, 65, "Guard");
				u.msg = "You're coming with us! We are taking you straight to prison!";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				time = 0;
				progress++;
			}
		}
		else if (progress == 12)
		{
			if (world.textbox == 0)
			{
				time += delta;

				if (time >= 1.0f)
				{
					time = 0;
					progress++;
					sound = false;

					if (world.game.save.isMusic())
					{
						world.game.validate.play(0.5f);
					}
				}
			}
		}
		else if (progress == 13)
		{
			if (world.unitBattle == 0)
			{
				world.textbox = 0.00001f;

				Unit u = new Unit(0, 0, world, 0, world.hero.name);
				u.msg = "A crystal!";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
			}
		}
		else if (progress == 14)
		{
			if (world.textbox == 0)
			{
				time += delta;

				if (time >= 3)
				{
					if (world.game.save.isMusic())
					{
						world.game.playMusic(4);
					}

					time = 0;
					progress++;
					sound = false;
				}
			}
		}
		else if (progress == 15)
		{
			// Unlike the stages around it, this 1 s pause counts down even while a textbox is
			// open.
			time += delta;

			if (time >= 1)
			{
				time = 0;
				progress++;
				sound = false;
			}
		}
		else if (progress == 16)
		{
			if (world.textbox == 0)
			{
				world.textbox = 0.00001f;

				Unit u = new Unit(0, 0, world, 36, "Astrum");
				u.msg = world.hero.name + ", Luke, you have purged the tomb!";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
			}
		}
		else if (progress == 17)
		{
			if (world.textbox == 0)
			{
				time = 0;
				world.textbox = 0.00001f;

				Unit u = new Unit(0, 0, world, 7, "Garrett");
				u.msg = "Old man! You totally forgot me!";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
			}
		}
		else if (progress == 18)
		{
			if (world.textbox == 0)
			{
				world.textbox = 0.00001f;

				Unit u = new Unit(0, 0, world, 36, "Astrum");
				u.msg = "Hah. No one could forget you were here Garrett.";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
			}
		}
		else if (progress == 19)
		{
			if (world.textbox == 0)
			{
				world.textbox = 0.00001f;

				Unit u = new Unit(0, 0, world, 36, "Astrum");
				u.msg = "With the addition of this crystal, your powers grow stronger.";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
			}
		}
		else if (progress == 20)
		{
			if (world.textbox == 0)
			{
				world.textbox = 0.00001f;

				Unit u = new Unit(0, 0, world, 66, "Luke");
				u.msg = "This darkness... it exists elsewhere doesn't it?";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
			}
		}
		else if (progress == 21)
		{
			if (world.textbox == 0)
			{
				world.textbox = 0.00001f;

				Unit u = new Unit(0, 0, world, 36, "Astrum");
				u.msg = "Yes. Every moment its power grows stronger.";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
			}
		}
		else if (progress == 22)
		{
			if (world.textbox == 0)
			{
				world.textbox = 0.00001f;

				Unit u = new Unit(0, 0, world, 36, "Astrum");
				u.msg = "It's imperative that you find the other crystals quickly.";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
			}
		}
		else if (progress == 23)
		{
			if (world.textbox == 0)
			{
				world.textbox = 0.00001f;

				Unit u = new Unit(0, 0, world, 0, world.hero.name);
				u.msg = "Leave it to us!";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
			}
		}
		else if (progress == 24)
		{
			if (world.textbox == 0)
			{
				time = 0;
				world.textbox = 0.00001f;

				Unit u = new Unit(0, 0, world, 7, "Garrett");
				u.msg = "The darkness doesn't stand a chance!";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				// The crystal count is written to the save file as 2 here and again in stage 36.
				world.game.save.getSaveFile().crystals = 2;
				progress++;
			}
		}
		else if (progress == 25)
		{
			if (world.textbox == 0)
			{
				time += delta;

				if (time >= 1.0f)
				{
					time = 0.0f;
					// The event registers itself in the new map's event list and as its current
					// event, so the remaining stages keep running after the move.
					world.map = new Map(20, world);
					world.map.moveToTile(791);
					world.map.events.add(this);
					// world.tile is copied from the map after moveToTile so the two agree, since
					// the walking stages compare against world.tile.
					world.tile = world.map.tile;
					world.game.save.getSaveFile().tile = world.tile;
					world.map.current = this;
					world.room = 2;

					// Every tile is switched to room 2's alternate look to match world.room = 2.
					for (Tile t : world.map.tiles)
					{
						t.switchAlt(world.map.rooms.get(2));
					}

					if (world.game.save.isMusic())
					{
						world.game.playMusic(7);
					}

					progress++;
				}
			}
		}
		else if (progress == 26)
		{
			time += delta;

			if (time >= 1)
			{
				time = 0;
				progress++;
			}
		}
		else if (progress == 27)
		{
			if (world.textbox == 0)
			{
				world.textbox = 0.00001f;

				Unit u = new Unit(-32, -32, world, 9, "Elder");
				u.msg = "Welcome back heroes!";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
			}
		}
		else if (progress == 28)
		{
			if (world.textbox == 0)
			{
				world.textbox = 0.00001f;

				Unit u = new Unit(-32, -32, world, 9, "Elder");
				u.msg = "Thanks to you, the citizens of Lyte can sleep easy!";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
			}
		}
		else if (progress == 29)
		{
			if (world.textbox == 0)
			{
				world.textbox = 0.00001f;

				Unit u = new Unit(-32, -32, world, 9, "Elder");
				u.msg = "One of our guards found this after the battle.";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
			}
		}
		else if (progress == 30)
		{
			if (world.textbox == 0)
			{
				if (world.game.save.isMusic())
				{
					world.game.success.play(0.3f);
				}

				/* hand over item 93 through a chest */
				world.chest = new Chest(world, -32f, -32f, 93, 0, 2);
				world.chestOpen = 0.00001f;
				world.chestItem = new Item(93);
				progress++;
			}
		}
		else if (progress == 31)
		{
			if (world.chestOpen == 0)
			{
				world.textbox = 0.00001f;

				Unit u = new Unit(-32, -32, world, 9, "Elder");
				u.msg = "I think our Alchemist would be very interested in this!";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
			}
		}
		else if (progress == 32)
		{
			if (world.textbox == 0)
			{
				world.textbox = 0.00001f;

				Unit u = new Unit(0, 0, world, 0, world.hero.name);
				u.msg = "Thank you. Luke, what do you plan to do now?";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
			}
		}
		else if (progress == 33)
		{
			if (world.textbox == 0)
			{
				world.textbox = 0.00001f;

				Unit u = new Unit(0, 0, world, 66, "Luke");
				u.msg = "These crystals... I believe we should talk to my master in Myria.";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
			}
		}
		else if (progress == 34)
		{
			if (world.textbox == 0)
			{
				world.textbox = 0.00001f;

				Unit u = new Unit(0, 0, world, 66, "Luke");
				u.msg = "His wisdom is much greater than mine. He'll know what to do.";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
			}
		}
		else if (progress == 35)
		{
			if (world.textbox == 0)
			{
				world.textbox = 0.00001f;

				Unit u = new Unit(-32, -32, world, 9, "Elder");
				u.msg = "I'll let the guards know to open up the east gate for you!";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
			}
		}
		else if (progress == 36)
		{
			if (world.textbox == 0)
			{
				time = 0;
				world.textbox = 0.00001f;

				Unit u = new Unit(0, 0, world, 7, "Garrett");
				u.msg = "Enough jibber jabber! Let's go!";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				world.game.save.getSaveFile().crystals = 2;
				progress++;
			}
		}
		else if (progress == 37)
		{
			if (world.textbox == 0)
			{
				time += delta;

				if (time >= 1.0f)
				{
					time = 0.0f;
					progress++;
				}
			}
		}
		else if (progress == 38)
		{
			finished = true;
		}

		return finished;
	}

	/**
	 * Scene in which Potts asks about the leaf
	 * and joins the party.
	 */
	public boolean alchemist_event(GameWorld world, float delta)
	{
		boolean finished = false;

		if (progress == 0)
		{
			if (world.alert == 0 && world.game.save.isMusic())
			{
				world.game.ding.play(0.3f);
			}

			world.alert += delta;
			
			// Unlike the other scenes, alert is not reset here. Stage 1 clears it on every frame
			// it runs.
			if (world.alert >= 0.75f)
			{
				progress++;
			}
		}

		if (progress == 1)
		{
			world.alert = 0;
			System.out.println("Event initiated");

			// The hero is walked up until standing exactly on tile 889. If walking up from the
			// start position never lands on that tile, this stage never advances.
			if (world.tile != 889)
			{
				world.keyDown(Keys.UP);
			}
			else
			{
				world.keycode = -1;
				progress++;
			}
		}
		else if (progress == 2)
		{
			// textbox
			if (world.textbox == 0)
			{
				world.textbox = 0.00001f;

				// create a dummy unit as the speaker
				Unit u = new Unit(0, 0, world, 5, "Potts");
				u.msg = "Oh my gosh! Come bring me that leaf!";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}
				
				world.battleUnit = u;
				progress++;
			}
		}
		else if (progress == 3)
		{
			if (world.textbox == 0)
			{
				time += delta;

				System.out.println(time);

				if (time >= .5)
				{
					time = 0.5f;
					progress++;
				}
			}
		}
		else if (progress == 4)
		{
			if (world.textbox == 0)
			{
				world.textbox = 0.00001f;

				Unit u = new Unit(0, 0, world, 5, "Potts");
				u.msg = "This is so rare! The other Alchemists will be soooooo jealous!";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
			}
		}
		else if (progress == 5)
		{
			if (world.textbox == 0)
			{
				world.textbox = 0.00001f;

				Unit u = new Unit(0, 0, world, 5, "Potts");
				u.msg = "Hey! Let me tag along so I can show it off!";

				if (world.game.save.isMusic())
				{
					world.game.mumble.play(2.0f);
				}

				world.battleUnit = u;
				progress++;
			}
		}
		else if (progress == 6)
		{
			if (world.textbox == 0)
			{
				if (world.game.save.isMusic())
				{
					world.game.success.play(0.3f);
				}

				/* Create Potts */
				objects.Character c = new objects.Character(26, new Alchemist(), "Potts", world.game);
				// Slots 0 to 4 are filled in order with Potts's starting gear.
				c.equip(0, new Item(95));
				c.equip(1, new Item(58));
				c.equip(2, new Item(94));
				c.equip(3, new Item(97));
				c.equip(4, new Item(96));
				world.newHero = c;
				// The chest popup is reused to present newHero joining, and stage 7 waits for
				// chestOpen to drop back to 0.
				world.chestOpen = 0.00001f;
				progress++;
			}
		}
		else if (progress == 7)
		{
			if (world.chestOpen == 0)
			{
				time = 0;
				System.out.println("Event Complete");
				finished = true;
			}
		}

		return finished;
	}
	
	/**
	 * Draws the hero riding a cart. The cart goes first so the hero is drawn over it, then the
	 * head and hair, then the top 10 rows of the standing sprite.
	 */
	public void drawCart(SpriteBatch batcher, GameWorld world, boolean up, boolean left)
	{
		Unit hero = world.hero;
		int hair = hero.hair;

		// The head, hair and stand regions are shared objects and flip() toggles them. Each one is
		// flipped only when its flag differs from the wanted direction; flipping every time would
		// make it alternate from frame to frame.
		if (objects.Character.getHeadImage(hero.head).isFlipX() != left)
		{
			objects.Character.getHeadImage(hero.head).flip(true, false);
		}

		if (objects.Character.getHairImage(hair).isFlipX() != left)
		{
			objects.Character.getHairImage(hair).flip(true, false);
		}

		if (hero.stand.isFlipX() != left)
		{
			hero.stand.flip(true, false);
		}

		if (up)
		{
			// cartUp is drawn 2 px right of the hero, while cartLeft is aligned at hero.x.
			batcher.draw(AssetLoader.cartUp, hero.x + 2, hero.y);
		}
		else
		{
			batcher.draw(AssetLoader.cartLeft, hero.x, hero.y);
		}

		batcher.draw(objects.Character.getHeadImage(hero.head), hero.x, hero.y - 4);
		batcher.draw(objects.Character.getHairImage(hair), hero.x, hero.y - 4);

		// tr is the same region object as hero.stand, not a copy, so cropping it to 10 rows also
		// crops the hero's normal standing sprite. Its height must be set back to 16 straight
		// after the draw.
		TextureRegion tr = hero.stand;
		tr.setRegionHeight(10);
		batcher.draw(tr, hero.x, hero.y - 3);
		hero.stand.setRegionHeight(16);
	}
    
}
