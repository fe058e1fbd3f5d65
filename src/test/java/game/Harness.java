package game;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;

/**
 * Runs the game headless for tests: a mocked GL that reports every shader as built, a 224x168
 * window so touches land on layout coordinates, and a fresh save file.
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
}
