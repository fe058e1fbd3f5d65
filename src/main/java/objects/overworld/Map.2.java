package objects.overworld;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import objects.monsters.Monster;

import world.GameWorld;

/**
 * Holds one loaded area: map text, spawn point, units, chests, warps and room/door tile lists.
 * Each loader fills these fields and stores its map number in the save.
 */
public class Map {
	
	public String map = "";
	public int startx = 0;
	public int starty = 0;
	public int tile = 0;
	public String title = "";
	private int id = 0;
	public boolean dungeon = false;
	public ArrayList<Unit> units = new ArrayList<Unit>();
	public ArrayList<Chest> chests = new ArrayList<Chest>();
	public ArrayList<Warp> warps = new ArrayList<Warp>();
	public ArrayList<ArrayList<Integer>> rooms = new ArrayList<ArrayList<Integer>>();
	public ArrayList<Integer> doors = new ArrayList<Integer>();
	public GameWorld world;
	
	//Luma
	private void loadLuma() {
		map = Gdx.files.internal("maps/luma.txt").readString();
		title = "Luma";
		// The spawn agrees with tile on a 16-pixel grid 40 tiles wide: 210 = 5*40 + 10, so x =
		// 10*16 = 160 and y = 5*16 = 80.
		startx = 160; starty = 80;
		tile = 210;
		
		// Warps use these same numbers as targets; the warp to 3 leads to loadRangerTower1, which
		// stores 3.
		world.game.save.getSaveFile().map = 2;
		
		//Warps
		warps.add(new Warp(170, 1907, 0));
		// The second argument equals the target map's spawn tile: 346 is loadRangerTower1's tile.
		warps.add(new Warp(380, 346, 3)); 	//Ranger Tower
		warps.add(new Warp(1384, 370, 18));
		
		//Units
		//Guards
		units.add(new Unit(256, 144, world, 3, "Guard"));
		// Sets the message on the unit just added, so it must stay right after that add.
		units.get(units.size()-1).msg = "Enjoy your stay.";
		units.add(new Unit(288, 144, world, 3, "Guard"));
		units.get(units.size()-1).msg = "Welcome to Luma.";
		units.add(new Unit(256, 416, world, 3, "Guard"));
		units.get(units.size()-1).msg = "Be careful of wulves, they're strong!";
		// The Gatekeeper appears only until event 25 is in the save.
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
		Chest c = new Chest(world, 352, 304, 30, 0, 3);
		c.setAlt(3);
		// Chest 3 stays open once the save lists it.
		if(opened.contains(3))
			c.opened = true;
		chests.add(c);
		
		//Map Rooms
		//Florist House
		ArrayList<Integer> room = new ArrayList<Integer>();
		// Room cells are tile indexes; each row is 40 above the last, matching the 40-wide grid.
		room.add(491); room.add(492); room.add(493); room.add(494);
		room.add(531); room.add(532); room.add(533); room.add(534);
		room.add(571); room.add(572); room.add(573); room.add(574);
		room.add(611); room.add(612); room.add(613); room.add(614);
		rooms.add(room);
		// Doors run parallel to rooms: each door is added right after its room, so doors.get(i)
		// belongs to rooms.get(i). 612 is the second cell of the bottom row.
		doors.add(612);
		//Add florist
		Unit florist = new Unit(192, 192, world, 5, "Florist");
		florist.alt = 0;
		units.add(florist);
		
		//Smithy
		room = new ArrayList<Integer>();
		room.add(499); room.add(500); room.add(501); room.add(502); room.add(503);
		room.add(539); room.add(540); room.add(541); room.add(542); room.add(543);
		room.add(579); room.add(580); room.add(581); room.add(582); room.add(583);
		room.add(619); room.add(620); room.add(621); room.add(622); room.add(623);
		rooms.add(room);
		doors.add(621);
		room = new ArrayList<Integer>();
		room.add(731); room.add(732); room.add(733); room.add(734);
		room.add(771); room.add(772); room.add(773); room.add(774);
		room.add(811); room.add(812); room.add(813); room.add(814);
		room.add(851); room.add(852); room.add(853); room.add(854);
		rooms.add(room);
		doors.add(852);
		//Add Blacksmith Unit
		Unit smith = new Unit(192, 288, world, 4, "Ryan");
		smith.alt = 2;
		smith.msg = "Welcome to the Smithy, please check out my items!";
		units.add(smith);
		//Add building
		room = new ArrayList<Integer>();
		room.add(740); room.add(741); room.add(742); room.add(743);
		room.add(780); room.add(781); room.add(782); room.add(783);
		room.add(820); room.add(821); room.add(822); room.add(823);
		room.add(860); room.add(861); room.add(862); room.add(863);
		rooms.add(room);
		doors.add(861);
		buildBlacksmith(id);
	}
	
	//Ranger Tower 1
	private void loadRangerTower1() {
		map = Gdx.files.internal("maps/rangerTower1.txt").readString();
		title = "Ranger Tower";
		dungeon = true;
		// Tower rows are 24 tiles wide: 346 = 14*24 + 10, giving 10*16 = 160 and 14*16 = 224.
		startx = 160; starty = 224;
		tile = 346;
		
		world.game.save.getSaveFile().map = 3;
		
		//Warps
		warps.add(new Warp(370, 420, 2)); 	//Luma
		// Two adjacent exit tiles both lead to Luma.
		warps.add(new Warp(369, 420, 2));	//Luma
		warps.add(new Warp(225, 249, 4)); 	//Ranger Tower 2
		
		//Units
		ArrayList<Integer> battled = world.game.save.getSaveFile().units;
		
		//Ranger 1
		if(!battled.contains(11)){
			Unit u  = new Unit(208, 224, world, 11, "Ranger");
			u.up = 3;
			u.party.add(new objects.Character(4, new Monster(995), "Ranger", world.game));
			// Index 0 is the added Character only if a new Unit's party starts empty.
			u.party.get(0).head = u.head;
			u.party.get(0).hair = u.hair;
			u.msg = "The trial starts now!";
			units.add(u);
		} else {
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
}
