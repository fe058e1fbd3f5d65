/*
 * Defines the Reaper job: its stats, icons, attack and spell set, and the turn logic that picks
 * the next move. buildAttacks creates the Attack objects after load() has cut their icons from a
 * shared texture. setMove maps a slot number to an Attack, and nextMove advances the two
 * three-step chains (doom, demise, reap and sweep, slash, luna), starts cooldowns and counts them
 * down. reset restores all turn state before a battle and swaps in a stronger Haunt when the save
 * holds more than one crystal.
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

public class Reaper implements Job {


    /**
     * Shared by all Reaper instances; load creates it once and dispose releases it.
     */
    public static Texture icons;

    public TextureRegion doom_icon, demise_icon, reap_icon, haunt_icon, massacre_icon,
                         slash_icon, luna_icon, sweep_icon, frostbite_icon, nightmare_icon,
                         icyRage_icon, hibernate_icon, iceArmor_icon, blackIce_icon, rampage_icon,
                         harvest_icon, attunement_icon, terror_icon;
    public Attack doom, demise, reap, haunt, slash, sweep, luna, frostbite,
                  icyRage, hibernate, iceArmor, blackIce;
    public boolean loaded = false;
    private Attack selected;

    /**
     * Step in the slot 1 chain: 1 is doom, 2 is demise, any other value is reap.
     */
    private int combo = 1;
    /**
     * Step in the slot 3 chain: 1 is sweep, 2 is slash, any other value is luna.
     */
    private int magic = 1;
    /**
     * Slot number most recently passed to setMove: 1 to 4 are attacks, 5 to 8 are spells, 9 to 11
     * are items.
     */
    private int last = 1;
    /**
     * Turns left in the hidden state; nextMove lowers it by one while it is above zero.
     */
    public int hidden = 0;

    /**
     * Cooldown counters that getDisable reports per slot, and that spellLock sets all at once.
     */
    private int hauntCd = 0;
    private int frostbiteCd = 0;
    private int icyRageCd = 0;
    private int hibernateCd = 0;
    private int iceArmorCd = 0;
    private int blackIceCd = 0;

    public TextureRegion swing1, swing2, swing3, swing4, swing5;
    public Animation<TextureRegion> swingAnimation;

    /**
     * Builds the attacks at once, which also loads textures, so the graphics context and
     * AssetLoader.sprites must be ready before construction.
     */
    public Reaper() {
        buildAttacks();
    }

    @Override
    public String getName() {
        return "Reaper";
    }
    @Override
    public int getId() { return 2; }

    @Override
    public int[] getGrowth() { return new int[] {140, 140, 100, 20, 120, 80}; }

    @Override
    public TextureRegion getIcon(boolean attack, int i) {
        return (attack) ? getAttackIcon(i) : getMagicIcon(i);
    }
    public  TextureRegion getAttackIcon(int i) {
        TextureRegion icon = null;
        switch (i){
            case 1:
                // Slots 1 and 3 show the icon for the chain's current step, so the button changes
                // as the chain advances.
                if (combo == 1) icon = doom_icon;
                else if (combo == 2) icon = demise_icon;
                else icon = reap_icon;
                break;
            case 2: icon = haunt_icon; break;
            case 3:
                if (magic == 1) icon = sweep_icon;
                else if (magic == 2) icon = slash_icon;
                else icon = luna_icon;
                break;
            case 4: icon = frostbite_icon; break;
        }
        return icon;
    }
    public TextureRegion getMagicIcon(int i) {
        TextureRegion icon = null;
        switch (i){
            case 1: icon = icyRage_icon; break;
            case 2: icon = hibernate_icon; break;
            case 3: icon = iceArmor_icon; break;
            case 4: icon = blackIce_icon; break;
        }
        return icon;
    }
    @Override
    public int numAttacks(int level) {
        // Level thresholds match the level fields set in buildAttacks: level 5 gives 2 slots
        // (Doom, Haunt) and level 20 unlocks the fourth (Frostbite).
        int num = 1;
        if (level >= 20) num = 4;
        else if (level >= 6) num = 3;
        else if (level >= 4) num = 2;
        return num;
    }
    @Override
    public int numSpells(int level) {
        // Level 1 gives no spells; for example, level 10 gives 2 (Icy Rage, Hibernate) and level
        // 40 gives all 4.
        int num = 0;
        if (level >= 40) num = 4;
        else if (level >= 24) num = 3;
        else if (level >= 8) num = 2;
        else if (level >= 2) num = 1;
        return num;
    }
    @Override
    public int getArea() { return selected.getArea(); }

    @Override
    public void nextMove(BattleWorld world, int level) {
        // Runs once per turn after a move is used; last still holds that move's slot.
        if (hidden > 0) hidden--;
        switch (last) {
            case 1:
                // Doom chain: at level 30 the steps go 1, 2, 3, 1; from level 10 to 29 they go 1,
                // 2, 1; below 10 they stay at 1. Using slot 1 also resets the slot 3 chain.
                if (combo == 1 && level >= 10) combo = 2;
                else if (combo == 2) {
                    if (level >= 30) combo = 3;
                    else combo = 1;
                }
                else combo = 1;
                magic = 1;
                break;
            case 2:
                // Haunt cooldown is 4 turns, or 8 with more than one crystal, matching the "Haunt
                // x2 cd" crystal text. The move then falls back to slot 1.
                combo = 1;                   hauntCd = 4;
                if (world.game.save.getSaveFile().crystals > 1) hauntCd = 8;
                selected = doom; last = 1;    magic = 1; break;
            case 3:
                // Sweep chain: at level 35 the steps go 1, 2, 3, 1; from level 14 to 34 they go 1,
                // 2, 1. Using slot 3 resets the doom chain.
                if (magic == 1 && level >= 14) magic = 2;
                else if (magic == 2) {
                    if (level >= 35) magic = 3;
                    else magic = 1;
                }
                else magic = 1;
                combo = 1;
                break;
            // Slots 4 to 8 each start their own cooldown, reset both chains and fall back to Doom;
            // slots 9 to 11 match no case, so last keeps the item slot.
            case 4: combo = 1;                   magic = 1; frostbiteCd =  4; selected = doom; last = 1; break;
            case 5: combo = 1;                   magic = 1; icyRageCd   = 5;  selected = doom; last = 1; break;
            case 6: combo = 1;                   magic = 1; hibernateCd =  5; selected = doom; last = 1; break;
            case 7: combo = 1;                   magic = 1; iceArmorCd  =  5; selected = doom; last = 1; break;
            case 8: combo = 1;                   magic = 1; blackIceCd  = 10; selected = doom; last = 1; break;
        }
        // Every counter drops each turn, including the one just set, so Haunt used at 4 reads 3 at
        // the next getDisable. Counters are not held at zero.
        hauntCd--; frostbiteCd--; icyRageCd--; hibernateCd--; iceArmorCd--; blackIceCd--;
        // Re-resolves selected from last and the updated chain steps, so a repeated slot 1 or 3
        // gives the chain's next attack.
        setMove(last);
    }
    @Override
    public int getDisable(int index) {
        int hauntCd = 0;
        switch (index) {
            case 2:  hauntCd = this.hauntCd;  break;
            case 4:  hauntCd = frostbiteCd;   break;
            case 5:  hauntCd = icyRageCd;     break;
            case 6:  hauntCd = hibernateCd;   break;
            case 7:  hauntCd = iceArmorCd;    break;
            case 8:  hauntCd = blackIceCd;    break;
        }
        return hauntCd;
    }
    @Override
    public int getCharges(int index) { return 0; }

    @Override
    public void reset(int level, BattleWorld world) {
        // Clears all turn state; buildAttacks then replaces every Attack object, so stats changed
        // on earlier objects are dropped.
        combo = 1; magic = 1; last = 1; hidden = 0;
        hauntCd = 0; frostbiteCd = 0; icyRageCd = 0; hibernateCd = 0; iceArmorCd = 0; blackIceCd = 0;
        buildAttacks();
        // With more than one crystal, Haunt is rebuilt with its third constructor value raised
        // from 30 to 60 and its over-time figures doubled (20 to 40, 4 to 8). This matches the
        // "dmg + turns" crystal text.
        if (world.game.save.getSaveFile().crystals > 1) {
            haunt = new Attack(13, 7, 60, "Haunt");
            haunt.setAot(new AttackOverTime(40, "Haunt", 1, 8, 100));
            haunt.setElement(1);  haunt.icon = haunt_icon;
            haunt.message1 = "haunt all"; haunt.message2 = "enemies";
            haunt.level = 4;
        }
    }
    @Override
    public float getPiercing(BattleWorld world) { return 0; }

    private void buildAttacks() {
        // load must run first, or the icon fields copied onto each attack below would still be
        // null.
        if (loaded == false) load();
        doom = new Attack(0, 4, 40, "Doom"); doom.icon = doom_icon;
        doom.message1 = "Strike one"; doom.message2 = "enemy";
        // The level fields match the unlock thresholds used in nextMove (demise 10, reap 30, slash
        // 14, luna 35) and in numAttacks and numSpells.
        demise = new Attack(7, 4, 60, "Demise"); demise.icon = demise_icon;
        demise.setElement(1); demise.message1 = "Heavy dark"; demise.message2 = "blast";
        demise.level = 10; demise.glow = true;
        reap = new Attack(0, 4, 100, "Reap"); reap.icon = reap_icon;
        reap.message1 = "Reap soul"; reap.message2 = "of enemy";
        reap.level = 30; reap.glow = true;

        haunt = new Attack(13, 7, 30, "Haunt"); haunt.setAot(new AttackOverTime(20, "Haunt", 1, 4, 100));
        haunt.setElement(1);  haunt.icon = haunt_icon;
        haunt.message1 = "haunt all"; haunt.message2 = "enemies";
        haunt.level = 4;

        sweep = new Attack(0, 5, 35, "Sweep"); sweep.icon = sweep_icon; sweep.level = 6;
        sweep.message1 = "Wide arc"; sweep.message2 = "slash";
        slash = new Attack(4, 6, 50, "Slash"); slash.icon = slash_icon;
        slash.setElement(3); slash.crit = 10;
        slash.message1 = "Heavy Ice"; slash.message2 = "wave";
        slash.level = 14; slash.glow = true;
        luna = new Attack(4, 7, 60, "Luna"); luna.icon = luna_icon;
        luna.setElement(3); luna.crit = 10;
        luna.message1 = "Massive"; luna.message2 = "ice blast";
        luna.level = 35; luna.glow = true;
        frostbite = new Attack(4, 4, 80, "Frostbite"); frostbite.icon = frostbite_icon;
        frostbite.setElement(3); frostbite.crit = 10;
        frostbite.message1 = "Heavy ice"; frostbite.message2 = "Strike";
        frostbite.level = 20;

        icyRage = new Attack(8, 1, 0, "Icy Rage", false); icyRage.icon = icyRage_icon;
        icyRage.setElement(3); icyRage.power = 0.20f;
        icyRage.message1 = "Increase"; icyRage.message2 = "power 20%";
        icyRage.level = 2;
        // The negative third value goes with the "Heal Hp" message; the spell also raises
        // resistance by 0.10.
        hibernate = new Attack(2, 1, -40, "Hibernate", false); hibernate.icon = hibernate_icon;
        hibernate.setElement(3); hibernate.resistance = 0.10f;
        hibernate.message1 = "Heal Hp"; hibernate.message2 = "Up Res 10%";
        hibernate.level = 8;
        iceArmor = new Attack(8, 1, 0, "Ice Armor", false); iceArmor.icon = iceArmor_icon;
        iceArmor.setElement(3); iceArmor.defense = 0.20f;
        iceArmor.message1 = "Increase"; iceArmor.message2 = "defense";
        iceArmor.level = 24;
        blackIce = new Attack(8, 3, 0, "Black Ice", false); blackIce.icon = blackIce_icon;
        blackIce.setElement(3); blackIce.agility = 0.20f;
        blackIce.message1 = "Increase"; blackIce.message2 = "All Agi";
        blackIce.level = 40;
        // Leaves Doom as the default move for a fresh job or after a reset.
        selected = doom;
    }

    @Override
    public int getHidden() { return hidden;  }
    @Override
    public void setHidden(int h) { hidden = h; }
    @Override
    public TextureRegion getBattleAnimation(float runTime) {
        // Uses a shared AssetLoader animation, so it works without this instance's load state.
        return AssetLoader.reaperBattleAnimation.getKeyFrame(runTime);
    }
    @Override
    public TextureRegion getSwingAnimation(float time) {
        // swingAnimation is built only in load, so it exists only once an instance has loaded.
        return swingAnimation.getKeyFrame(time);
    }
    @Override
    public int getMoveAnimation() {
        return selected.getMove();
    }

    @Override
    public int getSelected() { return last; }
    @Override
    public String getSelectedName() { return selected.getName(); }
    @Override
    public Attack getSelectedAttack() { return selected; }

    @Override
    public void setMove(int i) {
        // Storing the slot first lets nextMove read it back on the next turn; an unmatched number
        // keeps the previous selected.
        last = i;
        switch (last) {
            case 1:
                if (combo == 1) selected = doom;
                else if (combo == 2) selected = demise;
                else selected = reap;
                break;
            case 2: selected = haunt; break;
            case 3:
                if (magic == 1) selected = sweep;
                else if (magic == 2) selected = slash;
                else selected = luna; break;
            case 4: selected = frostbite; break;
            case 5: selected = icyRage; break;
            case 6: selected = hibernate; break;
            case 7: selected = iceArmor; break;
            case 8: selected = blackIce; break;
            case 9: selected = potion; break;
            case 10: selected = elixir; break;
            case 11: selected = revive; break;
        }
    }

    /**
     * The flag keeps the texture from loading twice on this instance. icons is static, so every
     * instance that loads shares the texture created by the first one.
     */
    public void load() {
        if (loaded == false) {
            if (icons == null) icons = new Texture(Gdx.files.internal("reaper.png"));

            icons.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
            // Icons are 24 px squares on a 26 px grid, leaving a 2 px gap; each is flipped
            // vertically after it is cut.
            doom_icon = new TextureRegion(icons, 0, 0, 24, 24);
            doom_icon.flip(false, true);

            demise_icon = new TextureRegion(icons, 26, 0, 24, 24);
            demise_icon.flip(false, true);

            reap_icon = new TextureRegion(icons, 52, 0, 24, 24);
            reap_icon.flip(false, true);

            haunt_icon = new TextureRegion(icons, 78, 0, 24, 24);
            haunt_icon.flip(false, true);

            massacre_icon = new TextureRegion(icons, 104, 0, 24, 24);
            massacre_icon.flip(false, true);

            slash_icon = new TextureRegion(icons, 0, 26, 24, 24);
            slash_icon.flip(false, true);

            sweep_icon = new TextureRegion(icons, 26, 26, 24, 24);
            sweep_icon.flip(false, true);

            luna_icon = new TextureRegion(icons, 52, 26, 24, 24);
            luna_icon.flip(false, true);

            frostbite_icon = new TextureRegion(icons, 78, 26, 24, 24);
            frostbite_icon.flip(false, true);

            nightmare_icon = new TextureRegion(icons, 104, 26, 24, 24);
            nightmare_icon.flip(false, true);

            icyRage_icon = new TextureRegion(icons, 0, 52, 24, 24);
            icyRage_icon.flip(false, true);

            hibernate_icon = new TextureRegion(icons, 26, 52, 24, 24);
            hibernate_icon.flip(false, true);

            iceArmor_icon = new TextureRegion(icons, 52, 52, 24, 24);
            iceArmor_icon.flip(false, true);

            blackIce_icon = new TextureRegion(icons, 78, 52, 24, 24);
            blackIce_icon.flip(false, true);

            rampage_icon = new TextureRegion(icons, 104, 52, 24, 24);
            rampage_icon.flip(false, true);

            harvest_icon = new TextureRegion(icons, 52, 78, 24, 24);
            harvest_icon.flip(false, true);

            attunement_icon = new TextureRegion(icons, 78, 78, 24, 24);
            attunement_icon.flip(false, true);

            terror_icon = new TextureRegion(icons, 104, 78, 24, 24);
            terror_icon.flip(false, true);

            // Swing frames are 16 px squares stacked in column 162 of the shared sprite sheet at
            // an 18 px pitch.
            swing1 = new TextureRegion(AssetLoader.sprites, 162, 0,  16, 16); swing1.flip(false, true);
            swing2 = new TextureRegion(AssetLoader.sprites, 162, 18, 16, 16); swing2.flip(false, true);
            swing3 = new TextureRegion(AssetLoader.sprites, 162, 36, 16, 16); swing3.flip(false, true);
            swing4 = new TextureRegion(AssetLoader.sprites, 162, 54, 16, 16); swing4.flip(false, true);
            swing5 = new TextureRegion(AssetLoader.sprites, 162, 72, 16, 16); swing5.flip(false, true);

            // swing2 appears twice, so it stays on screen twice as long: 6 frames at 0.07 s make a
            // 0.42 s swing. NORMAL mode holds the last frame afterwards.
            TextureRegion[] swing = {swing1, swing2, swing2, swing3, swing4, swing5};
            swingAnimation = new Animation<TextureRegion>(0.07f, swing);
            swingAnimation.setPlayMode(Animation.PlayMode.NORMAL);

            // Set last, so a half-finished load is not marked done.
            loaded = true;
        }
    }
    @Override
    public void getSprite(Unit unit) {
        // Points the unit at the shared Reaper walk and stand graphics, both plain and flipped.
        unit.walk = AssetLoader.reaperAnimation;
        unit.stand = AssetLoader.reaper1;
        unit.flipWalk = AssetLoader.reaperFlipAnimation;
        unit.flipStand = AssetLoader.reaperFlip1;
    }
    @Override
    public ArrayList<Attack> getAttacks(int i, int m) {
        ArrayList<Attack> atks = new ArrayList<Attack>();
        // m equal to 1 lists attacks, with each chain's steps in order; any other m lists spells.
        // An unmatched slot returns an empty list.
        if (m == 1) {
            switch (i) {
                case 1: atks.add(doom); atks.add(demise); atks.add(reap); break;
                case 2: atks.add(haunt); break;
                case 3: atks.add(sweep); atks.add(slash); atks.add(luna); break;
                case 4: atks.add(frostbite); break;
            }
        }
        else {
            switch (i) {
                case 1:
                    atks.add(icyRage);   break;
                case 2:
                    atks.add(hibernate);  break;
                case 3:
                    atks.add(iceArmor);   break;
                case 4:
                    atks.add(blackIce);  break;
            }
        }
        return atks;
    }
    @Override
    public boolean checkItemType(int type) {
        // Accepts item types 0, 1, 4 and 5 and rejects all others.
        return (type == 0 || type == 1 || type == 4 || type == 5);
    }
    @Override
    public int getType() { return -1; }
    @Override
    public int getXP() { return 25; }

    public static void dispose() {
        // Setting icons to null lets the next load on a fresh instance create a new texture.
        icons.dispose();
        icons = null;
    }
    @Override
    public String getCrystalText(int num, int lineNum) {
        // Each crystal has two lines of text: lineNum 0 is the first, any other value is the
        // second. Any crystal other than 1 or 2 gives an empty string.
        String s = "";
        switch (num) {
            case 1:
                s = (lineNum == 0) ? "heal 20% of" : "dmg done"; break;
            case 2:
                s = (lineNum == 0) ? "Haunt x2 cd" : "dmg + turns"; break;
        }
        return s;
    }
    @Override
    public void spellLock(int num) {
        // Puts every cooldown slot at the same value; for example, spellLock(3) makes getDisable
        // report 3 for slots 2 and 4 to 8 until nextMove lowers them.
        hauntCd = num;
        frostbiteCd = num;
        icyRageCd = num;
        hibernateCd = num;
        iceArmorCd = num;
        blackIceCd = num;
    }
}
