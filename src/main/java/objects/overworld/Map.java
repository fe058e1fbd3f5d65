package objects.overworld;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

import objects.Item;
import objects.monsters.Monster;

import screens.BattleScreen;

import world.GameWorld;

/**
 * Built once per map number. All the lists start empty and are filled only by the loader for that
 * number, so a map holds only what its loader adds.
 */
public class Map {
	/**
	 * Raw text of the map file, read whole from the internal assets.
	 */
	public String map = "";
	public int width = 0;
	public int height = 0;
	/**
	 * startx, starty and tile stay 0 unless the loader sets them, and only the Southwood and
	 * Eternity's rest loaders do.
	 */
	public int startx = 0;
	public int starty = 0;
	public int tile = 0;
	public String title = "";
	private int id = 0;
	
	public boolean dungeon = false;
	
	public ArrayList<Tile> tiles = new ArrayList<Tile>();
	public ArrayList<Unit> units = new ArrayList<Unit>();
	public ArrayList<Chest> chests = new ArrayList<Chest>();
	public ArrayList<Warp> warps = new ArrayList<Warp>();
	public ArrayList<ArrayList<Integer>> rooms = new ArrayList<ArrayList<Integer>>();
	public ArrayList<Integer> doors = new ArrayList<Integer>();
	public ArrayList<Event> events = new ArrayList<Event>();
	
	public Event current;
	
	public ArrayList<Item> weapons;
	public ArrayList<Item> helms;
	public ArrayList<Item> armor;
	
	public GameWorld world;
	
	/**
	 * world must be set before loadMap runs, since every loader reads world.game.save.
	 */
	public Map(int id, GameWorld w) {
		this.world = w;
		this.id = id;
		loadMap(id);
		
	}
	private void loadSouthWood() {
		this.map = Gdx.files.internal("maps/forest.txt").readString();
		title = "Southwood";
		startx = 192;
		starty = 80;
		tile = 312;
		// Each guard's message is set on the entry just added, so the msg line must come right
		// after its add.
		units.add(new Unit(736,64,world,3,"Guard"));
		units.get(units.size()-1).msg = "Be Careful!";
		// This guard appears only while event 3 is missing from the saved events. Once the event
		// is recorded, the guard is left out on every later load.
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
		
		// The saved units list holds the ids of units already fought. The fourth Unit argument is
		// that id and must match the number checked, or the unit returns or never appears.
		ArrayList<Integer> battled = world.game.save.getSaveFile().units;
		if(!battled.contains(1)) {
			Unit u = new Unit(304,192,world,1,"Bandit");
			u.right = 3;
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
		
		// Opened chests are still added, marked opened, so they stay on the map. The last Chest
		// argument is the id looked up in the saved chest list and must match it.
		ArrayList<Integer> opened = world.game.save.getSaveFile().chests;
		Chest c = new Chest(world,144,400,10,0,1);
		if(opened.contains(1)) {
			c.opened = true;
		}
		chests.add(c);
		
		// Records this map as the current one in the save. Each loader writes its own number,
		// which matches the last argument other maps' warps use to point here. Southwood writes 0,
		// and Eternity's rest leads back with a warp to 0.
		world.game.save.getSaveFile().map = 0;
		
		warps.add(new Warp(252,573,1)); 
		warps.add(new Warp(1967, 210,2));
		warps.add(new Warp(287,1845,5));
	}
	private void loadSouthWood2() {
		this.map = Gdx.files.internal("maps/southwood2.txt").readString();
		title = "Southwood";
		units.add(new Unit(320,624,world,3,"Guard"));
		units.get(units.size()-1).msg = "Stock up on Elixirs!";
		units.add(new Unit(352,624,world,3,"Guard"));
		units.get(units.size()-1).msg = "Mushrooms can poison you!";
		units.add(new Unit(208,128,world,3,"Guard"));
		units.get(units.size()-1).msg = "The Silver Mine is just ahead.";
		units.add(new Unit(240,128,world,3,"Guard"));
		units.get(units.size()-1).msg = "Watch out for wulves in the mine!";
		
		// Southwood's second area is map 5. Its warps lead to 0, 6 and 11.
		world.game.save.getSaveFile().map = 5;
		
		warps.add(new Warp(1893, 347,0)); 
		warps.add(new Warp(1112,501,6));
		warps.add(new Warp(398,1538,11));
		
		ArrayList<Integer> opened = world.game.save.getSaveFile().chests;
		Chest c = new Chest(world,608,528,32,0,5);
		if(opened.contains(5)) {
			c.opened = true;
		}
		chests.add(c);
		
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
		
		ArrayList<Integer> battled = world.game.save.getSaveFile().units;
		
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
	private void loadSouthWood3() {
		this.map = Gdx.files.internal("maps/southwood3.txt").readString();
		title = "Southwood";
		units.add(new Unit(272,624,world,3,"Guard"));
		units.get(units.size()-1).msg = "Be careful in there!";
		units.add(new Unit(304,624,world,3,"Guard"));
		units.get(units.size()-1).msg = "Wulves are weak to silver!";
		
		world.game.save.getSaveFile().map = 11;
		
		warps.add(new Warp(1578, 446,5));
		warps.add(new Warp(784,3055,12));
		
		// Entering this map erases past events 4 to 14 and 17 to 24 from the save, every time it
		// loads. Any event in those ranges must be one that may happen again after coming back
		// here.
		ArrayList<Integer> pastEvents = world.game.save.getSaveFile().events;
		int i = 0;
		// remove(i) takes the int index, so it removes by position rather than by value. i only
		// advances when nothing was removed, because each removal shifts the later elements down
		// into slot i. For example, events [3, 5, 18, 30] become [3, 30].
		while (i < pastEvents.size()) {
			if (pastEvents.get(i) >= 4 && pastEvents.get(i) <= 14) {
				pastEvents.remove(i);
			} else if (pastEvents.get(i) >= 17 && pastEvents.get(i) <= 24) {
				pastEvents.remove(i);
			} else {
				i++;
			}
		}
		// Writes the pruned event list to storage at once, so the removal holds even if the player
		// never saves by hand.
		world.game.save.save();
	}
	private void loadSilverMine1() {
		this.map = Gdx.files.internal("maps/silverMine1.txt").readString();
		title = "Silver Mine";
		// dungeon is set only by the Silver Mine loaders. Every other map keeps false.
		dungeon = true;
		
		world.game.save.getSaveFile().map = 12;
		
		Chest c = new Chest(world,208,432,35,0,8);
		if(world.game.save.getSaveFile().chests.contains(8)) {
			c.opened = true;
		}
		chests.add(c);
		
		warps.add(new Warp(3107, 824,11)); 
		// Two warps here both lead to map 13, which has two warps back to 12, so the maps are
		// joined at two places.
		warps.add(new Warp(2054, 384,13));
		warps.add(new Warp(2506, 657,13));
		warps.add(new Warp(1277,720,14));
		warps.add(new Warp(2795,515,15));
		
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
	private void loadSilverMine3() {
		this.map = Gdx.files.internal("maps/silverMine3.txt").readString();
		title = "Silver Mine";
		dungeon = true;
		
		world.game.save.getSaveFile().map = 14;
		
		warps.add(new Warp(752,1329,12));
		
		// keys is set before the saved-opened check, so an opened chest keeps the same key count.
		Chest c = new Chest(world,256,176,-1,0,10);
		c.keys = 1;
		if(world.game.save.getSaveFile().chests.contains(10)) {
			c.opened = true;
		}
		chests.add(c);
	}
	private void loadSilverMine4() {
		this.map = Gdx.files.internal("maps/silverMine4.txt").readString();
		title = "Silver Mine";
		dungeon = true;
		
		world.game.save.getSaveFile().map = 15;
		
		warps.add(new Warp(539,2847,12));
		warps.add(new Warp(227,1882,16));
		
		ArrayList<Integer> battled = world.game.save.getSaveFile().units;
		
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
	private void loadSilverMine6() {
		this.map = Gdx.files.internal("maps/silverMine3.txt").readString();
		title = "Silver Mine";
		dungeon = true;
		
		world.game.save.getSaveFile().map = 17;
		
		warps.add(new Warp(752,2847,16));
		
		BattleScreen.load();
	}
	/**
	 * The four Spiritwood loaders read the same file and put warps at the same four spots. Only
	 * the targets and the saved map number differ. From map 6, the exit at 271,719 leads to 7 and
	 * the others lead back to 5 or 6.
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
	 * From map 7, the exit at 488,501 leads on to 8. The others return to 5 or 6.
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
	 * From map 8, the exit at 751,303 leads on to 9.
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
	 * From map 9, the exit at 488,501 reaches Spirit's rest, map 10. A wrong exit anywhere in 6 to
	 * 9 leads back to 6.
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
	private void loadSpiritRest() {
		this.map = Gdx.files.internal("maps/spiritRest.txt").readString();
		title = "Spirit's rest";
		
		world.game.save.getSaveFile().map = 10;
		
		// The only warp leads to 5, the same spot as Spiritwood's first exit.
		warps.add(new Warp(502, 1113,5));
		
		ArrayList<Integer> opened = world.game.save.getSaveFile().chests;
		Chest c = new Chest(world,240,240,31,0,4);
		if(opened.contains(4)) {
			c.opened = true;
		}
		chests.add(c);
	}
	/**
	 * Eternity's rest is map 1. Its only warp leads back to Southwood, map 0.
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
}
