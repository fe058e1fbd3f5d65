package objects.overworld;

import java.util.ArrayList;

import com.badlogic.gdx.Input;

import objects.Character;
import objects.Item;
import objects.jobs.Lancer;
import objects.monsters.Monster;

import world.GameWorld;

/**
 * Holds the scripted map events. Each script method advances progress by at most one stage per
 * call, and returns true only from its final stage.
 */
public class Event {
	public ArrayList<Tile> triggers = new ArrayList<Tile>();	// Tile(s) to trigger the event
	public int progress = 0;									// level of progress
	/**
	 * Adds up frame delta for timed stages. It is reset to 0 when a stage ends, so the next timed
	 * stage starts from zero.
	 */
	public float time = 0;										// timer for time based progress
	public boolean hideHero = false;							// hide character on map
	public boolean behindHero = false;							// display event behind hero
	 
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
	 
}
