/*
 * Plays overworld rules through the real InputHandler and checks what GameWorld and the save hold
 * after each step. A test enters a map and tile, walks with Harness.press or held keys, talks or
 * takes with touches, and runs frames with Harness.run; reload then builds a game from the stored
 * save to show what lasts. The checks cover room tiles swapped in and out, messages that hold the
 * hero, chests and doors recorded in the save, steps counted on encounter grass, and units that
 * start a fight. The unit battle reuses BattleTest's helpers to win it.
 */
package world;

import static game.Harness.*;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.MathUtils;

import game.Harness;
import game.Pixelot;
import helpers.BattleInputHandler;
import helpers.InputHandler;
import helpers.SaveFile;
import helpers.SaveObject;
import objects.overworld.Tile;
import screens.BattleScreen;
import screens.GameScreen;

/**
 * Rooms, talk, chests, locked doors and battles on the overworld, played with InputHandler keys and
 * touches from a new game (Harness.newGame). Maps are entered the way a warp enters them: the
 * save's tile set, then gameScreen. Tiles are row * width + column; units and chests stand at
 * column * 16, row * 16 in their loader.
 */
public class OverworldRulesTest {
	
	static void talk(Pixelot game) throws Exception {
		// The touch that talks to or opens whatever the hero faces; with nothing ahead, textbox
		// stays 0.
		touch(game, 150, 80);
	}
	
	static void take(Pixelot game) throws Exception {
		touch(game, 143, 60); //Take: x 128-158, y 34-45 + hpad / 2
	}
	
	@Test
	public void lumaFloristDoorSwapsInTheRoomAndLeavingRestoresIt() throws Exception {
		Pixelot game = newGame();
		enter(game, 2, 652);
		GameWorld w = world(game);
		List<Tile> t = w.map.tiles;
		press(game, Keys.UP);
		// UP moves 652 - 612 = 40 tiles, one row on this map.
		assertEquals(612, w.tile);
		assertEquals(0, w.room);
		// Entering the room fills in tiles 612, 572 and 532, one column over three rows.
		assertEquals(List.of(130, 124, 121), List.of(t.get(612).getId(), t.get(572).getId(), t.get(532).getId()));
		press(game, Keys.LEFT); //611 is a wall inside
		assertEquals(612, w.tile);
		press(game, Keys.DOWN);
		assertEquals(652, w.tile);
		assertEquals(-1, w.room);
		// Leaving sets those tiles back to 0 and unblocks 611, the wall inside the room.
		assertEquals(List.of(0, 0, 0), List.of(t.get(612).getId(), t.get(572).getId(), t.get(532).getId()));
		assertFalse(t.get(611).isBlocked());
		enter(game, 2, 612); //a game continued in the room starts inside it
		assertEquals(130, world(game).map.tiles.get(612).getId());
		assertEquals(0, world(game).room);
	}
	
	@Test
	public void facingTheGuardATouchShowsHisMessageAndAnotherClosesIt() throws Exception {
		Pixelot game = newGame();
		enter(game, 0, 1845); //the guard at 1846
		GameWorld w = world(game);
		talk(game); //facing down, at nobody
		// Facing down at nobody, the touch opens no box.
		assertEquals(0f, w.textbox);
		press(game, Keys.RIGHT); //he blocks the step, the hero turns to him
		assertEquals(1845, w.tile);
		talk(game);
		// A touch while facing the guard opens the box at .5 and sets his message.
		assertEquals(.5f, w.textbox);
		assertEquals("Luma is just ahead.", w.battleUnit.msg);
		press(game, Keys.LEFT); //the box holds the hero
		assertEquals(1845, w.tile);
		talk(game);
		assertEquals(0f, w.textbox);
		press(game, Keys.LEFT);
		// Once the box is closed, LEFT moves the hero again.
		assertTrue(w.tile < 1845);
	}
	
	@Test
	public void takingTheCloverChestAddsItAndItStaysOpenAfterContinue() throws Exception {
		Pixelot game = newGame();
		SaveFile save = game.save.getSaveFile();
		enter(game, 0, 1510); //chest 1 at 1509, beside the hero
		GameWorld w = world(game);
		talk(game);
		// Talking to the chest beside the hero opens its Take box at .4.
		assertEquals(.4f, w.chestOpen);
		assertTrue(save.itemIds.isEmpty());
		take(game);
		assertEquals(0f, w.chestOpen);
		assertEquals(List.of(10), save.itemIds);
		assertEquals(10, save.items.get(0).getId());
		// The chest id, not the item id, is added to save.chests.
		assertEquals(List.of(1), save.chests);
		
		game = reload();
		save = game.save.getSaveFile();
		w = world(game);
		assertEquals(1510, w.tile);
		assertEquals(List.of(10), save.itemIds);
		// After reload the chest is opened, so neither talk nor Take opens or pays it again.
		assertTrue(w.map.chests.get(0).opened);
		talk(game);
		assertEquals(0f, w.chestOpen);
		take(game);
		assertEquals(1, save.items.size());
	}
	
	@Test
	public void aGoldChestPaysOnlyGoldAndAKeyChestGivesASilverKey() throws Exception {
		Pixelot game = newGame();
		SaveFile save = game.save.getSaveFile();
		enter(game, 18, 615); //Mortal Pass chest 15 at 614: 200 gold (item 56 unused)
		talk(game);
		take(game);
		assertEquals(200, save.gold);
		assertTrue(save.itemIds.isEmpty());
		enter(game, 14, 369); //Silver Mine chest 10 at 368: a key
		talk(game);
		take(game);
		assertEquals(1, save.keys);
		assertEquals(0, save.redKeys);
		assertEquals(200, save.gold);
		assertTrue(save.itemIds.isEmpty());
		// Chest ids are kept in the order taken, 15 then 10.
		assertEquals(List.of(15, 10), save.chests);
	}
	
	@Test
	public void aSilverDoorTakesAKeyOnceAndARedDoorWantsARedKey() throws Exception {
		Pixelot game = newGame();
		SaveFile save = game.save.getSaveFile();
		enter(game, 12, 2847); //door 1 at 2795, a warp to map 15
		GameWorld w = world(game);
		Tile door = w.map.tiles.get(2795);
		press(game, Keys.UP);
		// With no key, UP leaves the hero below the door.
		assertEquals(2847, w.tile);
		save.keys = 1;
		press(game, Keys.UP);
		// 2847 - 2795 = 52 tiles, one row on this map; the step spends the key and records door 1.
		assertEquals(2795, w.tile);
		assertEquals(0, save.keys);
		assertEquals(List.of(1), save.doors);
		assertNull(door.overlay);
		// A second of frames lets the warp behind the door change save.map to 15.
		Harness.run(game, 1);
		assertEquals(15, save.map);
		
		game = reload();
		save = game.save.getSaveFile();
		assertEquals(List.of(1), save.doors);
		enter(game, 12, 2847);
		w = world(game);
		assertNull(w.map.tiles.get(2795).overlay);
		press(game, Keys.UP); //no key left, the door stays open
		assertEquals(2795, w.tile);
		
		enter(game, 25, 870); //red door 3 at 810
		w = world(game);
		save.keys = 1;
		press(game, Keys.UP);
		// A silver key alone does not open the red door.
		assertEquals(870, w.tile);
		save.redKeys = 1;
		press(game, Keys.UP);
		assertEquals(810, w.tile);
		// The red door spends the red key, keeps the silver key, and adds door 3 after door 1.
		assertEquals(1, save.keys);
		assertEquals(0, save.redKeys);
		assertEquals(List.of(1, 3), save.doors);
	}
	
	@Test
	public void encounterGrassStartsARandomBattleOnlyAfterFourStepsAndSavesTheSpot() throws Exception {
		Pixelot game = newGame();
		enter(game, 0, 7 * 60 + 30); //the path on row 7
		GameWorld w = world(game);
		// Zero steps so that, if the path counted them, a battle could start at once.
		w.steps = 0;
		InputHandler in = input(game);
		in.keyDown(Keys.SPACE);
		in.keyDown(Keys.RIGHT);
		Harness.run(game, 3);
		in.keyUp(Keys.RIGHT);
		// More than fifteen tiles walked along the path, and still no battle.
		assertTrue(w.tile > 7 * 60 + 45);
		assertEquals(0f, w.randomBattle);
		
		enter(game, 0, 10 * 60 + 30); //encounter grass on row 10
		w = world(game);
		in = input(game);
		// A fixed seed makes the encounter roll after the fourth step repeatable.
		MathUtils.random.setSeed(1);
		in.keyDown(Keys.SPACE);
		int key = Keys.RIGHT, moved = 0, last = w.tile;
		in.keyDown(key);
		for (int f = 0; f < 60 * 60 && game.getScreen() instanceof GameScreen; f++) {
			game.getScreen().render(1 / 60f);
			if (w.tile != last) {
				last = w.tile;
				moved++;
				if (moved <= 4) {
					// The first four moves count steps down from 3 to 0 with no battle pending.
					assertEquals(4 - moved, w.steps);
					assertEquals(0f, w.randomBattle);
				}
				// Turning at column 58 going right or column 1 going left keeps the hero on the
				// grass row until a battle begins.
				int edge = key == Keys.RIGHT ? 58 : 1;
				if (w.tile % 60 == edge && w.randomBattle == 0) {
					in.keyUp(key);
					key = key == Keys.RIGHT ? Keys.LEFT : Keys.RIGHT;
					in.keyDown(key);
				}
			}
		}
		assertInstanceOf(BattleScreen.class, game.getScreen());
		assertTrue(moved > 4);
		// Starting the battle resets steps to 4.
		assertEquals(4, w.steps);
		// A new SaveObject reads the stored file, so its tile shows the spot was saved when the
		// battle began.
		assertEquals(w.tile, new SaveObject(game).master.files.get(0).tile);
	}
	
	@Test
	public void theBanditSpotsTheHeroTalksFightsAndIsGoneForGood() throws Exception {
		Pixelot game = newGame();
		SaveFile save = game.save.getSaveFile();
		BattleTest.level(save.main, 8);
		enter(game, 0, 12 * 60 + 25); //bandit 1 at 739 looks 3 tiles right
		Screen overworld = game.getScreen();
		GameWorld w = world(game);
		InputHandler in = input(game);
		in.keyDown(Keys.LEFT);
		BattleTest.until(game, () -> w.unitBattle > 0);
		in.keyUp(Keys.LEFT);
		// 745 - 3 = 742, three tiles right of the bandit at 739, where he spots the hero.
		assertEquals(742, w.tile);
		assertEquals(1, w.battleUnit.id);
		Harness.run(game, 1.2f);
		assertEquals(.5f, w.textbox); //the message holds the battle
		assertEquals("You lost kid?", w.battleUnit.msg);
		assertSame(overworld, game.getScreen());
		// Closing the message with a touch lets the unit battle start.
		talk(game);
		BattleTest.until(game, () -> game.getScreen() instanceof BattleScreen);
		
		BattleWorld b = BattleTest.world(game);
		BattleInputHandler bin = (BattleInputHandler) field(game.getScreen(), "input");
		for (objects.Character e : b.enemies) e.setCurrentHp(1);
		BattleTest.choosing(game, b);
		for (int r = 0; r < 4 && b.victory == 0; r++) {
			BattleTest.confirm(bin, b);
			BattleTest.choosing(game, b);
		}
		BattleTest.until(game, () -> b.victory >= 4);
		BattleTest.tap(bin, 168, 134); //Next
		assertSame(overworld, game.getScreen());
		Harness.run(game, .1f);
		// Back on the overworld, the bandit's id 1 is saved and he is gone from the map's units.
		assertTrue(save.units.contains(1));
		assertTrue(w.map.units.stream().noneMatch(u -> u.id == 1));
		
		Pixelot next = reload();
		GameWorld again = world(next);
		// Reload puts the hero back at 742 with the bandit still gone.
		assertEquals(742, again.tile);
		assertTrue(again.map.units.stream().noneMatch(u -> u.id == 1));
		// Three steps left reach 739, the bandit's old tile, and no unit battle starts.
		for (int i = 0; i < 3; i++) press(next, Keys.LEFT);
		assertEquals(739, again.tile);
		assertEquals(0f, again.unitBattle);
	}
}
