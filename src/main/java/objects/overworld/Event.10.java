package objects.overworld;

import java.util.ArrayList;
import objects.monsters.Monster;

import world.GameWorld;

/**
 * Scripted overworld sequences. Each method is a step machine on progress. It is meant to be
 * called repeatedly, does at most one step's work per call, and returns true only from its final
 * step.
 */
public class Event {
	public ArrayList<Tile> triggers = new ArrayList<Tile>();
	public int progress = 0;
	/**
	 * Seconds counted by the timed steps. A step that finishes a wait resets it to 0, so the next
	 * wait starts fresh.
	 */
	public float time = 0;
	public boolean boss = false;
	public boolean hideHero = false;
	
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
				world.keyDown(22);
			}
			else if (world.tile > 299) {
				world.keyDown(21);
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
				world.keyDown(20);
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
				world.keyDown(21);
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
				world.keyDown(19);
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
					world.keyDown(21);
				}
				else {
					world.keycode = -1;
					progress += 1;
				}
			}
			else {
				if (world.tile != 1797) {
					world.keyDown(22);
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
				world.keyDown(19);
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
				world.keyDown(21);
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
				world.keyDown(19);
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
				world.keyDown(22);
				world.bmod = 3;
			}
			else {
				world.bmod = 1;
				progress += 1;
			}
		}
		else if (progress == 2) {
			if (world.tile != 1695) {
				world.keyDown(20);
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
				world.keyDown(21);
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
				world.keyDown(20);
				world.bmod = 3;
			}
			else {
				world.bmod = 1;
				progress += 1;
			}
		}
		else if (progress == 2) {
			if (world.tile != 1675) {
				world.keyDown(21);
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
				world.keyDown(19);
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
				world.keyDown(22);
				world.bmod = 3;
			}
			else {
				world.bmod = 1;
				progress += 1;
			}
		}
		else if (progress == 2) {
			if (world.tile != 1419) {
				world.keyDown(19);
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
				world.keyDown(21);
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
				world.keyDown(22);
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
				world.keyDown(19);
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
				world.keyDown(21);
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
				world.keyDown(19);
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

}
