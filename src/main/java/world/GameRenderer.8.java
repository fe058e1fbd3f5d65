package world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import helpers.AssetLoader;
import objects.Item;
import objects.overworld.Tile;

// Draws the game screens, including the blacksmith buy and sell windows
// and the character and overlay helpers they use.
public class GameRenderer {
    private GameWorld myWorld;
    private SpriteBatch batcher;
    private ShapeRenderer shapeRenderer;
    BitmapFont font2;

    public float maxWidth = 224;
    public float maxHeight = 168;

    /**
     * Draws a character with head and hair layered under the body frame. The head is skipped when
     * head is -1 and the hair when hair is 0. The body frame goes last, so it covers the head and
     * hair where they overlap.
     */
    public void drawCharacter(objects.Character c, TextureRegion animation, float x, float y) {
        if (c.head != -1) {
            // Flipping here changes the shared region itself. Any later draw of the same image
            // also sees it unflipped.
            if (c.getHeadImage().isFlipX()) {
                c.getHeadImage().flip(true, false);
            }
            // Head and hair sit one pixel off the body's y.
            batcher.draw(c.getHeadImage(), x, y - 1);
        }
        if (c.hair != 0) {
            if (c.getHairImage().isFlipX()) {
                c.getHairImage().flip(true, false);
            }
            batcher.draw(c.getHairImage(), x, y - 1);
        }
        if (animation.isFlipX()) {
            animation.flip(true, false);
        }
        batcher.draw(animation, x, y);
    }

    /**
     * Each overlay must match the after flag against its overHero flag. A pass with false and a
     * pass with true therefore split the overlays without drawing any twice. An alt of -2 matches
     * every room.
     */
    public void drawOverlay(float runtime, boolean after) {
        batcher.begin();
        for (Tile t : myWorld.map.tiles) {
            if (t.overlay != null && (t.overlay.alt == myWorld.room || t.overlay.alt == -2) && after == t.overlay.overHero) {
                batcher.draw(t.overlay.getImage(runtime), t.getX() + t.overlay.x, t.getY() + t.overlay.y);
            }
        }
        batcher.end();
    }

    // ===================== Blacksmith =====================

    public void drawBlacksmithWindow(float runtime) {
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("#4d4d4d"));
        shapeRenderer.rect(0, 0, maxWidth, maxHeight);
        shapeRenderer.setColor(Color.valueOf("#808080"));
        shapeRenderer.rect(1, 1, maxWidth - 2, maxHeight - 2);

        shapeRenderer.setColor(Color.valueOf("#4d4d4d"));
        shapeRenderer.rect(0, 0, 72, maxHeight);
        shapeRenderer.setColor(Color.valueOf("#666666"));
        shapeRenderer.rect(1, 1, 70, maxHeight - 2);

        shapeRenderer.setColor(Color.valueOf("#267c99"));
        shapeRenderer.rect(0, maxHeight - 44, 72, 18);
        shapeRenderer.setColor(Color.valueOf("#309bbf"));
        shapeRenderer.rect(1, maxHeight - 43, 70, 16);
        shapeRenderer.setColor(Color.valueOf("#4d4d4d"));
        shapeRenderer.rect(0, maxHeight - 26, 72, 16);
        shapeRenderer.setColor(Color.valueOf("#666666"));
        shapeRenderer.rect(1, maxHeight - 25, 70, 24);

        // The tabs are 18 high but sit 17 apart, so neighbouring borders share one pixel.
        for (int i = 0; i < 3; i++) {
            shapeRenderer.setColor(Color.valueOf("#802020"));
            shapeRenderer.rect(0, i * 17, 72, 18);
            shapeRenderer.setColor(Color.valueOf("#b32d2d"));
            shapeRenderer.rect(1, i * 17 + 1, 70, 16);
        }

        // Redraws the selected tab on top of the plain ones. It only lines up with a tab when
        // itemToggle is 0, 1 or 2.
        shapeRenderer.setColor(Color.valueOf("#cca83d"));
        shapeRenderer.rect(0, myWorld.itemToggle * 17, 72, 18);
        shapeRenderer.setColor(Color.valueOf("#ffe699"));
        shapeRenderer.rect(1, myWorld.itemToggle * 17 + 1, 70, 16);

        shapeRenderer.setColor(Color.valueOf("#403420"));
        shapeRenderer.rect(5, maxHeight - 23, 62, 20);
        shapeRenderer.setColor(Color.valueOf("#806840"));
        shapeRenderer.rect(6, maxHeight - 22, 60, 18);
        shapeRenderer.setColor(Color.valueOf("#e6cca1"));
        shapeRenderer.rect(7, maxHeight - 21, 58, 16);

        // The right page button shows whenever there is a page other than the first. The second
        // button shows only on a middle page. For example, 10 items on page 1 gives 10 > 8, so
        // both buttons show.
        if (myWorld.page != 0 || myWorld.itemList.size() > 4) {
            shapeRenderer.setColor(Color.valueOf("#403420"));
            shapeRenderer.rect(maxWidth - 32, maxHeight - 22, 30, 20);
            shapeRenderer.setColor(Color.valueOf("#806840"));
            shapeRenderer.rect(maxWidth - 31, maxHeight - 21, 28, 18);
            shapeRenderer.setColor(Color.valueOf("#e6cca1"));
            shapeRenderer.rect(maxWidth - 30, maxHeight - 20, 26, 16);
        }
        if (myWorld.page != 0 && myWorld.itemList.size() > (myWorld.page + 1) * 4) {
            shapeRenderer.setColor(Color.valueOf("#403420"));
            shapeRenderer.rect(maxWidth - 64, maxHeight - 22, 30, 20);
            shapeRenderer.setColor(Color.valueOf("#806840"));
            shapeRenderer.rect(maxWidth - 63, maxHeight - 21, 28, 18);
            shapeRenderer.setColor(Color.valueOf("#e6cca1"));
            shapeRenderer.rect(maxWidth - 62, maxHeight - 20, 26, 16);
        }

        // Shows the rows left on the current page, at most 4. With 10 items on page 2 this is
        // min(4, 2) = 2. A page past the end gives zero or less and draws no rows.
        int size = Math.min(4, myWorld.itemList.size() - (myWorld.page * 4));
        for (int i = 0; i < size; i++) {
            shapeRenderer.setColor(Color.valueOf("#b3b3b3"));
            // Rows are 27 high but sit 26 apart, so their borders overlap by one pixel.
            shapeRenderer.rect(72, i * 26, maxWidth - 72, 27);

            shapeRenderer.setColor(Color.valueOf("#e6e6e6"));
            shapeRenderer.rect(73, i * 26 + 1, maxWidth - 74, 25);
            drawItemSquare(myWorld.itemList.get(myWorld.page * 4 + i).rarity, 75, i * 26 + 3);
        }

        shapeRenderer.end();

        Gdx.gl20.glDisable(GL20.GL_BLEND);

        // Arrows, labels and item details
        batcher.begin();
        batcher.draw(AssetLoader.leftArrow, 26, maxHeight - 20);
        // Only a left arrow asset exists. It is flipped to point right for "next" and flipped back
        // at once so later draws still point left. On the last page the right slot shows a left
        // arrow instead.
        if (myWorld.itemList.size() > (myWorld.page + 1) * 4) {
            AssetLoader.leftArrow.flip(true, false);
            batcher.draw(AssetLoader.leftArrow, maxWidth - 25, maxHeight - 19);
            AssetLoader.leftArrow.flip(true, false);
        } else if (myWorld.page != 0) {
            batcher.draw(AssetLoader.leftArrow, maxWidth - 25, maxHeight - 19);
        }
        // The extra left arrow appears only on a middle page, where both directions exist.
        if (myWorld.itemList.size() > (myWorld.page + 1) * 4 && myWorld.page != 0) {
            batcher.draw(AssetLoader.leftArrow, maxWidth - 57, maxHeight - 19);
        }

        font2.setColor(0.9f, 0.9f, 0.9f, 1);
        if (myWorld.itemToggle == 0) {
            batcher.draw(AssetLoader.helmSelect, 0, 1);
            font2.setColor(Color.valueOf("#806926"));
        } else {
            batcher.draw(AssetLoader.helmGrey, 0, 1);
            font2.setColor(0.9f, 0.9f, 0.9f, 1);
        }
        font2.draw(batcher, "Helms", 16, 6);

        if (myWorld.itemToggle == 1) {
            batcher.draw(AssetLoader.armorSelect, 0, 18);
            font2.setColor(Color.valueOf("#806926"));
        } else {
            batcher.draw(AssetLoader.armorGrey, 0, 18);
            font2.setColor(0.9f, 0.9f, 0.9f, 1);
        }
        font2.draw(batcher, "Armor", 16, 23);

        if (myWorld.itemToggle == 2) {
            batcher.draw(AssetLoader.swordSelect, 0, 35);
            font2.setColor(Color.valueOf("#806926"));
        } else {
            batcher.draw(AssetLoader.swordGrey, 0, 35);
            font2.setColor(0.9f, 0.9f, 0.9f, 1);
        }
        font2.draw(batcher, "Weapons", 16, 40);

        font2.setColor(0.9f, 0.9f, 0.9f, 1);
        // The side button names the other blacksmith mode.
        font2.draw(batcher, "Sell", 22, maxHeight - 38);
        font2.setColor(0.1f, 0.1f, 0.1f, 1);

        batcher.draw(AssetLoader.gold, 74, maxHeight - 17.5f);
        font2.setColor(0.1f, 0.1f, 0.1f, 1);
        // The gold amount is drawn twice. The dark copy is offset by one pixel under the coloured
        // copy to act as a shadow.
        font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().gold), 85, maxHeight - 15);
        font2.setColor(Color.valueOf("ffdf80"));
        font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().gold), 84, maxHeight - 16);

        font2.setColor(0.1f, 0.1f, 0.1f, 1);
        for (int i = 0; i < size; i++) {
            Item item = myWorld.itemList.get(myWorld.page * 4 + i);
            drawItem(item, 76, i * 26 + 4);
            font2.setColor(Color.valueOf("d9ab21"));
            font2.draw(batcher, "Cost: " + item.cost, 93, i * 26 + 20);
            font2.setColor(0.1f, 0.1f, 0.1f, 1);
            // itemCounts is read with the same index as itemList, so the two lists must stay
            // parallel. The x position moves left 6 pixels per digit to right-align the text. For
            // example, a count of 12 lands at maxWidth - 28 - 12.
            font2.draw(batcher, "Bag: " + String.valueOf(myWorld.itemCounts.get(myWorld.page * 4 + i)),
                    maxWidth - 28 - (String.valueOf(myWorld.itemCounts.get(myWorld.page * 4 + i)).length() * 6), i * 26 + 4);
            // count only advances for party members whose job accepts this item type. Eligible
            // characters therefore pack 14 pixels apart from the right edge with no gaps left by
            // the others.
            int count = 0;
            for (int h = 0; h < myWorld.game.save.getSaveFile().getParty().size(); h++) {
                objects.Character c = (objects.Character) myWorld.game.save.getSaveFile().getParty().get(h);
                font2.setColor(0.1f, 0.1f, 0.1f, 1);
                if (c.getJob().checkItemType(item.type)) {
                    drawCharacter(c, c.getJob().getBattleAnimation(runtime), maxWidth - 18 - (count * 14), 9.5f + (i * 26));
                    count++;
                }
            }
        }
        batcher.end();
    }

    /**
     * Uses the same layout as the buy window, with the tab and side-button colours swapped. It
     * lists a value instead of a cost and shows no bag counts or party members.
     */
    public void drawBlacksmithSellWindow(float runtime) {
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("#4d4d4d"));
        shapeRenderer.rect(0, 0, maxWidth, maxHeight);
        shapeRenderer.setColor(Color.valueOf("#808080"));
        shapeRenderer.rect(1, 1, maxWidth - 2, maxHeight - 2);

        shapeRenderer.setColor(Color.valueOf("#4d4d4d"));
        shapeRenderer.rect(0, 0, 72, maxHeight);
        shapeRenderer.setColor(Color.valueOf("#666666"));
        shapeRenderer.rect(1, 1, 70, maxHeight - 2);

        shapeRenderer.setColor(Color.valueOf("#802020"));
        shapeRenderer.rect(0, maxHeight - 44, 72, 18);
        shapeRenderer.setColor(Color.valueOf("#b32d2d"));
        shapeRenderer.rect(1, maxHeight - 43, 70, 16);
        shapeRenderer.setColor(Color.valueOf("#4d4d4d"));
        shapeRenderer.rect(0, maxHeight - 26, 72, 16);
        shapeRenderer.setColor(Color.valueOf("#666666"));
        shapeRenderer.rect(1, maxHeight - 25, 70, 24);

        for (int i = 0; i < 3; i++) {
            shapeRenderer.setColor(Color.valueOf("#267c99"));
            shapeRenderer.rect(0, i * 17, 72, 18);
            shapeRenderer.setColor(Color.valueOf("#309bbf"));
            shapeRenderer.rect(1, i * 17 + 1, 70, 16);
        }

        shapeRenderer.setColor(Color.valueOf("#cca83d"));
        shapeRenderer.rect(0, myWorld.itemToggle * 17, 72, 18);
        shapeRenderer.setColor(Color.valueOf("#ffe699"));
        shapeRenderer.rect(1, myWorld.itemToggle * 17 + 1, 70, 16);

        shapeRenderer.setColor(Color.valueOf("#403420"));
        shapeRenderer.rect(5, maxHeight - 23, 62, 20);
        shapeRenderer.setColor(Color.valueOf("#806840"));
        shapeRenderer.rect(6, maxHeight - 22, 60, 18);
        shapeRenderer.setColor(Color.valueOf("#e6cca1"));
        shapeRenderer.rect(7, maxHeight - 21, 58, 16);

        if (myWorld.page != 0 || myWorld.itemList.size() > 4) {
            shapeRenderer.setColor(Color.valueOf("#403420"));
            shapeRenderer.rect(maxWidth - 32, maxHeight - 22, 30, 20);
            shapeRenderer.setColor(Color.valueOf("#806840"));
            shapeRenderer.rect(maxWidth - 31, maxHeight - 21, 28, 18);
            shapeRenderer.setColor(Color.valueOf("#e6cca1"));
            shapeRenderer.rect(maxWidth - 30, maxHeight - 20, 26, 16);
        }
        if (myWorld.page != 0 && myWorld.itemList.size() > (myWorld.page + 1) * 4) {
            shapeRenderer.setColor(Color.valueOf("#403420"));
            shapeRenderer.rect(maxWidth - 64, maxHeight - 22, 30, 20);
            shapeRenderer.setColor(Color.valueOf("#806840"));
            shapeRenderer.rect(maxWidth - 63, maxHeight - 21, 28, 18);
            shapeRenderer.setColor(Color.valueOf("#e6cca1"));
            shapeRenderer.rect(maxWidth - 62, maxHeight - 20, 26, 16);
        }

        int size = Math.min(4, myWorld.itemList.size() - (myWorld.page * 4));
        for (int i = 0; i < size; i++) {
            shapeRenderer.setColor(Color.valueOf("#b3b3b3"));
            shapeRenderer.rect(72, i * 26, maxWidth - 72, 27);

            shapeRenderer.setColor(Color.valueOf("#e6e6e6"));
            shapeRenderer.rect(73, i * 26 + 1, maxWidth - 74, 25);
            drawItemSquare(myWorld.itemList.get(myWorld.page * 4 + i).rarity, 75, i * 26 + 3);
        }

        shapeRenderer.end();

        Gdx.gl20.glDisable(GL20.GL_BLEND);

        // Arrows, labels and item details
        batcher.begin();
        batcher.draw(AssetLoader.leftArrow, 26, maxHeight - 20);
        if (myWorld.itemList.size() > (myWorld.page + 1) * 4) {
            AssetLoader.leftArrow.flip(true, false);
            batcher.draw(AssetLoader.leftArrow, maxWidth - 25, maxHeight - 19);
            AssetLoader.leftArrow.flip(true, false);
        } else if (myWorld.page != 0) {
            batcher.draw(AssetLoader.leftArrow, maxWidth - 25, maxHeight - 19);
        }
        if (myWorld.itemList.size() > (myWorld.page + 1) * 4 && myWorld.page != 0) {
            batcher.draw(AssetLoader.leftArrow, maxWidth - 57, maxHeight - 19);
        }

        font2.setColor(0.9f, 0.9f, 0.9f, 1);
        if (myWorld.itemToggle == 0) {
            batcher.draw(AssetLoader.helmSelect, 0, 1);
            font2.setColor(Color.valueOf("#806926"));
        } else {
            batcher.draw(AssetLoader.helmGrey, 0, 1);
            font2.setColor(0.9f, 0.9f, 0.9f, 1);
        }
        font2.draw(batcher, "Helms", 16, 6);

        if (myWorld.itemToggle == 1) {
            batcher.draw(AssetLoader.armorSelect, 0, 18);
            font2.setColor(Color.valueOf("#806926"));
        } else {
            batcher.draw(AssetLoader.armorGrey, 0, 18);
            font2.setColor(0.9f, 0.9f, 0.9f, 1);
        }
        font2.draw(batcher, "Armor", 16, 23);

        if (myWorld.itemToggle == 2) {
            batcher.draw(AssetLoader.swordSelect, 0, 35);
            font2.setColor(Color.valueOf("#806926"));
        } else {
            batcher.draw(AssetLoader.swordGrey, 0, 35);
            font2.setColor(0.9f, 0.9f, 0.9f, 1);
        }
        font2.draw(batcher, "Weapons", 16, 40);

        font2.setColor(0.9f, 0.9f, 0.9f, 1);
        // The side button names the other blacksmith mode.
        font2.draw(batcher, "Buy", 26, maxHeight - 38);
        font2.setColor(0.1f, 0.1f, 0.1f, 1);

        batcher.draw(AssetLoader.gold, 74, maxHeight - 17.5f);
        font2.setColor(0.1f, 0.1f, 0.1f, 1);
        font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().gold), 85, maxHeight - 15);
        font2.setColor(Color.valueOf("ffdf80"));
        font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().gold), 84, maxHeight - 16);

        font2.setColor(0.1f, 0.1f, 0.1f, 1);
        for (int i = 0; i < size; i++) {
            Item item = myWorld.itemList.get(myWorld.page * 4 + i);
            drawItem(item, 76, i * 26 + 4);
            font2.setColor(Color.valueOf("d9ab21"));
            // The shown value is item.cost divided by 2.
            font2.draw(batcher, "Value: " + item.cost / 2, 93, i * 26 + 20);
            font2.setColor(0.1f, 0.1f, 0.1f, 1);
        }
        batcher.end();
    }
}
