/*
 * Defines the "Guard" job: it builds a fixed set of four attacks and four spells, hands out their
 * icons, and tracks which move is selected plus per-skill cooldowns across battle turns. The
 * constructor and reset both call buildAttacks, which loads the shared icon sheet and swing frames
 * once and then rebuilds every Attack. During battle, setMove picks an Attack from a move index
 * (1–4 attacks, 5–8 spells, higher values beyond these). nextMove then advances the basic-attack
 * combo, starts the used skill's cooldown and ticks all cooldowns. getDisable reports those
 * cooldowns back by the same index.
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

public class Guard implements Job {
	
	/**
	 * Basic-attack combo stage: 1 means the next basic attack is Drive, 2 means Drill.
	 */
	private int combo = 1;
	/**
	 * Move index last chosen through setMove; nextMove reads it to decide which cooldown to start.
	 */
	private int last = 1;
	public int hidden = 0;
	private int protectCd = 0;
	private int disarmCd = 0;
	private int lanceCd = 0;
	private int stormwaveCd = 0;
	private int bolsterCd = 0;
	private int commandCd = 0;
	private int guardianCd = 0;
	public boolean loaded = false;
	
	//ATTACKS
	public Attack drive;
	public TextureRegion drive_icon;
	public Attack drill;
	public TextureRegion drill_icon;
	public Attack lavaLance;
	public TextureRegion lavaLance_icon;
	public Attack disarm;
	public TextureRegion disarm_icon;
	public Attack stormwave;
	public TextureRegion stormwave_icon;
	
	//SPELLS
	public Attack protect;
	public TextureRegion protect_icon;
	public Attack bolster;
	public TextureRegion bolster_icon;
	public Attack command;
	public TextureRegion command_icon;
	public Attack guardian;
	public TextureRegion guardian_icon;
	
	public Attack selected;
	/**
	 * Static, so the icon sheet is loaded from disk only once and shared by every Guard instance.
	 */
	public static Texture icons;
	
	//ANIMATION
	public TextureRegion swing1;
	public TextureRegion swing2;
	public TextureRegion swing3;
	public TextureRegion swing4;
	public TextureRegion swing5;
	public Animation<TextureRegion> swingAnimation;
	
	public Guard() {
		buildAttacks();
	}
	
	/**
	 * Rebuilds every Attack from scratch, so reset also clears any state a previous battle left on
	 * them. Icons must be loaded first because each Attack copies its icon reference.
	 */
	private void buildAttacks() {
		if (!loaded) {
			load();
		}
		drive = new Attack(1, 4, 50, "Drive");
		drive.icon = drive_icon;
		drive.level = 1;
		drive.message1 = "Lunge at";
		drive.message2 = "one foe";
		
		drill = new Attack(1, 4, 75, "Drill");
		drill.icon = drill_icon;
		drill.level = 20;
		drill.message1 = "Drill into";
		drill.message2 = "one foe";
		drill.glow = true;
		
		disarm = new Attack(0, 4, 60, "Disarm");
		disarm.icon = disarm_icon;
		disarm.message1 = "Lower foe";
		disarm.message2 = "power";
		disarm.power = -0.1f;
		disarm.level = 4;
		
		lavaLance = new Attack(0, 4, 60, "Lava Lance");
		lavaLance.icon = lavaLance_icon;
		lavaLance.setElement(2);
		lavaLance.setAot(new AttackOverTime(10,"Lava Lance",2,2,10));
		lavaLance.piercing = 0.4f;
		lavaLance.level = 14;
		lavaLance.message1 = "Ignore 40%";
		lavaLance.message2 = "foe res";
		
		stormwave = new Attack(5, 7, 30, "Stormwave");
		stormwave.icon = stormwave_icon;
		stormwave.message1 = "Stun";
		stormwave.message2 = "all foes";
		stormwave.setStun(100);
		stormwave.setElement(5);
		stormwave.level = 24;

		protect = new Attack(12, 2, 0, "Protect", false);
		protect.icon = protect_icon;
		protect.setProtect(1);
		protect.message1 = "block dmg";
		protect.message2 = "for 1 turn";
		protect.level = 2;
		
		bolster = new Attack(8, 2, 0, "Bolster", false);
		bolster.icon = bolster_icon;
		bolster.defense = 0.2f;
		bolster.message1 = "up target";
		bolster.message2 = "def 20%";
		bolster.level = 8;
		
		command = new Attack(8, 1, 0, "Command", false);
		command.icon = command_icon;
		command.reduction = 0.5f;
		command.priority = true;
		command.message1 = "foes fight";
		command.message2 = "you -50%";
		command.level = 18;
		
		guardian = new Attack(12, 3, 0, "Guardian", false);
		guardian.reduction = 0.5f;
		guardian.icon = guardian_icon;
		guardian.message1 = "Party";
		guardian.message2 = "dmg 50%";
		guardian.priority = true;
		guardian.level = 40;
		
		selected = drive;
	}
	
	public String getName() {
		return "Guard";
	}
	
	public int getId() {
		return 14;
	}
	
	/**
	 * Returns a new array on each call, so callers can change it without affecting later calls.
	 */
	public int[] getGrowth() {
		int[] growth = {160,120,20,20,140,140};
		return growth;
	}
	
	public TextureRegion getIcon(boolean attack, int i) {
		if (attack) {
			return getAttackIcon(i);
		} else {
			return getMagicIcon(i);
		}
	}
	
	public TextureRegion getAttackIcon(int i) {
		TextureRegion icon = null;
		switch(i) {
			case 1:
				// Slot 1 shows whichever basic attack the combo will use next; any combo value
				// other than 1 or 2 leaves the icon null.
				if (combo == 1) {
					icon = drive_icon;
				} else if (combo == 2) {
					icon = drill_icon;
				}
				break;
			case 2:
				icon = disarm_icon;
				break;
			case 3:
				icon = lavaLance_icon;
				break;
			case 4:
				icon = stormwave_icon;
				break;
		}
		return icon;
	}
	
	public TextureRegion getMagicIcon(int i) {
		TextureRegion icon = null;
		switch(i) {
			case 1:
				icon = protect_icon;
				break;
			case 2:
				icon = bolster_icon;
				break;
			case 3:
				icon = command_icon;
				break;
			case 4:
				icon = guardian_icon;
				break;
		}
		return icon;
	}
	
	/**
	 * Thresholds match the level field of each unlocked attack. For example, level 14 gives 3
	 * (Drive, Disarm, Lava Lance), and level 3 gives only Drive.
	 */
	public int numAttacks(int level) {
		int num = 1;
		if (level >= 24) {
			num = 4;
		} else if (level >= 14) {
			num = 3;
		} else if (level >= 4) {
			num = 2;
		}
		return num;
	}
	
	/**
	 * Below level 2 no spell is available. For example, level 18 gives 3 (Protect, Bolster,
	 * Command).
	 */
	public int numSpells(int level) {
		int num = 0;
		if (level >= 40) {
			num = 4;
		} else if (level >= 18) {
			num = 3;
		} else if (level >= 8) {
			num = 2;
		} else if (level >= 2) {
			num = 1;
		}
		return num;
	}
	
	public TextureRegion getBattleAnimation(float render) {
		return AssetLoader.ironGuardAnimation.getKeyFrame(render);
	}
	
	public TextureRegion getSwingAnimation(float time) {
		return swingAnimation.getKeyFrame(time);
	}
	
	public int getMoveAnimation() {
		return selected.getMove();
	}
	
	/**
	 * Returns the move index, not the Attack; use getSelectedAttack for the Attack itself.
	 */
	public int getSelected() {
		return last;
	}
	
	public String getSelectedName() {
		return selected.getName();
	}
	
	public Attack getSelectedAttack() {
		return selected;
	}
	
	public int getArea() {
		return selected.getArea();
	}
	
	/**
	 * Updates last even when the index matches no case, in which case selected keeps its previous
	 * Attack.
	 */
	public void setMove(int i) {
		last = i;
		switch(last) {
			case 1:
				if (combo == 1) {
					selected = drive;
				} else if (combo == 2) {
					selected = drill;
				}
				break;
			case 2:
				selected = disarm;
				break;
			case 3:
				selected = lavaLance;
				break;
			case 4:
				selected = stormwave;
				break;
			case 5:
				selected = protect;
				break;
			case 6:
				selected = bolster;
				break;
			case 7:
				selected = command;
				break;
			case 8:
				selected = guardian;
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
	 * Expects to be called once per turn after the selected move has been used.
	 */
	public void nextMove(BattleWorld world, int level) {
		if (hidden > 0) {
			hidden--;
		}
		//using a skill starts its cooldown and falls back to the basic attack
		switch(last) {
			// Alternates the basic attack from level 20: with combo 1 it moves to 2 (Drill); from
			// 2 it goes back to 1. Below level 20 it stays at 1.
			case 1:
				if (combo == 1 && level >= 20) {
					combo = 2;
				} else {
					combo = 1;
				}
				break;
			case 2:
				// Each skill case sets its cooldown one higher than the turns it stays locked,
				// because the decrement below runs in the same call. For example, Disarm sets 4,
				// and after the tick getDisable(2) reports 3.
				combo = 1;
				disarmCd = 4;
				selected = drive;
				last = 1;
				break;
			case 3:
				combo = 1;
				lanceCd = 4;
				selected = drive;
				last = 1;
				break;
			case 4:
				combo = 1;
				stormwaveCd = 5;
				selected = drive;
				last = 1;
				break;
			case 5:
				combo = 1;
				protectCd = 2;
				selected = drive;
				last = 1;
				break;
			case 6:
				combo = 1;
				bolsterCd = 4;
				selected = drive;
				last = 1;
				break;
			case 7:
				combo = 1;
				commandCd = 3;
				selected = drive;
				last = 1;
				break;
			case 8:
				combo = 1;
				guardianCd = 5;
				selected = drive;
				last = 1;
				break;
		}
		// Every cooldown ticks each turn, including ones already at or below zero, so expired
		// values keep falling below zero.
		protectCd--;
		disarmCd--;
		lanceCd--;
		stormwaveCd--;
		bolsterCd--;
		commandCd--;
		guardianCd--;
		// Re-resolves selected from last, which picks up a combo change on slot 1 (Drive to
		// Drill).
		setMove(last);
	}
	
	public int getHidden() {
		return hidden;
	}
	
	public void setHidden(int h) {
		hidden = h;
	}
	
	/**
	 * Uses the same indices as setMove: 2–8 map to skill cooldowns, and 1 or any other index
	 * returns 0. The local variable is named disarmCd but holds whichever cooldown matches the
	 * index.
	 */
	public int getDisable(int index) {
		int disarmCd;
		switch(index) {
			case 2:
				disarmCd = this.disarmCd;
				break;
			case 3:
				disarmCd = lanceCd;
				break;
			case 4:
				disarmCd = stormwaveCd;
				break;
			case 5:
				disarmCd = protectCd;
				break;
			case 6:
				disarmCd = bolsterCd;
				break;
			case 7:
				disarmCd = commandCd;
				break;
			case 8:
				disarmCd = guardianCd;
				break;
			default:
				disarmCd = 0;
				break;
		}
		return disarmCd;
	}
	
	public int getCharges(int index) {
		return 0;
	}
	
	/**
	 * Clears every counter, then rebuilds the attacks so selected returns to Drive.
	 */
	public void reset(int level, BattleWorld world) {
		combo = 1;
		last = 1;
		hidden = 0;
		protectCd = 0;
		disarmCd = 0;
		lanceCd = 0;
		stormwaveCd = 0;
		bolsterCd = 0;
		commandCd = 0;
		guardianCd = 0;
		buildAttacks();
	}
	
	public void getSprite(Unit s) {
		s.walk = AssetLoader.ironGuardAnimation;
		s.flipWalk = AssetLoader.ironGuardAnimation;
		s.stand = AssetLoader.ironGuard1;
		s.flipStand = AssetLoader.ironGuard1;
	}
	
	public int getXP() {
		return 25;
	}
	
	public int getType() {
		return -1;
	}
	
	/**
	 * m == 1 returns attack slot i, and any other m returns spell slot i. Slot 1 for attacks
	 * returns both combo stages, Drive then Drill.
	 */
	public ArrayList<Attack> getAttacks(int i, int m) {
		ArrayList<Attack> atks = new ArrayList<Attack>();
		if (m == 1) {
			switch (i) {
			case 1:
				atks.add(drive);
				atks.add(drill);
				break;
			case 2:
				atks.add(disarm);
				break;
			case 3:
				atks.add(lavaLance);
				break;
			case 4:
				atks.add(stormwave);
				break;
			}
		} else {
			switch (i) {
			case 1:
				atks.add(protect);
				break;
			case 2:
				atks.add(bolster);
				break;
			case 3:
				atks.add(command);
				break;
			case 4:
				atks.add(guardian);
				break;
			}
		}
		return atks;
	}
	
	public boolean checkItemType(int type) {
		// Accepts item types 0, 1, 4, 9 and 10; every other type is rejected.
		if (type == 0 || type == 1 || type == 4 || type == 9 || type == 10) {
			return true;
		} else {
			return false;
		}
	}
	
	public float getPiercing(BattleWorld world) {
		return 0;
	}
	
	/**
	 * Returns the first line for lineNum 0 and the second line for any other lineNum. Crystal
	 * numbers other than 1 and 2 give an empty string.
	 */
	public String getCrystalText(int num, int lineNum) {
		String s = "";
		switch(num) {
			case 1:
				if (lineNum == 0) {
					s = "Immune to";
				} else {
					s = "all illness";
				}
				break;
			case 2:
				if (lineNum == 0) {
					s = "Up Party";
				} else {
					s = "Defense 10%";
				}
				break;
		}
		return s;
	}
	
	/**
	 * Sets every cooldown to the same value, so getDisable returns num for every index from 2 to 8
	 * until the next ticks.
	 */
	public void spellLock(int num) {
		protectCd = num;
		disarmCd = num;
		lanceCd = num;
		stormwaveCd = num;
		bolsterCd = num;
		commandCd = num;
		guardianCd = num;
	}
	
	/**
	 * Guarded by loaded, so repeated calls from buildAttacks during reset do not create new
	 * regions. The sheet holds 24×24 cells spaced 26 px apart: attacks on row y=0 and spells on
	 * row y=26 starting at x=26.
	 */
	public void load() {
		if (!loaded) {
			if (icons == null) {
				icons = new Texture(Gdx.files.internal("guard.png"));
				icons.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
			}
			
			drive_icon = new TextureRegion(icons, 0, 0, 24, 24);
			drive_icon.flip(false, true);
			drill_icon = new TextureRegion(icons, 26, 0, 24, 24);
			drill_icon.flip(false, true);
			lavaLance_icon = new TextureRegion(icons, 52, 0, 24, 24);
			lavaLance_icon.flip(false, true);
			disarm_icon = new TextureRegion(icons, 78, 0, 24, 24);
			disarm_icon.flip(false, true);
			stormwave_icon = new TextureRegion(icons, 104, 0, 24, 24);
			stormwave_icon.flip(false, true);
			protect_icon = new TextureRegion(icons, 26, 26, 24, 24);
			protect_icon.flip(false, true);
			bolster_icon = new TextureRegion(icons, 52, 26, 24, 24);
			bolster_icon.flip(false, true);
			command_icon = new TextureRegion(icons, 78, 26, 24, 24);
			command_icon.flip(false, true);
			guardian_icon = new TextureRegion(icons, 104, 26, 24, 24);
			guardian_icon.flip(false, true);
			
			swing1 = new TextureRegion(AssetLoader.sprites, 0, 252, 16, 16);
			swing1.flip(false, true);
			swing2 = new TextureRegion(AssetLoader.sprites, 18, 252, 16, 16);
			swing2.flip(false, true);
			swing3 = new TextureRegion(AssetLoader.sprites, 36, 252, 16, 16);
			swing3.flip(false, true);
			swing4 = new TextureRegion(AssetLoader.sprites, 54, 252, 16, 16);
			swing4.flip(false, true);
			swing5 = new TextureRegion(AssetLoader.sprites, 72, 252, 16, 16);
			swing5.flip(false, true);
			// Eight frames that start and end on the same guard pose, with swing1 repeated. At
			// 0.05 s per frame the swing runs for 0.4 s.
			TextureRegion[] swing ={AssetLoader.ironGuard3,swing1,swing2,swing3,swing4,swing5,swing1,AssetLoader.ironGuard3};
			swingAnimation = new Animation<TextureRegion>(.05f, swing);
			// NORMAL play mode does not loop, so after 0.4 s getKeyFrame keeps returning the final
			// standing frame.
			swingAnimation.setPlayMode(Animation.PlayMode.NORMAL);
			
			loaded = true;
		}
	}

}
