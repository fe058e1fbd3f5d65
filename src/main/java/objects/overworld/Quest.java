/*
 * Defines an overworld quest event whose text, reward and list of map values are chosen by its id
 * when it is built. Ids 0 to 3 are side quests with a quest-giver, while id -1 is the main quest,
 * whose stage comes from the highest event number recorded in the save file. The constructor fills
 * every field through buildQuest before the status is applied. Each frame, play hands control to a
 * dialogue sequence for the current status (new, active or complete), and it advances step by step
 * through the inherited progress counter. checkStatus, getCount and finishQuest read or change the
 * save file's item ids, items and item counts to judge and close out the collection quests.
 */
package objects.overworld;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import game.Pixelot;

import helpers.AssetLoader;
import helpers.SaveFile;

import java.util.ArrayList;

import objects.Item;
import objects.jobs.Guard;

import world.GameWorld;

/**
 * An event whose behaviour depends on its id and on the status field. The status moves forward
 * from 0 to 1 when the quest is accepted in playNew, and from 1 to 2 when checkStatus finds the
 * required items. The inherited progress counter walks through each dialogue sequence and is set
 * back to 0 whenever a sequence ends.
 */
public class Quest extends Event {
    /**
     * Built only for id 3. When it is non-null, playComplete gives the player this character
     * instead of a reward chest.
     */
    private objects.Character newHero;

    /**
     * Standing pose image chosen per side quest. It stays null for the main quest, and so do walk
     * and unit.
     */
    public TextureRegion stand;
    /**
     * Appearance holder for the quest-giver. Only its hair and head values are set here.
     */
    public objects.Character unit;
    /**
     * Matched against Unit.id on the current map to change the quest-giver's questStatus, and
     * passed to every Unit built to speak the dialogue lines.
     */
    private int unitId;
    public Animation<TextureRegion> walk;

    /**
     * Speaker name shown with each dialogue line. The main quest sets it to "Main Quest" in every
     * branch.
     */
    public String name = "";
    public String questName = "";
    public String desc = "";
    public String longDesc = "";

    /**
     * Filled once during construction and never cleared. Every branch of buildQuest and
     * buildMainQuest appends exactly 28 values, but an id outside -1 to 3 leaves it empty.
     */
    public ArrayList<Integer> map = new ArrayList<Integer>();

    private int status = 0; // 0 = new, 1 = active, 2 = complete

    /**
     * The six dialogue lines are shown in order by the play methods. newDialogue, newQuestion and
     * newYes belong to status 0, waiting to status 1, and completeDialogue and completeReward to
     * status 2.
     */
    private String newDialogue = "";
    private String newQuestion = "";
    private String newYes = "";
    private String waiting = "";
    private String completeDialogue = "";
    private String completeReward = "";

    /**
     * Passed to the reward chest together with item. No branch shown sets it, so it keeps its
     * value of 0.
     */
    private int gold = 0;
    /**
     * Id of the reward item for the chest. It stays 0 for id 3 and the main quest, and then no
     * chestItem is created.
     */
    private int item = 0;

    /**
     * Shared save data that the main quest stage, checkStatus, getCount, finishQuest and the end
     * of playComplete all read and change.
     */
    public SaveFile save;
    private Pixelot game;

    /**
     * The status argument is applied last. buildQuest never reads it, and it replaces the default
     * of 0 so that quests restored from a save resume in the right state.
     */
    public Quest(int id, SaveFile save, int status, Pixelot game) {
        super(id);
        this.save = save;
        this.game = game;
        // Must run after save and game are assigned. buildMainQuest reads save.events, and case 3
        // passes game to the new Character.
        buildQuest();
        this.status = status;
    }

    /**
     * Picks the quest content by id. For any id other than -1 to 3 no case matches, so the text
     * fields stay empty strings and map stays empty.
     */
    private void buildQuest() {
        switch(id) {
            // The main quest has no quest-giver, so unit, walk, stand, unitId and item keep their
            // defaults.
            case -1:
                buildMainQuest();
                break;
            case 0:
                name = "Cat Lady";
                desc = "Find Midnight";
                questName = "The Midnight Hour";
                longDesc = "This crazy Cat Lady lost her cat Midnight. I should help her find it.";
                newDialogue = "Help! Midnight went missing last night and never came back!";
                newQuestion = "Will you please help me find my cat?";
                newYes = "Thank you! She is the prettiest cat in town!";
                waiting = "Please keep looking for Midnight!";
                completeDialogue = "You found her! Please take this!";
                completeReward = "I cant wear it anymore without them swatting at it!";

                // The map values for each quest are appended in a fixed order. Their position in
                // the list is their only structure.
                map.add(202);
                map.add(202);
                map.add(203);
                map.add(187);
                map.add(187);
                map.add(171);
                map.add(0);
                map.add(178);
                map.add(177);
                map.add(178);
                map.add(173);
                map.add(187);
                map.add(171);
                map.add(0);
                map.add(183);
                map.add(183);
                map.add(184);
                map.add(176);
                map.add(177);
                map.add(179);
                map.add(0);
                map.add(0);
                map.add(0);
                map.add(0);
                map.add(182);
                map.add(183);
                map.add(185);
                map.add(0);

                // unit only carries hair and head here. walk and stand hold the images actually
                // drawn for this quest-giver.
                unit = new objects.Character();
                unit.hair = 19;
                unit.head = 0;
                // The quest-giver has only a standing image. Cases 2 and 3 assign a walk animation
                // instead.
                walk = null;
                stand = AssetLoader.whiteDress;
                // The same value is compared with unit ids on the map when the quest is accepted
                // and when it is completed.
                unitId = 70;
                item = 65;
                break;
            // A collection quest. checkStatus and getCount track it through the item count stored
            // under the key "67", with a goal of 4.
            case 1:
                name = "Inkeeper";
                desc = "Feathers";
                questName = "Comfy Pillows";
                longDesc = "I need to fight 4 eagles in the Mortal Pass and collect their feathers.";
                newDialogue = "Hey! My guests have been complaining that my beds are not comfy.";
                newQuestion = "Will you go collect some eagle feathers for my pillows?";
                newYes = "Great! This will be a huge help!";
                waiting = "Let me know when you have all the feathers!";
                completeDialogue = "Wow this is exactly what i needed!";
                completeReward = "Please take this cloak someone left behind!";

                map.add(41);
                map.add(38);
                map.add(0);
                map.add(0);
                map.add(0);
                map.add(30);
                map.add(31);
                map.add(41);
                map.add(38);
                map.add(0);
                map.add(0);
                map.add(0);
                map.add(36);
                map.add(33);
                map.add(41);
                map.add(38);
                map.add(8);
                map.add(8);
                map.add(8);
                map.add(36);
                map.add(39);
                map.add(41);
                map.add(38);
                map.add(8);
                map.add(8);
                map.add(8);
                map.add(36);
                map.add(39);

                unit = new objects.Character();
                walk = null;
                stand = AssetLoader.cottonClothes;
                unit.hair = 7;
                unit.head = 0;
                unitId = 71;
                item = 66;
                break;
            // Same pattern as case 1, but it uses the item count key "74" with a goal of 8.
            case 2:
                name = "Flora";
                desc = "Mushrooms";
                questName = "Mushroom for error";
                longDesc = "I need to collect 8 mushrooms from monsters in the dark woods for Flora.";
                newDialogue = "Help my plants are dying! They need some fertilizer!";
                newQuestion = "Would you please collect 8 mushrooms for me?";
                newYes = "Thank you, you are a life saver.";
                waiting = "Please hurry back with those mushrooms!";
                completeDialogue = "I'm saved thank you so much!";
                completeReward = "Please take this hood, it was my father's.";

                map.add(161);
                map.add(158);
                map.add(151);
                map.add(151);
                map.add(165);
                map.add(166);
                map.add(157);
                map.add(161);
                map.add(158);
                map.add(158);
                map.add(151);
                map.add(151);
                map.add(151);
                map.add(159);
                map.add(161);
                map.add(158);
                map.add(158);
                map.add(158);
                map.add(151);
                map.add(151);
                map.add(159);
                map.add(162);
                map.add(154);
                map.add(154);
                map.add(154);
                map.add(155);
                map.add(151);
                map.add(159);

                unit = new objects.Character();
                walk = AssetLoader.floristAnimation;
                stand = AssetLoader.florist1;
                unit.head = 0;
                unit.hair = 16;
                unitId = 69;
                item = 75;
                break;
            // Uses the item count key "84" with a goal of 6. Unlike the other side quests, it
            // rewards a new party member instead of an item, so item is never set.
            case 3:
                name = "Billy";
                desc = "Jelly";
                questName = "Spooky Snack";
                longDesc = "I need to fight 6 ghosts in the dark woods for Billy's sandwich.";
                newDialogue = "Oh boy! I am so hungry but i lost the jelly for my sandwich!";
                newQuestion = "Could you beat up 6 ghosts and collect their jelly?";
                newYes = "Wow! You are the coolest!";
                waiting = "All the other guards will be jealous of my sandwich!";
                completeDialogue = "Wow! You actually beat 6 ghosts?!";
                completeReward = "Forget this, I am totally tagging along with you guys!";

                // This list is the same, value for value, as the one in case 2.
                map.add(161);
                map.add(158);
                map.add(151);
                map.add(151);
                map.add(165);
                map.add(166);
                map.add(157);
                map.add(161);
                map.add(158);
                map.add(158);
                map.add(151);
                map.add(151);
                map.add(151);
                map.add(159);
                map.add(161);
                map.add(158);
                map.add(158);
                map.add(158);
                map.add(151);
                map.add(151);
                map.add(159);
                map.add(162);
                map.add(154);
                map.add(154);
                map.add(154);
                map.add(155);
                map.add(151);
                map.add(159);

                unit = new objects.Character();
                walk = AssetLoader.ironGuardAnimation;
                stand = AssetLoader.ironGuard1;
                unit.head = -1;
                unit.hair = 0;

                // The recruit gets the Guard job, the name Billy and the same head and hair values
                // as the quest-giver's unit above. It is built now, but it only reaches the world
                // at the end of playComplete.
                newHero = new objects.Character(18,new Guard(),"Billy",game);
                newHero.head = -1;
                newHero.hair = 0;
                // Fills five equipment slots, 0 to 4, each with a newly created Item.
                newHero.equip(0,new Item(72));
                newHero.equip(1, new Item(76));
                newHero.equip(2,new Item(73));
                newHero.equip(3, new Item(85));
                newHero.equip(4, new Item(77));


                unitId = 73;
                break;
        }
    }

    /**
     * Chooses the main quest stage from the highest event number in save.events. Several event
     * numbers share one stage, and both -1 (no events yet) and any number above 58 fall into the
     * default branch. For example, events {0, 3, 12} give a maximum of 12, which selects "Den of
     * Thieves".
     */
    private void buildMainQuest() {
        name = "Main Quest";
        // The cases are not in strict order. 30 shares the "Explore" branch with 26 to 28, while
        // 29 has its own branch.
        switch(getMaxEvent()) {
            case 0:
                desc = "Find Help";
                questName = "The White Skulls";
                longDesc = "I just got attacked by Bandits! I should look for a town and tell people!";

                map.add(10);
                map.add(11);
                map.add(8);
                map.add(8);
                map.add(8);
                map.add(9);
                map.add(10);
                map.add(6);
                map.add(17);
                map.add(0);
                map.add(0);
                map.add(0);
                map.add(15);
                map.add(7);
                map.add(17);
                map.add(8);
                map.add(0);
                map.add(0);
                map.add(0);
                map.add(8);
                map.add(15);
                map.add(8);
                map.add(8);
                map.add(0);
                map.add(0);
                map.add(0);
                map.add(8);
                map.add(8);
                break;
            case 1:
                desc = "Follow Garrett";
                questName = "Captain Garrett";
                longDesc = "Captain Garrett said that I should follow him and talk to the Elder.";

                map.add(0);
                map.add(0);
                map.add(0);
                map.add(0);
                map.add(0);
                map.add(108);
                map.add(109);
                map.add(0);
                map.add(0);
                map.add(0);
                map.add(0);
                map.add(0);
                map.add(105);
                map.add(106);
                map.add(66);
                map.add(66);
                map.add(75);
                map.add(76);
                map.add(77);
                map.add(105);
                map.add(106);
                map.add(67);
                map.add(67);
                map.add(81);
                map.add(82);
                map.add(83);
                map.add(111);
                map.add(112);
                break;

            case 2:
                desc = "Defeat Austin";
                questName = "The Ranger's Trial";
                longDesc = "I would like to help defeat the wulves, but first i must pass the Ranger's Trial.";

                map.add(138);
                map.add(138);
                map.add(138);
                map.add(126);
                map.add(138);
                map.add(138);
                map.add(138);
                map.add(138);
                map.add(139);
                map.add(138);
                map.add(126);
                map.add(138);
                map.add(138);
                map.add(138);
                map.add(138);
                map.add(138);
                map.add(138);
                map.add(126);
                map.add(138);
                map.add(138);
                map.add(138);
                map.add(138);
                map.add(138);
                map.add(138);
                map.add(126);
                map.add(138);
                map.add(138);
                map.add(126);
                break;
            case 3:
                desc = "Find the Mine";
                questName = "The Silver Mine";
                longDesc = "The Elder said the silver mine was to the north. I should head north through the woods.";

                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(40);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(24);
                map.add(24);
                map.add(24);
                map.add(24);
                map.add(24);
                map.add(126);
                map.add(24);
                map.add(147);
                map.add(147);
                map.add(147);
                map.add(147);
                map.add(147);
                map.add(147);
                map.add(147);
                break;
            // Eleven event numbers, 4 to 14, map to one stage, so the stage text does not change
            // while any of these is the highest event.
            case 4: case 5: case 6: case 7:
            case 8: case 9: case 10: case 11:
            case 12: case 13: case 14:
                desc = "Find Garrett";
                questName = "Den of Thieves";
                longDesc = "Garrett said to meet him in the Silver Mine. I should look for him!";

                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(40);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(24);
                map.add(24);
                map.add(144);
                map.add(144);
                map.add(144);
                map.add(24);
                map.add(24);
                map.add(24);
                map.add(146);
                map.add(147);
                map.add(147);
                map.add(147);
                map.add(143);
                map.add(24);
                break;
            case 15:
                desc = "Find Xaan";
                questName = "Kingpin";
                longDesc = "Xaan is using the silver mine as a home base for his bandit gang. I must stop him!";

                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(22);
                map.add(46);
                map.add(46);
                map.add(40);
                map.add(46);
                map.add(46);
                map.add(23);
                map.add(41);
                map.add(144);
                map.add(24);
                map.add(24);
                map.add(24);
                map.add(144);
                map.add(39);
                map.add(41);
                map.add(144);
                map.add(24);
                map.add(24);
                map.add(24);
                map.add(144);
                map.add(39);
                break;
            case 16: case 17: case 18: case 19:
            case 20: case 21: case 22: case 23:
            case 24:
                desc = "Defeat Boss";
                questName = "The Den Mother";
                longDesc = "I heard a strange roar from deep in the mine. It must be the den mother!";

                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(40);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(144);
                map.add(51);
                map.add(144);
                map.add(24);
                map.add(144);
                map.add(51);
                map.add(144);
                map.add(144);
                map.add(24);
                map.add(144);
                map.add(144);
                map.add(144);
                map.add(24);
                map.add(144);
                break;
            case 25:
                desc = "Visit Blacksmith";
                questName = "The Blacksmith";
                longDesc = "The Elder gave me some Silver Ore. I should go show it to the Blacksmith Ryan.";

                map.add(0);
                map.add(99);
                map.add(100);
                map.add(100);
                map.add(101);
                map.add(0);
                map.add(81);
                map.add(0);
                map.add(105);
                map.add(106);
                map.add(106);
                map.add(107);
                map.add(0);
                map.add(81);
                map.add(0);
                map.add(111);
                map.add(112);
                map.add(106);
                map.add(113);
                map.add(114);
                map.add(81);
                map.add(0);
                map.add(75);
                map.add(76);
                map.add(76);
                map.add(76);
                map.add(76);
                map.add(80);
                break;
            // 30 is grouped here, so the stage returns to "Explore" after the 29 branch once event
            // 30 is recorded.
            case 26: case 27: case 28: case 30:
                desc = "Explore";
                questName = "The Mortal Pass";
                longDesc = "Who knows where the next crystal might be. I should keep exploring!";

                map.add(0);
                map.add(15);
                map.add(16);
                map.add(16);
                map.add(16);
                map.add(16);
                map.add(16);
                map.add(31);
                map.add(32);
                map.add(0);
                map.add(0);
                map.add(0);
                map.add(2);
                map.add(0);
                map.add(35);
                map.add(38);
                map.add(0);
                map.add(0);
                map.add(0);
                map.add(0);
                map.add(0);
                map.add(41);
                map.add(38);
                map.add(0);
                map.add(0);
                map.add(0);
                map.add(2);
                map.add(0);
                break;
            case 29:
                desc = "Defeat Bosses";
                questName = "With a little luck";
                longDesc = "I have teamed up with Chase the gambler to defeat the mercenaries in the hideout.";

                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(46);
                map.add(118);
                map.add(126);
                map.add(118);
                map.add(118);
                map.add(126);
                map.add(118);
                map.add(126);
                map.add(124);
                map.add(124);
                map.add(132);
                map.add(133);
                map.add(124);
                map.add(124);
                map.add(124);
                map.add(124);
                map.add(124);
                map.add(124);
                map.add(124);
                map.add(124);
                map.add(124);
                map.add(126);
                break;
            case 31:
                desc = "Save Lyte";
                questName = "Hero of Lyte";
                longDesc = "This village is under attack by skeletons! I should help them defend the town!";

                map.add(187);
                map.add(187);
                map.add(210);
                map.add(211);
                map.add(212);
                map.add(213);
                map.add(187);
                map.add(187);
                map.add(187);
                map.add(105);
                map.add(106);
                map.add(106);
                map.add(113);
                map.add(187);
                map.add(187);
                map.add(187);
                map.add(111);
                map.add(112);
                map.add(106);
                map.add(113);
                map.add(187);
                map.add(190);
                map.add(190);
                map.add(180);
                map.add(196);
                map.add(186);
                map.add(190);
                map.add(190);
                break;
            case 32: case 33:
                name = "Main Quest";
                desc = "Find Witch";
                questName = "Lady of Darkness";
                longDesc = "The village elder spoke of a witch in the dark woods. I should go look for her!";

                map.add(161);
                map.add(96);
                map.add(97);
                map.add(97);
                map.add(98);
                map.add(151);
                map.add(159);
                map.add(161);
                map.add(96);
                map.add(140);
                map.add(97);
                map.add(98);
                map.add(151);
                map.add(159);
                map.add(161);
                map.add(158);
                map.add(151);
                map.add(158);
                map.add(151);
                map.add(151);
                map.add(159);
                map.add(162);
                map.add(155);
                map.add(158);
                map.add(151);
                map.add(151);
                map.add(153);
                map.add(163);
                break;
            case 34:
                name = "Main Quest";
                desc = "Find Graveyard";
                questName = "Mysterious Woods";
                longDesc = "Luna agreed to accompany us to the graveyard. I should head back the way I came!";

                map.add(166);
                map.add(166);
                map.add(166);
                map.add(166);
                map.add(166);
                map.add(166);
                map.add(157);
                map.add(158);
                map.add(158);
                map.add(151);
                map.add(151);
                map.add(151);
                map.add(151);
                map.add(159);
                map.add(158);
                map.add(158);
                map.add(151);
                map.add(151);
                map.add(151);
                map.add(151);
                map.add(159);
                map.add(158);
                map.add(158);
                map.add(151);
                map.add(151);
                map.add(151);
                map.add(151);
                map.add(159);
                break;
            case 35:
                name = "Main Quest";
                desc = "Find Entrance";
                questName = "Spooky Night";
                longDesc = "We have found the graveyard, but we are boned if we can't defeat these skeletons!";

                map.add(184);
                map.add(183);
                map.add(184);
                map.add(183);
                map.add(184);
                map.add(183);
                map.add(171);
                map.add(151);
                map.add(151);
                map.add(151);
                map.add(216);
                map.add(216);
                map.add(216);
                map.add(171);
                map.add(151);
                map.add(151);
                map.add(151);
                map.add(216);
                map.add(216);
                map.add(216);
                map.add(171);
                map.add(151);
                map.add(151);
                map.add(151);
                map.add(216);
                map.add(216);
                map.add(216);
                map.add(171);
                break;
            // Twenty event numbers, 36 to 55, share this stage. Its desc counts how many of two
            // particular events have been recorded.
            case 36: case 37: case 38: case 39: case 40:
            case 41: case 42: case 43: case 44: case 45:
            case 46: case 47: case 48: case 49: case 50:
            case 51: case 52: case 53: case 54: case 55:
                name = "Main Quest";
                desc = "Bosses ";
                // The count is fixed at construction, so the text only shows new progress when the
                // Quest is rebuilt.
                int bossCount = 0;
                // Each of event 39 and event 56 adds one. For example, events containing 39 but
                // not 56 give desc "Bosses 1/2".
                if (save.events.contains(39)) {
                    bossCount++;
                }
                if (save.events.contains(56)) {
                    bossCount++;
                }
                // desc already ends with a space, so the result reads "Bosses 0/2", "Bosses 1/2"
                // or "Bosses 2/2".
                desc = desc + bossCount + "/2";
                questName = "The Dark Tomb";
                longDesc = "We must defeat the bosses of the Dark Tomb!";

                map.add(222);
                map.add(226);
                map.add(224);
                map.add(224);
                map.add(224);
                map.add(227);
                map.add(222);
                map.add(222);
                map.add(221);
                map.add(230);
                map.add(228);
                map.add(230);
                map.add(220);
                map.add(222);
                map.add(222);
                map.add(221);
                map.add(51);
                map.add(24);
                map.add(51);
                map.add(220);
                map.add(222);
                map.add(222);
                map.add(221);
                map.add(144);
                map.add(144);
                map.add(144);
                map.add(220);
                map.add(222);
                break;
            case 56:
                name = "Main Quest";
                desc = "Go to start";
                questName = "The Final Door";
                longDesc = "I should investigate that locked door at the entrance!";
                // These values are identical to those of the 36 to 55 stage. Only the text
                // differs.
                map.add(222);
                map.add(226);
                map.add(224);
                map.add(224);
                map.add(224);
                map.add(227);
                map.add(222);
                map.add(222);
                map.add(221);
                map.add(230);
                map.add(228);
                map.add(230);
                map.add(220);
                map.add(222);
                map.add(222);
                map.add(221);
                map.add(51);
                map.add(24);
                map.add(51);
                map.add(220);
                map.add(222);
                map.add(222);
                map.add(221);
                map.add(144);
                map.add(144);
                map.add(144);
                map.add(220);
                map.add(222);
                break;
            case 57:
                name = "Main Quest";
                desc = "Purge Darkness";
                questName = "A Dark Reunion";
                longDesc = "Let's finish this! Find and purge the darkness from the tomb!";
                map.add(24);
                map.add(24);
                map.add(24);
                map.add(24);
                map.add(24);
                map.add(24);
                map.add(24);
                map.add(219);
                map.add(51);
                map.add(24);
                map.add(24);
                map.add(24);
                map.add(51);
                map.add(217);
                map.add(221);
                map.add(24);
                map.add(24);
                map.add(24);
                map.add(24);
                map.add(24);
                map.add(220);
                map.add(221);
                map.add(51);
                map.add(24);
                map.add(24);
                map.add(24);
                map.add(51);
                map.add(220);
                break;
            case 58:
                name = "Main Quest";
                desc = "Find Potts";
                questName = "The Alchemist";
                longDesc = "The Elder said that I should go show this leaf to the Alchemist!";

                map.add(187);
                map.add(90);
                map.add(91);
                map.add(91);
                map.add(92);
                map.add(187);
                map.add(195);
                map.add(187);
                map.add(96);
                map.add(97);
                map.add(97);
                map.add(98);
                map.add(187);
                map.add(195);
                map.add(188);
                map.add(96);
                map.add(78);
                map.add(97);
                map.add(98);
                map.add(192);
                map.add(195);
                map.add(190);
                map.add(180);
                map.add(196);
                map.add(186);
                map.add(190);
                map.add(190);
                map.add(200);
                break;
            // Reached when save.events is empty (getMaxEvent returns -1) and for any maximum above
            // 58 or not listed, such as -2 or 59.
            default:
                desc = "Explore forest";
                questName = "Lost in the Woods";
                longDesc = "Where am I? I woke up in this strange cave. I wonder what lies in this forest.";

                map.add(10);
                map.add(11);
                map.add(8);
                map.add(8);
                map.add(8);
                map.add(9);
                map.add(10);
                map.add(10);
                map.add(11);
                map.add(8);
                map.add(8);
                map.add(8);
                map.add(15);
                map.add(16);
                map.add(10);
                map.add(11);
                map.add(0);
                map.add(0);
                map.add(0);
                map.add(0);
                map.add(0);
                map.add(10);
                map.add(11);
                map.add(0);
                map.add(0);
                map.add(0);
                map.add(0);
                map.add(0);
                break;
        }
    }

    /**
     * Returns the largest value in save.events, or -1 when the list is empty. It starts x at -1,
     * so a list holding only values below -1 also returns -1. For example, events {5, 2, 31}
     * return 31.
     */
    private int getMaxEvent() {
        int x = -1;
        // This branch only restates the starting value. The loop alone would already give -1 for
        // an empty list.
        if (save.events.isEmpty()) {
            x = -1;
        } else {
            for (int i : save.events) {
                if (i > x) {
                    x = i;
                }
            }
        }
        return x;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only ever raises status to 2, and never lowers it. The main quest (id -1) is not handled, so
     * its status is not changed here.
     */
    public void checkStatus() {
        switch(id) {
            case 0:
                // Quest 0 completes as soon as item id 64 is anywhere in the player's item id
                // list, whatever its count.
                if (save.itemIds.contains(64)) {
                    status = 2;
                }
                break;
            case 1:
                // The containsKey guard keeps the comparison from running on a missing entry.
                // Completion needs the stored count to equal exactly 4, so for example a count of
                // 3 leaves status unchanged.
                if (save.itemCounts.containsKey("67")) {
                    if (save.itemCounts.get("67") == 4) {
                        status = 2;
                    }
                }
                break;
            case 2:
                // Same check for quest 2, which needs exactly 8 under key "74".
                if (save.itemCounts.containsKey("74")) {
                    if (save.itemCounts.get("74") == 8) {
                        status = 2;
                    }
                }
                break;
            case 3:
                // Same check for quest 3, which needs exactly 6 under key "84".
                if (save.itemCounts.containsKey("84")) {
                    if (save.itemCounts.get("84") == 6) {
                        status = 2;
                    }
                }
                break;
        }
    }

    /**
     * Builds a progress suffix with a leading space, such as " 3/4", for the collection quests.
     * When the count key is missing it shows 0. For example, no "74" entry gives " 0/8". Ids 0 and
     * -1 return an empty string.
     */
    public String getCount() {
        String count = "";
        switch (id) {
            case 1:
                if (save.itemCounts.containsKey("67")) {
                    count = " " + String.valueOf(save.itemCounts.get("67")) + "/4";
                } else {
                    count = " 0/4";
                }
                break;
            case 2:
                if (save.itemCounts.containsKey("74")) {
                    count = " " + String.valueOf(save.itemCounts.get("74")) + "/8";
                } else {
                    count = " 0/8";
                }
                break;
            case 3:
                if (save.itemCounts.containsKey("84")) {
                    count = " " + String.valueOf(save.itemCounts.get("84")) + "/6";
                } else {
                    count = " 0/6";
                }
                break;
        }
        return count;
    }

    /**
     * Removes the quest's collected items from the save once the reward is given: every entry with
     * the quest's item id in itemIds, every Item with that id in items, and, for ids 1 to 3, the
     * count entry. Ids outside 0 to 3 change nothing.
     */
    public void finishQuest() {
        switch (id) {
            case 0:
                // Removing inside a forward index loop shifts later entries down by one. The index
                // is stepped back so that the entry moved into the freed slot is also checked. For
                // example, [64, 64, 5] becomes [5] instead of keeping the second 64.
                for (int i = 0; i < save.itemIds.size(); i++) {
                    if (save.itemIds.get(i) == 64) {
                        save.itemIds.remove(i);
                        i -= 1;
                    }
                }
                // itemIds and items are cleaned separately, so both lists stay consistent with
                // each other after the hand-in.
                for (int i = 0; i < save.items.size(); i++) {
                    if (save.items.get(i).getId() == 64) {
                        save.items.remove(i);
                        i -= 1;
                    }
                }
                // Quest 0 has no count entry to remove. Its completion is judged only by presence
                // in itemIds.
                break;
            case 1:
                for (int i = 0; i < save.itemIds.size(); i++) {
                    if (save.itemIds.get(i) == 67) {
                        save.itemIds.remove(i);
                        i -= 1;
                    }
                }
                for (int i = 0; i < save.items.size(); i++) {
                    if (save.items.get(i).getId() == 67) {
                        save.items.remove(i);
                        i -= 1;
                    }
                }
                // Removing the key makes getCount show " 0/4" again, and checkStatus no longer
                // finds the entry.
                save.itemCounts.remove("67");
                break;
            case 2:
                for (int i = 0; i < save.itemIds.size(); i++) {
                    if (save.itemIds.get(i) == 74) {
                        save.itemIds.remove(i);
                        i -= 1;
                    }
                }
                for (int i = 0; i < save.items.size(); i++) {
                    if (save.items.get(i).getId() == 74) {
                        save.items.remove(i);
                        i -= 1;
                    }
                }
                save.itemCounts.remove("74");
                break;
            case 3:
                for (int i = 0; i < save.itemIds.size(); i++) {
                    if (save.itemIds.get(i) == 84) {
                        save.itemIds.remove(i);
                        i -= 1;
                    }
                }
                for (int i = 0; i < save.items.size(); i++) {
                    if (save.items.get(i).getId() == 84) {
                        save.items.remove(i);
                        i -= 1;
                    }
                }
                save.itemCounts.remove("84");
                break;
        }

    }

    /**
     * Runs the dialogue sequence for the current status. Every path returns false, and the
     * sequence ends itself by clearing world.map.current and setting eventPlaying to false.
     */
    @Override
    public boolean play(GameWorld world, float delta) {
        if (status == 0) {
            return playNew(world);
        } else if (status == 1) {
            return playWaiting(world);
        } else {
            return playComplete(world);
        }
    }

    /**
     * Offers the quest in three steps. It shows the opening line, then asks the question and waits
     * for an answer, then on acceptance records the quest. Each step starts only while
     * world.textbox is 0, and the value just above zero that it writes keeps the step from
     * repeating until the text box reads 0 again.
     */
    private boolean playNew(GameWorld world) {
        if (progress == 0) {
            if (world.textbox == 0) {
                // A tiny non-zero value counts as an open text box, so later frames skip this
                // branch until textbox is back at 0.
                world.textbox = 0.00001f;
                // A short-lived Unit acts as the speaker, carrying unitId and name. It is handed
                // to the world through battleUnit together with the message.
                Unit u = new Unit(0,65,world,unitId,name);
                u.msg = newDialogue;
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2f);
                }
                world.battleUnit = u;
                // Moves to the question step. That step waits for this line's text box to close
                // before showing the question.
                progress += 1;
            }
        } else if (progress == 1) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit u = new Unit(0,65,world,unitId,name);
                u.msg = newQuestion;
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2f);
                }
                // Resets the answer each time the question is shown, so only an answer given after
                // this prompt is acted on.
                question = 0;
                world.battleUnit = u;
            }
            // An answer of 1 ends the event with status still 0 and progress set back to 0, so
            // talking to the quest-giver again restarts the offer.
            if (question == 1) {
                world.textbox = 0;
                question = -1;
                progress = 0;
                world.map.current = null;
                world.game.save.eventPlaying = false;
            } else if (question == 2) {
                question = -1;
                world.textbox = 0.00001f;
                Unit u = new Unit(0,65,world,unitId,name);
                u.msg = newYes;
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2f);
                }
                world.battleUnit = u;
                progress += 1;
            }
        } else if (progress == 2) {
            if (world.textbox == 0) {
                progress = 0;
                status = 1;
                // Marks every unit on the current map whose id matches unitId as having an active
                // quest.
                for (Unit unit : world.map.units) {
                    if (unit.id == unitId) {
                        unit.questStatus = 1;
                    }
                }
                // The id goes into the accepted list and this object into the quests list. The
                // save is then written so that acceptance persists.
                world.game.save.getSaveFile().accepted.add(id);
                world.game.save.getSaveFile().quests.add(this);
                world.map.current = null;
                world.game.save.eventPlaying = false;
                world.game.save.save();
            }
        }
        // Always returns false. Completion is signalled through world.map.current and eventPlaying
        // instead.
        return false;
    }

    /**
     * For an active quest, shows the waiting line once, then ends the event after its text box
     * closes. progress goes back to 0 so the next talk repeats the same line.
     */
    private boolean playWaiting(GameWorld world) {
        if (progress == 0) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit u = new Unit(0,65,world,unitId,name);
                u.msg = waiting;
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2f);
                }
                world.battleUnit = u;
                progress += 1;
            }
        } else if (progress == 1) {
            if (world.textbox == 0) {
                progress = 0;
                world.map.current = null;
                world.game.save.eventPlaying = false;
            }
        }
        return false;
    }

    /**
     * Hands in a completed quest through four progress steps: thanks, reward line, reward
     * hand-out, then save bookkeeping. The steps are separate if statements rather than else-if,
     * so one frame can check the next step right after advancing, but the non-zero textbox set
     * just before holds it back.
     */
    private boolean playComplete(GameWorld world) {
        if (progress == 0) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit u = new Unit(0,65,world,unitId,name);
                u.msg = completeDialogue;
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2f);
                }
                world.battleUnit = u;
                progress += 1;
            }
        }
        // Entered in the same frame that progress moves from 0 to 1, but it does nothing until the
        // thanks text box is back at 0.
        if (progress == 1) {
            if (world.textbox == 0) {
                world.textbox = 0.00001f;
                Unit u = new Unit(0,65,world,unitId,name);
                u.msg = completeReward;
                if (world.game.save.isMusic()) {
                    world.game.mumble.play(2f);
                }
                world.battleUnit = u;
                progress += 1;
            }
        }

        // Gives either the recruit (id 3) or a chest, then marks the chest display as open with a
        // tiny non-zero value. Step 3 waits until chestOpen returns to 0.
        if (progress == 2) {
            if (world.textbox == 0) {
                if (world.game.save.isMusic()) {
                    world.game.success.play(0.3f);
                }
                if (newHero != null) {
                    world.newHero = newHero;
                } else {
                    // The chest is placed at (-32, -32) with this quest's item and gold. The last
                    // argument is 2.
                    world.chest = new Chest(world, -32f, -32f, item, gold, 2);
                    // With item 0, no chestItem is created, and only the chest itself is assigned.
                    if (item != 0) {
                        world.chestItem = new Item(item);
                    }
                }
                world.chestOpen = 0.00001f;
                progress += 1;
            }
        } else if (progress == 3) {
            if (world.chestOpen == 0) {
                // Removes every copy of the id from accepted, stepping the index back after each
                // removal so that the entry shifted into that slot is also checked.
                for (int i = 0; i < save.accepted.size(); i++) {
                    if (save.accepted.get(i) == id) {
                        save.accepted.remove(i);
                        i -= 1;
                    }
                }
                save.completed.add(id);
                world.game.save.getSaveFile().quests.remove(this);
                progress = 0;
                // A questStatus of -1 marks the quest-giver as having no quest, unlike the 1 set
                // on acceptance.
                for (Unit unit : world.map.units) {
                    if (unit.id == unitId) {
                        unit.questStatus = -1;
                    }
                }
                // Quest items are removed before save() runs, so the written save no longer holds
                // the handed-in items or their count.
                finishQuest();
                world.map.current = null;
                world.game.save.eventPlaying = false;
                world.game.save.save();
            }
        }

        // Returns false even after the hand-in is finished. The cleared world.map.current is what
        // ends the event.
        return false;
    }
}
