package objects.overworld;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.Scanner;
import objects.monsters.Monster;

import world.GameWorld;

/**
 * Holds one overworld or dungeon screen: its tile grid, the units, chests and warps on it, and the
 * offset that keeps the current tile centered. loadMap fills it from a numbered loader and then
 * positions everything.
 */
public class Map {
    public String map = "";
    public int width = 0;
    public int height = 0;
    public int startx = 0;
    public int starty = 0;
    /**
     * Grid index of the tile currently centered on screen, read and updated by moveToTile.
     */
    public int tile = 0;
    public String title = "";
    public boolean dungeon = false;
    public ArrayList<Tile> tiles = new ArrayList<Tile>();
    public ArrayList<Unit> units = new ArrayList<Unit>();
    public ArrayList<Chest> chests = new ArrayList<Chest>();
    public ArrayList<Warp> warps = new ArrayList<Warp>();
    public GameWorld world;

    private void loadDarkTomb6(){
        map = Gdx.files.internal("maps/darkTomb6.txt").readString();
        title = "Dark Tomb";

        dungeon = true;
        // Each loader writes its own loadMap id into the save file, so the save records the room
        // the player is in.
        world.game.save.getSaveFile().map = 28;

        // The third argument lines up with loadMap ids. This room links back to 23 and on to 29.
        warps.add(new Warp(1540, 837, 23));
        warps.add(new Warp(420, 1100, 29));

        // A chest's opened state is restored by looking up its id, the last constructor argument,
        // in the save's list of opened chests. Its ids must stay unique across all maps.
        ArrayList<Integer> opened = world.game.save.getSaveFile().chests;
        Chest c = new Chest(world, 464, 480, 0,0, 40);
        c.keyType = 2;
        c.keys = 1;
        if(opened.contains(40))
            c.opened = true;
        chests.add(c);

        // A unit is only created while its id is absent from the save's list of battled units, so
        // a beaten unit does not come back on reload. Unit ids must not be reused.
        ArrayList<Integer> battled = world.game.save.getSaveFile().units;
        if(!battled.contains(119)){
            // Positions here are in map pixels. loadMap shifts units by the screen offset after
            // this loader returns.
            Unit u = new Unit(208, 512, world, 119, "Myte");
            u.up = 4; u.down = 4; u.left = 4; u.right = 4;
            u.party.add(new objects.Character(20, new Monster(970), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(20, new Monster(964), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(20, new Monster(963), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));

            u.msg = "Which teleporter will you take!";
            units.add(u);
        }

        if(!battled.contains(120)){
            Unit u = new Unit(432, 512, world, 120, "Myte");
            u.up = 4; u.down = 4; u.left = 4; u.right = 4;
            u.party.add(new objects.Character(20, new Monster(964), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(20, new Monster(963), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(20, new Monster(962), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));

            u.msg = "I won't let you take this key!";
            units.add(u);
        }

        if(!battled.contains(121)){
            Unit u = new Unit(208, 384, world, 121, "Myte");
            u.up = 4; u.down = 4; u.left = 4; u.right = 4;
            u.party.add(new objects.Character(20, new Monster(963), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(20, new Monster(962), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(20, new Monster(961), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));

            u.msg = "I must stop you before you reach the door!";
            units.add(u);
        }

        if(!battled.contains(122)){
            Unit u = new Unit(432, 384, world, 122, "Myte");
            u.up = 4; u.down = 4; u.left = 4; u.right = 4;
            u.party.add(new objects.Character(20, new Monster(962), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(20, new Monster(961), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(20, new Monster(970), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));

            u.msg = "You will never solve these puzzles!";
            units.add(u);
        }

        if(!battled.contains(123)){
            Unit u = new Unit(208, 256, world, 123, "Myte");
            u.up = 4; u.down = 4; u.left = 4; u.right = 4;
            u.party.add(new objects.Character(20, new Monster(961), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(20, new Monster(970), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(20, new Monster(964), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));

            u.msg = "Only a true intellectual can pass this test!";
            units.add(u);
        }

        if(!battled.contains(124)){
            Unit u = new Unit(432, 256, world, 124, "Myte");
            u.up = 4; u.down = 4; u.left = 4; u.right = 4;
            u.party.add(new objects.Character(20, new Monster(961), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(20, new Monster(964), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(20, new Monster(962), "Slime", world.game));
            u.party.add(new objects.Character(20, new Monster(965), "Myte", world.game));

            u.msg = "Are you confused? Ancient wizards built this tomb!";
            units.add(u);
        }
    }

    private void loadDarkTomb7(){
        map = Gdx.files.internal("maps/darkTomb7.txt").readString();
        title = "Dark Tomb";

        dungeon = true;
        world.game.save.getSaveFile().map = 29;

        warps.add(new Warp(1140, 460, 28));
        warps.add(new Warp(460, 1500, 30));

        // This chest exists only once event 50 is in the save's event list. Before that, the room
        // has no chest at all, not just a closed one.
        if(world.game.save.getSaveFile().events.contains(50)) {
            ArrayList<Integer> opened = world.game.save.getSaveFile().chests;
            Chest c = new Chest(world, 320, 224, 0, 0, 41);
            c.keyType = 2;
            c.keys = 1;
            if (opened.contains(41))
                c.opened = true;
            chests.add(c);
        }
    }

    private void loadDarkTomb8(){
        map = Gdx.files.internal("maps/darkTomb8.txt").readString();
        title = "Dark Tomb";

        dungeon = true;
        world.game.save.getSaveFile().map = 30;

        warps.add(new Warp(1540, 500, 29));
        warps.add(new Warp(420, 615, 31));

        ArrayList<Integer> opened = world.game.save.getSaveFile().chests;
        Chest c = new Chest(world, 224, 304, 0,0, 42);
        c.keyType = 2;
        c.keys = 1;
        if(opened.contains(42))
            c.opened = true;
        chests.add(c);

        ArrayList<Integer> battled = world.game.save.getSaveFile().units;
        if(!battled.contains(129)) {
            Unit u = new Unit(368, 480, world, 129, "Myte");
            u.down = 4;
            u.party.add(new objects.Character(22, new Monster(963), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(22, new Monster(963), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(22, new Monster(963), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));

            u.msg = "My pets will burn you alive!";
            units.add(u);
        }

        if(!battled.contains(130)) {
            Unit u = new Unit(368, 384, world, 130, "Myte");
            u.down = 4;
            u.party.add(new objects.Character(22, new Monster(961), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(22, new Monster(961), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(22, new Monster(961), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));

            u.msg = "This poison will consume you!";
            units.add(u);
        }

        if(!battled.contains(131)) {
            Unit u = new Unit(272, 384, world, 131, "Myte");
            u.down = 4;
            u.party.add(new objects.Character(22, new Monster(961), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(22, new Monster(961), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(22, new Monster(961), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));

            u.msg = "No one will survive the plague!";
            units.add(u);
        }

        if(!battled.contains(132)) {
            Unit u = new Unit(208, 448, world, 132, "Myte");
            u.right = 4;
            u.party.add(new objects.Character(22, new Monster(970), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(22, new Monster(970), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(22, new Monster(970), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));

            u.msg = "Become lost in the power of shadow!";
            units.add(u);
        }

        if(!battled.contains(133)) {
            Unit u = new Unit(368, 288, world, 133, "Myte");
            u.down = 4;
            u.party.add(new objects.Character(22, new Monster(962), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(22, new Monster(962), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(22, new Monster(962), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));

            u.msg = "My minions will freeze you solid!";
            units.add(u);
        }

        if(!battled.contains(134)) {
            Unit u = new Unit(272, 192, world, 134, "Myte");
            u.down = 4;
            u.party.add(new objects.Character(22, new Monster(962), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(22, new Monster(962), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));
            u.party.add(new objects.Character(22, new Monster(962), "Slime", world.game));
            u.party.add(new objects.Character(22, new Monster(965), "Myte", world.game));

            u.msg = "My slimes are so cool!";
            units.add(u);
        }
    }

    private void loadDarkTomb9(){
        map = Gdx.files.internal("maps/darkTomb9.txt").readString();
        title = "Ancient Library";

        dungeon = true;
        world.game.save.getSaveFile().map = 31;

        warps.add(new Warp(645, 460, 30));

        if(world.game.save.getSaveFile().events.contains(50)) {
        }

    }

    private void loadDarkTomb10(){
        map = Gdx.files.internal("maps/darkTomb10.txt").readString();
        title = "Death's Rest";

        dungeon = true;
        world.game.save.getSaveFile().map = 32;

        warps.add(new Warp(945, 1025, 23));

        ArrayList<Integer> battled = world.game.save.getSaveFile().units;
        if(!battled.contains(135)){
            Unit u = new Unit(224, 448, world, 135, "Bandit");
            u.right = 5;
            u.party.add(new objects.Character(24, new Monster(958), "Bandit1", world.game));
            u.party.add(new objects.Character(24, new Monster(959), "Bandit2", world.game));
            u.party.add(new objects.Character(24, new Monster(958), "Bandit3", world.game));
            u.party.add(new objects.Character(24, new Monster(959), "Bandit4", world.game));
            u.party.add(new objects.Character(24, new Monster(958), "Bandit5", world.game));
            u.party.add(new objects.Character(24, new Monster(959), "Bandit6", world.game));

            u.msg = "Surprised to see us again?";
            units.add(u);
        }

        if(!battled.contains(136)){
            Unit u = new Unit(256, 400, world, 136, "Bandit");
            u.flip = true;
            u.left = 5;
            u.party.add(new objects.Character(24, new Monster(958), "Bandit1", world.game));
            u.party.add(new objects.Character(24, new Monster(959), "Bandit2", world.game));
            u.party.add(new objects.Character(24, new Monster(958), "Bandit3", world.game));
            u.party.add(new objects.Character(24, new Monster(959), "Bandit4", world.game));
            u.party.add(new objects.Character(24, new Monster(958), "Bandit5", world.game));
            u.party.add(new objects.Character(24, new Monster(959), "Bandit6", world.game));

            u.msg = "The White skulls will master this power!";
            units.add(u);
        }

        if(!battled.contains(137)){
            Unit u = new Unit(224, 352, world, 137, "Bandit");
            u.right = 5;
            u.party.add(new objects.Character(24, new Monster(958), "Bandit1", world.game));
            u.party.add(new objects.Character(24, new Monster(959), "Bandit2", world.game));
            u.party.add(new objects.Character(24, new Monster(958), "Bandit3", world.game));
            u.party.add(new objects.Character(24, new Monster(959), "Bandit4", world.game));
            u.party.add(new objects.Character(24, new Monster(958), "Bandit5", world.game));
            u.party.add(new objects.Character(24, new Monster(959), "Bandit6", world.game));

            u.msg = "The Darkness will make us unstoppable!";
            units.add(u);
        }

        if(!battled.contains(138)){
            Unit u = new Unit(256, 304, world, 138, "Bandit");
            u.left = 5;
            u.flip = true;
            u.party.add(new objects.Character(24, new Monster(958), "Bandit1", world.game));
            u.party.add(new objects.Character(24, new Monster(959), "Bandit2", world.game));
            u.party.add(new objects.Character(24, new Monster(958), "Bandit3", world.game));
            u.party.add(new objects.Character(24, new Monster(959), "Bandit4", world.game));
            u.party.add(new objects.Character(24, new Monster(958), "Bandit5", world.game));
            u.party.add(new objects.Character(24, new Monster(959), "Bandit6", world.game));

            u.msg = "The boss will consume you!";
            units.add(u);
        }
    }

    /**
     * Ids 0 to 32 select a loader. Loaders only fill fields and lists; the tile grid is built and
     * everything is positioned afterwards.
     */
    public void loadMap(int id){
        switch (id){
            case 0: loadSouthWood(); break;
            case 1: loadEternitysRest(); break;
            case 2: loadLuma(); break;
            case 3: loadRangerTower1(); break;
            case 4: loadRangerTower2(); break;
            case 5: loadSouthWood2(); break;
            case 6: loadSpiritWoodUp(); break;
            case 7: loadSpiritWoodLeft(); break;
            case 8: loadSpiritWoodDown(); break;
            case 9: loadSpiritWoodLeft2(); break;
            case 10: loadSpiritRest(); break;
            case 11: loadSouthWood3(); break;
            case 12: loadSilverMine1(); break;
            case 13: loadSilverMine2(); break;
            case 14: loadSilverMine3(); break;
            case 15: loadSilverMine4(); break;
            case 16: loadSilverMine5(); break;
            case 17: loadSilverMine6(); break;
            case 18: loadMortalPass(); break;
            case 19: loadMercenaryHideout(); break;
            case 20: loadLyte(); break;
            case 21: loadDarkWood(); break;
            case 22: loadDarkWood2(); break;
            case 23: loadDarkTomb1(); break;
            case 24: loadDarkTomb2(); break;
            case 25: loadDarkTomb3(); break;
            case 26: loadDarkTomb4(); break;
            case 27: loadDarkTomb5(); break;
            case 28: loadDarkTomb6(); break;
            case 29: loadDarkTomb7(); break;
            case 30: loadDarkTomb8(); break;
            case 31: loadDarkTomb9(); break;
            case 32: loadDarkTomb10(); break;

            default: break;
        }

        // A Map is expected to be loaded once. Nothing is cleared first, so a second call appends
        // to the existing tiles, units, chests and warps and reparses whatever text is still in
        // map. An unknown id leaves map as it was; on a fresh Map it stays empty, parsing is
        // skipped and only buildAlts runs.
        if(map.length() > 0){
            Scanner scanner = new Scanner(map);
            int y = 0;
            int num = 0;
            while (scanner.hasNextLine()){
                // Each line is one row of comma-separated tile ids. Every field must parse as an
                // int, including blanks or stray spaces, or parseInt throws NumberFormatException
                // and loading stops partway.
                String[] ids = scanner.nextLine().split(",");
                for(int x = 0; x < ids.length; x++){
                    // An id of -1 marks an empty cell. No Tile is created for it, so num counts
                    // only real tiles and does not equal the grid index row * width + column.
                    if(Integer.parseInt(ids[x]) != -1) {
                        tiles.add(new objects.overworld.Tile(Integer.parseInt(ids[x]), num, x * 16, y * 16, world));
                        num++;
                    }
                }
                y++;
                // width comes from the last row read, so all rows should have the same number of
                // fields for the moveToTile arithmetic to line up.
                width = ids.length;
                height = y;
            }

            // The offset puts the tile at (startx, starty) in the middle of the screen. The extra
            // 8 is half of a 16-pixel tile, so the tile's center rather than its corner lands on
            // the middle. For example, maxWidth 320 gives movex 160 - 8 = 152.
            int movex = (int)(world.game.maxWidth/2f);
            movex -= 8;
            int movey = (int)(world.game.maxHeight/2f);
            movey -= 8;
            // Tiles, units and chests are built in map pixels, so they all get the same shift to
            // stay aligned. Warp coordinates are left as given here.
            for(Tile t : tiles){
                t.move(-startx + movex, -starty + movey);
            }

            for(Unit t: units){
                t.move(-startx + movex, -starty + movey);
            }

            for(Chest t: chests){
                t.move(-startx + movex, -starty + movey);
            }
        }

        // buildAlts runs whether or not a map was parsed.
        buildAlts(id);
    }

    /**
     * tile is a grid index, row * width + column, and this.tile is the one currently centered.
     * width must be set by a parsed map first; while it is 0 the modulo throws
     * ArithmeticException.
     */
    public void moveToTile(int tile){
        int x = tile % width;
        // Everything moves opposite to the step, 16 pixels per cell. For example, with width 40,
        // going from tile 45 (column 5, row 1) to 86 (column 6, row 2) gives x = -16 and y = -16.
        x = (x-(this.tile % width)) * -16;
        int y = tile / width;
        y = (y-(this.tile / width)) * -16;

        for(Tile t : tiles){
            t.move(x, y);
        }
        for(Unit unit: units){
            unit.move(x, y);
        }
        for(Chest c : chests){
            c.move(x, y);
        }
        // This must come after the shift, because the delta above is measured from the old value.
        this.tile = tile;
    }
}
