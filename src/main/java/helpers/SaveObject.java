package helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;

import game.Pixelot;

import java.util.ArrayList;

import objects.Character;
import objects.Item;
import objects.overworld.Quest;

/**
 * Keeps the save slots in one local file and the slot being played in save. The music switch is
 * kept beside the slots, so the title can read it before any slot is chosen.
 */
public class SaveObject {
	
	public static class Master {
		public ArrayList<SaveFile> files = new ArrayList<SaveFile>(); //at most 3
		public boolean music = true;
	}
	
	public Master master;
	public SaveFile save;
	public boolean eventPlaying = false;
	private Pixelot game;
	private FileHandle file;
	private Json json = new Json();
	
	public SaveObject(Pixelot game){
		this.game = game;
		file = Gdx.files.local("save.json");
		master = file.exists() ? json.fromJson(Master.class, file) : new Master();
		for(SaveFile s : master.files){
			rebuild(s);
		}
	}
	
	/**
	 * Character, Item and Quest keep their textures and job out of the file; this puts them back.
	 */
	private void rebuild(SaveFile s){
		ArrayList<Character> all = new ArrayList<Character>(s.getParty());
		all.addAll(s.getArmy());
		for(Character c : all){
			c.game = game;
			c.setJob();
			c.setItems();
			if(c.isMain){
				s.main = c;
			}
		}
		for(int id : s.itemIds){
			s.items.add(new Item(id));
		}
		for(int id : s.accepted){
			s.quests.add(new Quest(id, s, 1, game));
		}
	}
	
	public SaveFile getSaveFile(){
		return save;
	}
	
	public void newGame(Character main){
		save = new SaveFile(main);
		master.files.add(save);
		save();
	}
	
	public void save(){
		json.toJson(master, file);
	}
	
	public boolean isMusic(){
		return master.music;
	}
	
	public void setMusic(boolean music){
		master.music = music;
		save();
	}
}
