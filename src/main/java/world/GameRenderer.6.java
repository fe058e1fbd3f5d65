package world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import helpers.AssetLoader;
import objects.Item;

public class GameRenderer {

	public float maxWidth = 224, maxHeight = 168; // UI size
	private GameWorld myWorld; // game state

	// --- Objects to Draw
	private SpriteBatch batcher; // to draw captured images
	private ShapeRenderer shapeRenderer;

	BitmapFont font2; // font type

	// ****RENDER METHODS ****

	// helper for drawing the framed background square behind an item image
	public void drawItemSquare(int rarity, float xPos, float yPos) {
		// Only rarities 1 to 3 have their own colour; any other value, 0 included, gets the gold
		// frame.
		switch (rarity) { // dark and light colors for item rarity
		case 1:
			shapeRenderer.setColor(Color.valueOf("#398033")); // dark green
			shapeRenderer.rect(xPos, yPos, 16, 16);
			shapeRenderer.setColor(Color.valueOf("#9dd998")); // light green
			// The inner square is inset by 1 on each side, leaving a 1-pixel dark border around a
			// 14x14 fill.
			shapeRenderer.rect(1 + xPos, 1 + yPos, 14, 14);
			break;
		case 2:
			shapeRenderer.setColor(Color.valueOf("#2e6599")); // dark blue
			shapeRenderer.rect(xPos, yPos, 16, 16);
			shapeRenderer.setColor(Color.valueOf("#a1c4e6")); // light blue
			shapeRenderer.rect(1 + xPos, 1 + yPos, 14, 14);
			break;
		case 3:
			shapeRenderer.setColor(Color.valueOf("#992e2e")); // dark red
			shapeRenderer.rect(xPos, yPos, 16, 16);
			shapeRenderer.setColor(Color.valueOf("#e6a1a1")); // light red
			shapeRenderer.rect(1 + xPos, 1 + yPos, 14, 14);
			break;
		default:
			shapeRenderer.setColor(Color.valueOf("#806140")); // dark gold
			shapeRenderer.rect(xPos, yPos, 16, 16);
			shapeRenderer.setColor(Color.valueOf("#e6c4a1")); // box inner
			shapeRenderer.rect(1 + xPos, 1 + yPos, 14, 14);
			break;
		}
	}

	public void drawItem(Item item, float xPos, float yPos) {
		batcher.draw(item.getImage(), xPos, yPos); // draw item icon
		switch (item.type) {
		case 1:
			// The type badge sits at +10,+10 over the corner of the 16-pixel icon. Types other
			// than 1 to 3 get no badge.
			batcher.draw(AssetLoader.heavyIcon, xPos + 10, 10 + yPos);
			break;
		case 2:
			batcher.draw(AssetLoader.lightIcon, xPos + 10, 10 + yPos);
			break;
		case 3:
			batcher.draw(AssetLoader.clothIcon, xPos + 10, 10 + yPos);
			break;
		}
		// Text starts 17 to the right, just past the 16-wide icon frame.
		xPos += 17;
		font2.draw(batcher, item.name, xPos, yPos);
		// A non-empty message takes the place of the whole stat line.
		if (item.message.length() > 0)
			font2.draw(batcher, item.message, xPos, yPos + 9);
		else {
			// The rotation start sets which non-zero stat is listed first. Slots 0 and 2 start at
			// Def (index 4) and then wrap to Res, Hp and so on; slot 4 starts at Pow. Any other
			// slot starts at Hp.
			int startingStat = 0; // base decision on slot!
			if (item.slot == 0 || item.slot == 2) {
				startingStat = 4;
			} else if (item.slot == 4) {
				startingStat = 1;
			}
			for (int i = 0; i < 6; i++) {
				int j = (i + startingStat) % 6; // wrap around the stats
				if (item.stats[j] != 0) {
					switch (j) {
					// this is where the stats are coded
					case 0: // HP in dark red
						font2.setColor(Color.valueOf("#cc2929"));
						font2.draw(batcher, "Hp:", xPos, yPos + 9);
						font2.draw(batcher, String.valueOf(item.stats[j]), xPos + 16, yPos + 9);
						break;
					case 1: // POW in orange
						font2.setColor(Color.valueOf("#e65000"));
						font2.draw(batcher, "Pow:", xPos, yPos + 9);
						font2.draw(batcher, String.valueOf(item.stats[j]), xPos + 22, yPos + 9);
						break;
					case 2: // AGI in dark green
						font2.setColor(Color.valueOf("#37992e"));
						font2.draw(batcher, "Agi:", xPos, yPos + 9);
						font2.draw(batcher, String.valueOf(item.stats[j]), xPos + 20, yPos + 9);
						break;
					case 3: // SPD in Yellow
						font2.setColor(Color.valueOf("#ffcc00"));
						font2.draw(batcher, "Spd:", xPos, yPos + 9);
						font2.draw(batcher, String.valueOf(item.stats[j]), xPos + 22, yPos + 9);
						break;
					case 4: // DEF in Blue
						font2.setColor(Color.valueOf("#3676b3"));
						font2.draw(batcher, "Def:", xPos, yPos + 9);
						font2.draw(batcher, String.valueOf(item.stats[j]), xPos + 22, yPos + 9);
						break;
					case 5: // RES in Dark Purple
						font2.setColor(Color.valueOf("#8936b3"));
						font2.draw(batcher, "Res:", xPos, yPos + 9);
						font2.draw(batcher, String.valueOf(item.stats[j]), xPos + 22, yPos + 9);
						break;
					}
					// Only non-zero stats take up room, so stat columns pack left with no gaps.
					xPos += 38; // shift to next stat
					// This puts back the dark grey used for names and labels, so the stat colour
					// doesn't carry on to later text.
					font2.setColor(0.1f, 0.1f, 0.1f, 1f);
				}
			} // end for loop
		} // end drawing stats
	}

	public void drawChestWindow(float runTime) {
		// The layout is built for a 224x128 area; wpad and hpad are the spare room, and half of
		// each shifts everything to the centre. With the default 224x168 size, hpad is 40, so
		// everything moves up 20.
		float wpad = maxWidth - 224;
		float hpad = maxHeight - 128; // for centering

		// Blending is on so the 0.98 alpha halo blends with what is behind it. It is turned off
		// again only after the shape pass ends.
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

		// The vertical wipe grows outward from y 32 (before centring). chestOpen 0.05 gives up
		// 0.25, an 8-tall bar from 28 to 36.
		float up = myWorld.chestOpen * 5f;
		if (up > 1)
			up = 1;

		// draw yellow halo; close to #e6c973
		shapeRenderer.setColor(0.9019608f, 0.7882353f, 0.4509804f, 0.98f);
		// (runTime + phase) % 1 gives a value f in 0..1. Each ray starts at chest.y + 4 - 4f with
		// height 3 + 4f, so its top stays fixed at chest.y + 7 while its bottom stretches down by
		// up to 4. The different phases keep the rays out of step.
		shapeRenderer.rect(myWorld.chest.x + 3, myWorld.chest.y + 4 - (runTime % 1) * 4, 1, 3 + (runTime % 1) * 4); // rays
		shapeRenderer.rect(myWorld.chest.x + 5, myWorld.chest.y + 4 - ((0.8f + runTime) % 1) * 4, 1,
				3 + ((0.8f + runTime) % 1) * 4); // rays
		shapeRenderer.rect(myWorld.chest.x + 7, myWorld.chest.y + 4 - ((.4f + runTime) % 1) * 4, 1,
				4 + ((0.4f + runTime) % 1) * 4); // rays
		shapeRenderer.rect(myWorld.chest.x + 9, myWorld.chest.y + 4 - ((.2f + runTime) % 1) * 4, 1,
				3 + ((0.2f + runTime) % 1) * 4); // rays
		shapeRenderer.rect(myWorld.chest.x + 11, myWorld.chest.y + 4 - ((0.6f + runTime) % 1) * 4, 1,
				3 + ((0.6f + runTime) % 1) * 4); // rays
		shapeRenderer.setColor(0.9490196f, 0.85490197f, 0.5686275f, 0.98f); // lighter
																			// #f2da91
		shapeRenderer.rect(myWorld.chest.x + 4, myWorld.chest.y + 4 - ((0.4f + runTime) % 1) * 4, 1,
				3 + ((0.4f + runTime) % 1) * 4); // rays
	
		shapeRenderer.rect(myWorld.chest.x + 6, myWorld.chest.y + 4 - ((0.2f + runTime) % 1) * 4, 1,
				3 + ((0.2f + runTime) % 1) * 4); // rays
		shapeRenderer.rect(myWorld.chest.x + 8, myWorld.chest.y + 4 - ((0.6f + runTime) % 1) * 4, 1,
				4 + ((0.6f + runTime) % 1) * 4); // rays
		shapeRenderer.rect(myWorld.chest.x + 10, myWorld.chest.y + 4 - ((0.8f + runTime) % 1) * 4, 1,
				3 + ((0.8f + runTime) % 1) * 4); // rays
		shapeRenderer.rect(myWorld.chest.x + 12, myWorld.chest.y + 4 - (runTime % 1) * 4, 1, 3 + (runTime % 1) * 4); // rays

		if (myWorld.chestOpen >= 0.1f) { // open up chest
			// wide runs from 0 at chestOpen 0.1 to 1 at 0.4, the point where the contents start
			// drawing. The left edge moves 47 per unit while the width grows 94, so the box stays
			// centred on x 112-113. At chestOpen 0.25, wide is 0.5, giving a 49-wide frame from x
			// 88.5.
			float wide = ((myWorld.chestOpen - 0.1f) * 10) / 3;
			shapeRenderer.setColor(Color.valueOf("#806840"));// dark gold
			shapeRenderer.rect(((112f - (47 * wide)) + wpad / 2), (16 + hpad / 2),
					(wide * 94) + 2, 32);
			shapeRenderer.setColor(Color.valueOf("#e0b382")); // light gold
			shapeRenderer.rect(((113f - (47 * wide)) + wpad / 2), (17 + hpad / 2),
					(wide * 94), 30);
		} else {// vertical wipe before the window widens
			shapeRenderer.setColor(Color.valueOf("#806840"));
			shapeRenderer.rect((111f + wpad / 2), (32 - up * 16 + hpad / 2), 2, 32 * up);
		}

		// for showing money, keys, or item
		if (myWorld.chestOpen >= 0.4f) {

			// Keys take priority over gold, and gold over the item, so chestItem is only read when
			// there are no keys and no gold. The batch pass below must follow the same order.
			if (myWorld.chest.keys!= 0) {
				// Any keyType other than 0 or 1 is drawn as blue.
				if (myWorld.chest.keyType == 0) { // silver
					shapeRenderer.setColor(Color.valueOf("#666666")); // charcoal
																		// outline
					shapeRenderer.rect((68 + wpad / 2), (19 + hpad / 2), 16, 16);
					shapeRenderer.setColor(Color.valueOf("#999999")); // silver
																		// inner
					shapeRenderer.rect((69 + wpad / 2), (20 + hpad / 2), 14, 14);
				} else if (myWorld.chest.keyType == 1) {// red key
					shapeRenderer.setColor(Color.valueOf("#a62929")); // maroon
																		// outline
					shapeRenderer.rect((68 + wpad / 2), (19 + hpad / 2), 16, 16);
					shapeRenderer.setColor(Color.valueOf("#e67373")); // red
																		// inner
					shapeRenderer.rect((69 + wpad / 2), (20 + hpad / 2), 14, 14);
				} else {// blue key
					shapeRenderer.setColor(Color.valueOf("#2987a6")); // dark
																		// blue
																		// outline
					shapeRenderer.rect((68 + wpad / 2), (19 + hpad / 2), 16, 16);
					shapeRenderer.setColor(Color.valueOf("#73c9e6")); // blue
																		// inner
					shapeRenderer.rect((69 + wpad / 2), (20 + hpad / 2), 14, 14);
				}
			} else if (myWorld.chest.gold > 0) {
				shapeRenderer.setColor(Color.valueOf("#806140")); // main color
				shapeRenderer.rect((68 + wpad / 2), (19 + hpad / 2), 16, 16);
				shapeRenderer.setColor(Color.valueOf("#e6c4a1")); // inner detail
				shapeRenderer.rect((69 + wpad / 2), (20 + hpad / 2), 14, 14);
			} else {
				drawItemSquare(myWorld.chestItem.rarity, (68 + wpad / 2), (19 + hpad / 2));
			}

			// show take item box
			shapeRenderer.setColor(Color.valueOf("#2e6599")); // blue box
			shapeRenderer.rect((128 + wpad / 2), (34 + hpad / 2), 30, 11);
			shapeRenderer.setColor(Color.valueOf("#3d87cc")); // lighter inner
																// blue
			shapeRenderer.rect((129 + wpad / 2), (35 + hpad / 2), 28, 9);
		}
		// The shape pass must end before the batch begins, because the two renderers can't draw at
		// the same time. It also puts the frames beneath the icons and text.
		shapeRenderer.end();
		Gdx.gl20.glDisable(GL20.GL_BLEND);

		batcher.begin();
		// The colour is set once here because every text line in this pass is dark grey.
		font2.setColor(0.1f, 0.1f, 0.1f, 1f); // dark grey font

		if (myWorld.chestOpen >= 0.4f) {

			if (myWorld.chest.keys!= 0) {
				if (myWorld.chest.keyType == 0) { // Silver
					batcher.draw(AssetLoader.keyGrey, 69 + wpad / 2, 20 + hpad / 2);
					font2.draw(batcher, "Silver Key", 86 + wpad / 2, 20 + hpad / 2);
				} else if (myWorld.chest.keyType == 1) {// Red
					batcher.draw(AssetLoader.keyRed, 69 + wpad / 2, 20 + hpad / 2);
					font2.draw(batcher, "Red Key", 86 + wpad / 2, 20 + hpad / 2);
				} else {// Blue key
					batcher.draw(AssetLoader.keyBlue, 69 + wpad / 2, 20 + hpad / 2);
					font2.draw(batcher, "Blue Key", 86 + wpad / 2, 20 + hpad / 2);
				}
			} else if (myWorld.chest.gold > 0) {
				batcher.draw(AssetLoader.gold, 72 + wpad / 2, 23 + hpad / 2);
				font2.draw(batcher, (myWorld.chest.gold + " gold"), 86 + wpad / 2, 20 + hpad / 2);
			} else {
				batcher.draw(myWorld.chestItem.getImage(), 69 + wpad / 2, 20 + hpad / 2);
				switch (myWorld.chestItem.type) {
				case 1:
					batcher.draw(AssetLoader.heavyIcon, 79 + wpad / 2, 30 + hpad / 2);
					break;
				case 2:
					batcher.draw(AssetLoader.lightIcon, 79 + wpad / 2, 30 + hpad / 2);
					break;
				case 3:
					batcher.draw(AssetLoader.clothIcon, 79 + wpad / 2, 30 + hpad / 2);
					break;
				}

				String name = myWorld.chestItem.name;
				// Names over 11 characters are cut to 11 or fewer. "Iron Long Sword" becomes "Iron
				// L.", and a 14-letter name with no space keeps 9 letters plus "..".
				if (name.length() > 11) { // shorten long names: first word plus
											// initial of the next, or cut off
					if (name.indexOf(' ') != -1) {
						name = name.substring(0, name.indexOf(' ') + 2) + ".";
					} else {
						name = name.substring(0, 9) + "..";
					}
				}
				font2.draw(batcher, name, 86 + wpad / 2, 20 + hpad / 2);
				switch (myWorld.chestItem.slot) {
				case 0:
					font2.draw(batcher, "Helm", 86 + wpad / 2, 29 + hpad / 2);
					break;
				case 1:
					font2.draw(batcher, "Cloak", 86 + wpad / 2, 29 + hpad / 2);
					break;
				case 2:
					font2.draw(batcher, "Armor", 86 + wpad / 2, 29 + hpad / 2);
					break;
				case 3:
					font2.draw(batcher, "relic", 86 + wpad / 2, 29 + hpad / 2);
					break;
				case 4:
					font2.draw(batcher, "Weapon", 86 + wpad / 2, 29 + hpad / 2);
					break;
				}
			}
			font2.draw(batcher, "Take", (132 + wpad / 2), (37 + hpad / 2));
		}
		batcher.end();
	}

	// window showing a hero who joins the party
	public void drawNewPartyMember(float runTime) {
		float wpad = maxWidth - 224;
		float hpad = maxHeight - 128; // for centering

		Gdx.gl20.glEnable(GL20.GL_BLEND);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

		float up = myWorld.chestOpen * 5f;
		if (up > 1)
			up = 1;

		if (myWorld.chestOpen >= 0.1f) { // open up window
			float wide = ((myWorld.chestOpen - 0.1f) * 10) / 3;
			shapeRenderer.setColor(Color.valueOf("#806840"));// dark gold
			shapeRenderer.rect(((112f - (47 * wide)) + wpad / 2), (16 + hpad / 2), (wide * 94) + 2, 32);
			shapeRenderer.setColor(Color.valueOf("#e6c4a1")); // light gold
			shapeRenderer.rect(((113f - (47 * wide)) + wpad / 2), (17 + hpad / 2), (wide * 94), 30);
		} else {// vertical wipe before the window widens
			shapeRenderer.setColor(Color.valueOf("#806840"));
			shapeRenderer.rect((111f + wpad / 2), (32 - up * 16 + hpad / 2), 2, 32 * up);
		}

		if (myWorld.chestOpen >= 0.4f) {

			shapeRenderer.setColor(Color.valueOf("#398033")); // dark green
			// This frame is 18x18, larger than the 16x16 item frame, to fit the hero sprite.
			shapeRenderer.rect((68 + wpad / 2), (19 + hpad / 2), 18, 18);
			shapeRenderer.setColor(Color.valueOf("#9dd998")); // light green
			shapeRenderer.rect((69 + wpad / 2), (20 + hpad / 2), 16, 16);

			// show take box
			shapeRenderer.setColor(Color.valueOf("#2e6599")); // blue box
			shapeRenderer.rect((128 + wpad / 2), (34 + hpad / 2), 30, 11);
			shapeRenderer.setColor(Color.valueOf("#3d87cc")); // lighter inner
																// blue
			shapeRenderer.rect((129 + wpad / 2), (35 + hpad / 2), 28, 9);
		}

		shapeRenderer.end();
		Gdx.gl20.glDisable(GL20.GL_BLEND);

		batcher.begin();
		if (myWorld.chestOpen >= 0.4f) { // show hero, name, and job
			if (myWorld.newHero.hair != 0) {
				batcher.draw(myWorld.newHero.getHeadImage(), (69 + wpad / 2), (19 + hpad / 2));
			} 
			if (myWorld.newHero.head != -1) {
				batcher.draw(myWorld.newHero.getHairImage(), (69 + wpad / 2), (19 + hpad / 2));
			}
			batcher.draw(myWorld.newHero.getJob().getBattleAnimation(runTime), (69 + wpad / 2), (20 + hpad / 2)); // character
																													// animation
			font2.draw(batcher, myWorld.newHero.getName(), (88 + wpad / 2), (20 + hpad / 2));
			font2.draw(batcher, myWorld.newHero.getJob().getName(), (88 + wpad / 2), (29 + hpad / 2));

			font2.draw(batcher, "Take", (132 + wpad / 2), (37 + hpad / 2));
		}
		batcher.end();
	}
}
