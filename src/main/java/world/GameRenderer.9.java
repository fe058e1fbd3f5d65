package world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

import helpers.AssetLoader;
import objects.Item;

public class GameRenderer {

	private ShapeRenderer shapeRenderer;

	private SpriteBatch batcher;

	private GameWorld myWorld;
	
	BitmapFont font2;
	
	public float maxWidth = 14 * 16;
	public float maxHeight = 10 * 16 + 8;
	
	public void drawBuyWindow(Item item, float runTime) {
		
		// The layout is built for a 224x128 box. With maxWidth 224 and maxHeight 168, hpad is 40
		// and wpad is 0, so every element shifts down 20 and stays horizontally in place.
		float hpad = maxHeight - 128;
		float wpad = maxWidth - 224;
		

		// ShapeRenderer does not turn on GL blending itself. Without this, the 0.7-alpha backdrop
		// would draw as solid black.
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		shapeRenderer.begin(ShapeType.Filled);
		
		shapeRenderer.setColor(0 / 255.0f, 0 / 255.0f, 0 / 255.0f, 0.7f);
		shapeRenderer.rect(0,0,maxWidth,maxHeight);
		
		shapeRenderer.setColor(Color.valueOf("#b3b3b3"));
		shapeRenderer.rect(36 + wpad/2, 26 + hpad/2, 152, 37);
		shapeRenderer.setColor(Color.valueOf("#e6e6e6"));
		shapeRenderer.rect(37 + wpad/2, 27 + hpad/2, 150, 35);
		
		shapeRenderer.setColor(Color.valueOf("#267c99"));
		shapeRenderer.rect(36 + wpad/2, 26 + hpad/2, 152, 16);
		shapeRenderer.setColor(Color.valueOf("#309bbf"));
		shapeRenderer.rect(37 + wpad/2, 27 + hpad/2, 150, 14);
		
		shapeRenderer.setColor(Color.valueOf("#802020"));
		shapeRenderer.rect(36 + wpad/2, 72 + hpad/2, 60, 18);
		shapeRenderer.setColor(Color.valueOf("#b32d2d"));
		shapeRenderer.rect(37 + wpad/2, 73 + hpad/2, 58, 16);
		
		// Yes is greyed out when gold is below cost. The text pass below repeats the same check to
		// dim the label.
		if (myWorld.game.save.getSaveFile().gold >= item.cost) {
			shapeRenderer.setColor(Color.valueOf("#267c99"));
			shapeRenderer.rect(128 + wpad/2, 72 + hpad/2, 60, 18);
			shapeRenderer.setColor(Color.valueOf("#309bbf"));
			shapeRenderer.rect(129 + wpad/2, 73 + hpad/2, 58, 16);
		}
		else {
			shapeRenderer.setColor(Color.valueOf("#999999"));
			shapeRenderer.rect(128 + wpad/2, 72 + hpad/2, 60, 18);
			shapeRenderer.setColor(Color.valueOf("#cccccc"));
			shapeRenderer.rect(129 + wpad/2, 73 + hpad/2, 58, 16);
		}
		
		
		
		// This runs while the filled shape batch is still open, before end().
		drawItemSquare(item.rarity, 39 + wpad/2, 44 + hpad/2);
		
		// The shape pass must end before the sprite batch begins, so all text and sprites land on
		// top of the boxes.
		shapeRenderer.end();
		
		Gdx.gl20.glDisable(GL20.GL_BLEND);
		
		batcher.begin();
		
		// TEXT
		
		batcher.draw(AssetLoader.gold, 114 + wpad/2, 29.5f + hpad/2);
		
		font2.setColor(0.9f,0.9f,0.9f,1.0f);
		font2.draw(batcher, "Purchase for ", 39 + wpad/2, 31 + hpad/2);
		
		font2.setColor(Color.valueOf("ffdf80"));
		font2.draw(batcher, String.valueOf(item.cost),124 + wpad/2,31 + hpad/2);
		font2.setColor(0.9f,0.9f,0.9f,1.0f);
		// This gives the digit count times 6 px, placing "?" right after the price. For a cost of
		// 250, log10 is about 2.4, so (int)(3.4) is 3, and 18 + 126 puts it at x 144.
		font2.draw(batcher, "?",(int)(Math.log10(item.cost) + 1)*6 + 126 + wpad/2, 31 + hpad/2);
		
		font2.draw(batcher, "No", 60 + wpad/2, 78 + hpad/2);
		
		if (myWorld.game.save.getSaveFile().gold >= item.cost) {
			font2.draw(batcher, "Yes", 150 + wpad/2, 78 + hpad/2);
			// Both branches leave the font dark grey for the item and party drawing below.
			font2.setColor(0.1f,0.1f,0.1f,1.0f);
		}
		else {
			font2.setColor(0.4f,0.4f,0.4f,1.0f);
			font2.draw(batcher, "Yes", 150 + wpad/2, 78 + hpad/2);
			font2.setColor(0.1f,0.1f,0.1f,1.0f);
		}
		
		drawItem(item, 40 + wpad/2, 45 + hpad/2);
		
		int count = 0;
		
		// Only party members whose job accepts the item type are shown. They go right to left from
		// x 170 in 14 px steps.
		for (int h = 0; h < myWorld.game.save.getSaveFile().getParty().size(); h++) {
			objects.Character c = (objects.Character) myWorld.game.save.getSaveFile().getParty().get(h);
			font2.setColor(0.1f,0.1f,0.1f,1f);
			if (c.getJob().checkItemType(item.type)) {
				drawCharacter(c,c.getJob().getBattleAnimation(runTime),170 - count * 14 + wpad/2, 45 + hpad/2);
				count ++;
			}
		}
		
		batcher.end();
		
		
		
		
	}
	
	public void drawSellWindow(Item item, float runTime) {

		// This uses the same layout as drawBuyWindow, except the Yes button is never greyed out.
		float hpad = maxHeight - 128;
		float wpad = maxWidth - 224;
		

		Gdx.gl20.glEnable(GL20.GL_BLEND);

		shapeRenderer.begin(ShapeType.Filled);
		
		shapeRenderer.setColor(0 / 255.0f, 0 / 255.0f, 0 / 255.0f, 0.7f);
		shapeRenderer.rect(0,0,maxWidth,maxHeight);
		
		shapeRenderer.setColor(Color.valueOf("#b3b3b3"));
		shapeRenderer.rect(36 + wpad/2, 26 + hpad/2, 152, 37);
		shapeRenderer.setColor(Color.valueOf("#e6e6e6"));
		shapeRenderer.rect(37 + wpad/2, 27 + hpad/2, 150, 35);
		
		shapeRenderer.setColor(Color.valueOf("#267c99"));
		shapeRenderer.rect(36 + wpad/2, 26 + hpad/2, 152, 16);
		shapeRenderer.setColor(Color.valueOf("#309bbf"));
		shapeRenderer.rect(37 + wpad/2, 27 + hpad/2, 150, 14);
		
		shapeRenderer.setColor(Color.valueOf("#802020"));
		shapeRenderer.rect(36 + wpad/2, 72 + hpad/2, 60, 18);
		shapeRenderer.setColor(Color.valueOf("#b32d2d"));
		shapeRenderer.rect(37 + wpad/2, 73 + hpad/2, 58, 16);
		
		shapeRenderer.setColor(Color.valueOf("#267c99"));
		shapeRenderer.rect(128 + wpad/2, 72 + hpad/2, 60, 18);
		shapeRenderer.setColor(Color.valueOf("#309bbf"));
		shapeRenderer.rect(129 + wpad/2, 73 + hpad/2, 58, 16);
		
		drawItemSquare(item.rarity, 39 + wpad/2, 44 + hpad/2);
		
		shapeRenderer.end();
		
		Gdx.gl20.glDisable(GL20.GL_BLEND);
		
		batcher.begin();
		
		// The icon and price sit 20 px left of the buy window to follow the shorter "Sell for "
		// label.
		batcher.draw(AssetLoader.gold, 94 + wpad/2, 29.5f + hpad/2);
		
		font2.setColor(0.9f,0.9f,0.9f,1.0f);
		font2.draw(batcher, "Sell for ", 39 + wpad/2, 31 + hpad/2);
		
		font2.setColor(Color.valueOf("ffdf80"));
		// The sale price is half the cost, rounded down by integer division, so a cost of 15 sells
		// for 7.
		font2.draw(batcher, String.valueOf(item.cost / 2),104 + wpad/2,31 + hpad/2);
		font2.setColor(0.9f,0.9f,0.9f,1.0f);
		font2.draw(batcher, "?",(int)(Math.log10(item.cost / 2) + 1)*6 + 106 + wpad/2, 31 + hpad/2);
		
		font2.draw(batcher, "No", 60 + wpad/2, 78 + hpad/2);
		font2.draw(batcher, "Yes", 150 + wpad/2, 78 + hpad/2);
		font2.setColor(0.1f,0.1f,0.1f,1.0f);
		
		drawItem(item, 40 + wpad/2, 45 + hpad/2);
		
		batcher.end();
		
		
	}
	
	public void drawBuyPotionWindow(int potionType) {

		float hpad = maxHeight - 128;
		float wpad = maxWidth - 224;
		

		Gdx.gl20.glEnable(GL20.GL_BLEND);

		shapeRenderer.begin(ShapeType.Filled);
		
		shapeRenderer.setColor(0 / 255.0f, 0 / 255.0f, 0 / 255.0f, 0.7f);
		shapeRenderer.rect(0,0,maxWidth,maxHeight);
		
		shapeRenderer.setColor(Color.valueOf("#b3b3b3"));
		// This box is 2 px taller than in the item windows to fit the second line of description
		// text.
		shapeRenderer.rect(36 + wpad/2, 26 + hpad/2, 152, 39);
		shapeRenderer.setColor(Color.valueOf("#e6e6e6"));
		shapeRenderer.rect(37 + wpad/2, 27 + hpad/2, 150, 37);
		
		shapeRenderer.setColor(Color.valueOf("#267c99"));
		shapeRenderer.rect(36 + wpad/2, 26 + hpad/2, 152, 16);
		shapeRenderer.setColor(Color.valueOf("#309bbf"));
		shapeRenderer.rect(37 + wpad/2, 27 + hpad/2, 150, 14);
		
		shapeRenderer.setColor(Color.valueOf("#802020"));
		shapeRenderer.rect(36 + wpad/2, 72 + hpad/2, 60, 18);
		shapeRenderer.setColor(Color.valueOf("#b32d2d"));
		shapeRenderer.rect(37 + wpad/2, 73 + hpad/2, 58, 16);
		
		boolean hasRoom = true;
		// Types 1, 2 and 3 cost 10, 100 and 1000. Any other type takes the cost from
		// myWorld.hireCost.
		int cost = 10;
		
		if (potionType == 1) {
			// A count of 8 or less leaves room, so a bag holding 9 or more cannot buy another.
			if (myWorld.game.save.getSaveFile().potions <= 8) {hasRoom = true;} else {hasRoom = false;}
		}
		else if (potionType == 2) {
			cost = 100;
			if (myWorld.game.save.getSaveFile().elixirs <= 8) {hasRoom = true;} else {hasRoom = false;}
		 }
		else if (potionType == 3) {
			cost = 1000;
			if (myWorld.game.save.getSaveFile().revives <= 8) {hasRoom = true;} else {hasRoom = false;}
		}
		else {
			cost = myWorld.hireCost;
		}
		
		if (myWorld.game.save.getSaveFile().gold >= cost && hasRoom) {
			shapeRenderer.setColor(Color.valueOf("#267c99"));
			shapeRenderer.rect(128 + wpad/2, 72 + hpad/2, 60, 18);
			shapeRenderer.setColor(Color.valueOf("#309bbf"));
			shapeRenderer.rect(129 + wpad/2, 73 + hpad/2, 58, 16);
		}
		else {
			shapeRenderer.setColor(Color.valueOf("#999999"));
			shapeRenderer.rect(128 + wpad/2, 72 + hpad/2, 60, 18);
			shapeRenderer.setColor(Color.valueOf("#cccccc"));
			shapeRenderer.rect(129 + wpad/2, 73 + hpad/2, 58, 16);
		}
		
		
		Color one = Color.valueOf("#806840");
		Color two = Color.valueOf("#e6c4a1");
		int color = 0;
		// The switch reads myWorld.potion, not potionType. Values 57 to 60 map to color indices 10
		// to 13, and anything else stays 0.
		switch (myWorld.potion) {
		case 57:
			color = 10;
			break;
		case 58:
			color = 11;
			break;
		case 59:
			color = 12;
			break;
		case 60:
			color = 13;
			break;
		}
		getColor(one,two,color);
		
		shapeRenderer.setColor(one);
		shapeRenderer.rect(39 + wpad/2, 44 + hpad/2, 18, 18);
		shapeRenderer.setColor(two);
		shapeRenderer.rect(40 + wpad/2, 45 + hpad/2, 16, 16);
		
		
		
		shapeRenderer.end();
		
		Gdx.gl20.glDisable(GL20.GL_BLEND);
		
		batcher.begin();
		
		// TEXT
		
		batcher.draw(AssetLoader.gold, 114 + wpad/2, 29.5f + hpad/2);
		
		font2.setColor(0.9f,0.9f,0.9f,1.0f);
		font2.draw(batcher, "Purchase for ", 39 + wpad/2, 31 + hpad/2);
		
		font2.setColor(Color.valueOf("ffdf80"));
		font2.draw(batcher, String.valueOf(cost),124 + wpad/2,31 + hpad/2);
		font2.setColor(0.9f,0.9f,0.9f,1.0f);
		font2.draw(batcher, "?",(int)(Math.log10(cost) + 1)*6 + 126 + wpad/2, 31 + hpad/2);
		
		font2.draw(batcher, "No", 60 + wpad/2, 78 + hpad/2);
		
		if (myWorld.game.save.getSaveFile().gold >= cost) {
			font2.draw(batcher, "Yes", 150 + wpad/2, 78 + hpad/2);
			font2.setColor(0.1f,0.1f,0.1f,1.0f);
		}
		else {
			font2.setColor(0.4f,0.4f,0.4f,1.0f);
			font2.draw(batcher, "Yes", 150 + wpad/2, 78 + hpad/2);
			font2.setColor(0.1f,0.1f,0.1f,1.0f);
		}
		
		switch (potionType) {
		case 1:
			font2.draw(batcher, "Potion", 58 + wpad/2, 45 + hpad/2);
			font2.draw(batcher, "Restore most health", 58 + wpad/2, 54 + hpad/2);
			int potions = myWorld.game.save.getSaveFile().potions;
			// This right-aligns the count at 6 px per digit, so 9 potions starts at x 154 and 12
			// starts at x 148.
			font2.draw(batcher, "Bag: " + potions, 160 - String.valueOf(potions).length()*6 + wpad/2, 45 + hpad/2);
			batcher.draw(AssetLoader.potion_small, 44 + wpad/2, 49 + hpad/2);
			break;
		case 2:
			font2.draw(batcher, "Elixir", 58 + wpad/2, 45 + hpad/2);
			font2.draw(batcher, "Cure illnes + some hp", 58 + wpad/2, 54 + hpad/2);
			int elixirs = myWorld.game.save.getSaveFile().elixirs;
			font2.draw(batcher, "Bag: " + elixirs, 160 - String.valueOf(elixirs).length()*6 + wpad/2, 45 + hpad/2);
			batcher.draw(AssetLoader.elixir_small, 44 + wpad/2, 49 + hpad/2);
			break;
		case 3:
			font2.draw(batcher, "Revive", 58 + wpad/2, 45 + hpad/2);
			font2.draw(batcher, "Revive dead player", 58 + wpad/2, 54 + hpad/2);
			int revives = myWorld.game.save.getSaveFile().revives;
			font2.draw(batcher, "Bag: " + revives, 160 - String.valueOf(revives).length()*6 + wpad/2, 45 + hpad/2);
			batcher.draw(AssetLoader.revive_small, 44 + wpad/2, 49 + hpad/2);
			break;
		// Hire entries draw a full sprite at the square's inner corner, not a small icon offset 4
		// px inward.
		case 57:
			font2.draw(batcher, "Fred", 58 + wpad/2, 45 + hpad/2);
			font2.draw(batcher, "Mercenary", 58 + wpad/2, 54 + hpad/2);
			batcher.draw(AssetLoader.mercenary1, 40 + wpad/2, 45 + hpad/2);
			break;
		case 58:
			font2.draw(batcher, "Kevin", 58 + wpad/2, 45 + hpad/2);
			font2.draw(batcher, "Berserker", 58 + wpad/2, 54 + hpad/2);
			batcher.draw(AssetLoader.berserker1, 40 + wpad/2, 45 + hpad/2);
			break;
		case 59:
			font2.draw(batcher, "Ellen", 58 + wpad/2, 45 + hpad/2);
			font2.draw(batcher, "Cleric", 58 + wpad/2, 54 + hpad/2);
			batcher.draw(AssetLoader.cleric1, 40 + wpad/2, 45 + hpad/2);
			break;
		case 60:
			font2.draw(batcher, "Brock", 58 + wpad/2, 45 + hpad/2);
			font2.draw(batcher, "Fighter", 58 + wpad/2, 54 + hpad/2);
			batcher.draw(AssetLoader.fighter1, 40 + wpad/2, 45 + hpad/2);
			break;
		}
		
		
		
		
		batcher.end();
		
		
	}
	
}
