/*
 * Shows the title menu by building a MenuWorld and a MenuRenderer around half the game's maximum
 * height. It hands touches and keys to a MenuInputHandler each time it is shown, and each frame
 * updates the world before drawing it.
 */
package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;

import game.Pixelot;

import helpers.MenuInputHandler;

import world.MenuRenderer;
import world.MenuWorld;

/**
 * The title menu: save select and character creation.
 */
public class MenuScreen extends ScreenAdapter {
	
	private Pixelot game;
	private MenuWorld world;
	private MenuRenderer renderer;
	private float runTime = 0;
	
	public MenuScreen(Pixelot game){
		this.game = game;
		int midPointY = (int) (game.maxHeight / 2);
		world = new MenuWorld(midPointY, game);
		renderer = new MenuRenderer(world, (int) game.maxHeight, midPointY);
	}
	
	@Override
	public void show(){
		Gdx.input.setInputProcessor(new MenuInputHandler(world));
		game.playMusic(4);
	}

	@Override
	public void render(float delta){
		// runTime is never reset, so the renderer gets seconds since construction rather than
		// since the last show().
		runTime += delta;
		world.update(delta);
		renderer.render(runTime);
	}
}
