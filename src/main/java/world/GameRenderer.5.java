package world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

import helpers.AssetLoader;

import java.util.ArrayList;

import objects.Attack;
import objects.Item;

/**
 * Draws the unit screen on a 224 x 168 layout. Spare room beyond the 14 x 8 grid of 16px cells is
 * spread between rows and columns as padding.
 */
public class GameRenderer {

	private GameWorld myWorld;

	public float maxWidth = 224, maxHeight = 168;
	private ShapeRenderer shapeRenderer;
	private SpriteBatch batcher;
	BitmapFont font2;

	/**
	 * Handles page 0 (items), pages 1 and 2 (attacks and magic, which share code) and any other
	 * page (crystals). Each page draws shapes first and then text, because the ShapeRenderer and
	 * SpriteBatch are begun and ended in turn, never nested. The back arrow and the tab icons are
	 * drawn last, on top of every page.
	 */
	public void drawUnitMenu(float runTime) {
		// With the default sizes, hpad = 168 - 128 = 40 and wpad = 224 - 224 = 0. Row spacing
		// grows by fractions of hpad, such as hpad/6 per slot row, so changing maxHeight stretches
		// the layout instead of shifting it.
		float hpad = maxHeight - 8 * 16, wpad = maxWidth - 14 * 16;

		if (myWorld.unitPage == 0) {// items page

			// Blending is on so that shape colours with alpha below 1 are mixed with what is
			// already drawn.
			Gdx.gl.glEnable(GL20.GL_BLEND);

			shapeRenderer.begin(ShapeType.Filled);

			// outer frame
			shapeRenderer.setColor(Color.valueOf("#806140"));
			shapeRenderer.rect(0, 0, maxWidth, maxHeight);
			shapeRenderer.setColor(Color.valueOf("#e6c4a1"));
			shapeRenderer.rect(1, 1, maxWidth - 2, maxHeight - 2);

			// left dark bar
			shapeRenderer.setColor(Color.valueOf("#806140"));
			shapeRenderer.rect(0, 0, 90 + wpad / 2, maxHeight);
			shapeRenderer.setColor(Color.valueOf("#cc9b66"));
			shapeRenderer.rect(1, 1, 88 + wpad / 2, maxHeight - 2);

			// left selection bars
			for (int i = 0; i < 5; i++) {
				if (myWorld.itemToggle == i) {// item is selected

					shapeRenderer.setColor(Color.valueOf("#806926"));
					// Slot rows start at 15 + hpad/6 and step by 18 + hpad/6. With hpad = 40, that
					// is about 21.7 with a step of about 24.7. The text and icon positions below
					// use the same step.
					shapeRenderer.rect(5, 15+hpad/6 + (18+hpad/6) * i, 16, 16);
					shapeRenderer.setColor(Color.valueOf("#ffe699"));
					shapeRenderer.rect(6, 16+hpad/6 + (18+hpad/6) * i, 14, 14);

				} else if (myWorld.view.getItem(i) != null) {// item exists

					drawItemSquare(myWorld.view.getItem(i).rarity, 5,
							15+hpad/6 + (18+hpad/6) * i);

				} else { // item does not exist

					drawItemSquare(0, 5, 15+hpad/6 + (18+hpad/6) * i);
				}
			}

			if (myWorld.itemToggle == -1) {// unit overview
				// experience bar
				shapeRenderer.setColor(0.1f, 0.1f, 0.1f, 1.0f);
				shapeRenderer.rect(112 + wpad, 9, 106, 5);

				shapeRenderer.setColor(0.3f, 0.3f, 0.3f, 1.0f);
				shapeRenderer.rect(113 + wpad, 10, 104, 3);

				shapeRenderer.setColor(Color.valueOf("#1db4bf"));

				// The bar shows progress inside the current level only. With thresholds of 100 at
				// the last level and 250 at this one, and 175 exp, the bar is 75/150 of 104px,
				// which is 52px. The range must be nonzero for the width to be finite.
				float range = myWorld.view.getNexp(myWorld.view.getLevel())
						- myWorld.view.getNexp(myWorld.view.getLevel() - 1);

				float currentrange = myWorld.view.getExp()
						- myWorld.view.getNexp(myWorld.view.getLevel() - 1);

				shapeRenderer.rect(113 + wpad, 10, currentrange / range * 104,
						3);

				// The largest of the six stats fills the full 56px, and the others are scaled
				// against it. For example, stats of 40 and 20 give 56px and 28px.
				float maxStat = -1;
				for (int i = 0; i < 6; i++) {
					maxStat = Math.max(myWorld.view.getStat(i), maxStat);
				}

				// stat bars
				if (myWorld.statIndex != 0) {
					// The selected stat gets no bar here. Its description text is drawn in the
					// same place during the text pass.
					shapeRenderer.setColor(Color.valueOf("#710000"));
					shapeRenderer.rect(160 + wpad, 26+hpad/7, 58, 7);
					shapeRenderer.setColor(Color.valueOf("#cc2929"));
					shapeRenderer.rect(161 + wpad, 27+hpad/7, 
							myWorld.view.getStat(0) * 56 / maxStat, 5);
				}

				if (myWorld.statIndex != 1) {
					shapeRenderer.setColor(Color.valueOf("#802d00"));
					shapeRenderer.rect(160 + wpad, 38+2*hpad/7, 58, 7);
					shapeRenderer.setColor(Color.valueOf("#e65000"));
					shapeRenderer.rect(161 + wpad, 39+2*hpad/7, 
							myWorld.view.getStat(1) * 56 / maxStat, 5);
				}

				if (myWorld.statIndex != 2) {
					shapeRenderer.setColor(Color.valueOf("#174013"));
					shapeRenderer.rect(160 + wpad, 50+3*hpad/7, 58, 7);
					shapeRenderer.setColor(Color.valueOf("#37992e"));
					shapeRenderer.rect(161 + wpad, 51+3*hpad/7, 
							myWorld.view.getStat(2) * 56 / maxStat, 5);

				}

				if (myWorld.statIndex != 3) {
					shapeRenderer.setColor(Color.valueOf("#8c6200"));
					shapeRenderer.rect(160 + wpad, 62+4*hpad/7, 58, 7);
					shapeRenderer.setColor(Color.valueOf("#ffbe00"));
					shapeRenderer.rect(161 + wpad, 63+4*hpad/7, 
							myWorld.view.getStat(3) * 56 / maxStat, 5);
				}

				if (myWorld.statIndex != 4) {
					shapeRenderer.setColor(Color.valueOf("#1f4366"));
					shapeRenderer.rect(160 + wpad, 74+5*hpad/7, 58, 7);
					shapeRenderer.setColor(Color.valueOf("#3676b3"));
					shapeRenderer.rect(161 + wpad, 75+5*hpad/7, 
							myWorld.view.getStat(4) * 56 / maxStat, 5);
				}

				if (myWorld.statIndex != 5) {
					shapeRenderer.setColor(Color.valueOf("#4e1f66"));
					shapeRenderer.rect(160 + wpad, 86+6*hpad/7, 58, 7);
					shapeRenderer.setColor(Color.valueOf("#8936b3"));
					shapeRenderer.rect(161 + wpad, 87+6*hpad/7, 
							myWorld.view.getStat(5) * 56 / maxStat, 5);
				}
				
				
			} else { // item select

				if (myWorld.view.getItem(myWorld.itemToggle) != null) {

					// top bar
					shapeRenderer.setColor(Color.valueOf("#cca83d"));
					// The top bar changes colour depending on whether the toggled slot holds an
					// item. The empty branch below uses a darker scheme.
					shapeRenderer.rect(90+wpad/2, 0, 134+wpad/2, 22);

					shapeRenderer.setColor(Color.valueOf("#ffe699"));
					shapeRenderer.rect(91+wpad/2, 1, 132+wpad/2, 20);

					// rarity square of the equipped item

					drawItemSquare(myWorld.view.getItem(myWorld.itemToggle)
							.rarity, 93+wpad/2, 3);

					// remove button

					shapeRenderer.setColor(Color.valueOf("#990000"));
					shapeRenderer.rect(maxWidth - 10, 2, 8, 8);

					shapeRenderer.setColor(Color.valueOf("#e62e2e"));
					shapeRenderer.rect(maxWidth - 9, 3, 6, 6);

					shapeRenderer.setColor(Color.valueOf("#990000"));
					shapeRenderer.line(maxWidth - 8, 6, maxWidth - 4, 6);

				} else {
					// top bar
					shapeRenderer.setColor(Color.valueOf("#59432d"));
					shapeRenderer.rect(90+wpad/2, 0, 134+wpad/2, 22);

					shapeRenderer.setColor(Color.valueOf("#e0b382"));
					shapeRenderer.rect(91+wpad/2, 1, 132+wpad/2, 20);

					// empty rarity square

					drawItemSquare(0, 93+wpad/2, 3);
				}

				// border

				shapeRenderer.setColor(Color.valueOf("#806140"));
				shapeRenderer.rect(89+wpad/2, 22, 135+wpad/2, 1);

				// Shows up to four items from the current page. With 10 items on page 2, this
				// gives min(4, 10 - 8) = 2. If the page starts past the end, size is zero or
				// negative and nothing is listed.
				int size = Math.min(4, myWorld.itemList.size() - myWorld.itemPage * 4);
				for (int i = 0; i < size; i++) {
					// item rectangle

					shapeRenderer.setColor(Color.valueOf("#806140"));
					shapeRenderer.rect(89+wpad/2, 22 + i * 21, 135+wpad/2, 22);

					shapeRenderer.setColor(Color.valueOf("#e0b382"));
					shapeRenderer.rect(90+wpad/2, 23 + i * 21, 133+wpad/2, 20);

					// rarity square of the listed item

					drawItemSquare(
							myWorld.itemList.get(myWorld.itemPage * 4 + i)
									.rarity, 93+wpad/2, 25 + i * 21);

					// equip button

					shapeRenderer.setColor(Color.valueOf("#2e6599"));
					shapeRenderer.rect(maxWidth - 10, 24 + i * 21, 8, 8);

					shapeRenderer.setColor(Color.valueOf("#3d87cc"));
					shapeRenderer.rect(maxWidth - 9, 25 + i * 21, 6, 6);

					shapeRenderer
							.setColor(Color.valueOf("#2e6599"));
					shapeRenderer.line(maxWidth - 8, 28 + i * 21, maxWidth - 4,
							28 + i * 21);
					shapeRenderer
							.line(maxWidth - 6, 26 + i * 21, maxWidth - 6, 30 + i * 21);

				}

				// if arrows should appear

				if (myWorld.itemPage != 0 || myWorld.itemList.size() > 4) {// first arrow button
					// The first arrow button appears whenever paging is possible at all: past the
					// first page, or with more than four items.
					shapeRenderer.setColor(Color.valueOf("#403420"));
					shapeRenderer.rect(maxWidth - 31, maxHeight - 21, 30, 20);
					shapeRenderer.setColor(Color.valueOf("#806840"));
					shapeRenderer.rect(maxWidth - 30, maxHeight - 20, 28, 18);
					shapeRenderer.setColor(Color.valueOf("#e6cca1"));
					shapeRenderer.rect(maxWidth - 29, maxHeight - 19, 26, 16);

				}
				// The second button appears only when there are both earlier and later pages. In
				// that case the first button points forward and this one points back.
				if (myWorld.itemPage != 0 && myWorld.itemList.size() > (myWorld.itemPage + 1) * 4) {// second arrow button

					shapeRenderer.setColor(Color.valueOf("#403420"));
					shapeRenderer.rect(maxWidth - 63, maxHeight - 21, 30, 20);
					shapeRenderer.setColor(Color.valueOf("#806840"));
					shapeRenderer.rect(maxWidth - 62, maxHeight - 20, 28, 18);
					shapeRenderer.setColor(Color.valueOf("#e6cca1"));
					shapeRenderer.rect(maxWidth - 61, maxHeight - 19, 26, 16);
				}
			}

			// button background

			shapeRenderer.setColor(Color.valueOf("#403420"));
			shapeRenderer.rect(5, maxHeight - 22, 62, 20);
			shapeRenderer.setColor(Color.valueOf("#806840"));
			shapeRenderer.rect(6, maxHeight - 21, 60, 18);
			shapeRenderer.setColor(Color.valueOf("#e6cca1"));
			shapeRenderer.rect(7, maxHeight - 20, 58, 16);

			// The shape pass must end before batcher.begin, because the two renderers cannot draw
			// at the same time.
			shapeRenderer.end();

			Gdx.gl.glDisable(GL20.GL_BLEND);

			batcher.begin();

			// Text below assumes the font's current colour. The locked-attack branch restores it
			// after changing it.
			font2.draw(batcher, myWorld.view.getJob().getName(), 3 * 8, 4);

			if (myWorld.view.getItem(0) != null) { // draw helm icon

				batcher.draw(myWorld.view.getItem(0).getImage(), 6,
						16+hpad/6);
				String name = myWorld.view.getItem(0).name;
				// A multi-word name keeps its first word plus the next letter and a dot, so "Iron
				// Helmet Plus" becomes "Iron H.". A single word keeps 9 characters plus "..",
				// which is 11 characters in all.
				if (name.length() > 11) { // shorten long names
					if (name.indexOf(' ') != -1) {
						name = name.substring(0, name.indexOf(' ') + 2);
						name = name.concat(".");
					} else {
						name = name.substring(0, 9);
						name = name.concat("..");
					}
				}
				font2.draw(batcher, name,
						3 * 8 - 1, 20+hpad/6);

			} else {
				font2.draw(batcher, "no helm", 3 * 8 - 1,
						20+hpad/6);
			}

			if (myWorld.view.getItem(1) != null) { // draw cloak icon

				batcher.draw(myWorld.view.getItem(1).getImage(), 6,
						34+2*hpad/6);
				String name = myWorld.view.getItem(1).name;
				if (name.length() > 11) {
					if (name.indexOf(' ') != -1) {
						name = name.substring(0, name.indexOf(' ') + 2);
						name = name.concat(".");
					} else {
						name = name.substring(0, 9);
						name = name.concat("..");
					}
				}
				font2.draw(batcher, name, 3 * 8 - 1,
						38+2*hpad/6);

			} else {
				font2.draw(batcher, "no cloak", 3 * 8 - 1,
						38+2*hpad/6);
			}
			
			if (myWorld.view.getItem(2) != null) { // draw chest plate icon

				batcher.draw(myWorld.view.getItem(2).getImage(), 6,
						52+3*hpad/6);

				String name = myWorld.view.getItem(2).name;
				if (name.length() > 11) {
					if (name.indexOf(' ') != -1) {
						name = name.substring(0, name.indexOf(' ') + 2);
						name = name.concat(".");
					} else {
						name = name.substring(0, 9);
						name = name.concat("..");
					}
				}
				font2.draw(batcher, name, 3 * 8 - 1,
						56+3*hpad/6);

			} else {
				font2.draw(batcher, "no armor", 3 * 8 - 1,
						56+3*hpad/6);
			}

			if (myWorld.view.getItem(3) != null) { // draw relic icon

				batcher.draw(myWorld.view.getItem(3).getImage(), 6,
						70+4*hpad/6);

				String name = myWorld.view.getItem(3).name;
				if (name.length() > 11) {
					if (name.indexOf(' ') != -1) {
						name = name.substring(0, name.indexOf(' ') + 2);
						name = name.concat(".");
					} else {
						name = name.substring(0, 9);
						name = name.concat("..");
					}
				}
				font2.draw(batcher, name, 3 * 8 - 1,
						74+4*hpad/6);

			} else {
				font2.draw(batcher, "no relic", 3 * 8 - 1,
						74+4*hpad/6);
			}

			if (myWorld.view.getItem(4) != null) { // draw weapon icon

				batcher.draw(myWorld.view.getItem(4).getImage(), 6,
						88+5*hpad/6);

				String name = myWorld.view.getItem(4).name;
				if (name.length() > 11) {
					if (name.indexOf(' ') != -1) {
						name = name.substring(0, name.indexOf(' ') + 2);
						name = name.concat(".");
					} else {
						name = name.substring(0, 9);
						name = name.concat("..");
					}
				}
				font2.draw(batcher, name, 3 * 8 - 1,
						92+5*hpad/6);

			} else {
				font2.draw(batcher, "no weapon", 3 * 8 - 1,
						92+5*hpad/6);
			}

			// armor type icons beside the helm and armor slots
			if (myWorld.view.getJob().checkItemType(1)) {// heavy

				batcher.draw(AssetLoader.heavyIcon, 16, 26+hpad/6);
				batcher.draw(AssetLoader.heavyIcon, 16, 62+3*hpad/6);

			} else if (myWorld.view.getJob().checkItemType(2)) {// light

				batcher.draw(AssetLoader.lightIcon, 16, 26+hpad/6);
				batcher.draw(AssetLoader.lightIcon, 16, 62+3*hpad/6);

			} else if (myWorld.view.getJob().checkItemType(3)) {// cloth

				batcher.draw(AssetLoader.clothIcon, 16, 26+hpad/6);
				batcher.draw(AssetLoader.clothIcon, 16, 62+3*hpad/6);
			}

			if (myWorld.itemToggle == -1) {// unit overview
				// draw character animation

				drawCharacter(myWorld.view, myWorld.view.getJob()
						.getBattleAnimation(runTime), 93+3*wpad/4, 3);

				// These values repeat the ones from the shape pass, because the text is drawn in a
				// separate pass.
				float range = myWorld.view.getNexp(myWorld.view.getLevel())
						- myWorld.view.getNexp(myWorld.view.getLevel() - 1);

				float currentrange = myWorld.view.getExp()
						- myWorld.view.getNexp(myWorld.view.getLevel() - 1);

				// unit name and level
				font2.draw(
						batcher,
						myWorld.view.getName() + " Level "
								+ myWorld.view.getLevel(), 112 + wpad, 3);
				font2.draw(batcher, (int) currentrange + " / " + (int) range,
						112 + wpad, 15);

				font2.draw(batcher, " Hp: " + myWorld.view.getStat(0), 112 + wpad,
						27+hpad/7);
				font2.draw(batcher, "Pow: " + myWorld.view.getStat(1), 112 + wpad,
						39+2*hpad/7);
				font2.draw(batcher, "Agi: " + myWorld.view.getStat(2), 112 + 4 + wpad,
						51+3*hpad/7);
				font2.draw(batcher, "Spd: " + myWorld.view.getStat(3), 112 + wpad,
						63+4*hpad/7);
				font2.draw(batcher, "Def: " + myWorld.view.getStat(4), 112 + wpad,
						75+5*hpad/7);
				font2.draw(batcher, "Res: " + myWorld.view.getStat(5), 112 + wpad,
						87+6*hpad/7);

				// the selected stat shows a description in place of its bar
				if (myWorld.statIndex == 0) {// Hp

					font2.draw(batcher, "Life Points", 160 + wpad, 27+hpad/7);

				}
				if (myWorld.statIndex == 1) {// Pow

					font2.draw(batcher, "+base dmg", 160 + wpad, 39+2*hpad/7);

				}
				if (myWorld.statIndex == 2) {// Agi

					// With Agi 20 and level 5, this shows 0.2 * 30 / 20 * 100, which is 30%. The
					// cast to int truncates any fraction.
					font2.draw(batcher, "+"
							+ (int) (0.2 * (myWorld.view.getStat(2) + 10)
									/ (myWorld.view.getLevel() * 2 + 10) * 100)
							+ "% crit", 160 + wpad, 51+3*hpad/7);

				}
				if (myWorld.statIndex == 3) {// Spd

					font2.draw(batcher, "turn order", 160 + wpad, 63+4*hpad/7);

				}
				if (myWorld.statIndex == 4) {// Def

					font2.draw(batcher, "-melee dmg", 160 + wpad, 75+5*hpad/7);

				}
				if (myWorld.statIndex == 5) {// Res

					font2.draw(batcher, "-magic dmg", 160 + wpad, 87+6*hpad/7);

				}

			} else {

				Item item = myWorld.view.getItem(myWorld.itemToggle);
				if (item != null) {
					drawItem(item, 94+wpad/2, 4);
				}

				int size;
				if (myWorld.itemList.size() > 0) {// draw list of items in inventory
					size = Math.min(4, myWorld.itemList.size() - myWorld.itemPage * 4);
					for (int i = 0; i < size; i++) {
						drawItem(
								myWorld.itemList.get(myWorld.itemPage * 4 + i),
								94+wpad/2, 26 + 21 * i);
					}
				} else { // draw "no items"
					font2.draw(batcher, "No equippable items", 94+wpad/2,
							26);
				}

				// When there is a later page, the shared arrow region is flipped to point right,
				// drawn, and then flipped back. flip changes the region itself, so leaving it
				// flipped would turn every later use of leftArrow, including the back arrow, the
				// wrong way.
				if (myWorld.itemList.size() > (myWorld.itemPage + 1) * 4) {
					AssetLoader.leftArrow.flip(true, false);
					batcher.draw(AssetLoader.leftArrow, maxWidth - 24,
							maxHeight - 18);
					AssetLoader.leftArrow.flip(true, false);
				} else if (myWorld.itemPage != 0) {
					batcher.draw(AssetLoader.leftArrow, maxWidth - 24,
							maxHeight - 18);
				}

				// The same condition as the second button's frame, so the arrow lands on a drawn
				// button.
				if (myWorld.itemList.size() > (myWorld.itemPage + 1) * 4
						&& myWorld.itemPage != 0) {
					batcher.draw(AssetLoader.leftArrow, maxWidth - 56,
							maxHeight - 18);
				}
			}

			batcher.end();

		} else if (myWorld.unitPage == 1 || myWorld.unitPage == 2) {// attack/magic page

			Gdx.gl.glEnable(GL20.GL_BLEND);

			shapeRenderer.begin(ShapeType.Filled);

			// outer frame

			shapeRenderer.setColor(Color.valueOf("#806140"));
			shapeRenderer.rect(0, 0, maxWidth, maxHeight);
			shapeRenderer.setColor(Color.valueOf("#d9a46c"));
			shapeRenderer.rect(1, 1, maxWidth - 2, maxHeight - 2);

			// back button

			shapeRenderer.setColor(Color.valueOf("#403420"));
			shapeRenderer.rect(5, maxHeight - 22, 62, 20);
			shapeRenderer.setColor(Color.valueOf("#806840"));
			shapeRenderer.rect(6, maxHeight - 21, 60, 18);
			shapeRenderer.setColor(Color.valueOf("#e6cca1"));
			shapeRenderer.rect(7, maxHeight - 20, 58, 16);


			for (int x = 0; x < 4; x++) {

				ArrayList<Attack> attacks = myWorld.view.getJob().getAttacks(x + 1,
						myWorld.unitPage);

				// rotate the stack so the selected attack is drawn on top
				if (myWorld.attackToggle[x] == 1) {
					// Moving the head to the tail attackToggle[x] times puts the attack at
					// original index attackToggle[x] at position 0.
					Attack a = attacks.remove(0);
					attacks.add(a);
				} else if (myWorld.attackToggle[x] == 2) {
					Attack a = attacks.remove(0);
					attacks.add(a);
					Attack a1 = attacks.remove(0);
					attacks.add(a1);
				} else if (myWorld.attackToggle[x] == 3) {
					Attack a = attacks.remove(0);
					attacks.add(a);
					Attack a1 = attacks.remove(0);
					attacks.add(a1);
					Attack a2 = attacks.remove(0);
					attacks.add(a2);
				}

				// Cards are drawn from the last position back to 0, so position 0 is drawn last
				// and sits on top, with no offset. Each deeper position shifts 4px right and 4px
				// down.
				for (int i = attacks.size() - 1; i >= 0; i--) {

					Attack a = attacks.get(i);

					// attack border
					Color color1;
					Color color2;

					// A card for an attack above the unit's level is grey, whatever its element.
					if (myWorld.view.getLevel() < a.level) {
						color1 = new Color(0.1f, 0.1f, 0.1f, 1.0f);
						color2 = new Color(0.3f, 0.3f, 0.3f, 1.0f);
					} else {
						switch (a.getElement()) {
						case 0:
							color1 = new Color(Color.valueOf("#806b2d"));
							color2 = new Color(Color.valueOf("#e6c35c"));

							break;
						case 1:
							color1 = new Color(Color.valueOf("#622680"));
							color2 = new Color(Color.valueOf("#ad45e6"));
							break;
						case 2:
							color1 = new Color(Color.valueOf("#800000"));
							color2 = new Color(Color.valueOf("#d93636"));
							break;
						case 3:
							color1 = new Color(Color.valueOf("#224c73"));
							color2 = new Color(Color.valueOf("#3d87cc"));
							break;
						case 4:
							color1 = new Color(Color.valueOf("#25661f"));
							color2 = new Color(Color.valueOf("#43a63a"));
							break;
						case 5:
							color1 = new Color(Color.valueOf("#993d00"));
							color2 = new Color(Color.valueOf("#e6630b"));
							break;
						default:
							color1 = new Color(Color.valueOf("#a6a6a6"));
							color2 = new Color(Color.valueOf("#d9d9d9"));
							break;
						}
					}

					// cards further down the stack are darker
					if ((myWorld.attackToggle[x]+i)%(attacks.size()) == 1) {
						// (toggle + i) % size is the original list index of the card at position
						// i, so the shade follows that index, not the position. With 4 cards and
						// toggle 2, position 0 holds index 2 and is darkened by 0.16. Color.add
						// clamps its result, so alpha stays 1. The Colors are new for each card,
						// so this never changes a shared constant.
						color1.add(-.08f, -.08f, -.08f, 1f);
						color2.add(-.08f, -.08f, -.08f, 1f);
					}
					
					if ((myWorld.attackToggle[x]+i)%(attacks.size()) == 2) {
						color1.add(-.16f, -.16f, -.16f, 1f);
						color2.add(-.16f, -.16f, -.16f, 1f);
					}
					
					if ((myWorld.attackToggle[x]+i)%(attacks.size()) == 3) {
						color1.add(-.24f, -.24f, -.24f, 1f);
						color2.add(-.24f, -.24f, -.24f, 1f);
					}

					shapeRenderer.setColor(color1);
					// Stacks sit in a 2 x 2 grid: x % 2 picks the column, offset by 106 + wpad/3,
					// and x / 2 picks the row, offset by 46 + hpad/3.
					shapeRenderer.rect(11+wpad/3 + x % 2
							* (106+wpad/3) + i * 4, 8+hpad/3 + x / 2
							* (46+hpad/3) + i * 4, 96, 36);
					shapeRenderer.setColor(color2);
					shapeRenderer.rect(12+wpad/3 + x % 2
							* (106+wpad/3) + i * 4, 9+hpad/3 + x / 2
							* (46+hpad/3) + i * 4, 94, 34);
					shapeRenderer.setColor(color1);
					shapeRenderer.rect(16+wpad/3 + x % 2
							* (106+wpad/3) + i * 4, 13+hpad/3 + x / 2
							* (46+hpad/3) + i * 4, 26, 26);

				}
			}

			shapeRenderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
			batcher.begin();

			for (int x = 0; x < 4; x++) {
				
				// Here the lookup is by attackToggle[x] on a fresh getAttacks call, to get the
				// same attack that is on top of the stack.
				Attack a = myWorld.view.getJob().getAttacks(x + 1, myWorld.unitPage)
						.get(myWorld.attackToggle[x]);

				// AP is shown without its sign, and not at all when it is zero.
				String on = Math.abs(a.getAp()) + "";

				if (a.getAp() == 0) {
					on = "";

				}

				// Three-digit AP values are moved 3px left.
				int up = 0;
				if (a.getAp() >= 100) {
					up = 3;
				}

				batcher.draw(a.icon, 17+wpad/3 + x % 2
						* (106+wpad/3), 14+hpad/3 + x / 2 * (46+hpad/3));

				if (myWorld.view.getLevel() >= a.level) {

					font2.draw(batcher, a.getName(), 44+wpad/3 + x % 2
							* (106+wpad/3), 13+hpad/3 + x / 2 * (46+hpad/3));

					font2.draw(batcher, on, 93 + x % 2 * (106+wpad/3) - up, 20+hpad/3
							+ x / 2 * (46+hpad/3));

					font2.draw(batcher, a.message1, 44+wpad/3 + x % 2
							* (106+wpad/3), 27+hpad/3 + x / 2 * (46+hpad/3));

					font2.draw(batcher, a.message2, 44+wpad/3 + x % 2
							* (106+wpad/3), 34+hpad/3 + x / 2 * (46+hpad/3));

				} else {
					// The light colour is set only for the level text. Resetting it to 0.1 keeps
					// the other text dark.
					font2.setColor(0.9f, 0.9f, 0.9f, 1);

					font2.draw(batcher, "Level " + a.level, 44+wpad/3 + x % 2
							* (106+wpad/3), 23+hpad/3 + x / 2 * (46+hpad/3));

					font2.setColor(0.1f, 0.1f, 0.1f, 1);
				}
			}

			batcher.end();

			// shade the icons of locked attacks
			Gdx.gl.glEnable(GL20.GL_BLEND);
			// This shape pass runs after the batch so that its 0.6 alpha black lies over the icons
			// the batch has just drawn.
			shapeRenderer.begin(ShapeType.Filled);

			shapeRenderer.setColor(0, 0, 0, 0.6f);
			for (int x = 0; x < 4; x++) {
				
				Attack a = myWorld.view.getJob().getAttacks(x + 1, myWorld.unitPage)
						.get(myWorld.attackToggle[x]);

				if (myWorld.view.getLevel() < a.level) {

					shapeRenderer.rect(17+wpad/3 + x % 2 * (106+wpad/3), 14+hpad/3
							+ x / 2 * (46+hpad/3), 24, 24);
				}
			}

			shapeRenderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);

		} else { // crystal menu

			Gdx.gl.glEnable(GL20.GL_BLEND);

			shapeRenderer.begin(ShapeType.Filled);

			// outer frame

			shapeRenderer.setColor(Color.valueOf("#806140"));
			shapeRenderer.rect(0, 0, maxWidth, maxHeight);
			shapeRenderer.setColor(Color.valueOf("#d9a46c"));

			shapeRenderer.rect(1, 1, maxWidth - 2, maxHeight - 2);

			shapeRenderer.setColor(Color.valueOf("#403420"));
			shapeRenderer.rect(5, maxHeight - 22, 62, 20);
			shapeRenderer.setColor(Color.valueOf("#806840"));
			shapeRenderer.rect(6, maxHeight - 21, 60, 18);
			shapeRenderer.setColor(Color.valueOf("#e6cca1"));
			shapeRenderer.rect(7, maxHeight - 20, 58, 16);

			// One crystal unlocks the top-left panel, and two unlock the top-right one as well.
			// The other four panels are always shown dark.
			if (myWorld.game.save.getSaveFile().crystals > 0) {// earth crystal

				shapeRenderer.setColor(Color.valueOf("#04592b"));
				shapeRenderer.rect(10+wpad/3, 4+hpad/4, 96, 28);
				// This colour is left set for the two dark panels drawn next in this column.
				shapeRenderer.setColor(Color.valueOf(("#292929")));

			} else {
				shapeRenderer.setColor(Color.valueOf("#292929"));
				shapeRenderer.rect(10+wpad/3, 4+hpad/4, 96, 28);
			}

			shapeRenderer.rect(10+wpad/3, 36+2*hpad/4, 96, 28);
			shapeRenderer.rect(10+wpad/3, 68+3*hpad/4, 96, 28);

			if (myWorld.game.save.getSaveFile().crystals > 1) {// shadow crystal

				shapeRenderer.setColor(Color.valueOf("#622680"));
				shapeRenderer.rect(117+2*wpad/3, 4+hpad/4, 96, 28);
				shapeRenderer.setColor(Color.valueOf(("#292929")));

			} else {

				shapeRenderer.setColor(Color.valueOf("#292929"));
				shapeRenderer.rect(117+2*wpad/3, 4+hpad/4, 96, 28);
			}

			shapeRenderer.rect(117+2*wpad/3, 36+2*hpad/4, 96, 28);
			shapeRenderer.rect(117+2*wpad/3, 68+3*hpad/4, 96, 28);

			if (myWorld.game.save.getSaveFile().crystals > 0) {// earth crystal

				shapeRenderer.setColor(Color.valueOf("#3fa64b"));
				shapeRenderer.rect(11+wpad/3, 5+hpad/4, 94, 26);
				shapeRenderer.setColor(Color.valueOf(("#3d3d3d")));

			} else {

				shapeRenderer.setColor(Color.valueOf(("#3d3d3d")));
				shapeRenderer.rect(11+wpad/3, 5+hpad/4, 94, 26);
			}

			shapeRenderer.rect(11+wpad/3, 37+2*hpad/4, 94, 26);
			shapeRenderer.rect(11+wpad/3, 69+3*hpad/4, 94, 26);

			if (myWorld.game.save.getSaveFile().crystals > 1) {// shadow crystal

				shapeRenderer.setColor(Color.valueOf(("#ad45e6")));
				shapeRenderer.rect(118+2*wpad/3, 5+hpad/4, 94, 26);
				shapeRenderer.setColor(Color.valueOf(("#3d3d3d")));

			} else {

				shapeRenderer.setColor(Color.valueOf(("#3d3d3d")));
				shapeRenderer.rect(118+2*wpad/3, 5+hpad/4, 94, 26);
			}

			shapeRenderer.rect(118+2*wpad/3, 37+2*hpad/4, 94, 26);
			shapeRenderer.rect(118+2*wpad/3, 69+3*hpad/4, 94, 26);

			if (myWorld.game.save.getSaveFile().crystals > 0) {

				shapeRenderer.setColor(Color.valueOf("#04592b"));
				shapeRenderer.rect(15+wpad/3, 9+hpad/4, 18, 18);
				shapeRenderer.setColor(Color.valueOf("#222222"));
				shapeRenderer.rect(16+wpad/3, 10+hpad/4, 16, 16);

			}

			if (myWorld.game.save.getSaveFile().crystals > 1) {

				shapeRenderer.setColor(Color.valueOf("#622680"));
				shapeRenderer.rect(122+wpad/3, 9+hpad/4, 18, 18);
				shapeRenderer.setColor(Color.valueOf("#222222"));
				shapeRenderer.rect(123+wpad/3, 10+hpad/4, 16, 16);

			}

			shapeRenderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);

			batcher.begin();

			if (myWorld.game.save.getSaveFile().crystals > 0) {

				batcher.draw(AssetLoader.earthCrystal, 17 + wpad/3, 11+hpad/4);

				font2.draw(
						batcher,
						myWorld.view.getJob().getCrystalText(
								1,
								0), 34 + wpad/3,
						11+hpad/4);// earth crystal text

				font2.draw(
						batcher,
						myWorld.view.getJob().getCrystalText(
								1,
								1), 34 + wpad/3,
						19+hpad/4);// earth crystal text
			}

			if (myWorld.game.save.getSaveFile().crystals > 1) {

				batcher.draw(AssetLoader.shadowCrystal, 124 + wpad/3, 11+hpad/4);

				font2.draw(
						batcher,
						myWorld.view.getJob().getCrystalText(
								2,
								0), 141 + wpad/3,
						11+hpad/4);// shadow crystal text

				font2.draw(
						batcher,
						myWorld.view.getJob().getCrystalText(
								2,
								1), 141 + wpad/3,
						19+hpad/4);// shadow crystal text
			}

			batcher.end();

		}// end crystal menu

		batcher.begin();

		batcher.draw(AssetLoader.leftArrow, 26, maxHeight - 19);

		// The page tabs are hidden while an equipment slot is toggled, so only the back arrow
		// shows then.
		if (myWorld.itemToggle == -1) {

			if (myWorld.unitPage == 0) {// items
				// The four 28px tabs sit right to left from the edge, at maxWidth - 112, -84, -56
				// and -28. A tab's "Select" image marks the current page.
				batcher.draw(AssetLoader.itemSelect, maxWidth - 14 * 8, maxHeight - 28);
			} else {
				batcher.draw(AssetLoader.item, maxWidth - 14 * 8, maxHeight - 28);
			}

			if (myWorld.unitPage == 1) {// attacks
				batcher.draw(AssetLoader.attackSelect, maxWidth - 84, maxHeight - 28);
			} else {
				batcher.draw(AssetLoader.attack, maxWidth - 84, maxHeight - 28);
			}

			if (myWorld.unitPage == 2) {// magic
				batcher.draw(AssetLoader.magicSelect, maxWidth - 56, maxHeight - 28);
			} else {
				batcher.draw(AssetLoader.magic, maxWidth - 56, maxHeight - 28);
			}

			if (myWorld.unitPage == 3) {// crystals
				batcher.draw(AssetLoader.classSelect, maxWidth - 28, maxHeight - 28);
			} else {
				batcher.draw(AssetLoader.classIcon, maxWidth - 28, maxHeight - 28);
			}

		}

		batcher.end();

	}

}
