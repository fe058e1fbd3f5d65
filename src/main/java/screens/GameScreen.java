package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;

import game.Pixelot;

import helpers.InputHandler;

import world.GameRenderer;
import world.GameWorld;

/**
 * The overworld. The same screen comes back after a battle, so show() keeps its world.
 */
public class GameScreen extends ScreenAdapter {
	
	private Pixelot game;
	private GameWorld world;
	private GameRenderer renderer;
	private InputHandler input;
	private float runTime = 0;
	
	public GameScreen(Pixelot game, int map){
		this.game = game;
		world = new GameWorld(game, map);
		renderer = new GameRenderer(world, (int) game.maxHeight);
		input = new InputHandler(game, world);
	}
	
	@Override
	public void show(){
		Gdx.input.setInputProcessor(input);
		// No map loader starts its own music: towns, the Silver Mine and Mortal Pass have theirs.
		int map = game.save.getSaveFile().map;
		game.playMusic(map == 2 || map == 20 ? 7 : map >= 12 && map <= 17 ? 3 : map == 18 ? 9 : 1);
	}

	@Override
	public void render(float delta){
		runTime += delta;
		world.update(delta);
		renderer.render(runTime);
	}
}
