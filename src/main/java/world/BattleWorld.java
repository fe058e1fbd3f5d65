/*
 * Runs one turn-based fight between the saved party and a list of monsters, driven by a call to
 * update on every frame. update is a state machine over victory, transition, prep and index: prep
 * builds battleOrder, the action phase walks battleOrder and calls attack for each fighter, and
 * transition applies damage over time before the next round. attack sends every hit through
 * getDmg, which works out the number and also has side effects: it adds to the turn's damage and
 * critical totals, spawns CombatText, applies effects, can reorder battleOrder for counters, and
 * uses up consumables. checkHp removes the dead and handles revives, checkOver ends the fight and
 * computes experience and loot, and update then pays these out while victory counts up.
 */
package world;

import com.badlogic.gdx.Gdx;

import game.Pixelot;

import helpers.CombatText;

import java.util.ArrayList;

import objects.Attack;
import objects.AttackOverTime;
import objects.Character;
import objects.Item;
import objects.Job;
import objects.jobs.Berserker;
import objects.jobs.Blacksmith;
import objects.monsters.Monster;

import screens.BattleScreen;

/**
 * Nearly all battle state sits in public fields, so any holder of this object can read or change
 * it between update calls. Party members get battle ids 0..party.size()-1 and enemies continue
 * from party.size(), and much of the code relies on that split.
 */
public class BattleWorld{
	public Item item;
	public ArrayList<CombatText> floatingText = new ArrayList<CombatText>();
	/**
	 * 0 while fighting. checkOver sets a tiny positive value on a win, update raises it by 2 per
	 * second, experience starts flowing above .5, and at 2 or more the final payout runs and sets
	 * 4, which stops all further state changes.
	 */
	public float victory = 0;

	public int characterView = -1;
	/**
	 * Seconds into the current actor's turn: the move sound plays after .4, the attack fires after
	 * .7, and the turn ends once the attack is done, or after 1 if bonusStat is nonzero.
	 */
	public float battleTime = 0f;
	public float transitionTime = 0f;
	public int gold = 0;
	/**
	 * Stays -1 when nothing drops. Loot sets 3 for a quest item, 5, 6 or 7 for a potion, elixir or
	 * revive, or otherwise the dropped item's own slot.
	 */
	public int itemSlot = -1;
	/**
	 * Multiplier on damage dealt to party members. The constructor lowers it to .9 when a job-1
	 * member is present and crystals > 0.
	 */
	public float partyProtection = 1;
	public boolean sound = false;
	/**
	 * update resets this to 0 at the end of every turn. If it is nonzero after the attack, the
	 * turn waits until battleTime passes 1 instead of ending at once.
	 */
	public int bonusStat = 0;
	private boolean attacked = false;

	
	private boolean critical = false;
	/**
	 * Running totals for the current turn, added to by every getDmg call of one attack and passed
	 * to applySelfEffect. update clears both at turn end. getDmg has locals with the same names,
	 * so these are only reached through this.
	 */
	private int damage = 0;
	/**
	 * 0 means no message. checkText sets a tiny positive value, and update then counts it up by
	 * delta during prep.
	 */
	public float textbox = 0;
	public String message = "";
	public Attack battleView = null;
	/**
	 * Set by getDmg when the target counters. The next attack call uses it as that call's target
	 * and clears it.
	 */
	public Character retaliate = null;
	public int retaliateIndex = -1;
	/**
	 * Set by checkHp when the acting fighter dies during its own turn, so update skips that
	 * fighter's nextMove.
	 */
	public boolean selfDeath = false;

	public int shadow = 0; public int fire = 0;
	public int poison = 0;
	public int shadowTurns = 0; public int fireTurns = 0;
	public int poisonTurns = 0;
	
	/**
	 * -1 for ordinary fights. Any other value makes next start a follow-up battle with arena + 1.
	 */
	public int arena;
	
	public ArrayList<Character> enemies;
	public int tileId;
	public Pixelot game;
	public ArrayList<Character> party;
	/**
	 * Recounted by checkHp from the living entries of battleOrder, plus any revived members, and
	 * read by checkOver.
	 */
	private int partyCount;
	private int enemyCount;

	/**
	 * Position in battleOrder of the fighter now acting. -1 means the round order must be rebuilt.
	 * prepBattleOrder leaves it at the party position of the first living member.
	 */
	public int index;
	public int numAttacks;
	public int window;
	public boolean prep;
	public boolean transition;

	/**
	 * Living fighters for this round in descending getStat(3). Stunned fighters are skipped in
	 * place, and counters or revives are inserted right after the current index.
	 */
	private ArrayList<Character> battleOrder;
	/**
	 * Per party member, in party order: exp holds the total earned in checkOver, and expAdded
	 * holds how much has already been given out.
	 */
	public ArrayList<Integer> exp;
	public ArrayList<Integer> expAdded;
	
	/**
	 * Battle ids are given in one running sequence: party first, then enemies. The enemies list
	 * must not be empty, because gold is read from its first entry.
	 */
	public BattleWorld(Pixelot g, int tileId, ArrayList<Character> monsters, int arena){
		this.arena = arena;
		
		this.enemies = monsters;
		this.tileId = tileId;
		game = g;
		party = game.save.getSaveFile().getParty();		
		
		int i = 0;
		// Six bonus slots passed to addBattle by index. Boosts from all qualifying members add up,
		// so two job-14 members give slot 4 +.2.
		float boost[] = new float[6];
		for(Character c:party){
			c.setBattle(i);
			c.getJob().reset(c.getLevel(), this);
			
			if(c.getJob().getId() == 1 && game.save.getSaveFile().crystals > 0){
				partyProtection = .9f;
			}
			if(c.getJob().getId() == 14 && game.save.getSaveFile().crystals > 1){
				boost[4] += .1f;
			}
			if(c.getJob().getId() == 7 && game.save.getSaveFile().crystals > 1){
				boost[1] += .1f;

			}
			i++;
		}
		// Applied in a second pass so that a boost found on a later member still reaches members
		// already visited.
		for(Character c:party){
			for(int b = 0; b < 6; b++){
				c.addBattle(boost[b], b);
			}
		}
		partyCount = party.size();
		gold = enemies.get(0).getLevel();
		for(Character c:enemies){
			// i carries on from the party loop, so the first enemy's battle id equals
			// party.size().
			c.setBattle(i);
			c.eliminateAgility();
			i++;
		}
		enemyCount = enemies.size();
		
		index = -1;
		numAttacks = 0;
		window = 0;
		prep = true;
		retaliateIndex = -1;
		transition = false;
		battleOrder = new ArrayList<Character>();

		exp = new ArrayList<Integer>();
		expAdded = new ArrayList<Integer>();
	}
	/**
	 * Moves the battle forward by delta seconds. Exactly one phase branch runs per frame (payout,
	 * experience ramp, transition, prep or action), and floating text ages in every state.
	 */
	public void update(float delta){
		if(victory < 4){
			// Final payout, run once because victory is set to 4 first. It grants any experience
			// the ramp has not given yet, resets jobs, records newly seen monster job ids in the
			// save, and adds gold.
			if(victory >= 2){
				victory= 4;
				int i = 0;
				for(Character c:party){
					if(expAdded.get(i) < exp.get(i)){
						c.addExp(exp.get(i) - expAdded.get(i));
					}
					c.getJob().reset(c.getLevel(), this);
					i++;
				}	
				
				for(Character c:enemies){
					if(!game.save.getSaveFile().monsters.contains(c.getJob().getId())){
						game.save.getSaveFile().monsters.add(c.getJob().getId());
					}
				}

			game.save.getSaveFile().gold+=gold; 
			}
			else if(victory > 0){
				victory += 2*delta;
				// The ramp starts a quarter second after the win. Each frame gives
				// ceil(exp*2*delta), capped at what is left: with exp 100 and delta .016 that is
				// ceil(3.2) = 4 per frame, so 100 is paid in 25 frames, well before victory
				// reaches 2.
				if(victory > .5){
					int i = 0;
					for(Character c:party){
						if(expAdded.get(i) < exp.get(i)){
							int xp = (int)Math.ceil(exp.get(i)* (delta*2));
							if(xp + expAdded.get(i) > exp.get(i)){
								xp = exp.get(i) - expAdded.get(i);
							}
							c.addExp(xp);
							int add = expAdded.get(i) + xp;
							expAdded.set(i, add);
						}	
						i++;
					}
				}
			}
			else if(transition){
				transitionTime += delta;
				// After half a second, damage over time runs once. If the fight goes on, the next
				// round starts in prep. If it ended, checkOver has already set victory or left the
				// battle.
				if(transitionTime > .5){
					applyDotDmg();
					if(!checkOver()){
						prep = true;
						transition = false;
						transitionTime = 0;
					}
				}
			}
			else if(prep){
				// On entering prep the order is built only once. After that, only the message
				// timer runs while prep stays set.
				if(index == -1){
					prepBattleOrder();
				}
				else if(textbox != 0){
					textbox+= delta;
				}				
			}
			else{
				// The attacked flag makes sure the attack fires only once per turn, even though
				// battleTime keeps growing.
				if(battleTime > .7 && !attacked){
					attack(battleOrder.get(index));
					System.out.println("Bonus Stat? " + bonusStat);
					attacked = true;
				}
				if(((attacked && bonusStat == 0) || battleTime > 1)){
						System.out.println("index: " + index);
						// selfDeath means index may already have been moved back by checkHp, so
						// the entry at index is no longer the fighter that just acted.
						if(index >= 0 && !selfDeath){
							System.out.println(battleOrder.get(index).getName() + " calculations");
							battleOrder.get(index).getJob().nextMove(this, battleOrder.get(index).getLevel());
						}
						selfDeath = false;
						battleTime = 0;
						damage = 0;
						critical = false;
						bonusStat = 0;
						attacked = false;
						// Only a fight that is still running goes on to the next actor. Otherwise
						// index stays put and checkOver's state takes over.
						if(!checkOver()){
							
							bonusStat = 0;
							index++;
							System.out.println("new index: " + index);
							sound = false;
							boolean flag = false;
							// Each stunned fighter loses one stun point and its turn, so a stun
							// value of 2 skips two of that fighter's turns.
							while(!flag && index < battleOrder.size()){
								Character current = battleOrder.get(index);
								if(current.stunned > 0){
									current.stunned--;
									index++;
								}
								else{
									flag = true;
								}
							}
							if(index < battleOrder.size()){
								// The incoming fighter's target is checked again right away,
								// because it may have died during earlier turns this round.
								redirect(	battleOrder.get(index)	);
							}
						}
					}
				// This check comes after the possible index++ above, so running past the end of
				// battleOrder ends the round in the same frame.
				if(index < battleOrder.size()){
					battleTime += delta;
					if(battleTime > .4f && !sound){
						Character current = battleOrder.get(index);
						System.out.println("new character: " + current.getName());
						int move = current.getJob().getMoveAnimation();
						if(game.save.isMusic()){
							BattleScreen.getSound(move).play(.4f * BattleScreen.getVolume(move));
						}
						sound = true;
					}
				}
				else{
					// At round end, a transition phase is needed only if some fighter still has
					// over-time effects. Setting index to -1 makes prep rebuild the order.
					boolean found = false;
					for(Character c:battleOrder){
						if(c.aots.size() > 0){
							found = true;
						}
					}
					if(found){
						transition = true;
					}
					else{
						prep = true;						
					}
					index = -1;
					window = 0;
				}
			}
		}
		int i = 0;
		// i is not advanced after a removal, because remove shifts the next element into slot i.
		while(i < floatingText.size()){
			floatingText.get(i).update(delta);
			if(floatingText.get(i).time > 1){
				floatingText.remove(i);
			}
			else{
				i++;
			}
		}
	}	
	/**
	 * Re-aims the fighter's chosen target by its job's area code when the chosen target is dead.
	 * Other areas are left as they are. This assumes at least one possible target is still alive.
	 */
	private void redirect(Character c){
		switch(c.getJob().getArea()){
		case(2):
			// A dead ally is replaced by a random living one unless the attack resurrects. A
			// battle id equals the party index on this side.
			if(party.get(c.getTarget()).getCurrentHp() == 0 && !c.getJob().getSelectedAttack().ressurect){
					ArrayList<Integer> choices = new ArrayList<Integer>();
					for(Character t:party){
						if(t.getCurrentHp() > 0){
							choices.add(t.getBattleId());
						}
					}
					c.setTarget(choices.get(Character.randInt(0, choices.size() - 1)));
			}
			break;
		case(4):
			if(enemies.get(c.getTarget()).getCurrentHp() == 0){
				ArrayList<Integer> choices = new ArrayList<Integer>();
				for(Character t:enemies){
					if(t.getCurrentHp() > 0){
						choices.add(t.getBattleId());
					}
				}
				// Enemy battle ids are turned back into enemies-list positions by subtracting
				// party.size().
				c.setTarget(choices.get(Character.randInt(0, choices.size() - 1)) - party.size());
			}
			break;
		case(5):
			boolean flag = false;
			// With BattleScreen.boss set, enemy 0 counts as one line and enemies 1–3 as the other.
			// Aiming at a line whose members are all dead switches to the other line.
			if(BattleScreen.boss){
				int target = c.getTarget();
				if(target == 0 && enemies.get(0) != null && enemies.get(0).getCurrentHp() <=0){
					c.setTarget(1);
				}
				if(target != 0 && 
						(enemies.get(1) != null && enemies.get(1).getCurrentHp() <=0) &&
						(enemies.get(2) != null && (enemies.get(2).getCurrentHp() <=0)) &&
						(enemies.get(3) != null && (enemies.get(3).getCurrentHp() <=0))){
					
					c.setTarget(0);
				}
			}
			else{
				// Otherwise odd and even enemy indices form two lines. Target 3 with enemies 1, 3
				// and 5 all dead becomes target 0.
				if(c.getTarget()%2 == 1){
					if(enemies.size() > 1 && enemies.get(1) != null && enemies.get(1).getCurrentHp() > 0){
						 flag = true;
					}
					if(enemies.size() > 3 && enemies.get(3) != null && enemies.get(3).getCurrentHp() > 0){
						flag = true;
					}
					if(enemies.size() > 5  && enemies.get(5) != null && enemies.get(5).getCurrentHp() > 0){
						 flag = true;
					}
					if(!flag){
						c.setTarget(0);
					}
				}	
				else{
					if(enemies.get(0) != null && enemies.get(0).getCurrentHp() > 0){
						 flag = true;
					}
					if(enemies.size() > 2 && enemies.get(2) != null && enemies.get(2).getCurrentHp() > 0){
						flag = true;
					}
					if(enemies.size() > 4 && enemies.get(4) != null && enemies.get(4).getCurrentHp() > 0){
						flag = true;
					}
					if(!flag){
						c.setTarget(1);
					}
				}
			}
			break;
			
		case(6):
			flag = false;
			if(BattleScreen.boss){
				// In boss fights a dead target among enemies 1–3 is moved only after enemy 0 has
				// also died. It goes to the next living one, with 3 as the fallback when both
				// others are dead.
				if(enemies.get(0) != null && enemies.get(0).getCurrentHp() <=0){
					if(c.getTarget() == 1 && enemies.get(1) != null && enemies.get(1).getCurrentHp() <= 0){		
						if(enemies.size() > 2 && enemies.get(2) != null && enemies.get(2).getCurrentHp() > 0){
							c.setTarget(2);
						}
						else{
							c.setTarget(3);
						}
					}
					else if(c.getTarget() == 2 && enemies.get(2) != null && enemies.get(2).getCurrentHp() <= 0){
						if(enemies.size() > 1 && enemies.get(1) != null && enemies.get(1).getCurrentHp() > 0){
							c.setTarget(1);
						}
						else{
							c.setTarget(3);
						}
					}
					else if(c.getTarget() == 3 && enemies.get(3) != null && enemies.get(3).getCurrentHp() <= 0){
						if(enemies.size() > 2 && enemies.get(2) != null && enemies.get(2).getCurrentHp() > 0){
							c.setTarget(2);
						}
						else{
							c.setTarget(1);
						}
					}
				}
			}
			else{
				// Outside boss fights enemies come in pairs (0,1), (2,3) and (4,5). An empty pair
				// passes the target to the next pair, wrapping to 0, and recurses so the new pair
				// is checked too. With four enemies, target 2 and both 2 and 3 dead, the target
				// becomes 0.
				if(c.getTarget() < 2){
					if(enemies.get(0) != null && enemies.get(0).getCurrentHp() > 0){
						flag = true;
					}
					if(enemies.size() > 1 && enemies.get(1) != null && enemies.get(1).getCurrentHp() > 0){
						flag = true;
					}
					if(!flag && enemies.size() > 2){
						c.setTarget(2);
						redirect(c);
					}
				}
				else if(c.getTarget() < 4){
					if(enemies.size() > 2 && enemies.get(2) != null && enemies.get(2).getCurrentHp() > 0){
						flag = true;
					}
					if(enemies.size() > 3 && enemies.get(3) != null && enemies.get(3).getCurrentHp() > 0){
						flag = true;
					}
					if(!flag){
						if(enemies.size() > 4){
							c.setTarget(4);
							redirect(c);
						}
						else{
							c.setTarget(0);
							redirect(c);
						}
					}
				}
				else{
					if(enemies.size() > 4 && enemies.get(4) != null && enemies.get(4).getCurrentHp() > 0){
						flag = true;
					}
					if(enemies.size() > 5 && enemies.get(5) != null && enemies.get(5).getCurrentHp() > 0){
						flag = true;
					}
					if(!flag){
						c.setTarget(0);
						redirect(c);
					}
				}
			}
			break;
		}
	}
	/**
	 * Rebuilds battleOrder by insertion in descending getStat(3). The strict comparison puts a
	 * newcomer after existing equals, so party members come before enemies on ties: party stats 5
	 * and 8 then an enemy 8 gives [party 8, enemy 8, party 5].
	 */
	private void prepBattleOrder(){
		battleOrder.clear();
		boolean flag = false;
		int i = 0;
		for(Character c:party){
			if(c.getCurrentHp() > 0){
				while(!flag && i < battleOrder.size()){
					if(battleOrder.get(i).getStat(3) < c.getStat(3)){
						flag = true;
						battleOrder.add(i, c);
					}
					i++;
				}
				if(!flag){
					battleOrder.add(i, c);
				}
				flag = false;
				i = 0;
			}
			// updateTurn runs for every character, dead or not, once per round.
			c.updateTurn();
		}
		
		for(Character c:enemies){
			if(c.getCurrentHp() > 0){
				while(!flag && i < battleOrder.size()){
					if(battleOrder.get(i).getStat(3) < c.getStat(3)){
						flag = true;
						battleOrder.add(i, c);
					}
					i++;
				}
				if(!flag){
					battleOrder.add(i, c);
				}
				flag = false;
				i = 0;
			}
			c.updateTurn();
		}
		
		// index is reused here to find the first living party member, whose selected value then
		// sets the window and the number of options.
		index = 0;
		flag = false;
		while(!flag && index < party.size()){
			if(party.get(index).getCurrentHp() > 0){
				flag = true;
			}
			else{
				index++;
			}
		}
		
		// 0 leaves window as it is, 1–4 sets window 1 with the job's attack count, 5–8 sets window
		// 2 with its spell count, and anything higher sets window 3 with 3 options.
		int num = party.get(index).getJob().getSelected() ;
		if(num == 0){
			numAttacks = 0;
		}
		else if(num < 5){
			window = 1;
			
			
			//set attacks
				numAttacks = party.get(index).getJob().numAttacks(party.get(index).getLevel());
		}
	else if(num < 9){
			window = 2;
											//set moves
				numAttacks = party.get(index).getJob().numSpells(party.get(index).getLevel());
		}
		else{
			window = 3;
										//set moves
			numAttacks = 3;
		}
	}
	/**
	 * Resolves one fighter's selected attack. Area 1 targets the fighter itself, areas below 4 use
	 * the party index in getTarget, and higher areas use an enemy index. The area switch then
	 * decides which characters getDmg is run against.
	 */
	public void attack(Character c){
		Attack atk = c.getJob().getSelectedAttack();
		Character target;
		if(c.getJob().getArea() == 1){
			target = c;
		}
		else if(c.getJob().getArea() < 4){
			target = party.get(c.getTarget());
		}
		else{
			target = enemies.get(c.getTarget());
		}
		System.out.println(c.getName() + " attacking"+ target.getName());
		// A pending counter takes the place of the chosen target for this one attack and is
		// cleared at once.
		if(retaliate != null){
			target = retaliate;
			System.out.println("retaliate " + target.getName());
			retaliate = null;
		}
		if(target != null){
			switch(c.getJob().getArea()){
			case(1): //personal
				if(target.getCurrentHp() > 0){
					target.setCurrentHp(target.getCurrentHp() - getDmg(c,target ,atk));
				}
				break;
			case(2):
				System.out.println("targeting party");
				// A reflecting target sends harmful attacks (positive AP) back at the attacker.
				// Heals and neutral moves pass through.
				if(target.reversed > 0 && atk.getAp() > 0){
					if(c.getCurrentHp() > 0){
						c.setCurrentHp(c.getCurrentHp() - getDmg(c,target ,atk));
					}				
				}
				else if(target.getCurrentHp() > 0 || atk.ressurect){
					target.setCurrentHp(target.getCurrentHp() - getDmg(c,target ,atk));						
				}
				break;
			case(3): //every party
				for(int i = 0; i < party.size(); i++){
					if(party.get(i).reversed > 0 && atk.getAp() > 0){
						if(c.getCurrentHp() > 0){
							c.setCurrentHp(c.getCurrentHp() - getDmg(c,party.get(i) ,atk));
							
						}
					}
					else{
						if(party.get(i).getCurrentHp() > 0){
							party.get(i).setCurrentHp(party.get(i).getCurrentHp() - getDmg(c,party.get(i) ,atk));
						}
					}
				}
				break;
			case(4): //enemy
				if(target.reversed > 0 && atk.getAp() > 0){
					if(c.getCurrentHp() > 0){
						c.setCurrentHp(c.getCurrentHp() - getDmg(c,target ,atk));
						
					}
				}
				else{
					if(target.getCurrentHp() > 0){
						target.setCurrentHp(target.getCurrentHp() - getDmg(c,target ,atk));
					}
				}
				break;
			case(5): //line
				// Boss line: target 0 hits only enemy 0, and any other target hits every living
				// enemy among 1–3. Reflection is checked here only for enemy 0.
				if(BattleScreen.boss){	
					if(c.getTarget() == 0 && target.getCurrentHp() > 0){
						if(target.reversed > 0 && atk.getAp() > 0){
							if(c.getCurrentHp() > 0){
								c.setCurrentHp(c.getCurrentHp() - getDmg(c,target ,atk));
							}
						}
						else{
							target.setCurrentHp(target.getCurrentHp() - getDmg(c,target ,atk));
						}
					}
					else{
						if(enemies.size() > 1 && enemies.get(1) != null && enemies.get(1).getCurrentHp() > 0){
							enemies.get(1).setCurrentHp(enemies.get(1).getCurrentHp() - getDmg(c,enemies.get(1) ,atk));
						}
						if(enemies.size() > 2 && enemies.get(2) != null && enemies.get(2).getCurrentHp() > 0){
							enemies.get(2).setCurrentHp(enemies.get(2).getCurrentHp() - getDmg(c,enemies.get(2) ,atk));
						}
						if(enemies.size() > 3 && enemies.get(3) != null && enemies.get(3).getCurrentHp() > 0){
							enemies.get(3).setCurrentHp(enemies.get(3).getCurrentHp() - getDmg(c,enemies.get(3) ,atk));
						}
					}
				}
				else{
					// Non-boss line: an even target hits enemies 0, 2 and 4, and an odd target
					// hits 1, 3 and 5, where they exist and are alive.
					if(c.getTarget()%2 == 0){
						if(enemies.get(0) != null && enemies.get(0).getCurrentHp() > 0){
						enemies.get(0).setCurrentHp(enemies.get(0).getCurrentHp() - getDmg(c,enemies.get(0) ,atk));
						}
						if(enemies.size() > 2 && enemies.get(2) != null && enemies.get(2).getCurrentHp() > 0){
							enemies.get(2).setCurrentHp(enemies.get(2).getCurrentHp() - getDmg(c,enemies.get(2) ,atk));
						}
						if(enemies.size() > 4 && enemies.get(4) != null && enemies.get(4).getCurrentHp() > 0){
							enemies.get(4).setCurrentHp(enemies.get(4).getCurrentHp() - getDmg(c,enemies.get(4) ,atk));
						}
					}
					else{
						if(enemies.size() > 1 && enemies.get(1) != null && enemies.get(1).getCurrentHp() > 0){
							enemies.get(1).setCurrentHp(enemies.get(1).getCurrentHp() - getDmg(c,enemies.get(1) ,atk));
						}
						if(enemies.size() > 3 && enemies.get(3) != null && enemies.get(3).getCurrentHp() > 0){
							enemies.get(3).setCurrentHp(enemies.get(3).getCurrentHp() - getDmg(c,enemies.get(3) ,atk));
						}
						if(enemies.size() > 5 && enemies.get(5) != null && enemies.get(5).getCurrentHp() > 0){
							enemies.get(5).setCurrentHp(enemies.get(5).getCurrentHp() - getDmg(c,enemies.get(5) ,atk));
						}
					}
				}
				break;
			case(6):
				// Boss column: the chosen enemy among 1–3 is hit, and enemy 0 is hit as well
				// whenever it is alive.
				if(BattleScreen.boss){
					if(c.getTarget() == 1){
						if(enemies.size() > 1 && enemies.get(1) != null && enemies.get(1).getCurrentHp() > 0){
							enemies.get(1).setCurrentHp(enemies.get(1).getCurrentHp() - getDmg(c,enemies.get(1) ,atk));
						}
					}
					else if(c.getTarget() == 2){
						if(enemies.size() > 2 && enemies.get(2) != null && enemies.get(2).getCurrentHp() > 0){
							enemies.get(2).setCurrentHp(enemies.get(2).getCurrentHp() - getDmg(c,enemies.get(2) ,atk));
						}
					}
					else if(c.getTarget() == 3){
						if(enemies.size() > 3 && enemies.get(3) != null && enemies.get(3).getCurrentHp() > 0){
							enemies.get(3).setCurrentHp(enemies.get(3).getCurrentHp() - getDmg(c,enemies.get(3) ,atk));
						}
					}
					if(enemies.get(0) != null && enemies.get(0).getCurrentHp() > 0){
						if(enemies.get(0).reversed > 0 && atk.getAp() > 0){
							if(c.getCurrentHp() > 0){
								c.setCurrentHp(c.getCurrentHp() - getDmg(c,enemies.get(0) ,atk));
	
							}
						}
						else{
							enemies.get(0).setCurrentHp(enemies.get(0).getCurrentHp() - getDmg(c,enemies.get(0) ,atk));
						}
					}	
				}
				else{
					// Non-boss column: targets 0–1, 2–3 and 4+ hit the pairs (0,1), (2,3) and
					// (4,5).
					if(c.getTarget() < 2){
						if(enemies.get(0) != null && enemies.get(0).getCurrentHp() > 0){
							enemies.get(0).setCurrentHp(enemies.get(0).getCurrentHp() - getDmg(c,enemies.get(0) ,atk));
						}
						if(enemies.size() > 1 && enemies.get(1) != null && enemies.get(1).getCurrentHp() > 0){
							enemies.get(1).setCurrentHp(enemies.get(1).getCurrentHp() - getDmg(c,enemies.get(1) ,atk));
						}
					}
					else if(c.getTarget() < 4){
						if(enemies.size() > 2 && enemies.get(2) != null && enemies.get(2).getCurrentHp() > 0){
							enemies.get(2).setCurrentHp(enemies.get(2).getCurrentHp() - getDmg(c,enemies.get(2) ,atk));
						}
						if(enemies.size() > 3 && enemies.get(3) != null && enemies.get(3).getCurrentHp() > 0){
							enemies.get(3).setCurrentHp(enemies.get(3).getCurrentHp() - getDmg(c,enemies.get(3) ,atk));
						}
					}
					else{
						if(enemies.size() > 4 && enemies.get(4) != null && enemies.get(4).getCurrentHp() > 0){
							enemies.get(4).setCurrentHp(enemies.get(4).getCurrentHp() - getDmg(c,enemies.get(4) ,atk));
						}
						if(enemies.size() > 5 && enemies.get(5) != null && enemies.get(5).getCurrentHp() > 0){
							enemies.get(5).setCurrentHp(enemies.get(5).getCurrentHp() - getDmg(c,enemies.get(5) ,atk));
						}
					}
				}
				break;
			case(7): //every enemy
				for(int i = 0; i < enemies.size(); i++){	
					if(enemies.get(i).reversed > 0 && atk.getAp() > 0){
						if(c.getCurrentHp() > 0){
							c.setCurrentHp(c.getCurrentHp() - getDmg(c,enemies.get(i) ,atk));
						}
					}
					else{
						if(enemies.get(i).getCurrentHp() > 0){
							enemies.get(i).setCurrentHp(enemies.get(i).getCurrentHp() - getDmg(c,enemies.get(i) ,atk));
						}
					}
				}
				break;
			}
			// Runs after all hits, so the self effect sees this turn's summed damage and whether
			// any hit was critical. checkHp then removes whoever died.
			c.applySelfEffect(atk, damage, critical, this);
			checkHp();
		}
	}
	/**
	 * Rebuilds partyCount and enemyCount, drops dead fighters from battleOrder along with their
	 * over-time effects and stun, and brings back dead party members who still have revives.
	 */
	private void checkHp()    {
		int i = 0;
		partyCount = 0;
		enemyCount = 0;
		
		// Outside the transition phase the fighter at index is the one acting, so its death is
		// recorded as selfDeath.
		if(!transition && battleOrder.get(index).getCurrentHp() <= 0){
			System.out.println(battleOrder.get(index).getName() + " dead");
			selfDeath = true;
		}
		while(i < battleOrder.size()){
			if(battleOrder.get(i).getCurrentHp() <= 0){
				battleOrder.get(i).aots.clear();
				battleOrder.get(i).stunned = 0;
				
				battleOrder.remove(i);
				// Removing a fighter at or before index moves index back one, so update's next
				// index++ lands on the fighter that followed. With index 2 and the fighter at 1
				// dying, index becomes 1 and still points at the same actor.
				if(i <=index){
				index--;
				}
			}
			else{
				if(battleOrder.get(i).getBattleId() < party.size()){
					partyCount++;
				}
				else{
					enemyCount++;
				}
				i++;
			}
		}
		System.out.println("Enemy Count: " + enemyCount + " Party Count: " + partyCount);
		i = 0;
		for(Character c:party){
			if(c.getCurrentHp() <= 0 && c.revives > 0){
				// A death from damage over time revives at once at full HP: damage = hp - max is
				// negative, so hp - damage equals max. It shows "+N" and puts the member at the
				// front of the order.
				if(transition){
					damage = c.getCurrentHp() - c.getStat(0);
					c.setCurrentHp(c.getCurrentHp() - damage);
					CombatText ct = new CombatText("+" + String.valueOf(Math.abs(damage)),(c.getBattleId()%2)*17 + 32, c.getBattleId()*17 + 50, 0);
					floatingText.add(ct);
					c.revives--;
					battleOrder.add(0, c);
					partyCount++;
				}
				else{
					// A death in normal play queues the member to act right after the current
					// fighter, with move 11 aimed at its own party position (i matches its battle
					// id).
					battleOrder.add(index + 1, c);
					c.getJob().setMove(11);
					c.setTarget(i);
					c.revives--;
					game.save.getSaveFile().revives++;
					partyCount++;
				}
			}
			i++;
		}
	}
	/**
	 * Returns true when either side is wiped out. A party wipe leaves through menuScreen. An enemy
	 * wipe pauses music, plays the victory sound, starts the victory ramp, rolls loot and fills
	 * exp.
	 */
	public boolean checkOver(){
		System.out.println("Check Over: " + partyCount + enemyCount);
		boolean z;
		if(partyCount <= 0){	
			BattleScreen.boss = false;
			game.menuScreen();
			prep = true;
			index = -1;
			window = 0;
			z = true;
		}
		else if(enemyCount <= 0){
			if(game.save.isMusic()){
				game.music.pause();
				BattleScreen.victory_sound.play(.2f);
			}
			BattleScreen.boss = false;
			victory = .00001f;
			
			int i = 0;
			getItem();
			for(Character c:party){				
				exp.add(0);
				expAdded.add(0);
				for(Character e:enemies){
					// Experience per enemy scales with the level gap d = enemy - member:
					// XP*(1+.1d) when d >= 0, and XP/(1-.1d) when d < 0. With XP 50 that is 60 at
					// d = 2 and 41 at d = -2, each truncated before it is added.
					int lvl = (e.getLevel() - c.getLevel());
					if(lvl < 0){
						exp.set(i,exp.get(i) + (int)((e.getJob().getXP()/(1 - (.1 * lvl)))) );			
					}
					else{
						exp.set(i,exp.get(i) + (int)((e.getJob().getXP() * (1 + (.1 * lvl)))) );
					}
				}
				i++;
			}
			
			z = true;
		}
		else{
			z = false;
		}
		return z;
	}
	/**
	 * Works out and returns one hit's signed amount. Positive AP gives damage and negative AP
	 * gives a negative number, because callers do hp - result and a negative result heals. Zero AP
	 * yields 0. The method also adds to the turn totals, applies effects and counters, and spawns
	 * floating text.
	 */
	public int getDmg(Character c, Character t, Attack a){
		int damage = 0;
		int color = -1;
		boolean critical = false;
		if(a.getAp() > 0){
			color = a.getElement();
			
			damage = (int) (c.getStat(1) * c.getBattle(1));
			
			// Non-elemental attacks (element -1) are reduced by stat 4, and elemental ones by stat
			// 5, each scaled by its battle multiplier.
			int reduction = (int)(t.getStat(4) * t.getBattle(4));
			if(a.getElement() != -1){
				reduction = (int)(t.getStat(5) * t.getBattle(5));
			}
			
			float piercing = a.piercing + c.getJob().getPiercing(this);
			
			if(c.getItem(3) != null && c.getItem(3).getId() == 53){
				piercing += .1f;
			}
			

			// Piercing removes that share of the reduction, and the rest counts at 80%: base 100,
			// reduction 50 and piercing .2 give 100 - 40*.8 = 68.
			damage = (int)(damage - (reduction - reduction * piercing)*.8f);			
			if(damage > 0){			
				// Scaled by AP/40 and a random 85–115%: 68 with AP 60 and a roll of 110 gives
				// 68*1.5*1.1 = 112 after truncation.
				damage = (int)(damage * ((a.getAp()/40f)*(Character.randInt(85, 115))/100f));
				
				if(c.getJob().getId() == 11){
					Berserker b = (Berserker)c.getJob();
					if(b.bloodlusting > 0){
						damage = (int)(damage * 1.5f);
					}
					// Missing HP adds up to +40% in proportion: 50 of 200 HP is 75% missing, which
					// gives ×1.3.
					if(game.save.getSaveFile().crystals > 0 && c.getCurrentHp() < c.getStat(0)){
						float ratio = (float)(c.getStat(0) - c.getCurrentHp());
						ratio = (ratio/(float)(c.getStat(0))) * .4f;
						damage = (int)(damage * (1+ratio));
					}
				}
				// The same missing-HP ratio, on a qualifying job-13 target, lowers the damage
				// instead: 75% missing gives ×0.7.
				if(t.getJob().getId() == 13 && game.save.getSaveFile().crystals > 1 && t.getCurrentHp() < t.getStat(0)){
					float ratio = (float)(t.getStat(0) - t.getCurrentHp());
					ratio = (ratio/(float)(t.getStat(0))) * .4f;
					System.out.println((1-ratio) + "% damage");
					damage = (int)(damage * (1 - ratio));
				}
				if(c.getJob().getId() == 8 && game.save.getSaveFile().crystals > 1){
					damage = (int)(damage * 1.2f);
				}
				
				if(a.counter && c.attacked){
					damage = (int) (damage * 2f);
				}
				if(a.getName().equals("Hex")){
					int shadow = 0;
					int poison = 0;
					int fire = 0;
					for(AttackOverTime aot:t.aots){
						if(aot.getElement() == 1){
							shadow = 1;
						}
						else if(aot.getElement() == 2){
							fire = 1;
						}
						else if(aot.getElement() == 4){
							poison = 1;
						}
					}
					// Each distinct element among 1, 2 and 4 present on the target's over-time
					// effects adds 50%, up to ×2.5.
					damage = (int) (damage * (1 + ((shadow + fire + poison)* .5f)));
				}
				if(t.getJob().getHidden() > 0){
					damage = (int)(damage*.5f);
				}
				if(t.getBattleId() < party.size()){
					damage = (int)(damage * partyProtection);
				}
				// With crystals > 1 a job-8 attacker gets both ×1.2 and this ×.8, roughly ×.96
				// after truncation.
				if(c.getJob().getId() == 8 && game.save.getSaveFile().crystals > 0){
					damage = (int)(damage * .8f);
				}
				if(c.getItem(3) != null && c.getItem(3).getId() == 53){
					damage = (int)(damage *.8f);
				}
				if(t.reduction < 1){
					damage = (int)(damage * t.reduction);
				}
				// After all the truncating multipliers a landed hit does at least 1, and a base at
				// or below 0 becomes 1 as well.
				if(damage == 0){
					damage = 1;
				}
			}
			else{
				damage = 1;
			}
			
			// The relic and elemental multipliers come after that floor, so they can still
			// truncate a result of 1 to 0.
			damage = (int)(damage * checkRelic(c, t, (a.getElement() == -1) ? false:true) * getElemental(a.getElement(), t.getJob().getType(), a));
			
			//crit roll		
			if(c.getBattleId() < party.size()){
				// Only party attackers can crit. Chance is .2*(stat2*bonus+10)/(2*level+10): stat
				// 20 with bonus 1 at level 5 gives .3, then a roll of 1–100 must fall below 30
				// plus the attack's own crit points.
				double chance = .2 * (c.getStat(2) * c.getBattle(2) + 0.0f + 10)/(c.getLevel()*2+10.00);			
				if(c.getItem(3) != null){
					chance+=c.getItem(3).crit;
				}
				if(c.getJob().getId() == 10 && game.save.getSaveFile().crystals > 0){
					chance+=.1f;
				}
				
				int random = Character.randInt(1, 100);
				int crit = 1;
				if(random < (chance * 100 + a.crit) && damage != 0){
					crit = 2;
					critical = true;
				}			
				Job j = c.getJob();
				if(j.getId() == 8){
					Blacksmith b = (Blacksmith)j;
					if(b.overheated > 0){
						crit = 2;
						critical = true;
					}
				}
				damage *= crit;
			}		
			// Qualifying single-enemy hits that are not reflected splash ceil(20%) onto every
			// living enemy, the target included, each capped at that enemy's HP. Damage 37
			// splashes 8.
			if(c.getJob().getId() == 1 && game.save.getSaveFile().crystals > 1 && a.getArea() == 4 && t.reversed == 0 && damage > 0){
				int spread = (int)(Math.ceil(damage*.2));
				int localDmg = spread;
				
				if(BattleScreen.boss){ //if at the boss
					if(enemies.get(0).getCurrentHp() > 0){
						if(localDmg > enemies.get(0).getCurrentHp()){
							localDmg = enemies.get(0).getCurrentHp();
						}
						enemies.get(0).setCurrentHp(enemies.get(0).getCurrentHp() - localDmg);
						CombatText ct = new CombatText(String.valueOf(localDmg), 186, 70, color);
						floatingText.add(ct);												
					}
					for(int i = 1; i < enemies.size(); i++){
						localDmg = spread;
						if(enemies.get(i).getCurrentHp() > 0){
							if(localDmg > enemies.get(i).getCurrentHp()){
								localDmg = enemies.get(i).getCurrentHp();
							}
							enemies.get(i).setCurrentHp(enemies.get(i).getCurrentHp() - localDmg);

							CombatText ct = new CombatText(String.valueOf(localDmg), 144, (enemies.get(i).getBattleId() - party.size()-1)*18 + 52, color);
							floatingText.add(ct);
						}
					}
				}
				else{
					for(Character e:enemies){
						localDmg = spread;
						if(e.getCurrentHp() > 0){
							if(localDmg > e.getCurrentHp()){
								localDmg = e.getCurrentHp();
							}
							e.setCurrentHp(e.getCurrentHp() - localDmg);

							CombatText ct = new CombatText(String.valueOf(localDmg), 144 + (e.getBattleId()-party.size())%2 * 34, 52 + (e.getBattleId()-party.size())/2 * 18, color);
							floatingText.add(ct);
						}
					}
				}
			}

			// The result is capped at the HP of whoever actually takes it (the attacker when
			// reflected), so the totals and text show the real loss. A guarded target takes 0.
			if(t.reversed > 0 && a.getAp() > 0 && damage > c.getCurrentHp()){
				damage = c.getCurrentHp();
			}
			else if(damage > t.getCurrentHp()){
				damage = t.getCurrentHp();
			}
			if(t.guarded > 0){
				damage = 0;
			}
		}
		else if(a.getAp() < 0){
 			System.out.println("healing");
			color = 0;
			// Heal size comes out negative: stat1 80, bonus 1 and AP -40 give -40.
			damage = (int) (c.getStat(1) * c.getBattle(1) * a.getAp() /80);
			
			double chance = (.2 * (c.getStat(2) * c.getBattle(2))/(2.6666667f * c.getLevel()));
			if(c.getItem(3) != null){
				chance+=c.getItem(3).crit;
			}
			if((c.getJob().getId() == 10 && game.save.getSaveFile().crystals > 0) ||
					(c.getJob().getId() == 11 && game.save.getSaveFile().crystals > 1)){
				chance+=.2f;
			}
			int random = Character.randInt(1, 100);
			int crit = 1;
			
			if(random < (chance * 100 + a.crit) && damage != 0){
				crit = 2; critical = true;
			}
			damage*=crit;
			
			if(c.getJob().getId() == 1 && game.save.getSaveFile().crystals > 1 && a.getArea() == 2 && !a.ressurect){
				// damage is negative here, so floor rounds away from zero: -37*.2 = -7.4 spreads
				// -8 to each living member, capped so no one goes above stat 0.
				int spread = (int)(Math.floor(damage*.2));

				for(Character p:party){
					int localHeal = spread;
					if(p.getCurrentHp() > 0){
						if(p.getCurrentHp() - localHeal > p.getStat(0)){
							localHeal = (p.getCurrentHp()  - p.getStat(0));
						}
						p.setCurrentHp(p.getCurrentHp() - localHeal);
						CombatText ct = new CombatText("+" + String.valueOf(Math.abs(localHeal)),(p.getBattleId()%2)*17 + 32, p.getBattleId()*17 + 50, color);
						floatingText.add(ct);								
					}	
				}								
			}	

			// Caps the heal so the target ends at most at stat 0. localHeal and this both stay
			// negative.
			if(t.getCurrentHp() - damage > t.getStat(0)){
				damage = t.getCurrentHp()  - t.getStat(0);
			}
		}

		this.damage += damage; //add to current total dmg
		if(critical){
			this.critical = true;
		}

		// When reflected, the attacker and target swap roles for applyEffect, so the attacker
		// receives the effect.
		if(t.reversed > 0 && a.getAp() > 0){
			c.applyEffect(t, a, damage, this);
		}
		else{
			t.applyEffect(c, a, damage, this);
		}
		// A countering target is moved to act right after the current fighter. From [A,T,C] with
		// index 2, removing T gives [A,C], inserting at 2 gives [A,C,T], and index-- keeps index
		// on C.
		if(t.retaliate == 1){
			int i = 0;
			int tIndex = 0;
			for(Character hero:battleOrder){
				if(hero == t){
					tIndex = i;
				}
				i++;
			}
			if(tIndex < index){
				battleOrder.remove(t);
				battleOrder.add(index, t);
				index--;
			}
			else{
				battleOrder.remove(t);
				battleOrder.add(index + 1, t);						
			}
			retaliate = c;
			retaliateIndex = c.getBattleId();
			
			CombatText ct = new CombatText("Counter", 191, 71, -1);
			floatingText.add(ct);					
		}
		if(a.lock > 0){
			t.getJob().spellLock(a.lock);
		}
		checkText(a, t);
		checkPotions(c,a);

		// Party-side text sits at x 32 or 49 by id parity and y id*17+42. In boss fights enemy 0
		// is at (186,62) and the others are stacked at x 144. Otherwise enemies sit in two columns
		// at x 144 and 178, 18 px per row.
		if(a.getAp() != 0){
			CombatText ct;
			// Attacker areas below 4 put the target on the party side or on the attacker itself.
			if(c.getJob().getArea() < 4){ //not targeting enemy
				
				if(t.reversed > 0 && a.getAp() > 0){
					CombatText ct1 = new CombatText("Reflect", (t.getBattleId()%2)*17 + 32, t.getBattleId()*17 + 42, -1);
					floatingText.add(ct1);							

					if(BattleScreen.boss){
						if(c.getBattleId() - party.size() == 0){
							ct = new CombatText(String.valueOf(Math.abs(damage)), 186, 62, color);							
						}
						else{
							ct = new CombatText(String.valueOf(Math.abs(damage)), 144, (c.getBattleId() - party.size()-1)*18 + 44, color);
							
						}
					}
					else{
						ct = new CombatText(String.valueOf(Math.abs(damage)),144 + (c.getBattleId()-party.size())%2 * 34, 44 + (c.getBattleId()-party.size())/2 * 18, color);
						
					}
				}
				else{
					if(BattleScreen.boss && t.getBattleId() - party.size() == 0){
						ct = new CombatText(String.valueOf(Math.abs(damage)), 186, 62, color);
					}
					else{
						ct = new CombatText(String.valueOf(Math.abs(damage)), (t.getBattleId()%2)*17 + 32, t.getBattleId()*17 + 42, color);			
						
					}

				}
				floatingText.add(ct);		
			}
			else{ //targeting enemy
				if(BattleScreen.boss){
					if(t.reversed > 0 && a.getAp() > 0){
						if(t.getBattleId() - party.size() == 0){
							CombatText ct1 = new CombatText("Reflect", 186, 62, -1);
							floatingText.add(ct1);
						}
						else{
							CombatText ct1 = new CombatText("Reflect", 144, (t.getBattleId() - party.size()-1)*18 + 44, -1);
							floatingText.add(ct1);
						}
						ct = new CombatText(String.valueOf(Math.abs(damage)),(c.getBattleId()%2)*17 + 32, c.getBattleId()*17 + 42, color);
						floatingText.add(ct);
					}							
					else{
						if(t.getBattleId() - party.size() == 0){
							ct = new CombatText(String.valueOf(Math.abs(damage)), 186, 62, color);		
							floatingText.add(ct);		
						}
						else{
							ct = new CombatText(String.valueOf(Math.abs(damage)), 144, (t.getBattleId() - party.size()-1)*18 + 44, color);
							floatingText.add(ct);
						}
					}

				}
				else{
					
					if(t.reversed > 0 && a.getAp() > 0){
						CombatText ct1 = new CombatText("Reflect", 144 + (t.getBattleId()-party.size())%2 * 34, (t.getBattleId()-party.size())/2 * 18 + 44, -1);
						floatingText.add(ct1);
						ct = new CombatText(String.valueOf(Math.abs(damage)),(c.getBattleId()%2)*17 + 32, c.getBattleId()*17 + 42, color);
						floatingText.add(ct);
					}
					else{
						ct = new CombatText(String.valueOf(Math.abs(damage)), 144 + (t.getBattleId()-party.size())%2 * 34, (t.getBattleId()-party.size())/2 * 18 + 44, color);
						floatingText.add(ct);
					}
				}					

			}
			// Math.abs drops the sign of heals, so they get a "+" prefix instead.
			ct.crit = critical;	
			if(a.getAp() < 0){
				ct.message = "+" + ct.message;
			}
		}
		return damage;
	}

	/**
	 * Uses up one saved consumable when its attack is used, unless the user is job 16 with
	 * crystals > 0. When the stock reaches 0 the fighter's move goes back to move 1.
	 */
	public void checkPotions(Character c, Attack a){
		if(c.getJob().getId() == 16 && game.save.getSaveFile().crystals > 0){
			return;
		}
		if(a.getName().equals("Potion")){
			game.save.getSaveFile().potions--;
			if(game.save.getSaveFile().potions <= 0){
				c.getJob().setMove(1);
			}
		}
		else if(a.getName().equals("Elixir")){
			game.save.getSaveFile().elixirs--;
			if(game.save.getSaveFile().elixirs <= 0){
				c.getJob().setMove(1);
			}
		}
		else if(a.getName().equals("Revive")){
			game.save.getSaveFile().revives--;
			if(game.save.getSaveFile().revives <= 0){
				c.getJob().setMove(1);
			}
		}
	}
	public ArrayList<Character> getEnemies(){
		return enemies;
	}
	public ArrayList<Character> getParty(){
		return party;
	}
	public ArrayList<Character> getBattleOrder(){
		return battleOrder;
	}
	/**
	 * Applies every over-time effect to each fighter in battleOrder, sums the results by element
	 * for one text per kind, and then runs checkHp. checkHp then sees transition set, so revives
	 * happen at full HP right away.
	 */
	public void applyDotDmg(){
	
		for(Character c:battleOrder){
			int shadow = 0;
			int fire = 0;
			int poison = 0;
			int poisonHeal = 0;
			
			if(c.aots.size() > 0){
				for(AttackOverTime a:c.aots){
					int damage = a.damage;
					// Negative amounts heal and cannot lift HP above stat 0, and damage cannot
					// take HP below 0. At 95/100 an effect of -10 becomes -5, which shows as +5.
					if(c.getCurrentHp() - damage > c.getStat(0)){
						damage = (int)(c.getCurrentHp() - c.getStat(0));
					}
					else if(c.getCurrentHp() - damage < 0){
						damage = (int)(c.getCurrentHp());
					}
					if(a.getElement() == 1){
						shadow+=damage;
					}
					else if(a.getElement() ==2 ){
						fire+=damage;
					}
					else if(a.getElement() == 4){
						poison+=damage;
					}
					else if(a.getElement() == 0){
						poisonHeal-=damage;
							}
					c.setCurrentHp(c.getCurrentHp() - damage);
				}			
			}
			
			int x;
			int y;
			int id = c.getBattleId();
			// Uses the same layout as getDmg's text, moved 6 px up on the party side and 6 px down
			// on the enemy side. Several element texts stack 5 px apart.
			if(id < party.size()){
				x = (id%2)*17 + 32;
				y = id*17 + 42 - 6;	
			}			
			else{
				id-=party.size();
				if(BattleScreen.boss){
					if(id == 0){
						x = 186;
						y = 62;	
					}
					else{
						x = 144;
						y = (id - 1)*18 + 44 + 6;					
					}
				}
				else{
					x = 144 + id%2 * 34;
					y = id/2 * 18 + 44 + 6;
				}
			}
			
			ArrayList<CombatText> ct = new ArrayList<CombatText>();
			int count = 0;
			if(shadow > 0){
				ct.add(new CombatText(String.valueOf(shadow), x,y + 0, 1));	
				count++;
			}
			if(fire > 0){
				ct.add(new CombatText(String.valueOf(fire), x, y - count * 5, 2));							
				count++;
			}
			if(poison > 0){
				ct.add(new CombatText(String.valueOf(poison), x, y - count * 5, 4));											
				count++;
			}
			if(poisonHeal > 0){
				ct.add(new CombatText("+" + String.valueOf(poisonHeal), x, y - count * 5, 0));											
			}

			
			for(CombatText t:ct){
				floatingText.add(t);
			}
		}
		checkHp();
	}
	/**
	 * In arena mode this chains a new battle of 3–6 monsters at the first member's level plus
	 * arena. Otherwise it stops the battle music and restores the previous screen and its input
	 * processor.
	 */
	public void next(){
		if(game.save.isMusic()){
			BattleScreen.victory_sound.stop();
		}
		if(arena != -1){
			ArrayList<Character> enemies = new ArrayList<Character>();
			int num = Character.randInt(3, 6);
			for(int i = 0; i < num; i++){
				enemies.add(new Character(party.get(0).getLevel() + arena, new Monster(999), "Monster" + i, game));
			}
			game.battleScreen(1, enemies, arena + 1);
		}
		else{
		if(game.battle != null && game.battle.isPlaying()){
				game.battle.stop();
			}
		Gdx.input.setInputProcessor(game.previousInput);
		game.setScreen(game.previous);
		}
	}	

	/**
	 * A quest drop replaces the random roll. Otherwise a roll of 1–15 gives a potion, 16–20 an
	 * elixir, 21 a revive, 22–46 equipment, and anything above gives nothing. A consumable already
	 * at 9 is not given and itemSlot stays -1.
	 */
	public void getItem(){
		if(!questItem()){
			int random = Character.randInt(1, 100);
			if(random <= 15){
				int potions = game.save.getSaveFile().potions;
				if(potions < 9){
					game.save.getSaveFile().potions++;
					itemSlot = 5;
				}
			}
			else if(random <= 20){
				int elixirs = game.save.getSaveFile().elixirs;
				if(elixirs < 9){
					game.save.getSaveFile().elixirs++;
					itemSlot = 6;
				}
			}
			else if(random <= 21){
				int revives = game.save.getSaveFile().revives;
				if(revives < 9){
					game.save.getSaveFile().revives++;
					itemSlot = 7;
				}
			}
			else if(random <= 46){
				handleItem();
			}
		}
	}
	
	/**
	 * The last enemy in the list with an accepted matching quest decides the item. Once the saved
	 * count reaches its total this returns false, so the normal loot roll runs.
	 */
	private boolean questItem(){
		int itemId = -1;
		int total = -1;
		for(Character e:enemies){
			switch(e.getJob().getId()){
			case(971):	
				if(game.save.getSaveFile().accepted.contains(3)){
					itemId = 84;
					total = 6;
				}
				break;
			case(972):				
				if(game.save.getSaveFile().accepted.contains(2)){
					itemId = 74;
					total = 8;
				}
				break;
			case(984): 
				if(game.save.getSaveFile().accepted.contains(1)){
					itemId = 67;
					total = 4;
				}
				break;
			}
		}
		boolean z;

		if(itemId != -1){
			if(game.save.getSaveFile().itemIds.contains(itemId)){
				// The count map is keyed by the item id as a string and is created with 1 on the
				// first drop.
				int count = game.save.getSaveFile().itemCounts.get(String.valueOf(itemId));
				if(count >= total){
					return false;
				}
				else{
					game.save.getSaveFile().itemCounts.put(String.valueOf(itemId), count + 1);
				}
			}
			else{
				game.save.getSaveFile().itemIds.add(itemId);
				game.save.getSaveFile().items.add(new Item(itemId));
				game.save.getSaveFile().itemCounts.put(String.valueOf(itemId), 1);
			}

			item = new Item(itemId);
			itemSlot = 3;
			z = true;
		}
		else{
			z = false;
		}
		return z;
	}
	
	/**
	 * Picks a random enemy and draws one id at random from its job's pool. Jobs 971–973 fall
	 * through and also get the 974–984 pool, and 985–996 fall through into the 994–999 pool. Job
	 * 984 lists 66 twice, so 66 is drawn with chance 2/15. Other jobs drop nothing.
	 */
	private void handleItem(){		
		int random = Character.randInt(0, enemies.size() - 1);
		ArrayList<Integer> items = new ArrayList<Integer>();
		switch(enemies.get(random).getJob().getId()){
		case(971): case(972): case(973): 
			items.add(68); items.add(69); items.add(70);
			items.add(71); items.add(72); items.add(73);
			items.add(77); items.add(78); items.add(79);
			items.add(81); items.add(82); items.add(83);	
		case(974): case(975): case(976): case(977): case(978): case(979): case(980):
		case(981): case(982): case(983): case(984): 
			items.add(5); items.add(6); items.add(11);
			items.add(13); items.add(15); items.add(16);
			items.add(18); items.add(20); items.add(22);
			items.add(24); items.add(26); items.add(28);
			items.add(58);
			if(enemies.get(random).getJob().getId() == 984){
				items.add(66);
				items.add(66);
			}
			break;
		case(985): case(986): case(987): case(988): case(989): case(990): case(991):
		case(992): case(993): case(996):
			items.add(32); items.add(33); items.add(34);
			items.add(42); items.add(43); items.add(44);
			items.add(45); items.add(46); items.add(47);
			items.add(48); items.add(49); items.add(50);
		case(994): case(995): case(997): case(998): case(999):
			items.add(1); items.add(2); items.add(3); items.add(4);
			items.add(9); items.add(12);
			items.add(14);
			items.add(17);
			items.add(19);
			items.add(21);
			items.add(23);
			items.add(25);
			items.add(27);
			break;
		}
		if(items.size() > 0){
			item = new Item(items.get(Character.randInt(0, items.size() - 1)));
			itemSlot = item.slot;
			
			game.save.getSaveFile().items.add(item);
			game.save.getSaveFile().itemIds.add(item.getId());
		}
	}
	/**
	 * Looks only at the item in slot 3, and the first matching rule wins: ×1.4 for item 29 against
	 * jobs 996 or 986, ×1.2 for item 65 on type 1 or item 86 with an element-1 attack, then the
	 * spell bonus for elemental hits or the melee bonus for non-elemental ones. Otherwise ×1.
	 */
	private float checkRelic(Character c, Character t, boolean magic){
		float f = 1.2f;
		if(c.getItem(3) != null){
			if(c.getItem(3).getId() == 29 && (t.getJob().getId() == 996 || t.getJob().getId() == 986)){
				return 1.4f;
			}
			else if((c.getItem(3).getId() == 65 && t.getJob().getType() == 1) 
					|| (c.getItem(3).getId() == 86 && c.getJob().getSelectedAttack().getElement() == 1)){
				return f;
			}
			else if(c.getItem(3).spell > 0 && magic){
				return 1 + c.getItem(3).spell;
			}
			else if(c.getItem(3).melee > 0 && !magic){
				return 1 + c.getItem(3).melee;
			}
		}
		return 1;
	}	
	private void checkText(Attack a, Character t){
		switch(a.textId){
		// The tiny nonzero textbox value starts the message timer that update counts up during
		// prep.
		case(1): message = "He's attacking " + t.getName() + "! Protect them!"; textbox = .0001f; break;
		case(2): message = "He's locking our abilities!"; textbox = .0001f; break;
		case(3): message = "Hold your attacks! He's preparing a counterattack!"; textbox = .0001f; break;
		case(4): message = "Don't attack! It's reflecting our abilities!"; textbox = .0001f; break;
		case(5): message = "He's Haunting us! use an elixir or purify!"; textbox = .0001f; break;
		}
	}	
	/**
	 * Strong matchups give ×1.4 and weak ones ×.8. Elements 0 and 1 are each strong against the
	 * other and weak against themselves. Among 2–5, 3 beats 2, 2 beats 4, 4 beats 5 and 5 beats 3,
	 * and attacking the element that beats you gives ×.8. Non-elemental -1 stays at 1.
	 */
	private float getElemental(int aElement, int dElement, Attack a){
		float potency = 1;
		switch(aElement){
		case(0):
			if(dElement == 1){
				potency = 1.4f;
				// Smite against type 1 replaces the ×1.4 with ×2.
				if(a.getName().equals("Smite")){
					potency = 2;
				}
			}
			else if(dElement == 0){
				potency = .8f;
			}
			break;
		case(1):
			if(dElement == 0){
				potency = 1.4f;
			}
			else if(dElement == 1){
				potency = .8f;
			}
			break;
		case(2):
			if(dElement == 4){
				potency = 1.4f;
			}
			else if(dElement == 3){
				potency = .8f;
			}
			break;
		case(3):
			if(dElement == 2){
				potency = 1.4f;
			}
			else if(dElement == 5){
				potency = .8f;
			}
			break;
		case(4):
			if(dElement == 5){
				potency = 1.4f;
			}
			else if(dElement == 2){
				potency = .8f;
			}
			break;
		case(5):
			if(dElement == 3){
				potency = 1.4f;
			}
			else if(dElement == 4){
				potency = .8f;
			}
			break;
			default:
				break;
		}
		return potency;
	}
}
