/*
 * Defines the Cleric job. It builds four attacks and four spells with their icons and a swing
 * animation, reports how many of each a level unlocks, and tracks which move is selected. setMove
 * maps a move number from 1 to 11 onto the selected Attack, which getArea, getMoveAnimation and
 * getSelectedName then read. nextMove runs between turns: it starts the cooldown of the move just
 * used, counts every cooldown down, and may give the spells a random stat bonus. reset restores
 * that state, and the static icon texture is shared by all instances, created by load and released
 * by dispose.
 */
package objects.jobs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import helpers.AssetLoader;

import java.util.ArrayList;

import objects.Attack;
import objects.AttackOverTime;
import objects.Job;
import objects.overworld.Unit;

import world.BattleWorld;

public class Cleric implements Job{
    /**
     * Shared by every Cleric instance; load creates it only while it is null, so instances after
     * the first reuse the same texture.
     */
    public static Texture icons;

    public TextureRegion smite_icon;
    public TextureRegion lightning_icon;
    public TextureRegion lightray_icon;
    public TextureRegion shackle_icon;
    public TextureRegion cure_icon;
    public TextureRegion pray_icon;
    public TextureRegion purify_icon;
    public TextureRegion raise_icon;

    public TextureRegion swing1;
    public TextureRegion swing2;
    public TextureRegion swing3;
    public TextureRegion swing4;
    public TextureRegion swing5;

    public Animation<TextureRegion> swingAnimation;

    public Attack smite;
    public Attack lightning;
    public Attack lightray;
    public Attack shackle;
    public Attack cure;
    public Attack pray;
    public Attack purify;
    public Attack raise;
    /**
     * The Attack matching the move number in last; buildAttacks and the fallback in nextMove set
     * it back to smite.
     */
    public Attack selected;

    public boolean loaded = false;

    /**
     * Move number in setMove's numbering: 1 to 4 are attacks, 5 to 8 are spells. nextMove reads it
     * to see which move was just used.
     */
    private int last = 1;

    /**
     * Turn counter that nextMove lowers by one per call while it is positive.
     */
    public int hidden = 0;
    /**
     * Cooldowns for Light Ray, Shackle and Cure, read by getDisable under move numbers 3, 4 and 5.
     * They keep falling below zero after expiring, because nextMove decrements them
     * unconditionally.
     */
    private int rayCd = 0;
    private int shackleCd = 0;
    private int cureCd = 0;

    public Cleric(){
        buildAttacks();
    }

    @Override
    public int numAttacks(int level) {
        int num = 1;
        if(level >= 40){ num = 4; }
        else if(level >= 30){ num = 3; }
        else if(level >= 12){ num = 2; }
        return num;
    }

    @Override
    public int numSpells(int level) {
        int num = 0;
        if(level >= 26){ num = 4; }
        else if(level >= 16){ num = 3; }
        else if(level >= 8){ num = 2; }
        else if(level >= 2){ num = 1; }
        return num;
    }

    @Override
    public int getId() {
        return 12;
    }

    @Override
    public int[] getGrowth() {
        int[] growth = {120, 140, 60, 80, 80, 120};
        return growth;
    }

    @Override
    public TextureRegion getIcon(boolean attack, int index) {
        return attack ? getAttackIcon(index) : getMagicIcon(index);
    }

    @Override
    public String getName() {
        return "Cleric";
    }

    public TextureRegion getAttackIcon(int index){ //1-4 attacks
        TextureRegion icon = null;
        switch(index){
            case 1:
                icon = smite_icon;
                break;
            case 2:
                icon = lightning_icon;
                break;
            case 3:
                icon = lightray_icon;
                break;
            case 4:
                icon = shackle_icon;
                break;
            default:
                break;
        }

        return icon;
    }

    public TextureRegion getMagicIcon(int index){ //1-4 spells
        TextureRegion icon = null;
        switch(index){
            case 1:
                icon = cure_icon;
                break;
            case 2:
                icon = pray_icon;
                break;
            case 3:
                icon = purify_icon;
                break;
            case 4:
                icon = raise_icon;
                break;
            default:
                break;
        }

        return icon;
    }

    @Override
    public int getArea() {
        return selected.getArea();
    }

    @Override
    public void nextMove(BattleWorld world, int level) {
        if(hidden > 0){ hidden--; }

        // moves with a cooldown fall back to the basic attack after use
        switch(last){
            case 3:
                rayCd = 4;
                last = 1;
                selected = smite;
                break;
            case 4:
                shackleCd = 4;
                last = 1;
                selected = smite;
                break;
            case 5:
                cureCd = 3;
                last = 1;
                selected = smite;
                break;
        }

        // Runs on every call, so cooldowns started above lose one turn immediately.
        rayCd--;
        shackleCd--;
        cureCd--;

        // Re-applies the current move number so that selected matches last after any fallback to
        // Smite.
        setMove(last);

        // With more than one crystal, a single roll picks one stat that all four spells raise by
        // 0.05, and every other stat is zeroed. For example, a roll of 3 leaves speed at 0.05 and
        // power, agility, defense and resistance at 0 on Cure, Pray, Purify and Raise. The bonus
        // is re-rolled every turn.
        if(world.game.save.getSaveFile().crystals > 1){
            int roll = (objects.Character.randInt(1,5));
            if(roll == 1){ cure.power = 0.05f; pray.power = 0.05f; purify.power = 0.05f; raise.power = 0.05f;}
            else{ cure.power = 0f; pray.power = 0f; purify.power = 0f; raise.power = 0f;}

            if(roll == 2){ cure.agility = 0.05f; pray.agility = 0.05f; purify.agility = 0.05f; raise.agility = 0.05f;}
            else{ cure.agility = 0f; pray.agility = 0f; purify.agility = 0f; raise.agility = 0f;}

            if(roll == 3){ cure.speed = 0.05f; pray.speed = 0.05f; purify.speed = 0.05f; raise.speed = 0.05f;}
            else{ cure.speed = 0f; pray.speed = 0f; purify.speed = 0f; raise.speed = 0f;}

            if(roll == 4){ cure.defense = 0.05f; pray.defense = 0.05f; purify.defense = 0.05f; raise.defense = 0.05f;}
            else{ cure.defense = 0f; pray.defense = 0f; purify.defense = 0f; raise.defense = 0f;}

            if(roll == 5){ cure.resistance = 0.05f; pray.resistance = 0.05f; purify.resistance = 0.05f; raise.resistance = 0.05f;}
            else{ cure.resistance = 0f; pray.resistance = 0f; purify.resistance = 0f; raise.resistance = 0f;}
        }
    }

    @Override
    public int getDisable(int index) {
        int cd = 0;
        switch(index){
            case 3:
                cd = rayCd;
                break;
            case 4:
                cd = shackleCd;
                break;
            case 5:
                cd = cureCd;
                break;
            default:
                break;
        }
        return cd;
    }

    @Override
    public int getCharges(int index) {
        return 0;
    }

    @Override
    public void reset(int level, BattleWorld world) {
        last = 1;
        hidden = 0;
        shackleCd = 0;
        rayCd = 0;
        cureCd = 0;
        buildAttacks();
        if(world.game.save.getSaveFile().crystals > 1){
            int roll = (objects.Character.randInt(1,5));
            if(roll == 1){ cure.power = 0.05f; pray.power = 0.05f; purify.power = 0.05f; raise.power = 0.05f;}
            else{ cure.power = 0f; pray.power = 0f; purify.power = 0f; raise.power = 0f;}

            if(roll == 2){ cure.agility = 0.05f; pray.agility = 0.05f; purify.agility = 0.05f; raise.agility = 0.05f;}
            else{ cure.agility = 0f; pray.agility = 0f; purify.agility = 0f; raise.agility = 0f;}

            if(roll == 3){ cure.speed = 0.05f; pray.speed = 0.05f; purify.speed = 0.05f; raise.speed = 0.05f;}
            else{ cure.speed = 0f; pray.speed = 0f; purify.speed = 0f; raise.speed = 0f;}

            if(roll == 4){ cure.defense = 0.05f; pray.defense = 0.05f; purify.defense = 0.05f; raise.defense = 0.05f;}
            else{ cure.defense = 0f; pray.defense = 0f; purify.defense = 0f; raise.defense = 0f;}

            if(roll == 5){ cure.resistance = 0.05f; pray.resistance = 0.05f; purify.resistance = 0.05f; raise.resistance = 0.05f;}
            else{ cure.resistance = 0f; pray.resistance = 0f; purify.resistance = 0f; raise.resistance = 0f;}
        }
    }

    @Override
    public float getPiercing(BattleWorld world) {
        return 0;
    }

    /**
     * Creates new Attack objects on each call, so any changes made to the previous ones are
     * discarded. load runs first because each attack copies its icon reference, which would
     * otherwise still be null.
     */
    public void buildAttacks(){

        if(!loaded){ load(); }
        smite = new Attack(6, 4, 50, "Smite", false);
        smite.icon = smite_icon;
        smite.setElement(0);
        smite.message1 = "Double dmg";
        smite.message2 = "if dark";

        lightning = new Attack(6, 7, 30, "Lightning", false);
        lightning.icon = lightning_icon;
        lightning.setElement(0);
        lightning.setStun(10);
        lightning.message1 = "Holy dmg";
        lightning.message2 = "all foes";
        // Each level value equals the threshold in numAttacks or numSpells at which the move
        // unlocks.
        lightning.level = 12;

        lightray = new Attack(6, 4, 100, "Light Ray", false);
        lightray.icon = lightray_icon;
        lightray.setElement(0);
        lightray.message1 = "Massive";
        lightray.message2 = "holy dmg";
        lightray.level = 30;

        shackle = new Attack(6, 4, 20, "Shackle", false);
        shackle.icon = shackle_icon;
        shackle.setElement(0);
        // Shackle's stun is far larger than Lightning's 10. Its message describes a two-turn bind.
        shackle.setStun(200);
        shackle.message1 = "Bind foe";
        shackle.message2 = "2 turns";
        shackle.level = 40;

        cure = new Attack(2, 2, -30, "Cure", false);
        // Only Cure gets an over-time effect; it pairs with its three-turn message.
        cure.setAot(new AttackOverTime(-10, "Cure", 0, 3, 100));
        cure.icon = cure_icon;
        cure.setElement(0);
        cure.message1 = "heal over";
        cure.message2 = "3 turns";
        cure.level = 2;

        pray = new Attack(2, 3, -30, "Pray", false);
        pray.icon = pray_icon;
        pray.setElement(0);
        pray.message1 = "restore";
        pray.message2 = "hp to all";
        pray.level = 8;

        purify = new Attack(2, 2, -20, "Purify", false);
        purify.icon = purify_icon;
        purify.setElement(0);
        purify.message1 = "Cure Ill";
        purify.message2 = "restore hp";
        purify.level = 16;

        raise = new Attack(2, 2, -60, "Raise", false);
        raise.icon = raise_icon;
        raise.setElement(0);
        // Raise is the only move flagged to resurrect, which matches its revive message.
        raise.ressurect = true;
        raise.message1 = "revive dead";
        raise.message2 = "player";
        raise.level = 26;

        // A freshly built set always starts on Smite, matching last being 1 after reset.
        selected = smite;
    }

    @Override
    public int getHidden() {
        return hidden;
    }

    @Override
    public void setHidden(int value) {
        hidden = value;
    }

    @Override
    public TextureRegion getBattleAnimation(float runTime) {
        // Uses the shared cleric animation from AssetLoader rather than anything built in load.
        return AssetLoader.clericAnimation.getKeyFrame(runTime);
    }

    @Override
    public TextureRegion getSwingAnimation(float time) {
        // Depends on load having run; buildAttacks guarantees this for any constructed instance.
        return swingAnimation.getKeyFrame(time);
    }

    @Override
    public int getMoveAnimation() {
        return selected.getMove();
    }

    @Override
    public int getSelected() {
        // Returns the move number, not an index into getAttacks.
        return last;
    }

    @Override
    public String getSelectedName() {
        return selected.getName();
    }

    @Override
    public Attack getSelectedAttack() {
        return selected;
    }

    @Override
    public void setMove(int move) {
        last = move;
        switch(last){
            case 1:
                selected = smite;
                break;
            case 2:
                selected = lightning;
                break;
            case 3:
                selected = lightray;
                break;
            case 4:
                selected = shackle;
                break;
            case 5:
                selected = cure;
                break;
            case 6:
                selected = pray;
                break;
            case 7:
                selected = purify;
                break;
            case 8:
                selected = raise;
                break;
            case 9:
                selected = potion;
                break;
            case 10:
                selected = elixir;
                break;
            case 11:
                selected = revive;
                break;
            default:
                break;
        }
    }

    /**
     * The loaded flag is per instance and the texture is static, so each new instance cuts its own
     * regions from the shared texture.
     */
    public void load(){
        if(!loaded){
            if(icons == null){
                icons = new Texture(Gdx.files.internal("cleric.png"));
                icons.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
            }
            // Icons lie on a 2-by-4 grid of 24-pixel cells spaced 26 pixels apart: attacks are on
            // row y 0 and spells on row y 26, with x at 0, 26, 52 and 78. Each region is flipped
            // vertically.
            smite_icon = new TextureRegion(icons, 0, 0, 24, 24);
            smite_icon.flip(false, true);
            lightning_icon = new TextureRegion(icons, 26, 0, 24, 24);
            lightning_icon.flip(false, true);
            lightray_icon = new TextureRegion(icons, 52, 0, 24, 24);
            lightray_icon.flip(false, true);
            shackle_icon = new TextureRegion(icons, 78, 0, 24, 24);
            shackle_icon.flip(false, true);
            cure_icon = new TextureRegion(icons, 0, 26, 24, 24);
            cure_icon.flip(false, true);
            pray_icon = new TextureRegion(icons, 26, 26, 24, 24);
            pray_icon.flip(false, true);
            purify_icon = new TextureRegion(icons, 52, 26, 24, 24);
            purify_icon.flip(false, true);
            raise_icon = new TextureRegion(icons, 78, 26, 24, 24);
            raise_icon.flip(false, true);

            // Swing frames are 16-pixel cells 18 pixels apart along row y 198 of AssetLoader's
            // sprite sheet.
            swing1 = new TextureRegion(AssetLoader.sprites, 180, 198, 16, 16);
            swing1.flip(false, true);
            swing2 = new TextureRegion(AssetLoader.sprites, 198, 198, 16, 16);
            swing2.flip(false, true);
            swing3 = new TextureRegion(AssetLoader.sprites, 216, 198, 16, 16);
            swing3.flip(false, true);
            swing4 = new TextureRegion(AssetLoader.sprites, 234, 198, 16, 16);
            swing4.flip(false, true);
            swing5 = new TextureRegion(AssetLoader.sprites, 252, 198, 16, 16);
            swing5.flip(false, true);

            // Ten frames at 0.04 s give a 0.4 s swing. Repeating swing3 three times holds it for
            // 0.12 s. NORMAL play mode makes getKeyFrame keep returning the last frame, swing1,
            // once the time passes the end.
            TextureRegion[] swing = {AssetLoader.cleric3, swing1, swing2, swing3, swing3, swing3, swing4, swing4, swing5, swing1};
            swingAnimation = new Animation<>(0.04f, swing);
            swingAnimation.setPlayMode(Animation.PlayMode.NORMAL);


            loaded = true;
        }
    }

    @Override
    public void getSprite(Unit unit) {
        // Walking and standing use the same animation and frame for both facing directions.
        unit.walk = AssetLoader.clericAnimation;
        unit.stand = AssetLoader.cleric1;
        unit.flipWalk = AssetLoader.clericAnimation;
        unit.flipStand = AssetLoader.cleric1;
    }


    @Override
    public ArrayList<Attack> getAttacks(int index, int kind) {
        ArrayList<Attack> atks = new ArrayList<Attack>();
        if(kind == 1){
            switch(index){
                case 1:
                    atks.add(smite);
                    break;
                case 2:
                    atks.add(lightning);
                    break;
                case 3:
                    atks.add(lightray);
                    break;
                case 4:
                    atks.add(shackle);
                    break;
                default:
                    break;
            }
        }
        else{
            switch(index){
                case 1:
                    atks.add(cure);
                    break;
                case 2:
                    atks.add(pray);
                    break;
                case 3:
                    atks.add(purify);
                    break;
                case 4:
                    atks.add(raise);
                    break;
                default:
                    break;
            }
        }
        return atks;
    }

    @Override
    public boolean checkItemType(int type) {
        // Only item types 0, 3, 6 and 7 are accepted; every other type is refused.
        return (type == 0 || type == 3 || type == 7 || type == 6);
    }

    @Override
    public int getXP() {
        return 25;
    }

    @Override
    public int getType() {
        return -1;
    }

    /**
     * Releases the shared texture and clears the reference. A later instance whose load runs will
     * create it again, but instances already loaded keep regions pointing at the disposed texture.
     */
    public static void dispose(){
        icons.dispose();
        icons = null;
    }

    @Override
    public String getCrystalText(int num, int lineNum) {
        String s = "";
        switch(num){

            case 1:
                s = (lineNum == 0) ? "Also heal" : "self 20%";
                break;
            case 2:
                s = (lineNum == 0) ? "heals up" : "stat 5%";
                break;
        }
        return s;
    }

    @Override
    public void spellLock(int num) {
        rayCd = num;
        shackleCd = num;
        cureCd = num;
    }
}
