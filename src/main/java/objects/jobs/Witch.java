/*
 * Defines a battle job whose four attacks and four curse spells live as Attack objects, each with
 * a cooldown counter. Moves are addressed by index, with 1–4 for attacks and 5–8 for curses;
 * setMove turns an index into the selected Attack. nextMove runs once per turn: it sets the
 * cooldown of the move used last, falls back to hex, and then ticks every counter down. Icons and
 * the swing animation are cut from textures by load, which buildAttacks calls before it assigns
 * icons. The icon texture is static and shared by all instances until dispose releases it.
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

public class Witch implements Job{
	/**
	 * Turns remaining for the hidden state; nextMove takes one off while it is above zero, and
	 * spellLock can set it directly.
	 */
	public int hidden = 0;
	/**
	 * Index of the current move, kept in step with selected by setMove; it stays 0 until reset or
	 * setMove assigns it.
	 */
	public int last;
	public static Texture icons;
	public TextureRegion hex_icon, haunt_icon, ember_icon, poison_icon, curseArmor_icon, curseWard_icon, cursePower_icon, curseAgility_icon;
	public Attack hex, haunt, ember, poison, curseArmor, curseWard, cursePower, curseAgility, selected;

	/**
	 * Per-move cooldowns that getDisable reads by move index; they keep falling below zero on
	 * every nextMove call.
	 */
	private int hauntCd, emberCd, poisonCd, curseArmorCd, curseWardCd, cursePowerCd, curseAgilityCd;
	
	
	public Witch(){
		hauntCd = 0;
		emberCd = 0;
		poisonCd = 0;
		curseArmorCd = 0;
		curseWardCd = 0;
		cursePowerCd = 0;
		curseAgilityCd = 0;
		
		buildAttacks();
	}
	
	@Override
	public String getName() {
		return "Witch";
	}
	@Override
	public int getId() {
		return 15;
	}
	@Override
	public int[] getGrowth() {
		int[] growth = {120, 140, 100, 40, 80, 120};
		return growth;
	}
	
	/**
	 * Rebuilding the attacks first discards earlier setAot changes, so the crystal upgrade below
	 * is applied again on every reset.
	 */
	public void reset(int level, BattleWorld world){
		last = 1;
		hidden = 0;
		hauntCd = 0;
		emberCd = 0;
		poisonCd = 0;
		curseArmorCd = 0;
		curseWardCd = 0;
		cursePowerCd = 0;
		curseAgilityCd = 0;
		buildAttacks();
		
		// With more than one crystal, the fourth AttackOverTime argument doubles from 4 to 8 for
		// all three illness attacks, matching the "Double" crystal text.
		if(world.game.save.getSaveFile().crystals > 1){
			haunt.setAot(new AttackOverTime(30, "Haunt", 1, 8, 100));
			ember.setAot(new AttackOverTime(15, "Ember", 2, 8, 100));
			poison.setAot(new AttackOverTime(40, "Poison" , 4, 8, 100));
		}
	}

	public TextureRegion getIcon(boolean attack, int i){
		return attack ? getAttackIcon(i) : getMagicIcon(i);
	}

	public TextureRegion getAttackIcon(int i){
		TextureRegion icon = null;
		switch(i){
		case(1):
			icon = hex_icon;
			break;
		case(2):
			icon = haunt_icon;
			break;
		case(3):
			icon = ember_icon;
			break;
		case(4):
			icon = poison_icon;
			break;
		}
		return icon;
	}

	public TextureRegion getMagicIcon(int i){
		TextureRegion icon = null;
		switch(i){
		case(1):
			icon = curseArmor_icon;
			break;
		case(2):
			icon = curseWard_icon;
			break;
		case(3):
			icon = cursePower_icon;
			break;
		case(4):
			icon = curseAgility_icon;
			break;
		}
		return icon;
	}

	/**
	 * Example: level 10 fails the 22 and 16 checks and passes 4, giving 2; below level 4 only hex
	 * is available.
	 */
	public int numAttacks(int level){
		int num = 1;
		if(level >= 22)
			num = 4;
		else if(level >= 16)
			num = 3;
		else if(level >= 4)
			num = 2;
		return num;
	}

	/**
	 * Thresholds 2, 7, 26 and 40 unlock one to four curses; for example, level 30 gives 3, and
	 * level 1 gives none.
	 */
	public int numSpells(int level){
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
	
	/**
	 * Example: after haunt is used (last = 2), its cooldown is set to 4 and then ticked to 3, or
	 * from 8 to 7 with crystals, and selection reverts to hex.
	 */
	public void nextMove(BattleWorld world, int level){
		if(hidden > 0)
			hidden--;
		
		switch(last){
		// Hex has no cooldown, so using it leaves every counter to simply tick down.
		case(1):
			last = 1;
			break;
		case(2):
			hauntCd = 4;
			if(world.game.save.getSaveFile().crystals > 1)
				hauntCd = 8;
			selected = hex;
			last = 1;
			break;
		case(3):
			emberCd = 4;
			if(world.game.save.getSaveFile().crystals > 1)
				emberCd = 8;
			selected = hex;
			last = 1;
			break;
		case(4):
			poisonCd = 4;
			if(world.game.save.getSaveFile().crystals > 1)
				poisonCd = 8;
			selected = hex;
			last = 1;
			break;
		case(5):
			curseArmorCd = 5;
			selected = hex;
			last = 1;
			break;
		case(6):
			curseWardCd = 5;
			selected = hex;
			last = 1;
			break;
		case(7):
			cursePowerCd = 5;
			selected = hex;
			last = 1;
			break;
		case(8):
			curseAgilityCd = 5;
			selected = hex;
			last = 1;
			break;
		}

		// All counters tick each turn, including the one just set, so a fresh cooldown is one less
		// than the value assigned above.
		hauntCd--;
		emberCd--;
		poisonCd--;
		curseArmorCd--;
		curseWardCd--;
		cursePowerCd--;
		curseAgilityCd--;
		setMove(last);
	}
	
	/**
	 * Index 1 (hex) and any unknown index report 0. The local result shares its name with the
	 * haunt field, which is why case 2 reads this.hauntCd.
	 */
	public int getDisable(int index){
		int hauntCd;
		switch(index){
		default:
			hauntCd = 0;
			break;
		case(2):
			hauntCd = this.hauntCd;
			break;
		case(3):
			hauntCd = emberCd;
			break;
		case(4):
			hauntCd = poisonCd;
			break;
		case(5):
			hauntCd = curseArmorCd;
			break;
		case(6):
			hauntCd = curseWardCd;
			break;
		case(7):
			hauntCd = cursePowerCd;
			break;
		case(8):
			hauntCd = curseAgilityCd;
			break;
		}
		return hauntCd;
	}
	
	public int getCharges(int index){
		return 0;
	}

	public float getPiercing(BattleWorld world){
		return 0.0f;
	}

	/**
	 * Textures are loaded before any icon is assigned, because the icon fields are null until load
	 * has run.
	 */
	public void buildAttacks(){
		if(!loaded)
			load();
		// Fresh Attack objects are created on each call, so anything that still holds the old
		// instances no longer sees the current ones.
		hex = new Attack(7, 4, 40, "Hex",false);
		hex.icon = hex_icon;
		hex.setElement(1);
		hex.message1 = "More dmg";
		hex.message2 = "with illness";

		haunt = new Attack(13, 7, 30, "Haunt");
		haunt.setAot(new AttackOverTime(30, "Haunt", 1, 4, 100));
		haunt.setElement(1);
		haunt.icon = haunt_icon;
		haunt.message1 = "haunt all";
		haunt.message2 = "enemies";
		haunt.level = 4;

		ember = new Attack(3, 7, 40, "Ember",false);
		ember.icon = ember_icon;
		ember.setAot(new AttackOverTime(15, "Ember", 2, 4, 100));
		ember.setElement(2);
		ember.message1 = "Burn foes";
		ember.message2 = "heavily";
		ember.level = 12;
		
		poison = new Attack(15, 7, 20, "Poison",false);
		poison.setAot(new AttackOverTime(40, "Poison" , 4, 4, 100));
		poison.icon = poison_icon;
		poison.setElement(4);
		poison.message1 = "Poison foes";
		poison.message2 = "over time";
		poison.level = 28;

		curseArmor = new Attack(9, 4, 0, "Curse Def",false);
		curseArmor.icon = curseArmor_icon;
		curseArmor.setElement(1);
		curseArmor.defense = -.2f;
		curseArmor.message1 = "lower foe";
		curseArmor.message2 = "defense";
		curseArmor.level = 2;
		
		curseWard = new Attack(9, 4, 0, "Curse Ward",false);
		curseWard.icon = curseWard_icon;
		curseWard.setElement(1);
		curseWard.resistance = -.2f;
		curseWard.message1 = "lower foe";
		curseWard.message2 = "resistance";
		curseWard.level = 8;
		
		cursePower = new Attack(9, 4, 0, "Curse Pow",false);
		cursePower.icon = cursePower_icon;
		cursePower.setElement(1);
		cursePower.power = -.2f;
		cursePower.message1 = "lower foe";
		cursePower.message2 = "power";
		cursePower.level = 20;

		curseAgility = new Attack(9, 4, 0, "Curse Agi",false);
		curseAgility.icon = curseAgility_icon;
		curseAgility.setElement(1);
		curseAgility.agility = -.2f;
		curseAgility.message1 = "lower foe";
		curseAgility.message2 = "agility";
		curseAgility.level = 40;
		
		// A rebuild always returns the selection to hex.
		selected = hex;
	}
	
	public int getHidden(){
		return hidden;
	}

	public void setHidden(int h){
		hidden = h;
	}

	public TextureRegion getBattleAnimation(float runTime){
		return AssetLoader.witchAnimation.getKeyFrame(runTime);
	}

	public TextureRegion swing1, swing2, swing3, swing4, swing5;
	public boolean loaded = false;
	public Animation<TextureRegion> swingAnimation;

	@Override
	public TextureRegion getSwingAnimation(float time){
		return swingAnimation.getKeyFrame(time);
	}

	@Override
	public int getMoveAnimation(){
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
		case(1):
			selected = hex;
			break;
		case(2):
			selected = haunt;
			break;
		case(3):
			selected = ember;
			break;
		case(4):
			selected = poison;
			break;
		case(5):
			selected = curseArmor;
			break;
		case(6):
			selected = curseWard;
			break;
		case(7):
			selected = cursePower;
			break;
		case(8):
			selected = curseAgility;
			break;
			case(9):
				selected = potion;
				break;
			case(10):
				selected = elixir;
				break;
			case(11):
				selected = revive;
				break;
		}
		
	}

	/**
	 * The instance flag guards the regions, and the null check lets the static texture be created
	 * only once across instances.
	 */
	public void load(){
		if(!loaded){
			if(icons == null){
				icons = new Texture(Gdx.files.internal("witch.png"));
				icons.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
			}

			// Icons are 24 px tiles on a 26 px stride, with attacks in the top row and curses in
			// the row at y = 26, in the same order as the move indices.
			hex_icon = new TextureRegion(icons, 0, 0, 24, 24);
			hex_icon.flip(false, true);
			haunt_icon = new TextureRegion(icons, 26, 0, 24, 24);
			haunt_icon.flip(false, true);
			ember_icon = new TextureRegion(icons, 52, 0, 24, 24);
			ember_icon.flip(false, true);
			poison_icon = new TextureRegion(icons, 78, 0, 24, 24);
			poison_icon.flip(false, true);

			curseArmor_icon = new TextureRegion(icons, 0, 26, 24, 24);
			curseArmor_icon.flip(false, true);
			curseWard_icon = new TextureRegion(icons, 26, 26, 24, 24);
			curseWard_icon.flip(false, true);
			cursePower_icon = new TextureRegion(icons, 52, 26, 24, 24);
			cursePower_icon.flip(false, true);
			curseAgility_icon = new TextureRegion(icons, 78, 26, 24, 24);
			curseAgility_icon.flip(false, true);
			
			// Swing frames are 16 px tiles on an 18 px stride along the shared sprite sheet at y =
			// 252.
			swing1 = new TextureRegion(AssetLoader.sprites, 144, 252, 16, 16);
			swing1.flip(false, true);
			
			swing2 = new TextureRegion(AssetLoader.sprites, 162, 252, 16, 16);
			swing2.flip(false, true);
			
			swing3 = new TextureRegion(AssetLoader.sprites, 180, 252, 16, 16);
			swing3.flip(false, true);
			
			swing4 = new TextureRegion(AssetLoader.sprites, 198, 252, 16, 16);
			swing4.flip(false, true);
			
			swing5 = new TextureRegion(AssetLoader.sprites, 216, 252, 16, 16);
			swing5.flip(false, true);
			
			TextureRegion[] swing = {AssetLoader.witch3, swing1, swing2, swing3, swing4, swing4, swing5, swing5, swing2, swing1};
			// Ten frames at 0.04 s make a 0.4 s swing; in NORMAL mode, getKeyFrame holds the final
			// frame after that time.
			swingAnimation = new Animation<TextureRegion>(.04f, swing);
			swingAnimation.setPlayMode(Animation.PlayMode.NORMAL);

			loaded = true;
		}
	}

	@Override
	public void getSprite(Unit s) {
		s.walk = AssetLoader.witchAnimation;
		s.stand = AssetLoader.witch1;
		s.flipWalk = AssetLoader.witchAnimation;
		s.flipStand = AssetLoader.witch1;
	}

	@Override
	public ArrayList<Attack> getAttacks(int i, int m) {
		ArrayList<Attack> atks = new ArrayList<Attack>();
		
		if(m == 1){
			switch(i){
			case(1):{
				atks.add(hex);
				break;
				}
			case(2):{
				atks.add(haunt);
				break;
				}
			case(3):{
				atks.add(ember);
				break;
				}
			case(4):{
				atks.add(poison);
				break;
				}
			}
		}
		else{
			switch(i){
			case(1):{
				atks.add(curseArmor);
				break;
				}
			case(2):{
				atks.add(curseWard);
				break;
				}
			case(3):{
				atks.add(cursePower);
				break;
				}
			case(4):{
				atks.add(curseAgility);
				break;
				}
			}
		}
		return atks;
	}

	@Override
	public boolean checkItemType(int type) {
		// Only item types 0, 3, 4 and 7 are accepted.
		return type == 0 || type == 3 || type == 7 || type == 4;
	}
	
	@Override
	public int getXP(){
		return 25;
	}
	
	@Override
	public int getType(){
		return -1;
	}
	
	/**
	 * The shared texture must have been created first, or the dispose call fails on null; clearing
	 * it lets a later load create it again.
	 */
	public static void dispose(){
		icons.dispose();
		icons = null;
	}

	@Override
	public String getCrystalText(int num, int lineNum) {
		String s;

		switch(num){
			case 1:
				// Any lineNum other than 0 returns the second line's text.
				s= lineNum == 0 ? "150%" : "Illness dmg";
				break;
			case 2:
				s = lineNum == 0 ? "Double" : "Illness time";
				break;
			default:
				s = "";
				break;
		}
		
		return s;
	}

	@Override
	public void spellLock(int num) {
		hidden = num;
		hauntCd = num;
		emberCd = num;
		poisonCd = num;
		curseArmorCd = num;
		curseWardCd = num;
		cursePowerCd = num;
		curseAgilityCd = num;
	}
}
