package objects.overworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import helpers.AssetLoader;
import objects.monsters.Monster;

import world.GameWorld;

/**
 * Scripted overworld sequences keyed on progress and time, which are set elsewhere. Every draw
 * method reads them and changes neither. Each method opens and closes its own batch, so callers
 * must not have one active.
 */
public class Event {

	public int progress = 0;
	
	public float time = 0;
	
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
	
}
