package game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import helpers.AssetLoader;
import helpers.SaveObject;

import java.util.ArrayList;

import objects.Character;

import screens.BattleScreen;
import screens.GameScreen;
import screens.MenuScreen;

/**
 * The game: holds the save, the shared sounds and the music, and switches between the title, the
 * overworld and battles. Screens are switched from inside the old screen's update, so none is
 * disposed here.
 */
public class Pixelot extends Game {
	
	public float maxWidth, maxHeight;
	public SaveObject save;
	public Sound mumble, ding, select, back, validate, success, button, train;
	public Music music, battle;
	private Music[] tracks = new Music[13];
	public Screen previous;
	public InputProcessor previousInput;

	@Override
	public void create() {
		// Layouts are built on 224x128 with padding around them.
		maxWidth = 224;
		maxHeight = 168;
		AssetLoader.load();
		mumble = Gdx.audio.newSound(Gdx.files.internal("sounds/mumble.wav"));
		ding = Gdx.audio.newSound(Gdx.files.internal("sounds/ding.wav"));
		select = Gdx.audio.newSound(Gdx.files.internal("sounds/select.wav"));
		back = Gdx.audio.newSound(Gdx.files.internal("sounds/back.wav"));
		validate = Gdx.audio.newSound(Gdx.files.internal("sounds/validate.wav"));
		success = Gdx.audio.newSound(Gdx.files.internal("sounds/success.wav"));
		button = Gdx.audio.newSound(Gdx.files.internal("sounds/button.wav"));
		train = Gdx.audio.newSound(Gdx.files.internal("sounds/train.wav"));
		menuScreen();
	}
	
	/**
	 * Steps and battle rewards change the current save in memory; closing the window writes them.
	 */
	@Override
	public void pause() {
		if(save.getSaveFile() != null){
			save.save();
		}
	}
	
	/**
	 * 1 Southwood, 2 battle, 3 Silver Mine, 4 dramatic, 5 tension, 6 boss, 7 town, 8 light
	 * dialogue, 9 Mortal Pass, 12 great boss. A track already playing goes on.
	 */
	public void playMusic(int track){
		if(!save.isMusic() || (music == tracks[track] && music != null && music.isPlaying())){
			return;
		}
		if(music != null){
			music.stop();
		}
		if(tracks[track] == null){
			tracks[track] = Gdx.audio.newMusic(Gdx.files.internal("music/track" + track + ".wav"));
			tracks[track].setLooping(true);
		}
		music = tracks[track];
		if(track == 2 || track == 6 || track == 12){
			battle = music;
		}
		music.play();
	}
	
	/**
	 * The saves are read from storage each time the title opens, so after a lost battle Continue
	 * starts from the last save and not from what the battle spent.
	 */
	public void menuScreen(){
		save = new SaveObject(this);
		setScreen(new MenuScreen(this));
	}
	
	public void gameScreen(int map){
		setScreen(new GameScreen(this, map));
	}
	
	public void battleScreen(int tileId, ArrayList<Character> enemies, int arena){
		setScreen(new BattleScreen(this, tileId, enemies, arena));
	}
	
	public void setPrevious(Screen screen){
		previous = screen;
		previousInput = Gdx.input.getInputProcessor();
	}
}
