package objects.overworld;

/**
 * Stepping on tile sends the hero to toTile on map toMap. GameWorld.checkForWarp matches tile
 * against the tile just entered and moves the hero itself.
 */
public class Warp {
	public int tile, toTile, toMap;
	
	public Warp(int tile, int toTile, int toMap) {
		this.tile = tile;
		this.toTile = toTile;
		this.toMap = toMap;
	}
}
