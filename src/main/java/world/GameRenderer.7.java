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
import objects.Item;

/**
 * Draws the inventory screen in two passes: a ShapeRenderer pass for panels, tabs and slot
 * squares, then a SpriteBatch pass for icons and text laid over them.
 */
public class GameRenderer {

   private GameWorld myWorld;

   private ShapeRenderer shapeRenderer;
   private SpriteBatch batcher;

   BitmapFont font2;

   /**
    * Window size. The slot grid spacing below is derived from these two values.
    */
   public float maxWidth = 224;
   public float maxHeight = 168;

      /**
       * Renders the whole item window from myWorld state (itemToggle tab, page, itemIndex
       * selection, itemList). Tab 5 uses a different layout with six fixed slots above a shorter
       * list grid.
       */
      public void drawItemWindow() {

         // Space left beyond a 224 by 128 grid area. With the defaults hpad = 40 and wpad = 0, so
         // each row gains hpad/4 = 10 and each column gains wpad/7 = 0.
         float hpad = maxHeight - 128;
         float wpad = maxWidth - 224;

         // Blending is on for the shape pass only and is turned off again before the sprite batch
         // starts.
         Gdx.gl20.glEnable(GL20.GL_BLEND);
         shapeRenderer.begin(ShapeType.Filled);

         // main window
         shapeRenderer.setColor(Color.valueOf("#458040"));
         shapeRenderer.rect(0, 0, maxWidth, maxHeight);

         shapeRenderer.setColor(Color.valueOf("#a7cca3"));
         shapeRenderer.rect(1, 1, maxWidth - 2, maxHeight - 2);

         // left menu
         shapeRenderer.setColor(Color.valueOf("#458040"));
         shapeRenderer.rect(0, 0, 72, maxHeight);

         shapeRenderer.setColor(Color.valueOf("#6aa663"));
         shapeRenderer.rect(1, 1, 70, maxHeight - 2);

         // Each 18-high tab rect steps by 17, so neighbouring tabs share one border line. The six
         // tabs match the six label cases in the sprite pass.
         for (int i = 0; i < 6; i++) {
            shapeRenderer.setColor(Color.valueOf("#458040"));
            shapeRenderer.rect(0, 0 + (i * 17), 72, 18);
            shapeRenderer.setColor(Color.valueOf("#7abf73"));
            shapeRenderer.rect(1, 1 + (i * 17), 70, 16);
         }

         // The selected tab is drawn after all six so its colours overwrite the plain tab beneath.
         shapeRenderer.setColor(Color.valueOf("#cca83d"));
         shapeRenderer.rect(0, 0 + (myWorld.itemToggle * 17), 72, 18);
         shapeRenderer.setColor(Color.valueOf("#ffe699"));
         shapeRenderer.rect(1, 1 + (myWorld.itemToggle * 17), 70, 16);

         //selected item panel
         shapeRenderer.setColor(Color.valueOf("#806140"));
         shapeRenderer.rect(74, 3, maxWidth - 77, 22);
         shapeRenderer.setColor(Color.valueOf("#d9bc8d"));
         shapeRenderer.rect(75, 4, maxWidth - 79, 20);

         //main item window
         int pageSize = 18;
         if (myWorld.itemToggle != 5) {
            // itemIndex -1 means nothing is selected. Otherwise on this tab it is an absolute
            // index into itemList, not a page-relative one.
            if (myWorld.itemIndex != -1)
               drawItemSquare(myWorld.itemList.get(myWorld.itemIndex).rarity, 77, 6);
            // Slot i sits at column i % 6 and row i / 6 (integer division). For example, i = 7
            // gives column 1, row 1, so x = 80 + 24 = 104 and y = 33 + 10 + 34 = 77 with the
            // defaults.
            for (int i = 0; i < 18; i++) {
               // The selected slot gets a highlight instead of its rarity square. Its icon is
               // still drawn over it in the sprite pass.
               if (myWorld.itemIndex != -1 && myWorld.page * 18 + i == myWorld.itemIndex) {
                  shapeRenderer.setColor(Color.valueOf("#cca83d"));
                  shapeRenderer.rect(80 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)), 33 + (hpad / 4) + (i / 6) * ((24 + hpad / 4)), 16, 16);
                  shapeRenderer.setColor(Color.valueOf("#ffe699"));
                  shapeRenderer.rect(80 + 1 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)), 33 + 1 + (hpad / 4) + (i / 6) * ((24 + hpad / 4)), 16 - 2, 16 - 2);
               } else if (i < myWorld.itemList.size() - (myWorld.page * 18))
                  drawItemSquare(myWorld.itemList.get((myWorld.page * 18) + i).rarity, 80 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)), 33 + (hpad / 4) + (i / 6) * ((24 + hpad / 4)));
               else {
                  // Slots past the end of the list are drawn empty. With 20 items on page 1, only
                  // i = 0 and 1 hold items.
                  shapeRenderer.setColor(Color.valueOf("#458040"));
                  shapeRenderer.rect(80 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)), 33 + (hpad / 4) + (i / 6) * ((24 + hpad / 4)), 16, 16);
                  shapeRenderer.setColor(Color.valueOf("#7abf73"));
                  shapeRenderer.rect(80 + 1 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)), 33 + 1 + (hpad / 4) + (i / 6) * ((24 + hpad / 4)), 16 - 2, 16 - 2);
               }
            }
            
         }
         else {

            // On this tab itemIndex 0 to 5 picks one of the six fixed slots. The preview square at
            // 77,6 reuses that slot's colours.
            if (myWorld.itemIndex == 0) {
               shapeRenderer.setColor(Color.valueOf("#992626"));
               shapeRenderer.rect(77, 6, 16, 16);
               shapeRenderer.setColor(Color.valueOf("#b34747"));
               shapeRenderer.rect(78, 7, 14, 14);
            }
            
            if (myWorld.itemIndex == 1) {
               shapeRenderer.setColor(Color.valueOf("#267c99"));
               shapeRenderer.rect(77, 6, 16, 16);
               shapeRenderer.setColor(Color.valueOf("#60a7bf"));
               shapeRenderer.rect(78, 7, 14, 14);
            }

            if (myWorld.itemIndex == 2) {
               shapeRenderer.setColor(Color.valueOf("#997c26"));
               shapeRenderer.rect(77, 6, 16, 16);
               shapeRenderer.setColor(Color.valueOf("#bfa760"));
               shapeRenderer.rect(78, 7, 14, 14);
            }

            if (myWorld.itemIndex == 3) {
               shapeRenderer.setColor(Color.valueOf("#666666"));
               shapeRenderer.rect(77, 6, 16, 16);
               shapeRenderer.setColor(Color.valueOf("#999999"));
               shapeRenderer.rect(78, 7, 14, 14);
            }
            
            if (myWorld.itemIndex == 4) {
               shapeRenderer.setColor(Color.valueOf("#a62929"));
               shapeRenderer.rect(77, 6, 16, 16);
               shapeRenderer.setColor(Color.valueOf("#e67373"));
               shapeRenderer.rect(78, 7, 14, 14);
            }

            if (myWorld.itemIndex == 5) {
               shapeRenderer.setColor(Color.valueOf("#2987a6"));
               shapeRenderer.rect(77, 6, 16, 16);
               shapeRenderer.setColor(Color.valueOf("#73c9e6"));
               shapeRenderer.rect(78, 7, 14, 14);
            }

            // Indexes above 5 address itemList with the six fixed slots subtracted.
            if (myWorld.itemIndex > 5) 
               drawItemSquare(myWorld.itemList.get(myWorld.itemIndex - 6).rarity, 77, 6);
            
            // The fixed first row is always drawn, one slot per column at steps of 24 + wpad/7.
            shapeRenderer.setColor(Color.valueOf("#992626"));
            shapeRenderer.rect(80 + (wpad / 7), 33 + (hpad / 4), 16, 16);
            shapeRenderer.setColor(Color.valueOf("#b34747"));
            shapeRenderer.rect(80 + 1 + (wpad / 7), 33 + 1 + (hpad / 4), 16 - 2, 16 - 2);
            shapeRenderer.setColor(Color.valueOf("#267c99"));
            shapeRenderer.rect(80 + (24 + wpad / 7) + (wpad / 7), 33 + (hpad / 4), 16, 16);
            shapeRenderer.setColor(Color.valueOf("#60a7bf"));
            shapeRenderer.rect(80 + 1 + (24 + wpad / 7) + (wpad / 7), 33 + 1 + (hpad / 4), 16 - 2, 16 - 2);
            shapeRenderer.setColor(Color.valueOf("#997c26"));
            shapeRenderer.rect(80 + 2 * (24 + wpad / 7) + (wpad / 7), 33 + (hpad / 4), 16, 16);
            shapeRenderer.setColor(Color.valueOf("#bfa760"));
            shapeRenderer.rect(80 + 1 + 2 * (24 + wpad / 7) + (wpad / 7), 33 + 1 + (hpad / 4), 16 - 2, 16 - 2);
            shapeRenderer.setColor(Color.valueOf("#666666"));
            shapeRenderer.rect(80 + 3 * (24 + wpad / 7) + (wpad / 7), 33 + (hpad / 4), 16, 16);
            shapeRenderer.setColor(Color.valueOf("#999999"));
            shapeRenderer.rect(80 + 1 + 3 * (24 + wpad / 7) + (wpad / 7), 33 + 1 + (hpad / 4), 16 - 2, 16 - 2);
            shapeRenderer.setColor(Color.valueOf("#a62929"));
            
            shapeRenderer.rect(80 + 4 * (24 + wpad / 7) + (wpad / 7), 33 + (hpad / 4), 16, 16);
            shapeRenderer.setColor(Color.valueOf("#e67373"));
            
            shapeRenderer.rect(80 + 1 + 4 * (24 + wpad / 7) + (wpad / 7), 33 + 1 + (hpad / 4), 16 - 2, 16 - 2);
            shapeRenderer.setColor(Color.valueOf("#2987a6"));
            shapeRenderer.rect(80 + 5 * (24 + wpad / 7) + (wpad / 7), 33 + (hpad / 4), 16, 16);
            shapeRenderer.setColor(Color.valueOf("#73c9e6"));
            
            shapeRenderer.rect(80 + 1 + 5 * (24 + wpad / 7) + (wpad / 7), 33 + 1 + (hpad / 4), 16 - 2, 16 - 2);
            
            // The list grid starts at base y 57 instead of 33, one 24-unit row lower, leaving two
            // rows of six (12 per page).
            for (int i = 0; i < 12; i++) {
               // A list slot is selected when itemIndex - 6 equals page * 12 + i.
               if (myWorld.itemIndex != -1 && i == myWorld.itemIndex - 6 - (myWorld.page * 12)) {

                  shapeRenderer.setColor(Color.valueOf("#cca83d"));
                  shapeRenderer.rect(80 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)),
                        57 + (hpad / 4) + (i / 6) * ((24 + hpad / 4)), 16, 16);
                  shapeRenderer.setColor(Color.valueOf("#ffe699"));
                  shapeRenderer.rect(80 + 1 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)),
                        57 + 1 + (hpad / 4) + (i / 6) * ((24 + hpad / 4)), 16 - 2, 16 - 2);
               } else if (i < myWorld.itemList.size() - (myWorld.page * 12))
                  drawItemSquare(myWorld.itemList.get((myWorld.page * 12) + i).rarity,
                        80 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)), 57 + (hpad / 4) + (i / 6) * ((24 + hpad / 4)));
               else {
                  shapeRenderer.setColor(Color.valueOf("#458040"));
                  shapeRenderer.rect(80 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)),
                        57 + (hpad / 4) + (i / 6) * ((24 + hpad / 4)), 16, 16);
                  shapeRenderer.setColor(Color.valueOf("#7abf73"));
                  shapeRenderer.rect(80 + 1 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)),
                        57 + 1 + (hpad / 4) + (i / 6) * ((24 + hpad / 4)), 16 - 2, 16 - 2);
               }
            }

            // Fixed-slot highlight is drawn after the grid. Since itemIndex < 6 here, the row term
            // (itemIndex / 6) is always zero.
            if (myWorld.itemIndex != -1 && myWorld.itemIndex < 6) {
               shapeRenderer.setColor(Color.valueOf("#cca83d"));
               shapeRenderer.rect(80 + (wpad / 7) + ((myWorld.itemIndex) % 6) * ((24 + wpad / 7)), 33 + (hpad / 4) + ((myWorld.itemIndex) / 6) * ((24 + hpad / 4)), 16, 16);
               shapeRenderer.setColor(Color.valueOf("#e6bd45"));
               shapeRenderer.rect(80 + 1 + (wpad / 7) + ((myWorld.itemIndex) % 6) * ((24 + wpad / 7)), 33 + 1 + (hpad / 4) + ((myWorld.itemIndex) / 6) * ((24 + hpad / 4)), 16 - 2, 16 - 2);
            }
            // Page size feeds the page-button and arrow tests below: 18 on other tabs, 12 here.
            pageSize = 12;
         }

         //back button
         shapeRenderer.setColor(Color.valueOf("#403420"));
         shapeRenderer.rect(5, maxHeight - 23, 62, 20);
         shapeRenderer.setColor(Color.valueOf("#806840"));
         shapeRenderer.rect(6, maxHeight - 22, 60, 18);

         shapeRenderer.setColor(Color.valueOf("#e6cca1"));
         shapeRenderer.rect(7, maxHeight - 21, 58, 16);

         //right page button
         if (myWorld.page != 0 || myWorld.itemList.size() > pageSize) {
            // Shown on any page after the first, or when the list holds more than one page.
            shapeRenderer.setColor(Color.valueOf("#403420"));
            shapeRenderer.rect(maxWidth - 32, maxHeight - 22, 30, 20);
            shapeRenderer.setColor(Color.valueOf("#806840"));
            shapeRenderer.rect(maxWidth - 32 + 1, maxHeight - 22 + 1, 28, 18);

            shapeRenderer.setColor(Color.valueOf("#e6cca1"));
            shapeRenderer.rect(maxWidth - 32 + 2, maxHeight - 22 + 2, 26, 16);
         }

         //second page button, shown when both directions are possible
         if (myWorld.page !=0 && myWorld.itemList.size() > (myWorld.page + 1) * pageSize) {
            // Second button only when a previous page exists and more items lie beyond this one,
            // so both directions are possible.
            shapeRenderer.setColor(Color.valueOf("#403420"));
            shapeRenderer.rect(maxWidth - 32 - 32, maxHeight - 22, 30, 20);
            shapeRenderer.setColor(Color.valueOf("#806840"));
            shapeRenderer.rect(maxWidth - 32 - 32 + 1, maxHeight - 22 + 1, 28, 18);

            shapeRenderer.setColor(Color.valueOf("#e6cca1"));
            shapeRenderer.rect(maxWidth - 32 - 32 + 2, maxHeight - 22 + 2, 26, 16);
         }

         // The shape pass must end before the batch begins, so the sprites and text land on top of
         // the shapes.
         shapeRenderer.end();

         Gdx.gl20.glDisable(GL20.GL_BLEND);

         TextureRegion image;
         String msg;

         batcher.begin();
         batcher.draw(AssetLoader.leftArrow, 26, maxHeight - 20);
         // More items exist past this page when size > (page + 1) * pageSize. For example, 19
         // items on page 0 with pageSize 18.
         if (myWorld.itemList.size() > (myWorld.page + 1) * pageSize) {
            // flip changes the shared region itself. It is flipped back right after drawing so the
            // back-button arrow and any other users keep the original orientation.
            AssetLoader.leftArrow.flip(true, false);
            batcher.draw(AssetLoader.leftArrow, maxWidth - 25, maxHeight - 19);
            AssetLoader.leftArrow.flip(true, false);
         }
         else if (myWorld.page != 0)
            batcher.draw(AssetLoader.leftArrow, maxWidth - 25, maxHeight - 19);

         // Backward arrow in the second button, under the same both-directions condition as its
         // background.
         if (myWorld.itemList.size() > (myWorld.page + 1) * pageSize && myWorld.page != 0)
            batcher.draw(AssetLoader.leftArrow, maxWidth - 57, maxHeight - 19);

         // Same six tabs as the shape pass. Index 5 falls to the default case.
         for (int i = 0; i < 6; i++) {

            switch (i) {
               case 0:
                  if (myWorld.itemToggle == i)
                     image = AssetLoader.helmSelect;
                  else
                     image = AssetLoader.helm;
                  msg = "Helms";
                  break;
               case 1:
                  if (myWorld.itemToggle == i)
                     image = AssetLoader.cloakSelect;
                  else
                     image = AssetLoader.cloak;
                  msg = "Cloaks";
                  break;
               case 2:
                  if (myWorld.itemToggle == i)
                     image = AssetLoader.armorSelect;
                  else
                     image = AssetLoader.armor;
                  msg = "Armor";
                  break;
               case 3:
                  if (myWorld.itemToggle == i)
                     image = AssetLoader.relicSelect;
                  else
                     image = AssetLoader.relic;
                  msg = "relics";
                  break;
               case 4:
                  if (myWorld.itemToggle == i)
                     image = AssetLoader.swordSelect;
                  else
                     image = AssetLoader.sword;
                  msg = "Weapons";
                  break;
               default:
                  if (myWorld.itemToggle == i)
                     image = AssetLoader.keySelect;
                  else
                     image = AssetLoader.key;
                  msg = "Key Items";
                  break;
            }

            // Labels step by 17 to line up with the tab rects.
            batcher.draw(image, 0, 0 + (17 * i));
            if (myWorld.itemToggle == i)
               font2.setColor(Color.valueOf("#806926"));
            else
               font2.setColor(Color.valueOf("#21331f"));
            font2.draw(batcher, msg, 16, (17 * i) + 6);
         }

         // Dark text is the default from here on; white is set only around counts and then
         // restored.
         font2.setColor(.1f, .1f, .1f, 1);

         if (myWorld.itemToggle != 5) {
            // Items on the current page. This is negative if page lies past the end, in which case
            // the loop draws nothing.
            int size = Math.min(18, myWorld.itemList.size() - (myWorld.page * 18));
            for (int i = 0; i < size; i++) {

               batcher.draw(myWorld.itemList.get((myWorld.page * 18) + i).getImage(), 81 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)), 34 + (hpad / 4) + (i / 6) * ((24 + hpad / 4)));

               // Types 1 to 3 get a small badge 10 right and 10 down from the slot corner; other
               // types get none.
               switch (myWorld.itemList.get(myWorld.page *18 + i).type) {
               case 1:
                  batcher.draw(AssetLoader.heavyIcon, 91 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)), 44 + (hpad / 4) + (i / 6) * ((24 + hpad / 4)));
                  break;
               case 2:
                  batcher.draw(AssetLoader.lightIcon, 91 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)), 44 + (hpad / 4) + (i / 6) * ((24 + hpad / 4)));
                  break;
               case 3:
                  batcher.draw(AssetLoader.clothIcon, 91 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)), 44 + (hpad / 4) + (i / 6) * ((24 + hpad / 4)));
                  break;
               }
               
            }
            // Selected item preview in the detail panel, using the absolute itemIndex.
            if (myWorld.itemIndex != -1) {
               drawItem(myWorld.itemList.get(myWorld.itemIndex), 78 , 7);
            }
         }
         else {
            font2.setColor(1, 1, 1, 1);
            batcher.draw(AssetLoader.potion_small, 82 + (wpad / 7),  35 + (hpad / 4));
            // Fixed-slot counts come from the save file and are placed at fixed offsets in the
            // first row.
            font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().potions), 90 + (wpad / 7), 43 + (hpad / 4));
            batcher.draw(AssetLoader.elixir_small, 106 + 2 * (wpad / 7), 35 + (hpad / 4));
            font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().elixirs), 114 + 2 * (wpad / 7), 43 + (hpad / 4));
            batcher.draw(AssetLoader.revive_small, 130 + 3 * (wpad / 7),  35 + (hpad / 4));
            font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().revives), 138 + 3 * (wpad / 7), 43 + (hpad / 4));
            
            batcher.draw(AssetLoader.keyGrey, 151 + 4 * (wpad / 7), 34 + (hpad / 4));
            font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().keys), 162 + 4 * (wpad / 7), 43 + (hpad / 4));
            batcher.draw(AssetLoader.keyRed, 175 + 5 * (wpad / 7), 34 + (hpad / 4));
            font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().keys), 162 + 4 * (wpad / 7), 43 + (hpad / 4));
            batcher.draw(AssetLoader.keyBlue, 199 + 6 * (wpad / 7), 34 + (hpad / 4));
            font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().keys), 162 + 4 * (wpad / 7), 43 + (hpad / 4));

            font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().redKeys), 186 + 5 * (wpad / 7), 43 + (hpad / 4));
            font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().blueKeys), 210 + 6 * (wpad / 7), 43 + (hpad / 4));
            
   
            

            font2.setColor(.1f, .1f, .1f, 1);
            // List items on this tab start one row lower and hold 12 per page.
            int size = Math.min(12, myWorld.itemList.size() - (myWorld.page * 12));
            for (int i = 0; i < size; i++) {
               
               Item item = myWorld.itemList.get((myWorld.page * 12) + i);

               batcher.draw(item.getImage(), 81 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)), 58 + (hpad / 4) + (i / 6) * ((24 + hpad / 4)));
               // itemCounts is keyed by the item id as a string. Items without an entry show no
               // count.
               if (myWorld.game.save.getSaveFile().itemCounts.containsKey(String.valueOf(item.getId()))) {

                  font2.setColor(1, 1, 1, 1);
                  font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().itemCounts.get(String.valueOf(item.getId()))), 90 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)), 67 + (hpad / 4) + (i / 6) * ((24 + hpad / 4)));
                  font2.setColor(.1f, .1f, .1f, 1);
               }
            }
            
            // Fixed slots have no Item object, so their name and description are drawn here
            // directly.
            if (myWorld.itemIndex == 0) {
               batcher.draw(AssetLoader.potion_small, 81, 10);
               font2.draw(batcher, "Potion", 95, 7);
               font2.draw(batcher, "Restore most health", 95, 16);
            }
            else if (myWorld.itemIndex == 1) {
               batcher.draw(AssetLoader.elixir_small, 81, 10);
               font2.draw(batcher, "Elixir", 95, 7);
               font2.draw(batcher, "Cure illnes + some hp", 95, 16);
            }
            else if (myWorld.itemIndex == 2) {
               batcher.draw(AssetLoader.revive_small, 81, 10);
               font2.draw(batcher, "Revive", 95, 7);
               font2.draw(batcher, "Revive dead player", 95, 16);
            }
            else if (myWorld.itemIndex == 3) {
               batcher.draw(AssetLoader.keyGrey, 78, 7);
               font2.draw(batcher, "Silver Key", 95, 7);
               font2.draw(batcher, "Opens silver gates", 95, 16);
            }
            else if (myWorld.itemIndex == 4) {
               batcher.draw(AssetLoader.keyRed, 78, 7);
               font2.draw(batcher, "Red Key", 95, 7);
               font2.draw(batcher, "Opens red gates", 95, 16);
            }
            else if (myWorld.itemIndex == 5) {
               batcher.draw(AssetLoader.keyBlue, 78, 7);
               font2.draw(batcher, "Blue Key", 95, 7);
               font2.draw(batcher, "Opens blue gates", 95, 16);
            }
            else if (myWorld.itemIndex > 5)
               drawItem(myWorld.itemList.get(myWorld.itemIndex - 6), 78 , 7);
         }
        
         batcher.end();
     }

}
