/*
 * Supplies one battle job: its attacks and spells, their icons and swing animation, the level
 * gates that unlock them, and their per-turn cooldowns. The constructor and reset build fresh
 * Attack objects through buildAttacks, which first loads the texture regions so each Attack can
 * take its icon. Each turn nextMove reads the last chosen slot: a repeated basic attack advances a
 * three-stage combo, and any other move puts that move on cooldown and falls back to the basic
 * attack. It then counts every cooldown down by one and reselects through setMove. The fields
 * combo, last, selected and the cooldown counters are shared by all of these methods.
 */
package objects.jobs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import helpers.AssetLoader;

import java.util.ArrayList;

import objects.Attack;
import objects.Job;
import objects.overworld.Unit;

import world.BattleWorld;

public class Mercenary implements Job{
    
    /**
     * Static, so every instance shares one sheet, created by the first load call and released by
     * dispose.
     */
    public static Texture icons;
    public TextureRegion sweep_icon, slash_icon, omnislash_icon, toast_icon, knockout_icon, rally_icon, pierce_icon, counter_icon, guard_icon, iron_icon;
    public TextureRegion swing1, swing2, swing3, swing4, swing5;
    /**
     * The move nextMove and setMove currently point at; buildAttacks starts it at sweep, so
     * getArea and the other selected getters have a target from construction on.
     */
    public Attack selected, sweep, slash, omnislash, knockout, pierce, counter, iron, toast, rally, guard;
    public Animation<TextureRegion> swingAnimation;
    /**
     * Per instance: load fills this object's regions once, and buildAttacks skips load while this
     * is true.
     */
    public boolean loaded = false;
    /**
     * combo is the basic-attack stage from 1 to 3; last is the slot number from setMove (1 is the
     * basic attack, 2 to 4 the other attacks, 5 to 8 the spells); the counters hold turns left for
     * slots 2 to 8.
     */
    private int combo = 1, last = 1, knockoutCd, pierceCd, counterCd, toastCd, rallyCd, ironCd, guardCd;
    /**
     * Counted down by one per nextMove while positive, and otherwise only changed through
     * setHidden and reset.
     */
    public int hidden = 0;
    public int overheated = 0;
    
    public Mercenary(){
        buildAttacks();
        
        knockoutCd = 0;
        pierceCd = 0;
        counterCd = 0;
        toastCd = 0;
        rallyCd = 0;
        ironCd = 0;
        guardCd = 0;
    }
    
    @Override
    public String getName() {
        return "Mercenary";
    }
    
    @Override
    public int getId(){
        return 10;
    }

    @Override
    public int[] getGrowth() {
        int[] growth =  {130, 140, 90, 50, 100, 90};
        return growth;
    }
    
    @Override
    public TextureRegion getIcon(boolean attack, int i){
        // true routes to the attack slots and false to the spell slots; both use slot numbers 1 to
        // 4.
        return ((attack)?getAttackIcon(i) : getMagicIcon(i));
    }
    
    public TextureRegion getAttackIcon(int i){
        TextureRegion icon = null;
        // Slot 1 shows the icon for the current combo stage, so after combo moves to 2 it shows
        // slash; any slot outside 1 to 4 returns null.
        switch(i){
            case 1:
                if(combo == 1)
                    icon = sweep_icon;
                else if(combo == 2)
                    icon = slash_icon;
                else if(combo == 3)
                    icon = omnislash_icon;
                break;
            case 2:
                icon = knockout_icon;
                break;
            case 3:
                icon = pierce_icon;
                break;
            case 4:
                icon = counter_icon;
                break;
        }
        return icon;
    }
    
    public TextureRegion getMagicIcon(int i){
        TextureRegion icon = null;
        // Slot order here matches getAttacks for spells: toast, rally, guard, iron.
        switch(i){
            case 1:
                icon = toast_icon;
                break;
            case 2:
                icon = rally_icon;
                break;
            case 3:
                icon = guard_icon;
                break;
            case 4:
                icon = iron_icon;
                break;
        }
        return icon;
    }

    @Override
    public int numAttacks(int level) {
        // Thresholds match the level fields set on knockout, pierce and counter; for example level
        // 20 passes 16 but not 24, so 3 attacks are open.
        int num = 1;
        if(level >= 24)
            num = 4;
        else if(level >= 16)
            num = 3;
        else if(level >= 4)
            num = 2;
        return num;
    }
    
    @Override
    public int numSpells(int level){
        // Thresholds match the spell levels 2, 7, 14 and 40; level 15 gives 3 spells, and below 2
        // there are none.
        int num = 0;
        if(level >= 40)
            num = 4;
        else if(level >= 14)
            num = 3;
        else if(level >= 7)
            num = 2;
        else if(level >= 2)
            num = 1;
        return num;
    }
    
    @Override
    public int getArea(){
        // Delegates to whichever Attack setMove last selected, so the area changes with the combo
        // stage.
        return selected.getArea();
    }

    @Override
    public void nextMove(BattleWorld world, int level) {
        // Runs before the move logic, so a hidden value of 1 reaches 0 on the next turn.
        if(hidden > 0)
            hidden--;
        
        // last still holds the slot used on the turn that just ended.
        switch(last){
            case 1:
                // Trace at level 35: sweep then combo 2 (slash), then combo 3 (omnislash), then
                // back to 1; below level 10 combo stays at 1, and between 10 and 29 it alternates
                // 1 and 2.
                if(combo == 1 && level >= 10)
                    combo = 2;
                else if(combo == 2 && level >= 30)
                    combo = 3;
                else combo = 1;
                break;
            case 2:
                combo = 1;
                // Set one higher than the intended wait because the shared decrement below runs on
                // this same call: 4 becomes 3 before getDisable can read it.
                knockoutCd = 4;
                selected = sweep;
                last = 1;
                break;
            case 3:
                combo = 1;
                pierceCd = 4;
                selected = sweep;
                last = 1;
                break;
            case 4:
                combo = 1;
                counterCd = 4;
                selected = sweep;
                last = 1;
                break;
            case 5:
                combo = 1;
                toastCd = 5;
                selected = sweep;
                last = 1;
                break;
            case 6:
                combo = 1;
                rallyCd = 5;
                selected = sweep;
                last = 1;
                break;
            case 7:
                combo = 1;
                guardCd = 4;
                selected = sweep;
                last = 1;
                break;
            case 8:
                combo = 1;
                ironCd = 2;
                selected = sweep;
                last = 1;
                break;
        }
        
        // Runs every turn with no floor, so counters not in use keep falling below zero.
        knockoutCd--;
        pierceCd--;
        counterCd--;
        toastCd--;
        rallyCd--;
        guardCd--;
        ironCd--;
        // Reapplies the slot so selected follows the new combo stage; after a special move last is
        // already 1, giving sweep.
        setMove(last);
    }
    
    @Override
    public int getDisable(int index){
        int cd = 0;
        // Slot 1 and any unknown index fall through to 0, so the basic attack never reports a
        // cooldown.
        switch(index){
            case 2:
                cd = knockoutCd;
                break;
            case 3:
                cd = pierceCd;
                break;
            case 4:
                cd = counterCd;
                break;
            case 5:
                cd = toastCd;
                break;
            case 6:
                cd = rallyCd;
                break;
            case 7:
                cd = guardCd;
                break;
            case 8:
                cd = ironCd;
                break;
        }
        return cd;
    }
    
    @Override
    public int getCharges(int index){
        // Always 0; no move of this job tracks charges.
        int num = 0;
        return num;
    }
    
    @Override
    public void reset(int level, BattleWorld world){
        // Puts combo, hidden and every cooldown back to their starting values before the attacks
        // are rebuilt.
        combo = 1;
        last = 1;
        hidden = 0;
        overheated = 0;
        knockoutCd = 0;
        pierceCd = 0;
        counterCd = 0;
        toastCd = 0;
        rallyCd = 0;
        guardCd = 0;
        ironCd = 0;
        // Rebuilding replaces all Attack objects and sets selected back to sweep, so nothing set
        // on the old objects carries over.
        buildAttacks();
    }
    
    @Override
    public float getPiercing(BattleWorld world){
        float amt = 0;
        // Needs more than one crystal, so two or more grant 0.1, which matches the second line of
        // getCrystalText.
        if(world.game.save.getSaveFile().crystals > 1)
            amt = 0.1f;
        return amt;
    }
    
    private void buildAttacks(){
        // Must run before the attacks are built, since each one copies its icon region at
        // construction.
        if(!loaded) load();
        // The level fields line up with the unlock checks: slash at 10 and omnislash at 30 with
        // the combo gates in nextMove, and the rest with numAttacks and numSpells.
        sweep = new Attack(0, 5, 35, "Sweep");
            sweep.icon = sweep_icon;
            sweep.level = 1;
            sweep.message1 = "Wide arc";
            sweep.message2 = "slash";
        slash = new Attack(4, 6, 50, "Slash");
            slash.icon = slash_icon;
            slash.setElement(3);
            slash.crit = 10;
            slash.message1 = "Heavy Ice";
            slash.message2 = "wave";
            slash.level = 10;
            slash.glow = true;
        omnislash = new Attack(0, 6, 80, "Omnislash");
            omnislash.icon = omnislash_icon;
            omnislash.message1 = "Huge Slash";
            omnislash.message2 = "on row";
            omnislash.level = 30;
            omnislash.glow = true;
        knockout = new Attack(1, 4, 60, "Knockout");
            knockout.icon = knockout_icon;
            knockout.message1 = "Stun enemy";
            knockout.message2 = "for 1 turn";
            knockout.setStun(100);
            knockout.level = 4;
        pierce = new Attack(0, 4, 60, "Pierce");
            pierce.icon = pierce_icon;
            pierce.piercing = 0.4f;
            pierce.level = 16;
            pierce.message1 = "Ignore 40%";
            pierce.message2 = "foe def";
        counter = new Attack(0, 4, 60, "Counter");
            counter.setElement(2);
            counter.counter = true;
            counter.icon = counter_icon;
            counter.message1 = "Double dmg";
            counter.message2 = "if struck";
            counter.level = 24;
        toast = new Attack(2, 1, -40, "Toast", false);
            toast.setElement(0);
            toast.icon = toast_icon;
            toast.message1 = "restore hp";
            toast.message2 = "cure harm";
            toast.level = 2;
        rally = new Attack(8, 3, 0, "Rally", false);
            rally.icon = rally_icon;
            rally.power = 0.1f;
            rally.message1 = "Up all";
            rally.message2 = "power 10%";
            rally.level = 7;
        guard = new Attack(8, 1, 0, "Guard", false);
            guard.icon = guard_icon;
            guard.defense = 0.2f;
            guard.message1 = "Increase";
            guard.message2 = "defense";
            guard.level = 14;
        iron = new Attack(12, 1, 0, "Iron Guard", false);
            iron.setProtect(1);
            iron.icon = iron_icon;
            iron.message1 = "block dmg";
            iron.message2 = "for self";
            iron.level = 40;
        
        // The basic attack at combo stage 1 is the default move after every build.
        selected = sweep;
    }
    
    @Override
    public int getHidden(){
        return hidden;
    }
    
    @Override
    public void setHidden(int h){
        hidden = h;
    }
    
    @Override
    public TextureRegion getBattleAnimation(float runTime){
        return AssetLoader.mercenaryAnimation.getKeyFrame(runTime);
    }

    @Override
    public TextureRegion getSwingAnimation(float time){
        return swingAnimation.getKeyFrame(time);
    }

    @Override
    public int getMoveAnimation() {
        return selected.getMove();
    }
    
    @Override
    public int getSelected(){
        return last;
    }
    
    @Override
    public String getSelectedName(){
        return selected.getName();
    }
    
    @Override
    public Attack getSelectedAttack(){
        return selected;
    }
    
    @Override
    public void setMove(int i){
        // Stores the slot first, so getSelected and the next nextMove see it even for slots this
        // switch does not match.
        last = i;
        switch(last){
            case 1:
                // Any combo value other than 1 or 2 picks omnislash.
                if(combo == 1)
                    selected = sweep;
                else if(combo == 2)
                    selected = slash;
                else selected = omnislash;
                break;
            case 2:
                selected = knockout;
                break;
            case 3:
                selected = pierce;
                break;
            case 4:
                selected = counter;
                break;
            case 5:
                selected = toast;
                break;
            case 6:
                selected = rally;
                break;
            case 7:
                selected = guard;
                break;
            case 8:
                selected = iron;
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
        }
    }
    
    public void load(){
        if(!loaded){
            // Created only when no shared sheet exists yet, so later instances reuse it and only
            // cut their own regions.
            if(icons == null){
                icons = new Texture(Gdx.files.internal("mercenary.png"));
                icons.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
            }
            // Icons are 24 by 24 cells with a 2 pixel gap, so columns start at 0, 26, 52, 78 and
            // 104 and rows at 0 and 26; each region is flipped vertically.
            sweep_icon = new TextureRegion(icons, 0, 0, 24, 24);
            sweep_icon.flip(false, true);
            slash_icon = new TextureRegion(icons, 26, 0, 24, 24);
            slash_icon.flip(false, true);
            omnislash_icon = new TextureRegion(icons, 52, 0, 24, 24);
            omnislash_icon.flip(false, true);
            knockout_icon = new TextureRegion(icons, 0, 26, 24, 24);
            knockout_icon.flip(false, true);
            toast_icon = new TextureRegion(icons, 26, 26, 24, 24);
            toast_icon.flip(false, true);
            rally_icon = new TextureRegion(icons, 52, 26, 24, 24);
            rally_icon.flip(false, true);
            pierce_icon = new TextureRegion(icons, 78, 0, 24, 24);
            pierce_icon.flip(false, true);
            counter_icon = new TextureRegion(icons, 104, 0, 24, 24);
            counter_icon.flip(false, true);
            guard_icon = new TextureRegion(icons, 78, 26, 24, 24);
            guard_icon.flip(false, true);
            iron_icon = new TextureRegion(icons, 104, 26, 24, 24);
            iron_icon.flip(false, true);
            
            // Swing frames are 16 by 16 in the shared sprite sheet at y 198, stepping 18 pixels
            // across.
            swing1 = new TextureRegion(AssetLoader.sprites, 0, 198, 16, 16);
            swing1.flip(false, true);
            swing2 = new TextureRegion(AssetLoader.sprites, 18, 198, 16, 16);
            swing2.flip(false, true);
            swing3 = new TextureRegion(AssetLoader.sprites, 36, 198, 16, 16);
            swing3.flip(false, true);
            swing4 = new TextureRegion(AssetLoader.sprites, 54, 198, 16, 16);
            swing4.flip(false, true);
            swing5 = new TextureRegion(AssetLoader.sprites, 72, 198, 16, 16);
            swing5.flip(false, true);
            // swing2 and swing3 appear twice, so each stays on screen for two frame steps.
            TextureRegion[] swing = {AssetLoader.mercenary3, swing1, swing2, swing2, swing3, swing3, swing4, swing5};
            // Eight frames at 0.05 seconds each make a 0.4 second swing; NORMAL mode plays it once
            // and then holds the last frame.
            swingAnimation = new Animation<>(0.05f, swing);
            swingAnimation.setPlayMode(Animation.PlayMode.NORMAL);
            
            loaded = true;
        }
    }

    @Override
    public void getSprite(Unit s){
        s.walk = AssetLoader.mercenaryAnimation;
        s.flipWalk = AssetLoader.mercenaryAnimation;
        s.stand = AssetLoader.mercenary1;
        s.flipStand = AssetLoader.mercenary1;
    }

    @Override
    public ArrayList<Attack> getAttacks(int i, int m){
        ArrayList<Attack> atks = new ArrayList<Attack>();
        // m equal to 1 selects attack slots, and any other value selects spell slots.
        if(m == 1){
            switch(i){
                // Slot 1 lists all three combo stages, not just the one that is current.
                case 1:
                    atks.add(sweep);
                    atks.add(slash);
                    atks.add(omnislash);
                    break;
                case 2:
                    atks.add(knockout);
                    break;
                case 3:
                    atks.add(pierce);
                    break;
                case 4:
                    atks.add(counter);
                    break;
            }
        }
        else{
            switch(i){
                case 1:
                    atks.add(toast);
                    break;
                case 2:
                    atks.add(rally);
                    break;
                case 3:
                    atks.add(guard);
                    break;
                case 4:
                    atks.add(iron);
                    break;
            }
        }
        return atks;
    }
    
    @Override
    public boolean checkItemType(int type){
        return (type == 0 || type == 2 || type == 4 || type == 5);
    }
    
    @Override
    public int getXP(){
        return 25;
    }
    
    @Override
    public int getType(){
        return -1;
    }
    
    public static void dispose(){ 
        // Releases the shared sheet and clears the reference so the next load makes a new texture.
        icons.dispose();
        icons = null;
    }
    
    @Override
    public String getCrystalText(int num, int lineNum){
        // Only crystals 1 and 2 have text; any other number or line gives an empty string.
        String s = "";
        switch(num){
            case 1:
                if(lineNum == 0)
                    s = "Crit chance";
                else s = "up 20%";
                break;
            case 2:
                if(lineNum == 0)
                    s = "10% piercing";
                else s = "all attacks";
                break;
        }
        return s;
    }
    
    @Override
    public void spellLock(int num){
        // Sets every cooldown to the same value; because nextMove subtracts one before anyone
        // reads it, spellLock(3) shows as 2 after the next turn.
        knockoutCd = num;
        pierceCd = num;
        counterCd = num;
        toastCd = num;
        rallyCd = num;
        ironCd = num;
        guardCd = num;
    }
}
