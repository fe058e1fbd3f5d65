/*
 * Models one party or enemy member, holding persistent stats, growth, level, experience and
 * equipped item ids, plus transient battle state such as stat multipliers, stun, guard and effects
 * over time. A loaded instance needs setJob and setItems to rebuild the transient job and item
 * objects from jobId and itemIds. Before a fight, setBattle resets the multipliers and HP. During
 * a fight, BattleWorld drives applyEffect on the target, applySelfEffect on the attacker and
 * updateTurn each turn. Several passives depend on jobId and on the save file's crystals count.
 */
package objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

import game.Pixelot;

import helpers.AssetLoader;
import helpers.CombatText;

import java.util.ArrayList;

import objects.jobs.Alchemist;
import objects.jobs.Berserker;
import objects.jobs.Blacksmith;
import objects.jobs.Cleric;
import objects.jobs.Fighter;
import objects.jobs.Gambler;
import objects.jobs.Guard;
import objects.jobs.Lancer;
import objects.jobs.Mercenary;
import objects.jobs.Ninja;
import objects.jobs.Oracle;
import objects.jobs.Paladin;
import objects.jobs.Ranger;
import objects.jobs.Reaper;
import objects.jobs.Sage;
import objects.jobs.Witch;

import world.BattleWorld;

public class Character {
	
	
	public transient boolean boss;
	public int hair=0; //falls back to male_2_brown
	public int head=-1; //default
	public boolean isMain=false;
	private int jobId = 1; //paladin
	
	private int level = 0; //level of work
	private transient int currentHp = 0;
	/**
	 * Multipliers indexed like stats; they start at 0 from array defaults until setBattle sets
	 * each to 1, and are otherwise kept within 0.7 to 1.4.
	 */
	private transient float[] battle= new float[6]; //current stat modifiers in battle
	/**
	 * Remaining growth budget per stat; levelUp spends it, so later levels gain less once it runs
	 * low.
	 */
	private int[] growth = new int[6]; //growth, HP, Pow, Agi, Spd, Def, Res
	/**
	 * Includes the bonuses of equipped items, because equip adds and unEquip subtracts them
	 * directly.
	 */
	private int[] stats = new int[6]; //stats, HP, Pow, Agi, Spd, Def, Res
	/**
	 * Persistent item ids where 0 marks an empty slot; items holds the matching objects rebuilt by
	 * setItems.
	 */
	private int[] itemIds = new int[5]; //sword, shield, etc.
	private transient Item[] items = new Item[5]; //items equipped on current character
	private transient int battleId = -1; //position in battle
	private transient int target = -1; //target for move
	public transient float reduction=1; 
	public transient int stunned=0, guarded=0; 
	public transient ArrayList<AttackOverTime> aots = new ArrayList<AttackOverTime>(); //damage over time due to poison, freeze, burn, etc
	public transient int revives=0;
	public transient boolean attacked=false;
	public transient int retaliate=0;
	private transient int lastElement=-1;
	public transient int reversed=0;
	private transient Job job; //job class
	private String name; //name
	private int exp = 0; //experience
	public transient Pixelot game;
	
	

	public Character() {
		
	}
	
	public Character(int level, Job job, String name, Pixelot g){
		this.job = job;
		this.jobId = job.getId();
		this.name = name;
		//starting stats
		stats[0]=15; //health
		stats[1]=12; //pow
		stats[2]=0; //agi
		stats[3]=8; //spd
		stats[4]=8; //def
		stats[5]=8; //res
		
		//initial growth
		growth = job.getGrowth();	
		this.exp = 0;
		this.level = 0;
		// Levels up once per requested level, so starting stats are rolled just as for a character
		// who levelled normally, capped at level 40 by levelUp.
		for(int i = 0; i < level; i++){
			levelUp();
		}
		// Experience is set to the threshold of the level below; a requested level of 0 gives
		// getNexp(-1), which is 0.
		this.exp = getNexp(level-1);
		
		game = g;
	}
	
	public void resetLevel() {
		Item[] r = new Item[5];
		// Items are copied by id and unequipped first, so their bonuses leave stats before the
		// base values are written; without this, equip's own unEquip would later subtract the old
		// bonuses from the fresh base.
		for(int i = 0; i < 5; i++){
			if(items[i]!=null) {
				r[i]=new Item(items[i].id);
				unEquip(i);
			}
		}
		stats[0]=15; //health
		stats[1]=12; //pow
		stats[2]=0; //agi
		stats[3]=8; //spd
		stats[4]=8; //def
		stats[5]=8; //res
		//initial growth
		growth = job.getGrowth();	
		this.exp = 0;
		this.level = 0;
		// A reset character ends at level 1 with exp getNexp(0), which is 0.
		levelUp();
		this.exp = getNexp(level-1);
		for(int i = 0; i < 5; i++) {
			if(r[i]!=null) equip(i, r[i]);
		}
	}
	
	public void instantLevel() {
		if(level < 40) {
			// Sets exp to the current level's threshold so the level gained matches the experience
			// curve.
			exp = getNexp(level);
			levelUp();
		}
	}
	
	public void setJob(){
		// job is transient and jobId is not, so this rebuilds the job object from the stored id; 1
		// and any unlisted id give a Paladin.
		switch(jobId){
		case 2: job = new Reaper();
			break;
		case 3: job = new Ranger();
			break;
		case 4: job = new Sage();
			break;
		case 5: job = new Oracle();
			break;
		case 6: job = new Ninja();
			break;
		case 7: job = new Lancer();
			break;
		case 8: job = new Blacksmith();
			break;
		case 9: job = new Gambler();
			break;
		case 10: job = new Mercenary();
			break;
		case 11: job = new Berserker();
			break;
		case 12: job = new Cleric();
			break;
		case 13: job = new Fighter();
			break;
		case 14: job = new Guard();
			break;
		case 15: job = new Witch();
			break;
		case 16: job = new Alchemist();
			break;
		default: job = new Paladin();
			break;
		}
	}
	
	public void setItems(){
		for(int i = 0; i < itemIds.length; i++){
			if(itemIds[i]!=0){ //has item
				items[i] = new Item(itemIds[i]);
			}
		}
	}
	
	/**
	 * Called once per turn; effects over time lose a turn each and are removed at 0, and the index
	 * only advances when nothing was removed so no entry is skipped.
	 */
	public void updateTurn() {
		attacked=false;
		guarded--;
		if(reversed>0) reversed--;
		reduction=1;
		for(int i = 0; i < aots.size();){
			aots.get(i).turns--;
			if(aots.get(i).turns<=0) aots.remove(i);
			else i++;
		}
		retaliate--;
	}
	
	/**
	 * Runs on the attacker after its own attack; most job passives need crystals above 0, and the
	 * Alchemist branch needs crystals above 1.
	 */
	public void applySelfEffect(Attack attack, int damage, boolean crit, BattleWorld world) {
		if(world.game.save.getSaveFile().crystals>0) {
			// Job 13 (Fighter in setJob) gains 0.05 agility multiplier on every attack, capped at
			// 1.4, and targets itself so the bonus can be shown.
			if(jobId==13) {
				battle[2]+=.05f;
				if(battle[2]>1.4f) battle[2]=1.4f;
				world.bonusStat=2;
				target=battleId;
			}
			if(jobId==3&&crit) {
				battle[1]+=.05f;
				if(battle[1]>1.4f) battle[1]=1.4f;
				world.bonusStat=1;
				target=battleId;
			}
			// lastElement still holds the previous attack's element here, since it is only updated
			// at the end of this method.
			if(jobId==4&&lastElement==attack.getElement()) {
				battle[1]+=.05f;
				if(battle[1]>1.4f) battle[1]=1.4f;
				world.bonusStat=1;
				target=battleId;
			}
			if(jobId==2){
				// Heals 20 percent of damage dealt, capped at missing HP; for example 37 damage at
				// 90 of 100 HP gives 7.
				int h=(int)(.2f*damage);
				if(getStat(0)-currentHp<h) h=getStat(0)-currentHp;
				currentHp+=h;
				if(h>0){
					CombatText ct = new CombatText("+" + String.valueOf(Math.abs(h)), (battleId%2)*17+32, battleId*17+42, 0);
					world.floatingText.add(ct);
				}
			}
			if(jobId==9&&crit){
				// Uses base stats[0] rather than getStat(0), so slot 3 health bonuses do not raise
				// this heal; 95 HP gives ceil(19.0) = 19.
				float heal = .2f*stats[0];
				int h = (int) Math.ceil(heal);
				if(getStat(0)-currentHp<h) h = getStat(0)-currentHp;
				currentHp += h;
				if(h>0){
					CombatText ct = new CombatText(String.valueOf(Math.abs(h)), (battleId%2)*17+32, battleId*17+42, 0);
					world.floatingText.add(ct);
				}
			}
			if(jobId==12&&damage<0){
				// Negative damage gives a negative h, and subtracting it raises HP; for example
				// damage -50 gives -10, and at 95 of 100 HP the cap changes h to -5.
				int h=(int) (damage*.2);
				if(currentHp-getStat(0)>h) h=currentHp-getStat(0);
				currentHp-=h;
				if(Math.abs(h)>0){
					CombatText ct = new CombatText(String.valueOf(Math.abs(h)), (battleId%2)*17+32, battleId*17+42, 0);
					world.floatingText.add(ct);
				}
			}
		}
		if(game.save.getSaveFile().crystals>1&&jobId==16) {
			// Only the first positive bonus in this order (power, agility, defense, resistance) is
			// raised by 0.1.
			if(attack.power>0) {
				battle[1]+=.1f;
				if(battle[1]>1.4f) battle[1]=1.4f;
				System.out.println("pow: "+battle[1]);
				world.bonusStat=1;
				target=battleId;
			}
			else if(attack.agility>0) {
				battle[2]+=.1f;
				if(battle[2]>1.4f) battle[2]=1.4f;
				System.out.println("agi: "+battle[2]);
				world.bonusStat=2;
				target=battleId;
			}
			else if(attack.defense>0) {
				battle[4]+=.1f;
				if(battle[4]>1.4f) battle[4]=1.4f;
				System.out.println("def: "+battle[4]);
				world.bonusStat=4;
				target=battleId;
			}
			else if(attack.resistance>0) {
				battle[5]+=.1f;
				if(battle[5]>1.4f) battle[5]=1.4f;
				System.out.println("res: "+battle[5]);
				world.bonusStat=5;
				target=battleId;
			}
		}
		if(jobId==5&&attack.getName().equals("Seed")){
			int h=(int)(.1f*damage);
			if(getStat(0)-currentHp<h) h=getStat(0)-currentHp;
			currentHp+=h;
			if(h>0){
				CombatText ct = new CombatText(String.valueOf(Math.abs(h)), (battleId%2)*17+32, battleId*17+42, 0);
				world.floatingText.add(ct);
			}
		}
		// Attacks with area 4 or more put their positive bonuses on the attacker here, whereas
		// applyEffect gives positive bonuses only for areas below 4.
		if(attack.getArea()>=4) {
			if(attack.power > 0) {
				battle[1]+=attack.power; //power plus
				world.bonusStat=1;
				target=battleId;
				if(battle[1]>1.4) battle[1]=(float) 1.4;
			}
			if(attack.agility > 0){
				battle[2]+=attack.agility; //agility plus
				world.bonusStat=1;
				target=battleId;
				if(battle[2]>1.4) battle[2]=(float) 1.4;
			}
			if(attack.speed > 0){
				battle[3]+=attack.speed; //speed plus
				world.bonusStat=1;
				target=battleId;
				if(battle[3]>1.4) battle[3]=(float) 1.4;
			}
			if(attack.defense > 0){
				battle[4]+=attack.defense; //defense plus
				world.bonusStat=1;
				target=battleId;
				if(battle[4]>1.4) battle[4]=(float) 1.4;
			} 	
			if(attack.resistance > 0){
				battle[5]+=attack.resistance; //resistance plus
				world.bonusStat=1;
				target=battleId;
				if(battle[5]>1.4) battle[5]=(float) 1.4;
			}
		}
		lastElement=attack.getElement();
	}
	
	/**
	 * Runs on the character receiving the attack; damage is the amount this attack dealt, used to
	 * scale effects over time.
	 */
	public void applyEffect(Character other, Attack attack, int damage, BattleWorld world) {
		attacked=true;
		if(attack.getProtect() != -1){ //if protect
			guarded=1; //turns a block will last
		}
		if(attack.getStun() != -1){ //if stun
			// randInt is inclusive, so a stun value of 30 succeeds on rolls 1 to 30, a 30 percent
			// chance; bosses only take the 200 case.
			int rand = randInt(1,100);
			if (attack.getStun()==200){ //200 = 2 turn guaranteed stun
				stunned += 2;
			}
			else if (rand <= attack.getStun() && !boss){ //if stun roll succeeded and not a boss
				stunned++;
			}
		}
		if(attack.getAot()!= null&&attack.getAot().apply()){ //if aot
			AttackOverTime aot = attack.getAot();
			if(attack.getAot().getAp() >= 0){
				AttackOverTime aot1 = new AttackOverTime(aot.getAp(), aot.getName(), aot.getElement(), aot.turns, aot.chance);
				// Scales the hit's damage by the ratio of the effect's ap to the attack's ap, for
				// example 40 damage with ap 10 of 40 gives 10 per turn, with a floor of 1.
				aot1.damage=(int) (damage*((float)aot1.getAp()/attack.getAp()));
				if(aot1.damage<=0) aot1.damage=1;
				// With crystals above 0, job 14 does not take the new effect and instead drops
				// every effect it holds.
				if(job.getId()==14&&world.game.save.getSaveFile().crystals>0) aots.clear();
				else aots.add(aot1);
			}
			else{
				AttackOverTime aot1 = new AttackOverTime(aot.getAp(), aot.getName(), aot.getElement(), aot.turns, aot.chance);
				// Negative-ap effects are sized from the caster's power and multiplier, for
				// example 40 power at 1.0 with ap -20 gives -10; any positive result is forced to
				// -1 so the sign stays negative.
				aot1.damage = (int) (other.getStat(1) * other.getBattle(1) * aot1.getAp() / 80.0f);
				if(aot1.damage>0) aot1.damage=-1;
				aots.add(aot1);
				System.out.println(name+": "+aot1.getName()+" "+aots.size());
			}
		}
		if(attack.getName().equals("Elixir") || attack.getName().equals("Purify") || attack.getName().equals("Toast") || attack.getName().equals("Meditate")){ //remove poisons
			// Removes only effects with ap of 0 or more, keeping the negative-ap ones, and clears
			// stun.
			for(int i = 0; i < aots.size();){
				if(aots.get(i).getAp()>=0) aots.remove(i);
				else i++;
			}
			stunned = 0;
		}
		// Areas below 4 apply positive bonuses and areas of 4 or more apply negative ones, floored
		// at 0.7; moves 8 and 9 change the stat without setting world.bonusStat.
		if(attack.getArea()<4){
			if(attack.power > 0) {
				battle[1]+=attack.power; //power plus
				if(battle[1]>1.4) battle[1]=(float) 1.4;
				if(attack.getMove()!=8) world.bonusStat=1;
			}
			if(attack.agility > 0){
				battle[2]+=attack.agility; //agility plus
				if(battle[2]>1.4) battle[2]=(float) 1.4;
				if(attack.getMove()!=8) world.bonusStat=2;
			}
			if(attack.speed > 0){
				battle[3]+=attack.speed; //speed plus
				if(battle[3]>1.4) battle[3]=(float) 1.4;
				if(attack.getMove()!=8) world.bonusStat=3;
			}
			if(attack.defense > 0){
				battle[4]+=attack.defense; //defense plus
				if(battle[4]>1.4) battle[4]=(float) 1.4;
				if(attack.getMove()!=8) world.bonusStat=4;
			} 	
			if(attack.resistance > 0){
				battle[5]+=attack.resistance; //resistance plus
				if(battle[5]>1.4) battle[5]=(float) 1.4;
				if(attack.getMove()!=8) world.bonusStat=5;
			}
		}
		else{
			if(attack.power < 0) { 
				battle[1]+=attack.power; //power minus
				if(battle[1]<0.7) battle[1]=(float) 0.7;
				if(attack.getMove()!=9) world.bonusStat=-1;
			}
			if(attack.agility < 0){
				battle[2]+=attack.agility; //agility minus
				if(battle[2]<0.7) battle[2]=(float) 0.7;
				if(attack.getMove()!=9) world.bonusStat=-2;
			}
			if(attack.speed < 0){
				battle[3]+=attack.speed; //speed minus
				if(battle[3]<0.7) battle[3]=(float) 0.7;
				if(attack.getMove()!=9) world.bonusStat=-3;
			}
			if(attack.defense < 0){
				battle[4]+=attack.defense; //defense minus
				if(battle[4]<0.7) battle[4]=(float) 0.7;
				if(attack.getMove()!=9) world.bonusStat=-4;
			} 	
			if(attack.resistance < 0){
				battle[5]+=attack.resistance; //resistance minus
				if(battle[5]<0.7) battle[5]=(float) 0.7;
				if(attack.getMove()!=9) world.bonusStat=-5;
			}
		}
		// Revival only works on a character at exactly 0 HP; inserting at the front of the battle
		// order shifts every entry right, so world.index is incremented to keep pointing at the
		// same entry.
		if(attack.ressurect && currentHp==0){
			job.reset(level, world);
			world.getBattleOrder().add(0,this);
			world.index++;
		}
		if(attack.reverse>0) reversed=attack.reverse;
		if(attack.reduction<1) reduction=attack.reduction;
		if(attack.retaliate>0) retaliate=attack.retaliate;
	}
	
	public String getName(){
		return name;
	}
	
	public Job getJob(){
		return job;
	}
	
	public int getBattleId(){
		return battleId;
	}
	
	/**
	 * Only slot 3 affects derived stats here; item id 39 doubles agility and takes priority over
	 * the job 9 bonus, which with crystals above 1 gives round(20 times 1.3) = 26; HP and
	 * resistance add the item's fraction, for example 100 HP with health 0.1 gives 110.
	 */
	public int getStat(int id) {
		if(id==2){
			if(items[3]!=null&&items[3].getId()==39) return stats[id]*2;
			if(job.getId()==9&&game.save.getSaveFile().crystals>1) return (int) Math.round(stats[id]*1.3);
		}
		else if(id==0&&items[3]!=null) return (int) (stats[id]+stats[id]*items[3].health);
		else if(id==5&&items[3]!=null) return (int) (stats[id]+stats[id]*items[3].resistence);
		return stats[id];
	}
	
	public int getCurrentHp(){
		return currentHp;
	}
	
	public void setCurrentHp(int hp){
		currentHp = hp;
	}
	
	/**
	 * Must run before each battle; it restores full HP including slot 3 bonuses, clears stun and
	 * effects over time, and adds a revive for item id 41.
	 */
	public void setBattle(int id){
		for(int i = 0; i < 6; i++) battle[i]=1;
		if(items[3]!=null&&items[3].getId()==41) revives++;
		currentHp = getStat(0);
		battleId = id;
		stunned=0;
		aots.clear();
	}
	
	/**
	 * Changes one multiplier by d and clamps the result to 0.7 to 1.4.
	 */
	public void addBattle(float d, int i){
		battle[i]+=d;
		if(battle[i]>1.4){
			battle[i] = 1.4f;
		}
		if(battle[i]<0.7){
			battle[i] = 0.7f;
		}
	}
	
	public float getBattle(int id){
		return battle[id];
	}
	
	public int getExp() {
		return exp;
	}
	
	public int getLevel(){
		return level;
	}
	
	public int getTarget(){
		return target;
	}
	
	public void setTarget(int t){
		target = t;
		// The selected move is committed before its area is checked; an area of 1 overrides the
		// chosen target with the character's own position.
		job.setMove(job.getSelected());
		if(job.getSelectedAttack().getArea() == 1){//targets self
			target = battleId;
		}
	}
	
	/**
	 * Computes the total experience needed to leave level lev, which is 50 times lev times
	 * (lev+1), plus stacking tiers from level 10 onward; lev 1 gives 100, lev 10 gives 5500 + 1000
	 * = 6500, and lev 20 gives 21000 + 2000 + 11000 = 34000.
	 */
	public int getNexp(int lev){
		int total = 0;
		int t1 = lev+1;
		total = t1*t1;
		total = (total+t1)*50;
		total = total - (100*t1);
		if(lev>=60) total+=((lev-59))*6000;
		if(lev>=50) total+=((lev-49))*5000;
		if(lev>=40) total+=((lev-39))*4000;
		if(lev>=30) total+=((lev-29))*3000;
		if(lev>=20) total+=((lev-19))*2000;
		if(lev>=10) total+=((lev-9))*1000;
		return total;
	}
	
	/**
	 * Exp is cumulative and compared with the threshold for the current level; each call can raise
	 * the level at most once, and reaching level 40 stops further gains.
	 */
	public boolean addExp(int e) { //returns if leveled up
		boolean temp=false;
		if(level<40){
			exp+=e;
			if(exp>=getNexp(level)){
				// At level 39, exp is clamped to that threshold so the level 40 total is exact.
				if(level==39) exp=getNexp(level);
				levelUp();
				temp=true;
			}
		}
		return temp;
	}
	
	public Item getItem(int id){
		return items[id];
	}

	public void unEquip(int id) {
		if(items[id]!=null){
			for(int i = 0; i < 6; i++){
				stats[i]-=items[id].stats[i];
			}
			System.out.println(name + " unequipped " + items[id].name);
			items[id]=null;
			itemIds[id]=0;
		}
	}
	
	/**
	 * Replaces whatever is in the slot first, so swapping items never stacks the bonuses of both
	 * items.
	 */
	public void equip(int id, Item item){
		unEquip(id);
		for(int i = 0; i < 6; i++){
			stats[i]+=item.stats[i];
		}
		items[id] = item;
		itemIds[id] = item.getId();
		System.out.println("equipped: " + id +" " + item.name);
	}
	
	/**
	 * Compound assignment casts back to int by truncation, so fractional gains are dropped each
	 * level.
	 */
	private void levelUp(){
		if(level<40){
			//health
			double z = 60 - level;
			double temp = randInt(80,120)/100.0;
			double temp2 = ((growth[0]/(z))*temp);
			stats[0]+=3*temp2;
			growth[0]-=temp2;
			//other stats
			for(int i = 1; i < 6; i++){
				temp = randInt(0,10)/10.0;
				temp2 = (growth[i]/(z)+temp);
				// The cast binds before the multiply, so each stat gains twice the whole part of
				// growth/z plus a roll of 0 to 1.0; with growth 30 at level 0, rolls of 0.5 and up
				// (6 of 11) give plus 2 and use 1 growth.
				stats[i]+=((int) temp2*2);
				growth[i]-=((int) temp2);
			}
			//counts for current levels
			level++;
		}
	}
	
	public void eliminateAgility() {
		stats[2]=0;
		growth[2]=0;
	}
	
	public TextureRegion getHeadImage() {
		return getHeadImage(head);
	}
	
	public TextureRegion getHairImage() {
		return getHairImage(hair);
	}
	
	/**
	 * Values 0 to 5 select a head colour; any other value, including the default head of -1, gives
	 * the plain head.
	 */
	public static TextureRegion getHeadImage(int h) {
		TextureRegion temp;
		switch(h) {
		case 0:
			temp = AssetLoader.head;
			break;
		case 1:
			temp = AssetLoader.headBlue;
			break;
		case 2:
			temp = AssetLoader.headRed;
			break;
		case 3:
			temp = AssetLoader.headGreen;
			break;
		case 4:
			temp = AssetLoader.headTeal;
			break;
		case 5:
			temp = AssetLoader.headAqua;
			break;
		default:
			temp = AssetLoader.head;
		}
		return temp;
	}
	
	/**
	 * Positive values 1 to 30 and their negatives select matching regular and Flip textures; 0 and
	 * any other value fall back to male2Brown.
	 */
	public static TextureRegion getHairImage(int hair) {
		TextureRegion temp;
		switch(hair){
		case 1: temp = AssetLoader.male1Blonde;
			break;
		case 2: temp = AssetLoader.male1Brown;
			break;
		case 3: temp = AssetLoader.male1Dark;
			break;
		case 4: temp = AssetLoader.male1Grey;
			break;
		case 5: temp = AssetLoader.male1Black;
			break;
		case 6: temp = AssetLoader.male2Blonde;
			break;
		case 7: temp = AssetLoader.male2Brown;
			break;
		case 8: temp = AssetLoader.male2Dark;
			break;
		case 9: temp = AssetLoader.male2Grey;
			break;
		case 10: temp = AssetLoader.male2Black;
			break;
		case 11: temp = AssetLoader.male3Blonde;
			break;
		case 12: temp = AssetLoader.male3Brown;
			break;
		case 13: temp = AssetLoader.male3Dark;
			break;
		case 14: temp = AssetLoader.male3Grey;
			break;
		case 15: temp = AssetLoader.male3Black;
			break;
		case 16: temp = AssetLoader.female1Blonde;
			break;
		case 17: temp = AssetLoader.female1Brown;
			break;
		case 18: temp = AssetLoader.female1Dark;
			break;
		case 19: temp = AssetLoader.female1Grey;
			break;
		case 20: temp = AssetLoader.female1Black;
			break;
		case 21: temp = AssetLoader.female2Blonde;
			break;
		case 22: temp = AssetLoader.female2Brown;
			break;
		case 23: temp = AssetLoader.female2Dark;
			break;
		case 24: temp = AssetLoader.female2Grey;
			break;
		case 25: temp = AssetLoader.female2Black;
			break;
		case 26: temp = AssetLoader.female3Blonde;
			break;
		case 27: temp = AssetLoader.female3Brown;
			break;
		case 28: temp = AssetLoader.female3Dark;
			break;
		case 29: temp = AssetLoader.female3Grey;
			break;
		case 30: temp = AssetLoader.female3Black;
			break;
		case -1: temp = AssetLoader.maleFlip1Blonde;
			break;
		case -2: temp = AssetLoader.maleFlip1Brown;
			break;
		case -3: temp = AssetLoader.maleFlip1Dark;
			break;
		case -4: temp = AssetLoader.maleFlip1Grey;
			break;
		case -5: temp = AssetLoader.maleFlip1Black;
			break;
		case -6: temp = AssetLoader.maleFlip2Blonde;
			break;
		case -7: temp = AssetLoader.maleFlip2Brown;
			break;
		case -8: temp = AssetLoader.maleFlip2Dark;
			break;
		case -9: temp = AssetLoader.maleFlip2Grey;
			break;
		case -10: temp = AssetLoader.maleFlip2Black;
			break;
		case -11: temp = AssetLoader.maleFlip3Blonde;
			break;
		case -12: temp = AssetLoader.maleFlip3Brown;
			break;
		case -13: temp = AssetLoader.maleFlip3Dark;
			break;
		case -14: temp = AssetLoader.maleFlip3Grey;
			break;
		case -15: temp = AssetLoader.maleFlip3Black;
			break;
		case -16: temp = AssetLoader.femaleFlip1Blonde;
			break;
		case -17: temp = AssetLoader.femaleFlip1Brown;
			break;
		case -18: temp = AssetLoader.femaleFlip1Dark;
			break;
		case -19: temp = AssetLoader.femaleFlip1Grey;
			break;
		case -20: temp = AssetLoader.femaleFlip1Black;
			break;
		case -21: temp = AssetLoader.femaleFlip2Blonde;
			break;
		case -22: temp = AssetLoader.femaleFlip2Brown;
			break;
		case -23: temp = AssetLoader.femaleFlip2Dark;
			break;
		case -24: temp = AssetLoader.femaleFlip2Grey;
			break;
		case -25: temp = AssetLoader.femaleFlip2Black;
			break;
		case -26: temp = AssetLoader.femaleFlip3Blonde;
			break;
		case -27: temp = AssetLoader.femaleFlip3Brown;
			break;
		case -28: temp = AssetLoader.femaleFlip3Dark;
			break;
		case -29: temp = AssetLoader.femaleFlip3Grey;
			break;
		case -30: temp = AssetLoader.femaleFlip3Black;
			break;
		default: temp = AssetLoader.male2Brown;
			break;
		}
		return temp;
	}
	
	public static int randInt(int min, int max) {
		// libGDX MathUtils.random(int, int) includes both min and max.
		return MathUtils.random(min, max);
	}
}
