package objects.overworld;

import objects.Item;
import objects.jobs.Blacksmith;
import objects.monsters.Monster;

import screens.BattleScreen;

import world.GameWorld;

/**
 * A cutscene run as a state machine: each call handles one frame, progress is the current step and
 * time collects delta for timed waits. A method returns true once its last step is reached.
 */
public class Event {

	/**
	 * Must start at 0 for the event to begin at its first step; each method gives its own meaning
	 * to each value.
	 */
	public int progress = 0;
	public float time = 0;
	public boolean boss = false;
	/**
	 * Keeps a one-shot sound from playing on every frame of a step.
	 */
	private boolean sound = false;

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
			if (world.tile<656)world.keyDown(22);
			else if (world.tile>656)world.keyDown(21);
			else {
				world.keycode = -1;
				progress++;
			}
		} else if (progress==2) {
			// Keeps walking until the tile is 464 or lower.
			if (world.tile>464)world.keyDown(19);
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
				world.keyDown(19); // Walk up until on the tile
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
	
}
