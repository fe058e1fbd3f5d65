package objects.overworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

import helpers.AssetLoader;

import objects.Item;
import objects.monsters.Monster;

import world.GameWorld;

public class Event {
	public int progress = 0;
	public float time = 0;
	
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
}
