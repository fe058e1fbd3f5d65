/*
 * Defines one battle job whose move choice is driven by the move index held in last. The player or
 * AI picks an index through setMove, which resolves it to one of the prebuilt Attack objects.
 * After the move resolves, nextMove updates the slam/demolish combo, the overheat counter and the
 * per-move cooldowns, then reselects from last. The icon regions come from a sheet shared by all
 * instances, and buildAttacks must run after load so each Attack receives its icon.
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

public class Blacksmith implements Job{

	/**
	 * Per-instance flag set at the end of load; buildAttacks checks it so regions are cut only
	 * once per instance.
	 */
	public boolean loaded = false;
	
	/**
	 * Static and shared by every instance; load creates it only while it is null, and dispose
	 * releases it and sets it back to null.
	 */
	public static Texture icons;
	public TextureRegion sunder_icon;
	public TextureRegion forge_icon;
	public TextureRegion slam_icon;
	public TextureRegion thunder_slam_icon;
	public TextureRegion iron_icon;
	public TextureRegion bolster_icon;
	public TextureRegion empower_icon;
	public TextureRegion demolish_icon;
	public TextureRegion devastate_icon;
	public TextureRegion overheat_icon;
	public TextureRegion smolder_icon;
	public TextureRegion swing1;
	public TextureRegion swing2;
	public TextureRegion swing3;
	public TextureRegion swing4;
	public TextureRegion swing5;
	public Animation<TextureRegion> swingAnimation;
	
	public Attack sunder;
	public Attack forge;
	public Attack slam;
	public Attack demolish;
	public Attack thunder_slam;
	public Attack bolster;
	public Attack empower;
	public Attack overheat;
	public Attack iron;
	public Attack smolder;
	public Attack devastate;
	
	public Attack selected;
	
	//combo tracks the slam/demolish chain; 1 = slam, 2 = demolish.
	private int combo = 1;
	/**
	 * Move index of the last chosen action, 1 to 11 as read by setMove; nextMove sets it back to 1
	 * after any index from 2 to 8.
	 */
	private int last = 1;
	
	/**
	 * Counts down by one at the start of each nextMove while above zero.
	 */
	public int hidden = 0;
	/**
	 * Positive while overheat is active; it makes slot 1 resolve to devastate and slot 2 to
	 * smolder, and limits numAttacks.
	 */
	public int overheated = 0;
	
	/**
	 * Cooldowns are set in nextMove and then decremented once in that same call, so a value of 4
	 * reads as 3 afterwards; they keep falling below zero between uses and are never clamped.
	 */
	private int sunderCd = 0;
	private int forgeCd = 0;
	private int thunderSlamCd = 0;
	private int empowerCd = 0;
	private int bolsterCd = 0;
	private int overHeatCd = 0;
	private int ironCd = 0;
	
	public Blacksmith() {
		buildAttacks();
	}
	
	@Override
	public String getName() {
		return "Blacksmith";
	}
	
	@Override
	public int getId() {
		return 8;
	}
	
	@Override
	public int[] getGrowth() {
		int[] arr = {140, 140, 100, 40, 100, 80};
		return arr;
	}
	
	@Override
	public TextureRegion getIcon(boolean attack, int i) {
		if (attack)
			return getAttackIcon(i);
		else
			return getMagicIcon(i);	
	}
	
	/**
	 * Resolves attack slots 1 to 4 to icons, following the same overheat and combo rules that
	 * setMove uses for indices 1 and 2; any other slot gives null.
	 */
	public TextureRegion getAttackIcon(int i) {
		TextureRegion icon = null;
		switch (i) {
		case 1: if (overheated > 0)
					icon = devastate_icon;
				else if (combo == 1)
					icon = slam_icon;
				else if (combo == 2)
					icon = demolish_icon;
				break;
		case 2: if (overheated > 0)
					icon = smolder_icon;
				else
					icon = sunder_icon;
				break;
		case 3: icon = forge_icon;
				break;
		case 4: icon = thunder_slam_icon;
		}
		return icon;
	}
	
	/**
	 * Spell slots 1 to 4 match move indices 5 to 8 in setMove; other slots give null.
	 */
	public TextureRegion getMagicIcon(int i) {
		TextureRegion icon = null;
		switch (i) {
		case 1: icon = empower_icon;
				break;
		case 2: icon = bolster_icon;
				break;
		case 3: icon = overheat_icon;
				break;
		case 4: icon = iron_icon;
				break;
		}
		return icon;
	}
	
	@Override
	public int numAttacks(int level) {
		int num = 1;
		if (overheated > 0) {
			if (level >= 35)
				num = 2;
			else
				num = 1;
		}
		else {
			if (level >= 16)
				num = 4;
			else if (level >= 12)
				num = 3;
			else if (level >= 4)
				num = 2;
		}
		return num;
	}
	
	@Override
	public int numSpells(int level) {
		int num = 0;
		if (level >= 40)
			num = 4;
		else if (level >= 30)
			num = 3;
		else if (level >= 8)
			num = 2;
		else if (level >= 2)
			num = 1;
		return num;
	}
	
	@Override
	public int getArea() {
		// selected is never null after construction, because buildAttacks ends by setting it to
		// slam.
		return selected.getArea();
	}
	
	@Override
	public void nextMove(BattleWorld world, int level) {
		
		if (hidden > 0)
			hidden--;
		
		switch (last) {
		// An overheated basic attack uses up the overheat, so the setMove call at the end falls
		// back to slam.
		case 1: if (overheated > 0) {
					overheated--;
					selected = slam;
					combo = 1;
				}
				else if (combo == 1 && level >= 20) {
					combo = 2;
					selected = demolish;
				}
				else if (combo == 2) {
					combo = 1;
					selected = slam;
				}
				break;
		// Smolder at level 35 or above consumes the overheat instead of starting sunder's
		// cooldown.
		case 2: if (overheated > 0 && level >= 35) {
					overheated--;
				}
				else
					sunderCd = 4;
				selected = slam;
				last = 1;
				combo = 1;
				break;
		case 3: combo = 1;
				forgeCd = 4;
				selected = slam;
				last = 1;
				break;
		case 4: combo = 1;
				thunderSlamCd = 3;
				selected = slam;
				last = 1;
				break;
		case 5: combo = 1;
				empowerCd = 4;
				selected = slam;
				last = 1;
				break;
		case 6: combo = 1;
				bolsterCd = 4;
				selected = slam;
				last = 1;
				break;
		case 7: combo = 1;
				// Setting overheated to 1 means the setMove(1) below selects devastate, whatever
				// selected holds here.
				overheated = 1;
				overHeatCd = 4;
				selected = demolish;
				last = 1;
				break;
		case 8: combo = 1;
				ironCd = 2;
				selected = slam;
				last = 1;
				break;
		}
		
		sunderCd--;
		forgeCd--;
		thunderSlamCd--;
		empowerCd--;
		bolsterCd--;
		overHeatCd--;
		ironCd--;
		
		// The final choice always comes from setMove, so the selected values assigned above are
		// replaced by its rules.
		setMove(last);
	}
	
	@Override
	public int getDisable(int index) {
		int i = 0;
		switch (index) {
		case 2:	i = sunderCd;
				break;
		case 3: i = forgeCd;
				break;
		case 4: i = thunderSlamCd;
				break;
		case 5: i = empowerCd;
				break;
		case 6: i = bolsterCd;
				break;
		case 7: i = overHeatCd;
				break;
		case 8: i = ironCd;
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
		last = 1;
		hidden = 0;
		overheated = 0;
		
		sunderCd = 0;
		forgeCd = 0;
		thunderSlamCd = 0;
		empowerCd = 0;
		bolsterCd = 0;
		overHeatCd = 0;
		ironCd = 0;
		
		buildAttacks();
	}

	@Override
	public float getPiercing(BattleWorld world) {
		return 0f;
	}
	
	/**
	 * Calls load first because every Attack below takes its icon from the regions that load
	 * creates.
	 */
	private void buildAttacks() {
		if (!loaded)
			load();
		
		slam = new Attack(1, 4, 50, "Slam");
		slam.icon = slam_icon;
		slam.message1 = "Slam one";
		slam.message2 = "enemy";
		
		demolish = new Attack(1, 4, 75, "Demolish");
		demolish.icon = demolish_icon;
		demolish.message1 = "Crush one";
		demolish.message2 = "enemy";
		demolish.level = 20;
		demolish.glow = true;
		
		devastate = new Attack(3, 4, 100, "Devastate");
		devastate.icon = devastate_icon;
		devastate.message1 = "Incinerate";
		devastate.message2 = "one enemy";
		devastate.setElement(2);
		// Devastate and forge both add an over-time effect on top of their hit; smolder below does
		// too.
		devastate.setAot(new AttackOverTime(20, "Devastate", 2, 2, 10));
		devastate.level = 30;
		devastate.glow = true;
		
		sunder = new Attack(1, 4, 60, "Sunder");
		sunder.icon = sunder_icon;
		sunder.message1 = "Lower foe";
		sunder.message2 = "defense";
		sunder.defense = -0.1f;
		sunder.level = 4;
		
		forge = new Attack(3, 4, 60, "Forge");
		forge.icon = forge_icon;
		forge.power = 0.1f;
		forge.setElement(2);
		forge.message1 = "up own";
		forge.message2 = "pow 10%";
		forge.setAot(new AttackOverTime(10, "Forge", 2, 2, 10));
		forge.level = 12;
		
		thunder_slam = new Attack(5, 7, 40, "Thund. Slam");
		thunder_slam.icon = thunder_slam_icon;
		thunder_slam.message1 = "Thunder";
		thunder_slam.message2 = "all foes";
		thunder_slam.setStun(10);
		thunder_slam.setElement(5);
		thunder_slam.level = 16;
		
		smolder = new Attack(3, 7, 60, "Smolder");
		smolder.icon = smolder_icon;
		smolder.message1 = "Incinerate";
		smolder.message2 = "all foes";
		smolder.setAot(new AttackOverTime(10, "Smolder", 2, 2, 10));
		smolder.setElement(2);
		smolder.level = 35;
		smolder.glow = true;
		
		empower = new Attack(8, 2, 0, "Empower", false);
		empower.icon = empower_icon;
		empower.message1 = "up target";
		empower.message2 = "pow 20%";
		empower.power = 0.2f;
		empower.level = 2;
		
		bolster = new Attack(8, 2, 0, "Bolster", false);
		bolster.icon = bolster_icon;
		bolster.defense = 0.2f;
		bolster.message1 = "up target";
		bolster.message2 = "def 20%";
		bolster.level = 8;
		
		overheat = new Attack(8, 1, 0, "Overheat", false);
		overheat.icon = overheat_icon;
		overheat.setElement(2);
		overheat.message1 = "Attack is";
		overheat.message2 = "critical";
		overheat.level = 30;
		
		iron = new Attack(12, 1, 0, "Iron Guard", false);
		iron.setProtect(1);
		iron.icon = iron_icon;
		iron.message1 = "block dmg";
		iron.message2 = "for self";
		iron.level = 40;
		
		selected = slam;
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
		return AssetLoader.smithAnimation.getKeyFrame(runTime);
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
		
		switch (last) {
		case 1: if (overheated > 0)
					selected = devastate;
				else if (combo == 1)
					selected = slam;
				else if (combo == 2)
					selected = demolish;
				break;
		case 2: if (overheated > 0)
				selected = smolder;
				else
					selected = sunder;
				break;
		case 3: selected = forge;
				break;
		case 4: selected = thunder_slam;
				break;
		case 5: selected = empower;
				break;
		case 6: selected = bolster;
				break;
		case 7: selected = overheat;
				break;
		case 8: selected = iron;
				break;
		case 9: selected = potion;
				break;
		case 10: selected = elixir;
				break;
		case 11: selected = revive;
				break;
		}
	}
	
	/**
	 * Sheet icons are 24 by 24 cells on a 26 pixel stride, giving x of 0, 26, 52 and 78 and y of
	 * 0, 26 and 52. Each region is flipped vertically.
	 */
	public void load() {
		// loaded belongs to this instance, but the shared static icons sheet is only loaded when
		// none is held.
		if (!loaded) {
			if (icons == null) {
				icons = new Texture(Gdx.files.internal("blacksmith.png"));
				icons.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
			}
			
			slam_icon = new TextureRegion(icons, 0, 0, 24, 24);
			slam_icon.flip(false, true);
			demolish_icon = new TextureRegion(icons, 0, 26, 24, 24);
			demolish_icon.flip(false, true);
			devastate_icon = new TextureRegion(icons, 0, 52, 24, 24);
			devastate_icon.flip(false, true);
			
			sunder_icon = new TextureRegion(icons, 26, 0, 24, 24);
			sunder_icon.flip(false, true);
			empower_icon = new TextureRegion(icons, 26, 26, 24, 24);
			empower_icon.flip(false, true);
			smolder_icon = new TextureRegion(icons, 26, 52, 24, 24);
			smolder_icon.flip(false, true);
			
			forge_icon = new TextureRegion(icons, 52, 0, 24, 24);
			forge_icon.flip(false, true);
			bolster_icon = new TextureRegion(icons, 52, 26, 24, 24);
			bolster_icon.flip(false, true);
			overheat_icon = new TextureRegion(icons, 52, 52, 24, 24);
			overheat_icon.flip(false, true);
			
			thunder_slam_icon = new TextureRegion(icons, 78, 0, 24, 24);
			thunder_slam_icon.flip(false, true);
			iron_icon = new TextureRegion(icons, 78, 26, 24, 24);
			iron_icon.flip(false, true);
			
			// Swing frames are 16 by 16 on an 18 pixel stride along row 144 of the shared sprite
			// sheet.
			swing1 = new TextureRegion(AssetLoader.sprites, 126, 144, 16, 16);
			swing1.flip(false, true);
			swing2 = new TextureRegion(AssetLoader.sprites, 144, 144, 16, 16);
			swing2.flip(false, true);
			swing3 = new TextureRegion(AssetLoader.sprites, 162, 144, 16, 16);
			swing3.flip(false, true);
			swing4 = new TextureRegion(AssetLoader.sprites, 180, 144, 16, 16);
			swing4.flip(false, true);
			swing5 = new TextureRegion(AssetLoader.sprites, 198, 144, 16, 16);
			swing5.flip(false, true);
			// Listing swing2 and swing3 twice holds each one for two frames, or 0.1 s at 0.05 s
			// per frame.
			TextureRegion[] swing = {AssetLoader.smith3, swing1, swing2, swing2, swing3, swing3, swing4, swing5};
			
			swingAnimation = new Animation<TextureRegion>(0.05f, swing);
			// NORMAL plays once and stays on the last frame, so the eight frames last 0.4 s.
			swingAnimation.setPlayMode(Animation.PlayMode.NORMAL);
			
			loaded = true;
		}
	}
	
	@Override
	public void getSprite(Unit s) {
		s.walk = AssetLoader.smithAnimation;
		s.flipWalk = AssetLoader.smithAnimation;
		s.stand = AssetLoader.smith1;
		s.flipStand = AssetLoader.smith1;
	}
	
	@Override
	public ArrayList<Attack> getAttacks(int i, int m) {
		ArrayList<Attack> atks = new ArrayList<Attack>();
		if (m == 1) {
			switch (i) {
			case 1: atks.add(slam);
					atks.add(demolish);
					break;
			case 2: atks.add(sunder);
					break;
			case 3: atks.add(forge);
					break;
			case 4: atks.add(thunder_slam);
					break;
			}
		}
		else {
			switch (i) {
			case 1: atks.add(empower);
					break;
			case 2: atks.add(bolster);
					break;
			case 3: atks.add(overheat);
					atks.add(devastate);
					atks.add(smolder);
					break;
			case 4: atks.add(iron);
					break;
			}
		}
		return atks;
	}
	
	@Override
	public boolean checkItemType(int type) {
		return (type == 0 || type == 1 || type == 4 || type == 5 || type == 6);
	}
	
	@Override
	public int getXP() {
		return 25;
	}
	
	@Override
	public int getType() {
		return -1;
	}

	/**
	 * Instances whose loaded flag is already true do not load again, so their regions keep
	 * referring to the released texture.
	 */
	public static void dispose() {
		icons.dispose();
		icons = null;
	}

	@Override
	public String getCrystalText(int num, int lineNum) {
		String s = "";
		
		switch (num) {
		case 1: if (lineNum == 0)
					s = "player takes";
				else
					s = "20% less dmg";
				break;
		case 2: if (lineNum == 0)
					s = "Dmg up";
				else
					s = "20%";
		}
		
		
		return s;
	}
	
	@Override
	public void spellLock(int num) {
		sunderCd = num;
		forgeCd = num;
		thunderSlamCd = num;
		empowerCd = num;
		bolsterCd = num;
		overHeatCd = num;
		ironCd = num;
	}
}
