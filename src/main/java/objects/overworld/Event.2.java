package objects.overworld;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import helpers.AssetLoader;

import world.GameWorld;

/**
 * Holds the state of one scripted overworld event. The draw methods branch on progress, and time
 * is used as the interpolation factor for sliding sprites.
 */
public class Event {
	public int progress = 0;
	public float time = 0;
	public int id;
	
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
		} else if (progress > 2) {
			// From progress 3 on, the party is drawn standing still on tiles 300 and 298 using the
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
	
	
}
