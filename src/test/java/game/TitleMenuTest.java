/*
 * Plays the title menu with touches and keys on a 224x168 layout. The tests check the start state,
 * the sound switch kept in the save, and a new hero continued from its card. They also cover name
 * refusal and two-step deletion. Several tests start a second Pixelot and call create() to show
 * that state written by the first survives a restart.
 */
package game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input.Keys;

import helpers.MenuInputHandler;
import helpers.SaveFile;
import screens.GameScreen;
import screens.MenuScreen;
import world.MenuWorld;

/**
 * The title menu as a player uses it: the layout is 224x168 and the window the same, so touches
 * land on layout coordinates.
 */
public class TitleMenuTest {
	
	/**
	 * Reads the screen's private world by reflection, because tests steer and inspect the menu
	 * through MenuWorld fields.
	 */
	static MenuWorld world(Pixelot game) throws Exception {
		Field f = MenuScreen.class.getDeclaredField("world");
		f.setAccessible(true);
		return (MenuWorld) f.get(game.getScreen());
	}
	
	/**
	 * Pointer 0 and button 0 stand for a single touch.
	 */
	static void touch(MenuInputHandler input, int x, int y) {
		input.touchDown(x, y, 0, 0);
	}
	
	@Test
	public void startShowsTitleAndRuns() throws Exception {
		Pixelot game = Harness.start();
		assertInstanceOf(MenuScreen.class, game.getScreen());
		// screen 3 is the menu state right after create(); running a second checks that updating
		// and drawing do not throw.
		assertEquals(3, world(game).screen);
		Harness.run(game, 1);
	}
	
	@Test
	public void soundSwitchIsKeptAcrossRestarts() throws Exception {
		Pixelot game = Harness.start();
		// The bottom-right corner toggles music off; the restart below must read it back as off
		// from the save.
		touch(new MenuInputHandler(world(game)), 214, 158);
		assertFalse(game.save.isMusic());
		game = new Pixelot();
		game.create();
		assertFalse(game.save.isMusic());
	}
	
	@Test
	public void newGameStartsInSouthwoodAndContinueRestoresIt() throws Exception {
		Pixelot game = Harness.newGame();
		assertInstanceOf(GameScreen.class, game.getScreen());
		assertEquals(0, game.save.getSaveFile().map);
		assertEquals("Aria", game.save.getSaveFile().main.getName());
		// Job id 2 is the class chosen by the class arrow in newGame.
		assertEquals(2, game.save.getSaveFile().main.getJob().getId());
		Harness.run(game, 1);
		
		game = new Pixelot();
		game.create();
		MenuWorld world = world(game);
		MenuInputHandler input = new MenuInputHandler(world);
		touch(input, 112, 130); //play
		touch(input, 78, 55); //the first card
		assertInstanceOf(GameScreen.class, game.getScreen());
		SaveFile file = game.save.getSaveFile();
		assertEquals("Aria", file.main.getName());
		// On continue the main character is also one of the party members.
		assertTrue(file.getParty().contains(file.main));
	}
	
	@Test
	public void emptyOrLongNameIsRefused() throws Exception {
		Pixelot game = Harness.start();
		MenuWorld world = world(game);
		MenuInputHandler input = new MenuInputHandler(world);
		touch(input, 112, 130);
		touch(input, 170, 79);
		// Pressing next with no name typed sets nameFlag and keeps screen 1.
		touch(input, 170, 123);
		assertTrue(world.nameFlag);
		assertEquals(1, world.screen);
		touch(input, 175, 42);
		// Ten letters are typed, and the next press must still leave screen 1.
		for (char c : "Maximilian".toCharArray()) input.keyTyped(c);
		input.keyDown(Keys.ENTER);
		touch(input, 170, 123);
		assertEquals(1, world.screen);
	}
	
	@Test
	public void deleteAsksFirstAndRemovesForGood() throws Exception {
		Harness.newGame();
		Pixelot game = new Pixelot();
		game.create();
		MenuWorld world = world(game);
		MenuInputHandler input = new MenuInputHandler(world);
		touch(input, 112, 130); //play
		touch(input, 170, 101); //delete
		touch(input, 78, 55); //the card
		// The card tap in delete mode only marks save 0 as pending; nothing is removed until yes.
		assertEquals(0, world.deleteUnit);
		touch(input, 66, 101); //no
		assertEquals(1, game.save.master.files.size());
		touch(input, 78, 55);
		touch(input, 158, 101); //yes
		assertEquals(0, game.save.master.files.size());
		// A restart shows the removal was written to storage, not only to memory.
		game = new Pixelot();
		game.create();
		assertEquals(0, game.save.master.files.size());
	}
}
