package objects.overworld;

import objects.Item;
import objects.jobs.Gambler;
import objects.monsters.Monster;

import world.GameWorld;

public class Event {

	/**
	 * Each event method reads and advances this shared counter, so one Event instance can drive
	 * only one event method at a time.
	 */
	public int progress = 0;
	public float time = 0;
	/**
	 * -1 means no question, 0 means waiting for an answer, and 1 or 2 is the answer read by
	 * gambler_event.
	 */
	public int question = -1;
	public boolean boss = false;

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
				gameWorld.keyDown(20);
			} else if (gameWorld.tile > 1964) {
				gameWorld.keyDown(19);
			} else {
				// Every arrival clears keycode before advancing.
				gameWorld.keycode = -1;
				progress++;
			}
		} else if (progress == 2 || progress == 8) {
			if (gameWorld.tile < 1965) {
				gameWorld.keyDown(22);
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
					gameWorld.keyDown(21);
				} else {
					gameWorld.keycode = -1;
					// On a decline the party walks left until the tile is 1963 or less. Setting 7
					// then makes steps 7 and 8 walk back to 1964 and 1965, and step 9 asks again,
					// so the prompt repeats until it is accepted.
					progress = 7;
					gameWorld.map.current = null;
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
				gameWorld.keyDown(21);
			} else {
				gameWorld.keycode = -1;
				progress++;
			}
		} else if (progress == 2) {
			if (gameWorld.tile > 344) {
				gameWorld.keyDown(19);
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
				gameWorld.keyDown(20);
			} else {
				gameWorld.keycode = -1;
				progress++;
			}
		} else if (progress == 2) {
			if (gameWorld.tile < 1042) {
				gameWorld.keyDown(22);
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
}
