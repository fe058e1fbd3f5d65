package objects;

import com.badlogic.gdx.math.MathUtils;

/**
 * An effect that lasts for some turns: poison, burn, shadow or a heal over time. An Attack holds
 * one as a template; Character.applyEffect copies it for each target and sets its damage.
 */
public class AttackOverTime {
	
	private int ap; //negative ap heals
	private String name;
	private int element; //0 heal, 1 shadow, 2 fire, 4 poison
	public int turns;
	public int chance; //percent chance to take hold
	public int damage;
	
	public AttackOverTime(int ap, String name, int element, int turns, int chance){
		this.ap = ap;
		this.name = name;
		this.element = element;
		this.turns = turns;
		this.chance = chance;
	}
	
	public boolean apply(){
		return MathUtils.random(1, 100) <= chance;
	}

	public int getAp() {
		return ap;
	}

	public String getName() {
		return name;
	}

	public int getElement() {
		return element;
	}
}
