/*
 * Lists what every character job must supply: stat growth, icons, attack and spell counts by
 * level, turn-by-turn move selection with cooldowns and charges, animations, sprites and item
 * rules. Battle code selects moves with setMove and advances turns with nextMove. It then reads
 * the chosen move back through getSelected, getSelectedAttack and getArea.
 */
package objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import helpers.AssetLoader;

import java.util.ArrayList;

import objects.overworld.Unit;

import world.BattleWorld;

public interface Job {

	/**
	 * Interface fields are implicitly static final, so these three item moves are single objects
	 * shared by every job. They read AssetLoader icons when the interface initializes.
	 */
	public Attack potion = new Attack(2,2,-60, "Potion", false, false, 
			AssetLoader.potionIcon, 0);
	public Attack elixir = new Attack(2,2,-30, "Elixir", false, false, 
			AssetLoader.elixirIcon, 0);
	public Attack revive = new Attack(2,2,-90, "Revive", false, true, 
			AssetLoader.reviveIcon, 0);
	
	public String getName();
	
	public int getId();
	
	public int[] getGrowth();

	public TextureRegion getIcon(boolean attack, int index);

	public int numAttacks(int index);

	public int numSpells(int index);
	
	public int getArea();

	public void nextMove(BattleWorld world, int index);
	
	public int getDisable(int index);

	public int getCharges(int index);

	public void reset(int index, BattleWorld bw);

	public float getPiercing(BattleWorld world);

	public int getHidden();

	public void setHidden(int i);

	public TextureRegion getBattleAnimation(float runTime);

	public TextureRegion getSwingAnimation(float runTime);

	public int getMoveAnimation();

	public int getSelected();

	public String getSelectedName();
	
	public Attack getSelectedAttack();

	public void setMove(int index);

	public void getSprite(Unit unit);

	public ArrayList<Attack> getAttacks(int job, int move);

	public boolean checkItemType(int type);

	public int getXP();

	public int getType();

	public String getCrystalText(int num, int i);
	
	public void spellLock(int charge);
}
