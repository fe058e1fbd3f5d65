/*
 * Defines the Sage job: it loads its icon regions and swing animation, builds the attacks it can
 * use, and tracks which attack is selected for each battle turn. Combo tiers (fire, ice, light)
 * rise when the same slot is used on back-to-back turns above set levels. They drop back to tier 1
 * when another slot is used. nextMove reads the last slot, updates tiers and cooldowns, then calls
 * setMove, which turns the slot number and tiers into the selected attack. The texture is static
 * and shared by all instances. load has to run before buildAttacks, because each attack copies its
 * icon from fields that load fills.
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

public class Sage implements Job {
	// Icons
	public static Texture icons;
	/**
	 * Set only at the end of load; buildAttacks checks it so the icon regions exist before any
	 * attack copies them.
	 */
	public boolean loaded = false;
	public TextureRegion firebolt_icon, flare_icon, sol_icon, freeze_icon, shatter_icon;
	public TextureRegion thunder_icon, angel_icon, mend_icon, smite_icon, chain_icon, prayer_icon, exorcism_icon;
	public TextureRegion luna_icon, eclipse_icon, heal_icon, wish_icon, mirror_icon, raise_icon, catalyst_icon;
	// attack move sets
	private int fire = 1, ice = 1, light = 1, last = 1;
	/**
	 * Lowered by one on each nextMove call until it reaches zero; setHidden writes it directly.
	 */
	public int hidden = 0;
	/**
	 * Spell cooldowns in turns. After Catalyst, nextMove sets catalystCd to 5, and it lowers both
	 * by one on every call with no floor, so they can go below zero.
	 */
	private int catalystCd = 0, mirrorCd = 0;
	// animation
	public TextureRegion swing1, swing2, swing3, swing4, swing5;
	/**
	 * Built in load from one portrait frame followed by the swing frames.
	 */
	public Animation<TextureRegion> swingAnimation;
	// Attacks
	public Attack firebolt, flare, sol, freeze, shatter, thunder, smite, luna;
	public Attack heal, wish, raise, catalyst, selected, cure;

	public Sage() {
		buildAttacks();
	}

	@Override
	public String getName() {
		return "Sage";
	}

	@Override
	public int getId() {
		return 4;
	}

	@Override
	public int[] getGrowth() {
		int[] growth = { 120, 140, 80, 60, 80, 120 };
		return growth;
	}

	@Override
	public TextureRegion getIcon(boolean attack, int i) {
		return attack ? getAttackIcon(i) : getMagicIcon(i);
	}

	public TextureRegion getAttackIcon(int i) {
		TextureRegion icon = null;
		// Slots 1 and 2 follow the current tier, so each button shows the attack that setMove
		// would choose; an unknown index gives null.
		switch (i) {
		case 1:
			if (fire == 1)
				icon = firebolt_icon;
			else if (fire == 2)
				icon = flare_icon;
			else
				icon = sol_icon;
			break;
		case 2:
			if (ice == 1)
				icon = freeze_icon;
			else if (ice == 2)
				icon = shatter_icon;
			else
				icon = luna_icon;
			break;
		case 3:
			icon = thunder_icon;
			break;
		case 4:
			icon = smite_icon;
			break;
		}
		return icon;
	}

	public TextureRegion getMagicIcon(int i) {
		TextureRegion icon = null;
		switch (i) {
		// Slot 1 shows heal until light reaches 2, and wish after that; an unknown index gives
		// null.
		case 1:
			if (light == 1)
				icon = heal_icon;
			else
				icon = wish_icon;
			break;
		case 2:
			icon = mirror_icon;
			break;
		case 3:
			icon = raise_icon;
			break;
		case 4:
			icon = catalyst_icon;
			break;
		}
		return icon;
	}

	@Override
	public int numAttacks(int level) {
		// Levels 1 to 3 give 1 slot, 4 to 15 give 2, 16 to 21 give 3, and 22 or more give 4. These
		// limits match the level fields of freeze, thunder and smite.
		int num = 1;
		if (level >= 22)
			num = 4;
		else if (level >= 16)
			num = 3;
		else if (level >= 4)
			num = 2;
		return num;
	}

	@Override
	public int numSpells(int level) {
		// Below level 2 there are no spells; levels 2 to 6 give 1, 7 to 25 give 2, 26 to 39 give
		// 3, and 40 or more give 4. These match the heal, cure, raise and catalyst levels.
		int num = 0;
		if (level >= 40)
			num = 4;
		else if (level >= 26)
			num = 3;
		else if (level >= 7)
			num = 2;
		else if (level >= 2)
			num = 1;
		return num;
	}

	@Override
	public int getArea() {
		// Reads whatever setMove or buildAttacks last stored in selected.
		return selected.getArea();
	}

	@Override
	public void nextMove(BattleWorld world, int level) {
		if (hidden > 0)
			hidden -= 1;
		// update player combo from last move
		switch (last) {
		// ATTACKS
		case 1:
			// Trace at level 31 using slot 1 each turn: fire goes 1 to 2 (flare), then 2 to 3
			// (sol), then 3 falls to the else branch and back to 1 (firebolt). At level 20 it only
			// swaps between 1 and 2.
			if (fire == 1 && level >= 10)
				fire = 2;
			else if (fire == 2) {
				if (level >= 30) {
					fire = 3;
				} else
					fire = 1;
			} else
				fire = 1;
			// Using a fire move breaks the ice and light chains, so a tier only rises when the
			// same slot is used on consecutive turns.
			ice = 1;
			light = 1;
			break;
		case 2:
			// Same pattern as fire, with limits 12 and 35. At level 20, repeated use goes freeze,
			// shatter, freeze.
			if (ice == 1 && level >= 12)
				ice = 2;
			else if (ice == 2) {
				if (level >= 35) {
					ice = 3;
				} else
					ice = 1;
			} else
				ice = 1;
			fire = 1;
			light = 1;
			break;
		case 3:
			// Thunder and smite have a single tier, so they only reset the other chains.
			fire = 1;
			ice = 1;
			light = 1;
			break;
		case 4:
			fire = 1;
			ice = 1;
			light = 1;
			break;
		// MAGIC
		case 5:
			// At level 18 or above, a repeated heal becomes wish, matching its level tag.
			if (light == 1 && level >= 18)
				light = 2;
			else
				light = 1;
			fire = 1;
			ice = 1;
			break;
		case 6:
			// Cure and raise reset every chain too.
			fire = 1;
			ice = 1;
			light = 1;
			break;
		case 7:
			fire = 1;
			ice = 1;
			light = 1;
			break;
		case 8:
			fire = 1;
			ice = 1;
			light = 1;
			// The decrement below makes this cooldown 4 on the same call. Setting last back to
			// slot 1 stops Catalyst from being selected again on the next turn; with fire at 1,
			// setMove then picks firebolt.
			catalystCd = 5;
			last = 1;
			selected = firebolt;
			break;
		}
		// Both cooldowns go down on every turn, even when they are already zero or below.
		mirrorCd--;
		catalystCd--;
		// Selects the attack again from the updated tiers, so a second use of slot 1 turns into
		// flare once the level allows it.
		this.setMove(last);

	}

	@Override
	public int getDisable(int index) {
		// This local shadows the field of the same name. Index 7 reports the Catalyst cooldown,
		// index 8 reports mirrorCd, and any other index reports 0.
		int catalystCd;
		switch (index) {
		case 7:
			catalystCd = this.catalystCd;
			break;
		case 8:
			catalystCd = mirrorCd;
			break;
		default:
			catalystCd = 0;
			break;
		}
		return catalystCd;
	}
	
	@Override
	public int getCharges(int index) { return 0; }
	
	@Override 
	public void reset(int level, BattleWorld world) {
		// Clears combos and cooldowns. It then rebuilds every attack, so changes made during the
		// last battle, such as a wider cure area, are thrown away before the crystal check runs.
		fire = 1;
		ice = 1;
		light = 1;
		last = 1;
		hidden = 0;
		catalystCd = 0;
		mirrorCd = 0;
		buildAttacks();
		// With more than one crystal, cure's area becomes 3, which matches crystal text 2, "purify
		// all allies".
		if(world.game.save.getSaveFile().crystals > 1)
			cure.setArea(3);
	}

	@Override
	public float getPiercing(BattleWorld world) {
		return 0;
	}

	public void buildAttacks() {
		// if assets not loaded, load now
		if (!loaded)
			load();
		// build attacks
		firebolt = new Attack(3, 4, 40, "Firebolt", false);
		firebolt.icon = firebolt_icon;
		firebolt.setAot(new AttackOverTime(10, "Firebolt", 2, 2, 10));
		firebolt.setElement(2);
		firebolt.message1 = "Rain fire";
		firebolt.message2 = "on enemy";
		flare = new Attack(3, 4, 60, "Flare", false);
		flare.icon = flare_icon;
		flare.setAot(new AttackOverTime(10, "Flare", 2, 2, 10));
		flare.setElement(2);
		flare.message1 = "Strong";
		flare.message2 = "fire attack";
		flare.level = 10;
		flare.glow = true;
		sol = new Attack(3, 4, 100, "Sol", false);
		sol.icon = sol_icon;
		sol.setAot(new AttackOverTime(20, "Sol", 2, 2, 10));
		sol.setElement(2);
		sol.message1 = "Massive";
		sol.message2 = "fire blast";
		sol.level = 30;
		sol.glow = true;
		freeze = new Attack(4, 5, 35, "Freeze", false);
		freeze.icon = freeze_icon;
		freeze.setElement(3);
		freeze.crit = 10;
		freeze.message1 = "Quick ice";
		freeze.message2 = "wave";
		freeze.level = 4;
		shatter = new Attack(4, 5, 50, "Shatter", false);
		shatter.icon = shatter_icon;
		shatter.setElement(3);
		shatter.crit = 10;
		shatter.message1 = "Crush foes";
		shatter.message2 = "with ice";
		shatter.level = 12;
		shatter.glow = true;
		luna = new Attack(4, 7, 60, "Luna", false);
		luna.icon = luna_icon;
		luna.setElement(3);
		luna.crit = 10;
		luna.message1 = "Massive";
		luna.message2 = "ice blast";
		luna.level = 35;
		luna.glow = true;
		thunder = new Attack(5, 7, 30, "Thunder", false);
		thunder.icon = thunder_icon;
		thunder.setElement(5);
		thunder.setStun(10);
		thunder.message1 = "Shock all";
		thunder.message2 = "enemies";
		thunder.level = 16;
		smite = new Attack(6, 4, 50, "Smite", false);
		smite.icon = smite_icon;
		smite.setElement(0);
		smite.message1 = "Double dmg";
		smite.message2 = "if dark";
		smite.level = 22;
		heal = new Attack(2, 2, -40, "Heal", false);
		heal.icon = heal_icon;
		heal.setElement(0);
		heal.message1 = "restore";
		heal.message2 = "player hp";
		heal.level = 2;
		wish = new Attack(2, 3, -40, "Wish", false);
		wish.icon = wish_icon;
		wish.setElement(0);
		wish.message1 = "restore";
		wish.message2 = "hp to all";
		wish.level = 18;
		wish.glow = true;
		raise = new Attack(2, 2, -60, "Raise", false);
		raise.icon = raise_icon;
		raise.setElement(0);
		raise.ressurect = true;
		raise.message1 = "revive dead";
		raise.message2 = "player";
		raise.level = 26;
		catalyst = new Attack(8, 1, 0, "Catalyst", false);
		catalyst.icon = catalyst_icon;
		catalyst.power = 0.30f;
		catalyst.message1 = "Increase";
		catalyst.message2 = "power";
		catalyst.level = 40;
		// Named Purify and given mirror_icon, the icon getMagicIcon shows for slot 2; setMove
		// picks it for slot 6.
		cure = new Attack(2, 2, -20, "Purify", false);
		cure.icon = mirror_icon;
		cure.setElement(0);
		cure.message1 = "Cure Ill";
		cure.message2 = "restore hp";
		cure.level = 7;
		// Matches the starting values last = 1 and fire = 1.
		selected = firebolt;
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
		// Comes from the shared AssetLoader animation, not from this class's own texture.
		return AssetLoader.sageBattleAnimation.getKeyFrame(runTime);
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

	@Override
	public void setMove(int i) {
		// Stores the slot so the next nextMove call can read it. Slots 1 to 4 are attacks and 5 to
		// 8 are spells.
		last = i;
		switch (last) {
		case 1:
			if (fire == 1)
				selected = firebolt;
			else if (fire == 2)
				selected = flare;
			else
				selected = sol;
			break;
		case 2:
			if (ice == 1)
				selected = freeze;
			else if (ice == 2)
				selected = shatter;
			else
				selected = luna;
			break;
		case 3:
			selected = thunder;
			break;
		case 4:
			selected = smite;
			break;
		case 5:
			if (light == 1)
				selected = heal;
			else
				selected = wish;
			break;
		case 6:
			selected = cure;
			break;
		case 7:
			selected = raise;
			break;
		case 8:
			selected = catalyst;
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

	public void load() {
		if (!loaded) {
			// The static texture is created once and shared by every instance, but each instance
			// builds its own regions from it.
			if (icons == null)
				icons = new Texture(Gdx.files.internal("sage.png"));
			icons.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
			// attacks
			firebolt_icon = new TextureRegion(icons, 0, 0, 24, 24);
			firebolt_icon.flip(false, true);
			flare_icon = new TextureRegion(icons, 26, 0, 24, 24);
			flare_icon.flip(false, true);
			sol_icon = new TextureRegion(icons, 52, 0, 24, 24);
			sol_icon.flip(false, true);
			mend_icon = new TextureRegion(icons, 78, 0, 24, 24);
			mend_icon.flip(false, true);
			angel_icon = new TextureRegion(icons, 104, 0, 24, 24);
			angel_icon.flip(false, true);
			freeze_icon = new TextureRegion(icons, 0, 26, 24, 24);
			freeze_icon.flip(false, true);
			shatter_icon = new TextureRegion(icons, 26, 26, 24, 24);
			shatter_icon.flip(false, true);
			luna_icon = new TextureRegion(icons, 52, 26, 24, 24);
			luna_icon.flip(false, true);
			prayer_icon = new TextureRegion(icons, 78, 26, 24, 24);
			prayer_icon.flip(false, true);
			chain_icon = new TextureRegion(icons, 104, 26, 24, 24);
			chain_icon.flip(false, true);
			thunder_icon = new TextureRegion(icons, 0, 52, 24, 24);
			thunder_icon.flip(false, true);
			smite_icon = new TextureRegion(icons, 26, 52, 24, 24);
			smite_icon.flip(false, true);
			wish_icon = new TextureRegion(icons, 78, 26, 24, 24);
			wish_icon.flip(false, true);
			exorcism_icon = new TextureRegion(icons, 78, 52, 24, 24);
			exorcism_icon.flip(false, true);
			eclipse_icon = new TextureRegion(icons, 104, 52, 24, 24);
			eclipse_icon.flip(false, true);
			raise_icon = new TextureRegion(icons, 26, 78, 24, 24);
			raise_icon.flip(false, true);
			heal_icon = new TextureRegion(icons, 52, 78, 24, 24);
			heal_icon.flip(false, true);
			mirror_icon = new TextureRegion(icons, 78, 78, 24, 24);
			mirror_icon.flip(false, true);
			catalyst_icon = new TextureRegion(icons, 104, 78, 24, 24);
			catalyst_icon.flip(false, true);
			// swing
			swing1 = new TextureRegion(AssetLoader.sprites, 198, 0, 16, 16);
			swing1.flip(false, true);
			swing2 = new TextureRegion(AssetLoader.sprites, 198, 18, 16, 16);
			swing2.flip(false, true);
			swing3 = new TextureRegion(AssetLoader.sprites, 198, 36, 16, 16);
			swing3.flip(false, true);
			swing4 = new TextureRegion(AssetLoader.sprites, 198, 54, 16, 16);
			swing4.flip(false, true);
			swing5 = new TextureRegion(AssetLoader.sprites, 198, 72, 16, 16);
			swing5.flip(false, true);
			// Ten frames in total; swing3 is repeated three times and swing4 twice to hold those
			// poses. At 0.04 s per frame the swing lasts 0.4 s, and NORMAL mode plays it once and
			// then stays on the last frame.
			TextureRegion[] swing = { AssetLoader.sage5, swing1, swing2, swing3, swing3, swing3, swing4, swing4, swing5,
					swing1 };
			swingAnimation = new Animation<TextureRegion>(0.04f, swing);
			swingAnimation.setPlayMode(Animation.PlayMode.NORMAL);
			loaded = true;
		}
	}

	@Override
	public void getSprite(Unit s) {
		// Gives the unit the shared walking and standing animations, both normal and flipped.
		s.walk = AssetLoader.sageAnimation;
		s.stand = AssetLoader.sage1;
		s.flipWalk = AssetLoader.sageFlipAnimation;
		s.flipStand = AssetLoader.sageFlip1;
	}

	@Override
	public ArrayList<Attack> getAttacks(int i, int m) {
		ArrayList<Attack> atks = new ArrayList<Attack>();
		// When m is 1 this lists every tier of an attack slot; any other m lists the spells of a
		// magic slot.
		if (m == 1) {
			switch (i) {
			case 1:
				atks.add(firebolt);
				atks.add(flare);
				atks.add(sol);
				break;
			case 2:
				atks.add(freeze);
				atks.add(shatter);
				atks.add(luna);
				break;
			case 3:
				atks.add(thunder);
				break;
			case 4:
				atks.add(smite);
				break;
			}
		} else {
			switch (i) {
			case 1:
				atks.add(heal);
				atks.add(wish);
				break;
			case 2:
				atks.add(cure);
				break;
			case 3:
				atks.add(raise);
				break;
			case 4:
				atks.add(catalyst);
				break;
			}
		}
		return atks;
	}

	@Override
	public boolean checkItemType(int type) {
		// Only item types 0, 3, 6 and 7 pass.
		return type == 0 || type == 3 || type == 7 || type == 6;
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
		// Frees the shared texture and sets it to null, so load on an instance whose loaded flag
		// is still false creates a new one.
		icons.dispose();
		icons = null;
	}

	@Override
	public String getCrystalText(int num, int lineNum) {
		String s;
		// Each crystal number has two text lines, with lineNum 0 as the first; any other number
		// gives an empty string.
		switch(num) {
		case 1:
			s = lineNum == 0 ? "Same element" : "up pow 5%";
			break;
		case 2:
			s = lineNum == 0 ? "purify" : "all allies";
			break;
		default:
			s = "";
			break;
		}
		return s;
	}

	@Override
	public void spellLock(int num) {
		// Locks both spells for the same number of turns.
		catalystCd = num;
		mirrorCd = num;
	}
}
