/*
 * Defines one playable job for a turn-based battle: it builds its attacks and spells, picks the
 * one a move number selects, and tracks the combo stage, cooldowns and chi charges between turns.
 * setMove maps a move number to an Attack and stores it in selected, which the getters read.
 * nextMove is the per-turn step: it applies the after-effects of the move in last, counts every
 * cooldown down by one, then reselects through setMove. Icon regions are cut from a texture shared
 * by all instances, and load must run before buildAttacks copies them into the attacks.
 */
package objects.jobs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import helpers.AssetLoader;

import java.util.ArrayList;

import objects.Attack;
import objects.Job;
import objects.overworld.Unit;

import world.BattleWorld;

public class Fighter implements Job{
	public Attack jab;
	public Attack cross;
	public Attack uppercut;
	public Attack knockout;
	public Attack roundhouse;
	public Attack chi;
	
	public Attack focus;
	public Attack meditate;
	public Attack reverse;
	public Attack zen;
	
	public Attack selected;
	
	/**
	 * Combo stage for move 1: 1 is jab, 2 is cross, 3 is uppercut.
	 */
	private int combo;
	/**
	 * Move number of the current choice, 1 to 8, in the same numbering that setMove and getDisable
	 * use.
	 */
	private int last;
	public int hidden;
	
	/**
	 * Cooldowns count down by one in every nextMove and are not clamped, so they go below zero;
	 * only chiCd's exact arrival at 0 has an effect.
	 */
	private int knockoutCd;
	private int chiCd, chiCharges;
	
//	spell cooldowns
	private int focusCd;
	private int meditateCd;
	private int reverseCd;
	private int zenCd;
	
	/**
	 * Static, so one texture is shared by all Fighter instances until dispose clears it.
	 */
	public static Texture icons;
	public TextureRegion jab_icon;
	public TextureRegion cross_icon, uppercut_icon;
	public TextureRegion knockout_icon, roundhouse_icon, chi_icon;
	public TextureRegion focus_icon, meditate_icon, reverse_icon, zen_icon;
	public TextureRegion swing1, swing2, swing3, swing4, swing5;
	public Animation<TextureRegion> swingAnimation;
	
	public boolean loaded = false;
	
	public Fighter(){
		combo = 1;
		last = 1;
		hidden = 0;
		knockoutCd = 0;
		
		chiCharges = 1;
		chiCd = 0;
		
		focusCd = 0;
		meditateCd = 0;
		reverseCd = 0;
		zenCd = 0;
		
		buildAttacks();
		
	}

	@Override
	public String getName() {
		return "Fighter";
	}

	@Override
	public int getId() {
		return 13;
	}

	@Override
	public int[] getGrowth() {
		int[] g = {120, 140, 80, 80, 100, 80};
		return g;
	}

	@Override
	public TextureRegion getIcon(boolean attack, int i) {
		return attack ? getAttackIcon(i) : getMagicIcon(i);
	}

	/**
	 * Returns null for a slot outside 1 to 4, or for slot 1 when combo is outside 1 to 3.
	 */
	public TextureRegion getAttackIcon(int i) {
		TextureRegion icon = null;
		switch(i){
			case 1:
				// the first slot shows the current step of the jab/cross/uppercut combo
				if(combo == 1){
					icon = jab_icon;
				}
				else if(combo == 2){
					icon = cross_icon;
				}
				else if(combo == 3){
					icon = uppercut_icon;
				}
				break;
			case 2:
				icon = knockout_icon;
				break;
			case 3:
				icon = roundhouse_icon;
				break;
			case 4:
				icon = chi_icon;
				break;
				
		}
		return icon;
	}

	public TextureRegion getMagicIcon(int i) {
		TextureRegion icon = null;
		switch(i){
		case 1:
			icon = focus_icon;
			break;
		case 2:
			icon = meditate_icon;
			break;
		case 3:
			icon = reverse_icon;
			break;
		case 4:
			icon= zen_icon;
			break;
		}
		return icon;
	}

	@Override
	public int numAttacks(int level) {
		int num = 1;
		if(level >= 24){
			num = 4;
		}
		else if(level >= 16){
			num = 3;
		}
		else if(level >= 4){
			num = 2;
		}
		return num;
	}

	@Override
	public int numSpells(int level) {
		int num = 0;
		if(level >= 40){
			num = 4;
		}
		else if(level >= 14){
			num = 3;
		}
		else if(level >= 7){
			num = 2;
		}
		else if(level >= 2){
			num = 1;
		}
		return num;
	}

	@Override
	public int getArea() {
		return selected.getArea();
	}

	@Override
	public void nextMove(BattleWorld world, int level) {
		// Counts hidden down by one per turn and stops at zero.
		if(hidden > 0){
			hidden--;
		}
		
		// Handles the move just used, as held in last, before the cooldowns tick.
		switch(last){
			case 1:
				// The combo advances only while the level allows the next stage, otherwise it
				// wraps. At level 12, repeated jabs go jab, cross, jab, cross, because stage 3
				// needs 30.
				if(combo == 1 && level >= 10){
					combo = 2;
				}
				else if(combo == 2 && level >= 30){
					combo = 3;
				}
				else{
					combo = 1;
				}
				break;
			case 2: //knockout
				combo = 1;
				knockoutCd = 4; //down 1 on start
				selected = jab;
				last = 1;
				break;
			case 3: //roundhouse
				combo = 1;
				break;
			case 4: //chi
				combo = 1;
				// While charges remain, last stays 4, so chi is selected again next turn.
				if(chiCharges > 1){
					chiCharges--;
				}
				else{
					chiCharges = 0;
					chi.glow = false;
					// Set to 4 and decremented to 3 below in this same call, so the charge returns
					// when chiCd reaches 0 on the third following turn.
					chiCd = 4;
					selected = jab;
					last = 1;
				}
				break;
			case 5: //focus
				combo = 1;
				
				focusCd = 4;
				selected = jab;
				last = 1;
				break;
			case 6: //meditate
				combo = 1;
				
				meditateCd = 5;
				selected = jab;
				last = 1;
				break;
			case 7: //reverse
				combo = 1;
				
				reverseCd = 4;
				selected = jab;
				last = 1;
				break;
			case 8: //zen
				combo = 1;
				
				zenCd = 10;
				// Zeroing chiCd lets the decrement below take it to -1, so the recharge check does
				// not fire and the three added charges stack on the current count; from 0 charges
				// this leaves 3.
				chiCd = 0;
				chiCharges += 3;
				selected = jab;
				last = 1;
				break;
		}
		knockoutCd--; 
		chiCd--;
		// Only the exact step onto 0 recharges, which resets charges to 1 rather than adding to
		// them.
		if(chiCd == 0){
			chiCharges = 1;
			chi.glow = true;
		}
		
		meditateCd--;
		focusCd--;
		reverseCd--;
		zenCd--;
		// Reselects through setMove so that the combo stage changed above takes effect, for
		// example turning move 1 from jab into cross.
		setMove(last);

	}

	@Override
	public int getDisable(int index) {
		// Move numbers 5 to 8 are focus, meditate, reverse and zen. Moves without a cooldown, such
		// as 1 and 3, always report 0.
		int cd = switch(index){
			case 2 -> knockoutCd;
			case 4 -> chiCd;
			case 5 -> focusCd;
			case 6 -> meditateCd;
			case 7 -> reverseCd;
			case 8 -> zenCd;
			default -> 0;
		};
		return cd;
	}

	@Override
	public int getCharges(int index) {
		int chg = switch(index){
			case 4 -> chiCharges;
			default -> 0;
		};
		return chg;
	}

	@Override
	public void reset(int level, BattleWorld w) {
		combo = 1;
		last = 1;
		hidden = 0;
		knockoutCd = 0;
		chiCd = 0;
		chiCharges = 1;
		
		focusCd = 0;
		meditateCd = 0;
		reverseCd = 0;
		zenCd = 0;
		
		buildAttacks();
	}

	@Override
	public float getPiercing(BattleWorld w) {
		return 0;
	}

	private void buildAttacks(){
		// Icons must exist before the attacks copy references to them.
		if(!loaded){
			load();
		}
		jab = new Attack(1, 4, 40, "Jab");
		jab.icon = jab_icon;
		jab.level = 1;
		jab.message1 = "Swift hit";
		jab.message2 = "on foe";
		
		cross = new Attack(1, 5, 50, "Cross");
		cross.icon = cross_icon;
		cross.message1 = "Punch";
		cross.message2 = "row";
		cross.level = 10;
		cross.glow = true;
		
		uppercut = new Attack(0, 6, 100, "Uppercut");
		uppercut.icon = uppercut_icon;
		uppercut.message1 = "Huge hit";
		uppercut.message2 = "on foe";
		uppercut.level = 30;
		uppercut.glow = true;
		
		// Its cooldown is set in nextMove when last is 2.
		knockout = new Attack(1, 4, 60, "Knockout");
		knockout.icon = knockout_icon;
		knockout.message1 = "Stun enemy";
		knockout.message2 = "for 1 turn";
		knockout.setStun(100);
		knockout.level = 4;
		
		roundhouse = new Attack(1, 7, 30, "Roundhouse");
		roundhouse.icon = roundhouse_icon;
		roundhouse.level = 16;
		roundhouse.message1 = "Hit all";
		roundhouse.message2 = "enemies";
		
		chi = new Attack(0, 4, 100, "Chi Blast");
		chi.setElement(0);
		chi.icon = chi_icon;
		chi.message1 = "Blast foe";
		chi.message2 = "with holy";
		chi.level = 24;
		chi.glow = true;
		
		
		//magic
		meditate = new Attack(2, 1, -40, "Meditate", false);
		meditate.setElement(0);
		meditate.icon = meditate_icon;
		meditate.message1 = "restore hp";
		meditate.message2 = "cure harm";
		meditate.level = 7;
		
		focus = new Attack(8, 2, 0, "Focus", false);
		focus.setElement(5);
		focus.icon = focus_icon;
		focus.power = .1f; focus.agility = .1f;
		focus.message1 = "Up pow";
		focus.message2 = "agi 10%";
		focus.level = 2;
		
		reverse = new Attack(12, 1, 0, "Reverse", false);
		reverse.icon = reverse_icon;
		reverse.reverse = 1;
		reverse.message1 = "Reflect";
		reverse.message2 = "attacks";
		reverse.level = 14;
		
		zen = new Attack(8, 1, 0, "Zen", false);
		zen.setElement(0);
		zen.icon = zen_icon;
		zen.message1 = "Grant 3";
		zen.message2 = "chi";
		zen.level = 40;
		selected = jab;
	}
	

	@Override
	public int getHidden() {
		return hidden;
	}

	@Override
	public void setHidden(int h) {
		hidden = h;
	}

	@Override
	public TextureRegion getBattleAnimation(float runTime) {
		return AssetLoader.fighterAnimation.getKeyFrame(runTime);
	}

	@Override
	public TextureRegion getSwingAnimation(float time) {
		return swingAnimation.getKeyFrame(time);
	}

	@Override
	public int getMoveAnimation() {
		return selected.getMove();
	}

	@Override
	public int getSelected() {
		return last;
	}

	@Override
	public String getSelectedName() {
		return selected.getName();
	}

	@Override
	public Attack getSelectedAttack() {
		return selected;
	}
	/**
	 * Stores the number in last before selecting, so nextMove later applies that move's
	 * after-effects. A number outside the listed cases changes last but leaves selected as it was.
	 */
	@Override
	public void setMove(int i) {
		last = i;
		switch(last){
			case 1:
				if(combo == 1){
					selected = jab;
				}
				else if(combo == 2){
					selected = cross;
				}
				else{
					selected = uppercut;
				}
				break;
			case 2:
				selected = knockout;
				break;
			case 3:
				selected = roundhouse;
				break;
			case 4:
				selected = chi;
				break;
			case 5:
				selected = focus;
				break;
			case 6:
				selected = meditate;
				break;
			case 7:
				selected = reverse;
				break;
			case 8:
				selected = zen;
				break;
			case 9:
				selected = potion;
				break;
			case 10:
				selected = elixir;
				break;
			case 11:
				selected = revive;
				break;
		}
	}
	
	public void load(){
		if(!loaded){
			// Creates the shared texture only when none exists, so a second instance reuses it.
			// The nearest filter keeps the small pixel icons sharp when scaled.
			if(icons == null){
				icons = new Texture(Gdx.files.internal("fighter.png"));
				icons.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
			}
			
			// Each region is flipped vertically, as are all the regions below.
			jab_icon = new TextureRegion(icons, 0, 0, 24, 24); jab_icon.flip(false, true);
			cross_icon = new TextureRegion(icons, 26, 0, 24, 24); cross_icon.flip(false, true);
			uppercut_icon = new TextureRegion(icons, 52, 0, 24, 24); uppercut_icon.flip(false, true);
			knockout_icon = new TextureRegion(icons, 0, 26, 24, 24); knockout_icon.flip(false, true);
			roundhouse_icon = new TextureRegion(icons, 78, 0, 24, 24); roundhouse_icon.flip(false, true);
			chi_icon = new TextureRegion(icons, 104, 0, 24, 24); chi_icon.flip(false, true);
			
			focus_icon = new TextureRegion(icons, 26, 26, 24, 24); focus_icon.flip(false, true);
			meditate_icon = new TextureRegion(icons, 52, 26, 24, 24); meditate_icon.flip(false, true);
			reverse_icon = new TextureRegion(icons, 78, 26, 24, 24); reverse_icon.flip(false, true);
			zen_icon = new TextureRegion(icons, 104, 26, 24, 24); zen_icon.flip(false, true);
			
			swing1 = new TextureRegion(AssetLoader.sprites, 90, 216, 16, 16); swing1.flip(false, true);
			swing2 = new TextureRegion(AssetLoader.sprites, 108, 216, 16, 16); swing2.flip(false, true);
			swing3 = new TextureRegion(AssetLoader.sprites, 126, 216, 16, 16); swing3.flip(false, true);
			swing4 = new TextureRegion(AssetLoader.sprites, 144, 216, 16, 16); swing4.flip(false, true);
			swing5 = new TextureRegion(AssetLoader.sprites, 162, 216, 16, 16); swing5.flip(false, true);
			
			// The swing starts and ends on the standing frame. With 7 frames at 0.06 seconds each
			// it lasts 0.42 seconds, and the NORMAL play mode holds the last frame after that.
			TextureRegion[] swing = {AssetLoader.fighter1, swing1, swing2, swing3, swing4, swing5, AssetLoader.fighter1};
			swingAnimation = new Animation<TextureRegion>(0.06f, swing);
			swingAnimation.setPlayMode(Animation.PlayMode.NORMAL);
			
			loaded = true;
		}
	}

	@Override
	public void getSprite(Unit s) {
		// The same animation and frame are used for both facing directions.
		s.walk = AssetLoader.fighterAnimation;
		s.flipWalk = AssetLoader.fighterAnimation;
		s.stand = AssetLoader.fighter1;
		s.flipStand = AssetLoader.fighter1;
	}

	@Override
	public ArrayList<Attack> getAttacks(int i, int m) {
		ArrayList<Attack> atks = new ArrayList<>();
		if(m == 1){
			switch(i){
			case 1:
				atks.add(jab);
				atks.add(cross);
				atks.add(uppercut);
				break;
			case 2:
				atks.add(knockout);
				break;
			case 3:
				atks.add(roundhouse);
				break;
			case 4:
				atks.add(chi);
				break;
			}
		}
		else{
			switch(i){
			case 1:
				atks.add(focus);
				break;
			case 2:
				atks.add(meditate);
				break;
			case 3:
				atks.add(reverse);
				break;
			case 4:
				atks.add(zen);
				break;
			}
		}
		return atks;
		
	}

	@Override
	public boolean checkItemType(int type) {
		// Accepts only item types 0, 2, 4 and 5.
		return (type == 0 || type == 2 || type == 4 || type == 5);
	}

	@Override
	public int getXP() {
		return 25;
	}

	@Override
	public int getType() {
		return -1;
	}

	public static void dispose(){
		// Clears the shared texture so that the next load recreates it.
		icons.dispose();
		icons = null;
	}

	@Override
	public String getCrystalText(int num, int lineNum) {
		// Only crystals 1 and 2 have text, two lines each; any other value gives an empty string.
		return switch(num){
			case 1 -> lineNum == 0 ? "Up Agi 5%" : "each turn";
			case 2 -> lineNum == 0 ? "Low hp Less" : "dmg max 40%";
			default -> "";
		};
	}

	@Override
	public void spellLock(int num) {
		knockoutCd = num;
		chiCd = num;
		chiCharges = 0;
		
		focusCd = num;
		meditateCd = num;
		reverseCd = num;
		zenCd = num;
	}

}
