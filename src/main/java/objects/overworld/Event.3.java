package objects.overworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import helpers.AssetLoader;
import objects.monsters.Monster;

import screens.BattleScreen;

import world.GameWorld;

/**
 * Draws scripted map scenes from two fields. progress picks the stage and time drives motion
 * within it. Nothing in this class changes either field after it is initialised.
 */
public class Event {

    public int progress = 0;
    public float time = 0;

    public void draw_silvermine_boss_event(SpriteBatch batcher, ShapeRenderer shapeRenderer, GameWorld world, float runtime){
        if (progress < 11) {
            batcher.begin();
            // Unlike the temporary flips below, the boss frames are left mirrored for good. The
            // isFlipX check keeps a second call from turning them back.
            if (!Monster.bossAnimation.getKeyFrame(runtime).isFlipX()) {
                Monster.bossAnimation.getKeyFrame(runtime).flip(true, false);
            }
            if (progress == 10 && world.textbox == 0) {
                // The boss shows for 0.05 of every 0.1 while time < 1, so it flickers ten times.
                // After that it is not drawn in this stage.
                if (time < 1 && time % 0.1f < 0.05f) {
                    batcher.draw(Monster.bossAnimation.getKeyFrame(runtime), 5 * 2 + world.map.tiles.get(335).getX(),
                            world.map.tiles.get(335).getY() - 1 * 2);
                }
            } else if (progress == 6 || progress >= 10) {
                if (time == 0) {
                    batcher.draw(Monster.boss1, 5 * 2 + world.map.tiles.get(335).getX(),
                            world.map.tiles.get(335).getY() - 1 * 2);
                } else if (time < 0.15f) {
                    batcher.draw(Monster.boss1, 5 * 2 + world.map.tiles.get(335).getX(),
                            world.map.tiles.get(335).getY() - 1 * 2 + 2 * 2 * time * 1 / 0.15f);
                } else if (time < 0.3f) {
                    batcher.draw(Monster.boss1, 5 * 2 + world.map.tiles.get(335).getX(),
                            world.map.tiles.get(335).getY() - 1 * 2 + 2 * 2 * (0.30f - time) * 1 / 0.15f);
                } else {
                    batcher.draw(Monster.bossAnimation.getKeyFrame(runtime), 5 * 2 + world.map.tiles.get(335).getX(),
                            world.map.tiles.get(335).getY() - 1 * 2);
                }
            } else {
                batcher.draw(Monster.bossAnimation.getKeyFrame(runtime), 5 * 2 + world.map.tiles.get(335).getX(),
                        world.map.tiles.get(335).getY() - 1 * 2);
            }
            if (progress == 3) {
                // The three layers for one unit share the same x offset so they move as one. At
                // time 1 each side is 32 away from tile 464.
                batcher.draw(AssetLoader.headGreen, 32 * time + world.map.tiles.get(464).getX(),
                        world.map.tiles.get(464).getY() - 1);
                batcher.draw(AssetLoader.male2Blonde, 32 * time + world.map.tiles.get(464).getX(),
                        world.map.tiles.get(464).getY() - 1);
                batcher.draw(AssetLoader.rangerAnimation.getKeyFrame(runtime), 32 * time + world.map.tiles.get(464).getX(),
                        world.map.tiles.get(464).getY());
                // The lancer frame is shared with every other drawer. It is mirrored only for this
                // draw and restored at line 61, so the pair must stay together.
                AssetLoader.lancerAnimation.getKeyFrame(runtime).flip(true,false);
                batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(runtime), world.map.tiles.get(464).getX() - 32 * time,
                        world.map.tiles.get(464).getY());
                AssetLoader.lancerAnimation.getKeyFrame(runtime).flip(true,false);
            } else if (progress > 3 && progress < 6) {
                batcher.draw(AssetLoader.rangerFlip1, world.map.tiles.get(465).getX(), world.map.tiles.get(465).getY());
                batcher.draw(AssetLoader.headGreen, world.map.tiles.get(465).getX(), world.map.tiles.get(465).getY() - 1);
                batcher.draw(AssetLoader.maleFlip2Blonde, world.map.tiles.get(465).getX(), world.map.tiles.get(465).getY() - 1);
                batcher.draw(AssetLoader.lancerFlip1, world.map.tiles.get(463).getX(), world.map.tiles.get(463).getY());
            } else if (progress == 6) {
                batcher.draw(AssetLoader.rangerFlip1, world.map.tiles.get(465).getX(), world.map.tiles.get(465).getY());
                batcher.draw(AssetLoader.headGreen, world.map.tiles.get(465).getX(), world.map.tiles.get(465).getY() - 1);
                batcher.draw(AssetLoader.maleFlip2Blonde, world.map.tiles.get(465).getX(), world.map.tiles.get(465).getY() - 1);
                if (time < 0.3f) {
                    // At time 0.3 the shadow offset has grown from 24 to 48. The lancer has moved
                    // 64 / 1.2 * 0.3 = 16 on each axis.
                    batcher.draw(BattleScreen.shadowAnimation.getKeyFrame(runtime), world.map.tiles.get(336).getX(), world.map.tiles.get(335).getY() + 24 + 24 * time * 10 / 3);
                    batcher.draw(AssetLoader.lancerFlip1, 64 / 1.2f * time + world.map.tiles.get(463).getX(), world.map.tiles.get(463).getY() - 64 / 1.2f * time);
                } else {
                    if (time < 0.7f) {
                        // distance runs from 0 to 1 while time goes from 0.3 to 0.7. Corner pieces
                        // spread up to 12 and vertical pieces up to 16.
                        float distance = (2.5f * (time - 0.3f));
                        batcher.draw(BattleScreen.shadowAngle, (15 - 3) * distance + (world.map.tiles.get(432).getX() + 8), world.map.tiles.get(432).getY() + 4 - (15 - 3) * distance);
                        // The four corner pieces share one region, so each flip turns it for the
                        // next corner. The flips cancel in pairs, X twice and Y twice, so the
                        // region ends as it started. Keep them in this order and count, or other
                        // screens drawing shadowAngle inherit a flipped image.
                        BattleScreen.shadowAngle.flip(false, true);
                        batcher.draw(BattleScreen.shadowAngle, (15 - 3) * distance + (world.map.tiles.get(432).getX() + 8), world.map.tiles.get(432).getY() + 4 + (15 - 3) * distance);
                        BattleScreen.shadowAngle.flip(true, false);
                        batcher.draw(BattleScreen.shadowAngle, world.map.tiles.get(432).getX() - (15 - 3) * distance, world.map.tiles.get(432).getY() + 4 + (15 - 3) * distance);
                        BattleScreen.shadowAngle.flip(false, true);
                        batcher.draw(BattleScreen.shadowAngle, world.map.tiles.get(432).getX() - (15 - 3) * distance, world.map.tiles.get(432).getY() + 4 - (15 - 3) * distance);
                        BattleScreen.shadowAngle.flip(true, false);
                        batcher.draw(BattleScreen.shadowUp, 4 + world.map.tiles.get(432).getX(), world.map.tiles.get(432).getY() - (32 - 16) * distance);
                        // The vertical piece is flipped for the lower copy and flipped back at
                        // once, leaving the shared shadowUp unchanged.
                        BattleScreen.shadowUp.flip(false, true);
                        batcher.draw(BattleScreen.shadowUp, 4 + world.map.tiles.get(432).getX(), world.map.tiles.get(432).getY() + 8 + (32 - 16) * distance);
                        BattleScreen.shadowUp.flip(false, true);
                    }
                    batcher.draw(AssetLoader.lancerFlip1, world.map.tiles.get(432).getX(), world.map.tiles.get(432).getY());
                    // The key frame time wraps every 0.3, so this animation loops for as long as
                    // the stage lasts.
                    batcher.draw((TextureRegion) BattleScreen.getAnimation(12).getKeyFrame(time % 0.3f), world.map.tiles.get(432).getX(), world.map.tiles.get(432).getY());
                }
            } else if (progress > 6) {
                batcher.draw(AssetLoader.rangerFlip1, world.map.tiles.get(465).getX(), world.map.tiles.get(465).getY());
                batcher.draw(AssetLoader.headGreen, world.map.tiles.get(465).getX(), world.map.tiles.get(465).getY() - 1);
                batcher.draw(AssetLoader.maleFlip2Blonde, world.map.tiles.get(465).getX(), world.map.tiles.get(465).getY() - 1);
                // After stage 8, the lancer returns to 463 only once no unit battle is running.
                if (progress > 8 && world.unitBattle == 0) {
                    batcher.draw(AssetLoader.lancerFlip1, world.map.tiles.get(463).getX(), world.map.tiles.get(463).getY());
                } else {
                    batcher.draw(AssetLoader.lancerFlip1, world.map.tiles.get(432).getX(), world.map.tiles.get(432).getY());
                }
            }
            batcher.end();
            // The batch was ended first because a SpriteBatch and a ShapeRenderer must not be
            // drawing at the same time. Blending is needed for the half-alpha halo.
            if (progress == 10 && world.textbox == 0) {
                Gdx.gl20.glEnable(GL20.GL_BLEND);
                shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
                if (time > 1) {
                    // Pulses between 1.0 and 1.3 every 0.6 of runtime. For example, runtime%0.6 =
                    // 0 gives 1.3 and 0.3 gives 1.0.
                    float modifier = 1 + Math.abs((runtime % 0.6f) - 0.3f);
                    if (time < 2) {
                        shapeRenderer.setColor(0.9f, 0.9f, 0.9f, 0.5f);
                        shapeRenderer.circle(12 * 2 + world.map.tiles.get(335).getX(), world.map.tiles.get(335).getY() + 10 * 2, 6 * 2 * modifier);
                        shapeRenderer.setColor(0.9f, 0.9f, 0.9f, 1.0f);
                        shapeRenderer.circle(12 * 2 + world.map.tiles.get(335).getX(), world.map.tiles.get(335).getY() + 10 * 2, 4 * 2 * modifier);
                    } else if (time < 4) {
                        shapeRenderer.setColor(0.9f, 0.9f, 0.9f, 0.5f);
                        // The orb rises 28 per unit of time, reaching 56 at time 4. That matches
                        // the fixed 28 * 2 offset used from line 122, so there is no jump.
                        shapeRenderer.circle(12 * 2 + world.map.tiles.get(335).getX(), world.map.tiles.get(335).getY() + 10 * 2 + (time - 2) * 28, 6 * 2 * modifier);
                        shapeRenderer.setColor(0.9f, 0.9f, 0.9f, 1.0f);
                        shapeRenderer.circle(12 * 2 + world.map.tiles.get(335).getX(), world.map.tiles.get(335).getY() + 10 * 2 + (time - 2) * 28, 4 * 2 * modifier);
                    } else if (time < 5) {
                        // modifier is reused here as 0..1 growth. At time 4.5 the outer radius is
                        // 12 + 128 * 0.5 = 76.
                        modifier = (time - 4);
                        shapeRenderer.setColor(1.0f, 1.0f, 1.0f, 0.5f);
                        shapeRenderer.circle(12 * 2 + world.map.tiles.get(335).getX(), world.map.tiles.get(335).getY() + 10 * 2 + 28 * 2, 6 * 2 + 64 * 2 * modifier);
                        shapeRenderer.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                        shapeRenderer.circle(12 * 2 + world.map.tiles.get(335).getX(), world.map.tiles.get(335).getY() + 10 * 2 + 28 * 2, 4 * 2 + 64 * 2 * modifier);
                    } else {
                        // From time 5 the screen is solid white. Progress 11 then fades that white
                        // out with alpha 1 - time.
                        shapeRenderer.setColor(1.0f, 1.0f, 1.0f, 1.0f);
                        shapeRenderer.rect(0, 0, world.game.maxWidth, world.game.maxHeight);
                    }
                }
                shapeRenderer.end();
                Gdx.gl20.glDisable(GL20.GL_BLEND);
                // The crystal is drawn after the shapes so it sits on top of the orb. It rises
                // with the same 28 * (time - 2) as the orb and is not drawn after time 4.
                if (time > 1) {
                    batcher.begin();
                    if (time < 2) {
                        batcher.draw(AssetLoader.earthCrystal, 7 + 5 * 2 + world.map.tiles.get(335).getX(), world.map.tiles.get(335).getY() + 3 + 5 * 2);
                    } else if (time < 4) {
                        batcher.draw(AssetLoader.earthCrystal, 7 + 5 * 2 + world.map.tiles.get(335).getX(), world.map.tiles.get(335).getY() + 3 + 5 * 2 + (time - 2) * 28);
                    }
                    batcher.end();
                }
            }
        } else if (progress > 10 && progress <= 27) {
            Gdx.gl20.glEnable(GL20.GL_BLEND);
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer.setColor(1.0f, 1.0f, 1.0f, 1.0f);
            shapeRenderer.rect(0, 0, world.game.maxWidth, world.game.maxHeight);
            shapeRenderer.end();
            Gdx.gl20.glDisable(GL20.GL_BLEND);
            batcher.begin();
            batcher.draw(AssetLoader.rangerFlip1, world.map.tiles.get(465).getX(),world.map.tiles.get(465).getY());
            batcher.draw(AssetLoader.headGreen, world.map.tiles.get(465).getX(),world.map.tiles.get(465).getY() - 1);
            batcher.draw(AssetLoader.maleFlip2Blonde, world.map.tiles.get(465).getX(), world.map.tiles.get(465).getY() - 1);
            // progress is always above 8 here, so only unitBattle decides this draw.
            if (progress > 8 && world.unitBattle == 0) {
                batcher.draw(AssetLoader.lancerFlip1, world.map.tiles.get(463).getX(), world.map.tiles.get(463).getY());
            }
            batcher.draw(objects.Character.getHeadImage(world.hero.head),world.map.tiles.get(464).getX(), world.map.tiles.get(464).getY() - 1);
            batcher.draw(world.hero.flipStand, world.map.tiles.get(464).getX(), world.map.tiles.get(464).getY());
            batcher.draw(objects.Character.getHairImage(world.hero.hair*-1), world.map.tiles.get(464).getX(), world.map.tiles.get(464).getY() - 1);
            batcher.draw(AssetLoader.astrum1, world.map.tiles.get(400).getX(),world.map.tiles.get(400).getY());
            batcher.end();
            if (progress == 11) {
                Gdx.gl20.glEnable(GL20.GL_BLEND);
                shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
                // Fades the white cover out: opaque at time 0, clear at time 1. Stage 27 below is
                // the mirror fade-in.
                shapeRenderer.setColor(1.0f, 1.0f, 1.0f, 1 - time);
                shapeRenderer.rect(0, 0, world.game.maxWidth, world.game.maxHeight);
                shapeRenderer.end();
                Gdx.gl20.glDisable(GL20.GL_BLEND);
            } else if (progress >= 16 && progress < 27) {
                // At time 0 the crystal is skipped, so it appears only once time has moved.
                if (time > 0) {
                    batcher.begin();
                    batcher.draw(AssetLoader.earthCrystal, world.map.tiles.get(464).getX(), world.map.tiles.get(464).getY() - time * 16);
                    batcher.end();
                }
            } else if (progress == 27) {
                Gdx.gl20.glEnable(GL20.GL_BLEND);
                shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
                shapeRenderer.setColor(1.0f, 1.0f, 1.0f, time);
                shapeRenderer.rect(0, 0, world.game.maxWidth, world.game.maxHeight);
                shapeRenderer.end();
                Gdx.gl20.glDisable(GL20.GL_BLEND);
            }
        }
        // Stage 41 draws no party at all. Stage 42 walks them apart 16 per unit of time.
        if (progress > 27 && progress < 41) {
            batcher.begin();
            batcher.draw(AssetLoader.rangerFlip1, world.map.tiles.get(582).getX(), world.map.tiles.get(582).getY());
            batcher.draw(AssetLoader.headGreen, world.map.tiles.get(582).getX(), world.map.tiles.get(582).getY() - 1);
            batcher.draw(AssetLoader.maleFlip2Blonde, world.map.tiles.get(582).getX(), world.map.tiles.get(582).getY() - 1);
            batcher.draw(AssetLoader.lancerFlip1, world.map.tiles.get(580).getX(), world.map.tiles.get(580).getY());
            batcher.end();
        } else if (progress == 42) {
            batcher.begin();
            batcher.draw(AssetLoader.ranger1, world.map.tiles.get(582).getX() - 16 * time, world.map.tiles.get(582).getY());
            batcher.draw(AssetLoader.headGreen, world.map.tiles.get(582).getX() - 16 * time, world.map.tiles.get(582).getY() - 1);
            batcher.draw(AssetLoader.male2Blonde, world.map.tiles.get(582).getX() - 16 * time, world.map.tiles.get(582).getY() - 1);
            batcher.draw(AssetLoader.lancer1, 16 * time + world.map.tiles.get(580).getX(), world.map.tiles.get(580).getY());
            batcher.end();
        }
        // Drawn after the party so the fading white covers them as well.
        if (progress == 28) {
            Gdx.gl20.glEnable(GL20.GL_BLEND);
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer.setColor(1.0f, 1.0f, 1.0f, 1 - time);
            shapeRenderer.rect(0, 0, world.game.maxWidth, world.game.maxHeight);
            shapeRenderer.end();
            Gdx.gl20.glDisable(GL20.GL_BLEND);
        }
    }

    public void draw_blacksmith_event(SpriteBatch batcher,GameWorld world) {
        if (progress >= 3 && progress < 7) {
            // Like the crystal, the ore is hidden at time 0 and then moves 38 per unit of time.
            if (time != 0) {
                batcher.begin();
                batcher.draw(AssetLoader.silverOre, world.map.tiles.get(812).getX(), world.map.tiles.get(812).getY() - 38 * time);
                batcher.end();
            }
        }
    }

    public void draw_bear_event(SpriteBatch batcher,GameWorld world,float runtime){
        // Bears are drawn only while room is 0.
        if (world.room == 0) {
            batcher.begin();
            batcher.draw(AssetLoader.bearAnimation.getKeyFrame(runtime), world.map.tiles.get(1635).getX(), world.map.tiles.get(1635).getY());
            batcher.draw(AssetLoader.bearAnimation.getKeyFrame(runtime), world.map.tiles.get(1637).getX(), world.map.tiles.get(1637).getY());
            batcher.draw(AssetLoader.bearAnimation.getKeyFrame(runtime), world.map.tiles.get(1695).getX(), world.map.tiles.get(1695).getY());
            batcher.draw(AssetLoader.bearAnimation.getKeyFrame(runtime), world.map.tiles.get(1696).getX(), world.map.tiles.get(1696).getY());
            batcher.draw(AssetLoader.bearAnimation.getKeyFrame(runtime), world.map.tiles.get(1697).getX(), world.map.tiles.get(1697).getY());
            batcher.end();
        }
    }

    public void draw_mimic_event(SpriteBatch batcher,GameWorld world){
        batcher.begin();
        batcher.draw(AssetLoader.chest, 2 * 1 + world.map.tiles.get(1221).getX(),world.map.tiles.get(1221).getY() + 2 * 1);
        batcher.end();
    }

    public void draw_gambler_event(SpriteBatch batcher, GameWorld world, float runtime){
        batcher.begin();
        batcher.draw(AssetLoader.gamblerAnimation.getKeyFrame(runtime), world.map.tiles.get(1905).getX(), world.map.tiles.get(1905).getY());
        batcher.end();
    }

    public void draw_mercenary_event(SpriteBatch batcher,GameWorld world, float runtime){
        batcher.begin();
        // Undoes any mirror left on these shared frames, so the four party members always face the
        // default way here.
        if (AssetLoader.clericAnimation.getKeyFrame(runtime).isFlipX()) {
            AssetLoader.clericAnimation.getKeyFrame(runtime).flip(true, false);
        }
        if (AssetLoader.mercenaryAnimation.getKeyFrame(runtime).isFlipX()) {
            AssetLoader.mercenaryAnimation.getKeyFrame(runtime).flip(true, false);
        }
        if (AssetLoader.berserkerAnimation.getKeyFrame(runtime).isFlipX()) {
            AssetLoader.berserkerAnimation.getKeyFrame(runtime).flip(true, false);
        }
        if (AssetLoader.fighterAnimation.getKeyFrame(runtime).isFlipX()) {
            AssetLoader.fighterAnimation.getKeyFrame(runtime).flip(true, false);
        }
        batcher.draw(AssetLoader.clericAnimation.getKeyFrame(runtime), world.map.tiles.get(303).getX(), world.map.tiles.get(303).getY());
        batcher.draw(AssetLoader.mercenaryAnimation.getKeyFrame(runtime), world.map.tiles.get(304).getX(), world.map.tiles.get(304).getY());
        batcher.draw(AssetLoader.berserkerAnimation.getKeyFrame(runtime), world.map.tiles.get(305).getX(), world.map.tiles.get(305).getY());
        batcher.draw(AssetLoader.fighterAnimation.getKeyFrame(runtime), world.map.tiles.get(306).getX(), world.map.tiles.get(306).getY());
        batcher.end();
    }

    public void draw_wyte_event(SpriteBatch batcher,GameWorld world,float runtime){
        batcher.begin();
        if (progress == 3) {
            batcher.draw(AssetLoader.headGreen,world.map.tiles.get(1042).getX(),world.map.tiles.get(1042).getY() - 1 - 32 * time);
            batcher.draw(AssetLoader.male2Blonde,world.map.tiles.get(1042).getX(),world.map.tiles.get(1042).getY() - 1 - 32 * time);
            batcher.draw(AssetLoader.rangerAnimation.getKeyFrame(runtime),world.map.tiles.get(1042).getX(),world.map.tiles.get(1042).getY() - 32 * time);
            batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(runtime),world.map.tiles.get(1042).getX(),world.map.tiles.get(1042).getY() + 32 * time);
        } else if ((progress > 3 && progress < 11) || (progress == 11 && world.textbox != 0)) {
            batcher.draw(AssetLoader.headGreen,world.map.tiles.get(988).getX(),world.map.tiles.get(988).getY() - 1);
            batcher.draw(AssetLoader.male2Blonde,world.map.tiles.get(988).getX(),world.map.tiles.get(988).getY() - 1);
            batcher.draw(AssetLoader.ranger1,world.map.tiles.get(988).getX(),world.map.tiles.get(988).getY());
            batcher.draw(AssetLoader.lancer1,world.map.tiles.get(1096).getX(),world.map.tiles.get(1096).getY());
        } else if (progress == 11 && world.textbox == 0) {
            batcher.draw(AssetLoader.headGreen,world.map.tiles.get(988).getX(),world.map.tiles.get(988).getY() - 1 + 32 * time);
            batcher.draw(AssetLoader.male2Blonde,world.map.tiles.get(988).getX(),world.map.tiles.get(988).getY() - 1 + 32 * time);
            batcher.draw(AssetLoader.rangerAnimation.getKeyFrame(runtime),world.map.tiles.get(988).getX(),world.map.tiles.get(988).getY() + 32 * time);
            batcher.draw(AssetLoader.lancerAnimation.getKeyFrame(runtime),world.map.tiles.get(1096).getX(),world.map.tiles.get(1096).getY() - 32 * time);
        }
        // The wytes stay until stage 8's unit battle is over.
        if (progress < 8 || (progress == 8 && world.unitBattle > 0)) {
            // The one shared frame is mirrored for all three wytes and restored after them. An
            // early return between the two flips would leave it mirrored.
            AssetLoader.wyteAnimation.getKeyFrame(runtime).flip(true, false);
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime),world.map.tiles.get(989).getX(),world.map.tiles.get(989).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime),world.map.tiles.get(1043).getX(),world.map.tiles.get(1043).getY());
            batcher.draw(AssetLoader.wyteAnimation.getKeyFrame(runtime),world.map.tiles.get(1097).getX(),world.map.tiles.get(1097).getY());
            AssetLoader.wyteAnimation.getKeyFrame(runtime).flip(true, false);
        }
        batcher.end();
    }
}
