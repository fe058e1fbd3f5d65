package helpers;

/**
 * A damage or heal number floating over a unit in battle. BattleWorld drops it once time passes 1.
 */
public class CombatText {
	
	public String message;
	public float x, y;
	public int color; //-1 white, 0 heal, 1 shadow, 2 fire, 3 ice, 4 poison, 5 shock
	public boolean crit = false;
	public float time = 0;
	
	public CombatText(String message, float x, float y, int color){
		this.message = message;
		this.x = x;
		this.y = y;
		this.color = color;
	}
	
	public void update(float delta){
		time += delta;
		y -= delta * 8; //drifts upward
	}
}
