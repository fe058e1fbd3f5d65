package objects.overworld;

import java.util.ArrayList;

import objects.Item;
import objects.monsters.Monster;

import world.GameWorld;

public class Map
{

	public ArrayList<Item> weapons;
	public ArrayList<Item> armor;
	public ArrayList<Item> helms;

	private int id = 0;

	// Game pointer
	public GameWorld world;

	/**
	 * Returns a list of objects.Character whose size comes from encounterSize. Sizes 2, 3 and 4
	 * use the table below, any other value keeps one monster, and the default branch re-rolls the
	 * count its own way.
	 */
	public ArrayList getMonsters(int encounterSize)
	{
		ArrayList<objects.Character> monsters = new ArrayList<>();

		int monsterCount = 1;
		if (encounterSize == 2)
		{
			// Small
			monsterCount = objects.Character.randInt(2, 3);
		} else if (encounterSize == 3)
		{
			// Medium
			monsterCount = objects.Character.randInt(3, 5);
		} else if (encounterSize == 4)
		{
			// Large
			monsterCount = objects.Character.randInt(4, 6);
		}

		// Monster ids picked at random for some maps
		ArrayList<Integer> genericMonsters = new ArrayList<>();

		// Variable used for monster level
		int monsterLevel;
		switch (id)
		{
		case 0:
			// Never stronger than level 4, otherwise follows the party leader
			monsterLevel = Math.min(4, ((objects.Character) world.game.save.getSaveFile().getParty().get(0)).getLevel());
			for (int i = 0; i < monsterCount; i++)
			{
				monsters.add(new objects.Character(monsterLevel, new Monster(999), "monster" + i, world.game));
			}

			break;
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
			genericMonsters.add(999);
			genericMonsters.add(992);
			genericMonsters.add(991);
			genericMonsters.add(990);
			genericMonsters.add(989);

			// The level is rolled once per encounter, so every monster in the group shares it.
			monsterLevel = objects.Character.randInt(5, 7);

			for (int i = 0; i < monsterCount; i++)
			{
				// The index covers the whole list, so an id added to genericMonsters joins the
				// pool with no other change.
				monsters.add(new objects.Character(monsterLevel,
						new Monster(genericMonsters.get(objects.Character.randInt(0, genericMonsters.size() - 1))),
						"monster" + i, world.game));
			}

			break;
		case 12:
		case 13:
		case 14:
			monsterLevel = objects.Character.randInt(8, 10);
			if (objects.Character.randInt(0, 2) > 0)
			{
				monsters.add(new objects.Character(monsterLevel, new Monster(996), "monster1", world.game));
			} else
			{
				monsters.add(new objects.Character(monsterLevel, new Monster(988), "monster1", world.game));
			}
			// The first monster is placed above, so this loop adds one fewer to keep the total at
			// monsterCount.
			for (int i = 0; i < monsterCount - 1; i++)
			{
				monsters.add(new objects.Character(monsterLevel, new Monster(988), "monster" + i, world.game));
			}

			break;
		case 15:
		case 16:
		case 17:
			monsterLevel = objects.Character.randInt(10, 12);
			for (int i = 0; i < monsterCount; i++)
			{
				monsters.add(new objects.Character(monsterLevel, new Monster(996), "monster" + i, world.game));
			}

			break;
		case 18:
			monsterLevel = objects.Character.randInt(12, 14);

			for (int i = 0; i < monsterCount; i++)
			{
				if (objects.Character.randInt(0, 1) > 0)
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(984), "monster1", world.game));
				} else
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(983), "monster1", world.game));
				}
			}

			break;
		case 21:
			monsterLevel = objects.Character.randInt(16, 18);

			for (int i = 0; i < monsterCount; i++)
			{
				// Four outcomes, one per branch, so each kind is equally likely if randInt covers
				// both ends.
				int rand = objects.Character.randInt(0, 3);
				if (rand > 2)
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(973),
							"Spider" + i, world.game));
				} else if (rand > 1)
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(970),
							"Slime" + i, world.game));
				} else if (rand > 0)
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(969),
							"Bat" + i, world.game));
				} else
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(972),
							"Ghostshroom" + i, world.game));
				}
			}
			break;
		case 22:
			monsterLevel = objects.Character.randInt(18, 20);

			// The ghost always comes first, the rest are random
			monsters.add(new objects.Character(monsterLevel, new Monster(971), "Ghost0", world.game));

			// The ghost added above is counted in monsterCount, so this loop adds one fewer to
			// keep the total at monsterCount.
			for (int i = 0; i < monsterCount - 1; i++)
			{
				int rand = objects.Character.randInt(0, 3);
				if (rand > 2)
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(973),
							"Spider" + i, world.game));
				} else if (rand > 1)
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(970),
							"Slime" + i, world.game));
				} else if (rand > 0)
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(969),
							"Bat" + i, world.game));
				} else
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(972),
							"Ghostshroom" + i, world.game));
				}
			}

			break;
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
			monsterLevel = objects.Character.randInt(20, 22);

			for (int i = 0; i < monsterCount; i++)
			{
				int rand = objects.Character.randInt(0, 3);
				if (rand > 2)
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(973),
							"Spider" + i, world.game));
				} else if (rand > 1)
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(974),
							"Wyte" + i, world.game));
				} else if (rand > 0)
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(969),
							"Bat" + i, world.game));
				} else
				{
					monsters.add(new objects.Character(monsterLevel, new Monster(971),
							"Ghost" + i, world.game));
				}
			}
			break;
		default:
			// Here the count ignores the size table above and uses encounterSize itself as the
			// upper bound, and every monster is level 1.
			monsterCount = objects.Character.randInt(1, encounterSize);
			for (int i = 0; i < monsterCount; i++)
			{
				monsters.add(new objects.Character(1, new Monster(999), "monster" + i, world.game));
			}
			break;
		}

		return monsters;
	}

	/**
	 * Each call replaces all three lists, so nothing from a previous shop remains. Any type other
	 * than 2 or 20 leaves them empty.
	 */
	private void buildBlacksmith(int type)
	{
		weapons = new ArrayList<Item>();
		armor = new ArrayList<Item>();
		helms = new ArrayList<Item>();

		switch (type)
		{
		case 2:

			// Add weapons
			weapons.add(new Item(3));
			weapons.add(new Item(4));
			weapons.add(new Item(21));
			weapons.add(new Item(23));
			weapons.add(new Item(25));
			weapons.add(new Item(27));

			// Add armor
			armor.add(new Item(1));
			armor.add(new Item(12));
			armor.add(new Item(14));

			// Add helms
			helms.add(new Item(2));
			helms.add(new Item(17));
			helms.add(new Item(19));


			break;
		case 20:

			// Add weapons
			weapons.add(new Item(5));
			weapons.add(new Item(6));
			weapons.add(new Item(22));
			weapons.add(new Item(24));
			weapons.add(new Item(26));
			weapons.add(new Item(28));

			// Add armor
			armor.add(new Item(11));
			armor.add(new Item(13));
			armor.add(new Item(15));

			// Add helms
			helms.add(new Item(16));
			helms.add(new Item(18));
			helms.add(new Item(20));

			break;
		default:
			break;
		}
	}
	
}
