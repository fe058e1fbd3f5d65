/*
 * Defines the Ranger job: its battle attacks and spells, the per-turn state that picks which
 * attack each action slot fires, and the shared icon and swing-animation assets. Slots 1 to 11 are
 * chosen through setMove, which maps the slot to an Attack using the combo stage and the hidden
 * counter. nextMove runs once per turn: it advances the combo, starts cooldowns for the slot just
 * used, counts every cooldown down and re-selects the slot. The static load must run before
 * attacks are built, because buildAttacks copies the static icon regions into each Attack; dispose
 * frees the icon texture and clears loaded so the next build reloads it.
 */
package objects.jobs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import helpers.AssetLoader;

import java.util.ArrayList;

import objects.Attack;
import objects.AttackOverTime;
import objects.Job;
import objects.overworld.Unit;

import world.BattleWorld;

public class Ranger implements Job {
	
	public Attack sting, gatling, missile, barrage, magicArrow, stunArrow, snipe, pierce, selected, 
		hide, mark, blitz, reload;
	/**
	 * combo is the stage of the slot-1 chain (1 sting, 2 gatling, 3 missile); last is the slot
	 * index passed to setMove.
	 */
	private int combo = 1, last = 1;
	/**
	 * Turns left in the hidden state; while it is above zero, slots 1 and 2 fire snipe and pierce
	 * instead of the normal attacks.
	 */
	public int hidden = 0;
	private int markCd = 0, stunArrowCd = 0, magicArrowCd = 0, blitzCd = 0, reloadCd = 0;
	public static boolean loaded = false;
	public Ranger() {
		buildAttacks();
	}
	
	@Override
	public String getName() {
		return "Ranger";
	}

	@Override
	public int getId() {
		return 3;
	}

	@Override
	public int[] getGrowth() {
		// A new array is built on each call, so a caller that changes it does not affect later
		// calls.
		int[] growth = {120, 140, 80, 80, 100, 80};
		return growth;
	}

	@Override
	public TextureRegion getIcon(boolean attack, int i) {
		return attack ? getAttackIcon(i) : getMagicIcon(i);
	}
	/**
	 * Slots match setMove: slot 1 shows the snipe icon when hidden, otherwise the icon of the
	 * current combo stage, and slot 2 shows pierce or barrage. Any other index returns null.
	 */
	public TextureRegion getAttackIcon(int i) {
		TextureRegion icon = null;
		switch(i) {
		case 1: 
			if(hidden > 0)
				icon = snipe_icon;
			else if(combo == 1) 
				icon = sting_icon;
			else if(combo == 2)
				icon = gatling_icon;
			else
				icon = missile_icon;
			break;
		case 2: if(hidden > 0)
					icon = pierce_icon;
				else
					icon = barrage_icon; break;
		case 3: icon = magicArrow_icon; break;
		case 4:
			icon = killArrow_icon; break;
		}
		return icon;
	}
	public TextureRegion getMagicIcon(int i) {
		TextureRegion icon = null;
		switch(i) {
		case 1: icon = hide_icon; break;
		case 2: icon = target_icon; break;
		case 3: icon = blitz_icon; break;
		case 4: icon = reload_icon; break;
		}
		return icon;
	}
	@Override
	public int numAttacks(int level) {
		int num = 1;
		if(hidden > 0) {
			if(level >= 14) {
				num = 2;
			}
		}
		else {
			if(level >= 22) {
				num = 4;
			}
			else if(level >= 18) {
				num = 3;
			}
			else if(level >= 4) {
				num = 2;
			}
		}
		return num;
	}

	@Override
	public int numSpells(int level) {
		int num = 0;
		if(level >= 40)
			num = 4;
		else if(level >= 26)
			num = 3;
		else if(level >= 7)
			num = 2;
		else if(level >= 2)
			num = 1;
		return num;
	}

	@Override
	public int getArea() {
		return selected.getArea();
	}

	@Override
	public void nextMove(BattleWorld world, int level) {
		// hidden is decremented before the slot logic runs, so Hide buys one turn. Case 5 raises
		// hidden from 0 to 1 and selects snipe. On the next call hidden drops back to 0, and
		// setMove picks sting again.
		if(hidden > 0)
			hidden--;
		switch(last) {
		case 1: 
			// the basic attack advances through sting -> gatling -> missile
			if(selected.getName().equals(snipe.getName()))
				combo = 1;
			else {
				if(combo == 1 && level >= 10)
					combo = 2;
				else if(combo == 2) {
					if(level >= 30)
						combo = 3;
					else
						combo = 1;
				}
				else
					combo = 1;
			}
			break;
		case 2: combo = 1; break;
		// Slots 3 to 8 return the selection to slot 1 so the next turn defaults to the basic
		// attack. The cooldown set here is decremented at the end of the same call, so
		// Dragonfire's 4 leaves 3 turns showing.
		case 3: combo = 1; magicArrowCd = 4; selected = sting; last = 1; break;
		case 4: combo = 1; stunArrowCd = 4; selected = sting; last = 1; break;
		case 5: hidden++; combo = 1; selected = snipe; last = 1; break;
		case 6: combo = 1; markCd = 5; selected = sting; last = 1; break;
		case 7: blitzCd = 10; selected = sting; last = 1; combo = 1; break;
		// Reload sets its own cooldown and zeroes the others. After the shared decrement below,
		// reload shows 9 and the others show -1.
		case 8: reloadCd = 10; selected = sting; last = 1; combo = 1; markCd = 0; magicArrowCd = stunArrowCd = blitzCd = 0; break;		
		}
		
		// Cooldowns keep falling below zero every turn; only reset, reload and spellLock raise
		// them again.
		markCd--; 
		magicArrowCd--; 
		stunArrowCd--; 
		blitzCd--; 
		reloadCd--;
		
		// Re-applies the slot so selected reflects the updated combo and hidden values.
		setMove(last);
	}
	
	@Override
	public int getDisable(int index) {
		int i = 0;
		switch(index) {
		case 3: i = magicArrowCd; break;
		case 4: i = stunArrowCd; break;
		case 6: i = markCd; break;
		case 7: i = blitzCd; break;
		case 8: i = reloadCd; break;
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
		hidden = 0;
		last = 1;
		markCd = magicArrowCd = blitzCd = reloadCd = stunArrowCd = 0;
		// With more than one crystal in the save file the unit starts hidden for 2 turns. The
		// second crystal's text in getCrystalText describes this same effect.
		if(world.game.save.getSaveFile().crystals > 1)
			hidden = 2;
		// Rebuilding the attacks also resets selected to sting.
		buildAttacks();
	}
	
	@Override
	public float getPiercing(BattleWorld world) {
		return 0;
	}

	/**
	 * Each call creates fresh Attack objects, so any changes made to the previous ones during a
	 * battle are discarded.
	 */
	private void buildAttacks() {
		// The static icons must exist before they are copied into each Attack below.
		if(!loaded)
			load();
		sting = new Attack(1, 4, 40, "Sting", false);
		sting.setElement(4);
		sting.icon = sting_icon;
		sting.message1 = "May poison";
		sting.message2 = "enemy";
		sting.setAot(new AttackOverTime(10, "Sting", 4, 2, 10));
		
		gatling = new Attack(1, 4, 60, "Gatling", false);
		gatling.setElement(3);
		gatling.icon = gatling_icon;
		gatling.crit = 10;
		gatling.message1 = "Flurry of";
		gatling.message2 = "ice arrows";
		gatling.level = 10;
		gatling.glow = true;
		
		missile = new Attack(3, 4, 100, "Missile", false);
		missile.icon = missile_icon;
		missile.setAot(new AttackOverTime(20, "Missile", 2, 2, 10));
		missile.setElement(2);
		missile.message1 = "Heavy fire";
		missile.message2 = "arrow";
		missile.level = 30;
		missile.glow = true;
		
		barrage = new Attack(3, 7, 30, "Barrage", false);
		barrage.icon = barrage_icon;
		barrage.message1 = "Rain down";
		barrage.message2 = "fire arrows";
		barrage.setAot(new AttackOverTime(10, "Barrage", 2, 2, 10));
		barrage.setElement(2);
		barrage.level = 4;
		
		magicArrow = new Attack(1, 4, 80, "Dragonfire", false);
		magicArrow.icon = magicArrow_icon;
		magicArrow.message1 = "Powerful";
		magicArrow.message2 = "arrow shot";
		magicArrow.level = 18;
		
		stunArrow = new Attack(1, 4, 60, "Stun Arrow", false);
		stunArrow.setElement(5);
		stunArrow.setStun(100);
		stunArrow.icon = killArrow_icon;
		stunArrow.message1 = "Stun enemy";
		stunArrow.message2 = "for 1 turn";
		stunArrow.level = 22;
		
		snipe = new Attack(1, 4, 100, "Snipe", false);
		snipe.icon = snipe_icon;
		snipe.message1 = "Heavy shot";
		snipe.message2 = "from hidden";
		snipe.level = 2;
		snipe.glow = true;
		
		pierce = new Attack(7, 7, 60, "Dark Arrow", false);
		pierce.setElement(1);
		pierce.icon = pierce_icon;
		pierce.message1 = "Rain down";
		pierce.message2 = "darkness";
		pierce.level = 14;
		pierce.glow = true;
		
		hide = new Attack(-1, 1, 0, "Hide", false);
		hide.icon = hide_icon;
		hide.setElement(1);
		hide.message1 = "hide away";
		hide.message2 = "from enemy";
		hide.level = 2;
		
		mark = new Attack(9, 4, 0, "Mark", false);
		mark.defense = -.2f;
		mark.icon = target_icon;
		mark.message1 = "lower foe";
		mark.message2 = "defense";
		mark.level = 7;
		
		blitz = new Attack(8, 1, 0, "Blitz", false);
		blitz.icon = blitz_icon;
		blitz.power = .2f;
		blitz.message1 = "increase";
		blitz.message2 = "power";
		blitz.level = 26;
		
		reload = new Attack(8, 1, 0, "Reload", false);
		reload.icon = reload_icon;
		reload.message1 = "reset all";
		reload.message2 = "cooldowns";
		reload.level = 40;
		
		// Sting is the default because a new or reset Ranger starts in slot 1 at combo stage 1
		// with hidden at 0.
		selected = sting;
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
		// The battle pose comes from the shared AssetLoader animation; the swing below uses this
		// class's own static animation.
		return AssetLoader.rangerBattleAnimation.getKeyFrame(runTime);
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
		// Returns the slot index, not the Attack; use getSelectedAttack for the Attack.
		return last;
	}
	@Override
	public Attack getSelectedAttack() {
		return selected;
	}
	@Override
	public String getSelectedName() {
		return selected.getName();
	}

	@Override
	public void setMove(int i) {
		last = i;
		switch(last) {
		case 1: if(hidden > 0)
					selected = snipe;
				else if(combo == 1) 
					selected = sting;
				else if(combo == 2)
					selected = gatling;
				else
					selected = missile;
				break;
		case 2: if(hidden > 0)
					selected = pierce;
				else 
					selected = barrage; 
				break;
		case 3: selected = magicArrow; break;
		case 4: selected = stunArrow; break;
		case 5: selected = hide; break;
		case 6: selected = mark; break;
		case 7: selected = blitz; break;
		case 8: selected = reload; break;
		case 9: selected = potion; break;
		case 10: selected = elixir; break;
		case 11: selected = revive; break;
		}
	}
	
	public static Texture icons;
	public static TextureRegion sting_icon, gatling_icon, missile_icon;
	public static TextureRegion barrage_icon, viper_icon, magicArrow_icon, killArrow_icon;
	public static TextureRegion snipe_icon, pierce_icon, raptor_icon, hide_icon;
	public static TextureRegion target_icon, blitz_icon, reload_icon, wolf_icon;
	public static TextureRegion wolfPack_icon, panther_icon, dragon_icon;
	
	public static TextureRegion swing1, swing2, swing3, swing4, swing5;
	public static Animation<TextureRegion> swingAnimation;
	
	/**
	 * Cuts 24x24 icons from a grid with a 26-pixel pitch (a 2-pixel gap), so the column offsets
	 * are 0, 26, 52, 78 and 104. Each region is flipped vertically.
	 */
	public static void load() {
		if(!loaded) {
			icons = new Texture(Gdx.files.internal("ranger.png"));
			icons.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
			sting_icon = new TextureRegion(icons, 0, 0, 24, 24);
			sting_icon.flip(false, true);
			gatling_icon = new TextureRegion(icons, 26, 0, 24, 24);
			gatling_icon.flip(false, true);
			missile_icon = new TextureRegion(icons, 52, 0, 24, 24);
			missile_icon.flip(false, true);
			barrage_icon = new TextureRegion(icons, 78, 0, 24, 24);
			barrage_icon.flip(false, true);
			viper_icon = new TextureRegion(icons, 104, 0, 24, 24);
			viper_icon.flip(false, true);
			
			magicArrow_icon = new TextureRegion(icons, 0, 26, 24, 24);
			magicArrow_icon.flip(false, true);
			killArrow_icon = new TextureRegion(icons, 26, 26, 24, 24);
			killArrow_icon.flip(false, true);
			snipe_icon = new TextureRegion(icons, 52, 26, 24, 24);
			snipe_icon.flip(false, true);
			pierce_icon = new TextureRegion(icons, 78, 26, 24, 24);
			pierce_icon.flip(false, true);
			raptor_icon = new TextureRegion(icons, 104, 26, 24, 24);
			raptor_icon.flip(false, true);
			
			hide_icon = new TextureRegion(icons, 0, 52, 24, 24);
			hide_icon.flip(false, true);
			target_icon = new TextureRegion(icons, 26, 52, 24, 24);
			target_icon.flip(false, true);
			blitz_icon = new TextureRegion(icons, 52, 52, 24, 24);
			blitz_icon.flip(false, true);
			reload_icon = new TextureRegion(icons, 78, 52, 24, 24);
			reload_icon.flip(false, true);
			wolf_icon = new TextureRegion(icons, 104, 52, 24, 24);
			wolf_icon.flip(false, true);
			
			wolfPack_icon = new TextureRegion(icons, 52, 78, 24, 24);
			wolfPack_icon.flip(false, true);
			panther_icon = new TextureRegion(icons, 78, 78, 24, 24);
			panther_icon.flip(false, true);
			dragon_icon = new TextureRegion(icons, 104, 78, 24, 24);
			dragon_icon.flip(false, true);
			
			swing1 = new TextureRegion(AssetLoader.sprites, 180,0,16,16);
			swing1.flip(false, true);
			swing2 = new TextureRegion(AssetLoader.sprites, 180,18,16,16);
			swing2.flip(false, true);
			swing3 = new TextureRegion(AssetLoader.sprites, 180,36,16,16);
			swing3.flip(false, true);
			swing4 = new TextureRegion(AssetLoader.sprites, 180,54,16,16);
			swing4.flip(false, true);
			swing5 = new TextureRegion(AssetLoader.sprites, 180,72,16,16);
			swing5.flip(false, true);
			
			// Eight frames at 0.05 seconds give a 0.4-second swing. Repeating swing2 and swing3
			// holds those poses twice as long. In NORMAL mode the animation stays on the final
			// swing1 frame after it ends.
			TextureRegion[] swing = {swing1, swing2, swing2, swing3, swing3, swing4, swing5, swing1};
			swingAnimation = new Animation<TextureRegion>(0.05f, swing);
			swingAnimation.setPlayMode(Animation.PlayMode.NORMAL);
			
			
			// Set only after every region exists, so buildAttacks and load skip reloading from
			// then on.
			loaded = true;
		}
	}

	@Override
	public void getSprite(Unit s) {
		s.walk = AssetLoader.rangerAnimation;
		s.stand = AssetLoader.ranger1;
		s.flipWalk = AssetLoader.rangerFlipAnimation;
		s.flipStand = AssetLoader.rangerFlip1;
	}

	@Override
	public ArrayList<Attack> getAttacks(int i, int m) {
		ArrayList<Attack> atks = new ArrayList<Attack>();
		if(m == 1) {
			switch(i) {
			case 1: atks.add(sting); atks.add(gatling); atks.add(missile); break;
			case 2: atks.add(barrage); break;
			case 3: atks.add(magicArrow); break;
			case 4: atks.add(stunArrow); break;
			}
		}
		else {
			switch(i) {
			case 1: atks.add(hide); atks.add(snipe); atks.add(pierce); break;
			case 2: atks.add(mark); break;
			case 3: atks.add(blitz); break;
			case 4: atks.add(reload); break;
			}
		}
		return atks;
	}

	@Override
	public boolean checkItemType(int type) {
		// Only item types 0, 2 and 8 are accepted.
		return (type == 0 || type == 2 || type == 8);
	}

	@Override
	public int getXP() {
		return 25;
	}

	@Override
	public int getType() {
		return -1;
	}

	
	public static void dispose() {
		// Only the icon texture is released; the swing frames come from AssetLoader.sprites and
		// are left alone. Clearing loaded makes the next buildAttacks call load again.
		icons.dispose();
		loaded = false;
	}

	@Override
	public String getCrystalText(int num, int lineNum) {
		String s = "";
		switch(num) {
		// lineNum 0 gives the first line of the crystal description and any other value gives the
		// second; an unknown crystal number gives an empty string.
		case 1: s = lineNum == 0 ? "Criticals up" : "Pow by 5%"; break;
		case 2: s = lineNum == 0 ? "Start Hidden" : "for 2 turns"; break;
		}
		return s;
	}

	@Override
	public void spellLock(int num) {
		// Puts all five cooldowns to the same value, for example 3, which blocks every
		// cooldown-bearing slot for the same number of turns.
		magicArrowCd = stunArrowCd = blitzCd = reloadCd = markCd = num;
	}


}
