/*
 * Starts a new game on Southwood and drives the hero with held keys, checking the world tile and
 * the saved tile. Tiles are numbered row * 60 + column, so 313 is row 5, column 13. Three tests
 * cover moving, a blocked edge and a warp, and one reopens the game to see the saved spot again.
 */
package game;

import static game.Harness.*;

import static org.junit.jupiter.api.Assertions.assertEquals;


import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input.Keys;

import helpers.InputHandler;
import world.GameWorld;

/**
 * Walking on Southwood (map 0, 60 tiles wide) from a new game, with the keys a player presses.
 */
public class OverworldTest {
	
	/**
	 * Holds the key for the given time, then runs half a second after release so a step already
	 * begun can finish before the test reads the tile.
	 */
	static void walk(Pixelot game, int key, float seconds) throws Exception {
		InputHandler input = input(game);
		input.keyDown(key);
		Harness.run(game, seconds);
		input.keyUp(key);
		Harness.run(game, .5f);
	}

	@Test
	public void keysWalkTheHeroAndTheSaveFollows() throws Exception {
		Pixelot game = newGame();
		GameWorld world = world(game);
		walk(game, Keys.D, .2f);
		// The start tile is 312, and one step right gives 313; the save mirrors the world at once.
		assertEquals(313, world.tile);
		assertEquals(313, game.save.getSaveFile().tile);
		walk(game, Keys.DOWN, .2f);
		// Down adds one row: 313 + 60 = 373.
		assertEquals(373, world.tile);
	}
	
	@Test
	public void theBlockedFrameStopsTheHero() throws Exception {
		Pixelot game = newGame();
		GameWorld world = world(game);
		walk(game, Keys.DOWN, .2f);
		walk(game, Keys.LEFT, 5);
		// From 372, five seconds left stop at column 1 (361), so column 0 is blocked.
		assertEquals(6 * 60 + 1, world.tile);
	}
	
	@Test
	public void aWarpTileLeadsToItsMap() throws Exception {
		Pixelot game = newGame();
		walk(game, Keys.UP, .2f);
		Harness.run(game, 2);
		// One step up lands on a warp; two more seconds let the map 1 load finish.
		assertEquals(1, game.save.getSaveFile().map);
		assertEquals(573, world(game).tile);
	}
	
	@Test
	public void theSpotIsKeptWhenTheWindowCloses() throws Exception {
		Pixelot game = newGame();
		walk(game, Keys.RIGHT, .2f);
		// The fresh Pixelot reads the first save file, which must then hold the tile walked to
		// before pause.
		game.pause();
		game = new Pixelot();
		game.create();
		assertEquals(313, game.save.master.files.get(0).tile);
	}
}
