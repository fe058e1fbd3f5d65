package objects.overworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import helpers.AssetLoader;
import objects.jobs.Sage;

import screens.BattleScreen;

import world.GameWorld;

public class Event {
    /**
     * progress is the scene step that this method reads. time is the timer within that step, which
     * the thresholds below compare against. This class never changes either; the caller advances
     * them.
     */
    public int progress = 0;
    public float time = 0;

    /**
     * Draws the Luke event scene on the overworld, choosing sprites and offsets
     * from the current progress and timer.
     */
    public void draw_luke_event(ShapeRenderer shapeRenderer, SpriteBatch batcher, GameWorld world, float runtime) {
        // The Sage is used here only for its swing animation frames.
        Sage sage = new Sage();
        if ((progress == 11 && time < .25f) || (progress == 18 && time > 1.75f)) {
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer.setColor(0, 0, 0, 1);
            // This is drawn with the shape renderer before batcher.begin(), so every sprite drawn
            // later covers it. The rectangle is 12x16 at 2 px right of tile 953.
            shapeRenderer.rect(2 + world.map.tiles.get(953).getX(), world.map.tiles.get(953).getY(), 12, 16);
            shapeRenderer.end();
        }

        batcher.begin();
        boolean flip = false;
        // TextureRegion.flip toggles state shared by every user of this frame. If the frame is
        // already mirrored it is flipped back so the wyte sprites below draw unmirrored. Line 83
        // must flip it again, or the frame stays changed for the rest of the game. Both calls use
        // the same runtime, so they reach the same frame.
        if (AssetLoader.wyteAnimation.getKeyFrame(runtime).isFlipX()) {
            flip = true;
            AssetLoader.wyteAnimation.getKeyFrame(runtime).flip(true, false);
        }
        // This is the same as progress > 11, or progress == 11 with time >= 2. Ghosts show only up
        // to progress 13. From progress 14 on, nothing is drawn on tiles 947-951.
        if (progress >= 11 && (progress != 11 || !(time < 2))) {
            if (progress < 14) {
                batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(947).getX(), world.map.tiles.get(947).getY());
                batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(948).getX(), world.map.tiles.get(948).getY());
                batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(949).getX(), world.map.tiles.get(949).getY());
                batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(950).getX(), world.map.tiles.get(950).getY());
                batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(951).getX(), world.map.tiles.get(951).getY());
            }
        } else {
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(947).getX(), world.map.tiles.get(947).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(948).getX(), world.map.tiles.get(948).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(949).getX(), world.map.tiles.get(949).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(950).getX(), world.map.tiles.get(950).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(951).getX(), world.map.tiles.get(951).getY());
        }
        if (progress < 12) {
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(1161).getX(), world.map.tiles.get(1161).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(1162).getX(), world.map.tiles.get(1162).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(1163).getX(), world.map.tiles.get(1163).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(1164).getX(), world.map.tiles.get(1164).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(1165).getX(), world.map.tiles.get(1165).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(1166).getX(), world.map.tiles.get(1166).getY());
        } else if (progress < 14) {
            batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(1161).getX(), world.map.tiles.get(1161).getY());
            batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(1162).getX(), world.map.tiles.get(1162).getY());
            batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(1163).getX(), world.map.tiles.get(1163).getY());
            batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(1164).getX(), world.map.tiles.get(1164).getY());
            batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(1165).getX(), world.map.tiles.get(1165).getY());
            batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(1166).getX(), world.map.tiles.get(1166).getY());
        }
        if (progress == 8) {
            // The sprites slide in from 64 px left: at time 0 they are 64 px off, at 0.5 they are
            // 32 px off, at 1 they are on the tile. This assumes time runs from 0 to 1 in this
            // step.
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(999).getX() - 64 * (1 - time), world.map.tiles.get(999).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(1053).getX() - 64 * (1 - time), world.map.tiles.get(1053).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(1107).getX() - 64 * (1 - time), world.map.tiles.get(1107).getY());
        } else if ((progress > 8 && progress < 11) || (progress == 11 && time < 3.7f)) {
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(999).getX(), world.map.tiles.get(999).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(1053).getX(), world.map.tiles.get(1053).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime), world.map.tiles.get(1107).getX(), world.map.tiles.get(1107).getY());
        } else if (((progress > 11) || (progress == 11) && time >= 3.7f) && progress < 14) {
            batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(999).getX(), world.map.tiles.get(999).getY());
            batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(1053).getX(), world.map.tiles.get(1053).getY());
            batcher.draw(AssetLoader.ghostAnimation.getKeyFrame(runtime), world.map.tiles.get(1107).getX(), world.map.tiles.get(1107).getY());
        }
        // Undoes the flip from line 37. Every wyte draw must stay between these two flips.
        if (flip) {
            AssetLoader.wyteAnimation.getKeyFrame(runtime).flip(true, false);
        }
        if (progress == 4) {
            // The two companions split from tile 1056 at 32 px per unit of time, one each way. The
            // hero stays on 1056.
            batcher.draw(AssetLoader.headGreen, world.map.tiles.get(1056).getX() - 32 * (time), world.map.tiles.get(1056).getY());
            batcher.draw(AssetLoader.male2Blonde, world.map.tiles.get(1056).getX() - 32 * (time), world.map.tiles.get(1056).getY());
            batcher.draw(AssetLoader.rangerBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(1056).getX() - 32 * (time), world.map.tiles.get(1056).getY());
            batcher.draw(AssetLoader.lancerBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(1056).getX() + 32 * (time), world.map.tiles.get(1056).getY());
            // Head and hair are drawn 1 px below the body. Every head and hair draw in this method
            // uses the same -1.
            batcher.draw(objects.Character.getHeadImage(world.hero.head), world.map.tiles.get(1056).getX(), world.map.tiles.get(1056).getY() - 1);
            batcher.draw(objects.Character.getHairImage(world.hero.hair), world.map.tiles.get(1056).getX(), world.map.tiles.get(1056).getY() - 1);
            batcher.draw(world.game.save.getSaveFile().main.getJob().getBattleAnimation(runtime), world.map.tiles.get(1056).getX(), world.map.tiles.get(1056).getY());
        } else if ((progress > 4 && progress < 18) || (progress == 18 & world.textbox != 0)) {
            batcher.draw(AssetLoader.headGreen, world.map.tiles.get(1055).getX(), world.map.tiles.get(1055).getY() - 1);
            batcher.draw(AssetLoader.male2Blonde, world.map.tiles.get(1055).getX(), world.map.tiles.get(1055).getY() - 1);
            batcher.draw(AssetLoader.rangerBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(1055).getX(), world.map.tiles.get(1055).getY());
            batcher.draw(AssetLoader.lancerBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(1057).getX(), world.map.tiles.get(1057).getY());
            batcher.draw(objects.Character.getHeadImage(world.hero.head), world.map.tiles.get(1056).getX(), world.map.tiles.get(1056).getY() - 1);
            batcher.draw(objects.Character.getHairImage(world.hero.hair), world.map.tiles.get(1056).getX(), world.map.tiles.get(1056).getY() - 1);
            batcher.draw(world.game.save.getSaveFile().main.getJob().getBattleAnimation(runtime), world.map.tiles.get(1056).getX(), world.map.tiles.get(1056).getY());
        }
        // Progress 11 is one timeline split into segments by time. In each segment inTime is
        // reduced by the segment's start, so offsets count from 0. For example, at time 2.2 the
        // segment from 1.95 gives inTime 0.25, so the sprite is 16 px left of tile 1003.
        if (progress == 11) {
            float inTime = time;
            if (time < 3.95f) {
                // head and male1Dark are flipped for every segment before 3.95 and flipped back at
                // line 178. A segment that returned early would leave them mirrored for all later
                // draws.
                AssetLoader.head.flip(true, false);
                AssetLoader.male1Dark.flip(true, false);
                if (time < .25f) {
                    AssetLoader.sageAnimation.getKeyFrame(runtime).flip(true, false);
                    // The sage rises 64 px per unit of time from tile 953, so he is 16 px up at
                    // 0.25. The black rectangle at line 29 is drawn under him for the same window.
                    batcher.draw(AssetLoader.head, world.map.tiles.get(953).getX(), world.map.tiles.get(953).getY() + 64 * time);
                    batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(953).getX(), world.map.tiles.get(953).getY() + 64 * time);
                    batcher.draw(AssetLoader.sageAnimation.getKeyFrame(runtime), world.map.tiles.get(953).getX(), world.map.tiles.get(953).getY() + 64 * time);
                    AssetLoader.sageAnimation.getKeyFrame(runtime).flip(true, false);
                } else if (time < 1.25f) {
                    inTime -= .25f;
                    AssetLoader.sageAnimation.getKeyFrame(runtime).flip(true, false);
                    batcher.draw(AssetLoader.head, world.map.tiles.get(1007).getX() - 64 * inTime, world.map.tiles.get(1007).getY());
                    batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1007).getX() - 64 * inTime, world.map.tiles.get(1007).getY());
                    batcher.draw(AssetLoader.sageAnimation.getKeyFrame(runtime), world.map.tiles.get(1007).getX() - 64 * inTime, world.map.tiles.get(1007).getY());
                    AssetLoader.sageAnimation.getKeyFrame(runtime).flip(true, false);
                } else if (time < 1.65f) {
                    inTime -= 1.25f;
                    // Each flip is paired with a second one after the draw, so the frame is back
                    // in its usual state. The pair cancels only if every getSwingAnimation(inTime)
                    // call here returns the same region.
                    sage.getSwingAnimation(inTime).flip(true, false);
                    batcher.draw(AssetLoader.head, world.map.tiles.get(1003).getX(), world.map.tiles.get(1003).getY());
                    batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1003).getX(), world.map.tiles.get(1003).getY());
                    batcher.draw(sage.getSwingAnimation(inTime), world.map.tiles.get(1003).getX(), world.map.tiles.get(1003).getY());
                    sage.getSwingAnimation(inTime).flip(true, false);
                } else if (time < 1.95f) {
                    AssetLoader.sageBattleAnimation.getKeyFrame(runtime).flip(true, false);
                    inTime -= 1.65f;
                    // The shock plays over tiles 947-951 from 1.65 to 1.95. At time 2, line 39
                    // switches those tiles from wyte to ghost, just after the effect ends.
                    batcher.draw(BattleScreen.shockAnimation.getKeyFrame(inTime), world.map.tiles.get(947).getX(), world.map.tiles.get(947).getY());
                    batcher.draw(BattleScreen.shockAnimation.getKeyFrame(inTime), world.map.tiles.get(948).getX(), world.map.tiles.get(948).getY());
                    batcher.draw(BattleScreen.shockAnimation.getKeyFrame(inTime), world.map.tiles.get(949).getX(), world.map.tiles.get(949).getY());
                    batcher.draw(BattleScreen.shockAnimation.getKeyFrame(inTime), world.map.tiles.get(950).getX(), world.map.tiles.get(950).getY());
                    batcher.draw(BattleScreen.shockAnimation.getKeyFrame(inTime), world.map.tiles.get(951).getX(), world.map.tiles.get(951).getY());
                    batcher.draw(AssetLoader.head, world.map.tiles.get(1003).getX(), world.map.tiles.get(1003).getY());
                    batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1003).getX(), world.map.tiles.get(1003).getY());
                    batcher.draw(AssetLoader.sageBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(1003).getX(), world.map.tiles.get(1003).getY());
                    AssetLoader.sageBattleAnimation.getKeyFrame(runtime).flip(true, false);
                } else if (time < 2.7f) {
                    inTime -= 1.95f;
                    AssetLoader.sageAnimation.getKeyFrame(runtime).flip(true, false);
                    batcher.draw(AssetLoader.head, world.map.tiles.get(1003).getX() - 64 * inTime, world.map.tiles.get(1003).getY());
                    batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1003).getX() - 64 * inTime, world.map.tiles.get(1003).getY());
                    batcher.draw(AssetLoader.sageAnimation.getKeyFrame(runtime), world.map.tiles.get(1003).getX() - 64 * inTime, world.map.tiles.get(1003).getY());
                    AssetLoader.sageAnimation.getKeyFrame(runtime).flip(true, false);
                } else if (time < 3f) {
                    inTime -= 2.7f;
                    AssetLoader.sageAnimation.getKeyFrame(runtime).flip(true, false);
                    // The sage moves 53 px per unit of time over a 0.3-long segment, about 16 px
                    // in all (53 * 0.3 = 15.9).
                    batcher.draw(AssetLoader.head, world.map.tiles.get(1000).getX(), world.map.tiles.get(1000).getY() + 53 * inTime);
                    batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1000).getX(), world.map.tiles.get(1000).getY() + 53 * inTime);
                    batcher.draw(AssetLoader.sageAnimation.getKeyFrame(runtime), world.map.tiles.get(1000).getX(), world.map.tiles.get(1000).getY() + 53 * inTime);
                    AssetLoader.sageAnimation.getKeyFrame(runtime).flip(true, false);
                } else if (time < 3.4f) {
                    inTime -= 3f;
                    sage.getSwingAnimation(inTime).flip(true, false);
                    batcher.draw(AssetLoader.head, world.map.tiles.get(1054).getX(), world.map.tiles.get(1054).getY());
                    batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1054).getX(), world.map.tiles.get(1054).getY());
                    batcher.draw(sage.getSwingAnimation(inTime), world.map.tiles.get(1054).getX(), world.map.tiles.get(1054).getY());
                    sage.getSwingAnimation(inTime).flip(true, false);
                } else if (time < 3.7f) {
                    AssetLoader.sageBattleAnimation.getKeyFrame(runtime).flip(true, false);
                    inTime -= 3.4f;
                    // The ice plays on 999, 1053 and 1107 until 3.7. At 3.7 the branches at lines
                    // 73/77 turn those same tiles to ghosts.
                    batcher.draw(BattleScreen.iceAnimation.getKeyFrame(inTime), world.map.tiles.get(999).getX(), world.map.tiles.get(999).getY());
                    batcher.draw(BattleScreen.iceAnimation.getKeyFrame(inTime), world.map.tiles.get(1053).getX(), world.map.tiles.get(1053).getY());
                    batcher.draw(BattleScreen.iceAnimation.getKeyFrame(inTime), world.map.tiles.get(1107).getX(), world.map.tiles.get(1107).getY());
                    batcher.draw(AssetLoader.head, world.map.tiles.get(1054).getX(), world.map.tiles.get(1054).getY());
                    batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1054).getX(), world.map.tiles.get(1054).getY());
                    batcher.draw(AssetLoader.sageBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(1054).getX(), world.map.tiles.get(1054).getY());
                    AssetLoader.sageBattleAnimation.getKeyFrame(runtime).flip(true, false);
                } else if (time < 3.95f) {
                    inTime -= 3.7f;
                    AssetLoader.sageAnimation.getKeyFrame(runtime).flip(true, false);
                    batcher.draw(AssetLoader.head, world.map.tiles.get(1054).getX(), world.map.tiles.get(1054).getY() + 64 * inTime);
                    batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1054).getX(), world.map.tiles.get(1054).getY() + 64 * inTime);
                    batcher.draw(AssetLoader.sageAnimation.getKeyFrame(runtime), world.map.tiles.get(1054).getX(), world.map.tiles.get(1054).getY() + 64 * inTime);
                    AssetLoader.sageAnimation.getKeyFrame(runtime).flip(true, false);
                }
                AssetLoader.head.flip(true, false);
                AssetLoader.male1Dark.flip(true, false);
            } else if (time < 4.45f) {
                inTime -= 3.95f;
                // From 3.95 on the sprites are not flipped. The sage moves right from tile 1108,
                // 32 px over the 0.5 segment.
                batcher.draw(AssetLoader.head, 64 * inTime + world.map.tiles.get(1108).getX(), world.map.tiles.get(1108).getY());
                batcher.draw(AssetLoader.male1Dark, 64 * inTime + world.map.tiles.get(1108).getX(), world.map.tiles.get(1108).getY());
                batcher.draw(AssetLoader.sageAnimation.getKeyFrame(runtime), 64 * inTime + world.map.tiles.get(1108).getX(), world.map.tiles.get(1108).getY());
            } else if (time < 4.95f) {
                inTime -= 4.45f;
                batcher.draw(AssetLoader.head, world.map.tiles.get(1110).getX(), world.map.tiles.get(1110).getY());
                batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1110).getX(), world.map.tiles.get(1110).getY());
                batcher.draw(sage.getSwingAnimation(inTime), world.map.tiles.get(1110).getX(), world.map.tiles.get(1110).getY());
            } else if (time < 5.25f) {
                inTime -= 4.95f;
                // The fire is drawn over the wyte sprites on 1161-1166, which stay drawn until
                // progress 12 (line 54). After 5.25 nothing in this block draws the sage for
                // progress 11.
                batcher.draw(BattleScreen.fireAnimation.getKeyFrame(inTime), world.map.tiles.get(1161).getX(), world.map.tiles.get(1161).getY());
                batcher.draw(BattleScreen.fireAnimation.getKeyFrame(inTime), world.map.tiles.get(1162).getX(), world.map.tiles.get(1162).getY());
                batcher.draw(BattleScreen.fireAnimation.getKeyFrame(inTime), world.map.tiles.get(1163).getX(), world.map.tiles.get(1163).getY());
                batcher.draw(BattleScreen.fireAnimation.getKeyFrame(inTime), world.map.tiles.get(1164).getX(), world.map.tiles.get(1164).getY());
                batcher.draw(BattleScreen.fireAnimation.getKeyFrame(inTime), world.map.tiles.get(1165).getX(), world.map.tiles.get(1165).getY());
                batcher.draw(BattleScreen.fireAnimation.getKeyFrame(inTime), world.map.tiles.get(1166).getX(), world.map.tiles.get(1166).getY());
                batcher.draw(AssetLoader.head, world.map.tiles.get(1110).getX(), world.map.tiles.get(1110).getY());
                batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1110).getX(), world.map.tiles.get(1110).getY());
                batcher.draw(AssetLoader.sageBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(1110).getX(), world.map.tiles.get(1110).getY());
            }
        }
        // Covers progress 12-17, and progress 18 while a textbox is open. Line 211 handles
        // progress 18 only after the textbox is closed.
        if (progress > 11 && (progress < 18 || (progress == 18 && world.textbox != 0))) {
            batcher.draw(AssetLoader.head, world.map.tiles.get(1110).getX(), world.map.tiles.get(1110).getY());
            batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1110).getX(), world.map.tiles.get(1110).getY());
            // In progress 13 with no textbox the swing plays on the step timer time, not runtime.
            if (progress == 13 && world.textbox == 0) {
                batcher.draw(sage.getSwingAnimation(time), world.map.tiles.get(1110).getX(), world.map.tiles.get(1110).getY());
            } else {
                batcher.draw(AssetLoader.sageBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(1110).getX(), world.map.tiles.get(1110).getY());
            }
        } else if (progress == 18) {
            // The hero's vertical distance from tile 1056 becomes a horizontal shift. The sage
            // moves right by os and the lancer left by os, so both move as the hero walks.
            float os = world.hero.y - world.map.tiles.get(1056).getY();
            batcher.draw(AssetLoader.head, world.map.tiles.get(1110).getX() + os, world.map.tiles.get(1110).getY());
            batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1110).getX() + os, world.map.tiles.get(1110).getY());
            batcher.draw(AssetLoader.sageAnimation.getKeyFrame(runtime), world.map.tiles.get(1110).getX() + os, world.map.tiles.get(1110).getY());

            batcher.draw(AssetLoader.headGreen, world.map.tiles.get(1055).getX(), world.map.tiles.get(1055).getY() - 1);
            batcher.draw(AssetLoader.male2Blonde, world.map.tiles.get(1055).getX(), world.map.tiles.get(1055).getY() - 1);
            batcher.draw(AssetLoader.rangerBattleAnimation.getKeyFrame(runtime), world.map.tiles.get(1055).getX(), world.map.tiles.get(1055).getY());
            batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(runtime), world.map.tiles.get(1057).getX() - os, world.map.tiles.get(1057).getY());
        } else if (progress == 19) {
            // Party members follow the hero's horizontal offset, each capped at its own distance
            float os = world.hero.x - world.map.tiles.get(1110).getX();
            // With os = 40: garY = 16 and garX = 24, so the lancer goes up 16 px first and then
            // sideways. lukeX = 40 and lukeY = 0. ausX = 16 + 8 = 24 and ausY = 16. If os is
            // negative, the min terms follow it, so these sprites shift the other way.
            float garY = Math.min(16, os);
            float garX = Math.max(0, os - 16);
            float lukeX = Math.min(64, os);
            float lukeY = Math.max(0, os - 64);
            float ausX = Math.min(16, os);
            float ausY = Math.max(0, os - 16);
            // ausY is capped at 16, so this sprite moves down at most one step. After os passes 32
            // (line 231) it moves only in x.
            ausY = Math.min(16, ausY);
            if (os > 32) {
                ausX += os - 32;
            }
            // Once lukeY > 0 (os > 64) the flipped sprites are used. In that case the body is
            // drawn before the head so the head lands on top.
            if (lukeY == 0) {
                batcher.draw(AssetLoader.head, world.map.tiles.get(1111).getX() + lukeX, world.map.tiles.get(1111).getY() - lukeY);
                batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(1111).getX() + lukeX, world.map.tiles.get(1111).getY() - lukeY);
                batcher.draw(AssetLoader.sageAnimation.getKeyFrame(runtime), world.map.tiles.get(1111).getX() + lukeX, world.map.tiles.get(1111).getY() - lukeY);
            } else {
                batcher.draw(AssetLoader.sageFlipAnimation.getKeyFrame(runtime), world.map.tiles.get(1111).getX() + lukeX, world.map.tiles.get(1111).getY() - lukeY);
                batcher.draw(AssetLoader.head, world.map.tiles.get(1111).getX() + lukeX, world.map.tiles.get(1111).getY() - lukeY);
                batcher.draw(AssetLoader.maleFlip1Dark, world.map.tiles.get(1111).getX() + lukeX, world.map.tiles.get(1111).getY() - lukeY);
            }

            batcher.draw(AssetLoader.headGreen, world.map.tiles.get(1055).getX() + ausX, world.map.tiles.get(1055).getY() - 1 + ausY);
            batcher.draw(AssetLoader.male2Blonde, world.map.tiles.get(1055).getX() + ausX, world.map.tiles.get(1055).getY() - 1 + ausY);
            batcher.draw(AssetLoader.rangerAnimation.getKeyFrame(runtime), world.map.tiles.get(1055).getX() + ausX, world.map.tiles.get(1055).getY() + ausY);
            batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(runtime), world.map.tiles.get(1056).getX() + garX, world.map.tiles.get(1056).getY() + garY);
        } else if (progress == 20) {
            // Party members follow the hero's vertical offset, each capped at its own distance
            float os = world.map.tiles.get(1115).getY() - world.hero.y;

            // With os = 40: garX = 16 and garY = 24; ausX = 32 and ausY = 8.
            float garX = Math.min(16, os);
            float garY = Math.max(0, os - 16);
            float ausX = Math.min(32, os);
            float ausY = Math.max(0, os - 32);
            // The sage is skipped only while os is above 32 and at most 48.
            if (os <= 32 || os > 48) {
                batcher.draw(AssetLoader.sageFlipAnimation.getKeyFrame(runtime), world.map.tiles.get(1061).getX(), world.map.tiles.get(1061).getY() - os);
                batcher.draw(AssetLoader.head, world.map.tiles.get(1061).getX(), world.map.tiles.get(1061).getY() - os);
                batcher.draw(AssetLoader.maleFlip1Dark, world.map.tiles.get(1061).getX(), world.map.tiles.get(1061).getY() - os);
            }
            // The lancer switches to the flipped animation once os passes 16, when garY starts to
            // grow.
            if (os <= 16) {
                batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(runtime), world.map.tiles.get(1114).getX() + garX, world.map.tiles.get(1114).getY() - garY);
            } else {
                batcher.draw(AssetLoader.lancerFlipAnimation.getKeyFrame(runtime), world.map.tiles.get(1114).getX() + garX, world.map.tiles.get(1114).getY() - garY);
            }
            // While os <= 32, ausY is 0, so the + ausY below adds nothing. Past 32 the ranger
            // moves down by ausY instead.
            if (os <= 32) {
                batcher.draw(AssetLoader.headGreen, world.map.tiles.get(1113).getX() + ausX, world.map.tiles.get(1113).getY() - 1 + ausY);
                batcher.draw(AssetLoader.male2Blonde, world.map.tiles.get(1113).getX() + ausX, world.map.tiles.get(1113).getY() - 1 + ausY);
                batcher.draw(AssetLoader.rangerAnimation.getKeyFrame(runtime), world.map.tiles.get(1113).getX() + ausX, world.map.tiles.get(1113).getY() + ausY);
            } else {
                batcher.draw(AssetLoader.rangerFlipAnimation.getKeyFrame(runtime), world.map.tiles.get(1113).getX() + ausX, world.map.tiles.get(1113).getY() - ausY);
                batcher.draw(AssetLoader.headGreen, world.map.tiles.get(1113).getX() + ausX, world.map.tiles.get(1113).getY() - 1 - ausY);
                batcher.draw(AssetLoader.maleFlip2Blonde, world.map.tiles.get(1113).getX() + ausX, world.map.tiles.get(1113).getY() - 1 - ausY);
            }
        } else if (progress > 20) {
            // After progress 20 the party is drawn as fixed single frames at tiles 737, 845 and
            // 899.
            batcher.draw(AssetLoader.head, world.map.tiles.get(737).getX(), world.map.tiles.get(737).getY());
            batcher.draw(AssetLoader.male1Dark, world.map.tiles.get(737).getX(), world.map.tiles.get(737).getY());
            batcher.draw(AssetLoader.sage1, world.map.tiles.get(737).getX(), world.map.tiles.get(737).getY());
            batcher.draw(AssetLoader.lancerFlip1, world.map.tiles.get(845).getX(), world.map.tiles.get(845).getY());
            batcher.draw(AssetLoader.rangerFlip1, world.map.tiles.get(899).getX(), world.map.tiles.get(899).getY());
            batcher.draw(AssetLoader.headGreen, world.map.tiles.get(899).getX(), world.map.tiles.get(899).getY() - 1);
            batcher.draw(AssetLoader.maleFlip2Blonde, world.map.tiles.get(899).getX(), world.map.tiles.get(899).getY() - 1);
        }
        batcher.end();
        // This is drawn after batcher.end(), so the overlay covers every sprite. Blending must be
        // on for the alpha to apply, and it is switched off again afterwards.
        if ((progress == 13 && world.textbox == 0) || progress == 14) {
            Gdx.gl20.glEnable(GL20.GL_BLEND);
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            // The alpha is the step timer itself, so the overlay fades from clear at time 0 to
            // opaque at time 1.
            shapeRenderer.setColor(1, 217f / 255f, 102f / 255f, time);
            shapeRenderer.rect(0, 0, world.game.maxWidth, world.game.maxHeight);
            shapeRenderer.end();
            Gdx.gl20.glDisable(GL20.GL_BLEND);
        }
    }

}
