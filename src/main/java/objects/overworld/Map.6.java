package objects.overworld;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import objects.monsters.Monster;

import world.GameWorld;

public class Map {
	public String map = "";
	public String title = "";
	public boolean dungeon = false;
	public ArrayList<Unit> units = new ArrayList<Unit>();
	public ArrayList<Chest> chests = new ArrayList<Chest>();
	public ArrayList<Warp> warps = new ArrayList<Warp>();
	public ArrayList<ArrayList<Integer>> rooms = new ArrayList<ArrayList<Integer>>();
	public ArrayList<Integer> doors = new ArrayList<Integer>();
	public GameWorld world;

	/**
	 * Fills this map with the Dark Tomb floor. world must be set first, since the save is read
	 * through it. The lists are only appended to, so anything already in units, chests, warps,
	 * rooms or doors stays beside the new entries.
	 */
	private void loadDarkTomb3() {
		// libGDX throws if this asset is missing, before any other field of this map is set.
		map = Gdx.files.internal("maps/darkTomb3.txt").readString();
		title = "Dark Tomb";
		dungeon = true;
		// The save records 25 as soon as this floor loads, before any chest or unit state is read
		// from it.
		world.game.save.getSaveFile().map = 25;
		warps.add(new Warp(2550, 588, 24));
		warps.add(new Warp(1770, 1830, 26));
		warps.add(new Warp(2508, 2507, 26));
		warps.add(new Warp(1110, 1111, 26));
		warps.add(new Warp(810, 915, 27));

		ArrayList<Integer> chs = world.game.save.getSaveFile().chests;
		// The last argument is the chest's id and must equal the id tested just below. An id found
		// in the save marks that chest as already opened.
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

		// This fetches the same list again, and chs already refers to it.
		chs = world.game.save.getSaveFile().chests;
		Chest chest5 = new Chest(world, 752, 432, 0 + 0, 400, 39);
		if (chs.contains(39)) {
			chest5.opened = true;
		}
		chest5.setAlt(1);
		chests.add(chest5);

		// This local shadows the units field, so the field is reached as this.units below. A bare
		// units.add would write into the save's list instead of this map's.
		ArrayList<Integer> units = world.game.save.getSaveFile().units;
		// A unit whose id is in the save's list is never created, so it stays off the map for
		// good. The id tested here must match the one passed to Unit.
		if (!units.contains(103)) {
			Unit unit = new Unit(176, 544, world, 103, "Knyte");
			unit.right = 5;
			unit.dir = 22;
			// Every group on this floor has the same four members, alternating Monster 968 and
			// 974.
			unit.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game));
			unit.party.add(new objects.Character(22, new Monster(974), "Wyte", world.game));
			unit.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game));
			unit.party.add(new objects.Character(22, new Monster(974), "Wyte", world.game));
			unit.msg = "I will not let you take this sword!";
			this.units.add(unit);
		}
		if (!units.contains(104)) {
			Unit unit = new Unit(288, 272, world, 104, "Knyte");
			unit.dir = 21;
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
			unit.dir = 21;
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
			unit.dir = 22;
			unit.right = 3;
			unit.alt = 1;
			unit.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game));
			unit.party.add(new objects.Character(22, new Monster(974), "Wyte", world.game));
			unit.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game));
			unit.party.add(new objects.Character(22, new Monster(974), "Wyte", world.game));
			unit.msg = "I will protect this gold with my life!";
			this.units.add(unit);
		}

		// Room cells are tile indices where each row is 60 further on. For example, 1587 to 1593
		// is one row of seven and 1647 starts the next. This room is seven rows of seven (1587 to
		// 1953) with a three-wide, two-row passage centred below it (2009 to 2071).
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
		// The door is one of the room's own cells, the middle of its last row. Each room is
		// followed by exactly one door, so rooms and doors stay the same length and index i of one
		// goes with index i of the other.
		doors.add(2070);

		// Seven wide and eight rows (1544 to 1970), with the same centred passage below it (2026
		// to 2088).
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

		room = new ArrayList<Integer>();
		// Twelve wide and ten rows (851 to 1402), with the three-by-two passage under its
		// right-most three columns (1460 to 1522).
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

		room = new ArrayList<Integer>();
		// Twelve wide and ten rows (878 to 1429), with the passage under its left-most three
		// columns (1478 to 1540).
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

}
