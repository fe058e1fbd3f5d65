package objects.overworld;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import objects.monsters.Monster;

import world.GameWorld;

// Map loaders for the dark woods and dark tomb areas. Each loader reads its map text, sets the
// title and the saved map id, and adds the warps, chests, rooms and enemy units that the player
// has not yet defeated or opened.
public class Map {

	/**
	 * Holds the whole map text as read from the asset file, and the display name. Both stay empty
	 * until a loader runs.
	 */
	public String map = "", title = "";
	/**
	 * Only the tomb loaders set this flag, and nothing here sets it back to false, so it stays set
	 * for the life of this Map.
	 */
	public boolean dungeon = false;
	/**
	 * These lists are only appended to by the loaders and never cleared, so each loader expects a
	 * fresh instance. Running two loaders on one Map merges both areas' warps, chests, rooms and
	 * units.
	 */
	public ArrayList<Unit> units = new ArrayList<Unit>();
	public ArrayList<Chest> chests = new ArrayList<Chest>();
	public ArrayList<Warp> warps = new ArrayList<Warp>();
	/**
	 * Each inner list holds one room's integer indices, in the form built in loadDarkWood2.
	 */
	public ArrayList<ArrayList<Integer>> rooms = new ArrayList<ArrayList<Integer>>();
	public ArrayList<Integer> doors = new ArrayList<Integer>();
	/**
	 * This must be set before any loader runs, since every loader reaches the save file through
	 * it.
	 */
	public GameWorld world;
	
	/**
	 * Builds the first Dark Woods map and records 21 as the saved map id. The file is read first,
	 * so a missing asset throws before the title, the map id or any list changes.
	 */
	private void loadDarkWood() {
		map = Gdx.files.internal("maps/darkWood.txt").readString();
		title = "Dark Woods";
		world.game.save.getSaveFile().map = 21;
		// The third warp value uses the same numbering as the map ids the loaders save; 21 is this
		// map's own id.
		warps.add(new Warp(3089, 354, 20));
		warps.add(new Warp(3090, 354, 20));
		warps.add(new Warp(389, 1397, 22));
		warps.add(new Warp(390, 1397, 22));
		// These four same-map warps come in mirrored pairs: 1628 with 1670 against 1671 with 1629,
		// and 1688 with 1730 against 1731 with 1689.
		warps.add(new Warp(1628, 1670, 21));
		warps.add(new Warp(1688, 1730, 21));
		warps.add(new Warp(1671, 1629, 21));
		warps.add(new Warp(1731, 1689, 21));
		// Chests are always created, and a saved id only marks one opened, so opened chests stay
		// on the map. The last constructor argument is the id checked against this list and must
		// match it.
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
		// Units work the opposite way to chests: an id in this list means the unit is never
		// created at all. The list is one for the whole save, so unit ids must stay unique across
		// maps: 76 to 85 here, 87 to 92 in loadDarkWood2 and 93 to 102 in loadDarkTomb2.
		ArrayList<Integer> battled = world.game.save.getSaveFile().units;
		Unit u;
		// The id tested here and the id passed to the constructor must be the same number.
		// Otherwise the check looks up a different unit than the one being built.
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
		map = Gdx.files.internal("maps/darkWood2.txt").readString();
		title = "Dark Woods";
		world.game.save.getSaveFile().map = 22;
		warps.add(new Warp(1457, 449, 21));
		warps.add(new Warp(701, 1475, 23));
		ArrayList<Integer> opened = world.game.save.getSaveFile().chests;
		Chest c = new Chest(world, 128,128,0,300,33);
		if(opened.contains(33)) { c.opened = true; }
		chests.add(c);
		// The room is a 4 by 4 block of indices: four runs of four consecutive values, each run 60
		// above the one before (548 to 551, 608 to 611, 668 to 671, 728 to 731). Moving the block
		// means shifting all sixteen values by the same amount.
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
		// 729 is one of the room's own indices, in its last run.
		doors.add(729);
		ArrayList<Integer> battled = world.game.save.getSaveFile().units;
		Unit u;
		// Wyte units carry five or six party members; 89 and 92 have six.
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
	
	/**
	 * Third map in this chain, id 23. It warps to four different map ids and may have no units or
	 * chests of its own.
	 */
	private void loadDarkTomb1() {
		map = Gdx.files.internal("maps/darkTomb1.txt").readString();
		title = "Dark Tomb";
		dungeon = true;
		world.game.save.getSaveFile().map = 23;
		warps.add(new Warp(1525, 700, 22));
		warps.add(new Warp(763, 1786, 24));
		warps.add(new Warp(787, 1500, 28));
		warps.add(new Warp(975, 915, 32));
		// Chest 43 exists only once event 57 is in the save. Before that the map has no chest, and
		// the opened check is skipped along with it.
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
		map = Gdx.files.internal("maps/darkTomb2.txt").readString();
		title = "Dark Tomb";
		dungeon = true;
		world.game.save.getSaveFile().map = 24;
		warps.add(new Warp(1846, 813, 23));
		warps.add(new Warp(528, 2490, 25));
		ArrayList<Integer> battled = world.game.save.getSaveFile().units;
		Unit u;
		if(!battled.contains(93)) {
			// Patrol is assigned to a Unit variable, so it is a Unit subtype. It takes a sixth
			// constructor argument that plain Unit construction does not. dir and escapeTile are
			// set through the Unit reference.
			u = new Patrol(736,384,world,93,"Knyte",1366);
			u.dir = 22;
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.msg = "Found you!";
			// All six patrols on this map share escape tile 1666.
			u.escapeTile = 1666;
			units.add(u);
		}
		if(!battled.contains(94)) {
			u = new Patrol(576,416,world,94,"Knyte",1476);
			u.dir = 22;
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
			u.dir = 21;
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
			u.dir = 22;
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
			u.dir = 21;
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
			u.dir = 22;
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.party.add(new objects.Character(30,new Monster(968),"Knyte",world.game));
			u.msg = "None shall pass!";
			u.escapeTile = 1666;
			units.add(u);
		}
		if(!battled.contains(99)) {
			// The unit is named Bowyte, but its party mixes Monster(974) members named Wyte with
			// Monster(967) members named Bowyte. Unit 102 has Bowytes only.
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
}
