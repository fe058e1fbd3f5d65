package objects.overworld;

import helpers.AssetLoader;

import java.util.ArrayList;

import objects.Item;
import objects.monsters.Monster;

import screens.BattleScreen;

import world.GameWorld;

/**
 * Holds the tiles, warps and events of one map. Tiles are looked up by list index, so every
 * hard-coded number in buildAlts is a position in tiles for that map.
 */
public class Map {
	private int id = 0;
	public ArrayList<Tile> tiles = new ArrayList<Tile>();
	public ArrayList<Warp> warps = new ArrayList<Warp>();
	public ArrayList<Event> events = new ArrayList<Event>();
	public GameWorld world;
	
	/**
	 * Adds the save-dependent parts of map id: event triggers, alternate tile graphics, overlays,
	 * locks, blocked tiles and warps. The parameter id hides the field of the same name, so this
	 * switch reads the argument, not this.id. world and its save must be set, and tiles must
	 * already hold every index a case touches, or ArrayList.get throws IndexOutOfBoundsException.
	 * Ids without a case leave the map unchanged. An event n is registered only while the save
	 * does not list n, so completed events are not re-added from here. The lists are only appended
	 * to, so a second call adds every event and warp again.
	 */
	private void buildAlts(int id){
		switch(id){
			case 0:
				// Events 0 and 1 are checked and registered independently. Event 0 fires from any
				// of three tiles 60 apart, and event 1 from three adjacent tiles.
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
				// Each row of this patch sits 40 indices below the previous one (491, 531, 571,
				// 611), giving four rows of four tiles. The same sequence of alts appears in case
				// 20 with rows 54 apart (780, 834, 888, 942), so a change to the pattern here has
				// its counterpart there.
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
				// 852 is also the trigger of event 26 and gets alt 130 in this patch. Cases 20 and
				// 22 pair alt 130 with a trigger tile the same way, using 943 and 729.
				tiles.get(852).setAlt(130);
				tiles.get(853).setAlt(124);
				tiles.get(854).setAlt(126);
				// item is declared at switch level, not inside a block, so case 20 reuses this
				// declaration with a plain assignment. Moving it into braces or renaming it here
				// stops case 20 from compiling.
				Item item = new Item(3);
				// The Item is created only to take its image, and the variable is then reassigned
				// for the next overlay.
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
				tiles.get(225).overlay = new Overlay(3,1,AssetLoader.ladderUp,-1);
				break;
			case 4:
				if(!world.game.save.getSaveFile().events.contains(3)){
					Event event = new Event(3);
					event.triggers.add(tiles.get(276));
					event.triggers.add(tiles.get(277));
					events.add(event);
				}
				break;
			// These braces are needed. This case declares Event event at case level. Without its
			// own block, that name would stay in scope for the later cases, and Java rejects
			// redeclaring event inside their if blocks.
			case 12:{
				if(!world.game.save.getSaveFile().doors.contains(1)){
					// locked takes the door number checked just above, so this lock is keyed to
					// door 1. Once the save lists door 1, neither the overlay nor the lock is
					// applied.
					tiles.get(2795).overlay = new Overlay(1,1,AssetLoader.lockedDoor,-1);
					tiles.get(2795).locked = 1;
				}
				if(!world.game.save.getSaveFile().events.contains(4)){
					Event event = new Event(4);
					event.triggers.add(tiles.get(2950));
					events.add(event);
					// The single-tile triggers in this case set open on their tile. The behindHero
					// events 6, 8 and 11 do not.
					tiles.get(2950).open = true;
				}else{
					// Event 7 needs both 5 and 6 saved. With only one of them, event 5 is
					// registered on tile 2937 again, even when 5 itself is already in the save.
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
				// Event 6 is added whether or not it has been saved. Once saved, it goes in with
				// an empty trigger list rather than being left out. behindHero is set before the
				// check, so it applies in both cases.
				Event event = new Event(6);
				event.behindHero = true;
				if(!world.game.save.getSaveFile().events.contains(6)){
					event.triggers.add(tiles.get(2520));
				}else{
					// Both this branch and the one for event 8 replace index 2941. When events 6
					// and 8 are both saved, the 148 tile written for event 8 overwrites the 149
					// tile written here. The order of these two blocks therefore decides which
					// tile stays. tiles.set puts a fresh Tile in the list, so any reference to the
					// old tile taken earlier still points at the replaced object.
					tiles.set(2941, new Tile(149, 2941, tiles.get(2941).getX(), tiles.get(2941).getY(), world));
				}
				events.add(event);
				event = new Event(8);
				event.behindHero = true;
				if(!world.game.save.getSaveFile().events.contains(8)){
					event.triggers.add(tiles.get(2579));
				}else{
					tiles.set(2941, new Tile(148, 2941, tiles.get(2941).getX(), tiles.get(2941).getY(), world));
				}
				events.add(event);
				if(!world.game.save.getSaveFile().events.contains(9)){
					event = new Event(9);
					event.triggers.add(tiles.get(1741));
					events.add(event);
					tiles.get(1741).open = true;
				}else{
					// Unlike event 7, event 12 depends only on event 10. Event 11 plays no part in
					// this choice.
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
				event = new Event(11);
				event.behindHero = true;
				if(!world.game.save.getSaveFile().events.contains(11)){
					event.triggers.add(tiles.get(2514));
				}else{
					tiles.set(1731, new Tile(149, 1731, tiles.get(1731).getX(), tiles.get(1731).getY(), world));
				}
				events.add(event);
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
				// Both ladders are applied regardless of the save.
				tiles.get(385).overlay = new Overlay(3,1,AssetLoader.ladderUp,-1);
				tiles.get(693).overlay = new Overlay(3,1,AssetLoader.ladderUp,-1);
				break;
			case 14:
				if(!world.game.save.getSaveFile().events.contains(15)){
					Event event = new Event(15);
					event.triggers.add(tiles.get(655));
					event.triggers.add(tiles.get(656));
					event.triggers.add(tiles.get(657));
					events.add(event);
				}
				break;
			case 15:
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
				tiles.get(2845).overlay = new Overlay(1,-12,AssetLoader.greenFireAnimation,-1);
				tiles.get(2849).overlay = new Overlay(1,-12,AssetLoader.greenFireAnimation,-1);
				// The four if/else pairs below each switch to a follow-up event once the first one
				// is saved: 17 to 18, 19 to 20, 21 to 22 and 23 to 24. The follow-up is not
				// checked against the save, so it is registered on every load once its predecessor
				// is done.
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
				if(!world.game.save.getSaveFile().events.contains(25)){
					// Boss data is loaded only while event 25 is pending, before the event is
					// registered. Saves that already hold 25 skip the load. Cases 18, 27, 31 and
					// 32 follow the same rule for their own bosses.
					Monster.loadBoss(986);
					Event event = new Event(25);
					event.triggers.add(tiles.get(655));
					event.triggers.add(tiles.get(656));
					event.triggers.add(tiles.get(657));
					events.add(event);
				}
				break;
			case 18:
				// Rows here are 60 apart: 1574, 1634, 1694 and 1754 each start a five-tile row.
				// The last row, 1815 to 1817, is three tiles and starts one column further in.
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
				if(!world.game.save.getSaveFile().events.contains(27)){
					Event event = new Event(27);
					// The trigger tile 1756 is one of those just given alt 24 above.
					event.triggers.add(tiles.get(1756));
					events.add(event);
				}
				if(!world.game.save.getSaveFile().events.contains(28)){
					Monster.loadBoss(979);
					Event event = new Event(28);
					event.triggers.add(tiles.get(1161));
					event.triggers.add(tiles.get(1220));
					event.triggers.add(tiles.get(1222));
					event.triggers.add(tiles.get(1281));
					events.add(event);
				}
				if(!world.game.save.getSaveFile().events.contains(29)){
					Event event = new Event(29);
					event.triggers.add(tiles.get(1904));
					event.triggers.add(tiles.get(1964));
					event.triggers.add(tiles.get(2024));
					events.add(event);
				}
				break;
			case 19:
				if(!world.game.save.getSaveFile().events.contains(30)){
					Event event = new Event(30);
					event.triggers.add(tiles.get(544));
					event.triggers.add(tiles.get(545));
					events.add(event);
				}
				break;
			case 20:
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
					// BattleScreen.load() runs only while event 32 is pending.
					BattleScreen.load();
				}
				if(!world.game.save.getSaveFile().events.contains(33)){
					Event event = new Event(33);
					event.triggers.add(tiles.get(1767));
					events.add(event);
				}
				if(!world.game.save.getSaveFile().events.contains(59)){
					Event event = new Event(59);
					event.triggers.add(tiles.get(943));
					events.add(event);
				}
				// This patch has the same alt layout as the 491 to 614 patch in case 2, but with
				// rows 54 apart. Tile 943 gets alt 130 and is also the trigger of event 59.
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
				// This assignment relies on the item declared in case 2. Each Item is built only
				// to take its image, then replaced for the next overlay.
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
				// The statue overlay goes on 1217 only. The four tiles 1217, 1218, 1271 and 1272
				// form a two-by-two square at this map's stride of 54, and all four are blocked.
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
					// The five tiles 1039 to 1279, 60 apart, form one column. They are blocked
					// only while event 35 is pending. Once it is saved, this code leaves them as
					// loaded.
					tiles.get(1039).blocked = true;
					tiles.get(1099).blocked = true;
					tiles.get(1159).blocked = true;
					tiles.get(1219).blocked = true;
					tiles.get(1279).blocked = true;
				}
				if(!world.game.save.getSaveFile().events.contains(36)){
					Event event = new Event(36);
					event.triggers.add(tiles.get(632));
					event.triggers.add(tiles.get(692));
					event.triggers.add(tiles.get(752));
					events.add(event);
				}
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
				tiles.get(1525).overlay = new Overlay(3,0,AssetLoader.ladderUp,-1);
				// The gate uses lockType 0. The red doors in cases 25 and 26 use 1, and the blue
				// doors in cases 28 to 30 use 2. In every case, locked holds the same number that
				// is checked in doors.
				if(!world.game.save.getSaveFile().doors.contains(7)){
					tiles.get(975).overlay = new Overlay(2,0,AssetLoader.gate,-1);
					tiles.get(975).locked = 7;
					tiles.get(975).lockType = 0;
				}
				// The fires and the warp appear only after event 39 is saved, and that event is
				// registered in case 27. This warp leads to map 27, whose case adds Warp(345,
				// 1221, 23) back here. The return value is 1221, not the 1171 used for this
				// teleport tile.
				if(world.game.save.getSaveFile().events.contains(39)){
					tiles.get(812).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
					tiles.get(814).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
					tiles.get(1172).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
					tiles.get(1262).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
					tiles.get(1272).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
					tiles.get(1171).overlay = new Overlay(0,0,AssetLoader.teleportRed,-1);
					warps.add(new Warp(1171,375,27));
				}
				// This block mirrors the one above for event 56, which is registered in case 31.
				// Here the teleport tile is 1179, and case 31 adds Warp(345, 1229, 23) back.
				if(world.game.save.getSaveFile().events.contains(56)){
					tiles.get(836).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-2,true);
					tiles.get(838).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-2,true);
					tiles.get(1178).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-2,true);
					tiles.get(1288).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-2,true);
					tiles.get(1278).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-2,true);
					tiles.get(1179).overlay = new Overlay(0,0,AssetLoader.teleportBlue,-1);
					warps.add(new Warp(1179,375,31));
				}
				// Of events 39, 56 and 57, event 57 is the only one this map registers itself.
				// While pending, it has six triggers in two columns: 1173, 1223 and 1273, and
				// 1177, 1227 and 1277.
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
				if(!world.game.save.getSaveFile().events.contains(37)){
					Event event = new Event(37);
					event.triggers.add(tiles.get(1665));
					event.triggers.add(tiles.get(1666));
					event.triggers.add(tiles.get(1667));
					events.add(event);
				}
				// The red fires on maps 23 to 26 all depend on event 39, which is saved from case
				// 27.
				if(world.game.save.getSaveFile().events.contains(39)){
					tiles.get(587).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
					tiles.get(589).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
					tiles.get(1845).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
					tiles.get(1847).overlay = new Overlay(1,-12,AssetLoader.redFireAnimation,-2,true);
				}
				break;
			case 25:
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
				// This block, 1587 to 2071 with rows 60 apart, is value-for-value the same as the
				// first alt block of case 26.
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
				// Rows in this map are 60 apart. The block from 1418 to 1429 closes the lower room
				// and hands over to the three-wide neck 1478 to 1540.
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
				// Some tiles here get both an overlay or lock and an alt. 1110 and 1667 are also
				// set to alt 24 in the block below.
				tiles.get(1110).overlay = new Overlay(3,0,AssetLoader.ladderUp,1);
				tiles.get(2508).overlay = new Overlay(3,0,AssetLoader.ladderUp,-1);
				if(!world.game.save.getSaveFile().doors.contains(2)){
					tiles.get(1667).overlay = new Overlay(2,0,AssetLoader.redDoor,-1);
					tiles.get(1667).locked = 2;
					tiles.get(1667).lockType = 1;
				}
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
				// This block is identical to the 1587 to 2071 block in case 25.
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
				// This case mirrors case 31. Event 39 is registered while pending. Once it is
				// saved, the fires and the return warp to map 23 appear instead.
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
				if(world.game.save.getSaveFile().events.contains(56)){
					tiles.get(459).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-1,true);
					tiles.get(461).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-1,true);
					tiles.get(1499).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-1,true);
					tiles.get(1501).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-1,true);
				}
				// Tile 420 is locked under door 4 here and under door 6 in case 30. The save
				// tracks the two separately, so opening one does not open the other.
				if(!world.game.save.getSaveFile().doors.contains(4)){
					tiles.get(420).overlay = new Overlay(2,0,AssetLoader.blueDoor,-1);
					tiles.get(420).locked = 4;
					tiles.get(420).lockType = 2;
				}
				// Every warp in this case targets map 28 itself. Each teleport overlay is placed
				// just before its Warp, on the tile given as that Warp's first value.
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
				if(world.game.save.getSaveFile().events.contains(56)){
					tiles.get(499).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-1,true);
					tiles.get(501).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-1,true);
					tiles.get(1099).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-1,true);
					tiles.get(1101).overlay = new Overlay(1,-12,AssetLoader.blueFireAnimation,-1,true);
				}
				// These four element overlays are applied regardless of the save.
				tiles.get(900).overlay = new Overlay(0,0,AssetLoader.flameTile,-1);
				tiles.get(853).overlay = new Overlay(0,0,AssetLoader.earthTile,-1);
				tiles.get(573).overlay = new Overlay(0,0,AssetLoader.waterTile,-1);
				tiles.get(580).overlay = new Overlay(0,0,AssetLoader.stormTile,-1);
				if(!world.game.save.getSaveFile().doors.contains(5)){
					tiles.get(460).overlay = new Overlay(2,0,AssetLoader.blueDoor,-1);
					tiles.get(460).locked = 5;
					tiles.get(460).lockType = 2;
				}
				// Every button event in this case follows one rule. While pending, it shows a
				// coloured up overlay at offset (2,1). Once saved, it shows buttonDown at (2,3).
				// Blocked tiles are set only in the pending branch, so a saved button leaves them
				// as loaded. The branches touch disjoint tiles, but their order still fixes the
				// order of the events list.
				if(!world.game.save.getSaveFile().events.contains(40)){
					Event event = new Event(40);
					event.triggers.add(tiles.get(1018));
					event.triggers.add(tiles.get(1019));
					event.triggers.add(tiles.get(1020));
					event.triggers.add(tiles.get(1021));
					event.triggers.add(tiles.get(1022));
					events.add(event);
				}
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
				if(!world.game.save.getSaveFile().events.contains(49)){
					Event event = new Event(49);
					event.triggers.add(tiles.get(614));
					events.add(event);
					tiles.get(614).overlay = new Overlay(2,1,AssetLoader.yellowButtonUp,-1);
					// 536, 576 and 616 form a column at this map's stride of 40. They are blocked
					// only while event 49 is pending.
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
				if(!world.game.save.getSaveFile().events.contains(41)){
					Event event = new Event(41);
					event.triggers.add(tiles.get(939));
					events.add(event);
					tiles.get(939).overlay = new Overlay(2,1,AssetLoader.blueButtonUp,-1);
					// 777 to 977, 40 apart, is one column of six tiles. They are blocked only
					// while event 41 is pending.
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
				if(!world.game.save.getSaveFile().events.contains(53)){
					Event event = new Event(53);
					event.triggers.add(tiles.get(1266));
					events.add(event);
					tiles.get(1266).overlay = new Overlay(2,1,AssetLoader.buttonUp,-1);
				}else{
					// Once a button event in this case is saved, a three-by-two patch gets id 24
					// through setId rather than through an alt, for example 1145 to 1147 and 1185
					// to 1187.
					tiles.get(1145).setId(24);
					tiles.get(1146).setId(24);
					tiles.get(1147).setId(24);
					tiles.get(1185).setId(24);
					tiles.get(1186).setId(24);
					tiles.get(1187).setId(24);
					tiles.get(1266).overlay = new Overlay(2,3,AssetLoader.buttonDown,-1);
				}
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
				// This case mirrors case 27 for event 56, with blue fires and a return warp to
				// tile 1229 on map 23.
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
				// The blocked tiles 583 and 587 sit between the fire overlays but do not depend on
				// them.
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
				// Boss data is loaded only while event 58 is pending.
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
	 * Returns the stored status of an accepted quest. Returns 0 for a quest neither accepted nor
	 * completed. Returns -1 for a quest that is completed but not accepted, or for an accepted id
	 * with no matching entry in quests. accepted is checked first, so an id listed in both
	 * accepted and completed reports the quest's own status. Only the first quest with a matching
	 * id is read.
	 */
	private int getQuestStatus(int id){
		int status = -1;
		if(world.game.save.getSaveFile().accepted.contains(id)){
			for(Quest q : world.game.save.getSaveFile().quests){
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
	 * Reads the field id, not a parameter. Ids without a case, including the field's initial 0,
	 * get 10. Maps 3 and 4 get 140, and the other listed ids get 24.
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
