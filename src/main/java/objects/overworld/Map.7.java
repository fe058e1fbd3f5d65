package objects.overworld;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import objects.monsters.Monster;

import world.GameWorld;

/**
 * Holds one overworld map: its raw text, title, dungeon flag and the units, chests, warps, rooms
 * and doors placed on it.
 */
public class Map {
    public String map = "";
    public String title = "";

    public boolean dungeon = false;

    /**
     * The loaders only append to these lists and never clear them, so each load relies on them
     * starting empty.
     */
    public ArrayList<Unit> units = new ArrayList<>();
    public ArrayList<Chest> chests = new ArrayList<>();
    public ArrayList<Warp> warps = new ArrayList<>();
    /**
     * Each room is a list of tile indices. Consecutive rows in the shown rooms are 60 apart, so
     * index = row * 60 + column.
     */
    public ArrayList<ArrayList<Integer>> rooms = new ArrayList<>();
    /**
     * doors.get(i) belongs to rooms.get(i). Each rooms.add is followed by one doors.add to keep
     * the two lists aligned.
     */
    public ArrayList<Integer> doors = new ArrayList<>();

    /**
     * Must be assigned before any loader runs, because every loader reads and writes the save file
     * through it.
     */
    public GameWorld world;

    // Load Dark Tomb 4
    private void loadDarkTomb4(){
        // Fills this map with Dark Tomb 4. Gdx.files.internal(...).readString() throws if the file
        // is missing from the assets.
        map = Gdx.files.internal("maps/darkTomb4.txt").readString();
        title = "Dark Tomb";
        dungeon = true;
        // Loading also records this map's id in the save file, so the save always names the last
        // map loaded.
        world.game.save.getSaveFile().map = 26;

        warps.add(new Warp(1770, 1830, 25));
        warps.add(new Warp(2508, 2507, 25));
        warps.add(new Warp(1110, 1050, 25));

        // A chest whose id is already in the save's chest list is created as opened rather than
        // left out, so it still appears on the map.
        ArrayList <Integer> temp = world.game.save.getSaveFile().chests;

        Chest temp2 = new Chest(world, 208, 480, 0, 0, 34); temp2.keyType = 1; temp2.keys = 1; if(temp.contains(34)) temp2.opened = true; chests.add(temp2);
        temp2 = new Chest(world, 256, 272, 0, 0, 35); temp2.keyType = 1; temp2.keys = 1; if(temp.contains(35)) temp2.opened = true; chests.add(temp2);

        Unit temp3;

        // temp now refers to the units list. Any chest check added below this line would test unit
        // ids instead.
        temp = world.game.save.getSaveFile().units;

        // A unit whose id is already saved is never spawned again. The id passed to Unit must
        // match the id tested here.
        if(!temp.contains(107)) { temp3 = new Unit(640, 608, world, 107, "Knyte"); temp3.right = 2; temp3.party.add(new objects.Character(21, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.msg = "You are much more than 6 feet underground now!"; units.add(temp3); }
        if(!temp.contains(110)) { temp3 = new Unit(272, 560, world, 110, "Bowyte"); temp3.down = 3; temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(967), "Bowyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(967), "Bowyte", world.game)); temp3.msg = "The darkness has made us powerful!"; units.add(temp3); }
        if(!temp.contains(111)) { temp3 = new Unit(384, 560, world, 111, "Bowyte"); temp3.down = 3; temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(967), "Bowyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(967), "Bowyte", world.game)); temp3.msg = "We never get sick... we have anti-bodies!"; units.add(temp3); }
        if(!temp.contains(112)) { temp3 = new Unit(688, 448, world, 112, "Bowyte"); temp3.down = 3; temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(967), "Bowyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(967), "Bowyte", world.game)); temp3.msg = "This could be your home too, won't you join us?"; units.add(temp3); }
        if(!temp.contains(113)) { temp3 = new Unit(480, 368, world, 113, "Bowyte"); temp3.down = 3; temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(967), "Bowyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(967), "Bowyte", world.game)); temp3.msg = "You have come far enough!"; units.add(temp3); }

        if(!temp.contains(108)) { temp3 = new Unit(176, 528, world, 108, "Knyte"); temp3.right = 5; temp3.party.add(new objects.Character(21, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.msg = "I must protect the key!"; units.add(temp3); }
        if(!temp.contains(109)) { temp3 = new Unit(624, 320, world, 109, "Knyte"); temp3.right = 3; temp3.alt = 1; temp3.party.add(new objects.Character(21, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(21, new Monster(974), "Wyte", world.game)); temp3.msg = "You can't possibly win!"; units.add(temp3); }

        // First room: a 7-wide block, for example 1587 = 26 * 60 + 27, covering columns 27–33 of
        // rows 26–32.
        ArrayList <Integer> rm = new ArrayList<>();
        rm.add(1587); rm.add(1588); rm.add(1589); rm.add(1590); rm.add(1591); rm.add(1592); rm.add(1593);
        rm.add(1647); rm.add(1648); rm.add(1649); rm.add(1650); rm.add(1651); rm.add(1652); rm.add(1653);
        rm.add(1707); rm.add(1708); rm.add(1709); rm.add(1710); rm.add(1711); rm.add(1712); rm.add(1713);
        rm.add(1767); rm.add(1768); rm.add(1769); rm.add(1770); rm.add(1771); rm.add(1772); rm.add(1773);
        rm.add(1827); rm.add(1828); rm.add(1829); rm.add(1830); rm.add(1831); rm.add(1832); rm.add(1833);
        rm.add(1887); rm.add(1888); rm.add(1889); rm.add(1890); rm.add(1891); rm.add(1892); rm.add(1893);
        rm.add(1947); rm.add(1948); rm.add(1949); rm.add(1950); rm.add(1951); rm.add(1952); rm.add(1953);
        // The room narrows to columns 29–31 (2009 = 33 * 60 + 29), the middle three columns of the
        // block above.
        rm.add(2009); rm.add(2010); rm.add(2011);
        rm.add(2069); rm.add(2070); rm.add(2071);
        // The door 2070 = 34 * 60 + 30 is the centre tile of the room's last row, and it is also
        // one of the room's own tiles.
        rooms.add(rm); doors.add(2070);

        // Second room: rows starting at column 28 (928 = 15 * 60 + 28) that widen to column 50 at
        // 1190, then shift right to start at column 38 (1298).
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
        // The door 1667 = 27 * 60 + 47 is the centre of the final 3-wide strip, columns 46–48.
        rooms.add(rm); doors.add(1667);
    }

    // Load Dark Tomb 5
    private void loadDarkTomb5(){
        // Fills this map with the Hall of Heroes. It has warps and units but adds no chests, rooms
        // or doors, so those lists stay empty.
        map = Gdx.files.internal("maps/darkTomb5.txt").readString();
        title = "Hall of Heroes";
        dungeon = true;
        world.game.save.getSaveFile().map = 27;

        warps.add(new Warp(945, 870, 25));

        Unit temp3;

        // Only the units list is read here, because this map has no chests to restore.
        ArrayList <Integer> temp = world.game.save.getSaveFile().units;

        // Same skip rule as Dark Tomb 4. Each party here holds six characters, alternating two
        // monster kinds.
        if(!temp.contains(115)) { temp3 = new Unit(208, 448, world, 115, "Knyte"); temp3.right = 5; temp3.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(967), "Bowyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(967), "Bowyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(967), "Bowyte", world.game)); temp3.msg = "Stop! You will go no further!"; units.add(temp3); }
        if(!temp.contains(116)) { temp3 = new Unit(272, 400, world, 116, "Knyte"); temp3.flip = true; temp3.left = 5; temp3.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(967), "Bowyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(967), "Bowyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(967), "Bowyte", world.game)); temp3.msg = "This hall must not be breached!"; units.add(temp3); }
        if(!temp.contains(117)) { temp3 = new Unit(208, 352, world, 117, "Knyte"); temp3.right = 5; temp3.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(967), "Bowyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(967), "Bowyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(967), "Bowyte", world.game)); temp3.msg = "Darkness give me strength!"; units.add(temp3); }
        if(!temp.contains(118)) { temp3 = new Unit(272, 304, world, 118, "Knyte"); temp3.left = 5; temp3.flip = true; temp3.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(967), "Bowyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(967), "Bowyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game)); temp3.party.add(new objects.Character(22, new Monster(967), "Bowyte", world.game)); temp3.msg = "The Lord shall not face the likes of you!"; units.add(temp3); }
    }
}
