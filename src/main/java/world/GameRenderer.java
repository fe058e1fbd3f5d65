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

public class GameRenderer {
	BitmapFont font,font2;
	public float maxWidth = 224f;
	public float maxHeight = 168f;
	public float centerX = maxWidth/2;
	public float centerY = 64f;
	private OrthographicCamera cam;
	private ShapeRenderer shapeRenderer;
	private int rotate = 0;
	private GameWorld myWorld;
	private int gameHeight;
	private SpriteBatch batcher;
	
	/**
	 * Fonts are built before the camera. Both the batch and the shape renderer take the camera
	 * matrix once, so a later camera change will not reach them unless it is set again.
	 */
	public GameRenderer(GameWorld world, int gameHeight) {
		generateFonts();
		myWorld = world;
		this.gameHeight = gameHeight;
		maxWidth = world.game.maxWidth;
		maxHeight = world.game.maxHeight;
		centerX = maxWidth/2;
		centerY = maxHeight/2;
		cam = new OrthographicCamera();
        // A y-down projection (origin at top left) matches the flipped fonts, which are loaded and
        // generated with flip set to true.
        cam.setToOrtho(true, maxWidth, maxHeight);
        batcher = new SpriteBatch();
        batcher.setProjectionMatrix(cam.combined);
        shapeRenderer = new ShapeRenderer();
        shapeRenderer.setProjectionMatrix(cam.combined);
	}
	
	/**
	 * Each font is loaded from its cached .fnt under the local files. If loading throws, the font
	 * is generated from the ttf and the .fnt and page images are written so the next start can
	 * load them.
	 */
	private void generateFonts() {
		FreeTypeFontGenerator generator = null;
		FreeTypeFontParameter parameter = null;
		try {
			font = new BitmapFont(Gdx.files.local("fonts/fontBig.fnt"), true);
			font.setColor(Color.valueOf("ffffff"));
			System.out.println("Font1 loaded successfully");
		} catch(Exception e) {
			// no cached font yet: generate it from the ttf and write it out for next time
			generator = new FreeTypeFontGenerator(Gdx.files.internal("visitor1.ttf"));
	        parameter = new FreeTypeFontParameter();
			parameter.size = 20;
			parameter.flip = true;
			parameter.shadowOffsetX = 0;
			parameter.shadowOffsetY = 0;
			parameter.shadowColor = Color.BLACK;
			parameter.packer = new PixmapPacker(512, 512, Pixmap.Format.RGBA8888, 2, false, new PixmapPacker.SkylineStrategy());
	        font = generator.generateFont(parameter);
	        font.setColor(Color.valueOf("ffffff"));
	        FreeTypeFontGenerator.FreeTypeBitmapFontData data = generator.generateData(parameter);
	        BitmapFontWriter.FontInfo info = new BitmapFontWriter.FontInfo();
	        info.padding = new BitmapFontWriter.Padding(0, 0, 0, 0);
	        BitmapFontWriter.writeFont(data, new String[] { "fontBig.png" }, Gdx.files.local("fonts/fontBig.fnt"), info, 512, 512);
	        BitmapFontWriter.writePixmaps(parameter.packer.getPages(), Gdx.files.local("fonts"), "fontBig");
	        System.out.println("FontBig generated");
		}
		System.out.println("font1: " + System.currentTimeMillis());
		try {
			font2 = new BitmapFont(Gdx.files.local("fonts/font.fnt"), true);
			System.out.println("Font2 loaded successfully");
		} catch(Exception e) {
			// The generator and parameter from the first font are reused if they exist. Every
			// field this font depends on is set again below, including a fresh packer, so the
			// first font's size and pages do not carry over.
			if (generator == null) {
				generator = new FreeTypeFontGenerator(Gdx.files.internal("visitor1.ttf"));
		        parameter = new FreeTypeFontParameter();
			}
			parameter.flip = true;
			parameter.shadowOffsetX = 0;
			parameter.shadowOffsetY = 0;
			parameter.shadowColor = Color.BLACK;
			parameter.size = 10;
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
		// This runs on both the loaded and the generated path, so font2 is always dark grey.
		font2.setColor(0.1f,0.1f,0.1f,1);
	}
	
	public void render(float runTime) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        // Draw order makes the layering. Tiles, then the lower overlay, then events behind the
        // hero, then sprites, then the upper overlay. Grass is drawn again over the sprites' feet,
        // and the remaining events go on top. The UI comes last.
        if (myWorld.screen == 0) {
	        drawTiles();
	        drawOverlay(runTime, false);
	        for (Event e : myWorld.map.events) {
	        	if (e.behindHero) {
	        		e.draw(batcher, shapeRenderer, myWorld, runTime);
	        	}
	        }
			drawSprite(runTime);
	        drawOverlay(runTime, true);
			reDrawGrass();
	        for (Event e : myWorld.map.events) {
	        	if (!e.behindHero) {
	        		e.draw(batcher, shapeRenderer, myWorld, runTime);
	        	}
	        }
	        
	        if (myWorld.map.current == null) {
	        	drawDPad();
	        } else if (myWorld.map.current.question == 0){
	        	drawQuestionBoxes();
	        }
        
	        // The alert box is outside the else-if chain below, so it can appear together with any
	        // of those windows.
	        if (myWorld.alert > 0) {
	        	drawAlertBox(myWorld.alert);
	        } if (myWorld.randomBattle > 0) {
        		drawBattleTransistion();
	        } else if (myWorld.unitBattle > 0) {
	        	if (myWorld.textbox > 0) {
	        		drawUnitBattleTransistion(myWorld.unitBattle);
	        		// The text window joins the transition only once unitBattle reaches 0.5.
	        		if (myWorld.unitBattle >= 0.5f) {
	        			drawTextWindow(myWorld.battleUnit,myWorld.battleUnit.name,myWorld.battleUnit.msg,runTime);
	        		}
	        	} else {
	        		drawUnitBattleTransistion(myWorld.unitBattle);
	        	}
	        } else if (myWorld.menu > 0) {
	        	drawMenu();
	        }  else if (myWorld.chestOpen > 0) {
	        	if (myWorld.newHero == null) {
	        		drawChestWindow(runTime);
	        	} else {
	        		drawNewPartyMember(runTime);
	        	}
	        } else if (myWorld.textbox > 0) {
	        	drawTextWindow(myWorld.battleUnit,myWorld.battleUnit.name,myWorld.battleUnit.msg,runTime);
	        }
	        if (myWorld.warping > 0) {
	        	// Blending must be on for the alpha to fade the scene instead of covering it
	        	// opaquely. Alpha is warping*2, so warping 0.25 gives half black and 0.5 gives
	        	// full black.
	        	Gdx.gl20.glEnable(GL20.GL_BLEND);
	            shapeRenderer.begin(ShapeType.Filled);
	            shapeRenderer.setColor(0f, 0f, 0f, myWorld.warping*2);
	            shapeRenderer.rect(0, 0, maxWidth, maxHeight);
	            shapeRenderer.end();
	            Gdx.gl20.glDisable(GL20.GL_BLEND);
	        }
        } else if (myWorld.screen == 1) {
        	if (myWorld.add) {
        		// While add is set, rotate counts up to 100 and then wraps to 0.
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
	        if (myWorld.textbox > 0) {
	    		// The overworld is redrawn under the text window on this screen.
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
        	drawBlacksmithSellWindow(runTime);
        	if (myWorld.selected != null) {
        		drawSellWindow(myWorld.selected, runTime);
        	}
        } else if (myWorld.screen == 10) {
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
	
	public void drawTiles() {
		batcher.begin();
		int i = (myWorld.map.width+6);
		for (Tile t : myWorld.map.tiles) {
			batcher.draw(t.getImage(), t.getX(), t.getY());
		}
		batcher.end();
	}
	
	public void drawSprite(float runTime) {
		batcher.begin();
		// bmod scales the hero's walk animation speed relative to the other units, which animate
		// on plain runTime.
		float playerspeed = runTime * myWorld.bmod;
		if (myWorld.map.current == null || !myWorld.map.current.hideHero) {
			// The hero uses the standing frame when no key is held and there is no movement, and
			// always during a random battle.
			if ((myWorld.keycode == -1 && myWorld.movey == 0 && myWorld.movex == 0) || myWorld.randomBattle != 0) {
				Unit unit = myWorld.hero;
				int hair = unit.hair;
				if (unit.flipY) {
					// When flipY is set, the hair image is looked up by the negated index.
					hair *= -1;
				}
				// With flipY the body is drawn before the head and hair. Otherwise it is drawn
				// after them, on top.
				if (unit.flipY) {
					// TextureRegion.flip toggles the region's state. Head, hair and animation
					// frames are looked up from Character and the animations, not owned by one
					// unit, so each is flipped only when its state differs from this unit's
					// facing.
					if ((unit.flip && !unit.flipStand.isFlipX()) || (!unit.flip && unit.flipStand.isFlipX())) {
						unit.flipStand.flip(true, false);
					}
					batcher.draw(myWorld.hero.flipStand, myWorld.hero.x, myWorld.hero.y);
				}
				// A head of -1 and a hair of 0 mean that layer is not drawn.
				if (unit.head != -1) {
					if ((unit.flip && !Character.getHeadImage(unit.head).isFlipX()) || (!unit.flip && Character.getHeadImage(unit.head).isFlipX())) {
						Character.getHeadImage(unit.head).flip(true, false);
					}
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
				Unit hero = myWorld.hero;
				int hair = hero.hair;
				if (hero.flipY) {
					hair *= -1;
				}
				if (hero.flipY) {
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
		for (Unit unit : myWorld.map.units) {
			// An alt of -1 shows the unit in every room. Any other alt shows it only in the
			// matching room. Chests follow the same rule.
			if (unit.alt != -1 && unit.alt != myWorld.room) {
				continue;
			}
			if (unit.walk != null && ((unit.flip && !unit.walk.getKeyFrame(runTime).isFlipX()) || (!unit.flip && unit.walk.getKeyFrame(runTime).isFlipX()))) {
				unit.walk.getKeyFrame(runTime).flip(true, false);
			}
			if (unit.flipY) {
				batcher.draw(unit.walk.getKeyFrame(runTime), unit.x, unit.y);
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
			if (unit.questId != -1) {
				// quest marker bobs up and down once per second
				float time = runTime%1;
				if (time > 0.5f){
					// This is a triangle wave from 0 up to 0.5 and back, so the marker rises at
					// most 2 px. For example, runTime 3.7 gives 0.7, which folds to 0.3, a 1.2 px
					// lift.
					time = 1 - time;
				}
				// Status values other than 0, 1 and 2 draw no marker.
				if (unit.questStatus == 0) {
					batcher.draw(AssetLoader.newQuest, unit.x+4, unit.y-14-(4*time));
				} else if (unit.questStatus == 1) {
					batcher.draw(AssetLoader.waitingQuest, unit.x+4, unit.y-14-(4*time));
				} else if (unit.questStatus == 2) {
					batcher.draw(AssetLoader.completeQuest, unit.x+4, unit.y-14-(4*time));
				}
			}
		}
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
	
	public void reDrawGrass() {
		batcher.begin();
		TextureRegion grass = AssetLoader.smallGrass;
		// grass keeps the variant of the last tile seen with id 8, 150 or 158, non-grass tiles
		// included. The choice therefore depends on the order of the tile list.
		for (Tile t : myWorld.map.tiles) {
			if (t.getId() == 8 || t.getId() == 150) {
				grass = AssetLoader.smallGrass;
			}
			if (t.getId() == 158) {
				grass = AssetLoader.darkSmallGrass;
			}
			if (!t.isGrassTile()) {
				continue;
			}
			// Dir 19 redraws only the current tile. Dir 20 redraws the destination while one is
			// set, else the current tile. Dirs 21 and 22 redraw both. Any other dir redraws
			// nothing.
			switch (myWorld.dir) {
			case 19:
				if (t.getNum() == myWorld.tile) {
					// The +10 offset puts the grass over the lower part of the tile, where a
					// standing sprite's feet are.
					batcher.draw(grass, t.getX(), t.getY()+10);
				}
				break;
			case 20:
				if (myWorld.dest == null && t.getNum() == myWorld.tile) {
					batcher.draw(grass, t.getX(), t.getY()+10);
				} else if (myWorld.dest != null && t.getNum() == myWorld.dest.getNum()) {
					batcher.draw(grass, t.getX(), t.getY()+10);
				}
				break;
			case 21:
			case 22:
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
}
