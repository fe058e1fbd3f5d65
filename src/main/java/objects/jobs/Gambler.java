/*
 * Defines the Gambler job: its level-gated attack and spell lists, its icons and swing animation,
 * and the AI that picks a move each turn. reset rebuilds every Attack and draws a starting card.
 * Each nextMove then draws a new current card, charges a cooldown for the move recorded in last,
 * and reselects through setMove. currentCard, selected, last and the six cooldown counters are
 * shared between nextMove, setMove, getDisable and spellLock. Move indices 1 to 8 mean the same
 * thing in all of these methods.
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

public class Gambler implements Job {
	
	/**
	 * Static, so one loaded sheet serves every Gambler instance until dispose releases it.
	 */
	public static Texture icons;
	public boolean loaded = false;
	
	public Attack burn, turn, river, blind, doubleDown, deal, allIn, ante, bet, fold, bluff, currentCard, selected;
	/**
	 * Index of the move chosen last turn; nextMove reads it to decide which cooldown to charge and
	 * what to play next.
	 */
	private int last = 1;
	public TextureRegion burn_icon, turn_icon, river_icon, blind_icon, doubleDown_icon, deal_icon, allIn_icon, ante_icon, bet_icon, fold_icon, bluff_icon;
	public TextureRegion swing1, swing2, swing3, swing4, swing5;
	public int hidden = 0;

	public Animation<TextureRegion> swingAnimation;
	
	/**
	 * Each cooldown is lowered once per nextMove with no lower bound, so an unused one keeps
	 * counting below zero.
	 */
	private int doubleDownCd = 0;
	private int allInCd = 0;
	private int anteCd = 0;
	private int betCd = 0;
	private int foldCd = 0;
	private int bluffCd = 0;
	
	/**
	 * Building the attacks here means selected points at burn before any battle starts.
	 */
	public Gambler(){
		buildAttacks();
	}
	@Override
	public String getName() {
		return "Gambler";
	}
	
	@Override
	public int getId() {
		return 9;
	}
	
	@Override
	public int[] getGrowth() {
		int[] ret = {120, 140, 80, 80, 80, 100};
		return ret;
	}

	@Override
	public TextureRegion getIcon(boolean attack, int i) {
		return attack ? getAttackIcon(i) : getMagicIcon(i);
	}
	
	/**
	 * Slot 1 has no fixed icon; it follows whichever card is current, so it changes from turn to
	 * turn.
	 */
	public TextureRegion getAttackIcon(int i) {
		TextureRegion ret = null;
		switch(i){
			case 1: ret = currentCard.icon; break;
			case 2: ret = doubleDown_icon; break;
			case 3: ret = deal_icon; break;
			case 4: ret = allIn_icon; break;
		}
		return ret;
	}
	
	public TextureRegion getMagicIcon(int i) {
		TextureRegion ret = null;
		switch(i){
			case 1: ret = ante_icon; break;
			case 2: ret = bet_icon; break;
			case 3: ret = fold_icon; break;
			case 4: ret = bluff_icon; break;
		}
		return ret;
	}

	/**
	 * The thresholds match the level fields set in buildAttacks: doubleDown at 4, deal at 14,
	 * allIn at 28. For example, level 13 returns 2.
	 */
	@Override
	public int numAttacks(int level) {
		int num = 1;
		if (level >= 28){
			num = 4;
		} else if (level >= 14){
			num = 3;
		} else if (level >= 4){
			num = 2;
		}
		return num;
	}
	
	/**
	 * The thresholds match the spell levels: ante at 2, bet at 8, fold at 24, bluff at 40. Level 1
	 * returns 0, so there are no spells yet.
	 */
	@Override
	public int numSpells(int level) {
		int num = 0;
		if (level >= 40){
			num = 4;
		} else if (level >= 24){
			num = 3;
		}  else if (level >= 8){
			num = 2;
		} else if (level >= 2){
			num = 1;
		}
		return num;
	}
	
	@Override
	public int getArea() {
		return selected.getArea();
	}
	
	//chooses next move
	@Override
	public void nextMove(BattleWorld world, int level) {
		
		//creates the current card
			int limit = level / 10;
			// limit is capped at 4, and a draw of 0 or 4 falls to burn. Level 25 gives limit 2, so
			// only burn, turn or river can come up.
			limit = Math.min(limit, 4);
			int random = objects.Character.randInt(0, limit);
			switch (random){
			case 1:
				currentCard = turn;
				break;
			case 2:
				currentCard = river;
				break;
			case 3:
				currentCard = blind;
				break;
			default:
				currentCard = burn;
			}
			
			//decrement hidden
			if (hidden > 0){
				// hidden only counts down toward zero here; setHidden raises it.
				hidden--;
			}
			
			//Moves are:
			//1 - currentCard
			//2 - doubledown
			//3 - deal
			//4 - allIn
			//5 - ante
			//6 - bet
			//7 - fold
			//8 - bluff
			
			//the job will always play based off the current card except for deal
			
			//the previous move sets its cooldown and decides the next move
			switch(last){
				// The selected values set in this switch are overwritten by setMove(last) below;
				// what matters is the new value of last.
				case 1:
					selected = currentCard;
					last = 1;
					break;
				case 2:
					doubleDownCd = 4;
					selected = currentCard;
					last = 1;
					break;
				case 3:
					// Deal keeps last at 3, so once chosen it repeats every turn until setMove
					// picks something else.
					selected = deal;
					last = 3;
					break;
				case 4:
					allInCd = 10;
					selected = currentCard;
					last = 1;
					break;
				case 5:
					anteCd = 4;
					selected = currentCard;
					last = 1;
					break;
				case 6:
					betCd = 4;
					selected = currentCard;
					last = 1;
					break;
				case 7:
					foldCd = 2;
					selected = currentCard;
					last = 1;
					break;
				case 8:
					bluffCd = 5;
					// Bluff overrides the card just drawn, so the next current-card play is always
					// blind.
					currentCard = blind;
					selected = currentCard;
					last = 1;
					break;
			}
			
			//decrement cooldowns
			doubleDownCd--;
			// Decrementing after the charge means doubleDown shows 3 after this call, not 4.
			allInCd--;
			anteCd--;
			betCd--;
			foldCd--;
			bluffCd--;
			
			//set selected
			setMove(last);
	}
	
	/**
	 * Indices 1 and 3 (current card and deal) have no cooldown, so they always return 0.
	 */
	@Override
	public int getDisable(int index){
		int ret = 0;
		switch (index){
			case 2:
				ret = doubleDownCd;
				break;
			case 4:
				ret = allInCd;
				break;
			case 5:
				ret = anteCd;
				break;
			case 6:
				ret = betCd;
				break;
			case 7:
				ret = foldCd;
				break;
			case 8:
				ret = bluffCd;
				break;
		}
		return ret;
	}
	
	@Override
	public int getCharges(int index){
		return 0;
	}
	
	/**
	 * Rebuilding resets any value changed during the last battle, such as allIn's AP.
	 */
	@Override
	public void reset(int level, BattleWorld world) {
		//rebuild attacks so their values are reset
		buildAttacks();
		//sets initial card
		int limit = Math.min(level / 10, 4);
		int random = objects.Character.randInt(0, limit);
		switch (random){
		case 1:
			currentCard = turn;
			break;
		case 2:
			currentCard = river;
			break;
		case 3:
			currentCard = blind;
			break;
		default:
			currentCard = burn;
		}
		// Clearing every cooldown and hidden makes a fresh battle start with all moves open.
		selected = currentCard;
		last = 1;
		hidden = 0;
		doubleDownCd = 0;
		allInCd = 0;
		anteCd = 0;
		betCd = 0;
		foldCd = 0;
		bluffCd = 0;
	}
	
	@Override
	public float getPiercing(BattleWorld world) {
		return 0;
	}
	
	/**
	 * load runs first because each Attack copies an icon field, and those fields are null until
	 * the sheet is cut.
	 */
	private void buildAttacks() {
		
		if (!loaded){
			load();
		}
		
		//current card stuff
			
		//1:Fire - burn
		burn = new Attack(3, 4, 40, "Burn");
		burn.setAot(new AttackOverTime(10, "Burn", 2, 2, 10));
		burn.setElement(2);
		burn.icon = burn_icon;
		burn.message1 = "Burn one";
		burn.message2 = "enemy";
		//2:Lightning - shock
		turn = new Attack(5, 4, 60, "Turn");
		turn.setElement(5);
		turn.setStun(10);
		turn.icon = turn_icon;
		turn.message1 = "Shock one";
		turn.message2 = "enemy";
		turn.level = 10;
		//3:Ice - freeze
		river = new Attack(4, 4, 80, "River");
		river.setElement(3);
		river.crit = 10;
		river.icon = river_icon;
		river.message1 = "Freeze one";
		river.message2 = "enemy";
		river.level = 20;
		river.glow = true;
		//4:DarkPoison - blind
		blind = new Attack(7, 4, 100, "Blind");
		blind.setElement(1);
		blind.setAot(new AttackOverTime(20, "Blind", 1, 2, 10));
		blind.icon = blind_icon;
		blind.message1 = "Dark one";
		blind.message2 = "enemy";
		blind.level = 30;
		blind.glow = true;
		
		//aoes
			
		//5:double down, big damage on one enemy
		doubleDown = new Attack(1, 4, 80, "DoubleDown");
		doubleDown.icon = doubleDown_icon;
		doubleDown.message1 = "Big Dmg";
		doubleDown.message2 = "one enemy";
		doubleDown.level = 4;
		//6:deal, throw cards at the enemies
		deal = new Attack(1, 7, 30, "Deal");
		deal.icon = deal_icon;
		deal.message1 = "Throw card";
		deal.message2 = "at foes";
		deal.level = 14;
		//7:allin
		allIn = new Attack(1, 7, 60, "All In");
		allIn.icon = allIn_icon;
		allIn.message1 = "150% main";
		allIn.message2 = "card dmg";
		allIn.level = 28;
		
		//support
			
		//8:ante, increase power by 20%
		ante = new Attack(8, 1, 0, "Ante", false);
		ante.icon = ante_icon;
		ante.message1 = "up player";
		ante.message2 = "pow 20%";
		ante.power = .2f;
		ante.level = 2;
		//9:bet, increase def of target
		bet = new Attack(9, 4, 0, "Bet", false);
		bet.icon = bet_icon;
		bet.defense = -.2f;
		bet.message1 = "up target";
		bet.message2 = "def 20%";
		bet.level = 8;
		//10:fold, no damage taken by player
		fold = new Attack(12, 1, 0, "Fold", false);
		fold.setProtect(1);
		fold.icon = fold_icon;
		fold.message1 = "Take no";
		fold.message2 = "damage";
		fold.level = 24;
		//11:bluff, set blind, heal self
		bluff = new Attack(8, 1, -40, "Bluff", false);
		bluff.icon = bluff_icon;
		bluff.message1 = "Set Blind";
		bluff.message2 = "Heal self";
		// bluff is built with a negative third argument, the only one set up that way.
		bluff.level = 40;
		//set selected
		selected = burn;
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
	public TextureRegion getBattleAnimation(float runTime){
		return AssetLoader.gamblerAnimation.getKeyFrame(runTime);
	}
	
	@Override
	public TextureRegion getSwingAnimation(float time){
		return swingAnimation.getKeyFrame(time);
	}
	
	@Override
	public int getMoveAnimation(){
		return selected.getMove();
	}
	
	@Override
	public int getSelected(){
		return last;
	}
	
	@Override
	public String getSelectedName(){
		return selected.getName();
	}
	
	@Override
	public Attack getSelectedAttack(){
		return selected;
	}
	/**
	 * Cases 9 to 11 select the attacks named potion, elixir and revive; those fields are not
	 * declared in this class.
	 */
	@Override
	public void setMove(int i) {
		last = i;
		switch(last){
			case 1:
				selected = currentCard;
				break;
			case 2:
				selected = doubleDown;
				break;
			case 3:
				selected = deal;
				break;
			case 4:
				selected = allIn;
				// allIn takes 150% of the current card's AP, truncated. A card AP of 45 gives
				// (int)67.5 = 67, so allIn follows whichever card was drawn this turn.
				allIn.setAp((int)(currentCard.getAp() * 1.5f));
				break;
			case 5:
				selected = ante;
				break;
			case 6:
				selected = bet;
				break;
			case 7:
				selected = fold;
				break;
			case 8:
				selected = bluff;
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
	 * The loaded flag belongs to the instance while icons is static: a second Gambler re-cuts its
	 * regions but reuses the same Texture.
	 */
	public void load(){
		if (!loaded){
			if (icons == null){
				icons = new Texture(Gdx.files.internal("gambler.png"));
				icons.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
			}
			
			// Icons are 24x24 on a 26-pixel grid: row 0 holds doubleDown, deal and allIn, row 26
			// the four cards, and row 52 the four spells. Each is flipped vertically like the
			// other regions.
			burn_icon = new TextureRegion(icons, 0, 26, 24, 24);
			burn_icon.flip(false, true);
			
			turn_icon = new TextureRegion(icons, 26, 26, 24, 24);
			turn_icon.flip(false, true);
				
			river_icon = new TextureRegion(icons, 52, 26, 24, 24);
			river_icon.flip(false, true);
			
			blind_icon = new TextureRegion(icons, 78, 26, 24, 24);
			blind_icon.flip(false, true);
			
			doubleDown_icon = new TextureRegion(icons, 26, 0, 24, 24);
			doubleDown_icon.flip(false, true);
			
			deal_icon = new TextureRegion(icons, 52, 0, 24, 24);
			deal_icon.flip(false, true);
			
			allIn_icon = new TextureRegion(icons, 78, 0, 24, 24);
			allIn_icon.flip(false, true);
			
			ante_icon = new TextureRegion(icons, 0, 52, 24, 24);
			ante_icon.flip(false, true);
			
			bet_icon = new TextureRegion(icons, 26, 52, 24, 24);
			bet_icon.flip(false, true);
			
			fold_icon = new TextureRegion(icons, 52, 52, 24, 24);
			fold_icon.flip(false, true);
			
			bluff_icon = new TextureRegion(icons, 78, 52, 24, 24);
			bluff_icon.flip(false, true);	
			
			//animation
			swing1 = new TextureRegion(AssetLoader.sprites, 108, 144, 16, 16);
			swing1.flip(false, true);
			
			swing2 = new TextureRegion(AssetLoader.sprites, 216, 162, 16, 16);
			swing2.flip(false, true);
			
			swing3 = new TextureRegion(AssetLoader.sprites, 234, 162, 16, 16);
			swing3.flip(false, true);
			
			swing4 = new TextureRegion(AssetLoader.sprites, 252, 162, 16, 16);
			swing4.flip(false, true);
			
			swing5 = new TextureRegion(AssetLoader.sprites, 216, 126, 16, 16);
			swing5.flip(false, true);	
			
			// swing2 to swing5 play twice, between a swing1 at each end, giving ten frames.
			TextureRegion[] temp = {swing1, swing2, swing3, swing4, swing5, swing2, swing3, swing4, swing5, swing1};

			// At 0.05s per frame the ten frames last 0.5s.
			swingAnimation = new Animation<TextureRegion>(.05f, temp);
			// NORMAL plays once, so getKeyFrame keeps returning the final swing1 after the time
			// runs past.
			swingAnimation.setPlayMode(Animation.PlayMode.NORMAL);
			
			loaded = true;
		}
	}
	@Override
	public void getSprite(Unit s) {
		s.walk = AssetLoader.gamblerAnimation;
		s.flipWalk = AssetLoader.gamblerAnimation;
		s.stand = AssetLoader.gambler1;
		s.flipStand = AssetLoader.gambler1;
	}
	
	/**
	 * m == 1 asks for the attack slots, and any other m for the spell slots. Attack slot 1 lists
	 * all four cards, since any of them may be the current card.
	 */
	@Override
	public ArrayList<Attack> getAttacks(int i, int m) {
		ArrayList<Attack> atks = new ArrayList<Attack>();
		if (m == 1){
			switch (i){
			case 1:
				atks.add(burn);
				atks.add(turn);	
				atks.add(river);	
				atks.add(blind);	
				break;
			case 2:
				atks.add(doubleDown);
				break;
			case 3:
				atks.add(deal);
				break;
			case 4:
				atks.add(allIn);
				break;
			}
		} else {
			switch (i){
			case 1:
				atks.add(ante);
				break;
			case 2:
				atks.add(bet);
				break;
			case 3:
				atks.add(fold);
				break;
			case 4:
				atks.add(bluff);
				break;
			}
		}
		return atks;
	}

	/**
	 * Only the item types 0, 3, 4, 7 and 9 are accepted; all others are rejected.
	 */
	@Override
	public boolean checkItemType(int type) {
		return (type == 0 || type == 3 || type == 4 || type == 7 || type == 9);
	}
	
	@Override
	public int getXP(){
		return 25;
	}
	@Override
	public int getType() {
		return -1;
	}
	
	/**
	 * icons is set to null so that the next load builds a new Texture instead of reusing the
	 * disposed one.
	 */
	public static void dispose(){
		icons.dispose();
		icons = null;
	}
	
	@Override
	public String getCrystalText(int num, int lineNum) {
		String ret = "";
		switch(num){
		case 1:
			ret = lineNum == 0 ? "Criticals" : "heal 20%";
			break;
		case 2:
			ret = lineNum == 0 ? "Agility up" : "by 30%";
			break;
		}
		return ret;
	}

	/**
	 * Setting all six cooldowns at once locks every move except the current card and deal, which
	 * have none. The next nextMove lowers each by one.
	 */
	@Override
	public void spellLock(int num) {
		doubleDownCd = num;
		allInCd = num;
		anteCd = num;
		betCd = num;
		foldCd = num;
		bluffCd = num;
	}
}
