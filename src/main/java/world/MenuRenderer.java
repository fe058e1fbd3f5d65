/*
 * Draws the game's menu screens. Each frame it clears the screen, paints a grey backdrop and the
 * world's brick tiles, then draws one screen picked by the world's screen number: save selection,
 * delete confirmation, title, or one of two character-creation pages. A y-down orthographic camera
 * sized to the game's maximum width and height feeds both the sprite batch and the shape renderer,
 * so every coordinate counts down from the top-left. Each draw method runs a filled-shape pass and
 * then a sprite pass, and never has both open at once. Layouts are laid out for a 224 by 128 area
 * and centred by adding half of the spare width and height.
 */
package world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.tools.bmfont.BitmapFontWriter;

import helpers.AssetLoader;
import helpers.SaveFile;

import objects.Background;

/**
 * Holds the font, camera, batch and shape renderer for the lifetime of the menu. It reads the
 * world's screen state and save list each frame but never changes them.
 */
public class MenuRenderer {
	
	// generated font data
	BitmapFont font;
	BitmapFont font2;
	private int gameHeight;
	private int midPointY;
	/**
	 * These defaults are replaced in the constructor by the game's own maximum size, which sets
	 * the camera viewport and the backdrop size.
	 */
	public float maxWidth = 224;
	public float maxHeight = 168;
	
	// rendering objects
	private OrthographicCamera cam;
	private SpriteBatch batcher;
	private MenuWorld myWorld;
	private ShapeRenderer shapeRenderer;

	/**
	 * Fonts are built first. The camera is then sized from the game's maximum width and height,
	 * and its matrix is copied into both renderers once. Nothing here moves the camera afterwards,
	 * so the copies stay valid.
	 */
	public MenuRenderer(MenuWorld world, int gameHeight, int midPointY) {
		this.generateFonts();
		maxWidth = world.game.maxWidth;
		maxHeight =  world.game.maxHeight;

	    // set up a new camera
		cam = new OrthographicCamera();
		// The true flag makes y grow downward. This matches the fonts, which are loaded or
		// generated with flipping on, so text is not drawn upside down.
		cam.setToOrtho(true, maxWidth, maxHeight);

	    // create a new sprite batch to draw in
		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(cam.combined);

	    // references to main game world
		myWorld = world;

		// shape renderer
		shapeRenderer = new ShapeRenderer();
		shapeRenderer.setProjectionMatrix(cam.combined);
	}
	
	/**
	 * The backdrop is always drawn first so every screen sits on top of it. Screen 4 shows the
	 * delete confirmation while deleteUnit holds an index, and the save list while it is -1.
	 * Screens 0 and 3 share the title screen. Every other value goes to drawCharacterCreate, which
	 * draws panels only for 1 and 2.
	 */
	public void render(float runtime) {
		setup();
		
		if (myWorld.screen == 4) {
			if (myWorld.deleteUnit == -1)
				drawSelect(runtime);
			else
				drawDeleteUnit(runtime);
		}
		else if (myWorld.screen == 3)
			drawNew();
		else if (myWorld.screen == 0)
			drawNew();
		else 
			drawCharacterCreate(runtime);
	}
	
	/**
	 * Loads the cached bitmap font from fonts/font.fnt in local storage. If that throws for any
	 * reason, it builds the font from the bundled TrueType file and writes a .fnt and page image,
	 * so the next start can take the fast path.
	 */
	private void generateFonts() {
		try {
			font = new BitmapFont(Gdx.files.local("fonts/font.fnt"), true);
			System.out.println("Font loaded successfully");
		} catch (Exception e) {
			FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("visitor1.ttf"));
			FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
			parameter.flip = true;
			parameter.shadowOffsetX = 0;
			parameter.shadowOffsetY = 0;
			parameter.shadowColor = Color.BLACK;
			parameter.size = 10;
			// The packer is kept on the parameter so its pages can be saved as the font image
			// after generation. It uses one 512 by 512 RGBA page, 2 px padding and skyline
			// packing.
			parameter.packer = new PixmapPacker(512, 512, Pixmap.Format.RGBA8888, 2, false, new PixmapPacker.SkylineStrategy());
			font = generator.generateFont(parameter);
			// Sets the default text colour to dark grey. Text draws later change this colour and
			// rely on it carrying over.
			font.setColor(.1f, .1f, .1f, 1f);

			FreeTypeFontGenerator.FreeTypeBitmapFontData data = generator.generateData(parameter);
			// Both the font and its data are produced before this, because the generator cannot be
			// used once disposed.
			generator.dispose();
			BitmapFontWriter.FontInfo info = new BitmapFontWriter.FontInfo();
			info.padding = new BitmapFontWriter.Padding(0, 0, 0, 0);
			// The .fnt names a single page, font.png, and the next line saves the packer's pages
			// under the base name font in the same folder.
			BitmapFontWriter.writeFont(data, new String[]{ "font.png" }, Gdx.files.local("fonts/font.fnt"), info, 512, 512);
			BitmapFontWriter.writePixmaps(parameter.packer.getPages(), Gdx.files.local("fonts"), "font");

			System.out.println("Font generated");
		}
	}

	/**
	 * Clears to black, fills the full camera area with grey, then draws the brick texture at each
	 * Background's position. The shape pass is ended before the batch begins.
	 */
	public void setup() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("515151"));
		shapeRenderer.rect(0, 0, maxWidth, maxHeight);
		shapeRenderer.end();
		
		batcher.enableBlending();
		batcher.begin();
		
		for (Background b: myWorld.bricks)
			batcher.draw(AssetLoader.brick, b.getX(), b.getY());
		
		batcher.end();
		batcher.disableBlending();
	}
	
	/**
	 * Shows a confirmation card for the save at deleteUnit. The card has a red title strip above
	 * it, a blue No button on the left and a red Yes button on the right. With the default 224 by
	 * 168 area, wpad is 0 and hpad is 40, so everything shifts down 20 px.
	 */
	public void drawDeleteUnit(float runtime) {
		float hpad = maxHeight-128;
		float wpad = maxWidth-224;
		SaveFile save = myWorld.game.save.master.files.get(myWorld.deleteUnit);
		
		shapeRenderer.begin(ShapeType.Filled);
		
		Color one = new Color();
		Color two = new Color();
		
		shapeRenderer.setColor(.7f,  .7f,  .7f, 1);
		// Each box is drawn as a 1 px darker rectangle with a slightly smaller fill on top, which
		// leaves a one-pixel border. Other panels and buttons in this class use the same pattern.
		shapeRenderer.rect(36 + wpad/2, 41 + hpad/2, 152, 26);
		shapeRenderer.setColor(Color.valueOf("#f2f2f2"));
		shapeRenderer.rect(37 + wpad/2, 42 + hpad/2, 150, 24);
		// getColor fills one (the border) and two (the inner fill) from the character's job id.
		// This gives the square behind the portrait its class colour.
		getColor(one, two, myWorld.game.save.master.files.get(myWorld.deleteUnit).main.getJob().getId());
		shapeRenderer.setColor(one);
		shapeRenderer.rect(40 + wpad/2, 45 + hpad/2, 18, 18);
		shapeRenderer.setColor(two);
		shapeRenderer.rect(41 + wpad/2, 46 + hpad/2, 16, 16);
		
		shapeRenderer.setColor(Color.valueOf("#802020"));
		shapeRenderer.rect(36 + wpad/2, 26 + hpad/2, 152, 16);
		shapeRenderer.setColor(Color.valueOf("#b32d2d"));
		shapeRenderer.rect(37 + wpad/2, 27 + hpad/2, 150, 14);
		
		shapeRenderer.setColor(Color.valueOf("#802020"));
		shapeRenderer.rect(128 + wpad/2, 72 + hpad/2, 60, 18);
		shapeRenderer.setColor(Color.valueOf("#b32d2d"));
		shapeRenderer.rect(129 + wpad/2, 73 + hpad/2, 58, 16);
		
		shapeRenderer.setColor(Color.valueOf("#267c99"));
		shapeRenderer.rect(36 + wpad/2, 72 + hpad/2, 60, 18);
		shapeRenderer.setColor(Color.valueOf("#309bbf"));
		shapeRenderer.rect(37 + wpad/2, 73 + hpad/2, 58, 16);
		shapeRenderer.end();
		
		batcher.enableBlending();
		batcher.begin();

	    // The labels are drawn in light grey over the coloured buttons. The card text below
	    // switches to dark grey, which also stays set for the next frame.
	    font.setColor(.9f, .9f, .9f, 1f);
	    font.draw(batcher, "Really delete this save?", 39 + wpad/2, 31 + hpad/2);
	    
	    font.setColor(.9f, .9f, .9f, 1f);
	    font.draw(batcher, "No", 60 + wpad/2, 78 + hpad/2);
	    font.draw(batcher, "Yes", 150 + wpad/2, 78 + hpad/2);
	    
	    font.setColor(.1f, .1f, .1f, 1f);
	    drawCharacter(save.main, save.main.getJob().getBattleAnimation(runtime), 41 + wpad/2, 46 + hpad/2);
	    font.draw(batcher, save.main.getName(), 61 + wpad/2, 45 + hpad/2);
	    font.draw(batcher, "Lvl: " + save.main.getLevel(), 145 + wpad/2, 46 + hpad/2);
	    // Crystals are shown in a fixed order, 14 px apart. Each one appears when the count is
	    // above its index, so a count of 3 shows earth, shadow and water, and counts of 6 or more
	    // show all six.
	    if (save.crystals > 0)
	    	batcher.draw(AssetLoader.earthCrystal, 61 + wpad/2, 51 + hpad/2);
	    if (save.crystals > 1)
	    	batcher.draw(AssetLoader.shadowCrystal, 75 + wpad/2, 51 + hpad/2);
	    if (save.crystals > 2)
	    	batcher.draw(AssetLoader.waterCrystal, 89 + wpad/2, 51 + hpad/2);
	    if (save.crystals > 3)
	    	batcher.draw(AssetLoader.thunderCrystal, 103 + wpad/2, 51 + hpad/2);
	    if (save.crystals > 4)
	    	batcher.draw(AssetLoader.lightCrystal, 117 + wpad/2, 51 + hpad/2);
	    if (save.crystals > 5)
	    	batcher.draw(AssetLoader.fireCrystal, 131 + wpad/2, 51 + hpad/2);
		
		batcher.end();
		batcher.disableBlending();
	}
	
	/**
	 * Lists up to three save slots on the left, with New, Delete and Home buttons on the right.
	 * Button and text colours depend on how many saves exist and on whether delete mode is on.
	 */
	public void drawSelect(float runtime) {
		float wpad = maxWidth-224;
		float hpad = maxHeight-128;
		
		int size = myWorld.game.save.master.files.size();
		
		shapeRenderer.begin(ShapeType.Filled);
		
		shapeRenderer.setColor(Color.valueOf("#b3b3b3"));
		// The header bar stays at a fixed y of 8. It is centred only horizontally, so it stays at
		// the top however tall the area is.
		shapeRenderer.rect(72 + wpad/2, 8, 80, 12);
		shapeRenderer.setColor(Color.valueOf("#f2f2f2"));
		shapeRenderer.rect(73 + wpad/2, 9, 78, 10);
		
		// New is green while fewer than three saves exist and grey once all three slots are used.
		if (size < 3) {
			shapeRenderer.setColor(Color.valueOf("#37992e"));
			shapeRenderer.rect(140 + wpad/2, 50 + hpad/2, 60, 18);
			shapeRenderer.setColor(Color.valueOf("#40b336"));
			shapeRenderer.rect(141 + wpad/2, 51 + hpad/2, 58, 16);
		}
		else {
			shapeRenderer.setColor(Color.valueOf("#999999"));
			shapeRenderer.rect(140 + wpad/2, 50 + hpad/2, 60, 18);
			shapeRenderer.setColor(Color.valueOf("#b3b3b3"));
			shapeRenderer.rect(141 + wpad/2, 51 + hpad/2, 58, 16);
		}
		
		// Delete mode shows a darker red button. Otherwise the button is red when there is at
		// least one save and grey when there are none.
		if (myWorld.deleting) {
			shapeRenderer.setColor(Color.valueOf("#661919"));
			shapeRenderer.rect(140 + wpad/2, 72 + hpad/2, 60, 18);
			shapeRenderer.setColor(Color.valueOf("#802020"));
			shapeRenderer.rect(141 + wpad/2, 73 + hpad/2, 58, 16);
		}
		else if (size > 0) {	
			//option 2
			shapeRenderer.setColor(Color.valueOf("#802020"));
			shapeRenderer.rect(140 + wpad/2, 72 + hpad/2, 60, 18);
			shapeRenderer.setColor(Color.valueOf("#b32d2d"));
			shapeRenderer.rect(141 + wpad/2, 73 + hpad/2, 58, 16);
		}
		else {
			shapeRenderer.setColor(Color.valueOf("#999999"));
			shapeRenderer.rect(140 + wpad/2, 72 + hpad/2, 60, 18);
			shapeRenderer.setColor(Color.valueOf("#b3b3b3"));
			shapeRenderer.rect(141 + wpad/2, 73 + hpad/2, 58, 16);
		}
		
		//option 3
		shapeRenderer.setColor(Color.valueOf("#267c99"));
		shapeRenderer.rect(140 + wpad/2, 94 + hpad/2, 60, 18);
		shapeRenderer.setColor(Color.valueOf("#309bbf"));
		shapeRenderer.rect(141 + wpad/2, 95 + hpad/2, 58, 16);
		
		int i = 0;
		
		Color one = new Color();
		Color two = new Color();

		// Always draws three slots. Filled slots use the save's class colours, and the rest are
		// drawn as darker empty boxes. Slot y is 32 + (i+2)*hpad/6 + 30*i. With hpad 40 the slots
		// start at about 45.3, 82 and 118.7; with hpad 0 they start at 32, 62 and 92, leaving 4 px
		// between 26 px boxes.
		while (i < 3) {
			if (i < size) {			
			    shapeRenderer.setColor(.7f,  .7f,  .7f, 1);
			    shapeRenderer.rect(21 + wpad/2, 32 + (i + 2) * (hpad/6) + (30 * i), 114, 26);
			    shapeRenderer.setColor(Color.valueOf("#f2f2f2"));
			    shapeRenderer.rect(22 + wpad/2, 33 + (i + 2) * (hpad/6) + (30 * i), 112, 24);
				
				getColor(one, two, myWorld.game.save.master.files.get(i).main.getJob().getId());
				shapeRenderer.setColor(one);
				shapeRenderer.rect(25 + wpad/2, 36 + (i + 2) * (hpad/6) + (30 * i), 18, 18);
				shapeRenderer.setColor(two);
				shapeRenderer.rect(26 + wpad/2, 37 + (i + 2) * (hpad/6) + (30 * i), 16, 16);
				
				if (myWorld.deleting) {
					// Makes a pulsing red for the delete-mode corner marks. The fraction of
					// runtime below 0.5 maps to 1.2 to 1.7, and the rest to 1.9 down to 1.4. For
					// example, runtime 0.25 gives 1.45, a red of 0.87, and 0.75 gives 1.65, a red
					// of 0.99.
					float time = runtime % 1;
					if (time < .5f)
						time += 1.2f;
					else
						time = 2.4f - time;
				    shapeRenderer.setColor(.6f * time,  0,  0, 1);
					// Eight thin bars form an L at each corner of the 114 by 26 slot box, spanning
					// x 21 to 135 and y 32 to 58 before the slot offset.
					shapeRenderer.rect(21 + wpad/2, 32 + (i + 2) * (hpad/6) + (30 * i), 6, 1);
					shapeRenderer.rect(21 + wpad/2, 32 + (i + 2) * (hpad/6) + (30 * i), 1, 6);
					shapeRenderer.rect(129 + wpad/2, 32 + (i + 2) * (hpad/6) + (30 * i), 6, 1);
					shapeRenderer.rect(134 + wpad/2, 32 + (i + 2) * (hpad/6) + (30 * i), 1, 6);
					shapeRenderer.rect(21 + wpad/2, 57 + (i + 2) * (hpad/6) + (30 * i), 6, 1);
					shapeRenderer.rect(21 + wpad/2, 52 + (i + 2) * (hpad/6) + (30 * i), 1, 6);
					shapeRenderer.rect(129 + wpad/2, 57 + (i + 2) * (hpad/6) + (30 * i), 6, 1);
					shapeRenderer.rect(134 + wpad/2, 52 + (i + 2) * (hpad/6) + (30 * i), 1, 6);
				}
			}
			else {
			    shapeRenderer.setColor(Color.valueOf("#666666"));
			    shapeRenderer.rect(21 + wpad/2, 32 + (i + 2) * (hpad/6) + (30 * i), 114, 26);
			    shapeRenderer.setColor(Color.valueOf("#808080"));
			    shapeRenderer.rect(22 + wpad/2, 33 + (i + 2) * (hpad/6) + (30 * i), 112, 24);
			}
			i++;
		}
		shapeRenderer.end();

		batcher.enableBlending();
		batcher.begin();
		// The title uses whatever font colour is current. After a previous frame of this screen
		// that is the dark grey set for the slot text.
		font.draw(batcher, "Select Save", 80 + wpad/2, 11);
	    // Only one branch sets light grey before drawing. When the slots are full, New is drawn in
	    // the current dark colour first, then light grey is set for the following labels, so the
	    // greyed button gets dark text.
	    if (myWorld.game.save.master.files.size() < 3) {
	    	font.setColor(.9f, .9f, .9f, 1f);
	    	font.draw(batcher, "New", 161 + wpad/2, 56 + hpad/2);
	    }
	    else {
	    	font.draw(batcher, "New", 161 + wpad/2, 56 + hpad/2);
	    	font.setColor(.9f, .9f, .9f, 1f);
	    }
	    // In delete mode the label is dark red, and with no saves it is dark grey. In every case
	    // the colour is reset to light grey so Home is drawn light.
	    if (myWorld.deleting) {
	    	font.setColor(Color.valueOf("330d0d"));
	    	font.draw(batcher, "Delete", 152 + wpad/2, 78 + hpad/2);
	    	font.setColor(.9f, .9f, .9f, 1f);
	    }
	    else if (myWorld.game.save.master.files.size() > 0)
	    	font.draw(batcher, "Delete", 152 + wpad/2, 78 + hpad/2);
	    else {
	    	font.setColor(.1f, .1f, .1f, 1f);
	    	font.draw(batcher, "Delete", 152 + wpad/2, 78 + hpad/2);
	    	font.setColor(.9f, .9f, .9f, 1f);
	    }
	    font.draw(batcher, "Home", 158 + wpad/2, 100 + hpad/2);

	    font.setColor(.1f, .1f, .1f, 1f);
	    // Reuses i as the slot index so each save's portrait, name, level and crystals land on the
	    // same rows as the boxes drawn above, in list order.
	    i = 0;
	    for (SaveFile save: myWorld.game.save.master.files) {
	    	drawCharacter(save.main, save.main.getJob().getBattleAnimation(runtime), 26 + wpad/2, 37 + (i + 2) * (hpad/6) + (30 * i));
	    	font.draw(batcher, save.main.getName(), 46 + wpad/2, 36 + (i + 2) * (hpad/6) + (30 * i));
	    	font.draw(batcher, "Lvl: " + save.main.getLevel(), 92 + wpad/2, 36 + (i + 2) * (hpad/6) + (30 * i));
	    	if (save.crystals > 0)
		    	batcher.draw(AssetLoader.earthCrystal, 46 + wpad/2, 42 + (i + 2) * (hpad/6) + (30 * i));
		    if (save.crystals > 1)
		    	batcher.draw(AssetLoader.shadowCrystal, 60 + wpad/2, 42 + (i + 2) * (hpad/6) + (30 * i));
		    if (save.crystals > 2)
		    	batcher.draw(AssetLoader.waterCrystal, 74 + wpad/2, 42 + (i + 2) * (hpad/6) + (30 * i));
		    if (save.crystals > 3)
		    	batcher.draw(AssetLoader.thunderCrystal, 88 + wpad/2, 42 + (i + 2) * (hpad/6) + (30 * i));
		    if (save.crystals > 4)
		    	batcher.draw(AssetLoader.lightCrystal, 102 + wpad/2, 42 + (i + 2) * (hpad/6) + (30 * i));
		    if (save.crystals > 5)
		    	batcher.draw(AssetLoader.fireCrystal, 116 + wpad/2, 42 + (i + 2) * (hpad/6) + (30 * i));
	    	i++;
	    }
		batcher.end();
		batcher.disableBlending();
	}
	
	/**
	 * Draws the title and four menu sprites at fixed positions at 0.85 alpha. The music icon
	 * follows the saved music setting. setPosition changes the shared AssetLoader sprites, so any
	 * other code drawing them will see these positions.
	 */
	public void drawMenu() {
		batcher.enableBlending();
		batcher.begin();
	    batcher.draw(AssetLoader.title, myWorld.game.maxWidth / 2 - 72, 12);
	    
	    AssetLoader.arena.setPosition(36, 48);
	    AssetLoader.arena.draw(batcher, .85f);
	    AssetLoader.play.setPosition(128, 48);
	    AssetLoader.play.draw(batcher, .85f);
	    AssetLoader.army.setPosition(36, 88);
	    AssetLoader.army.draw(batcher, .85f);
	    AssetLoader.store.setPosition(128, 88);
	    AssetLoader.store.draw(batcher, .85f);
	    if (myWorld.game.save.isMusic()) {
	    	AssetLoader.musicOn.setPosition(204, 108);
	    	AssetLoader.musicOn.draw(batcher, .85f);
	    }
	    else {
	    	AssetLoader.musicOff.setPosition(204, 108);
	    	AssetLoader.musicOff.draw(batcher, .85f);
	    }
		batcher.end();
		batcher.disableBlending();
	}
	
	/**
	 * Draws the title centred by half the spare space. The play image moves down by the whole of
	 * hpad rather than half, so extra height pushes it lower. The music icon sits 20 px in from
	 * the bottom-right corner.
	 */
	public void drawNew() {
		float wpad = maxWidth-224;
		float hpad = maxHeight-128;
		shapeRenderer.begin(ShapeType.Filled);
		
		shapeRenderer.end();
		
		batcher.enableBlending();
		batcher.begin();
		
		batcher.draw(AssetLoader.title, 40 + wpad/2, hpad/2 + 20);
		
		batcher.draw(AssetLoader.play, 82 + wpad/2, 80 + hpad);
	    
	    if (myWorld.game.save.isMusic())
	    	batcher.draw(AssetLoader.musicOn, maxWidth - 20, maxHeight - 20);
	    else
	    	batcher.draw(AssetLoader.musicOff, maxWidth - 20, maxHeight - 20);
	    
		batcher.end();
		batcher.disableBlending();
	}
	
	/**
	 * Screen 1 shows name, class and growth bars. Screen 2 shows appearance choices. Both share a
	 * 200 by 104 panel with a 66 px portrait box. When a text dialog is open, a half-transparent
	 * overlay is drawn over the whole area afterwards.
	 */
	public void drawCharacterCreate(float runtime) {
		float wpad = maxWidth-224;
		float hpad = maxHeight-128;
		if (myWorld.screen == 1) {
			shapeRenderer.begin(ShapeType.Filled);
			
			shapeRenderer.setColor(Color.valueOf("#b3b3b3"));
			shapeRenderer.rect(12 + wpad/2, 12 + hpad/2, 200, 104);
			shapeRenderer.setColor(Color.valueOf("#e6e6e6"));
			shapeRenderer.rect(13 + wpad/2, 13 + hpad/2, 198, 102);
			
			shapeRenderer.setColor(Color.valueOf("#b3b3b3"));
			shapeRenderer.rect(31 + wpad/2, 31 + hpad/2, 66, 66);
			shapeRenderer.setColor(Color.valueOf("#cccccc"));
			shapeRenderer.rect(32 + wpad/2, 32 + hpad/2, 64, 64);
			
			// The name box turns red while nameFlag is set and is grey otherwise.
			if (!myWorld.nameFlag) {
				shapeRenderer.setColor(Color.valueOf("#b3b3b3"));
				shapeRenderer.rect(151 + wpad/2, 17 + hpad/2, 48, 11);
				shapeRenderer.setColor(Color.valueOf("#cccccc"));
				shapeRenderer.rect(152 + wpad/2, 18 + hpad/2, 46, 9);
			}
			else {
				shapeRenderer.setColor(Color.valueOf("#990000"));
				shapeRenderer.rect(151 + wpad/2, 17 + hpad/2, 48, 11);
				shapeRenderer.setColor(Color.valueOf("#cc2929"));
				shapeRenderer.rect(152 + wpad/2, 18 + hpad/2, 46, 9);
			}
			
			shapeRenderer.setColor(Color.valueOf("#267c99"));
			shapeRenderer.rect(156 + wpad/2, 98 + hpad/2, 30, 11);
			shapeRenderer.setColor(Color.valueOf("#309bbf"));
			shapeRenderer.rect(157 + wpad/2, 99 + hpad/2, 28, 9);
			
			shapeRenderer.setColor(Color.valueOf("#710000"));
			shapeRenderer.rect(121 + wpad/2, 51 + hpad/2, 30, 7);
			shapeRenderer.setColor(Color.valueOf("#cc2929"));
			// Each growth bar sits in a 28 px track and is 28 * growth / 160 wide, so 160 fills it
			// and 80 gives 14 px. Indexes 0 to 5 fill the Hp, Pow, Agi, Spd, Def and Res rows in
			// that order, left column first.
			shapeRenderer.rect(122 + wpad/2, 52 + hpad/2, 28 * myWorld.main.getJob().getGrowth()[0] / 160f, 5);
			shapeRenderer.setColor(Color.valueOf("#802d00"));
			shapeRenderer.rect(175 + wpad/2, 51 + hpad/2, 30, 7);
			shapeRenderer.setColor(Color.valueOf("#e65000"));
			shapeRenderer.rect(176 + wpad/2, 52 + hpad/2, 28 * myWorld.main.getJob().getGrowth()[1] / 160f, 5);
			
			shapeRenderer.setColor(Color.valueOf("#174013"));
			shapeRenderer.rect(121 + wpad/2, 67 + hpad/2, 30, 7);
			shapeRenderer.setColor(Color.valueOf("#37992e"));
			shapeRenderer.rect(122 + wpad/2, 68 + hpad/2, 28 * myWorld.main.getJob().getGrowth()[2] / 160f, 5);
			shapeRenderer.setColor(Color.valueOf("#8c6200"));
			shapeRenderer.rect(175 + wpad/2, 67 + hpad/2, 30, 7);
			shapeRenderer.setColor(Color.valueOf("#ffbe00"));
			shapeRenderer.rect(176 + wpad/2, 68 + hpad/2, 28 * myWorld.main.getJob().getGrowth()[3] / 160f, 5);
			
			shapeRenderer.setColor(Color.valueOf("#1f4366"));
			shapeRenderer.rect(121 + wpad/2, 83 + hpad/2, 30, 7);
			shapeRenderer.setColor(Color.valueOf("#3676b3"));
			shapeRenderer.rect(122 + wpad/2, 84 + hpad/2, 28 * myWorld.main.getJob().getGrowth()[4] / 160f, 5);
			shapeRenderer.setColor(Color.valueOf("#4e1f66"));
			shapeRenderer.rect(175 + wpad/2, 83 + hpad/2, 30, 7);
			shapeRenderer.setColor(Color.valueOf("#8936b3"));
			shapeRenderer.rect(176 + wpad/2, 84 + hpad/2, 28 * myWorld.main.getJob().getGrowth()[5] / 160f, 5);
			
			shapeRenderer.end();
			
			batcher.enableBlending();
			batcher.begin();

			TextureRegion tr = new TextureRegion();
			tr.setRegion(myWorld.main.getHeadImage());
			TextureRegion tr2 = new TextureRegion();
			tr2.setRegion(myWorld.main.getHeadImage());
			TextureRegion tr3 = new TextureRegion();
			tr3.setRegion(myWorld.main.getHeadImage());
			//battle sprite
			batcher.draw(myWorld.main.getHeadImage(), 32 + wpad/2, 28 + hpad/2, 0, 0, 16, 12, 4, 4, 0);
			batcher.draw(myWorld.main.getHairImage(), 32 + wpad/2, 28 + hpad/2, 0, 0, 16, 12, 4, 4, 0);
			batcher.draw(myWorld.main.getJob().getBattleAnimation(runtime), 32 + wpad/2, 32 + hpad/2, 0, 0, 16, 16, 4, 4, 0);
			
		    font.draw(batcher, "Name:", 100 + wpad/2, 20 + hpad/2);
		    font.draw(batcher, myWorld.listener.text, 154 + wpad/2, 20 + hpad/2);
		    font.draw(batcher, "Class:", 100 + wpad/2, 36 + hpad/2);
		    font.draw(batcher, myWorld.main.getJob().getName(), 156 + wpad/2, 36 + hpad/2);
		    font.draw(batcher, "Hp:", 100 + wpad/2, 52 + hpad/2);
		    font.draw(batcher, "Agi:", 100 + wpad/2, 68 + hpad/2);
		    font.draw(batcher, "Def:", 100 + wpad/2, 84 + hpad/2);
		    font.draw(batcher, "Pow:", 154 + wpad/2, 52 + hpad/2);
		    font.draw(batcher, "Spd:", 154 + wpad/2, 68 + hpad/2);
		    font.draw(batcher, "Res:", 154 + wpad/2, 84 + hpad/2);
		    font.draw(batcher, "next", 159 + wpad/2, 101 + hpad/2);

		    // The shared arrow region is flipped to draw the left-pointing copy and then flipped
		    // back. This returns it to its starting state for the next draw.
		    batcher.draw(AssetLoader.goldArrow, 196 + wpad/2, 32 + hpad/2);
		    AssetLoader.goldArrow.flip(true, false);
		    batcher.draw(AssetLoader.goldArrow, 140 + wpad/2, 32 + hpad/2);
		    AssetLoader.goldArrow.flip(true, false);
		    
			batcher.end();
			batcher.disableBlending();
		}
		else if (myWorld.screen == 2) {
			shapeRenderer.begin(ShapeType.Filled);
			
			shapeRenderer.setColor(Color.valueOf("#b3b3b3"));
			shapeRenderer.rect(12 + wpad/2, 12 + hpad/2, 200, 104);
			shapeRenderer.setColor(Color.valueOf("#e6e6e6"));
			shapeRenderer.rect(13 + wpad/2, 13 + hpad/2, 198, 102);
			
			shapeRenderer.setColor(Color.valueOf("#b3b3b3"));
			shapeRenderer.rect(31 + wpad/2, 31 + hpad/2, 66, 66);
			shapeRenderer.setColor(Color.valueOf("#cccccc"));
			shapeRenderer.rect(32 + wpad/2, 32 + hpad/2, 64, 64);
			
			shapeRenderer.setColor(Color.valueOf("#267c99"));
			shapeRenderer.rect(156 + wpad/2, 98 + hpad/2, 30, 11);
			shapeRenderer.setColor(Color.valueOf("#309bbf"));
			shapeRenderer.rect(157 + wpad/2, 99 + hpad/2, 28, 9);
			shapeRenderer.setColor(Color.valueOf("#990000"));
			shapeRenderer.rect(106 + wpad/2, 98 + hpad/2, 30, 11);
			shapeRenderer.setColor(Color.valueOf("#cc2929"));
			shapeRenderer.rect(107 + wpad/2, 99 + hpad/2, 28, 9);
			
			shapeRenderer.end();
			
			batcher.enableBlending();
			batcher.begin();

			TextureRegion tr = new TextureRegion();
			tr.setRegion(myWorld.main.getHeadImage());
			TextureRegion tr2 = new TextureRegion();
			tr2.setRegion(myWorld.main.getHeadImage());
			TextureRegion tr3 = new TextureRegion();
			tr3.setRegion(myWorld.main.getHeadImage());
			//battle sprite
			batcher.draw(myWorld.main.getHeadImage(), 32 + wpad/2, 28 + hpad/2, 0, 0, 16, 12, 4, 4, 0);
			batcher.draw(myWorld.main.getHairImage(), 32 + wpad/2, 28 + hpad/2, 0, 0, 16, 12, 4, 4, 0);
			batcher.draw(myWorld.main.getJob().getBattleAnimation(runtime), 32 + wpad/2, 32 + hpad/2, 0, 0, 16, 16, 4, 4, 0);

			// The name entered on screen 1 is centred loosely over the name column. The switches
			// below draw no value text for hair style outside 0 to 2 or hair colour outside 1 to
			// 5.
			font.draw(batcher, myWorld.main.getName(), 133 + wpad/2, 20 + hpad/2);
		    font.draw(batcher, "Class", 100 + wpad/2, 36 + hpad/2);
		    font.draw(batcher, myWorld.main.getJob().getName(), 156 + wpad/2, 36 + hpad/2);
		    font.draw(batcher, "Gender", 100 + wpad/2, 52 + hpad/2);
		    if (myWorld.male)
		    	font.draw(batcher, "Male", 156 + wpad/2, 52 + hpad/2);
		    else
		    	font.draw(batcher, "Female", 156 + wpad/2, 52 + hpad/2);
		    font.draw(batcher, "Hair", 100 + wpad/2, 68 + hpad/2);
		    switch (myWorld.style) {
		    case 0:
		        font.draw(batcher, "One", 156 + wpad/2, 68 + hpad/2);
		    	break;
		    case 1:
		        font.draw(batcher, "Two", 156 + wpad/2, 68 + hpad/2);
		    	break;
		    case 2:
		        font.draw(batcher, "Three", 156 + wpad/2, 68 + hpad/2);
		    	break;
		    default:
		    	break;
		    }
		    font.draw(batcher, "Color", 100 + wpad/2, 84 + hpad/2);
		    switch (myWorld.hair) {
		    case 1:
		        font.draw(batcher, "Blonde", 156 + wpad/2, 84 + hpad/2);
		    	break;
		    case 2:
		        font.draw(batcher, "Brown", 156 + wpad/2, 84 + hpad/2);
		    	break;
		    case 3:
		        font.draw(batcher, "Dark", 156 + wpad/2, 84 + hpad/2);
		    	break;
		    case 4:
		        font.draw(batcher, "Grey", 156 + wpad/2, 84 + hpad/2);
		    	break;
		    case 5:
		        font.draw(batcher, "Black", 156 + wpad/2, 84 + hpad/2);
		    	break;
		    default:
		    	break;
		    }
		    font.draw(batcher, "done", 159 + wpad/2, 101 + hpad/2);
		    font.draw(batcher, "back", 109 + wpad/2, 101 + hpad/2);
		    
		    // Right and left arrows frame the gender, hair and colour rows at y 48, 64 and 80. The
		    // class row on this page has none.
		    batcher.draw(AssetLoader.goldArrow, 196 + wpad/2, 48 + hpad/2);
		    batcher.draw(AssetLoader.goldArrow, 196 + wpad/2, 64 + hpad/2);
		    batcher.draw(AssetLoader.goldArrow, 196 + wpad/2, 80 + hpad/2);
		    AssetLoader.goldArrow.flip(true, false);
		    batcher.draw(AssetLoader.goldArrow, 140 + wpad/2, 48 + hpad/2);
		    batcher.draw(AssetLoader.goldArrow, 140 + wpad/2, 64 + hpad/2);
		    batcher.draw(AssetLoader.goldArrow, 140 + wpad/2, 80 + hpad/2);
		    AssetLoader.goldArrow.flip(true, false);
			batcher.end();
			batcher.disableBlending();
		}
		
		// ShapeRenderer does not turn on blending itself, so GL blending is enabled around this
		// pass to let the 0.5 alpha darken the screen. It is switched off again before the next
		// frame's opaque passes.
		if (myWorld.textDialog) {
			Gdx.gl20.glEnable(GL20.GL_BLEND);
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(0, 0, 0, 0.5f);
			shapeRenderer.rect(0, 0, maxWidth, maxHeight);
			shapeRenderer.end();
			Gdx.gl20.glDisable(GL20.GL_BLEND);
		}
	}
	
	// draws the character with head, hair and body unflipped
	public void drawCharacter(objects.Character c, TextureRegion animation, float x, float y) {
		// Any region found flipped is flipped back before drawing. Because these regions are
		// shared objects, this also leaves them unflipped for later draws.
		if (c.getHeadImage().isFlipX())
			c.getHeadImage().flip(true, false);
		if (c.getHairImage().isFlipX())
			c.getHairImage().flip(true, false);
		if (animation.isFlipX())
			animation.flip(true, false);
		// Head and hair are drawn one pixel above the body. Hair is skipped when the character's
		// hair value is 0.
		batcher.draw(c.getHeadImage(), x, y - 1);
		if (c.hair != 0)
			batcher.draw(c.getHairImage(), x, y - 1);
		batcher.draw(animation, x, y);
	}

	/**
	 * Sets the two caller-owned colours in place: one is a darker border and two a light fill,
	 * chosen by job id. Ids 2 and 5 share the same blue pair, and any id not listed gets the brown
	 * pair.
	 */
	public void getColor(Color one, Color two, int color) {
	    switch(color){
	        case 1: 
	        	one.set(Color.valueOf("#bf4d4d"));
	        	two.set(Color.valueOf("#f2c2c2"));
	            break;
	        case 3:
	        	one.set(Color.valueOf("#4ba642"));
	        	two.set(Color.valueOf("#bbe6b8"));
	            break;
	        case 4:
	        	one.set(Color.valueOf("#397fbf"));
	        	two.set(Color.valueOf("#b6d5f2"));
	            break;
	        case 2:
	        case 5:
	        	one.set(Color.valueOf("#4d99bf"));
	        	two.set(Color.valueOf("#b6def2"));
	            break;
	        default:
	        	one.set(Color.valueOf("#806840"));
	        	two.set(Color.valueOf("#e6c4a1"));
	    }
	}
	
}
