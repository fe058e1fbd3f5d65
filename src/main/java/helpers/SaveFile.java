package helpers;

import java.util.ArrayList;
import java.util.HashMap;

import objects.Character;
import objects.Item;
import objects.overworld.Quest;

/**
 * One save slot: the hero, the party and army, where the hero stands and everything found or done.
 * items and quests hold textures, so they are not written; SaveObject rebuilds them from itemIds
 * and accepted.
 */
public class SaveFile {
	
	public Character main;
	private ArrayList<Character> party = new ArrayList<Character>(); //at most 4
	private ArrayList<Character> army = new ArrayList<Character>();
	public int map = 0;
	public int tile = 0; //0 means the map's own start
	public int gold = 0, potions = 0, elixirs = 0, revives = 0;
	public int keys = 0, redKeys = 0, blueKeys = 0;
	public int crystals = 0;
	public ArrayList<Integer> events = new ArrayList<Integer>();
	public ArrayList<Integer> chests = new ArrayList<Integer>();
	public ArrayList<Integer> units = new ArrayList<Integer>();
	public ArrayList<Integer> monsters = new ArrayList<Integer>();
	public ArrayList<Integer> accepted = new ArrayList<Integer>();
	public ArrayList<Integer> completed = new ArrayList<Integer>();
	public ArrayList<Integer> doors = new ArrayList<Integer>();
	public transient ArrayList<Quest> quests = new ArrayList<Quest>();
	public transient ArrayList<Item> items = new ArrayList<Item>(); //same order as itemIds
	public ArrayList<Integer> itemIds = new ArrayList<Integer>();
	public HashMap<String, Integer> itemCounts = new HashMap<String, Integer>();
	
	public SaveFile() {
		
	}
	
	public SaveFile(Character main) {
		this.main = main;
		party.add(main);
	}

	public ArrayList<Character> getParty() {
		return party;
	}

	public ArrayList<Character> getArmy() {
		return army;
	}
}
