/*
 * Draws each frame of a turn-based battle with libGDX. It tiles a backdrop chosen by the world's
 * tile id, then draws the party and enemy sprites with shader and status overlays. Depending on
 * the BattleWorld's phase flags, it adds the command bar and target brackets during preparation,
 * attack animations while a turn plays out, floating combat numbers, a character detail panel, a
 * dialogue box and a staged victory screen. render is the only public entry point for a frame: it
 * reads prep, transition, index, battleTime, victory, characterView, textbox and battleView from
 * the world and calls the private helpers in a fixed back-to-front order. One SpriteBatch and one
 * ShapeRenderer share a single y-down orthographic camera. Each top-level helper opens and closes
 * its own pass, so render calls them one after another rather than nested. Beyond drawing,
 * shapeTarget briefly changes each job's selected move and then restores it, and drawCharacter
 * flips shared texture regions in place.
 */
package world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.tools.bmfont.BitmapFontWriter;

import helpers.AssetLoader;
import helpers.CombatText;
import helpers.GrayscaleShader;
import helpers.OrangeShader;

import objects.Attack;
import objects.AttackOverTime;
import objects.Character;
import objects.jobs.Berserker;
import objects.jobs.Blacksmith;

import screens.BattleScreen;

/**
 * Owns one SpriteBatch and one ShapeRenderer and uses them for every draw. The small helpers
 * drawCharacter, displayAot, displayEffect and displayBonusEffect draw straight into the batch and
 * expect their caller to have begun it already. The larger helpers start and end their own batch
 * or shape pass, so they must not be called while another pass is open.
 */
public class BattleRenderer {

    /**
     * World whose public fields and getters drive every decision here; the renderer reads them
     * each frame and keeps no battle state of its own between frames.
     */
    private BattleWorld myWorld;

    /**
     * Set up y-down in the constructor, so every coordinate in this class counts from the top-left
     * corner and larger y values sit lower on screen.
     */
    private OrthographicCamera cam;
    private SpriteBatch batcher;
    private ShapeRenderer shapeRenderer;

    /**
     * Defaults only: the constructor replaces them with the game's size. They then size the camera
     * and anchor the bottom-aligned command bar through expressions like maxWidth - 28 and
     * maxHeight - 28.
     */
    public float maxWidth = 224;
    public float maxHeight = 168;

    /**
     * Extra width and height beyond a 224 by 128 design area. Layout code adds half of each to
     * center the arena, so a maxWidth of 256 gives wpad 32 and shifts the sprites 16 px right.
     */
    public float wpad;
    public float hpad;

    /**
     * Flipped font with a 1 px black shadow, used for floating combat numbers and the stat labels
     * over buffed or debuffed units; its color is switched for each draw through setFontColor.
     */
    BitmapFont battleFont;
    /**
     * Flipped font without a shadow, used for names, HP, counters and dialogue. Its resting tint
     * is the 0.1 gray set in generateFonts; several helpers switch it to white and set it back
     * afterwards.
     */
    BitmapFont font;

    private int gameHeight;

    private int midPointY;

    /**
     * Builds the camera and both renderers from the game's size, then loads the fonts. The
     * projection matrix is copied into the batch and the shape renderer only once here, so any
     * later change to cam would have to be pushed into both again.
     */
    public BattleRenderer(BattleWorld world, int gameHeight) {
        cam = new OrthographicCamera();
        maxWidth = world.game.maxWidth;
        maxHeight = world.game.maxHeight;
        wpad = maxWidth - 224;
        // hpad is measured against 128 rather than the 168 default. With a 168 px tall screen hpad
        // is 40, and the arena sits 20 px lower.
        hpad = maxHeight - 128;
        // The flipped y axis matches the flip = true fonts and the y-down coordinates used by
        // every draw in this class.
        cam.setToOrtho(true, maxWidth, maxHeight);

        batcher = new SpriteBatch();
        // Attach batcher to camera
        batcher.setProjectionMatrix(cam.combined);

        myWorld = world;

        shapeRenderer = new ShapeRenderer();
        shapeRenderer.setProjectionMatrix(cam.combined);

        generateFonts();
    }

    /**
     * Draws one frame back to front: backdrop, units, the overlay for the current phase, floating
     * combat text, then the character panel and the victory screen, which cover everything before
     * them. runTime is a steadily growing clock used for idle loops and pulses; turn animations
     * use myWorld.battleTime instead.
     */
    public void render(float runTime) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The backdrop comes first so every later pass draws over it.
        drawScene();

        // Units and the top status strip are drawn in every phase, including during victory.
        drawTeams(runTime);

        // victory stays at or below zero while the fight is on. Once it turns positive it acts as
        // a growing timer, and drawVictory stages the results screen at its thresholds 0.5, 1, 1.5
        // and 2.
        if (myWorld.victory <= 0) {

            // Preparation: the party member at index is choosing a command. An index below zero
            // skips every prep overlay.
            if(myWorld.prep && myWorld.index >= 0) {
                // A nonzero textbox value means a dialogue is open, and the dialogue replaces the
                // command bar. The first party member is always passed as its speaker.
                if(myWorld.textbox!=0){
                    drawTextWindow(myWorld.party.get(0), myWorld.party.get(0).getName(), myWorld.message, runTime);
                } else {
                    drawPrep();
                    // characterView is -1 when no detail panel is open, and only then are target
                    // brackets drawn.
                    if (myWorld.characterView == -1) {
                        shapeTarget(myWorld.getParty().get(myWorld.index).getJob().getArea(), runTime);
                    }
                    // battleView holds the attack being inspected. When it is set, drawPrep leaves
                    // the slot row empty and drawAttackData fills the frame that shapeTarget drew.
                    if(myWorld.battleView!=null){
                        drawAttackData(myWorld.battleView);
                    }
                }
            } else if(!myWorld.prep && !myWorld.transition){
                if(myWorld.index < myWorld.getBattleOrder().size()) {
                    drawBattle();
                }
            }

        }

        // Floating numbers are drawn in every phase, in their own batch pass on top of the
        // sprites.
        batcher.enableBlending();
        batcher.begin();

        for(CombatText ct: myWorld.floatingText) {
            // Ids outside -1 to 5 leave battleFont at whatever color the previous text used.
            setFontColor(ct.color);
            // Centers the text on ct.x + 8, counting each glyph as 8 px wide and each '1' as 4 px.
            // For "150" the offset is 12 - 2 = 10, so the text starts at ct.x - 2 plus half of
            // wpad.
            int len = ct.message.length();
            int offset = (len*4);
            char[] cs = ct.message.toCharArray();
            for(char c: cs){
                if(c=='1'){
                    offset -= 2;
                }
            }
            // The "!" for critical hits is appended after the width was measured, so it hangs off
            // the right without moving the number.
            battleFont.draw(batcher, ct.message+(ct.crit?"!":""), ct.x+8-offset+(wpad/2), ct.y+(hpad/2));
        }

        batcher.end();

        // The detail panel comes after the floating text, so it covers numbers that drift beneath
        // it.
        if(myWorld.characterView != -1) {
            drawCharacterView(runTime);
        }

        // The victory overlay is drawn last so its stripes cover the arena. It runs exactly when
        // the phase overlays above were skipped.
        if(myWorld.victory > 0) {
            drawVictory(runTime);
        }

    }

    // Loads the cached fonts, or generates them from the TTF and writes them to the cache
    private void generateFonts() {
        // Shared by both fallbacks so the TTF is opened at most once, and disposed at the end only
        // if a fallback created it.
        FreeTypeFontGenerator generator = null;
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = null;

        try {
            // Reads a font cached in local storage by an earlier run. If the cached font is
            // missing or unreadable the constructor throws, and the catch generates the font and
            // caches it instead.
            battleFont = new BitmapFont(Gdx.files.local("fonts/fontBattle.fnt"), true);
            battleFont.setColor(.1f, .1f, .1f, 1);
            System.out.println("Font Battle loaded successfully");
        } catch (Exception e) {
            // Generation settings: 10 px, flipped for the y-down camera, with a 1 px black drop
            // shadow. The PixmapPacker collects the glyphs on 512 x 512 RGBA pages with 2 px
            // padding, so the pages can be written out afterwards.
            generator = new FreeTypeFontGenerator(Gdx.files.internal("visitor1.ttf"));
            parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
            parameter.size = 10;
            parameter.flip = true;
            parameter.shadowOffsetX = 1;
            parameter.shadowOffsetY = 1;
            parameter.shadowColor = Color.BLACK;
            parameter.packer = new PixmapPacker(512,512, Pixmap.Format.RGBA8888,2, false, new PixmapPacker.SkylineStrategy());
            battleFont = generator.generateFont(parameter);
            // BitmapFontWriter needs FreeTypeBitmapFontData rather than a BitmapFont, so the glyph
            // data is produced again from the same parameter and packer.
            FreeTypeFontGenerator.FreeTypeBitmapFontData data = generator.generateData(parameter);
            BitmapFontWriter.FontInfo info = new BitmapFontWriter.FontInfo();
            info.padding = new BitmapFontWriter.Padding(0, 0, 0, 0);
            // Writes the descriptor to the same path the try block loads from, then writes the
            // packer's page images into the same folder, so later launches can take the load path.
            BitmapFontWriter.writeFont(data, new String[] { "fontBattle.png" }, Gdx.files.local("fonts/fontBattle.fnt"), info, 512, 512);
            BitmapFontWriter.writePixmaps(parameter.packer.getPages(), Gdx.files.local("fonts"), "fontBattle");
            parameter.packer.dispose();

            System.out.println("FontBattle generated");
        }

        // Repeats the dark tint so a freshly generated font gets the same 0.1 gray as a loaded
        // one.
        battleFont.setColor(.1f, .1f, .1f, 1);

        try {
            font = new BitmapFont(Gdx.files.local("fonts/font.fnt"), true);
            System.out.println("Font2 loaded successfully");
        } catch (Exception e) {
            // The generator is still null only when the battle font came from the cache. Otherwise
            // the second font reuses the generator and parameter, so every setting that differs is
            // overwritten below.
            if (generator == null) {
                generator = new FreeTypeFontGenerator(Gdx.files.internal("visitor1.ttf"));
                parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
            }
            parameter.flip = true;
            // Zero offsets turn off the shadow the battle font used. Size and flip are set again
            // because the parameter may be brand new.
            parameter.shadowOffsetX = 0;
            parameter.shadowOffsetY = 0;
            parameter.shadowColor = Color.BLACK;
            parameter.size = 10;
            // A new packer is needed because the previous one was disposed after its pages were
            // written.
            parameter.packer = new PixmapPacker(512,512, Pixmap.Format.RGBA8888,2, false, new PixmapPacker.SkylineStrategy());
            font = generator.generateFont(parameter);
            FreeTypeFontGenerator.FreeTypeBitmapFontData data = generator.generateData(parameter);
            BitmapFontWriter.FontInfo info = new BitmapFontWriter.FontInfo();
            info.padding = new BitmapFontWriter.Padding(0, 0, 0, 0);
            BitmapFontWriter.writeFont(data, new String[] { "font.png" }, Gdx.files.local("fonts/font.fnt"), info, 512, 512);
            BitmapFontWriter.writePixmaps(parameter.packer.getPages(), Gdx.files.local("fonts"), "font");
            parameter.packer.dispose();

            System.out.println("Font generated");
        }

        if (generator != null) {
            generator.dispose();
        }

        // This 0.1 gray is the resting color that the rest of this class restores after drawing
        // white text.
        font.setColor(.1f, .1f, .1f, 1);
    }

    /**
     * Maps a small color id to a fixed battleFont tint: -1 is white and 0 to 5 each have their own
     * color. displayEffect and displayBonusEffect pass 2 for Pow, 4 for Agi, 5 for Spd, 3 for Def
     * and 1 for Res; floating text passes its own id. Any other id changes nothing.
     */
    private void setFontColor(int id){
        switch (id){
            case -1:
                battleFont.setColor(Color.valueOf("ffffff"));
                break;
            case 0:
                battleFont.setColor(Color.valueOf("ffecb3"));
                break;
            case 1:
                battleFont.setColor(Color.valueOf("c57acc"));
                break;
            case 2:
                battleFont.setColor(Color.valueOf("ff9633"));
                break;
            case 3:
                battleFont.setColor(Color.valueOf("aadaf2"));
                break;
            case 4:
                battleFont.setColor(Color.valueOf("6cb336"));
                break;
            case 5:
                battleFont.setColor(Color.valueOf("ffe047"));
                break;
        }
    }

    /**
     * Stages the results screen on the growing victory timer. The striped backdrop fades in until
     * 0.5; from 0.5 come experience bars, portraits and a loot box that opens until 1.5; from 1 a
     * button box opens until 1.5. Loot contents appear from 1.5 and the "Next" label from 2.
     * Shapes go first in one pass with GL blending on, so the fade alpha takes effect, then
     * sprites and text go on top in a batch pass.
     */
    private void drawVictory(float runTime) {
        // Without GL blending the ShapeRenderer would ignore the alpha in fade and draw the
        // stripes fully opaque at once.
        Gdx.gl.glEnable(GL20.GL_BLEND);

        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        // Alpha is twice the timer, capped at 1, so the stripes are fully opaque at victory 0.5
        // and half transparent at 0.25.
        float fade = myWorld.victory*2;
        if(fade>1){
            fade = 1;
        }

        // Eight stripes alternate between two blues. Each is 16 + hpad/8 tall and stripe k starts
        // at k times that height, so together they cover 128 + hpad, which equals maxHeight.
        shapeRenderer.setColor(Color.valueOf("1f4266").r, Color.valueOf("1f4266").g, Color.valueOf("1f4266").b, fade);
        shapeRenderer.rect(0, 0, maxWidth, 16+(hpad/8));
        shapeRenderer.rect(0, 32 + (2 * hpad / 8), maxWidth, 16 + (hpad / 8));
        shapeRenderer.rect(0, 64 + (4 * hpad / 8), maxWidth, 16 + (hpad / 8));
        shapeRenderer.rect(0, 96 + (6 * hpad / 8), maxWidth, 16 + (hpad / 8));
        shapeRenderer.setColor(Color.valueOf("17334d").r, Color.valueOf("17334d").g, Color.valueOf("17334d").b, fade);
        shapeRenderer.rect(0, 16 + (hpad / 8), maxWidth, 16 + (hpad / 8));
        shapeRenderer.rect(0, 48 + (3 * hpad / 8), maxWidth, 16 + (hpad / 8));
        shapeRenderer.rect(0, 80 + (5 * hpad / 8), maxWidth, 16 + (hpad / 8));
        shapeRenderer.rect(0, 112+ (7 * hpad / 8), maxWidth, 16 + (hpad / 8));

        if(myWorld.victory>.5){
            // Party rows are 24 + hpad/5 apart. Each row has a white 78 x 5 frame, a dark 76 x 3
            // track and a fill showing progress toward the next level.
            int i = 0;
            for(Character c: myWorld.getParty()){
                shapeRenderer.setColor(Color.WHITE);
                shapeRenderer.rect(34, 40+(hpad/5)+i*(24+(hpad/5)), 78, 5);
                shapeRenderer.setColor(Color.valueOf("#102233"));
                shapeRenderer.rect(35, 41+(hpad/5)+i*(24+(hpad/5)), 76, 3);
                shapeRenderer.setColor(Color.valueOf("#1db4bf"));
                // Progress is measured within the current level: next is the gap between the
                // previous and the current level's thresholds, and current is the experience
                // earned past the previous one. With thresholds 100 and 250 and 175 exp, the bar
                // fills 75 / 150 of 76 px, which is 38 px.
                float next = c.getNexp(c.getLevel())-c.getNexp(c.getLevel()-1);
                float current = c.getExp()-c.getNexp(c.getLevel()-1);
                shapeRenderer.rect(35, 41+(hpad/5)+i*(24+(hpad/5)), (current/next)*76f, 3);
                i++;
            }

            // size ramps from 0 at victory 0.5 to 1 at 1.5. The box grows from its middle: its top
            // rises 16 px per unit while its height grows by 32, so it stays centered near y 64
            // plus half of hpad.
            float size = myWorld.victory-0.5f;
            if(size>1){
                size = 1;
            }

            // An itemSlot of -1 means no item dropped, so the box opens only half as tall and
            // holds just the gold row.
            if(myWorld.itemSlot != -1){
                shapeRenderer.setColor(Color.WHITE);
                shapeRenderer.rect(128+(wpad/2), 63-(16*size)+(hpad/2), 80, 2+(32*size));
                shapeRenderer.setColor(Color.valueOf("#102233"));
                shapeRenderer.rect(129+(wpad/2), 64-(16*size)+(hpad/2), 78, 32*size);
            } else {
                shapeRenderer.setColor(Color.WHITE);
                shapeRenderer.rect(128+(wpad/2), 63-(16*size)+(hpad/2), 80, 2+(16*size));
                shapeRenderer.setColor(Color.valueOf("#102233"));
                shapeRenderer.rect(129+(wpad/2), 64-(16*size)+(hpad/2), 78, 16*size);
            }
        }

        if(myWorld.victory>1){
            // Runs at double rate, so this button box finishes opening at victory 1.5, the same
            // moment as the loot box. At full size it spans y 96 to 112 plus 6hpad/8.
            float size = (myWorld.victory-1f)*2;
            if(size>1){
                size = 1;
            }
            shapeRenderer.setColor(Color.WHITE);
            shapeRenderer.rect(144+(wpad/2), 104-(8*size)+(6*hpad/8), 48, 2+(14*size));
            shapeRenderer.setColor(Color.valueOf("#26995e"));
            shapeRenderer.rect(145+(wpad/2), 105-(8*size)+(6*hpad/8), 46, 14*size);
        }

        shapeRenderer.end();

        Gdx.gl.glDisable(GL20.GL_BLEND);

        if(myWorld.victory>.5){
            batcher.begin();

            // Banner at a fixed y of 8, centered horizontally by half of wpad.
            batcher.draw(AssetLoader.victory, 58+(wpad/2), 8);

            int i = 0;
            font.setColor(Color.WHITE);
            for(Character c: myWorld.getParty()) {
                TextureRegion battleAnimation = c.getJob().getBattleAnimation(runTime);
                // f is the top of row 0. The portrait and the name label share each row's top, 8
                // px above that row's experience bar.
                float f = 32 + (hpad / 5);
                drawCharacter(c, battleAnimation, 16, (i * (24 + (hpad / 5))) + f, false);
                font.draw(batcher, c.getName()+" Lv."+c.getLevel(), 34, 32+(hpad/5)+i*(24+(hpad/5)));
                i++;
            }

            // Loot text waits until 1.5, when the loot box has finished opening.
            if(myWorld.victory>1.5){

                if(myWorld.itemSlot != -1){
                    font.setColor(Color.valueOf("ffdf80"));
                    font.draw(batcher, "Loot", 156+(wpad/2), 40+(hpad/2));
                    batcher.draw(AssetLoader.gold, 132+(wpad/2), 52+(hpad/2));
                    font.draw(batcher, String.valueOf(myWorld.gold),144+(wpad/2), 54+(hpad/2));
                    font.setColor(Color.WHITE);

                    // Slots 0 to 4 show the dropped item's name beside a chest icon, and 5 to 7
                    // show one fixed consumable each. Any other value leaves the item row empty.
                    switch (myWorld.itemSlot) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            String name = myWorld.item.name;
                            // Long names are shortened to fit the 80 px box. With a space they
                            // keep the first word plus one letter and a period ("Iron Longsword"
                            // becomes "Iron L."); without one they keep eight letters and ".."
                            // ("Thunderblade" becomes "Thunderb..").
                            if(name.length()>10){
                                if(name.indexOf(" ")!=-1){
                                    name = name.substring(0, name.indexOf(" ")+2)+".";
                                } else {
                                    name = name.substring(0, 8)+"..";
                                }
                            }
                            batcher.draw(AssetLoader.chestIcon, 132+(wpad/2), 68+(hpad/2));
                            font.draw(batcher, name, 144 + (wpad / 2), 70 + (hpad / 2));
                            break;
                        case 5:
                            batcher.draw(AssetLoader.potion_small, 132+(wpad/2), 68+(hpad/2));
                            font.draw(batcher, "1 Potion", 144 + (wpad / 2), 70 + (hpad / 2));
                            break;
                        case 6:
                            batcher.draw(AssetLoader.elixir_small, 132+(wpad/2), 68+(hpad/2));
                            font.draw(batcher, "1 Elixir", 144 + (wpad / 2), 70 + (hpad / 2));
                            break;
                        case 7:
                            batcher.draw(AssetLoader.revive_small, 132+(wpad/2), 68+(hpad/2));
                            font.draw(batcher, "1 Revive", 144 + (wpad / 2), 70 + (hpad / 2));
                            break;
                    }
                } else {
                    // No item: the same header and gold row as above, without the item line.
                    font.setColor(Color.valueOf("ffdf80"));
                    font.draw(batcher, "Loot", 156+(wpad/2), 40+(hpad/2));
                    batcher.draw(AssetLoader.gold, 132+(wpad/2), 52+(hpad/2));
                    font.draw(batcher, String.valueOf(myWorld.gold),144+(wpad/2), 54+(hpad/2));
                }

                // The label appears last, at victory 2, once the results are complete.
                if(myWorld.victory>=2){
                    font.setColor(Color.WHITE);
                    font.draw(batcher, "Next", 156+(wpad/2), 101+(6*hpad/8));
                }
            }

            batcher.end();
        }

    }

    /**
     * Draws the effect of the current combatant's turn in one batch pass; the swing itself is
     * drawn by drawTeams. From battleTime 0.4 the move animation plays over the targets chosen by
     * area. Once battleTime passes 0.7 with a nonzero bonusStat, the bonus animation replaces it.
     * Before 0.4 nothing is drawn here.
     */
    private void drawBattle() {
        batcher.enableBlending();
        batcher.begin();
        // The same combatant that drawTeams draws in its swing pose, found by index in the battle
        // order.
        Character current = myWorld.getBattleOrder().get(myWorld.index);
        // area selects the targets in the switch below: 1 is one unit on the actor's side, 2 one
        // party member, 3 the whole party, 4 one enemy, 5 an enemy column, 6 an enemy row and 7
        // every enemy.
        int area = current.getJob().getArea();
        int target = current.getTarget();
        // A Retaliate move aims at the index the world stored in retaliateIndex instead of the
        // actor's chosen target, unless that index is -1.
        if(current.getJob().getSelectedAttack().getName().equals("Retaliate") && myWorld.retaliateIndex!=-1){
            target = myWorld.retaliateIndex;
        }
        // -1 means the selected attack has no move animation, so only the bonus stage can draw
        // anything.
        int move = current.getJob().getMoveAnimation();
        // Positions used throughout, before the half-pad offsets: party slot i at x 32 + (i%2)*17,
        // y 32 + i*17. Normal enemies form a two-column grid at x 144 + (i%2)*34, y 36 + (i/2)*18.
        // In a boss fight, enemy 0 is the boss with effects at (186, 54), and the others stand in
        // one column at x 144, y 36 + (i-1)*18.
        int i = 0;
        // Each stage's animation clock starts at 0 when the stage begins, so at battleTime 0.5 the
        // move animation is 0.1 s in.
        float newtime = myWorld.battleTime-.4f;
        // Only prints to the console; drawing carries on for a combatant with no HP left.
        if(current.getCurrentHp()<=0){
            System.out.println("im dead");
        }
        // Bonus stage: the sign of bonusStat picks buff or debuff, and its size from 1 to 5 picks
        // the stat label drawn by displayBonusEffect. Its clock restarts at 0.7.
        if(myWorld.battleTime>.7f&&myWorld.bonusStat!=0){
            newtime = myWorld.battleTime-.7f;
            // Battle ids below the party size are treated as party members here, so the layout
            // follows the actor's side.
            int self = current.getBattleId();
            // Positive: a buff, drawn with animation 8 on the actor's own side.
            if(myWorld.bonusStat>0) {
                if (self < myWorld.party.size()) {
                    // A party actor's buff lands on target when that is a party slot, otherwise on
                    // the actor. With four members, target 2 marks member 2 and target 5 marks the
                    // actor itself.
                    if (target < myWorld.party.size()) {
                        batcher.draw(BattleScreen.getAnimation(8).getKeyFrame(newtime), 32 + (target % 2) * 17 + (wpad / 2), 32 + (hpad / 2) + target * 17);
                        displayBonusEffect(32 + (wpad/2) + (target % 2) * 17, 32 + (hpad/2) + target * 17, myWorld.bonusStat);
                    } else {
                        batcher.draw(BattleScreen.getAnimation(8).getKeyFrame(newtime), 32 + (self % 2) * 17 + (wpad / 2), 32 + (hpad / 2) + self * 17);
                        displayBonusEffect(32 + (wpad/2) + (self % 2) * 17, 32 + (hpad/2) + self * 17, myWorld.bonusStat);
                    }
                } else {
                    if (BattleScreen.boss) {
                        batcher.draw(BattleScreen.getAnimation(8).getKeyFrame(newtime), 186 + (wpad / 2), 54 + (hpad / 2));
                        displayBonusEffect(186 + (wpad/2), 54 + (hpad/2), myWorld.bonusStat);
                    } else {
                        batcher.draw(BattleScreen.getAnimation(8).getKeyFrame(newtime), 144 + (wpad / 2), 36 + (hpad / 2) + ((target - 1) * 18));
                        displayBonusEffect(144 + (wpad/2), 36 + (hpad/2) + ((target - 1) * 18), myWorld.bonusStat);
                    }
                }
            } else {
                if (BattleScreen.boss) {
                    // Area 7 marks every living enemy, with the boss at index 0 and the rest in
                    // the boss-fight column; any other area marks only target.
                    if (area == 7){
                        for(Character c: myWorld.getEnemies()){
                            if (i == 0 && c.getCurrentHp() > 0) {
                                batcher.draw(BattleScreen.getAnimation(9).getKeyFrame(newtime), 186 + (wpad / 2), 54 + (hpad / 2));
                                displayBonusEffect(186 + (wpad/2), 54 + (hpad/2), myWorld.bonusStat);
                            } else if(c.getCurrentHp()>0){
                                batcher.draw(BattleScreen.getAnimation(9).getKeyFrame(newtime), 144 + (wpad / 2), 36 + (hpad / 2) + ((i-1) * 18));
                                displayBonusEffect(144 + (wpad/2), 36 + (hpad/2) + ((i-1) * 18), myWorld.bonusStat);
                            }
                            i++;
                        }
                    }else {
                        if (target == 0) {
                            batcher.draw(BattleScreen.getAnimation(9).getKeyFrame(newtime), 186 + (wpad / 2), 54 + (hpad / 2));
                            displayBonusEffect(186 + (wpad/2), 54 + (hpad/2), myWorld.bonusStat);
                        } else {
                            batcher.draw(BattleScreen.getAnimation(9).getKeyFrame(newtime), 144 + (wpad / 2), 36 + (hpad / 2) + ((target - 1) * 18));
                            displayBonusEffect(144 + (wpad/2), 36 + (hpad/2) + ((target - 1) * 18), myWorld.bonusStat);
                        }
                    }
                } else {
                    // Normal fight: the same all-or-target choice on the two-column grid. i counts
                    // every enemy, living or not, so positions stay fixed as enemies die.
                    if (area == 7){
                        for(Character c: myWorld.getEnemies()){
                            if(c.getCurrentHp()>0){
                                batcher.draw(BattleScreen.getAnimation(9).getKeyFrame(newtime), 144 + (wpad / 2) + (i%2)*34, 36 + (hpad / 2) + (i/2) * 18);
                                displayBonusEffect(144 + (wpad/2) + (i%2)*34, 36 + (hpad/2) + (i/2) * 18, myWorld.bonusStat);
                            }
                            i++;
                        }
                    }else {
                        batcher.draw(BattleScreen.getAnimation(9).getKeyFrame(newtime), 144 + (wpad / 2) + (target % 2) * 34, 36 + (hpad / 2) + (target / 2) * 18);
                        displayBonusEffect(144 + (wpad / 2) + (target % 2) * 34, 36 + (hpad / 2) + (target / 2) * 18, myWorld.bonusStat);
                    }
                }
            }
        } else if (move!=-1 && myWorld.battleTime >= .4f) {

            switch (area) {
                case 1:
                    // Area 1 stays on the actor's side: a party actor marks party slot target, and
                    // an enemy actor marks the boss spot or the boss-fight column.
                    if(current.getBattleId()<myWorld.party.size()){
                        batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 32 + (target % 2) * 17 + (wpad / 2), 32 + (hpad / 2) + target * 17);
                        // Animations 8 and 9 are the buff and debuff animations from the bonus
                        // stage. Only they get a stat label, taken from the selected attack's
                        // first nonzero modifier.
                        if(move==8||move==9) {
                            displayEffect(32 + (wpad/2) + (target % 2) * 17, 32 + (hpad/2) + target * 17, current.getJob().getSelectedAttack());
                        }
                    } else {
                        if (BattleScreen.boss) {
                            batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 186 + (wpad / 2), 54 + (hpad / 2));
                            if(move==8||move==9) {
                                displayEffect(186 + (wpad / 2), 54 + (hpad / 2), current.getJob().getSelectedAttack());
                            }
                        } else {
                            batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 144 + (wpad / 2), 36 + (hpad / 2) + ((target - 1) * 18));
                            if(move==8||move==9) {
                                displayEffect(144 + (wpad / 2), 36 + (hpad / 2) + ((target - 1) * 18), current.getJob().getSelectedAttack());
                            }
                        }
                    }
                    break;
                case 2:
                    // Area 2 always marks party slot target, whichever side acts.
                    batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 32 + (target % 2) * 17 + (wpad / 2), 32 + (hpad / 2) + target * 17);
                    if(move==8||move==9) {
                        displayEffect(32 + (wpad/2) + (target % 2) * 17, 32 + (hpad/2) + target * 17, current.getJob().getSelectedAttack());
                    }
                    break;
                case 3://self party
                    // i advances for dead members too, so each living member is marked in its own
                    // slot.
                    for (Character c : myWorld.getParty()) {
                        if(c.getCurrentHp()>0) {
                            batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 32 + (i % 2) * 17 + (wpad / 2), 32 + (hpad / 2) + i * 17);
                            if(move==8||move==9) {
                                displayEffect(32 + (wpad/2)  + (i % 2) * 17, 32 + (hpad/2)  + i * 17, current.getJob().getSelectedAttack());
                            }
                        }
                        i++;
                    }
                    break;
                case 4://other party single
                    // Area 4 draws nothing when the chosen enemy is already dead. In the boss
                    // layout, target 0 goes to the boss spot and the rest to the column.
                    if (myWorld.getEnemies().get(target).getCurrentHp() > 0) {
                        if (BattleScreen.boss) {
                            if (target == 0) {
                                batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 186 + (wpad / 2), 54 + (hpad / 2));
                                if(move==8||move==9) {
                                    displayEffect(186 + (wpad/2), 54 + (hpad/2), current.getJob().getSelectedAttack());
                                }
                            } else {
                                batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 144 + (wpad / 2), 36 + (hpad / 2) + ((target - 1) * 18));
                                if(move==8||move==9) {
                                    displayEffect(144 + (wpad/2), 36 + (hpad/2) + ((target - 1) * 18), current.getJob().getSelectedAttack());
                                }
                            }
                        } else {
                            batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 144 + (wpad / 2) + (target % 2) * 34, 36 + (hpad / 2) + (target / 2) * 18);
                            if(move==8||move==9) {
                                displayEffect(144 + (wpad / 2) + (target % 2) * 34, 36 + (hpad / 2) + (target / 2) * 18, current.getJob().getSelectedAttack());
                            }
                        }
                    }
                    break;
                case 5:
                    // Boss fight: target 0 hits only the boss while it lives. Any other target, or
                    // a dead boss, hits every living minion.
                    if(BattleScreen.boss) {
                        if (target == 0 && myWorld.getEnemies().get(0).getCurrentHp() > 0) {
                            batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 186 + (wpad / 2), 54 + (hpad / 2));
                            if(move==8||move==9) {
                                displayEffect(186 + (wpad/2), 54 + (hpad/2), current.getJob().getSelectedAttack());
                            }
                        } else {
                            i = 0;
                            for (Character c : myWorld.getEnemies()) {
                                if (i != 0 && c.getCurrentHp() > 0) {
                                    batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 144 + (wpad / 2), 36 + (hpad / 2) + ((i - 1) * 18));
                                    if(move==8||move==9) {
                                        displayEffect(144 + (wpad/2), 36 + (hpad/2) + ((i - 1) * 18), current.getJob().getSelectedAttack());
                                    }
                                }
                                i++;
                            }
                        }
                    } else {
                        // Normal fight: even targets hit the left column (enemies 0, 2, 4) and odd
                        // targets the right column (1, 3, 5), skipping the dead. Slots past 0 are
                        // size-checked because fewer than six enemies may be present.
                        if (target % 2 == 0) {
                            if (myWorld.getEnemies().get(0) != null && myWorld.getEnemies().get(0).getCurrentHp() > 0) {
                                batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 144 + (wpad / 2), 36 + (hpad / 2));
                                if(move==8||move==9) {
                                    displayEffect(144 + (wpad/2), 36 + (hpad/2), current.getJob().getSelectedAttack());
                                }
                            }
                            if (myWorld.getEnemies().size() > 2 && myWorld.getEnemies().get(2) != null && myWorld.getEnemies().get(2).getCurrentHp() > 0) {
                                batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 144 + (wpad / 2), 54 + (hpad / 2));
                                if(move==8||move==9) {
                                    displayEffect(144 + (wpad/2), 54 + (hpad/2), current.getJob().getSelectedAttack());
                                }
                            }
                            if (myWorld.getEnemies().size() > 4 && myWorld.getEnemies().get(4) != null && myWorld.getEnemies().get(4).getCurrentHp() > 0) {
                                batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 144 + (wpad / 2), 72 + (hpad / 2));
                                if(move==8||move==9) {
                                    displayEffect(144 + (wpad/2), 72 + (hpad/2), current.getJob().getSelectedAttack());
                                }
                            }
                        } else {
                            if (myWorld.getEnemies().size() > 1 && myWorld.getEnemies().get(1) != null && myWorld.getEnemies().get(1).getCurrentHp() > 0) {
                                batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 178 + (wpad / 2), 36 + (hpad / 2));
                                if(move==8||move==9) {
                                    displayEffect(178 + (wpad/2), 36 + (hpad/2), current.getJob().getSelectedAttack());
                                }
                            }
                            if (myWorld.getEnemies().size() > 3 && myWorld.getEnemies().get(3) != null && myWorld.getEnemies().get(3).getCurrentHp() > 0) {
                                batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 178 + (wpad / 2), 54 + (hpad / 2));
                                if(move==8||move==9) {
                                    displayEffect(178 + (wpad/2), 54 + (hpad/2), current.getJob().getSelectedAttack());
                                }
                            }
                            if (myWorld.getEnemies().size() > 5 && myWorld.getEnemies().get(5) != null && myWorld.getEnemies().get(5).getCurrentHp() > 0) {
                                batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 178 + (wpad / 2), 72 + (hpad / 2));
                                if(move==8||move==9) {
                                    displayEffect(178 + (wpad/2), 72 + (hpad/2), current.getJob().getSelectedAttack());
                                }
                            }
                        }
                    }
                    break;
                case 6:
                    // Boss fight: the boss is always marked while alive, plus the minion picked by
                    // target when it is 1, 2 or 3.
                    if(BattleScreen.boss) {
                        if (myWorld.getEnemies().get(0).getCurrentHp() > 0) {
                            batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 186 + (wpad / 2), 54 + (hpad / 2));
                            if(move==8||move==9) {
                                displayEffect(186 + (wpad/2), 54 + (hpad/2), current.getJob().getSelectedAttack());
                            }
                        }
                        if (target == 1 && myWorld.getEnemies().size() > 1 && myWorld.getEnemies().get(1).getCurrentHp() > 0) {
                            batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 144 + (wpad / 2), 36 + (hpad / 2));
                            if(move==8||move==9) {
                                displayEffect(144 + (wpad/2), 36 + (hpad/2), current.getJob().getSelectedAttack());
                            }
                        }
                        if (target == 2 && myWorld.getEnemies().size() > 2 && myWorld.getEnemies().get(2).getCurrentHp() > 0) {
                            batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 144 + (wpad / 2), 54 + (hpad / 2));
                            if(move==8||move==9) {
                                displayEffect(144 + (wpad/2), 54 + (hpad/2), current.getJob().getSelectedAttack());
                            }
                        }
                        if (target == 3 && myWorld.getEnemies().size() > 3 && myWorld.getEnemies().get(3).getCurrentHp() > 0) {
                            batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 144 + (wpad / 2), 72 + (hpad / 2));
                            if(move==8||move==9) {
                                displayEffect(144 + (wpad/2), 72 + (hpad/2), current.getJob().getSelectedAttack());
                            }
                        }
                    } else {
                        // Normal fight: targets 0 and 1 hit the top row, 2 and 3 the middle row,
                        // and 4 and 5 the bottom row.
                        if(target<2) {
                            if (myWorld.getEnemies().get(0) != null && myWorld.getEnemies().get(0).getCurrentHp() > 0) {
                                batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 144 + (wpad / 2), 36 + (hpad / 2));
                                if(move==8||move==9) {
                                    displayEffect(144 + (wpad/2), 36 + (hpad/2), current.getJob().getSelectedAttack());
                                }
                            }
                            if (myWorld.getEnemies().size() > 1 && myWorld.getEnemies().get(1) != null && myWorld.getEnemies().get(1).getCurrentHp() > 0) {
                                batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 178 + (wpad / 2), 36 + (hpad / 2));
                                if(move==8||move==9) {
                                    displayEffect(178 + (wpad/2), 36 + (hpad/2), current.getJob().getSelectedAttack());
                                }
                            }
                        } else if(target<4) {
                            if (myWorld.getEnemies().size() > 2 && myWorld.getEnemies().get(2) != null && myWorld.getEnemies().get(2).getCurrentHp() > 0) {
                                batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 144 + (wpad / 2), 54 + (hpad / 2));
                                if(move==8||move==9) {
                                    displayEffect(144 + (wpad/2), 54 + (hpad/2), current.getJob().getSelectedAttack());
                                }
                            }
                            if (myWorld.getEnemies().size() > 3 && myWorld.getEnemies().get(3) != null && myWorld.getEnemies().get(3).getCurrentHp() > 0) {
                                batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 178 + (wpad / 2), 54 + (hpad / 2));
                                if(move==8||move==9) {
                                    displayEffect(178 + (wpad/2), 54 + (hpad/2), current.getJob().getSelectedAttack());
                                }
                            }
                        } else {
                            if (myWorld.getEnemies().size() > 4 && myWorld.getEnemies().get(4) != null && myWorld.getEnemies().get(4).getCurrentHp() > 0) {
                                batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 144 + (wpad / 2), 72 + (hpad / 2));
                                if(move==8||move==9) {
                                    displayEffect(144 + (wpad/2), 72 + (hpad/2), current.getJob().getSelectedAttack());
                                }
                            }
                            if (myWorld.getEnemies().size() > 5 && myWorld.getEnemies().get(5) != null && myWorld.getEnemies().get(5).getCurrentHp() > 0) {
                                batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 178 + (wpad / 2), 72 + (hpad / 2));
                                if(move==8||move==9) {
                                    displayEffect(178 + (wpad/2), 72 + (hpad/2), current.getJob().getSelectedAttack());
                                }
                            }
                        }
                    }
                    break;
                case 7:
                    // Area 7 in a boss fight walks every enemy in order: i == 0 is the boss and
                    // the rest fill the column.
                    if(BattleScreen.boss){
                        for(Character c: myWorld.getEnemies()){
                            if (i == 0 && c.getCurrentHp() > 0) {
                                batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 186 + (wpad / 2), 54 + (hpad / 2));
                                if(move==8||move==9) {
                                    displayEffect(186 + (wpad/2), 54 + (hpad/2), current.getJob().getSelectedAttack());
                                }
                            } else if(c.getCurrentHp()>0){
                                batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 144 + (wpad / 2), 36 + (hpad / 2) + ((i-1) * 18));
                                if(move==8||move==9) {
                                    displayEffect(144 + (wpad/2), 36 + (hpad/2) + ((i-1) * 18), current.getJob().getSelectedAttack());
                                }
                            }
                            i++;
                        }
                    } else {
                        // Normal fight: every living enemy on the two-column grid.
                        for (Character c : myWorld.getEnemies()) {
                            if(c.getCurrentHp()>0){
                                batcher.draw(BattleScreen.getAnimation(move).getKeyFrame(newtime), 144 + (wpad / 2) + (i%2)*34, 36 + (hpad / 2) + (i/2) * 18);
                                if(move==8||move==9) {
                                    displayEffect(144 + (wpad / 2) + (i%2)*34, 36 + (hpad / 2) + (i/2) * 18, current.getJob().getSelectedAttack());
                                }
                            }
                            i++;
                        }
                    }
                    break;
            }
        }
        batcher.end();
        batcher.disableBlending();
    }

    /**
     * Detail panel in the top-left corner for party member characterView. It shows the portrait,
     * name, HP bar, five stat bars with percentages and a cycling row of damage-over-time effects.
     * Shapes are drawn first and text second, so the labels sit on the panel.
     */
    private void drawCharacterView(float runTime) {

        // characterView is a party index here; render calls this only when it is not -1.
        Character c = myWorld.party.get(myWorld.characterView);

        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("#403420"));
        // Three nested rectangles give a 1 px outer border, a 1 px inner border and a 174 x 47
        // fill.
        shapeRenderer.rect(2, 2, 178, 51);
        shapeRenderer.setColor(Color.valueOf("#806840"));
        shapeRenderer.rect(3, 3, 176, 49);
        shapeRenderer.setColor(Color.valueOf("#e6cca1"));
        shapeRenderer.rect(4, 4, 174, 47);

        shapeRenderer.setColor(Color.valueOf("333333"));
        shapeRenderer.rect(24, 12, 44, 4);
        // The color steps down at ratios of 0.6 and 0.3, as in drawTeams. 25 of 40 HP gives 0.625,
        // the top color, with a fill of (int)(42 * 0.625) = 26 px.
        double ratio = (double)c.getCurrentHp()/c.getStat(0);
        if(ratio>.6){
            shapeRenderer.setColor(Color.valueOf("11a613"));
        } else if(ratio>.3){
            shapeRenderer.setColor(Color.valueOf("ffd500"));
        } else {
            shapeRenderer.setColor(Color.valueOf("d00000"));
        }

        shapeRenderer.rect(25, 13, (int)(42f*ratio), 2);

        shapeRenderer.setColor(Color.valueOf("#802d00"));
        shapeRenderer.rect(118, 6, 58, 7);
        shapeRenderer.setColor(Color.valueOf("#e65000"));
        // Each bar maps a multiplier between 0.6 and 1.4 onto a 56 px track: 1.0 fills half (28
        // px) and 1.2 fills 42 px. getBattle indexes 1 to 5 match the Pow, Agi, Spd, Def and Res
        // labels below.
        shapeRenderer.rect(119, 7, (c.getBattle(1)-.6f)/.8f*56, 5);

        shapeRenderer.setColor(Color.valueOf("#174013"));
        shapeRenderer.rect(118, 15, 58, 7);
        shapeRenderer.setColor(Color.valueOf("#37992e"));
        shapeRenderer.rect(119, 16, (c.getBattle(2)-.6f)/.8f*56, 5);

        shapeRenderer.setColor(Color.valueOf("#8c6200"));
        shapeRenderer.rect(118, 24, 58, 7);
        shapeRenderer.setColor(Color.valueOf("#ffbe00"));
        shapeRenderer.rect(119, 25, (c.getBattle(3)-.6f)/.8f*56, 5);

        shapeRenderer.setColor(Color.valueOf("#1f4366"));
        shapeRenderer.rect(118, 33, 58, 7);
        shapeRenderer.setColor(Color.valueOf("#3676b3"));
        shapeRenderer.rect(119, 34, (c.getBattle(4)-.6f)/.8f*56, 5);

        shapeRenderer.setColor(Color.valueOf("#4e1f66"));
        shapeRenderer.rect(118, 42, 58, 7);
        shapeRenderer.setColor(Color.valueOf("#8936b3"));
        shapeRenderer.rect(119, 43, (c.getBattle(5)-.6f)/.8f*56, 5);

        shapeRenderer.end();

        batcher.begin();

        drawCharacter(c, c.getJob().getBattleAnimation(runTime), 6, 6, false);
        font.draw(batcher, c.getName(), 24, 6);
        font.draw(batcher, c.getCurrentHp() + "/" + c.getStat(0), 24, 17);
        // Percentages truncate the same multipliers, so 1.25 shows as 125%.
        int pow = (int) (c.getBattle(1) * 100);
        font.draw(batcher, "Pow:", 74, 7);
        font.draw(batcher, pow + "%", 96, 7);
        int agi = (int) (c.getBattle(2) * 100);
        font.draw(batcher, "Agi:", 78, 16);
        font.draw(batcher, agi + "%", 96, 16);
        int spd = (int) (c.getBattle(3) * 100);
        font.draw(batcher, "Spd:", 74, 25);
        font.draw(batcher, spd + "%", 96, 25);
        int def = (int) (c.getBattle(4) * 100);
        font.draw(batcher, "Def:", 74, 34);
        font.draw(batcher, def + "%", 96, 34);
        int res = (int) (c.getBattle(5) * 100);
        font.draw(batcher, "Res:", 74, 43);
        font.draw(batcher, res + "%", 96, 43);

        // Reads the world's shadow, fire and poison counters rather than fields of the viewed
        // character. Each active effect gets a one-second slot in that order, and runTime % count
        // picks the slot.
        int count = 0;
        if(myWorld.shadowTurns>0){
            count++;
        }
        if(myWorld.fireTurns>0){
            count++;
        }
        if(myWorld.poisonTurns>0){
            count++;
        }
        if(count>0) {
            // Example with shadow and poison active but not fire: count is 2, so time runs from 0
            // to 2. The first second shows shadow; the second falls into the time < 2 branch,
            // which shows poison with its clock moved back by 1.
            float time = runTime%count;
            font.draw(batcher, "Dmg", 24, 32);
            font.draw(batcher, "Turn", 46, 32);
            if(myWorld.shadowTurns>0) {
                if (time < 1) {
                    drawCharacterAot(BattleScreen.ghostAnimation, time, myWorld.shadow, myWorld.shadowTurns);
                } else if (time < 2) {
                    if (myWorld.fireTurns > 0) {
                        drawCharacterAot(BattleScreen.burnAnimation, time - 1, myWorld.fire, myWorld.fireTurns);
                    } else if (myWorld.poisonTurns > 0) {
                        drawCharacterAot(BattleScreen.poisonAnimation, time - 1, myWorld.poison, myWorld.poisonTurns);
                    }
                } else {
                    if (myWorld.poisonTurns > 0) {
                        drawCharacterAot(BattleScreen.poisonAnimation, time - 2, myWorld.poison, myWorld.poisonTurns);
                    }
                }
            } else {
                // Without shadow, the slots move down by one: fire takes the first second when
                // active and poison the next, or poison alone fills the only slot.
                if (myWorld.fireTurns > 0) {
                    if (time < 1) {
                        if (myWorld.fireTurns > 0) {
                            drawCharacterAot(BattleScreen.burnAnimation, time, myWorld.fire, myWorld.fireTurns);
                        } else if (myWorld.poisonTurns > 0) {
                            drawCharacterAot(BattleScreen.poisonAnimation, time, myWorld.poison, myWorld.poisonTurns);
                        }
                    } else {
                        if (myWorld.poisonTurns > 0) {
                            drawCharacterAot(BattleScreen.poisonAnimation, time - 1, myWorld.poison, myWorld.poisonTurns);
                        }
                    }
                } else {
                    if (myWorld.poisonTurns > 0) {
                        drawCharacterAot(BattleScreen.poisonAnimation, time, myWorld.poison, myWorld.poisonTurns);
                    }
                }
            }
        }

        batcher.end();
    }

    /**
     * Draws one damage-over-time row. The effect's animation plays for the first 0.9 s of its
     * one-second slot, looping every 0.3 s. The damage is right-aligned to x 42 and the turns to x
     * 70, in the panel's fixed coordinates.
     */
    private void drawCharacterAot(Animation<TextureRegion> animation, float runtime, int dmg, int turns){

        if(runtime<.9f){
            batcher.draw(animation.getKeyFrame(runtime%.3f), 6, 32);
        }

        String damage = String.valueOf(dmg);
        // Right-aligns by counting 6 px per digit and 3 px less for each '1'. Damage 112 gives 18
        // - 6 = 12, so it starts at x 30.
        int offset = (damage.length()*6)-(3*(damage.length()-damage.replace("1","").length()));
        font.draw(batcher, String.valueOf(damage), 42-offset, 42);

        String turnText = String.valueOf(turns);
        offset = (turnText.length()*6)-(3*(turnText.length()-turnText.replace("1","").length()));
        font.draw(batcher, turnText, 70-offset, 42);
    }

    /**
     * Draws the bottom command bar during preparation for party member index. Three category
     * buttons on the left highlight the active window: 1 for attacks, 2 for magic, 3 for items. On
     * the right are the slots of that category with their icons and counters. When an attack is
     * being inspected (battleView set), the right side is left to drawAttackData.
     */
    private void drawPrep() {
        batcher.enableBlending();
        batcher.begin();

        Character current = myWorld.getParty().get(myWorld.index);

        if (myWorld.window == 1) {
            // Buttons are 28 px wide and sit 28 px above the bottom edge, so they follow the
            // screen's bottom whatever maxHeight is.
            batcher.draw(AssetLoader.attackSelect, 0, maxHeight-28);
        } else {
            batcher.draw(AssetLoader.attack, 0, maxHeight-28);
        }

        if (myWorld.window == 2) {
            batcher.draw(AssetLoader.magicSelect, 28, maxHeight-28);
        } else {
            batcher.draw(AssetLoader.magic, 28, maxHeight-28);
        }

        if (myWorld.window == 3) {
            batcher.draw(AssetLoader.itemSelect, 56, maxHeight-28);
        } else {
            batcher.draw(AssetLoader.item, 56, maxHeight-28);
        }

        if(myWorld.battleView == null) {
            if (myWorld.window == 3) {
                // In the item window, the job's selected values 9, 10 and 11 highlight the three
                // fixed slots at maxWidth - 84, - 56 and - 28. These slots show potions, elixirs
                // and revives from the save data.
                if(current.getJob().getSelected()==9){
                    batcher.draw(AssetLoader.iconBox, maxWidth - 84, maxHeight-28);
                } else {
                    batcher.draw(AssetLoader.item, maxWidth - 84, maxHeight-28);
                }
                if(current.getJob().getSelected()==10){
                    batcher.draw(AssetLoader.iconBox, maxWidth - 56, maxHeight-28);
                } else {
                    batcher.draw(AssetLoader.item, maxWidth - 56, maxHeight-28);
                }
                if(current.getJob().getSelected()==11){
                    batcher.draw(AssetLoader.iconBox, maxWidth - 28, maxHeight-28);
                } else {
                    batcher.draw(AssetLoader.item, maxWidth - 28, maxHeight-28);
                }
                font.setColor(Color.valueOf("#ffffff"));
                int disable = 0;
                disable = myWorld.game.save.getSaveFile().potions;
                // A job with id 16 that holds at least one crystal sees each item icon without a
                // count and never blanked.
                if(current.getJob().getId()==16&&myWorld.game.save.getSaveFile().crystals>0){
                    batcher.draw(AssetLoader.potionIcon, maxWidth - 82, maxHeight-26);
                } else {
                    // Out of stock: a blank tile with "0" in its middle. Otherwise the icon is
                    // drawn with the count in its top-right corner.
                    if(disable==0){
                        batcher.draw(AssetLoader.blank, maxWidth - 82, maxHeight-26);
                        font.draw(batcher, String.valueOf(disable), maxWidth - 73,maxHeight-17);
                    } else {
                        batcher.draw(AssetLoader.potionIcon, maxWidth - 82, maxHeight-26);
                        font.draw(batcher, String.valueOf(disable), maxWidth - 64,maxHeight-25);
                    }
                }

                disable = myWorld.game.save.getSaveFile().elixirs;
                if(current.getJob().getId()==16&&myWorld.game.save.getSaveFile().crystals>0){
                    batcher.draw(AssetLoader.elixirIcon, maxWidth - 54, maxHeight-26);
                } else {
                    if(disable==0){
                        batcher.draw(AssetLoader.blank, maxWidth - 54, maxHeight-26);
                        font.draw(batcher, String.valueOf(disable), maxWidth - 45,maxHeight-17);
                    } else {
                        batcher.draw(AssetLoader.elixirIcon, maxWidth - 54, maxHeight-26);
                        font.draw(batcher, String.valueOf(disable), maxWidth - 36,maxHeight-25);
                    }
                }

                disable = myWorld.game.save.getSaveFile().revives;
                if(current.getJob().getId()==16&&myWorld.game.save.getSaveFile().crystals>0){
                    batcher.draw(AssetLoader.reviveIcon, maxWidth - 26, maxHeight-26);
                } else {
                    if(disable==0){
                        batcher.draw(AssetLoader.blank, maxWidth - 26, maxHeight-26);
                        font.draw(batcher, String.valueOf(disable), maxWidth - 17,maxHeight-17);
                    } else {
                        batcher.draw(AssetLoader.reviveIcon, maxWidth - 26, maxHeight-26);
                        font.draw(batcher, String.valueOf(disable), maxWidth - 8,maxHeight-25);
                    }
                }

                font.setColor(.1f, .1f, .1f, 1);

            } else {
                font.setColor(Color.valueOf("#ffffff"));
                // Slots are right-aligned: the (4 - numAttacks) * 28 shift pushes a shorter list
                // so its last slot always ends at maxWidth. With two slots they sit at maxWidth -
                // 56 and maxWidth - 28.
                for (int slot = 0; slot < myWorld.numAttacks; slot++) {
                    if (myWorld.window == 1) {
                        // Attack slots use the job's move ids 1 to 4 (selected - 1 is the slot)
                        // and magic slots use ids 5 to 8 (selected - 5). These are the same ids
                        // passed to getCharges and getDisable.
                        if (current.getJob().getSelected() - 1 == slot) {
                            batcher.draw(AssetLoader.iconBox, maxWidth - 112 + (slot * 28) + ((4 - myWorld.numAttacks) * 28), maxHeight-28);
                        } else {
                            batcher.draw(AssetLoader.attack, maxWidth - 112 + (slot * 28) + ((4 - myWorld.numAttacks) * 28), maxHeight-28);
                        }
                        int charges = current.getJob().getCharges(slot + 1);
                        int disable = current.getJob().getDisable(slot + 1);
                        // With charges left, the icon shows the count. With no charges but a
                        // disable count, a blank tile shows that count. With neither, the plain
                        // icon is drawn.
                        if (charges > 0) {
                            batcher.draw(current.getJob().getIcon(true, slot + 1), maxWidth - 110 + (slot * 28) + ((4 - myWorld.numAttacks) * 28), maxHeight-26);
                            font.draw(batcher, String.valueOf(charges), maxWidth - 92 + (slot * 28) + ((4 - myWorld.numAttacks) * 28),maxHeight-25);
                        } else {
                            if (disable > 0) {
                                batcher.draw(AssetLoader.blank, maxWidth - 110 + (slot * 28) + ((4 - myWorld.numAttacks) * 28), maxHeight-26);
                                font.draw(batcher, String.valueOf(disable), maxWidth - 101 + (slot * 28) + ((4 - myWorld.numAttacks) * 28),maxHeight-17);
                            } else {
                                batcher.draw(current.getJob().getIcon(true, slot + 1), maxWidth - 110 + (slot * 28) + ((4 - myWorld.numAttacks) * 28), maxHeight-26);
                            }
                        }
                    } else if (myWorld.window == 2) {
                        if (current.getJob().getSelected() - 5 == slot) {
                            batcher.draw(AssetLoader.iconBox, maxWidth - 112 + (slot * 28) + ((4 - myWorld.numAttacks) * 28), maxHeight-28);
                        } else {
                            batcher.draw(AssetLoader.magic, maxWidth - 112 + (slot * 28) + ((4 - myWorld.numAttacks) * 28), maxHeight-28);
                        }
                        int charges = current.getJob().getCharges(slot + 5);
                        int disable = current.getJob().getDisable(slot + 5);
                        if (charges > 0) {
                            // Magic icons are fetched with false and the slot number 1 to 4, not
                            // the move id.
                            batcher.draw(current.getJob().getIcon(false, slot + 1), maxWidth - 110 + (slot * 28) + ((4 - myWorld.numAttacks) * 28), maxHeight-26);
                            font.draw(batcher, String.valueOf(charges), maxWidth - 92 + (slot * 28) + ((4 - myWorld.numAttacks) * 28),maxHeight-25);
                        } else {
                            if (disable > 0) {
                                batcher.draw(AssetLoader.blank, maxWidth - 110 + (slot * 28) + ((4 - myWorld.numAttacks) * 28), maxHeight-26);
                                font.draw(batcher, String.valueOf(disable), maxWidth - 101 + (slot * 28) + ((4 - myWorld.numAttacks) * 28),maxHeight-17);
                            } else {
                                batcher.draw(current.getJob().getIcon(false, slot + 1), maxWidth - 110 + (slot * 28) + ((4 - myWorld.numAttacks) * 28), maxHeight-26);
                            }
                        }
                    }
                }
                // Restores the resting dark tint after the white counters.
                font.setColor(.1f, .1f, .1f, 1);
            }
        }
        batcher.end();
        batcher.disableBlending();
    }

    /**
     * Shape pass for the preparation overlays. It draws either a running outline on each slot
     * whose attack glows or, when an attack is inspected, a frame colored by its element. It then
     * draws pulsing corner brackets on the units the given area would hit. render calls it between
     * drawPrep and drawAttackData, so these shapes cover the bar but sit under the attack text.
     */
    private void shapeTarget(int area, float runTime) {
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        Character current = myWorld.getParty().get(myWorld.index);

        if(myWorld.battleView == null) {
            if(myWorld.window!=3) {
                shapeRenderer.setColor(Color.valueOf("#f2ce61"));

                // size stays 0 for the first 0.75 s of each second and grows to 6 in the last
                // quarter, while the running segments turn their corners. At runTime % 1 = 0.9 it
                // is 3.6.
                float size = ((runTime % 1) * 24) - 18;
                if (size < 0) {
                    size = 0;
                }

                // Each slot's glow flag is read by briefly making that slot the job's move. The
                // saved selection is put back after the loop; without that, the player's choice
                // would end up on the last slot checked.
                int selected = current.getJob().getSelected();
                for(int slot = 0; slot<myWorld.numAttacks;slot++) {
                    if (myWorld.window == 1) {
                        current.getJob().setMove(slot+1);
                    } else if (myWorld.window == 2) {
                        current.getJob().setMove(slot+5);
                    }
                    if (current.getJob().getSelectedAttack().glow) {

                        // Four 6 px segments run clockwise, one on each side of the 24 px icon
                        // border, moving 24 px per second. In the last quarter second each one
                        // shrinks by size while a piece of length size grows around the next
                        // corner.
                        shapeRenderer.rect(maxWidth - 110 + (slot * 28) + ((4 - myWorld.numAttacks) * 28) + ((runTime % 1) * 24), maxHeight - 26, 6 - size, 1);
                        shapeRenderer.rect(maxWidth - 87 + (slot * 28) + ((4 - myWorld.numAttacks) * 28), maxHeight - 26, 1, size);
                        shapeRenderer.rect(maxWidth - 92 + (slot * 28) + ((4 - myWorld.numAttacks) * 28) - ((runTime % 1) * 24) + size, maxHeight - 3, 6 - size, 1);
                        shapeRenderer.rect(maxWidth - 110 + (slot * 28) + ((4 - myWorld.numAttacks) * 28), maxHeight - 2 - size, 1, size);

                        shapeRenderer.rect(maxWidth - 87 + (slot * 28) + ((4 - myWorld.numAttacks) * 28), maxHeight - 26 + ((runTime % 1) * 24), 1, 6 - size);
                        shapeRenderer.rect(maxWidth - 86 + (slot * 28) + ((4 - myWorld.numAttacks) * 28) - size, maxHeight - 3, size, 1);
                        shapeRenderer.rect(maxWidth - 110 + (slot * 28) + ((4 - myWorld.numAttacks) * 28), maxHeight - 8 - ((runTime % 1) * 24) + size, 1, 6 - size);
                        shapeRenderer.rect(maxWidth - 110 + (slot * 28) + ((4 - myWorld.numAttacks) * 28), maxHeight - 26, size, 1);
                    }
                }
                current.getJob().setMove(selected);
            }
        } else {
            Color one;
            Color two;

            // Element ids 0 to 5 each pick a dark and a light color, and any other id a gray pair.
            // The frame is 96 x 36 in the bottom-right corner, with a dark 26 x 26 square where
            // drawAttackData puts the icon.
            switch(myWorld.battleView.getElement()){
                case 0:
                    one = new Color(Color.valueOf("#806b2d"));
                    two = new Color(Color.valueOf("#e6c35c"));
                    break;
                case 1:
                    one = new Color(Color.valueOf("#332732"));
                    two = new Color(Color.valueOf("#a16bb3"));
                    break;
                case 2:
                    one = new Color(Color.valueOf("#800000"));
                    two = new Color(Color.valueOf("#d93636"));
                    break;
                case 3:
                    one = new Color(Color.valueOf("#224c73"));
                    two = new Color(Color.valueOf("#3d87cc"));
                    break;
                case 4:
                    one = new Color(Color.valueOf("#25661f"));
                    two = new Color(Color.valueOf("#43a63a"));
                    break;
                case 5:
                    one = new Color(Color.valueOf("#993d00"));
                    two = new Color(Color.valueOf("#e6630b"));
                    break;
                default:
                    one = new Color(Color.valueOf("#a6a6a6"));
                    two = new Color(Color.valueOf("#d9d9d9"));
                    break;
            }
            shapeRenderer.setColor(one);
            shapeRenderer.rect(maxWidth - 96, maxHeight - 36, 96, 36);
            shapeRenderer.setColor(two);
            shapeRenderer.rect(maxWidth - 95, maxHeight - 35, 94, 34);
            shapeRenderer.setColor(one);
            shapeRenderer.rect(maxWidth - 91, maxHeight - 31, 26, 26);
        }

        // Brightness follows a triangle wave between 0.9 and 1.4 once per second, peaking at half
        // a second. runTime % 1 of 0.25 and of 0.75 both give 1.15.
        float time = runTime%1;

        if(time < .5f) {
            time += .9f;
        } else {
            time = 1.9f - time;
        }

        // Areas below 4 target the party and get a blue tint. Areas 4 and above target enemies and
        // get a red tint, scaled 10% brighter.
        if(area<4) {
            shapeRenderer.setColor(38 / 255f * time, 124 / 255f * time, 153 / 255f * time, 1);
        } else {
            time *=1.1;
            shapeRenderer.setColor(153/255f*time, 38/255f*time, 38/255f*time, 1);

        }

        // Every bracket is four L-shaped corners, each made of a 4 x 1 and a 1 x 4 rectangle. A
        // party slot's box spans 17 px, from (32, 32) to (49, 49) before offsets.
        switch (area) {
            // Area 1 brackets the member who is choosing, at index.
            case 1:
                shapeRenderer.rect(32+(wpad/2) + (myWorld.index % 2) * 17, 32+(hpad/2) + myWorld.index * 17, 4, 1);
                shapeRenderer.rect(32+(wpad/2) + (myWorld.index % 2) * 17, 32+(hpad/2)  + myWorld.index * 17, 1, 4);
                shapeRenderer.rect(45+(wpad/2) + (myWorld.index % 2) * 17, 32+(hpad/2)  + myWorld.index * 17, 4, 1);
                shapeRenderer.rect(48+(wpad/2) + (myWorld.index % 2) * 17, 32+(hpad/2)  + myWorld.index * 17, 1, 4);
                shapeRenderer.rect(32+(wpad/2)  + (myWorld.index % 2) * 17, 48+(hpad/2)  + myWorld.index * 17, 4, 1);
                shapeRenderer.rect(32+(wpad/2)  + (myWorld.index % 2) * 17, 45+(hpad/2)  + myWorld.index * 17, 1, 4);
                shapeRenderer.rect(45+(wpad/2) + (myWorld.index % 2) * 17, 48+(hpad/2)  + myWorld.index * 17, 4, 1);
                shapeRenderer.rect(48+(wpad/2)  + (myWorld.index % 2) * 17, 45+(hpad/2)  + myWorld.index * 17, 1, 4);
                break;
            case 2:
                int i = 0;
                for(Character c: myWorld.getParty()) {
                    // Area 2 brackets each member the attack can reach: the dead if it resurrects,
                    // otherwise the living.
                    if((myWorld.getParty().get(myWorld.index).getJob().getSelectedAttack().ressurect)&&c.getCurrentHp()<=0 || c.getCurrentHp()>0&&!myWorld.getParty().get(myWorld.index).getJob().getSelectedAttack().ressurect) {
                        shapeRenderer.rect(32 + (wpad / 2) + (i % 2) * 17, 32 + (hpad / 2) + i * 17, 4, 1);
                        shapeRenderer.rect(32 + (wpad / 2) + (i % 2) * 17, 32 + (hpad / 2) + i * 17, 1, 4);
                        shapeRenderer.rect(45 + (wpad / 2) + (i % 2) * 17, 32 + (hpad / 2) + i * 17, 4, 1);
                        shapeRenderer.rect(48 + (wpad / 2) + (i % 2) * 17, 32 + (hpad / 2) + i * 17, 1, 4);
                        shapeRenderer.rect(32 + (wpad / 2) + (i % 2) * 17, 48 + (hpad / 2) + i * 17, 4, 1);
                        shapeRenderer.rect(32 + (wpad / 2) + (i % 2) * 17, 45 + (hpad / 2) + i * 17, 1, 4);
                        shapeRenderer.rect(45 + (wpad / 2) + (i % 2) * 17, 48 + (hpad / 2) + i * 17, 4, 1);
                        shapeRenderer.rect(48 + (wpad / 2) + (i % 2) * 17, 45 + (hpad / 2) + i * 17, 1, 4);
                    }
                    i++;
                }
                break;
            case 3://self party
                // Area 3 draws one large box around the whole party column, from x 32 to 66 and y
                // 32 to 100.
                shapeRenderer.rect(32+(wpad/2) , 32+(hpad/2) , 4, 1);
                shapeRenderer.rect(32+(wpad/2) , 32+(hpad/2) , 1, 4);
                shapeRenderer.rect(62+(wpad/2), 32+(hpad/2) , 4, 1);
                shapeRenderer.rect(65+(wpad/2) , 32+(hpad/2) , 1, 4);
                shapeRenderer.rect(32+(wpad/2) , 99+(hpad/2) , 4, 1);
                shapeRenderer.rect(32+(wpad/2), 96+(hpad/2) , 1, 4);
                shapeRenderer.rect(62+(wpad/2), 99+(hpad/2) , 4, 1);
                shapeRenderer.rect(65+(wpad/2), 96+(hpad/2) , 1, 4);
                break;
            case 4://other party single
                // Area 4 brackets every living enemy as a possible pick. The boss's box runs from
                // (178, 36) to (211, 89).
                if(BattleScreen.boss) {
                    i = 0;
                    for (Character c : myWorld.getEnemies()) {
                        if (i == 0 && c.getCurrentHp() > 0) {
                            shapeRenderer.rect(178 + (wpad/2), 36 + (hpad/2), 4, 1);
                            shapeRenderer.rect(178 + (wpad/2), 36+(hpad/2), 1, 4);
                            shapeRenderer.rect(207 + (wpad/2), 36 + (hpad/2), 4, 1);
                            shapeRenderer.rect(210 + (wpad/2), 36 + (hpad/2), 1, 4);
                            shapeRenderer.rect(178 + (wpad/2), 88+(hpad/2), 4, 1);
                            shapeRenderer.rect(178 + (wpad/2), 85+(hpad/2), 1, 4);
                            shapeRenderer.rect(207 + (wpad/2), 88+(hpad/2), 4, 1);
                            shapeRenderer.rect(210 + (wpad/2), 85+(hpad/2), 1, 4);
                        } else if(c.getCurrentHp()>0){
                            shapeRenderer.rect(144 + (wpad/2), 36 + (hpad/2) + ((i-1) * 18), 4, 1);
                            shapeRenderer.rect(144 + (wpad/2), 36 + (hpad/2) + ((i-1) * 18), 1, 4);
                            shapeRenderer.rect(157 + (wpad/2), 36 + (hpad/2) + ((i-1) * 18), 4, 1);
                            shapeRenderer.rect(160 + (wpad/2), 36 + (hpad/2) + ((i-1) * 18), 1, 4);
                            shapeRenderer.rect(144 + (wpad/2), 52 + (hpad/2) + ((i-1) * 18), 4, 1);
                            shapeRenderer.rect(144 + (wpad/2), 49+(hpad/2) + ((i-1) * 18) , 1, 4);
                            shapeRenderer.rect(157 + (wpad/2), 52 + (hpad/2) + ((i-1) * 18), 4, 1);
                            shapeRenderer.rect(160 + (wpad/2), 49+(hpad/2) + ((i-1) * 18), 1, 4);
                        }
                        i++;
                    }
                } else {
                    i = 0;
                    for (Character c : myWorld.getEnemies()) {
                        if (c.getCurrentHp() > 0) {
                            shapeRenderer.rect(144 + (wpad/2) + (i % 2) * 34, 36+(hpad/2) + (i / 2) * 18, 4, 1);
                            shapeRenderer.rect(144 + (wpad/2) + (i % 2) * 34, 36 + (hpad/2)+ (i / 2) * 18, 1, 4);
                            shapeRenderer.rect(157 + (wpad/2) + (i % 2) * 34, 36+(hpad/2) + (i / 2) * 18, 4, 1);
                            shapeRenderer.rect(160 + (wpad/2) + (i % 2) * 34, 36 + (hpad/2)+ (i / 2) * 18, 1, 4);
                            shapeRenderer.rect(144 + (wpad/2) + (i % 2) * 34, 52+(hpad/2) + (i / 2) * 18, 4, 1);
                            shapeRenderer.rect(144 + (wpad/2) + (i % 2) * 34, 49 + (hpad/2)+ (i / 2) * 18, 1, 4);
                            shapeRenderer.rect(157 + (wpad/2) + (i % 2) * 34, 52+(hpad/2) + (i / 2) * 18, 4, 1);
                            shapeRenderer.rect(160 + (wpad/2) + (i % 2) * 34, 49 + (hpad/2)+ (i / 2) * 18, 1, 4);
                        }
                        i++;
                    }
                }
                break;
            case 5:
                // Area 5 in a boss fight: the boss box, then one column box. Its top corners sit
                // on the first living minion of 1 to 3 and its bottom corners on the last living
                // one.
                if(BattleScreen.boss) {
                    if (myWorld.getEnemies().get(0) != null && myWorld.getEnemies().get(0).getCurrentHp() > 0) {
                        shapeRenderer.rect(178 + (wpad/2), 36 + (hpad/2), 4, 1);
                        shapeRenderer.rect(178 + (wpad/2), 36 + (hpad/2), 1, 4);
                        shapeRenderer.rect(207 + (wpad/2), 36 + (hpad/2), 4, 1);
                        shapeRenderer.rect(210 + (wpad/2), 36 + (hpad/2), 1, 4);
                        shapeRenderer.rect(178 + (wpad/2), 88 + (hpad/2), 4, 1);
                        shapeRenderer.rect(178 + (wpad/2), 85 + (hpad/2), 1, 4);
                        shapeRenderer.rect(207 + (wpad/2), 88 + (hpad/2), 4, 1);
                        shapeRenderer.rect(210 + (wpad/2), 85 + (hpad/2), 1, 4);
                    }
                    if(myWorld.getEnemies().size()>1&&myWorld.getEnemies().get(1) != null && myWorld.getEnemies().get(1).getCurrentHp() > 0) {
                        shapeRenderer.rect(144 + (wpad/2), 36 + (hpad/2), 4, 1);
                        shapeRenderer.rect(144 + (wpad/2), 36 + (hpad/2), 1, 4);
                        shapeRenderer.rect(157 + (wpad/2), 36 + (hpad/2), 4, 1);
                        shapeRenderer.rect(160 + (wpad/2), 36 + (hpad/2), 1, 4);
                    } else if(myWorld.getEnemies().size()>2&&myWorld.getEnemies().get(2) != null && myWorld.getEnemies().get(2).getCurrentHp() > 0) {
                        shapeRenderer.rect(144 + (wpad/2), 54 + (hpad/2), 4, 1);
                        shapeRenderer.rect(144 + (wpad/2), 54 + (hpad/2), 1, 4);
                        shapeRenderer.rect(157 + (wpad/2), 54 + (hpad/2), 4, 1);
                        shapeRenderer.rect(160 + (wpad/2), 54 + (hpad/2), 1, 4);
                    } else if(myWorld.getEnemies().size()>3&&myWorld.getEnemies().get(3) != null && myWorld.getEnemies().get(3).getCurrentHp() > 0) {
                        shapeRenderer.rect(144 + (wpad/2), 72 + (hpad/2), 4, 1);
                        shapeRenderer.rect(144 + (wpad/2), 72 + (hpad/2), 1, 4);
                        shapeRenderer.rect(157 + (wpad/2), 72 + (hpad/2), 4, 1);
                        shapeRenderer.rect(160 + (wpad/2), 72 + (hpad/2), 1, 4);
                    }
                    if(myWorld.getEnemies().size()>3&&myWorld.getEnemies().get(3) != null && myWorld.getEnemies().get(3).getCurrentHp() > 0) {
                        shapeRenderer.rect(144 + (wpad/2), 88 + (hpad/2), 4, 1);
                        shapeRenderer.rect(144 + (wpad/2), 85 + (hpad/2), 1, 4);
                        shapeRenderer.rect(157 + (wpad/2), 88 + (hpad/2), 4, 1);
                        shapeRenderer.rect(160 + (wpad/2), 85 + (hpad/2), 1, 4);
                    } else if(myWorld.getEnemies().size()>2&&myWorld.getEnemies().get(2) != null && myWorld.getEnemies().get(2).getCurrentHp() > 0) {
                        shapeRenderer.rect(144 + (wpad/2), 70 + (hpad/2), 4, 1);
                        shapeRenderer.rect(144 + (wpad/2), 67 + (hpad/2), 1, 4);
                        shapeRenderer.rect(157 + (wpad/2), 70 + (hpad/2), 4, 1);
                        shapeRenderer.rect(160 + (wpad/2), 67 + (hpad/2), 1, 4);
                    } else if(myWorld.getEnemies().size()>1&&myWorld.getEnemies().get(1) != null && myWorld.getEnemies().get(1).getCurrentHp() > 0) {
                        shapeRenderer.rect(144 + (wpad/2), 52 + (hpad/2), 4, 1);
                        shapeRenderer.rect(144 + (wpad/2), 49 + (hpad/2), 1, 4);
                        shapeRenderer.rect(157 + (wpad/2), 52 + (hpad/2), 4, 1);
                        shapeRenderer.rect(160 + (wpad/2), 49 + (hpad/2), 1, 4);
                    }
                } else {
                    // Normal fight: the same first-to-last rule for the left column (0, 2, 4) and
                    // the right column (1, 3, 5), so each box shrinks as the enemies at its ends
                    // die.
                    if(myWorld.getEnemies().get(0) != null && myWorld.getEnemies().get(0).getCurrentHp() > 0) {
                        shapeRenderer.rect(144 + (wpad/2), 36 + (hpad/2), 4, 1);
                        shapeRenderer.rect(144 + (wpad/2), 36 + (hpad/2), 1, 4);
                        shapeRenderer.rect(157 + (wpad/2), 36 + (hpad/2), 4, 1);
                        shapeRenderer.rect(160 + (wpad/2), 36 + (hpad/2), 1, 4);
                    } else if(myWorld.getEnemies().size()>2&&myWorld.getEnemies().get(2) != null && myWorld.getEnemies().get(2).getCurrentHp() > 0) {
                        shapeRenderer.rect(144 + (wpad/2), 54 + (hpad/2), 4, 1);
                        shapeRenderer.rect(144 + (wpad/2), 54 + (hpad/2), 1, 4);
                        shapeRenderer.rect(157 + (wpad/2), 54 + (hpad/2), 4, 1);
                        shapeRenderer.rect(160 + (wpad/2), 54 + (hpad/2), 1, 4);
                    } else if(myWorld.getEnemies().size()>4&&myWorld.getEnemies().get(4) != null && myWorld.getEnemies().get(4).getCurrentHp() > 0) {
                        shapeRenderer.rect(144 + (wpad/2), 72 + (hpad/2), 4, 1);
                        shapeRenderer.rect(144 + (wpad/2), 72 + (hpad/2), 1, 4);
                        shapeRenderer.rect(157 + (wpad/2), 72 + (hpad/2), 4, 1);
                        shapeRenderer.rect(160 + (wpad/2), 72 + (hpad/2), 1, 4);
                    }
                    if(myWorld.getEnemies().size()>1&&myWorld.getEnemies().get(1) != null && myWorld.getEnemies().get(1).getCurrentHp() > 0) {
                        shapeRenderer.rect(178 + (wpad/2), 36 + (hpad/2), 4, 1);
                        shapeRenderer.rect(178 + (wpad/2), 36 + (hpad/2), 1, 4);
                        shapeRenderer.rect(191 + (wpad/2), 36 + (hpad/2), 4, 1);
                        shapeRenderer.rect(194 + (wpad/2), 36 + (hpad/2), 1, 4);
                    } else if(myWorld.getEnemies().size()>3&&myWorld.getEnemies().get(3) != null && myWorld.getEnemies().get(3).getCurrentHp() > 0) {
                        shapeRenderer.rect(178 + (wpad/2), 54 + (hpad/2), 4, 1);
                        shapeRenderer.rect(178 + (wpad/2), 54 + (hpad/2), 1, 4);
                        shapeRenderer.rect(191 + (wpad/2), 54 + (hpad/2), 4, 1);
                        shapeRenderer.rect(194 + (wpad/2), 54 + (hpad/2), 1, 4);
                    } else if(myWorld.getEnemies().size()>5&&myWorld.getEnemies().get(5) != null && myWorld.getEnemies().get(5).getCurrentHp() > 0) {
                        shapeRenderer.rect(178 + (wpad/2), 72 + (hpad/2), 4, 1);
                        shapeRenderer.rect(178 + (wpad/2), 72 + (hpad/2), 1, 4);
                        shapeRenderer.rect(191 + (wpad/2), 72 + (hpad/2), 4, 1);
                        shapeRenderer.rect(194 + (wpad/2), 72 + (hpad/2), 1, 4);
                    }
                    if(myWorld.getEnemies().size()>4&&myWorld.getEnemies().get(4) != null && myWorld.getEnemies().get(4).getCurrentHp() > 0) {
                        shapeRenderer.rect(144 + (wpad/2), 88 + (hpad/2), 4, 1);
                        shapeRenderer.rect(144 + (wpad/2), 85 + (hpad/2), 1, 4);
                        shapeRenderer.rect(157 + (wpad/2), 88 + (hpad/2), 4, 1);
                        shapeRenderer.rect(160 + (wpad/2), 85 + (hpad/2), 1, 4);
                    } else if(myWorld.getEnemies().size()>2&&myWorld.getEnemies().get(2) != null && myWorld.getEnemies().get(2).getCurrentHp() > 0) {
                        shapeRenderer.rect(144 + (wpad/2), 70 + (hpad/2), 4, 1);
                        shapeRenderer.rect(144 + (wpad/2), 67 + (hpad/2), 1, 4);
                        shapeRenderer.rect(157 + (wpad/2), 70 + (hpad/2), 4, 1);
                        shapeRenderer.rect(160 + (wpad/2), 67 + (hpad/2), 1, 4);
                    } else if(myWorld.getEnemies().get(0) != null && myWorld.getEnemies().get(0).getCurrentHp() > 0) {
                        shapeRenderer.rect(144 + (wpad/2), 52 + (hpad/2), 4, 1);
                        shapeRenderer.rect(144 + (wpad/2), 49 + (hpad/2), 1, 4);
                        shapeRenderer.rect(157 + (wpad/2), 52 + (hpad/2), 4, 1);
                        shapeRenderer.rect(160 + (wpad/2), 49 + (hpad/2), 1, 4);
                    }
                    if(myWorld.getEnemies().size()>5&&myWorld.getEnemies().get(5) != null && myWorld.getEnemies().get(5).getCurrentHp() > 0) {
                        shapeRenderer.rect(178 + (wpad/2), 88 + (hpad/2), 4, 1);
                        shapeRenderer.rect(178 + (wpad/2), 85 + (hpad/2), 1, 4);
                        shapeRenderer.rect(191 + (wpad/2), 88 + (hpad/2), 4, 1);
                        shapeRenderer.rect(194 + (wpad/2), 85 + (hpad/2), 1, 4);
                    } else if(myWorld.getEnemies().size()>3&&myWorld.getEnemies().get(3) != null && myWorld.getEnemies().get(3).getCurrentHp() > 0) {
                        shapeRenderer.rect(178 + (wpad/2), 70 + (hpad/2), 4, 1);
                        shapeRenderer.rect(178 + (wpad/2), 67 + (hpad/2), 1, 4);
                        shapeRenderer.rect(191 + (wpad/2), 70 + (hpad/2), 4, 1);
                        shapeRenderer.rect(194 + (wpad/2), 67 + (hpad/2), 1, 4);
                    } else if(myWorld.getEnemies().size()>1&&myWorld.getEnemies().get(1) != null && myWorld.getEnemies().get(1).getCurrentHp() > 0) {
                        shapeRenderer.rect(178 + (wpad/2), 52 + (hpad/2), 4, 1);
                        shapeRenderer.rect(178 + (wpad/2), 49 + (hpad/2), 1, 4);
                        shapeRenderer.rect(191 + (wpad/2), 52 + (hpad/2), 4, 1);
                        shapeRenderer.rect(194 + (wpad/2), 49 + (hpad/2), 1, 4);
                    }
                }
                break;
            case 6:
                // Area 6 in a boss fight: while the boss lives, one box spans the boss and its
                // column, with extra corner marks between living minions. After the boss dies,
                // each living minion gets a box of its own.
                if(BattleScreen.boss) {
                    if (myWorld.getEnemies().get(0) != null && myWorld.getEnemies().get(0).getCurrentHp() > 0) {
                        shapeRenderer.rect(144 + (wpad/2), 36 + (hpad/2), 4, 1);
                        shapeRenderer.rect(144 + (wpad/2), 36 + (hpad/2), 1, 4);
                        shapeRenderer.rect(207 + (wpad/2), 36 + (hpad/2), 4, 1);
                        shapeRenderer.rect(210 + (wpad/2), 36 + (hpad/2), 1, 4);
                        shapeRenderer.rect(144 + (wpad/2), 88 + (hpad/2), 4, 1);
                        shapeRenderer.rect(144 + (wpad/2), 85 + (hpad/2), 1, 4);
                        shapeRenderer.rect(207 + (wpad/2), 88 + (hpad/2), 4, 1);
                        shapeRenderer.rect(210 + (wpad/2), 85 + (hpad/2), 1, 4);
                        if (myWorld.getEnemies().size()>1&&myWorld.getEnemies().get(1) != null && myWorld.getEnemies().get(1).getCurrentHp() > 0) {
                            if(myWorld.getEnemies().size()>2&&myWorld.getEnemies().get(2) != null && myWorld.getEnemies().get(2).getCurrentHp() > 0) {
                                shapeRenderer.rect(144 + (wpad/2), 52 + (hpad/2), 4, 1);
                                shapeRenderer.rect(144 + (wpad/2), 49 + (hpad/2), 1, 4);
                                shapeRenderer.rect(144 + (wpad/2), 55 + (hpad/2), 4, 1);
                                shapeRenderer.rect(144 + (wpad/2), 55 + (hpad/2), 1, 4);
                                if(myWorld.getEnemies().size()>3&&myWorld.getEnemies().get(3) != null && myWorld.getEnemies().get(3).getCurrentHp() > 0) {
                                    shapeRenderer.rect(144 + (wpad/2), 70 + (hpad/2), 4, 1);
                                    shapeRenderer.rect(144 + (wpad/2), 67 + (hpad/2), 1, 4);
                                    shapeRenderer.rect(144 + (wpad/2), 72 + (hpad/2), 4, 1);
                                    shapeRenderer.rect(144 + (wpad/2), 72 + (hpad/2), 1, 4);
                                }
                            } else if(myWorld.getEnemies().size()>3&&myWorld.getEnemies().get(3) != null && myWorld.getEnemies().get(3).getCurrentHp() > 0) {
                                shapeRenderer.rect(144 + (wpad/2), 52 + (hpad/2), 4, 1);
                                shapeRenderer.rect(144 + (wpad/2), 49 + (hpad/2), 1, 4);
                                shapeRenderer.rect(144 + (wpad/2), 72 + (hpad/2), 4, 1);
                                shapeRenderer.rect(144 + (wpad/2), 72 + (hpad/2), 1, 4);
                            }
                        } else if(myWorld.getEnemies().size()>2&&myWorld.getEnemies().get(2) != null && myWorld.getEnemies().get(2).getCurrentHp() > 0 && myWorld.getEnemies().size()>3&&myWorld.getEnemies().get(3) != null && myWorld.getEnemies().get(3).getCurrentHp() > 0) {
                            shapeRenderer.rect(144 + (wpad/2), 70 + (hpad/2), 4, 1);
                            shapeRenderer.rect(144 + (wpad/2), 67 + (hpad/2), 1, 4);
                            shapeRenderer.rect(144 + (wpad/2), 72 + (hpad/2), 4, 1);
                            shapeRenderer.rect(144 + (wpad/2), 72 + (hpad/2), 1, 4);
                        }
                    } else {
                        if(myWorld.getEnemies().size()>1&&myWorld.getEnemies().get(1) != null && myWorld.getEnemies().get(1).getCurrentHp() > 0) {
                            shapeRenderer.rect(144 + (wpad/2), 36 + (hpad/2), 4, 1);
                            shapeRenderer.rect(144 + (wpad/2), 36 + (hpad/2), 1, 4);
                            shapeRenderer.rect(157 + (wpad/2), 36 + (hpad/2), 4, 1);
                            shapeRenderer.rect(160 + (wpad/2), 36 + (hpad/2), 1, 4);
                            shapeRenderer.rect(144 + (wpad/2), 52 + (hpad/2), 4, 1);
                            shapeRenderer.rect(144 + (wpad/2), 49 + (hpad/2), 1, 4);
                            shapeRenderer.rect(157 + (wpad/2), 52 + (hpad/2), 4, 1);
                            shapeRenderer.rect(160 + (wpad/2), 49 + (hpad/2), 1, 4);
                        }
                        if(myWorld.getEnemies().size()>2&&myWorld.getEnemies().get(2) != null && myWorld.getEnemies().get(2).getCurrentHp() > 0) {
                            shapeRenderer.rect(144 + (wpad/2), 54 + (hpad/2), 4, 1);
                            shapeRenderer.rect(144 + (wpad/2), 54 + (hpad/2), 1, 4);
                            shapeRenderer.rect(157 + (wpad/2), 54 + (hpad/2), 4, 1);
                            shapeRenderer.rect(160 + (wpad/2), 54 + (hpad/2), 1, 4);
                            shapeRenderer.rect(144 + (wpad/2), 70 + (hpad/2), 4, 1);
                            shapeRenderer.rect(144 + (wpad/2), 67 + (hpad/2), 1, 4);
                            shapeRenderer.rect(157 + (wpad/2), 70 + (hpad/2), 4, 1);
                            shapeRenderer.rect(160 + (wpad/2), 67 + (hpad/2), 1, 4);
                        }
                        if(myWorld.getEnemies().size()>3&&myWorld.getEnemies().get(3) != null && myWorld.getEnemies().get(3).getCurrentHp() > 0) {
                            shapeRenderer.rect(144 + (wpad/2), 72 + (hpad/2), 4, 1);
                            shapeRenderer.rect(144 + (wpad/2), 72 + (hpad/2), 1, 4);
                            shapeRenderer.rect(157 + (wpad/2), 72 + (hpad/2), 4, 1);
                            shapeRenderer.rect(160 + (wpad/2), 72 + (hpad/2), 1, 4);
                            shapeRenderer.rect(144 + (wpad/2), 88 + (hpad/2), 4, 1);
                            shapeRenderer.rect(144 + (wpad/2), 85 + (hpad/2), 1, 4);
                            shapeRenderer.rect(157 + (wpad/2), 88 + (hpad/2), 4, 1);
                            shapeRenderer.rect(160 + (wpad/2), 85 + (hpad/2), 1, 4);
                        }
                    }
                } else {
                    // Normal fight: each row gets one box whose left corners sit on its leftmost
                    // living enemy and right corners on its rightmost. A row with one survivor
                    // shrinks to that enemy.
                    if(myWorld.getEnemies().get(0) != null && myWorld.getEnemies().get(0).getCurrentHp() > 0) {
                        shapeRenderer.rect(144 + (wpad/2), 36 + (hpad/2), 4, 1);
                        shapeRenderer.rect(144 + (wpad/2), 36 + (hpad/2), 1, 4);
                        shapeRenderer.rect(144 + (wpad/2), 52 + (hpad/2), 4, 1);
                        shapeRenderer.rect(144 + (wpad/2), 49 + (hpad/2), 1, 4);
                    } else if(myWorld.getEnemies().size()>1&&myWorld.getEnemies().get(1) != null && myWorld.getEnemies().get(1).getCurrentHp() > 0) {
                        shapeRenderer.rect(178 + (wpad/2), 36 + (hpad/2), 4, 1);
                        shapeRenderer.rect(178 + (wpad/2), 36 + (hpad/2), 1, 4);
                        shapeRenderer.rect(178 + (wpad/2), 52 + (hpad/2), 4, 1);
                        shapeRenderer.rect(178 + (wpad/2), 49 + (hpad/2), 1, 4);
                    }
                    if(myWorld.getEnemies().size()>2&&myWorld.getEnemies().get(2) != null && myWorld.getEnemies().get(2).getCurrentHp() > 0) {
                        shapeRenderer.rect(144 + (wpad/2), 55 + (hpad/2), 4, 1);
                        shapeRenderer.rect(144 + (wpad/2), 55 + (hpad/2), 1, 4);
                        shapeRenderer.rect(144 + (wpad/2), 70 + (hpad/2), 4, 1);
                        shapeRenderer.rect(144 + (wpad/2), 67 + (hpad/2), 1, 4);
                    } else if(myWorld.getEnemies().size()>3&&myWorld.getEnemies().get(3) != null && myWorld.getEnemies().get(3).getCurrentHp() > 0) {
                        shapeRenderer.rect(178 + (wpad/2), 55 + (hpad/2), 4, 1);
                        shapeRenderer.rect(178 + (wpad/2), 55 + (hpad/2), 1, 4);
                        shapeRenderer.rect(178 + (wpad/2), 70 + (hpad/2), 4, 1);
                        shapeRenderer.rect(178 + (wpad/2), 67 + (hpad/2), 1, 4);
                    }
                    if(myWorld.getEnemies().size()>4&&myWorld.getEnemies().get(4) != null && myWorld.getEnemies().get(4).getCurrentHp() > 0) {
                        shapeRenderer.rect(144 + (wpad/2), 72 + (hpad/2), 4, 1);
                        shapeRenderer.rect(144 + (wpad/2), 72 + (hpad/2), 1, 4);
                        shapeRenderer.rect(144 + (wpad/2), 88 + (hpad/2), 4, 1);
                        shapeRenderer.rect(144 + (wpad/2), 85 + (hpad/2), 1, 4);
                    } else if(myWorld.getEnemies().size()>5&&myWorld.getEnemies().get(5) != null && myWorld.getEnemies().get(5).getCurrentHp() > 0) {
                        shapeRenderer.rect(178 + (wpad/2), 72 + (hpad/2), 4, 1);
                        shapeRenderer.rect(178 + (wpad/2), 72 + (hpad/2), 1, 4);
                        shapeRenderer.rect(178 + (wpad/2), 88 + (hpad/2), 4, 1);
                        shapeRenderer.rect(178 + (wpad/2), 85 + (hpad/2), 1, 4);
                    }
                    if(myWorld.getEnemies().size()>1&&myWorld.getEnemies().get(1) != null && myWorld.getEnemies().get(1).getCurrentHp() > 0) {
                        shapeRenderer.rect(191 + (wpad/2), 36 + (hpad/2), 4, 1);
                        shapeRenderer.rect(194 + (wpad/2), 36 + (hpad/2), 1, 4);
                        shapeRenderer.rect(191 + (wpad/2), 52 + (hpad/2), 4, 1);
                        shapeRenderer.rect(194 + (wpad/2), 49 + (hpad/2), 1, 4);
                    } else if(myWorld.getEnemies().size()>0&&myWorld.getEnemies().get(0) != null && myWorld.getEnemies().get(0).getCurrentHp() > 0) {
                        shapeRenderer.rect(157 + (wpad/2), 36 + (hpad/2), 4, 1);
                        shapeRenderer.rect(160 + (wpad/2), 36 + (hpad/2), 1, 4);
                        shapeRenderer.rect(157 + (wpad/2), 52 + (hpad/2), 4, 1);
                        shapeRenderer.rect(160 + (wpad/2), 49 + (hpad/2), 1, 4);
                    }
                    if(myWorld.getEnemies().size()>3&&myWorld.getEnemies().get(3) != null && myWorld.getEnemies().get(3).getCurrentHp() > 0) {
                        shapeRenderer.rect(191 + (wpad/2), 55 + (hpad/2), 4, 1);
                        shapeRenderer.rect(194 + (wpad/2), 55 + (hpad/2), 1, 4);
                        shapeRenderer.rect(191 + (wpad/2), 70 + (hpad/2), 4, 1);
                        shapeRenderer.rect(194 + (wpad/2), 67 + (hpad/2), 1, 4);
                    } else if(myWorld.getEnemies().size()>2&&myWorld.getEnemies().get(2) != null && myWorld.getEnemies().get(2).getCurrentHp() > 0) {
                        shapeRenderer.rect(157 + (wpad/2), 55 + (hpad/2), 4, 1);
                        shapeRenderer.rect(160 + (wpad/2), 55 + (hpad/2), 1, 4);
                        shapeRenderer.rect(157 + (wpad/2), 70 + (hpad/2), 4, 1);
                        shapeRenderer.rect(160 + (wpad/2), 67 + (hpad/2), 1, 4);
                    }
                    if(myWorld.getEnemies().size()>5&&myWorld.getEnemies().get(5) != null && myWorld.getEnemies().get(5).getCurrentHp() > 0) {
                        shapeRenderer.rect(191 + (wpad/2), 72 + (hpad/2), 4, 1);
                        shapeRenderer.rect(194 + (wpad/2), 72 + (hpad/2), 1, 4);
                        shapeRenderer.rect(191 + (wpad/2), 88 + (hpad/2), 4, 1);
                        shapeRenderer.rect(194 + (wpad/2), 85 + (hpad/2), 1, 4);
                    } else if(myWorld.getEnemies().size()>4&&myWorld.getEnemies().get(4) != null && myWorld.getEnemies().get(4).getCurrentHp() > 0) {
                        shapeRenderer.rect(157 + (wpad/2), 72 + (hpad/2), 4, 1);
                        shapeRenderer.rect(160 + (wpad/2), 72 + (hpad/2), 1, 4);
                        shapeRenderer.rect(157 + (wpad/2), 88 + (hpad/2), 4, 1);
                        shapeRenderer.rect(160 + (wpad/2), 85 + (hpad/2), 1, 4);
                    }
                }
                break;
            case 7:
                // Area 7 draws one box over the whole enemy area whatever anyone's HP; the boss
                // layout's box is wider.
                if(BattleScreen.boss){
                    shapeRenderer.rect(144 + (wpad/2), 36 + (hpad/2), 4, 1);
                    shapeRenderer.rect(144 + (wpad/2), 36 + (hpad/2), 1, 4);
                    shapeRenderer.rect(207 + (wpad/2), 36 + (hpad/2), 4, 1);
                    shapeRenderer.rect(210 + (wpad/2), 36 + (hpad/2), 1, 4);
                    shapeRenderer.rect(144 + (wpad/2), 88 + (hpad/2), 4, 1);
                    shapeRenderer.rect(144 + (wpad/2), 85 + (hpad/2), 1, 4);
                    shapeRenderer.rect(207 + (wpad/2), 88 + (hpad/2), 4, 1);
                    shapeRenderer.rect(210 + (wpad/2), 85 + (hpad/2), 1, 4);
                } else {
                    shapeRenderer.rect(144 + (wpad/2), 36 + (hpad/2), 4, 1);
                    shapeRenderer.rect(144 + (wpad/2), 36 + (hpad/2), 1, 4);
                    shapeRenderer.rect(191 + (wpad/2), 36 + (hpad/2), 4, 1);
                    shapeRenderer.rect(194 + (wpad/2), 36 + (hpad/2), 1, 4);
                    shapeRenderer.rect(144 + (wpad/2), 88 + (hpad/2), 4, 1);
                    shapeRenderer.rect(144 + (wpad/2), 85 + (hpad/2), 1, 4);
                    shapeRenderer.rect(191 + (wpad/2), 88 + (hpad/2), 4, 1);
                    shapeRenderer.rect(194 + (wpad/2), 85 + (hpad/2), 1, 4);
                }
                break;
        }
        shapeRenderer.end();
    }

    /**
     * Tiles the backdrop with 16 px tiles, 20 across (320 px from x 0, without wpad) and 12 rows
     * from y -32 to 160, shifted down by half of hpad. myWorld.tileId picks the theme. Every theme
     * lays horizontal bands: a top border, the ground the units stand on from y 32 to 112, and a
     * bottom border.
     */
    private void drawScene() {
        batcher.enableBlending();
        batcher.begin();
        int t, t1;
        switch (myWorld.tileId){
            case 24:
            case 144:
            case 150:
                // From save-data map 23 onward, these tile ids switch the cave to the dark tomb
                // tiles; the bands are laid out the same way.
                if(myWorld.game.save.getSaveFile().map>22) {
                    for (t1 = 0; t1 < 40; t1++) {
                        // Rows come from t1 / 20 and columns from t1 % 20, so a loop of 40 fills
                        // two rows.
                        batcher.draw(AssetLoader.darkTomb, (t1 % 20) * 16, (t1 / 20) * 16-32+(hpad/2));
                    }
                    for (t1 = 0; t1 < 20; t1++) {
                        batcher.draw(AssetLoader.darkTombDown, (t1 % 20) * 16, (t1 / 20) * 16+(hpad/2));
                    }
                    for (t1 = 0; t1 < 20; t1++) {
                        batcher.draw(AssetLoader.darkTombWall, (t1 % 20) * 16, (t1 / 20) * 16+16+(hpad/2));
                    }
                    for (t1 = 0; t1 < 100; t1++) {
                        batcher.draw(AssetLoader.caveFloor, (t1 % 20) * 16, (t1 / 20) * 16+32+(hpad/2));
                    }
                    for (t1 = 0; t1 < 40; t1++) {
                        batcher.draw(AssetLoader.darkTombUp, (t1 % 20) * 16, (t1 / 20) * 16+112+(hpad/2));
                    }
                    for (t1 = 0; t1 < 20; t1++) {
                        batcher.draw(AssetLoader.darkTomb, (t1 % 20) * 16, (t1 / 20) * 16+144+(hpad/2));
                    }
                } else {
                    for (t1 = 0; t1 < 40; t1++) {
                        batcher.draw(AssetLoader.caveFloor, (t1 % 20) * 16, (t1 / 20) * 16-32+(hpad/2));
                    }
                    for (t1 = 0; t1 < 20; t1++) {
                        batcher.draw(AssetLoader.caveInBottom, (t1 % 20) * 16, (t1 / 20) * 16+(hpad/2));
                    }
                    for (t1 = 0; t1 < 20; t1++) {
                        batcher.draw(AssetLoader.caveInBottom, (t1 % 20) * 16, (t1 / 20) * 16+16+(hpad/2));
                    }
                    for (t1 = 0; t1 < 100; t1++) {
                        batcher.draw(AssetLoader.caveFloor, (t1 % 20) * 16, (t1 / 20) * 16+32+(hpad/2));
                    }
                    for (t1 = 0; t1 < 40; t1++) {
                        batcher.draw(AssetLoader.caveInUp, (t1 % 20) * 16, (t1 / 20) * 16+112+(hpad/2));
                    }
                    for (t1 = 0; t1 < 20; t1++) {
                        batcher.draw(AssetLoader.caveFloor, (t1 % 20) * 16, (t1 / 20) * 16+144+(hpad/2));
                    }
                }
                break;
            case 123:
            case 124:
            case 125:
                // Cave walls above and below, with a wood ground band that starts with one edge
                // row followed by four plain rows.
                for (t1 = 0; t1 < 40; t1++) {
                    batcher.draw(AssetLoader.caveFloor, (t1 % 20) * 16, (t1 / 20) * 16-32+(hpad/2));
                }
                for (t1 = 0; t1 < 20; t1++) {
                    batcher.draw(AssetLoader.caveInBottom, (t1 % 20) * 16, (t1 / 20) * 16+(hpad/2));
                }
                for (t1 = 0; t1 < 20; t1++) {
                    batcher.draw(AssetLoader.caveInBottom, (t1 % 20) * 16, (t1 / 20) * 16+16+(hpad/2));
                }
                for (t1 = 0; t1 < 20; t1++) {
                    batcher.draw(AssetLoader.woodFloorUp, (t1 % 20) * 16, (t1 / 20) * 16+32+(hpad/2));
                }
                for (t1 = 0; t1 < 80; t1++) {
                    batcher.draw(AssetLoader.woodFloor, (t1 % 20) * 16, (t1 / 20) * 16+48+(hpad/2));
                }
                for (t1 = 0; t1 < 40; t1++) {
                    batcher.draw(AssetLoader.caveInUp, (t1 % 20) * 16, (t1 / 20) * 16+112+(hpad/2));
                }
                for (t1 = 0; t1 < 20; t1++) {
                    batcher.draw(AssetLoader.caveFloor, (t1 % 20) * 16, (t1 / 20) * 16+144+(hpad/2));
                }
                break;
            case 151:
            case 158:
                // Three rows of canopy, an edge row, five rows of grass for the units, another
                // edge row and two more rows of canopy.
                for (t1 = 0; t1 < 60; t1++) {
                    batcher.draw(AssetLoader.darkTreeCenter, (t1 % 20) * 16, (t1 / 20) * 16-32+(hpad/2));
                }
                for (t1 = 0; t1 < 20; t1++) {
                    batcher.draw(AssetLoader.darkTreeBottom, (t1 % 20) * 16, (t1 / 20) * 16+16+(hpad/2));
                }
                for (t1 = 0; t1 < 100; t1++) {
                    batcher.draw(AssetLoader.darkGrass, (t1 % 20) * 16, (t1 / 20) * 16+32+(hpad/2));
                }
                for (t1 = 0; t1 < 20; t1++) {
                    batcher.draw(AssetLoader.darkTreeUp, (t1 % 20) * 16, (t1 / 20) * 16+112+(hpad/2));
                }
                for (t1 = 0; t1 < 40; t1++) {
                    batcher.draw(AssetLoader.darkTreeCenter, (t1 % 20) * 16, (t1 / 20) * 16+128+(hpad/2));
                }
                break;
            case 196:
            case 202:
                // Town: x % 6 repeats floor, floor, left edge, middle, middle, right edge, giving
                // houses four tiles wide with two floor tiles between them.
                for (t = 0; t < 60; t++) {
                    int x = t % 20;
                    if (x%6 < 2) {
                        batcher.draw(AssetLoader.cityFloor, (t % 20) * 16, (t / 20) * 16 - 32+(hpad/2));
                    }else if (x%6 < 3) {
                        batcher.draw(AssetLoader.stoneHouseUpLeft, (t % 20) * 16, (t / 20) * 16 - 32+(hpad/2));
                    }else if (x%6 < 5) {
                        batcher.draw(AssetLoader.stoneHouse, (t % 20) * 16, (t / 20) * 16 - 32+(hpad/2));
                    }else {
                        batcher.draw(AssetLoader.stoneHouseUpRight, (t % 20) * 16, (t / 20) * 16 - 32+(hpad/2));
                    }
                }
                // The lower row of the top houses puts a door at position 3 of each six-tile
                // pattern.
                for (t = 0; t < 20; t++) {
                    if (t%6 < 2) {
                        batcher.draw(AssetLoader.cityFloor, (t % 20) * 16, (t / 20) * 16+16+(hpad/2));
                    }else if (t%6 < 3) {
                        batcher.draw(AssetLoader.stoneHouseBottomLeft, (t % 20) * 16, (t / 20) * 16+16+(hpad/2));
                    }else if (t%6 < 4) {
                        batcher.draw(AssetLoader.stoneDoor, (t % 20) * 16, (t / 20) * 16+16+(hpad/2));
                    }else if (t%6 < 5) {
                        batcher.draw(AssetLoader.stoneHouse, (t % 20) * 16, (t / 20) * 16+16+(hpad/2));
                    }else {
                        batcher.draw(AssetLoader.stoneHouseBottomRight, (t % 20) * 16, (t / 20) * 16+16+(hpad/2));
                    }
                }
                // Road band from y 32 to 112: an edge row, three plain rows and another edge row,
                // matching the ground band of the other themes.
                for (t = 0; t < 20; t++)
                    batcher.draw(AssetLoader.roadUp, (t % 20) * 16, (t / 20) * 16+32+(hpad/2));
                for (t = 0; t < 60; t++)
                    batcher.draw(AssetLoader.road, (t % 20) * 16, (t / 20) * 16+48+(hpad/2));
                for (t = 0; t < 20; t++)
                    batcher.draw(AssetLoader.roadDown, (t % 20) * 16, (t / 20) * 16+96+(hpad/2));
                for (t = 0; t < 20; t++) {
                    if (t%6 < 2) {
                        batcher.draw(AssetLoader.cityFloor, (t % 20) * 16, (t / 20) * 16+112+(hpad/2));
                    }else if (t%6 < 3) {
                        batcher.draw(AssetLoader.blueHouseUpLeft, (t % 20) * 16, (t / 20) * 16+112+(hpad/2));
                    }else if (t%6 < 5) {
                        batcher.draw(AssetLoader.blueHouseUp, (t % 20) * 16, (t / 20) * 16+112+(hpad/2));
                    }else {
                        batcher.draw(AssetLoader.blueHouseUpRight, (t % 20) * 16, (t / 20) * 16+112+(hpad/2));
                    }
                }
                for (t = 0; t < 20; t++) {
                    if (t%6 < 2) {
                        batcher.draw(AssetLoader.cityFloor, (t % 20) * 16, (t / 20) * 16+128+(hpad/2));
                    }else if (t%6 < 3) {
                        batcher.draw(AssetLoader.blueHouseBottomLeft, (t % 20) * 16, (t / 20) * 16+128+(hpad/2));
                    }else if (t%6 < 5) {
                        batcher.draw(AssetLoader.blueHouseBottom, (t % 20) * 16, (t / 20) * 16+128+(hpad/2));
                    }else {
                        batcher.draw(AssetLoader.blueHouseBottomRight, (t % 20) * 16, (t / 20) * 16+128+(hpad/2));
                    }
                }
                for (t = 0; t < 20; t++) {
                    if (t%6 < 2) {
                        batcher.draw(AssetLoader.cityFloor, (t % 20) * 16, (t / 20) * 16+144+(hpad/2));
                    }else if (t%6 < 3) {
                        batcher.draw(AssetLoader.stoneHouseUpLeft, (t % 20) * 16, (t / 20) * 16+144+(hpad/2));
                    }else if (t%6 < 5) {
                        batcher.draw(AssetLoader.stoneHouse, (t % 20) * 16, (t / 20) * 16+144+(hpad/2));
                    }else {
                        batcher.draw(AssetLoader.stoneHouseUpRight, (t % 20) * 16, (t / 20) * 16+144+(hpad/2));
                    }
                }
                break;
            default:
                for (t1 = 0; t1 < 60; t1++) {
                    batcher.draw(AssetLoader.treeMiddle, (t1 % 20) * 16, (t1 / 20) * 16-32+(hpad/2));
                }
                for (t = 0; t < 20; t++) {
                    batcher.draw(AssetLoader.treeBottom, (t % 20) * 16, (t / 20) * 16+16+(hpad/2));
                }
                for (t = 0; t < 100; t++) {
                    batcher.draw(AssetLoader.grass, (t % 20) * 16, (t / 20) * 16+32+(hpad/2));
                }
                for (t = 0; t < 20; t++) {
                    batcher.draw(AssetLoader.treeUp, (t % 20) * 16, (t / 20) * 16+112+(hpad/2));
                }
                for (t = 0; t < 40; t++) {
                    batcher.draw(AssetLoader.treeMiddle, (t % 20) * 16, (t / 20) * 16+128+(hpad/2));
                }
            break;
        }
        batcher.end();
        batcher.disableBlending();
    }

    /**
     * Fills the inspected-attack panel that shapeTarget framed: icon, name, power in the top-right
     * corner and two lines of description. Potion, Elixir and Revive are matched by name and get
     * fixed text instead of message1 and message2.
     */
    private void drawAttackData(Attack attack) {

        batcher.enableBlending();
        batcher.begin();

        // Power is shown without its sign, and 0 shows nothing. Values of 100 or more move 3 px
        // left to make room for the third digit.
        String pow = String.valueOf(Math.abs(attack.getAp()));
        if (attack.getAp() == 0) {
            pow = "";
        }
        int offest =0;
        if (attack.getAp() >= 100) {
            offest +=3;
        }

        batcher.draw(attack.icon, maxWidth-90, maxHeight-30);
        font.draw(batcher, attack.getName(), maxWidth-63, maxHeight-31);
        font.draw(batcher, pow, maxWidth-14-offest, maxHeight-24);
        if(attack.getName().equals("Potion")) {
            font.draw(batcher, "Restore hp", maxWidth-63, maxHeight-17);
        } else if(attack.getName().equals("Elixir")) {
            font.draw(batcher, "Restore hp", maxWidth-63, maxHeight-17);
            font.draw(batcher, "cure ill", maxWidth-63, maxHeight-10);
        } else if(attack.getName().equals("Revive")) {
            font.draw(batcher, "Revive dead", maxWidth-63, maxHeight-17);
            font.draw(batcher, "player", maxWidth-63, maxHeight-10);
        } else {
            font.draw(batcher, attack.message1, maxWidth-63, maxHeight-17);
            font.draw(batcher, attack.message2, maxWidth-63, maxHeight-10);
        }

        batcher.end();
        batcher.disableBlending();
    }

    /**
     * Picks the batch shader for one unit before it is drawn. It is orange while job 8 is
     * overheated or job 11 is berserking, and gray while the job is hidden; gray wins because it
     * is set last. The id checks come before the casts to Blacksmith and Berserker. Nothing is
     * reset here, so callers set the shader back to null after the draw.
     */
    private void applyShader(Character c){
        if(c.getJob().getId()==8&&((Blacksmith)c.getJob()).overheated>0){
            batcher.setShader(OrangeShader.orangeShader);
        } else if(c.getJob().getId()==11&&((Berserker)c.getJob()).berserking>0){
            batcher.setShader(OrangeShader.orangeShader);
        }
        if(c.getJob().getHidden()>0){
            batcher.setShader(GrayscaleShader.grayscaleShader);
        }
    }

    /**
     * Draws both sides in their idle or acting poses, plus the top status strip, in one batch
     * pass; party HP bars follow in a shape pass. Each phase (transition, prep, action) decides
     * what is drawn for each unit. Dead units become a ghost in their slot.
     */
    private void drawTeams(float runTime) {

        batcher.enableBlending();
        batcher.begin();

        int i = 0;
        for(Character c: myWorld.getParty()) {
            if (c.getCurrentHp() > 0) {
                if(myWorld.transition){
                    applyShader(c);
                    // Adding i * 0.25 s to each unit's clock keeps the idle animations out of step
                    // with one another.
                    drawCharacter(c, c.getJob().getBattleAnimation(runTime + (i * .25f)), 32 + (wpad / 2) + (i % 2) * 17, 32 + (hpad / 2) + i * 17, false);
                    batcher.setShader(null);
                    // Stunned units get animation 14 drawn over them after the shader is cleared,
                    // so the overlay keeps its own colors.
                    if(c.stunned>0){
                        batcher.draw(BattleScreen.getAnimation(14).getKeyFrame(runTime + (i * .25f)), 32+(wpad/2) + (i % 2) * 17, 32+(hpad/2) + i * 17);
                    }
                    // Status boxes are 56 px apart along the top edge. During prep, the box of the
                    // member who is choosing uses the highlighted frame.
                    batcher.draw(AssetLoader.characterBox, i*56+2, 2);
                } else if(myWorld.prep){
                    applyShader(c);
                    drawCharacter(c, c.getJob().getBattleAnimation(runTime+(i*.25f)), 32+(wpad/2)+(i%2)*17, 32+(hpad/2)+(i)*17, false);
                    batcher.setShader(null);
                    if(c.stunned>0){
                        batcher.draw(BattleScreen.getAnimation(14).getKeyFrame(runTime + (i * .25f)), 32+(wpad/2) + (i % 2) * 17, 32+(hpad/2) + i * 17);
                    }
                    // displayAot shows one effect at a time, cycling every 1.2 s.
                    displayAot(runTime%1.2f, c, 32+(wpad/2)+(i%2)*17, 32+(hpad/2)+(i)*17);
                    if(myWorld.characterView == -1) {
                        if (i == myWorld.index) {
                            batcher.draw(AssetLoader.characterSelect, i * 56 + 2, 2);
                        } else {
                            batcher.draw(AssetLoader.characterBox, i * 56 + 2, 2);
                        }
                    }
                } else {
                    c.getJob().getArea();
                    // The acting party member gets the highlighted status box and, during the
                    // first 0.6 s of battleTime, its swing animation. No stun or effect overlays
                    // are drawn for it.
                    if (c.getBattleId() == myWorld.getBattleOrder().get(myWorld.index).getBattleId()) {
                        batcher.draw(AssetLoader.characterSelect, i * 56 + 2, 2);
                        applyShader(c);
                        // Run attacks slide forward at 40 px per second and back. battleTime 0.3
                        // gives +12 px and 0.45 gives +6; from 0.6 the unit is back in place in
                        // its idle loop.
                        if (c.getJob().getSelectedAttack().isRun()) {
                            if (myWorld.battleTime <= .3) {
                                drawCharacter(c, c.getJob().getSwingAnimation(myWorld.battleTime), 32 + (wpad / 2) + (i % 2) * 17 + (myWorld.battleTime * 40), 32 + (hpad / 2) + i * 17, false);
                            } else if (myWorld.battleTime <= .6) {
                                drawCharacter(c, c.getJob().getSwingAnimation(myWorld.battleTime), 32 + (wpad / 2) + (i % 2) * 17 + ((.6f - myWorld.battleTime) * 40), 32 + (hpad / 2) + i * 17, false);
                            } else {
                                drawCharacter(c, c.getJob().getBattleAnimation(runTime + (i * .25f)), 32 + (wpad / 2) + (i % 2) * 17, 32 + (hpad / 2) + i * 17, false);
                            }
                        } else {
                            if (myWorld.battleTime <= .6) {
                                drawCharacter(c, c.getJob().getSwingAnimation(myWorld.battleTime), 32 + (wpad / 2) + (i % 2) * 17, 32 + (hpad / 2) + i * 17, false);
                            } else {
                                drawCharacter(c, c.getJob().getBattleAnimation(runTime + (i * .25f)), 32 + (wpad / 2) + (i % 2) * 17, 32 + (hpad / 2) + i * 17, false);
                            }
                        }
                        batcher.setShader(null);
                    } else {
                        applyShader(c);
                        drawCharacter(c, c.getJob().getBattleAnimation(runTime + (i * .25f)), 32 + (wpad / 2) + (i % 2) * 17, 32 + (hpad / 2) + i * 17, false);
                        batcher.setShader(null);
                        if (c.stunned > 0) {
                            batcher.draw(BattleScreen.getAnimation(14).getKeyFrame(runTime + (i * .25f)), 32 + (wpad / 2) + (i % 2) * 17, 32 + (hpad / 2) + i * 17);
                        }
                        batcher.draw(AssetLoader.characterBox, i * 56 + 2, 2);
                        displayAot(runTime % 1.2f, c, 32 + (wpad / 2) + (i % 2) * 17, 32 + (hpad / 2) + i * 17);
                    }
                }
            } else {
                // Dead members still advance i, so the survivors' slots and status boxes never
                // move.
                batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runTime + (i * .25f)), 32+(wpad/2)+(i%2)*17, 32+(hpad/2)+i*17);
                batcher.draw(AssetLoader.characterBox, i*56+2, 2);
            }
            // Names and HP text are left out while the detail panel is open.
            if(myWorld.characterView == -1) {
                font.draw(batcher, c.getName(), i * 56 + 6, 6);
                font.draw(batcher, c.getCurrentHp() + "/" + c.getStat(0), i * 56 + 6, 20);
            }
            i++;
        }

        i = 0;
        for(Character e: myWorld.getEnemies()) {
            // Default enemy slot on the two-column grid. A boss fight overrides it, with the boss
            // at (178, 36) and the minions in the column at x 144.
            float x = 144+(wpad/2)+(i%2)*34;
            float y = 36+(hpad/2)+(i/2)*18;
            int yBoss = 0, xBoss = 0;
            if(BattleScreen.boss) {
                if(i!=0) {
                    x = 144 + (wpad / 2);
                    y = 36 + (hpad / 2) + ((i-1) * 18);
                } else {
                    x = 178 + (wpad / 2);
                    y = 36 + (hpad / 2);
                    // Effect icons for the boss are pushed 8 px right and 18 px down through xBoss
                    // and yBoss, into its larger box.
                    yBoss = 18;
                    xBoss = 8;
                }
            }
            if(e.getCurrentHp()>0) {
                if (myWorld.transition) {
                    applyShader(e);
                    // Enemies are drawn with flip true, mirrored horizontally relative to the
                    // party.
                    drawCharacter(e, e.getJob().getBattleAnimation(runTime + (i * .25f)), x, y, true);
                    batcher.setShader(null);
                    if(e.stunned>0){
                        batcher.draw(BattleScreen.getAnimation(14).getKeyFrame(runTime + (i * .25f)), x, y);
                    }
                }else if (myWorld.prep) {
                    applyShader(e);
                    drawCharacter(e, e.getJob().getBattleAnimation(runTime + (i * .25f)), x, y, true);
                    batcher.setShader(null);
                    if(e.stunned>0){
                        batcher.draw(BattleScreen.getAnimation(14).getKeyFrame(runTime + (i * .25f)), x, y);
                    }
                    displayAot(runTime%1.2f, e, xBoss+x, yBoss+y);
                } else if (e.getBattleId() == myWorld.getBattleOrder().get(myWorld.index).getBattleId()) {
                    applyShader(e);
                    if (e.getJob().getSelectedAttack().isRun()) {
                        if (myWorld.battleTime <= .3) {
                            drawCharacter(e, e.getJob().getSwingAnimation(myWorld.battleTime + (i * .25f)), x - (myWorld.battleTime * 40), y, true);
                        } else if (myWorld.battleTime <= .6) {
                            drawCharacter(e, e.getJob().getSwingAnimation(myWorld.battleTime + (i * .25f)), x - ((.6f - myWorld.battleTime) * 40), y, true);
                        } else {
                            drawCharacter(e, e.getJob().getBattleAnimation(myWorld.battleTime + (i * .25f)), x, y, true);
                        }
                    } else {
                        if (myWorld.battleTime <= .6) {
                            // The acting enemy's swing and idle frames here run on battleTime
                            // rather than runTime.
                            drawCharacter(e, e.getJob().getSwingAnimation(myWorld.battleTime), x, y, true);
                        } else {
                            drawCharacter(e, e.getJob().getBattleAnimation(myWorld.battleTime), x, y, true);
                        }
                    }
                    batcher.setShader(null);
                } else {
                    applyShader(e);
                    drawCharacter(e, e.getJob().getBattleAnimation(runTime+(i*.25f)), x, y, true);
                    batcher.setShader(null);
                    if(e.stunned>0){
                        batcher.draw(BattleScreen.getAnimation(14).getKeyFrame(runTime + (i * .25f)), x, y);
                    }
                    displayAot(runTime%1.2f, e, xBoss+x, yBoss+y);
                }
            } else {
                batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runTime+(i*.25f)), x, y);
            }
            i++;
        }
        batcher.end();
        batcher.disableBlending();

        // Party HP bars go in a separate shape pass after the batch ends, using the same 0.6 and
        // 0.3 color steps as the detail panel. They are skipped while that panel is open.
        shapeRenderer.begin((ShapeRenderer.ShapeType.Filled));
        i = 0;
        if(myWorld.characterView == -1) {
            for (Character c : myWorld.getParty()) {
                shapeRenderer.setColor(Color.valueOf("333333"));
                shapeRenderer.rect(6 + (i * 56), 12, 44, 4);
                double ratio = (double) c.getCurrentHp() / c.getStat(0);
                if (ratio > .6) {
                    shapeRenderer.setColor(Color.valueOf("11a613"));
                } else if (ratio > .3) {
                    shapeRenderer.setColor(Color.valueOf("ffd500"));
                } else {
                    shapeRenderer.setColor(Color.valueOf("d00000"));
                }
                shapeRenderer.rect(7 + (i * 56), 13, (int) (42f * ratio), 2);
                i++;
            }
        }
        shapeRenderer.end();
    }

    /**
     * Draws a unit's head and hair layers 1 px above its body frame, before the body, so the body
     * lies on top; head -1 and hair 0 mean no layer. Regions are flipped in place whenever their
     * facing differs from flip, so frames shared between sides come out right whichever side drew
     * them last. The caller must have begun the batch.
     */
    public void drawCharacter(Character c, TextureRegion animation, float x, float y, boolean flip){
        if(animation.isFlipX()!=flip){
            animation.flip(true, false);
        }
        if(c.head!=-1){
            if(c.getHeadImage().isFlipX()!=flip){
                c.getHeadImage().flip(true, false);
            }
            batcher.draw(c.getHeadImage(), x, y-1);
        }
        if(c.hair!=0){
            if(c.getHairImage().isFlipX()!=flip){
                c.getHairImage().flip(true, false);
            }
            batcher.draw(c.getHairImage(), x, y-1);
        }
        batcher.draw(animation, x, y);
    }

    /**
     * Shows at most one effect icon at a time, chosen by time % 1.2 in four 0.3 s windows. In
     * order these are element 1 with animation 13, element 2 with 16, element 4 with 15 and
     * element 0 with 17. A window whose element the unit lacks stays empty; found is shared, but
     * only one window can match a given time.
     */
    public void displayAot(float time, Character c, float x, float y){
        if(c.aots.size()>0) {
            boolean found = false;
            if (time < .3) {
                for (AttackOverTime aot : c.aots) {
                    if (aot.getElement() == 1) {
                        found = true;
                    }
                }
                if(found) {
                    batcher.draw(BattleScreen.getAnimation(13).getKeyFrame(time % .3f), x, y);
                }
            }
            if (time >= .3f && time < .6) {
                for (AttackOverTime aot : c.aots) {
                    if (aot.getElement() == 2) {
                        found = true;
                    }
                }
                if(found) {
                    batcher.draw(BattleScreen.getAnimation(16).getKeyFrame(time % .3f), x, y);
                }
            }
            if (time >= .6f && time < .9) {
                for (AttackOverTime aot : c.aots) {
                    if (aot.getElement() == 4) {
                        found = true;
                    }
                }
                if(found) {
                    batcher.draw(BattleScreen.getAnimation(15).getKeyFrame(time % .3f), x, y);
                }
            }
            if (time > .9) {
                for (AttackOverTime aot : c.aots) {
                    if (aot.getElement() == 0) {
                        found = true;
                    }
                }
                if(found) {
                    batcher.draw(BattleScreen.getAnimation(17).getKeyFrame(time % .3f), x, y);
                }
            }
        }
    }

    /**
     * Labels an attack's stat change 12 px below the given point, in the same colors
     * displayBonusEffect uses. Only the first nonzero modifier, in the order power, agility,
     * speed, defense, resistance, is labeled. The previous battleFont color is copied first and
     * restored afterwards, so floating text keeps its own tint.
     */
    public void displayEffect(float x, float y, Attack attack){

        Color c = new Color(battleFont.getColor());
        if(attack.power!=0){
            setFontColor(2);
            battleFont.draw(batcher, "Pow", x, 12+y);
            battleFont.setColor(c);
        } else if(attack.agility!=0){
            setFontColor(4);
            battleFont.draw(batcher, "Agi", x, 12+y);
            battleFont.setColor(c);
        } else if(attack.speed!=0){
            setFontColor(5);
            battleFont.draw(batcher, "Spd", x, 12+y);
            battleFont.setColor(c);
        } else if(attack.defense!=0){
            setFontColor(3);
            battleFont.draw(batcher, "Def", x, 12+y);
            battleFont.setColor(c);
        } else if(attack.resistance!=0){
            setFontColor(1);
            battleFont.draw(batcher, "Res", x, 12+y);
            battleFont.setColor(c);
        }
    }

    /**
     * Same labels as displayEffect, chosen by the size of stat. The sign, which drawBattle uses to
     * choose buff or debuff, is ignored here, and values outside 1 to 5 draw nothing.
     */
    public void displayBonusEffect(float x, float y, int stat){

        Color c = new Color(battleFont.getColor());
        switch (stat){
            case 1:
            case -1:
                setFontColor(2);
                battleFont.draw(batcher, "Pow", x, 12+y);
                battleFont.setColor(c);
                break;
            case 2:
            case -2:
                setFontColor(4);
                battleFont.draw(batcher, "Agi", x, 12+y);
                battleFont.setColor(c);
                break;
            case 3:
            case -3:
                setFontColor(5);
                battleFont.draw(batcher, "Spd", x, 12+y);
                battleFont.setColor(c);
                break;
            case 4:
            case -4:
                setFontColor(3);
                battleFont.draw(batcher, "Def", x, 12+y);
                battleFont.setColor(c);
                break;
            case 5:
            case -5:
                setFontColor(1);
                battleFont.draw(batcher, "Res", x, 12+y);
                battleFont.setColor(c);
                break;
        }
    }

    /**
     * Draws a dialogue box along the bottom 52 px: a framed panel, a portrait box colored by the
     * speaker's job id, the speaker's name, and up to three lines of msg revealed in proportion to
     * myWorld.textbox. A bouncing marker appears once all the text is out. Shapes are drawn first
     * with GL blending, then sprites and text.
     */
    public void drawTextWindow(Character c, String name, String msg, float runTime) {

        float height = maxHeight - 52;

        Gdx.gl20.glEnable(GL20.GL_BLEND);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("#403420"));
        // Three nested rectangles give a 1 px outer border, a 1 px inner border and a 204 x 44
        // fill.
        shapeRenderer.rect(2, height, 208, 48);
        shapeRenderer.setColor(Color.valueOf("#806840"));
        shapeRenderer.rect(3, 1 + height, 206, 46);
        shapeRenderer.setColor(Color.valueOf("#e6cca1"));
        shapeRenderer.rect(4, 2 + height, 204, 44);

        Color one = Color.valueOf("#806840");
        Color two = Color.valueOf("#ccad7a");
        // Job ids not listed keep the default pair set just above.
        switch (c.getJob().getId()) {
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
        }

        shapeRenderer.setColor(one);
        shapeRenderer.rect(9, 7 + height, 34, 34);
        shapeRenderer.setColor(two);
        shapeRenderer.rect(10, 8 + height, 32, 32);
        shapeRenderer.setColor(Color.valueOf("#f2dbb6"));
        shapeRenderer.rect(46, 16 + height, 159, 25);
        shapeRenderer.end();
        Gdx.gl20.glDisable(GL20.GL_BLEND);

        batcher.enableBlending();
        batcher.begin();

        if (c.head != -1) {
            // Portrait: the top 10 px of the head and hair images, drawn at 3x so a 16 x 10 region
            // becomes 48 x 30. A new TextureRegion is used so the character's own head and hair
            // regions are not cropped.
            TextureRegion tr2 = new TextureRegion();
            tr2.setRegion(c.getHeadImage());
            tr2.setRegionHeight(10);
            batcher.draw(tr2, 3, height + 7.1f, 0, 0, 16, 10, 3, 3, 0);
        }
        if (c.hair != 0) {
            TextureRegion tr3 = new TextureRegion();
            tr3.setRegion(c.getHairImage());
            tr3.setRegionHeight(10);
            batcher.draw(tr3, 3, height + 7.1f, 0, 0, 16, 10, 3, 3, 0);
        }
        // Body: the first idle frame cropped to 13 x 10, also drawn at 3x (39 x 30) and about 3 px
        // lower than the head layers.
        TextureRegion tr = new TextureRegion();
        tr.setRegion(c.getJob().getBattleAnimation(0));
        tr.setRegionHeight(10);
        tr.setRegionWidth(13);

        batcher.draw(tr, 3, height + 10, 0, 0, 13, 10, 3, 3, 0);

        font.setColor(.1f, .1f, .1f, 1);
        // The font is reset first because drawVictory and the counter code can leave it white.
        font.draw(batcher, name, 46, 8 + height);

        String msg1;
        String msg2 = "";
        String msg3 = "";
        // Reveal budget in characters: the whole message is shown once textbox reaches 0.5. A
        // 39-character message at textbox 0.25 shows (int)(0.25 * 2 * 39) = 19 characters.
        int limit = (int)(myWorld.textbox*2*msg.length());
        // Wraps at the last space at or before index 25 into up to three lines and spends the
        // budget line by line. Each later line's share stays non-negative because the earlier
        // lines were already cut to the budget. "The goblins block the path ahead of you" splits
        // after "the" (21 characters), so with 19 characters only "The goblins block t" shows and
        // the second line is empty.
        if(msg.length()>25) {
            int index = msg.lastIndexOf(" ", 25);
            msg1 = msg.substring(0, index);
            msg1 = msg1.substring(0,Math.min(msg1.length(), limit));
            msg2 = msg.substring(index + 1);
            if(msg2.length()>25) {
                index = msg2.lastIndexOf(" ", 25);
                msg3 = msg2.substring(index + 1);
                msg2 = msg2.substring(0, Math.min(msg2.length(),Math.min(index, limit-msg1.length())));
                msg3 = msg3.substring(0, Math.min(msg3.length(), limit-msg1.length()-msg2.length()));
            } else {
                msg2 = msg2.substring(0, Math.min(msg2.length(),limit-msg1.length()));
            }
        } else {
            msg1 = msg.substring(0, Math.min(msg.length(), limit));
        }
        font.draw(batcher, msg1, 48, 18 + height);
        font.draw(batcher, msg2, 48, 26 + height);
        font.draw(batcher, msg3, 48, 34 + height);

        if(myWorld.textbox>=.5f) {
            // The marker bobs between 0 and 2 px once a second: |(runTime % 1) * 4 - 2| falls to 0
            // at half a second and rises back to 2.
            float num = Math.abs((runTime%1)*4-2);
            batcher.draw(AssetLoader.textMarker, 196, 35 + height+num);
        }

        batcher.end();
        batcher.disableBlending();
    }

}
