/*
 * Defines the Oracle job: it owns one set of Attack objects with their icons and picks which one
 * fires based on a slot index. The constructor calls buildAttacks, which first calls load so the
 * icon regions exist before they are attached to each Attack. setMove turns a slot number into the
 * selected Attack, using combo for slot 1 and water for slot 6. Each turn nextMove reads the last
 * slot used and updates the combo, water, cooldown and boost state. It then calls setMove(last)
 * again and rewrites attack power from the boost flag. reset clears that state and rebuilds every
 * Attack.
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

public class Oracle implements Job{

	// ANIMATION VARIABLES
	public static Texture icons;
	/**
	 * Guards load so the icon regions and swing animation are built once per instance;
	 * buildAttacks checks it before creating attacks.
	 */
	public boolean loaded = false;
	public TextureRegion stone_icon;
	public TextureRegion quake_icon;
	public TextureRegion landslide_icon;
	public TextureRegion seed_icon;
	public TextureRegion sleet_icon;
	public TextureRegion icicle_icon;
	public TextureRegion grow_icon;
	public TextureRegion wave_icon;
	public TextureRegion tide_icon;
	public TextureRegion rebirth_icon;
	public TextureRegion ice_shell_icon;
	public TextureRegion swing1;
	public TextureRegion swing2;
	public TextureRegion swing3;
	public TextureRegion swing4;
	public TextureRegion swing5;
	public Animation<TextureRegion> swingAnimation;
		
	public Attack stone;
	public Attack quake;
	public Attack landslide;
	public Attack seed;
	public Attack sleet;
	public Attack icicle;
	public Attack grow;
	public Attack wave;
	public Attack tide;
	public Attack rebirth;
	public Attack ice_shell;
	/**
	 * getArea, getMoveAnimation and getSelectedName all dereference this, so it must be non-null;
	 * buildAttacks sets it to stone.
	 */
	public Attack selected;
	/**
	 * Slot index of the move last chosen; nextMove branches on it and setMove re-resolves it.
	 */
	private int last = 1;
	/**
	 * Counts down by one per nextMove call until it reaches zero.
	 */
	public int hidden = 0;
	/**
	 * Slot 1 chain stage: 1 is stone, 2 is quake, anything else is landslide.
	 */
	private int combo = 1;
	/**
	 * Slot 6 stage: 1 is wave, otherwise tide.
	 */
	private int water = 1;
	/**
	 * Cooldowns keep decreasing below zero; getDisable returns them unchanged.
	 */
	private int seedCd = 0;
	private int sleetCd = 0;
	private int icicleCd = 0;
	private int growCd = 0;
	private int shellCd = 0;
	/**
	 * Set after spell slots 5 to 8 when the save holds more than one crystal, and cleared after
	 * attack slots 1 to 4; it drives the raised power and glow at the end of nextMove.
	 */
	private boolean boostDmg = false;
	

	
	public Oracle() {
		buildAttacks();
	}
	
	@Override    
	public String getName() {
		return "Oracle";
	}
	@Override
	public int getId() {
		return 5;
	}
	@Override
	public int[] getGrowth() {
		int[] growth = {120,140,60,60,100,120};
		return growth;
	}

	@Override
	public TextureRegion getIcon(boolean attack, int i) {
	
		// Unmatched indices fall through both switches and yield null.
		return attack ? getAttackIcon(i) : getMagicIcon(i);
		
	}
	
	public TextureRegion getAttackIcon(int i) {
		TextureRegion icon = null;
		switch(i) {
		case 1:
			// The icon follows combo, so slot 1 always shows the stage that setMove would pick.
			if(combo == 1) {
				icon = stone_icon; 
			} else if(combo == 2) {
				icon = quake_icon;
			} else {
				icon = landslide_icon;
			}
			break;
		case 2:
			icon = seed_icon;
			break;
		case 3:
			icon = sleet_icon;
			break;
		case 4:
			icon = icicle_icon;
			break;
		}
		return icon;
	}
	
	public TextureRegion getMagicIcon(int i) {
		TextureRegion icon = null;
		switch(i) {
		case 1:
			icon = grow_icon;
			break;
		case 2:
			icon = water == 1 ? wave_icon : tide_icon;
			break;
		case 3:
			icon = rebirth_icon;
			break;
		case 4:
			icon = ice_shell_icon;
			break;
		}
		return icon;
		
	}
	
	@Override
	public int numAttacks(int level) {
		// Thresholds match the unlock levels set in buildAttacks (seed 4, sleet 14, icicle 24);
		// for example, level 14 gives 3 attack slots.
		int num = 1;
		if(level >= 24) {
			num = 4;
		} else if(level >= 14) {
			num = 3;
		} else if(level >= 4) {
			num = 2;
		}
		return num;
	}

	@Override
	public int numSpells(int level) {
		// Thresholds match grow 2, wave 6, rebirth 26 and ice shell 40; below level 2 no spell
		// slot is open.
		int num = 0;
		if(level >= 40) {
			num = 4;
		} else if(level >= 26) {
			num = 3;
		} else if(level >= 6) {
			num = 2;
		} else if(level >= 2) {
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
		if(hidden > 0) {
			hidden--;
		}
		switch(last) {
		case 1:
			// Chain trace: at level 12 it goes stone, quake, stone; at level 30 it goes stone,
			// quake, landslide, and combo 3 drops into the else branch back to stone.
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
			water = 1;
			boostDmg = false;
			break;
		case 2:
			water = 1;
			combo = 1;
			// Slots 2 to 5 and 8 reset last to 1, so the following turn picks stone. Slots 6 and 7
			// leave last alone, so that spell stays selected.
			seedCd = 4;
			last = 1;
			selected = stone;
			boostDmg = false;
			break;
		case 3:
			water = 1;
			combo = 1;
			sleetCd = 4;
			last = 1;
			selected = stone;
			boostDmg = false;
			break;
		case 4:
			water = 1;
			combo = 1;
			icicleCd = 4;
			last = 1;
			selected = stone;
			boostDmg = false;
			break;
		case 5:
			water = 1;
			combo = 1;
			growCd = 3;
			last = 1;
			selected = stone;
			// The boost needs more than one crystal; reset widens areas at just one.
			if(world.game.save.getSaveFile().crystals > 1) {
				boostDmg = true;
			}
			break;
		case 6:
			combo = 1;
			// Wave and Tide alternate only from level 20. Below that, Wave is repeated.
			if(water == 1 && level >= 20) {
				water = 2;
			} else {
				water = 1;
			}
			if(world.game.save.getSaveFile().crystals > 1) {
				boostDmg = true;
			}
			break;
		case 7:
			water = 1;
			combo = 1;
			if(world.game.save.getSaveFile().crystals > 1) {
				boostDmg = true;
			}
			break;
		case 8:
			combo = 1;
			water = 1;
			shellCd = 5;
			last = 1;
			selected = stone;
			if(world.game.save.getSaveFile().crystals > 1) {
				boostDmg = true;
			}
			break;
		}
		// The decrement also hits the cooldown just set above, so a seed cooldown of 4 reads 3
		// right after its cast.
		seedCd--;
		sleetCd--;
		icicleCd--;
		growCd--;
		shellCd--;
		
		// Re-resolving here applies the combo and water values chosen above to selected.
		setMove(last);
		
		// Both branches set the same fields on every attack, so boosted values never persist past
		// a non-boost turn. The boost is 1.5 times the base: stone 40 becomes 60, icicle 100
		// becomes 150, and seed's damage over time 10 becomes 15.
		if(boostDmg) {
			stone.setAp(60);
			stone.glow = true;
			quake.setAp(75);
			landslide.setAp(90);
			
			seed.setAp(30);
			seed.setAot(new AttackOverTime(15, "Seed", 4,4,100));
			seed.glow = true;
			sleet.setAp(60);
			sleet.glow = true;
			icicle.setAp(150);
			icicle.glow = true;
		} else {
			stone.setAp(40);
			stone.glow = false;
			quake.setAp(50);
			landslide.setAp(60);
			
			seed.setAp(20);
			seed.setAot(new AttackOverTime(10, "Seed", 4,4,100));
			seed.glow = false;
			sleet.setAp(40);
			sleet.glow = false;
			icicle.setAp(100);
			icicle.glow = false;
		}
		
	}

	@Override
	public int getDisable(int index) {
		// Index uses setMove's slot numbering; slots without a cooldown (1, 6, 7 and others)
		// return 0.
		int seedCd = 0;
		switch(index) {
		case 2:
			seedCd = this.seedCd;
			break;
		case 3:
			seedCd = this.sleetCd;
			break;
		case 4:
			seedCd = this.icicleCd;
			break;
		case 5:
			seedCd = this.growCd;
			break;
		case 8:
			seedCd = this.shellCd;
			break;
		}
		return seedCd;
	}

	@Override
	public int getCharges(int index) {
		return 0;
	}
	
	@Override
	public void reset(int level, BattleWorld world) {
		// State is cleared before buildAttacks; the crystal area changes must come after it,
		// because buildAttacks replaces seed and grow with fresh objects.
		last = 1;
		hidden = 0;
		icicleCd = 0;
		sleetCd = 0;
		growCd = 0;
		shellCd = 0;
		seedCd = 0;
		combo = 1;
		water = 1;
		buildAttacks();
		// With at least one crystal, seed's area becomes 7 and grow's becomes 3, matching the "all
		// targets" crystal text.
		if(world.game.save.getSaveFile().crystals > 0) {
			seed.setArea(7);
			grow.setArea(3);
		}
	}
	
	@Override
	public float getPiercing(BattleWorld world) {
		return 0;
	}
	
	public void buildAttacks() {
		// Icons must exist before they are attached to the attacks below.
		if(!loaded) {
			load();
		}
		
		// ATTACKS
		stone = new Attack(11,4,40,"Stone", false);
		stone.icon = stone_icon;
		stone.setElement(4);
		stone.message1 = "Toss stone";
		stone.message2 = "at enemy";

		
		quake = new Attack(11,5,50,"Quake", false);
		quake.icon = quake_icon;
		quake.setElement(4);
		quake.message1 = "Rip open";
		quake.message2 = "the earth";
		// Matches the level 10 gate in nextMove's combo step; landslide's 30 matches the other
		// gate.
		quake.level = 10;
		quake.glow = true;
	
		landslide = new Attack(11,7,60,"Landslide", false);
		landslide.icon = landslide_icon;
		landslide.setElement(4);
		landslide.message1 = "Rain stone";
		landslide.message2 = "on foes";
		landslide.level = 30;
		landslide.glow = true;
		
		// MAGIC(ATTACKS)
		seed = new Attack(11,4,20,"Seed", false);
		seed.setAot(new AttackOverTime(10, "Seed", 4,4,100));
		seed.icon = seed_icon;
		seed.setElement(4);
		seed.message1 = "Sap hp";
		seed.message2 = "from foes";
		seed.level = 4;
		
		sleet = new Attack(4,7,40,"Sleet", false);
		sleet.icon = sleet_icon;
		sleet.setElement(3);
		sleet.crit = 20;
		sleet.message1 = "Rain ice";
		sleet.message2 = "on foes";
		sleet.level = 14;
		
		icicle = new Attack(4,4,100,"Icicle", false);
		icicle.icon = icicle_icon;
		icicle.setElement(3);
		icicle.crit = 10;
		icicle.message1 = "Massive ice";
		icicle.message2 = "damage";
		icicle.level = 24;
		
		// MAGIC(SUPPORT)
		grow = new Attack(2,2,-30,"Grow", false);
		grow.setAot(new AttackOverTime(-10, "Grow",0,3,100));
		grow.icon = grow_icon;
		grow.setElement(4);
		grow.message1 = "heal over";
		grow.message2 = "3 turns";
		grow.level = 2;

		wave = new Attack(2,3,-20,"Wave", false);
		wave.icon = wave_icon;
		wave.setElement(3);
		wave.message1 = "restore";
		wave.message2 = "hp to all";
		wave.level = 6;
		
		tide = new Attack(2,3,-40,"Tide", false);
		tide.icon = tide_icon;
		tide.setElement(3);
		tide.message1 = "restore";
		tide.message2 = "hp to all";
		tide.level = 20;
		tide.glow = true;
		
		rebirth = new Attack(2,2,-60,"Rebirth", false);
		rebirth.icon = rebirth_icon;
		rebirth.setElement(0);
		rebirth.ressurect = true;
		rebirth.message1 = "revive dead";
		rebirth.message2 = "player";
		rebirth.level = 26;
		
		rebirth = new Attack(2,2,-20,"Purify", false);
		rebirth.icon = rebirth_icon;
		rebirth.setElement(0);
		rebirth.message1 = "Cure Ill";
		rebirth.message2 = "restore hp";
		rebirth.level = 26;
		
		ice_shell = new Attack(8,2,0,"Ice Shell", false);
		ice_shell.icon = ice_shell_icon;
		ice_shell.setElement(3);
		ice_shell.resistance = 0.20f;
		ice_shell.message1 = "Increase";
		ice_shell.message2 = "resistence";
		ice_shell.level = 40;

		
		// DEFAULT
		selected = stone;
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
		return AssetLoader.oracleBattleAnimation.getKeyFrame(runTime);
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
		// Returns the slot index, not the Attack; getSelectedAttack returns the object.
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
		// last is stored before the switch, so an index with no case keeps the previous selected
		// Attack while last changes.
		last = i;
		switch(last) {
		// ATTACS
		case 1:
			if(combo == 1) {
				selected = stone;
			} else if(combo == 2) {
				selected = quake;
			} else {
				selected = landslide;
			}
			break;
		case 2:
			selected = seed;
			break;
		case 3:
			selected = sleet;
			break;
		case 4:
			selected = icicle;
			break;
		case 5:
			selected = grow;
			break;
		case 6:
			if(water == 1) {
				selected = wave;
			} else {
				selected = tide;
			}
			break;
		case 7:
			selected = rebirth;
			break;
		case 8:
			selected = ice_shell;
			break;
		// Slots 9 to 11 select item entries that this class does not build.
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
			// icons is static and shared, so later instances reuse the texture; dispose nulls it
			// so the next load reads the file again.
			if(icons == null) {
				icons = new Texture(Gdx.files.internal("oracle.png"));
				icons.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
			}
			// Icon cells are 24 pixels square on a 26 pixel grid, each flipped vertically.
			stone_icon = new TextureRegion(icons,0, 0, 24, 24);
			stone_icon.flip(false, true);
			quake_icon = new TextureRegion(icons,52, 0, 24, 24);
			quake_icon.flip(false, true);
			landslide_icon = new TextureRegion(icons,26, 0, 24, 24);
			landslide_icon.flip(false, true);
			seed_icon = new TextureRegion(icons,0, 26, 24, 24);
			seed_icon.flip(false, true);
			sleet_icon = new TextureRegion(icons,0, 52, 24, 24);
			sleet_icon.flip(false, true);
			icicle_icon  = new TextureRegion(icons,0, 78, 24, 24);
			icicle_icon.flip(false, true);
			grow_icon = new TextureRegion(icons,26, 26, 24, 24);
			grow_icon.flip(false, true);
			wave_icon = new TextureRegion(icons,26, 52, 24, 24);
			wave_icon.flip(false, true);
			tide_icon = new TextureRegion(icons,52, 52, 24, 24);
			tide_icon.flip(false, true);
			ice_shell_icon = new TextureRegion(icons,26, 78, 24, 24);
			ice_shell_icon.flip(false, true);
			rebirth_icon = new TextureRegion(icons,52, 26, 24, 24);
			rebirth_icon.flip(false, true);
			
			swing1 = new TextureRegion(AssetLoader.sprites,0,216,16,16);
			swing1.flip(false	, true);
			swing2 = new TextureRegion(AssetLoader.sprites,18,216,16,16);
			swing2.flip(false, true);
			swing3 = new TextureRegion(AssetLoader.sprites,36,216,16,16);
			swing3.flip(false, true);
			swing4 = new TextureRegion(AssetLoader.sprites,54,216,16,16);
			swing4.flip(false	, true);
			swing5 = new TextureRegion(AssetLoader.sprites,72,216,16,16);
			swing5.flip(false	, true);
			
			// oracle5 leads the sequence and some frames repeat to hold longer. There are 8 frames
			// at 0.05 s each, so one play lasts 0.4 s, and NORMAL mode stops on the last frame.
			TextureRegion[] swing = { AssetLoader.oracle5,swing1,swing1,swing2,swing3,swing3,swing4,swing5 };
			swingAnimation = new Animation<TextureRegion>(0.05f, swing);
			swingAnimation.setPlayMode(Animation.PlayMode.NORMAL);
			
			loaded = true;
		}
	}
	
	@Override
	public void getSprite(Unit unit) {
		// Walk and stand sprites come from shared AssetLoader fields, not from this instance.
		unit.walk = AssetLoader.oracleAnimation;
		unit.stand = AssetLoader.oracle1;
		unit.flipWalk = AssetLoader.oracleFlipAnimation;
		unit.flipStand = AssetLoader.oracleFlip1;		
	}

	@Override
	public ArrayList<Attack> getAttacks(int i, int m) {
		// m equal to 1 lists attack slots, any other value lists spell slots. Slot 1 returns all
		// three chain stages and spell slot 2 returns both wave and tide.
		ArrayList<Attack> atks = new ArrayList<Attack>();
		if(m == 1) {
			switch(i) {
			case 1:
				atks.add(stone);
				atks.add(quake);
				atks.add(landslide);
				break;
			case 2:
				atks.add(seed);
				break;
			case 3:
				atks.add(sleet);
				break;
			case 4:
				atks.add(icicle);
				break;
			}
		} else {
			switch(i) {
			case 1:
				atks.add(grow);
				break;
			case 2:
				atks.add(wave);
				atks.add(tide);
				break;
			case 3:
				atks.add(rebirth);
				break;
			case 4:
				atks.add(ice_shell);
				break;
			}
		}
		return atks;
	}

	@Override
	public boolean checkItemType(int type) {
		// Only item types 0, 2, 5 and 6 are accepted.
		return (type == 0 || type == 2 || type == 5 || type == 6) ? true : false;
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
		// Static, so it affects every instance; calling it while icons is null throws.
		icons.dispose();
		icons = null;
	}

	@Override
	public String getCrystalText(int num, int lineNum) {
		// Each crystal number has two text lines; any other number gives an empty string.
		String s = "";
		switch(num) {
		case 1:
			if(lineNum == 0) {
				s = "Seed, Grow,";
			} else {
				s = "all targets";
			}
			break;
		case 2:
			if(lineNum == 0) {
				s = "Spells up";
			} else {
				s = "next dmg 50%";
			}
			break;
		}
		return s;
	}

	@Override
	public void spellLock(int num) {
		// Sets all five cooldowns at once; slots 1, 6 and 7 have no cooldown and stay usable.
		sleetCd = num;
		icicleCd = num;
		growCd = num;
		seedCd = num;
		shellCd = num;
	}



}
