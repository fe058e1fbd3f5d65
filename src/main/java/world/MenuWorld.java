/*
 * Holds the character-creation menu state: a grid of moving background pieces and the chosen name,
 * class and appearance. updateCharacter combines these into a new Character.
 */
package world;

import game.Pixelot;

import helpers.MyTextInputListener;

import java.util.ArrayList;

import objects.Background;
import objects.jobs.Oracle;
import objects.jobs.Paladin;
import objects.jobs.Ranger;
import objects.jobs.Reaper;
import objects.jobs.Sage;

public class MenuWorld {
	
	public String name;
	
	public boolean nameFlag;
	
	public int currentScreen = 0, screen = 3, classId = 1, head = 0, hair = 1, style = 0;
	
	public objects.Character main;
	
	public boolean male = true;
	
	public Pixelot game;
	
	public ArrayList<Background> bricks;
	
	public boolean textDialog = false;
	
	public MyTextInputListener listener;
	
	public boolean deleting = false;
	
	public int deleteUnit = -1;
	
	public MenuWorld(int midPointY, Pixelot g){
		
		game = g;
		
		bricks = new ArrayList<Background>();
		
		// Makes 77 pieces in 11 columns and 7 rows, spaced 27 by 30 pixels. For example, i = 12 is
		// placed at (27, 30).
		for(int i = 0; i < 77; i++){
			bricks.add(new Background(i % 11 * 27, i / 11 * 30));
		}
		
		listener = new MyTextInputListener(this);
	}
	
	public void update(float delta){
		
		for(Background b:bricks){
			b.update(delta);
		}
		
	}
	
	public void updateCharacter(){
		
		// Female hair adds 15 and each style adds 5. For example, hair 2, female, style 1 gives
		// 22.
		int hair = this.hair;
		
		if(!male){
			hair += 15;
		}
		
		hair += style * 5;
		
		// classId 1 to 5 picks the job, and any other value leaves main unchanged.
		switch(classId){
		case 1: main = new objects.Character(1, new Paladin(), name, game);
				main.head = head;
				main.hair = hair;
				break;
		case 2: main = new objects.Character(1, new Reaper(), name, game);
				main.head = head;
				main.hair = hair;
				break;
		case 3: main = new objects.Character(1, new Ranger(), name, game);
				main.head = head;
				main.hair = hair;
				break;
		case 4: main = new objects.Character(1, new Sage(), name, game);
				main.head = head;
				main.hair = hair;
				break;
		case 5: main = new objects.Character(1, new Oracle(), name, game);
				main.head = head;
				main.hair = hair;
				break;
		}
		
	}
	
}
