/*
 * Builds one game area from a numeric id. The constructor stores the world and id, then loadMap
 * runs that area's loader. The loader reads a comma-separated grid of tile numbers, sets the title
 * and start point, and records the id as the save's current map. It also adds units, chests,
 * warps, rooms and doors, leaving out units the save lists as battled and flagging chests it lists
 * as opened. loadMap then builds Tile objects, shifts tiles, units and chests around the start
 * point, and calls buildAlts, which arms pending story events and applies graphics, locks and
 * warps that depend on progress.
 */
package objects.overworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import java.util.ArrayList;

import objects.Item;
import objects.monsters.Monster;

import screens.BattleScreen;

import world.GameWorld;
import java.util.Scanner;
import helpers.AssetLoader;

/**
 * Every list is public and is only appended to by the loaders. Nothing here clears them, so
 * calling loadMap a second time on the same object adds a second set of tiles, units, chests and
 * warps on top of the first.
 */
public class Map {
	/**
	 * Raw text of the area's grid file. loadMap parses it only when its length is above zero, so
	 * an id with no loader leaves it unset and produces no tiles.
	 */
	public String map = "";
	/**
	 * Number of comma-separated entries on the last line loadMap read. moveToTile divides by it,
	 * so it must be non-zero before that call; it stays 0 if no grid was parsed.
	 */
	public int width = 0;
	/**
	 * Number of lines loadMap read from the grid text.
	 */
	public int height = 0;
	/**
	 * Pixel point that loadMap moves to the screen anchor, paired with starty. Loaders that do not
	 * set it leave 0, so loadMap shifts everything by the anchor offset alone.
	 */
	public int startx = 0;
	public int starty = 0;
	/**
	 * Grid index that moveToTile treats as currently sitting at the anchor. moveToTile measures
	 * its shift from this value and then overwrites it; loaders that set a start point also set
	 * this, for example 312 for the first Southwood area.
	 */
	public int tile = 0;
	public String title = "";
	/**
	 * Set once by the constructor before loadMap runs. getMonsters, getBorder and the
	 * buildBlacksmith calls in loadLuma and loadLyte read this field rather than loadMap's
	 * argument, so calling loadMap with another id does not change what they see.
	 */
	private int id = 0;
	
	/**
	 * Set to true by the Ranger Tower, Silver Mine and Dark Tomb loaders; this class only writes
	 * it.
	 */
	public boolean dungeon = false;
	
	/**
	 * Tiles in the order they were parsed, skipping -1 grid entries. buildAlts and the room and
	 * door lists refer to tiles by their position in this list, so every hard-coded tile number
	 * below depends on this order.
	 */
	public ArrayList<Tile> tiles = new ArrayList<Tile>();
	/**
	 * Units are created in the same pixel space as the tiles; loadMap and moveToTile shift each
	 * one by the same offset as the tiles so they keep their place on the grid.
	 */
	public ArrayList<Unit> units = new ArrayList<Unit>();
	/**
	 * Chests are shifted together with tiles and units. A chest the save lists as opened is still
	 * added, only with opened set, so it stays visible on the map.
	 */
	public ArrayList<Chest> chests = new ArrayList<Chest>();
	/**
	 * Warps are never shifted. Their last argument takes the ids that loadMap dispatches on, and
	 * in buildAlts the first argument is the same index as the tile that receives a teleport
	 * overlay just before it.
	 */
	public ArrayList<Warp> warps = new ArrayList<Warp>();
	/**
	 * Each entry is a list of tile indices. Every loader adds a room and then its door straight
	 * after it, so rooms.get(i) and doors.get(i) belong together, and each door index is also one
	 * of its own room's entries.
	 */
	public ArrayList<ArrayList<Integer>> rooms = new ArrayList<ArrayList<Integer>>();
	/**
	 * Door tile indices, kept in step with rooms as described above.
	 */
	public ArrayList<Integer> doors = new ArrayList<Integer>();
	/**
	 * Story events armed by buildAlts, each carrying the tiles that trigger it. An event is added
	 * only when its id is missing from the save's event list; the exceptions are events 6, 8 and
	 * 11 on map 12, which are always added and only lose their triggers.
	 */
	public ArrayList<Event> events = new ArrayList<Event>();
	
	public Event current;
	
	/**
	 * Shop stock, assigned only by buildBlacksmith, which runs only from loadLuma and loadLyte. On
	 * every other area these three fields stay null, so callers must check before reading them.
	 */
	public ArrayList<Item> weapons;
	public ArrayList<Item> helms;
	public ArrayList<Item> armor;
	
	/**
	 * Gives access to the save file through world.game.save. Every loader reads progress from it
	 * and writes the current map id back to it.
	 */
	public GameWorld world;
	
	/**
	 * The world and id must be stored before loadMap runs, because the loaders reach the save
	 * through world and loadLuma and loadLyte read the id field to pick their shop stock.
	 */
	public Map(int id, GameWorld w) {
		this.world = w;
		this.id = id;
		loadMap(id);
		
	}
	/**
	 * First Southwood area, id 0. Guards all use unit id 3 and only carry a message. The second
	 * guard is left out once event 3 is in the save; buildAlts arms that event on map 4. Each
	 * bandit is added only while its own id, 1 or 2, is absent from the battled list, and it
	 * carries a one-character party.
	 */
	private void loadSouthWood() {
		this.map = Gdx.files.internal("maps/forest.txt").readString();
		title = "Southwood";
		// Start point and anchor tile. loadMap shifts everything so this pixel point lands at the
		// anchor, and moveToTile measures from tile 312.
		startx = 192;
		starty = 80;
		tile = 312;
		units.add(new Unit(736,64,world,3,"Guard"));
		// units.get(units.size()-1) is the guard just added, so its message must be set after the
		// add and before the next one.
		units.get(units.size()-1).msg = "Be Careful!";
		// The save's event list controls which of the two guard layouts appears.
		if (!world.game.save.getSaveFile().events.contains(3)) {
			units.add(new Unit(752,64,world,3,"Guard"));
			units.get(units.size()-1).msg = "These woods are too dangerous!";
		}
		units.add(new Unit(768,64,world,3,"Guard"));
		units.get(units.size()-1).msg = "Slimes have weak defense!";
		units.add(new Unit(736,480,world,3,"Guard"));
		units.get(units.size()-1).msg = "Luma is just ahead.";
		units.add(new Unit(768,480,world,3,"Guard"));
		units.get(units.size()-1).msg = "Many enemies in the woods are weak to fire.";
		
		// Ids of units already fought, as kept in the save. A unit added only while its id is
		// missing here disappears for good once the save records it.
		ArrayList<Integer> battled = world.game.save.getSaveFile().units;
		if(!battled.contains(1)) {
			// The fourth Unit argument, 1, is the same number checked in the battled list just
			// above; keep the two equal when editing.
			Unit u = new Unit(304,192,world,1,"Bandit");
			u.right = 3;
			// The name is fully qualified because a plain Character would mean
			// java.lang.Character, which Java imports implicitly.
			u.party.add(new objects.Character(1,new Monster(998),"Bandit",world.game));
			u.msg = "You lost kid?";
			units.add(u);
		}
		if(!battled.contains(2)) {
			Unit u = new Unit(304,256,world,2,"Bandit");
			u.right = 3;
			u.party.add(new objects.Character(1,new Monster(998),"Bandit",world.game));
			u.msg = "Drop that gold!";
			units.add(u);
		}
		
		// Ids of opened chests from the save.
		ArrayList<Integer> opened = world.game.save.getSaveFile().chests;
		// The last argument, 1, is the number looked up in the opened list just below, so the
		// chest's identity in the save and this check must match.
		Chest c = new Chest(world,144,400,10,0,1);
		if(opened.contains(1)) {
			c.opened = true;
		}
		chests.add(c);
		
		// Records this area as the save's current map. Each loader writes the same number that
		// loadMap's switch uses to reach it.
		world.game.save.getSaveFile().map = 0;
		
		// The targets 1, 2 and 5 are Eternity's rest, Luma and the second Southwood area in
		// loadMap's switch.
		warps.add(new Warp(252,573,1)); 
		warps.add(new Warp(1967, 210,2));
		warps.add(new Warp(287,1845,5));
	}
	/**
	 * Second Southwood area, id 5. It has guards, three chests numbered 5 to 7 in the save, and
	 * six bandit groups with ids 17 to 22. Their parties grow from two to three members, at level
	 * 6 for the first three groups and level 7 for the last three.
	 */
	private void loadSouthWood2() {
		this.map = Gdx.files.internal("maps/southwood2.txt").readString();
		// No start point or anchor tile is set here, so loadMap's shift uses 0,0 for the start and
		// the anchor stays at index 0.
		title = "Southwood";
		units.add(new Unit(320,624,world,3,"Guard"));
		units.get(units.size()-1).msg = "Stock up on Elixirs!";
		units.add(new Unit(352,624,world,3,"Guard"));
		units.get(units.size()-1).msg = "Mushrooms can poison you!";
		units.add(new Unit(208,128,world,3,"Guard"));
		units.get(units.size()-1).msg = "The Silver Mine is just ahead.";
		units.add(new Unit(240,128,world,3,"Guard"));
		units.get(units.size()-1).msg = "Watch out for wulves in the mine!";
		
		world.game.save.getSaveFile().map = 5;
		
		// The targets are the first Southwood area (0), Spiritwood (6) and the third Southwood
		// area (11).
		warps.add(new Warp(1893, 347,0)); 
		warps.add(new Warp(1112,501,6));
		warps.add(new Warp(398,1538,11));
		
		// The list is read once and reused for all three chest checks below.
		ArrayList<Integer> opened = world.game.save.getSaveFile().chests;
		Chest c = new Chest(world,608,528,32,0,5);
		if(opened.contains(5)) {
			c.opened = true;
		}
		chests.add(c);
		
		// The variable c is reused, but each chest is added to the list before c is reassigned, so
		// all three chests are kept.
		c = new Chest(world,208,544,33,0,6);
		if(opened.contains(6)) {
			c.opened = true;
		}
		chests.add(c);
		
		c = new Chest(world,256,480,34,0,7);
		if(opened.contains(7)) {
			c.opened = true;
		}
		chests.add(c);
		
		// Bandit groups below are added only while their own ids are missing from this list.
		ArrayList<Integer> battled = world.game.save.getSaveFile().units;
		
		// The Unit id 17 must equal the id tested here, or the group would either return after a
		// win or never appear.
		if(!battled.contains(17)) {
			Unit u = new Unit(448,528,world,17,"Bandit");
			u.left = 3;
			u.party.add(new objects.Character(6,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(6,new Monster(993),"Bandit",world.game));
			u.msg = "We are tougher than your average bandits.";
			units.add(u);
		}
		if(!battled.contains(18)) {
			Unit u = new Unit(384,464,world,18,"Bandit");
			u.down = 3;
			u.party.add(new objects.Character(6,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(6,new Monster(993),"Bandit",world.game));
			u.msg = "You're in the wrong neck of the woods.";
			units.add(u);
		}
		if(!battled.contains(19)) {
			Unit u = new Unit(448,336,world,19,"Bandit");
			u.down = 3;
			u.party.add(new objects.Character(6,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(6,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(6,new Monster(993),"Bandit",world.game));
			u.msg = "Can you handle three of us?";
			units.add(u);
		}
		if(!battled.contains(20)) {
			Unit u = new Unit(624,272,world,20,"Bandit");
			u.left = 3;
			u.party.add(new objects.Character(7,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(7,new Monster(993),"Bandit",world.game));
			u.msg = "I am in the top percentage of bandits.";
			units.add(u);
		}
		if(!battled.contains(21)) {
			Unit u = new Unit(496,224,world,21,"Bandit");
			u.down = 3;
			u.party.add(new objects.Character(7,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(7,new Monster(993),"Bandit",world.game));
			u.msg = "My cloak is comfy and easy to wear.";
			units.add(u);
		}
		if(!battled.contains(22)) {
			Unit u = new Unit(336,160,world,22,"Bandit");
			u.down = 3;
			u.party.add(new objects.Character(7,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(7,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(7,new Monster(993),"Bandit",world.game));
			u.msg = "The Silver Mine is ours!";
			units.add(u);
		}
	}
	/**
	 * Third Southwood area, id 11. Besides guards and warps to 5 and 12, it clears the Silver Mine
	 * puzzle progress from the save's event list and saves straight away.
	 */
	private void loadSouthWood3() {
		this.map = Gdx.files.internal("maps/southwood3.txt").readString();
		title = "Southwood";
		units.add(new Unit(272,624,world,3,"Guard"));
		units.get(units.size()-1).msg = "Be careful in there!";
		units.add(new Unit(304,624,world,3,"Guard"));
		units.get(units.size()-1).msg = "Wulves are weak to silver!";
		
		world.game.save.getSaveFile().map = 11;
		
		// The targets are the second Southwood area (5) and the first Silver Mine level (12).
		warps.add(new Warp(1578, 446,5));
		warps.add(new Warp(784,3055,12));
		
		// Removals below act on the list obtained from getSaveFile(), and save() is called
		// afterwards to persist the result.
		ArrayList<Integer> pastEvents = world.game.save.getSaveFile().events;
		int i = 0;
		// i advances only when nothing is removed, because remove(i) shifts the next entry into
		// slot i. Example: [3, 5, 18, 25] keeps 3, removes 5 and then 18 at the same index, and
		// keeps 25, leaving [3, 25].
		while (i < pastEvents.size()) {
			// Ids 4 to 14 and 17 to 24 are exactly the events buildAlts checks for maps 12 and 16.
			// With them removed, those areas re-arm their first, unsolved branches the next time
			// they load. Events 15, 16 and 25 and the doors list are left alone.
			if (pastEvents.get(i) >= 4 && pastEvents.get(i) <= 14) {
				// remove(i) is called with an int index, so Java picks ArrayList.remove(int) and
				// removes by position, not by value.
				pastEvents.remove(i);
			} else if (pastEvents.get(i) >= 17 && pastEvents.get(i) <= 24) {
				pastEvents.remove(i);
			} else {
				i++;
			}
		}
		// Writes the trimmed event list out as soon as this area loads.
		world.game.save.save();
	}
	/**
	 * First Silver Mine level, id 12. It has chest 8, five warps and bandit groups 23 to 26 and
	 * 29. The locked door, the event chains and the tile swaps for this level are set up later in
	 * buildAlts case 12.
	 */
	private void loadSilverMine1() {
		this.map = Gdx.files.internal("maps/silverMine1.txt").readString();
		title = "Silver Mine";
		dungeon = true;
		
		world.game.save.getSaveFile().map = 12;
		
		Chest c = new Chest(world,208,432,35,0,8);
		if(world.game.save.getSaveFile().chests.contains(8)) {
			c.opened = true;
		}
		chests.add(c);
		
		// The targets are 11 (back to Southwood), 13 twice, 14 and 15. The tile used by the warp
		// to 15, 2795, is the one buildAlts locks until door 1 is in the save.
		warps.add(new Warp(3107, 824,11)); 
		warps.add(new Warp(2054, 384,13));
		warps.add(new Warp(2506, 657,13));
		warps.add(new Warp(1277,720,14));
		warps.add(new Warp(2795,515,15));
		
		// The group ids skip 27 and 28, which are checked on the next level instead.
		ArrayList<Integer> battled = world.game.save.getSaveFile().units;
		
		if(!battled.contains(23)) {
			Unit u = new Unit(368,800,world,23,"Bandit");
			u.right = 3;
			u.party.add(new objects.Character(9,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(9,new Monster(993),"Bandit",world.game));
			u.msg = "My skills are off the tracks!";
			units.add(u);
		}
		
		if(!battled.contains(24)) {
			Unit u = new Unit(512,688,world,24,"Bandit");
			u.left = 3;
			u.party.add(new objects.Character(9,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(9,new Monster(993),"Bandit",world.game));
			u.msg = "The rocks in here are alive!";
			units.add(u);
		}
		
		if(!battled.contains(25)) {
			Unit u = new Unit(512,608,world,25,"Bandit");
			u.left = 3;
			u.party.add(new objects.Character(9,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(9,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(9,new Monster(993),"Bandit",world.game));
			u.msg = "These monsters have nerves of steel!";
			units.add(u);
		}
		
		if(!battled.contains(26)) {
			Unit u = new Unit(208,736,world,26,"Bandit");
			u.up = 3;
			u.party.add(new objects.Character(9,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(9,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(9,new Monster(993),"Bandit",world.game));
			u.msg = "You will never reach the boss!";
			units.add(u);
		}
		
		// The last group here is at level 10, one above the level-9 groups before it.
		if(!battled.contains(29)) {
			Unit u = new Unit(352,400,world,29,"Bandit");
			u.down = 3;
			u.party.add(new objects.Character(10,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(10,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(10,new Monster(993),"Bandit",world.game));
			u.msg = "I have you cornered!";
			units.add(u);
		}
	}
	/**
	 * Second Silver Mine level, id 13. It has chest 9, two warps back to 12 and bandit groups 27
	 * and 28. buildAlts case 13 places ladder overlays on tiles 385 and 693, which are the first
	 * numbers of these two warps.
	 */
	private void loadSilverMine2() {
		this.map = Gdx.files.internal("maps/silverMine2.txt").readString();
		title = "Silver Mine";
		dungeon = true;
		
		world.game.save.getSaveFile().map = 13;
		
		Chest c = new Chest(world,128,128,36,0,9);
		if(world.game.save.getSaveFile().chests.contains(9)) {
			c.opened = true;
		}
		chests.add(c);
		
		// Both warps lead to level 12, the first Silver Mine level.
		warps.add(new Warp(385, 2053,12)); 
		warps.add(new Warp(693,2507,12));
		
		ArrayList<Integer> battled = world.game.save.getSaveFile().units;
		
		if(!battled.contains(27)) {
			Unit u = new Unit(288,128,world,27,"Bandit");
			u.down = 4;
			u.party.add(new objects.Character(10,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(10,new Monster(993),"Bandit",world.game));
			u.msg = "These monsters are stone cold killers!";
			units.add(u);
		}
		
		if(!battled.contains(28)) {
			Unit u = new Unit(128,240,world,28,"Bandit");
			u.right = 4;
			u.party.add(new objects.Character(10,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(10,new Monster(993),"Bandit",world.game));
			u.msg = "You will fear the white skulls!";
			units.add(u);
		}
	}
	/**
	 * Third Silver Mine level, id 14. It has one warp back to 12 and chest 10. buildAlts case 14
	 * arms event 15 on tiles 655 to 657.
	 */
	private void loadSilverMine3() {
		this.map = Gdx.files.internal("maps/silverMine3.txt").readString();
		title = "Silver Mine";
		dungeon = true;
		
		world.game.save.getSaveFile().map = 14;
		
		warps.add(new Warp(752,1329,12));
		
		// Chest 10 is the only chest in the mine levels that sets keys after construction.
		Chest c = new Chest(world,256,176,-1,0,10);
		c.keys = 1;
		if(world.game.save.getSaveFile().chests.contains(10)) {
			c.opened = true;
		}
		chests.add(c);
	}
	/**
	 * Fourth Silver Mine level, id 15. It has warps to 12 and 16 and four bandit groups, 30 to 33,
	 * each with four level-11 members. buildAlts case 15 arms event 16 on a row of five tiles.
	 */
	private void loadSilverMine4() {
		this.map = Gdx.files.internal("maps/silverMine4.txt").readString();
		title = "Silver Mine";
		dungeon = true;
		
		world.game.save.getSaveFile().map = 15;
		
		warps.add(new Warp(539,2847,12));
		warps.add(new Warp(227,1882,16));
		
		ArrayList<Integer> battled = world.game.save.getSaveFile().units;
		
		// The four groups share the same build and differ only in position, facing field, id and
		// message.
		if(!battled.contains(30)) {
			Unit u = new Unit(208,304,world,30,"Bandit");
			u.left = 4;
			u.party.add(new objects.Character(11,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(11,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(11,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(11,new Monster(993),"Bandit",world.game));
			u.msg = "You have gone far enough!";
			units.add(u);
		}
		
		if(!battled.contains(31)) {
			Unit u = new Unit(144,272,world,31,"Bandit");
			u.right = 4;
			u.party.add(new objects.Character(11,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(11,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(11,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(11,new Monster(993),"Bandit",world.game));
			u.msg = "This ends now!";
			units.add(u);
		}
		
		if(!battled.contains(32)) {
			Unit u = new Unit(208,240,world,32,"Bandit");
			u.left = 4;
			u.party.add(new objects.Character(11,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(11,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(11,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(11,new Monster(993),"Bandit",world.game));
			u.msg = "There are more of us!";
			units.add(u);
		}
		
		if(!battled.contains(33)) {
			Unit u = new Unit(144,208,world,33,"Bandit");
			u.right = 4;
			u.party.add(new objects.Character(11,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(11,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(11,new Monster(993),"Bandit",world.game));
			u.party.add(new objects.Character(11,new Monster(993),"Bandit",world.game));
			u.msg = "You will never see us coming!";
			units.add(u);
		}
	}
	/**
	 * Fifth Silver Mine level, id 16. It has warps to 15 and 17 and chest 11. buildAlts case 16
	 * adds two fire overlays and four switchable event pairs.
	 */
	private void loadSilverMine5() {
		this.map = Gdx.files.internal("maps/silverMine5.txt").readString();
		title = "Silver Mine";
		dungeon = true;
		
		world.game.save.getSaveFile().map = 16;
		
		warps.add(new Warp(1934,251,15));
		warps.add(new Warp(2795,720,17));
		
		Chest c = new Chest(world,240,368,41,0,11);
		if(world.game.save.getSaveFile().chests.contains(11)) {
			c.opened = true;
		}
		chests.add(c);
	}
	/**
	 * Last Silver Mine step, id 17, with one warp back to 16. BattleScreen.load() is called while
	 * loading, and buildAlts case 17 loads boss 986 and arms event 25 until that event is
	 * recorded.
	 */
	private void loadSilverMine6() {
		this.map = Gdx.files.internal("maps/silverMine3.txt").readString();
		title = "Silver Mine";
		dungeon = true;
		
		world.game.save.getSaveFile().map = 17;
		
		warps.add(new Warp(752,2847,16));
		
		BattleScreen.load();
	}
	/**
	 * All four Spiritwood loaders read the same grid and place warps at the same four positions;
	 * only the targets differ. From 6, the (271,719) warp leads to 7; from 7, (488,501) leads to
	 * 8; from 8, (751,303) leads to 9; from 9, (488,501) leads to 10. Every other inner warp leads
	 * back to 6, and (502,1113) always leads to 5. Only one warp per variant moves forward.
	 */
	private void loadSpiritWoodUp() {
		this.map = Gdx.files.internal("maps/spiritWood.txt").readString();
		title = "Spiritwood";
		
		world.game.save.getSaveFile().map = 6;
		
		warps.add(new Warp(502, 1113,5));
		warps.add(new Warp(488,501,6));
		warps.add(new Warp(271,719,7));
		warps.add(new Warp(751,303,6));
	}
	/**
	 * Spiritwood variant 7: only the (488,501) warp moves forward, to 8.
	 */
	private void loadSpiritWoodLeft() {
		this.map = Gdx.files.internal("maps/spiritWood.txt").readString();
		title = "Spiritwood";
		
		world.game.save.getSaveFile().map = 7;
		
		warps.add(new Warp(502, 1113,5));
		warps.add(new Warp(488,501,8));
		warps.add(new Warp(271,719,6));
		warps.add(new Warp(751,303,6));
	}
	/**
	 * Spiritwood variant 8: only the (751,303) warp moves forward, to 9.
	 */
	private void loadSpiritWoodDown() {
		this.map = Gdx.files.internal("maps/spiritWood.txt").readString();
		title = "Spiritwood";
		
		world.game.save.getSaveFile().map = 8;
		
		warps.add(new Warp(502, 1113,5));
		warps.add(new Warp(488,501,6));
		warps.add(new Warp(271,719,6));
		warps.add(new Warp(751,303,9));
	}
	/**
	 * Spiritwood variant 9: the (488,501) warp leads on to 10, Spirit's rest.
	 */
	private void loadSpiritWoodLeft2() {
		this.map = Gdx.files.internal("maps/spiritWood.txt").readString();
		title = "Spiritwood";
		
		world.game.save.getSaveFile().map = 9;
		
		warps.add(new Warp(502, 1113,5));
		warps.add(new Warp(488,501,10));
		warps.add(new Warp(271,719,6));
		warps.add(new Warp(751,303,6));
	}
	/**
	 * Spirit's rest, id 10. It has a single warp back to 5 and chest 4.
	 */
	private void loadSpiritRest() {
		this.map = Gdx.files.internal("maps/spiritRest.txt").readString();
		title = "Spirit's rest";
		
		world.game.save.getSaveFile().map = 10;
		
		warps.add(new Warp(502, 1113,5));
		
		ArrayList<Integer> opened = world.game.save.getSaveFile().chests;
		Chest c = new Chest(world,240,240,31,0,4);
		if(opened.contains(4)) {
			c.opened = true;
		}
		chests.add(c);
	}
	/**
	 * Eternity's rest, id 1, with its own start point and anchor tile and one warp back to the
	 * first Southwood area.
	 */
	private void loadEternitysRest() {
		this.map = Gdx.files.internal("maps/eternitysRest.txt").readString();
		title = "Eternity's rest";
		startx = 208;
		starty = 160;
		tile = 293;
		world.game.save.getSaveFile().map = 1;
		warps.add(new Warp(601, 312,0));
	}
	
	//Luma
	private void loadLuma() {
		// Luma, id 2. It has warps to 0, 3 and 18, guards, a gatekeeper, the elder, chest 3, four
		// rooms with doors, and two shop units, and it ends by building the shop stock for this
		// id.
		map = Gdx.files.internal("maps/luma.txt").readString();
		title = "Luma";
		startx = 160; starty = 80;
		tile = 210;
		
		world.game.save.getSaveFile().map = 2;
		
		//Warps
		warps.add(new Warp(170, 1907, 0));
		warps.add(new Warp(380, 346, 3)); 	//Ranger Tower
		// Target 18 is Mortal Pass.
		warps.add(new Warp(1384, 370, 18));
		
		//Units
		//Guards
		units.add(new Unit(256, 144, world, 3, "Guard"));
		units.get(units.size()-1).msg = "Enjoy your stay.";
		units.add(new Unit(288, 144, world, 3, "Guard"));
		units.get(units.size()-1).msg = "Welcome to Luma.";
		units.add(new Unit(256, 416, world, 3, "Guard"));
		units.get(units.size()-1).msg = "Be careful of wulves, they're strong!";
		// The gatekeeper is added only while event 25 is missing from the save. buildAlts arms
		// that event on map 17 together with boss 986.
		if(!world.game.save.getSaveFile().events.contains(25)){
			units.add(new Unit(272, 416, world, 3, "Gatekeeper"));
			units.get(units.size()-1).msg = "This road is closed!";
		}
		units.add(new Unit(288, 416, world, 3, "Guard"));
		units.get(units.size()-1).msg = "Bandits are weak to magic!";
		
		//Elder
		units.add(new Unit(336, 208, world, 9, "Elder"));
		units.get(units.size()-1).msg = "We cannot thank you enough for your help.";
		units.get(units.size()-1).alt = 1;
		
		//Chests
		ArrayList<Integer> opened = world.game.save.getSaveFile().chests;
		// The last argument, 3, is the chest's number in the save's opened list, checked two lines
		// down.
		Chest c = new Chest(world, 352, 304, 30, 0, 3);
		// setAlt runs before the opened flag is set, so the flag does not depend on it.
		c.setAlt(3);
		if(opened.contains(3))
			c.opened = true;
		chests.add(c);
		
		//Map Rooms
		//Florist House
		ArrayList<Integer> room = new ArrayList<Integer>();
		// Room tile indices step by 40 from one group of four to the next. buildAlts case 2 gives
		// these same indices alternate graphics, and the door 612 gets alt 130 there.
		room.add(491); room.add(492); room.add(493); room.add(494);
		room.add(531); room.add(532); room.add(533); room.add(534);
		room.add(571); room.add(572); room.add(573); room.add(574);
		room.add(611); room.add(612); room.add(613); room.add(614);
		rooms.add(room);
		// Added right after its room so rooms and doors stay index-aligned.
		doors.add(612);
		//Add florist
		Unit florist = new Unit(192, 192, world, 5, "Florist");
		florist.alt = 0;
		units.add(florist);
		
		//Smithy
		room = new ArrayList<Integer>();
		// The smithy room is four rows of five tiles. Its door, 621, also gets alt 130 in
		// buildAlts case 2.
		room.add(499); room.add(500); room.add(501); room.add(502); room.add(503);
		room.add(539); room.add(540); room.add(541); room.add(542); room.add(543);
		room.add(579); room.add(580); room.add(581); room.add(582); room.add(583);
		room.add(619); room.add(620); room.add(621); room.add(622); room.add(623);
		rooms.add(room);
		doors.add(621);
		// A third room, 731 to 854. Its door 852 is also the trigger tile for event 26 in
		// buildAlts case 2.
		room = new ArrayList<Integer>();
		room.add(731); room.add(732); room.add(733); room.add(734);
		room.add(771); room.add(772); room.add(773); room.add(774);
		room.add(811); room.add(812); room.add(813); room.add(814);
		room.add(851); room.add(852); room.add(853); room.add(854);
		rooms.add(room);
		doors.add(852);
		//Add Blacksmith Unit
		Unit smith = new Unit(192, 288, world, 4, "Ryan");
		// This unit is added to units but has no party, so the battled list has no effect on it.
		smith.alt = 2;
		smith.msg = "Welcome to the Smithy, please check out my items!";
		units.add(smith);
		//Add building
		room = new ArrayList<Integer>();
		// A fourth room, 740 to 863, with its door at 861, which buildAlts also redraws with alt
		// 130.
		room.add(740); room.add(741); room.add(742); room.add(743);
		room.add(780); room.add(781); room.add(782); room.add(783);
		room.add(820); room.add(821); room.add(822); room.add(823);
		room.add(860); room.add(861); room.add(862); room.add(863);
		rooms.add(room);
		doors.add(861);
		// Passes the id field, which the constructor set to 2 before loading, so buildBlacksmith
		// case 2 fills the Luma stock.
		buildBlacksmith(id);
	}
	
	//Ranger Tower 1
	private void loadRangerTower1() {
		// First Ranger Tower floor, id 3. There are three rangers, ids 11 to 13. Each ranger not
		// yet battled gets a one-character level-4 party and a challenge line. Once battled, a
		// party-less unit with the same id takes its place with a new line, so the ranger never
		// disappears.
		map = Gdx.files.internal("maps/rangerTower1.txt").readString();
		title = "Ranger Tower";
		dungeon = true;
		startx = 160; starty = 224;
		tile = 346;
		
		world.game.save.getSaveFile().map = 3;
		
		//Warps
		warps.add(new Warp(370, 420, 2)); 	//Luma
		// Two warps back to Luma at neighbouring positions, 370 and 369, both with the same second
		// number.
		warps.add(new Warp(369, 420, 2));	//Luma
		// buildAlts case 3 puts a ladder overlay on tile 225, the first number of this warp.
		warps.add(new Warp(225, 249, 4)); 	//Ranger Tower 2
		
		//Units
		ArrayList<Integer> battled = world.game.save.getSaveFile().units;
		
		//Ranger 1
		if(!battled.contains(11)){
			Unit u  = new Unit(208, 224, world, 11, "Ranger");
			u.up = 3;
			u.party.add(new objects.Character(4, new Monster(995), "Ranger", world.game));
			// Copies the unit's head and hair onto its party member. The values are read after the
			// Unit constructor has set them, so the order of these lines matters.
			u.party.get(0).head = u.head;
			u.party.get(0).hair = u.hair;
			u.msg = "The trial starts now!";
			units.add(u);
		} else {
			// The replacement has no party and no facing field set, only a message.
			units.add(new Unit(208, 224, world, 11, "Ranger"));
			units.get(units.size()-1).msg = "Wow you are tough!";
		}
		
		//Ranger 2
		if(!battled.contains(12)){
			Unit u = new Unit(240, 176, world, 12, "Ranger");
			u.left = 3;
			u.party.add(new objects.Character(4, new Monster(995), "Ranger", world.game));
			u.party.get(0).head = u.head;
			u.party.get(0).hair = u.hair;
			u.msg = "You will never reach Austin!";
			units.add(u);
		} else {
			units.add(new Unit(240, 176, world, 12, "Ranger"));
			units.get(units.size()-1).msg = "You got lucky!";
		}
		
		//Ranger 3
		if(!battled.contains(13)){
			Unit u = new Unit(192, 128, world, 13, "Ranger");
			u.down = 3;
			u.party.add(new objects.Character(4, new Monster(995), "Ranger", world.game));
			u.party.get(0).head = u.head;
			u.party.get(0).hair = u.hair;
			u.msg = "I hope you are ready for a fight!";
			units.add(u);
		} else {
			units.add(new Unit(192, 128, world, 13, "Ranger"));
			units.get(units.size()-1).msg = "I'm impressed!";
		}
	}

	//Ranger Tower 2
	private void loadRangerTower2() {
		// Second Ranger Tower floor, id 4. It has one warp back to 3 and rangers 14 to 16 at level
		// 5, using the same battled and unbattled pattern as the first floor. buildAlts case 4
		// arms event 3 on tiles 276 and 277, and the first Southwood area checks that event when
		// placing its guards.
		map = Gdx.files.internal("maps/rangerTower2.txt").readString();
		title = "Ranger Tower";
		dungeon = true;
		startx = 144; starty = 160;
		tile = 249;
		
		world.game.save.getSaveFile().map = 4;
		
		//Warps
		warps.add(new Warp(225, 226, 3));	//Ranger Tower 1
		
		//Units
		ArrayList<Integer> battled = world.game.save.getSaveFile().units;
		
		//Ranger 1
		if(!battled.contains(14)){
			// Same build as the first floor, one level higher.
			Unit u = new Unit(128, 192, world, 14, "Ranger");
			u.right = 3;
			u.party.add(new objects.Character(5, new Monster(995), "Ranger", world.game));
			u.party.get(0).head = u.head;
			u.party.get(0).hair = u.hair;
			u.msg = "Austin is way cooler than you!";
			units.add(u);
		} else {
			units.add(new Unit(128, 192, world, 14, "Ranger"));
			units.get(units.size()-1).msg = "Austin is still the coolest.";
		}
		
		//Ranger 2
		if(!battled.contains(15)){
			Unit u = new Unit(176, 240, world, 15, "Ranger");
			u.up = 3;
			u.party.add(new objects.Character(5, new Monster(995), "Ranger", world.game));
			u.party.get(0).head = u.head;
			u.party.get(0).hair = u.hair;
			u.msg = "I hope you brought an elixir!";
			units.add(u);
		} else {
			units.add(new Unit(176, 240, world, 15, "Ranger"));
			units.get(units.size()-1).msg = "Poison can really hurt!";
		}
		
		//Ranger 3
		if(!battled.contains(16)){
			Unit u = new Unit(224, 192, world, 16, "Ranger");
			u.left = 3;
			u.party.add(new objects.Character(5, new Monster(995), "Ranger", world.game));
			u.party.get(0).head = u.head;
			u.party.get(0).hair = u.hair;
			u.msg = "You have made it far, but your trial ends here!";
			units.add(u);
		} else {
			units.add(new Unit(224, 192, world, 16, "Ranger"));
			units.get(units.size()-1).msg = "You jerk! How did you beat me!";
		}
	}

    private void loadMortalPass() {
        // Mortal Pass, id 18. It has warps to Luma (2), the Mercenary Hideout (19) and Lyte (20),
        // one room, chests 12 to 15, and mercenary groups 38 to 46 of four members each. buildAlts
        // case 18 redraws the room and arms events 27, 28 and 29.
        map = Gdx.files.internal("maps/stonepeakPass.txt").readString();
        title = "Mortal Pass";
        startx = 160;
        starty = 80;
        tile = 310;
        world.game.save.getSaveFile().map = 18;
        warps.add(new Warp(310,1344,2));
        warps.add(new Warp(1847,610,19));
        warps.add(new Warp(470,980,20));
        // Five rows of five indices stepping by 60, then three more. buildAlts case 18 gives these
        // same indices alternate graphics, and the door 1816 gets alt 25.
        ArrayList<Integer> room = new ArrayList<>();
        room.add(1574); room.add(1575); room.add(1576); room.add(1577); room.add(1578);
        room.add(1634); room.add(1635); room.add(1636); room.add(1637); room.add(1638);
        room.add(1694); room.add(1695); room.add(1696); room.add(1697); room.add(1698);
        room.add(1754); room.add(1755); room.add(1756); room.add(1757); room.add(1758);
        room.add(1815); room.add(1816); room.add(1817);
        rooms.add(room);
        // The door is one of the room's own entries.
        doors.add(1816);
        // Each chest's last argument is the number checked against this list on the same line.
        ArrayList<Integer> opened = world.game.save.getSaveFile().chests;
        Chest c = new Chest(world,256,432,54,0,12); c.setAlt(0); if(opened.contains(12)) {c.opened = true;}
        chests.add(c);
        Chest c1 = new Chest(world,384,160,55,0,13); if(opened.contains(13)) {c1.opened = true;}
        chests.add(c1);
        Chest c2 = new Chest(world,608,192,56,0,14); if(opened.contains(14)) {c2.opened = true;}
        chests.add(c2);
        Chest c3 = new Chest(world,224,160,56,200,15); if(opened.contains(15)) {c3.opened = true;}
        chests.add(c3);
        // Every group below is added only while its id is missing from this list.
        ArrayList<Integer> battled = world.game.save.getSaveFile().units;
        if(!battled.contains(38)) {
            Unit u = new Unit(256, 240, world, 38, "Mercenary");
            u.right = 3;
            // Every mercenary here has head 0 and a hair value that follows its monster number
            // throughout this file: 982 with 15, 980 with 5 and 981 with 10. Keep the pairing when
            // adding members.
            u.party.add(new objects.Character(12, new Monster(982), "Mercenary", world.game));
            // party.get(0) to get(3) are read right after each add, so each index must equal the
            // number of members added before it.
            u.party.get(0).head = 0; u.party.get(0).hair = 15;
            u.party.add(new objects.Character(12, new Monster(982), "Mercenary", world.game));
            u.party.get(1).head = 0; u.party.get(1).hair = 15;
            u.party.add(new objects.Character(12, new Monster(982), "Mercenary", world.game));
            u.party.get(2).head = 0; u.party.get(2).hair = 15;
            u.party.add(new objects.Character(12, new Monster(982), "Mercenary", world.game));
            u.party.get(3).head = 0; u.party.get(3).hair = 15;
            u.msg = "We are the toughest Mercenaries in Pixelot!";
            units.add(u);
        }
        if(!battled.contains(39)) {
            Unit u = new Unit(224, 352, world, 39, "Mercenary");
            u.down = 3;
            u.party.add(new objects.Character(12, new Monster(980), "Mercenary", world.game));
            u.party.get(0).head = 0; u.party.get(0).hair = 5;
            u.party.add(new objects.Character(12, new Monster(980), "Mercenary", world.game));
            u.party.get(1).head = 0; u.party.get(1).hair = 5;
            u.party.add(new objects.Character(12, new Monster(980), "Mercenary", world.game));
            u.party.get(2).head = 0; u.party.get(2).hair = 5;
            u.party.add(new objects.Character(12, new Monster(980), "Mercenary", world.game));
            u.party.get(3).head = 0; u.party.get(3).hair = 5;
            u.msg = "You are on our turf!";
            units.add(u);
        }
        if(!battled.contains(40)) {
            Unit u = new Unit(160, 480, world, 40, "Mercenary");
            u.right = 3;
            u.party.add(new objects.Character(12, new Monster(981), "Mercenary", world.game));
            u.party.get(0).head = 0; u.party.get(0).hair = 10;
            u.party.add(new objects.Character(12, new Monster(981), "Mercenary", world.game));
            u.party.get(1).head = 0; u.party.get(1).hair = 10;
            u.party.add(new objects.Character(12, new Monster(981), "Mercenary", world.game));
            u.party.get(2).head = 0; u.party.get(2).hair = 10;
            u.party.add(new objects.Character(12, new Monster(981), "Mercenary", world.game));
            u.party.get(3).head = 0; u.party.get(3).hair = 10;
            u.msg = "You'll never get through the Mortal Pass!";
            units.add(u);
        }
        if(!battled.contains(41)) {
            Unit u = new Unit(336, 496, world, 41, "Mercenary");
            u.down = 3;
            // From group 41 on, the four members mix the three monster numbers, still keeping each
            // number's hair value.
            u.party.add(new objects.Character(13, new Monster(982), "Mercenary", world.game));
            u.party.get(0).head = 0; u.party.get(0).hair = 15;
            u.party.add(new objects.Character(13, new Monster(980), "Mercenary", world.game));
            u.party.get(1).head = 0; u.party.get(1).hair = 5;
            u.party.add(new objects.Character(13, new Monster(982), "Mercenary", world.game));
            u.party.get(2).head = 0; u.party.get(2).hair = 15;
            u.party.add(new objects.Character(13, new Monster(981), "Mercenary", world.game));
            u.party.get(3).head = 0; u.party.get(3).hair = 10;
            u.msg = "I will chop you like wood!";
            units.add(u);
        }
        if(!battled.contains(42)) {
            Unit u = new Unit(496, 432, world, 42, "Mercenary");
            u.down = 3;
            u.party.add(new objects.Character(13, new Monster(980), "Mercenary", world.game));
            u.party.get(0).head = 0; u.party.get(0).hair = 5;
            u.party.add(new objects.Character(13, new Monster(981), "Mercenary", world.game));
            u.party.get(1).head = 0; u.party.get(1).hair = 10;
            u.party.add(new objects.Character(13, new Monster(980), "Mercenary", world.game));
            u.party.get(2).head = 0; u.party.get(2).hair = 5;
            u.party.add(new objects.Character(13, new Monster(982), "Mercenary", world.game));
            u.party.get(3).head = 0; u.party.get(3).hair = 15;
            u.msg = "Halt! It is Hammer Time!";
            units.add(u);
        }
        if(!battled.contains(43)) {
            Unit u = new Unit(656, 432, world, 43, "Mercenary");
            u.right = 3;
            u.party.add(new objects.Character(13, new Monster(981), "Mercenary", world.game));
            u.party.get(0).head = 0; u.party.get(0).hair = 10;
            u.party.add(new objects.Character(13, new Monster(982), "Mercenary", world.game));
            u.party.get(1).head = 0; u.party.get(1).hair = 15;
            u.party.add(new objects.Character(13, new Monster(981), "Mercenary", world.game));
            u.party.get(2).head = 0; u.party.get(2).hair = 10;
            u.party.add(new objects.Character(13, new Monster(980), "Mercenary", world.game));
            u.party.get(3).head = 0; u.party.get(3).hair = 5;
            u.msg = "You look smart, but my blade is sharper!";
            units.add(u);
        }
        if(!battled.contains(44)) {
            Unit u = new Unit(464, 320, world, 44, "Mercenary");
            u.left = 3;
            // Units 44, 50, 52 and 55 set flip as well as a facing field.
            u.flip = true;
            u.party.add(new objects.Character(14, new Monster(982), "Mercenary", world.game));
            u.party.get(0).head = 0; u.party.get(0).hair = 15;
            u.party.add(new objects.Character(14, new Monster(982), "Mercenary", world.game));
            u.party.get(1).head = 0; u.party.get(1).hair = 15;
            u.party.add(new objects.Character(14, new Monster(982), "Mercenary", world.game));
            u.party.get(2).head = 0; u.party.get(2).hair = 15;
            u.party.add(new objects.Character(14, new Monster(982), "Mercenary", world.game));
            u.party.get(3).head = 0; u.party.get(3).hair = 15;
            u.msg = "You really messed up now.";
            units.add(u);
        }
        if(!battled.contains(45)) {
            Unit u = new Unit(592, 304, world, 45, "Mercenary");
            u.right = 3;
            u.party.add(new objects.Character(14, new Monster(980), "Mercenary", world.game));
            u.party.get(0).head = 0; u.party.get(0).hair = 5;
            u.party.add(new objects.Character(14, new Monster(980), "Mercenary", world.game));
            u.party.get(1).head = 0; u.party.get(1).hair = 5;
            u.party.add(new objects.Character(14, new Monster(980), "Mercenary", world.game));
            u.party.get(2).head = 0; u.party.get(2).hair = 5;
            u.party.add(new objects.Character(14, new Monster(980), "Mercenary", world.game));
            u.party.get(3).head = 0; u.party.get(3).hair = 5;
            u.msg = "I will crush you!";
            units.add(u);
        }
        if(!battled.contains(46)) {
            Unit u = new Unit(752, 240, world, 46, "Mercenary");
            u.right = 3;
            u.party.add(new objects.Character(14, new Monster(981), "Mercenary", world.game));
            u.party.get(0).head = 0; u.party.get(0).hair = 10;
            u.party.add(new objects.Character(14, new Monster(981), "Mercenary", world.game));
            u.party.get(1).head = 0; u.party.get(1).hair = 10;
            u.party.add(new objects.Character(14, new Monster(981), "Mercenary", world.game));
            u.party.get(2).head = 0; u.party.get(2).hair = 10;
            u.party.add(new objects.Character(14, new Monster(981), "Mercenary", world.game));
            u.party.get(3).head = 0; u.party.get(3).hair = 10;
            u.msg = "We are invincible!";
            units.add(u);
        }
    }

    private void loadMercenaryHideout() {
        // Mercenary Hideout, id 19. It has one warp back to Mortal Pass, chests 16 to 22,
        // mercenary groups 49 to 56, and four more named units, 57 to 60.
        map = Gdx.files.internal("maps/mercenaryHideout.txt").readString();
        title = "Mercenary Hideout";
        startx = 160;
        starty = 80;
        tile = 210;
        world.game.save.getSaveFile().map = 19;
        warps.add(new Warp(650,1907,18));
        // The save's opened-chest ids; each chest below checks its own number against it.
        ArrayList<Integer> opened = world.game.save.getSaveFile().chests;
        Chest c = new Chest(world,336,272,60,0,16); if(opened.contains(16)) {c.opened = true;}
        chests.add(c);
        Chest c1 = new Chest(world,352,96,56,1,17); if(opened.contains(17)) {c1.opened = true;}
        chests.add(c1);
        Chest c2 = new Chest(world,336,112,56,10,18); if(opened.contains(18)) {c2.opened = true;}
        chests.add(c2);
        Chest c3 = new Chest(world,336,144,56,100,19); if(opened.contains(19)) {c3.opened = true;}
        chests.add(c3);
        Chest c4 = new Chest(world,432,96,56,2,20); if(opened.contains(20)) {c4.opened = true;}
        chests.add(c4);
        Chest c5 = new Chest(world,448,112,56,20,21); if(opened.contains(21)) {c5.opened = true;}
        chests.add(c5);
        Chest c6 = new Chest(world,448,144,56,200,22); if(opened.contains(22)) {c6.opened = true;}
        chests.add(c6);
        ArrayList<Integer> battled = world.game.save.getSaveFile().units;
        if(!battled.contains(49)) {
            Unit u = new Unit(208, 96, world, 49, "Mercenary");
            u.down = 3;
            // Groups 49 to 52 are level 14 and groups 53 to 56 are level 15.
            u.party.add(new objects.Character(14, new Monster(982), "Mercenary", world.game));
            u.party.get(0).head = 0; u.party.get(0).hair = 15;
            u.party.add(new objects.Character(14, new Monster(982), "Mercenary", world.game));
            u.party.get(1).head = 0; u.party.get(1).hair = 15;
            u.party.add(new objects.Character(14, new Monster(982), "Mercenary", world.game));
            u.party.get(2).head = 0; u.party.get(2).hair = 15;
            u.party.add(new objects.Character(14, new Monster(982), "Mercenary", world.game));
            u.party.get(3).head = 0; u.party.get(3).hair = 15;
            u.msg = "Who let you in here!";
            units.add(u);
        }
        if(!battled.contains(50)) {
            Unit u = new Unit(272, 176, world, 50, "Mercenary");
            u.left = 3;
            u.flip = true;
            u.party.add(new objects.Character(14, new Monster(980), "Mercenary", world.game));
            u.party.get(0).head = 0; u.party.get(0).hair = 5;
            u.party.add(new objects.Character(14, new Monster(980), "Mercenary", world.game));
            u.party.get(1).head = 0; u.party.get(1).hair = 5;
            u.party.add(new objects.Character(14, new Monster(980), "Mercenary", world.game));
            u.party.get(2).head = 0; u.party.get(2).hair = 5;
            u.party.add(new objects.Character(14, new Monster(980), "Mercenary", world.game));
            u.party.get(3).head = 0; u.party.get(3).hair = 5;
            u.msg = "Get out of here!";
            units.add(u);
        }
        if(!battled.contains(51)) {
            Unit u = new Unit(240, 240, world, 51, "Mercenary");
            u.right = 3;
            u.party.add(new objects.Character(14, new Monster(981), "Mercenary", world.game));
            u.party.get(0).head = 0; u.party.get(0).hair = 10;
            u.party.add(new objects.Character(14, new Monster(981), "Mercenary", world.game));
            u.party.get(1).head = 0; u.party.get(1).hair = 10;
            u.party.add(new objects.Character(14, new Monster(981), "Mercenary", world.game));
            u.party.get(2).head = 0; u.party.get(2).hair = 10;
            u.party.add(new objects.Character(14, new Monster(981), "Mercenary", world.game));
            u.party.get(3).head = 0; u.party.get(3).hair = 10;
            u.msg = "Sound the alarm!";
            units.add(u);
        }
        if(!battled.contains(52)) {
            Unit u = new Unit(272, 304, world, 52, "Mercenary");
            u.left = 3;
            u.flip = true;
            u.party.add(new objects.Character(14, new Monster(982), "Mercenary", world.game));
            u.party.get(0).head = 0; u.party.get(0).hair = 15;
            u.party.add(new objects.Character(14, new Monster(980), "Mercenary", world.game));
            u.party.get(1).head = 0; u.party.get(1).hair = 5;
            u.party.add(new objects.Character(14, new Monster(982), "Mercenary", world.game));
            u.party.get(2).head = 0; u.party.get(2).hair = 15;
            u.party.add(new objects.Character(14, new Monster(981), "Mercenary", world.game));
            u.party.get(3).head = 0; u.party.get(3).hair = 10;
            u.msg = "You will never get past me!";
            units.add(u);
        }
        if(!battled.contains(53)) {
            Unit u = new Unit(304, 352, world, 53, "Mercenary");
            u.down = 3;
            u.party.add(new objects.Character(15, new Monster(980), "Mercenary", world.game));
            u.party.get(0).head = 0; u.party.get(0).hair = 5;
            u.party.add(new objects.Character(15, new Monster(981), "Mercenary", world.game));
            u.party.get(1).head = 0; u.party.get(1).hair = 10;
            u.party.add(new objects.Character(15, new Monster(980), "Mercenary", world.game));
            u.party.get(2).head = 0; u.party.get(2).hair = 5;
            u.party.add(new objects.Character(15, new Monster(982), "Mercenary", world.game));
            u.party.get(3).head = 0; u.party.get(3).hair = 15;
            u.msg = "It's time we stepped it up!";
            units.add(u);
        }
        if(!battled.contains(54)) {
            Unit u = new Unit(368, 352, world, 54, "Mercenary");
            u.down = 3;
            u.party.add(new objects.Character(15, new Monster(981), "Mercenary", world.game));
            u.party.get(0).head = 0; u.party.get(0).hair = 10;
            u.party.add(new objects.Character(15, new Monster(982), "Mercenary", world.game));
            u.party.get(1).head = 0; u.party.get(1).hair = 15;
            u.party.add(new objects.Character(15, new Monster(981), "Mercenary", world.game));
            u.party.get(2).head = 0; u.party.get(2).hair = 10;
            u.party.add(new objects.Character(15, new Monster(980), "Mercenary", world.game));
            u.party.get(3).head = 0; u.party.get(3).hair = 5;
            u.msg = "I hope you brought potions!";
            units.add(u);
        }
        if(!battled.contains(55)) {
            Unit u = new Unit(448, 320, world, 55, "Mercenary");
            u.left = 3;
            u.flip = true;
            u.party.add(new objects.Character(15, new Monster(982), "Mercenary", world.game));
            u.party.get(0).head = 0; u.party.get(0).hair = 15;
            u.party.add(new objects.Character(15, new Monster(982), "Mercenary", world.game));
            u.party.get(1).head = 0; u.party.get(1).hair = 15;
            u.party.add(new objects.Character(15, new Monster(982), "Mercenary", world.game));
            u.party.get(2).head = 0; u.party.get(2).hair = 15;
            u.party.add(new objects.Character(15, new Monster(982), "Mercenary", world.game));
            u.party.get(3).head = 0; u.party.get(3).hair = 15;
            u.msg = "Your loot is mine!";
            units.add(u);
        }
        if(!battled.contains(56)) {
            Unit u = new Unit(352, 256, world, 56, "Mercenary");
            u.down = 3;
            u.party.add(new objects.Character(15, new Monster(980), "Mercenary", world.game));
            u.party.get(0).head = 0; u.party.get(0).hair = 5;
            u.party.add(new objects.Character(15, new Monster(980), "Mercenary", world.game));
            u.party.get(1).head = 0; u.party.get(1).hair = 5;
            u.party.add(new objects.Character(15, new Monster(980), "Mercenary", world.game));
            u.party.get(2).head = 0; u.party.get(2).hair = 5;
            u.party.add(new objects.Character(15, new Monster(980), "Mercenary", world.game));
            u.party.get(3).head = 0; u.party.get(3).hair = 5;
            u.msg = "This ends here!";
            units.add(u);
        }
        // Units 57 to 60 get no party, facing field or message, and they are dropped once their
        // ids appear in the battled list.
        if(!battled.contains(57)) {
            Unit u = new Unit(384, 112, world, 57, "Fred");
            units.add(u);
        }
        if(!battled.contains(58)) {
            Unit u = new Unit(400, 112, world, 58, "Kevin");
            units.add(u);
        }
        if(!battled.contains(59)) {
            Unit u = new Unit(368, 112, world, 59, "Ellen");
            units.add(u);
        }
        if(!battled.contains(60)) {
            Unit u = new Unit(416, 112, world, 60, "Brock");
            units.add(u);
        }
    }

  private void loadLyte() {
  	// Lyte, id 20. Positions here are written as a cell count times 16, so startx 10*16 is 160 and
  	// starty 5*16 is 80. The unit layout depends on event 32 and on the quest lists, and the shop
  	// stock for this id is built at the end.
  	map = Gdx.files.internal("maps/lyte.txt").readString();
    title = "Lyte";
    startx = 10*16;
    starty = 5*16;
    // 70*4 is 280, the anchor index used by moveToTile.
    tile = 70*4;
    world.game.save.getSaveFile().map = 20;
    // 61*16+3 is 979 and 18*16+12 is 300; the targets are Mortal Pass (18) and the first Dark
    // Woods area (21).
    warps.add(new Warp(61*16+3, 29*16+5, 18));
    warps.add(new Warp(18*16+12, 189*16+5, 21));
    // qid is reused for several quest-giving units. Each value is copied into the next unit's
    // questId and passed to getQuestStatus before it is changed.
    int qid = 0;
    // Before event 32, which buildAlts case 20 arms on three tiles, the gate layout is shown:
    // guards, two id-62 units and the id-73 unit. Once the event is recorded, the town layout with
    // more guards and three strays is used instead.
    if(!world.game.save.getSaveFile().events.contains(32)) {
      units.add(new Unit(18*16, 17*16, world, 65, "Guard"));
      units.get(units.size()-1).msg = "Please save the others!";
      units.add(new Unit(18*16, 21*16, world, 65, "Guard"));
      units.get(units.size()-1).msg = "We've got this one!";
      units.add(new Unit(19*16, 21*16, world, 62, "Wyte"));
      units.get(units.size()-1).msg = "...";
      units.add(new Unit(20*16, 21*16, world, 65, "Guard"));
      units.get(units.size()-1).msg = "We've got this one!";
      units.get(units.size()-1).flip = true;
      units.add(new Unit(25*16, 21*16, world, 73, "Billy"));
      units.get(units.size()-1).msg = "These monsters are tough!";
      units.add(new Unit(26*16, 21*16, world, 62, "Wyte"));
      units.get(units.size()-1).msg = "...";
      units.get(units.size()-1).flip = true;
    }
    else {
      units.add(new Unit(17*16, 18*16, world, 65, "Guard"));
      units.get(units.size()-1).msg = "Welcome to Lyte!";
      units.add(new Unit(17*16, 20*16, world, 65, "Guard"));
      units.get(units.size()-1).msg = "Enjoy your stay!";
      qid = 3;
      // The id-73 unit stays in town only until quest 3 is in the completed list, and it carries
      // quest 3's status while it is there.
      if(!world.game.save.getSaveFile().completed.contains(qid)) {
        Unit u = new Unit(25*16, 21*16, world, 73, "Billy");
        u.msg = "Thanks for letting me tag along!";
        u.questId = qid;
        u.questStatus = getQuestStatus(qid);
        units.add(u);
      }
      units.add(new Unit(29*16, 9*16, world, 65, "Guard"));
      units.get(units.size()-1).msg = "Be careful, these woods are perilous!";
      units.add(new Unit(31*16, 9*16, world, 65, "Guard"));
      units.get(units.size()-1).msg = "It's not too late, turn back now!";
      units.add(new Unit(40*16, 18*16, world, 65, "Guard"));
      units.get(units.size()-1).msg = "We protect this city with our lives.";
      // The guard at (40,19) changes its line once event 57 is in the save; buildAlts case 23 arms
      // that event.
      if(world.game.save.getSaveFile().events.contains(57)) {
        units.add(new Unit(40*16, 19*16, world, 65, "Guard"));
        units.get(units.size()-1).msg = "This part of the game is under development.";
      }
      else {
        units.add(new Unit(40*16, 19*16, world, 65, "Guard"));
        units.get(units.size()-1).msg = "This road is closed.";
      }
      units.add(new Unit(40*16, 20*16, world, 65, "Guard"));
      units.get(units.size()-1).msg = "The Iron Guard will never give up.";
      units.add(new Unit(16*16, 26*16, world, 67, "Stray"));
      units.get(units.size()-1).msg = "Meow!";
      units.add(new Unit(32*16, 17*16, world, 67, "Stray"));
      units.get(units.size()-1).msg = "Meow!";
      units.add(new Unit(20*16, 12*16, world, 67, "Stray"));
      units.get(units.size()-1).msg = "Meow!";      
    }
    // The id-67 unit named in this branch stands at (39,33) until quest 0 is completed, then moves
    // to (24,23) with alt 3.
    if(!world.game.save.getSaveFile().completed.contains(0)) {
      units.add(new Unit(39*16, 33*16, world, 67, "Midnight"));
      units.get(units.size()-1).msg = "Meow!";
    }
    else {
      units.add(new Unit(24*16, 23*16, world, 67, "Midnight"));
      units.get(units.size()-1).msg = "Meow!";
      units.get(units.size()-1).alt = 3;
    }
    units.add(new Unit(24*16, 22*16, world, 68, "Sunny"));
    units.get(units.size()-1).msg = "Purr Purr!";
    units.get(units.size()-1).alt = 3;
    units.add(new Unit(36*16, 13*16, world, 9, "Elder"));
    units.get(units.size()-1).msg = "Lyte is blessed to have you.";
    units.get(units.size()-1).alt = 2;
    // Quest 2 goes to the unit at (34,28). getQuestStatus returns 0, -1 or the quest's own status,
    // as described at that method.
    qid = 2;
    Unit u = new Unit(34*16, 28*16, world, 69, "Flora");
    u.msg = "I love plants!";
    u.alt = 8;
    u.questId = qid;
    u.questStatus = getQuestStatus(qid);
    units.add(u);
    // Quest 0 goes to the unit at (23,22), and quest 1 to the one at (28,28) after it.
    qid = 0;
    u = new Unit(23*16, 22*16, world, 70, "Cat Lady");
    u.msg = "I love my cats!";
    u.alt = 3;
    u.questId = qid;
    u.questStatus = getQuestStatus(qid);
    units.add(u);
    qid = 1;
    u = new Unit(28*16, 28*16, world, 71, "Inkeeper");
    u.msg = "Welcome to my inn!";
    u.alt = 7;
    u.questId = qid;
    u.questStatus = getQuestStatus(qid);
    units.add(u);
    units.add(new Unit(22*16, 28*16, world, 75, "Villager"));
    units.get(units.size()-1).msg = "Legend says Lyte's lantern is still in the woods!";
    units.get(units.size()-1).alt = 6;
    units.add(new Unit(35*16, 22*16, world, 74, "Clergy"));
    units.get(units.size()-1).msg = "I just moved in. There's so much to unpack!";
    units.get(units.size()-1).alt = 4;
    units.add(new Unit(15*16, 28*16, world, 72, "Librarian"));
    units.get(units.size()-1).msg = "Take any book you like!";
    units.get(units.size()-1).alt = 5;
    // ids of units already battled, from the save file
    ArrayList<Integer> units = world.game.save.getSaveFile().units;
    	// The local list of battled ids has the same name as the units field and hides it, so the
    	// map's own list must be reached through this.units in this part of the method.
    	if(!units.contains(63)) {
    	  Unit wyte = new Unit(20*16, 18*16, world, 63, "Wyte");
        wyte.down = 3;
        wyte.party.add(new objects.Character(16, new Monster(974), "Wyte", world.game));
        wyte.party.add(new objects.Character(16, new Monster(974), "Wyte", world.game));
        wyte.party.add(new objects.Character(16, new Monster(974), "Wyte", world.game));
        wyte.party.add(new objects.Character(16, new Monster(974), "Wyte", world.game));
        wyte.msg = "...";
        this.units.add(wyte);
    	}
    	if(!units.contains(64)) {
        Unit wyte = new Unit(25*16, 18*16, world, 64, "Wyte");
        wyte.down = 3;
        wyte.party.add(new objects.Character(16, new Monster(974), "Wyte", world.game));
        wyte.party.add(new objects.Character(16, new Monster(974), "Wyte", world.game));
        wyte.party.add(new objects.Character(16, new Monster(974), "Wyte", world.game));
        wyte.party.add(new objects.Character(16, new Monster(974), "Wyte", world.game));
        wyte.msg = "...";
        this.units.add(wyte);
    	}
    // 48*16+12 is 780, so this room covers 780 to 783, 834 to 837, 888 to 891 and 942 to 945, the
    // same indices buildAlts case 20 redraws. Its door, 58*16+15 = 943, gets alt 130 there and is
    // also the trigger for event 59.
    ArrayList<Integer> room = new ArrayList<Integer>();
    room.add(48*16+12);room.add(48*16+13);room.add(48*16+14);room.add(48*16+15);
    room.add(52*16+2);room.add(52*16+3);room.add(52*16+4);room.add(52*16+5);
    room.add(55*16+8);room.add(55*16+9);room.add(55*16+10);room.add(55*16+11);
    room.add(58*16+14);room.add(58*16+15);room.add(58*16+16);room.add(58*16+17);
    rooms.add(room);
    // Added right after its room so doors.get(i) matches rooms.get(i).
    doors.add(58*16+15);
    // Units added after the local list appeared go through this.units, as noted above.
    u = new Unit(25*16, 14*16, world, 5, "Florist");
    u.alt = 0;
    this.units.add(u);
    // 48*16+7 is 775, so this room covers 775 to 778, 829 to 832, 883 to 886 and 937 to 940, with
    // its door at 58*16+10 = 938.
    room = new ArrayList<Integer>();
    room.add(48*16+7);room.add(48*16+8);room.add(48*16+9);room.add(48*16+10);
    room.add(51*16+13);room.add(51*16+14);room.add(51*16+15);room.add(51*16+16);
    room.add(54*16+19);room.add(54*16+20);room.add(54*16+21);room.add(54*16+22);
    room.add(58*16+9);room.add(58*16+10);room.add(58*16+11);room.add(58*16+12);
    rooms.add(room);
    doors.add(58*16+10);
    u = new Unit(20*16, 14*16, world, 4, "Ryan");
    u.alt = 1;
    u.msg = "Welcome to the Smithy, please check out my items!";
    this.units.add(u);
    // This room starts with two tiles, 42*16+11 and +12 (683 and 684), then five rows of four from
    // 736 to 955. Its door, 58*16+25 = 953, gets alt 130 in buildAlts case 20.
    room = new ArrayList<Integer>();
    room.add(42*16+11);room.add(42*16+12);
    room.add(46*16);room.add(46*16+1);room.add(46*16+2);room.add(46*16+3);
    room.add(49*16+6);room.add(49*16+7);room.add(49*16+8);room.add(49*16+9);
    room.add(52*16+12);room.add(52*16+13);room.add(52*16+14);room.add(52*16+15);
    room.add(55*16+18);room.add(55*16+19);room.add(55*16+20);room.add(55*16+21);
    room.add(58*16+24);room.add(58*16+25);room.add(58*16+26);room.add(58*16+27);
    rooms.add(room);
    doors.add(58*16+25);
    // 72*16+3 is 1155; this room runs through 1158, 1209 to 1212, 1263 to 1266 and 1317 to 1320,
    // with its door at 81*16+22 = 1318.
    room = new ArrayList<Integer>();
    room.add(72*16+3);room.add(72*16+4);room.add(72*16+5);room.add(72*16+6);
    room.add(75*16+9);room.add(75*16+10);room.add(75*16+11);room.add(75*16+12);
    room.add(78*16+15);room.add(78*16+16);room.add(78*16+17);room.add(78*16+18);
    room.add(81*16+21);room.add(81*16+22);room.add(81*16+23);room.add(81*16+24);
    rooms.add(room);
    doors.add(81*16+22);
    // 72*16+15 is 1167; this room's door is 81*16+34 = 1330.
    room = new ArrayList<Integer>();
    room.add(72*16+15);room.add(72*16+16);room.add(72*16+17);room.add(72*16+18);
    room.add(75*16+21);room.add(75*16+22);room.add(75*16+23);room.add(75*16+24);
    room.add(78*16+27);room.add(78*16+28);room.add(78*16+29);room.add(78*16+30);
    room.add(81*16+33);room.add(81*16+34);room.add(81*16+35);room.add(81*16+36);
    rooms.add(room);
    doors.add(81*16+34);
    // 92*16+1 is 1473; this room's door is 102*16+4 = 1636.
    room = new ArrayList<Integer>();
    room.add(92*16+1);room.add(92*16+2);room.add(92*16+3);room.add(92*16+4);
    room.add(95*16+7);room.add(95*16+8);room.add(95*16+9);room.add(95*16+10);
    room.add(98*16+13);room.add(98*16+14);room.add(98*16+15);room.add(98*16+16);
    room.add(102*16+3);room.add(102*16+4);room.add(102*16+5);room.add(102*16+6);
    rooms.add(room);
    doors.add(102*16+4);
    // 92*16+7 is 1479; this room's door is 102*16+10 = 1642.
    room = new ArrayList<Integer>();
    room.add(92*16+7);room.add(92*16+8);room.add(92*16+9);room.add(92*16+10);
    room.add(95*16+13);room.add(95*16+14);room.add(95*16+15);room.add(95*16+16);
    room.add(99*16+3);room.add(99*16+4);room.add(99*16+5);room.add(99*16+6);
    room.add(102*16+9);room.add(102*16+10);room.add(102*16+11);room.add(102*16+12);
    rooms.add(room);
    doors.add(102*16+10);
    // 92*16+13 is 1485; this room's door is 102*16+16 = 1648.
    room = new ArrayList<Integer>();
    room.add(92*16+13);room.add(92*16+14);room.add(92*16+15);room.add(92*16+16);
    room.add(96*16+3);room.add(96*16+4);room.add(96*16+5);room.add(96*16+6);
    room.add(99*16+9);room.add(99*16+10);room.add(99*16+11);room.add(99*16+12);
    room.add(102*16+15);room.add(102*16+16);room.add(102*16+17);room.add(102*16+18);
    rooms.add(room);
    doors.add(102*16+16);
    // 93*16+3 is 1491; this room's door is 103*16+6 = 1654. All nine Lyte doors get alt 130 in
    // buildAlts case 20.
    room = new ArrayList<Integer>();
    room.add(93*16+3);room.add(93*16+4);room.add(93*16+5);room.add(93*16+6);
    room.add(96*16+9);room.add(96*16+10);room.add(96*16+11);room.add(96*16+12);
    room.add(99*16+15);room.add(99*16+16);room.add(99*16+17);room.add(99*16+18);
    room.add(103*16+5);room.add(103*16+6);room.add(103*16+7);room.add(103*16+8);
    rooms.add(room);
    doors.add(103*16+6);
    // ids of chests already opened, from the save file
    ArrayList<Integer> chests = world.game.save.getSaveFile().chests;
    // As with units, the local chests list hides the field, so the chests below are added through
    // this.chests.
    Chest chest = new Chest(world, 37*16, 35*16, 62, 0, 23);
    if(chests.contains(23))
    	chest.opened = true;
    this.chests.add(chest);
    chest = new Chest(world, 18*16, 28*16, 63, 0, 24);
    if(chests.contains(24))
    	chest.opened = true;
    // Here alt is assigned directly, whereas other chests in this file call setAlt.
    chest.alt = 5;
    this.chests.add(chest);
    // this.id is 20 here, so buildBlacksmith fills the Lyte stock.
    this.buildBlacksmith(this.id);
  }

	
	private void loadDarkWood() {
		// First Dark Woods area, id 21. It has paired warps, eight chests numbered 25 to 32, and
		// ghost groups 76 to 85 whose level rises from 16 to 20 in pairs.
		map = Gdx.files.internal("maps/darkWood.txt").readString();
		title = "Dark Woods";
		world.game.save.getSaveFile().map = 21;
		// Warps come in pairs at neighbouring first numbers: 3089 and 3090 lead to Lyte, and 389
		// and 390 lead to 22.
		warps.add(new Warp(3089, 354, 20));
		warps.add(new Warp(3090, 354, 20));
		warps.add(new Warp(389, 1397, 22));
		warps.add(new Warp(390, 1397, 22));
		// These four warps lead back to 21, this same area.
		warps.add(new Warp(1628, 1670, 21));
		warps.add(new Warp(1688, 1730, 21));
		warps.add(new Warp(1671, 1629, 21));
		warps.add(new Warp(1731, 1689, 21));
		ArrayList<Integer> opened = world.game.save.getSaveFile().chests;
		Chest c = new Chest(world, 224,704,77,0,25);
		if(opened.contains(25)) { c.opened = true; }
		chests.add(c);
		c = new Chest(world, 720,576,78,0,26);
		if(opened.contains(26)) { c.opened = true; }
		chests.add(c);
		c = new Chest(world, 224,320,79,0,27);
		if(opened.contains(27)) { c.opened = true; }
		chests.add(c);
		c = new Chest(world, 400,432,80,0,28);
		if(opened.contains(28)) { c.opened = true; }
		chests.add(c);
		c = new Chest(world, 608,464,81,0,29);
		if(opened.contains(29)) { c.opened = true; }
		chests.add(c);
		c = new Chest(world, 656,352,82,0,30);
		if(opened.contains(30)) { c.opened = true; }
		chests.add(c);
		c = new Chest(world, 656,176,83,0,31);
		if(opened.contains(31)) { c.opened = true; }
		chests.add(c);
		c = new Chest(world, 416,192,76,0,32);
		if(opened.contains(32)) { c.opened = true; }
		chests.add(c);
		ArrayList<Integer> battled = world.game.save.getSaveFile().units;
		// u is reused for every group; each is added before the next assignment.
		Unit u;
		if(!battled.contains(76)) {
			u = new Unit(144,720,world,76,"Ghost");
			u.right = 2;
			u.party.add(new objects.Character(16,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(16,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(16,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(16,new Monster(971),"Ghost",world.game));
			u.msg = "Boo!";
			units.add(u);
		}
		if(!battled.contains(77)) {
			u = new Unit(192,560,world,77,"Ghost");
			u.down = 2;
			u.party.add(new objects.Character(16,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(16,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(16,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(16,new Monster(971),"Ghost",world.game));
			u.msg = "Leave...";
			units.add(u);
		}
		if(!battled.contains(78)) {
			u = new Unit(800,720,world,78,"Ghost");
			u.left = 2;
			u.flip = true;
			u.party.add(new objects.Character(17,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(17,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(17,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(17,new Monster(971),"Ghost",world.game));
			u.msg = "You are not welcome here...";
			units.add(u);
		}
		if(!battled.contains(79)) {
			u = new Unit(752,560,world,79,"Ghost");
			u.down = 2;
			u.party.add(new objects.Character(17,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(17,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(17,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(17,new Monster(971),"Ghost",world.game));
			u.msg = "I'm not going to text you back...";
			units.add(u);
		}
		if(!battled.contains(80)) {
			u = new Unit(272,400,world,80,"Ghost");
			u.right = 2;
			u.party.add(new objects.Character(18,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(18,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(18,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(18,new Monster(971),"Ghost",world.game));
			u.msg = "I didn't go to the party. I had no body to go with.";
			units.add(u);
		}
		if(!battled.contains(81)) {
			u = new Unit(560,368,world,81,"Ghost");
			u.down = 2;
			u.party.add(new objects.Character(18,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(18,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(18,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(18,new Monster(971),"Ghost",world.game));
			u.msg = "I'm drop dead gorgeous.";
			units.add(u);
		}
		if(!battled.contains(82)) {
			u = new Unit(144,272,world,82,"Ghost");
			u.right = 2;
			u.party.add(new objects.Character(19,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(19,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(19,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(19,new Monster(971),"Ghost",world.game));
			u.msg = "What ghost up... must come down.";
			units.add(u);
		}
		if(!battled.contains(83)) {
			u = new Unit(656,304,world,83,"Ghost");
			u.right = 2;
			u.party.add(new objects.Character(19,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(19,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(19,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(19,new Monster(971),"Ghost",world.game));
			u.msg = "Join us...";
			units.add(u);
		}
		if(!battled.contains(84)) {
			u = new Unit(352,144,world,84,"Ghost");
			u.down = 2;
			u.party.add(new objects.Character(20,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(20,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(20,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(20,new Monster(971),"Ghost",world.game));
			u.msg = "...         ...             ...     BOO!";
			units.add(u);
		}
		if(!battled.contains(85)) {
			u = new Unit(592,144,world,85,"Ghost");
			u.down = 2;
			u.party.add(new objects.Character(20,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(20,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(20,new Monster(971),"Ghost",world.game));
			u.party.add(new objects.Character(20,new Monster(971),"Ghost",world.game));
			u.msg = "Hey boo!";
			units.add(u);
		}
	}
	
	private void loadDarkWood2() {
		// Second Dark Woods area, id 22. It has warps to 21 and 23, chest 33, one room, and Wyte
		// groups 87 to 92 with five or six members. buildAlts case 22 arms events 34 to 36 and
		// redraws the room.
		map = Gdx.files.internal("maps/darkWood2.txt").readString();
		title = "Dark Woods";
		world.game.save.getSaveFile().map = 22;
		warps.add(new Warp(1457, 449, 21));
		warps.add(new Warp(701, 1475, 23));
		ArrayList<Integer> opened = world.game.save.getSaveFile().chests;
		Chest c = new Chest(world, 128,128,0,300,33);
		if(opened.contains(33)) { c.opened = true; }
		chests.add(c);
		// Four rows of four stepping by 60. Its door, 729, is also the trigger tile for event 34
		// in buildAlts case 22.
		ArrayList<Integer> room = new ArrayList<Integer>();
		room.add(548);
		room.add(549);
		room.add(550);
		room.add(551);
		room.add(608);
		room.add(609);
		room.add(610);
		room.add(611);
		room.add(668);
		room.add(669);
		room.add(670);
		room.add(671);
		room.add(728);
		room.add(729);
		room.add(730);
		room.add(731);
		rooms.add(room);
		doors.add(729);
		ArrayList<Integer> battled = world.game.save.getSaveFile().units;
		Unit u;
		if(!battled.contains(87)) {
			u = new Unit(432,288,world,87,"Wyte");
			u.down = 3;
			u.flip = true;
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.msg = "We will never let you enter the graveyard";
			units.add(u);
		}
		if(!battled.contains(88)) {
			u = new Unit(592,320,world,88,"Wyte");
			u.left = 3;
			u.flip = true;
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.msg = "doot doot";
			units.add(u);
		}
		if(!battled.contains(89)) {
			u = new Unit(448,384,world,89,"Wyte");
			u.right = 3;
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.msg = "Want to hear a joke? Its quite humerus!";
			units.add(u);
		}
		if(!battled.contains(90)) {
			u = new Unit(656,416,world,90,"Wyte");
			u.left = 3;
			u.flip = true;
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.msg = "You are going to lose. I can feel it in my bones.";
			units.add(u);
		}
		if(!battled.contains(91)) {
			u = new Unit(624,224,world,91,"Wyte");
			u.down = 3;
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.msg = "You cant hurt me, nothing gets under my skin!";
			units.add(u);
		}
		if(!battled.contains(92)) {
			u = new Unit(496,160,world,92,"Wyte");
			u.down = 3;
			u.flip = true;
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.msg = "I think I'm sick, I can't stop coffin";
			units.add(u);
		}
	}
	
	private void loadDarkTomb1() {
		// First Dark Tomb level, id 23, with warps to 22, 24, 28 and 32. buildAlts case 23 adds a
		// gate on tile 975, which is the first number of the warp to 32, and adds teleport warps
		// once events 39 and 56 are recorded.
		map = Gdx.files.internal("maps/darkTomb1.txt").readString();
		title = "Dark Tomb";
		dungeon = true;
		world.game.save.getSaveFile().map = 23;
		warps.add(new Warp(1525, 700, 22));
		warps.add(new Warp(763, 1786, 24));
		warps.add(new Warp(787, 1500, 28));
		warps.add(new Warp(975, 915, 32));
		// Chest 43 exists only after event 57, which buildAlts case 23 arms while it is missing.
		// The chest is therefore absent on the same load that arms the event.
		if(world.game.save.getSaveFile().events.contains(57)) {
			ArrayList<Integer> opened = world.game.save.getSaveFile().chests;
			Chest c = new Chest(world, 400,352,0,0,43);
			c.keyType = 0;
			c.keys = 1;
			if(opened.contains(43)) { c.opened = true; }
			chests.add(c);
		}
	}
	
	private void loadDarkTomb2() {
		// Second Dark Tomb level, id 24. Patrol units 93 to 98 each take an extra number and have
		// dir and escapeTile set. Bowyte groups 99 to 102 stand still.
		map = Gdx.files.internal("maps/darkTomb2.txt").readString();
		title = "Dark Tomb";
		dungeon = true;
		world.game.save.getSaveFile().map = 24;
		warps.add(new Warp(1846, 813, 23));
		warps.add(new Warp(528, 2490, 25));
		ArrayList<Integer> battled = world.game.save.getSaveFile().units;
		Unit u;
		if(!battled.contains(93)) {
			// Patrol is assigned to a Unit variable, so it is a Unit subtype; the sixth argument
			// differs for each patrol.
			u = new Patrol(736,384,world,93,"Knyte",1366);
			// dir holds a libGDX key-code constant as its direction value.
			u.dir = Input.Keys.RIGHT;
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.msg = "Found you!";
			// Every patrol here shares escapeTile 1666. buildAlts case 24 arms event 37 on tiles
			// 1665 to 1667.
			u.escapeTile = 1666;
			units.add(u);
		}
		if(!battled.contains(94)) {
			u = new Patrol(576,416,world,94,"Knyte",1476);
			u.dir = Input.Keys.RIGHT;
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.msg = "Intruder! Begone!";
			u.escapeTile = 1666;
			units.add(u);
		}
		if(!battled.contains(95)) {
			u = new Patrol(496,352,world,95,"Knyte",1471);
			u.dir = Input.Keys.LEFT;
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.msg = "This is no place for the living!";
			u.escapeTile = 1666;
			units.add(u);
		}
		if(!battled.contains(96)) {
			u = new Patrol(336,448,world,96,"Knyte",1581);
			u.dir = Input.Keys.RIGHT;
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.msg = "The darkness will consume you!";
			u.escapeTile = 1666;
			units.add(u);
		}
		if(!battled.contains(97)) {
			u = new Patrol(256,384,world,97,"Knyte",1576);
			u.dir = Input.Keys.LEFT;
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.msg = "Soon all will become shadow!";
			u.escapeTile = 1666;
			units.add(u);
		}
		if(!battled.contains(98)) {
			u = new Patrol(272,368,world,98,"Knyte",1276);
			u.dir = Input.Keys.RIGHT;
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.msg = "None shall pass!";
			u.escapeTile = 1666;
			units.add(u);
		}
		if(!battled.contains(99)) {
			// From here on the groups are plain Units mixing monster numbers 974 and 967.
			u = new Unit(432,192,world,99,"Bowyte");
			u.down = 3;
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(967),"Bowyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(967),"Bowyte",world.game));
			u.msg = "No one will enter the Hall of Heroes!";
			units.add(u);
		}
		if(!battled.contains(100)) {
			u = new Unit(528,192,world,100,"Bowyte");
			u.down = 3;
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(967),"Bowyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(967),"Bowyte",world.game));
			u.msg = "The military wing must not be breached!";
			units.add(u);
		}
		if(!battled.contains(101)) {
			u = new Unit(608,192,world,101,"Bowyte");
			u.down = 3;
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(967),"Bowyte",world.game));
			u.party.add(new objects.Character(20,new Monster(974),"Wyte",world.game));
			u.party.add(new objects.Character(20,new Monster(967),"Bowyte",world.game));
			u.msg = "I have you locked on!";
			units.add(u);
		}
		if(!battled.contains(102)) {
			u = new Unit(688,192,world,102,"Bowyte");
			u.down = 3;
			u.party.add(new objects.Character(20,new Monster(967),"Bowyte",world.game));
			u.party.add(new objects.Character(20,new Monster(967),"Bowyte",world.game));
			u.party.add(new objects.Character(20,new Monster(967),"Bowyte",world.game));
			u.party.add(new objects.Character(20,new Monster(967),"Bowyte",world.game));
			u.msg = "Bows at the ready! Fire!";
			units.add(u);
		}
	}

	private void loadDarkTomb3() {
		// Third Dark Tomb level, id 25. It has warps to 24, three to 26 and one to 27, chests 36
		// to 39 with alts, Knyte groups 103 to 106, and four rooms that buildAlts case 25 redraws.
		map = Gdx.files.internal("maps/darkTomb3.txt").readString();
		title = "Dark Tomb";
		dungeon = true;
		world.game.save.getSaveFile().map = 25;
		warps.add(new Warp(2550, 588, 24));
		warps.add(new Warp(1770, 1830, 26));
		warps.add(new Warp(2508, 2507, 26));
		warps.add(new Warp(1110, 1111, 26));
		// Tile 810, the first number here, is the one buildAlts case 25 locks with door 3 until
		// that door is in the save.
		warps.add(new Warp(810, 915, 27));

		// Opened-chest ids; each chest below is flagged when its last argument appears here.
		ArrayList<Integer> chs = world.game.save.getSaveFile().chests;
		Chest chest1 = new Chest(world, 208, 480, 0 + 90, 0, 36);
		if (chs.contains(36)) {
			chest1.opened = true;
		}
		chests.add(chest1);
		Chest chest2 = new Chest(world, 192, 256, 0 + 91, 0, 37);
		if (chs.contains(37)) {
			chest2.opened = true;
		}
		chest2.setAlt(2);
		chests.add(chest2);
		Chest chest4 = new Chest(world, 688, 336, 0 + 92, 0, 38);
		if (chs.contains(38)) {
			chest4.opened = true;
		}
		chest4.setAlt(3);
		chests.add(chest4);

		chs = world.game.save.getSaveFile().chests;
		Chest chest5 = new Chest(world, 752, 432, 0 + 0, 400, 39);
		if (chs.contains(39)) {
			chest5.opened = true;
		}
		chest5.setAlt(1);
		chests.add(chest5);

		// This local list of battled ids hides the units field, so the groups below are added
		// through this.units.
		ArrayList<Integer> units = world.game.save.getSaveFile().units;
		if (!units.contains(103)) {
			Unit unit = new Unit(176, 544, world, 103, "Knyte");
			unit.right = 5;
			unit.dir = Input.Keys.RIGHT;
			unit.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game));
			unit.party.add(new objects.Character(22, new Monster(974), "Wyte", world.game));
			unit.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game));
			unit.party.add(new objects.Character(22, new Monster(974), "Wyte", world.game));
			unit.msg = "I will not let you take this sword!";
			this.units.add(unit);
		}
		if (!units.contains(104)) {
			Unit unit = new Unit(288, 272, world, 104, "Knyte");
			unit.dir = Input.Keys.LEFT;
			unit.flip = true;
			unit.left = 3;
			unit.alt = 2;
			unit.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game));
			unit.party.add(new objects.Character(22, new Monster(974), "Wyte", world.game));
			unit.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game));
			unit.party.add(new objects.Character(22, new Monster(974), "Wyte", world.game));
			unit.msg = "This armor will not fall into your hands!";
			this.units.add(unit);
		}
		if (!units.contains(105)) {
			Unit unit = new Unit(768, 304, world, 105, "Knyte");
			unit.dir = Input.Keys.LEFT;
			unit.left = 2;
			unit.flip = true;
			unit.alt = 3;
			unit.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game));
			unit.party.add(new objects.Character(22, new Monster(974), "Wyte", world.game));
			unit.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game));
			unit.party.add(new objects.Character(22, new Monster(974), "Wyte", world.game));
			unit.msg = "You should not have come!";
			this.units.add(unit);
		}
		if (!units.contains(106)) {
			Unit unit = new Unit(736, 496, world, 106, "Knyte");
			unit.dir = Input.Keys.RIGHT;
			unit.right = 3;
			unit.alt = 1;
			unit.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game));
			unit.party.add(new objects.Character(22, new Monster(974), "Wyte", world.game));
			unit.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game));
			unit.party.add(new objects.Character(22, new Monster(974), "Wyte", world.game));
			unit.msg = "I will protect this gold with my life!";
			this.units.add(unit);
		}

		// Seven-wide rows stepping by 60 from 1587 to 1953, then two rows of three. buildAlts case
		// 25 redraws these indices, and the door 2070 gets alt 24.
		ArrayList<Integer> room = new ArrayList<Integer>();
		room.add(1587);
		room.add(1588);
		room.add(1589);
		room.add(1590);
		room.add(1591);
		room.add(1592);
		room.add(1593);
		room.add(1647);
		room.add(1648);
		room.add(1649);
		room.add(1650);
		room.add(1651);
		room.add(1652);
		room.add(1653);
		room.add(1707);
		room.add(1708);
		room.add(1709);
		room.add(1710);
		room.add(1711);
		room.add(1712);
		room.add(1713);
		room.add(1767);
		room.add(1768);
		room.add(1769);
		room.add(1770);
		room.add(1771);
		room.add(1772);
		room.add(1773);
		room.add(1827);
		room.add(1828);
		room.add(1829);
		room.add(1830);
		room.add(1831);
		room.add(1832);
		room.add(1833);
		room.add(1887);
		room.add(1888);
		room.add(1889);
		room.add(1890);
		room.add(1891);
		room.add(1892);
		room.add(1893);
		room.add(1947);
		room.add(1948);
		room.add(1949);
		room.add(1950);
		room.add(1951);
		room.add(1952);
		room.add(1953);
		room.add(2009);
		room.add(2010);
		room.add(2011);
		room.add(2069);
		room.add(2070);
		room.add(2071);
		rooms.add(room);
		doors.add(2070);

		// The second room has the same shape, starting at 1544, with its door at 2087.
		room = new ArrayList<Integer>();
		room.add(1544);
		room.add(1545);
		room.add(1546);
		room.add(1547);
		room.add(1548);
		room.add(1549);
		room.add(1550);
		room.add(1604);
		room.add(1605);
		room.add(1606);
		room.add(1607);
		room.add(1608);
		room.add(1609);
		room.add(1610);
		room.add(1664);
		room.add(1665);
		room.add(1666);
		room.add(1667);
		room.add(1668);
		room.add(1669);
		room.add(1670);
		room.add(1724);
		room.add(1725);
		room.add(1726);
		room.add(1727);
		room.add(1728);
		room.add(1729);
		room.add(1730);
		room.add(1784);
		room.add(1785);
		room.add(1786);
		room.add(1787);
		room.add(1788);
		room.add(1789);
		room.add(1790);
		room.add(1844);
		room.add(1845);
		room.add(1846);
		room.add(1847);
		room.add(1848);
		room.add(1849);
		room.add(1850);
		room.add(1904);
		room.add(1905);
		room.add(1906);
		room.add(1907);
		room.add(1908);
		room.add(1909);
		room.add(1910);
		room.add(1964);
		room.add(1965);
		room.add(1966);
		room.add(1967);
		room.add(1968);
		room.add(1969);
		room.add(1970);
		room.add(2026);
		room.add(2027);
		room.add(2028);
		room.add(2086);
		room.add(2087);
		room.add(2088);
		rooms.add(room);
		doors.add(2087);

		// A twelve-wide room from 851 to 1402 with a three-wide neck below; its door is 1521.
		room = new ArrayList<Integer>();
		room.add(851);
		room.add(852);
		room.add(853);
		room.add(854);
		room.add(855);
		room.add(856);
		room.add(857);
		room.add(858);
		room.add(859);
		room.add(860);
		room.add(861);
		room.add(862);
		room.add(911);
		room.add(912);
		room.add(913);
		room.add(914);
		room.add(915);
		room.add(916);
		room.add(917);
		room.add(918);
		room.add(919);
		room.add(920);
		room.add(921);
		room.add(922);
		room.add(971);
		room.add(972);
		room.add(973);
		room.add(974);
		room.add(975);
		room.add(976);
		room.add(977);
		room.add(978);
		room.add(979);
		room.add(980);
		room.add(981);
		room.add(982);
		room.add(1031);
		room.add(1032);
		room.add(1033);
		room.add(1034);
		room.add(1035);
		room.add(1036);
		room.add(1037);
		room.add(1038);
		room.add(1039);
		room.add(1040);
		room.add(1041);
		room.add(1042);
		room.add(1091);
		room.add(1092);
		room.add(1093);
		room.add(1094);
		room.add(1095);
		room.add(1096);
		room.add(1097);
		room.add(1098);
		room.add(1099);
		room.add(1100);
		room.add(1101);
		room.add(1102);
		room.add(1151);
		room.add(1152);
		room.add(1153);
		room.add(1154);
		room.add(1155);
		room.add(1156);
		room.add(1157);
		room.add(1158);
		room.add(1159);
		room.add(1160);
		room.add(1161);
		room.add(1162);
		room.add(1211);
		room.add(1212);
		room.add(1213);
		room.add(1214);
		room.add(1215);
		room.add(1216);
		room.add(1217);
		room.add(1218);
		room.add(1219);
		room.add(1220);
		room.add(1221);
		room.add(1222);
		room.add(1271);
		room.add(1272);
		room.add(1273);
		room.add(1274);
		room.add(1275);
		room.add(1276);
		room.add(1277);
		room.add(1278);
		room.add(1279);
		room.add(1280);
		room.add(1281);
		room.add(1282);
		room.add(1331);
		room.add(1332);
		room.add(1333);
		room.add(1334);
		room.add(1335);
		room.add(1336);
		room.add(1337);
		room.add(1338);
		room.add(1339);
		room.add(1340);
		room.add(1341);
		room.add(1342);
		room.add(1391);
		room.add(1392);
		room.add(1393);
		room.add(1394);
		room.add(1395);
		room.add(1396);
		room.add(1397);
		room.add(1398);
		room.add(1399);
		room.add(1400);
		room.add(1401);
		room.add(1402);
		room.add(1460);
		room.add(1461);
		room.add(1462);
		room.add(1520);
		room.add(1521);
		room.add(1522);
		rooms.add(room);
		doors.add(1521);

		// A second twelve-wide room from 878 to 1429 with a neck ending at 1540; its door is 1539.
		room = new ArrayList<Integer>();
		room.add(878);
		room.add(879);
		room.add(880);
		room.add(881);
		room.add(882);
		room.add(883);
		room.add(884);
		room.add(885);
		room.add(886);
		room.add(887);
		room.add(888);
		room.add(889);
		room.add(938);
		room.add(939);
		room.add(940);
		room.add(941);
		room.add(942);
		room.add(943);
		room.add(944);
		room.add(945);
		room.add(946);
		room.add(947);
		room.add(948);
		room.add(949);
		room.add(998);
		room.add(999);
		room.add(1000);
		room.add(1001);
		room.add(1002);
		room.add(1003);
		room.add(1004);
		room.add(1005);
		room.add(1006);
		room.add(1007);
		room.add(1008);
		room.add(1009);
		room.add(1058);
		room.add(1059);
		room.add(1060);
		room.add(1061);
		room.add(1062);
		room.add(1063);
		room.add(1064);
		room.add(1065);
		room.add(1066);
		room.add(1067);
		room.add(1068);
		room.add(1069);
		room.add(1118);
		room.add(1119);
		room.add(1120);
		room.add(1121);
		room.add(1122);
		room.add(1123);
		room.add(1124);
		room.add(1125);
		room.add(1126);
		room.add(1127);
		room.add(1128);
		room.add(1129);
		room.add(1178);
		room.add(1179);
		room.add(1180);
		room.add(1181);
		room.add(1182);
		room.add(1183);
		room.add(1184);
		room.add(1185);
		room.add(1186);
		room.add(1187);
		room.add(1188);
		room.add(1189);
		room.add(1238);
		room.add(1239);
		room.add(1240);
		room.add(1241);
		room.add(1242);
		room.add(1243);
		room.add(1244);
		room.add(1245);
		room.add(1246);
		room.add(1247);
		room.add(1248);
		room.add(1249);
		room.add(1298);
		room.add(1299);
		room.add(1300);
		room.add(1301);
		room.add(1302);
		room.add(1303);
		room.add(1304);
		room.add(1305);
		room.add(1306);
		room.add(1307);
		room.add(1308);
		room.add(1309);
		room.add(1358);
		room.add(1359);
		room.add(1360);
		room.add(1361);
		room.add(1362);
		room.add(1363);
		room.add(1364);
		room.add(1365);
		room.add(1366);
		room.add(1367);
		room.add(1368);
		room.add(1369);
		room.add(1418);
		room.add(1419);
		room.add(1420);
		room.add(1421);
		room.add(1422);
		room.add(1423);
		room.add(1424);
		room.add(1425);
		room.add(1426);
		room.add(1427);
		room.add(1428);
		room.add(1429);
		room.add(1478);
		room.add(1479);
		room.add(1480);
		room.add(1538);
		room.add(1539);
		room.add(1540);
		rooms.add(room);
		doors.add(1539);

	}

    // Load Dark Tomb 4
    private void loadDarkTomb4(){
        // Fourth Dark Tomb level, id 26. All three warps lead back to 25. It has chests 34 and 35,
        // Knyte and Bowyte groups 107 to 113, and two rooms. The first room repeats the indices of
        // Dark Tomb 3's first room.
        map = Gdx.files.internal("maps/darkTomb4.txt").readString();
        title = "Dark Tomb";
        dungeon = true;
        world.game.save.getSaveFile().map = 26;

        warps.add(new Warp(1770, 1830, 25));
        warps.add(new Warp(2508, 2507, 25));
        // Tiles 1110 and 2508, the first numbers of these warps, get ladder overlays in buildAlts
        // case 26.
        warps.add(new Warp(1110, 1050, 25));

        // temp first holds the opened-chest ids and is reassigned to the battled-unit ids before
        // the unit checks.
        ArrayList <Integer> temp = world.game.save.getSaveFile().chests;

        // Both chests set keyType 1 and keys 1 before the opened check.
        Chest temp2 = new Chest(world, 208, 480, 0, 0, 34); temp2.keyType = 1; temp2.keys = 1; if(temp.contains(34)) temp2.opened = true; chests.add(temp2);
        temp2 = new Chest(world, 256, 272, 0, 0, 35); temp2.keyType = 1; temp2.keys = 1; if(temp.contains(35)) temp2.opened = true; chests.add(temp2);

        Unit temp3;

        // From here temp is the battled list, so the unit checks below test unit ids, not chest
        // ids.
        temp = world.game.save.getSaveFile().units;

        // Each one-line block adds a four-member level-21 group unless its id is in temp.
        if(!temp.contains(107)) { temp3 = new Unit(640, 608, world, 107, "Knyte"); temp3.right = 2; temp3.party.add(new objects.Character(21, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.msg = "You are much more than 6 feet underground now!"; units.add(temp3); }
        if(!temp.contains(110)) { temp3 = new Unit(272, 560, world, 110, "Bowyte"); temp3.down = 3; temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(967), "Bowyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(967), "Bowyte", world.game)); temp3.msg = "The darkness has made us powerful!"; units.add(temp3); }
        if(!temp.contains(111)) { temp3 = new Unit(384, 560, world, 111, "Bowyte"); temp3.down = 3; temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(967), "Bowyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(967), "Bowyte", world.game)); temp3.msg = "We never get sick... we have anti-bodies!"; units.add(temp3); }
        if(!temp.contains(112)) { temp3 = new Unit(688, 448, world, 112, "Bowyte"); temp3.down = 3; temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(967), "Bowyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(967), "Bowyte", world.game)); temp3.msg = "This could be your home too, won't you join us?"; units.add(temp3); }
        if(!temp.contains(113)) { temp3 = new Unit(480, 368, world, 113, "Bowyte"); temp3.down = 3; temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(967), "Bowyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(967), "Bowyte", world.game)); temp3.msg = "You have come far enough!"; units.add(temp3); }

        if(!temp.contains(108)) { temp3 = new Unit(176, 528, world, 108, "Knyte"); temp3.right = 5; temp3.party.add(new objects.Character(21, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.msg = "I must protect the key!"; units.add(temp3); }
        if(!temp.contains(109)) { temp3 = new Unit(624, 320, world, 109, "Knyte"); temp3.right = 3; temp3.alt = 1; temp3.party.add(new objects.Character(21, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.msg = "You can't possibly win!"; units.add(temp3); }

        // The same indices as Dark Tomb 3's first room, with the door again at 2070.
        ArrayList <Integer> rm = new ArrayList<>();
        rm.add(1587); rm.add(1588); rm.add(1589); rm.add(1590); rm.add(1591); rm.add(1592); rm.add(1593);
        rm.add(1647); rm.add(1648); rm.add(1649); rm.add(1650); rm.add(1651); rm.add(1652); rm.add(1653);
        rm.add(1707); rm.add(1708); rm.add(1709); rm.add(1710); rm.add(1711); rm.add(1712); rm.add(1713);
        rm.add(1767); rm.add(1768); rm.add(1769); rm.add(1770); rm.add(1771); rm.add(1772); rm.add(1773);
        rm.add(1827); rm.add(1828); rm.add(1829); rm.add(1830); rm.add(1831); rm.add(1832); rm.add(1833);
        rm.add(1887); rm.add(1888); rm.add(1889); rm.add(1890); rm.add(1891); rm.add(1892); rm.add(1893);
        rm.add(1947); rm.add(1948); rm.add(1949); rm.add(1950); rm.add(1951); rm.add(1952); rm.add(1953);
        rm.add(2009); rm.add(2010); rm.add(2011);
        rm.add(2069); rm.add(2070); rm.add(2071);
        rooms.add(rm); doors.add(2070);

        // A fifteen-wide room from 928 that widens to 23 entries on two rows, then narrows. Its
        // door, 1667, is locked with door 2 by buildAlts case 26 until that door is in the save.
        rm = new ArrayList<>();
        rm.add(928); rm.add(929); rm.add(930); rm.add(931); rm.add(932); rm.add(933); rm.add(934); rm.add(935); rm.add(936); rm.add(937); rm.add(938); rm.add(939); rm.add(940); rm.add(941); rm.add(942);
        rm.add(988); rm.add(989); rm.add(990); rm.add(991); rm.add(992); rm.add(993); rm.add(994); rm.add(995); rm.add(996); rm.add(997); rm.add(998); rm.add(999); rm.add(1000); rm.add(1001); rm.add(1002);
        rm.add(1048); rm.add(1049); rm.add(1050); rm.add(1051); rm.add(1052); rm.add(1053); rm.add(1054); rm.add(1055); rm.add(1056); rm.add(1057); rm.add(1058); rm.add(1059); rm.add(1060); rm.add(1061); rm.add(1062);
        rm.add(1108); rm.add(1109); rm.add(1110); rm.add(1111); rm.add(1112); rm.add(1113); rm.add(1114); rm.add(1115); rm.add(1116); rm.add(1117); rm.add(1118); rm.add(1119); rm.add(1120); rm.add(1121); rm.add(1122);
        rm.add(1168); rm.add(1169); rm.add(1170); rm.add(1171); rm.add(1172); rm.add(1173); rm.add(1174); rm.add(1175); rm.add(1176); rm.add(1177); rm.add(1178); rm.add(1179); rm.add(1180); rm.add(1181); rm.add(1182); rm.add(1183); rm.add(1184); rm.add(1185); rm.add(1186); rm.add(1187); rm.add(1188); rm.add(1189); rm.add(1190);
        rm.add(1228); rm.add(1229); rm.add(1230); rm.add(1231); rm.add(1232); rm.add(1233); rm.add(1234); rm.add(1235); rm.add(1236); rm.add(1237); rm.add(1238); rm.add(1239); rm.add(1240); rm.add(1241); rm.add(1242); rm.add(1243); rm.add(1244); rm.add(1245); rm.add(1246); rm.add(1247); rm.add(1248); rm.add(1249); rm.add(1250);
        rm.add(1298); rm.add(1299); rm.add(1300); rm.add(1301); rm.add(1302); rm.add(1303); rm.add(1304); rm.add(1305); rm.add(1306); rm.add(1307); rm.add(1308); rm.add(1309); rm.add(1310);
        rm.add(1358); rm.add(1359); rm.add(1360); rm.add(1361); rm.add(1362); rm.add(1363); rm.add(1364); rm.add(1365); rm.add(1366); rm.add(1367); rm.add(1368); rm.add(1369); rm.add(1370);
        rm.add(1418); rm.add(1419); rm.add(1420); rm.add(1421); rm.add(1422); rm.add(1423); rm.add(1424); rm.add(1425); rm.add(1426); rm.add(1427); rm.add(1428); rm.add(1429); rm.add(1430);
        rm.add(1478); rm.add(1479); rm.add(1480); rm.add(1481); rm.add(1482); rm.add(1483); rm.add(1484); rm.add(1485); rm.add(1486); rm.add(1487); rm.add(1488); rm.add(1489); rm.add(1490);
        rm.add(1546); rm.add(1547); rm.add(1548);
        rm.add(1606); rm.add(1607); rm.add(1608);
        rm.add(1666); rm.add(1667); rm.add(1668);
        rooms.add(rm); doors.add(1667);
    }

    // Load Dark Tomb 5
    private void loadDarkTomb5(){
        // Hall of Heroes, id 27. It has a single warp back to 25 and four Knyte groups, 115 to
        // 118, with six level-22 members each. buildAlts case 27 loads boss 966 and arms event 39
        // until that event is recorded.
        map = Gdx.files.internal("maps/darkTomb5.txt").readString();
        title = "Hall of Heroes";
        dungeon = true;
        world.game.save.getSaveFile().map = 27;

        warps.add(new Warp(945, 870, 25));

        Unit temp3;

        ArrayList <Integer> temp = world.game.save.getSaveFile().units;

        // Each group alternates monster numbers 968 and 967 over six members.
        if(!temp.contains(115)) { temp3 = new Unit(208, 448, world, 115, "Knyte"); temp3.right = 5; temp3.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(967), "Bowyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(967), "Bowyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(967), "Bowyte", world.game)); temp3.msg = "Stop! You will go no further!"; units.add(temp3); }
        if(!temp.contains(116)) { temp3 = new Unit(272, 400, world, 116, "Knyte"); temp3.flip = true; temp3.left = 5; temp3.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(967), "Bowyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(967), "Bowyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(967), "Bowyte", world.game)); temp3.msg = "This hall must not be breached!"; units.add(temp3); }
        if(!temp.contains(117)) { temp3 = new Unit(208, 352, world, 117, "Knyte"); temp3.right = 5; temp3.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(967), "Bowyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(967), "Bowyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(967), "Bowyte", world.game)); temp3.msg = "Darkness give me strength!"; units.add(temp3); }
        if(!temp.contains(118)) { temp3 = new Unit(272, 304, world, 118, "Knyte"); temp3.left = 5; temp3.flip = true; temp3.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(967), "Bowyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(967), "Bowyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(967), "Bowyte", world.game)); temp3.msg = "The Lord shall not face the likes of you!"; units.add(temp3); }
    }

    private void loadDarkTomb6(){
        // Sixth Dark Tomb level, id 28. It has warps to 23 and 29, chest 40 with keyType 2, and
        // six Myte groups, 119 to 124. buildAlts case 28 locks tile 420, the first number of the
        // warp to 29, and adds twenty teleport warps within this area.
        map = Gdx.files.internal("maps/darkTomb6.txt").readString();
        title = "Dark Tomb";

        dungeon = true;
        world.game.save.getSaveFile().map = 28;

        warps.add(new Warp(1540, 837, 23));
        warps.add(new Warp(420, 1100, 29));

        ArrayList<Integer> opened = world.game.save.getSaveFile().chests;
        Chest c = new Chest(world, 464, 480, 0,0, 40);
        c.keyType = 2;
        c.keys = 1;
        if(opened.contains(40))
            c.opened = true;
        chests.add(c);

        ArrayList<Integer> battled = world.game.save.getSaveFile().units;
        if(!battled.contains(119)){
            Unit u = new Unit(208, 512, world, 119, "Myte");
            // All four facing fields are set to 4 here, while most units in this file set only
            // one.
            u.up = 4; u.down = 4; u.left = 4; u.right = 4;
            // Members alternate between a different number named Slime and 965 named Myte.
            u.party.add(new objects.Character(20, new Monster(970), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(20, new Monster(964), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(20, new Monster(963), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));

            u.msg = "Which teleporter will you take!";
            units.add(u);
        }

        if(!battled.contains(120)){
            Unit u = new Unit(432, 512, world, 120, "Myte");
            u.up = 4; u.down = 4; u.left = 4; u.right = 4;
            u.party.add(new objects.Character(20, new Monster(964), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(20, new Monster(963), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(20, new Monster(962), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));

            u.msg = "I won't let you take this key!";
            units.add(u);
        }

        if(!battled.contains(121)){
            Unit u = new Unit(208, 384, world, 121, "Myte");
            u.up = 4; u.down = 4; u.left = 4; u.right = 4;
            u.party.add(new objects.Character(20, new Monster(963), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(20, new Monster(962), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(20, new Monster(961), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));

            u.msg = "I must stop you before you reach the door!";
            units.add(u);
        }

        if(!battled.contains(122)){
            Unit u = new Unit(432, 384, world, 122, "Myte");
            u.up = 4; u.down = 4; u.left = 4; u.right = 4;
            u.party.add(new objects.Character(20, new Monster(962), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(20, new Monster(961), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(20, new Monster(970), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));

            u.msg = "You will never solve these puzzles!";
            units.add(u);
        }

        if(!battled.contains(123)){
            Unit u = new Unit(208, 256, world, 123, "Myte");
            u.up = 4; u.down = 4; u.left = 4; u.right = 4;
            u.party.add(new objects.Character(20, new Monster(961), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(20, new Monster(970), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(20, new Monster(964), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));

            u.msg = "Only a true intellectual can pass this test!";
            units.add(u);
        }

        if(!battled.contains(124)){
            Unit u = new Unit(432, 256, world, 124, "Myte");
            u.up = 4; u.down = 4; u.left = 4; u.right = 4;
            u.party.add(new objects.Character(20, new Monster(961), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(20, new Monster(964), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(20, new Monster(962), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));

            u.msg = "Are you confused? Ancient wizards built this tomb!";
            units.add(u);
        }
    }

    private void loadDarkTomb7(){
        // Seventh Dark Tomb level, id 29, with warps to 28 and 30. buildAlts case 29 holds the
        // button puzzle and locks tile 460, the first number of the warp to 30.
        map = Gdx.files.internal("maps/darkTomb7.txt").readString();
        title = "Dark Tomb";

        dungeon = true;
        world.game.save.getSaveFile().map = 29;

        warps.add(new Warp(1140, 460, 28));
        warps.add(new Warp(460, 1500, 30));

        // Chest 41 is added only after event 50, the button event buildAlts case 29 arms on tile
        // 619.
        if(world.game.save.getSaveFile().events.contains(50)) {
            ArrayList<Integer> opened = world.game.save.getSaveFile().chests;
            Chest c = new Chest(world, 320, 224, 0, 0, 41);
            c.keyType = 2;
            c.keys = 1;
            if (opened.contains(41))
                c.opened = true;
            chests.add(c);
        }
    }

    private void loadDarkTomb8(){
        // Eighth Dark Tomb level, id 30. It has warps to 29 and 31, chest 42 with keyType 2, and
        // six Myte groups, 129 to 134, each pairing one monster number with 965.
        map = Gdx.files.internal("maps/darkTomb8.txt").readString();
        title = "Dark Tomb";

        dungeon = true;
        world.game.save.getSaveFile().map = 30;

        warps.add(new Warp(1540, 500, 29));
        warps.add(new Warp(420, 615, 31));

        ArrayList<Integer> opened = world.game.save.getSaveFile().chests;
        Chest c = new Chest(world, 224, 304, 0,0, 42);
        c.keyType = 2;
        c.keys = 1;
        if(opened.contains(42))
            c.opened = true;
        chests.add(c);

        // Every group here has six level-22 members.
        ArrayList<Integer> battled = world.game.save.getSaveFile().units;
        if(!battled.contains(129)) {
            Unit u = new Unit(368, 480, world, 129, "Myte");
            u.down = 4;
            u.party.add(new objects.Character(22, new Monster(963), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(22, new Monster(963), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(22, new Monster(963), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));

            u.msg = "My pets will burn you alive!";
            units.add(u);
        }

        if(!battled.contains(130)) {
            Unit u = new Unit(368, 384, world, 130, "Myte");
            u.down = 4;
            u.party.add(new objects.Character(22, new Monster(961), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(22, new Monster(961), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(22, new Monster(961), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));

            u.msg = "This poison will consume you!";
            units.add(u);
        }

        if(!battled.contains(131)) {
            Unit u = new Unit(272, 384, world, 131, "Myte");
            u.down = 4;
            u.party.add(new objects.Character(22, new Monster(961), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(22, new Monster(961), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(22, new Monster(961), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));

            u.msg = "No one will survive the plague!";
            units.add(u);
        }

        if(!battled.contains(132)) {
            Unit u = new Unit(208, 448, world, 132, "Myte");
            u.right = 4;
            u.party.add(new objects.Character(22, new Monster(970), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(22, new Monster(970), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(22, new Monster(970), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));

            u.msg = "Become lost in the power of shadow!";
            units.add(u);
        }

        if(!battled.contains(133)) {
            Unit u = new Unit(368, 288, world, 133, "Myte");
            u.down = 4;
            u.party.add(new objects.Character(22, new Monster(962), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(22, new Monster(962), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(22, new Monster(962), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));

            u.msg = "My minions will freeze you solid!";
            units.add(u);
        }

        if(!battled.contains(134)) {
            Unit u = new Unit(272, 192, world, 134, "Myte");
            u.down = 4;
            u.party.add(new objects.Character(22, new Monster(962), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(22, new Monster(962), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(22, new Monster(962), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));

            u.msg = "My slimes are so cool!";
            units.add(u);
        }
    }

    private void loadDarkTomb9(){
        // Ancient Library, id 31, with a single warp back to 30. buildAlts case 31 loads boss 960
        // and arms event 56, or, once that event is recorded, adds fires and a teleport back to
        // 23.
        map = Gdx.files.internal("maps/darkTomb9.txt").readString();
        title = "Ancient Library";

        dungeon = true;
        world.game.save.getSaveFile().map = 31;

        warps.add(new Warp(645, 460, 30));

        if(world.game.save.getSaveFile().events.contains(50)) {
        }

    }

    private void loadDarkTomb10(){
        // Death's Rest, id 32, with a single warp back to 23 and bandit groups 135 to 138 of six
        // level-24 members each. buildAlts case 32 adds fire overlays and, while event 58 is
        // pending, boss 957.
        map = Gdx.files.internal("maps/darkTomb10.txt").readString();
        title = "Death's Rest";

        dungeon = true;
        world.game.save.getSaveFile().map = 32;

        warps.add(new Warp(945, 1025, 23));

        ArrayList<Integer> battled = world.game.save.getSaveFile().units;
        if(!battled.contains(135)){
            Unit u = new Unit(224, 448, world, 135, "Bandit");
            u.right = 5;
            // The member names run from Bandit1 to Bandit6, and the monster numbers alternate
            // between 958 and 959.
            u.party.add(new objects.Character(24, new Monster(958), "Bandit1", world.game));
            u.party.add(new objects.Character(24, new Monster(959), "Bandit2", world.game));
            u.party.add(new objects.Character(24, new Monster(958), "Bandit3", world.game));
            u.party.add(new objects.Character(24, new Monster(959), "Bandit4", world.game));
            u.party.add(new objects.Character(24, new Monster(958), "Bandit5", world.game));
            u.party.add(new objects.Character(24, new Monster(959), "Bandit6", world.game));

            u.msg = "Surprised to see us again?";
            units.add(u);
        }

        if(!battled.contains(136)){
            Unit u = new Unit(256, 400, world, 136, "Bandit");
            u.flip = true;
            u.left = 5;
            u.party.add(new objects.Character(24, new Monster(958), "Bandit1", world.game));
            u.party.add(new objects.Character(24, new Monster(959), "Bandit2", world.game));
            u.party.add(new objects.Character(24, new Monster(958), "Bandit3", world.game));
            u.party.add(new objects.Character(24, new Monster(959), "Bandit4", world.game));
            u.party.add(new objects.Character(24, new Monster(958), "Bandit5", world.game));
            u.party.add(new objects.Character(24, new Monster(959), "Bandit6", world.game));

            u.msg = "The White skulls will master this power!";
            units.add(u);
        }

        if(!battled.contains(137)){
            Unit u = new Unit(224, 352, world, 137, "Bandit");
            u.right = 5;
            u.party.add(new objects.Character(24, new Monster(958), "Bandit1", world.game));
            u.party.add(new objects.Character(24, new Monster(959), "Bandit2", world.game));
            u.party.add(new objects.Character(24, new Monster(958), "Bandit3", world.game));
            u.party.add(new objects.Character(24, new Monster(959), "Bandit4", world.game));
            u.party.add(new objects.Character(24, new Monster(958), "Bandit5", world.game));
            u.party.add(new objects.Character(24, new Monster(959), "Bandit6", world.game));

            u.msg = "The Darkness will make us unstoppable!";
            units.add(u);
        }

        if(!battled.contains(138)){
            Unit u = new Unit(256, 304, world, 138, "Bandit");
            u.left = 5;
            u.flip = true;
            u.party.add(new objects.Character(24, new Monster(958), "Bandit1", world.game));
            u.party.add(new objects.Character(24, new Monster(959), "Bandit2", world.game));
            u.party.add(new objects.Character(24, new Monster(958), "Bandit3", world.game));
            u.party.add(new objects.Character(24, new Monster(959), "Bandit4", world.game));
            u.party.add(new objects.Character(24, new Monster(958), "Bandit5", world.game));
            u.party.add(new objects.Character(24, new Monster(959), "Bandit6", world.game));

            u.msg = "The boss will consume you!";
            units.add(u);
        }
    }

    /**
     * Runs the loader for id, turns the grid text into tiles, shifts tiles, units and chests onto
     * the anchor, then calls buildAlts. It does not update the id field; see the note on that
     * field.
     */
    public void loadMap(int id){
        // Each case calls exactly one loader, and every loader sets the save's map field to the
        // same number.
        switch (id){
            case 0: loadSouthWood(); break;
            case 1: loadEternitysRest(); break;
            case 2: loadLuma(); break;
            case 3: loadRangerTower1(); break;
            case 4: loadRangerTower2(); break;
            case 5: loadSouthWood2(); break;
            case 6: loadSpiritWoodUp(); break;
            case 7: loadSpiritWoodLeft(); break;
            case 8: loadSpiritWoodDown(); break;
            case 9: loadSpiritWoodLeft2(); break;
            case 10: loadSpiritRest(); break;
            case 11: loadSouthWood3(); break;
            case 12: loadSilverMine1(); break;
            case 13: loadSilverMine2(); break;
            case 14: loadSilverMine3(); break;
            case 15: loadSilverMine4(); break;
            case 16: loadSilverMine5(); break;
            case 17: loadSilverMine6(); break;
            case 18: loadMortalPass(); break;
            case 19: loadMercenaryHideout(); break;
            case 20: loadLyte(); break;
            case 21: loadDarkWood(); break;
            case 22: loadDarkWood2(); break;
            case 23: loadDarkTomb1(); break;
            case 24: loadDarkTomb2(); break;
            case 25: loadDarkTomb3(); break;
            case 26: loadDarkTomb4(); break;
            case 27: loadDarkTomb5(); break;
            case 28: loadDarkTomb6(); break;
            case 29: loadDarkTomb7(); break;
            case 30: loadDarkTomb8(); break;
            case 31: loadDarkTomb9(); break;
            case 32: loadDarkTomb10(); break;

            // An unknown id loads nothing, so map stays empty and the parsing below is skipped.
            default: break;
        }

        if(map.length() > 0){
            // Reads the grid one line at a time; each line is one row.
            Scanner scanner = new Scanner(map);
            int y = 0;
            int num = 0;
            while (scanner.hasNextLine()){
                // Every entry must parse as an int. An empty or non-numeric entry makes
                // Integer.parseInt throw NumberFormatException and stops the load partway.
                String[] ids = scanner.nextLine().split(",");
                for(int x = 0; x < ids.length; x++){
                    // A -1 entry leaves a gap: no Tile is created and num does not advance. A
                    // tile's index in the list therefore counts only the entries that are not -1
                    // before it.
                    if(Integer.parseInt(ids[x]) != -1) {
                        tiles.add(new objects.overworld.Tile(Integer.parseInt(ids[x]), num, x * 16, y * 16, world));
                        num++;
                    }
                }
                y++;
                // width comes from whatever line was read last, so all lines are expected to hold
                // the same number of entries. height ends equal to the number of lines.
                width = ids.length;
                height = y;
            }

            // The anchor is half of maxWidth and maxHeight minus 8, half the 16-pixel spacing.
            // With maxWidth 320, movex is 160 - 8 = 152, and with startx 192 every object moves by
            // -192 + 152 = -40 on x.
            int movex = (int)(world.game.maxWidth/2f);
            movex -= 8;
            int movey = (int)(world.game.maxHeight/2f);
            movey -= 8;
            // Tiles, units and chests get the same offset, so units and chests placed in grid
            // pixels keep their cells. Warps are not moved.
            for(Tile t : tiles){
                t.move(-startx + movex, -starty + movey);
            }

            for(Unit t: units){
                t.move(-startx + movex, -starty + movey);
            }

            for(Chest t: chests){
                t.move(-startx + movex, -starty + movey);
            }
        }

        // buildAlts indexes tiles by fixed positions. A shorter grid makes tiles.get throw
        // IndexOutOfBoundsException, so the grid files and those numbers must change together.
        buildAlts(id);
    }

    /**
     * Shifts everything so that grid cell tile takes the place of the current anchor. Column is
     * index % width, row is index / width, and each difference is multiplied by -16. Example with
     * width 60, anchor 312 (row 5, column 12) and target 373 (row 6, column 13): x = -16 and y =
     * -16. width must be non-zero, so call this only after a grid was parsed.
     */
    public void moveToTile(int tile){
        int x = tile % width;
        x = (x-(this.tile % width)) * -16;
        int y = tile / width;
        y = (y-(this.tile / width)) * -16;

        for(Tile t : tiles){
            t.move(x, y);
        }
        for(Unit unit: units){
            unit.move(x, y);
        }
        for(Chest c : chests){
            c.move(x, y);
        }
        // Storing the new anchor makes the next call relative to this cell rather than the
        // original one.
        this.tile = tile;
    }

	/**
	 * Builds a random enemy party for the area in the id field. Each branch first picks one level
	 * for the whole party, then adds monsterCount members, or monsterCount - 1 after a fixed first
	 * member. The list holds objects.Character values.
	 */
	public ArrayList getMonsters(int encounterSize)
	{
		ArrayList<objects.Character> monsters = new ArrayList<>();

		// encounterSize 2, 3 and 4 redraw the count from the ranges below; any other size leaves 1
		// here. The default branch further down draws its own count from 1 to encounterSize.
		int monsterCount = 1;
		if (encounterSize == 2)
		{
			// Small
			monsterCount = objects.Character.randInt(2, 3);
		} else if (encounterSize == 3)
		{
			// Medium
			monsterCount = objects.Character.randInt(3, 5);
		} else if (encounterSize == 4)
		{
			// Large
			monsterCount = objects.Character.randInt(4, 6);
		}

		// Monster ids picked at random for some maps
		ArrayList<Integer> genericMonsters = new ArrayList<>();

		// Variable used for monster level
		int monsterLevel;
		// Cases use the area id from the constructor, not any later loadMap argument.
		switch (id)
		{
		// First Southwood area. For example, a party leader at level 7 gives level 4 monsters and
		// one at level 2 gives level 2; every member is Monster(999). The leader is get(0), so the
		// party must not be empty.
		case 0:
			// Never stronger than level 4, otherwise follows the party leader
			monsterLevel = Math.min(4, ((objects.Character) world.game.save.getSaveFile().getParty().get(0)).getLevel());
			for (int i = 0; i < monsterCount; i++)
			{
				monsters.add(new objects.Character(monsterLevel, new Monster(999), "monster" + i, world.game));
			}

			break;
		// Second and third Southwood areas and all Spiritwood areas. A single level is drawn for
		// the whole party, and each member's number is drawn separately from the five listed.
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
			genericMonsters.add(999);
			genericMonsters.add(992);
			genericMonsters.add(991);
			genericMonsters.add(990);
			genericMonsters.add(989);

			// The level is drawn once, before the loop, so all members share it.
			monsterLevel = objects.Character.randInt(5, 7);

			for (int i = 0; i < monsterCount; i++)
			{
				monsters.add(new objects.Character(monsterLevel,
						new Monster(genericMonsters.get(objects.Character.randInt(0, genericMonsters.size() - 1))),
						"monster" + i, world.game));
			}

			break;
		// First three Silver Mine levels. The first member is 996 when randInt(0, 2) is above 0,
		// otherwise 988, and the remaining monsterCount - 1 are all 988. Since monsterCount is at
		// least 1, the loop can run zero times.
		case 12:
		case 13:
		case 14:
			monsterLevel = objects.Character.randInt(8, 10);
			if (objects.Character.randInt(0, 2) > 0)
			{
				monsters.add(new objects.Character(monsterLevel, new Monster(996), "monster1", world.game));
			} else
			{
				monsters.add(new objects.Character(monsterLevel, new Monster(988), "monster1", world.game));
			}
			for (int i = 0; i < monsterCount - 1; i++)
			{
				monsters.add(new objects.Character(monsterLevel, new Monster(988), "monster" + i, world.game));
			}

			break;
		// Later Silver Mine levels: every member is 996, at a level drawn once from 10 to 12.
		case 15:
		case 16:
		case 17:
			monsterLevel = objects.Character.randInt(10, 12);
			for (int i = 0; i < monsterCount; i++)
			{
				monsters.add(new objects.Character(monsterLevel, new Monster(996), "monster" + i, world.game));
			}

			break;
		// Mortal Pass: each member is 984 or 983 depending on a separate randInt(0, 1) draw.
		case 18:
			monsterLevel = objects.Character.randInt(12, 14);

			for (int i = 0; i < monsterCount; i++)
			{
				if (objects.Character.randInt(0, 1) > 0)
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(984), "monster1", world.game));
				} else
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(983), "monster1", world.game));
				}
			}

			break;
		// First Dark Woods area. Each member gets its own draw: 3 gives 973, 2 gives 970, 1 gives
		// 969 and 0 gives 972. The name suffix is the loop index.
		case 21:
			monsterLevel = objects.Character.randInt(16, 18);

			for (int i = 0; i < monsterCount; i++)
			{
				int rand = objects.Character.randInt(0, 3);
				if (rand > 2)
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(973),
							"Spider" + i, world.game));
				} else if (rand > 1)
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(970),
							"Slime" + i, world.game));
				} else if (rand > 0)
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(969),
							"Bat" + i, world.game));
				} else
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(972),
							"Ghostshroom" + i, world.game));
				}
			}
			break;
		// Second Dark Woods area. The fixed first member uses one of the count, so the loop adds
		// monsterCount - 1 more using the same 3, 2, 1, 0 mapping as the first Dark Woods area.
		case 22:
			monsterLevel = objects.Character.randInt(18, 20);

			// The ghost always comes first, the rest are random
			monsters.add(new objects.Character(monsterLevel, new Monster(971), "Ghost0", world.game));

			for (int i = 0; i < monsterCount - 1; i++)
			{
				int rand = objects.Character.randInt(0, 3);
				if (rand > 2)
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(973),
							"Spider" + i, world.game));
				} else if (rand > 1)
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(970),
							"Slime" + i, world.game));
				} else if (rand > 0)
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(969),
							"Bat" + i, world.game));
				} else
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(972),
							"Ghostshroom" + i, world.game));
				}
			}

			break;
		// All Dark Tomb levels share this branch. The mapping is 3 to 973, 2 to 974, 1 to 969 and
		// 0 to 971, at levels 20 to 22.
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
			monsterLevel = objects.Character.randInt(20, 22);

			for (int i = 0; i < monsterCount; i++)
			{
				int rand = objects.Character.randInt(0, 3);
				if (rand > 2)
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(973),
							"Spider" + i, world.game));
				} else if (rand > 1)
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(974),
							"Wyte" + i, world.game));
				} else if (rand > 0)
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(969),
							"Bat" + i, world.game));
				} else
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(971),
							"Ghost" + i, world.game));
				}
			}
			break;
		// Reached for areas 1, 2, 3, 4, 19 and 20 and any unlisted id. The count set above is
		// replaced by randInt(1, encounterSize), and every member is a level-1 Monster(999).
		default:
			monsterCount = objects.Character.randInt(1, encounterSize);
			for (int i = 0; i < monsterCount; i++)
			{
				monsters.add(new objects.Character(1, new Monster(999), "monster" + i, world.game));
			}
			break;
		}

		// The list is never empty for counts of 1 or more, since every branch adds at least one
		// member.
		return monsters;
	}

	/**
	 * Replaces all three shop lists with new empty ones, then fills them for type 2 (Luma) or type
	 * 20 (Lyte). Any other type leaves the lists empty rather than null.
	 */
	private void buildBlacksmith(int type)
	{
		weapons = new ArrayList<Item>();
		armor = new ArrayList<Item>();
		helms = new ArrayList<Item>();

		switch (type)
		{
		// Luma stock: six weapons, three armor pieces and three helms. The first of each, items 3,
		// 1 and 2, are also drawn as overlays in the Luma smithy by buildAlts case 2.
		case 2:

			// Add weapons
			weapons.add(new Item(3));
			weapons.add(new Item(4));
			weapons.add(new Item(21));
			weapons.add(new Item(23));
			weapons.add(new Item(25));
			weapons.add(new Item(27));

			// Add armor
			armor.add(new Item(1));
			armor.add(new Item(12));
			armor.add(new Item(14));

			// Add helms
			helms.add(new Item(2));
			helms.add(new Item(17));
			helms.add(new Item(19));


			break;
		// Lyte stock, with the same counts. Its first weapon, armor piece and helm, items 5, 11
		// and 16, are drawn in the Lyte smithy by buildAlts case 20.
		case 20:

			// Add weapons
			weapons.add(new Item(5));
			weapons.add(new Item(6));
			weapons.add(new Item(22));
			weapons.add(new Item(24));
			weapons.add(new Item(26));
			weapons.add(new Item(28));

			// Add armor
			armor.add(new Item(11));
			armor.add(new Item(13));
			armor.add(new Item(15));

			// Add helms
			helms.add(new Item(16));
			helms.add(new Item(18));
			helms.add(new Item(20));

			break;
		default:
			break;
		}
	}
	
	/**
	 * Setup keyed on the area id that runs after the tiles exist. It arms events that are not yet
	 * in the save, redraws room tiles with setAlt, places overlays, locks doors missing from the
	 * save's doors list, blocks tiles, and adds warps that depend on progress. Every number passed
	 * to tiles.get is a position in the parsed list.
	 */
	private void buildAlts(int id){
		switch(id){
			case 0:
				// Event 0 triggers on three tiles 60 apart, and event 1 on three neighbouring
				// tiles. Each is armed only while its id is absent from the save.
				if(!world.game.save.getSaveFile().events.contains(0)){
					Event event = new Event(0);
					event.triggers.add(tiles.get(984));
					event.triggers.add(tiles.get(1044));
					event.triggers.add(tiles.get(1104));
					events.add(event);
				}
				if(!world.game.save.getSaveFile().events.contains(1)){
					Event event = new Event(1);
					event.triggers.add(tiles.get(1426));
					event.triggers.add(tiles.get(1427));
					event.triggers.add(tiles.get(1428));
					events.add(event);
				}
				break;
			case 2:
				// Event 2 triggers on tile 337, and event 26 on tile 852, the door of Luma's third
				// room.
				if(!world.game.save.getSaveFile().events.contains(2)){
					Event event = new Event(2);
					event.triggers.add(tiles.get(337));
					events.add(event);
				}
				if(!world.game.save.getSaveFile().events.contains(26)){
					Event event = new Event(26);
					event.triggers.add(tiles.get(852));
					events.add(event);
				}
				// These indices match the Luma room lists. Every door tile, 612, 621, 852 and 861,
				// gets alt 130.
				tiles.get(491).setAlt(117);
				tiles.get(492).setAlt(118);
				tiles.get(493).setAlt(116);
				tiles.get(494).setAlt(128);
				tiles.get(531).setAlt(120);
				tiles.get(532).setAlt(121);
				tiles.get(533).setAlt(122);
				tiles.get(534).setAlt(128);
				tiles.get(571).setAlt(123);
				tiles.get(572).setAlt(124);
				tiles.get(573).setAlt(124);
				tiles.get(574).setAlt(128);
				tiles.get(611).setAlt(128);
				tiles.get(612).setAlt(130);
				tiles.get(613).setAlt(128);
				tiles.get(614).setAlt(128);
				// Overlays sit on tiles inside the first room. Their last constructor argument
				// varies between -1 and 0 here.
				tiles.get(494).overlay = new Overlay(-13,-3,AssetLoader.potionTopAnimation,-1);
				tiles.get(531).overlay = new Overlay(4,2,AssetLoader.elixir_small,0);
				tiles.get(532).overlay = new Overlay(4,2,AssetLoader.potion_small,0);
				tiles.get(533).overlay = new Overlay(4,2,AssetLoader.revive_small,0);
				tiles.get(499).setAlt(117);
				tiles.get(500).setAlt(136);
				tiles.get(501).setAlt(137);
				tiles.get(502).setAlt(136);
				tiles.get(503).setAlt(137);
				tiles.get(539).setAlt(126);
				tiles.get(540).setAlt(124);
				tiles.get(541).setAlt(132);
				tiles.get(542).setAlt(133);
				tiles.get(543).setAlt(125);
				tiles.get(579).setAlt(123);
				tiles.get(580).setAlt(124);
				tiles.get(581).setAlt(124);
				tiles.get(582).setAlt(124);
				tiles.get(583).setAlt(125);
				tiles.get(619).setAlt(126);
				tiles.get(620).setAlt(128);
				tiles.get(621).setAlt(130);
				tiles.get(622).setAlt(128);
				tiles.get(623).setAlt(126);
				tiles.get(731).setAlt(117);
				tiles.get(732).setAlt(118);
				tiles.get(733).setAlt(116);
				tiles.get(734).setAlt(115);
				tiles.get(771).setAlt(120);
				tiles.get(772).setAlt(121);
				tiles.get(773).setAlt(122);
				tiles.get(774).setAlt(126);
				tiles.get(811).setAlt(123);
				tiles.get(812).setAlt(124);
				tiles.get(813).setAlt(124);
				tiles.get(814).setAlt(125);
				tiles.get(851).setAlt(126);
				tiles.get(852).setAlt(130);
				tiles.get(853).setAlt(124);
				tiles.get(854).setAlt(126);
				// Item images are reused as overlays on the smithy tiles. Item 3 is the first Luma
				// weapon, 2 the first helm and 1 the first armor piece.
				Item item = new Item(3);
				tiles.get(733).overlay = new Overlay(1,1,item.getImage(),2);
				item = new Item(2);
				tiles.get(773).overlay = new Overlay(1,-2,item.getImage(),2);
				item = new Item(1);
				tiles.get(771).overlay = new Overlay(1,-2,item.getImage(),2);
				tiles.get(740).setAlt(117);
				tiles.get(741).setAlt(118);
				tiles.get(742).setAlt(136);
				tiles.get(743).setAlt(137);
				tiles.get(780).setAlt(134);
				tiles.get(781).setAlt(135);
				tiles.get(782).setAlt(124);
				tiles.get(783).setAlt(125);
				tiles.get(820).setAlt(123);
				tiles.get(821).setAlt(124);
				tiles.get(822).setAlt(124);
				tiles.get(823).setAlt(125);
				tiles.get(860).setAlt(129);
				tiles.get(861).setAlt(130);
				tiles.get(862).setAlt(126);
				tiles.get(863).setAlt(126);
				break;
			case 3:
				// Tile 225 is the first number of the warp to the second floor added by
				// loadRangerTower1.
				tiles.get(225).overlay = new Overlay(3,1,AssetLoader.ladderUp,-1);
				break;
			case 4:
				// Event 3 is armed on tiles 276 and 277. Once it is recorded, the first Southwood
				// area also drops one of its guards.
				if(!world.game.save.getSaveFile().events.contains(3)){
					Event event = new Event(3);
					event.triggers.add(tiles.get(276));
					event.triggers.add(tiles.get(277));
					events.add(event);
				}
				break;
			// First Silver Mine level. Door 1 locks tile 2795, the first number of the warp to 15,
			// until the save's doors list has 1. Three event chains follow, each arming only one
			// step per load.
			case 12:{
				if(!world.game.save.getSaveFile().doors.contains(1)){
					tiles.get(2795).overlay = new Overlay(1,1,AssetLoader.lockedDoor,-1);
					tiles.get(2795).locked = 1;
				}
				// Only one of events 4, 5 or 7 is armed. Event 4 is armed until it is recorded;
				// after that, event 7 once both 5 and 6 are done, otherwise event 5. Each armed
				// trigger tile is also marked open.
				if(!world.game.save.getSaveFile().events.contains(4)){
					Event event = new Event(4);
					event.triggers.add(tiles.get(2950));
					events.add(event);
					tiles.get(2950).open = true;
				}else{
					if(world.game.save.getSaveFile().events.contains(6) && world.game.save.getSaveFile().events.contains(5)){
						Event event = new Event(7);
						event.triggers.add(tiles.get(2577));
						events.add(event);
						tiles.get(2577).open = true;
					}else{
						Event event = new Event(5);
						event.triggers.add(tiles.get(2937));
						events.add(event);
						tiles.get(2937).open = true;
					}
				}
				// Event 6 is always added with behindHero set, but it gets a trigger only while
				// not done. Once done, tile 2941 is replaced by a new Tile with id 149 at the same
				// index. Copying getX and getY keeps the already-shifted position, since this runs
				// after loadMap's shift.
				Event event = new Event(6);
				event.behindHero = true;
				if(!world.game.save.getSaveFile().events.contains(6)){
					event.triggers.add(tiles.get(2520));
				}else{
					tiles.set(2941, new Tile(149, 2941, tiles.get(2941).getX(), tiles.get(2941).getY(), world));
				}
				events.add(event);
				// Event 8 follows the same pattern on the same tile 2941, using 148. When both 6
				// and 8 are done, the 148 tile replaces the 149 one because this step runs second.
				event = new Event(8);
				event.behindHero = true;
				if(!world.game.save.getSaveFile().events.contains(8)){
					event.triggers.add(tiles.get(2579));
				}else{
					tiles.set(2941, new Tile(148, 2941, tiles.get(2941).getX(), tiles.get(2941).getY(), world));
				}
				events.add(event);
				// The second chain: event 9 until it is recorded, then event 12 if 10 is done,
				// otherwise event 10.
				if(!world.game.save.getSaveFile().events.contains(9)){
					event = new Event(9);
					event.triggers.add(tiles.get(1741));
					events.add(event);
					tiles.get(1741).open = true;
				}else{
					if(world.game.save.getSaveFile().events.contains(10)){
						event = new Event(12);
						event.triggers.add(tiles.get(1419));
						events.add(event);
						tiles.get(1419).open = true;
					}else{
						event = new Event(10);
						event.triggers.add(tiles.get(1727));
						events.add(event);
						tiles.get(1727).open = true;
					}
				}
				// Event 11 works like event 6, replacing tile 1731 with id 149 once it is done.
				event = new Event(11);
				event.behindHero = true;
				if(!world.game.save.getSaveFile().events.contains(11)){
					event.triggers.add(tiles.get(2514));
				}else{
					tiles.set(1731, new Tile(149, 1731, tiles.get(1731).getX(), tiles.get(1731).getY(), world));
				}
				events.add(event);
				// The third chain: event 13 until it is recorded, then event 14. Note that tile
				// 1695 is also used by event 19 on map 16.
				if(!world.game.save.getSaveFile().events.contains(13)){
					event = new Event(13);
					event.triggers.add(tiles.get(1380));
					events.add(event);
					tiles.get(1380).open = true;
				}else{
					event = new Event(14);
					event.triggers.add(tiles.get(1695));
					events.add(event);
					tiles.get(1695).open = true;
				}
				break;
			}
			case 13:
				// Tiles 385 and 693 are the first numbers of the two warps back to level 12.
				tiles.get(385).overlay = new Overlay(3,1,AssetLoader.ladderUp,-1);
				tiles.get(693).overlay = new Overlay(3,1,AssetLoader.ladderUp,-1);
				break;
			case 14:
				// Event 15 triggers on three neighbouring tiles, 655 to 657.
				if(!world.game.save.getSaveFile().events.contains(15)){
					Event event = new Event(15);
					event.triggers.add(tiles.get(655));
					event.triggers.add(tiles.get(656));
					event.triggers.add(tiles.get(657));
					events.add(event);
				}
				break;
			case 15:
				// Event 16 triggers on five neighbouring tiles, 297 to 301.
				if(!world.game.save.getSaveFile().events.contains(16)){
					Event event = new Event(16);
					event.triggers.add(tiles.get(297));
					event.triggers.add(tiles.get(298));
					event.triggers.add(tiles.get(299));
					event.triggers.add(tiles.get(300));
					event.triggers.add(tiles.get(301));
					events.add(event);
				}
				break;
			case 16:
				// Two fire overlays, then four pairs: 17 or 18, 19 or 20, 21 or 22, and 23 or 24.
				// The first of each pair is armed until it is recorded, then the second.
				// Southwood's third area clears all eight ids again.
				tiles.get(2845).overlay = new Overlay(1,-12,AssetLoader.greenFireAnimation,-1);
				tiles.get(2849).overlay = new Overlay(1,-12,AssetLoader.greenFireAnimation,-1);
				if(!world.game.save.getSaveFile().events.contains(17)){
					Event event = new Event(17);
					event.triggers.add(tiles.get(1796));
					tiles.get(1796).open = true;
					events.add(event);
				}else{
					Event event = new Event(18);
					event.triggers.add(tiles.get(2108));
					events.add(event);
					tiles.get(2108).open = true;
				}
				if(!world.game.save.getSaveFile().events.contains(19)){
					Event event = new Event(19);
					event.triggers.add(tiles.get(1695));
					events.add(event);
					tiles.get(1695).open = true;
				}else{
					Event event = new Event(20);
					event.triggers.add(tiles.get(1370));
					events.add(event);
					tiles.get(1370).open = true;
				}
				if(!world.game.save.getSaveFile().events.contains(21)){
					Event event = new Event(21);
					event.triggers.add(tiles.get(1419));
					events.add(event);
					tiles.get(1419).open = true;
				}else{
					Event event = new Event(22);
					event.triggers.add(tiles.get(1675));
					events.add(event);
					tiles.get(1675).open = true;
				}
				if(!world.game.save.getSaveFile().events.contains(23)){
					Event event = new Event(23);
					event.triggers.add(tiles.get(2944));
					events.add(event);
					tiles.get(2944).open = true;
				}else{
					Event event = new Event(24);
					event.triggers.add(tiles.get(2951));
					events.add(event);
					tiles.get(2951).open = true;
				}
				break;
			case 17:
				// Boss 986 is loaded only while event 25 is pending. The same event id decides
				// whether Luma's gatekeeper appears.
				if(!world.game.save.getSaveFile().events.contains(25)){
					Monster.loadBoss(986);
					Event event = new Event(25);
					event.triggers.add(tiles.get(655));
					event.triggers.add(tiles.get(656));
					event.triggers.add(tiles.get(657));
					events.add(event);
				}
				break;
			case 18:
				// These indices match the Mortal Pass room. Its door 1816 gets alt 25.
				tiles.get(1574).setAlt(22);
				tiles.get(1575).setAlt(46);
				tiles.get(1576).setAlt(46);
				tiles.get(1577).setAlt(46);
				tiles.get(1578).setAlt(23);
				tiles.get(1634).setAlt(41);
				tiles.get(1635).setAlt(24);
				tiles.get(1636).setAlt(24);
				tiles.get(1637).setAlt(24);
				tiles.get(1638).setAlt(39);
				tiles.get(1694).setAlt(41);
				tiles.get(1695).setAlt(24);
				tiles.get(1696).setAlt(24);
				tiles.get(1697).setAlt(24);
				tiles.get(1698).setAlt(39);
				tiles.get(1754).setAlt(28);
				tiles.get(1755).setAlt(35);
				tiles.get(1756).setAlt(24);
				tiles.get(1757).setAlt(33);
				tiles.get(1758).setAlt(29);
				tiles.get(1815).setAlt(47);
				tiles.get(1816).setAlt(25);
				tiles.get(1817).setAlt(45);
				// Event 27 triggers on tile 1756, inside the room.
				if(!world.game.save.getSaveFile().events.contains(27)){
					Event event = new Event(27);
					event.triggers.add(tiles.get(1756));
					events.add(event);
				}
				// Boss 979 is loaded only while event 28 is pending. Its four trigger tiles are
				// not in a straight line.
				if(!world.game.save.getSaveFile().events.contains(28)){
					Monster.loadBoss(979);
					Event event = new Event(28);
					event.triggers.add(tiles.get(1161));
					event.triggers.add(tiles.get(1220));
					event.triggers.add(tiles.get(1222));
					event.triggers.add(tiles.get(1281));
					events.add(event);
				}
				// Event 29 triggers on three tiles 60 apart.
				if(!world.game.save.getSaveFile().events.contains(29)){
					Event event = new Event(29);
					event.triggers.add(tiles.get(1904));
					event.triggers.add(tiles.get(1964));
					event.triggers.add(tiles.get(2024));
					events.add(event);
				}
				break;
			case 19:
				// Event 30 triggers on two neighbouring tiles.
				if(!world.game.save.getSaveFile().events.contains(30)){
					Event event = new Event(30);
					event.triggers.add(tiles.get(544));
					event.triggers.add(tiles.get(545));
					events.add(event);
				}
				break;
			case 20:
				// Lyte. Events 31 and 32 each trigger on three tiles 54 apart. Event 32 also
				// decides which unit layout loadLyte used.
				if(!world.game.save.getSaveFile().events.contains(31)){
					Event event = new Event(31);
					event.triggers.add(tiles.get(1037));
					event.triggers.add(tiles.get(983));
					event.triggers.add(tiles.get(929));
					events.add(event);
				}
				if(!world.game.save.getSaveFile().events.contains(32)){
					Event event = new Event(32);
					event.triggers.add(tiles.get(999));
					event.triggers.add(tiles.get(1053));
					event.triggers.add(tiles.get(1107));
					events.add(event);
					// BattleScreen.load() runs during loading only while event 32 is pending.
					BattleScreen.load();
				}
				if(!world.game.save.getSaveFile().events.contains(33)){
					Event event = new Event(33);
					event.triggers.add(tiles.get(1767));
					events.add(event);
				}
				// Event 59 triggers on tile 943, the door of the first Lyte room.
				if(!world.game.save.getSaveFile().events.contains(59)){
					Event event = new Event(59);
					event.triggers.add(tiles.get(943));
					events.add(event);
				}
				// These indices match the first Lyte room. Its door 943 gets alt 130, as do all
				// the Lyte doors below.
				tiles.get(780).setAlt(117);
				tiles.get(781).setAlt(118);
				tiles.get(782).setAlt(116);
				tiles.get(783).setAlt(128);
				tiles.get(834).setAlt(120);
				tiles.get(835).setAlt(121);
				tiles.get(836).setAlt(122);
				tiles.get(837).setAlt(128);
				tiles.get(888).setAlt(123);
				tiles.get(889).setAlt(124);
				tiles.get(890).setAlt(124);
				tiles.get(891).setAlt(128);
				tiles.get(942).setAlt(128);
				tiles.get(943).setAlt(130);
				tiles.get(944).setAlt(128);
				tiles.get(945).setAlt(128);
				tiles.get(783).overlay = new Overlay(-13,-3,AssetLoader.potionTopAnimation,-1);
				tiles.get(834).overlay = new Overlay(4,2,AssetLoader.elixir_small,0);
				tiles.get(835).overlay = new Overlay(4,2,AssetLoader.potion_small,0);
				tiles.get(836).overlay = new Overlay(4,2,AssetLoader.revive_small,0);
				tiles.get(775).setAlt(117);
				tiles.get(776).setAlt(118);
				tiles.get(777).setAlt(116);
				tiles.get(778).setAlt(115);
				tiles.get(829).setAlt(120);
				tiles.get(830).setAlt(121);
				tiles.get(831).setAlt(122);
				tiles.get(832).setAlt(126);
				tiles.get(883).setAlt(123);
				tiles.get(884).setAlt(124);
				tiles.get(885).setAlt(124);
				tiles.get(886).setAlt(125);
				tiles.get(937).setAlt(126);
				tiles.get(938).setAlt(130);
				tiles.get(939).setAlt(124);
				tiles.get(940).setAlt(126);
				// item was declared under case 2. A switch body without braces is one scope, so
				// case 20 can assign and use the same variable, as long as it assigns before
				// reading.
				item = new Item(5);
				tiles.get(777).overlay = new Overlay(1,1,item.getImage(),1);
				item = new Item(16);
				tiles.get(831).overlay = new Overlay(1,-2,item.getImage(),1);
				item = new Item(11);
				tiles.get(829).overlay = new Overlay(1,-2,item.getImage(),1);
				tiles.get(683).setAlt(117);
				tiles.get(684).setAlt(119);
				tiles.get(736).setAlt(208);
				tiles.get(737).setAlt(132);
				tiles.get(738).setAlt(133);
				tiles.get(739).setAlt(209);
				tiles.get(790).setAlt(214);
				tiles.get(791).setAlt(124);
				tiles.get(792).setAlt(124);
				tiles.get(793).setAlt(215);
				tiles.get(844).setAlt(214);
				tiles.get(845).setAlt(124);
				tiles.get(846).setAlt(124);
				tiles.get(847).setAlt(215);
				tiles.get(898).setAlt(214);
				tiles.get(899).setAlt(124);
				tiles.get(900).setAlt(124);
				tiles.get(901).setAlt(215);
				tiles.get(952).setAlt(214);
				tiles.get(953).setAlt(130);
				tiles.get(954).setAlt(124);
				tiles.get(955).setAlt(215);
				// A statue overlay and four blocked tiles, 1217, 1218, 1271 and 1272.
				tiles.get(1217).overlay = new Overlay(0,0,AssetLoader.lyteStatue,-2);
				tiles.get(1217).blocked = true;
				tiles.get(1218).blocked = true;
				tiles.get(1271).blocked = true;
				tiles.get(1272).blocked = true;
				tiles.get(1155).setAlt(117);
				tiles.get(1156).setAlt(118);
				tiles.get(1157).setAlt(136);
				tiles.get(1158).setAlt(137);
				tiles.get(1209).setAlt(134);
				tiles.get(1210).setAlt(135);
				tiles.get(1211).setAlt(124);
				tiles.get(1212).setAlt(125);
				tiles.get(1263).setAlt(214);
				tiles.get(1264).setAlt(124);
				tiles.get(1265).setAlt(124);
				tiles.get(1266).setAlt(124);
				tiles.get(1317).setAlt(214);
				tiles.get(1318).setAlt(130);
				tiles.get(1319).setAlt(124);
				tiles.get(1320).setAlt(128);
				tiles.get(1167).setAlt(117);
				tiles.get(1168).setAlt(126);
				tiles.get(1169).setAlt(118);
				tiles.get(1170).setAlt(126);
				tiles.get(1221).setAlt(134);
				tiles.get(1222).setAlt(135);
				tiles.get(1223).setAlt(124);
				tiles.get(1224).setAlt(125);
				tiles.get(1275).setAlt(126);
				tiles.get(1276).setAlt(124);
				tiles.get(1277).setAlt(124);
				tiles.get(1278).setAlt(126);
				tiles.get(1329).setAlt(129);
				tiles.get(1330).setAlt(130);
				tiles.get(1331).setAlt(126);
				tiles.get(1332).setAlt(131);
				tiles.get(1473).setAlt(136);
				tiles.get(1474).setAlt(137);
				tiles.get(1475).setAlt(136);
				tiles.get(1476).setAlt(137);
				tiles.get(1527).setAlt(123);
				tiles.get(1528).setAlt(124);
				tiles.get(1529).setAlt(124);
				tiles.get(1530).setAlt(125);
				tiles.get(1581).setAlt(123);
				tiles.get(1582).setAlt(124);
				tiles.get(1583).setAlt(136);
				tiles.get(1584).setAlt(137);
				tiles.get(1635).setAlt(129);
				tiles.get(1636).setAlt(130);
				tiles.get(1637).setAlt(124);
				tiles.get(1638).setAlt(131);
				tiles.get(1479).setAlt(136);
				tiles.get(1480).setAlt(137);
				tiles.get(1481).setAlt(118);
				tiles.get(1482).setAlt(119);
				tiles.get(1533).setAlt(123);
				tiles.get(1534).setAlt(124);
				tiles.get(1535).setAlt(134);
				tiles.get(1536).setAlt(135);
				tiles.get(1587).setAlt(214);
				tiles.get(1588).setAlt(124);
				tiles.get(1589).setAlt(124);
				tiles.get(1590).setAlt(125);
				tiles.get(1641).setAlt(129);
				tiles.get(1642).setAlt(130);
				tiles.get(1643).setAlt(124);
				tiles.get(1644).setAlt(215);
				tiles.get(1485).setAlt(134);
				tiles.get(1486).setAlt(135);
				tiles.get(1487).setAlt(134);
				tiles.get(1488).setAlt(135);
				tiles.get(1539).setAlt(214);
				tiles.get(1540).setAlt(124);
				tiles.get(1541).setAlt(124);
				tiles.get(1542).setAlt(215);
				tiles.get(1593).setAlt(123);
				tiles.get(1594).setAlt(124);
				tiles.get(1595).setAlt(134);
				tiles.get(1596).setAlt(135);
				tiles.get(1647).setAlt(129);
				tiles.get(1648).setAlt(130);
				tiles.get(1649).setAlt(124);
				tiles.get(1650).setAlt(215);
				tiles.get(1491).setAlt(128);
				tiles.get(1492).setAlt(128);
				tiles.get(1493).setAlt(128);
				tiles.get(1494).setAlt(128);
				tiles.get(1545).setAlt(128);
				tiles.get(1546).setAlt(124);
				tiles.get(1547).setAlt(124);
				tiles.get(1548).setAlt(128);
				tiles.get(1599).setAlt(128);
				tiles.get(1600).setAlt(124);
				tiles.get(1601).setAlt(124);
				tiles.get(1602).setAlt(128);
				tiles.get(1653).setAlt(128);
				tiles.get(1654).setAlt(130);
				tiles.get(1655).setAlt(128);
				tiles.get(1656).setAlt(128);
				break;
			case 22:
				// Event 34 triggers on tile 729, the door of the second Dark Woods room.
				if(!world.game.save.getSaveFile().events.contains(34)){
					Event event = new Event(34);
					event.triggers.add(tiles.get(729));
					events.add(event);
				}
				if(!world.game.save.getSaveFile().events.contains(35)){
					Event event = new Event(35);
					event.triggers.add(tiles.get(1095));
					event.triggers.add(tiles.get(1155));
					event.triggers.add(tiles.get(1215));
					events.add(event);
					// While event 35 is pending, these five tiles, 60 apart, are blocked. Once it
					// is recorded they are left as the grid made them.
					tiles.get(1039).blocked = true;
					tiles.get(1099).blocked = true;
					tiles.get(1159).blocked = true;
					tiles.get(1219).blocked = true;
					tiles.get(1279).blocked = true;
				}
				// Event 36 triggers on three tiles 60 apart.
				if(!world.game.save.getSaveFile().events.contains(36)){
					Event event = new Event(36);
					event.triggers.add(tiles.get(632));
					event.triggers.add(tiles.get(692));
					event.triggers.add(tiles.get(752));
					events.add(event);
				}
				// These indices match the loadDarkWood2 room; its door 729 gets alt 130.
				tiles.get(548).setAlt(136);
				tiles.get(549).setAlt(137);
				tiles.get(550).setAlt(136);
				tiles.get(551).setAlt(137);
				tiles.get(608).setAlt(134);
				tiles.get(609).setAlt(135);
				tiles.get(610).setAlt(124);
				tiles.get(611).setAlt(125);
				tiles.get(668).setAlt(214);
				tiles.get(669).setAlt(124);
				tiles.get(670).setAlt(124);
				tiles.get(671).setAlt(215);
				tiles.get(728).setAlt(129);
				tiles.get(729).setAlt(130);
				tiles.get(730).setAlt(124);
				tiles.get(731).setAlt(128);
				break;
			case 23:
				// First Dark Tomb level. Gate 7 locks tile 975, the first number of the warp to
				// 32, with lockType 0 until that door is in the save.
				tiles.get(1525).overlay = new Overlay(3,0,AssetLoader.ladderUp,-1);
				if(!world.game.save.getSaveFile().doors.contains(7)){
					tiles.get(975).overlay = new Overlay(2,0,AssetLoader.gate,-1);
					tiles.get(975).locked = 7;
					tiles.get(975).lockType = 0;
				}
				// After event 39, which map 27 arms with boss 966, red fires appear and a teleport
				// on tile 1171 leads to 27.
				if(world.game.save.getSaveFile().events.contains(39)){
					tiles.get(812).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
					tiles.get(814).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
					tiles.get(1172).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
					tiles.get(1262).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
					tiles.get(1272).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
					tiles.get(1171).overlay = new Overlay(0,0,AssetLoader.teleportRed,-1);
					warps.add(new Warp(1171,375,27));
				}
				// After event 56, which map 31 arms with boss 960, blue fires appear and a
				// teleport on tile 1179 leads to 31.
				if(world.game.save.getSaveFile().events.contains(56)){
					tiles.get(836).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-2,true);
					tiles.get(838).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-2,true);
					tiles.get(1178).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-2,true);
					tiles.get(1288).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-2,true);
					tiles.get(1278).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-2,true);
					tiles.get(1179).overlay = new Overlay(0,0,AssetLoader.teleportBlue,-1);
					warps.add(new Warp(1179,375,31));
				}
				// Once event 57 is recorded, purple fires are shown. Until then, event 57 is armed
				// on two columns of three tiles. loadDarkTomb1 adds chest 43 only after this
				// event.
				if(world.game.save.getSaveFile().events.contains(57)){
					tiles.get(1024).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
					tiles.get(1026).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
					tiles.get(1474).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
					tiles.get(1476).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
					tiles.get(1574).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
					tiles.get(1576).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
				}else{
					Event event = new Event(57);
					event.triggers.add(tiles.get(1173));
					event.triggers.add(tiles.get(1223));
					event.triggers.add(tiles.get(1273));
					event.triggers.add(tiles.get(1177));
					event.triggers.add(tiles.get(1227));
					event.triggers.add(tiles.get(1277));
					events.add(event);
				}
				break;
			case 24:
				// Event 37 triggers on tiles 1665 to 1667. After event 39, red fires are added.
				if(!world.game.save.getSaveFile().events.contains(37)){
					Event event = new Event(37);
					event.triggers.add(tiles.get(1665));
					event.triggers.add(tiles.get(1666));
					event.triggers.add(tiles.get(1667));
					events.add(event);
				}
				if(world.game.save.getSaveFile().events.contains(39)){
					tiles.get(587).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
					tiles.get(589).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
					tiles.get(1845).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
					tiles.get(1847).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
				}
				break;
			case 25:
				// Red door 3 locks tile 810, the first number of the warp to 27 in loadDarkTomb3,
				// with lockType 1.
				if(!world.game.save.getSaveFile().doors.contains(3)){
					tiles.get(810).overlay = new Overlay(2,0,AssetLoader.redDoor,-1);
					tiles.get(810).locked = 3;
					tiles.get(810).lockType = 1;
				}
				if(world.game.save.getSaveFile().events.contains(39)){
					tiles.get(869).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
					tiles.get(871).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
					tiles.get(2549).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
					tiles.get(2551).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
				}
				// The rest of this case redraws the four loadDarkTomb3 rooms. Each door, 2070,
				// 2087, 1521 and 1539, gets alt 24.
				tiles.get(1587).setAlt(226);
				tiles.get(1588).setAlt(224);
				tiles.get(1589).setAlt(224);
				tiles.get(1590).setAlt(224);
				tiles.get(1591).setAlt(224);
				tiles.get(1592).setAlt(224);
				tiles.get(1593).setAlt(227);
				tiles.get(1647).setAlt(221);
				tiles.get(1648).setAlt(230);
				tiles.get(1649).setAlt(230);
				tiles.get(1650).setAlt(230);
				tiles.get(1651).setAlt(230);
				tiles.get(1652).setAlt(230);
				tiles.get(1653).setAlt(220);
				tiles.get(1707).setAlt(221);
				tiles.get(1708).setAlt(24);
				tiles.get(1709).setAlt(24);
				tiles.get(1710).setAlt(24);
				tiles.get(1711).setAlt(24);
				tiles.get(1712).setAlt(24);
				tiles.get(1713).setAlt(220);
				tiles.get(1767).setAlt(221);
				tiles.get(1768).setAlt(24);
				tiles.get(1769).setAlt(24);
				tiles.get(1770).setAlt(139);
				tiles.get(1771).setAlt(24);
				tiles.get(1772).setAlt(24);
				tiles.get(1773).setAlt(220);
				tiles.get(1827).setAlt(221);
				tiles.get(1828).setAlt(24);
				tiles.get(1829).setAlt(24);
				tiles.get(1830).setAlt(24);
				tiles.get(1831).setAlt(24);
				tiles.get(1832).setAlt(24);
				tiles.get(1833).setAlt(220);
				tiles.get(1887).setAlt(221);
				tiles.get(1888).setAlt(24);
				tiles.get(1889).setAlt(24);
				tiles.get(1890).setAlt(24);
				tiles.get(1891).setAlt(24);
				tiles.get(1892).setAlt(24);
				tiles.get(1893).setAlt(220);
				tiles.get(1947).setAlt(232);
				tiles.get(1948).setAlt(218);
				tiles.get(1949).setAlt(219);
				tiles.get(1950).setAlt(24);
				tiles.get(1951).setAlt(217);
				tiles.get(1952).setAlt(218);
				tiles.get(1953).setAlt(233);
				tiles.get(2009).setAlt(225);
				tiles.get(2010).setAlt(24);
				tiles.get(2011).setAlt(223);
				tiles.get(2069).setAlt(231);
				tiles.get(2070).setAlt(24);
				tiles.get(2071).setAlt(229);
				tiles.get(1544).setAlt(226);
				tiles.get(1545).setAlt(224);
				tiles.get(1546).setAlt(224);
				tiles.get(1547).setAlt(224);
				tiles.get(1548).setAlt(224);
				tiles.get(1549).setAlt(224);
				tiles.get(1550).setAlt(227);
				tiles.get(1604).setAlt(221);
				tiles.get(1605).setAlt(230);
				tiles.get(1606).setAlt(230);
				tiles.get(1607).setAlt(230);
				tiles.get(1608).setAlt(230);
				tiles.get(1609).setAlt(230);
				tiles.get(1610).setAlt(220);
				tiles.get(1664).setAlt(221);
				tiles.get(1665).setAlt(24);
				tiles.get(1666).setAlt(126);
				tiles.get(1667).setAlt(24);
				tiles.get(1668).setAlt(126);
				tiles.get(1669).setAlt(24);
				tiles.get(1670).setAlt(220);
				tiles.get(1724).setAlt(221);
				tiles.get(1725).setAlt(126);
				tiles.get(1726).setAlt(24);
				tiles.get(1727).setAlt(24);
				tiles.get(1728).setAlt(24);
				tiles.get(1729).setAlt(126);
				tiles.get(1730).setAlt(220);
				tiles.get(1784).setAlt(221);
				tiles.get(1785).setAlt(24);
				tiles.get(1786).setAlt(24);
				tiles.get(1787).setAlt(24);
				tiles.get(1788).setAlt(24);
				tiles.get(1789).setAlt(24);
				tiles.get(1790).setAlt(220);
				tiles.get(1844).setAlt(221);
				tiles.get(1845).setAlt(24);
				tiles.get(1846).setAlt(24);
				tiles.get(1847).setAlt(24);
				tiles.get(1848).setAlt(24);
				tiles.get(1849).setAlt(24);
				tiles.get(1850).setAlt(220);
				tiles.get(1904).setAlt(221);
				tiles.get(1905).setAlt(126);
				tiles.get(1906).setAlt(24);
				tiles.get(1907).setAlt(24);
				tiles.get(1908).setAlt(24);
				tiles.get(1909).setAlt(126);
				tiles.get(1910).setAlt(220);
				tiles.get(1964).setAlt(232);
				tiles.get(1965).setAlt(218);
				tiles.get(1966).setAlt(219);
				tiles.get(1967).setAlt(24);
				tiles.get(1968).setAlt(217);
				tiles.get(1969).setAlt(218);
				tiles.get(1970).setAlt(233);
				tiles.get(2026).setAlt(225);
				tiles.get(2027).setAlt(24);
				tiles.get(2028).setAlt(223);
				tiles.get(2086).setAlt(231);
				tiles.get(2087).setAlt(24);
				tiles.get(2088).setAlt(229);
				tiles.get(851).setAlt(226);
				tiles.get(852).setAlt(224);
				tiles.get(853).setAlt(224);
				tiles.get(854).setAlt(224);
				tiles.get(855).setAlt(224);
				tiles.get(856).setAlt(224);
				tiles.get(857).setAlt(224);
				tiles.get(858).setAlt(224);
				tiles.get(859).setAlt(224);
				tiles.get(860).setAlt(224);
				tiles.get(861).setAlt(224);
				tiles.get(862).setAlt(227);
				tiles.get(911).setAlt(221);
				tiles.get(912).setAlt(230);
				tiles.get(913).setAlt(230);
				tiles.get(914).setAlt(230);
				tiles.get(915).setAlt(230);
				tiles.get(916).setAlt(230);
				tiles.get(917).setAlt(230);
				tiles.get(918).setAlt(230);
				tiles.get(919).setAlt(230);
				tiles.get(920).setAlt(230);
				tiles.get(921).setAlt(230);
				tiles.get(922).setAlt(220);
				tiles.get(971).setAlt(221);
				tiles.get(972).setAlt(24);
				tiles.get(973).setAlt(24);
				tiles.get(974).setAlt(24);
				tiles.get(975).setAlt(24);
				tiles.get(976).setAlt(24);
				tiles.get(977).setAlt(24);
				tiles.get(978).setAlt(144);
				tiles.get(979).setAlt(144);
				tiles.get(980).setAlt(144);
				tiles.get(981).setAlt(144);
				tiles.get(982).setAlt(220);
				tiles.get(1031).setAlt(221);
				tiles.get(1032).setAlt(144);
				tiles.get(1033).setAlt(144);
				tiles.get(1034).setAlt(144);
				tiles.get(1035).setAlt(144);
				tiles.get(1036).setAlt(144);
				tiles.get(1037).setAlt(24);
				tiles.get(1038).setAlt(144);
				tiles.get(1039).setAlt(144);
				tiles.get(1040).setAlt(144);
				tiles.get(1041).setAlt(144);
				tiles.get(1042).setAlt(220);
				tiles.get(1091).setAlt(232);
				tiles.get(1092).setAlt(218);
				tiles.get(1093).setAlt(218);
				tiles.get(1094).setAlt(218);
				tiles.get(1095).setAlt(219);
				tiles.get(1096).setAlt(24);
				tiles.get(1097).setAlt(24);
				tiles.get(1098).setAlt(217);
				tiles.get(1099).setAlt(218);
				tiles.get(1100).setAlt(218);
				tiles.get(1101).setAlt(218);
				tiles.get(1102).setAlt(233);
				tiles.get(1151).setAlt(226);
				tiles.get(1152).setAlt(224);
				tiles.get(1153).setAlt(224);
				tiles.get(1154).setAlt(224);
				tiles.get(1155).setAlt(225);
				tiles.get(1156).setAlt(24);
				tiles.get(1157).setAlt(144);
				tiles.get(1158).setAlt(223);
				tiles.get(1159).setAlt(224);
				tiles.get(1160).setAlt(224);
				tiles.get(1161).setAlt(224);
				tiles.get(1162).setAlt(227);
				tiles.get(1211).setAlt(221);
				tiles.get(1212).setAlt(230);
				tiles.get(1213).setAlt(230);
				tiles.get(1214).setAlt(230);
				tiles.get(1215).setAlt(231);
				tiles.get(1216).setAlt(24);
				tiles.get(1217).setAlt(144);
				tiles.get(1218).setAlt(229);
				tiles.get(1219).setAlt(230);
				tiles.get(1220).setAlt(230);
				tiles.get(1221).setAlt(230);
				tiles.get(1222).setAlt(220);
				tiles.get(1271).setAlt(221);
				tiles.get(1272).setAlt(144);
				tiles.get(1273).setAlt(144);
				tiles.get(1274).setAlt(144);
				tiles.get(1275).setAlt(144);
				tiles.get(1276).setAlt(24);
				tiles.get(1277).setAlt(144);
				tiles.get(1278).setAlt(144);
				tiles.get(1279).setAlt(144);
				tiles.get(1280).setAlt(144);
				tiles.get(1281).setAlt(144);
				tiles.get(1282).setAlt(220);
				tiles.get(1331).setAlt(221);
				tiles.get(1332).setAlt(144);
				tiles.get(1333).setAlt(144);
				tiles.get(1334).setAlt(144);
				tiles.get(1335).setAlt(144);
				tiles.get(1336).setAlt(24);
				tiles.get(1337).setAlt(24);
				tiles.get(1338).setAlt(24);
				tiles.get(1339).setAlt(24);
				tiles.get(1340).setAlt(24);
				tiles.get(1341).setAlt(24);
				tiles.get(1342).setAlt(220);
				tiles.get(1391).setAlt(221);
				tiles.get(1392).setAlt(218);
				tiles.get(1393).setAlt(218);
				tiles.get(1394).setAlt(218);
				tiles.get(1395).setAlt(218);
				tiles.get(1396).setAlt(218);
				tiles.get(1397).setAlt(218);
				tiles.get(1398).setAlt(218);
				tiles.get(1399).setAlt(218);
				tiles.get(1400).setAlt(219);
				tiles.get(1401).setAlt(24);
				tiles.get(1402).setAlt(220);
				tiles.get(1460).setAlt(225);
				tiles.get(1461).setAlt(24);
				tiles.get(1462).setAlt(223);
				tiles.get(1520).setAlt(231);
				tiles.get(1521).setAlt(24);
				tiles.get(1522).setAlt(229);
				tiles.get(878).setAlt(226);
				tiles.get(879).setAlt(224);
				tiles.get(880).setAlt(224);
				tiles.get(881).setAlt(224);
				tiles.get(882).setAlt(224);
				tiles.get(883).setAlt(224);
				tiles.get(884).setAlt(224);
				tiles.get(885).setAlt(224);
				tiles.get(886).setAlt(224);
				tiles.get(887).setAlt(224);
				tiles.get(888).setAlt(224);
				tiles.get(889).setAlt(227);
				tiles.get(938).setAlt(221);
				tiles.get(939).setAlt(230);
				tiles.get(940).setAlt(230);
				tiles.get(941).setAlt(230);
				tiles.get(942).setAlt(230);
				tiles.get(943).setAlt(230);
				tiles.get(944).setAlt(230);
				tiles.get(945).setAlt(230);
				tiles.get(946).setAlt(230);
				tiles.get(947).setAlt(230);
				tiles.get(948).setAlt(230);
				tiles.get(949).setAlt(220);
				tiles.get(998).setAlt(221);
				tiles.get(999).setAlt(144);
				tiles.get(1000).setAlt(144);
				tiles.get(1001).setAlt(24);
				tiles.get(1002).setAlt(24);
				tiles.get(1003).setAlt(144);
				tiles.get(1004).setAlt(144);
				tiles.get(1005).setAlt(24);
				tiles.get(1006).setAlt(24);
				tiles.get(1007).setAlt(144);
				tiles.get(1008).setAlt(144);
				tiles.get(1009).setAlt(220);
				tiles.get(1058).setAlt(221);
				tiles.get(1059).setAlt(144);
				tiles.get(1060).setAlt(24);
				tiles.get(1061).setAlt(24);
				tiles.get(1062).setAlt(24);
				tiles.get(1063).setAlt(144);
				tiles.get(1064).setAlt(144);
				tiles.get(1065).setAlt(24);
				tiles.get(1066).setAlt(24);
				tiles.get(1067).setAlt(24);
				tiles.get(1068).setAlt(144);
				tiles.get(1069).setAlt(220);
				tiles.get(1118).setAlt(221);
				tiles.get(1119).setAlt(24);
				tiles.get(1120).setAlt(24);
				tiles.get(1121).setAlt(217);
				tiles.get(1122).setAlt(218);
				tiles.get(1123).setAlt(218);
				tiles.get(1124).setAlt(218);
				tiles.get(1125).setAlt(218);
				tiles.get(1126).setAlt(219);
				tiles.get(1127).setAlt(24);
				tiles.get(1128).setAlt(24);
				tiles.get(1129).setAlt(220);
				tiles.get(1178).setAlt(221);
				tiles.get(1179).setAlt(24);
				tiles.get(1180).setAlt(24);
				tiles.get(1181).setAlt(220);
				tiles.get(1182).setAlt(226);
				tiles.get(1183).setAlt(224);
				tiles.get(1184).setAlt(224);
				tiles.get(1185).setAlt(224);
				tiles.get(1186).setAlt(225);
				tiles.get(1187).setAlt(24);
				tiles.get(1188).setAlt(24);
				tiles.get(1189).setAlt(220);
				tiles.get(1238).setAlt(221);
				tiles.get(1239).setAlt(144);
				tiles.get(1240).setAlt(144);
				tiles.get(1241).setAlt(220);
				tiles.get(1242).setAlt(221);
				tiles.get(1243).setAlt(230);
				tiles.get(1244).setAlt(230);
				tiles.get(1245).setAlt(230);
				tiles.get(1246).setAlt(231);
				tiles.get(1247).setAlt(24);
				tiles.get(1248).setAlt(24);
				tiles.get(1249).setAlt(220);
				tiles.get(1298).setAlt(221);
				tiles.get(1299).setAlt(144);
				tiles.get(1300).setAlt(144);
				tiles.get(1301).setAlt(220);
				tiles.get(1302).setAlt(221);
				tiles.get(1303).setAlt(24);
				tiles.get(1304).setAlt(144);
				tiles.get(1305).setAlt(24);
				tiles.get(1306).setAlt(24);
				tiles.get(1307).setAlt(24);
				tiles.get(1308).setAlt(144);
				tiles.get(1309).setAlt(220);
				tiles.get(1358).setAlt(221);
				tiles.get(1359).setAlt(24);
				tiles.get(1360).setAlt(24);
				tiles.get(1361).setAlt(220);
				tiles.get(1362).setAlt(221);
				tiles.get(1363).setAlt(144);
				tiles.get(1364).setAlt(144);
				tiles.get(1365).setAlt(24);
				tiles.get(1366).setAlt(24);
				tiles.get(1367).setAlt(144);
				tiles.get(1368).setAlt(144);
				tiles.get(1369).setAlt(220);
				tiles.get(1418).setAlt(221);
				tiles.get(1419).setAlt(24);
				tiles.get(1420).setAlt(217);
				tiles.get(1421).setAlt(233);
				tiles.get(1422).setAlt(232);
				tiles.get(1423).setAlt(218);
				tiles.get(1424).setAlt(218);
				tiles.get(1425).setAlt(218);
				tiles.get(1426).setAlt(218);
				tiles.get(1427).setAlt(218);
				tiles.get(1428).setAlt(218);
				tiles.get(1429).setAlt(233);
				tiles.get(1478).setAlt(225);
				tiles.get(1479).setAlt(24);
				tiles.get(1480).setAlt(223);
				tiles.get(1538).setAlt(231);
				tiles.get(1539).setAlt(24);
				tiles.get(1540).setAlt(229);
				break;
			case 26:
				// Ladder overlays on tiles 1110 and 2508, the first numbers of two warps in
				// loadDarkTomb4. Their last arguments differ, 1 and -1.
				tiles.get(1110).overlay = new Overlay(3,0,AssetLoader.ladderUp,1);
				tiles.get(2508).overlay = new Overlay(3,0,AssetLoader.ladderUp,-1);
				// Red door 2 locks tile 1667, the door of the second room, until door 2 is in the
				// save.
				if(!world.game.save.getSaveFile().doors.contains(2)){
					tiles.get(1667).overlay = new Overlay(2,0,AssetLoader.redDoor,-1);
					tiles.get(1667).locked = 2;
					tiles.get(1667).lockType = 1;
				}
				// Event 38 triggers on tiles 1340 and 1341.
				if(!world.game.save.getSaveFile().events.contains(38)){
					Event event = new Event(38);
					event.triggers.add(tiles.get(1340));
					event.triggers.add(tiles.get(1341));
					events.add(event);
				}
				if(world.game.save.getSaveFile().events.contains(39)){
					tiles.get(1726).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
					tiles.get(1728).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
					tiles.get(2129).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
					tiles.get(2131).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
				}
				// This redraws both loadDarkTomb4 rooms, including the first room's indices shared
				// with map 25.
				tiles.get(1587).setAlt(226);
				tiles.get(1588).setAlt(224);
				tiles.get(1589).setAlt(224);
				tiles.get(1590).setAlt(224);
				tiles.get(1591).setAlt(224);
				tiles.get(1592).setAlt(224);
				tiles.get(1593).setAlt(227);
				tiles.get(1647).setAlt(221);
				tiles.get(1648).setAlt(230);
				tiles.get(1649).setAlt(230);
				tiles.get(1650).setAlt(230);
				tiles.get(1651).setAlt(230);
				tiles.get(1652).setAlt(230);
				tiles.get(1653).setAlt(220);
				tiles.get(1707).setAlt(221);
				tiles.get(1708).setAlt(24);
				tiles.get(1709).setAlt(24);
				tiles.get(1710).setAlt(24);
				tiles.get(1711).setAlt(24);
				tiles.get(1712).setAlt(24);
				tiles.get(1713).setAlt(220);
				tiles.get(1767).setAlt(221);
				tiles.get(1768).setAlt(24);
				tiles.get(1769).setAlt(24);
				tiles.get(1770).setAlt(139);
				tiles.get(1771).setAlt(24);
				tiles.get(1772).setAlt(24);
				tiles.get(1773).setAlt(220);
				tiles.get(1827).setAlt(221);
				tiles.get(1828).setAlt(24);
				tiles.get(1829).setAlt(24);
				tiles.get(1830).setAlt(24);
				tiles.get(1831).setAlt(24);
				tiles.get(1832).setAlt(24);
				tiles.get(1833).setAlt(220);
				tiles.get(1887).setAlt(221);
				tiles.get(1888).setAlt(24);
				tiles.get(1889).setAlt(24);
				tiles.get(1890).setAlt(24);
				tiles.get(1891).setAlt(24);
				tiles.get(1892).setAlt(24);
				tiles.get(1893).setAlt(220);
				tiles.get(1947).setAlt(232);
				tiles.get(1948).setAlt(218);
				tiles.get(1949).setAlt(219);
				tiles.get(1950).setAlt(24);
				tiles.get(1951).setAlt(217);
				tiles.get(1952).setAlt(218);
				tiles.get(1953).setAlt(233);
				tiles.get(2009).setAlt(225);
				tiles.get(2010).setAlt(24);
				tiles.get(2011).setAlt(223);
				tiles.get(2069).setAlt(231);
				tiles.get(2070).setAlt(24);
				tiles.get(2071).setAlt(229);
				tiles.get(928).setAlt(226);
				tiles.get(929).setAlt(224);
				tiles.get(930).setAlt(224);
				tiles.get(931).setAlt(224);
				tiles.get(932).setAlt(224);
				tiles.get(933).setAlt(224);
				tiles.get(934).setAlt(224);
				tiles.get(935).setAlt(224);
				tiles.get(936).setAlt(224);
				tiles.get(937).setAlt(224);
				tiles.get(938).setAlt(224);
				tiles.get(939).setAlt(224);
				tiles.get(940).setAlt(224);
				tiles.get(941).setAlt(224);
				tiles.get(942).setAlt(227);
				tiles.get(988).setAlt(221);
				tiles.get(989).setAlt(230);
				tiles.get(990).setAlt(230);
				tiles.get(991).setAlt(230);
				tiles.get(992).setAlt(230);
				tiles.get(993).setAlt(230);
				tiles.get(994).setAlt(230);
				tiles.get(995).setAlt(230);
				tiles.get(996).setAlt(230);
				tiles.get(997).setAlt(230);
				tiles.get(998).setAlt(230);
				tiles.get(999).setAlt(230);
				tiles.get(1000).setAlt(230);
				tiles.get(1001).setAlt(230);
				tiles.get(1002).setAlt(220);
				tiles.get(1048).setAlt(221);
				tiles.get(1049).setAlt(144);
				tiles.get(1050).setAlt(144);
				tiles.get(1051).setAlt(144);
				tiles.get(1052).setAlt(24);
				tiles.get(1053).setAlt(24);
				tiles.get(1054).setAlt(144);
				tiles.get(1055).setAlt(144);
				tiles.get(1056).setAlt(144);
				tiles.get(1057).setAlt(24);
				tiles.get(1058).setAlt(24);
				tiles.get(1059).setAlt(144);
				tiles.get(1060).setAlt(144);
				tiles.get(1061).setAlt(144);
				tiles.get(1062).setAlt(220);
				tiles.get(1108).setAlt(221);
				tiles.get(1109).setAlt(144);
				tiles.get(1110).setAlt(24);
				tiles.get(1111).setAlt(144);
				tiles.get(1112).setAlt(24);
				tiles.get(1113).setAlt(24);
				tiles.get(1114).setAlt(144);
				tiles.get(1115).setAlt(144);
				tiles.get(1116).setAlt(144);
				tiles.get(1117).setAlt(24);
				tiles.get(1118).setAlt(24);
				tiles.get(1119).setAlt(24);
				tiles.get(1120).setAlt(144);
				tiles.get(1121).setAlt(144);
				tiles.get(1122).setAlt(220);
				tiles.get(1168).setAlt(221);
				tiles.get(1169).setAlt(144);
				tiles.get(1170).setAlt(144);
				tiles.get(1171).setAlt(144);
				tiles.get(1172).setAlt(24);
				tiles.get(1173).setAlt(24);
				tiles.get(1174).setAlt(144);
				tiles.get(1175).setAlt(144);
				tiles.get(1176).setAlt(144);
				tiles.get(1177).setAlt(24);
				tiles.get(1178).setAlt(24);
				tiles.get(1179).setAlt(24);
				tiles.get(1180).setAlt(24);
				tiles.get(1181).setAlt(144);
				tiles.get(1182).setAlt(223);
				tiles.get(1183).setAlt(224);
				tiles.get(1184).setAlt(224);
				tiles.get(1185).setAlt(224);
				tiles.get(1186).setAlt(224);
				tiles.get(1187).setAlt(224);
				tiles.get(1188).setAlt(224);
				tiles.get(1189).setAlt(224);
				tiles.get(1190).setAlt(227);
				tiles.get(1228).setAlt(232);
				tiles.get(1229).setAlt(218);
				tiles.get(1230).setAlt(218);
				tiles.get(1231).setAlt(218);
				tiles.get(1232).setAlt(218);
				tiles.get(1233).setAlt(218);
				tiles.get(1234).setAlt(218);
				tiles.get(1235).setAlt(218);
				tiles.get(1236).setAlt(218);
				tiles.get(1237).setAlt(218);
				tiles.get(1238).setAlt(219);
				tiles.get(1239).setAlt(24);
				tiles.get(1240).setAlt(24);
				tiles.get(1241).setAlt(24);
				tiles.get(1242).setAlt(229);
				tiles.get(1243).setAlt(230);
				tiles.get(1244).setAlt(230);
				tiles.get(1245).setAlt(230);
				tiles.get(1246).setAlt(230);
				tiles.get(1247).setAlt(230);
				tiles.get(1248).setAlt(230);
				tiles.get(1249).setAlt(230);
				tiles.get(1250).setAlt(220);
				tiles.get(1298).setAlt(221);
				tiles.get(1299).setAlt(144);
				tiles.get(1300).setAlt(24);
				tiles.get(1301).setAlt(24);
				tiles.get(1302).setAlt(24);
				tiles.get(1303).setAlt(24);
				tiles.get(1304).setAlt(24);
				tiles.get(1305).setAlt(24);
				tiles.get(1306).setAlt(24);
				tiles.get(1307).setAlt(24);
				tiles.get(1308).setAlt(24);
				tiles.get(1309).setAlt(144);
				tiles.get(1310).setAlt(220);
				tiles.get(1358).setAlt(221);
				tiles.get(1359).setAlt(144);
				tiles.get(1360).setAlt(144);
				tiles.get(1361).setAlt(24);
				tiles.get(1362).setAlt(24);
				tiles.get(1363).setAlt(24);
				tiles.get(1364).setAlt(24);
				tiles.get(1365).setAlt(24);
				tiles.get(1366).setAlt(24);
				tiles.get(1367).setAlt(24);
				tiles.get(1368).setAlt(24);
				tiles.get(1369).setAlt(144);
				tiles.get(1370).setAlt(220);
				tiles.get(1418).setAlt(221);
				tiles.get(1419).setAlt(144);
				tiles.get(1420).setAlt(144);
				tiles.get(1421).setAlt(144);
				tiles.get(1422).setAlt(24);
				tiles.get(1423).setAlt(24);
				tiles.get(1424).setAlt(24);
				tiles.get(1425).setAlt(24);
				tiles.get(1426).setAlt(24);
				tiles.get(1427).setAlt(24);
				tiles.get(1428).setAlt(144);
				tiles.get(1429).setAlt(144);
				tiles.get(1430).setAlt(220);
				tiles.get(1478).setAlt(232);
				tiles.get(1479).setAlt(218);
				tiles.get(1480).setAlt(218);
				tiles.get(1481).setAlt(218);
				tiles.get(1482).setAlt(218);
				tiles.get(1483).setAlt(218);
				tiles.get(1484).setAlt(218);
				tiles.get(1485).setAlt(218);
				tiles.get(1486).setAlt(219);
				tiles.get(1487).setAlt(24);
				tiles.get(1488).setAlt(217);
				tiles.get(1489).setAlt(218);
				tiles.get(1490).setAlt(233);
				tiles.get(1546).setAlt(221);
				tiles.get(1547).setAlt(24);
				tiles.get(1548).setAlt(220);
				tiles.get(1606).setAlt(225);
				tiles.get(1607).setAlt(24);
				tiles.get(1608).setAlt(223);
				tiles.get(1666).setAlt(231);
				tiles.get(1667).setAlt(24);
				tiles.get(1668).setAlt(229);
				break;
			case 27:
				// Hall of Heroes. While event 39 is pending, boss 966 is loaded and five
				// neighbouring trigger tiles are armed. Afterwards, fires and a teleport on tile
				// 345 back to 23 are added.
				if(!world.game.save.getSaveFile().events.contains(39)){
					Monster.loadBoss(966);
					Event event = new Event(39);
					event.triggers.add(tiles.get(523));
					event.triggers.add(tiles.get(524));
					event.triggers.add(tiles.get(525));
					event.triggers.add(tiles.get(526));
					event.triggers.add(tiles.get(527));
					events.add(event);
				}else{
					tiles.get(914).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-1,true);
					tiles.get(916).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-1,true);
					tiles.get(345).overlay = new Overlay(0,0,AssetLoader.teleportRed,-1);
					warps.add(new Warp(345,1221,23));
				}
				break;
			case 28:
				// Blue fires appear after event 56. Blue door 4 locks tile 420, the first number
				// of the warp to 29, with lockType 2.
				if(world.game.save.getSaveFile().events.contains(56)){
					tiles.get(459).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-1,true);
					tiles.get(461).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-1,true);
					tiles.get(1499).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-1,true);
					tiles.get(1501).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-1,true);
				}
				if(!world.game.save.getSaveFile().doors.contains(4)){
					tiles.get(420).overlay = new Overlay(2,0,AssetLoader.blueDoor,-1);
					tiles.get(420).locked = 4;
					tiles.get(420).lockType = 2;
				}
				// Each teleport warp here leads to 28, this same area. Its first number is the
				// tile given the overlay just before it, and its second is another index in the
				// same grid; for example, 1211 sends to 1299.
				tiles.get(1211).overlay = new Overlay(0,0,AssetLoader.teleportRed,-1);
				warps.add(new Warp(1211,1299,28));
				tiles.get(1375).overlay = new Overlay(0,0,AssetLoader.teleportYellow,-1);
				warps.add(new Warp(1375,1029,28));
				tiles.get(1371).overlay = new Overlay(0,0,AssetLoader.teleportGreen,-1);
				warps.add(new Warp(1371,611,28));
				tiles.get(1259).overlay = new Overlay(0,0,AssetLoader.teleportRed,-1);
				warps.add(new Warp(1259,1251,28));
				tiles.get(1261).overlay = new Overlay(0,0,AssetLoader.teleportBlue,-1);
				warps.add(new Warp(1261,1388,28));
				tiles.get(1389).overlay = new Overlay(0,0,AssetLoader.teleportBlue,-1);
				warps.add(new Warp(1389,1301,28));
				tiles.get(1385).overlay = new Overlay(0,0,AssetLoader.teleportGreen,-1);
				warps.add(new Warp(1385,709,28));
				tiles.get(1051).overlay = new Overlay(0,0,AssetLoader.teleportOrange,-1);
				warps.add(new Warp(1051,691,28));
				tiles.get(891).overlay = new Overlay(0,0,AssetLoader.teleportRed,-1);
				warps.add(new Warp(891,1020,28));
				tiles.get(1060).overlay = new Overlay(0,0,AssetLoader.teleportRed,-1);
				warps.add(new Warp(1060,931,28));
				tiles.get(940).overlay = new Overlay(0,0,AssetLoader.teleportPurple,-1);
				warps.add(new Warp(940,620,28));
				tiles.get(909).overlay = new Overlay(0,0,AssetLoader.teleportBlue,-1);
				warps.add(new Warp(909,586,28));
				tiles.get(1069).overlay = new Overlay(0,0,AssetLoader.teleportYellow,-1);
				warps.add(new Warp(1069,1374,28));
				tiles.get(749).overlay = new Overlay(0,0,AssetLoader.teleportGreen,-1);
				warps.add(new Warp(749,1386,28));
				tiles.get(589).overlay = new Overlay(0,0,AssetLoader.teleportYellow,-1);
				warps.add(new Warp(589,574,28));
				tiles.get(585).overlay = new Overlay(0,0,AssetLoader.teleportBlue,-1);
				warps.add(new Warp(585,949,28));
				tiles.get(660).overlay = new Overlay(0,0,AssetLoader.teleportPurple,-1);
				warps.add(new Warp(660,980,28));
				tiles.get(575).overlay = new Overlay(0,0,AssetLoader.teleportYellow,-1);
				warps.add(new Warp(575,629,28));
				tiles.get(571).overlay = new Overlay(0,0,AssetLoader.teleportGreen,-1);
				warps.add(new Warp(571,1372,28));
				tiles.get(731).overlay = new Overlay(0,0,AssetLoader.teleportOrange,-1);
				warps.add(new Warp(731,1011,28));
				break;
			case 29:
				// Blue fires appear after event 56. Four element overlays follow, and blue door 5
				// locks tile 460, the first number of the warp to 30.
				if(world.game.save.getSaveFile().events.contains(56)){
					tiles.get(499).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-1,true);
					tiles.get(501).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-1,true);
					tiles.get(1099).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-1,true);
					tiles.get(1101).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-1,true);
				}
				tiles.get(900).overlay = new Overlay(0,0,AssetLoader.flameTile,-1);
				tiles.get(853).overlay = new Overlay(0,0,AssetLoader.earthTile,-1);
				tiles.get(573).overlay = new Overlay(0,0,AssetLoader.waterTile,-1);
				tiles.get(580).overlay = new Overlay(0,0,AssetLoader.stormTile,-1);
				if(!world.game.save.getSaveFile().doors.contains(5)){
					tiles.get(460).overlay = new Overlay(2,0,AssetLoader.blueDoor,-1);
					tiles.get(460).locked = 5;
					tiles.get(460).lockType = 2;
				}
				// Event 40 triggers on a row of five tiles.
				if(!world.game.save.getSaveFile().events.contains(40)){
					Event event = new Event(40);
					event.triggers.add(tiles.get(1018));
					event.triggers.add(tiles.get(1019));
					event.triggers.add(tiles.get(1020));
					event.triggers.add(tiles.get(1021));
					event.triggers.add(tiles.get(1022));
					events.add(event);
				}
				// Each button event is armed while pending and shows a raised overlay; once
				// recorded, it shows the pressed overlay instead. Event 50 also decides whether
				// loadDarkTomb7 adds chest 41.
				if(!world.game.save.getSaveFile().events.contains(50)){
					Event event = new Event(50);
					event.triggers.add(tiles.get(619));
					events.add(event);
					tiles.get(619).overlay = new Overlay(2,1,AssetLoader.greenButtonUp,-1);
				}else{
					tiles.get(619).overlay = new Overlay(2,3,AssetLoader.buttonDown,-1);
				}
				if(!world.game.save.getSaveFile().events.contains(51)){
					Event event = new Event(51);
					event.triggers.add(tiles.get(620));
					events.add(event);
					tiles.get(620).overlay = new Overlay(2,1,AssetLoader.blueButtonUp,-1);
				}else{
					tiles.get(620).overlay = new Overlay(2,3,AssetLoader.buttonDown,-1);
				}
				if(!world.game.save.getSaveFile().events.contains(52)){
					Event event = new Event(52);
					event.triggers.add(tiles.get(621));
					events.add(event);
					tiles.get(621).overlay = new Overlay(2,1,AssetLoader.buttonUp,-1);
				}else{
					tiles.get(621).overlay = new Overlay(2,3,AssetLoader.buttonDown,-1);
				}
				// While event 49 is pending, tiles 536, 576 and 616, 40 apart, are blocked.
				if(!world.game.save.getSaveFile().events.contains(49)){
					Event event = new Event(49);
					event.triggers.add(tiles.get(614));
					events.add(event);
					tiles.get(614).overlay = new Overlay(2,1,AssetLoader.yellowButtonUp,-1);
					tiles.get(536).blocked = true;
					tiles.get(576).blocked = true;
					tiles.get(616).blocked = true;
				}else{
					tiles.get(614).overlay = new Overlay(2,3,AssetLoader.buttonDown,-1);
				}
				if(!world.game.save.getSaveFile().events.contains(47)){
					Event event = new Event(47);
					event.triggers.add(tiles.get(612));
					events.add(event);
					tiles.get(612).overlay = new Overlay(2,1,AssetLoader.buttonUp,-1);
				}else{
					tiles.get(612).overlay = new Overlay(2,3,AssetLoader.buttonDown,-1);
				}
				if(!world.game.save.getSaveFile().events.contains(48)){
					Event event = new Event(48);
					event.triggers.add(tiles.get(613));
					events.add(event);
					tiles.get(613).overlay = new Overlay(2,1,AssetLoader.greenButtonUp,-1);
				}else{
					tiles.get(613).overlay = new Overlay(2,3,AssetLoader.buttonDown,-1);
				}
				// While event 45 is pending, tiles 772 to 774 are blocked.
				if(!world.game.save.getSaveFile().events.contains(45)){
					Event event = new Event(45);
					event.triggers.add(tiles.get(893));
					events.add(event);
					tiles.get(893).overlay = new Overlay(2,1,AssetLoader.buttonUp,-1);
					tiles.get(772).blocked = true;
					tiles.get(773).blocked = true;
					tiles.get(774).blocked = true;
				}else{
					tiles.get(893).overlay = new Overlay(2,3,AssetLoader.buttonDown,-1);
				}
				if(!world.game.save.getSaveFile().events.contains(44)){
					Event event = new Event(44);
					event.triggers.add(tiles.get(892));
					events.add(event);
					tiles.get(892).overlay = new Overlay(2,1,AssetLoader.yellowButtonUp,-1);
				}else{
					tiles.get(892).overlay = new Overlay(2,3,AssetLoader.buttonDown,-1);
				}
				if(!world.game.save.getSaveFile().events.contains(46)){
					Event event = new Event(46);
					event.triggers.add(tiles.get(894));
					events.add(event);
					tiles.get(894).overlay = new Overlay(2,1,AssetLoader.blueButtonUp,-1);
				}else{
					tiles.get(894).overlay = new Overlay(2,3,AssetLoader.buttonDown,-1);
				}
				// While event 41 is pending, a column of six tiles 40 apart, from 777 to 977, is
				// blocked.
				if(!world.game.save.getSaveFile().events.contains(41)){
					Event event = new Event(41);
					event.triggers.add(tiles.get(939));
					events.add(event);
					tiles.get(939).overlay = new Overlay(2,1,AssetLoader.blueButtonUp,-1);
					tiles.get(777).blocked = true;
					tiles.get(817).blocked = true;
					tiles.get(857).blocked = true;
					tiles.get(897).blocked = true;
					tiles.get(937).blocked = true;
					tiles.get(977).blocked = true;
				}else{
					tiles.get(939).overlay = new Overlay(2,3,AssetLoader.buttonDown,-1);
				}
				if(!world.game.save.getSaveFile().events.contains(42)){
					Event event = new Event(42);
					event.triggers.add(tiles.get(940));
					events.add(event);
					tiles.get(940).overlay = new Overlay(2,1,AssetLoader.yellowButtonUp,-1);
				}else{
					tiles.get(940).overlay = new Overlay(2,3,AssetLoader.buttonDown,-1);
				}
				if(!world.game.save.getSaveFile().events.contains(43)){
					Event event = new Event(43);
					event.triggers.add(tiles.get(941));
					events.add(event);
					tiles.get(941).overlay = new Overlay(2,1,AssetLoader.greenButtonUp,-1);
				}else{
					tiles.get(941).overlay = new Overlay(2,3,AssetLoader.buttonDown,-1);
				}
				break;
			// Blue fires appear after event 56, and blue door 6 locks tile 420, the first number
			// of the warp to 31.
			case 30:
				if(world.game.save.getSaveFile().events.contains(56)){
					tiles.get(459).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-1,true);
					tiles.get(461).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-1,true);
					tiles.get(1499).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-1,true);
					tiles.get(1501).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-1,true);
				}
				if(!world.game.save.getSaveFile().doors.contains(6)){
					tiles.get(420).overlay = new Overlay(2,0,AssetLoader.blueDoor,-1);
					tiles.get(420).locked = 6;
					tiles.get(420).lockType = 2;
				}
				// When event 53 is recorded, six tiles in two rows 40 apart get id 24 through
				// setId instead of keeping their grid id, and the button shows as pressed.
				if(!world.game.save.getSaveFile().events.contains(53)){
					Event event = new Event(53);
					event.triggers.add(tiles.get(1266));
					events.add(event);
					tiles.get(1266).overlay = new Overlay(2,1,AssetLoader.buttonUp,-1);
				}else{
					tiles.get(1145).setId(24);
					tiles.get(1146).setId(24);
					tiles.get(1147).setId(24);
					tiles.get(1185).setId(24);
					tiles.get(1186).setId(24);
					tiles.get(1187).setId(24);
					tiles.get(1266).overlay = new Overlay(2,3,AssetLoader.buttonDown,-1);
				}
				// Event 54 works the same way on tiles 899 to 901 and 939 to 941.
				if(!world.game.save.getSaveFile().events.contains(54)){
					Event event = new Event(54);
					event.triggers.add(tiles.get(1254));
					events.add(event);
					tiles.get(1254).overlay = new Overlay(2,1,AssetLoader.greenButtonUp,-1);
				}else{
					tiles.get(899).setId(24);
					tiles.get(900).setId(24);
					tiles.get(901).setId(24);
					tiles.get(939).setId(24);
					tiles.get(940).setId(24);
					tiles.get(941).setId(24);
					tiles.get(1254).overlay = new Overlay(2,3,AssetLoader.buttonDown,-1);
				}
				// Event 55 works the same way on tiles 653 to 655 and 693 to 695.
				if(!world.game.save.getSaveFile().events.contains(55)){
					Event event = new Event(55);
					event.triggers.add(tiles.get(626));
					events.add(event);
					tiles.get(626).overlay = new Overlay(2,1,AssetLoader.blueButtonUp,-1);
				}else{
					tiles.get(653).setId(24);
					tiles.get(654).setId(24);
					tiles.get(655).setId(24);
					tiles.get(693).setId(24);
					tiles.get(694).setId(24);
					tiles.get(695).setId(24);
					tiles.get(626).overlay = new Overlay(2,3,AssetLoader.buttonDown,-1);
				}
				break;
			case 31:
				// While event 56 is pending, boss 960 is loaded and five trigger tiles are armed.
				// Once it is recorded, blue fires and a teleport on tile 345 back to 23 are added.
				// Other Dark Tomb levels show blue fires based on this event.
				if(!world.game.save.getSaveFile().events.contains(56)){
					Monster.loadBoss(960);
					Event event = new Event(56);
					event.triggers.add(tiles.get(523));
					event.triggers.add(tiles.get(524));
					event.triggers.add(tiles.get(525));
					event.triggers.add(tiles.get(526));
					event.triggers.add(tiles.get(527));
					events.add(event);
				}else{
					tiles.get(614).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-1,true);
					tiles.get(616).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-1,true);
					tiles.get(345).overlay = new Overlay(0,0,AssetLoader.teleportBlue,-1);
					warps.add(new Warp(345,1229,23));
				}
				break;
			case 32:
				// Purple fire overlays on fixed tiles, plus two blocked tiles, 583 and 587.
				tiles.get(913).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
				tiles.get(917).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
				tiles.get(853).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
				tiles.get(857).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
				tiles.get(793).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
				tiles.get(797).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
				tiles.get(733).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
				tiles.get(737).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
				tiles.get(673).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
				tiles.get(677).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
				tiles.get(613).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
				tiles.get(583).blocked = true;
				tiles.get(617).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
				tiles.get(587).blocked = true;
				tiles.get(551).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
				tiles.get(490).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
				tiles.get(430).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
				tiles.get(370).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
				tiles.get(312).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
				tiles.get(284).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
				tiles.get(286).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
				tiles.get(318).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
				tiles.get(380).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
				tiles.get(440).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
				tiles.get(500).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
				tiles.get(559).overlay = new Overlay(1,-12,AssetLoader.purpleFireAnimation,-1,true);
				// Boss 957 is loaded and event 58 is armed on tiles 554 to 556 while that event is
				// pending.
				if(!world.game.save.getSaveFile().events.contains(58)){
					Monster.loadBoss(957);
					Event event = new Event(58);
					event.triggers.add(tiles.get(554));
					event.triggers.add(tiles.get(555));
					event.triggers.add(tiles.get(556));
					events.add(event);
				}
				break;
		}
	}
	
	/**
	 * Returns -1, 0 or a quest's own status. If the quest is accepted, it returns the status of
	 * the first saved Quest with this id, or -1 if none matches. If it is neither accepted nor
	 * completed, it returns 0. If it is completed but not accepted, it returns -1. The parameter
	 * hides the id field, so every comparison uses the quest id passed in.
	 */
	private int getQuestStatus(int id){
		int status = -1;
		if(world.game.save.getSaveFile().accepted.contains(id)){
			for(Quest q : world.game.save.getSaveFile().quests){
				// The loop stops at the first match, so a duplicate quest id later in the list is
				// never read.
				if(q.id == id){
					status = q.getStatus();
					break;
				}
			}
		}else{
			if(!world.game.save.getSaveFile().completed.contains(id)){
				status = 0;
			}
		}
		return status;
	}
	
	/**
	 * Per-area number taken from the id field: 10 by default, 24 for area 1 and areas 12 to 17,
	 * and 140 for areas 3 and 4. For example, a Map built with id 14 returns 24, and one built
	 * with id 20 returns 10.
	 */
	public int getBorder(){
		int border = 10;
		switch(id){
			case 1:
				border = 24;
				break;
			case 3:
				border = 140;
				break;
			case 4:
				border = 140;
				break;
			case 12:
				border = 24;
				break;
			case 13:
				border = 24;
				break;
			case 14:
				border = 24;
				break;
			case 15:
				border = 24;
				break;
			case 16:
				border = 24;
				break;
			case 17:
				border = 24;
				break;
		}
		return border;
	}
}
