package objects.overworld;

import com.badlogic.gdx.Input;

import helpers.AssetLoader;
import objects.monsters.Monster;

import screens.BattleScreen;

import world.GameWorld;

/**
 * Scripted overworld events. Each method is called once per frame and advances a small state
 * machine by at most a few steps, returning true once the script has finished. The methods share
 * progress, time and sound, so one instance must drive only one of them, starting from progress 0.
 */
public class Event {
    /**
     * Current step of the running script. Each step advances it by exactly 1.
     */
    public int progress = 0;
    /**
     * Seconds timer for pauses. Steps reset it to 0 when they finish, or preload it (e.g. .5f) for
     * a countdown.
     */
    public float time = 0;
    /**
     * Set only when the boss fight in wyte_lord_event starts.
     */
    public boolean boss = false;

    /**
     * Guards a one-shot sound inside a timed step. It is cleared again whenever that kind of step
     * ends.
     */
    private boolean sound = false;
    /**
     * Read by dark_tomb_button2 to pick which button tile to press (42 → 940, otherwise 941).
     * Matched against 42 and 43 in dark_tomb_button1.
     */
    public int id;

    /**
     * Alert, walk the hero to 1155, then 1158, then up to 1098, two lines from Luna, then open the
     * column of tiles. Ends after a final walk back down, once no chest is open.
     */
    public boolean hidden_woods_event(GameWorld world, float delta) {
        boolean del = false;

        if (progress == 0) {
            // The ding plays only while alert is still exactly 0, which is the first frame of the
            // step. A frame with delta 0 would play it again.
            if (world.alert == 0 && world.game.save.isMusic()) {
                world.game.ding.play(.3f);
            }
            world.alert += delta;
            if (world.alert >= .75f) {
                world.alert = 0;
                progress += 1;
            }
        }
        // A plain if, not else-if, so the walk starts in the same frame the alert ends.
        if (progress == 1) {
            world.alert = 0;
            // Steering both ways ends the walk exactly on 1155. If that tile can't be reached,
            // this step repeats every frame.
            if (world.tile < 1155) {
                world.keyDown(Input.Keys.DOWN);
            } else if (world.tile > 1155) {
                world.keyDown(Input.Keys.UP);
            } else {
                // Releases the scripted key before moving on, so the hero does not keep walking
                // into the next step.
                world.keycode = -1;
                progress += 1;
            }
        } else if (progress == 2) {
            if (world.tile < 1158) {
                world.keyDown(Input.Keys.RIGHT);
            } else {
                world.keycode = -1;
                progress += 1;
            }
        }
        // Also a plain if, so arriving at 1158 starts the upward walk in that same frame.
        if (progress == 3) {
            world.alert = 0;
            // Stops at the first index at or below 1098. From 1158 that is a drop of 60, the same
            // spacing as the tile column unblocked in step 5.
            if (world.tile > 1098) {
                world.keyDown(Input.Keys.UP);
            } else {
                world.keycode = -1;
                world.hero.flipY = false;
                progress += 1;
            }
        } else if (progress == 4) {
            if (world.textbox == 0) {
                // A tiny non-zero value marks the textbox as open. Every dialogue step waits for
                // textbox to be back at exactly 0 before going on.
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 65, world, 86, "Luna");
                unit.msg = "Stand back. These woods are not always what they appear.";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 5) {
            if (world.textbox == 0) {
                time += delta;
                // A one-second pause after the first line closes, before the path opens.
                if (time >= 1) {
                    time = 0;
                    progress += 1;
                    sound = false;
                    // Opens five tiles 60 indices apart, 1039 through 1279.
                    world.map.tiles.get(1039).blocked = false;
                    world.map.tiles.get(1099).blocked = false;
                    world.map.tiles.get(1159).blocked = false;

                    world.map.tiles.get(1219).blocked = false;
                    world.map.tiles.get(1279).blocked = false;
                }
            }
        } else if (progress == 6) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 65, world, 86, "Luna");
                unit.msg = "We should take care, the Wytes will no doubt be guarding the graveyard.";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 7) {
            if (world.textbox == 0) {
                // Walks down until the index reaches 1158 or more. Unlike step 1 there is no
                // upward correction.
                if (world.tile < 1158) {
                    world.keyDown(Input.Keys.DOWN);
                } else {
                    world.keycode = -1;
                    progress += 1;
                }
            }
        } else if (progress == 8) {
            // Finishes only once no chest is open. Otherwise the script stays on this step.
            if (world.chestOpen == 0) {
                time = 0;
                System.out.println("Event Complete");
                del = true;
            }
        }
        return del;
    }

    /**
     * Same shape as hidden_woods_event with other tiles: walk to 692, right to 699, then up to 639
     * (699 - 60). It opens no tiles.
     */
    public boolean graveyard_event(GameWorld world, float delta) {
        boolean del = false;

        if (progress == 0) {
            if (world.alert == 0 && world.game.save.isMusic()) {
                world.game.ding.play(.3f);
            }
            world.alert += delta;
            if (world.alert >= .75f) {
                world.alert = 0;
                progress += 1;
            }
        }
        if (progress == 1) {
            world.alert = 0;
            if (world.tile < 692) {
                world.keyDown(Input.Keys.DOWN);
            } else if (world.tile > 692) {
                world.keyDown(Input.Keys.UP);
            } else {
                world.keycode = -1;
                progress += 1;
            }
        } else if (progress == 2) {
            if (world.tile < 699) {
                world.keyDown(Input.Keys.RIGHT);
            } else {
                world.keycode = -1;
                progress += 1;
            }
        }
        if (progress == 3) {
            world.alert = 0;
            if (world.tile > 639) {
                world.keyDown(Input.Keys.UP);
            } else {
                world.keycode = -1;
                world.hero.flipY = false;
                progress += 1;
            }
        } else if (progress == 4) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 65, world, 86, "Luna");
                unit.msg = "The entrance is right here next to us.";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 5) {
            if (world.textbox == 0) {
                time += delta;
                if (time >= 1) {
                    time = 0;
                    progress += 1;
                    sound = false;
                }
            }
        } else if (progress == 6) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 65, world, 86, "Luna");
                unit.msg = "Be careful. Who knows what lies in wait for us below.";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 7) {
            if (world.textbox == 0) {
                if (world.tile < 692) {
                    world.keyDown(Input.Keys.DOWN);
                } else {
                    world.keycode = -1;
                    progress += 1;
                }
            }
        } else if (progress == 8) {
            if (world.chestOpen == 0) {
                time = 0;
                System.out.println("Event Complete");
                del = true;
            }
        }
        return del;
    }

    /**
     * Alert, walk sideways to 1666, a half-second pause, three lines of dialogue, then a
     * half-second countdown before finishing.
     */
    public boolean patrol_event(GameWorld world, float delta) {
        boolean del = false;

        if (progress == 0) {
            if (world.alert == 0 && world.game.save.isMusic()) {
                world.game.ding.play(.3f);
            }
            world.alert += delta;
            if (world.alert >= .75f) {
                world.alert = 0;
                progress += 1;
            }
        }
        if (progress == 1) {
            world.alert = 0;
            if (world.tile < 1666) {
                world.keyDown(Input.Keys.RIGHT);
            } else if (world.tile > 1666) {
                world.keyDown(Input.Keys.LEFT);
            } else {
                world.keycode = -1;
                progress += 1;
            }
        }
        // A plain if, so the pause can start in the frame the hero reaches 1666.
        if (progress == 2) {
            if (world.textbox == 0) {
                time += delta;
                if (time >= .5) {
                    time = 0;
                    progress += 1;
                    sound = false;
                }
            }
        } else if (progress == 3) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 66, "Luke");
                unit.msg = "These guys look pretty tough, we should try to sneak past the patrols.";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 4) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 7, "Garrett");
                unit.msg = "What? Get out of here with that nonsense! Let's fight those bros!";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 5) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 0, world.hero.name);
                unit.msg = "I think Luke might be right about this one...";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
                // Preloads the countdown that step 6 runs down to 0.
                time = .5f;
            }
        } else if (progress == 6) {
            if (world.textbox == 0) {
                time -= delta;
                if (time <= 0) {
                    time = 0;
                    progress += 1;
                    sound = false;
                }
            }
        } else if (progress == 7) {
            System.out.println("Event Complete");
            del = true;
        }
        return del;
    }

    /**
     * Has no del flag. It returns true directly from the last step and false from every other
     * path.
     */
    public boolean red_key_event(GameWorld world, float delta) {
        if (progress == 0) {
            if (world.alert == 0 && world.game.save.isMusic()) {
                world.game.ding.play(.3f);
            }
            world.alert += delta;
            if (world.alert >= .75f) {
                world.alert = 0;
                progress += 1;
            }
        }
        if (progress == 1) {
            world.alert = 0;
            // Walks left until the index is 1336 or less, then (plain if) up until it is 1216 or
            // less.
            if (world.tile > 1336) {
                world.keyDown(Input.Keys.LEFT);
            } else {
                world.keycode = -1;
                progress += 1;
            }
        }
        if (progress == 2) {
            world.alert = 0;
            if (world.tile > 1216) {
                world.keyDown(Input.Keys.UP);
            } else {
                world.keycode = -1;
                progress += 1;
            }
        } else if (progress == 3) {
            if (world.textbox == 0) {
                // Enemy party of five, Knyte and Bowyte alternating, all at level 21 as passed
                // here.
                Unit unit = new Unit(-50, -50, world, 114, "Knyte");
                unit.down = 3;

                unit.party.add(new objects.Character(21, new Monster(968), "Knyte", world.game));
                unit.party.add(new objects.Character(21, new Monster(967), "Bowyte", world.game));
                unit.party.add(new objects.Character(21, new Monster(968), "Knyte", world.game));
                unit.party.add(new objects.Character(21, new Monster(967), "Bowyte", world.game));
                unit.party.add(new objects.Character(21, new Monster(968), "Knyte", world.game));

                unit.msg = "We will never let you take the key!";

                // A non-zero unitBattle marks a battle as running. Step 4 waits until it is back
                // at 0.
                world.unitBattle = 0.00001f;
                world.battleUnit = unit;
                if (world.game.save.isMusic()) {
                    world.game.playMusic(2);
                }
                progress += 1;
            }
        } else if (progress == 4) {
            if (world.unitBattle == 0) {
                System.out.println("Event Complete");
                return true;
            }
        }
        return false;
    }


    /**
     * Every branch is else-if, so at most one step runs per frame. Steps: walk to 525, up to 405,
     * dialogue, boss battle, then dialogue and a teleport tile.
     */
    public boolean wyte_lord_event(GameWorld world, float delta) {
        boolean del = false;

        if (progress == 0) {
            if (world.alert == 0 && world.game.save.isMusic()) {
                world.game.ding.play(.3f);
            }
            world.alert += delta;
            if (world.alert >= .75f) {
                world.alert = 0;
                progress += 1;
                // The music changes when the alert ends, before the walk starts.
                if (world.game.save.isMusic()) {
                    world.game.playMusic(5);
                }
            }
        } else if (progress == 1) {
            if (world.tile < 525) {
                world.keyDown(Input.Keys.RIGHT);
            } else if (world.tile > 525) {
                world.keyDown(Input.Keys.LEFT);
            } else {
                world.keycode = -1;
                progress += 1;
            }
        } else if (progress == 2) {
            if (world.tile > 405) {
                world.keyDown(Input.Keys.UP);
            } else {
                world.keycode = -1;
                progress += 1;
            }
        } else if (progress == 3) {
            if (world.textbox == 0) {
                time += delta;
                if (time >= .5) {
                    time = 0;
                    progress += 1;
                    sound = false;
                }
            }
        } else if (progress == 4) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 66, "Luke");
                unit.msg = "Woah. Thats one big skeleton. There's no sneaking past this guy.";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 5) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 7, "Garrett");
                unit.msg = "Hey! He's just big boned!";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 6) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 0, world.hero.name);
                unit.msg = "This is no time for comedy Garrett. Let's do this!";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
                time = .5f;
            }
        } else if (progress == 7) {
            if (world.textbox == 0) {
                // The enemy unit is also added to map.units, unlike the red-key fight.
                Unit unit = new Unit(-32, 0, world, 35, "Wyte Lord");
                world.battleUnit = unit;
                world.unitBattle = 0.0001f;
                unit.party.add(new objects.Character(22, new Monster(966), "Wyte Lord", world.game));
                // Only the first party member, the Wyte Lord, is flagged as boss. The three Knytes
                // are not.
                unit.party.get(0).boss = true;

                unit.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game));
                unit.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game));
                unit.party.add(new objects.Character(22, new Monster(968), "Knyte", world.game));

                world.map.units.add(unit);

                // Sets both this event's flag and the static flag on BattleScreen.
                boss = true;
                BattleScreen.boss = true;
                if (world.game.save.isMusic()) {
                    world.game.playMusic(12);
                }
                progress += 1;
            }
        } else if (progress == 8) {
            // Runs once the battle has ended and unitBattle is back at 0.
            if (world.unitBattle == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 7, "Garrett");
                unit.msg = "We got him!";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;

                // After the win, puts fire overlays on 914 and 916, a teleport overlay on 345, and
                // a warp from 345.
                world.map.tiles.get(914).overlay = new Overlay(1, -12, AssetLoader.redFireAnimation, -1, true);
                world.map.tiles.get(916).overlay = new Overlay(1, -12, AssetLoader.redFireAnimation, -1, true);

                world.map.tiles.get(345).overlay = new Overlay(0, 0, AssetLoader.teleportRed, -1);
                world.map.warps.add(new Warp(345, 1221, 23));
            }
        } else if (progress == 9) {
            if (world.textbox == 0) {
                time += delta;
                // The sound flag makes the smack play once per pass through this step, not every
                // frame.
                if (!sound) {
                    if (world.game.save.isMusic()) {
                        BattleScreen.smack_sound.play();
                    }
                    sound = true;
                }
                // A one-second pause after the textbox closes.
                if (time >= 1) {
                    time = 0;
                    progress += 1;
                    sound = false;
                }
            }
        } else if (progress == 10) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 0, world.hero.name);
                unit.msg = "A teleport tile!";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
                time = .5f;
            }
        } else if (progress == 11) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 66, "Luke");
                unit.msg = "I'm willing to bet this takes us to the start!";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 12) {
            if (world.unitBattle == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 7, "Garrett");
                unit.msg = "Wait! You mean this wasn't the main boss?";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 13) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 66, "Luke");
                unit.msg = "I can still feel the darkness. We must continue!";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                time = .5f;
                progress += 1;
            }
        } else if (progress == 14) {
            // Counts down the half second set in step 13, then finishes on the next step.
            if (world.textbox == 0) {
                time -= delta;
                if (time <= 0) {
                    time = 0;
                    progress += 1;
                    sound = false;
                }
            }
        } else if (progress == 15) {
            del = true;
        }
        return del;
    }

    /**
     * Introduces the button puzzle: alert, walk to 1020, up to 980, a short pause, then three
     * lines of dialogue.
     */
    public boolean dark_tomb_button_puzzle(GameWorld world, float delta) {
        boolean del = false;
        if (progress == 0) {
            if (world.alert == 0 && world.game.save.isMusic()) {
                world.game.ding.play(.3f);
            }
            world.alert += delta;
            if (world.alert >= .75f) {
                world.alert = 0;
                progress += 1;
            }
        } else if (progress == 1) {
            world.alert = 0;
            if (world.tile < 1020) {
                world.keyDown(Input.Keys.RIGHT);
            } else if (world.tile > 1020) {
                world.keyDown(Input.Keys.LEFT);
            } else {
                world.keycode = -1;
                progress += 1;
            }
        } else if (progress == 2) {
            world.alert = 0;
            if (world.tile > 980) {
                world.keyDown(Input.Keys.UP);
            } else {
                world.keycode = -1;
                progress += 1;
            }
        } else if (progress == 3) {
            if (world.textbox == 0) {
                time += delta;
                // Ends the pause once at least half a second has built up since the textbox
                // closed.
                if (time >= .5) {
                    progress += 1;
                    sound = false;
                }
            }
        } else if (progress == 4) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 7, "Garrett");
                unit.msg = "Huh? What are these weird buttons. Why does that tile have a fire symbol?";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 5) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 66, "Luke");
                unit.msg = "I think these buttons correspond to elements. Water, Lightning, and Earth.";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 6) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 66, "Luke");
                unit.msg = "We should try pressing the button that is strong against the center tile.";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        } else if (progress == 7) {
            if (world.textbox == 0) {
                del = true;
            }
        }
        return del;
    }
    /**
     * The correct button, tile 939. It opens the path, presses the other two buttons and removes
     * their events.
     */
    public boolean dark_tomb_button1(GameWorld world, float delta) {
        boolean del = false;
        if (progress == 0) {
            if (world.alert == 0) {
                if (world.game.save.isMusic()) {
                    world.game.ding.play(.3f);
                }
                // The pressed overlay is set only on the first frame of the alert, while alert is
                // still 0.
                world.map.tiles.get(939).overlay = new Overlay(2, 3, AssetLoader.buttonDown, -1);

            }
            world.alert += delta;
            if (world.alert >= .75f) {
                world.alert = 0;
                progress += 1;
            }
        } else if (progress == 1) {
            if (world.textbox == 0) {
                time += delta;
                if (time >= 1) {
                    time = 0;
                    // Opens six tiles 40 indices apart, 777 through 977.
                    world.map.tiles.get(777).blocked = false;
                    world.map.tiles.get(817).blocked = false;
                    world.map.tiles.get(857).blocked = false;
                    world.map.tiles.get(897).blocked = false;
                    world.map.tiles.get(937).blocked = false;
                    world.map.tiles.get(977).blocked = false;
                    // the other two buttons are pressed too and their events removed;
                    // after a removal the index stays so the shifted event is checked
                    for (int i = 0; i < world.map.events.size(); i += 1) {
                        int eventId = world.map.events.get(i).id;
                        if (eventId == 42) {
                            world.map.tiles.get(940).overlay = new Overlay(2, 3, AssetLoader.buttonDown, -1);
                            world.map.events.remove(i);
                            // The removed event's id is also recorded in the save file's event
                            // list.
                            world.game.save.getSaveFile().events.add(42);
                            i -= 1;
                        } else if (eventId == 43) {
                            world.map.tiles.get(941).overlay = new Overlay(2, 3, AssetLoader.buttonDown, -1);
                            world.map.events.remove(i);
                            world.game.save.getSaveFile().events.add(43);
                            i -= 1;
                        }
                    }
                    progress += 1;
                    sound = false;

                }
            }
        } else if (progress == 2) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 0, world.hero.name);
                unit.msg = "It looks like it worked! Let's move on!";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        }
        else if (progress == 3) {
            if (world.textbox == 0) {
                System.out.println("Event Complete");
                del = true;
            }
        }
        return del;
    }

    /**
     * A wrong button, the event with id 42 or another id. It shows the pressed overlay, a line of
     * dialogue, then a fight with four Slimes.
     */
    public boolean dark_tomb_button2(GameWorld world, float delta) {
        boolean del = false;
        if (progress == 0) {
            if (world.alert == 0) {
                if (world.game.save.isMusic()) {
                    world.game.ding.play(.3f);
                }
                if (id == 42) {
                    world.map.tiles.get(940).overlay = new Overlay(2, 3, AssetLoader.buttonDown, -1);
                } else {
                    world.map.tiles.get(941).overlay = new Overlay(2, 3, AssetLoader.buttonDown, -1);
                }
            }
            world.alert += delta;
            if (world.alert >= .75f) {
                world.alert = 0;
                progress += 1;
            }
        } else if (progress == 1) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit unit = new Unit(0, 0, world, 0, world.hero.name);
                unit.msg = "That wasnt the right button!";
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2.0f);
                }
                world.battleUnit = unit;
                progress += 1;
            }
        }
        else if (progress == 2) {
            if (world.textbox == 0) {
                Unit unit = new Unit(0, 0, world, 125, "Slime");

                world.battleUnit = unit;
                // Marks the battle as running. Step 3 waits until unitBattle is 0 again.
                world.unitBattle = 0.5f;
                unit.party.add(new objects.Character(22, new Monster(963), "Slime", world.game));
                unit.party.add(new objects.Character(22, new Monster(963), "Slime", world.game));
                unit.party.add(new objects.Character(22, new Monster(963), "Slime", world.game));
                unit.party.add(new objects.Character(22, new Monster(963), "Slime", world.game));

                world.map.units.add(unit);
                progress += 1;
            }
        } else if (progress == 3) {
            if (world.unitBattle == 0) {
                del = true;
            }
        }
        return del;
    }
}
