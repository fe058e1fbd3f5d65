package game;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.lang.reflect.Field;
import java.nio.IntBuffer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;

import helpers.InputHandler;
import helpers.MenuInputHandler;
import world.GameWorld;
import world.MenuWorld;

/**
 * Runs the game headless for tests: a mocked GL that reports every shader as built, a 224x168
 * window so touches land on layout coordinates, and a fresh save file. The helpers play the game
 * as a player does: title touches, overworld keys and touches.
 */
public class Harness {
	
	static {
		new HeadlessApplication(new ApplicationAdapter() {});
		GL20 gl = mock(GL20.class);
		doAnswer(i -> { ((IntBuffer) i.getArgument(2)).put(0, 1); return null; })
				.when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
		doAnswer(i -> { ((IntBuffer) i.getArgument(2)).put(0, 1); return null; })
				.when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		Gdx.gl = Gdx.gl20 = gl;
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(224);
		when(graphics.getHeight()).thenReturn(168);
		when(graphics.getGL20()).thenReturn(gl);
		Gdx.graphics = graphics;
	}
	
	/**
	 * A started game on its title menu, with no saves.
	 */
	public static Pixelot start() {
		Gdx.files.local("save.json").delete();
		Pixelot game = new Pixelot();
		game.create();
		return game;
	}
	
	/**
	 * Runs the current screen for the given seconds in frames of 1/60 s.
	 */
	public static void run(Pixelot game, float seconds) {
		for (float t = 0; t < seconds; t += 1 / 60f) {
			game.getScreen().render(1 / 60f);
		}
	}
	
	/**
	 * A private field of a screen or world, read as the tests need it.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(o);
	}
	
	public static GameWorld world(Pixelot game) throws Exception {
		return field(game.getScreen(), "world");
	}
	
	public static InputHandler input(Pixelot game) throws Exception {
		return field(game.getScreen(), "input");
	}
	
	/**
	 * Play, New, the name Aria typed, the class arrow (a Reaper), next, a hair arrow and done; then
	 * the arrival on Southwood plays out.
	 */
	public static Pixelot newGame() throws Exception {
		Pixelot game = start();
		MenuInputHandler in = new MenuInputHandler((MenuWorld) field(game.getScreen(), "world"));
		for (int[] t : new int[][] {{112, 130}, {170, 79}, {175, 42}}) in.touchDown(t[0], t[1], 0, 0);
		for (char c : "Aria".toCharArray()) in.keyTyped(c);
		in.keyDown(Keys.ENTER);
		for (int[] t : new int[][] {{200, 58}, {170, 123}, {200, 91}, {170, 123}}) in.touchDown(t[0], t[1], 0, 0);
		run(game, 1);
		return game;
	}
	
	/**
	 * A new window: Play, then the first save card.
	 */
	public static Pixelot reload() throws Exception {
		Pixelot game = new Pixelot();
		game.create();
		MenuInputHandler in = new MenuInputHandler((MenuWorld) field(game.getScreen(), "world"));
		in.touchDown(112, 130, 0, 0);
		in.touchDown(78, 55, 0, 0);
		run(game, 1);
		return game;
	}
	
	/**
	 * Enters a map the way a warp does: the save's tile set, then the game screen.
	 */
	public static void enter(Pixelot game, int map, int tile) {
		game.save.getSaveFile().tile = tile;
		game.gameScreen(map);
		run(game, 1);
	}
	
	/**
	 * A key held .2 s: one step, or only a turn when the way is blocked.
	 */
	public static void press(Pixelot game, int key) throws Exception {
		InputHandler in = input(game);
		in.keyDown(key);
		run(game, .2f);
		in.keyUp(key);
		run(game, .5f);
	}
	
	/**
	 * An overworld touch, long enough for a box or chest to open.
	 */
	public static void touch(Pixelot game, int x, int y) throws Exception {
		input(game).touchDown(x, y, 0, 0);
		run(game, .6f);
	}
}
