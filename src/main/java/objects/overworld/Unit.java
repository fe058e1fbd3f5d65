/*
 * Models an overworld character: a float screen position, appearance values (head, hair, color,
 * offsets), walk and stand sprites, quest id and status, a party list and a destination tile. The
 * constructor that takes an id calls getAnimation, which picks sprites and appearance values from
 * that id; the other constructor skips it. Each update adds the world's movex and movey so the
 * unit scrolls with the map, and fix rounds the position to whole pixels. Patrol overrides update
 * and reuses the sprite fields, flip flags and dir.
 */
package objects.overworld;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import helpers.AssetLoader;

import java.util.ArrayList;

import objects.monsters.Monster;

import world.GameWorld;

public class Unit {
    public float x, y;
    /**
     * questId, questStatus, head and alt start at -1, while hair, color and the three offsets
     * start at 0; getAnimation overwrites only the ones its case names. escapeTile stays 0 unless
     * set, which Patrol treats as no override, and Patrol stores Input.Keys codes in dir.
     */
    public int id, left = 0, up = 0, right = 0, down = 0, questId = -1, questStatus = -1, head = -1,
            hair = 0, alt = -1, color = 0, offset = 0, offsetx = 0, offsetStartx = 0, escapeTile, dir;
    public GameWorld world;
    /**
     * getAnimation assigns flipWalk only for ids 93 to 138; Patrol swaps it with walk on two of
     * its turns.
     */
    public Animation<TextureRegion> walk, flipWalk;
    public TextureRegion stand, flipStand;
    public boolean flip = false, flipY = false;
    public String name = "", msg = "";
    /**
     * Patrol fills this with a Tile built from zeros.
     */
    public Tile dest;
    /**
     * The type is fully qualified so it names objects.Character rather than the implicitly
     * imported java.lang.Character; both constructors start the list empty.
     */
    public ArrayList<objects.Character> party;

    public Unit(int x, int y, GameWorld world, int id, String name) {
        this.name = name;
        party = new ArrayList<objects.Character>();
        this.x = x;
        this.y = y;
        this.world = world;
        this.id = id;
        // Must run after world is assigned, because case 0 reads the save file through world.game.
        getAnimation();
    }

    /**
     * Leaves id at 0 and skips getAnimation, so walk and stand stay null and no save data is read;
     * the caller must assign the sprites.
     */
    public Unit(int x, int y, GameWorld world, String name) {
        this.name = name;
        party = new ArrayList<objects.Character>();
        this.x = x;
        this.y = y;
        this.world = world;
    }

    /**
     * The same scroll offset as Chest, so overworld objects move together with the map.
     */
    public void update() {
        x += world.movex;
        y += world.movey;
    }

    /**
     * Math.round on a float returns an int that widens back to float, so both coordinates land on
     * whole numbers: 12.5 becomes 13 and -12.5 becomes -12.
     */
    public void fix() {
        x = Math.round(x);
        y = Math.round(y);
    }

    public void move(float x, float y) {
        this.x += x;
        this.y += y;
    }

    /**
     * Empty hook that takes a render speed; only the no-argument update moves the unit.
     */
    public void update(float renderSpeed) {}

    /**
     * Each id either falls in a case that sets walk and stand, and sometimes head, hair, color and
     * offsets, or reaches the default and changes nothing. Fields are only written, never reset,
     * so calling this again after changing id keeps any values the new case does not assign. The
     * animations and regions are shared AssetLoader references, so units with the same id draw the
     * same objects.
     */
    public void getAnimation() {
        switch (id) {
            // Id 0 is the player's character: this unit is passed to getSprite on the main
            // character's job, and head, hair and the job id (as color) come from the save file.
            case 0:
                world.game.save.getSaveFile().main.getJob().getSprite(this);
                head = world.game.save.getSaveFile().main.head;
                hair = world.game.save.getSaveFile().main.hair;
                color = world.game.save.getSaveFile().main.getJob().getId();
                break;
            // Twenty ids, 6 among them, share the bandit sprites and leave head, hair and color at
            // their defaults.
            case 1:
            case 2:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 6:
                walk = AssetLoader.banditAnimation;
                stand = AssetLoader.bandit1;
                break;
            case 7:
                walk = AssetLoader.lancerBattleAnimation;
                stand = AssetLoader.lancer1;
                color = 7;
                break;
            case 8:
                walk = AssetLoader.wulfBattleAnimation;
                stand = AssetLoader.wulf1;
                break;
            case 3:
                walk = AssetLoader.lumanGuardAnimation;
                stand = AssetLoader.lumanGuard1;
                break;
            case 4:
                walk = AssetLoader.smithAnimation;
                stand = AssetLoader.smith1;
                head = 0;
                hair = 15;
                color = 8;
                break;
            case 5:
                walk = AssetLoader.floristAnimation;
                stand = AssetLoader.florist1;
                color = 3;
                break;
            case 9:
                walk = AssetLoader.elderAnimation;
                stand = AssetLoader.elder1;
                break;
            // Ids 10 to 16 share the ranger sprites with head 3 and differ only in hair; 10 also
            // sets color 3.
            case 10:
                walk = AssetLoader.rangerBattleAnimation;
                stand = AssetLoader.ranger1;
                color = 3;
                head = 3;
                hair = 6;
                break;
            case 11:
                walk = AssetLoader.rangerBattleAnimation;
                stand = AssetLoader.ranger1;
                head = 3;
                hair = 10;
                break;
            case 12:
                walk = AssetLoader.rangerBattleAnimation;
                stand = AssetLoader.ranger1;
                head = 3;
                hair = 7;
                break;
            case 13:
                walk = AssetLoader.rangerBattleAnimation;
                stand = AssetLoader.ranger1;
                head = 3;
                hair = 8;
                break;
            case 14:
                walk = AssetLoader.rangerBattleAnimation;
                stand = AssetLoader.ranger1;
                head = 3;
                hair = 17;
                break;
            case 15:
                walk = AssetLoader.rangerBattleAnimation;
                stand = AssetLoader.ranger1;
                head = 3;
                hair = 16;
                break;
            case 16:
                walk = AssetLoader.rangerBattleAnimation;
                stand = AssetLoader.ranger1;
                head = 3;
                hair = 18;
                break;
            case 34:
                walk = AssetLoader.xaanBattleAnimation;
                stand = AssetLoader.xaan1;
                color = 9;
                break;
            // Ids 35 and 47 each wrap Monster.boss1 in a new TextureRegion on every call instead
            // of sharing one region.
            case 35:
                walk = Monster.bossAnimation;
                stand = new TextureRegion(Monster.boss1);
                break;
            case 36:
                walk = AssetLoader.astrumAnimation;
                stand = AssetLoader.astrum1;
                color = 8;
                break;
            case 37:
                walk = AssetLoader.bearAnimation;
                stand = AssetLoader.bear1;
                break;
            // Mercenary groups: axe for 38, 41, 44, 49, 52 and 55, mace for 39, 42, 45, 50, 53 and
            // 56, sword for 40, 43, 46, 51 and 54, each with head 0 and a hair value per weapon.
            case 38:
            case 41:
            case 44:
            case 49:
            case 52:
            case 55:
                walk = AssetLoader.axeMercenaryAnimation;
                stand = AssetLoader.axeMercenary1;
                head = 0;
                hair = 15;
                break;
            case 39:
            case 42:
            case 45:
            case 50:
            case 53:
            case 56:
                walk = AssetLoader.maceMercenaryAnimation;
                stand = AssetLoader.maceMercenary1;
                head = 0;
                hair = 5;
                break;
            case 40:
            case 43:
            case 46:
            case 51:
            case 54:
                walk = AssetLoader.swordMercenaryAnimation;
                stand = AssetLoader.swordMercenary1;
                head = 0;
                hair = 10;
                break;
            case 47:
                walk = Monster.bossAnimation;
                stand = new TextureRegion(Monster.boss1);
                break;
            case 48:
                walk = AssetLoader.gamblerAnimation;
                stand = AssetLoader.gambler1;
                color = 3;
                break;
            case 61:
            case 57:
                walk = AssetLoader.mercenaryAnimation;
                stand = AssetLoader.mercenary1;
                color = 10;
                break;
            case 58:
                walk = AssetLoader.berserkerAnimation;
                stand = AssetLoader.berserker1;
                color = 11;
                break;
            case 59:
                walk = AssetLoader.clericAnimation;
                stand = AssetLoader.cleric1;
                color = 12;
                break;
            case 60:
                walk = AssetLoader.fighterAnimation;
                stand = AssetLoader.fighter1;
                color = 13;
                break;
            case 62:
            case 63:
            case 64:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
                walk = AssetLoader.wyteAnimation;
                stand = AssetLoader.wyte2;
                break;
            case 65:
                walk = AssetLoader.ironGuardAnimation;
                stand = AssetLoader.ironGuard1;
                break;
            case 66:
                walk = AssetLoader.sageBattleAnimation;
                stand = AssetLoader.sage1;
                hair = 3;
                head = 0;
                color = 4;
                break;
            // The cats use offset 6, as do the slimes 125 to 128; the 119 to 134 group uses 1, and
            // every other case leaves offset at 0.
            case 67:
                walk = AssetLoader.blackCatAnimation;
                stand = AssetLoader.blackCat1;
                offset = 6;
                break;
            case 68:
                walk = AssetLoader.whiteCatAnimation;
                stand = AssetLoader.whiteCat1;
                offset = 6;
                break;
            case 69:
                walk = AssetLoader.floristAnimation;
                stand = AssetLoader.florist1;
                break;
            // Ids 70, 71, 72, 74 and 75 set walk to null and get only a stand region, so only a
            // standing image is available for them.
            case 70:
                walk = null;
                stand = AssetLoader.whiteDress;
                hair = 19;
                head = 0;
                break;
            case 71:
                walk = null;
                stand = AssetLoader.cottonClothes;
                hair = 7;
                head = 0;
                break;
            case 72:
                walk = null;
                stand = AssetLoader.blueDress;
                hair = 17;
                head = 0;
                break;
            case 73:
                walk = AssetLoader.ironGuardAnimation;
                stand = AssetLoader.ironGuard1;
                color = 4;
                break;
            case 74:
                walk = null;
                stand = AssetLoader.woolClothes;
                hair = 1;
                head = 0;
                break;
            case 75:
                walk = null;
                stand = AssetLoader.woolClothes;
                hair = 5;
                head = 0;
                break;
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
                walk = AssetLoader.ghostEnemyAnimation;
                stand = AssetLoader.ghostEnemy3;
                color = 8;
                break;
            case 86:
                walk = AssetLoader.witchAnimation;
                stand = AssetLoader.witch1;
                color = 9;
                break;
            // Ids 93 to 98 are the only ones whose flipWalk differs from walk; from 99 onward both
            // hold the same animation, so Patrol's swaps leave the drawing unchanged.
            case 93:
            case 94:
            case 95:
            case 96:
            case 97:
            case 98:
                walk = AssetLoader.knyteAnimation;
                flipWalk = AssetLoader.knyteFlipAnimation;
                stand = AssetLoader.knyte2;
                break;
            // The bowyte ids are the only ones that set offsetx and offsetStartx.
            case 99:
            case 100:
            case 101:
            case 102:
            case 110:
            case 111:
            case 112:
            case 113:
                walk = AssetLoader.bowyteAnimation;
                flipWalk = AssetLoader.bowyteAnimation;
                stand = AssetLoader.bowyte2;
                offsetx = 4;
                offsetStartx = 2;
                break;
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 114:
            case 115:
            case 116:
            case 117:
            case 118:
                walk = AssetLoader.knyteBattleAnimation;
                flipWalk = AssetLoader.knyteBattleAnimation;
                stand = AssetLoader.knyte2;
                break;
            case 119:
            case 120:
            case 121:
            case 122:
            case 123:
            case 124:
            case 129:
            case 130:
            case 131:
            case 132:
            case 133:
            case 134:
                walk = AssetLoader.myteAnimation;
                flipWalk = AssetLoader.myteAnimation;
                stand = AssetLoader.myte2;
                offset = 1;
                break;
            case 125:
                walk = AssetLoader.fireSlimeAnimation;
                flipWalk = AssetLoader.fireSlimeAnimation;
                stand = AssetLoader.fireSlime3;
                offset = 6;
                break;
            case 126:
                walk = AssetLoader.slimeBattleAnimation;
                flipWalk = AssetLoader.slimeBattleAnimation;
                stand = AssetLoader.slime3;
                offset = 6;
                break;
            case 127:
                walk = AssetLoader.aquaSlimeAnimation;
                flipWalk = AssetLoader.aquaSlimeAnimation;
                stand = AssetLoader.aquaSlime3;
                offset = 6;
                break;
            case 128:
                walk = AssetLoader.stormSlimeAnimation;
                flipWalk = AssetLoader.stormSlimeAnimation;
                stand = AssetLoader.stormSlime3;
                offset = 6;
                break;
            case 135:
            case 136:
            case 137:
            case 138:
                walk = AssetLoader.banditArcherAnimation;
                flipWalk = AssetLoader.banditArcherAnimation;
                stand = AssetLoader.banditArcher2;
                break;
            // Unlisted ids, such as 139, assign nothing, leaving walk, stand and flipWalk null and
            // head at -1.
            default:
                break;
        }
    }
}
