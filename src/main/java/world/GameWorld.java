/*
 * Keeps the overworld state: the map, the hero, and a set of float timers (menu, battles, textbox,
 * chest, warp, title) that act as phase flags, where a value above zero means the phase is
 * running. keyDown picks a neighbouring tile and setDest starts a step. moveTiles then shifts the
 * world toward it over several frames through movex/movey, updating tiles, chests and units. When
 * the step ends, nextTile resolves events, unit and random battles, rooms and warps. update
 * advances whichever timer is active and only moves the world when no blocking phase runs, and
 * most state changes are written back through game.save, whose tile is kept in step with tile.
 */
package world;

import com.badlogic.gdx.Input;

import game.Pixelot;

import java.util.ArrayList;
import java.util.Iterator;

import objects.Item;
import objects.overworld.Chest;
import objects.overworld.Event;
import objects.overworld.Map;
import objects.overworld.Quest;
import objects.overworld.Tile;
import objects.overworld.Unit;
import objects.overworld.Warp;

public class GameWorld {
	
	/**
	 * Pixels per second. A frame moves delta * speed * bmod, so at 56 with bmod 1 a 16-pixel step
	 * takes about 0.29 s.
	 */
	public float speed = 56.0f;
	/**
	 * keycode remembers the last direction given to keyDown, with -1 meaning none. Battles reset
	 * it to -1 so a repeated step stops.
	 */
	public int keycode = -1, bmod = 1;
	
	public float alert = 0.0f;
	/**
	 * Starts at a tiny positive value and counts up. At 1.0 the battle screen opens, and the next
	 * update clears it.
	 */
	public float randomBattle = 0.0f;
	/**
	 * Counts up to 1.5, where the battle screen opens and the value jumps to 2.0. The next update
	 * sees 2.0, records the unit as beaten and resets it.
	 */
	public float unitBattle = 0.0f;
	/**
	 * Zero means no text box. Otherwise it grows each frame and is capped at 0.5.
	 */
	public float textbox = 0.0f;
	public float chestOpen = 0.0f;
	/**
	 * Animates between 0 and 0.2 in the sign of menuDirection. Movement is blocked while it is
	 * above zero.
	 */
	public float menu = 0.0f;
	
	public int menuDirection = 1;
	public int screen = 0, page = 0, unitPage = 0, itemPage = 0, itemToggle = -1, potion = 0, hireCost = 0, itemIndex = -1, statIndex = -1;
	
	public int[] attackToggle = new int[4];
	
	public boolean add = false;
	
	public int room = -1;
	
	public boolean dooblesound = false;
	
	/**
	 * Starts at 0.5 with no warp set, so update counts it down to 0 and movement stays blocked for
	 * the first half second.
	 */
	public float warping = 0.5f;
	
	/**
	 * Counts down from 3.5 seconds to 0.
	 */
	public float title = 3.5f;
	
	public Item selected;
	public ArrayList<Item> itemList;
	public ArrayList<Integer> itemCounts;
	
	public Pixelot game;
	
	public Map map;
	public Warp warp;
		
	public Unit hero;
	
	public Unit battleUnit;
	
	public Chest chest;
	public Item chestItem;
	
	public float movex;
	public float movey;
	
	public float destX;
	public float destY;
	
	public Tile dest;

	/**
	 * tile indexes map.tiles row by row, with map.width tiles per row, so the tile above is tile -
	 * map.width.
	 */
	public int tile, dir, steps;
	
	public float delta;
	
	public objects.Character newHero;
	
	public objects.Character view;
	
	/**
	 * Quest status is checked before the Map is built. The map is shifted to the saved tile, and
	 * the hero is drawn at the screen centre offset by 8 so a 16-pixel tile sits centred.
	 */
	public GameWorld(Pixelot g, int mapNum){
		
		game = g;
		
		for(Quest q:game.save.getSaveFile().quests){
			q.checkStatus();
		}
		
		map = new Map(mapNum, this);
		
		// A saved tile of 0 is treated as having no saved position.
		if(game.save.getSaveFile().tile != 0){
			map.moveToTile(game.save.getSaveFile().tile);
		}
		
		hero = new Unit((int)(game.maxWidth / 2.0f) - 8,(int)(game.maxHeight / 2.0f) - 8, this, 0, game.save.getSaveFile().main.getName());
		
		movex = 0.0f;
		movey = 0.0f;
		
		destX = 0.0f;
		destY = 0.0f;
		
		dest = null;
		
		tile = map.tile;
		// room starts at -1, so entering a room here switches its tiles to their alternate form.
		checkForRoom(tile);
		
		// The hero starts facing down.
		dir = Input.Keys.DOWN;
		
		hero.dir = Input.Keys.DOWN;
		
		steps = 4;
	}
	
	/**
	 * Movement runs only when no blocking timer is active. After it, the else-if chain advances at
	 * most one phase per frame, in the order menu, unit battle, random battle, textbox, warp.
	 */
	public void update(float delta){
		
		this.delta = delta;
		
		if(menu <= 0.0f && unitBattle <= 0.0f && randomBattle <= 0.0f && chestOpen <= 0.0f && warping <= 0.0f){
			moveTiles(delta);
		}
		
		if(chestOpen > 0.0f){
			chestOpen += delta;
			if(chestOpen >= 0.4f){
				chestOpen = 0.4f;
			}
		}
		
		
		if(map.current != null){
			// play returns true once the event has finished. Its id is then stored in the save so
			// it is not replayed, and the game is saved.
			if(map.current.play(this,delta)){
				game.save.getSaveFile().events.add(map.current.id);
				map.events.remove(map.current);
				map.current = null;
				game.save.eventPlaying = false;
				game.save.save();
			}
		}

		// The menu animates only while strictly between 0 and 0.2. At either end it falls through
		// to the other phases.
		if(menu < 0.2 && menu > 0.0f){
			
			menu += (menuDirection * delta);
			
			if(menu > 0.2){
				menu = 0.2f;
			} else if(menu < 0.0f){
				menu = 0.0f;
			}
			
		} else if(unitBattle >= 2.0f){
			
			// 2.0 is set on the frame the battle screen opens, so this runs on the first update
			// after returning from it.
			unitBattle = 0.0f;
			game.save.getSaveFile().units.add(battleUnit.id);
			map.units.remove(battleUnit);
			battleUnit = null;
			game.save.save();
		
		} else if(unitBattle > 0.0f){
		
			// With no message the timer runs straight to 1.5. With a message it is held at 0.5
			// while textbox is nonzero, so the battle waits on the text box.
			if(textbox == 0.0f){
				unitBattle += delta;
				
				if(unitBattle >= 1.5){
					
					bmod = 1;
					
					game.setPrevious(game.getScreen());
					dooblesound = false;
					game.battleScreen(map.tiles.get(tile).getId(), battleUnit.party, -1);
					unitBattle = 2.0f;
				}
			} else {
				
				unitBattle += delta;
				
				if(unitBattle >= 0.5f){
					
					// dooblesound makes the sound and music start once per encounter. It is
					// cleared again when the battle screen opens.
					if(game.save.isMusic() && !dooblesound){
						
						if(map.current == null){
							game.playMusic(2);
						}
						
						game.mumble.play(2.0f);
						dooblesound = true;
					}
					
					unitBattle = 0.5f;
					
					textbox += delta;
					
					if(textbox >= 0.5f){
						textbox = 0.5f;
					}
					
				}
				
			}
		
		} else if(randomBattle >= 1.0f){
		
			randomBattle = 0.0f;
		
		} else if(randomBattle > 0.0f){
		
			randomBattle += delta;
			
			if(randomBattle >= 1.0f){
			
				bmod = 1;
				
				// The game is saved before the screen changes.
				game.save.save();
				
				game.setPrevious(game.getScreen());
				
				if(game.save.isMusic()){
					game.playMusic(2);
				}
				
				// The number of monsters is requested from the map based on the current party
				// size.
				game.battleScreen(map.tiles.get(tile).getId(), map.getMonsters(game.save.getSaveFile().getParty().size()), -1);
			}
		} else if(textbox > 0.0f){
			
			textbox += delta;
			
			if(textbox >= 0.5f){
				textbox = 0.5f;
			}
			
		} else if(warping > 0.0f){
			
			// With a warp set, the fade counts up to 0.5. A same-map warp moves in place and
			// clears warp, so the following frames take the else branch and count back down to 0
			// over about half a second. A different map starts a new game screen instead.
			if(warp != null){
				
				warping += delta;
				
				if(warping >= 0.5f){
					
					if(game.save.getSaveFile().map == warp.toMap){
						moveToTile(warp.toTile);
						game.save.getSaveFile().tile = warp.toTile;
						checkForRoom(warp.toTile);
						warp = null;
					} else {
						game.save.getSaveFile().tile = warp.toTile;
						game.gameScreen(warp.toMap);
					}
				}
			} else {
				warping -= delta;
				
				if(warping < 0.0f){
					warping = 0.0f;
					warp = null;
				}
			}
		}
		
		if(title > 0.0f){
			title -= delta;
			
			if(title < 0.0f){
				title = 0.0f;
			}
		}
	}
	
	/**
	 * dir uses the libGDX key codes Keys.UP, DOWN, LEFT and RIGHT. One step is 16 pixels
	 * along that axis.
	 */
	public void setDest(Tile tile, int dir){
		
		// Only the axis of travel is set. moveTiles reads destY for UP/DOWN and destX for
		// LEFT/RIGHT.
		dest = tile;
		this.dir = dir;
		
		switch(this.dir){
		case Input.Keys.UP:
		case Input.Keys.DOWN:
			destY = 16.0f;
			break;
		case Input.Keys.LEFT:
		case Input.Keys.RIGHT:
			destX = 16.0f;
			break;
		}
	}
	
	public void moveTiles(float del){
		
		// Each frame moves by dis until the remaining distance runs out. For example, with delta
		// 0.1, dis is 5.6 and destY goes 16, 10.4, 4.8, and the last frame moves just 4.8. The
		// total is exactly 16, after which nextTile runs.
		movey = 0;
		movex = 0;
		
		float dis = del * (speed * bmod);
		
		if(dest != null){
			
			switch(dir){
			case Input.Keys.UP:
				if(destY > 0.0f){
					if(destY - dis > 0.0f){
						movey = dis; 
						destY -= dis;
					} else {
						movey = destY;
						destY = 0.0f;
						nextTile();
					}
				}
				break;
			case Input.Keys.DOWN:
				if(destY > 0.0f){
					if(destY - dis > 0.0f){
						movey = -dis; 
						destY -= dis;
					} else {
						movey = -destY;
						destY = 0.0f;
						nextTile();
					}
				}
				break;
			case Input.Keys.LEFT:
				if(destX > 0.0f){
					if(destX - dis > 0.0f){
						movex = dis; 
						destX -= dis;
					} else {
						movex = destX;
						destX = 0.0f;
						nextTile();
					}
				}
				break;
			case Input.Keys.RIGHT:
				if(destX > 0.0f){
					if(destX - dis > 0.0f){
						movex = -dis; 
						destX -= dis;
					} else {
						movex = -destX;
						destX = 0.0f;
						nextTile();
					}
				}
				break;
			}
		}
		
		
		
		// Tiles and chests update only while the world is shifting, but units update every frame.
		// fix runs on them once dest is null, that is, after the step has finished.
		if(movex != 0.0f || movey != 0.0f){
			
			for(Tile t:map.tiles){
				t.update();
				if(dest == null){
					t.fix();
				}
			}
			for(Chest c:map.chests){
				c.update();
				if(dest == null){
					c.fix();
				}
			}
		}
		
		for(Unit s:map.units){
			s.update();
			if(dest == null){
				s.fix();
			}
		}
		
		movex = 0.0f;
		movey = 0.0f;
		
		// Replays the remembered key to chain steps while it is set, unless an event is playing.
		if(dest == null && keycode != -1 && map.current == null){
			keyDown(keycode);
		}
	}
	
	public void nextTile(){
		
		// There is no break, so when several events trigger on the same tile, the last one becomes
		// current.
		for(Event e:map.events){
			if(e.checkTrigger(dest, this)){
				map.current = e;
				game.save.save();
				game.save.eventPlaying = true;
			}
		}
		
		// A unit battle on the destination takes precedence. The random battle roll happens only
		// when no unit sees the tile.
		if(!checkUnitBattle(dest.getX(), dest.getY())){
			if(dest.getBattle(this)){
				keycode = -1;
				// A tiny positive value starts the randomBattle timer in update.
				randomBattle = 0.00001f;
				steps = 4;
			}
		} else {
			
			// save with the unit's escape tile, then restore the current tile
			int tile = game.save.getSaveFile().tile;
			
			// An escapeTile of 0 means the unit has none, so the save keeps the current tile.
			if(battleUnit.escapeTile != 0){
				game.save.getSaveFile().tile = battleUnit.escapeTile;
				this.tile = battleUnit.escapeTile;
			}
			
			game.save.save();
			
			this.tile = tile;
			game.save.getSaveFile().tile = tile;
		}
		
		// The hero's position is committed only after the battle checks, then rooms and warps are
		// checked for the new tile.
		tile = dest.getNum();
		game.save.getSaveFile().tile = tile;
		checkForRoom(tile);
		checkForWarp(tile);
		
		dest = null;
	}
	
	/**
	 * Each unit sees along its row and column for a number of tiles given by right, left, up and
	 * down. For example, right = 2 covers x from u.x to u.x + 32 on the unit's row. The first unit
	 * that sees the point starts the battle.
	 */
	public boolean checkUnitBattle(float x, float y){
		for(Unit u:map.units){
			if(x >= u.x && x <= u.x + u.right * 16 && u.y == y){
				keycode = -1;
				unitBattle = 0.00001f;
				battleUnit = u;
				
				if(!u.msg.equals("")){
					textbox = 0.0000001f;
				}
				
				if(game.save.isMusic()){
					game.ding.play(0.3f);
				}
				
				return true;
			} else if(x <= u.x && x >= u.x - u.left * 16 && u.y == y){
				keycode = -1;
				unitBattle = 0.00001f;
				battleUnit = u;
				
				if(!u.msg.equals("")){
					textbox = 0.0000001f;
				}
				
				if(game.save.isMusic()){
					game.ding.play(0.3f);
				}
				
				return true;
			} else if(x == u.x && y < u.y && y >= u.y - u.up * 16){
				keycode = -1;
				unitBattle = 0.00001f;
				battleUnit = u;
				
				if(!u.msg.equals("")){
					textbox = 0.0000001f;
				}
				
				if(game.save.isMusic()){
					game.ding.play(0.3f);
				}
				
				return true;
			} else if(x == u.x && y > u.y && y <= u.y + u.down * 16){
				keycode = -1;
				unitBattle = 0.00001f;
				battleUnit = u;
				
				if(!u.msg.equals("")){
					textbox = 0.0000001f;
				}
				
				if(game.save.isMusic()){
					game.ding.play(0.3f);
				}
				
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The hero faces the key even mid-step, but a new destination is taken only when idle, and
	 * only when no warp is active.
	 */
	public void keyDown(int keycode){
		
		
		this.keycode = keycode;
		
		hero.dir = keycode;
		
		if(dest == null){
			
				
			int next = 0;
			
			switch(keycode){
		    case Input.Keys.UP:
		    	next = tile - map.width;
		    	hero.flip = false;
		    	hero.flipY = true;
				// The up move is rejected when the index above would not be positive.
				if(next > 0){
					Tile here = map.tiles.get(next);
					
					// Blocked tiles can be crossed while an event is playing. A unit or chest on
					// the tile always stops the move.
					if((map.current != null || !here.isBlocked()) && checkForUnits(here.getX(), here.getY())){
				    	if(warping == 0.0f)setDest(here,Input.Keys.UP);
					}
				}
		        break;
		    case Input.Keys.DOWN:
		    	hero.flip = false;
		    	hero.flipY = false;
				next = tile + map.width;
				if(next < map.tiles.size()){
					Tile here = map.tiles.get(next);
					
					if((map.current != null || !here.isBlocked()) && checkForUnits(here.getX(), here.getY())){
				    	if(warping == 0.0f)setDest(here,Input.Keys.DOWN);
					}
				}
		        break;
		    case Input.Keys.LEFT:
		    	next = tile - 1;
		    	hero.flip = true;
		    	hero.flipY = false;
		    	// The column test stops wrapping. With width 10 and tile 20, next is 19 and 19 %
		    	// 10 = 9, so the move is refused.
		    	if(next > 0 && next % map.width != map.width - 1){
					Tile here = map.tiles.get(next);
					
					if((map.current != null || !here.isBlocked()) && checkForUnits(here.getX(), here.getY())){
				    	if(warping == 0.0f)setDest(here,Input.Keys.LEFT);
					}
				}
		        break;
		    case Input.Keys.RIGHT:
		    	next = tile + 1;
		    	hero.flip = false;
		    	hero.flipY = false;
		    	// Right is refused when next starts a new row, for example width 10 and tile 19
		    	// gives next 20.
		    	if(next < map.tiles.size() && next % map.width != 0){
					Tile here = map.tiles.get(next);
					
					if((map.current != null || !here.isBlocked()) && checkForUnits(here.getX(), here.getY())){
				    	if(warping == 0.0f)setDest(here,Input.Keys.RIGHT);
					}
				}
		        break;
			}
		}
	}
	
	/**
	 * Ids 4 and 5 are matched against the tile two rows above, and ids 57 to 60 against the tile
	 * one row above. For id 5, a unit directly at that tile sets potion 1, 16 pixels right sets 2
	 * and 16 pixels left sets 3.
	 */
	public void checkForShop(int tile){
		if(tile > 0){
			Tile t = map.tiles.get(tile - (map.width * 2));
			
			Tile u;
			
			for(Unit s:map.units){
				switch(s.id){
				// Opens screen 8 with map.helms as the list, and counts owned copies for display.
				case 4: if(s.x == t.getX() && s.y == t.getY() && hero.dir == Input.Keys.UP){
							screen = 8;
							itemToggle = 0;
							page = 0;
							itemList = map.helms;
							buildItemCounts();
							selected = null;
							textbox = 0.00001f;
							battleUnit = s;
							
							if(game.save.isMusic()){
								game.mumble.play(2.0f);
							}
						}
						
						break;
				case 5: if(s.x == t.getX() && s.y == t.getY() && hero.dir == Input.Keys.UP){
							screen = 10;
							potion = 1;
						}
						if(s.x == t.getX() + 16.0f && s.y == t.getY() && hero.dir == Input.Keys.UP){
							screen = 10;
							potion = 2;
						}
						if(s.x == t.getX() - 16.0f && s.y == t.getY() && hero.dir == Input.Keys.UP){
							screen = 10;
							potion = 3;
						}
						break;
				case 57: u = map.tiles.get(tile - map.width);
						 if(s.x == u.getX() && s.y == u.getY()){
							 screen = 10;
							 potion = 57;
							 hireCost = 1000;
					   	 }
					 break;
				case 58: u = map.tiles.get(tile - map.width);
					 if(s.x == u.getX() && s.y == u.getY()){
						 screen = 10;
						 potion = 58;
						 hireCost = 2000;
				   	 }
					 break;
				case 59: u = map.tiles.get(tile - map.width);
					 if(s.x == u.getX() && s.y == u.getY()){
						 screen = 10;
						 potion = 59;
						 hireCost = 500;
				   	 }
					 break;
				case 60: u = map.tiles.get(tile - map.width);
					 if(s.x == u.getX() && s.y == u.getY()){
						 screen = 10;
						 potion = 60;
						 hireCost = 3000;
				   	 }
					 break;
				}
			}
		}
	}
	
	/**
	 * Collects every saved item with the given slot, keeping duplicates.
	 */
	public void buildSellList(int slot){
		
		itemList = new ArrayList<Item>();
		for(Item i:game.save.getSaveFile().items){
			if(i.slot == slot){
				itemList.add(i);
			}
		}
		
	}
	
	/**
	 * itemCounts is parallel to itemList. Each entry counts the saved items that share that item's
	 * id.
	 */
	public void buildItemCounts(){
		itemCounts = new ArrayList<Integer>();
		
		for(Item i:itemList){
			int count = 0;
			for(Item e:game.save.getSaveFile().items){
				if(i.getId() == e.getId()){
					count++;
				}
			}
			itemCounts.add(count);
		}
	}
	
	/**
	 * If several warps share the tile, the last one wins. The tiny value starts the fade in
	 * update.
	 */
	public void checkForWarp(int tile){
		for(Warp w:map.warps){
			if(w.tile == tile){
				warping = 0.00001f;
				warp = w;
			}
		}
	}
	
	/**
	 * A room's index is its position in map.rooms. Entering a different room calls switchAlt on
	 * all tiles with the new room's list, and leaving every room calls it with the old room's
	 * list. If a tile belongs to several rooms, the last one becomes room.
	 */
	public void checkForRoom(int tile){
		
		int c = 0;
		boolean found = false;
		
		for(ArrayList<Integer> l:map.rooms){
			for(Integer i:l){
				if(i == tile){
					if(room != c){
						for(Tile t:map.tiles){
							t.switchAlt(map.rooms.get(c));
						}
					}
					room = c;
					found = true;
				}
			}
			c++;
		}
		
		if(!found){
			if(room != -1){
				for(Tile t:map.tiles){
					t.switchAlt(map.rooms.get(room));
				}
			}
			room = -1;
		}
	}
	
	/**
	 * Returns true only when no unit or chest stands exactly at (x, y).
	 */
	public boolean checkForUnits(float x, float y){
		
		for(Unit u:map.units){
			if(u.x == x && u.y == y){
				return false;
			}
		}
		
		for(Chest c:map.chests){
			if(c.x == x && c.y == y){
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * A unit is only spoken to when it is in one of the four neighbouring tiles, the hero faces
	 * it, and its alt matches the current room.
	 */
	public void checkForChat(){
		Tile t = map.tiles.get(tile - map.width);
		
		float xup = t.getX();
		float yup = t.getY();
		
		t = map.tiles.get(tile + map.width);
		
		float xdown = t.getX();
		float ydown = t.getY();
		
		t = map.tiles.get(tile - 1);
		
		float xleft = t.getX();
		float yleft = t.getY();
		
		t = map.tiles.get(tile + 1);
		
		float xright = t.getX();
		float yright = t.getY();
		
		
		
		int i = 0;
		
		for(Unit u:map.units){
			if(((u.x == xup && u.y == yup && hero.dir == Input.Keys.UP) || (u.x == xdown && u.y == ydown && hero.dir == Input.Keys.DOWN) || (u.x == xright && u.y == yright && hero.dir == Input.Keys.RIGHT) || (u.x == xleft && u.y == yleft && hero.dir == Input.Keys.LEFT)) && u.alt == room){
				// An accepted quest resumes the stored quest, an unseen one starts a new Quest,
				// and a completed one does nothing.
				if(u.questId != -1 && u.questStatus != -1){
					
					if(game.save.getSaveFile().accepted.contains(u.questId)){
						
						for(Quest q:game.save.getSaveFile().quests){
							if(q.id == u.questId){
								map.current = q;
								game.save.save();
								game.save.eventPlaying = true;
							}
						}
						
					} else if(!game.save.getSaveFile().completed.contains(u.questId)){
					
						map.current = new Quest(u.questId, game.save.getSaveFile(),0, game);
						game.save.save();
						game.save.eventPlaying = true;
					}
				} else {
					
					if(!u.msg.equals("")){
						textbox = 0.00001f;
						battleUnit = u;
						
						if(game.save.isMusic()){
							game.mumble.play(2.0f);
						}
					}
				}
			}
			
			i++;
		}
		
	}
	
	/**
	 * Unlike chat, this ignores facing and opens the first unopened chest next to the hero in the
	 * current room. chestItem is only created when keys is 0.
	 */
	public boolean checkForChest(){
		
		boolean flag = false;
		
		Tile t = map.tiles.get(tile - map.width);
		
		float xup = t.getX();
		float yup = t.getY();
		
		t = map.tiles.get(tile + map.width);
		
		float xdown = t.getX();
		float ydown = t.getY();
		
		t = map.tiles.get(tile - 1);
		
		float xleft = t.getX();
		float yleft = t.getY();
		
		t = map.tiles.get(tile + 1);
		
		float xright = t.getX();
		float yright = t.getY();
		
		for(int i = 0; i < map.chests.size() && !flag; i++){
			Chest c = map.chests.get(i);
			
			if((c.x == xup && c.y == yup) || (c.x == xdown && c.y == ydown) || (c.x == xright && c.y == yright) || (c.x == xleft && c.y == yleft)){
				if(c.alt == room && !c.opened){
					c.opened = true;
					flag = true;
					
					if(c.keys == 0){
						chestItem = new Item(c.itemId);
					}
					
					chest = c;
					
					chestOpen = 0.00000001f;
					
					if(game.save.isMusic()){
						game.success.play(0.3f);
					}
					
				}
			}		
		}
		
		return flag;
	}

	/**
	 * The world is shifted by the column and row difference times -16 so the hero stays centred.
	 * For width 10, from tile 12 to 35 this gives x = (5 - 2) * -16 = -48 and y = (3 - 1) * -16 =
	 * -32.
	 */
	public void moveToTile(int tile){
		
		int x = tile % map.width;
		x = (x - this.tile % map.width) * -16;
		
		int y = tile /  map.width;
		y = (y - this.tile / map.width) * -16;
		
		for(Tile t: map.tiles){
			t.move(x,y);
		}
		for(Unit s:map.units){
			s.move(x, y);
		}
		for(Chest c:map.chests){
			c.move(x, y);
		}
		this.tile = tile;
	}
	
	
}
