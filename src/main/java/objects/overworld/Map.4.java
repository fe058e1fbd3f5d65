package objects.overworld;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import objects.monsters.Monster;

import world.GameWorld;

public class Map {
  public String map = "";
  /**starting position**/
  public int startx = 0, starty = 0;
  public int tile = 0;
  /**title of the map**/
  public String title = "";
  private int id = 0;
  public ArrayList<Unit> units = new ArrayList<Unit>();
  public ArrayList<Chest> chests = new ArrayList<Chest>();
  public ArrayList<Warp> warps = new ArrayList<Warp>();
  public ArrayList<ArrayList<Integer>> rooms = new ArrayList<ArrayList<Integer>>();
  public ArrayList<Integer> doors = new ArrayList<Integer>();

  public GameWorld world;

  /**
   * Builds Lyte from the map text and the save file. It only appends to units, chests, warps,
   * rooms and doors, so a second call on the same object duplicates every entry.
   */
  private void loadLyte() {
  	map = Gdx.files.internal("maps/lyte.txt").readString();
    title = "Lyte";
    // Positions are written as a multiple of 16 plus an offset, e.g. 10*16 = 160.
    startx = 10*16;
    starty = 5*16;
    tile = 70*4;
    // Writes into the save file during loading, so the save records this map as soon as it is
    // built.
    world.game.save.getSaveFile().map = 20;
    warps.add(new Warp(61*16+3, 29*16+5, 18));
    warps.add(new Warp(18*16+12, 189*16+5, 21));
    int qid = 0;
    // Which units appear depends on whether event 32 is in the save file; the two branches place
    // different guards at overlapping spots.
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
      // Billy stays only after event 32 and until quest 3 is completed.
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
      // Event 57 changes only the text of the guard at 40*16, 19*16; the guard is placed either
      // way.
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
    // Quest 0 is the Cat Lady's quest below; once it is completed, Midnight moves next to her at
    // 24*16, 23*16.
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
    // qid is reused for each quest giver, so it must be set before questId and getQuestStatus read
    // it.
    qid = 2;
    Unit u = new Unit(34*16, 28*16, world, 69, "Flora");
    u.msg = "I love plants!";
    u.alt = 8;
    u.questId = qid;
    u.questStatus = getQuestStatus(qid);
    units.add(u);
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
    	// Each Wyte is placed only while its unit id (63 or 64) is missing from the saved list,
    	// and carries four party members.
    	if(!units.contains(63)) {
    	  Unit wyte = new Unit(20*16, 18*16, world, 63, "Wyte");
        wyte.down = 3;
        wyte.party.add(new objects.Character(16, new Monster(974), "Wyte", world.game));
        wyte.party.add(new objects.Character(16, new Monster(974), "Wyte", world.game));
        wyte.party.add(new objects.Character(16, new Monster(974), "Wyte", world.game));
        wyte.party.add(new objects.Character(16, new Monster(974), "Wyte", world.game));
        wyte.msg = "...";
        // The local list named units shadows the field from here on, so the field must be reached
        // as this.units; without the prefix the Wyte would be appended to the save file's list
        // instead.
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
    ArrayList<Integer> room = new ArrayList<Integer>();
    room.add(48*16+12);room.add(48*16+13);room.add(48*16+14);room.add(48*16+15);
    room.add(52*16+2);room.add(52*16+3);room.add(52*16+4);room.add(52*16+5);
    room.add(55*16+8);room.add(55*16+9);room.add(55*16+10);room.add(55*16+11);
    room.add(58*16+14);room.add(58*16+15);room.add(58*16+16);room.add(58*16+17);
    // Each rooms.add is followed by exactly one doors.add, so doors.get(i) belongs to
    // rooms.get(i); keep the two in step when adding or reordering rooms.
    rooms.add(room);
    // The door value is one of the room's own entries, e.g. 58*16+15 = 943.
    doors.add(58*16+15);
    u = new Unit(25*16, 14*16, world, 5, "Florist");
    u.alt = 0;
    this.units.add(u);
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
    room = new ArrayList<Integer>();
    room.add(42*16+11);room.add(42*16+12);
    room.add(46*16);room.add(46*16+1);room.add(46*16+2);room.add(46*16+3);
    room.add(49*16+6);room.add(49*16+7);room.add(49*16+8);room.add(49*16+9);
    room.add(52*16+12);room.add(52*16+13);room.add(52*16+14);room.add(52*16+15);
    room.add(55*16+18);room.add(55*16+19);room.add(55*16+20);room.add(55*16+21);
    room.add(58*16+24);room.add(58*16+25);room.add(58*16+26);room.add(58*16+27);
    rooms.add(room);
    doors.add(58*16+25);
    room = new ArrayList<Integer>();
    room.add(72*16+3);room.add(72*16+4);room.add(72*16+5);room.add(72*16+6);
    room.add(75*16+9);room.add(75*16+10);room.add(75*16+11);room.add(75*16+12);
    room.add(78*16+15);room.add(78*16+16);room.add(78*16+17);room.add(78*16+18);
    room.add(81*16+21);room.add(81*16+22);room.add(81*16+23);room.add(81*16+24);
    rooms.add(room);
    doors.add(81*16+22);
    room = new ArrayList<Integer>();
    room.add(72*16+15);room.add(72*16+16);room.add(72*16+17);room.add(72*16+18);
    room.add(75*16+21);room.add(75*16+22);room.add(75*16+23);room.add(75*16+24);
    room.add(78*16+27);room.add(78*16+28);room.add(78*16+29);room.add(78*16+30);
    room.add(81*16+33);room.add(81*16+34);room.add(81*16+35);room.add(81*16+36);
    rooms.add(room);
    doors.add(81*16+34);
    room = new ArrayList<Integer>();
    room.add(92*16+1);room.add(92*16+2);room.add(92*16+3);room.add(92*16+4);
    room.add(95*16+7);room.add(95*16+8);room.add(95*16+9);room.add(95*16+10);
    room.add(98*16+13);room.add(98*16+14);room.add(98*16+15);room.add(98*16+16);
    room.add(102*16+3);room.add(102*16+4);room.add(102*16+5);room.add(102*16+6);
    rooms.add(room);
    doors.add(102*16+4);
    room = new ArrayList<Integer>();
    room.add(92*16+7);room.add(92*16+8);room.add(92*16+9);room.add(92*16+10);
    room.add(95*16+13);room.add(95*16+14);room.add(95*16+15);room.add(95*16+16);
    room.add(99*16+3);room.add(99*16+4);room.add(99*16+5);room.add(99*16+6);
    room.add(102*16+9);room.add(102*16+10);room.add(102*16+11);room.add(102*16+12);
    rooms.add(room);
    doors.add(102*16+10);
    room = new ArrayList<Integer>();
    room.add(92*16+13);room.add(92*16+14);room.add(92*16+15);room.add(92*16+16);
    room.add(96*16+3);room.add(96*16+4);room.add(96*16+5);room.add(96*16+6);
    room.add(99*16+9);room.add(99*16+10);room.add(99*16+11);room.add(99*16+12);
    room.add(102*16+15);room.add(102*16+16);room.add(102*16+17);room.add(102*16+18);
    rooms.add(room);
    doors.add(102*16+16);
    room = new ArrayList<Integer>();
    room.add(93*16+3);room.add(93*16+4);room.add(93*16+5);room.add(93*16+6);
    room.add(96*16+9);room.add(96*16+10);room.add(96*16+11);room.add(96*16+12);
    room.add(99*16+15);room.add(99*16+16);room.add(99*16+17);room.add(99*16+18);
    room.add(103*16+5);room.add(103*16+6);room.add(103*16+7);room.add(103*16+8);
    rooms.add(room);
    doors.add(103*16+6);
    // ids of chests already opened, from the save file
    ArrayList<Integer> chests = world.game.save.getSaveFile().chests;
    Chest chest = new Chest(world, 37*16, 35*16, 62, 0, 23);
    // The id checked here must match the last constructor argument (23), or an opened chest would
    // show as closed again.
    if(chests.contains(23))
    	chest.opened = true;
    // The local list named chests shadows the field, so this.chests is needed to add to the map
    // rather than to the save file's list.
    this.chests.add(chest);
    chest = new Chest(world, 18*16, 28*16, 63, 0, 24);
    if(chests.contains(24))
    	chest.opened = true;
    chest.alt = 5;
    this.chests.add(chest);
    this.buildBlacksmith(this.id);
  }
  
}
