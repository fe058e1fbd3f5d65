/*
 * Drives whole battles through the game's own screens and BattleInputHandler, then checks damage,
 * effects over time, turn order, rewards and the screen each fight leads to. Each test starts from
 * Harness.newGame, edits the saved party, starts a battle with fight, and alternates choosing,
 * which renders frames until a member must pick, with taps or confirm that commit moves. Hidden
 * fields are read and written through Harness.field. Two pieces of shared state matter: the static
 * BattleScreen.boss, reset around every test by noBoss, and MathUtils.random, reseeded before
 * damage figures that are compared.
 */
package world;

import static game.Harness.*;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.MathUtils;

import game.Harness;
import game.Pixelot;
import helpers.BattleInputHandler;
import helpers.MenuInputHandler;
import helpers.SaveFile;
import objects.Attack;
import objects.AttackOverTime;
import objects.Character;
import objects.Item;
import objects.jobs.Berserker;
import objects.jobs.Guard;
import objects.jobs.Witch;
import objects.monsters.Monster;
import objects.overworld.Event;
import screens.BattleScreen;
import screens.GameScreen;
import screens.MenuScreen;

/**
 * Battles started the way GameWorld starts them, fought with BattleInputHandler touches. The window
 * is 224x168, so the battle field sits 20 px down (hpad / 2) and the tabs and slots on y 140-168:
 * tabs Attack x 0-28, Magic 28-56, Item 56-84; n slots fill the right edge, slot k at
 * x 224 - 28 * (n - k + 1). Enemy i stands at x 144 + i % 2 * 34, y 56 + i / 2 * 18 (16 square),
 * party member i at x 32 + i % 2 * 17, y 52 + i * 17.
 */
public class BattleTest {
	
	/**
	 * BattleScreen.boss is static, so a test that sets it, directly or through the mimic event,
	 * would carry the boss layout into the next test; clearing it before and after each test keeps
	 * every test on the normal layout.
	 */
	@BeforeEach
	@AfterEach
	public void noBoss() {
		BattleScreen.boss = false;
	}
	
	/**
	 * What GameWorld does for a random battle (GameWorld 236-242) from the current game screen.
	 */
	static BattleWorld fight(Pixelot game, Character... enemies) throws Exception {
		// The current screen must be the overworld GameScreen, because its private world field is
		// cast to GameWorld.
		GameWorld gw = (GameWorld) field(game.getScreen(), "world");
		// Recording the overworld as the previous screen is what lets Next after a victory return
		// to that same Screen object, which the victory tests check with assertSame.
		game.setPrevious(game.getScreen());
		if (game.save.isMusic()) game.playMusic(2);
		// The enemies are copied into a mutable ArrayList, and the battle takes the id of the tile
		// the hero stands on.
		game.battleScreen(gw.map.tiles.get(gw.tile).getId(), new ArrayList<Character>(List.of(enemies)), -1);
		return world(game);
	}
	
	static BattleWorld world(Pixelot game) throws Exception {
		return (BattleWorld) field(game.getScreen(), "world");
	}
	
	static void until(Pixelot game, BooleanSupplier done) {
		// Renders at most 60 * 30 = 1800 frames of 1/60 s, thirty seconds of game time, and stops
		// as soon as done holds; the assert then fails the test if it never did.
		for (int f = 0; f < 60 * 30 && !done.getAsBoolean(); f++) game.getScreen().render(1 / 60f);
		assertTrue(done.getAsBoolean());
	}
	
	static void choosing(Pixelot game, BattleWorld w) {
		// A member is choosing when prep holds and index is 0 or more; a victory count above 0 or
		// a screen other than BattleScreen also ends the wait, so a fight that ends mid-render
		// does not use up the whole frame limit.
		until(game, () -> w.prep && w.index >= 0 || w.victory > 0 || !(game.getScreen() instanceof BattleScreen));
	}
	
	static void tap(BattleInputHandler in, int x, int y) {
		// Sends only touchDown, in window pixels, with pointer and button 0.
		in.touchDown(x, y, 0, 0);
	}
	
	/**
	 * Every member keeps its selected move: area below 4 taps its own cell, else the first living enemy.
	 */
	static void confirm(BattleInputHandler in, BattleWorld w) {
		// Each pass commits the current member's kept move and moves index on; eight passes bound
		// the loop. Example: member 0 with area below 4 taps x 40, y 60, the middle of its 16 px
		// cell at 32, 52; enemy 1 is tapped at x 186, y 64, the middle of its cell at 178, 56.
		for (int t = 0; t < 8 && w.prep && w.index >= 0; t++) {
			int i = w.index;
			if (w.party.get(i).getJob().getArea() < 4) {
				tap(in, 40 + i % 2 * 17, 60 + i * 17);
			} else {
				int e = 0;
				while (w.enemies.get(e).getCurrentHp() <= 0) e++;
				tap(in, 152 + e % 2 * 34, 64 + e / 2 * 18);
			}
		}
		// Fails if eight taps were not enough to leave the choice phase.
		assertFalse(w.prep);
	}
	
	/**
	 * Calls instantLevel until the target is reached; a character already at or above it is left
	 * as is.
	 */
	static void level(Character c, int level) {
		while (c.getLevel() < level) c.instantLevel();
	}
	
	/**
	 * Characters keep their stats private (0 hp, 1 pow, 2 agi, 3 spd, 4 def, 5 res).
	 */
	static void stat(Character c, int i, int value) throws Exception {
		((int[]) field(c, "stats"))[i] = value;
	}
	
	/**
	 * Full hp at a new maximum, so no hit ends the fight early.
	 */
	static void hp(Character c, int hp) throws Exception {
		// The maximum in the stats array is raised first, then current hp is filled to it.
		stat(c, 0, hp);
		c.setCurrentHp(hp);
	}
	
	static Character slime(Pixelot game, int level) {
		// The ordinary foe of most tests: a named Character at the given level with a Monster(999)
		// job.
		return new Character(level, new Monster(999), "Slime", game);
	}
	
	@Test
	public void aRoundOfAttackSpellAndPotionThenTheBurnTicksUntilItsTurnsRunOut() throws Exception {
		// Hero, Wanda and Hilda each use one tab, then the burn from Wanda's attack is followed
		// until slime.aots empties.
		Pixelot game = newGame();
		SaveFile save = game.save.getSaveFile();
		Character hero = save.main;
		level(hero, 16);
		Character wanda = new Character(16, new Witch(), "Wanda", game);
		Character hilda = new Character(16, new Witch(), "Hilda", game);
		save.getParty().add(wanda);
		save.getParty().add(hilda);
		save.potions = 3;
		Character slime = slime(game, 1);
		BattleWorld w = fight(game, slime);
		BattleInputHandler in = (BattleInputHandler) field(game.getScreen(), "input");
		hp(slime, 9999);
		choosing(game, w);
		tap(in, 42, 154); //hero: Magic
		// With n = 2 spells, slot 1 spans x 224 - 28 * 2 = 168 to 196, so 182 hits it.
		tap(in, 182, 154); //Icy Rage, first of two spells
		tap(in, 40, 60); //on himself
		tap(in, 14, 154); //Wanda: Attack
		// With n = 3, slot 3 spans x 196 to 224.
		tap(in, 210, 154); //Ember, third of three attacks
		tap(in, 152, 64); //on the enemies
		tap(in, 70, 154); //Hilda: Item
		tap(in, 154, 154); //Potion
		// Hilda is member 2, so her cell is x 32-48, y 86-102.
		tap(in, 40, 94); //on herself
		assertFalse(w.prep);
		// The round's results are checked once w.transition is set.
		until(game, () -> w.transition);
		assertTrue(slime.getCurrentHp() < 9999);
		assertEquals(2, save.potions);
		// getDisable is positive for the indices asserted once the spell and the attack have been
		// used.
		assertTrue(hero.getJob().getDisable(5) > 0);
		assertTrue(wanda.getJob().getDisable(3) > 0);
		assertEquals(1, slime.aots.size());
		AttackOverTime burn = slime.aots.get(0);
		assertEquals(2, burn.getElement());
		int hp = slime.getCurrentHp();
		choosing(game, w);
		// One tick of burn.damage has already landed by the next choice phase.
		assertEquals(hp - burn.damage, slime.getCurrentHp());
		int rounds = 1;
		// rounds starts at 1 for the round already played; each pass repeats every member's move
		// and waits for the next choice, and the cap of 9 stops a burn that never runs out.
		while (!slime.aots.isEmpty() && rounds < 9) {
			confirm(in, w);
			choosing(game, w);
			rounds++;
		}
		assertEquals(4, rounds); //Ember burns for 4 turns
	}
	
	@Test
	public void victoryCountsUpExperiencePaysTheFirstEnemysLevelAndNextReturns() throws Exception {
		Pixelot game = newGame();
		SaveFile save = game.save.getSaveFile();
		Character hero = save.main;
		level(hero, 8);
		Screen overworld = game.getScreen();
		GameWorld gw = (GameWorld) field(overworld, "world");
		int tile = gw.tile, gold = save.gold, exp = hero.getExp();
		BattleWorld w = fight(game, slime(game, 3), slime(game, 1));
		BattleInputHandler in = (BattleInputHandler) field(game.getScreen(), "input");
		// One hp each, so any hit ends the fight within the four rounds allowed.
		for (Character e : w.enemies) e.setCurrentHp(1);
		choosing(game, w);
		for (int r = 0; r < 4 && w.victory == 0; r++) {
			confirm(in, w);
			choosing(game, w);
		}
		// expAdded counts up toward exp frame by frame; catching it above 0 but below exp shows
		// the count is still running.
		until(game, () -> w.expAdded.get(0) > 0);
		assertTrue(w.expAdded.get(0) < w.exp.get(0));
		until(game, () -> w.victory >= 4);
		assertEquals(exp + w.exp.get(0), hero.getExp());
		// The enemies are levels 3 and 1, and gold rises by 3, the first enemy's level, not the
		// sum of 4.
		assertEquals(gold + 3, save.gold);
		tap(in, 168, 134); //Next
		assertSame(overworld, game.getScreen());
		// Half a second on the overworld afterwards leaves the hero on the tile he fought from.
		Harness.run(game, .5f);
		assertEquals(tile, gw.tile);
	}
	
	@Test
	public void defeatReturnsToTheTitleWhichOffersTheLastSave() throws Exception {
		Pixelot game = newGame();
		SaveFile save = game.save.getSaveFile();
		Character hero = save.main;
		level(hero, 8);
		save.potions = 3;
		// Writes the save while it holds 3 potions, before the battle uses one.
		game.save.save();
		Character slime = slime(game, 1);
		BattleWorld w = fight(game, slime);
		BattleInputHandler in = (BattleInputHandler) field(game.getScreen(), "input");
		hp(slime, 9999);
		choosing(game, w);
		tap(in, 70, 154); //Item
		tap(in, 154, 154); //Potion
		tap(in, 40, 60); //on himself
		choosing(game, w);
		assertEquals(2, save.potions);
		// One hp left, so the slime's next hit ends the fight in defeat.
		hero.setCurrentHp(1);
		tap(in, 14, 154); //Attack
		tap(in, 154, 154); //the first of three
		tap(in, 152, 64);
		until(game, () -> game.getScreen() instanceof MenuScreen);
		MenuWorld menu = (MenuWorld) field(game.getScreen(), "world");
		MenuInputHandler title = new MenuInputHandler(menu);
		title.touchDown(112, 130, 0, 0); //play
		title.touchDown(78, 55, 0, 0); //the first card
		assertInstanceOf(GameScreen.class, game.getScreen());
		// The card loads the save written before the fight, so the potion used in battle is back:
		// 3, not 2.
		assertEquals(3, game.save.getSaveFile().potions);
	}
	
	@Test
	public void theMimicEventFightsItsBossInTheBossLayout() throws Exception {
		Pixelot game = newGame();
		level(game.save.getSaveFile().main, 40);
		Screen overworld = game.getScreen();
		GameWorld gw = (GameWorld) field(overworld, "world");
		Monster.loadBoss(979); //as Map 3468 does where the mimic waits
		// Setting the map's current event lets the next rendered frames run event 28, which here
		// opens the boss battle.
		gw.map.current = new Event(28);
		until(game, () -> game.getScreen() instanceof BattleScreen);
		assertTrue(BattleScreen.boss);
		assertSame(game.music, game.battle);
		BattleWorld w = world(game);
		BattleInputHandler in = (BattleInputHandler) field(game.getScreen(), "input");
		assertEquals(979, w.enemies.get(0).getJob().getId());
		w.enemies.get(0).setCurrentHp(1);
		choosing(game, w);
		tap(in, 152, 64); //where a first enemy stands outside a boss fight
		// The normal first-enemy spot misses in the boss layout, so Hilda... the member is still
		// choosing.
		assertTrue(w.prep);
		tap(in, 194, 76); //the large boss sprite
		assertFalse(w.prep);
		until(game, () -> w.victory > 0);
		// Victory puts a floating text at x 186 in the boss layout.
		assertTrue(w.floatingText.stream().anyMatch(t -> t.x == 186));
		// Winning has already cleared the boss flag here, before noBoss runs.
		assertFalse(BattleScreen.boss);
		until(game, () -> w.victory >= 4);
		tap(in, 168, 134); //Next
		assertSame(overworld, game.getScreen());
	}
	
	@Test
	public void aBerserkerBerserksAndBloodlustsForOneAndAHalfDamageAndBothWearOff() throws Exception {
		Pixelot game = newGame();
		SaveFile save = game.save.getSaveFile();
		level(save.main, 16);
		Character kevin = new Character(16, new Berserker(), "Kevin", game);
		save.getParty().add(kevin);
		Character slime = slime(game, 1);
		BattleWorld w = fight(game, slime);
		BattleInputHandler in = (BattleInputHandler) field(game.getScreen(), "input");
		Berserker b = (Berserker) kevin.getJob();
		hp(slime, 9999);
		choosing(game, w);
		tap(in, 152, 64); //hero on the slime
		tap(in, 182, 154); //Kevin: Berserk, second of three attacks
		tap(in, 152, 64);
		choosing(game, w);
		assertTrue(b.berserking > 0);
		// The hero keeps his move and only taps the slime again, then Kevin switches to Magic.
		tap(in, 152, 64);
		tap(in, 42, 154); //Kevin: Magic
		tap(in, 182, 154); //Bloodlust, second of three spells
		// Kevin is member 1, so his cell is x 49-65, y 69-85.
		tap(in, 57, 77); //on himself
		choosing(game, w);
		assertTrue(b.bloodlusting > 0);
		
		Attack hack = new Attack(1, 4, 45, "Hack");
		// A crit of -1000 keeps critical hits out, so the two damage figures differ only by
		// bloodlust.
		hack.crit = -1000;
		MathUtils.random.setSeed(3);
		int lusting = w.getDmg(kevin, slime, hack);
		int turns = b.bloodlusting;
		b.bloodlusting = 0;
		// Reseeding with the same value gives both getDmg calls the same random draws; only
		// bloodlusting differs, and it is restored afterwards.
		MathUtils.random.setSeed(3);
		int plain = w.getDmg(kevin, slime, hack);
		b.bloodlusting = turns;
		// The bonus is truncated to int: a plain 33 would give 49.
		assertEquals((int) (plain * 1.5f), lusting);
		
		int rounds = 0;
		// Counts the rounds until both berserking and bloodlusting reach 0, capped at 9.
		while ((b.berserking > 0 || b.bloodlusting > 0) && rounds < 9) {
			confirm(in, w);
			choosing(game, w);
			rounds++;
		}
		assertEquals(3, rounds);
	}
	
	@Test
	public void theRoundGoesByFallingSpeedPartyFirstOnTiesWithoutTheFallen() throws Exception {
		Pixelot game = newGame();
		SaveFile save = game.save.getSaveFile();
		Character hero = save.main;
		Character wanda = new Character(16, new Witch(), "Wanda", game);
		Character kevin = new Character(16, new Berserker(), "Kevin", game);
		save.getParty().add(wanda);
		save.getParty().add(kevin);
		Character fast = slime(game, 1), slow = slime(game, 1), fallen = slime(game, 1);
		BattleWorld w = fight(game, slow, fast, fallen);
		// Stat 3 is speed: Wanda 30, fast 20, Kevin 10, slow 10. Kevin and slow tie at 10, and the
		// party member goes first; the hero and the fallen slime, at 0 hp, are left out.
		stat(wanda, 3, 30);
		stat(kevin, 3, 10);
		stat(fast, 3, 20);
		stat(slow, 3, 10);
		hero.setCurrentHp(0);
		fallen.setCurrentHp(0);
		// One frame is enough for the battle to build its order and pick the first chooser.
		game.getScreen().render(1 / 60f);
		assertEquals(List.of(wanda, fast, kevin, slow), w.getBattleOrder());
		// Index 0 is the fallen hero, so choosing starts at Wanda.
		assertEquals(1, w.index); //the fallen hero does not choose
	}
	
	@Test
	public void overTimeDamageScalesTheHitAtLeastOneAndNegativeApHeals() throws Exception {
		Pixelot game = newGame();
		Character hero = game.save.getSaveFile().main;
		level(hero, 16);
		Character slime = slime(game, 1);
		BattleWorld w = fight(game, slime);
		choosing(game, w);
		Attack burn = new Attack(3, 4, 40, "Burn");
		burn.setAot(new AttackOverTime(10, "Burn", 2, 2, 100));
		slime.applyEffect(hero, burn, 80, w);
		// The same effect from a hit of 80 gives 20 a tick and from a hit of 2 gives 1, the floor
		// of one.
		slime.applyEffect(hero, burn, 2, w);
		assertEquals(20, slime.aots.get(0).damage);
		assertEquals(1, slime.aots.get(1).damage);
		Attack grow = new Attack(2, 2, -30, "Grow");
		grow.setAot(new AttackOverTime(-40, "Grow", 0, 3, 100));
		hero.applyEffect(hero, grow, -10, w);
		// A negative hit gives a negative tick, minus half of the hero's stat 1, which heals.
		assertEquals(-(hero.getStat(1) / 2), hero.aots.get(0).damage);
		
		// One below maximum, so the heal shows it stops at full.
		hero.setCurrentHp(hero.getStat(0) - 1);
		hp(slime, 100);
		// One pass over every effect: the slime takes the 20 and 1 ticks, 100 - 21 = 79.
		w.applyDotDmg();
		assertEquals(hero.getStat(0), hero.getCurrentHp()); //healed, no further than full
		assertEquals(79, slime.getCurrentHp());
	}
	
	@Test
	public void silverbaneHitsWulvesFortyPercentHarderOnly() throws Exception {
		Pixelot game = newGame();
		Character hero = game.save.getSaveFile().main;
		level(hero, 16);
		Character wulf = new Character(1, new Monster(996), "Wulf", game);
		Character slime = slime(game, 1);
		BattleWorld w = fight(game, wulf, slime);
		hp(wulf, 9999);
		hp(slime, 9999);
		Attack hit = new Attack(1, 4, 40, "Tackle");
		hit.crit = -1000;
		// dmg reseeds before each call, so the figures before and after equipping differ only by
		// the item.
		int wulfDmg = dmg(w, hero, wulf, hit), slimeDmg = dmg(w, hero, slime, hit);
		hero.equip(3, new Item(29));
		// Equipping Item(29) in slot 3 scales damage on the wulf by 1.4, truncated, and leaves the
		// slime's unchanged.
		assertEquals((int) (wulfDmg * 1.4f), dmg(w, hero, wulf, hit));
		assertEquals(slimeDmg, dmg(w, hero, slime, hit));
	}
	
	@Test
	public void anAnkhRevivesTheLastMemberStandingAndTheFightGoesOn() throws Exception {
		Pixelot game = newGame();
		Character hero = game.save.getSaveFile().main;
		level(hero, 8);
		hero.equip(3, new Item(41));
		Character slime = slime(game, 1);
		BattleWorld w = fight(game, slime);
		BattleInputHandler in = (BattleInputHandler) field(game.getScreen(), "input");
		hp(slime, 9999);
		// Stat 1 at 999 lets the slime's hit fell the hero at 1 hp each round.
		stat(slime, 1, 999);
		choosing(game, w);
		// Each round starts the hero at 1 hp, until the ankh's revives are spent or eight rounds
		// pass.
		for (int r = 0; r < 8 && hero.revives > 0; r++) {
			hero.setCurrentHp(1);
			confirm(in, w);
			choosing(game, w);
		}
		assertEquals(0, hero.revives);
		// A revived last member keeps the fight going instead of ending it in defeat.
		assertInstanceOf(BattleScreen.class, game.getScreen());
		assertTrue(hero.getCurrentHp() > 0);
	}
	
	@Test
	public void aRowAttackTappedWhereTwoBossRowsMeetCommitsOneTarget() throws Exception {
		Pixelot game = newGame();
		SaveFile save = game.save.getSaveFile();
		level(save.main, 16);
		Character kevin = new Character(16, new Berserker(), "Kevin", game);
		Character karl = new Character(16, new Berserker(), "Karl", game);
		save.getParty().add(kevin);
		save.getParty().add(karl);
		Monster.loadBoss(986);
		Character boss = new Character(16, new Monster(986), "Alpha Wulf", game);
		boss.boss = true;
		BattleScreen.boss = true;
		BattleWorld w = fight(game, boss, new Character(16, new Monster(985), "Wulf", game),
				new Character(16, new Monster(985), "Wulf", game), new Character(16, new Monster(985), "Wulf", game));
		BattleInputHandler in = (BattleInputHandler) field(game.getScreen(), "input");
		// Huge hp on both sides, so the first round ends no one.
		for (Character c : w.enemies) hp(c, 9999);
		for (Character c : save.getParty()) hp(c, 9999);
		choosing(game, w);
		// The first round is spent with the kept moves, so Kevin's Attack tab offers Hew next.
		confirm(in, w);
		choosing(game, w);
		tap(in, 152, 64); //the hero on the first wulf
		tap(in, 14, 154); //Kevin: Attack
		tap(in, 154, 154); //Hew, the combo's second step, first of three
		tap(in, 150, 95); //where the second row's box meets the third's
		// The tap commits row 2 as Kevin's target and moves choosing on to Karl at index 2.
		assertEquals(2, kevin.getTarget());
		assertTrue(w.prep);
		assertEquals(2, w.index); //Karl chooses next
	}
	
	@Test
	public void commandDrawsEveryFoeWhileAnEarlierMemberLiesFallen() throws Exception {
		Pixelot game = newGame();
		SaveFile save = game.save.getSaveFile();
		Character gus = new Character(18, new Guard(), "Gus", game);
		save.getParty().add(gus);
		BattleWorld w = fight(game, slime(game, 1), slime(game, 1));
		BattleInputHandler in = (BattleInputHandler) field(game.getScreen(), "input");
		save.main.setCurrentHp(0);
		choosing(game, w);
		// The fallen hero is skipped, so Gus at index 1 chooses first.
		assertEquals(1, w.index);
		tap(in, 42, 154); //Magic
		tap(in, 210, 154); //Command, third of three spells
		// Gus is member 1, so his cell is x 49-65, y 69-85.
		tap(in, 57, 77); //on himself
		assertFalse(w.prep);
		// Command makes each enemy target Gus's battle id, even with the earlier member down.
		for (Character e : w.enemies) assertEquals(gus.getBattleId(), e.getTarget());
	}
	
	static int dmg(BattleWorld w, Character c, Character t, Attack a) {
		// A fixed seed gives every call the same random draws, so any difference in damage comes
		// from the arguments or equipment.
		MathUtils.random.setSeed(5);
		return w.getDmg(c, t, a);
	}
}
