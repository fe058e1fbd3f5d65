package objects.overworld;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

import helpers.AssetLoader;
import helpers.SaveFile;

import java.util.ArrayList;

import world.GameWorld;

/**
 * One 16-pixel cell of a map. num is its index in map.tiles and id picks its picture on
 * tiles.png, where id = row * 6 + column.
 */
public class Tile {
	
	/**
	 * Every region AssetLoader.loadTiles cuts, in id order: each line is one six-cell row of the
	 * sheet. Built on first use, after the assets are loaded.
	 */
	private static TextureRegion[] images;
	
	private int id, num, alt = -1;
	private float x, y;
	private GameWorld world;
	
	/**
	 * Set from the id by setId; Map and Event also set it by hand. open lets the hero enter a
	 * blocked cart-station tile.
	 */
	public boolean blocked, open;
	/**
	 * locked is the door number (0 for none) and lockType the key it needs: 0 keys, 1 redKeys,
	 * 2 blueKeys.
	 */
	public int locked, lockType;
	public Overlay overlay;
	
	public Tile(int id, int num, float x, float y, GameWorld world) {
		this.num = num;
		this.x = x;
		this.y = y;
		this.world = world;
		setId(id);
	}
	
	public static TextureRegion getImageById(int id) {
		if (images == null) {
			images = new TextureRegion[] {
				AssetLoader.grass, AssetLoader.tree, AssetLoader.stone, AssetLoader.treeUpLeft, AssetLoader.treeUp, AssetLoader.treeUpRight,
				AssetLoader.treeUpLeftCorner, AssetLoader.treeUpRightCorner, AssetLoader.tallGrass, AssetLoader.treeLeft, AssetLoader.treeMiddle, AssetLoader.treeRight,
				AssetLoader.treeBottomLeftCorner, AssetLoader.treeBottomRightCorner, AssetLoader.stump, AssetLoader.treeBottomLeft, AssetLoader.treeBottom, AssetLoader.treeBottomRight,
				AssetLoader.logLeft, AssetLoader.logRight, AssetLoader.stumpUpLeft, AssetLoader.stumpUpRight, AssetLoader.caveCornerUpLeft, AssetLoader.caveCornerUpRight,
				AssetLoader.caveFloor, AssetLoader.caveOutDoor, AssetLoader.stumpBottomLeft, AssetLoader.stumpBottomRight, AssetLoader.caveCornerDownLeft, AssetLoader.caveCornerDownRight,
				AssetLoader.caveUpLeft, AssetLoader.caveUp, AssetLoader.caveUpRight, AssetLoader.caveInUpLeft, AssetLoader.caveInUp, AssetLoader.caveInUpRight,
				AssetLoader.caveLeft, AssetLoader.caveDoor, AssetLoader.caveRight, AssetLoader.caveInLeft, AssetLoader.caveInDoor, AssetLoader.caveInRight,
				AssetLoader.caveBottomLeft, AssetLoader.caveBottom, AssetLoader.caveBottomRight, AssetLoader.caveInBottomLeft, AssetLoader.caveInBottom, AssetLoader.caveInBottomRight,
				AssetLoader.bridgeLeft, AssetLoader.bridge, AssetLoader.bridgeRight, AssetLoader.torch, AssetLoader.waterUpLeft, AssetLoader.waterUpRight,
				AssetLoader.waterInUpLeft, AssetLoader.waterInUpRight, AssetLoader.waterRight, AssetLoader.caveWaterUpLeft, AssetLoader.caveWaterUp, AssetLoader.caveWaterUpRight,
				AssetLoader.caveBridgeUpLeft, AssetLoader.caveBridgeUpRight, AssetLoader.waterLeft, AssetLoader.caveWaterLeft, AssetLoader.water, AssetLoader.caveWaterRight,
				AssetLoader.poleUp, AssetLoader.poleDown, AssetLoader.waterUp, AssetLoader.caveWaterDownLeft, AssetLoader.caveWaterDown, AssetLoader.caveWaterDownRight,
				AssetLoader.doublePole, AssetLoader.grassPathInDownRight, AssetLoader.grassPathInDownLeft, AssetLoader.grassPathUpLeft, AssetLoader.grassPathUp, AssetLoader.grassPathUpRight,
				AssetLoader.woodenDoor, AssetLoader.grassPathInUpRight, AssetLoader.grassPathInUpLeft, AssetLoader.grassPathLeft, AssetLoader.grassPath, AssetLoader.grassPathRight,
				AssetLoader.greenHouseUpLeft, AssetLoader.greenHouseUp, AssetLoader.greenHouseUpRight, AssetLoader.grassPathDownLeft, AssetLoader.grassPathDown, AssetLoader.grassPathDownRight,
				AssetLoader.greenHouseDownLeft, AssetLoader.greenHouseDown, AssetLoader.greenHouseDownRight, AssetLoader.blackHouseUpLeft, AssetLoader.blackHouseUp, AssetLoader.blackHouseUpRight,
				AssetLoader.woodenHouseLeft, AssetLoader.woodenHouse, AssetLoader.woodenHouseRight, AssetLoader.blackHouseBottomLeft, AssetLoader.blackHouseBottom, AssetLoader.blackHouseBottomRight,
				AssetLoader.blueHouseUpLeft, AssetLoader.blueHouseUp, AssetLoader.blueHouseUpRight, AssetLoader.stoneHouseUpLeft, AssetLoader.stoneHouse, AssetLoader.stoneHouseUpRight,
				AssetLoader.blueHouseBottomLeft, AssetLoader.blueHouseBottom, AssetLoader.blueHouseBottomRight, AssetLoader.stoneHouseBottomLeft, AssetLoader.stoneDoor, AssetLoader.stoneHouseBottomRight,
				AssetLoader.smithSign, AssetLoader.anvil, AssetLoader.counterUp, AssetLoader.woodFloorUpLeft, AssetLoader.woodFloorUp, AssetLoader.woodFloorUpRight,
				AssetLoader.counterLeft, AssetLoader.counter, AssetLoader.counterCorner, AssetLoader.woodFloorLeft, AssetLoader.woodFloor, AssetLoader.woodFloorRight,
				AssetLoader.crate, AssetLoader.potionSign, AssetLoader.plant, AssetLoader.woodFloorDownLeft, AssetLoader.woodFloorDoor, AssetLoader.woodFloorDownRight,
				AssetLoader.rugLeft, AssetLoader.rugRight, AssetLoader.bedLeft, AssetLoader.bedRight, AssetLoader.bookcaseLeft, AssetLoader.bookcaseRight,
				AssetLoader.stoneTile, AssetLoader.ladderDown, AssetLoader.blackTile, AssetLoader.trackUp, AssetLoader.trackUpLeft, AssetLoader.trackUpRight,
				AssetLoader.sand, AssetLoader.stairs, AssetLoader.trackEnd, AssetLoader.trackLeft, AssetLoader.trackDownLeft, AssetLoader.trackDownRight,
				AssetLoader.caveGrass, AssetLoader.darkGrass, AssetLoader.darkTree, AssetLoader.darkTreeUpLeft, AssetLoader.darkTreeUp, AssetLoader.darkTreeUpRight,
				AssetLoader.darkTreeCornerUpLeft, AssetLoader.darkTreeCornerUpRight, AssetLoader.darkTallGrass, AssetLoader.darkTreeLeft, AssetLoader.darkTreeCenter, AssetLoader.darkTreeRight,
				AssetLoader.darkTreeCornerDownLeft, AssetLoader.darkTreeCornerDownRight, AssetLoader.darkTreeStump, AssetLoader.darkTreeBottomLeft, AssetLoader.darkTreeBottom, AssetLoader.darkTreeBottomRight,
				AssetLoader.darkLogLeft, AssetLoader.darkLogRight, AssetLoader.stoneWallUpLeft, AssetLoader.stoneWallUp, AssetLoader.stoneWallUpEnd, AssetLoader.stoneWallUpRight,
				AssetLoader.churchRoofRight, AssetLoader.stoneWallCenterEnd, AssetLoader.stoneWallCenterLeft, AssetLoader.stoneWallCenter1, AssetLoader.stoneWallCenter2, AssetLoader.stoneWallCenterRight,
				AssetLoader.roadEndRight, AssetLoader.stoneWallDownEnd, AssetLoader.stoneWallDownLeft, AssetLoader.stoneWallDown1, AssetLoader.stoneWallDown2, AssetLoader.stoneWallDownRight,
				AssetLoader.roadEndLeft, AssetLoader.cityFloor, AssetLoader.cityBlacksmith, AssetLoader.roadUpLeft, AssetLoader.roadUp, AssetLoader.roadUpRight,
				AssetLoader.cityAlchemist, AssetLoader.roadCornerUpLeft, AssetLoader.roadCornerUpRight, AssetLoader.roadLeft, AssetLoader.road, AssetLoader.roadRight,
				AssetLoader.churchRoofLeft, AssetLoader.roadCornerDownLeft, AssetLoader.roadCornerDownRight, AssetLoader.roadDownLeft, AssetLoader.roadDown, AssetLoader.roadDownRight,
				AssetLoader.churchRoofUpLeft, AssetLoader.churchRoofTopLeft, AssetLoader.churchRoofTopRight, AssetLoader.churchRoofUpRight, AssetLoader.torchLeft, AssetLoader.torchRight,
				AssetLoader.churchRoofDownLeft, AssetLoader.churchLeft, AssetLoader.churchRight, AssetLoader.churchRoofDownRight, AssetLoader.chairLeft, AssetLoader.chairRight,
				AssetLoader.grave, AssetLoader.darkTombUpLeft, AssetLoader.darkTombUp, AssetLoader.darkTombUpRight, AssetLoader.darkTombLeft, AssetLoader.darkTombRight,
				AssetLoader.darkTomb, AssetLoader.darkTombDownLeft, AssetLoader.darkTombDown, AssetLoader.darkTombDownRight, AssetLoader.darkTombCornerUpLeft, AssetLoader.darkTombCornerUpRight,
				AssetLoader.darkTombDoor, AssetLoader.darkTombWallLeft, AssetLoader.darkTombWall, AssetLoader.darkTombWallRight, AssetLoader.darkTombCornerDownLeft, AssetLoader.darkTombCornerDownRight,
				AssetLoader.redWallTop, AssetLoader.redWall, AssetLoader.blueWallTop, AssetLoader.blueWall, AssetLoader.greenWallTop, AssetLoader.greenWall
			};
		}
		return images[id];
	}
	
	public TextureRegion getImage() {
		return getImageById(id);
	}
	
	public float getX() {
		return x;
	}
	
	public float getY() {
		return y;
	}
	
	public int getId() {
		return id;
	}
	
	/**
	 * Changes the picture and resets blocked to the new id's default.
	 */
	public void setId(int id) {
		this.id = id;
		blocked = !isWalkable(id);
	}
	
	public int getNum() {
		return num;
	}
	
	/**
	 * Floors, grass, paths, roads, bridges, doors, ladders and stairs can be walked on. Walls,
	 * trees, water, houses, furniture, tracks and everything else block.
	 */
	private static boolean isWalkable(int id) {
		switch (id) {
		case 0: case 8: case 24: case 25: case 37: case 40: case 48: case 49: case 50: case 60: case 61:
		case 73: case 74: case 75: case 76: case 77: case 78: case 79: case 80: case 81: case 82: case 83:
		case 87: case 88: case 89: case 112: case 117: case 118: case 119: case 123: case 124: case 125:
		case 129: case 130: case 131: case 132: case 133: case 138: case 139: case 144: case 145:
		case 150: case 151: case 158: case 180: case 186: case 187: case 189: case 190: case 191:
		case 193: case 194: case 195: case 196: case 197: case 199: case 200: case 201: case 202: case 203:
		case 228:
			return true;
		default:
			return false;
		}
	}
	
	/**
	 * A locked tile also blocks while the hero holds no key of its lockType.
	 */
	public boolean isBlocked() {
		return (blocked && !open) || (locked != 0 && keys() == 0);
	}
	
	private int keys() {
		SaveFile save = world.game.save.getSaveFile();
		return lockType == 0 ? save.keys : lockType == 1 ? save.redKeys : save.blueKeys;
	}
	
	/**
	 * The id shown while the hero is in a room holding this tile, -1 for none.
	 */
	public void setAlt(int alt) {
		this.alt = alt;
	}
	
	/**
	 * Swaps id and alt when room holds this tile, so a second call with the same room swaps them
	 * back.
	 */
	public void switchAlt(ArrayList<Integer> room) {
		if (alt != -1 && room.contains(num)) {
			int temp = id;
			setId(alt);
			alt = temp;
		}
	}
	
	public boolean isGrassTile() {
		return id == 8 || id == 150 || id == 158;
	}
	
	/**
	 * Runs each time the hero steps onto this tile. A locked tile the hero could enter spends one
	 * key and stays open for good through the save's doors. On encounter grass, outside events,
	 * world.steps counts down first; once it has run out each step starts a battle one time in
	 * five.
	 */
	public boolean getBattle(GameWorld world) {
		if (locked != 0 && keys() > 0) {
			SaveFile save = world.game.save.getSaveFile();
			if (lockType == 0) {
				save.keys--;
			} else if (lockType == 1) {
				save.redKeys--;
			} else {
				save.blueKeys--;
			}
			save.doors.add(locked);
			locked = 0;
			overlay = null;
			world.game.save.save();
		}
		if (!isGrassTile() || world.game.save.eventPlaying) {
			return false;
		}
		if (world.steps > 0) {
			world.steps--;
			return false;
		}
		return MathUtils.random(4) == 0;
	}
	
	public void move(float x, float y) {
		this.x += x;
		this.y += y;
	}
	
	/**
	 * Adds the world's per-frame shift so the tile scrolls with the map.
	 */
	public void update() {
		x += world.movex;
		y += world.movey;
	}
	
	/**
	 * Snaps to whole units once a step ends.
	 */
	public void fix() {
		x = Math.round(x);
		y = Math.round(y);
	}
}
