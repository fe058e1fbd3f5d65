package objects.overworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

import helpers.AssetLoader;
import objects.jobs.Witch;
import objects.monsters.Monster;

import world.GameWorld;

/**
 * Per-scene cutscene drawing on the overworld. progress selects the stage of a scene, and time
 * drives motion and fades within that stage. Each method opens and closes the batch itself, so
 * call it outside any active batch. The delta argument is passed to getKeyFrame as the animation's
 * state time.
 */
public class Event {
	
	public int progress = 0;
	public float time = 0;
	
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

	
}
