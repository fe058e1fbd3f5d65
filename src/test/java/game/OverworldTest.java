package game;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input.Keys;

import helpers.InputHandler;
import screens.GameScreen;
import world.GameWorld;

/**
 * Walking on Southwood (map 0, 60 tiles wide) from a new game, with the keys a player presses.
 */
public class OverworldTest {
	
	static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
	
	static GameWorld world(Pixelot game) throws Exception {
		return (GameWorld) field(game.getScreen(), "world");
	}
	
	static void walk(Pixelot game, int key, float seconds) throws Exception {
		InputHandler input = (InputHandler) field(game.getScreen(), "input");
		input.keyDown(key);
		Harness.run(game, seconds);
		input.keyUp(key);
		Harness.run(game, .5f);
	}

	/**
	 * A new game, with the arrival on Southwood played out.
	 */
	static Pixelot arrive() throws Exception {
		Pixelot game = TitleMenuTest.newGame("Aria");
		Harness.run(game, 1);
		return game;
	}

	@Test
	public void keysWalkTheHeroAndTheSaveFollows() throws Exception {
		Pixelot game = arrive();
		GameWorld world = world(game);
		walk(game, Keys.D, .2f);
		assertEquals(313, world.tile);
		assertEquals(313, game.save.getSaveFile().tile);
		walk(game, Keys.DOWN, .2f);
		assertEquals(373, world.tile);
	}
	
	@Test
	public void theBlockedFrameStopsTheHero() throws Exception {
		Pixelot game = arrive();
		GameWorld world = world(game);
		walk(game, Keys.DOWN, .2f);
		walk(game, Keys.LEFT, 5);
		assertEquals(6 * 60 + 1, world.tile);
	}
	
	@Test
	public void aWarpTileLeadsToItsMap() throws Exception {
		Pixelot game = arrive();
		walk(game, Keys.UP, .2f);
		Harness.run(game, 2);
		assertEquals(1, game.save.getSaveFile().map);
		assertEquals(573, world(game).tile);
	}
	
	@Test
	public void theSpotIsKeptWhenTheWindowCloses() throws Exception {
		Pixelot game = arrive();
		walk(game, Keys.RIGHT, .2f);
		game.pause();
		game = new Pixelot();
		game.create();
		assertEquals(313, game.save.master.files.get(0).tile);
	}
}
