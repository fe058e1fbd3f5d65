package objects.overworld;

import java.util.ArrayList;

import objects.Item;
import objects.jobs.Ranger;
import objects.monsters.Monster;

import world.GameWorld;

/**
 * One scripted scene, run as a state machine: a method is called once per frame, advances
 * `progress` one step at a time, and returns true when the scene is over. Dialogue steps set a
 * tiny non-zero `g.textbox` to open a box, and the next step waits until it reads 0 again. Battle
 * steps do the same with `g.unitBattle`.
 */
public class Event {

	public ArrayList<Tile> triggers = new ArrayList<Tile>();
	/**
	 * Current step of whichever event method is running. Starts at 0, the alert step.
	 */
	public int progress = 0;
	/**
	 * Seconds gathered by the one-second pause steps. Reset to 0 when each pause ends, so the next
	 * pause starts fresh.
	 */
	public float time = 0f;
	/**
	 * -1 means no question is pending. Step 12 of the gate event sets 0 and then reacts to 1 or 2.
	 */
	public int question = -1;
	public boolean boss = false;
	public boolean hideHero = false;
	
	//SOUTHWOOD GARRET EVENT
	public boolean southwood_garret_event(GameWorld g, float delta) {
		if(progress == 0) {
			// The ding plays only on the first frame of the alert, while `g.alert` is still 0.
			// After 0.75 s the step ends.
			if(g.alert == 0 && g.game.save.isMusic()){
				g.game.ding.play(0.3f);
			}
			g.alert += delta;
			// `g.alert` goes back to 0 here, so the later `g.alert == 0` checks before each fight
			// let the battle music play.
			if(g.alert >= 0.75f) { g.alert = 0; progress++; 
				if(g.game.save.isMusic()){ g.game.playMusic(5); }
			}//end alert
		} else if(progress == 1) {
			// Key 22 raises the tile index and key 21 lowers it, so the hero closes in on tile
			// 1427 from either side. Clearing `keycode` on arrival stops the held key.
			if(g.tile < 1427) {
				g.keyDown(22);
			} else if(g.tile > 1427) {
				g.keyDown(21);
			} else { g.keycode = -1; progress++; }
		} else if(progress == 2) {
			if(g.tile < 1727) {
				g.keyDown(20);
			} else { g.keycode = -1; progress++; }
		} else if(progress == 3) {
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			//displayText
			g.textbox = 0.00001f;
			Unit u = new Unit(0, 65, g, 7, "Garrett");
			u.msg = "What do we have here? A bandit!";
			g.battleUnit = u;
			progress++;
		} else if(progress == 4) {
			if(g.textbox == 0) {
				if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
				g.textbox = 0.00001f;
				Unit u = new Unit(0, 65, g, 0, g.hero.name);
				u.msg = "Who are you calling a bandit!";
				g.battleUnit = u;
				progress++;
			}
		} else if(progress == 5) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, 65, g, 7, "Garrett");
			u.msg = "Step back bros, this one is mine!";
			// A non-zero `unitBattle` starts the fight with `u`. Step 6 waits for it to return to
			// 0.
			g.battleUnit = u; g.unitBattle = 0.0001f;
			u.party.add(new objects.Character(2, new Monster(997), "Garrett", g.game));
			g.map.units.add(u);
			if(g.alert == 0 && g.game.save.isMusic()){ 
				g.game.playMusic(2); g.game.ding.play(0.3f);
				g.game.mumble.play(2f); }
			progress++; }
		} else if(progress == 6) {
			if(g.unitBattle == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(0, 65, g, 7, "Garrett");
			u.msg = "Blast You're tougher than I thought!";
			g.battleUnit = u;
			if(g.game.save.isMusic()){ g.game.playMusic(5); g.game.mumble.play(2f); }
			progress++; }
		} else if(progress == 7) {
			if(g.textbox == 0) {
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			//enter guard
			g.textbox = 0.00001f;
			Unit u = new Unit(0, 0, g, 3, "Guard");
			u.msg = "Sir! A wulf approaches from the north!";
			g.battleUnit = u;
			progress++;
		} } else if(progress == 8) {
			if(g.textbox == 0) {
			// One-second pause after the box closes, before Garrett speaks again.
			time += delta;
			if(time >= 1f) { progress++; time = 0f; } }
		} else if(progress == 9) {
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			//back to garrett
			g.textbox = 0.00001f;
			Unit u = new Unit(0, 0, g, 7, "Garrett");
			u.msg = "hrrrng. My wounds are too severe. You, Take this!";
			g.battleUnit = u;
			progress++;
		} else if(progress == 10) {
			if(g.textbox == 0) {
			if(g.game.save.isMusic()){ g.game.success.play(0.3f);}
			g.chest = new Chest(g, -32, -32, 29, 0, 2);
			g.chestOpen = 0.00001f;
			g.chestItem = new Item(29);
			progress++; } 
		} else if(progress == 11) {
			if(g.chestOpen == 0) {
				if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
				g.textbox = 0.00001f;
				Unit u = new Unit(0, 0, g, 7, "Garrett");
				u.msg = "You'll have to take care of him for me!";
				g.battleUnit = u;
				// Swaps the item just received into slot 3 of the first party member. It takes the
				// last entry of `items` and the last entry of `itemIds` together, so the two lists
				// stay the same length. The item that slot 3 held before goes back to the end of
				// both lists.
				objects.Character c = (objects.Character) g.game.save.getSaveFile().getParty().get(0);
				Item i = g.game.save.getSaveFile().items.get(g.game.save.getSaveFile().items.size()-1);
				g.game.save.getSaveFile().items.remove(i);
				g.game.save.getSaveFile().itemIds.remove(g.game.save.getSaveFile().itemIds.size()-1);
				if(c.getItem(3) != null) {
					g.game.save.getSaveFile().itemIds.add(c.getItem(3).getId());
					g.game.save.getSaveFile().items.add(c.getItem(3));
				}
				c.equip(3, i);
				progress++;
			} 
		} else if(progress == 12) {
				if(g.textbox == 0) {
				Unit u = new Unit(-32, 65, g, 8, "Wulf");
				g.battleUnit = u; g.unitBattle = 0.0001f;
				u.party.add(new objects.Character(4, new Monster(996), "Wulf", g.game));
				g.map.units.add(u);
				if(g.alert == 0 && g.game.save.isMusic()){ g.game.playMusic(2); g.game.ding.play(0.3f); }
				progress++;
			} 
		} else if(progress == 13) {
				if(g.unitBattle == 0) {
				if(g.game.save.isMusic()){ g.game.mumble.play(2f); g.game.playMusic(8);}
				g.textbox = 0.00001f;
				Unit u = new Unit(0, 65, g, 7, "Garrett");
				u.msg = "You did me a solid. Follow me, the elder will want to meet you!";
				g.battleUnit = u;
				progress++;
			} 
		} else if(progress == 14) {
			if(g.textbox == 0) {
			time += delta;
			if(time >= 1f) { progress++; time = 0f; } }
		} else if(progress == 15) {
			// This step never advances `progress`, so once the battle flag is 0 every later call
			// returns true again.
			if(g.unitBattle == 0) {
				System.out.println("Event Complete");
				return true;
		} } 
	
		return false;
	}

	//LUMA ENTRANCE(GATE) EVENT
	public boolean luma_entrance_event(GameWorld g, float delta) {
		if(progress == 0) {
			if(g.alert == 0 && g.game.save.isMusic()){
				g.game.ding.play(0.3f);
			}
			g.alert += delta;
			if(g.alert >= 0.75f) {  progress++; 
				if(g.game.save.isMusic()){ g.game.playMusic(8); }
			}//end alert
		} 
		// This is not an else-if, so step 1 runs on the same frame the alert finishes. `g.alert`
		// is cleared here instead of in step 0.
		if(progress == 1) {
			g.alert = 0;
			System.out.println("Event initiated");
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, 65, g, 3, "Guard");
			u.msg = "Halt! Who goes there?";
			g.battleUnit = u;
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			progress++;
		} else if(progress == 2) {
			if(g.textbox == 0) {
				g.textbox = 0.00001f;
				Unit u = new Unit(-32, 65, g, 7, "Garrett");
				u.msg = "Let us through! Its Captain Garrett!";
				if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
				g.battleUnit = u;
				progress++; }
		} else if(progress == 3) {
			if(g.textbox == 0) {
				g.textbox = 0.00001f;
				Unit u = new Unit(-32, 65, g, 3, "Guard");
				u.msg = "Captain? Who's that with you?";
				if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
				g.battleUnit = u;
				progress++; }
		}  else if(progress == 4) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, 65, g, 7, "Garrett");
			u.msg = "Never mind that, just let us through the gate!";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u;
			progress++; }
		} else if(progress == 5) {
			// Walking waits for the guard dialogue to close. Steps 6 and 7 start moving at once.
			if(g.textbox == 0) {
			if(g.tile < 657) {
				g.keyDown(20);
			} else { g.keycode = -1; progress++; }
		} } else if(progress == 6) {
			if(g.tile < 661) {
				g.keyDown(22);
			} else { g.keycode = -1; progress++; }
		} else if(progress == 7) {
			if(g.tile > 581) {
				g.keyDown(19);
			} else { g.keycode = -1; progress++; }
		} else if(progress == 8) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, -32, g, 9, "Elder");
			u.msg = "I heard you slew a wulf earlier. That's no small feat!";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u;
			progress++;
		} } else if(progress == 9) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, -32, g, 0, g.hero.name);
			u.msg = "Thank you. Where did it come from?";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u;
			progress++;
		} } else if(progress == 10) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, -32, g, 9, "Elder");
			u.msg = "The wulves have made a den in the Silver Mine up north.";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u;
			progress++;
		} } else if(progress == 11) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, -32, g, 10, "Austin");
			u.msg = "There have been increased sightings of them outside the den as well.";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u;
			progress++;
		} } else if(progress == 12) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, 65, g, 7, "Garrett");
			u.msg = "Will you help us take care of them once and for all?";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			// Re-armed on every frame the box is closed. The checks below run on each frame of
			// step 12: 1 shows Garrett's plea again, and 2 moves on to step 13.
			question = 0;
			g.battleUnit = u;
		}
		if(question == 1) {
			g.textbox = 0;
			question = -1; 
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, 65, g, 7, "Garrett");
			u.msg = "Aww, come on man, we really need your help.";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u;
		} else if(question == 2) {
			question = -1;
			progress++;
		}
		} else if(progress == 13) {
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, 65, g, 7, "Garrett");
			u.msg = "I knew I could count on you bro!";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u;
			progress++;
		} else if(progress == 14) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, 65, g, 9, "Elder");
			u.msg = "The Silver Mine is off limits to civilians.";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u;
			progress++;
		} } else if(progress == 15) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, 65, g, 9, "Elder");
			u.msg = "You'll need to take the Ranger's Trial in order to gain entrance.";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u;
			progress++;
		} } else if(progress == 16) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, 65, g, 10, "Austin");
			u.msg = "Meet me in the Ranger's Tower to begin the trial!";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u;
			progress++;
		} } else if(progress == 17) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(-32, 65, g, 9, "Elder");
			u.msg = "You may want to check out the Smithy before you head out.";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u;
			progress++;
		} } else if(progress == 18) {
			if(g.textbox == 0) {
				g.textbox = 0.00001f;
				Unit u = new Unit(-32, 65, g, 7, "Garrett");
				u.msg = "I'll meet you at the Mines!";
				if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
				g.battleUnit = u;
				progress++;
			} 
		} else if(progress == 19) {
			if(g.textbox == 0) {
				time += delta;
				if(time >= 1f) { time = 0f; 
					System.out.println("Event Complete");
					// `progress` moves past the last step, so any later call matches no branch and
					// returns false.
					progress++;
					if(g.game.save.isMusic()) { g.game.playMusic(7); }
					return true;
		} } }
		
		return false;
	}
	//RANGER TOWER EVENT
	public boolean ranger_tower_event(GameWorld g, float delta) {
		if(progress == 0) {
			if(g.alert == 0 && g.game.save.isMusic()){
				g.game.ding.play(0.3f);
			}
			g.alert += delta;
			if(g.alert >= 0.75f) {  progress++; 
				if(g.game.save.isMusic()){ g.game.playMusic(5); }
			}//end alert
		} 
		if(progress == 1) {
			g.alert = 0;
			System.out.println("Event initiated");
			// Moves the hero with key 19 until his y is no longer below tile 228's y, then
			// sideways with key 22 until he stands exactly on tile 230.
			if(g.hero.y > g.map.tiles.get(228).getY()) {
				g.keyDown(19);
			} else {
				g.keycode = -1; progress++;
			}
		} else if(progress == 2) {
			if(g.tile != 230) {
				g.keyDown(22);
			} else { g.keycode = -1; progress++; }
		} else if(progress == 3) {
			g.textbox = 0.00001f;
			Unit u = new Unit(0, 0, g, 10, "Austin");
			u.msg = "You did well to make it this far. I am impressed.";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u; u.flip = true;
			progress++;
		} else if(progress == 4) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(0, 0, g, 10, "Austin");
			u.msg = "Are you ready to finish the trial?";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u; u.flip = true;
			progress++; } 
		} else if(progress == 5) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(0, 0, g, 0, g.hero.name);
			u.msg = "Let's do this.";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u;
			progress++; } 
		} else if(progress == 6) {
			if(g.textbox == 0) {
			System.out.println("battle!");
			Unit u = new Unit(-32, -32, g, 10, "Austin");
			g.battleUnit = u; g.unitBattle = 0.00001f;
			u.party.add(new objects.Character(6, new Monster(994), "Austin", g.game));
			// Gives the battle character the same head and hair as the overworld unit, so both
			// look alike.
			u.party.get(0).head = u.head;
			u.party.get(0).hair = u.hair;
			u.flip = true;
			g.map.units.add(u);
			// Marks this fight as the boss battle.
			boss = true;
			if(g.game.save.isMusic()){ g.game.playMusic(6); }
			progress++; } 
		} else if(progress == 7) {
			if(g.unitBattle == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(0, 0, g, 10, "Austin");
			u.msg = "Amazing. I can't believe you were able to defeat me.";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u; u.flip = true;
			if(g.game.save.isMusic()){ g.game.playMusic(1); }
			progress++;
		} } else if(progress == 8) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(0, 0, g, 10, "Austin");
			u.msg = "Still, the Silver Mine is incredibly dangerous.";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u; u.flip = true;
			progress++; } 
		} else if(progress == 9) {
			if(g.textbox == 0) {
			g.textbox = 0.00001f;
			Unit u = new Unit(0, 0, g, 10, "Austin");
			u.msg = "I better accompany you there.";
			if(g.game.save.isMusic()){ g.game.mumble.play(2f); }
			g.battleUnit = u; u.flip = true;
			progress++; } 
		} else if(progress == 10) {
			if(g.textbox == 0) {
			if(g.game.save.isMusic()){ g.game.success.play(0.3f);}
			// Austin joins with a fixed outfit in slots 0, 1, 2 and 4. The open `chestOpen` flag
			// shows the popup, and step 11 waits for it to close.
			objects.Character c = new objects.Character(6, new Ranger(), "Austin", g.game);
			c.hair = 6;
			c.head = 3;
			c.equip(0, new Item(19));
			c.equip(1, new Item(9));
			c.equip(2, new Item(14));
			c.equip(4, new Item(23));
			g.newHero = c;
			g.chestOpen = 0.00001f;
			progress++; } 
		} else if(progress == 11) {
			if(g.chestOpen == 0) {
				System.out.println("Event Complete");
				return true;
		} } 
		return false;
	}

	/**
	 * Cart ride. When the save's events list holds 8, the cart runs from tile 2941 to 2577 and
	 * re-arms event 7. Otherwise it runs to 2937 and re-arms event 5.
	 */
	public boolean silvermine_cart_1(GameWorld g, float delta) {
		if(g.game.save.getSaveFile().events.contains(8)) {
			if(progress == 0) {
				if(g.game.save.isMusic()){ g.game.train.play(0.3f);}
				// The hero sprite is hidden while riding. `bmod` is 3 while the cart moves and
				// goes back to 1 on arrival.
				hideHero = true;
				progress++; 
			} else if(progress == 1) {
				if(g.tile != 2941) {
					g.keyDown(21);
					g.bmod = 3;
				} else { g.bmod = 1; progress++; }
			} else if(progress == 2) {
				if(g.tile != 2577) {
					g.keyDown(19);
					g.bmod = 3;
				} else { g.bmod = 1; 
					g.hero.stand.setRegionHeight(16);
					if(g.game.save.isMusic()){ g.game.train.stop(); }
					progress++; } 
			} else if(progress == 3) {
				hideHero = false;
				if(g.tile != 2578) {
					g.keyDown(22);
				} else { g.keycode = -1; progress++; }
			} else if(progress == 4) {
				// Removes every stored 7 before adding a fresh Event(7) on tile 2577, so the ride
				// can trigger again. Tile 2577 is opened and tile 2950 is closed.
				ArrayList<Integer> events = g.game.save.getSaveFile().events; 
				if(events.contains(7)) {
					for(int i = 0; i < events.size(); i++) {
						if(events.get(i) == 7) { events.remove(i); }
					}
				}
				Event e = new Event(7);
				e.triggers.add(g.map.tiles.get(2577));
				g.map.events.add(e); g.map.tiles.get(2577).open = true;
				g.map.tiles.get(2950).open = false;
				System.out.println("Event Complete");
				return true; 
			}
		} else {
			if(progress == 0) {
				if(g.game.save.isMusic()){ g.game.train.play(0.3f);}
				hideHero = true;
				progress++; 
			} else if(progress == 1) {
				if(g.tile != 2937) {
					g.keyDown(21);
					g.bmod = 3;
				} else { g.bmod = 1; g.hero.stand.setRegionHeight(16);
						 if(g.game.save.isMusic()){ g.game.train.stop(); }
						 progress++; }
			} else if(progress == 2) {
				hideHero = false;
				if(g.tile != 2885) {
					g.keyDown(19);
				} else { g.keycode = -1; progress++; }
			} else if(progress == 3) {
				// Mirror of the branch above for event 5: tile 2937 is opened and tile 2950 is
				// closed.
				ArrayList<Integer> events = g.game.save.getSaveFile().events;
				if(events.contains(5)) {
					for(int i = 0; i < events.size(); i++) {
						if(events.get(i) == 5) { events.remove(i); }
					}
				}
				Event e = new Event(5); 
				e.triggers.add(g.map.tiles.get(2937));
				g.map.events.add(e);
				g.map.tiles.get(2950).open = false;
				g.map.tiles.get(2937).open = true;
				System.out.println("Event Complete");
				return true;
			}
		}
	
		return false;
	}

}
