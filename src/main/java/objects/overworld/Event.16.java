package objects.overworld;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import helpers.AssetLoader;

import objects.Item;
import objects.jobs.Alchemist;
import objects.monsters.Monster;

import screens.BattleScreen;

import world.GameWorld;

/**
 * Scripted overworld scenes. Each scene method is called once per frame with the frame time and
 * returns true on the frame the scene ends. progress selects the current stage, and time and sound
 * carry per-stage timers and once-only flags. All scene methods share these fields, so one
 * instance should run one scene starting from progress 0.
 */
public class Event
{
	public int progress = 0;
	public float time = 0;
	public boolean boss = false;
	/**
	 * Once-only flag inside a timed stage; it is reset to false whenever such a stage advances.
	 */
	private boolean sound = false;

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
			if (world.unitBattle == 0)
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
