package objects.overworld;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import objects.monsters.Monster;

import world.GameWorld;

/**
 * Holds one overworld map's layout text and what is placed on it: start point, warps, chests,
 * units, rooms and doors. A private loader fills it, and each loader also records the map's number
 * in the save file.
 */
public class Map {
    /**
     * The full text of the map file read by the loader, or empty until a loader runs.
     */
    public String map = "";
    public int startx = 0;
    public int starty = 0;
    public int tile = 0;
    public String title = "";
    public ArrayList<Unit> units = new ArrayList<>();
    public ArrayList<Chest> chests = new ArrayList<>();
    public ArrayList<Warp> warps = new ArrayList<>();
    /**
     * Each inner list is one room, and doors holds values drawn from those rooms.
     */
    public ArrayList<ArrayList<Integer>> rooms = new ArrayList<>();
    public ArrayList<Integer> doors = new ArrayList<>();
    /**
     * This must be set before either loader runs. Both read the save file through world.game.
     */
    public GameWorld world;

    /**
     * Fills this Map for Mortal Pass from its text file and the save file. It needs world, and
     * world.game.save, set beforehand, because both are dereferenced here. It appends to the lists
     * without clearing them, so it expects a fresh Map.
     */
    private void loadMortalPass() {
        // If the file cannot be read, readString throws before any other field is set.
        map = Gdx.files.internal("maps/stonepeakPass.txt").readString();
        title = "Mortal Pass";
        startx = 160;
        starty = 80;
        tile = 310;
        // Loading writes this map's number into the save file. A save made afterwards records 18
        // here, which is the number the hideout's warp passes as its third argument.
        world.game.save.getSaveFile().map = 18;
        warps.add(new Warp(310,1344,2));
        warps.add(new Warp(1847,610,19));
        warps.add(new Warp(470,980,20));
        // Each group of five values steps by 60 from the group before it, and the last row holds
        // three values. Keep the room's entries in that pattern unless the map file changes with
        // them.
        ArrayList<Integer> room = new ArrayList<>();
        room.add(1574); room.add(1575); room.add(1576); room.add(1577); room.add(1578);
        room.add(1634); room.add(1635); room.add(1636); room.add(1637); room.add(1638);
        room.add(1694); room.add(1695); room.add(1696); room.add(1697); room.add(1698);
        room.add(1754); room.add(1755); room.add(1756); room.add(1757); room.add(1758);
        room.add(1815); room.add(1816); room.add(1817);
        rooms.add(room);
        // The door value 1816 is also one of the room's entries listed above.
        doors.add(1816);
        // The chest ids checked here share one saved list with every other map, so an id must not
        // repeat across maps. Otherwise, opening one chest would show another as opened.
        ArrayList<Integer> opened = world.game.save.getSaveFile().chests;
        // Only this chest calls setAlt. The opened flag is set after construction, so whatever the
        // constructor sets first is overridden for chests already opened.
        Chest c = new Chest(world,256,432,54,0,12); c.setAlt(0); if(opened.contains(12)) {c.opened = true;}
        chests.add(c);
        Chest c1 = new Chest(world,384,160,55,0,13); if(opened.contains(13)) {c1.opened = true;}
        chests.add(c1);
        Chest c2 = new Chest(world,608,192,56,0,14); if(opened.contains(14)) {c2.opened = true;}
        chests.add(c2);
        Chest c3 = new Chest(world,224,160,56,200,15); if(opened.contains(15)) {c3.opened = true;}
        chests.add(c3);
        // Unit ids share one saved list across maps in the same way. A unit whose id is in that
        // list is never built, so it is absent from units rather than flagged.
        ArrayList<Integer> battled = world.game.save.getSaveFile().units;
        if(!battled.contains(38)) {
            Unit u = new Unit(256, 240, world, 38, "Mercenary");
            u.right = 3;
            u.party.add(new objects.Character(12, new Monster(982), "Mercenary", world.game));
            // Each get index must equal the count of characters added so far, so this line stays
            // directly after its add. If adds are reordered or removed, the head and hair go onto
            // the wrong character, or get throws IndexOutOfBoundsException.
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
            // From this unit on, the first Character argument is 13 instead of 12, and parties mix
            // the three Monster values. Each hair value stays paired with the same Monster value
            // used elsewhere: 982 with 15, 980 with 5, 981 with 10.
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
        // Every unit here that faces left with left = 3 also sets flip, and the other directions
        // leave it unset. Keep the pairing for new left-facing units.
        if(!battled.contains(44)) {
            Unit u = new Unit(464, 320, world, 44, "Mercenary");
            u.left = 3;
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

    /**
     * Fills this Map for the Mercenary Hideout. It has the same preconditions as loadMortalPass:
     * world must be set, and the lists must be empty, since entries are appended.
     */
    private void loadMercenaryHideout() {
        map = Gdx.files.internal("maps/mercenaryHideout.txt").readString();
        title = "Mercenary Hideout";
        startx = 160;
        starty = 80;
        tile = 210;
        // The number 19 stored here is the third argument of the Mortal Pass warp at 1847,610, so
        // the two must change together.
        world.game.save.getSaveFile().map = 19;
        // The third argument, 18, is the number loadMortalPass stores in the save file.
        warps.add(new Warp(650,1907,18));
        ArrayList<Integer> opened = world.game.save.getSaveFile().chests;
        // The hideout's chest ids run from 16 to 22, right after the pass's 12 to 15 in the shared
        // opened list.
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
        // The hideout's unit ids run from 49 to 60, separate from the pass's 38 to 46 in the
        // shared battled list.
        if(!battled.contains(49)) {
            Unit u = new Unit(208, 96, world, 49, "Mercenary");
            u.down = 3;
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
        // The last four units get no party, no direction and no msg. Only their position, id and
        // name are set.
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
}
