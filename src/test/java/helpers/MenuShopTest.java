package helpers;

import static game.Harness.*;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input.Keys;

import game.Harness;
import game.Pixelot;
import objects.Character;
import objects.Item;
import objects.Job;
import objects.jobs.*;
import world.GameWorld;

/**
 * The side menu and the shops as a player uses them: a new game from the title, the save state set
 * in code, then touches on the overworld screen (224x168, so touches land on layout coordinates).
 */
public class MenuShopTest {
	
	static void tap(Pixelot game, int x, int y) throws Exception {
		((InputHandler) field(game.getScreen(), "input")).touchDown(x, y, 0, 0);
		Harness.run(game, .1f);
	}
	
	/**
	 * A new game moved to a map and tile the way a warp does, the hero then pressing up once.
	 */
	static Pixelot at(int map, int tile) throws Exception {
		Pixelot game = newGame();
		enter(game, map, tile);
		InputHandler input = (InputHandler) field(game.getScreen(), "input");
		input.keyDown(Keys.UP);
		Harness.run(game, .2f);
		input.keyUp(Keys.UP);
		Harness.run(game, .3f);
		assertEquals(tile, world(game).tile);
		return game;
	}
	
	static void give(SaveFile s, int... ids) {
		for (int id : ids) {
			s.items.add(new Item(id));
			s.itemIds.add(id);
		}
	}
	
	static List<Integer> ids(List<Item> items) {
		List<Integer> l = new ArrayList<Integer>();
		for (Item i : items) l.add(i.getId());
		return l;
	}
	
	static void openMenu(Pixelot game, int x, int y) throws Exception {
		tap(game, 10, 10); //menu button
		Harness.run(game, .3f);
		tap(game, x, y);
	}
	
	@Test
	public void partyPageMovesMembersAndHoldsFour() throws Exception {
		Pixelot game = newGame();
		SaveFile s = game.save.getSaveFile();
		for (String n : new String[] {"Ann", "Bo", "Cy", "Di"})
			s.getArmy().add(new Character(5, new Paladin(), n, game));
		Character a = s.getArmy().get(0);
		openMenu(game, 16, 16); //party
		GameWorld w = world(game);
		assertEquals(1, w.screen);
		tap(game, 36, 53); //empty row 2: add mode
		assertTrue(w.add);
		tap(game, 112, 20); //first army unit
		assertEquals(List.of(s.main, a), s.getParty());
		assertEquals(3, s.getArmy().size());
		tap(game, 68, 44); //the X on row 2
		assertEquals(List.of(s.main), s.getParty());
		assertEquals(a, s.getArmy().get(0));
		int[] emptyRows = {53, 86, 118};
		for (int y : emptyRows) {
			tap(game, 36, y);
			tap(game, 112, 20);
		}
		assertEquals(4, s.getParty().size());
		assertEquals(1, s.getArmy().size());
		tap(game, 36, 118); //row 4 is a member now: opens the unit view, no add mode
		assertFalse(w.add);
		assertEquals(2, w.screen);
		tap(game, 36, 156); //back
		tap(game, 112, 20); //the army unit left: its view, not the party
		assertEquals(4, s.getParty().size());
		assertEquals(1, s.getArmy().size());
	}
	
	@Test
	public void unitViewEquipsWhatTheJobWearsAndUnequips() throws Exception {
		Pixelot game = newGame();
		SaveFile s = game.save.getSaveFile();
		give(s, 2, 19); //Iron Helm (heavy), Hide Cap (light)
		Character hero = s.main;
		int def = hero.getStat(4), res = hero.getStat(5);
		openMenu(game, 16, 16);
		tap(game, 36, 20); //the hero's row
		GameWorld w = world(game);
		assertEquals(2, w.screen);
		assertEquals(hero, w.view);
		tap(game, 150, 88); //the Spd row, drawn at 63+4*hpad/7
		assertEquals(3, w.statIndex);
		tap(game, 150, 123); //the Res row, drawn at 87+6*hpad/7
		assertEquals(5, w.statIndex);
		tap(game, 150, 123); //the same row again clears it
		assertEquals(-1, w.statIndex);
		tap(game, 40, 30); //helm slot
		assertEquals(List.of(2), ids(w.itemList)); //a Reaper can't wear the light cap
		tap(game, 150, 30); //first list row
		Item helm = hero.getItem(0);
		assertEquals(2, helm.getId());
		assertEquals(def + helm.stats[4], hero.getStat(4));
		assertEquals(res + helm.stats[5], hero.getStat(5));
		assertEquals(List.of(19), s.itemIds);
		assertEquals(ids(s.items), s.itemIds);
		tap(game, 220, 5); //unequip
		assertNull(hero.getItem(0));
		assertEquals(def, hero.getStat(4));
		assertEquals(res, hero.getStat(5));
		assertEquals(List.of(2, 19), s.itemIds);
		assertEquals(ids(s.items), s.itemIds);
		give(s, 2);
		tap(game, 40, 30); //the helm slot closes its list
		tap(game, 40, 30); //and lists both helms
		assertEquals(List.of(2, 2), ids(w.itemList));
		tap(game, 150, 43); //where the first row meets the second
		assertEquals(2, hero.getItem(0).getId());
		assertEquals(List.of(2), ids(w.itemList)); //one helm equipped, the other still listed
	}
	
	@Test
	public void inventoryTabsListOnlyTheirSlot() throws Exception {
		Pixelot game = newGame();
		give(game.save.getSaveFile(), 19, 3, 24, 9, 51);
		openMenu(game, 16, 50); //items
		GameWorld w = world(game);
		assertEquals(3, w.screen);
		assertEquals(List.of(19), ids(w.itemList));
		tap(game, 36, 77); //weapons tab
		assertEquals(List.of(24, 3), ids(w.itemList)); //strongest first
		tap(game, 89, 52); //first square
		assertEquals(24, w.selected.getId());
		tap(game, 36, 95); //key items tab
		assertEquals(List.of(51), ids(w.itemList));
		assertEquals(6, w.itemIndex);
	}
	
	@Test
	public void lumaBlacksmithBuysAfterYesRefusesWithoutGoldAndSellsForHalf() throws Exception {
		Pixelot game = at(2, 812); //below the counter, Ryan two rows up
		SaveFile s = game.save.getSaveFile();
		s.gold = 60;
		give(s, 3, 17);
		GameWorld w = world(game);
		tap(game, 150, 80);
		assertEquals(8, w.screen);
		Harness.run(game, .5f);
		tap(game, 150, 80); //closes the greeting
		assertEquals(List.of(2, 17, 19), ids(w.itemList));
		assertEquals(List.of(0, 1, 0), w.itemCounts);
		tap(game, 150, 10); //Iron Helm, 40
		tap(game, 158, 100); //yes
		assertEquals(20, s.gold);
		assertEquals(List.of(3, 17, 2), s.itemIds);
		assertEquals(ids(s.items), s.itemIds);
		assertEquals(List.of(1, 1, 0), w.itemCounts);
		tap(game, 150, 10);
		tap(game, 158, 100); //20 gold is not enough
		assertEquals(20, s.gold);
		assertEquals(3, s.items.size());
		assertNotNull(w.selected);
		tap(game, 66, 100); //no
		assertNull(w.selected);
		
		tap(game, 36, 130); //sell tab
		assertEquals(9, w.screen);
		assertEquals(List.of(17, 2), ids(w.itemList));
		tap(game, 150, 10); //Cloth Hat, 30
		tap(game, 158, 100);
		assertEquals(35, s.gold);
		assertEquals(List.of(3, 2), s.itemIds);
		assertEquals(ids(s.items), s.itemIds);
	}
	
	@Test
	public void floristSellsAPotionForTenUpToNine() throws Exception {
		Pixelot game = at(2, 572); //the florist two rows up
		SaveFile s = game.save.getSaveFile();
		s.gold = 25;
		s.potions = 8;
		GameWorld w = world(game);
		tap(game, 150, 80);
		assertEquals(10, w.screen);
		assertEquals(1, w.potion);
		tap(game, 158, 100);
		assertEquals(9, s.potions);
		assertEquals(15, s.gold);
		assertEquals(0, w.screen);
		tap(game, 150, 80);
		tap(game, 158, 100); //already nine
		assertEquals(9, s.potions);
		assertEquals(15, s.gold);
		assertEquals(10, w.screen);
		tap(game, 66, 100); //no
		assertEquals(0, w.screen);
	}
	
	@Test
	public void hiredMercenaryJoinsWithGearOrGoesToTheArmy() throws Exception {
		Pixelot game = newGame();
		SaveFile s = game.save.getSaveFile();
		s.gold = 3000;
		enter(game, 19, 344); //below Fred
		tap(game, 150, 80);
		assertEquals(1000, world(game).hireCost);
		tap(game, 158, 100);
		assertEquals(2000, s.gold);
		assertEquals(2, s.getParty().size());
		Character fred = s.getParty().get(1);
		assertEquals("Fred", fred.getName());
		assertEquals(20, fred.getItem(0).getId());
		assertEquals(15, fred.getItem(2).getId());
		assertEquals(5, fred.getItem(4).getId());
		assertTrue(s.units.contains(57));
		
		s.getParty().add(new Character(5, new Paladin(), "Ann", game));
		s.getParty().add(new Character(5, new Paladin(), "Bo", game));
		enter(game, 19, 345); //below Kevin
		assertTrue(world(game).map.units.stream().noneMatch(u -> u.id == 57));
		tap(game, 150, 80);
		tap(game, 158, 100);
		assertEquals(0, s.gold);
		assertEquals(4, s.getParty().size());
		assertEquals("Kevin", s.getArmy().get(0).getName());
		assertInstanceOf(Berserker.class, s.getArmy().get(0).getJob());
		assertEquals(6, s.getArmy().get(0).getItem(4).getId());
	}
	
	/**
	 * Each kit item, as the unit view lists it: in its own slot and of a type the wearer's job
	 * accepts. Kits by slot (helm, cloak, armor, relic, weapon; 0 none), from the recruit and hire
	 * code.
	 */
	@Test
	public void everyRecruitAndHireKitFitsItsJob() {
		Harness.start();
		Job[] jobs = {new Ranger(), new Lancer(), new Blacksmith(), new Gambler(), new Sage(), new Witch(),
				new Alchemist(), new Guard(), new Mercenary(), new Berserker(), new Cleric(), new Fighter()};
		String[] names = {"Austin", "Garrett", "Ryan", "Chase", "Luke", "Luna", "Potts", "Billy", "Fred", "Kevin", "Ellen", "Brock"};
		int[][] kits = {{19, 9, 14, 0, 23}, {37, 40, 1, 39, 38}, {16, 52, 11, 53, 28}, {18, 58, 13, 59, 50},
				{18, 61, 13, 0, 22}, {87, 89, 88, 86, 79}, {95, 58, 94, 97, 96}, {72, 76, 73, 85, 77},
				{20, 0, 15, 0, 5}, {16, 0, 11, 0, 6}, {18, 0, 13, 0, 22}, {18, 0, 13, 0, 22}};
		for (int k = 0; k < kits.length; k++) {
			for (int slot = 0; slot < 5; slot++) {
				if (kits[k][slot] == 0) continue;
				Item i = new Item(kits[k][slot]);
				String what = names[k] + " item " + i.getId();
				assertEquals(slot, i.slot, what);
				assertTrue(jobs[k].checkItemType(i.type), what);
			}
		}
	}
	
	@Test
	public void equipReplacesWithoutStackingAndRelicsScaleStats() {
		Pixelot game = Harness.start();
		Character c = new Character(5, new Ranger(), "Tess", game);
		int[] base = new int[6];
		for (int i = 0; i < 6; i++) base[i] = c.getStat(i);
		c.equip(0, new Item(19));
		c.equip(0, new Item(20)); //the old helm comes off first
		c.equip(1, new Item(58)); //Gray Cloak: HP 10, Agi 2, Spd 2
		int[] worn = new int[6];
		for (int i = 0; i < 6; i++) {
			worn[i] = base[i] + new Item(20).stats[i] + new Item(58).stats[i];
			assertEquals(worn[i], c.getStat(i), "stat " + i);
		}
		c.equip(3, new Item(39));
		assertEquals(2 * worn[2], c.getStat(2));
		c.equip(3, new Item(54)); //Life Gem: +15% HP, Agi back
		assertEquals(worn[2], c.getStat(2));
		assertEquals((int) (worn[0] + worn[0] * .15f), c.getStat(0));
		for (int slot = 0; slot < 5; slot++) c.unEquip(slot);
		c.unEquip(0);
		for (int i = 0; i < 6; i++) assertEquals(base[i], c.getStat(i), "stat " + i);
	}
}
