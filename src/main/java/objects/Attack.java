/*
 * Holds the settings of one battle move, its move number, area, AP amount, name and run flag, plus
 * icon, element, status values and stat modifiers that callers set directly or through accessors.
 * The constructors fill steadily longer prefixes of the same settings, so anything a constructor
 * does not take keeps its field default. Job shares three item moves built with the longest
 * constructor, and Alchemist builds its own moves and then sets the public fields one by one.
 */
package objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Attack {
	private AttackOverTime aot;
	/**
	 * element, protect and stun all start at -1. Alchemist sets element to values from 1 to 5,
	 * Job's item moves use 0, and the storm jar sets stun to 100.
	 */
	private int element = -1;
	private int protect = -1;
	private int stun = -1;
	public float reduction = 1.0F;
	/**
	 * Stat modifiers are fractions: the Alchemist vials set one of them to 0.2 and label it "20%".
	 */
	public float power = 0.0F, agility = 0.0F, speed = 0, defense = 0.0F, resistance = 0.0F, piercing = 0.0F;
	public boolean priority = false;
	
	public int retaliate = 0;
	public boolean counter = false;
	public int reverse = 0;
	public int crit = 0;
	public int level = 1;
	public boolean ressurect = false;
	public boolean glow = false;
	
	public String message1 = "", message2 = "";
	
	public int lock = 0;
	public int textId = 0;
	
	/**
	 * The defaults make the no-argument constructor yield "Tackle": move 1, area 2, AP 40, run
	 * true.
	 */
	private int move = 1;
	private int area = 2;
	private int ap = 40;
	private String name = "Tackle";
	private boolean run = true;
	
	public TextureRegion icon;
	
	// Default attack: the field defaults describe a basic tackle
	public Attack() {
	}
	
	/**
	 * run is set to true explicitly, which is the same as the field default.
	 */
	public Attack(int move, int area, int ap, String name) {
		this.move = move;
		this.area = area;
		this.ap = ap;
		this.name = name;
		run = true;
	}
	
	public Attack(int move, int area, int ap, String name, boolean run) {
		this.move = move;
		this.area = area;
		this.ap = ap;
		this.name = name;
		this.run = run;
	}
	
	/**
	 * The raise argument is stored in ressurect; Job's revive item is the only shown move that
	 * passes true.
	 */
	public Attack(int move, int area, int ap, String name, boolean run, boolean raise) {
		this.move = move;
		this.area = area;
		this.ap = ap;
		this.name = name;
		this.run = run;
		this.ressurect = raise;
	}
	
	/**
	 * Job builds its shared potion, elixir and revive moves through this constructor, passing a
	 * negative AP and element 0.
	 */
	public Attack(int move, int area, int ap, String name, boolean run, boolean raise, TextureRegion icon, int element) {
		this.move = move;
		this.area = area;
		this.ap = ap;
		this.name = name;
		this.run = run;
		this.ressurect = raise;
		this.icon = icon;
		this.element = element;
	}
	
	public boolean isRun() {
		return run;
	}

	public int getProtect() {
		return protect;
	}
	
	public void setProtect(int protect) {
		this.protect = protect;
	}
	
	public int getStun() {
		return stun;
	}
	
	public void setStun(int stun) {
		this.stun = stun;
	}
	
	public void setElement(int element) {
		this.element = element;
	}

	public int getElement() {
		return element;
	}

	public int getAp() {
		return ap;
	}

	public void setAp(int ap) {
		this.ap = ap;
	}

	public int getArea() {
		return area;
	}

	public void setArea(int area) {
		this.area = area;
	}

	public int getMove() {
		return move;
	}

	public String getName() {
		return name;
	}

	public AttackOverTime getAot() {
		return aot;
	}

	public void setAot(AttackOverTime aot) {
		this.aot = aot;
	}
	
	
}
