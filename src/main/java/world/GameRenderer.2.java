package world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import helpers.AssetLoader;

/**
 * Draws the overworld HUD, the battle transition and the hero alert box. Layout is in a y-down
 * space where maxWidth and maxHeight are the far edges.
 */
public class GameRenderer {

	private GameWorld myWorld;

	private ShapeRenderer shapeRenderer;
	private SpriteBatch batcher;

	BitmapFont font2;
	public float maxWidth = 224;
	public float maxHeight = 168;



	public void drawDPad(){
		// The HUD appears only while every battle, menu and chest state is zero, so it never
		// overlays those screens.
		if (myWorld.randomBattle == 0 && myWorld.unitBattle == 0 && myWorld.menu == 0 && myWorld.chestOpen == 0) {
			// Blending has to be on because every HUD colour has alpha below 1.
			Gdx.gl20.glEnable(GL20.GL_BLEND);
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			shapeRenderer.setColor(0.2f, 0.2f, 0.2f, 0.4f);

			shapeRenderer.rect(3, 3, 18, 5);
			shapeRenderer.rect(3, 9, 18, 5);
			shapeRenderer.rect(3, 15, 18, 5);

			// Keycodes 19 to 22 are libGDX's DPAD_UP, DOWN, LEFT and RIGHT. The held direction
			// gets the gold tint and the colour is then reset to grey.
			if (myWorld.keycode == 19) {
				shapeRenderer.setColor(0.7019608f, 0.5764706f, 0.21176471f, 0.6f);
				shapeRenderer.rect(24, maxHeight - 64, 20, 20);
				shapeRenderer.setColor(0.2f, 0.2f, 0.2f, 0.4f);
			} else {
				shapeRenderer.rect(24, maxHeight - 64, 20, 20);
			}
			shapeRenderer.rect(24, maxHeight - 44, 20, 20);
			if (myWorld.keycode == 20) {
				shapeRenderer.setColor(0.7019608f, 0.5764706f, 0.21176471f, 0.6f);
				shapeRenderer.rect(24, maxHeight - 24, 20, 20);
				shapeRenderer.setColor(0.2f, 0.2f, 0.2f, 0.4f);
			} else {
				shapeRenderer.rect(24, maxHeight - 24, 20, 20);
			}
			if (myWorld.keycode == 21) {
				shapeRenderer.setColor(0.7019608f, 0.5764706f, 0.21176471f, 0.6f);
				shapeRenderer.rect(4, maxHeight - 44, 20, 20);
				shapeRenderer.setColor(0.2f, 0.2f, 0.2f, 0.4f);
			} else {
				shapeRenderer.rect(4, maxHeight - 44, 20, 20);
			}
			if (myWorld.keycode == 22) {
				shapeRenderer.setColor(0.7019608f, 0.5764706f, 0.21176471f, 0.6f);
				shapeRenderer.rect(44, maxHeight - 44, 20, 20);
				shapeRenderer.setColor(0.2f, 0.2f, 0.2f, 0.4f);
			} else {
				shapeRenderer.rect(44, maxHeight - 44, 20, 20);
			}
			// White faces are inset 1 px inside each dark outline, so they must be drawn after the
			// outlines.
			shapeRenderer.setColor(1, 1, 1, 0.6f);
			shapeRenderer.rect(4, 4, 16, 3);
			shapeRenderer.rect(4, 10, 16, 3);
			shapeRenderer.rect(4, 16, 16, 3);
			shapeRenderer.rect(25, maxHeight - 63, 18, 20);
			shapeRenderer.rect(25, maxHeight - 43, 18, 18);
			shapeRenderer.rect(25, maxHeight - 25, 18, 20);
			shapeRenderer.rect(5, maxHeight - 43, 20, 18);
			shapeRenderer.rect(43, maxHeight - 43, 20, 18);
			shapeRenderer.setColor(0.2f, 0.2f, 0.2f, 0.6f);

			// Arrow marks come last so they sit on top of the white faces.
			if (myWorld.keycode == 19) {
				shapeRenderer.setColor(0.7019608f, 0.5764706f, 0.21176471f, 0.6f);
				shapeRenderer.rect(33, maxHeight - 58, 2, 6);
				shapeRenderer.setColor(0.2f, 0.2f, 0.2f, 0.6f);
			} else {
				shapeRenderer.rect(33, maxHeight - 58, 2, 6);
			}
			if (myWorld.keycode == 20) {
				shapeRenderer.setColor(0.7019608f, 0.5764706f, 0.21176471f, 0.6f);
				shapeRenderer.rect(33, maxHeight - 16, 2, 6);
				shapeRenderer.setColor(0.2f, 0.2f, 0.2f, 0.6f);
			} else {
				shapeRenderer.rect(33, maxHeight - 16, 2, 6);
			}
			if (myWorld.keycode == 21) {
				shapeRenderer.setColor(0.7019608f, 0.5764706f, 0.21176471f, 0.6f);
				shapeRenderer.rect(10, maxHeight - 35, 6, 2);
				shapeRenderer.setColor(0.2f, 0.2f, 0.2f, 0.6f);
			} else {
				shapeRenderer.rect(10, maxHeight - 35, 6, 2);
			}
			if (myWorld.keycode == 22) {
				shapeRenderer.setColor(0.7019608f, 0.5764706f, 0.21176471f, 0.6f);
				shapeRenderer.rect(52, maxHeight - 35, 6, 2);
				shapeRenderer.setColor(0.2f, 0.2f, 0.2f, 0.6f);
			} else {
				shapeRenderer.rect(52, maxHeight - 35, 6, 2);
			}

			// Title banner timeline: it slides in while title is under 0.5, holds until 2.5,
			// slides out by 3 and is hidden beyond 3. At 0.5, -20 + 0.5*42 = 1, which is about the
			// held y of 2.
			if (myWorld.title > 0) {
				if (myWorld.title < 0.5f) {
					shapeRenderer.setColor(Color.valueOf("#403420"));
					// Width allows 6 px per character plus padding. A 10-char title gives an outer
					// width of 68.
					shapeRenderer.rect(30, -20 + (myWorld.title*42), myWorld.map.title.length() * 6 + 8, 20);
					shapeRenderer.setColor(Color.valueOf("#806840"));
					shapeRenderer.rect(31, -19 + (myWorld.title*42), myWorld.map.title.length() * 6 + 6, 18);
					shapeRenderer.setColor(Color.valueOf("#e6cca1"));
					shapeRenderer.rect(32, -18 + (myWorld.title*42), myWorld.map.title.length() * 6 + 4, 16);
				} else if (myWorld.title < 2.5f) {
					shapeRenderer.setColor(Color.valueOf("#403420"));
					shapeRenderer.rect(30, 2, myWorld.map.title.length() * 6 + 8, 20);
					shapeRenderer.setColor(Color.valueOf("#806840"));
					shapeRenderer.rect(31, 3, myWorld.map.title.length() * 6 + 6, 18);
					shapeRenderer.setColor(Color.valueOf("#e6cca1"));
					shapeRenderer.rect(32, 4, myWorld.map.title.length() * 6 + 4, 16);
				} else if (myWorld.title < 3) {
					shapeRenderer.setColor(Color.valueOf("#403420"));
					shapeRenderer.rect(30, -20 + ((3 - myWorld.title)*42), myWorld.map.title.length() * 6 + 8, 20);
					shapeRenderer.setColor(Color.valueOf("#806840"));
					shapeRenderer.rect(31, -19 + ((3 - myWorld.title)*42), myWorld.map.title.length() * 6 + 6, 18);
					shapeRenderer.setColor(Color.valueOf("#e6cca1"));
					shapeRenderer.rect(32, -18 + ((3 - myWorld.title)*42), myWorld.map.title.length() * 6 + 4, 16);
				}
			}
			// ShapeRenderer must end before SpriteBatch begins, because the two cannot be active
			// at once.
			shapeRenderer.end();
			Gdx.gl20.glDisable(GL20.GL_BLEND);

			batcher.begin();
			// Right-aligns the gold count. For 250 (3 digits) the text x is 224+4-24 = 204 and the
			// icon x is 194.
			batcher.draw(AssetLoader.gold, (maxWidth - 6) - (String.valueOf(myWorld.game.save.getSaveFile().gold).length() + 1) * 6, 1.5f);
			font2.setColor(0.1f, 0.1f, 0.1f, 1.0f);
			// The dark copy drawn 1 px right and down acts as a shadow under the gold-coloured
			// text.
			font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().gold), 1 + maxWidth + 4 - (String.valueOf(myWorld.game.save.getSaveFile().gold).length() + 1) * 6, 3.0f + 1);
			font2.setColor(Color.valueOf("ffdf80"));
			font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().gold), maxWidth + 4 - (String.valueOf(myWorld.game.save.getSaveFile().gold).length() + 1) * 6, 3f);
			// Leaves the shared font dark, which the key counts below rely on.
			font2.setColor(0.1f, 0.1f, 0.1f, 1.0f);

			if (myWorld.map.dungeon) {
				// Each key type that is shown pushes the next one 12 px down, so hidden types
				// leave no gap.
				int y = 0;
				if (myWorld.game.save.getSaveFile().keys > 0) {
					batcher.draw(AssetLoader.keyGrey, (maxWidth - 20), 9f);
					font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().keys), (maxWidth - 6), 14f);
					font2.setColor(0.9f, 0.9f, 0.9f, 1.0f);
					font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().keys), (maxWidth - 7), 13f);
					font2.setColor(0.1f, 0.1f, 0.1f, 1.0f);
					y += 12;
				}
				if (myWorld.game.save.getSaveFile().redKeys > 0) {
					batcher.draw(AssetLoader.keyRed, (maxWidth - 20), y+9);
					font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().redKeys), (maxWidth - 6), y+14);
					font2.setColor(0.9f, 0.9f, 0.9f, 1.0f);
					font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().redKeys), (maxWidth - 7), y+13);
					font2.setColor(0.1f, 0.1f, 0.1f, 1.0f);
					y += 12;
				}
				if (myWorld.game.save.getSaveFile().blueKeys > 0) {
					batcher.draw(AssetLoader.keyBlue, (maxWidth - 20), y+9);
					font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().blueKeys), (maxWidth - 6), y+14);
					font2.setColor(0.9f, 0.9f, 0.9f, 1.0f);
					font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().blueKeys), (maxWidth - 7), y+13);
					font2.setColor(0.1f, 0.1f, 0.1f, 1.0f);
				}
			}

			if (myWorld.title > 0) {
				if (myWorld.title < 0.5f) {
					// Text offsets match the banner rectangles above, so both move in step.
					font2.draw(batcher, myWorld.map.title, 34, -13 + (myWorld.title*42));
				} else if (myWorld.title < 2.5f) {
					font2.draw(batcher, myWorld.map.title, 34, 9);
				} else if (myWorld.title < 3) {
					font2.draw(batcher, myWorld.map.title, 34, -13 + ((3 - myWorld.title)*42));
				}
			}

			batcher.end();
		}
	}

	public void drawBattleTransistion(){
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		// First stripe set reaches full opacity at randomBattle 0.75. The second set starts at
		// 0.25 and is opaque at 1.0.
		float shade = myWorld.randomBattle * 4 / 3;
		if (shade > 1) shade = 1;
		System.out.println(shade);
		shapeRenderer.setColor(1, 1, 1, shade);
		// Ten 12 px stripes every 24 px. The second set fills the gaps at +12. Width maxWidth+16
		// overhangs the right edge.
		for (int i = 0; i < 10; i++) {
			shapeRenderer.rect(0, i * 24, maxWidth + 16, 12);
		}
		if (myWorld.randomBattle > 0.25f) {
			shade = (myWorld.randomBattle - 0.25f) * 4 / 3;
			if (shade > 1) shade = 1;
			shapeRenderer.setColor(1, 1, 1, shade);
			for (int i = 0; i < 9; i++) {
				shapeRenderer.rect(0, i * 24 + 12, maxWidth + 16, 12);
			}
		}
		shapeRenderer.end();
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	public void drawAlertBox(float battleTime){
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		// The box grows upward from hero.y to full height once battleTime reaches 0.25.
		float size = battleTime * 4;
		if (size > 1) size = 1;
		shapeRenderer.setColor(0.4f, 0.4f, 0.4f, 0.8f);
		shapeRenderer.rect(myWorld.hero.x + 2, myWorld.hero.y - 2 - (10 * size), 12, (10 * size) + 2);
		shapeRenderer.setColor(1, 1, 1, 0.9f);
		shapeRenderer.rect(myWorld.hero.x + 3, myWorld.hero.y - 1 - (10 * size), 10, (10 * size));
		shapeRenderer.end();
		Gdx.gl20.glDisable(GL20.GL_BLEND);
		batcher.begin();
		// "?" shows only after 0.3, once the box is fully grown.
		if (battleTime > 0.3f) {
			font2.draw(batcher,"?",myWorld.hero.x + 5, myWorld.hero.y - 9 );
		}
		batcher.end();
	}

}
