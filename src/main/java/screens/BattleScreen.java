/*
 * Wraps one battle. The constructor makes sure the shared effect frames and sounds are loaded,
 * then builds a BattleWorld and a renderer and input handler on it. Each frame adds delta to
 * runTime, updates the world and draws it with runTime. The static lookups turn a move number into
 * an animation, sound or volume, and send out-of-range numbers to entry 1.
 */
package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import game.Pixelot;

import helpers.BattleInputHandler;

import java.util.ArrayList;

import objects.Character;

import world.BattleRenderer;
import world.BattleWorld;

/**
 * A battle. The statics are the battle effects and sounds, also drawn by events on the overworld:
 * effects.png holds one row of four 16 px frames for each number getAnimation takes.
 */
public class BattleScreen extends ScreenAdapter {
	
	/**
	 * Static, so a value set for one battle stays until something sets it again.
	 */
	public static boolean boss = false;
	private static Texture effects;
	@SuppressWarnings("unchecked")
	private static Animation<TextureRegion>[] animations = new Animation[18];
	/**
	 * Thirteen entries, indexed by move number 0-12.
	 */
	private static Sound[] sounds; //by move number
	/**
	 * Index-aligned with sounds: entry n is the volume for sounds[n].
	 */
	private static float[] volumes = {1f, 1f, .6f, .8f, .8f, .5f, .6f, .8f, .6f, .6f, 1f, 1f, .8f};
	public static Animation<TextureRegion> fireAnimation, iceAnimation, shockAnimation, shadowAnimation;
	public static Animation<TextureRegion> ghostAnimation, burnAnimation, poisonAnimation;
	public static TextureRegion shadowAngle, shadowUp;
	public static Sound smack_sound, lightning_sound, ice_sound, fire_sound, heal_sound, pulse_sound,
			shadow_sound, shield_sound, victory_sound;
	
	private BattleWorld world;
	private BattleRenderer renderer;
	private BattleInputHandler input;
	private float runTime = 0;
	
	public BattleScreen(Pixelot game, int tileId, ArrayList<Character> enemies, int arena){
		// Runs first so the static effects and sounds exist before the world and renderer are
		// built.
		load();
		world = new BattleWorld(game, tileId, enemies, arena);
		renderer = new BattleRenderer(world, (int) game.maxHeight);
		input = new BattleInputHandler(world);
	}
	
	/**
	 * Loads once; later calls keep what is loaded. 0 slash, 1 hit, 2 heal, 3 fire, 4 ice, 5 thunder,
	 * 6 holy, 7 shadow, 8 buff, 9 debuff, 11 earth, 12 shield, 13 haunt, 14 stun, 15 poison,
	 * 16 burn, 17 regeneration. Moves play once in 0.3 s; stun and the status icons loop.
	 */
	public static void load(){
		// effects doubles as the loaded flag for every static in this class.
		if(effects != null){
			return;
		}
		effects = new Texture(Gdx.files.internal("effects.png"));
		for(int i = 0; i < animations.length; i++){
			TextureRegion[] frames = new TextureRegion[4];
			for(int f = 0; f < 4; f++){
				// Row i starts at y = i * 16 and frame f at x = f * 16; for example, fire (3) is
				// cut from y 48.
				frames[f] = new TextureRegion(effects, f * 16, i * 16, 16, 16);
				frames[f].flip(false, true);
			}
			animations[i] = new Animation<TextureRegion>(.075f, frames);
			// Index 13 and up loop, which covers haunt as well as stun and the status effects.
			animations[i].setPlayMode(i >= 13 ? PlayMode.LOOP : PlayMode.NORMAL);
		}
		fireAnimation = animations[3];
		iceAnimation = animations[4];
		shockAnimation = animations[5];
		shadowAnimation = animations[7];
		ghostAnimation = animations[13];
		poisonAnimation = animations[15];
		burnAnimation = animations[16];
		// Cut from y 112, inside row 7, which also feeds animations[7]. Unlike the animation
		// frames, these two are not flipped.
		shadowAngle = new TextureRegion(effects, 0, 112, 8, 8);
		shadowUp = new TextureRegion(effects, 8, 112, 8, 16);
		smack_sound = Gdx.audio.newSound(Gdx.files.internal("sounds/smack.wav"));
		lightning_sound = Gdx.audio.newSound(Gdx.files.internal("sounds/lightning.wav"));
		ice_sound = Gdx.audio.newSound(Gdx.files.internal("sounds/ice.wav"));
		fire_sound = Gdx.audio.newSound(Gdx.files.internal("sounds/fire.wav"));
		heal_sound = Gdx.audio.newSound(Gdx.files.internal("sounds/heal.wav"));
		pulse_sound = Gdx.audio.newSound(Gdx.files.internal("sounds/pulse.wav"));
		shadow_sound = Gdx.audio.newSound(Gdx.files.internal("sounds/shadow.wav"));
		shield_sound = Gdx.audio.newSound(Gdx.files.internal("sounds/shield.wav"));
		victory_sound = Gdx.audio.newSound(Gdx.files.internal("sounds/victory.wav"));
		// Only 13 sounds, so moves 13-17 have an animation but take the hit sound from getSound.
		sounds = new Sound[] {smack_sound, smack_sound, heal_sound, fire_sound, ice_sound, lightning_sound,
				pulse_sound, shadow_sound, pulse_sound, pulse_sound, smack_sound, smack_sound, shield_sound};
	}
	
	/**
	 * Numbers without an effect of their own get the hit.
	 */
	public static Animation<TextureRegion> getAnimation(int move){
		// Example: move 20 or -1 gets animations[1]. Move 10 is within range and gets row 10 of
		// the sheet.
		return animations[move >= 0 && move < animations.length ? move : 1];
	}
	
	public static Sound getSound(int move){
		// Valid range is 0-12. Move 14 (stun), for example, plays smack_sound, and getVolume gives
		// it 1f.
		return sounds[move >= 0 && move < sounds.length ? move : 1];
	}
	
	public static float getVolume(int move){
		return volumes[move >= 0 && move < volumes.length ? move : 1];
	}
	
	@Override
	public void show(){
		// Set each time the screen is shown, so input goes to this battle.
		Gdx.input.setInputProcessor(input);
	}

	@Override
	public void render(float delta){
		// The world is updated before drawing, so each frame shows the state after this delta.
		runTime += delta;
		world.update(delta);
		renderer.render(runTime);
	}
}
