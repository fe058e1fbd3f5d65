package game;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Opens the game in a 4:3 window, four times its 224x168 layout, at 60 frames a second.
 */
public class DesktopLauncher {
	
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Pixelot");
		config.setWindowedMode(896, 672);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new Pixelot(), config);
	}
}
