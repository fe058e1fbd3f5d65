package objects.overworld;

import world.GameWorld;

/**
 * Stepping on tile sends the hero to toTile on map toMap. GameWorld.checkForWarp matches tile
 * against the tile just entered.
 */
public class Warp {
	public int tile, toTile, toMap;
	
	public Warp(int tile, int toTile, int toMap) {
		this.tile = tile;
		this.toTile = toTile;
		this.toMap = toMap;
	}
	
	/**
	 * On the saved map the view just shifts to toTile. Otherwise toTile is stored in the save and
	 * toMap is opened, where it becomes the start tile.
	 */
	public void update(GameWorld world) {
		if (world.game.save.getSaveFile().map == toMap) {
			world.moveToTile(toTile);
		} else {
			world.game.save.getSaveFile().tile = toTile;
			world.game.gameScreen(toMap);
		}
	}
}
