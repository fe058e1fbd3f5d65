/*
 * Builds enemy combatants from a numeric id and chooses their attacks in battle. The constructor
 * fills stats, experience, name, type and sprite animations from a table keyed by id. Each turn,
 * setMove stores the next Attack in `selected`, based on the id and three per-instance counters:
 * combo for fixed move cycles, hidden for hide-then-strike patterns and cooldown for periodic stun
 * attacks. nextMove then reads that choice to update hidden and cooldown, so setMove must run
 * before nextMove and before any getter that reads selected. Sprites are shared static animations
 * from AssetLoader or, for a few ids, the static boss animation that loadBoss must build first.
 */
package objects.monsters;

import static objects.Character.randInt;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import helpers.AssetLoader;

import java.util.ArrayList;

import objects.Attack;
import objects.AttackOverTime;
import objects.Job;
import objects.jobs.Ranger;
import objects.overworld.Unit;

import world.BattleWorld;

public class Monster implements Job{

	/**
	 * Experience value set per id in buildMonster and returned by getXP; it is public, so other
	 * code can overwrite it directly.
	 */
	public int xp;
	public String name = "";
	/**
	 * Facing that getBattleAnimation and getSwingAnimation impose on each returned frame by
	 * flipping it horizontally to match; ids whose case in buildMonster does not set it, such as
	 * 985, 996 and the default, keep false.
	 */
	public boolean flip = false;
	/**
	 * Stays 0 when not hidden; nextMove sets 1 after a move named "Hide" and clears it after any
	 * other move. setHidden can store any int, and the checks in setMove test only against 0, so
	 * every nonzero value counts as hidden.
	 */
	public int hidden = 0;
	/**
	 * Attack chosen by the latest setMove; it is null until that first call, so getMoveAnimation,
	 * getSelectedName, getArea and nextMove all depend on setMove having run.
	 */
	public Attack selected;
	/**
	 * These references are taken in buildMonster from static fields, so the Animation objects are
	 * shared with every other monster built from the same asset, not owned by this instance.
	 */
	private Animation<TextureRegion> battle;
	private Animation<TextureRegion> walk;
	/**
	 * Assigned only for ids 967, 994, 995 and 997; while null, getSwingAnimation falls back to the
	 * battle animation.
	 */
	private Animation<TextureRegion> swing;
	private TextureRegion stand;
	/**
	 * Six stat values written by buildMonster, where every case sets index 2 to 0; getGrowth
	 * returns this same array, so writes by a caller change this monster's values.
	 */
	private int[] growth = new int[6];
	private int id;
	/**
	 * Number of nextMove calls left before ids 975, 980 and 994 pick their stun attack again;
	 * setMove picks the stun attack only when it is 0, and nextMove raises it and counts it down.
	 */
	private int cooldown = 0;
	/**
	 * Stays -1 unless the id's case in buildMonster sets it, so ids such as 958, 975, 986 and 997
	 * report -1 from getType.
	 */
	private int type = -1;
	/**
	 * Position in the fixed move cycles of ids 957, 960, 966, 979 and 986; it starts at 0 and only
	 * setMove changes it.
	 */
	private int combo = 0;
	
	/**
	 * Runs buildMonster at once, so for ids 957, 960, 966, 979 and 986 loadBoss must already have
	 * built the static boss animation that buildMonster copies.
	 */
	public Monster(int id) {
		this.id = id;
		buildMonster();
	}
	
	@Override
	public String getName() {
		return name;
	}

	@Override
	public int getId() {		
		return id;
	}

	@Override
	public int[] getGrowth() {
		return growth;
	}
	
	/**
	 * Monsters expose no icons, attacks or spells through this interface: the icon is null and
	 * both counts are 0 for every level.
	 */
	@Override
	public TextureRegion getIcon(boolean spell, int i) {
		return null;
	}
	
	@Override
	public int numAttacks(int level) {
		return 0;
	}

	@Override
	public int numSpells(int level) {
		return 0;
	}
	
	@Override
	public TextureRegion getBattleAnimation(float runTime) {
		// This flips the region that the animation itself holds, and other monsters built from the
		// same AssetLoader animation draw that region too, so it is set to this monster's facing
		// each time rather than toggled.
		TextureRegion gba = battle.getKeyFrame(runTime);
		if (gba.isFlipX() != flip) {
			gba.flip(true, false);
		}
		return gba;
	}
	
	@Override
	public TextureRegion getSwingAnimation(float stateTime) {
		TextureRegion gba;
		if (swing == null) {
			gba = battle.getKeyFrame(stateTime);
		}
		else {
			gba = swing.getKeyFrame(stateTime);
		}
		if (gba.isFlipX() != flip) {
			gba.flip(true, false);
		}
		return gba;
	}
	
	
	@Override
	public int getMoveAnimation() {
		return selected.getMove();
	}

	@Override
	public int getSelected() {
		return 0;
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
	public int getArea() {
		return selected.getArea();
	}
	
	@Override
	public void setMove(int i) {
		switch(id) {
			case 966: 
				// `ran` is declared here, and its scope is the whole switch block, so the later
				// cases assign it before reading it; moving or removing this case would break
				// those cases at compile time. This case draws it on every call, even in the combo
				// steps that ignore it.
				int ran = randInt(0,1);
				// Four-step cycle: at combo 0 and 1 a random Cleave or Slash advances combo, at 2
				// Counter stance sets it to 3, and at 3 Retaliate returns it to 0. A fresh monster
				// therefore goes strike, strike, Counter stance, Retaliate, and then repeats.
				if (combo == 2) {
					selected = new Attack(8,1,0,"Counter stance");
					selected.power = 0.1f;
					selected.counter = true;
					selected.retaliate = 2;
					combo = 3;
					selected.textId = 3;
				}
				else if (combo == 3) {
					selected = new Attack(0,2,80,"Retaliate");
					combo = 0;
				}
				else {
					if (ran == 1) {
						selected = new Attack(0,3,30,"Cleave");
					}
					else {
						selected = new Attack(0,2,60,"Slash");
					}
					combo++;
				}
				
				
				break;
			case 979:
				// Fixed order with no randomness: combo 0 gives Soul lock, then Fire, Ice and
				// Thunder, with combo running 1, 2, 3 and back to 0.
				if (combo == 3) {
					selected = new Attack(5, 3, 30, "Thunder");
					selected.setElement(5);
					selected.setStun(20);
					combo = 0;
				}
				else if (combo == 2) {
					selected = new Attack(4,3,30,"Ice");
					selected.setElement(3);
					combo = 3;
				}
				else if (combo == 1) {
					combo = 2;
					selected = new Attack(3,3,20,"Fire");
					selected.setElement(2);
					selected.setAot(new AttackOverTime(10, "Bomb", 2, 4, 100));
				}
				else {
					selected = new Attack(7,3,60,"Soul lock");
					selected.setElement(1);
					selected.lock = 5;
					selected.textId = 2;
					combo = 1;
				}
				break;
			case 986:
				// Three-step cycle: Swipe at combo 0, Dark Blast Target at 1, Dark Blast at 2,
				// then back to Swipe.
				if (combo ==2) {
					selected = new Attack(7,2,1000,"Dark Blast");
					selected.setElement(1);
					combo = 0;
				}
				else if (combo ==1) {
					combo = 2;
					selected = new Attack(9,2,0,"Dark Blast Target",false);
					selected.resistance = -0.99f;
					selected.textId = 1;
				}
				else {
					selected = new Attack(0,3,40,"Swipe");
					combo = 1;
				}
				// Writes the chosen name to standard output on every call for this id only.
				System.out.println(selected.getName());
				break;
			case 988: 
				ran = randInt(0,1);
				if (ran == 1) {
					selected = new Attack(11,2,40,"Stone");
					selected.setElement(4);
				}
				else {
					selected = new Attack(1,2,40,"Tackle");
				}
				break;
			// Same two-way choice as id 988.
			case 999:
				ran = randInt(0,1);
				if (ran == 1) {
					selected = new Attack(11,2,40,"Stone");
					selected.setElement(4);
				}
				else {
					selected = new Attack(1,2,40,"Tackle");
				}
				break;
			case 992:
				ran = randInt(0,1);
				if (ran == 1) {
					selected = new Attack(4,2,50,"Snow");
					selected.setElement(3);
				}
				else {
					selected = new Attack(1,2,40,"Tackle");
				}
				break;
			case 991:
				ran = randInt(0,1);
				if (ran == 1) {
					selected = new Attack(3,2,30,"Burn");
					selected.setElement(2);
					selected.setAot(new AttackOverTime(10, "Burn", 2, 2, 100));
				}
				else {
					selected = new Attack(1,2,40,"Tackle");
				}
				break;
			case 990:
				ran = randInt(0,1);
				if (ran == 1) {
					selected = new Attack(5,2,40,"Zap");
					selected.setElement(5);
					selected.setStun(20);
				}
				else {
					selected = new Attack(1,2,40,"Tackle");
				}
				break;
			case 989:
				ran = randInt(0,1);
				if (ran == 1) {
					selected = new Attack(1,2,20,"Sting");
					selected.setElement(4);
					selected.setAot(new AttackOverTime(20, "Sting", 4, 2, 100));
				}
				else {
					selected = new Attack(1,2,40,"Tackle");
				}
				break;
			case 987:
				// Results 1, 2 and 3 each have a branch; every other result falls to Shadow in the
				// final else.
				ran = randInt(0,3);
				if (ran == 1) {
					selected = new Attack(0,2,100,"Stab");
				}
				else if (ran ==2) {
					selected = new Attack(3,3,40,"Bomb");
					selected.setElement(2);
					selected.setAot(new AttackOverTime(20, "Bomb", 2, 4, 100));
				}
				else if (ran == 3) {
					selected = new Attack(15,3,20,"Toxic");
					selected.setElement(4);
					selected.setAot(new AttackOverTime(30, "Toxic", 4, 4, 100));
				}
				else {
					selected = new Attack(7,3,60,"Shadow");
					selected.setElement(1);
					selected.setAot(new AttackOverTime(10, "Shadow", 1, 4, 100));
				}
				break;
			case 984:
				ran = randInt(0,1);
				if (ran == 1) {
					selected = new Attack(5,2,40,"Bolt");
					selected.setStun(10);
				}
				else {
					selected = new Attack(0,2,40,"Claw");
				}
				break;
			case 994:
				// This check comes before the hidden check, so when cooldown reaches 0 Stun Arrow
				// is chosen even while hidden. nextMove then clears hidden because the name is not
				// "Hide".
				if (cooldown == 0) {
					selected = new Attack(5,2,60,"Stun Arrow",false);
					selected.setElement(5);
					selected.setStun(100);
				}
				else if (hidden == 0) {
					ran = randInt(0,2);
					if (ran == 2) {
						selected = new Attack(3,2,40,"Barrage",false);
						selected.setElement(2);
						selected.setAot(new AttackOverTime(10, "Barrage", 2, 2,10));
					}
					else if (ran == 1) {
						selected = new Attack(1,2,40,"Sting",false);
						selected.setElement(4);
						selected.setAot(new AttackOverTime(10, "Sting", 4, 2,10));
					}
					else {
						// Choosing Hide makes nextMove set hidden to 1, so the next call takes the
						// Snipe branch, and nextMove clears hidden again after Snipe.
						selected = new Attack(-1,1,0,"Hide",false);
					}
				}
				else {
					selected = new Attack(1,2,100,"Snipe",false);
				}
				break;
			case 967:
				ran = randInt(0,2);
				if (ran == 2) {
					selected = new Attack(15,3,10,"Sting",false);
					selected.setElement(4);
					selected.setAot(new AttackOverTime(10, "Sting", 4, 4,100));
				}
				else if (ran == 1) {
					selected = new Attack(1,3,30,"Volley",false);
				}
				else {
					selected = new Attack(1,2,60,"Snipe",false);
				}
				break;
			case 960:
				ran = randInt(0,1);
				// Cycle of four: Haunt at combo 0, Curse at 1, Fire at 2, Reverse at 3, which
				// resets combo to 0. `ran` is drawn but no branch here reads it.
				if (combo == 3) {
					selected = new Attack(12,1,0,"Reverse", false);
					selected.reverse = 2;
					selected.counter = true;
					combo = 0;
					selected.textId = 4;
				}
				else if (combo == 2) {
					selected = new Attack(3,3,30,"Fire");
					selected.setElement(2);
					selected.setAot(new AttackOverTime(10, "Fire", 2, 4, 100));
					combo++;
				}
				else if (combo == 1) {
					selected = new Attack(7,2,60,"Curse");
					selected.setElement(1);
					combo++;
				}
				else {
					selected = new Attack(7,3,30,"Haunt");
					selected.setElement(1);
					selected.setAot(new AttackOverTime(10, "Haunt", 1, 4, 100));
					combo++;
				}
				
				break;
			// Ids 958 and 993 share this logic by falling through. After Hide, the next move is
			// always Stab, after which nextMove clears hidden.
			case 958:
			case 993:
				if (hidden == 0) {
					ran = randInt(0,2);
					if (ran == 1) {
						selected = new Attack(1,2,40,"Cut");
					}
					else if (ran == 2) {
						selected = new Attack(3,3,30,"Bomb");
						selected.setElement(2);
						selected.setAot(new AttackOverTime(10, "Bomb", 2, 2, 10));
					}
					else {
						selected = new Attack(-1,1,0,"Hide",false);
					}
				}
				else {
					selected = new Attack(0,2,100,"Stab");
				}
				break;
			case 998:
				ran = randInt(0,1);
				if (ran == 1) {
					selected = new Attack(0,2,40,"Cut");
				}
				else {
					selected = new Attack(3,3,30,"Bomb");
					selected.setElement(2);
					selected.setAot(new AttackOverTime(10, "Bomb", 2, 2, 10));
				}
				break;
			case 995:
				if (hidden == 0) {
					ran = randInt(0,1);
					if (ran == 1) {
						selected = new Attack(1,2,40,"Sting",false);
						selected.setElement(4);
						selected.setAot(new AttackOverTime(10, "Sting", 4, 2,10));
					}
					else {
						selected = new Attack(-1,1,0,"Hide",false);
					}
				}
				else {
					selected = new Attack(1,2,100,"Snipe",false);
				}
				break;
			case 996:
				ran = randInt(0,1);
				if (ran == 1) {
					selected = new Attack(7,2,40,"Bite");
					selected.setElement(1);
				}
				else {
					selected = new Attack(1,2,40,"Tackle");
				}
				break;
			case 983:
				ran = randInt(0,1);
				if (ran == 1) {
					selected = new Attack(0,3,20,"Swipe");
				}
				else {
					selected = new Attack(1,2,40,"Tackle");
				}
				break;
			case 985:
				ran = randInt(0,1);
				if (ran == 1) {
					selected = new Attack(0,3,20,"Swipe");
				}
				else {
					selected = new Attack(1,2,40,"Tackle");
				}
				break;
			case 957:
				ran = randInt(0,1);
				// Cycle of four. Haunt at combo 0 sets an over-time effect, combo 1 picks Toxic
				// when ran is 0 and Bomb otherwise, combo 2 picks an attack named Hide, and combo
				// 3 picks Stab and resets combo to 0.
				if (combo == 3) {
					selected = new Attack(0,2,80,"Stab");
					combo = 0;
				}
				else if (combo == 2) {
					// nextMove matches the name "Hide", so this step also sets hidden to 1. The
					// following Stab does not check hidden, and nextMove clears the flag after it.
					selected = new Attack(2,1,-40,"Hide",false);
					selected.power = 0.05f;
					combo++;
				}
				else if (combo == 1) {
					if (ran == 0) {
						selected = new Attack(15,3,30,"Toxic");
						selected.setElement(4);
						selected.setAot(new AttackOverTime(20, "Toxic", 4, 4, 100));
					}
					else {
						selected = new Attack(3,3,30,"Bomb");
						selected.setElement(2);
						selected.setAot(new AttackOverTime(20, "Bomb", 2, 4, 100));
					}
					combo++;
				}
				else {
					selected = new Attack(7,3,20,"Haunt");
					selected.setElement(1);
					selected.setAot(new AttackOverTime(30, "Haunt", 1, 99, 100));
					selected.textId = 5;
					combo++;
				}
				break;
			case 978:
				// Ids 978, 977, 976, 982 and 981 each always choose the same single attack.
				selected = new Attack(0,2,60,"Slash");
				break;
			case 977:
				selected = new Attack(0,3,30,"Cleave");
				break;
			case 976:
				selected = new Attack(2,7,-30,"Heal");
				break;
			case 982:
				selected = new Attack(0,3,30,"Cleave");
				break;
			case 981:
				selected = new Attack(0,2,60,"Slash");
				break;
			case 975:
				// Stun is chosen only at cooldown 0. Its stun of 100 makes nextMove set cooldown
				// to 4 and then count it down to 3, so three Slams follow before the next Stun. Id
				// 980 below repeats this rule.
				if (cooldown == 0) {
					selected = new Attack(1,2,40,"Stun");
					selected.setStun(100);
				}
				else {
					selected = new Attack(1,2,40,"Slam");
				}
				break;
			case 980:
				if (cooldown == 0) {
					selected = new Attack(1,2,40,"Stun");
					selected.setStun(100);
				}
				else {
					selected = new Attack(1,2,40,"Slam");
				}
				break;
			case 974:
				ran = randInt(0,1);
				if (ran == 1) {
					selected = new Attack(1,2,50,"Smack");
				}
				else {
					selected = new Attack(7,2,40,"Bite");
					selected.setElement(1);
				}
				break;
			case 973:
				ran = randInt(0,1);
				if (ran == 1) {
					selected = new Attack(15,2,40,"Sting");
					selected.setElement(4);
					selected.setAot(new AttackOverTime(10, "Sting", 4, 4,100));
				}
				else {
					selected = new Attack(1,2,50,"Bite");
				}
				break;
			case 965:
				ran = randInt(0,2);
				if (ran == 2) {
					selected = new Attack(15,3,10,"Plague");
					selected.setElement(4);
					selected.setAot(new AttackOverTime(20, "Plague", 4, 4,100));
				}
				else if (ran == 1) {
					selected = new Attack(7,3,20,"Haunt");
					selected.setElement(1);
					selected.setAot(new AttackOverTime(10, "Haunt", 1, 4,100));
				}
				else {
					selected = new Attack(7,2,40,"Curse");
					selected.setElement(1);
				}
				break;
			case 972:
				ran = randInt(0,1);
				if (ran == 1) {
					selected = new Attack(1,2,50,"Smack");
				}
				else {
					selected = new Attack(7,2,30,"Haunt");
					selected.setElement(1);
					selected.setAot(new AttackOverTime(10, "Haunt", 1, 4,100));
				}
				break;
			case 971:
				ran = randInt(0,1);
				if (ran == 1) {
					selected = new Attack(7,2,40,"Curse");
					selected.setElement(1);
				}
				else {
					selected = new Attack(7,2,20,"Haunt");
					selected.setElement(1);
					selected.setAot(new AttackOverTime(20, "Haunt", 1, 4,100));
				}
				break;
			case 970:
				ran = randInt(0,1);
				if (ran == 1) {
					selected = new Attack(7,2,40,"Curse");
					selected.setElement(1);
				}
				else {
					selected = new Attack(1,2,50,"Tackle");
				}
				break;
			case 969:
				ran = randInt(0,1);
				if (ran == 1) {
					selected = new Attack(15,2,40,"Bite");
					selected.setElement(4);
					selected.setAot(new AttackOverTime(10, "Bite", 4, 4,100));
				}
				else {
					selected = new Attack(1,2,50,"Bite");
				}
				break;
			case 968:
				ran = randInt(0,1);
				if (ran == 1) {
					selected = new Attack(0,3,30,"Cleave");
				}
				else {
					selected = new Attack(0,2,60,"Slash");
				}
				break;
			case 964: 
				ran = randInt(0,1);
				if (ran == 1) {
					selected = new Attack(5,2,50,"Thunder");
					selected.setElement(5);
					selected.setStun(20);
				}
				else {
					selected = new Attack(5,3,30,"Thunder");
					selected.setElement(5);
					selected.setStun(10);
				}
				break;
			case 963: 
				ran = randInt(0,1);
				if (ran == 1) {
					selected = new Attack(3,2,40,"Fire");
					selected.setElement(2);
					selected.setAot(new AttackOverTime(20, "Fire", 2, 4,100));
				}
				else {
					selected = new Attack(3,3,20,"Fire");
					selected.setElement(2);
					selected.setAot(new AttackOverTime(10, "Fire", 2, 4,100));
				}
				break;
			case 962:
				ran = randInt(0,1);
				if (ran == 1) {
					selected = new Attack(4,3,50,"Ice");
					selected.setElement(3);
				}
				else {
					selected = new Attack(4,3,30,"Ice");
					selected.setElement(3);
				}
				break;
			case 961: 
				ran = randInt(0,1);
				if (ran == 1) {
					selected = new Attack(15,3,30,"Poison");
					selected.setElement(4);
					selected.setAot(new AttackOverTime(20, "Poison", 4, 4,100));
				}
				else {
					selected = new Attack(15,3,10,"Poison");
					selected.setElement(4);
					selected.setAot(new AttackOverTime(10, "Poison", 4, 4,100));
				}
				break;
			case 959: 
				if (hidden == 0) {
					ran = randInt(0,2);
					if (ran == 1) {
						selected = new Attack(15,2,30,"Sting",false);
						selected.setElement(4);
						selected.setAot(new AttackOverTime(20, "Poison", 4, 4,100));
					}
					else if (ran == 2) {
						selected = new Attack(0,3,30,"Volley",false);
					}
					else {
						selected = new Attack(-1,1,0,"Hide",false);
					}
				}
				else {
					selected = new Attack(1,2,100,"Snipe",false);
				}
				break;
			default:
				// Covers every id without its own case, including 997, which buildMonster does set
				// up.
				selected = new Attack(1,2,40,"Tackle");
				break;
		}
		
	}

	@Override
	public void nextMove(BattleWorld world, int level) {

		// Detection is by exact attack name, so every attack named "Hide", whatever its other
		// values, sets the flag.
		if (selected.getName().equals("Hide")) {
			hidden = 1;
		}
		else {
			if (hidden != 0) { //turn off hidden flag
				hidden = 0;
			}
		}
		// Any selected stun of 100 or more resets cooldown to 4, whatever its earlier value.
		if (selected.getStun() >= 100) {
			cooldown = 4;
		}
		// Stun Arrow also has stun 100, so it gets 4 + 6 = 10, and the decrement below leaves 9.
		// Id 994 then makes nine other moves, with cooldown falling from 9 to 0, before Stun Arrow
		// comes again on the tenth move after it.
		if (selected.getName().equals("Stun Arrow")) {
			cooldown += 6;
		}
		// Runs on every turn, including the turn that set the cooldown, and never goes below 0.
		if (cooldown > 0) {
			cooldown--;
		}
		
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
	public int getDisable(int index) {
		return 0;
	}

	@Override
	public int getCharges(int index) {
		return 0;
	}

	@Override
	public void reset(int level, BattleWorld world) {
		
	}

	/**
	 * Reads only static fields, so what each case gets depends on what AssetLoader, Ranger.load
	 * and loadBoss have prepared before construction. Ids not listed fall to the default slime
	 * setup.
	 */
	private void buildMonster() {
		switch (id) {
			case 957:
				// bossAnimation and boss1 hold whatever loadBoss built last, and ids 960, 966, 979
				// and 986 read them the same way, so loadBoss must have been called with this
				// monster's id just before.
				battle = bossAnimation;
				walk = bossAnimation;
				stand = boss1;
				growth[0] = 3000;
				growth[1] = 150;
				growth[2] = 0;
				growth[3] = 100;
				growth[4] = 120;
				growth[5] = 120;
				name = "Dark Xaan";
				flip = false;
				xp = 2000;
				type = 1;
				break;
			case 958:
				battle = AssetLoader.banditAnimation;
				walk = AssetLoader.banditAnimation;
				stand = AssetLoader.bandit2;
				growth[0] = 400;
				growth[1] = 130;
				growth[2] = 0;
				growth[3] = 80;
				growth[4] = 100;
				growth[5] = 100;
				name = "Bandit Captain";
				flip = false;
				xp = 60;
				break;
			case 959:
				battle = AssetLoader.banditArcherAnimation;
				walk = AssetLoader.banditArcherAnimation;
				stand = AssetLoader.banditArcher2;
				growth[0] = 300;
				growth[1] = 130;
				growth[2] = 0;
				growth[3] = 80;
				growth[4] = 100;
				growth[5] = 100;
				name = "Bandit Archer";
				flip = false;
				xp = 60;
				break;
			case 960:
				battle = bossAnimation;
				walk = bossAnimation;
				stand = boss1;
				growth[0] = 3000;
				growth[1] = 150;
				growth[2] = 0;
				growth[3] = 20;
				growth[4] = 100;
				growth[5] = 140;
				name = "Lich";
				flip = true;
				type = 1;
				xp = 1000;
				break;
			case 961:
				battle = AssetLoader.slimeBattleAnimation;
				walk = AssetLoader.slimeBattleAnimation;
				stand = AssetLoader.slime2;
				growth[0] = 300;
				growth[1] = 120;
				growth[2] = 0;
				growth[3] = 40;
				growth[4] = 110;
				growth[5] = 110;
				name = "Poison Slime";
				flip = false;
				xp = 60;
				type = 4;
				break;
			case 962:
				battle = AssetLoader.aquaSlimeAnimation;
				walk = AssetLoader.aquaSlimeAnimation;
				stand = AssetLoader.aquaSlime2;
				growth[0] = 300;
				growth[1] = 120;
				growth[2] = 0;
				growth[3] = 40;
				growth[4] = 100;
				growth[5] = 120;
				name = "Aqua Slime";
				flip = false;
				xp = 60;
				type = 3;
				break;
			case 963:
				battle = AssetLoader.fireSlimeAnimation;
				walk = AssetLoader.fireSlimeAnimation;
				stand = AssetLoader.fireSlime2;
				growth[0] = 300;
				growth[1] = 120;
				growth[2] = 0;
				growth[3] = 40;
				growth[4] = 120;
				growth[5] = 100;
				name = "Flame Slime";
				flip = false;
				xp = 60;
				type = 2;
				break;
			case 964:
				battle = AssetLoader.stormSlimeAnimation;
				walk = AssetLoader.stormSlimeAnimation;
				stand = AssetLoader.stormSlime2;
				growth[0] = 300;
				growth[1] = 130;
				growth[2] = 0;
				growth[3] = 60;
				growth[4] = 100;
				growth[5] = 100;
				name = "Storm Slime";
				flip = false;
				xp = 60;
				type = 5;
				break;
			case 965:
				battle = AssetLoader.myteAnimation;
				walk = AssetLoader.myteAnimation;
				stand = AssetLoader.myte2;
				growth[0] = 400;
				growth[1] = 120;
				growth[2] = 0;
				growth[3] = 60;
				growth[4] = 80;
				growth[5] = 120;
				name = "Myte";
				flip = false;
				xp = 200;
				type = 1;
				break;
			case 966:
				battle = bossAnimation;
				walk = bossAnimation;
				stand = boss1;
				growth[0] = 3000;
				growth[1] = 150;
				growth[2] = 0;
				growth[3] = 20;
				growth[4] = 140;
				growth[5] = 100;
				name = "Wyte Lord";
				flip = true;
				xp = 1000;
				type = 1;
				break;
			case 967:
				battle = AssetLoader.bowyteAnimation;
				walk = AssetLoader.bowyteAnimation;
				swing = AssetLoader.bowyteSwingAnimation;
				stand = AssetLoader.bowyte2;
				growth[0] = 400;
				growth[1] = 120;
				growth[2] = 0;
				growth[3] = 80;
				growth[4] = 100;
				growth[5] = 100;
				name = "Bowyte";
				flip = false;
				xp = 200;
				type = 1;
				break;
			case 968:
				battle = AssetLoader.knyteBattleAnimation;
				walk = AssetLoader.knyteBattleAnimation;
				stand = AssetLoader.knyte2;
				growth[0] = 500;
				growth[1] = 120;
				growth[2] = 0;
				growth[3] = 20;
				growth[4] = 120;
				growth[5] = 100;
				name = "Knyte";
				flip = false;
				xp = 200;
				type = 1;
				break;
			case 969:
				battle = AssetLoader.batAnimation;
				walk = AssetLoader.batAnimation;
				stand = AssetLoader.bat1;
				growth[0] = 300;
				growth[1] = 120;
				growth[2] = 0;
				growth[3] = 100;
				growth[4] = 100;
				growth[5] = 100;
				name = "Bat";
				flip = false;
				xp = 60;
				type = 1;
				break;
			case 970:
				battle = AssetLoader.darkSlimeAnimation;
				walk = AssetLoader.darkSlimeAnimation;
				stand = AssetLoader.darkSlime2;
				growth[0] = 300;
				growth[1] = 120;
				growth[2] = 0;
				growth[3] = 40;
				growth[4] = 110;
				growth[5] = 110;
				name = "Dark Slime";
				flip = false;
				xp = 60;
				type = 1;
				break;
			case 971:
				battle = AssetLoader.ghostEnemyAnimation;
				walk = AssetLoader.ghostEnemyAnimation;
				stand = AssetLoader.ghostEnemy2;
				growth[0] = 300;
				growth[1] = 120;
				growth[2] = 0;
				growth[3] = 80;
				growth[4] = 80;
				growth[5] = 120;
				name = "Ghost";
				flip = false;
				xp = 80;
				type = 1;
				break;
			case 972:
				battle = AssetLoader.ghostShroomAnimation;
				walk = AssetLoader.ghostShroomAnimation;
				stand = AssetLoader.ghostShroom2;
				growth[0] = 300;
				growth[1] = 120;
				growth[2] = 0;
				growth[3] = 40;
				growth[4] = 100;
				growth[5] = 100;
				name = "Ghostshroom";
				flip = false;
				xp = 60;
				type = 1;
				break;
			case 973:
				battle = AssetLoader.spiderAnimation;
				walk = AssetLoader.spiderAnimation;
				stand = AssetLoader.spider2;
				growth[0] = 240;
				growth[1] = 120;
				growth[2] = 0;
				growth[3] = 80;
				growth[4] = 100;
				growth[5] = 100;
				name = "Spider";
				flip = false;
				xp = 60;
				type = 1;
				break;
			case 974:
				battle = AssetLoader.wyteAnimation;
				walk = AssetLoader.wyteAnimation;
				stand = AssetLoader.wyte2;
				growth[0] = 300;
				growth[1] = 120;
				growth[2] = 0;
				growth[3] = 80;
				growth[4] = 100;
				growth[5] = 100;
				name = "Wyte";
				flip = false;
				xp = 75;
				type = 1;
				break;
			case 975:
				battle = AssetLoader.fighterAnimation;
				walk = AssetLoader.fighterAnimation;
				stand = AssetLoader.fighter1;
				growth[0] = 450;
				growth[1] = 130;
				growth[2] = 0;
				growth[3] = 80;
				growth[4] = 100;
				growth[5] = 100;
				name = "Fighter";
				flip = false;
				xp = 100;
				break;
			case 976:
				battle = AssetLoader.clericAnimation;
				walk = AssetLoader.clericAnimation;
				stand = AssetLoader.cleric1;
				growth[0] = 400;
				growth[1] = 130;
				growth[2] = 0;
				growth[3] = 60;
				growth[4] = 80;
				growth[5] = 120;
				name = "Cleric";
				flip = false;
				xp = 100;
				break;
			case 977:
				battle = AssetLoader.berserkerAnimation;
				walk = AssetLoader.berserkerAnimation;
				stand = AssetLoader.berserker1;
				growth[0] = 450;
				growth[1] = 140;
				growth[2] = 0;
				growth[3] = 40;
				growth[4] = 120;
				growth[5] = 80;
				name = "Berserker";
				flip = false;
				xp = 100;
				break;
			case 978:
				battle = AssetLoader.mercenaryAnimation;
				walk = AssetLoader.mercenaryAnimation;
				stand = AssetLoader.mercenary1;
				growth[0] = 500;
				growth[1] = 130;
				growth[2] = 0;
				growth[3] = 60;
				growth[4] = 100;
				growth[5] = 100;
				name = "Mercenary";
				flip = false;
				xp = 100;
				break;
			case 979:
				battle = bossAnimation;
				walk = bossAnimation;
				stand = boss1;
				growth[0] = 1400;
				growth[1] = 140;
				growth[2] = 0;
				growth[3] = 0;
				growth[4] = 120;
				growth[5] = 120;
				name = "Boss";
				flip = true;
				xp = 1000;
				type = 1;
				break;
			case 980:
				battle = AssetLoader.maceMercenaryAnimation;
				walk = AssetLoader.maceMercenaryAnimation;
				stand = AssetLoader.maceMercenary1;
				growth[0] = 160;
				growth[1] = 130;
				growth[2] = 0;
				growth[3] = 40;
				growth[4] = 100;
				growth[5] = 80;
				name = "Mace Mercenary";
				flip = false;
				xp = 100;
				break;
			case 981:
				battle = AssetLoader.swordMercenaryAnimation;
				walk = AssetLoader.swordMercenaryAnimation;
				stand = AssetLoader.swordMercenary1;
				growth[0] = 240;
				growth[1] = 120;
				growth[2] = 0;
				growth[3] = 40;
				growth[4] = 140;
				growth[5] = 120;
				name = "Sword Mercenary";
				flip = false;
				xp = 100;
				break;
			case 982:
				battle = AssetLoader.axeMercenaryAnimation;
				walk = AssetLoader.axeMercenaryAnimation;
				stand = AssetLoader.axeMercenary1;
				growth[0] = 160;
				growth[1] = 130;
				growth[2] = 0;
				growth[3] = 40;
				growth[4] = 100;
				growth[5] = 80;
				name = "Axe Mercenary";
				flip = false;
				xp = 100;
				break;
			case 983:
				battle = AssetLoader.bearAnimation;
				walk = AssetLoader.bearAnimation;
				stand = AssetLoader.bear1;
				growth[0] = 200;
				growth[1] = 120;
				growth[2] = 0;
				growth[3] = 40;
				growth[4] = 120;
				growth[5] = 80;
				name = "Bear";
				flip = false;
				xp = 60;
				break;
			case 984:
				battle = AssetLoader.eagleAnimation;
				walk = AssetLoader.eagleAnimation;
				stand = AssetLoader.eagle1;
				growth[0] = 140;
				growth[1] = 120;
				growth[2] = 0;
				growth[3] = 100;
				growth[4] = 60;
				growth[5] = 120;
				name = "Eagle";
				flip = false;
				xp = 60;
				break;
			// Ids 985 and 996 share this setup by falling through. They use a different animation
			// for walking than for battle, and they leave flip at its default.
			case 985:
			case 996:
				battle = AssetLoader.wulfBattleAnimation;
				walk = AssetLoader.wulfAnimation;
				stand = AssetLoader.wulf1;
				growth[0] = 200;
				growth[1] = 110;
				growth[2] = 0;
				growth[3] = 80;
				growth[4] = 100;
				growth[5] = 80;
				name = "Wulf";
				xp = 100;
				break;
			case 986:
				battle = bossAnimation;
				walk = bossAnimation;
				stand = boss1;
				growth[0] = 1600;
				growth[1] = 140;
				growth[2] = 0;
				growth[3] = 100;
				growth[4] = 100;
				growth[5] = 100;
				name = "Alpha Wulf";
				flip = false;
				xp = 600;		
				break;
			case 987:
				battle = AssetLoader.xaanBattleAnimation;
				walk = AssetLoader.xaanBattleAnimation;
				stand = AssetLoader.xaan1;
				growth[0] = 400;
				growth[1] = 120;
				growth[2] = 0;
				growth[3] = 100;
				growth[4] = 100;
				growth[5] = 80;
				name = "Xaan";
				flip = false;
				xp = 600;
				type = 1;
				break;
			case 988:
				battle = AssetLoader.rockBattleAnimation;
				walk = AssetLoader.rockBattleAnimation;
				stand = AssetLoader.rock1;
				growth[0] = 200;
				growth[1] = 100;
				growth[2] = 0;
				growth[3] = 20;
				growth[4] = 120;
				growth[5] = 60;
				name = "Geode";
				flip = false;
				xp = 60;
				type = 4;
				break;
			case 989:
				battle = AssetLoader.snakeBattleAnimation;
				walk = AssetLoader.snakeBattleAnimation;
				stand = AssetLoader.snake2;
				growth[0] = 120;
				growth[1] = 130;
				growth[2] = 0;
				growth[3] = 100;
				growth[4] = 40;
				growth[5] = 40;
				name = "Snake";
				flip = false;
				xp = 60;
				type = 4;
				break;
			case 990:
				battle = AssetLoader.zapshroomBattleAnimation;
				walk = AssetLoader.zapshroomBattleAnimation;
				stand = AssetLoader.zapshroom2;
				growth[0] = 140;
				growth[1] = 120;
				growth[2] = 0;
				growth[3] = 60;
				growth[4] = 70;
				growth[5] = 70;
				name = "Zapshroom";
				flip = false;
				xp = 60;
				type = 5;
				break;
			case 991:
				battle = AssetLoader.embershroomBattleAnimation;
				walk = AssetLoader.embershroomBattleAnimation;
				stand = AssetLoader.embershroom2;
				growth[0] = 140;
				growth[1] = 120;
				growth[2] = 0;
				growth[3] = 60;
				growth[4] = 60;
				growth[5] = 80;
				name = "Embershroom";
				flip = false;
				xp = 60;
				type = 2;
				break;
			case 992:
				battle = AssetLoader.snowshroomBattleAnimation;
				walk = AssetLoader.snowshroomBattleAnimation;
				stand = AssetLoader.snowshroom2;
				growth[0] = 140;
				growth[1] = 120;
				growth[2] = 0;
				growth[3] = 60;
				growth[4] = 80;
				growth[5] = 60;
				name = "Snowshroom";
				flip = false;
				xp = 60;
				type = 3;
				break;
			case 993:
				battle = AssetLoader.banditAnimation;
				walk = AssetLoader.banditAnimation;
				stand = AssetLoader.bandit1;
				growth[0] = 160;
				growth[1] = 120;
				growth[2] = 0;
				growth[3] = 60;
				growth[4] = 80;
				growth[5] = 60;
				name = "Bandit";
				flip = true;
				xp = 100;
				break;	
			case 994:
				// Ranger.load runs first because the swing animation read two lines below comes
				// from Ranger's static field.
				Ranger.load();
				battle = AssetLoader.rangerBattleAnimation;
				walk = AssetLoader.rangerAnimation;
				swing = Ranger.swingAnimation;
				stand = AssetLoader.ranger1;
				growth[0] = 160;
				growth[1] = 110;
				growth[2] = 0;
				growth[3] = 80;
				growth[4] = 100;
				growth[5] = 80;
				name = "Ranger";
				flip = true;
				xp = 200;
				type = 4;
				break;
			case 995:
				Ranger.load();
				battle = AssetLoader.rangerBattleAnimation;
				walk = AssetLoader.rangerAnimation;
				swing = Ranger.swingAnimation;
				stand = AssetLoader.ranger1;
				growth[0] = 120;
				growth[1] = 110;
				growth[2] = 0;
				growth[3] = 80;
				growth[4] = 100;
				growth[5] = 80;
				name = "Ranger";
				flip = true;
				xp = 200;
				type = 4;
				break;
			case 997:
				battle = AssetLoader.lancerBattleAnimation;
				walk = AssetLoader.lancerAnimation;
				swing = AssetLoader.lancerSwingAnimation;
				stand = AssetLoader.lancer1;
				growth[0] = 160;
				growth[1] = 120;
				growth[2] = 0;
				growth[3] = 20;
				growth[4] = 140;
				growth[5] = 140;
				name = "Captain";
				flip = true;
				xp = 200;
				break;
			case 998:
				battle = AssetLoader.banditAnimation;
				walk = AssetLoader.banditAnimation;
				stand = AssetLoader.bandit1;
				growth[0] = 100;
				growth[1] = 90;
				growth[2] = 0;
				growth[3] = 60;
				growth[4] = 60;
				growth[5] = 40;
				name = "Bandit";
				flip = true;
				xp = 100;
				break;
			// Unknown ids get the slime assets and stats. This case also leaves flip unset, so it
			// stays false.
			default:
				battle = AssetLoader.slimeBattleAnimation;
				walk = AssetLoader.slimeBattleAnimation;
				stand = AssetLoader.slime2;
				growth[0] = 100;
				growth[1] = 90;
				growth[2] = 0;
				growth[3] = 40;
				growth[4] = 40;
				growth[5] = 50;
				name = "Slime";
				type = 4;
				xp = 50;
				break;
		}
		
	}
	
	@Override
	public void getSprite(Unit s) {
		s.walk = walk;
		s.stand = stand;
	}

	@Override
	public int getXP() {
		return xp;
	}
	
	@Override
	public int getType() {
		return type;
	}

	@Override
	public ArrayList<Attack> getAttacks(int i, int m) {		
		return null;
	}

	/**
	 * Reports false for every item type.
	 */
	@Override
	public boolean checkItemType(int type) {	
		return false;
	}

	//boss textures
	public static TextureRegion boss1;
	public static TextureRegion boss2;
	public static TextureRegion boss3;
	/**
	 * buildMonster copies this reference when a monster is constructed, so a later loadBoss gives
	 * new monsters the new animation while existing ones keep the Animation object they already
	 * hold.
	 */
	public static Animation<TextureRegion> bossAnimation;
	public static Texture bosses;
	
	/**
	 * Each listed id loads its own sheet with nearest-neighbour filtering, cuts three 32x48 frames
	 * and builds a looping four-frame animation at 0.25 seconds per frame, a one-second cycle. It
	 * overwrites all the static boss fields, so only one boss sheet is current at a time, and an
	 * unlisted id leaves them unchanged.
	 */
	public static void loadBoss(int id) {
		switch(id) {
			case 960:	
				bosses = new Texture(Gdx.files.internal("wyteMage.png"));
				bosses.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);		
				boss1 = new TextureRegion(bosses,0,0,32,48);
				// Each frame is flipped vertically once at load; horizontal facing is applied
				// later, per frame, by getBattleAnimation.
				boss1.flip(false, true);
				boss2 = new TextureRegion(bosses,34,0,32,48);
				boss2.flip(false, true);
				boss3 = new TextureRegion(bosses,68,0,32,48);
				boss3.flip(false, true);
				// The middle frame is repeated last, so the loop runs forward and back without a
				// jump.
				TextureRegion[] boss = {boss1, boss2, boss3, boss2};
				bossAnimation = new Animation<TextureRegion>(0.25f, boss);
				bossAnimation.setPlayMode(PlayMode.LOOP);
				break;
			case 979:			
				bosses = new Texture(Gdx.files.internal("bosses.png"));
				bosses.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);		
				// Reads the row starting 52 pixels down on the same sheet that id 986 reads from
				// its top row.
				boss1 = new TextureRegion(bosses,0,52,32,48);
				boss1.flip(false, true);
				boss2 = new TextureRegion(bosses,34,52,32,48);
				boss2.flip(false, true);
				boss3 = new TextureRegion(bosses,68,52,32,48);
				boss3.flip(false, true);
				// This order returns to the first frame between the second and third.
				TextureRegion[] boss4 = {boss1, boss2, boss1, boss3};
				bossAnimation = new Animation<TextureRegion>(0.25f, boss4);
				bossAnimation.setPlayMode(PlayMode.LOOP);
				break;
			case 986:			
				bosses = new Texture(Gdx.files.internal("bosses.png"));
				bosses.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);		
				// Frames here are packed at 32-pixel steps, while the other sheets step by 34
				// pixels.
				boss1 = new TextureRegion(bosses,0,0,32,48);
				boss1.flip(false, true);
				boss2 = new TextureRegion(bosses,32,0,32,48);
				boss2.flip(false, true);
				boss3 = new TextureRegion(bosses,64,0,32,48);
				boss3.flip(false, true);
				TextureRegion[] boss5 = {boss1, boss2, boss3, boss2};
				bossAnimation = new Animation<TextureRegion>(0.25f, boss5);
				bossAnimation.setPlayMode(PlayMode.LOOP);
				break;
			case 966:
				bosses = new Texture(Gdx.files.internal("wyteBoss.png"));
				bosses.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);		
				boss1 = new TextureRegion(bosses,0,0,32,48);
				boss1.flip(false, true);
				boss2 = new TextureRegion(bosses,34,0,32,48);
				boss2.flip(false, true);
				boss3 = new TextureRegion(bosses,68,0,32,48);
				boss3.flip(false, true);
				TextureRegion[] boss6 = {boss1, boss2, boss3, boss2};
				bossAnimation = new Animation<TextureRegion>(0.25f, boss6);
				bossAnimation.setPlayMode(PlayMode.LOOP);
				break;
			case 957:
				bosses = new Texture(Gdx.files.internal("xaanBoss.png"));
				bosses.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);		
				boss1 = new TextureRegion(bosses,0,0,32,48);
				boss1.flip(false, true);
				boss2 = new TextureRegion(bosses,34,0,32,48);
				boss2.flip(false, true);
				boss3 = new TextureRegion(bosses,68,0,32,48);
				boss3.flip(false, true);
				TextureRegion[] boss7 = {boss1, boss2, boss3, boss2};
				bossAnimation = new Animation<TextureRegion>(0.25f, boss7);
				bossAnimation.setPlayMode(PlayMode.LOOP);
				break;
		}
	}

	@Override
	public float getPiercing(BattleWorld world) {
		return 0;
	}

	@Override
	public String getCrystalText(int num, int lineNum) {
		return "";
	}

	@Override
	public void spellLock(int num) {
	}
}
