/*
 * Runs the Ninja job's battle move logic and its icons. Each turn, nextMove advances the hidden
 * counter, the claw/fang combo, the scroll cycle and the cooldowns from the move last chosen, then
 * calls setMove so that selected holds the concrete Attack to use. getAttackIcon and setMove read
 * the same combo, scroll and hidden state, so the icon shown matches the attack chosen. Icons are
 * cut from one static texture that load creates once and dispose releases.
 */
package objects.jobs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import helpers.AssetLoader;

import java.util.ArrayList;

import objects.Attack;
import objects.Job;
import objects.overworld.Unit;

import world.BattleWorld;

/*
 * Moves:
 * 
 * Basic: Claw 		-> Fang (Slay while hidden)
 * 		  Shuriken	(Dark Star while hidden)
 * 		  Execute (Cooldown)
 * Scroll: Fire
 * 		   Ice
 * 		   Thunder
 * 		   (Cycle)
 * Magic: Hide (Hidden)
 * 	   Hone (Cooldown)
 * 	   Shades (Cooldown)
 * 	   Cloak (Cooldown, hides the party)
 * 
 */

public class Ninja implements Job{
	
	/**
	 * Attack objects are rebuilt by buildAttacks on construction and on each reset, so references
	 * held elsewhere go stale after reset.
	 */
	public Attack claw, fang, shuriken, fireScroll, iceScroll, thunderScroll, execute, slay, shadowBlast, hide, hone, shadowClone, cloak;
	/**
	 * Shared by every Ninja instance; created in load only while it is null.
	 */
	public static Texture icons;
	public TextureRegion claw_icon, fang_icon, tear_icon, shuriken_icon, fireScroll_icon, iceScroll_icon, thunderScroll_icon, 
		vanish_icon, shadowAssault_icon, shadowBlast_icon, slay_icon, hide_icon, vantage_icon, silverBlades_icon, 
		focus_icon, hone_icon, shadowClone_icon, cloak_icon, execute_icon;
	public boolean loaded = false;
	
	/**
	 * 1 picks Claw and 2 picks Fang for basic move slot 1.
	 */
	private int combo = 1;
	/**
	 * Scroll cycle position: 1 fire, 2 ice, 3 thunder.
	 */
	private int scroll = 1;
	/**
	 * Index of the chosen move: 1-4 attacks, 5-8 magic, and 9-11 for the cases setMove also
	 * handles.
	 */
	private int last = 1;
	/**
	 * Turns left hidden; any value above zero turns Claw/Fang into Slay and Shuriken into Dark
	 * Star.
	 */
	public int hidden = 0;
	private int honeCd = 0;
	private int shadowCloneCd = 0;
	private int cloakCd = 0;
	private int executeCd = 0;
	private Attack selected;
	
	public Ninja(){
		buildAttacks();
	}

	public int[] getGrowth() {
		int[] growth = {120, 140, 100, 80, 80, 80};
		return growth;
	}

	public String getName() {
		return "Ninja";
	}

	public int getId() {
		return 6;
	}

	public TextureRegion getIcon(boolean attack, int i) {
		return attack ? getAttackIcon(i) : getMagicIcon(i);
	}
	
	/**
	 * Mirrors the attack choice in setMove so the menu shows what slot i would do now; slots
	 * outside 1-4 give null.
	 */
	public TextureRegion getAttackIcon(int i){
		TextureRegion icon = null;
		switch(i){
			case 1:
				if(hidden > 0){
					icon = slay_icon;
				}else if(combo == 1){
					icon = claw_icon;
				}else{
					icon = fang_icon;
				}
				break;
			case 2:
				if(hidden > 0){
					icon = shadowBlast_icon;
				}else{
					icon = shuriken_icon;
				}
				break;
			case 3:
				if(scroll == 1){
					icon = fireScroll_icon;
				}else if(scroll == 2){
					icon = iceScroll_icon;
				}else{
					icon = thunderScroll_icon;
				}
				break;
			case 4:
				icon = execute_icon;
				break;
		}
		return icon;
	}
	
	/**
	 * Magic icons do not depend on state; slots outside 1-4 give null.
	 */
	public TextureRegion getMagicIcon(int i){
		TextureRegion icon = null;
		switch(i){
			case 1:
				icon = hide_icon;
				break;
			case 2:
				icon = hone_icon;
				break;
			case 3:
				icon = shadowClone_icon;
				break;
			case 4:
				icon = cloak_icon;
				break;
		}
		return icon;
	}

	/**
	 * While hidden only the basic slot is offered, plus a second at level 30. Otherwise level 25
	 * gives 4, level 7 gives 3 and level 3 gives 1.
	 */
	public int numAttacks(int level) {
		int num = 1;
		if(hidden > 0){
			if(level >= 30) num = 2;
		}else if(level >= 22){
			num = 4;
		}else if(level >= 7){
			num = 3;
		}else if(level >= 4){
			num = 2;
		}
		return num;
	}
	
	public int numSpells (int level) {
		int num = 0;
		if(level >= 40){
			num = 4;
		}else if(level >= 26){
			num = 3;
		}else if(level >= 14){
			num = 2;
		}else if(level >= 2){
			num = 1;
		}
		return num;
	}
	
	public int getArea(){
		return selected.getArea();
	}

	@Override
	public void nextMove(BattleWorld world1, int level) {
		// The hidden turn is used up before the switch, so a Ninja with hidden 1 reaches the
		// switch already unhidden.
		if(hidden > 0){
			hidden--;
		}
		switch(last){
		case 1:
			if(hidden <= 0){
				// Claw and Fang alternate only above level 10. At level 10 or lower, combo always
				// returns to 1. While still hidden, combo is left unchanged.
				if(combo == 1 && level > 10){
					combo = 2;
				}else{
					combo = 1;
				}
			}
			scroll = 1;
			break;
		case 2:
			combo = 1;
			scroll = 1;
			break;
		case 3:
			// Repeating the scroll move cycles fire, ice, thunder, then back to fire. Any other
			// move resets the cycle to fire.
			if(scroll == 1){
				scroll = 2;
			}else if(scroll == 2){
				scroll = 3;
			}else{
				scroll = 1;
			}
			break;
		case 4:
			//Execute
			combo = 1;
			scroll = 1;
			// Cooldowns are set one above their span because the decrements below run in the same
			// call, leaving Execute at 3.
			executeCd = 4;
			break;
		case 5:
			//Hide
			hidden++;
			combo = 1;
			scroll = 1;
			break;
		case 6:
			//Hone
			combo = 1;
			scroll = 1;
			honeCd = 4;
			// Cases 6 to 8 point last back at the basic attack, so a cooldown move is not
			// re-selected on the next turn.
			last = 1;
			break;
		case 7:
			//Shade
			combo = 1;
			scroll = 1;
			shadowCloneCd = 10;
			last = 1;
			break;
		case 8:
			//Cloak
			for(objects.Character c : world1.getParty()){
				c.getJob().setHidden(c.getJob().getHidden()+1);
			}
			combo = 1;
			scroll = 1;
			cloakCd = 10;
			last = 1;
			break;
		}
		// Every cooldown drops each turn, even one already at zero, so the values can go below
		// zero.
		cloakCd--;
		shadowCloneCd--;
		honeCd--;
		executeCd--;
		// Re-selects the attack for the same index so selected reflects the new combo, scroll and
		// hidden state.
		setMove(last);
	}

	@Override
	public int getHidden() {
		return hidden;
	}
	
	@Override
	public void setHidden(int h){
		hidden = h;
	}
	
	/**
	 * Maps the move indices of cooldown moves (4, 6, 7, 8) to their counters; other indices report
	 * 0.
	 */
	@Override
	public int getDisable(int index){
		int i = 0;
		switch(index){
		case 4:
			i = executeCd;
			break;
		case 6:
			i = honeCd;
			break;
		case 7:
			i = shadowCloneCd;
			break;
		case 8:
			i = cloakCd;
			break;
		}
		return i;
	}

	@Override
	public int getCharges(int index) {
		return 0;
	}

	@Override
	public void reset(int level, BattleWorld world) {
		combo = 1;
		scroll = 1;
		last = 1;
		hidden = 0;
		honeCd = 0;
		shadowCloneCd = 0;
		cloakCd = 0;
		executeCd = 0;
		buildAttacks();
		
	}

	@Override
	public float getPiercing(BattleWorld world) {
		return 0.f;
	}
	
	private void buildAttacks(){
		claw = new Attack(0, 4, 40, "Claw");
		fang = new Attack(1, 4, 60, "Fang");
		shuriken = new Attack(0, 7, 30, "Shuriken");
		fireScroll = new Attack(3, 4, 40, "Fire Scroll");
		fireScroll.setElement(2);
		iceScroll = new Attack(4, 5, 50, "Ice Scroll");
		iceScroll.setElement(3);
		thunderScroll = new Attack(5, 7, 60, "Storm Scroll");
		thunderScroll.setElement(5);
		execute = new Attack(0, 4, 80, "Execute");
		slay = new Attack(0, 4, 100, "Slay");
		shadowBlast = new Attack(7, 7, 80, "Dark Star");
		shadowBlast.setElement(1);
		// Hide and Cloak have a first argument of -1, unlike every other attack here.
		hide = new Attack(-1, 1, 0, "Hide", false);
		hone = new Attack(8, 1, 0, "Hone", false);
		hone.setElement(5);
		shadowClone = new Attack(8, 1, 0, "Shades", false);
		shadowClone.setElement(1);
		cloak = new Attack(-1, 3, 0, "Cloak", false);
		cloak.setElement(1);
		// Claw is the starting selection, matching combo 1 and last 1.
		selected = claw;
	}

	@Override
	public TextureRegion getBattleAnimation(float runTime) {
		return AssetLoader.ninjaBattleAnimation.getKeyFrame(runTime);
	}

	@Override
	public TextureRegion getSwingAnimation(float time) {
		return AssetLoader.ninjaBattleAnimation.getKeyFrame(time);
	}

	/**
	 * Reads the move value of the attack chosen by setMove.
	 */
	@Override
	public int getMoveAnimation() {
		return selected.getMove();
	}

	@Override
	public int getSelected() {
		return last;
	}
	
	public String getSelectedName(){
		return selected.getName();
	}
	
	@Override
	public Attack getSelectedAttack(){
		return selected;
	}

	/**
	 * Any index outside 1-11 leaves selected unchanged but still stores it in last.
	 */
	@Override
	public void setMove(int i) {
		last = i;
		switch(last){
		case 1:
			if(hidden > 0){
				selected = slay;
			}else if(combo == 1){
				selected = claw;
			}else{
				selected = fang;
			}
			break;
		case 2:
			if(hidden > 0){
				selected = shadowBlast;
			}else{
				selected = shuriken;
			}
			break;
		case 3:
			if(scroll == 1){
				selected = fireScroll;
			}else if(scroll == 2){
				selected = iceScroll;
			}else{
				selected = thunderScroll;
			}
			break;
		case 4:
			selected = execute;
			break;
		case 5:
			selected = hide;
			break;
		case 6:
			selected = hone;
			break;
		case 7:
			selected = shadowClone;
			break;
		case 8:
			selected = cloak;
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
	
	/**
	 * The loaded flag makes repeated calls cheap. Icons are 24 by 24 cells on a 26 pixel grid, so
	 * the cell at column 1, row 2 starts at x 26, y 52. Each region is flipped vertically.
	 */
	public void load(){
		if(!loaded){
			if(icons == null){
				icons = new Texture(Gdx.files.internal("ninja.png"));
				icons.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
			}
			claw_icon = new TextureRegion(icons, 0, 0, 24, 24);
			claw_icon.flip(false, true);
			fang_icon = new TextureRegion(icons, 26, 0, 24, 24);
			fang_icon.flip(false, true);
			shuriken_icon = new TextureRegion(icons, 52, 0, 24, 24);
			shuriken_icon.flip(false, true);
			tear_icon = new TextureRegion(icons, 78, 0, 24, 24);
			tear_icon.flip(false, true);
			vantage_icon = new TextureRegion(icons, 104, 0, 24, 24);
			vantage_icon.flip(false, true);
			fireScroll_icon = new TextureRegion(icons, 0, 26, 24, 24);
			fireScroll_icon.flip(false, true);
			iceScroll_icon = new TextureRegion(icons, 26, 26, 24, 24);
			iceScroll_icon.flip(false, true);
			thunderScroll_icon = new TextureRegion(icons, 52, 26, 24, 24);
			thunderScroll_icon.flip(false, true);
			vanish_icon = new TextureRegion(icons, 78, 26, 24, 24);
			vanish_icon.flip(false, true);
			focus_icon = new TextureRegion(icons, 104, 26, 24, 24);
			focus_icon.flip(false, true);
			hide_icon = new TextureRegion(icons, 0, 52, 24, 24);
			hide_icon.flip(false, true);
			slay_icon = new TextureRegion(icons, 26, 52, 24, 24);
			slay_icon.flip(false, true);
			shadowBlast_icon = new TextureRegion(icons, 52, 52, 24, 24);
			shadowBlast_icon.flip(false, true);
			shadowAssault_icon = new TextureRegion(icons, 78, 52, 24, 24);
			shadowAssault_icon.flip(false, true);
			silverBlades_icon = new TextureRegion(icons, 104, 52, 24, 24);
			silverBlades_icon.flip(false, true);
			hone_icon = new TextureRegion(icons, 0, 78, 24, 24);
			hone_icon.flip(false, true);
			shadowClone_icon = new TextureRegion(icons, 26, 78, 24, 24);
			shadowClone_icon.flip(false, true);
			cloak_icon = new TextureRegion(icons, 52, 78, 24, 24);
			cloak_icon.flip(false, true);
			execute_icon = new TextureRegion(icons, 78, 78, 24, 24);
			execute_icon.flip(false, true);
			loaded = true;
		}
	}

	@Override
	public void getSprite(Unit s) {
		s.walk = AssetLoader.ninjaAnimation;
		s.stand = AssetLoader.ninja1;
		
	}

	@Override
	public int getXP() {
		return 25;
	}

	@Override
	public int getType() {
		return -1;
	}

	@Override
	public ArrayList<Attack> getAttacks(int i, int m) {
		return new ArrayList<Attack>();
	}

	@Override
	public boolean checkItemType(int type) {
		return false;
	}

	/**
	 * Puts the same count on all four cooldown moves at once; the next nextMove lowers them all by
	 * one.
	 */
	@Override
	public void spellLock(int num) {
		honeCd = num;
		shadowCloneCd = num;
		cloakCd = num;
		executeCd = num;
	}

	@Override
	public String getCrystalText(int num, int lineNum) {
		return "";
	}
	
	/**
	 * Frees the shared texture and nulls it, so a later load that finds loaded false will create a
	 * new texture.
	 */
	public static void dispose(){
		icons.dispose();
		icons = null;
	}

}
