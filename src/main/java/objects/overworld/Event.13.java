package objects.overworld;

import com.badlogic.gdx.Input.Keys;

import objects.Item;
import objects.jobs.Sage;
import objects.jobs.Witch;

import screens.BattleScreen;

import world.GameWorld;

/**
 * Runs scripted story sequences in the overworld.
 */
public class Event {

	/**
	 * Each event method runs one step per call, chosen by progress, and returns true only on the
	 * frame its last step completes. None of these methods resets progress, so an instance runs an
	 * event from whatever value progress holds when the event starts.
	 */
	public int progress = 0;
	public float time = 0;
	public boolean hideHero = false;
	/**
	 * Guards the one-shot sounds of step 11. Steps that finish a timed wait clear it, so the next
	 * timed step starts with no sound played.
	 */
	private boolean sound = false;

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
					BattleScreen.lightning_sound.play();
					sound = true;
				}
				else if(time > 2f && time < 3f && sound)
					sound = false;
				else if(time > 3.5f && time < 4f && !sound) {
					BattleScreen.ice_sound.play();
					sound = true;
				}
				else if(time > 4f && time < 5f && sound)
					sound = false;
				else if(time > 5f && !sound) {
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

}
