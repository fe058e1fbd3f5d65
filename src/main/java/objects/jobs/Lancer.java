/*
 * Defines the Lancer job: it builds its physical and magic attacks once, then tracks turn-by-turn
 * battle state: a three-step combo on slot 1, per-move cooldowns, an assault counter and a hidden
 * counter. The battle code calls setMove to pick a slot, then nextMove after the turn. nextMove
 * advances the combo or starts a cooldown, ticks every cooldown down, and re-selects through
 * setMove. Icons are cut from one shared sheet in load, which must run before buildAttacks
 * attaches them to the attacks.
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

public class Lancer implements Job{
	public boolean loaded=false;
	
	/**
	 * Static, so every Lancer shares one texture; load creates it only when it is still null.
	 */
	public static Texture icons;

	public Attack sweep;
	public Attack slash;
	public Attack cyclone;
	public Attack bomb;
	public Attack lance;
	public Attack assault;
	public Attack selected;
	
	public Attack protect;
	public Attack valor;
	public Attack fortify;
	public Attack overdrive;
	
	public Animation<TextureRegion> swingAnimation;

	public TextureRegion sweep_icon;
	public TextureRegion slash_icon;
	public TextureRegion cyclone_icon;
	public TextureRegion bomb_icon;
	public TextureRegion lance_icon;
	public TextureRegion assault_icon;
	
	public TextureRegion protect_icon;
	public TextureRegion valor_icon;
	public TextureRegion fortify_icon;
	public TextureRegion overdrive_icon;
	
	/**
	 * Combo stage for slot 1: 1 selects Sweep, 2 selects Slash, and any other value selects
	 * Cyclone.
	 */
	private int combo = 1;
	/**
	 * Slot number last passed to setMove, from 1 to 8; nextMove resets it to 1 after any slot
	 * other than 1.
	 */
	private int last = 1;
	public int hidden = 0;
	private int protectCd = 0;
	private int bombCd = 0;
	private int lanceCd = 0;
	/**
	 * Counts uses of slots 1 to 3 since the last Assault; getDisable turns it into Assault's
	 * remaining wait.
	 */
	private int assaultCount = 0;
	private int valorCd = 0;
	private int fortifyCd = 0;
	private int overdriveCd = 0;
	
	public Lancer(){
		buildAttacks();
	}
	
	/**
	 * Runs from the constructor and from reset, so each call replaces every Attack object with a
	 * fresh one.
	 */
	private void buildAttacks() {
		// Must come first: the icon regions assigned below are null until load has run.
		if(!loaded)
			load();
		// Physical
		// Sweep
		sweep = new Attack(0, 5, 35, "Sweep");
		sweep.icon = sweep_icon;
		sweep.level = 1;
		sweep.message1 = "Wide arc";
		sweep.message2 = "slash";
		// Slash/Ice wave
		slash = new Attack(4, 6, 50, "Slash");
		slash.icon = slash_icon;
		slash.setElement(3);
		slash.crit = 10;
		slash.message1 = "Heavy Ice";
		slash.message2 = "wave";
		slash.level = 10;
		slash.glow = true;
		// Cyclone
		cyclone = new Attack(0, 7, 60, "Cyclone");
		cyclone.icon = cyclone_icon;
		cyclone.level = 30;
		cyclone.message1 = "Powerful";
		cyclone.message2 = "spin slash";
		cyclone.glow = true;
		// Bomb
		bomb = new Attack(3, 4, 60, "Bomb");
		bomb.icon = bomb_icon;
		bomb.message1 = "Stun enemy";
		bomb.message2 = "for 1 turn";
		bomb.setStun(100);
		bomb.setAot(new AttackOverTime(10, "Bomb", 2, 2, 10));
		bomb.setElement(2);
		bomb.level = 4;
		// Lance
		lance = new Attack(0, 4, 60, "Lance");
		lance.icon = lance_icon;
		lance.piercing = 0.4f;
		lance.level = 14;
		lance.message1 = "Ignore 40%";
		lance.message2 = "foe def";
		// Assault
		assault = new Attack(0, 4, 100, "Assault");
		assault.icon = assault_icon;
		assault.level = 24;
		assault.message1 = "Use after";
		assault.message2 = "4 attacks";
		assault.glow = true;
		
		// Magic
		// Protect
		protect = new Attack(12, 2, 0, "Protect", false);
		protect.icon = protect_icon;
		protect.setProtect(1);
		protect.message1 = "block dmg";
		protect.message2 = "for 1 turn";
		protect.level = 2;
		// Valor
		valor = new Attack(8, 3, 0, "Valor", false);
		valor.icon = valor_icon;
		valor.power = 0.1f;
		valor.message1 = "Up all";
		valor.message2 = "power 10%";
		valor.level = 7;
		// Fortify
		fortify = new Attack(8, 3, 0, "Fortify", false);
		fortify.icon = fortify_icon;
		fortify.setElement(3);
		fortify.defense = 0.1f;
		fortify.message1 = "Increase";
		fortify.message2 = "all def";
		fortify.level = 18;
		// Overdrive
		overdrive = new Attack(8, 1, 0, "Overdrive", false);
		overdrive.icon = overdrive_icon;
		overdrive.setElement(5);
		overdrive.message1 = "Up all";
		overdrive.message2 = "stats";
		overdrive.power = 0.2f;
		overdrive.agility = 0.2f;
		overdrive.speed = 0.2f;
		overdrive.defense = 0.2f;
		overdrive.resistance = 0.2f;
		overdrive.level = 40;
		
		// Slot 1 at combo stage 1 is the default selection, matching the combo and last values of
		// 1.
		selected = sweep;
	}

	@Override
	public String getName() {
		return "Lancer";
	}

	@Override
	public int getId() {
		return 7;
	}

	@Override
	public int[] getGrowth() {
		int out[] = { 140, 140, 40, 40, 120, 120};
		return out;
	}

	@Override
	public TextureRegion getIcon(boolean attack, int index) {
		return (attack? getAttackIcon(index): getMagicIcon(index));
	}
	
	/**
	 * Slot 1 follows the combo stage, so its icon changes as the chain advances. Unknown indexes
	 * return null.
	 */
	public TextureRegion getAttackIcon(int index) {
		TextureRegion tmp = null;
		switch(index) {
		case 1:
			if(combo == 1)
				tmp = sweep_icon;
			else if(combo == 2)
				tmp = slash_icon;
			else
				tmp = cyclone_icon;
			break;
		case 2:
			tmp = bomb_icon;
			break;
		case 3:
			tmp = lance_icon;
			break;
		case 4:
			tmp = assault_icon;
			break;
		default:
			break;
		}
		return tmp;
	}
	
	public TextureRegion getMagicIcon(int index) {
		TextureRegion tmp = null;
		switch(index) {
		case 1:
			tmp = protect_icon;
			break;
		case 2:
			tmp = valor_icon;
			break;
		case 3:
			tmp = fortify_icon;
			break;
		case 4:
			tmp = overdrive_icon;
			break;
		default:
			break;
		}
		return tmp;
	}

	@Override
	public int numAttacks(int level) {
		// Thresholds match the unlock levels set in buildAttacks: Bomb at 4, Lance at 14, Assault
		// at 24.
		int val = 1;
		if(level >= 24)
			val = 4;
		else if(level >= 14)
			val = 3;
		else if(level >= 4)
			val = 2;
		return val;
	}

	@Override
	public int numSpells(int level) {
		// Protect unlocks at 2, Valor at 7, Fortify at 18 and Overdrive at 40, so a unit below
		// level 2 has no spells.
		int val = 0;
		if(level >= 40)
			val = 4;
		else if(level >= 18)
			val = 3;
		else if(level >= 7)
			val = 2;
		else if(level >= 2)
			val = 1;
		return val;
	}

	@Override
	public TextureRegion getBattleAnimation(float d) {
		return AssetLoader.lancerBattleAnimation.getKeyFrame(d);
	}

	@Override
	public TextureRegion getSwingAnimation(float d) {
		return swingAnimation.getKeyFrame(d);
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
	public int getArea() {
		return selected.getArea();
	}

	@Override
	public void setMove(int move) {
		last = move;
		// Slots 1 to 4 are physical and 5 to 8 are magic; getDisable and nextMove use the same
		// numbering.
		switch(last) {
		case 1:
			if(combo == 1)
				selected = sweep;
			else if(combo == 2)
				selected = slash;
			else
				selected = cyclone;
			break;
		case 2:
			selected = bomb;
			break;
		case 3:
			selected = lance;
			break;
		case 4:
			selected = assault;
			break;
		case 5:
			selected = protect;
			break;
		case 6:
			selected = valor;
			break;
		case 7:
			selected = fortify;
			break;
		case 8:
			selected = overdrive;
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

	@Override
	public void nextMove(BattleWorld world, int level) {
		if(hidden > 0)
			hidden--;
		// The combo advances only on slot 1; every other slot resets it to 1 and returns the
		// selection to slot 1.
		switch(last) {
		case 1:
			// Slot 1 used three times at level 30 or above: combo 1 becomes 2 (Slash), then 3
			// (Cyclone), then 1 again. At levels 10 to 29 it alternates 1, 2, 1. Below 10 it stays
			// at 1.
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
			assaultCount++;
			break;
		case 2:
			combo = 1;
			bombCd = 4;
			selected = sweep;
			last = 1;
			assaultCount++;
			break;
		case 3:
			combo = 1;
			lanceCd = 4;
			selected = sweep;
			last = 1;
			assaultCount++;
			break;
		case 4:
			combo = 1;
			assaultCount = 0;
			selected = sweep;
			last = 1;
			break;
		case 5:
			combo = 1;
			protectCd = 2;
			selected = sweep;
			last = 1;
			break;
		case 6:
			combo = 1;
			valorCd = 5;
			selected = sweep;
			last = 1;
			break;
		case 7:
			combo = 1;
			fortifyCd = 5;
			selected = sweep;
			last = 1;
			break;
		case 8:
			combo = 1;
			overdriveCd = 10;
			selected = sweep;
			last = 1;
			break;
		}
		// Runs after the switch, so a cooldown set this turn already drops by one. Bomb's 4 reads
		// as 3 right after use. Values keep falling below zero once spent.
		protectCd--;
		bombCd--;
		lanceCd--;
		valorCd--;
		fortifyCd--;
		overdriveCd--;
		// Re-selects for the updated combo and last, so selected shows the next Sweep, Slash or
		// Cyclone.
		setMove(last);
	}

	@Override
	public int getHidden() {
		return hidden;
	}

	@Override
	public void setHidden(int hidden) {
		this.hidden = hidden;
	}

	@Override
	public int getDisable(int index) {
		int d = 0;
		switch(index) {
		case 2:
			d = bombCd;
			break;
		case 3:
			d = lanceCd;
			break;
		case 4:
			// Assault's wait comes from the counter rather than a cooldown. After four slot 1 to 3
			// moves it reads 0; more moves push it negative.
			d = 4 - assaultCount;
			break;
		case 5:
			d = protectCd;
			break;
		case 6:
			d = valorCd;
			break;
		case 7:
			d = fortifyCd;
			break;
		case 8:
			d = overdriveCd;
			break;
		}
		return d;
	}
	
	@Override
	public int getCharges(int index) {
		return 0;
	}

	@Override
	public void reset(int level, BattleWorld world) {
		// Clears all turn state, then rebuilds the attacks; load is skipped because loaded is
		// already true.
		combo = 1;
		last = 1;
		hidden = 0;
		protectCd = 0;
		bombCd = 0;
		lanceCd = 0;
		assaultCount = 0;
		valorCd = 0;
		fortifyCd = 0;
		overdriveCd = 0;
		buildAttacks();
	}

	@Override
	public void getSprite(Unit unit) {
		unit.walk = AssetLoader.lancerAnimation;
		unit.flipWalk = AssetLoader.lancerFlipAnimation;
		unit.stand = AssetLoader.lancer1;
		unit.flipStand = AssetLoader.lancerFlip1;
	}

	@Override
	public int getXP() {
		return 25;
	}

	@Override
	public int getType() {
		return -1;
	}

	@Override
	public ArrayList<Attack> getAttacks(int level, int type) {
		// Here level is a slot number, not a unit level. Physical slot 1 returns all three combo
		// attacks; any other type value takes the magic list.
		ArrayList<Attack> atks = new ArrayList<Attack>();
		if(type == 1) {
			switch(level) {
			case 1:
				atks.add(sweep);
				atks.add(slash);
				atks.add(cyclone);
				break;
			case 2:
				atks.add(bomb);
				break;
			case 3:
				atks.add(lance);
				break;
			case 4:
				atks.add(assault);
				break;
			}
		}
		else{
			switch(level) {
			case 1:
				atks.add(protect);
				break;
			case 2:
				atks.add(valor);
				break;
			case 3:
				atks.add(fortify);
				break;
			case 4:
				atks.add(overdrive);
				break;
			}
		}
		return atks;
	}

	@Override
	public boolean checkItemType(int type) {
		return (type == 0 || type == 1 || type == 4 || type == 9 || type == 10);
	}

	@Override
	public float getPiercing(BattleWorld world) {
		// Gives a flat 0.1 piercing whenever the save holds at least one crystal, matching the
		// first crystal text below.
		if(world.game.save.getSaveFile().crystals>0)
			return .1f;
		else
			return 0;
	}

	@Override
	public String getCrystalText(int level, int pos) {
		String out = "";
		switch(level) {
		case 1:
			if(pos==0)
				out = "10% piercing";
			else
				out = "all attacks";
			break;
		case 2:
			if(pos==0)
				out = "Up Party";
			else
				out = "Power 10%";
			break;
		}
		return out;
	}

	@Override
	public void spellLock(int val) {
		// Sets all six timed cooldowns at once. The assault counter and combo are left unchanged.
		protectCd = val;
		bombCd = val;
		lanceCd = val;
		valorCd = val;
		fortifyCd = val;
		overdriveCd = val;
	}
	
	public void load(){
		// Guard per instance; the texture itself is guarded separately by the null check because
		// it is static.
		if(loaded)
			return;

		if(icons == null)
			icons = new Texture(Gdx.files.internal("lancer.png"));
		icons.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
		
		// Icons are 24 by 24 cells on a 26-pixel grid, so a 2-pixel gap separates them. Row 0
		// holds Sweep, Slash, Cyclone, Lance and Assault; row 1 at y 26 holds Bomb and the four
		// spells. Each region is flipped vertically.
		sweep_icon = new TextureRegion(icons, 0, 0, 24, 24);
		sweep_icon.flip(false, true);
		slash_icon = new TextureRegion(icons, 26, 0, 24, 24);
		slash_icon.flip(false, true);
		cyclone_icon = new TextureRegion(icons, 52, 0, 24, 24);
		cyclone_icon.flip(false, true);
		lance_icon = new TextureRegion(icons, 78, 0, 24, 24);
		lance_icon.flip(false, true);
		assault_icon = new TextureRegion(icons, 104, 0, 24, 24);
		assault_icon.flip(false, true);
		bomb_icon = new TextureRegion(icons, 0, 26, 24, 24);
		bomb_icon.flip(false, true);
		protect_icon = new TextureRegion(icons, 26, 26, 24, 24);
		protect_icon.flip(false, true);
		valor_icon = new TextureRegion(icons, 52, 26, 24, 24);
		valor_icon.flip(false, true);
		fortify_icon = new TextureRegion(icons, 78, 26, 24, 24);
		fortify_icon.flip(false, true);
		overdrive_icon = new TextureRegion(icons, 104, 26, 24, 24);
		overdrive_icon.flip(false, true);
		
    	// Taken from AssetLoader, so that animation must exist before a Lancer is built.
    	swingAnimation = AssetLoader.lancerSwingAnimation;
		loaded = true;
	}
}
