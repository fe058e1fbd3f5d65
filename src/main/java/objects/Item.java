package objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import helpers.AssetLoader;

/**
 * Equipment or key item defined by a numeric id. buildItem fills the fields from a table kept in
 * code. Ids 7 and 8 are unused, and 0 or any unknown id gives a blank item in slot 0.
 */
public class Item {

	public int id;
	/**
	 * The battle loot box cuts names past 10 characters and the chest window past 11, so the
	 * table keeps them to 11 at most and drops to 10 at most.
	 */
	public String name = "";
	/**
	 * Effect text drawn in place of the stat line. Empty for plain gear, which shows its stats.
	 * Kept to 16 characters at most, which is what fits the unit view's equip list.
	 */
	public String message = "";
	/**
	 * 0 helm, 1 cloak, 2 armor, 3 relic, 4 weapon, 5 key item.
	 */
	public int slot = 0;
	/**
	 * 0 any job, 1 heavy, 2 light, 3 cloth. Weapons use 4 sword, 5 axe, 6 mace, 7 rod, 8 bow,
	 * 9 spear and 10 lance. Each Job's checkItemType decides who can wear it.
	 */
	public int type = 0;
	/**
	 * Frame colour: 1 green, 2 blue, 3 red, anything else gold.
	 */
	public int rarity = 1;
	/**
	 * Shop price. Selling gives cost/2.
	 */
	public int cost = 10;
	/**
	 * HP, Pow, Agi, Spd, Def, Res, added to the wearer's stats on equip.
	 */
	public int[] stats = new int[6];
	/**
	 * Relic fractions: health and resistence raise HP and Res, crit adds to the crit chance,
	 * spell and melee scale magic and physical damage.
	 */
	public float health, resistence, crit, spell, melee;
	/**
	 * Icon of item 93, set by its getImage.
	 */
	public static TextureRegion magicLeaf;

	public Item(int id) {
		this.id = id;
		buildItem();
	}

	public int getId() {
		return id;
	}

	/**
	 * Returns the shared AssetLoader icon for the slot. Key items 51 and 64 have their own icons,
	 * and 93 stores its icon in magicLeaf first.
	 */
	public TextureRegion getImage() {
		switch (id) {
			case 51:
				return AssetLoader.silverOre;
			case 64:
				return AssetLoader.blackCatItem;
			case 93:
				magicLeaf = AssetLoader.key;
				return magicLeaf;
		}
		switch (slot) {
			case 1:
				return AssetLoader.cloak;
			case 2:
				return AssetLoader.armor;
			case 3:
				return AssetLoader.relic;
			case 4:
				return AssetLoader.sword;
			case 5:
				return AssetLoader.key;
			default:
				return AssetLoader.helm;
		}
	}

	private void buildItem() {
		// stats order: HP, Pow, Agi, Spd, Def, Res
		switch (id) {
			// Luma blacksmith (tier 1): 1-4, 9, 12, 14, 17, 19, 21, 23, 25, 27. Lyte blacksmith
			// (tier 2): 5, 6, 11, 13, 15, 16, 18, 20, 22, 24, 26, 28.
			case 1:
				name = "Chainmail"; slot = 2; type = 1; rarity = 1; cost = 50;
				stats = new int[] {0, 0, 0, 0, 5, 1};
				break;
			case 2:
				name = "Iron Helm"; slot = 0; type = 1; rarity = 1; cost = 40;
				stats = new int[] {0, 0, 0, 0, 3, 1};
				break;
			case 3:
				name = "Shortsword"; slot = 4; type = 4; rarity = 1; cost = 50;
				stats = new int[] {0, 5, 0, 0, 0, 0};
				break;
			case 4:
				name = "Hand Axe"; slot = 4; type = 5; rarity = 1; cost = 50;
				stats = new int[] {0, 6, 0, 0, 0, 0};
				break;
			case 5:
				name = "Broadsword"; slot = 4; type = 4; rarity = 2; cost = 250;
				stats = new int[] {0, 11, 0, 0, 0, 0};
				break;
			case 6:
				name = "Battle Axe"; slot = 4; type = 5; rarity = 2; cost = 250;
				stats = new int[] {0, 12, 0, 0, 0, 0};
				break;
			case 9:
				name = "Cape"; slot = 1; type = 0; rarity = 1; cost = 40;
				stats = new int[] {5, 0, 0, 1, 0, 0};
				break;
			case 10:
				name = "Clover"; slot = 3; type = 0; rarity = 1; cost = 60;
				crit = 0.05f; message = "+5% crit chance";
				break;
			case 11:
				name = "Steel Mail"; slot = 2; type = 1; rarity = 2; cost = 220;
				stats = new int[] {0, 0, 0, 0, 10, 3};
				break;
			case 12:
				name = "Robe"; slot = 2; type = 3; rarity = 1; cost = 40;
				stats = new int[] {0, 0, 0, 0, 2, 4};
				break;
			// 13, 18 and 22 are type 0: Brock the Fighter wears them, as do a Gambler, a Sage
			// and a Cleric, and no other type fits all four.
			case 13:
				name = "Gambeson"; slot = 2; type = 0; rarity = 2; cost = 200;
				stats = new int[] {0, 0, 0, 0, 6, 6};
				break;
			case 14:
				name = "Hide Vest"; slot = 2; type = 2; rarity = 1; cost = 45;
				stats = new int[] {0, 0, 0, 0, 3, 2};
				break;
			case 15:
				name = "Scale Vest"; slot = 2; type = 2; rarity = 2; cost = 210;
				stats = new int[] {0, 0, 0, 0, 7, 4};
				break;
			case 16:
				name = "Steel Helm"; slot = 0; type = 1; rarity = 2; cost = 180;
				stats = new int[] {0, 0, 0, 0, 6, 2};
				break;
			case 17:
				name = "Cloth Hat"; slot = 0; type = 3; rarity = 1; cost = 30;
				stats = new int[] {0, 0, 0, 0, 1, 2};
				break;
			case 18:
				name = "Padded Cap"; slot = 0; type = 0; rarity = 2; cost = 150;
				stats = new int[] {0, 0, 0, 0, 3, 3};
				break;
			case 19:
				name = "Hide Cap"; slot = 0; type = 2; rarity = 1; cost = 35;
				stats = new int[] {0, 0, 0, 0, 2, 1};
				break;
			case 20:
				name = "Scale Cap"; slot = 0; type = 2; rarity = 2; cost = 160;
				stats = new int[] {0, 0, 0, 0, 4, 2};
				break;
			case 21:
				name = "Oak Rod"; slot = 4; type = 7; rarity = 1; cost = 50;
				stats = new int[] {0, 5, 0, 0, 0, 1};
				break;
			case 22:
				name = "Ash Staff"; slot = 4; type = 0; rarity = 2; cost = 240;
				stats = new int[] {0, 10, 0, 0, 0, 2};
				break;
			case 23:
				name = "Short Bow"; slot = 4; type = 8; rarity = 1; cost = 50;
				stats = new int[] {0, 5, 1, 0, 0, 0};
				break;
			case 24:
				name = "Longbow"; slot = 4; type = 8; rarity = 2; cost = 250;
				stats = new int[] {0, 11, 2, 0, 0, 0};
				break;
			case 25:
				name = "Spear"; slot = 4; type = 9; rarity = 1; cost = 50;
				stats = new int[] {0, 6, 0, 0, 0, 0};
				break;
			case 26:
				name = "Pike"; slot = 4; type = 9; rarity = 2; cost = 250;
				stats = new int[] {0, 12, 0, 0, 0, 0};
				break;
			case 27:
				name = "Mace"; slot = 4; type = 6; rarity = 1; cost = 50;
				stats = new int[] {0, 5, 0, 0, 1, 0};
				break;
			case 28:
				name = "Warhammer"; slot = 4; type = 6; rarity = 2; cost = 250;
				stats = new int[] {0, 11, 0, 0, 2, 0};
				break;
			// BattleWorld.checkRelic: x1.4 damage against jobs 996 and 986 (the wulves)
			case 29:
				name = "Silverbane"; slot = 3; type = 0; rarity = 2; cost = 150;
				message = "x1.4 vs wulves";
				break;
			case 30:
				name = "Power Ring"; slot = 3; type = 0; rarity = 2; cost = 150;
				melee = 0.1f; message = "+10% melee dmg";
				break;
			case 31:
				name = "Magic Ring"; slot = 3; type = 0; rarity = 2; cost = 150;
				spell = 0.1f; message = "+10% spell dmg";
				break;
			case 32:
				name = "Iron Sword"; slot = 4; type = 4; rarity = 1; cost = 100;
				stats = new int[] {0, 8, 0, 0, 0, 0};
				break;
			case 33:
				name = "Brigandine"; slot = 2; type = 2; rarity = 1; cost = 100;
				stats = new int[] {0, 0, 0, 0, 5, 3};
				break;
			case 34:
				name = "Wizard Hat"; slot = 0; type = 3; rarity = 1; cost = 90;
				stats = new int[] {0, 0, 0, 0, 2, 4};
				break;
			case 35:
				name = "Wool Cloak"; slot = 1; type = 0; rarity = 1; cost = 100;
				stats = new int[] {8, 0, 0, 0, 1, 1};
				break;
			case 36:
				name = "Flail"; slot = 4; type = 6; rarity = 1; cost = 110;
				stats = new int[] {0, 9, 0, 0, 0, 0};
				break;
			// Garrett's kit
			case 37:
				name = "Great Helm"; slot = 0; type = 1; rarity = 2; cost = 150;
				stats = new int[] {0, 0, 0, 0, 5, 2};
				break;
			case 38:
				name = "Lance"; slot = 4; type = 10; rarity = 2; cost = 200;
				stats = new int[] {0, 10, 0, 0, 0, 0};
				break;
			// Character.getStat doubles Agi while this is in slot 3
			case 39:
				name = "Wind Charm"; slot = 3; type = 0; rarity = 4; cost = 400;
				message = "Doubles Agi";
				break;
			case 40:
				name = "Red Cape"; slot = 1; type = 0; rarity = 2; cost = 150;
				stats = new int[] {8, 2, 0, 0, 0, 0};
				break;
			// Character.setBattle adds a revive at every battle start
			case 41:
				name = "Ankh"; slot = 3; type = 0; rarity = 4; cost = 500;
				message = "1 revive a fight";
				break;
			// Drops of jobs 985-996
			case 42:
				name = "Sallet"; slot = 0; type = 1; rarity = 1; cost = 90;
				stats = new int[] {0, 0, 0, 0, 4, 1};
				break;
			case 43:
				name = "Ring Mail"; slot = 2; type = 1; rarity = 1; cost = 110;
				stats = new int[] {0, 0, 0, 0, 6, 2};
				break;
			case 44:
				name = "Pelt Cap"; slot = 0; type = 2; rarity = 1; cost = 90;
				stats = new int[] {0, 0, 0, 0, 3, 2};
				break;
			case 45:
				name = "Silk Robe"; slot = 2; type = 3; rarity = 1; cost = 110;
				stats = new int[] {0, 0, 0, 0, 3, 6};
				break;
			case 46:
				name = "Cleaver"; slot = 4; type = 5; rarity = 1; cost = 110;
				stats = new int[] {0, 9, 0, 0, 0, 0};
				break;
			case 47:
				name = "Bone Wand"; slot = 4; type = 7; rarity = 1; cost = 110;
				stats = new int[] {0, 8, 0, 0, 0, 1};
				break;
			case 48:
				name = "Hunt Bow"; slot = 4; type = 8; rarity = 1; cost = 110;
				stats = new int[] {0, 8, 2, 0, 0, 0};
				break;
			case 49:
				name = "Trident"; slot = 4; type = 9; rarity = 1; cost = 110;
				stats = new int[] {0, 9, 0, 0, 0, 0};
				break;
			// Chase's weapon, also a drop
			case 50:
				name = "Rapier"; slot = 4; type = 4; rarity = 2; cost = 200;
				stats = new int[] {0, 10, 3, 0, 0, 0};
				break;
			case 51:
				name = "Silver Ore"; slot = 5; rarity = 2; cost = 10;
				message = "Show it to Ryan";
				break;
			case 52:
				name = "Apron"; slot = 1; type = 0; rarity = 2; cost = 200;
				stats = new int[] {10, 0, 0, 0, 3, 0};
				break;
			// BattleWorld adds .1 piercing and then takes 20% off the damage
			case 53:
				name = "Whetstone"; slot = 3; type = 0; rarity = 2; cost = 200;
				message = "Pierce, x.8 dmg";
				break;
			case 54:
				name = "Life Gem"; slot = 3; type = 0; rarity = 3; cost = 400;
				health = 0.15f; message = "+15% max HP";
				break;
			case 55:
				name = "Ward Gem"; slot = 3; type = 0; rarity = 3; cost = 400;
				resistence = 0.15f; message = "+15% Res";
				break;
			case 56:
				name = "Fur Cloak"; slot = 1; type = 0; rarity = 2; cost = 250;
				stats = new int[] {12, 0, 0, 2, 0, 0};
				break;
			// Mimic reward
			case 57:
				name = "Gold Tooth"; slot = 3; type = 0; rarity = 4; cost = 600;
				crit = 0.15f; message = "+15% crit chance";
				break;
			case 58:
				name = "Gray Cloak"; slot = 1; type = 0; rarity = 2; cost = 250;
				stats = new int[] {10, 0, 2, 2, 0, 0};
				break;
			case 59:
				name = "Lucky Coin"; slot = 3; type = 0; rarity = 3; cost = 300;
				crit = 0.1f; message = "+10% crit chance";
				break;
			case 60:
				name = "Great Axe"; slot = 4; type = 5; rarity = 3; cost = 500;
				stats = new int[] {0, 16, 0, 0, 0, 0};
				break;
			case 61:
				name = "Mantle"; slot = 1; type = 0; rarity = 2; cost = 250;
				stats = new int[] {10, 0, 0, 0, 0, 4};
				break;
			case 62:
				name = "Knight Mail"; slot = 2; type = 1; rarity = 3; cost = 500;
				stats = new int[] {0, 0, 0, 0, 14, 5};
				break;
			case 63:
				name = "Sage Hat"; slot = 0; type = 3; rarity = 3; cost = 450;
				stats = new int[] {0, 0, 0, 0, 4, 9};
				break;
			// Quest 0: turned in for 65
			case 64:
				name = "Midnight"; slot = 5; rarity = 3; cost = 10;
				message = "Cat lady's cat";
				break;
			// BattleWorld.checkRelic: x1.2 against monsters of type 1
			case 65:
				name = "Holy Bell"; slot = 3; type = 0; rarity = 3; cost = 400;
				message = "x1.2 vs dark";
				break;
			// Quest 1 reward, also a drop of the eagles
			case 66:
				name = "Wing Cape"; slot = 1; type = 0; rarity = 3; cost = 400;
				stats = new int[] {15, 0, 3, 3, 0, 0};
				break;
			case 67:
				name = "Feather"; slot = 5; rarity = 1; cost = 10;
				message = "Eagle feather";
				break;
			// Drops of jobs 971-973
			case 68:
				name = "Longsword"; slot = 4; type = 4; rarity = 3; cost = 600;
				stats = new int[] {0, 18, 0, 0, 0, 0};
				break;
			case 69:
				name = "Holy Mace"; slot = 4; type = 6; rarity = 3; cost = 600;
				stats = new int[] {0, 17, 0, 0, 0, 2};
				break;
			case 70:
				name = "Yew Bow"; slot = 4; type = 8; rarity = 3; cost = 600;
				stats = new int[] {0, 17, 3, 0, 0, 0};
				break;
			case 71:
				name = "Shade Vest"; slot = 2; type = 2; rarity = 3; cost = 500;
				stats = new int[] {0, 0, 0, 0, 10, 7};
				break;
			// Billy's kit
			case 72:
				name = "Guard Helm"; slot = 0; type = 1; rarity = 3; cost = 450;
				stats = new int[] {0, 0, 0, 0, 9, 3};
				break;
			case 73:
				name = "Guard Mail"; slot = 2; type = 1; rarity = 3; cost = 550;
				stats = new int[] {0, 0, 0, 0, 15, 5};
				break;
			case 74:
				name = "Mushroom"; slot = 5; rarity = 1; cost = 10;
				message = "Flora wants this";
				break;
			// Quest 2 reward
			case 75:
				name = "Old Hood"; slot = 1; type = 0; rarity = 3; cost = 450;
				stats = new int[] {15, 0, 0, 2, 0, 4};
				break;
			case 76:
				name = "Blue Cloak"; slot = 1; type = 0; rarity = 3; cost = 450;
				stats = new int[] {15, 0, 0, 0, 3, 3};
				break;
			case 77:
				name = "Halberd"; slot = 4; type = 10; rarity = 3; cost = 600;
				stats = new int[] {0, 18, 0, 0, 2, 0};
				break;
			case 78:
				name = "Dark Axe"; slot = 4; type = 5; rarity = 3; cost = 600;
				stats = new int[] {0, 19, 0, 0, 0, 0};
				break;
			// Luna's weapon
			case 79:
				name = "Hex Wand"; slot = 4; type = 7; rarity = 3; cost = 600;
				stats = new int[] {0, 17, 0, 0, 0, 3};
				break;
			case 80:
				name = "Bloodstone"; slot = 3; type = 0; rarity = 3; cost = 600;
				melee = 0.2f; message = "+20% melee dmg";
				break;
			case 81:
				name = "Shade Cap"; slot = 0; type = 2; rarity = 3; cost = 450;
				stats = new int[] {0, 0, 0, 0, 6, 5};
				break;
			case 82:
				name = "Mage Hat"; slot = 0; type = 3; rarity = 3; cost = 450;
				stats = new int[] {0, 0, 0, 0, 4, 9};
				break;
			case 83:
				name = "Shade Robe"; slot = 2; type = 3; rarity = 3; cost = 550;
				stats = new int[] {0, 0, 0, 0, 7, 12};
				break;
			case 84:
				name = "Jelly"; slot = 5; rarity = 1; cost = 10;
				message = "Ghost jelly";
				break;
			// Billy's relic
			case 85:
				name = "Iron Crest"; slot = 3; type = 0; rarity = 3; cost = 500;
				health = 0.15f; message = "+15% max HP";
				break;
			// BattleWorld.checkRelic: x1.2 for attacks of element 1
			case 86:
				name = "Shadow Orb"; slot = 3; type = 0; rarity = 3; cost = 500;
				message = "x1.2 shadow dmg";
				break;
			// Luna's kit
			case 87:
				name = "Witch Hat"; slot = 0; type = 3; rarity = 3; cost = 500;
				stats = new int[] {0, 0, 0, 0, 5, 10};
				break;
			case 88:
				name = "Witch Robe"; slot = 2; type = 3; rarity = 3; cost = 600;
				stats = new int[] {0, 0, 0, 0, 8, 13};
				break;
			case 89:
				name = "Dark Shawl"; slot = 1; type = 0; rarity = 3; cost = 500;
				stats = new int[] {15, 3, 0, 0, 0, 3};
				break;
			// Late chests
			case 90:
				name = "Holy Blade"; slot = 4; type = 4; rarity = 4; cost = 1500;
				stats = new int[] {0, 25, 0, 2, 0, 0};
				break;
			case 91:
				name = "Mithril"; slot = 2; type = 2; rarity = 4; cost = 1400;
				stats = new int[] {0, 0, 0, 0, 16, 10};
				break;
			case 92:
				name = "Star Gem"; slot = 3; type = 0; rarity = 4; cost = 1200;
				spell = 0.2f; message = "+20% spell dmg";
				break;
			case 93:
				name = "Magic Leaf"; slot = 5; rarity = 3; cost = 10;
				message = "Potts wants this";
				break;
			// Potts's kit
			case 94:
				name = "Lab Coat"; slot = 2; type = 2; rarity = 4; cost = 1000;
				stats = new int[] {0, 0, 0, 0, 13, 10};
				break;
			case 95:
				name = "Goggles"; slot = 0; type = 2; rarity = 4; cost = 900;
				stats = new int[] {0, 0, 0, 0, 7, 6};
				break;
			case 96:
				name = "Brass Rod"; slot = 4; type = 7; rarity = 4; cost = 1200;
				stats = new int[] {0, 22, 0, 0, 0, 3};
				break;
			case 97:
				name = "Mana Vial"; slot = 3; type = 0; rarity = 4; cost = 1000;
				spell = 0.15f; message = "+15% spell dmg";
				break;
			default:
				break;
		}
	}
}
