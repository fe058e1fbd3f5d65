package objects.overworld;

import static game.Harness.*;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

import game.Harness;
import game.Pixelot;
import helpers.BattleInputHandler;
import helpers.SaveFile;
import objects.Character;
import objects.Item;
import screens.BattleScreen;
import world.BattleWorld;
import world.GameWorld;

/**
 * Story events and side quests as the window plays them: save state set in code, the map entered
 * as a warp enters it, the trigger stepped on with keys, boxes, questions, Take and battles done
 * with touches. Tiles are row * width + column.
 */
public class EventQuestTest {
	
	@AfterEach
	public void noBoss() {
		BattleScreen.boss = false;
	}
	
	/**
	 * A new game with a hero strong enough to win the event battles.
	 */
	static Pixelot newGame() throws Exception {
		Pixelot game = Harness.newGame();
		Character hero = game.save.getSaveFile().main;
		while (hero.getLevel() < 30) hero.instantLevel();
		return game;
	}
	
	//the giver stands right of the hero and blocks the step, so the hero turns to her; a touch
	static void talkRight(Pixelot game) throws Exception {
		press(game, Keys.RIGHT);
		touch(game, 150, 80);
	}
	
	static void acceptRight(Pixelot game) throws Exception {
		talkRight(game);
		playUntil(game, () -> world(game).map.current.question == 0 && world(game).textbox == .5f);
		touch(game, 158, 100); //Yes
		playUntil(game, () -> world(game).map.current == null);
	}
	
	/**
	 * Plays on as a player would until done: a touch closes each box, Take takes each gift and
	 * each battle is won. Questions are left for the test to answer.
	 */
	static void playUntil(Pixelot game, Callable<Boolean> done) throws Exception {
		for (int f = 0; f < 60 * 90 && !done.call(); f++) {
			if (game.getScreen() instanceof BattleScreen) {
				win(game);
				continue;
			}
			GameWorld w = world(game);
			if (w.textbox == .5f && (w.map.current == null || w.map.current.question == -1)) {
				input(game).touchDown(150, 80, 0, 0);
			} else if (w.chestOpen >= .4f) {
				input(game).touchDown(143, 60, 0, 0); //Take
			}
			game.getScreen().render(1 / 60f);
		}
		assertTrue(done.call());
	}
	
	/**
	 * Enemies at 1 hp; each member taps its own cell (area below 4) or the enemy spots of both
	 * layouts until its move is taken; then Next.
	 */
	static void win(Pixelot game) throws Exception {
		BattleWorld b = (BattleWorld) field(game.getScreen(), "world");
		BattleInputHandler in = (BattleInputHandler) field(game.getScreen(), "input");
		for (Character e : b.enemies) e.setCurrentHp(1);
		int[][] spots = {{152, 64}, {186, 64}, {152, 82}, {186, 82}, {194, 76}, {152, 92}, {152, 100}};
		for (int f = 0; f < 60 * 60 && b.victory < 4; f++) {
			for (int t = 0; t < 8 && b.prep && b.index >= 0; t++) {
				int i = b.index;
				if (b.party.get(i).getJob().getArea() < 4) {
					in.touchDown(40 + i % 2 * 17, 60 + i * 17, 0, 0);
				}
				for (int s = 0; s < spots.length && b.prep && b.index == i; s++) {
					in.touchDown(spots[s][0], spots[s][1], 0, 0);
				}
			}
			game.getScreen().render(1 / 60f);
		}
		assertTrue(b.victory >= 4);
		in.touchDown(168, 134, 0, 0); //Next
	}
	
	static List<Integer> ids(List<Event> events) {
		return events.stream().map(e -> e.id).toList();
	}
	
	//opens the side menu's quest page with touches and returns the text its renderer draws
	static List<String> questLog(Pixelot game) throws Exception {
		Object renderer = field(game.getScreen(), "renderer");
		Field f = renderer.getClass().getDeclaredField("font2");
		f.setAccessible(true);
		BitmapFont font = (BitmapFont) f.get(renderer);
		List<String> drawn = new ArrayList<String>();
		f.set(renderer, new BitmapFont(font.getData(), font.getRegions(), false) {
			@Override
			public GlyphLayout draw(Batch batch, CharSequence str, float x, float y) {
				drawn.add(str.toString());
				return super.draw(batch, str, x, y);
			}
		});
		touch(game, 10, 10); //menu button
		touch(game, 16, 80); //Quests
		assertEquals(11, world(game).screen);
		drawn.clear();
		game.getScreen().render(1 / 60f);
		return drawn;
	}
	
	@Test
	public void garrettFightsGivesAndEquipsTheSilverRelicAndThePlayIsSavedOnce() throws Exception {
		Pixelot game = newGame();
		SaveFile save = game.save.getSaveFile();
		enter(game, 0, 1367); //just above the trigger row 1426-1428
		press(game, Keys.DOWN);
		assertEquals(1, world(game).map.current.id);
		playUntil(game, () -> save.events.contains(1));
		GameWorld w = world(game);
		assertNull(w.map.current);
		assertEquals(1727, w.tile);
		assertEquals(29, save.main.getItem(3).getId());
		assertFalse(save.itemIds.contains(29));
		assertEquals(save.itemIds.size(), save.items.size());
		assertTrue(save.units.containsAll(List.of(7, 8))); //Garrett and the wulf were fought
		
		Pixelot next = reload();
		SaveFile saved = next.save.getSaveFile();
		w = world(next);
		assertEquals(1727, w.tile);
		assertEquals(29, saved.main.getItem(3).getId());
		assertFalse(ids(w.map.events).contains(1));
		for (int i = 0; i < 5; i++) press(next, Keys.UP);
		assertEquals(1427, w.tile);
		assertNull(w.map.current);
		assertEquals(1, Collections.frequency(saved.events, 1));
	}
	
	@Test
	public void austinJoinsWithHisKitAfterHisTrialAndStaysAfterAReload() throws Exception {
		Pixelot game = newGame();
		SaveFile save = game.save.getSaveFile();
		enter(game, 4, 300); //below trigger 276
		press(game, Keys.UP);
		assertEquals(3, world(game).map.current.id);
		playUntil(game, () -> save.events.contains(3));
		assertEquals(2, save.getParty().size());
		Character austin = save.getParty().get(1); //Austin
		assertEquals(List.of(19, 9, 14, 23), List.of(austin.getItem(0).getId(), austin.getItem(1).getId(),
				austin.getItem(2).getId(), austin.getItem(4).getId()));
		
		Pixelot next = reload();
		SaveFile saved = next.save.getSaveFile();
		assertEquals(2, saved.getParty().size());
		assertEquals(23, saved.getParty().get(1).getItem(4).getId());
		assertTrue(world(next).map.events.isEmpty());
	}
	
	@Test
	public void theMineButtonSwitchesTheTrackAndTheCartCarriesTheHeroOnce() throws Exception {
		Pixelot game = newGame();
		SaveFile save = game.save.getSaveFile();
		enter(game, 12, 2521);
		assertEquals(24, world(game).map.tiles.get(2941).getId());
		press(game, Keys.LEFT); //onto button 6 at 2520
		assertEquals(List.of(6), save.events);
		assertEquals(149, world(game).map.tiles.get(2941).getId());
		
		enter(game, 12, 2951);
		GameWorld w = world(game);
		assertEquals(149, w.map.tiles.get(2941).getId()); //kept by the saved button
		press(game, Keys.LEFT); //into the cart at 2950
		Event cart = w.map.current;
		assertEquals(4, cart.id);
		assertTrue(cart.hideHero);
		playUntil(game, () -> save.events.contains(4));
		assertFalse(cart.hideHero);
		assertEquals(2885, w.tile); //rode left to 2937, then walked up
		assertTrue(ids(w.map.events).contains(5)); //the ride back waits at 2937
		
		Pixelot next = reload();
		w = world(next);
		assertEquals(149, w.map.tiles.get(2941).getId());
		assertFalse(ids(w.map.events).contains(4));
		enter(next, 12, 2951);
		press(next, Keys.LEFT);
		assertEquals(2950, world(next).tile);
		assertNull(world(next).map.current);
		assertEquals(1, Collections.frequency(next.save.getSaveFile().events, 4));
	}
	
	@Test
	public void alphaWulfFallsInTheBossLayoutThenTheElderGivesSilverOreAndTheFirstCrystal() throws Exception {
		Pixelot game = newGame();
		SaveFile save = game.save.getSaveFile();
		enter(game, 17, 688); //below trigger 656
		press(game, Keys.UP);
		assertEquals(25, world(game).map.current.id);
		playUntil(game, () -> game.getScreen() instanceof BattleScreen);
		assertTrue(BattleScreen.boss);
		BattleWorld b = (BattleWorld) field(game.getScreen(), "world");
		assertEquals(986, b.enemies.get(0).getJob().getId());
		playUntil(game, () -> save.events.contains(25));
		assertFalse(BattleScreen.boss);
		assertEquals(1, save.crystals);
		assertTrue(save.itemIds.contains(51)); //the boss may also drop an item
		assertEquals(2, save.map); //the elder speaks in Luma
		assertEquals(581, world(game).tile);
	}
	
	@Test
	public void theCatLadysQuestIsAcceptedMidnightIsFoundAndTheRewardIsGivenOnce() throws Exception {
		Pixelot game = newGame();
		SaveFile save = game.save.getSaveFile();
		enter(game, 20, 1766);
		press(game, Keys.RIGHT); //Midnight's spot 1767 stays quiet before the quest
		assertEquals(1767, world(game).tile);
		assertNull(world(game).map.current);
		
		enter(game, 20, 1210); //in her house (room 3), the Cat Lady at 1211
		acceptRight(game);
		assertEquals(List.of(0), save.accepted);
		assertEquals(0, save.quests.get(0).id);
		
		enter(game, 20, 1766);
		press(game, Keys.RIGHT);
		playUntil(game, () -> save.events.contains(33));
		assertEquals(List.of(64), save.itemIds);
		assertEquals(2, save.quests.get(0).getStatus());
		
		enter(game, 20, 1210);
		talkRight(game);
		playUntil(game, () -> world(game).map.current == null);
		assertEquals(List.of(65), save.itemIds);
		assertEquals(List.of(0), save.completed);
		assertTrue(save.accepted.isEmpty());
		assertTrue(save.quests.isEmpty());
		touch(game, 150, 80); //only her own line now
		assertNull(world(game).map.current);
		assertEquals("I love my cats!", world(game).battleUnit.msg);
	}
	
	@Test
	public void theInnkeepersFeathersShowInTheQuestLogSurviveAReloadAndPayTheCloak() throws Exception {
		Pixelot game = newGame();
		SaveFile save = game.save.getSaveFile();
		enter(game, 20, 1539); //in the inn (room 7), the Innkeeper at 1540
		acceptRight(game);
		assertEquals(List.of(1), save.accepted);
		talkRight(game); //his reminder ends the quest event, and random battles may start again
		playUntil(game, () -> world(game).map.current == null);
		assertFalse(game.save.eventPlaying);
		//two feathers dropped, as BattleWorld counts them
		save.itemIds.add(67);
		save.items.add(new Item(67));
		save.itemCounts.put("67", 2);
		List<String> log = questLog(game);
		assertTrue(log.containsAll(List.of("Main Quest", "Inkeeper", "Feathers 2/4")), log.toString());
		game.pause();
		
		Pixelot next = reload();
		SaveFile saved = next.save.getSaveFile();
		assertEquals(1, saved.quests.size());
		assertEquals(1, saved.quests.get(0).getStatus());
		assertTrue(questLog(next).contains("Feathers 2/4"));
		
		saved.itemCounts.put("67", 4); //the fourth feather
		enter(next, 20, 1539);
		talkRight(next);
		playUntil(next, () -> world(next).map.current == null);
		assertEquals(List.of(66), saved.itemIds);
		assertEquals(List.of(1), saved.completed);
		assertTrue(saved.accepted.isEmpty());
		assertFalse(saved.itemCounts.containsKey("67"));
	}
	
	static String mainQuest(SaveFile save) {
		return new Quest(-1, save, 0, null).desc;
	}
	
	@Test
	public void theMainQuestFollowsTheHighestSavedEventNotTheLast() {
		SaveFile save = new SaveFile();
		assertEquals("Explore forest", mainQuest(save));
		save.events.add(0);
		assertEquals("Find Help", mainQuest(save));
		save.events.addAll(List.of(25, 3));
		assertEquals("Visit Blacksmith", mainQuest(save));
		save.events.add(29);
		assertEquals("Defeat Bosses", mainQuest(save));
		save.events.add(30);
		assertEquals("Explore", mainQuest(save));
		save.events.add(40);
		assertEquals("Bosses 0/2", mainQuest(save));
		save.events.add(39);
		assertEquals("Bosses 1/2", mainQuest(save));
		save.events.add(56);
		assertEquals("Go to start", mainQuest(save));
	}
	
	@Test
	public void aSavedEventIsNotRegisteredAgainAndItsTriggerStaysQuiet() throws Exception {
		Pixelot game = newGame();
		SaveFile save = game.save.getSaveFile();
		save.events.add(0);
		enter(game, 0, 1164);
		assertEquals(List.of(1), ids(world(game).map.events));
		press(game, Keys.UP); //onto 1104, a trigger of the ambush
		assertEquals(1104, world(game).tile);
		assertNull(world(game).map.current);
		save.events.addAll(List.of(31, 32));
		enter(game, 20, 1210);
		assertEquals(List.of(33, 59), ids(world(game).map.events));
	}
}
