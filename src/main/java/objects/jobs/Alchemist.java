/*
 * Runs the Alchemist job: four jar attacks and four vial spells, unlocked by level, plus Job's
 * three shared items. A move is chosen by an index from 1 to 11 through setMove. On the next
 * nextMove a jar or vial index starts that move's four-turn cooldown and returns the choice to
 * flare jar. Icon regions come from one static texture that load creates once and that the static
 * dispose releases.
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

public class Alchemist implements Job {

	/**
	 * Shared by all instances; dispose() releases it and sets it to null.
	 */
	public static Texture icons;
	public TextureRegion flareJar_icon, snowJar_icon, stormJar_icon, shadowJar_icon, powerVial_icon, 
		defenseVial_icon, resistanceVial_icon, agilityVial_icon, swing1, swing2, swing3, swing4, swing5;
	public Animation<TextureRegion> swingAnimation;
	/**
	 * This flag is per instance while icons is static, so icons is loaded only when it is null and
	 * shared by every Alchemist until dispose() releases it.
	 */
	public boolean loaded = false;
	
	public Attack selected;
	public Attack flareJar, snowJar, stormJar, shadowJar, powerVial, defenseVial, resistanceVial, agilityVial;
	/**
	 * Index of the current choice: 1–4 jars, 5–8 vials, 9–11 shared items.
	 */
	private int last = 1;
	
	public int hidden = 0;
	/**
	 * Cooldown counters reported by getDisable. Each nextMove lowers every counter by one with no
	 * lower bound, so they go below zero.
	 */
	private int snowJarCd = 0;
	private int stormJarCd = 0;
	private int shadowJarCd = 0;
	
	private int powerVialCd = 0;
	private int defenseVialCd = 0;
	private int resistanceVialCd = 0;
	private int agilityVialCd = 0;
	
	public Alchemist() {
		buildAttacks();
	}

	@Override
	public String getName() {
		return "Alchemist";
	}

	@Override
	public int getId() {
		return 16;
	}
	
	@Override
	public int[] getGrowth() {
		// A new array is built on each call, so a caller cannot change the values later calls
		// return.
		int[] growth = {140, 120, 60, 60, 100, 120};
		return growth;
	}

	@Override
	public TextureRegion getIcon(boolean attack, int index) {
		return attack ? getAttackIcon(index) : getMagicIcon(index);		
	}
	
	/**
	 * Any index outside 1–4 returns null.
	 */
	public TextureRegion getAttackIcon(int index) {
		TextureRegion icon = null;
		switch(index) {
		case 1: icon = flareJar_icon; break;
		case 2: icon = snowJar_icon; break;
		case 3: icon = stormJar_icon; break;
		case 4: icon = shadowJar_icon; break;
		}
		return icon;
	}
	
	public TextureRegion getMagicIcon(int index) {
		TextureRegion icon = null;
		switch(index) {
		case 1: icon = powerVial_icon; break;
		case 2: icon = defenseVial_icon; break;
		case 3: icon = resistanceVial_icon; break;
		case 4: icon = agilityVial_icon; break;
		}
		return icon;
	}

	@Override
	public int numAttacks(int level) {
		int num = 1;
		if(level >= 24) {
			num = 4;
		} else if (level >= 16) {
			num = 3;
		} else if (level >= 4){
			num = 2;
		}
		return num;
	}

	@Override
	public int numSpells(int level) {
		int num = 0;
		if(level >= 40) {
			num = 4;
		} else if(level >= 30) {
			num = 3;
		} else if(level >= 20) {
			num = 2;
		} else if(level >= 10) {
			num = 1;
		}
		return num;
	}
	
	@Override
	public int getArea() {
		// selected is assigned in buildAttacks, so it is non-null from construction on.
		return selected.getArea();
	}
	
	@Override
	public void nextMove(BattleWorld world, int level) {
		// hidden counts down one per turn and stops at zero.
		if(hidden > 0)
			hidden--;
		
		// Trace: with last = 2, snowJarCd is set to 4, last becomes 1, the decrement below leaves
		// 3, and setMove(1) overrides selected with flareJar. Indexes 9–11 have no case, so last
		// keeps its value and setMove re-selects the same item.
		switch(last) {
		case 1: selected = flareJar; break;
		case 2: selected = snowJar; snowJarCd = 4; last = 1; break;
		case 3: selected = stormJar; stormJarCd = 4; last = 1; break;
		case 4: shadowJarCd = 4; selected = shadowJar; last = 1; break;
		case 5: powerVialCd = 4; selected = flareJar; last = 1; break;
		case 6: defenseVialCd = 4; selected = flareJar; last = 1; break;
		case 7: resistanceVialCd = 4; selected = flareJar; last = 1; break;
		case 8: agilityVialCd = 4; selected = flareJar; last = 1; break;
		}
		
		// Decrementing after the switch means a fresh cooldown already reads 3 when this call
		// returns.
		snowJarCd--;
		stormJarCd--;
		shadowJarCd--;
		powerVialCd--;
		defenseVialCd--;
		resistanceVialCd--;
		agilityVialCd--;
		
		// Makes selected agree with last, overwriting any assignment made in the switch.
		setMove(last);
		
	}
	
	@Override
	public int getDisable(int index) {
		// Flare jar (1), items (9–11) and unknown indexes report 0.
		switch(index) {
		case 2: return this.snowJarCd;
		case 3: return this.stormJarCd;
		case 4: return this.shadowJarCd;
		case 5: return this.powerVialCd;
		case 6: return this.defenseVialCd;
		case 7: return this.resistanceVialCd;
		case 8: return this.agilityVialCd;
		}
		return 0;
	}

	@Override
	public int getCharges(int index) {
		return 0;
	}

	@Override
	public void reset(int level, BattleWorld world) {
		// Clears turn state and builds new Attack objects, so changes made to the previous objects
		// are dropped.
		last = 1;
		this.hidden = 0;
		snowJarCd = 0;
		stormJarCd = 0;
		shadowJarCd = 0;
		powerVialCd = 0;
		defenseVialCd = 0;
		resistanceVialCd = 0;
		agilityVialCd = 0;
		
		buildAttacks();
	}

	@Override
	public float getPiercing(BattleWorld world) {
		return 0;
	}
	
	private void buildAttacks() {
		// Icon regions must exist before the attacks below copy them.
		if(!loaded)
			load();
		
		// Each level field matches an unlock threshold: jars at levels 1, 4, 16 and 24
		// (numAttacks) and vials at 10, 20, 30 and 40 (numSpells).
		this.flareJar = new Attack(3, 7, 30, "Flare Jar", false);
		flareJar.icon = this.flareJar_icon;
		flareJar.message1 = "Rain down";
		flareJar.message2 = "flame";
		flareJar.setAot(new AttackOverTime(10, "Flare Jar", 2,2,10));
		flareJar.setElement(2);
		flareJar.level = 1;
		
		this.snowJar = new Attack(4, 5, 60, "Snow Jar", false);
		snowJar.icon = this.snowJar_icon;
		snowJar.setElement(3);
		snowJar.crit = 10;
		snowJar.message1 = "Strong ice";
		snowJar.message2 = "Wave";
		snowJar.level = 4;
		
		this.stormJar = new Attack(1, 4, 60, "Storm Jar", false);
		stormJar.setElement(5);
		stormJar.setStun(100);
		stormJar.icon = this.stormJar_icon;
		stormJar.message1 = "Stun enemy";
		stormJar.message2 = "for 1 turn";
		stormJar.level = 16;
		
		this.shadowJar = new Attack(7, 4, 100, "Shadow Jar", false);
		shadowJar.icon = this.shadowJar_icon;
		shadowJar.setElement(1);
		shadowJar.message1 = "Heavy dark";
		shadowJar.message2 = "blast";
		shadowJar.level = 24;
		
		// Vials use move 8 and AP 0; their effect is a stat fraction of 0.2, which matches the
		// "20%" text.
		this.powerVial = new Attack(8, 2, 0, "Power Vial", false);
		powerVial.icon = this.powerVial_icon;
		powerVial.message1 = "up target";
		powerVial.message2 = "pow 20%";
		powerVial.power = .2F;
		powerVial.level = 10;
		
		this.defenseVial = new Attack(8, 2, 0, "Armor Vial", false);
		defenseVial.icon = this.defenseVial_icon;
		defenseVial.message1 = "up target";
		defenseVial.message2 = "def 20%";
		defenseVial.defense = .2F;
		defenseVial.level = 20;
		
		this.resistanceVial = new Attack(8, 2, 0, "Ward Vial", false);
		resistanceVial.icon = this.resistanceVial_icon;
		resistanceVial.message1 = "up target";
		resistanceVial.message2 = "res 20%";
		resistanceVial.resistance = .2F;
		resistanceVial.level = 30;
		
		this.agilityVial = new Attack(8, 2, 0, "Agility Vial", false);
		agilityVial.icon = this.agilityVial_icon;
		agilityVial.message1 = "up target";
		agilityVial.message2 = "agi 20%";
		agilityVial.agility = .2F;
		agilityVial.level = 40;
		
		// Matches last = 1, the value from the field default and from reset.
		selected = flareJar;
		
	}

	@Override
	public int getHidden() {
		return this.hidden;
	}

	@Override
	public void setHidden(int i) {
		this.hidden = i;
	}

	@Override
	public TextureRegion getBattleAnimation(float runTime) {
		return AssetLoader.floristAnimation.getKeyFrame(runTime);
	}

	@Override
	public TextureRegion getSwingAnimation(float time) {
		// swingAnimation is built in load, which the constructor reaches through buildAttacks.
		return this.swingAnimation.getKeyFrame(time);
	}

	@Override
	public int getMoveAnimation() {
		return this.selected.getMove();
	}

	@Override
	public int getSelected() {
		// Returns the index, not the Attack.
		return this.last;
	}

	@Override
	public String getSelectedName() {
		return this.selected.getName();
	}

	@Override
	public Attack getSelectedAttack() {
		return this.selected;
	}

  @Override
  public void setMove(int move) {
    // last is stored even when no case matches, and selected then keeps its previous move.
    this.last = move;
    switch (last) {
    case 1:
      selected = flareJar;
      break;
    case 2:
      selected = snowJar;
      break;
    case 3:
      selected = stormJar;
      break;
    case 4:
      selected = shadowJar;
      break;
    case 5:
      selected = powerVial;
      break;
    case 6:
      selected = defenseVial;
      break;
    case 7:
      selected = resistanceVial;
      break;
    case 8:
      selected = agilityVial;
      break;
		// Indexes 9–11 pick the item moves shared through Job.
		case 9: selected = potion; break;
		case 10: selected = elixir; break;
		case 11: selected = revive; break;
    }
  }

	public void load() {
		if(!loaded) {
			// A separate null check lets a later instance reuse a texture that another instance
			// already created.
			if(icons == null) {
				icons = new Texture(Gdx.files.internal("alchemist.png"));
				icons.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
			}
			
			// Attack icons
			this.flareJar_icon = new TextureRegion(icons, 0, 0, 24, 24);
			flareJar_icon.flip(false, true);	
			// Icons are 24-pixel squares spaced 26 pixels apart, at x = 0, 26, 52 and 78; jars are
			// in row y = 0 and vials in row y = 26.
			this.snowJar_icon = new TextureRegion(icons, 26, 0, 24, 24);
			snowJar_icon.flip(false, true);
			this.stormJar_icon = new TextureRegion(icons, 52, 0, 24, 24);
			stormJar_icon.flip(false, true);
			this.shadowJar_icon = new TextureRegion(icons, 78, 0, 24, 24);
			shadowJar_icon.flip(false, true);
			
			// Spell icons
			this.powerVial_icon = new TextureRegion(icons, 0, 26, 24, 24);
			powerVial_icon.flip(false, true);
			this.defenseVial_icon = new TextureRegion(icons, 26, 26, 24, 24);
			defenseVial_icon.flip(false, true);
			this.resistanceVial_icon = new TextureRegion(icons, 52, 26, 24, 24);
			resistanceVial_icon.flip(false, true);
			this.agilityVial_icon = new TextureRegion(icons, 78, 26, 24, 24);
			agilityVial_icon.flip(false, true);

			// Swing frames are 16-pixel squares spaced 18 pixels apart along row y = 306 of the
			// shared sprite sheet.
			swing1 = new TextureRegion(AssetLoader.sprites, 0, 306, 16, 16);
			swing1.flip(false, true);
			swing2 = new TextureRegion(AssetLoader.sprites, 18, 306, 16, 16);
			swing2.flip(false, true);
			swing3 = new TextureRegion(AssetLoader.sprites, 36, 306, 16, 16);
			swing3.flip(false, true);
			swing4 = new TextureRegion(AssetLoader.sprites, 54, 306, 16, 16);
			swing4.flip(false, true);
			swing5 = new TextureRegion(AssetLoader.sprites, 72, 306, 16, 16);
			swing5.flip(false, true);
			
			// Ten frames at 0.04 s each play for 0.4 s. The repeated swing3 and swing4 hold those
			// poses longer, and NORMAL mode plays once and stays on the last frame.
			TextureRegion[] swing = {AssetLoader.florist3, swing1, swing2, swing3, swing3, swing3, swing4, swing4, swing5, swing1};
			this.swingAnimation = new Animation<TextureRegion>(0.04f, swing);
			swingAnimation.setPlayMode(Animation.PlayMode.NORMAL);
			// Set only after every region and the animation exist, so buildAttacks never sees a
			// half-loaded instance.
			loaded = true;
		}	
	}
	
	@Override
	public void getSprite(Unit unit) {
		// The same animation and frame serve both facings.
		unit.walk = AssetLoader.floristAnimation;
		unit.flipWalk = AssetLoader.floristAnimation;
		unit.stand = AssetLoader.florist1;
		unit.flipStand = AssetLoader.florist1;
	}
	
	@Override
	public ArrayList<Attack> getAttacks(int index, int move) {
		ArrayList<Attack> atks = new ArrayList<Attack>();
		
		if(move == 1) {
			switch(index) {
			case 1: atks.add(flareJar); break;
			case 2: atks.add(snowJar); break;
			case 3: atks.add(stormJar); break;
			case 4: atks.add(shadowJar); break;
			}
		} else {
			switch(index) {
			case 1: atks.add(powerVial); break;
			case 2: atks.add(defenseVial); break;
			case 3: atks.add(resistanceVial); break;
			case 4: atks.add(agilityVial); break;
			}
		}
		
		return atks;
	}

	@Override
	public boolean checkItemType(int type) {
		// Accepts item types 0, 2, 4 and 7 only.
		return type == 0 || type == 2 || type == 4 || type == 7;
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
		// Setting icons to null lets the next instance whose loaded is false create a new texture.
		icons.dispose();
		icons = null;
	}

	@Override
	public String getCrystalText(int num, int i) {
		// An unmatched num returns the empty string.
		String s = "";
		switch(num) {
		case 1: s = (i == 0 ? "potion elixir" : "revive free"); break;
		case 2: s = (i == 0 ? "Spells up" : "own stat 10%"); break;
		}
		
		return s;
	}

	@Override
	public void spellLock(int charge) {
		// Sets all seven cooldowns at once; flare jar has no counter, so it stays selectable.
		snowJarCd = charge;
		stormJarCd = charge;
		shadowJarCd = charge;
		powerVialCd = charge;
		defenseVialCd = charge;
		resistanceVialCd = charge;
		agilityVialCd = charge;
	}

}
