package world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import helpers.AssetLoader;
import objects.Character;
import objects.overworld.Quest;
import objects.overworld.Tile;
import objects.overworld.Unit;

public class GameRenderer {

	public float maxWidth = 224;
	public float maxHeight = 168;
	private GameWorld myWorld;

	private ShapeRenderer shapeRenderer;
	private SpriteBatch batcher;

	BitmapFont font2;

	/**
	 * Draws the quest log. The left column lists quests at 17 px per row. Row 0 is the main quest
	 * and row k+1 is quests.get(k). The right side previews the quest selected by itemToggle.
	 */
	public void drawQuestWindow(float runTime){

		float hpad = maxHeight - 128;
		float wpad = maxWidth - 224;

		Gdx.gl20.glEnable(GL20.GL_BLEND);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("#806140"));
		shapeRenderer.rect(0,0,maxWidth,maxHeight);
		shapeRenderer.setColor(Color.valueOf("#e6c4a1"));
		shapeRenderer.rect(1,1,maxWidth-2,maxHeight-2);

		shapeRenderer.setColor(Color.valueOf("#806140"));
		shapeRenderer.rect(0,0,104,maxHeight);
		shapeRenderer.setColor(Color.valueOf("#cc9b66"));
		shapeRenderer.rect(1,1,102,maxHeight-2);

		// Six empty slots are painted first so the column keeps its shape when there are few
		// quests. The filled rows below paint over them.
		for(int i=0;i<6;i++){
			shapeRenderer.setColor(Color.valueOf("#806140"));
			shapeRenderer.rect(0,i*17,104,18);
			shapeRenderer.setColor(Color.valueOf("#cc9b66"));
			shapeRenderer.rect(1,i*17+1,102,16);
		}

		// one extra row on top for the main quest
		for(int i=-1;i<myWorld.game.save.getSaveFile().quests.size();i++){
			shapeRenderer.setColor(Color.valueOf("#806140"));
			shapeRenderer.rect(0,i*17+17,104,18);
			shapeRenderer.setColor(Color.valueOf("#e6b98a"));
			shapeRenderer.rect(1,i*17+18,102,16);
		}

		shapeRenderer.setColor(Color.valueOf("#cca83d"));
		shapeRenderer.rect(0,myWorld.itemToggle*17,104,18);
		shapeRenderer.setColor(Color.valueOf("#ffe699"));
		shapeRenderer.rect(1,myWorld.itemToggle*17+1,102,16);

		shapeRenderer.setColor(Color.valueOf("#806140"));
		shapeRenderer.rect(maxWidth-117,3,114,66);
		shapeRenderer.setColor(Color.valueOf("#cc9b66"));
		shapeRenderer.rect(maxWidth-116,4,112,64);

		shapeRenderer.setColor(Color.valueOf("#403420"));
		shapeRenderer.rect(5,maxHeight-23,62,20);
		shapeRenderer.setColor(Color.valueOf("#806840"));
		shapeRenderer.rect(6,maxHeight-22,60,18);
		shapeRenderer.setColor(Color.valueOf("#e6cca1"));
		shapeRenderer.rect(7,maxHeight-21,58,16);

		shapeRenderer.end();
		Gdx.gl20.glDisable(GL20.GL_BLEND);
		batcher.begin();

		batcher.draw(AssetLoader.leftArrow,26,maxHeight-20);

		// Id -1 is the main-quest entry. It is built again on every frame rather than read from
		// the save's quest list.
		Quest quest = new Quest(-1,myWorld.game.save.getSaveFile(),0,myWorld.game);
		drawCharacter(myWorld.game.save.getSaveFile().main,
				myWorld.game.save.getSaveFile().main.getJob().getBattleAnimation(runTime),1,1);
		if(myWorld.itemToggle==0){
			font2.setColor(Color.valueOf("664d00"));
			font2.draw(batcher,quest.name,18,3);
			font2.setColor(Color.valueOf("997300"));
			font2.draw(batcher,quest.desc,18,11);
		}else{
			font2.setColor(Color.valueOf("33271a"));
			font2.draw(batcher,quest.name,18,3);
			font2.setColor(Color.valueOf("664d33"));
			font2.draw(batcher,quest.desc,18,11);
		}

		for(int i=0;i<myWorld.game.save.getSaveFile().quests.size();i++){
			quest = myWorld.game.save.getSaveFile().quests.get(i);
			if(quest.walk!=null){
				drawCharacter(quest.unit,quest.walk.getKeyFrame(runTime),1,i*17+18);
			}else{
				drawCharacter(quest.unit,quest.stand,1,i*17+18);
			}
			if(myWorld.itemToggle==i+1){
				font2.setColor(Color.valueOf("664d00"));
				font2.draw(batcher,quest.name,18,i*17+20);
				font2.setColor(Color.valueOf("997300"));
				font2.draw(batcher,quest.desc+quest.getCount(),18,i*17+28);
			}else{
				font2.setColor(Color.valueOf("33271a"));
				font2.draw(batcher,quest.name,18,i*17+20);
				font2.setColor(Color.valueOf("664d33"));
				font2.draw(batcher,quest.desc+quest.getCount(),18,i*17+28);
			}
		}

		Quest selected;
		if(myWorld.itemToggle==0){
			// itemToggle 0 selects the main quest, and any other value is shifted down by one to
			// index the quest list.
			selected = new Quest(-1,myWorld.game.save.getSaveFile(),0,myWorld.game);
		}else{
			selected = myWorld.game.save.getSaveFile().quests.get(myWorld.itemToggle-1);
		}

		// quest map preview, 7 tiles per row
		int tileCount = 0;
		for(Integer tileId : selected.map){
			// Tiles are 16 px. For example, index 9 goes to column 9%7 = 2 and row 9/7 = 1, so x =
			// maxWidth-116+32 and y = 20. A 112x64 panel holds 7x4 tiles.
			batcher.draw(Tile.getImageById(tileId),maxWidth-116+tileCount%7*16,tileCount/7*16+4);
			tileCount++;
		}

		font2.setColor(0.1f, 0.1f, 0.1f, 1);
		font2.setColor(Color.valueOf("33271a"));
		font2.draw(batcher,selected.questName,maxWidth-117,72);
		font2.setColor(Color.valueOf("664d33"));

		// wrap the long description at the last space within 19 characters
		String write = selected.longDesc;
		int line = 0;
		while(write != ""){
			String buffer;
			if(write.length()>19){
				// Breaks at the last space at or before index 19. trim() then drops that space
				// from the start of the next line.
				int lastSpace = write.lastIndexOf(" ", Math.min(19, write.length()));
				buffer = write.substring(0, lastSpace);
				write = write.substring(lastSpace).trim();
			}else{
				buffer = write;
				write = "";
			}
			font2.draw(batcher,buffer,maxWidth-117,line*8+84);
			line++;
		}
		font2.setColor(0.1f, 0.1f, 0.1f, 1);

		batcher.end();
	}

	public void drawTextWindow(Unit unit, String name, String msg, float runTime){

		float hpad = maxHeight - 52;

		// A unit below y 64 moves the box to the top (hpad 2). Otherwise it sits at maxHeight-52,
		// which is 116 at the default height.
		if(unit.y > 64){
			hpad = 2;
		}

		Gdx.gl20.glEnable(GL20.GL_BLEND);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("#403420"));
		shapeRenderer.rect(2,hpad,208,48);

		shapeRenderer.setColor(Color.valueOf("#806840"));
		shapeRenderer.rect(3,1+hpad,206,46);
		shapeRenderer.setColor(Color.valueOf("#e6cca1"));
		shapeRenderer.rect(4,2+hpad,204,44);

		Color one = Color.valueOf("#806840");
		Color two = Color.valueOf("#ccad7a");

		getColor(one,two,unit.color);

		shapeRenderer.setColor(one);
		shapeRenderer.rect(9,7+hpad,34,34);
		shapeRenderer.setColor(two);
		shapeRenderer.rect(10,8+hpad,32,32);
		shapeRenderer.setColor(Color.valueOf("#f2dbb6"));
		shapeRenderer.rect(46,16+hpad,159,25);

		shapeRenderer.end();
		Gdx.gl20.glDisable(GL20.GL_BLEND);
		batcher.begin();

		if(unit.head!=-1){
			TextureRegion tmp3 = new TextureRegion();
			// The head region is shared and may have been flipped elsewhere. It is flipped back
			// here so the portrait always faces the unflipped way, and that change stays on the
			// shared region.
			if(Character.getHeadImage(unit.head).isFlipX()){
				Character.getHeadImage(unit.head).flip(true,false);
			}
			tmp3.setRegion(Character.getHeadImage(unit.head));
			// Keeps only the top 10 px, drawn at 3x scale into 48x30 px.
			tmp3.setRegionHeight(10);
			batcher.draw(tmp3,3,hpad+7.1f,0,0,16,10,3,3,0);
		}
		if(unit.hair!=0){
			TextureRegion tmp3 = new TextureRegion();
			if(Character.getHairImage(unit.hair).isFlipX()){
				Character.getHairImage(unit.hair).flip(true,false);
			}
			tmp3.setRegion(Character.getHairImage(unit.hair));
			tmp3.setRegionHeight(10);
			batcher.draw(tmp3,3,hpad+7.1f,0,0,16,10,3,3,0);
		}

		TextureRegion tmp2 = new TextureRegion();
		if(unit.stand.isFlipX()){
			unit.stand.flip(true,false);
		}
		tmp2.setRegion(unit.stand);
		// Crops the standing frame by offset and offsetx. The draw y is raised by offset*3 to
		// match the 3x scale.
		tmp2.setRegionHeight(unit.offset+10);
		tmp2.setRegionWidth(unit.offsetx+13);
		tmp2.setRegionX(tmp2.getRegionX()+unit.offsetx);
		batcher.draw(tmp2,unit.offsetx+3+unit.offsetStartx,10+hpad-(unit.offset*3),0,0,13,unit.offset+10,3,3,0);

		font2.setColor(0.1f, 0.1f, 0.1f, 1);
		font2.draw(batcher,name,46,8+hpad);

		int max = 25;
		String left = "";
		String right = "";
		String right2 = "";
		// Typewriter reveal. With textbox 0.25 and a 40-character message, 20 characters show, and
		// the full text shows from 0.5. The limit is shared across the lines in order, so each
		// later line only gets what the earlier ones left.
		int limit = (int) (myWorld.textbox*2*msg.length());


		if(msg.length()>max){
			int lastSpace = msg.lastIndexOf(" ", max);
			left = msg.substring(0, lastSpace);
			left = left.substring(0,Math.min(left.length(),limit));
			right = msg.substring(lastSpace + 1);
			if(right.length()>max){
				lastSpace = right.lastIndexOf(" ", max);
				right2 = right.substring(lastSpace + 1);
				// The second line is also cut at its own last space within 25 characters, and the
				// rest goes to the third line.
				right = right.substring(0, Math.min(right.length(),Math.min(lastSpace, limit-left.length())));
				right2 = right2.substring(0, Math.min(right2.length(),limit-left.length()-right.length()));
			}else{
				right = right.substring(0,Math.min(right.length(),limit-left.length()));
			}
		}else{
			left = msg.substring(0,Math.min(msg.length(),limit));
		}
		font2.draw(batcher,left, 48, 18+hpad);
		font2.draw(batcher,right, 48, 26+hpad);
		font2.draw(batcher,right2, 48, 34+hpad);

		if(myWorld.textbox>=0.5f){
			// Triangle wave with a one-second period. At runTime fractions 0, 0.5 and 0.75 the
			// offsets are 2, 0 and 1.
			float flash = Math.abs(runTime%1 * 4 -2);
			batcher.draw(AssetLoader.textMarker,196,35+hpad+flash);
		}

		batcher.end();
	}

	public void drawQuestionBoxes(){
		float hpad = maxHeight - 128;
		float wpad = maxWidth - 224;

		Gdx.gl20.glEnable(GL20.GL_BLEND);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

		// Backdrop alpha rises with textbox and reaches 0.7 at 0.5, the same point where the
		// buttons appear.
		shapeRenderer.setColor(0,0,0,myWorld.textbox*2*0.7f);
		shapeRenderer.rect( 0 , 0 , maxWidth,maxHeight);

		if(myWorld.textbox>=0.5f){

			shapeRenderer.setColor(Color.valueOf("#802020"));
			// At the default 224x168 size, wpad is 0 and hpad is 40, so both buttons sit at y 92.
			shapeRenderer.rect( 36 + wpad/2,72+hpad/2,60,18);
			shapeRenderer.setColor(Color.valueOf("#b32d2d"));
			shapeRenderer.rect( 37 + wpad/2,73+hpad/2,58,16);

			shapeRenderer.setColor(Color.valueOf("#267c99"));
			shapeRenderer.rect( 128 + wpad/2,72+hpad/2,60,18);
			shapeRenderer.setColor(Color.valueOf("#309bbf"));
			shapeRenderer.rect( 129 + wpad/2,73+hpad/2,58,16);
		}

		shapeRenderer.end();
		Gdx.gl20.glDisable(GL20.GL_BLEND);

		if(myWorld.textbox>=0.5f){

			batcher.begin();
			font2.setColor(0.9f, 0.9f, 0.9f, 1);
			font2.draw(batcher, "No", wpad/2+60, 78+hpad/2);
			font2.draw(batcher, "Yes", 150+wpad/2, 78+hpad/2);
			font2.setColor(0.1f, 0.1f, 0.1f, 1);

			batcher.end();

		}
	}

	/**
	 * Writes into the given colours. Case 6 leaves the caller's colours unchanged, and unknown
	 * values get the same pair as case 0.
	 */
	public void getColor(Color one, Color two, int color){

		switch(color) {

			case 0:
				one.set(Color.valueOf("#806840"));
				two.set(Color.valueOf("#e6c4a1"));
				break;

			case 1:
			case 11:
				one.set(Color.valueOf("#bf4d4d"));
				two.set(Color.valueOf("#f2c2c2"));
				break;

			case 2:
			case 5:
			case 10:
				one.set(Color.valueOf("#4d99bf"));
				two.set(Color.valueOf("#b6def2"));
				break;

			case 3:
			case 13:
				one.set(Color.valueOf("#4ba642"));
				two.set(Color.valueOf("#bbe6b8"));
				break;

			case 4:
			case 7:
				one.set(Color.valueOf("#397fbf"));
				two.set(Color.valueOf("#b6d5f2"));
				break;

			case 6:
				break;

			case 8:
				one.set(Color.valueOf("#222222"));
				two.set(Color.valueOf("#666666"));
				break;

			case 9:
				one.set(Color.valueOf("#8f36b3"));
				two.set(Color.valueOf("#e1b6f2"));
				break;

			case 12:
				one.set(Color.valueOf("#cca83d"));
				two.set(Color.valueOf("#ffe699"));
				break;

			default:
				one.set(Color.valueOf("#806840"));
				two.set(Color.valueOf("#e6c4a1"));
		}

	}
}
