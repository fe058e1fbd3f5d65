/*
 * Defines the Paladin job, which supplies icons, attacks, spells, cooldowns and animations to the
 * battle code. Move indices tie the parts together: 1 to 4 are attacks, 5 to 8 are spells (heal,
 * protect, raise, aegis), and higher numbers select items. setMove maps an index to the Attack in
 * selected. Each turn nextMove reads the last move, advances or resets the basic-attack combo,
 * starts a cooldown, and ticks every counter. buildAttacks calls load first, so the textures exist
 * before Attack objects take their icons; reset rebuilds everything for a new battle.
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

public class Paladin implements Job {

	/**
	 * Shared by every Paladin instance; load creates it only when null, and the static dispose
	 * releases it and clears it.
	 */
	public static Texture icons;
	public TextureRegion truth_icon, heal_icon, wrath_icon, judgement_icon, justice_icon, law_icon, sol_icon;
	public TextureRegion protect_icon, raise_icon, might_icon, aura_icon, vengeance_icon, wisdom_icon, sanctuary_icon;
	public TextureRegion salvation_icon, aegis_icon;
	public Attack truth, wrath, judgement, justice, law, sol;
	public Attack heal, protect, raise, aegis;
	public Attack selected;
	public TextureRegion swing1, swing2, swing3, swing4, swing5;
	public Animation<TextureRegion> swingAnimation;
	public boolean loaded = false;
	/**
	 * Position in the basic-attack chain: 1 Truth, 2 Wrath, 3 Judgement.
	 */
	private int combo = 1;
	/**
	 * Index of the move last passed to setMove; nextMove uses it to pick which cooldown to start.
	 */
	private int last = 1;
	public int hidden = 0;
	/**
	 * Cooldown counters read through getDisable. nextMove decrements them every turn with no lower
	 * bound, so they can go below zero.
	 */
	private int justiceCd = 0;
	private int solCount = 0;
	private int protectCd = 0;
	private int aegisCd = 0;
	private int lawCd = 0;
	
	public Paladin() {
		buildAttacks();
	}
	
	@Override
	public String getName() {
		
		return "Paladin";
	}

	@Override
	public int getId() {
		
		return 1;
	}

	@Override
	public int[] getGrowth() {
		int[] growth = {140,140,80,20,120,100};
		
		return growth;
	}

	@Override
	public TextureRegion getIcon(boolean attack, int i) {
		// Slots 1 to 4 in each list; any other index yields null.
		return attack ? getAttackIcon(i) : getMagicIcon(i);
	}

	public TextureRegion getAttackIcon(int i) {
		TextureRegion ret = null;
		switch(i) {
		case 1:
			// Slot 1 shows whichever chain step is next, so the icon follows the combo.
			if(combo == 1) {
				ret = truth_icon;
			} else if(combo == 2) {
				ret = wrath_icon;
			} else {
				ret = judgement_icon;
			}
			break;
		case 2:
			ret = justice_icon;
			break;
		case 3:
			ret = law_icon;
			break;
		case 4:
			ret = sol_icon;
			break;
		}
		
		return ret;
	}
	
	public TextureRegion getMagicIcon(int i) {
		TextureRegion ret = null;
		
		
		switch(i) {
		case 1:
			ret = heal_icon;
			break;
		case 2:
			ret = protect_icon;
			break;
		case 3:
			ret = raise_icon;
			break;
		case 4:
			ret = aegis_icon;
			break;
		}
		
		return ret;
	}

	@Override
	public int numAttacks(int level) {
		// The thresholds match the unlock levels set in buildAttacks. For example, level 12 gives
		// 3 (Truth, Justice, Law), and level 24 adds Sol.
		int num = 1;
		if(level >= 24) {
			num = 4;
		} else if(level >= 12) {
			num = 3;
		} else if(level >= 4) {
			num = 2;
		}
		return num;
	}

	@Override
	public int numSpells(int level) {
		// Below level 2 no spell is offered. Levels 2, 7, 18 and 40 match the level fields of
		// heal, protect, raise and aegis.
		int num = 0;
		
		if(level >= 40) {
			num = 4;
		} else if(level >= 18) {
			num = 3;
		} else if(level >= 7) {
			num = 2;
		} else if(level >= 2) {
			num = 1;
		}
		
		return num;
	}

	@Override
	public int getArea() {
		// selected is set in buildAttacks, so it is non-null from construction onward.
		return selected.getArea();
	}

	@Override
	public void nextMove(BattleWorld world, int level) {
		if(hidden > 0) {hidden--;}
		
		// the basic attack advances Truth -> Wrath -> Judgement; any other move resets the chain
		switch(last) {
			case 1:
				// Trace: at level 15, the chain goes from combo 1 to 2, then, because the level is
				// below 30, from 2 back to 1. At level 30 or higher, 2 goes on to 3, and 3 always
				// wraps to 1.
				if(combo == 1 && level >= 10) {
					combo = 2;
				} else if(combo == 2) {
					if(level >= 30) {
						combo = 3;
					} else {
						combo = 1;
					}
				} else {
					combo = 1;
				}
				break;
			case 2:
				combo = 1;
				// The cooldown is set before the shared decrement below, so Justice reports 3
				// right after use. The move also falls back to Truth.
				justiceCd  = 4;
				selected = truth;
				last = 1;
				break;
			case 3:
				lawCd = 4;
				combo = 1;
				selected = truth;
				last = 1;
				break;
			case 4:
				combo = 1;
				solCount = 4;
				selected = truth;
				last = 1;
				break;
			// Heal and Raise reset the chain but leave last unchanged, so setMove below selects
			// the same spell again.
			case 5:
				combo = 1;
				break;
			case 6:
				combo = 1;
				protectCd = 2;
				selected = truth;
				last = 1;
				break;
			case 7:
				combo = 1;
				break;
			case 8:
				combo = 1;
				aegisCd = 10;
				selected = truth;
				last = 1;
				break;
		}
		
		// These run every turn, including the turn a cooldown was just set.
		solCount--;
		lawCd--;
		aegisCd--;
		protectCd--;
		justiceCd--;
		
		// This refreshes selected so that case 1 picks up the new combo value.
		setMove(last);
	}

	@Override
	public int getDisable(int index) {
		
		int ret = 0;
		switch(index) {
		case 2:
			ret = justiceCd;
			break;
		case 3:
			ret = lawCd;
			break;
		case 4:
			ret = solCount;
			break;
		case 6:
			ret = protectCd;
			break;
		case 8:
			ret = aegisCd;
			break;
		}
		
		return ret;
	}

	@Override
	public int getCharges(int index) {
		return 0;
	}

	@Override
	public void reset(int level, BattleWorld world) {
		combo = 1;
		last = 1;
		hidden = 0;
		justiceCd = 0;
		solCount = 0;
		protectCd = 0;
		aegisCd = 0;
		lawCd = 0;
		
		buildAttacks();
		// A save with more than one crystal replaces Law's power after the rebuild. The order
		// matters, because buildAttacks would overwrite the value.
		if(world.game.save.getSaveFile().crystals > 1) {
			law.power = 36;
		}
	}

	@Override
	public float getPiercing(BattleWorld world) {
		
		return 0f;
	}

	/**
	 * New Attack objects are created on each call, so changes made to them during a battle are
	 * discarded when reset runs.
	 */
	private void buildAttacks() {
		if(!loaded) {
			load();
		}
		truth = new Attack(0,4,40,"Truth");
		truth.icon = truth_icon;
		truth.message1 = "Slash one";
		truth.message2 = "enemy";
		
		wrath = new Attack(0,4,60,"Wrath");
		wrath.icon = wrath_icon;
		wrath.message1 = "Double";
		wrath.message2 = "slash foe";
		wrath.glow = true;
		// The unlock levels of Wrath and Judgement are the same levels that nextMove checks before
		// advancing the combo.
		wrath.level = 10;
		
		judgement = new Attack(0,4,100,"Judgement");
		judgement.icon = judgement_icon;
		judgement.message1 = "Rain swords";
		judgement.message2 = "on enemy";
		judgement.glow = true;
		judgement.level = 30;
		
		justice = new Attack(1,4,60,"Justice");
		justice.icon = justice_icon;
		justice.message1 = "Stun enemy";
		justice.message2 = "for 1 turn";
		justice.setStun(100);
		justice.level = 4;
		
		law = new Attack(6,7,30,"Law");
		law.icon = law_icon;
		law.setElement(0);
		law.message1 = "Toss shield";
		law.message2 = "at enemies";
		law.power = -0.1f;
		law.level = 12;
		
		sol = new Attack(3,4,100,"Sol");
		sol.icon = sol_icon;
		sol.message1 = "Massive";
		sol.message2 = "fire blast";
		sol.setAot(new AttackOverTime(20,"Sol",2,2,10));
		sol.setElement(2);
		sol.level = 24;
		
		heal = new Attack(2,2,-40,"Heal",false);
		heal.setElement(0);
		heal.icon = heal_icon;
		heal.message1 = "restore hp";
		heal.message2 = "to player";
		heal.level = 2;
		
		protect = new Attack(12,2,0,"Protect",false);
		protect.icon = protect_icon;
		protect.setProtect(1);
		protect.message1 = "block dmg";
		protect.message2 = "for 1 turn";
		protect.level = 7;
		
		raise = new Attack(2,2,-60,"Raise",false);
		raise.icon = raise_icon;
		raise.setElement(0);
		raise.message1 = "revive dead";
		raise.message2 = "player";
		raise.ressurect = true;
		raise.level = 18;
		
		aegis = new Attack(12,3,0,"Aegis",false);
		aegis.setProtect(1);
		aegis.icon = aegis_icon;
		aegis.message1 = "block dmg";
		aegis.message2 = "for party";
		aegis.level = 40;
		
		// The default selection keeps getArea and getSelectedName valid before any move is chosen.
		selected = truth;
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
		return AssetLoader.paladinBattleAnimation.getKeyFrame(runTime);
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
		last = i;
		// Indices outside 1 to 11 change last but leave selected as it was.
		switch(last) {
		case 1:
			if(combo == 1) {
				selected = truth;
			} else if(combo == 2) {
				selected = wrath;
			} else {
				selected = judgement;
			}
			break;
		case 2:
			selected = justice;
			break;
		case 3:
			selected = law;
			break;
		case 4:
			selected = sol;
			break;
		case 5:
			selected = heal;
			break;
		case 6:
			selected = protect;
			break;
		case 7:
			selected = raise;
			break;
		case 8:
			selected = aegis;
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
		
		if(!loaded) {
			
			if(icons == null) {
				// Reused if another instance already loaded it; each instance still cuts its own
				// regions.
				icons = new Texture(Gdx.files.internal("paladin.png"));
			}
			icons.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest); 
			
			// Icons are 24-pixel cells with a 2-pixel gap, so the columns and rows start at 0, 26,
			// 52 and 78. For example, judgement sits at x 52, which is 2 times 26.
			truth_icon = new TextureRegion(icons,0,0, 24, 24);
			// Each region is flipped vertically, as is every region cut here.
			truth_icon.flip(false, true);
			wrath_icon = new TextureRegion(icons,24 + 2,0, 24, 24);
			wrath_icon.flip(false, true);
			judgement_icon = new TextureRegion(icons,52,0, 24, 24);
			judgement_icon.flip(false, true);
			justice_icon = new TextureRegion(icons,78,0, 24, 24);
			justice_icon.flip(false, true);
			law_icon = new TextureRegion(icons,0,24 + 2, 24, 24);
			law_icon.flip(false, true);
			sol_icon = new TextureRegion(icons,24 + 2,24 + 2, 24, 24);
			sol_icon.flip(false, true);
			
			heal_icon = new TextureRegion(icons,52,24 + 2, 24, 24);
			heal_icon.flip(false, true);
			protect_icon = new TextureRegion(icons,78,24 + 2, 24, 24);
			protect_icon.flip(false, true);
			raise_icon = new TextureRegion(icons,0,50 + 2, 24, 24);
			raise_icon.flip(false, true);
			aegis_icon = new TextureRegion(icons,24 + 2,50 + 2, 24, 24);
			aegis_icon.flip(false, true);
			
			might_icon = new TextureRegion(icons,52,50 + 2, 24, 24);
			might_icon.flip(false, true);
			aura_icon = new TextureRegion(icons,78,50 + 2, 24, 24);
			aura_icon.flip(false, true);
			vengeance_icon = new TextureRegion(icons,0,78, 24, 24);
			vengeance_icon.flip(false, true);
			wisdom_icon = new TextureRegion(icons,24 + 2,78, 24, 24);
			wisdom_icon.flip(false, true);
			sanctuary_icon = new TextureRegion(icons,52,78, 24, 24);
			sanctuary_icon.flip(false, true);
			salvation_icon = new TextureRegion(icons,78,78, 24, 24);
			salvation_icon.flip(false, true);
			
			// Swing frames are taken from one column of the shared sprite sheet at x 90, moving
			// down in 18-pixel steps.
			swing1 = new TextureRegion(AssetLoader.sprites,16*5 + 10, 0, 16, 16);
			swing1.flip(false, true);
			swing2 = new TextureRegion(AssetLoader.sprites,16*5 + 10, 18, 16, 16);
			swing2.flip(false, true);
			swing3 = new TextureRegion(AssetLoader.sprites,16*5 + 10, 18 + 18, 16, 16);
			swing3.flip(false, true);
			swing4 = new TextureRegion(AssetLoader.sprites,16*5 + 10, 18 + 18 + 18, 16, 16);
			swing4.flip(false, true);
			swing5 = new TextureRegion(AssetLoader.sprites,16*5 + 10, 18 + 18 + 18 + 18, 16, 16);
			swing5.flip(false, true);
			
			// Duplicated frames stay on screen twice as long. Eight frames at 0.05 seconds give a
			// 0.4-second swing, and NORMAL mode holds the last frame once it ends.
			TextureRegion[] swing = {AssetLoader.paladin5, swing1, swing2, swing2, swing3, swing3, swing4, swing5};
			swingAnimation = new Animation<TextureRegion>(0.05f, swing);
			swingAnimation.setPlayMode(Animation.PlayMode.NORMAL);
			
			loaded = true;
		}
		
	}

	@Override
	public void getSprite(Unit s) {
		s.walk = AssetLoader.paladinAnimation;
		s.flipWalk =AssetLoader.paladinFlipAnimation;
		s.stand = AssetLoader.paladin1;
		s.flipStand = AssetLoader.paladinFlip1;
	}

	@Override
	public ArrayList<Attack> getAttacks(int i, int m) {
		ArrayList<Attack> atks = new ArrayList<Attack>();
		// m equal to 1 selects the attack list; any other value selects spells. Slot 1 of the
		// attacks returns the whole combo chain.
		if(m == 1) {
			switch(i) {
				case 1:
					atks.add(truth);
					atks.add(wrath);
					atks.add(judgement);
					break;
				case 2:
					atks.add(justice);
					break;
				case 3:
					atks.add(law);
					break;
				case 4:
					atks.add(sol);
					break;
			}
		} else {
			switch(i) {
			case 1:
				atks.add(heal);
				break;
			case 2:
				atks.add(protect);
				break;
			case 3:
				atks.add(raise);
				break;
			case 4:
				atks.add(aegis);
				break;
			}
		}
		return atks;
	}
	
	@Override
	public boolean checkItemType(int type) {
		return (type == 0 || type == 1 || type == 4 || type == 6);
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
		icons.dispose();
		icons = null;
	}
	
	@Override
	public String getCrystalText(int num, int lineNum) {
		// Crystal numbers other than 1 and 2 return an empty string.
		String ret = "";
		
		switch(num) {
		case 1:
			if(lineNum == 0) {
				ret = "party takes";
			} else {
				ret = "10% less dmg";
			}
			break;
		case 2:
			if(lineNum == 0) {
				ret = "Abilities do";
			} else {
				ret = "20% to all";
			}
			break;
		}
		
		return ret;
	}
	
	@Override
	public void spellLock(int num) {
		justiceCd = num;
		solCount = num;
		protectCd = num;
		aegisCd = num;
		lawCd = num;
	}

}
