/*
 * Draws each frame of the game's overworld and menu screens with libGDX, using one SpriteBatch for
 * textures and text and one ShapeRenderer for filled shapes, both tied to a single y-down
 * orthographic camera sized to the game's logical width and height. render picks what to draw from
 * GameWorld.screen and from the world's float timers (alert, randomBattle, unitBattle, menu,
 * chestOpen, textbox, warping, title), which drive fades, slides and typewriter text. On the map
 * it layers tiles, overlays, events, sprites and grass first, then the HUD, dialogs and
 * transitions on top. Most helpers open and close their own batch or shape pass; drawItemSquare,
 * drawItem and drawCharacter do not, so they must be called inside an open pass of the right kind.
 * Many menus are laid out for a 224×128 base and spread the extra width and height (wpad, hpad)
 * into their gaps.
 */
package world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.tools.bmfont.BitmapFontWriter;

import helpers.AssetLoader;
import objects.Character;
import objects.overworld.Chest;
import objects.overworld.Event;
import objects.overworld.Tile;
import objects.overworld.Unit;
import java.util.ArrayList;
import objects.Attack;
import objects.Item;
import objects.overworld.Quest;

public class GameRenderer {
	/**
	 * font is the 20-pixel face and font2 the 10-pixel face, both set up by generateFonts; font2's
	 * color is changed freely by the draw methods, which mostly set it back to near-black (0.1
	 * grey) afterwards.
	 */
	BitmapFont font,font2;
	/**
	 * These defaults only matter until the constructor runs, which replaces them with the game's
	 * logical size.
	 */
	public float maxWidth = 224f;
	public float maxHeight = 168f;
	/**
	 * centerX and centerY are recomputed from the real size in the constructor; the slide-in
	 * transitions measure distances from centerX.
	 */
	public float centerX = maxWidth/2;
	public float centerY = 64f;
	/**
	 * Set up once in the constructor with y pointing down, so every coordinate in this class
	 * counts from the top-left corner.
	 */
	private OrthographicCamera cam;
	private ShapeRenderer shapeRenderer;
	/**
	 * Frame counter for the halo in drawArmyMenu; render advances it by one per frame on screen 1
	 * while add mode is on and wraps it back to 0 after 100.
	 */
	private int rotate = 0;
	private GameWorld myWorld;
	private int gameHeight;
	/**
	 * Shared by every texture and text draw; begin and end must pair up, and a ShapeRenderer pass
	 * must not be open at the same time.
	 */
	private SpriteBatch batcher;
	
	/**
	 * Builds fonts first, then the camera and both renderers from the game's logical size; needs a
	 * live libGDX context because font loading and the renderers create GL resources.
	 */
	public GameRenderer(GameWorld world, int gameHeight) {
		generateFonts();
		myWorld = world;
		this.gameHeight = gameHeight;
		// The layout size comes from the game object, not from gameHeight.
		maxWidth = world.game.maxWidth;
		maxHeight = world.game.maxHeight;
		centerX = maxWidth/2;
		// With a 128-pixel-high layout this gives the same 64 as the field default.
		centerY = maxHeight/2;
		cam = new OrthographicCamera();
        // Passing true flips the y axis so y = 0 is the top edge, matching the flipped fonts.
        cam.setToOrtho(true, maxWidth, maxHeight);
        batcher = new SpriteBatch();
        // The projection is copied into each renderer only here; nothing in this class updates the
        // camera afterwards, so both keep this view.
        batcher.setProjectionMatrix(cam.combined);
        shapeRenderer = new ShapeRenderer();
        shapeRenderer.setProjectionMatrix(cam.combined);
	}
	
	/**
	 * For each of the two sizes, tries to load a prebuilt bitmap font from local storage; if that
	 * throws, renders the glyphs from visitor1.ttf with FreeType and writes the .fnt file and page
	 * images into the local fonts folder so the next start takes the fast path. One generator is
	 * shared by both fallbacks and disposed once at the end.
	 */
	private void generateFonts() {
		FreeTypeFontGenerator generator = null;
		FreeTypeFontParameter parameter = null;
		try {
			// true loads the glyphs flipped to suit the y-down camera; a missing or unreadable
			// file throws, which sends control to the generation path.
			font = new BitmapFont(Gdx.files.local("fonts/fontBig.fnt"), true);
			font.setColor(Color.valueOf("ffffff"));
			System.out.println("Font1 loaded successfully");
		} catch(Exception e) {
			// no cached font yet: generate it from the ttf and write it out for next time
			generator = new FreeTypeFontGenerator(Gdx.files.internal("visitor1.ttf"));
	        parameter = new FreeTypeFontParameter();
			// flip must stay true or text would render upside down under the y-down camera; zero
			// shadow offsets mean no shadow is baked in.
			parameter.size = 20;
			parameter.flip = true;
			parameter.shadowOffsetX = 0;
			parameter.shadowOffsetY = 0;
			parameter.shadowColor = Color.BLACK;
			// A packer is attached so the glyph pages end up in parameter.packer, which is where
			// writePixmaps later reads the images to save.
			parameter.packer = new PixmapPacker(512, 512, Pixmap.Format.RGBA8888, 2, false, new PixmapPacker.SkylineStrategy());
	        font = generator.generateFont(parameter);
	        font.setColor(Color.valueOf("ffffff"));
	        // Glyph data is generated a second time from the same parameter because
	        // BitmapFontWriter needs the font data object, not the BitmapFont.
	        FreeTypeFontGenerator.FreeTypeBitmapFontData data = generator.generateData(parameter);
	        BitmapFontWriter.FontInfo info = new BitmapFontWriter.FontInfo();
	        info.padding = new BitmapFontWriter.Padding(0, 0, 0, 0);
	        // The .fnt file names fontBig.png as its page and declares 512×512 pages to match the
	        // packer size.
	        BitmapFontWriter.writeFont(data, new String[] { "fontBig.png" }, Gdx.files.local("fonts/fontBig.fnt"), info, 512, 512);
	        BitmapFontWriter.writePixmaps(parameter.packer.getPages(), Gdx.files.local("fonts"), "fontBig");
	        System.out.println("FontBig generated");
		}
		System.out.println("font1: " + System.currentTimeMillis());
		try {
			font2 = new BitmapFont(Gdx.files.local("fonts/font.fnt"), true);
			System.out.println("Font2 loaded successfully");
		} catch(Exception e) {
			// The generator is still null only if the big font came from the cache, so this branch
			// creates it on demand.
			if (generator == null) {
				generator = new FreeTypeFontGenerator(Gdx.files.internal("visitor1.ttf"));
		        parameter = new FreeTypeFontParameter();
			}
			// The parameter may still hold the big font's settings from the first fallback, so
			// every field that matters is set again here before reuse.
			parameter.flip = true;
			parameter.shadowOffsetX = 0;
			parameter.shadowOffsetY = 0;
			parameter.shadowColor = Color.BLACK;
			parameter.size = 10;
			// A fresh packer keeps the small font's pages apart from the big font's pages written
			// above.
			parameter.packer = new PixmapPacker(512, 512, Pixmap.Format.RGBA8888, 2, false, new PixmapPacker.SkylineStrategy());
			font2 = generator.generateFont(parameter);
			font2.setColor(0.1f, 0.1f, 0.1f, 1);
	        FreeTypeFontGenerator.FreeTypeBitmapFontData data = generator.generateData(parameter);
	        BitmapFontWriter.FontInfo info = new BitmapFontWriter.FontInfo();
	        info.padding = new BitmapFontWriter.Padding(0, 0, 0, 0);
	        BitmapFontWriter.writeFont(data, new String[] { "font.png" }, Gdx.files.local("fonts/font.fnt"), info, 512, 512);
	        BitmapFontWriter.writePixmaps(parameter.packer.getPages(), Gdx.files.local("fonts"), "font");
	        System.out.println("Font generated");
		}
		// Disposing frees the FreeType resources; the BitmapFonts already built keep their own
		// textures.
		if (generator != null) {
			generator.dispose();
		}
		// Set on both paths so the cached small font ends up near-black like the generated one.
		font2.setColor(0.1f,0.1f,0.1f,1);
	}
	
	/**
	 * Called once per frame; screen 0 is the map with its overlays and dialogs, screens 1, 2, 3, 9
	 * and 11 are full-screen menus, and screens 8 and 10 mix the map with a shop or purchase
	 * window. Any other screen value leaves just the black clear.
	 */
	public void render(float runTime) {
		// Clearing to black first means any area a screen does not cover stays black rather than
		// showing the last frame.
		Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        // The draw order sets the depth: tiles, overlays below the hero, events marked behindHero,
        // hero and units and chests, overlays above the hero, the grass redraw over feet, then the
        // remaining events and the HUD.
        if (myWorld.screen == 0) {
	        drawTiles();
	        drawOverlay(runTime, false);
	        for (Event e : myWorld.map.events) {
	        	if (e.behindHero) {
	        		e.draw(batcher, shapeRenderer, myWorld, runTime);
	        	}
	        }
			// Sprites go between the two overlay passes so overlays flagged overHero can cover the
			// hero.
			drawSprite(runTime);
	        drawOverlay(runTime, true);
			// Runs after the sprites so grass can be painted back over the hero's feet.
			reDrawGrass();
	        for (Event e : myWorld.map.events) {
	        	if (!e.behindHero) {
	        		e.draw(batcher, shapeRenderer, myWorld, runTime);
	        	}
	        }
	        
	        // With no active interaction the HUD and d-pad show; an interaction whose question
	        // field is 0 shows the yes/no boxes instead.
	        if (myWorld.map.current == null) {
	        	drawDPad();
	        } else if (myWorld.map.current.question == 0){
	        	drawQuestionBoxes();
	        }
        
	        // This check stands on its own rather than opening the chain below, so the alert
	        // bubble can appear together with whichever branch of that chain runs.
	        if (myWorld.alert > 0) {
	        	drawAlertBox(myWorld.alert);
	        } if (myWorld.randomBattle > 0) {
        		drawBattleTransistion();
	        } else if (myWorld.unitBattle > 0) {
	        	if (myWorld.textbox > 0) {
	        		drawUnitBattleTransistion(myWorld.unitBattle);
	        		// The dialog text joins the transition only once unitBattle has reached 0.5.
	        		if (myWorld.unitBattle >= 0.5f) {
	        			drawTextWindow(myWorld.battleUnit,myWorld.battleUnit.name,myWorld.battleUnit.msg,runTime);
	        		}
	        	} else {
	        		drawUnitBattleTransistion(myWorld.unitBattle);
	        	}
	        } else if (myWorld.menu > 0) {
	        	drawMenu();
	        }  else if (myWorld.chestOpen > 0) {
	        	// A set newHero means the chest yields a party member, drawn with its own window
	        	// in place of the item window.
	        	if (myWorld.newHero == null) {
	        		drawChestWindow(runTime);
	        	} else {
	        		drawNewPartyMember(runTime);
	        	}
	        } else if (myWorld.textbox > 0) {
	        	drawTextWindow(myWorld.battleUnit,myWorld.battleUnit.name,myWorld.battleUnit.msg,runTime);
	        }
	        // Drawn last so the fade covers everything; the alpha is warping × 2, for example 0.25
	        // gives half black, and it hits full black at 0.5 because libGDX clamps color
	        // components to 1.
	        if (myWorld.warping > 0) {
	        	Gdx.gl20.glEnable(GL20.GL_BLEND);
	            shapeRenderer.begin(ShapeType.Filled);
	            shapeRenderer.setColor(0f, 0f, 0f, myWorld.warping*2);
	            shapeRenderer.rect(0, 0, maxWidth, maxHeight);
	            shapeRenderer.end();
	            Gdx.gl20.glDisable(GL20.GL_BLEND);
	        }
        } else if (myWorld.screen == 1) {
        	// rotate steps once per rendered frame, so the halo speed depends on frame rate: 101
        	// frames per lap, about 1.7 s at 60 fps.
        	if (myWorld.add) {
        		rotate++;
        		if (rotate > 100) {
        			rotate = 0;
        		}
        	}
        	drawArmyMenu(runTime);
        } else if (myWorld.screen == 2) {
        	drawUnitMenu(runTime);
        } else if (myWorld.screen == 3) {
        	drawItemWindow();
        } else if (myWorld.screen == 8) {
	        // While a text box is open the map and dialog show; otherwise the buy list, with the
	        // purchase dialog on top once an item is selected.
	        if (myWorld.textbox > 0) {
	    		drawTiles();
	        	drawOverlay(runTime, false);
	    		drawSprite(runTime);
	    		drawOverlay(runTime, true);
				reDrawGrass();
	        	drawTextWindow(myWorld.battleUnit,myWorld.battleUnit.name,myWorld.battleUnit.msg,runTime);
	        } else {
	        	drawBlacksmithWindow(runTime);
	        	if (myWorld.selected != null) {
	        		drawBuyWindow(myWorld.selected, runTime);
	        	}
	        }
        } else if (myWorld.screen == 9) {
        	// The sell list, with the sell confirmation on top when an item is selected.
        	drawBlacksmithSellWindow(runTime);
        	if (myWorld.selected != null) {
        		drawSellWindow(myWorld.selected, runTime);
        	}
        } else if (myWorld.screen == 10) {
        	// The purchase dialog is drawn over the map, not over a menu.
        	drawTiles();
	        drawOverlay(runTime, false);
			drawSprite(runTime);
	        drawOverlay(runTime, true);
			reDrawGrass();
        	drawBuyPotionWindow(myWorld.potion);
        } else if (myWorld.screen == 11) {
        	drawQuestWindow(runTime);
        }
	}
	
	/**
	 * Draws every map tile's image at its own position in one batch pass; it draws the map's whole
	 * tile list and does not cull off-screen tiles.
	 */
	public void drawTiles() {
		batcher.begin();
		int i = (myWorld.map.width+6);
		for (Tile t : myWorld.map.tiles) {
			batcher.draw(t.getImage(), t.getX(), t.getY());
		}
		batcher.end();
	}
	
	/**
	 * Draws the hero (unless the active interaction hides it), then each map unit visible in the
	 * current room with head, hair and any quest marker, then the chests, all in one batch pass so
	 * later draws cover earlier ones.
	 */
	public void drawSprite(float runTime) {
		batcher.begin();
		// Scaling runTime by bmod makes the hero's walk cycle play faster or slower to match the
		// movement speed factor.
		float playerspeed = runTime * myWorld.bmod;
		// An active interaction can set hideHero to remove the hero, for example while another
		// sprite stands in for it.
		if (myWorld.map.current == null || !myWorld.map.current.hideHero) {
			// The standing frame is used when no key is held and no step is in progress, and also
			// throughout a random battle transition so the hero freezes.
			if ((myWorld.keycode == -1 && myWorld.movey == 0 && myWorld.movex == 0) || myWorld.randomBattle != 0) {
				Unit unit = myWorld.hero;
				// For flipY units the hair index passed to getHairImage is negated; the head index
				// is passed unchanged.
				int hair = unit.hair;
				if (unit.flipY) {
					hair *= -1;
				}
				// A flipY body is drawn before the head and hair so they sit on top of it;
				// otherwise the body is drawn after them, so it covers them.
				if (unit.flipY) {
					// Regions are shared objects whose flip state persists across frames and
					// units, so the region is toggled only when its current flipX disagrees with
					// unit.flip, leaving it facing the unit's direction.
					if ((unit.flip && !unit.flipStand.isFlipX()) || (!unit.flip && unit.flipStand.isFlipX())) {
						unit.flipStand.flip(true, false);
					}
					batcher.draw(myWorld.hero.flipStand, myWorld.hero.x, myWorld.hero.y);
				}
				if (unit.head != -1) {
					if ((unit.flip && !Character.getHeadImage(unit.head).isFlipX()) || (!unit.flip && Character.getHeadImage(unit.head).isFlipX())) {
						Character.getHeadImage(unit.head).flip(true, false);
					}
					// Head and hair sit one pixel higher than the body; with y pointing down, y −
					// 1 moves up.
					batcher.draw(Character.getHeadImage(unit.head), unit.x, unit.y-1);
				}
				if (unit.hair != 0) {
					if ((unit.flip && !Character.getHairImage(hair).isFlipX()) || (!unit.flip && Character.getHairImage(hair).isFlipX())) {
						Character.getHairImage(hair).flip(true, false);
					}
					batcher.draw(Character.getHairImage(hair), unit.x, unit.y-1);
				}
				if (!unit.flipY) {
					if ((unit.flip && !unit.stand.isFlipX()) || (!unit.flip && unit.stand.isFlipX())) {
						unit.stand.flip(true, false);
					}
					batcher.draw(myWorld.hero.stand, myWorld.hero.x, myWorld.hero.y);
				}
			} else {
				// Same layering as the standing branch, but with the current walk frame chosen by
				// the scaled time.
				Unit hero = myWorld.hero;
				int hair = hero.hair;
				if (hero.flipY) {
					hair *= -1;
				}
				if (hero.flipY) {
					// getKeyFrame with the same time returns the same frame within this call, so
					// the frame whose flip is checked is the one drawn.
					if ((hero.flip && !hero.flipWalk.getKeyFrame(playerspeed).isFlipX()) || (!hero.flip && hero.flipWalk.getKeyFrame(playerspeed).isFlipX())) {
						hero.flipWalk.getKeyFrame(playerspeed).flip(true, false);
					}
					batcher.draw(myWorld.hero.flipWalk.getKeyFrame(playerspeed), myWorld.hero.x, myWorld.hero.y);
				}
				if (hero.head != -1) {
					if ((hero.flip && !Character.getHeadImage(hero.head).isFlipX()) || (!hero.flip && Character.getHeadImage(hero.head).isFlipX())) {
						Character.getHeadImage(hero.head).flip(true, false);
					}
					batcher.draw(Character.getHeadImage(hero.head), hero.x, hero.y-1);
				}
				if (hero.hair != 0) {
					if ((hero.flip && !Character.getHairImage(hair).isFlipX()) || (!hero.flip && Character.getHairImage(hair).isFlipX())) {
						Character.getHairImage(hair).flip(true, false);
					}
					batcher.draw(Character.getHairImage(hair), hero.x, hero.y-1);
				}
				if (!hero.flipY) {
					if ((hero.flip && !hero.walk.getKeyFrame(playerspeed).isFlipX()) || (!hero.flip && hero.walk.getKeyFrame(playerspeed).isFlipX())) {
						hero.walk.getKeyFrame(playerspeed).flip(true, false);
					}
					batcher.draw(myWorld.hero.walk.getKeyFrame(playerspeed), myWorld.hero.x, myWorld.hero.y);
				}
			}
		}
		// A unit with alt −1 shows in every room; any other alt shows only when it equals the
		// current room.
		for (Unit unit : myWorld.map.units) {
			if (unit.alt != -1 && unit.alt != myWorld.room) {
				continue;
			}
			// Unit walk frames use raw runTime, not the hero's scaled time; units without a walk
			// animation skip this check and draw stand as it is.
			if (unit.walk != null && ((unit.flip && !unit.walk.getKeyFrame(runTime).isFlipX()) || (!unit.flip && unit.walk.getKeyFrame(runTime).isFlipX()))) {
				unit.walk.getKeyFrame(runTime).flip(true, false);
			}
			// Same layering as the hero: a flipY body goes under head and hair, any other body
			// over them.
			if (unit.flipY) {
				if (unit.walk != null) {
					batcher.draw(unit.walk.getKeyFrame(runTime), unit.x, unit.y);
				} else {
					batcher.draw(unit.stand, unit.x, unit.y);
				}
			}
			if (unit.head != -1) {
				if ((unit.flip && !Character.getHeadImage(unit.head).isFlipX()) || (!unit.flip && Character.getHeadImage(unit.head).isFlipX())) {
					Character.getHeadImage(unit.head).flip(true, false);
				}
				batcher.draw(Character.getHeadImage(unit.head), unit.x, unit.y-1);
			}
			if (unit.hair != 0) {
				if ((unit.flip && !Character.getHairImage(unit.hair).isFlipX()) || (!unit.flip && Character.getHairImage(unit.hair).isFlipX())) {
					Character.getHairImage(unit.hair).flip(true, false);
				}
				batcher.draw(Character.getHairImage(unit.hair), unit.x, unit.y-1);
			}
			if (!unit.flipY) {
				if (unit.walk != null) {
					batcher.draw(unit.walk.getKeyFrame(runTime), unit.x, unit.y);
				} else {
					batcher.draw(unit.stand, unit.x, unit.y);
				}
			}
			// Units with a quest id carry a marker 14 pixels above and 4 to the right, chosen by
			// questStatus; statuses other than 0, 1 and 2 show none.
			if (unit.questId != -1) {
				// quest marker bobs up and down once per second
				float time = runTime%1;
				// Folding the fraction gives a triangle wave 0 → 0.5 → 0; for example runTime 2.7
				// gives 0.7, folded to 0.3, lifting the marker 1.2 pixels, and the peak lift is 2
				// pixels.
				if (time > 0.5f){
					time = 1 - time;
				}
				if (unit.questStatus == 0) {
					batcher.draw(AssetLoader.newQuest, unit.x+4, unit.y-14-(4*time));
				} else if (unit.questStatus == 1) {
					batcher.draw(AssetLoader.waitingQuest, unit.x+4, unit.y-14-(4*time));
				} else if (unit.questStatus == 2) {
					batcher.draw(AssetLoader.completeQuest, unit.x+4, unit.y-14-(4*time));
				}
			}
		}
		// Chests follow the same room rule as units and are inset 2 pixels inside their cell.
		for (Chest c : myWorld.map.chests) {
			if (c.alt != -1 && c.alt != myWorld.room) {
				continue;
			}
			if (c.opened) {
				batcher.draw(AssetLoader.chestOpen, c.x+2, c.y+2);
			} else {
				batcher.draw(AssetLoader.chest, c.x+2, c.y+2);
			}
		}
		batcher.end();
	}
	
	/**
	 * Paints the small grass sprite back over the lower part of the grass tile the hero stands on
	 * or walks into, 10 pixels below the tile top, so the hero looks waist-deep in grass; it must
	 * run after drawSprite.
	 */
	public void reDrawGrass() {
		batcher.begin();
		// The grass variant carries over between loop passes: ids 8 and 150 pick the normal
		// sprite, 158 the dark one, and any other tile keeps the last choice, so the result
		// depends on tile order.
		TextureRegion grass = AssetLoader.smallGrass;
		for (Tile t : myWorld.map.tiles) {
			if (t.getId() == 8 || t.getId() == 150) {
				grass = AssetLoader.smallGrass;
			}
			if (t.getId() == 158) {
				grass = AssetLoader.darkSmallGrass;
			}
			// The variant update above runs before this skip, so non-grass tiles can still switch
			// the variant used for later tiles.
			if (!t.isGrassTile()) {
				continue;
			}
			// Up redraws only the current tile. Down redraws the destination while one is set,
			// else the current tile. Left and right redraw both. Any other dir redraws nothing.
			switch (myWorld.dir) {
			case Keys.UP:
				if (t.getNum() == myWorld.tile) {
					// Ten pixels down places the sprite over the lower part of the tile.
					batcher.draw(grass, t.getX(), t.getY()+10);
				}
				break;
			case Keys.DOWN:
				if (myWorld.dest == null && t.getNum() == myWorld.tile) {
					batcher.draw(grass, t.getX(), t.getY()+10);
				} else if (myWorld.dest != null && t.getNum() == myWorld.dest.getNum()) {
					batcher.draw(grass, t.getX(), t.getY()+10);
				}
				break;
			case Keys.LEFT:
			case Keys.RIGHT:
				if (myWorld.dest != null && t.getNum() == myWorld.dest.getNum()) {
					batcher.draw(grass, t.getX(), t.getY()+10);
				}
				if (t.getNum() == myWorld.tile) {
					batcher.draw(grass, t.getX(), t.getY()+10);
				}
				break;
			}
		}
		batcher.end();
	}




	/**
	 * Draws the map HUD: the three-bar button at top left, the on-screen d-pad with the pressed
	 * direction in gold, the sliding map title banner, the gold counter at top right and, in
	 * dungeons, the key counts below it.
	 */
	public void drawDPad(){
		// Hidden while a battle transition, menu or chest window is running, because those cover
		// the screen themselves.
		if (myWorld.randomBattle == 0 && myWorld.unitBattle == 0 && myWorld.menu == 0 && myWorld.chestOpen == 0) {
			Gdx.gl20.glEnable(GL20.GL_BLEND);
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			shapeRenderer.setColor(0.2f, 0.2f, 0.2f, 0.4f);

			// Three dark 18×5 bars; their white 16×3 faces are drawn later, one pixel inside each.
			shapeRenderer.rect(3, 3, 18, 5);
			shapeRenderer.rect(3, 9, 18, 5);
			shapeRenderer.rect(3, 15, 18, 5);

			// The d-pad cross is built from 20×20 squares around a center at (24, maxHeight − 44);
			// with height 168 that is up at y 104, center 124, down 144, left at x 4 and right at
			// x 44. The held direction is drawn gold and the color is reset so the next square is
			// grey again.
			if (myWorld.keycode == Keys.UP) {
				shapeRenderer.setColor(0.7019608f, 0.5764706f, 0.21176471f, 0.6f);
				shapeRenderer.rect(24, maxHeight - 64, 20, 20);
				shapeRenderer.setColor(0.2f, 0.2f, 0.2f, 0.4f);
			} else {
				shapeRenderer.rect(24, maxHeight - 64, 20, 20);
			}
			// The center square has no key of its own and is always grey.
			shapeRenderer.rect(24, maxHeight - 44, 20, 20);
			if (myWorld.keycode == Keys.DOWN) {
				shapeRenderer.setColor(0.7019608f, 0.5764706f, 0.21176471f, 0.6f);
				shapeRenderer.rect(24, maxHeight - 24, 20, 20);
				shapeRenderer.setColor(0.2f, 0.2f, 0.2f, 0.4f);
			} else {
				shapeRenderer.rect(24, maxHeight - 24, 20, 20);
			}
			if (myWorld.keycode == Keys.LEFT) {
				shapeRenderer.setColor(0.7019608f, 0.5764706f, 0.21176471f, 0.6f);
				shapeRenderer.rect(4, maxHeight - 44, 20, 20);
				shapeRenderer.setColor(0.2f, 0.2f, 0.2f, 0.4f);
			} else {
				shapeRenderer.rect(4, maxHeight - 44, 20, 20);
			}
			if (myWorld.keycode == Keys.RIGHT) {
				shapeRenderer.setColor(0.7019608f, 0.5764706f, 0.21176471f, 0.6f);
				shapeRenderer.rect(44, maxHeight - 44, 20, 20);
				shapeRenderer.setColor(0.2f, 0.2f, 0.2f, 0.4f);
			} else {
				shapeRenderer.rect(44, maxHeight - 44, 20, 20);
			}
			// White faces inset one pixel into the bars and squares.
			shapeRenderer.setColor(1, 1, 1, 0.6f);
			shapeRenderer.rect(4, 4, 16, 3);
			shapeRenderer.rect(4, 10, 16, 3);
			shapeRenderer.rect(4, 16, 16, 3);
			shapeRenderer.rect(25, maxHeight - 63, 18, 20);
			shapeRenderer.rect(25, maxHeight - 43, 18, 18);
			shapeRenderer.rect(25, maxHeight - 25, 18, 20);
			shapeRenderer.rect(5, maxHeight - 43, 20, 18);
			shapeRenderer.rect(43, maxHeight - 43, 20, 18);
			// Direction marks are drawn in a darker grey than the squares; vertical 2×6 marks for
			// up and down, horizontal 6×2 for left and right, the held one gold.
			shapeRenderer.setColor(0.2f, 0.2f, 0.2f, 0.6f);

			if (myWorld.keycode == Keys.UP) {
				shapeRenderer.setColor(0.7019608f, 0.5764706f, 0.21176471f, 0.6f);
				shapeRenderer.rect(33, maxHeight - 58, 2, 6);
				shapeRenderer.setColor(0.2f, 0.2f, 0.2f, 0.6f);
			} else {
				shapeRenderer.rect(33, maxHeight - 58, 2, 6);
			}
			if (myWorld.keycode == Keys.DOWN) {
				shapeRenderer.setColor(0.7019608f, 0.5764706f, 0.21176471f, 0.6f);
				shapeRenderer.rect(33, maxHeight - 16, 2, 6);
				shapeRenderer.setColor(0.2f, 0.2f, 0.2f, 0.6f);
			} else {
				shapeRenderer.rect(33, maxHeight - 16, 2, 6);
			}
			if (myWorld.keycode == Keys.LEFT) {
				shapeRenderer.setColor(0.7019608f, 0.5764706f, 0.21176471f, 0.6f);
				shapeRenderer.rect(10, maxHeight - 35, 6, 2);
				shapeRenderer.setColor(0.2f, 0.2f, 0.2f, 0.6f);
			} else {
				shapeRenderer.rect(10, maxHeight - 35, 6, 2);
			}
			if (myWorld.keycode == Keys.RIGHT) {
				shapeRenderer.setColor(0.7019608f, 0.5764706f, 0.21176471f, 0.6f);
				shapeRenderer.rect(52, maxHeight - 35, 6, 2);
				shapeRenderer.setColor(0.2f, 0.2f, 0.2f, 0.6f);
			} else {
				shapeRenderer.rect(52, maxHeight - 35, 6, 2);
			}

			// The banner timeline by title value: below 0.5 it slides down at 42 pixels per unit
			// from y −20, reaching y 1 at 0.5; until 2.5 it holds at y 2; until 3 it slides back
			// up the same way; at 3 or more it is gone.
			if (myWorld.title > 0) {
				if (myWorld.title < 0.5f) {
					shapeRenderer.setColor(Color.valueOf("#403420"));
					// Width grows 6 pixels per character; a 10-character title gives an outer box
					// 68 wide with two inner layers each inset by one pixel.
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
			// The shape pass ends before the batch opens because the two renderers cannot draw at
			// the same time.
			shapeRenderer.end();
			Gdx.gl20.glDisable(GL20.GL_BLEND);

			batcher.begin();
			// The gold icon sits one slot left of the right-aligned number, 6 pixels per digit:
			// for gold 250 on a 224-wide screen, the icon is at x 194 and the number at 204.
			batcher.draw(AssetLoader.gold, (maxWidth - 6) - (String.valueOf(myWorld.game.save.getSaveFile().gold).length() + 1) * 6, 1.5f);
			font2.setColor(0.1f, 0.1f, 0.1f, 1.0f);
			// A dark copy one pixel right and down is drawn first as a drop shadow, then the
			// gold-colored text on top.
			font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().gold), 1 + maxWidth + 4 - (String.valueOf(myWorld.game.save.getSaveFile().gold).length() + 1) * 6, 3.0f + 1);
			font2.setColor(Color.valueOf("ffdf80"));
			font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().gold), maxWidth + 4 - (String.valueOf(myWorld.game.save.getSaveFile().gold).length() + 1) * 6, 3f);
			// Resets font2 to the near-black that the rest of the class expects.
			font2.setColor(0.1f, 0.1f, 0.1f, 1.0f);

			// Only key kinds with a positive count are listed, stacked 12 pixels apart so no gap
			// is left for missing kinds; each count is drawn dark then light one pixel up-left as
			// a shadowed label.
			if (myWorld.map.dungeon) {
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

			// The title text follows the same timeline as its box, 7 pixels below the box top: y
			// −13 + title × 42 while sliding in, fixed at 9 while holding.
			if (myWorld.title > 0) {
				if (myWorld.title < 0.5f) {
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

	/**
	 * Covers the map with white bands: ten 12-pixel even stripes every 24 pixels fade in first,
	 * then the nine odd stripes between them, closing into solid white.
	 */
	public void drawBattleTransistion(){
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		// Even-stripe alpha is randomBattle × 4/3 capped at 1; at 0.5 it is about 0.67 and it is
		// opaque from 0.75.
		float shade = myWorld.randomBattle * 4 / 3;
		if (shade > 1) shade = 1;
		System.out.println(shade);
		shapeRenderer.setColor(1, 1, 1, shade);
		// Ten stripes starting every 24 pixels reach y 228, and the width maxWidth + 16 overshoots
		// the right edge.
		for (int i = 0; i < 10; i++) {
			shapeRenderer.rect(0, i * 24, maxWidth + 16, 12);
		}
		// Odd stripes start after 0.25 and lag by that amount, so at 0.5 they sit at about 0.33
		// alpha and become opaque at 1.0.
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

	/**
	 * Draws a growing speech bubble above the hero with a "?" inside; battleTime is the alert
	 * timer passed in by render.
	 */
	public void drawAlertBox(float battleTime){
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		// The bubble reaches full height after 0.25 time units; at 0.125 it is half height, 5
		// pixels.
		float size = battleTime * 4;
		if (size > 1) size = 1;
		shapeRenderer.setColor(0.4f, 0.4f, 0.4f, 0.8f);
		// Grey outline box, then a white box one pixel inside it, both growing upward from just
		// above the hero's head.
		shapeRenderer.rect(myWorld.hero.x + 2, myWorld.hero.y - 2 - (10 * size), 12, (10 * size) + 2);
		shapeRenderer.setColor(1, 1, 1, 0.9f);
		shapeRenderer.rect(myWorld.hero.x + 3, myWorld.hero.y - 1 - (10 * size), 10, (10 * size));
		shapeRenderer.end();
		Gdx.gl20.glDisable(GL20.GL_BLEND);
		batcher.begin();
		// The question mark waits until 0.3, after the bubble has fully opened.
		if (battleTime > 0.3f) {
			font2.draw(batcher,"?",myWorld.hero.x + 5, myWorld.hero.y - 9 );
		}
		batcher.end();
	}


	/**
	 * Plays the intro before a fight with a map unit: a boss banner when the active interaction is
	 * a boss, otherwise a versus splash with the hero and the opponent. Both end in a white fade
	 * that is transparent until 1.25 and opaque at 1.5.
	 */
	public void drawUnitBattleTransistion(float battleTime) {
		// Both map.current and its boss flag are checked; a null current goes to the versus style.
		if (myWorld.map.current != null && myWorld.map.current.boss) {
			Gdx.gl20.glEnable(GL20.GL_BLEND); // Enable Alpha
			shapeRenderer.begin(ShapeType.Filled);
			
			// dist is the banner's slide fraction, reaching 1 at battleTime 0.2.
			float dist = battleTime * 5;
			if (dist > 1) {
				dist = 1;
			}
			// From 0.5 on, the map behind the banner is blacked out.
			if (battleTime > 0.5) {
				shapeRenderer.setColor(0,0, 0, 1.0f);
				shapeRenderer.rect(0,0, maxWidth, maxHeight);				
			}
			shapeRenderer.setColor(0.9f, 0.9f, 0.9f, 1.0f);
			// The banner enters from the right: its left edge sits at maxWidth × (1 − dist), e.g.
			// 112 at dist 0.5 on a 224-wide screen.
			shapeRenderer.rect(maxWidth - maxWidth * dist, 30, maxWidth, 52);

			Color darkest;
			Color dark;
			Color light;
			Color lightest;

			// The banner palette is picked by the interaction id: the listed ids get purple, 30
			// gets teal, and every other id green.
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

			// The bands are mirrored around y 56: darkest at 32 and 74, dark at 38 and 68, light
			// at 44 and 62, lightest filling 50 to 62; the darkest and light bands start 24 pixels
			// further left than the others.
			shapeRenderer.setColor(darkest);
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

			// Once the banner has fully arrived, eight white streaks sweep leftward across it.
			if (dist >= 1) {
				// speed repeats 0 → 1 every half time unit; each streak's x is maxWidth −
				// (maxWidth + 48) × phase, moving from the right edge to fully past the left, and
				// the added offsets stagger the eight phases.
				float speed = battleTime % 0.5f * 2;

				shapeRenderer.setColor(0.9f, 0.9f, 0.9f, 1.0f);
				shapeRenderer.rect(maxWidth - (maxWidth + 48) * speed, 34, 48, 2);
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

			batcher.begin();
			// The "Boss" label appears after 0.25, drawn dark 2 pixels down-right as a shadow,
			// then light on top.
			if (battleTime > 0.25f) {
				font.setColor(0.1f, 0.1f, 0.1f, 1.0f);
				font.draw(batcher, "Boss", 24 + 2, 50);
				font.setColor(0.9f, 0.9f, 0.9f, 1.0f);
				font.draw(batcher, "Boss", 24, 48);
				// dist is reused for the opponent's slide, which runs from 0.25 to 0.5 and ends 64
				// pixels inside the right edge.
				dist = (battleTime - 0.25f) * 4;
				if (dist > 1) {
					dist = 1;
				}
				// This id list differs from the palette list: listed ids draw only the stand image
				// at normal scale, while other ids draw head, hair and body at double scale.
				switch(myWorld.map.current.id) {
				case(25):
				case(28):
				case(39):
				case(56):
				case(58):
					// Before 0.5 the opponent is tinted almost black as a silhouette; the batch
					// tint is reset to white at once so later draws are not darkened.
					if (battleTime < 0.5) {
						batcher.setColor(0.1f, 0.1f, 0.1f, 1.0f);

						batcher.draw(myWorld.battleUnit.stand, maxWidth - 64 * dist, 32);

						batcher.setColor(Color.WHITE);
					}
					else {
						// From 0.5 the opponent shows in full color at its final spot with its
						// name.
						batcher.draw(myWorld.battleUnit.stand, maxWidth - 64, 32);

						font2.setColor(0.1f, 0.1f, 0.1f, 1.0f);
						// The name's dark shadow sits one pixel right and down of the light text.
						font2.draw(batcher, myWorld.battleUnit.name, maxWidth - 121 - 2, 63 + 2);
						font2.setColor(0.9f, 0.9f, 0.9f, 1.0f);
						font2.draw(batcher, myWorld.battleUnit.name, maxWidth - 121 - 3, 63 + 1);
					}
					break;
				default:
					if (battleTime < 0.5) {
						batcher.setColor(0.1f, 0.1f, 0.1f, 1.0f);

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

			// A new shape pass is opened because the batch pass had to end first.
			Gdx.gl20.glEnable(GL20.GL_BLEND); // Enable Alpha
			shapeRenderer.begin(ShapeType.Filled);
			if (battleTime > 1) {
				// Alpha (battleTime − 1.25) × 4 is negative until 1.25 and clamps to 0, then
				// reaches 1 at 1.5.
				shapeRenderer.setColor(1, 1, 1, (battleTime - 1.25f) * 4);
				shapeRenderer.rect(0, 0, maxWidth, maxHeight);		
			}
			shapeRenderer.end();

			Gdx.gl20.glDisable(GL20.GL_BLEND);
		}
		else {
			// Versus style: the alert bubble first, then two black panels close in from the sides,
			// followed by both fighters' portraits and names.
			Gdx.gl20.glEnable(GL20.GL_BLEND); // Enable Alpha
			shapeRenderer.begin(ShapeType.Filled);
			float size = battleTime * 4;
			if (size > 1) {
				size = 1;
			}

			// Up to 0.51 the same bubble as drawAlertBox is shown, so the alert carries straight
			// into this transition.
			if (battleTime < 0.51f) {
				shapeRenderer.setColor(0.4f, 0.4f, 0.4f, 0.8f);
				shapeRenderer.rect(myWorld.hero.x + 2, myWorld.hero.y - 2 - 10 * size, 12, 2 + 10 * size);
				shapeRenderer.setColor(1.0f, 1.0f, 1.0f, 0.9f);
				shapeRenderer.rect(myWorld.hero.x + 3, myWorld.hero.y - 1 - 10 * size, 10, 10 * size);
			}

			// After 0.5 the panels slide in, speed going from 0 to 1 over the next half unit.
			if (battleTime > 0.5f) {
				float speed = (battleTime - 0.5f) * 2;
				if (speed > 1) {
					speed = 1;
				}

				shapeRenderer.setColor(0, 0, 0, 0.8f);
				// The left panel grows from x −48 and the right one from maxWidth + 48, each
				// (centerX + 24) × speed wide; with width 224 and speed 1 they cover −48 to 88 and
				// 136 to 272.
				shapeRenderer.rect(-48, 0, (centerX + 24) * speed, maxHeight);
				shapeRenderer.rect(maxWidth + 48 - (centerX + 24) * speed, 0, (centerX + 24) * speed, maxHeight);
				// The triangles add slanted edges; at speed 1 both slants lie on the same diagonal
				// from (136, 0) to (88, maxHeight), so the panels meet with no gap.
				shapeRenderer.triangle(-48 + (centerX + 24) * speed, 0, 
						-48 + (centerX + 24) * speed, maxHeight, 
						0 + (centerX + 24) * speed, 0);
				shapeRenderer.triangle(maxWidth + 48 - (centerX + 24) * speed, 0, 
						maxWidth + 48 - (centerX + 24) * speed, maxHeight, 
						maxWidth - (centerX + 24) * speed, maxHeight);

				shapeRenderer.setColor(1.0f, 1.0f, 1.0f, 0.8f);
				// White 2-pixel lines trace the slanted edges, meeting on that shared diagonal
				// once the panels close.
				shapeRenderer.rectLine(-48 + (centerX + 24) * speed, maxHeight, 0 + (centerX + 24) * speed, 0, 2);
				shapeRenderer.rectLine(maxWidth + 48 - (centerX + 24) * speed, 0, maxWidth  -(centerX + 24) * speed, maxHeight, 2);
			}

			shapeRenderer.end();

			Gdx.gl20.glDisable(GL20.GL_BLEND);

			batcher.begin();
			// The "?" is kept only while the bubble is still shown.
			if (battleTime > 0.3f && battleTime < 0.51f) {
				font2.draw(batcher, "?", myWorld.hero.x + 5, myWorld.hero.y - 9);
			}
			
			// Portraits slide in with the panels: opponent from the left, hero from the right,
			// each cropped to its top rows and drawn at triple scale.
			if (battleTime > 0.5f) {
				float speed = (battleTime - 0.5f) * 2;
				if (speed > 1) {
					speed = 1;
				}
				// The shared regions are unflipped first so both fighters show their default
				// facing, whatever direction they had on the map.
				if (objects.Character.getHeadImage(myWorld.hero.head).isFlipX()) {
					objects.Character.getHeadImage(myWorld.hero.head).flip(true, false);
				}
				if (objects.Character.getHairImage(myWorld.hero.hair).isFlipX()) {
					objects.Character.getHairImage(myWorld.hero.hair).flip(true, false);
				}
				if (myWorld.hero.stand.isFlipX()) {
					myWorld.hero.stand.flip(true, false);
				}
				
				// Separate TextureRegion objects are used so cropping does not change the shared
				// sprite regions.
				TextureRegion standRegion = new TextureRegion();
				
				if (myWorld.battleUnit.stand.isFlipX()) {
					myWorld.battleUnit.stand.flip(true, false);
				}
				
				standRegion.setRegion(myWorld.battleUnit.stand);
				// setRegionHeight trims from the bottom, keeping only the top offset + 10 rows of
				// the opponent, 10 rows for the hero.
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
					// The opponent's x is −98 + (centerX + 8) × speed, which is 22 at speed 1 with
					// centerX 112.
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

				// The body is raised by offset pixels so taller sprites keep their top rows
				// aligned with the head.
				batcher.draw(standRegion, -98 + (centerX + 8) * speed, 36-myWorld.battleUnit.offset, 0, 0, 16, myWorld.battleUnit.offset + 10, 3f, 3f, 0.0f);
				// The name moves with speed and starts 5 pixels further left per character; a
				// 6-character name ends at x 26 when speed is 1.
				font.draw(batcher, myWorld.battleUnit.name, -80 + myWorld.battleUnit.name.length() * -5 + 136 * speed, 20);
				// The hero slides in from the right to maxWidth + 52 − (centerX + 8), 156 on a
				// 224-wide screen.
				batcher.draw(heroHeadRegion, maxWidth + 52 - (centerX + 8) * speed, 63, 0, 0, 16, 10, 3, 3, 0);
				batcher.draw(heroHairRegion, maxWidth + 52 - (centerX + 8) * speed, 63, 0, 0, 16, 10, 3, 3, 0);
				batcher.draw(heroStandRegion, maxWidth + 52 - (centerX + 8) * speed, 66, 0, 0, 16, 10, 3, 3, 0);
				// Names under 7 characters are moved right 5 pixels per missing character; a
				// 4-character hero name ends at x 155.
				font.draw(batcher, myWorld.hero.name, maxWidth + 36 + (7 - myWorld.hero.name.length()) * 5
						- (centerX + 8) * speed, 54);
			}

			batcher.end();

			Gdx.gl20.glEnable(GL20.GL_BLEND); // Enable Alpha
			shapeRenderer.begin(ShapeType.Filled);
			// Same white fade as the boss branch: transparent until 1.25, opaque at 1.5.
			if (battleTime > 1) {
				shapeRenderer.setColor(1, 1, 1, (battleTime - 1.25f) * 4);
				shapeRenderer.rect(0, 0, maxWidth, maxHeight);		
			}
			shapeRenderer.end();

			Gdx.gl20.glDisable(GL20.GL_BLEND);
		}

	}

	/**
	 * Dims the map and slides three menu icons in from the left edge as the menu timer grows.
	 */
	public void drawMenu() {
		Gdx.gl20.glEnable(GL20.GL_BLEND); // Enable Alpha
		shapeRenderer.begin(ShapeType.Filled);
		// Darkness is menu × 4 capped at 0.8, reached at menu 0.2.
		float shade = myWorld.menu * 4.0f;
		if (shade > 0.8f) {
			shade = 0.8f;
		}
		shapeRenderer.setColor(0, 0, 0, shade);
		shapeRenderer.rect(0, 0, maxWidth, maxHeight);		
		shapeRenderer.end();
		Gdx.gl20.glDisable(GL20.GL_BLEND);

		batcher.begin();

		// Icon x is 40 × shade − 30, moving from −30 to 2 as shade goes to 0.8; the icons are
		// stacked 32 pixels apart.
		batcher.draw(AssetLoader.partyIcon, 40 * shade + -30, 2);
		batcher.draw(AssetLoader.item, 40 * shade + -30, 34);
		batcher.draw(AssetLoader.questIcon, 40 * shade + -30, 66);

		batcher.end();
	}

    /**
     * Draws the party screen: a left column of four party slots with a remove X and HP bar, a
     * right grid of up to eight army members per page in two columns, page buttons, and in add
     * mode a gold halo circling every army card.
     */
    public void drawArmyMenu(float runTime){
        // Extra height beyond 128 is split into gaps; e.g. height 168 gives hpad 40, so rows begin
        // at about 8.7 and are 32.7 apart.
        float hpad = maxHeight - 128; //128 is the default height
        float wpad = maxWidth - 224; //224 is the default width

        //PLAYING RECTANGLES
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        //OUTLINES
        shapeRenderer.setColor(Color.valueOf("#2e6599"));
        shapeRenderer.rect(0,0,maxWidth,maxHeight);

        //BACKGROUND
        shapeRenderer.setColor(Color.valueOf("#8ab9e6"));
        shapeRenderer.rect(1,1,maxWidth-2,maxHeight-2);
        shapeRenderer.setColor(Color.valueOf("#3d87cc"));
        shapeRenderer.rect(1,1,72,maxHeight-2);
        shapeRenderer.setColor(Color.valueOf("#2e6599"));
        shapeRenderer.rect(72,1,1,maxHeight);

        // The party list is read from the save file each frame.
        ArrayList<objects.Character> party = myWorld.game.save.getSaveFile().getParty();
        // Four party slots; a slot past the end of the list or holding null gets an empty box with
        // a plus sign.
        for(int i = 0; i < 4; i++){
            if(party.size() <= i || party.get(i) == null){
                //Draw the empty boxes
                shapeRenderer.setColor(Color.valueOf("#1f4266"));
                // Slot i's top is 2 + hpad/6 + (26 + hpad/6) × i.
                shapeRenderer.rect(5,2+(hpad/6) + (26+(hpad/6)) * i,62,24);
                shapeRenderer.setColor(Color.valueOf("#2e6599"));
                shapeRenderer.rect(6,3+(hpad/6) + (26+(hpad/6)) * i,60,22);
                // The plus sign is gold outside add mode and dark blue in add mode.
                if(!myWorld.add){
                    shapeRenderer.setColor(Color.valueOf("#cca83d"));
                } else{
                    shapeRenderer.setColor(Color.valueOf("#1f4266"));
                }
                shapeRenderer.rect(31,12+(hpad/6) + (26+(hpad/6)) * i,10,4);
                shapeRenderer.rect(34,9+(hpad/6) + (26+(hpad/6)) * i,4,10);
                // In add mode the color is left dark, so the inner plus blends with its outline.
                if(!myWorld.add){
                    shapeRenderer.setColor(Color.valueOf("#ffe699"));
                }
                shapeRenderer.rect(32,13+(hpad/6) + (26+(hpad/6)) * i,8,2);
                shapeRenderer.rect(35,10+(hpad/6) + (26+(hpad/6)) * i,2,8);

            } else{
                //Draw the box
                shapeRenderer.setColor(Color.valueOf("#806926"));
                shapeRenderer.rect(5,2+(hpad/6)+ (26+(hpad/6)) * i,62,24);
                shapeRenderer.setColor(Color.valueOf("#cca83d"));
                shapeRenderer.rect(6,3+(hpad/6)+ (26+(hpad/6)) * i,60,22);
                shapeRenderer.setColor(Color.valueOf("#f2da91"));
                shapeRenderer.rect(7,4+(hpad/6)+ (26+(hpad/6)) * i,58,20);

                //Draw the X
                if(party.size() > 1){
                    shapeRenderer.setColor(Color.valueOf("#990000"));
                    shapeRenderer.rect(64,1+(hpad/6)+ (26+(hpad/6)) * i,8,8);
                    shapeRenderer.setColor(Color.valueOf("#e62e2e"));
                    shapeRenderer.rect(65,2+(hpad/6)+ (26+(hpad/6)) * i,6,6);
                    shapeRenderer.setColor(Color.valueOf("#990000"));
                    shapeRenderer.line(66,3+(hpad/6)+ (26+(hpad/6)) * i,70,7+(hpad/6)+ (26+(hpad/6)) * i);
                    shapeRenderer.line(70,3+(hpad/6)+ (26+(hpad/6)) * i,66,7+(hpad/6)+ (26+(hpad/6)) * i);
                }

                //Draw the hp bar
                shapeRenderer.setColor(Color.valueOf("333333"));
                // Dark frame, then a green fill of 38 pixels, always drawn full length.
                shapeRenderer.rect(22,12+(hpad/6)+ (26+(hpad/6)) * i,40,4);
                shapeRenderer.setColor(Color.valueOf("11a613"));
                shapeRenderer.rect(23,13+(hpad/6)+ (26+(hpad/6)) * i,38,2);
            }
        }

        // Army cards are paged eight at a time: card i on page p shows army[p × 8 + i], at column
        // i % 2 and row i / 2.
        ArrayList<objects.Character> army = myWorld.game.save.getSaveFile().getArmy();
        for(int i = 0; i < 8; i++){
            if(army.size() <= myWorld.page*8 + i || army.get(myWorld.page*8 + i) == null){
                shapeRenderer.setColor(Color.valueOf("#2e6599"));
                // Column x is 81 + wpad/3 + (72 + wpad/3) × (i % 2), 81 and 153 on a 224-wide
                // screen.
                shapeRenderer.rect(81+wpad/3 + (72+wpad/3) * (i%2),2+(hpad/6)+ (26+(hpad/6)) * (i/2),62,24);
                shapeRenderer.setColor(Color.valueOf("#3d87cc"));
                shapeRenderer.rect(82+wpad/3 + (72+wpad/3) * (i%2),3+(hpad/6)+ (26+(hpad/6)) * (i/2),60,22);
            } else{
                shapeRenderer.setColor(Color.valueOf("#403420"));
                shapeRenderer.rect(81+wpad/3 + (72+wpad/3) * (i%2),2+(hpad/6)+ (26+(hpad/6)) * (i/2),62,24);
                shapeRenderer.setColor(Color.valueOf("#806840"));
                shapeRenderer.rect(82+wpad/3 + (72+wpad/3) * (i%2),3+(hpad/6)+ (26+(hpad/6)) * (i/2),60,22);
                shapeRenderer.setColor(Color.valueOf("#e6cca1"));
                shapeRenderer.rect(83+wpad/3 + (72+wpad/3) * (i%2),4+(hpad/6)+ (26+(hpad/6)) * (i/2),58,20);

                //Draw the hp bar
                shapeRenderer.setColor(Color.valueOf("333333"));
                shapeRenderer.rect(98+wpad/3 + (72+wpad/3) * (i%2),12+(hpad/6)+ (26+(hpad/6)) * (i/2),40,4);
                shapeRenderer.setColor(Color.valueOf("11a613"));
                shapeRenderer.rect(99+wpad/3 + (72+wpad/3) * (i%2),13+(hpad/6)+ (26+(hpad/6)) * (i/2),38,2);

                //Draw the halo
                if(myWorld.add){
                    // The halo is a short gold segment on each card edge, moved by rotate (0 to
                    // 100).
                    shapeRenderer.setColor(Color.valueOf("#f2ce61"));
                    // size is how far the top segment has run past 56 of its 62 pixels; at rotate
                    // 95 it runs 58.9, so size 2.9.
                    float size = (rotate/100f)*62 - 56;
                    if(size < 0){
                        size = 0;
                    }
                    // The top segment shrinks by size as it reaches the corner (3.1 wide at rotate
                    // 95), and the right-edge segment below grows by the same amount, so it wraps
                    // round the corner.
                    shapeRenderer.rect(81+wpad/3 + (72+wpad/3) * (i%2) + (rotate/100f)*62,2+(hpad/6)+ (26+(hpad/6)) * (i/2),6-size,1);

                    shapeRenderer.rect(142+wpad/3 + (72+wpad/3) * (i%2),2+(hpad/6)+ (26+(hpad/6)) * (i/2),1,size);

                    // The bottom segment mirrors the top, running right to left, while the left
                    // edge picks up the overflow.
                    shapeRenderer.rect(137+wpad/3 + (72+wpad/3) * (i%2) - (rotate/100f)*62 + size,25+(hpad/6)+ (26+(hpad/6)) * (i/2),6-size,1);

                    shapeRenderer.rect(81+wpad/3 + (72+wpad/3) * (i%2),26+(hpad/6)+ (26+(hpad/6)) * (i/2)-size,1,size);


                    // The side segments run 24 pixels and wrap past 18, the same way: at rotate 95
                    // sides is 4.8.
                    float sides = (rotate/100f)*24 - 18;
                    if(sides < 0){
                        sides = 0;
                    }
                    shapeRenderer.rect(142+wpad/3 + (72+wpad/3) * (i%2),2+(hpad/6)+ (26+(hpad/6)) * (i/2)+(rotate/100f)*24,1,6-sides);
                    shapeRenderer.rect(143+wpad/3 + (72+wpad/3) * (i%2)-sides,25+(hpad/6)+ (26+(hpad/6)) * (i/2),sides,1);
                    shapeRenderer.rect(81+wpad/3 + (72+wpad/3) * (i%2),20+(hpad/6)+ (26+(hpad/6)) * (i/2)-(rotate/100f)*24+sides,1,6-sides);
                    shapeRenderer.rect(81+wpad/3 + (72+wpad/3) * (i%2),2+(hpad/6)+ (26+(hpad/6)) * (i/2),sides,1);
                }
            }
        }

        // Back button in the bottom-left corner.
        shapeRenderer.setColor(Color.valueOf("#403420"));
        shapeRenderer.rect(5,maxHeight-22,62,20);
        shapeRenderer.setColor(Color.valueOf("#806840"));
        shapeRenderer.rect(6,maxHeight-21,60,18);
        shapeRenderer.setColor(Color.valueOf("#e6cca1"));
        shapeRenderer.rect(7,maxHeight-20,58,16);
        // The outer page button shows whenever paging is possible in either direction.
        if(myWorld.page != 0 || army.size() > 8){
            shapeRenderer.setColor(Color.valueOf("#403420"));
            shapeRenderer.rect(maxWidth-32,maxHeight-22,30,20);
            shapeRenderer.setColor(Color.valueOf("#806840"));
            shapeRenderer.rect(maxWidth-31,maxHeight-21,28,18);
            shapeRenderer.setColor(Color.valueOf("#e6cca1"));
            shapeRenderer.rect(maxWidth-30,maxHeight-20,26,16);
        }
        // The second button appears only when there are pages both before and after this one.
        if(myWorld.page != 0 && army.size() > (myWorld.page + 1) * 8){
            shapeRenderer.setColor(Color.valueOf("#403420"));
            shapeRenderer.rect(maxWidth-64,maxHeight-22,30,20);
            shapeRenderer.setColor(Color.valueOf("#806840"));
            shapeRenderer.rect(maxWidth-63,maxHeight-21,28,18);
            shapeRenderer.setColor(Color.valueOf("#e6cca1"));
            shapeRenderer.rect(maxWidth-62,maxHeight-20,26,16);
        }
        
        shapeRenderer.end();
        Gdx.gl20.glDisable(GL20.GL_BLEND);

        batcher.begin();
        // The back arrow is always drawn on the back button.
        batcher.draw(AssetLoader.leftArrow, 26, maxHeight-19);
        if(army.size() > (myWorld.page + 1) * 8){
            // The shared arrow is flipped to point right and flipped back at once, so other
            // screens still see it pointing left.
            AssetLoader.leftArrow.flip(true, false);
            batcher.draw(AssetLoader.leftArrow, maxWidth-25, maxHeight-19);
            AssetLoader.leftArrow.flip(true, false);
        } else if(myWorld.page != 0){
            // On the last page the outer button points left, back to earlier pages.
            batcher.draw(AssetLoader.leftArrow, maxWidth-25, maxHeight-19);
        }

        // With pages on both sides, the inner button takes the left-pointing arrow.
        if(army.size() > (myWorld.page + 1) * 8 && myWorld.page != 0){
            batcher.draw(AssetLoader.leftArrow, maxWidth-57, maxHeight-19);
        }

        // Portrait, name and HP text for each party member, positioned to match the slot boxes
        // above.
        for(int i = 0; i < party.size(); i++){
            objects.Character c = party.get(i);
            drawCharacter(c, c.getJob().getBattleAnimation(runTime), 6, 6+(hpad/6)+ (26+(hpad/6)) * i);
            font2.draw(batcher,c.getName(),22,6+(hpad/6)+ (26+(hpad/6)) * i);
            // Both sides of the HP text read stat 0.
            font2.draw(batcher,c.getStat(0) + "/" + c.getStat(0),22,17+(hpad/6)+ (26+(hpad/6)) * i);
        }
        // Cards left on this page, capped at 8; 19 army members on page 2 leaves 3.
        int size = Math.min(army.size() - myWorld.page*8,8);
        for(int i = 0; i < size; i++){
            objects.Character c = army.get(myWorld.page*8 + i);
            drawCharacter(c, c.getJob().getBattleAnimation(runTime), 82+wpad/3 + (72+wpad/3) * (i%2),6+(hpad/6)+ (26+(hpad/6)) * (i/2));
            font2.draw(batcher,c.getName(),98+wpad/3 + (72+wpad/3) * (i%2),6+(hpad/6)+ (26+(hpad/6)) * (i/2));
            font2.draw(batcher,c.getStat(0) + "/" + c.getStat(0),98+wpad/3 + (72+wpad/3) * (i%2),17+(hpad/6)+ (26+(hpad/6)) * (i/2));
        }
        batcher.end();
    }

	/**
	 * Draws the unit detail screen on one of three page types: equipment (unitPage 0), the attack
	 * or magic card stacks (1 or 2), or the crystal page (any other value). A shared footer then
	 * adds the back arrow and, in the overview, the four page tabs.
	 */
	public void drawUnitMenu(float runTime) {
		// The same 224×128 base as other menus, written as 14 × 16 by 8 × 16 pixels.
		float hpad = maxHeight - 8 * 16, wpad = maxWidth - 14 * 16;

		// Equipment page: five slots on the left, and on the right either the unit overview
		// (itemToggle −1) or the chosen slot with its equippable items.
		if (myWorld.unitPage == 0) {// items page

			Gdx.gl.glEnable(GL20.GL_BLEND);

			shapeRenderer.begin(ShapeType.Filled);

			// outer frame
			shapeRenderer.setColor(Color.valueOf("#806140"));
			shapeRenderer.rect(0, 0, maxWidth, maxHeight);
			shapeRenderer.setColor(Color.valueOf("#e6c4a1"));
			shapeRenderer.rect(1, 1, maxWidth - 2, maxHeight - 2);

			// left dark bar
			shapeRenderer.setColor(Color.valueOf("#806140"));
			// A left panel 90 pixels wide plus half the extra width holds the slot list.
			shapeRenderer.rect(0, 0, 90 + wpad / 2, maxHeight);
			shapeRenderer.setColor(Color.valueOf("#cc9b66"));
			shapeRenderer.rect(1, 1, 88 + wpad / 2, maxHeight - 2);

			// left selection bars
			for (int i = 0; i < 5; i++) {
				// The selected slot is drawn gold; other slots get a square colored by the
				// equipped item's rarity, or the neutral square if empty.
				if (myWorld.itemToggle == i) {// item is selected

					shapeRenderer.setColor(Color.valueOf("#806926"));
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

			// Overview: experience bar at the top, then one bar per stat.
			if (myWorld.itemToggle == -1) {// unit overview
				// experience bar
				shapeRenderer.setColor(0.1f, 0.1f, 0.1f, 1.0f);
				shapeRenderer.rect(112 + wpad, 9, 106, 5);

				shapeRenderer.setColor(0.3f, 0.3f, 0.3f, 1.0f);
				shapeRenderer.rect(113 + wpad, 10, 104, 3);

				shapeRenderer.setColor(Color.valueOf("#1db4bf"));

				// Progress within the current level: range is the experience between the
				// thresholds for level − 1 and level, and currentrange how far the unit has gone
				// into it.
				float range = myWorld.view.getNexp(myWorld.view.getLevel())
						- myWorld.view.getNexp(myWorld.view.getLevel() - 1);

				float currentrange = myWorld.view.getExp()
						- myWorld.view.getNexp(myWorld.view.getLevel() - 1);

				// Fill width is currentrange / range × 104; thresholds 100 and 250 with 160
				// experience give 60 / 150 × 104, about 41.6 pixels.
				shapeRenderer.rect(113 + wpad, 10, currentrange / range * 104,
						3);

				// Bars are scaled to the largest of the six stats, so the biggest stat fills all
				// 56 pixels; Hp 120 with Pow 30 gives 56 and 14.
				float maxStat = -1;
				for (int i = 0; i < 6; i++) {
					maxStat = Math.max(myWorld.view.getStat(i), maxStat);
				}

				// stat bars
				if (myWorld.statIndex != 0) {
					// The selected stat loses its bar; its description is drawn in that space
					// later.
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

				// Item view: the top bar shows the item equipped in the chosen slot with a remove
				// button, or an empty square when nothing is equipped.
				if (myWorld.view.getItem(myWorld.itemToggle) != null) {

					// top bar
					shapeRenderer.setColor(Color.valueOf("#cca83d"));
					shapeRenderer.rect(90+wpad/2, 0, 134+wpad/2, 22);

					shapeRenderer.setColor(Color.valueOf("#ffe699"));
					shapeRenderer.rect(91+wpad/2, 1, 132+wpad/2, 20);

					// rarity square of the equipped item

					drawItemSquare(myWorld.view.getItem(myWorld.itemToggle)
							.rarity, 93+wpad/2, 3);

					// remove button

					shapeRenderer.setColor(Color.valueOf("#990000"));
					// Red remove button at the top right with a minus line.
					shapeRenderer.rect(maxWidth - 10, 2, 8, 8);

					shapeRenderer.setColor(Color.valueOf("#e62e2e"));
					shapeRenderer.rect(maxWidth - 9, 3, 6, 6);

					shapeRenderer.setColor(Color.valueOf("#990000"));
					shapeRenderer.line(maxWidth - 8, 6, maxWidth - 4, 6);

				} else {
					// top bar
					shapeRenderer.setColor(Color.valueOf("#59432d"));
					// Darker bar when the slot is empty.
					shapeRenderer.rect(90+wpad/2, 0, 134+wpad/2, 22);

					shapeRenderer.setColor(Color.valueOf("#e0b382"));
					shapeRenderer.rect(91+wpad/2, 1, 132+wpad/2, 20);

					// empty rarity square

					drawItemSquare(0, 93+wpad/2, 3);
				}

				// border

				shapeRenderer.setColor(Color.valueOf("#806140"));
				// One-pixel border under the top bar.
				shapeRenderer.rect(89+wpad/2, 22, 135+wpad/2, 1);

				// Up to four equippable items per page: itemList[itemPage × 4 + i].
				int size = Math.min(4, myWorld.itemList.size() - myWorld.itemPage * 4);
				for (int i = 0; i < size; i++) {
					// item rectangle

					shapeRenderer.setColor(Color.valueOf("#806140"));
					// Rows are 21 pixels apart and 22 high, so their borders overlap by one pixel.
					shapeRenderer.rect(89+wpad/2, 22 + i * 21, 135+wpad/2, 22);

					shapeRenderer.setColor(Color.valueOf("#e0b382"));
					shapeRenderer.rect(90+wpad/2, 23 + i * 21, 133+wpad/2, 20);

					// rarity square of the listed item

					drawItemSquare(
							myWorld.itemList.get(myWorld.itemPage * 4 + i)
									.rarity, 93+wpad/2, 25 + i * 21);

					// equip button

					shapeRenderer.setColor(Color.valueOf("#2e6599"));
					// Blue equip button with a plus sign on each row.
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
					// Same two-button paging rule as the army screen, with four items per page.
					shapeRenderer.setColor(Color.valueOf("#403420"));
					shapeRenderer.rect(maxWidth - 31, maxHeight - 21, 30, 20);
					shapeRenderer.setColor(Color.valueOf("#806840"));
					shapeRenderer.rect(maxWidth - 30, maxHeight - 20, 28, 18);
					shapeRenderer.setColor(Color.valueOf("#e6cca1"));
					shapeRenderer.rect(maxWidth - 29, maxHeight - 19, 26, 16);

				}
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
			// Back button, drawn on the equipment page in every mode.
			shapeRenderer.rect(5, maxHeight - 22, 62, 20);
			shapeRenderer.setColor(Color.valueOf("#806840"));
			shapeRenderer.rect(6, maxHeight - 21, 60, 18);
			shapeRenderer.setColor(Color.valueOf("#e6cca1"));
			shapeRenderer.rect(7, maxHeight - 20, 58, 16);

			shapeRenderer.end();

			Gdx.gl.glDisable(GL20.GL_BLEND);

			batcher.begin();

			// The job name is the header of the slot list.
			font2.draw(batcher, myWorld.view.getJob().getName(), 3 * 8, 4);

			// Slots 0 to 4 are helm, cloak, armor, relic and weapon; each shows its item's icon
			// and name, or a "no ..." label.
			if (myWorld.view.getItem(0) != null) { // draw helm icon

				batcher.draw(myWorld.view.getItem(0).getImage(), 6,
						16+hpad/6);
				// Names over 11 characters are shortened: with a space, keep the first word plus
				// the next letter and a dot; without one, keep 9 characters and "..".
				String name = myWorld.view.getItem(0).name;
				if (name.length() > 11) { // shorten long names
					if (name.indexOf(' ') != -1) {
						// For example "Iron Battle Helm" becomes "Iron B.".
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

				// The first armor type the job accepts (heavy, then light, then cloth) marks the
				// helm and armor slots; only one type's icon is shown.
				batcher.draw(AssetLoader.heavyIcon, 16, 26+hpad/6);
				batcher.draw(AssetLoader.heavyIcon, 16, 62+3*hpad/6);

			} else if (myWorld.view.getJob().checkItemType(2)) {// light

				batcher.draw(AssetLoader.lightIcon, 16, 26+hpad/6);
				batcher.draw(AssetLoader.lightIcon, 16, 62+3*hpad/6);

			} else if (myWorld.view.getJob().checkItemType(3)) {// cloth

				batcher.draw(AssetLoader.clothIcon, 16, 26+hpad/6);
				batcher.draw(AssetLoader.clothIcon, 16, 62+3*hpad/6);
			}

			// Overview text: animated portrait, name and level, progress numbers, stat values, and
			// the selected stat's description.
			if (myWorld.itemToggle == -1) {// unit overview
				// draw character animation

				drawCharacter(myWorld.view, myWorld.view.getJob()
						.getBattleAnimation(runTime), 93+3*wpad/4, 3);

				// Recomputed here because the shape pass's values were local to that block.
				float range = myWorld.view.getNexp(myWorld.view.getLevel())
						- myWorld.view.getNexp(myWorld.view.getLevel() - 1);

				float currentrange = myWorld.view.getExp()
						- myWorld.view.getNexp(myWorld.view.getLevel() - 1);

				// unit name and level
				font2.draw(
						batcher,
						myWorld.view.getName() + " Level "
								+ myWorld.view.getLevel(), 112 + wpad, 3);
				// Progress is shown as whole numbers, e.g. "60 / 150".
				font2.draw(batcher, (int) currentrange + " / " + (int) range,
						112 + wpad, 15);

				font2.draw(batcher, " Hp: " + myWorld.view.getStat(0), 112 + wpad,
						27+hpad/7);
				font2.draw(batcher, "Pow: " + myWorld.view.getStat(1), 112 + wpad,
						39+2*hpad/7);
				// The Agi line sits 4 pixels to the right of the others.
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

					// Crit bonus is 0.2 × (Agi + 10) / (level × 2 + 10), as a whole percent; Agi
					// 20 at level 5 gives 0.2 × 30 / 20 × 100 = 30, "+30% crit".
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

				// Item view text: the equipped item's details in the top bar, then the page of
				// candidates.
				Item item = myWorld.view.getItem(myWorld.itemToggle);
				if (item != null) {
					drawItem(item, 94+wpad/2, 4);
				}

				int size;
				// With an empty list only a notice is shown.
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

				// Arrows follow the same paging rule as the buttons drawn above.
				if (myWorld.itemList.size() > (myWorld.itemPage + 1) * 4) {
					AssetLoader.leftArrow.flip(true, false);
					batcher.draw(AssetLoader.leftArrow, maxWidth - 24,
							maxHeight - 18);
					AssetLoader.leftArrow.flip(true, false);
				} else if (myWorld.itemPage != 0) {
					batcher.draw(AssetLoader.leftArrow, maxWidth - 24,
							maxHeight - 18);
				}

				if (myWorld.itemList.size() > (myWorld.itemPage + 1) * 4
						&& myWorld.itemPage != 0) {
					batcher.draw(AssetLoader.leftArrow, maxWidth - 56,
							maxHeight - 18);
				}
			}

			batcher.end();

		} else if (myWorld.unitPage == 1 || myWorld.unitPage == 2) {// attack/magic page

			// Card stacks: for each of four groups, all attacks of that group are drawn as stacked
			// cards with the selected one in front, then names and texts, then a shade over the
			// icons of locked attacks.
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


			// Groups are placed two by two: column x % 2, row x / 2.
			for (int x = 0; x < 4; x++) {

				// Groups are numbered from 1 and unitPage picks attacks or magic.
				ArrayList<Attack> attacks = myWorld.view.getJob().getAttacks(x + 1,
						myWorld.unitPage);

				// rotate the stack so the selected attack is drawn on top
				if (myWorld.attackToggle[x] == 1) {
					// Moving attackToggle[x] entries from the front to the back puts the selected
					// attack at index 0; this changes the returned list in place.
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

				// Drawing from the last index down makes index 0, the selected card, land on top;
				// each card is shifted 4 pixels right and down per index.
				for (int i = attacks.size() - 1; i >= 0; i--) {

					Attack a = attacks.get(i);

					// attack border
					Color color1;
					Color color2;

					// Attacks above the unit's level get grey cards; unlocked ones are colored by
					// element.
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
						// (attackToggle[x] + i) modulo the stack size is the card's index before
						// rotation; indices 1, 2 and 3 darken by 0.08, 0.16 and 0.24, and the +1
						// alpha clamps back to 1.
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
					// Card position on a 224×128 layout: columns from x 11 and 117, rows from y 8
					// and 54, plus 4 pixels per stack index.
					shapeRenderer.rect(11+wpad/3 + x % 2
							* (106+wpad/3) + i * 4, 8+hpad/3 + x / 2
							* (46+hpad/3) + i * 4, 96, 36);
					shapeRenderer.setColor(color2);
					shapeRenderer.rect(12+wpad/3 + x % 2
							* (106+wpad/3) + i * 4, 9+hpad/3 + x / 2
							* (46+hpad/3) + i * 4, 94, 34);
					shapeRenderer.setColor(color1);
					// Dark square behind the attack icon.
					shapeRenderer.rect(16+wpad/3 + x % 2
							* (106+wpad/3) + i * 4, 13+hpad/3 + x / 2
							* (46+hpad/3) + i * 4, 26, 26);

				}
			}

			shapeRenderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
			batcher.begin();

			for (int x = 0; x < 4; x++) {
				
				// Text is drawn only for the attack at index attackToggle[x] in getAttacks'
				// result.
				Attack a = myWorld.view.getJob().getAttacks(x + 1, myWorld.unitPage)
						.get(myWorld.attackToggle[x]);

				// AP shows as its absolute value; zero shows nothing.
				String on = Math.abs(a.getAp()) + "";

				if (a.getAp() == 0) {
					on = "";

				}

				int up = 0;
				// Three-digit AP is moved 3 pixels left to keep it inside the card.
				if (a.getAp() >= 100) {
					up = 3;
				}

				batcher.draw(a.icon, 17+wpad/3 + x % 2
						* (106+wpad/3), 14+hpad/3 + x / 2 * (46+hpad/3));

				// Unlocked attacks show name, AP and two lines of text.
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
					// Locked attacks show only the unlock level, in light text.
					font2.setColor(0.9f, 0.9f, 0.9f, 1);

					font2.draw(batcher, "Level " + a.level, 44+wpad/3 + x % 2
							* (106+wpad/3), 23+hpad/3 + x / 2 * (46+hpad/3));

					font2.setColor(0.1f, 0.1f, 0.1f, 1);
				}
			}

			batcher.end();

			// shade the icons of locked attacks
			Gdx.gl.glEnable(GL20.GL_BLEND);
			// A third pass is needed because shapes cannot be drawn while the batch is open.
			shapeRenderer.begin(ShapeType.Filled);

			// Locked icons are covered at 60% black.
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

			// Crystal page: a 2 × 3 grid of panels; the save's crystal count unlocks the top-left
			// panel at 1 or more and the top-right at 2 or more, and the rest stay grey.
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

			// Outer frames are drawn first, then the inner faces, then the icon frames.
			if (myWorld.game.save.getSaveFile().crystals > 0) {// earth crystal

				shapeRenderer.setColor(Color.valueOf("#04592b"));
				shapeRenderer.rect(10+wpad/3, 4+hpad/4, 96, 28);
				// Grey is set here so the remaining left panels below are drawn grey.
				shapeRenderer.setColor(Color.valueOf(("#292929")));

			} else {
				shapeRenderer.setColor(Color.valueOf("#292929"));
				shapeRenderer.rect(10+wpad/3, 4+hpad/4, 96, 28);
			}

			// The lower left panels are always grey.
			shapeRenderer.rect(10+wpad/3, 36+2*hpad/4, 96, 28);
			shapeRenderer.rect(10+wpad/3, 68+3*hpad/4, 96, 28);

			// The shadow crystal panel unlocks at two or more crystals.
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

			// Inner faces repeat the same rules.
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

			// Icon frames only for unlocked crystals.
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

				// Each unlocked crystal shows two text lines from the job, selected by crystal
				// number and line.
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

		// Footer shared by all pages: the back arrow, plus page tabs shown only in the overview
		// (itemToggle −1).
		batcher.begin();

		batcher.draw(AssetLoader.leftArrow, 26, maxHeight - 19);

		if (myWorld.itemToggle == -1) {

			if (myWorld.unitPage == 0) {// items
				// The active page uses the "select" variant of its tab icon.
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

	} // font type

	// ****RENDER METHODS ****

	// helper for drawing the framed background square behind an item image
	public void drawItemSquare(int rarity, float xPos, float yPos) {
		// Must run inside an open Filled ShapeRenderer pass; draws a 16×16 frame and a 14×14 face:
		// rarity 1 green, 2 blue, 3 red, any other value the neutral gold-brown frame.
		switch (rarity) { // dark and light colors for item rarity
		case 1:
			shapeRenderer.setColor(Color.valueOf("#398033")); // dark green
			shapeRenderer.rect(xPos, yPos, 16, 16);
			shapeRenderer.setColor(Color.valueOf("#9dd998")); // light green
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
		// Must run inside an open batch pass; the item icon, an armor-type badge in its lower
		// corner, then name and a second line to the right.
		batcher.draw(item.getImage(), xPos, yPos); // draw item icon
		// Types 1 to 3 get a badge 10 pixels right and down; other types get none.
		switch (item.type) {
		case 1:
			batcher.draw(AssetLoader.heavyIcon, xPos + 10, 10 + yPos);
			break;
		case 2:
			batcher.draw(AssetLoader.lightIcon, xPos + 10, 10 + yPos);
			break;
		case 3:
			batcher.draw(AssetLoader.clothIcon, xPos + 10, 10 + yPos);
			break;
		}
		// Text starts 17 pixels right, past the 16-pixel icon.
		xPos += 17;
		font2.draw(batcher, item.name, xPos, yPos);
		// A non-empty message takes the second line; otherwise nonzero stats are listed there.
		if (item.message.length() > 0)
			font2.draw(batcher, item.message, xPos, yPos + 9);
		else {
			int startingStat = 0; // base decision on slot!
			// Helms and armor (slots 0 and 2) begin with Def, weapons (slot 4) with Pow, other
			// slots with Hp.
			if (item.slot == 0 || item.slot == 2) {
				startingStat = 4;
			} else if (item.slot == 4) {
				startingStat = 1;
			}
			// For a weapon with Pow 5 and Spd 2 the order is 1, 2, 3, 4, 5, 0, printing "Pow: 5"
			// then "Spd: 2" 38 pixels further right.
			for (int i = 0; i < 6; i++) {
				int j = (i + startingStat) % 6; // wrap around the stats
				// Zero stats are skipped and do not take up a position.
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
					xPos += 38; // shift to next stat
					// font2 goes back to near-black after each colored stat.
					font2.setColor(0.1f, 0.1f, 0.1f, 1f);
				}
			} // end for loop
		} // end drawing stats
	}

	/**
	 * Draws the chest reward: light rays above the chest, a window that opens from a vertical
	 * line, and from chestOpen 0.4 the reward's icon, name and a Take button. Keys come first,
	 * then gold, then the item.
	 */
	public void drawChestWindow(float runTime) {
		float wpad = maxWidth - 224;
		float hpad = maxHeight - 128; // for centering

		Gdx.gl20.glEnable(GL20.GL_BLEND);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

		// up is the line's growth, chestOpen × 5 capped at 1.
		float up = myWorld.chestOpen * 5f;
		if (up > 1)
			up = 1;

		// draw yellow halo; close to #e6c973
		shapeRenderer.setColor(0.9019608f, 0.7882353f, 0.4509804f, 0.98f);
		// Each ray's height grows with (runTime + phase) modulo 1 and its top rises, so the rays
		// repeat each second; the offsets stagger them.
		shapeRenderer.rect(myWorld.chest.x + 3, myWorld.chest.y + 4 - (runTime % 1) * 4, 1, 3 + (runTime % 1) * 4); // rays
		shapeRenderer.rect(myWorld.chest.x + 5, myWorld.chest.y + 4 - ((0.8f + runTime) % 1) * 4, 1,
				3 + ((0.8f + runTime) % 1) * 4); // rays
		shapeRenderer.rect(myWorld.chest.x + 7, myWorld.chest.y + 4 - ((.4f + runTime) % 1) * 4, 1,
				4 + ((0.4f + runTime) % 1) * 4); // rays
		shapeRenderer.rect(myWorld.chest.x + 9, myWorld.chest.y + 4 - ((.2f + runTime) % 1) * 4, 1,
				3 + ((0.2f + runTime) % 1) * 4); // rays
		shapeRenderer.rect(myWorld.chest.x + 11, myWorld.chest.y + 4 - ((0.6f + runTime) % 1) * 4, 1,
				3 + ((0.6f + runTime) % 1) * 4); // rays
		// The second set of rays uses a lighter gold.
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

		// From 0.1 the window widens from the center.
		if (myWorld.chestOpen >= 0.1f) { // open up chest
			// wide is (chestOpen − 0.1) × 10/3: 0.5 at 0.25 and 1 at 0.4, when the content
			// appears.
			float wide = ((myWorld.chestOpen - 0.1f) * 10) / 3;
			shapeRenderer.setColor(Color.valueOf("#806840"));// dark gold
			// The window stays centered at x 113: at wide 0.5 it runs from 88.5, 49 pixels wide.
			shapeRenderer.rect(((112f - (47 * wide)) + wpad / 2), (16 + hpad / 2),
					(wide * 94) + 2, 32);
			shapeRenderer.setColor(Color.valueOf("#e0b382")); // light gold
			shapeRenderer.rect(((113f - (47 * wide)) + wpad / 2), (17 + hpad / 2),
					(wide * 94), 30);
		} else {// vertical wipe before the window widens
			// Below 0.1 a vertical line grows from y 32; at 0.1 it is 16 tall.
			shapeRenderer.setColor(Color.valueOf("#806840"));
			shapeRenderer.rect((111f + wpad / 2), (32 - up * 16 + hpad / 2), 2, 32 * up);
		}

		// for showing money, keys, or item
		if (myWorld.chestOpen >= 0.4f) {

			// A nonzero key count wins over gold, and gold over the item; keyType 0 is silver, 1
			// red, others blue.
			if (myWorld.chest.keys!= 0) {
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
				// Items use their rarity square.
				drawItemSquare(myWorld.chestItem.rarity, (68 + wpad / 2), (19 + hpad / 2));
			}

			// show take item box
			shapeRenderer.setColor(Color.valueOf("#2e6599")); // blue box
			// The Take button to the right of the reward.
			shapeRenderer.rect((128 + wpad / 2), (34 + hpad / 2), 30, 11);
			shapeRenderer.setColor(Color.valueOf("#3d87cc")); // lighter inner
																// blue
			shapeRenderer.rect((129 + wpad / 2), (35 + hpad / 2), 28, 9);
		}
		shapeRenderer.end();
		Gdx.gl20.glDisable(GL20.GL_BLEND);

		batcher.begin();
		font2.setColor(0.1f, 0.1f, 0.1f, 1f); // dark grey font

		// Text and icons appear from 0.4, matching the squares drawn above.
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
				// The gold icon is inset so it sits centered in the 16-pixel square.
				batcher.draw(AssetLoader.gold, 72 + wpad / 2, 23 + hpad / 2);
				font2.draw(batcher, (myWorld.chest.gold + " gold"), 86 + wpad / 2, 20 + hpad / 2);
			} else {
				// The item icon with its armor-type badge, as drawItem does.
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
				if (name.length() > 11) { // shorten long names: first word plus
											// initial of the next, or cut off
					if (name.indexOf(' ') != -1) {
						// Same shortening as the unit menu: "Iron Battle Helm" becomes "Iron B.".
						name = name.substring(0, name.indexOf(' ') + 2) + ".";
					} else {
						name = name.substring(0, 9) + "..";
					}
				}
				font2.draw(batcher, name, 86 + wpad / 2, 20 + hpad / 2);
				// Slot labels for slots 0 to 4; other slots show no label.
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
		// Same opening animation as the chest window, without rays; from 0.4 it shows the new
		// hero's portrait, name and job in a green frame with a Take button.
		float wpad = maxWidth - 224;
		float hpad = maxHeight - 128; // for centering

		Gdx.gl20.glEnable(GL20.GL_BLEND);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

		float up = myWorld.chestOpen * 5f;
		if (up > 1)
			up = 1;

		// wide reaches 1 at chestOpen 0.4.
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

			// An 18-pixel frame, larger than the item square, so the character sprite fits.
			shapeRenderer.setColor(Color.valueOf("#398033")); // dark green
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
			// The body animation is drawn after head and hair, so it covers them.
			batcher.draw(myWorld.newHero.getJob().getBattleAnimation(runTime), (69 + wpad / 2), (20 + hpad / 2)); // character
																													// animation
			font2.draw(batcher, myWorld.newHero.getName(), (88 + wpad / 2), (20 + hpad / 2));
			font2.draw(batcher, myWorld.newHero.getJob().getName(), (88 + wpad / 2), (29 + hpad / 2));

			font2.draw(batcher, "Take", (132 + wpad / 2), (37 + hpad / 2));
		}
		batcher.end();
	}

      /**
       * Draws the inventory: six category tabs on the left, a detail panel at the top, and a paged
       * grid of items. Tabs 0 to 4 show a 6 × 3 grid of 18 items per page; tab 5 shows a fixed row
       * of six consumables and keys followed by a 6 × 2 grid of 12 items per page.
       */
      public void drawItemWindow() {

         // Grid gaps widen by wpad/7 per column and hpad/4 per row.
         float hpad = maxHeight - 128;
         float wpad = maxWidth - 224;

         Gdx.gl20.glEnable(GL20.GL_BLEND);
         shapeRenderer.begin(ShapeType.Filled);

         // main window
         shapeRenderer.setColor(Color.valueOf("#458040"));
         shapeRenderer.rect(0, 0, maxWidth, maxHeight);

         shapeRenderer.setColor(Color.valueOf("#a7cca3"));
         shapeRenderer.rect(1, 1, maxWidth - 2, maxHeight - 2);

         // left menu
         shapeRenderer.setColor(Color.valueOf("#458040"));
         // Left column holding the six tabs.
         shapeRenderer.rect(0, 0, 72, maxHeight);

         shapeRenderer.setColor(Color.valueOf("#6aa663"));
         shapeRenderer.rect(1, 1, 70, maxHeight - 2);

         // Tabs are 17 apart and 18 tall, so their borders overlap by one pixel.
         for (int i = 0; i < 6; i++) {
            shapeRenderer.setColor(Color.valueOf("#458040"));
            shapeRenderer.rect(0, 0 + (i * 17), 72, 18);
            shapeRenderer.setColor(Color.valueOf("#7abf73"));
            shapeRenderer.rect(1, 1 + (i * 17), 70, 16);
         }

         // The active tab is redrawn in gold over its normal box.
         shapeRenderer.setColor(Color.valueOf("#cca83d"));
         shapeRenderer.rect(0, 0 + (myWorld.itemToggle * 17), 72, 18);
         shapeRenderer.setColor(Color.valueOf("#ffe699"));
         shapeRenderer.rect(1, 1 + (myWorld.itemToggle * 17), 70, 16);

         //selected item panel
         shapeRenderer.setColor(Color.valueOf("#806140"));
         // Detail panel across the top, right of the tabs.
         shapeRenderer.rect(74, 3, maxWidth - 77, 22);
         shapeRenderer.setColor(Color.valueOf("#d9bc8d"));
         shapeRenderer.rect(75, 4, maxWidth - 79, 20);

         //main item window
         int pageSize = 18;
         // Equipment tabs: itemIndex indexes itemList directly, −1 meaning nothing selected.
         if (myWorld.itemToggle != 5) {
            // The selected item's rarity square leads the detail panel.
            if (myWorld.itemIndex != -1)
               drawItemSquare(myWorld.itemList.get(myWorld.itemIndex).rarity, 77, 6);
            // The grid position of cell i on a 224×168 layout: x 80 + 24 × column, y 43 + 34 ×
            // row, with column i % 6 and row i / 6.
            for (int i = 0; i < 18; i++) {
               // The selected cell is highlighted when page × 18 + i equals itemIndex.
               if (myWorld.itemIndex != -1 && myWorld.page * 18 + i == myWorld.itemIndex) {
                  shapeRenderer.setColor(Color.valueOf("#cca83d"));
                  shapeRenderer.rect(80 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)), 33 + (hpad / 4) + (i / 6) * ((24 + hpad / 4)), 16, 16);
                  shapeRenderer.setColor(Color.valueOf("#ffe699"));
                  shapeRenderer.rect(80 + 1 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)), 33 + 1 + (hpad / 4) + (i / 6) * ((24 + hpad / 4)), 16 - 2, 16 - 2);
               } else if (i < myWorld.itemList.size() - (myWorld.page * 18))
                  drawItemSquare(myWorld.itemList.get((myWorld.page * 18) + i).rarity, 80 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)), 33 + (hpad / 4) + (i / 6) * ((24 + hpad / 4)));
               else {
                  // Cells past the end of the list get the empty green square.
                  shapeRenderer.setColor(Color.valueOf("#458040"));
                  shapeRenderer.rect(80 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)), 33 + (hpad / 4) + (i / 6) * ((24 + hpad / 4)), 16, 16);
                  shapeRenderer.setColor(Color.valueOf("#7abf73"));
                  shapeRenderer.rect(80 + 1 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)), 33 + 1 + (hpad / 4) + (i / 6) * ((24 + hpad / 4)), 16 - 2, 16 - 2);
               }
            }
            
         }
         else {

            // Tab 5: indices 0 to 5 select the fixed entries (potion, elixir, revive, then the
            // silver, red and blue keys), each with its own header color.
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

            // Indices above 5 map to itemList[itemIndex − 6].
            if (myWorld.itemIndex > 5) 
               drawItemSquare(myWorld.itemList.get(myWorld.itemIndex - 6).rarity, 77, 6);
            
            // The fixed row uses the same colors as the header, in index order.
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
            
            // The list grid starts one full row (24 + hpad/4) below the fixed row, where the touch
            // handler expects it, leaving two rows of six (12 per page).
            for (int i = 0; i < 12; i++) {
               // A list entry is selected when i equals itemIndex − 6 − page × 12; with hpad 40
               // the fixed row sits at y 43 and the list rows at 77 and 111.
               if (myWorld.itemIndex != -1 && i == myWorld.itemIndex - 6 - (myWorld.page * 12)) {

                  shapeRenderer.setColor(Color.valueOf("#cca83d"));
                  shapeRenderer.rect(80 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)),
                        57 + (hpad / 2) + (i / 6) * ((24 + hpad / 4)), 16, 16);
                  shapeRenderer.setColor(Color.valueOf("#ffe699"));
                  shapeRenderer.rect(80 + 1 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)),
                        57 + 1 + (hpad / 2) + (i / 6) * ((24 + hpad / 4)), 16 - 2, 16 - 2);
               } else if (i < myWorld.itemList.size() - (myWorld.page * 12))
                  drawItemSquare(myWorld.itemList.get((myWorld.page * 12) + i).rarity,
                        80 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)), 57 + (hpad / 2) + (i / 6) * ((24 + hpad / 4)));
               else {
                  // Empty green cells past the end of the list.
                  shapeRenderer.setColor(Color.valueOf("#458040"));
                  shapeRenderer.rect(80 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)),
                        57 + (hpad / 2) + (i / 6) * ((24 + hpad / 4)), 16, 16);
                  shapeRenderer.setColor(Color.valueOf("#7abf73"));
                  shapeRenderer.rect(80 + 1 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)),
                        57 + 1 + (hpad / 2) + (i / 6) * ((24 + hpad / 4)), 16 - 2, 16 - 2);
               }
            }

            // The fixed-row selection highlight is drawn after the grid.
            if (myWorld.itemIndex != -1 && myWorld.itemIndex < 6) {
               shapeRenderer.setColor(Color.valueOf("#cca83d"));
               shapeRenderer.rect(80 + (wpad / 7) + ((myWorld.itemIndex) % 6) * ((24 + wpad / 7)), 33 + (hpad / 4) + ((myWorld.itemIndex) / 6) * ((24 + hpad / 4)), 16, 16);
               shapeRenderer.setColor(Color.valueOf("#e6bd45"));
               shapeRenderer.rect(80 + 1 + (wpad / 7) + ((myWorld.itemIndex) % 6) * ((24 + wpad / 7)), 33 + 1 + (hpad / 4) + ((myWorld.itemIndex) / 6) * ((24 + hpad / 4)), 16 - 2, 16 - 2);
            }
            // pageSize holds 12 or 18 and drives both page buttons and their arrows.
            pageSize = 12;
         }

         //back button
         shapeRenderer.setColor(Color.valueOf("#403420"));
         // Back button in the bottom-left corner.
         shapeRenderer.rect(5, maxHeight - 23, 62, 20);
         shapeRenderer.setColor(Color.valueOf("#806840"));
         shapeRenderer.rect(6, maxHeight - 22, 60, 18);

         shapeRenderer.setColor(Color.valueOf("#e6cca1"));
         shapeRenderer.rect(7, maxHeight - 21, 58, 16);

         //right page button
         if (myWorld.page != 0 || myWorld.itemList.size() > pageSize) {
            // Outer page button shown whenever paging is possible in either direction.
            shapeRenderer.setColor(Color.valueOf("#403420"));
            shapeRenderer.rect(maxWidth - 32, maxHeight - 22, 30, 20);
            shapeRenderer.setColor(Color.valueOf("#806840"));
            shapeRenderer.rect(maxWidth - 32 + 1, maxHeight - 22 + 1, 28, 18);

            shapeRenderer.setColor(Color.valueOf("#e6cca1"));
            shapeRenderer.rect(maxWidth - 32 + 2, maxHeight - 22 + 2, 26, 16);
         }

         //second page button, shown when both directions are possible
         if (myWorld.page !=0 && myWorld.itemList.size() > (myWorld.page + 1) * pageSize) {
            // Inner button when pages exist both before and after this one.
            shapeRenderer.setColor(Color.valueOf("#403420"));
            shapeRenderer.rect(maxWidth - 32 - 32, maxHeight - 22, 30, 20);
            shapeRenderer.setColor(Color.valueOf("#806840"));
            shapeRenderer.rect(maxWidth - 32 - 32 + 1, maxHeight - 22 + 1, 28, 18);

            shapeRenderer.setColor(Color.valueOf("#e6cca1"));
            shapeRenderer.rect(maxWidth - 32 - 32 + 2, maxHeight - 22 + 2, 26, 16);
         }

         shapeRenderer.end();

         Gdx.gl20.glDisable(GL20.GL_BLEND);

         TextureRegion image;
         String msg;

         batcher.begin();
         // Same arrow logic as the army screen, using pageSize.
         batcher.draw(AssetLoader.leftArrow, 26, maxHeight - 20);
         if (myWorld.itemList.size() > (myWorld.page + 1) * pageSize) {
            AssetLoader.leftArrow.flip(true, false);
            batcher.draw(AssetLoader.leftArrow, maxWidth - 25, maxHeight - 19);
            AssetLoader.leftArrow.flip(true, false);
         }
         else if (myWorld.page != 0)
            batcher.draw(AssetLoader.leftArrow, maxWidth - 25, maxHeight - 19);

         if (myWorld.itemList.size() > (myWorld.page + 1) * pageSize && myWorld.page != 0)
            batcher.draw(AssetLoader.leftArrow, maxWidth - 57, maxHeight - 19);

         // Each tab gets its icon, the "select" variant when active, and a label in gold when
         // active or dark green otherwise.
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

            batcher.draw(image, 0, 0 + (17 * i));
            if (myWorld.itemToggle == i)
               font2.setColor(Color.valueOf("#806926"));
            else
               font2.setColor(Color.valueOf("#21331f"));
            font2.draw(batcher, msg, 16, (17 * i) + 6);
         }

         // Font reset before the grid text.
         font2.setColor(.1f, .1f, .1f, 1);

         // Equipment grid: icons one pixel inside the cells, with armor-type badges.
         if (myWorld.itemToggle != 5) {
            // Items left for this page, up to 18.
            int size = Math.min(18, myWorld.itemList.size() - (myWorld.page * 18));
            for (int i = 0; i < size; i++) {

               batcher.draw(myWorld.itemList.get((myWorld.page * 18) + i).getImage(), 81 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)), 34 + (hpad / 4) + (i / 6) * ((24 + hpad / 4)));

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
            // The selected item's details fill the top panel.
            if (myWorld.itemIndex != -1) {
               drawItem(myWorld.itemList.get(myWorld.itemIndex), 78 , 7);
            }
         }
         else {
            // Tab 5: white counts drawn over the fixed-row icons.
            font2.setColor(1, 1, 1, 1);
            batcher.draw(AssetLoader.potion_small, 82 + (wpad / 7),  35 + (hpad / 4));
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

            // Red and blue key counts, placed by their icons.
            font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().redKeys), 186 + 5 * (wpad / 7), 43 + (hpad / 4));
            font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().blueKeys), 210 + 6 * (wpad / 7), 43 + (hpad / 4));
            
   
            

            font2.setColor(.1f, .1f, .1f, 1);
            // Items left for this page, up to 12.
            int size = Math.min(12, myWorld.itemList.size() - (myWorld.page * 12));
            for (int i = 0; i < size; i++) {
               
               Item item = myWorld.itemList.get((myWorld.page * 12) + i);

               batcher.draw(item.getImage(), 81 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)), 58 + (hpad / 2) + (i / 6) * ((24 + hpad / 4)));
               // itemCounts is keyed by the item id as a string; items with no entry show no
               // count.
               if (myWorld.game.save.getSaveFile().itemCounts.containsKey(String.valueOf(item.getId()))) {

                  font2.setColor(1, 1, 1, 1);
                  font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().itemCounts.get(String.valueOf(item.getId()))), 90 + (wpad / 7) + (i % 6) * ((24 + wpad / 7)), 67 + (hpad / 2) + (i / 6) * ((24 + hpad / 4)));
                  font2.setColor(.1f, .1f, .1f, 1);
               }
            }
            
            // The selected fixed entry shows an icon and two lines of text; list items use
            // drawItem.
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

    /**
     * Must run inside an open batch pass; head and hair one pixel above the body, the body last.
     * Every region is unflipped first so menu portraits show the default facing, whatever the map
     * left on the shared regions.
     */
    public void drawCharacter(objects.Character c, TextureRegion animation, float x, float y) {
        // A head index of −1 means no head; a hair index of 0 means no hair.
        if (c.head != -1) {
            if (c.getHeadImage().isFlipX()) {
                c.getHeadImage().flip(true, false);
            }
            batcher.draw(c.getHeadImage(), x, y - 1);
        }
        if (c.hair != 0) {
            if (c.getHairImage().isFlipX()) {
                c.getHairImage().flip(true, false);
            }
            batcher.draw(c.getHairImage(), x, y - 1);
        }
        // The animation frame passed in is unflipped too, since frames are shared with the map.
        if (animation.isFlipX()) {
            animation.flip(true, false);
        }
        batcher.draw(animation, x, y);
    }

    /**
     * Draws tile overlays in one pass: after false draws those below the hero, true those above,
     * so render calls it before and after the sprites.
     */
    public void drawOverlay(float runtime, boolean after) {
        batcher.begin();
        for (Tile t : myWorld.map.tiles) {
            // alt equal to the current room or −2 shows the overlay; overlays are offset within
            // their tile and animated by runtime.
            if (t.overlay != null && (t.overlay.alt == myWorld.room || t.overlay.alt == -2) && after == t.overlay.overHero) {
                batcher.draw(t.overlay.getImage(runtime), t.getX() + t.overlay.x, t.getY() + t.overlay.y);
            }
        }
        batcher.end();
    }

    // ===================== Blacksmith =====================

    public void drawBlacksmithWindow(float runtime) {
        // Draws the buy screen: three category tabs (helms, armor, weapons), a blue switch
        // labelled Sell, the gold total, and up to four items per page with cost, bag count and
        // the party members who can use each.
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

        // The switch sits above the back button.
        shapeRenderer.setColor(Color.valueOf("#267c99"));
        shapeRenderer.rect(0, maxHeight - 44, 72, 18);
        shapeRenderer.setColor(Color.valueOf("#309bbf"));
        shapeRenderer.rect(1, maxHeight - 43, 70, 16);
        shapeRenderer.setColor(Color.valueOf("#4d4d4d"));
        shapeRenderer.rect(0, maxHeight - 26, 72, 16);
        shapeRenderer.setColor(Color.valueOf("#666666"));
        shapeRenderer.rect(1, maxHeight - 25, 70, 24);

        // Tabs at y 0, 17 and 34, with the active tab redrawn in gold.
        for (int i = 0; i < 3; i++) {
            shapeRenderer.setColor(Color.valueOf("#802020"));
            shapeRenderer.rect(0, i * 17, 72, 18);
            shapeRenderer.setColor(Color.valueOf("#b32d2d"));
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

        // The same two-button paging rule, four items per page.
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

        // Rows are 26 pixels apart, each with its rarity square.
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
        // Arrows follow the button rule.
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

        // Tabs use grey icons except the active one, which uses the "select" icon and gold text.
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
        font2.draw(batcher, "Sell", 22, maxHeight - 38);
        font2.setColor(0.1f, 0.1f, 0.1f, 1);

        // Gold total with a one-pixel dark shadow, at the bottom beside the buttons.
        batcher.draw(AssetLoader.gold, 74, maxHeight - 17.5f);
        font2.setColor(0.1f, 0.1f, 0.1f, 1);
        font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().gold), 85, maxHeight - 15);
        font2.setColor(Color.valueOf("ffdf80"));
        font2.draw(batcher, String.valueOf(myWorld.game.save.getSaveFile().gold), 84, maxHeight - 16);

        font2.setColor(0.1f, 0.1f, 0.1f, 1);
        // One row per item on this page.
        for (int i = 0; i < size; i++) {
            Item item = myWorld.itemList.get(myWorld.page * 4 + i);
            drawItem(item, 76, i * 26 + 4);
            font2.setColor(Color.valueOf("d9ab21"));
            // Cost in gold text under the item line.
            font2.draw(batcher, "Cost: " + item.cost, 93, i * 26 + 20);
            font2.setColor(0.1f, 0.1f, 0.1f, 1);
            // The bag count comes from myWorld.itemCounts, parallel to itemList, and is
            // right-aligned by digits: 6 pixels each from maxWidth − 28.
            font2.draw(batcher, "Bag: " + String.valueOf(myWorld.itemCounts.get(myWorld.page * 4 + i)),
                    maxWidth - 28 - (String.valueOf(myWorld.itemCounts.get(myWorld.page * 4 + i)).length() * 6), i * 26 + 4);
            // Party members whose job accepts the item type are drawn right to left, 14 pixels
            // apart.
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
     * Draws the sell screen: same layout as the buy screen with the colors swapped, a switch
     * labelled Buy, and each item's value instead of cost and users.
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

        // Red switch here, blue tabs.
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

        // The same four-per-page rows as the buy screen.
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
        // The label tells the player the switch goes to buying.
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
            // Sale value is half the cost in integer division: 75 gives 37.
            font2.draw(batcher, "Value: " + item.cost / 2, 93, i * 26 + 20);
            font2.setColor(0.1f, 0.1f, 0.1f, 1);
        }
        batcher.end();
    }
	
	
	/**
	 * Draws a confirmation dialog over the buy screen: the price, the item's details, the party
	 * members who can use it, a No button and a Yes button that is greyed when the player cannot
	 * afford it.
	 */
	public void drawBuyWindow(Item item, float runTime) {
		
		float hpad = maxHeight - 128;
		float wpad = maxWidth - 224;
		

		Gdx.gl20.glEnable(GL20.GL_BLEND);

		shapeRenderer.begin(ShapeType.Filled);
		
		// 70% black dims the screen behind the dialog.
		shapeRenderer.setColor(0 / 255.0f, 0 / 255.0f, 0 / 255.0f, 0.7f);
		shapeRenderer.rect(0,0,maxWidth,maxHeight);
		
		shapeRenderer.setColor(Color.valueOf("#b3b3b3"));
		// Panel with a blue title strip.
		shapeRenderer.rect(36 + wpad/2, 26 + hpad/2, 152, 37);
		shapeRenderer.setColor(Color.valueOf("#e6e6e6"));
		shapeRenderer.rect(37 + wpad/2, 27 + hpad/2, 150, 35);
		
		shapeRenderer.setColor(Color.valueOf("#267c99"));
		shapeRenderer.rect(36 + wpad/2, 26 + hpad/2, 152, 16);
		shapeRenderer.setColor(Color.valueOf("#309bbf"));
		shapeRenderer.rect(37 + wpad/2, 27 + hpad/2, 150, 14);
		
		// Red No button at the left.
		shapeRenderer.setColor(Color.valueOf("#802020"));
		shapeRenderer.rect(36 + wpad/2, 72 + hpad/2, 60, 18);
		shapeRenderer.setColor(Color.valueOf("#b32d2d"));
		shapeRenderer.rect(37 + wpad/2, 73 + hpad/2, 58, 16);
		
		// Blue Yes when gold covers the cost, grey otherwise.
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
		
		
		
		// Square behind the item icon.
		drawItemSquare(item.rarity, 39 + wpad/2, 44 + hpad/2);
		
		shapeRenderer.end();
		
		Gdx.gl20.glDisable(GL20.GL_BLEND);
		
		batcher.begin();
		
		// TEXT
		
		batcher.draw(AssetLoader.gold, 114 + wpad/2, 29.5f + hpad/2);
		
		// The title text is light on the blue strip.
		font2.setColor(0.9f,0.9f,0.9f,1.0f);
		font2.draw(batcher, "Purchase for ", 39 + wpad/2, 31 + hpad/2);
		
		font2.setColor(Color.valueOf("ffdf80"));
		// Price in gold text after "Purchase for".
		font2.draw(batcher, String.valueOf(item.cost),124 + wpad/2,31 + hpad/2);
		font2.setColor(0.9f,0.9f,0.9f,1.0f);
		// The "?" goes after the price, 6 pixels per digit, counted as floor(log10(cost)) + 1; 250
		// has 3 digits, so it sits at 144 + wpad/2.
		font2.draw(batcher, "?",(int)(Math.log10(item.cost) + 1)*6 + 126 + wpad/2, 31 + hpad/2);
		
		font2.draw(batcher, "No", 60 + wpad/2, 78 + hpad/2);
		
		// The Yes label is greyed with the button when gold is short.
		if (myWorld.game.save.getSaveFile().gold >= item.cost) {
			font2.draw(batcher, "Yes", 150 + wpad/2, 78 + hpad/2);
			font2.setColor(0.1f,0.1f,0.1f,1.0f);
		}
		else {
			font2.setColor(0.4f,0.4f,0.4f,1.0f);
			font2.draw(batcher, "Yes", 150 + wpad/2, 78 + hpad/2);
			font2.setColor(0.1f,0.1f,0.1f,1.0f);
		}
		
		drawItem(item, 40 + wpad/2, 45 + hpad/2);
		
		// Users drawn right to left from x 170, 14 pixels apart.
		int count = 0;
		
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
	
	/**
	 * Draws the sell confirmation: same panel as the buy dialog, price half the cost, and both
	 * buttons enabled.
	 */
	public void drawSellWindow(Item item, float runTime) {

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
		
		// The icon sits 20 pixels left of where the buy dialog puts it, matching the shorter "Sell
		// for".
		batcher.draw(AssetLoader.gold, 94 + wpad/2, 29.5f + hpad/2);
		
		font2.setColor(0.9f,0.9f,0.9f,1.0f);
		font2.draw(batcher, "Sell for ", 39 + wpad/2, 31 + hpad/2);
		
		font2.setColor(Color.valueOf("ffdf80"));
		// Half the cost, integer division.
		font2.draw(batcher, String.valueOf(item.cost / 2),104 + wpad/2,31 + hpad/2);
		font2.setColor(0.9f,0.9f,0.9f,1.0f);
		// The "?" is placed by the digit count of half the cost: 37 gives 2 digits, so it sits at
		// 118 + wpad/2.
		font2.draw(batcher, "?",(int)(Math.log10(item.cost / 2) + 1)*6 + 106 + wpad/2, 31 + hpad/2);
		
		font2.draw(batcher, "No", 60 + wpad/2, 78 + hpad/2);
		font2.draw(batcher, "Yes", 150 + wpad/2, 78 + hpad/2);
		font2.setColor(0.1f,0.1f,0.1f,1.0f);
		
		drawItem(item, 40 + wpad/2, 45 + hpad/2);
		
		batcher.end();
		
		
	}
	
	/**
	 * Draws the confirmation for buying a consumable or hiring a unit: types 1, 2 and 3 cost 10,
	 * 100 and 1000 and need room in the bag; any other type costs myWorld.hireCost and has no room
	 * check.
	 */
	public void drawBuyPotionWindow(int potionType) {

		float hpad = maxHeight - 128;
		float wpad = maxWidth - 224;
		

		Gdx.gl20.glEnable(GL20.GL_BLEND);

		shapeRenderer.begin(ShapeType.Filled);
		
		shapeRenderer.setColor(0 / 255.0f, 0 / 255.0f, 0 / 255.0f, 0.7f);
		shapeRenderer.rect(0,0,maxWidth,maxHeight);
		
		shapeRenderer.setColor(Color.valueOf("#b3b3b3"));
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
		
		// Room exists while the current count is at most 8.
		boolean hasRoom = true;
		int cost = 10;
		
		if (potionType == 1) {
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
			// hireCost comes from the world.
			cost = myWorld.hireCost;
		}
		
		// The Yes button is blue only with enough gold and room.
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
		
		
		// The frame color comes from getColor: potion values 57 to 60 map to codes 10 to 13, and
		// other values use code 0.
		Color one = Color.valueOf("#806840");
		Color two = Color.valueOf("#e6c4a1");
		int color = 0;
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
		// getColor writes into one and two; the initial values are the code 0 colors.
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
		// Cost and "?" placement match the buy window.
		font2.draw(batcher, String.valueOf(cost),124 + wpad/2,31 + hpad/2);
		font2.setColor(0.9f,0.9f,0.9f,1.0f);
		font2.draw(batcher, "?",(int)(Math.log10(cost) + 1)*6 + 126 + wpad/2, 31 + hpad/2);
		
		font2.draw(batcher, "No", 60 + wpad/2, 78 + hpad/2);
		
		// The Yes label is greyed only when gold is short.
		if (myWorld.game.save.getSaveFile().gold >= cost) {
			font2.draw(batcher, "Yes", 150 + wpad/2, 78 + hpad/2);
			font2.setColor(0.1f,0.1f,0.1f,1.0f);
		}
		else {
			font2.setColor(0.4f,0.4f,0.4f,1.0f);
			font2.draw(batcher, "Yes", 150 + wpad/2, 78 + hpad/2);
			font2.setColor(0.1f,0.1f,0.1f,1.0f);
		}
		
		// Types 1 to 3 show name, description, bag count and icon; 57 to 60 show a name, class and
		// sprite; other types show nothing.
		switch (potionType) {
		case 1:
			font2.draw(batcher, "Potion", 58 + wpad/2, 45 + hpad/2);
			font2.draw(batcher, "Restore most health", 58 + wpad/2, 54 + hpad/2);
			int potions = myWorld.game.save.getSaveFile().potions;
			// The bag count is right-aligned at x 160 by its digit count.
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

	/**
	 * Draws the quest log: a left list with the main quest on top and each saved quest below, and
	 * a right panel for the selected quest with a tile map preview, its name and its wrapped long
	 * description.
	 */
	public void drawQuestWindow(float runTime){

		float hpad = maxHeight - 128;
		float wpad = maxWidth - 224;

		Gdx.gl20.glEnable(GL20.GL_BLEND);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("#806140"));
		shapeRenderer.rect(0,0,maxWidth,maxHeight);
		shapeRenderer.setColor(Color.valueOf("#e6c4a1"));
		shapeRenderer.rect(1,1,maxWidth-2,maxHeight-2);

		shapeRenderer.setColor(Color.valueOf("#806140"));
		shapeRenderer.rect(0,0,104,maxHeight);
		shapeRenderer.setColor(Color.valueOf("#cc9b66"));
		shapeRenderer.rect(1,1,102,maxHeight-2);

		// Six background rows, then lighter rows for the main quest and each saved quest.
		for(int i=0;i<6;i++){
			shapeRenderer.setColor(Color.valueOf("#806140"));
			shapeRenderer.rect(0,i*17,104,18);
			shapeRenderer.setColor(Color.valueOf("#cc9b66"));
			shapeRenderer.rect(1,i*17+1,102,16);
		}

		// one extra row on top for the main quest
		for(int i=-1;i<myWorld.game.save.getSaveFile().quests.size();i++){
			// i starts at −1, so the main quest's row is at y 0 and quest i's row at i × 17 + 17.
			shapeRenderer.setColor(Color.valueOf("#806140"));
			shapeRenderer.rect(0,i*17+17,104,18);
			shapeRenderer.setColor(Color.valueOf("#e6b98a"));
			shapeRenderer.rect(1,i*17+18,102,16);
		}

		// The selected row is at itemToggle × 17, so itemToggle 0 is the main quest and n is quest
		// n − 1.
		shapeRenderer.setColor(Color.valueOf("#cca83d"));
		shapeRenderer.rect(0,myWorld.itemToggle*17,104,18);
		shapeRenderer.setColor(Color.valueOf("#ffe699"));
		shapeRenderer.rect(1,myWorld.itemToggle*17+1,102,16);

		// Preview panel at the top right.
		shapeRenderer.setColor(Color.valueOf("#806140"));
		shapeRenderer.rect(maxWidth-117,3,114,66);
		shapeRenderer.setColor(Color.valueOf("#cc9b66"));
		shapeRenderer.rect(maxWidth-116,4,112,64);

		shapeRenderer.setColor(Color.valueOf("#403420"));
		shapeRenderer.rect(5,maxHeight-23,62,20);
		shapeRenderer.setColor(Color.valueOf("#806840"));
		shapeRenderer.rect(6,maxHeight-22,60,18);
		shapeRenderer.setColor(Color.valueOf("#e6cca1"));
		shapeRenderer.rect(7,maxHeight-21,58,16);

		shapeRenderer.end();
		Gdx.gl20.glDisable(GL20.GL_BLEND);
		batcher.begin();

		batcher.draw(AssetLoader.leftArrow,26,maxHeight-20);

		// The main quest is built fresh each frame with id −1 from the save file.
		Quest quest = new Quest(-1,myWorld.game.save.getSaveFile(),0,myWorld.game);
		// The main quest row shows the save's main character.
		drawCharacter(myWorld.game.save.getSaveFile().main,
				myWorld.game.save.getSaveFile().main.getJob().getBattleAnimation(runTime),1,1);
		if(myWorld.itemToggle==0){
			font2.setColor(Color.valueOf("664d00"));
			font2.draw(batcher,quest.name,18,3);
			font2.setColor(Color.valueOf("997300"));
			font2.draw(batcher,quest.desc,18,11);
		}else{
			font2.setColor(Color.valueOf("33271a"));
			font2.draw(batcher,quest.name,18,3);
			font2.setColor(Color.valueOf("664d33"));
			font2.draw(batcher,quest.desc,18,11);
		}

		// Rows show each quest's unit, walking if it has a walk animation, else standing.
		for(int i=0;i<myWorld.game.save.getSaveFile().quests.size();i++){
			quest = myWorld.game.save.getSaveFile().quests.get(i);
			if(quest.walk!=null){
				drawCharacter(quest.unit,quest.walk.getKeyFrame(runTime),1,i*17+18);
			}else{
				drawCharacter(quest.unit,quest.stand,1,i*17+18);
			}
			if(myWorld.itemToggle==i+1){
				font2.setColor(Color.valueOf("664d00"));
				font2.draw(batcher,quest.name,18,i*17+20);
				font2.setColor(Color.valueOf("997300"));
				// The description gets the quest's count appended.
				font2.draw(batcher,quest.desc+quest.getCount(),18,i*17+28);
			}else{
				font2.setColor(Color.valueOf("33271a"));
				font2.draw(batcher,quest.name,18,i*17+20);
				font2.setColor(Color.valueOf("664d33"));
				font2.draw(batcher,quest.desc+quest.getCount(),18,i*17+28);
			}
		}

		Quest selected;
		// itemToggle 0 builds the main quest again; other values read quests[itemToggle − 1].
		if(myWorld.itemToggle==0){
			selected = new Quest(-1,myWorld.game.save.getSaveFile(),0,myWorld.game);
		}else{
			selected = myWorld.game.save.getSaveFile().quests.get(myWorld.itemToggle-1);
		}

		// quest map preview, 7 tiles per row
		int tileCount = 0;
		// Preview tiles in rows of 7 at 16 pixels: 21 ids make 3 rows.
		for(Integer tileId : selected.map){
			batcher.draw(Tile.getImageById(tileId),maxWidth-116+tileCount%7*16,tileCount/7*16+4);
			tileCount++;
		}

		font2.setColor(0.1f, 0.1f, 0.1f, 1);
		font2.setColor(Color.valueOf("33271a"));
		// questName heads the text below the preview.
		font2.draw(batcher,selected.questName,maxWidth-117,72);
		font2.setColor(Color.valueOf("664d33"));

		// wrap the long description at the last space within 19 characters
		String write = selected.longDesc;
		int line = 0;
		while(write != ""){
			String buffer;
			if(write.length()>19){
				// lastIndexOf finds the last space at or before index 19; "Find the lost sword in
				// the cave" breaks to "Find the lost sword" and "in the cave".
				int lastSpace = write.lastIndexOf(" ", Math.min(19, write.length()));
				buffer = write.substring(0, lastSpace);
				write = write.substring(lastSpace).trim();
			}else{
				buffer = write;
				write = "";
			}
			// Lines are 8 pixels apart from y 84.
			font2.draw(batcher,buffer,maxWidth-117,line*8+84);
			line++;
		}
		font2.setColor(0.1f, 0.1f, 0.1f, 1);

		batcher.end();
	}

	/**
	 * Draws the dialog box: a portrait of the speaker in a frame colored by unit.color, the name,
	 * and the message revealed a character at a time over up to three lines, with a bobbing marker
	 * once it is complete.
	 */
	public void drawTextWindow(Unit unit, String name, String msg, float runTime){

		// The box sits 52 pixels above the bottom by default.
		float hpad = maxHeight - 52;

		// When the speaker is below y 64 the box moves to the top, y 2, so it does not cover them.
		if(unit.y > 64){
			hpad = 2;
		}

		Gdx.gl20.glEnable(GL20.GL_BLEND);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("#403420"));
		shapeRenderer.rect(2,hpad,208,48);

		shapeRenderer.setColor(Color.valueOf("#806840"));
		shapeRenderer.rect(3,1+hpad,206,46);
		shapeRenderer.setColor(Color.valueOf("#e6cca1"));
		shapeRenderer.rect(4,2+hpad,204,44);

		// Default frame colors; getColor may replace them.
		Color one = Color.valueOf("#806840");
		Color two = Color.valueOf("#ccad7a");

		getColor(one,two,unit.color);

		shapeRenderer.setColor(one);
		shapeRenderer.rect(9,7+hpad,34,34);
		shapeRenderer.setColor(two);
		shapeRenderer.rect(10,8+hpad,32,32);
		shapeRenderer.setColor(Color.valueOf("#f2dbb6"));
		// Light panel behind the message text.
		shapeRenderer.rect(46,16+hpad,159,25);

		shapeRenderer.end();
		Gdx.gl20.glDisable(GL20.GL_BLEND);
		batcher.begin();

		// Head and hair use copies cropped to the top 10 rows, drawn at triple scale.
		if(unit.head!=-1){
			TextureRegion tmp3 = new TextureRegion();
			if(Character.getHeadImage(unit.head).isFlipX()){
				Character.getHeadImage(unit.head).flip(true,false);
			}
			tmp3.setRegion(Character.getHeadImage(unit.head));
			tmp3.setRegionHeight(10);
			batcher.draw(tmp3,3,hpad+7.1f,0,0,16,10,3,3,0);
		}
		if(unit.hair!=0){
			TextureRegion tmp3 = new TextureRegion();
			if(Character.getHairImage(unit.hair).isFlipX()){
				Character.getHairImage(unit.hair).flip(true,false);
			}
			tmp3.setRegion(Character.getHairImage(unit.hair));
			tmp3.setRegionHeight(10);
			batcher.draw(tmp3,3,hpad+7.1f,0,0,16,10,3,3,0);
		}

		// A copy is used so cropping does not change the shared stand region.
		TextureRegion tmp2 = new TextureRegion();
		if(unit.stand.isFlipX()){
			unit.stand.flip(true,false);
		}
		tmp2.setRegion(unit.stand);
		tmp2.setRegionHeight(unit.offset+10);
		// These three calls leave a window 13 columns wide starting offsetx columns into the stand
		// frame and offset + 10 rows tall, since setRegionX moves only the left edge.
		tmp2.setRegionWidth(unit.offsetx+13);
		tmp2.setRegionX(tmp2.getRegionX()+unit.offsetx);
		// y rises 3 pixels per offset row so the bottom stays at hpad + 40 for any offset.
		batcher.draw(tmp2,unit.offsetx+3+unit.offsetStartx,10+hpad-(unit.offset*3),0,0,13,unit.offset+10,3,3,0);

		font2.setColor(0.1f, 0.1f, 0.1f, 1);
		font2.draw(batcher,name,46,8+hpad);

		int max = 25;
		String left = "";
		String right = "";
		String right2 = "";
		// The reveal count is textbox × 2 × length, complete at 0.5; a 40-character message at
		// 0.25 shows 20.
		int limit = (int) (myWorld.textbox*2*msg.length());


		// Messages over 25 characters break at the last space at or before index 25; the remainder
		// forms the next lines.
		if(msg.length()>max){
			int lastSpace = msg.lastIndexOf(" ", max);
			left = msg.substring(0, lastSpace);
			left = left.substring(0,Math.min(left.length(),limit));
			right = msg.substring(lastSpace + 1);
			// When the rest is still over 25 characters it breaks again; the third line is not
			// broken any further.
			if(right.length()>max){
				lastSpace = right.lastIndexOf(" ", max);
				right2 = right.substring(lastSpace + 1);
				// Each line takes what is left of the reveal count after the lines before it, so
				// text appears line by line.
				right = right.substring(0, Math.min(right.length(),Math.min(lastSpace, limit-left.length())));
				right2 = right2.substring(0, Math.min(right2.length(),limit-left.length()-right.length()));
			}else{
				right = right.substring(0,Math.min(right.length(),limit-left.length()));
			}
		}else{
			// Short messages fit on one line.
			left = msg.substring(0,Math.min(msg.length(),limit));
		}
		font2.draw(batcher,left, 48, 18+hpad);
		font2.draw(batcher,right, 48, 26+hpad);
		font2.draw(batcher,right2, 48, 34+hpad);

		// The marker appears once the text is complete.
		if(myWorld.textbox>=0.5f){
			// flash is |(runTime % 1) × 4 − 2|, a triangle wave from 2 to 0 and back each second,
			// giving a 2-pixel bob.
			float flash = Math.abs(runTime%1 * 4 -2);
			batcher.draw(AssetLoader.textMarker,196,35+hpad+flash);
		}

		batcher.end();
	}

	/**
	 * Draws the yes/no prompt: dims the screen with the text box timer and, from 0.5, shows the
	 * red No and blue Yes buttons in the same places as the shop dialogs.
	 */
	public void drawQuestionBoxes(){
		float hpad = maxHeight - 128;
		float wpad = maxWidth - 224;

		Gdx.gl20.glEnable(GL20.GL_BLEND);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

		// Alpha is textbox × 2 × 0.7, reaching 0.7 at 0.5.
		shapeRenderer.setColor(0,0,0,myWorld.textbox*2*0.7f);
		shapeRenderer.rect( 0 , 0 , maxWidth,maxHeight);

		// The buttons and labels appear together at 0.5.
		if(myWorld.textbox>=0.5f){

			shapeRenderer.setColor(Color.valueOf("#802020"));
			shapeRenderer.rect( 36 + wpad/2,72+hpad/2,60,18);
			shapeRenderer.setColor(Color.valueOf("#b32d2d"));
			shapeRenderer.rect( 37 + wpad/2,73+hpad/2,58,16);

			shapeRenderer.setColor(Color.valueOf("#267c99"));
			shapeRenderer.rect( 128 + wpad/2,72+hpad/2,60,18);
			shapeRenderer.setColor(Color.valueOf("#309bbf"));
			shapeRenderer.rect( 129 + wpad/2,73+hpad/2,58,16);
		}

		shapeRenderer.end();
		Gdx.gl20.glDisable(GL20.GL_BLEND);

		if(myWorld.textbox>=0.5f){

			batcher.begin();
			font2.setColor(0.9f, 0.9f, 0.9f, 1);
			font2.draw(batcher, "No", wpad/2+60, 78+hpad/2);
			font2.draw(batcher, "Yes", 150+wpad/2, 78+hpad/2);
			font2.setColor(0.1f, 0.1f, 0.1f, 1);

			batcher.end();

		}
	}

	/**
	 * Fills the two Color objects it is given with a frame color and a face color for a color
	 * code; several codes share a palette, and callers read the result from their own objects.
	 */
	public void getColor(Color one, Color two, int color){

		switch(color) {

			case 0:
				one.set(Color.valueOf("#806840"));
				two.set(Color.valueOf("#e6c4a1"));
				break;

			case 1:
			case 11:
				one.set(Color.valueOf("#bf4d4d"));
				two.set(Color.valueOf("#f2c2c2"));
				break;

			case 2:
			case 5:
			case 10:
				one.set(Color.valueOf("#4d99bf"));
				two.set(Color.valueOf("#b6def2"));
				break;

			case 3:
			case 13:
				one.set(Color.valueOf("#4ba642"));
				two.set(Color.valueOf("#bbe6b8"));
				break;

			case 4:
			case 7:
				one.set(Color.valueOf("#397fbf"));
				two.set(Color.valueOf("#b6d5f2"));
				break;

			// Code 6 changes nothing, so the caller's colors stand; drawTextWindow then keeps
			// #806840 and #ccad7a.
			case 6:
				break;

			case 8:
				one.set(Color.valueOf("#222222"));
				two.set(Color.valueOf("#666666"));
				break;

			case 9:
				one.set(Color.valueOf("#8f36b3"));
				two.set(Color.valueOf("#e1b6f2"));
				break;

			case 12:
				one.set(Color.valueOf("#cca83d"));
				two.set(Color.valueOf("#ffe699"));
				break;

			// Unknown codes use the same palette as code 0.
			default:
				one.set(Color.valueOf("#806840"));
				two.set(Color.valueOf("#e6c4a1"));
		}

	}
}
