package world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

import helpers.AssetLoader;

public class GameRenderer {

	public float maxWidth = 224;
	public float maxHeight = 168;
	/**
	 * This is computed once from the starting maxWidth. Changing maxWidth later leaves it at 112.
	 */
	public float centerX = maxWidth / 2;

	private GameWorld myWorld;

	private ShapeRenderer shapeRenderer;
	private SpriteBatch batcher;

	BitmapFont font;
	BitmapFont font2;

	public void drawUnitBattleTransistion(float battleTime) {
		if (myWorld.map.current != null && myWorld.map.current.boss) {
			Gdx.gl20.glEnable(GL20.GL_BLEND); // Enable Alpha
			shapeRenderer.begin(ShapeType.Filled);
			
			// The band slides in from the right and is fully in by 0.2 s; at 0.1 s its left edge
			// is at 224 − 112 = 112.
			float dist = battleTime * 5;
			if (dist > 1) {
				dist = 1;
			}
			// After 0.5 s the screen is cleared to black first, so the band drawn next stays on
			// top.
			if (battleTime > 0.5) {
				shapeRenderer.setColor(0,0, 0, 1.0f);
				shapeRenderer.rect(0,0, maxWidth, maxHeight);				
			}
			shapeRenderer.setColor(0.9f, 0.9f, 0.9f, 1.0f);
			shapeRenderer.rect(maxWidth - maxWidth * dist, 30, maxWidth, 52);

			Color darkest;
			Color dark;
			Color light;
			Color lightest;

			switch(myWorld.map.current.id) {
			case(16):
			case(28):
			case(39):
			case(56):
			case(58):
				// Purple
				darkest = Color.valueOf("#5f1466");
				dark = Color.valueOf("#782680");
				light = Color.valueOf("#913d99");
				lightest = Color.valueOf("#ad6bb3");
				break;
			case(30):
				// Teal
				darkest = Color.valueOf("#006573");
				dark = Color.valueOf("#007c8c");
				light = Color.valueOf("#0092a6");
				lightest = Color.valueOf("#00a9bf");
				break;
			default:
				// Green
				darkest = Color.valueOf("#1b6614");
				dark = Color.valueOf("#2e8026");
				light = Color.valueOf("#45993d");
				lightest = Color.valueOf("#71b36b");
			}

			shapeRenderer.setColor(darkest);
			// The darkest and light stripes start 24 px further left, so their ends lead the
			// others and form a stepped edge.
			shapeRenderer.rect(maxWidth - 24 - maxWidth * dist, 32, maxWidth + 24, 6);
			shapeRenderer.rect(maxWidth - 24 - maxWidth * dist, 74, maxWidth + 24, 6);
			shapeRenderer.setColor(dark);
			shapeRenderer.rect(maxWidth - maxWidth * dist,38, maxWidth, 6);
			shapeRenderer.rect(maxWidth - maxWidth * dist,68, maxWidth, 6);
			shapeRenderer.setColor(light);
			shapeRenderer.rect(maxWidth - 24 - maxWidth * dist, 44, maxWidth + 24, 6);
			shapeRenderer.rect(maxWidth - 24 - maxWidth * dist, 62, maxWidth + 24, 6);
			shapeRenderer.setColor(lightest);
			shapeRenderer.rect(maxWidth - maxWidth * dist, 50, maxWidth, 12);

			if (dist >= 1) {
				// This repeats from 0 to 1 every half second. A streak starts at x = 224 and moves
				// to −48, fully off screen; at 0.5 it is at 224 − 272 × 0.5 = 88.
				float speed = battleTime % 0.5f * 2;

				shapeRenderer.setColor(0.9f, 0.9f, 0.9f, 1.0f);
				shapeRenderer.rect(maxWidth - (maxWidth + 48) * speed, 34, 48, 2);
				// The added offsets spread the streaks out so they don't move together, and % 1
				// wraps each back to the right edge.
				shapeRenderer.rect(maxWidth - (maxWidth + 48) * ((0.2f + speed) % 1), 40, 48, 2);
				shapeRenderer.rect(maxWidth - (maxWidth + 48) * ((0.6f + speed) % 1), 46, 48, 2);
				shapeRenderer.rect(maxWidth - (maxWidth + 48) * ((0.8f + speed) % 1), 52, 48, 2);

				shapeRenderer.rect(maxWidth - (maxWidth + 48) * ((0.4f + speed) % 1), 58, 48, 2);
				shapeRenderer.rect(maxWidth - (maxWidth + 48) * ((0.7f + speed) % 1), 64, 48, 2);
				shapeRenderer.rect(maxWidth - (maxWidth + 48) * ((0.1f + speed) % 1), 70, 48, 2);
				shapeRenderer.rect(maxWidth - (maxWidth + 48) * ((0.5f + speed) % 1), 76, 48, 2);
			}

			shapeRenderer.end();
			Gdx.gl20.glDisable(GL20.GL_BLEND); // Disable Alpha

			// The shape pass is ended before the batch begins, because both must not be drawing at
			// once.
			batcher.begin();
			if (battleTime > 0.25f) {
				font.setColor(0.1f, 0.1f, 0.1f, 1.0f);
				// The shadow is drawn 2 px down and right first, then the light text on top.
				font.draw(batcher, "Boss", 24 + 2, 50);
				font.setColor(0.9f, 0.9f, 0.9f, 1.0f);
				font.draw(batcher, "Boss", 24, 48);
				// The unit slides in between 0.25 and 0.5 s; at 0.375 s it is 32 px in, at x =
				// 192.
				dist = (battleTime - 0.25f) * 4;
				if (dist > 1) {
					dist = 1;
				}
				// Sprite layout uses its own id list, separate from the colour switch above, so an
				// id can match one list and not the other.
				switch(myWorld.map.current.id) {
				case(25):
				case(28):
				case(39):
				case(56):
				case(58):
					// Before 0.5 s the unit is tinted near-black as a silhouette. The tint is
					// reset to white so later draws are not darkened.
					if (battleTime < 0.5) {
						batcher.setColor(0.1f, 0.1f, 0.1f, 1.0f);

						batcher.draw(myWorld.battleUnit.stand, maxWidth - 64 * dist, 32);

						batcher.setColor(Color.WHITE);
					}
					else {
						batcher.draw(myWorld.battleUnit.stand, maxWidth - 64, 32);

						font2.setColor(0.1f, 0.1f, 0.1f, 1.0f);
						font2.draw(batcher, myWorld.battleUnit.name, maxWidth - 121 - 2, 63 + 2);
						font2.setColor(0.9f, 0.9f, 0.9f, 1.0f);
						font2.draw(batcher, myWorld.battleUnit.name, maxWidth - 121 - 3, 63 + 1);
					}
					break;
				default:
					if (battleTime < 0.5) {
						batcher.setColor(0.1f, 0.1f, 0.1f, 1.0f);

						// A head of −1 and a hair of 0 are skipped.
						if (myWorld.battleUnit.head != -1) {
							batcher.draw(objects.Character.getHeadImage(myWorld.battleUnit.head), maxWidth - 64 * dist, 40, 
									0, 0, 16, 12, 2.0f, 2.0f, 0.0f);
						}
						if (myWorld.battleUnit.hair != 0) {
							batcher.draw(objects.Character.getHairImage(myWorld.battleUnit.hair), maxWidth - 64 * dist, 40,
									0, 0, 16, 12, 2f, 2f, 0.0f);
						}

						batcher.draw(myWorld.battleUnit.stand, maxWidth - 64 * dist, 42, 0, 0, 16, 16, 2f, 2f, 0.0f);
						batcher.setColor(Color.WHITE);
					}
					else {

						if (myWorld.battleUnit.head != -1) {
							batcher.draw(objects.Character.getHeadImage(myWorld.battleUnit.head), maxWidth - 64, 40, 0, 0, 16, 12, 2, 2, 0);
						}
						if (myWorld.battleUnit.hair != 0) {
							batcher.draw(objects.Character.getHairImage(myWorld.battleUnit.hair), maxWidth - 64, 40, 0, 0, 16, 12, 2, 2, 0);
						}
						batcher.draw(myWorld.battleUnit.stand, maxWidth - 64, 42, 0, 0, 16, 16, 2, 2, 0);

						font2.setColor(0.1f, 0.1f, 0.1f, 1.0f);
						font2.draw(batcher, myWorld.battleUnit.name, maxWidth - 121 - 2, 63 + 2);
						font2.setColor(0.9f, 0.9f, 0.9f, 1.0f);
						font2.draw(batcher, myWorld.battleUnit.name, maxWidth - 121 - 3, 63 + 1);
					}
					break;
				}
			}
			batcher.end();

			// The flash alpha is (battleTime − 1.25) × 4. It is below zero until 1.25 and reaches
			// 1 at 1.5; at 1.375 it is 0.5.
			Gdx.gl20.glEnable(GL20.GL_BLEND); // Enable Alpha
			shapeRenderer.begin(ShapeType.Filled);
			if (battleTime > 1) {
				shapeRenderer.setColor(1, 1, 1, (battleTime - 1.25f) * 4);
				shapeRenderer.rect(0, 0, maxWidth, maxHeight);		
			}
			shapeRenderer.end();

			Gdx.gl20.glDisable(GL20.GL_BLEND);
		}
		else {
			Gdx.gl20.glEnable(GL20.GL_BLEND); // Enable Alpha
			shapeRenderer.begin(ShapeType.Filled);
			// Over the first 0.25 s the box above the hero grows 10 px upward.
			float size = battleTime * 4;
			if (size > 1) {
				size = 1;
			}

			// The box runs to 0.51, so it briefly overlaps the wipe that starts after 0.5.
			if (battleTime < 0.51f) {
				shapeRenderer.setColor(0.4f, 0.4f, 0.4f, 0.8f);
				shapeRenderer.rect(myWorld.hero.x + 2, myWorld.hero.y - 2 - 10 * size, 12, 2 + 10 * size);
				shapeRenderer.setColor(1.0f, 1.0f, 1.0f, 0.9f);
				shapeRenderer.rect(myWorld.hero.x + 3, myWorld.hero.y - 1 - 10 * size, 10, 10 * size);
			}

			if (battleTime > 0.5f) {
				float speed = (battleTime - 0.5f) * 2;
				if (speed > 1) {
					speed = 1;
				}

				shapeRenderer.setColor(0, 0, 0, 0.8f);
				// The dark panels close in from both sides over 0.5 to 1.0 s. Each is 136 px wide
				// when full, and the triangles give them slanted inner edges.
				shapeRenderer.rect(-48, 0, (centerX + 24) * speed, maxHeight);
				shapeRenderer.rect(maxWidth + 48 - (centerX + 24) * speed, 0, (centerX + 24) * speed, maxHeight);
				shapeRenderer.triangle(-48 + (centerX + 24) * speed, 0, 
						-48 + (centerX + 24) * speed, maxHeight, 
						0 + (centerX + 24) * speed, 0);
				shapeRenderer.triangle(maxWidth + 48 - (centerX + 24) * speed, 0, 
						maxWidth + 48 - (centerX + 24) * speed, maxHeight, 
						maxWidth - (centerX + 24) * speed, maxHeight);

				shapeRenderer.setColor(1.0f, 1.0f, 1.0f, 0.8f);
				shapeRenderer.rectLine(-48 + (centerX + 24) * speed, maxHeight, 0 + (centerX + 24) * speed, 0, 2);
				shapeRenderer.rectLine(maxWidth + 48 - (centerX + 24) * speed, 0, maxWidth  -(centerX + 24) * speed, maxHeight, 2);
			}

			shapeRenderer.end();

			Gdx.gl20.glDisable(GL20.GL_BLEND);

			batcher.begin();
			if (battleTime > 0.3f && battleTime < 0.51f) {
				font2.draw(batcher, "?", myWorld.hero.x + 5, myWorld.hero.y - 9);
			}
			
			if (battleTime > 0.5f) {
				float speed = (battleTime - 0.5f) * 2;
				if (speed > 1) {
					speed = 1;
				}
				// Every hero sprite is set unflipped before drawing.
				if (objects.Character.getHeadImage(myWorld.hero.head).isFlipX()) {
					objects.Character.getHeadImage(myWorld.hero.head).flip(true, false);
				}
				if (objects.Character.getHairImage(myWorld.hero.hair).isFlipX()) {
					objects.Character.getHairImage(myWorld.hero.hair).flip(true, false);
				}
				if (myWorld.hero.stand.isFlipX()) {
					myWorld.hero.stand.flip(true, false);
				}
				
				// setRegion copies the source's coordinates into this new region, so the
				// setRegionHeight calls below crop only the copy and leave the shared sprite
				// whole.
				TextureRegion standRegion = new TextureRegion();
				
				if (myWorld.battleUnit.stand.isFlipX()) {
					myWorld.battleUnit.stand.flip(true, false);
				}
				
				standRegion.setRegion(myWorld.battleUnit.stand);
				standRegion.setRegionHeight(myWorld.battleUnit.offset + 10);
				
				TextureRegion heroStandRegion = new TextureRegion();
				heroStandRegion.setRegion(myWorld.hero.stand);
				heroStandRegion.setRegionHeight(10);
				
				TextureRegion heroHeadRegion = new TextureRegion();
				heroHeadRegion.setRegion(objects.Character.getHeadImage(myWorld.hero.head));
				heroHeadRegion.setRegionHeight(10);
				
				TextureRegion heroHairRegion = new TextureRegion();
				heroHairRegion.setRegion(objects.Character.getHairImage(myWorld.hero.hair));
				heroHairRegion.setRegionHeight(10);
				
				if (myWorld.battleUnit.head != -1) {
					TextureRegion headRegion = new TextureRegion();
					if (objects.Character.getHeadImage(myWorld.battleUnit.head).isFlipX()) {
						objects.Character.getHeadImage(myWorld.battleUnit.head).flip(true, false);
					}
					headRegion.setRegion(objects.Character.getHeadImage(myWorld.battleUnit.head));
					headRegion.setRegionHeight(10);
					batcher.draw(headRegion, -98 + (centerX + 8) * speed, 33, 0, 0, 16, 10, 3f, 3f, 0.0f);
				}
				if (myWorld.battleUnit.hair != 0) {
					TextureRegion hairRegion = new TextureRegion();
					if (objects.Character.getHairImage(myWorld.battleUnit.hair).isFlipX()) {
						objects.Character.getHairImage(myWorld.battleUnit.hair).flip(true, false);
					}
					hairRegion.setRegion(objects.Character.getHairImage(myWorld.battleUnit.hair));
					hairRegion.setRegionHeight(10);
					batcher.draw(hairRegion, -98 + (centerX + 8) * speed, 33, 0, 0, 16, 10, 3.0f, 3.0f, 0.0f);
				}

				// Only the top offset + 10 rows are kept, and y is lowered by offset, so the top
				// edge stays at 36 + 10×3 for any offset.
				batcher.draw(standRegion, -98 + (centerX + 8) * speed, 36-myWorld.battleUnit.offset, 0, 0, 16, myWorld.battleUnit.offset + 10, 3f, 3f, 0.0f);
				// The name shifts 5 px left per character; a 4-letter name at full speed sits at
				// −80 − 20 + 136 = 36.
				font.draw(batcher, myWorld.battleUnit.name, -80 + myWorld.battleUnit.name.length() * -5 + 136 * speed, 20);
				batcher.draw(heroHeadRegion, maxWidth + 52 - (centerX + 8) * speed, 63, 0, 0, 16, 10, 3, 3, 0);
				batcher.draw(heroHairRegion, maxWidth + 52 - (centerX + 8) * speed, 63, 0, 0, 16, 10, 3, 3, 0);
				batcher.draw(heroStandRegion, maxWidth + 52 - (centerX + 8) * speed, 66, 0, 0, 16, 10, 3, 3, 0);
				font.draw(batcher, myWorld.hero.name, maxWidth + 36 + (7 - myWorld.hero.name.length()) * 5
						- (centerX + 8) * speed, 54);
			}

			batcher.end();

			Gdx.gl20.glEnable(GL20.GL_BLEND); // Enable Alpha
			shapeRenderer.begin(ShapeType.Filled);
			if (battleTime > 1) {
				shapeRenderer.setColor(1, 1, 1, (battleTime - 1.25f) * 4);
				shapeRenderer.rect(0, 0, maxWidth, maxHeight);		
			}
			shapeRenderer.end();

			Gdx.gl20.glDisable(GL20.GL_BLEND);
		}

	}

	public void drawMenu() {
		Gdx.gl20.glEnable(GL20.GL_BLEND); // Enable Alpha
		shapeRenderer.begin(ShapeType.Filled);
		// shade is capped at 0.8, which is reached when menu is 0.2.
		float shade = myWorld.menu * 4.0f;
		if (shade > 0.8f) {
			shade = 0.8f;
		}
		shapeRenderer.setColor(0, 0, 0, shade);
		shapeRenderer.rect(0, 0, maxWidth, maxHeight);		
		shapeRenderer.end();
		Gdx.gl20.glDisable(GL20.GL_BLEND);

		batcher.begin();

		// Icons slide with the shade, from x = −30 to 2 at full shade; at shade 0.4 they are at
		// −14.
		batcher.draw(AssetLoader.partyIcon, 40 * shade + -30, 2);
		batcher.draw(AssetLoader.item, 40 * shade + -30, 34);
		batcher.draw(AssetLoader.questIcon, 40 * shade + -30, 66);

		batcher.end();
	}

}
