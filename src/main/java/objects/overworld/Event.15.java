package objects.overworld;

import helpers.AssetLoader;
import objects.monsters.Monster;

import screens.BattleScreen;

import world.GameWorld;

/**
 * Scripted overworld events. Each method is a step machine that is called once per frame with the
 * elapsed seconds in delta. It advances at most one step of progress per call and returns true
 * only on the call that finishes the event.
 */
public class Event {
    /**
     * Current step of whichever script method drives this event; it starts at 0.
     */
    public int progress = 0;
    /**
     * Seconds counted up, or down in wyte_mage_event, during timed pauses. Each pause puts it back
     * to 0 when it ends.
     */
    public float time = 0;
    public boolean boss = false;
    /**
     * Keeps a sound to one play during a timed pause; it is reset to false when the pause ends.
     */
    private boolean sound = false;
    /**
     * The button scripts compare this against other events' ids: 44, 46, 47, 48, 51 and 52.
     */
    public int id;

    /**
     * Right button of the first pair. Press it, wait, open tiles 772-774, then retire buttons 44
     * and 46 so they can no longer be triggered.
     */
    public boolean dark_tomb_button3(GameWorld world, float delta) {
        boolean finished = false;
        if (progress == 0) {
            // world.alert is 0 only on the first frame of the press, so the ding and the pressed
            // overlay happen once. The 0.75 s wait below then runs on the following frames.
            if (world.alert == 0) {
                if (world.game.save.isMusic()) world.game.ding.play(0.3f);
                world.map.tiles.get(893).overlay = new Overlay(2, 3,
                        AssetLoader.buttonDown, -1);
            }
            world.alert += delta;
            // alert is shared world state. It goes back to 0 here so the next event that uses it
            // sees a fresh first frame.
            if (world.alert >= 0.75f) {
                world.alert = 0;
                progress++;
            }
        } else if (progress == 1) {
            if (world.textbox == 0) {
                // The 1 s pause only counts while no textbox is open (textbox == 0).
                time += delta;
                if (time >= 1) {
                    time = 0;
                    world.map.tiles.get(772).blocked = false;
                    world.map.tiles.get(773).blocked = false;
                    world.map.tiles.get(774).blocked = false;
                    // Press and retire the other buttons of this puzzle
                    int i = 0;
                    // i only advances when nothing was removed. remove(i) shifts later events left
                    // by one, so stepping past a removal would skip the event that moved into slot
                    // i.
                    while (i < world.map.events.size()) {
                        if (world.map.events.get(i).id == 44) {
                            world.map.tiles.get(892).overlay = new Overlay(2, 3,
                                    AssetLoader.buttonDown, -1);
                            world.map.events.remove(i);
                            // The retired id goes into the save file's event list as well as
                            // leaving the map's list, so the save file keeps it.
                            world.game.save.getSaveFile().events.add(44);
                        } else if (world.map.events.get(i).id == 46) {
                            world.map.tiles.get(894).overlay = new Overlay(2, 3,
                                    AssetLoader.buttonDown, -1);
                            world.map.events.remove(i);
                            world.game.save.getSaveFile().events.add(46);
                        } else {
                            i++;
                        }
                    }
                    progress++;
                    sound = false;
                }
            }
        } else if (progress == 2) {
            if (world.textbox == 0) {
                // A tiny nonzero value is enough to fail every textbox == 0 check, so later steps
                // hold off until the textbox returns to 0.
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 0, world.hero.name);
                sub.msg = "It looks like it worked! Let's move on!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
            }
        } else if (progress == 3) {
            if (world.textbox == 0) {
                System.out.println("Event Complete");
                finished = true;
            }
        }
        return finished;
    }

    /**
     * Wrong button of the first pair. Press it, complain, then start a fight against four Slimes.
     * The event finishes only after the fight.
     */
    public boolean dark_tomb_button4(GameWorld world, float delta) {
        boolean finished = false;
        if (progress == 0) {
            if (world.alert == 0) {
                if (world.game.save.isMusic()) world.game.ding.play(0.3f);
                // Events 44 and 46 share this script. The pressed overlay goes on the same tile
                // that dark_tomb_button3 marks for that id: 892 for 44, and 894 for any other id.
                if (id == 44) {
                    world.map.tiles.get(892).overlay = new Overlay(2, 3,
                            AssetLoader.buttonDown, -1);
                } else {
                    world.map.tiles.get(894).overlay = new Overlay(2, 3,
                            AssetLoader.buttonDown, -1);
                }
            }
            world.alert += delta;
            if (world.alert >= 0.75f) {
                world.alert = 0;
                progress++;
            }
        } else if (progress == 1) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 0, world.hero.name);
                sub.msg = "That wasnt the right button!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
            }
        } else if (progress == 2) {
            if (world.textbox == 0) {
                Unit sub = new Unit(0, 0, world, 126, "Slime");
                world.battleUnit = sub;
                // A nonzero unitBattle starts the fight; step 3 waits for it to come back to 0.
                world.unitBattle = 0.5f;
                sub.party.add(new objects.Character(22, new Monster(961), "Slime", world.game));
                sub.party.add(new objects.Character(22, new Monster(961), "Slime", world.game));
                sub.party.add(new objects.Character(22, new Monster(961), "Slime", world.game));
                sub.party.add(new objects.Character(22, new Monster(961), "Slime", world.game));
                world.map.units.add(sub);
                progress++;
            }
        } else if (progress == 3) {
            // Finishing waits on unitBattle rather than textbox, so the event ends when the fight
            // is over.
            if (world.unitBattle == 0) {
                finished = true;
            }
        }
        return finished;
    }

    /**
     * Same flow as dark_tomb_button3. This one unblocks tiles 536, 576 and 616, which are 40
     * indices apart, and retires buttons 47 and 48.
     */
    public boolean dark_tomb_button5(GameWorld world, float delta) {
        boolean finished = false;
        if (progress == 0) {
            if (world.alert == 0) {
                if (world.game.save.isMusic()) world.game.ding.play(0.3f);
                world.map.tiles.get(614).overlay = new Overlay(2, 3,
                        AssetLoader.buttonDown, -1);
            }
            world.alert += delta;
            if (world.alert >= 0.75f) {
                world.alert = 0;
                progress++;
            }
        } else if (progress == 1) {
            if (world.textbox == 0) {
                time += delta;
                if (time >= 1) {
                    time = 0;
                    world.map.tiles.get(536).blocked = false;
                    world.map.tiles.get(576).blocked = false;
                    world.map.tiles.get(616).blocked = false;
                    // Press and retire the other buttons of this puzzle
                    int i = 0;
                    while (i < world.map.events.size()) {
                        if (world.map.events.get(i).id == 47) {
                            world.map.tiles.get(612).overlay = new Overlay(2, 3,
                                    AssetLoader.buttonDown, -1);
                            world.map.events.remove(i);
                            world.game.save.getSaveFile().events.add(47);
                        } else if (world.map.events.get(i).id == 48) {
                            world.map.tiles.get(613).overlay = new Overlay(2, 3,
                                    AssetLoader.buttonDown, -1);
                            world.map.events.remove(i);
                            world.game.save.getSaveFile().events.add(48);
                        } else {
                            i++;
                        }
                    }
                    progress++;
                    sound = false;
                }
            }
        } else if (progress == 2) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 0, world.hero.name);
                sub.msg = "It looks like it worked! Let's move on!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
            }
        } else if (progress == 3) {
            if (world.textbox == 0) {
                System.out.println("Event Complete");
                finished = true;
            }
        }
        return finished;
    }

    /**
     * Wrong-button script for the second pair. Id 47 marks tile 612 and any other id marks 613,
     * matching what dark_tomb_button5 sets for those ids.
     */
    public boolean dark_tomb_button6(GameWorld world, float delta) {
        boolean finished = false;
        if (progress == 0) {
            if (world.alert == 0) {
                if (world.game.save.isMusic()) world.game.ding.play(0.3f);
                if (id == 47) {
                    world.map.tiles.get(612).overlay = new Overlay(2, 3,
                            AssetLoader.buttonDown, -1);
                } else {
                    world.map.tiles.get(613).overlay = new Overlay(2, 3,
                            AssetLoader.buttonDown, -1);
                }
            }
            world.alert += delta;
            if (world.alert >= 0.75f) {
                world.alert = 0;
                progress++;
            }
        } else if (progress == 1) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 0, world.hero.name);
                sub.msg = "That wasnt the right button!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
            }
        } else if (progress == 2) {
            if (world.textbox == 0) {
                Unit sub = new Unit(0, 0, world, 127, "Slime");
                world.battleUnit = sub;
                world.unitBattle = 0.5f;
                sub.party.add(new objects.Character(22, new Monster(962), "Slime", world.game));
                sub.party.add(new objects.Character(22, new Monster(962), "Slime", world.game));
                sub.party.add(new objects.Character(22, new Monster(962), "Slime", world.game));
                sub.party.add(new objects.Character(22, new Monster(962), "Slime", world.game));
                world.map.units.add(sub);
                progress++;
            }
        } else if (progress == 3) {
            if (world.unitBattle == 0) {
                finished = true;
            }
        }
        return finished;
    }

    /**
     * Same flow as dark_tomb_button3, except that the reward is a chest placed at the position of
     * tile 580 instead of unblocked tiles. It retires buttons 51 and 52.
     */
    public boolean dark_tomb_button7(GameWorld world, float delta) {
        boolean finished = false;
        if (progress == 0) {
            if (world.alert == 0) {
                if (world.game.save.isMusic()) world.game.ding.play(0.3f);
                world.map.tiles.get(619).overlay = new Overlay(2, 3,
                        AssetLoader.buttonDown, -1);
            }
            world.alert += delta;
            if (world.alert >= 0.75f) {
                world.alert = 0;
                progress++;
            }
        } else if (progress == 1) {
            if (world.textbox == 0) {
                time += delta;
                if (time >= 1) {
                    time = 0;
                    Chest c = new Chest(world, world.map.tiles.get(580).getX(),
                            world.map.tiles.get(580).getY(), 0, 0, 41);
                    // The chest is set up with keyType 2 and keys 1 before it is added to the
                    // map's chests.
                    c.keyType = 2;
                    c.keys = 1;
                    world.map.chests.add(c);
                    // Press and retire the other buttons of this puzzle
                    int i = 0;
                    while (i < world.map.events.size()) {
                        if (world.map.events.get(i).id == 51) {
                            world.map.tiles.get(620).overlay = new Overlay(2, 3,
                                    AssetLoader.buttonDown, -1);
                            world.map.events.remove(i);
                            world.game.save.getSaveFile().events.add(51);
                        } else if (world.map.events.get(i).id == 52) {
                            world.map.tiles.get(621).overlay = new Overlay(2, 3,
                                    AssetLoader.buttonDown, -1);
                            world.map.events.remove(i);
                            world.game.save.getSaveFile().events.add(52);
                        } else {
                            i++;
                        }
                    }
                    progress++;
                    sound = false;
                }
            }
        } else if (progress == 2) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 0, world.hero.name);
                sub.msg = "It looks like it worked! Let's move on!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
            }
        } else if (progress == 3) {
            if (world.textbox == 0) {
                System.out.println("Event Complete");
                finished = true;
            }
        }
        return finished;
    }

    /**
     * Wrong-button script for the third pair. Id 51 marks tile 620 and any other id marks 621,
     * matching dark_tomb_button7.
     */
    public boolean dark_tomb_button8(GameWorld world, float delta) {
        boolean finished = false;
        if (progress == 0) {
            if (world.alert == 0) {
                if (world.game.save.isMusic()) world.game.ding.play(0.3f);
                if (id == 51) {
                    world.map.tiles.get(620).overlay = new Overlay(2, 3,
                            AssetLoader.buttonDown, -1);
                } else {
                    world.map.tiles.get(621).overlay = new Overlay(2, 3,
                            AssetLoader.buttonDown, -1);
                }
            }
            world.alert += delta;
            if (world.alert >= 0.75f) {
                world.alert = 0;
                progress++;
            }
        } else if (progress == 1) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 0, world.hero.name);
                sub.msg = "That wasnt the right button!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
            }
        } else if (progress == 2) {
            if (world.textbox == 0) {
                Unit sub = new Unit(0, 0, world, 128, "Slime");
                world.battleUnit = sub;
                world.unitBattle = 0.5f;
                sub.party.add(new objects.Character(22, new Monster(964), "Slime", world.game));
                sub.party.add(new objects.Character(22, new Monster(964), "Slime", world.game));
                sub.party.add(new objects.Character(22, new Monster(964), "Slime", world.game));
                sub.party.add(new objects.Character(22, new Monster(964), "Slime", world.game));
                world.map.units.add(sub);
                progress++;
            }
        } else if (progress == 3) {
            if (world.unitBattle == 0) {
                finished = true;
            }
        }
        return finished;
    }

    /**
     * A one-frame event: it finishes on its first call and never advances progress.
     */
    public boolean dark_tomb_button9(GameWorld world, float delta) {
        boolean finished = false;
        if (progress == 0) {
            // Sets tile id 24 on two runs of three tiles 40 indices apart (1145-1147 and
            // 1185-1187). The two scripts below do the same on their own tiles.
            world.map.tiles.get(1145).setId(24);
            world.map.tiles.get(1146).setId(24);
            world.map.tiles.get(1147).setId(24);
            world.map.tiles.get(1185).setId(24);
            world.map.tiles.get(1186).setId(24);
            world.map.tiles.get(1187).setId(24);
            world.map.tiles.get(1266).overlay = new Overlay(2, 3,
                    AssetLoader.buttonDown, -1);
            finished = true;
        }
        return finished;
    }

    public boolean dark_tomb_button10(GameWorld world, float delta) {
        boolean finished = false;
        if (progress == 0) {
            world.map.tiles.get(899).setId(24);
            world.map.tiles.get(900).setId(24);
            world.map.tiles.get(901).setId(24);
            world.map.tiles.get(939).setId(24);
            world.map.tiles.get(940).setId(24);
            world.map.tiles.get(941).setId(24);
            world.map.tiles.get(1254).overlay = new Overlay(2, 3,
                    AssetLoader.buttonDown, -1);
            finished = true;
        }
        return finished;
    }

    public boolean dark_tomb_button11(GameWorld world, float delta) {
        boolean finished = false;
        if (progress == 0) {
            world.map.tiles.get(653).setId(24);
            world.map.tiles.get(654).setId(24);
            world.map.tiles.get(655).setId(24);
            world.map.tiles.get(693).setId(24);
            world.map.tiles.get(694).setId(24);
            world.map.tiles.get(695).setId(24);
            world.map.tiles.get(626).overlay = new Overlay(2, 3,
                    AssetLoader.buttonDown, -1);
            finished = true;
        }
        return finished;
    }

    /**
     * Boss scene: alert, walk the hero into place, dialogue, the boss fight, a warp opening, and
     * more dialogue.
     */
    public boolean wyte_mage_event(GameWorld world, float delta) {
        boolean finished = false;
        if (progress == 0) {
            if (world.alert == 0) {
                if (world.game.save.isMusic()) world.game.ding.play(0.3f);
            }
            world.alert += delta;
            if (world.alert >= 0.75f) {
                world.alert = 0;
                progress++;
                // A new music track starts only after the 0.75 s alert has finished.
                if (world.game.save.isMusic()) world.game.playMusic(5);
            }
        } else if (progress == 1) {
            // Drives the hero with keyDown until world.tile equals exactly 525. Tiles above and
            // below 525 get different keys.
            if (world.tile < 525) {
                world.keyDown(22);
            } else if (world.tile > 525) {
                world.keyDown(21);
            } else {
                // keycode goes to -1 once 525 is reached, before the next step steers with keyDown
                // again.
                world.keycode = -1;
                progress++;
            }
        } else if (progress == 2) {
            // Keeps pressing while tile is above 405, so this step ends on the first tile at or
            // below 405.
            if (world.tile > 405) {
                world.keyDown(19);
            } else {
                world.keycode = -1;
                progress++;
            }
        } else if (progress == 3) {
            if (world.textbox == 0) {
                time += delta;
                // A 0.5 s pause that only counts while no textbox is open.
                if (time >= .5) {
                    time = 0;
                    progress++;
                    sound = false;
                }
            }
        } else if (progress == 4) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 66, "Luke");
                sub.msg = "This guy looks really tough. He could burn us alive!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
            }
        } else if (progress == 5) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 7, "Garrett");
                sub.msg = "Yea he is a little too... hot to handle!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
            }
        } else if (progress == 6) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 0, world.hero.name);
                sub.msg = "Garrett!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
                time = 0.5f;
            }
        } else if (progress == 7) {
            if (world.textbox == 0) {
                Unit sub = new Unit(-32, 0, world, 35, "Lich");
                world.battleUnit = sub;
                // The fight is flagged with 0.0001 here instead of the 0.5 the slime fights use.
                // Step 8 waits for it to reach 0.
                world.unitBattle = 0.0001f;
                sub.party.add(new objects.Character(22, new Monster(960), "Lich", world.game));
                // party.get(0) is the Lich, the first member added, so only the Lich carries the
                // boss flag and the three Mytes do not.
                sub.party.get(0).boss = true;
                sub.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
                sub.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
                sub.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
                world.map.units.add(sub);
                boss = true;
                // The boss flag is set on this event and on the static BattleScreen.boss. The
                // static one holds for every battle until something clears it.
                BattleScreen.boss = true;
                if (world.game.save.isMusic()) world.game.playMusic(12);
                progress++;
            }
        } else if (progress == 8) {
            // Runs after the boss fight ends. It shows the next line, adds fire overlays on tiles
            // 614 and 616, and puts a warp with its overlay on tile 345.
            if (world.unitBattle == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 7, "Garrett");
                sub.msg = "Take that!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
                world.map.tiles.get(614).overlay = new Overlay(1, -12, AssetLoader.blueFireAnimation, -1, true);
                world.map.tiles.get(616).overlay = new Overlay(1, -12, AssetLoader.blueFireAnimation, -1, true);
                world.map.tiles.get(345).overlay = new Overlay(0, 0, AssetLoader.teleportBlue, -1);
                world.map.warps.add(new Warp(345, 1229, 23));
            }
        } else if (progress == 9) {
            if (world.textbox == 0) {
                time += delta;
                // Plays smack_sound once on the first counted frame. sound blocks repeats for the
                // rest of the 1 s pause.
                if (!sound) {
                    if (world.game.save.isMusic()) BattleScreen.smack_sound.play();
                    sound = true;
                }
                if (time >= 1) {
                    time = 0;
                    progress++;
                    // sound is cleared on leaving so the next timed step can use it again.
                    sound = false;
                }
            }
        } else if (progress == 10) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 0, world.hero.name);
                sub.msg = "Look!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
                time = 0.5f;
            }
        } else if (progress == 11) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 66, "Luke");
                sub.msg = "Let's use this to get back to the beginning!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
            }
        } else if (progress == 12) {
            if (world.unitBattle == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 7, "Garrett");
                sub.msg = "There's more still?!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                progress++;
            }
        } else if (progress == 13) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit sub = new Unit(0, 0, world, 66, "Luke");
                sub.msg = "The darkness... I can feel it growing! We must hurry!";
                if (world.game.save.isMusic()) world.game.mumble.play(2.0f);
                world.battleUnit = sub;
                // Sets up the 0.5 s countdown that step 14 runs.
                time = 0.5f;
                progress++;
            }
        } else if (progress == 14) {
            if (world.textbox == 0) {
                // Counts down from 0.5 to 0; time is clamped to 0 in case a frame overshoots it.
                time -= delta;
                if (time <= 0) {
                    time = 0;
                    progress++;
                    sound = false;
                }
            }
        } else if (progress == 15) {
            // The final step returns true on the call after the countdown ends, one frame later.
            finished = true;
        }
        return finished;
    }

}
