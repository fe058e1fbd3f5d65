/*
 * Runs the Berserker's side of a battle: which slot was picked last, the step of the hack, hew and
 * rampage combo in slot 1, turn counters for hidden, berserking and bloodlusting, and one cooldown
 * per slot. setMove turns a slot number into the Attack kept in selected, which the getters read.
 * nextMove applies the effects of the last pick, counts everything down, then calls setMove again
 * so selected follows the new combo step. The icon texture is static and shared by all instances,
 * while each instance cuts its own regions and Attack objects.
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

/**
 * Berserker job. BattleRenderer draws it orange while berserking > 0, and BattleWorld.getDmg
 * multiplies its damage by 1.5 while bloodlusting > 0.
 */
public class Berserker implements Job{
	public Attack hack;
	public Attack hew;
	public Attack rampage;
	public Attack berserk;
	public Attack maul;
	public Attack whirlwind;
	
	public Attack secondWind;
	public Attack bloodlust;
	public Attack intimidate;
	public Attack fury;
	
	public Attack selected;
	
	/**
	 * Combo step for slot 1: 1 hack, 2 hew, 3 rampage; read by getAttackIcon and setMove.
	 */
	private int combo;
	/**
	 * Slot number as setMove takes it (1-4 attacks, 5-8 spells, 9-11 items); getSelected returns
	 * it.
	 */
	private int last;
	public int hidden;
	
	// Turns left in each state; both are set in nextMove and drop by one at the start of each
	// nextMove, like hidden.
	public int berserking;
	public int bloodlusting;
	
	private int berserkCd;
	private int maulCd;
	private int whirlwindCd;
	
//	spell cooldowns
	private int secondWindCd;
	private int bloodlustCd;
	private int intimidateCd;
	private int furyCd;
	
	/**
	 * Created by the first load of any instance and reused while it is not null.
	 */
	public static Texture icons;
	public TextureRegion hack_icon;
	public TextureRegion hew_icon, rampage_icon;
	public TextureRegion berserk_icon, maul_icon, whirlwind_icon;
	public TextureRegion secondWind_icon, bloodlust_icon, intimidate_icon, fury_icon;
	public TextureRegion swing1, swing2, swing3, swing4, swing5;
	public Animation<TextureRegion> swingAnimation;
	
	public boolean loaded = false;
	
	/**
	 * buildAttacks calls load, which creates a Texture, so construction needs the libGDX file and
	 * graphics backends running.
	 */
	public Berserker(){
		combo = 1;
		last = 1;
		hidden = 0;
		berserking = 0;
		bloodlusting = 0;
		
		berserkCd = 0;
		maulCd = 0;
		whirlwindCd = 0;
		
		secondWindCd = 0;
		bloodlustCd = 0;
		intimidateCd = 0;
		furyCd = 0;
		
		buildAttacks();
	}

	@Override
	public String getName() {
		return "Berserker";
	}

	@Override
	public int getId() {
		return 11;
	}

	@Override
	public int[] getGrowth() {
		// A new array is returned on every call.
		int[] g = {140, 160, 90, 70, 80, 60};
		return g;
	}

	@Override
	public TextureRegion getIcon(boolean attack, int i) {
		return attack ? getAttackIcon(i) : getMagicIcon(i);
	}

	/**
	 * Returns null for a slot outside 1-4, or in slot 1 for a combo value outside 1-3.
	 */
	public TextureRegion getAttackIcon(int i) {
		TextureRegion icon = null;
		switch(i){
			case 1:
				// the first slot shows the current step of the hack/hew/rampage combo
				if(combo == 1){
					icon = hack_icon;
				}
				else if(combo == 2){
					icon = hew_icon;
				}
				else if(combo == 3){
					icon = rampage_icon;
				}
				break;
			case 2:
				icon = berserk_icon;
				break;
			case 3:
				icon = maul_icon;
				break;
			case 4:
				icon = whirlwind_icon;
				break;
		}
		return icon;
	}

	public TextureRegion getMagicIcon(int i) {
		TextureRegion icon = null;
		switch(i){
		case 1:
			icon = secondWind_icon;
			break;
		case 2:
			icon = bloodlust_icon;
			break;
		case 3:
			icon = intimidate_icon;
			break;
		case 4:
			icon = fury_icon;
			break;
		}
		return icon;
	}

	@Override
	public int numAttacks(int level) {
		// The thresholds 4, 16 and 24 are the levels of berserk, maul and whirlwind; for example,
		// level 16 gives 3 slots and level 3 gives 1.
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
		// Level 1 gets no spells; 2, 7, 14 and 40 unlock second wind, bloodlust, intimidate and
		// fury in that order.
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
		// selected is set by the end of buildAttacks, so it holds an Attack from construction
		// onward.
		return selected.getArea();
	}

	/**
	 * Runs once per turn, after the move. Berserking and bloodlusting drop first, so a state set
	 * to 3 here covers the next three turns. Cooldowns then drop in the same call, so 4 reads 3
	 * after this turn.
	 */
	@Override
	public void nextMove(BattleWorld world, int level) {
		if(hidden > 0){
			hidden--;
		}
		if(berserking > 0){
			berserking--;
		}
		if(bloodlusting > 0){
			bloodlusting--;
		}
		
		// Cases 2-8 put combo back to 1 and last back to slot 1, so the next turn starts on hack.
		// Item picks 9-11 match no case, so combo and last are left alone and setMove below
		// selects the same item again.
		switch(last){
			// Hack goes to hew from level 10 and hew to rampage from level 30, then back to hack.
			case 1:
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
			case 2: //berserk
				combo = 1;
				berserking = 3;
				berserkCd = 4;
				selected = hack;
				last = 1;
				break;
			case 3: //maul
				combo = 1;
				maulCd = 4;
				selected = hack;
				last = 1;
				break;
			case 4: //whirlwind
				combo = 1;
				whirlwindCd = 3;
				selected = hack;
				last = 1;
				break;
			case 5: //second wind
				combo = 1;
				secondWindCd = 5;
				selected = hack;
				last = 1;
				break;
			case 6: //bloodlust
				combo = 1;
				bloodlusting = 3;
				bloodlustCd = 6;
				selected = hack;
				last = 1;
				break;
			case 7: //intimidate
				combo = 1;
				intimidateCd = 4;
				selected = hack;
				last = 1;
				break;
			case 8: //fury
				combo = 1;
				berserking = 3;
				bloodlusting = 3;
				// Example: fury leaves furyCd at 9 after this call, with both states at 3.
				furyCd = 10;
				selected = hack;
				last = 1;
				break;
		}
		// Cooldowns keep decreasing past 0, so they hold negative values while idle.
		berserkCd--;
		maulCd--;
		whirlwindCd--;
		
		secondWindCd--;
		bloodlustCd--;
		intimidateCd--;
		furyCd--;
		// After a slot-1 move this picks up the new combo step. At level 12, using hack moves
		// combo from 1 to 2, so selected becomes hew. On the next turn combo is 2 but the level is
		// below 30, so it falls back to 1 and hack.
		setMove(last);
	}

	/**
	 * Indices 1-4 are attack slots and 5-8 are spell slots, the same numbering setMove uses.
	 */
	@Override
	public int getDisable(int index) {
		// The counter is returned as is. Slot 1 and the item slots have no cooldown and read 0.
		int cd = switch(index){
			case 2 -> berserkCd;
			case 3 -> maulCd;
			case 4 -> whirlwindCd;
			case 5 -> secondWindCd;
			case 6 -> bloodlustCd;
			case 7 -> intimidateCd;
			case 8 -> furyCd;
			default -> 0;
		};
		return cd;
	}

	@Override
	public int getCharges(int index) {
		// No Berserker slot uses charges.
		return 0;
	}

	@Override
	public void reset(int level, BattleWorld w) {
		// Same starting values as the constructor. buildAttacks then makes new Attack objects and
		// points selected at hack; load is skipped because loaded is already true.
		combo = 1;
		last = 1;
		hidden = 0;
		berserking = 0;
		bloodlusting = 0;
		
		berserkCd = 0;
		maulCd = 0;
		whirlwindCd = 0;
		
		secondWindCd = 0;
		bloodlustCd = 0;
		intimidateCd = 0;
		furyCd = 0;
		
		buildAttacks();
	}

	@Override
	public float getPiercing(BattleWorld w) {
		return 0;
	}

	/**
	 * The thresholds in numAttacks and numSpells match the level fields set here.
	 */
	private void buildAttacks(){
		if(!loaded){
			load();
		}
		// The levels of hew (10) and rampage (30) below match the combo gates in nextMove.
		hack = new Attack(1, 4, 45, "Hack");
		hack.icon = hack_icon;
		hack.level = 1;
		hack.message1 = "Chop at";
		hack.message2 = "one foe";
		
		hew = new Attack(0, 6, 50, "Hew");
		hew.icon = hew_icon;
		hew.message1 = "Axe sweep";
		hew.message2 = "on row";
		hew.level = 10;
		hew.glow = true;
		
		rampage = new Attack(0, 4, 110, "Rampage");
		rampage.icon = rampage_icon;
		rampage.message1 = "Savage hit";
		rampage.message2 = "on foe";
		rampage.level = 30;
		rampage.glow = true;
		
		// Area 4, so the power bonus goes to the Berserker itself (Character.applySelfEffect).
		berserk = new Attack(1, 4, 70, "Berserk");
		berserk.icon = berserk_icon;
		berserk.power = .1f;
		berserk.message1 = "Hit, up own";
		berserk.message2 = "pow 10%";
		berserk.level = 4;
		
		maul = new Attack(1, 4, 80, "Maul");
		maul.icon = maul_icon;
		maul.crit = 20;
		maul.message1 = "Brutal hit";
		maul.message2 = "crit +20%";
		maul.level = 16;
		
		whirlwind = new Attack(0, 7, 45, "Whirlwind");
		whirlwind.icon = whirlwind_icon;
		whirlwind.message1 = "Hit all";
		whirlwind.message2 = "enemies";
		whirlwind.level = 24;
		
		
		//magic
		secondWind = new Attack(2, 1, -40, "Second Wind", false);
		secondWind.setElement(0);
		secondWind.icon = secondWind_icon;
		secondWind.message1 = "restore";
		secondWind.message2 = "own hp";
		secondWind.level = 2;
		
		// The x1.5 damage is not stored on this Attack. It comes from the bloodlusting counter
		// that nextMove sets to 3 when last is 6.
		bloodlust = new Attack(8, 1, 0, "Bloodlust", false);
		bloodlust.icon = bloodlust_icon;
		bloodlust.message1 = "x1.5 dmg";
		bloodlust.message2 = "3 turns";
		bloodlust.level = 7;
		
		intimidate = new Attack(9, 4, 0, "Intimidate", false);
		intimidate.icon = intimidate_icon;
		intimidate.power = -.1f;
		intimidate.message1 = "Lower foe";
		intimidate.message2 = "pow 10%";
		intimidate.level = 14;
		
		// Besides the power change, nextMove sets both berserking and bloodlusting for fury.
		fury = new Attack(8, 1, 0, "Fury", false);
		fury.icon = fury_icon;
		fury.power = .2f;
		fury.message1 = "Pow +20%";
		fury.message2 = "x1.5 dmg";
		fury.level = 40;
		// Default pick, so getArea and getSelectedName have a value before any setMove call.
		selected = hack;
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
		return AssetLoader.berserkerAnimation.getKeyFrame(runTime);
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
		switch(last){
			case 1:
				if(combo == 1){
					selected = hack;
				}
				else if(combo == 2){
					selected = hew;
				}
				else{
					selected = rampage;
				}
				break;
			case 2:
				selected = berserk;
				break;
			case 3:
				selected = maul;
				break;
			case 4:
				selected = whirlwind;
				break;
			case 5:
				selected = secondWind;
				break;
			case 6:
				selected = bloodlust;
				break;
			case 7:
				selected = intimidate;
				break;
			case 8:
				selected = fury;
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
	 * loaded guards each instance, and the null check guards the shared texture. Every region is
	 * flipped vertically, as the effect frames in BattleScreen are.
	 */
	public void load(){
		if(!loaded){
			if(icons == null){
				icons = new Texture(Gdx.files.internal("berserker.png"));
				icons.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
			}
			
			// Icon cells are 24px with a 2px gap, so the stride is 26.
			hack_icon = new TextureRegion(icons, 0, 0, 24, 24); hack_icon.flip(false, true);
			hew_icon = new TextureRegion(icons, 26, 0, 24, 24); hew_icon.flip(false, true);
			rampage_icon = new TextureRegion(icons, 52, 0, 24, 24); rampage_icon.flip(false, true);
			berserk_icon = new TextureRegion(icons, 0, 26, 24, 24); berserk_icon.flip(false, true);
			maul_icon = new TextureRegion(icons, 78, 0, 24, 24); maul_icon.flip(false, true);
			whirlwind_icon = new TextureRegion(icons, 104, 0, 24, 24); whirlwind_icon.flip(false, true);
			
			secondWind_icon = new TextureRegion(icons, 26, 26, 24, 24); secondWind_icon.flip(false, true);
			bloodlust_icon = new TextureRegion(icons, 52, 26, 24, 24); bloodlust_icon.flip(false, true);
			intimidate_icon = new TextureRegion(icons, 78, 26, 24, 24); intimidate_icon.flip(false, true);
			fury_icon = new TextureRegion(icons, 104, 26, 24, 24); fury_icon.flip(false, true);
			
			// Swing frames are 16px cells with a stride of 18, starting at x=90, y=198.
			swing1 = new TextureRegion(AssetLoader.sprites, 90, 198, 16, 16); swing1.flip(false, true);
			swing2 = new TextureRegion(AssetLoader.sprites, 108, 198, 16, 16); swing2.flip(false, true);
			swing3 = new TextureRegion(AssetLoader.sprites, 126, 198, 16, 16); swing3.flip(false, true);
			swing4 = new TextureRegion(AssetLoader.sprites, 144, 198, 16, 16); swing4.flip(false, true);
			swing5 = new TextureRegion(AssetLoader.sprites, 162, 198, 16, 16); swing5.flip(false, true);
			
			// The idle frame berserker3 leads. swing2 and swing3 appear twice, so each holds for
			// 0.1 s instead of 0.05 s.
			TextureRegion[] swing = {AssetLoader.berserker3, swing1, swing2, swing2, swing3, swing3, swing4, swing5};
			// 8 frames at 0.05s last 0.4s, played once.
			swingAnimation = new Animation<TextureRegion>(0.05f, swing);
			// In NORMAL mode getKeyFrame past 0.4 s keeps returning the last frame, swing5.
			swingAnimation.setPlayMode(Animation.PlayMode.NORMAL);
			
			loaded = true;
		}
	}

	@Override
	public void getSprite(Unit s) {
		// Both facings use the same animation and standing frame.
		s.walk = AssetLoader.berserkerAnimation;
		s.flipWalk = AssetLoader.berserkerAnimation;
		s.stand = AssetLoader.berserker1;
		s.flipStand = AssetLoader.berserker1;
	}

	@Override
	public ArrayList<Attack> getAttacks(int i, int m) {
		// m equal to 1 lists the attack slots and any other value the spells. Attack slot 1 lists
		// all three combo steps, and an unknown slot gives an empty list.
		ArrayList<Attack> atks = new ArrayList<>();
		if(m == 1){
			switch(i){
			case 1:
				atks.add(hack);
				atks.add(hew);
				atks.add(rampage);
				break;
			case 2:
				atks.add(berserk);
				break;
			case 3:
				atks.add(maul);
				break;
			case 4:
				atks.add(whirlwind);
				break;
			}
		}
		else{
			switch(i){
			case 1:
				atks.add(secondWind);
				break;
			case 2:
				atks.add(bloodlust);
				break;
			case 3:
				atks.add(intimidate);
				break;
			case 4:
				atks.add(fury);
				break;
			}
		}
		return atks;
	}

	@Override
	public boolean checkItemType(int type) {
		// Accepts item types 0, 1, 4 and 5 and refuses all others.
		return (type == 0 || type == 1 || type == 4 || type == 5);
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
		// Frees the texture shared by every Berserker instance.
		icons.dispose();
		icons = null;
	}

	/**
	 * These describe BattleWorld: one crystal adds up to 40% damage as hp drops (getDmg), two add
	 * 20% heal crit chance.
	 */
	@Override
	public String getCrystalText(int num, int lineNum) {
		return switch(num){
			case 1 -> lineNum == 0 ? "Low hp more" : "dmg max 40%";
			case 2 -> lineNum == 0 ? "Heal crit" : "up 20%";
			default -> "";
		};
	}

	@Override
	public void spellLock(int num) {
		// Every slot, attacks included, gets the same count. nextMove lowers it in the same turn,
		// so spellLock(3) followed by one nextMove leaves 2.
		berserkCd = num;
		maulCd = num;
		whirlwindCd = num;
		
		secondWindCd = num;
		bloodlustCd = num;
		intimidateCd = num;
		furyCd = num;
	}

}
