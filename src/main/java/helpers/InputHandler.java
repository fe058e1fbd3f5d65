/*
 * Turns keyboard and touch events into changes to the shared GameWorld state and the save file.
 * Key presses only drive movement and the bmod value while the overworld is idle. Touch positions
 * are scaled from window pixels into a virtual maxWidth by maxHeight space, then dispatched on
 * myWorld.screen, and each screen value checks its own hit boxes. Branches that change the party,
 * army, items, gold, keys or units write to the save file's lists and then call save(). Nearly
 * every branch plays a sound only when isMusic() is true. The build helpers insert items so that
 * item lists stay in descending stat order.
 */
package helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;

import game.Pixelot;

import java.util.ArrayList;

import objects.Item;
import objects.jobs.Berserker;
import objects.jobs.Cleric;
import objects.jobs.Fighter;
import objects.jobs.Mercenary;

import world.GameWorld;

public class InputHandler implements InputProcessor{
	
	/**
	 * Pointer id of the touch that pressed a d-pad direction, or -1 when none is held; touchUp
	 * compares against it to decide what a lifted finger releases.
	 */
	private int pointer;
	private Pixelot game;
	private GameWorld myWorld;
	private int startX,startY;
	/**
	 * Virtual screen size, copied once from game in the constructor. Touch hit boxes are measured
	 * in these units, not in window pixels.
	 */
	private float maxHeight;
	private float maxWidth;
	/**
	 * pointer starts at -1, so a touchUp that arrives before any d-pad press is treated as a
	 * non-d-pad lift.
	 */
	public InputHandler(Pixelot game,GameWorld myWorld){
		this.game=game;
		this.myWorld=myWorld;
		startX=0;
		startY=0;
		this.pointer=-1;
		maxHeight=game.maxHeight;
		maxWidth=game.maxWidth;
	}
	
	@Override
	public boolean keyDown(int keycode) {
		// Movement keys count only on the overworld with nothing else active. menu, chestOpen and
		// textbox are compared as numbers, so any positive value blocks keys, as do a battle flag,
		// map.current or a pending warp.
		if(myWorld.screen==0 && myWorld.randomBattle==0 && myWorld.unitBattle==0 && myWorld.menu<=0 && myWorld.chestOpen<=0 && myWorld.textbox<=0 && myWorld.map.current==null && myWorld.warp==null){
			// Arrow keys go straight to the world. WASD below is translated to the same arrow
			// codes.
			if(keycode==Keys.UP || keycode==Keys.DOWN|| keycode==Keys.LEFT|| keycode==Keys.RIGHT){
				myWorld.keyDown(keycode);
			}
			else if(keycode==Keys.W){
				// WASD is mapped to the arrow key codes. This lets keyUp clear the same value.
				myWorld.keyDown(Keys.UP);
			}
			else if(keycode==Keys.D){
				myWorld.keyDown(Keys.RIGHT);
			}
			else if(keycode==Keys.A){
				myWorld.keyDown(Keys.LEFT);
			}
			else if(keycode==Keys.S){
				myWorld.keyDown(Keys.DOWN);
			}
			else if(keycode==Keys.SPACE){
				// Space sets bmod to 2 while held; keyUp puts it back to 1.
				myWorld.bmod=2;
			}
		}
		// Prints every keycode, including ones the guard ignored. Returning false leaves the event
		// free for any other processor.
		System.out.println(keycode);
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		// keyUp has no screen guard, so a release always gets a chance to stop movement. It clears
		// myWorld.keycode only when the released key is the stored direction, so letting go of
		// some other key leaves the current direction alone.
		if(keycode==Keys.UP || keycode==Keys.DOWN|| keycode==Keys.LEFT|| keycode==Keys.RIGHT){
			if(keycode==myWorld.keycode)
				myWorld.keycode=-1;
			
		}
		else if(keycode==Keys.W){
			// W is matched against UP because keyDown stored UP for it. The same pairing holds for
			// D, A and S below.
			if(myWorld.keycode==Keys.UP)
				myWorld.keycode=-1;
		}
		else if(keycode==Keys.D){
			if(myWorld.keycode==Keys.RIGHT)
				myWorld.keycode=-1;
		}
		else if(keycode==Keys.A){
			if(myWorld.keycode==Keys.LEFT)
				myWorld.keycode=-1;
		}
		else if(keycode==Keys.S){
			if(myWorld.keycode==Keys.DOWN)
				myWorld.keycode=-1;
		}
		else if(keycode==Keys.SPACE){
			// Space release resets bmod on every screen, even if the press was ignored.
			myWorld.bmod=1;
		}
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Window size in pixels. It is read on every touch, so resizing the window needs no extra
		// handling here.
		float x=Gdx.graphics.getWidth();
		float y=Gdx.graphics.getHeight();
		// Extra virtual space beyond a 224 by 128 base layout. Hit boxes add fractions of this
		// padding to follow the centred or spread-out drawing. For example, with maxWidth 256,
		// wpad is 32 and a dialog's left button spans x 52 to 112.
		float hpad=maxHeight-128;
		float wpad=maxWidth-224;
		
		// Converts pixels to virtual units by proportion. In a 1280-pixel-wide window, screenX 640
		// becomes 0.5 times maxWidth. Y keeps screen orientation, so y near maxHeight is the
		// bottom edge.
		x=screenX/x;
		x*=maxWidth;
		y=screenY/y;
		y*=maxHeight;
		// Screen 0 is the overworld. Its popups (menu, textbox, chest) are layered over it and
		// handled in the branches below.
		if(myWorld.screen==0){
			// Same idle condition as keyDown. Only then do the menu button, the d-pad and world
			// interaction respond.
			if(myWorld.randomBattle==0 && myWorld.unitBattle==0 && myWorld.menu<=0 && myWorld.chestOpen<=0 && myWorld.textbox<=0 && myWorld.map.current==null && myWorld.warp==null){
				//menu button
				if(x>=0 && x<=22 && y>=0 && y<=22){
					// A tiny positive value instead of zero makes the menu count as open for the
					// menu<=0 guards at once. It is still below .2, so the menu panel block
					// further down does not react to this same tap.
					myWorld.menu=.000001f;
					myWorld.menuDirection=1;
					if(myWorld.game.save.isMusic())
						myWorld.game.select.play(.5f);
				}
				//directional pad
				else if(x>=0 && x<=68 && y>=maxHeight-68 && y<maxHeight-44){
					// The d-pad sits in the bottom-left 68 by 68 square: UP and DOWN are the top
					// and bottom strips, LEFT and RIGHT are the side columns of the middle band.
					// The centre cell (x 24 to 44) falls through to the interaction branch.
					// Storing the pointer lets the matching touchUp stop the movement.
					this.pointer=pointer;
					myWorld.keyDown(Keys.UP);
				}
				else if(x>=0 && x<=68 && y>=maxHeight-24 && y<=maxHeight){
					this.pointer=pointer;
					myWorld.keyDown(Keys.DOWN);
				}
				else if(x>=0 && x<=24 && y>=maxHeight-44 && y<maxHeight-24){
					this.pointer=pointer;
					myWorld.keyDown(Keys.LEFT);
				}
				else if(x>=44 && x<=68 && y>=maxHeight-44 && y<maxHeight-24){
					this.pointer=pointer;
					myWorld.keyDown(Keys.RIGHT);
				}
				else{
					// Any other tap is a world interaction. A chat check always runs; chest and
					// shop checks run only when dest is null. bmod goes to 2 unless checkForChest
					// returned true, and touchUp from this non-d-pad pointer later resets it to 1.
					boolean flag=false;
					myWorld.checkForChat();
					if(myWorld.dest==null){
						flag=myWorld.checkForChest();
						myWorld.checkForShop(myWorld.tile);
					}
					if(!flag)
						myWorld.bmod=2;
				}
			}
			else if(myWorld.textbox==.5){
				// While a textbox waits at exactly .5, a pending question takes the left or right
				// button as answer 1 or 2, and a tap elsewhere does nothing. Without a question,
				// any tap closes the box.
				if(myWorld.map.current!=null && myWorld.map.current.question!=-1){
					if(x>=36+wpad/2 && x<=96+wpad/2 && y>=72+hpad/2 && y<=90+hpad/2){
						myWorld.map.current.question=1;
						if(myWorld.game.save.isMusic())
							myWorld.game.back.play(.5f);
					}
					else if(x>=128+wpad/2 && x<=188+wpad/2 && y>=72+hpad/2 && y<=90+hpad/2){
						myWorld.map.current.question=2;
						if(myWorld.game.save.isMusic())
							myWorld.game.select.play(.5f);
					}	
				}
				else
					myWorld.textbox=0;
			}
			else if(myWorld.chestOpen>=.4f && x>=128+wpad/2 && x<=158+wpad/2 && y>=34+hpad/2 && y<=45+hpad/2){
				// The chest confirm button responds only once chestOpen reaches .4. The reward
				// cases are tried in order: new hero, then keys, then gold, then an item. Each
				// case clears the chest state and saves.
				if(myWorld.newHero!=null){
					//new hero unit
					if(myWorld.game.save.getSaveFile().getParty().size()<4)
						myWorld.game.save.getSaveFile().getParty().add(myWorld.newHero);
					else
						myWorld.game.save.getSaveFile().getArmy().add(myWorld.newHero);
					myWorld.chestOpen=0;
					myWorld.newHero=null;
					myWorld.game.save.save();
				}
				else if(myWorld.chest.keys!=0){
					//keys
					if(myWorld.chest.keyType==0)
						myWorld.game.save.getSaveFile().keys+=1;
					else if(myWorld.chest.keyType==1)
						myWorld.game.save.getSaveFile().redKeys+=1;
					else
						myWorld.game.save.getSaveFile().blueKeys+=1;
					// The chest id is stored in the save's chests list for the key, gold and item
					// cases, but not in the new-hero case.
					myWorld.game.save.getSaveFile().chests.add(myWorld.chest.chestId);
					myWorld.chest=null;
					myWorld.chestOpen=0;
					myWorld.game.save.save();
				}
				else if(myWorld.chest.gold>0){
					//gold
					myWorld.game.save.getSaveFile().gold+=myWorld.chest.gold;
					myWorld.game.save.getSaveFile().chests.add(myWorld.chest.chestId);
					myWorld.chest=null;
					myWorld.chestOpen=0;
					myWorld.game.save.save();
				}
				else{
					//items
					myWorld.game.save.getSaveFile().items.add(myWorld.chestItem);
					// items and itemIds are kept as parallel lists in the same order. Other
					// branches rely on this when they remove an id by the item's position.
					myWorld.game.save.getSaveFile().itemIds.add(myWorld.chestItem.getId());
					myWorld.game.save.getSaveFile().chests.add(myWorld.chest.chestId);
					myWorld.chest=null;
					myWorld.chestOpen=0;
					myWorld.game.save.save();
				}
				if(myWorld.game.save.isMusic())
					myWorld.game.validate.play(.5f);	
			}
			
			
			// This is a separate if, so it runs after the branches above in the same tap. The
			// three 32-unit buttons open the party screen, the item screen or the quest screen. A
			// tap anywhere else sets menu just under .2 with direction -1, which starts the
			// closing motion.
			if(myWorld.menu>=.2f){
				if(x>=0 && x<=32 && y>=0 && y<=33){
					if(myWorld.game.save.isMusic())
						myWorld.game.select.play(.5f);	
					myWorld.screen=1;
					myWorld.page=0;
					myWorld.itemToggle=-1;
				}
				else if(x>=0 && x<=32 && y>33 && y<=65){
					if(myWorld.game.save.isMusic())
						myWorld.game.select.play(.5f);	
					myWorld.screen=3;
					myWorld.page=0;
					myWorld.itemToggle=0;
					myWorld.itemPage=0;
					// The item screen opens on tab 0, so its list is pre-filled with slot-0 items
					// in save order, unsorted. itemIndex is -1 when there is nothing to show.
					myWorld.itemList=new ArrayList<Item>();
					for(Item i: myWorld.game.save.save.items){
						if(i.slot==0)
							myWorld.itemList.add(i);
					}
					if(myWorld.itemList.size()>0)
						myWorld.itemIndex=0;
					else
						myWorld.itemIndex=-1;
				}
				else if(x>=0 && x<=32 && y>65 && y<=97){
					if(myWorld.game.save.isMusic())
						myWorld.game.select.play(.5f);	
					myWorld.screen=11;
					myWorld.itemToggle=0;
					myWorld.page=0;
				}
				else{
					myWorld.menu=.1999999f;
					myWorld.menuDirection=-1;
					if(myWorld.game.save.isMusic())
						myWorld.game.back.play(.5f);
				}
			}
		}
		else if(myWorld.screen==1){
			// The party screen changes the save file's party and army lists through the objects
			// these getters return, then calls save().
			ArrayList<objects.Character> party=myWorld.game.save.getSaveFile().getParty();
			ArrayList<objects.Character> army=myWorld.game.save.getSaveFile().getArmy();
			boolean removed=false;
			// The slot 0 and slot 1 remove buttons require more than one member, so the last
			// remaining member can never be moved to the army. A removed member is inserted at the
			// front of the army.
			if(party.size()>1){
				if(x>=62 && x<=72 && y>=(0+hpad/6) && y<(10+hpad/6)){
					//add to army
					army.add(0,party.remove(0));
					myWorld.game.save.save();
					removed=true;
					if(myWorld.game.save.isMusic())
						myWorld.game.select.play(.5f);	
				}
				else if(x>=62 && x<=72 && y>=(26+2*hpad/6) && y<(36+2*hpad/6)){
					army.add(0,party.remove(1));
					myWorld.game.save.save();
					removed=true;
					if(myWorld.game.save.isMusic())
						myWorld.game.select.play(.5f);
				}
				
			}
			else{
				// With a single member, tapping the empty second row toggles add mode, in which
				// the next army card tapped joins the party. Rows three and four below work the
				// same way when they are empty.
				if(x>=5 && x<=67 && y>=(28+2*hpad/6) && y<(52+2*hpad/6)){
					myWorld.add=!myWorld.add;
					if(myWorld.game.save.isMusic())
						myWorld.game.select.play(.5f);
				}
			}
			// These size checks see the party after any removal made earlier in this same tap.
			if(party.size()>2){
				if(x>=62 && x<=72 && y>=(52+3*hpad/6) && y<(62+3*hpad/6)){
					army.add(0,party.remove(2));
					myWorld.game.save.save();
					removed=true;
					if(myWorld.game.save.isMusic())
						myWorld.game.select.play(.5f);
				}
			}
			else{
				if(x>=5 && x<=67 && y>=(54+3*hpad/6) && y<(78+3*hpad/6)){
					myWorld.add=!myWorld.add;
					if(myWorld.game.save.isMusic())
						myWorld.game.select.play(.5f);
				}
			}
			if(party.size()>3){
				if(x>=62 && x<=72 && y>=(78+4*hpad/6) && y<(88+4*hpad/6)){
					army.add(0,party.remove(3));
					myWorld.game.save.save();
					removed=true;
					if(myWorld.game.save.isMusic())
						myWorld.game.select.play(.5f);
				}
			}
			else{
				if(x>=5 && x<=67 && y>=(80+4*hpad/6) && y<(104+4*hpad/6)){
					myWorld.add=!myWorld.add;
					if(myWorld.game.save.isMusic())
						myWorld.game.select.play(.5f);
				}
			}
			//back button
			if(x>=5 && x<=67 && y>=(maxHeight-2-20) && y<maxHeight-2){
				myWorld.screen=0;
				if(myWorld.game.save.isMusic())
					myWorld.game.back.play(.5f);
			}
			// The army grid shows 8 cards per page in two columns: card c sits in column c%2 and
			// row c/2. With hpad and wpad 0, card 3 spans x 153 to 215 and y 28 to 52.
			int c=0;
			// On a page past the end of the army, size is zero or negative and neither loop below
			// runs.
			int size=Math.min(army.size()-myWorld.page*8, 8);
			if(myWorld.add){
				//add from list
				while(c<size && myWorld.add){
					// Add mode ends after the first matching card, because add becomes false. This
					// also stops the loop before later indices shift from the removal.
					if(x>=(81+wpad/3)+(72+wpad/3)*(c%2) && x<=(143+wpad/3)+(72+wpad/3)*(c%2) && y>=(2+hpad/6)+(26+hpad/6)*(c/2) && y<(26+hpad/6)+(26+hpad/6)*(c/2)){
						// The chosen unit leaves the army and is appended to the end of the party.
						party.add(army.remove(myWorld.page*8+c));
						myWorld.add=false;
						myWorld.game.save.save();
						if(myWorld.game.save.isMusic())
							myWorld.game.select.play(.5f);
					}
					c++;
				}
			}
			else{
				while(c<size){
					if(x>=(81+wpad/3)+(72+wpad/3)*(c%2) && x<=(143+wpad/3)+(72+wpad/3)*(c%2) && y>=(2+hpad/6)+(26+hpad/6)*(c/2) && y<(26+hpad/6)+(26+hpad/6)*(c/2)){
						// Outside add mode, tapping a card opens the unit detail screen (screen 2)
						// for that army unit.
						myWorld.view=army.get(myWorld.page*8+c);
						myWorld.unitPage=0;
						myWorld.screen=2;
						if(myWorld.game.save.isMusic())
							myWorld.game.select.play(.5f);
					}
					c++;
				}
			}
			
			
			
			// The next-page arrow moves forward while more units lie beyond this page. On the last
			// page it steps back instead, unless it is already on page 0.
			if(x>=maxWidth-32 && x<=maxWidth-2 && y>=maxHeight-20-2 && y<=maxHeight-2){
				if(army.size()>(myWorld.page+1)*8){
					myWorld.page++;
					if(myWorld.game.save.isMusic())
						myWorld.game.select.play(.5f);
				}
				else if(myWorld.page!=0){
					myWorld.page--;
					if(myWorld.game.save.isMusic())
						myWorld.game.back.play(.5f);
				}
			}
			// The second arrow steps back only when the current page is not 0 and a later page
			// also exists.
			if(x>=maxWidth-64 && x<=maxWidth-34 && y>=maxHeight-20-2 && y<=maxHeight-2){
				if(army.size()>(myWorld.page+1)*8 && myWorld.page!=0){
					myWorld.page--;
					if(myWorld.game.save.isMusic())
						myWorld.game.back.play(.5f);
				}
			}
			// Party rows are skipped after a removal in this tap, since removing a member shifted
			// the indices these rows are checked against.
			if(!removed){
				for(c=0;c<party.size();c++){
					if(x>=5 && x<=67 && y>=(2+hpad/6)+(26+hpad/6)*c && y<=(26+hpad/6)+(26+hpad/6)*c){
						myWorld.view=party.get(c);
						myWorld.unitPage=0;
						myWorld.screen=2;
						myWorld.itemPage=0;
						if(myWorld.game.save.isMusic())
							myWorld.game.select.play(.5f);
					}
				}
			}
		}
		else if(myWorld.screen==2){
			// Back returns to the party screen and closes any open equipment list by setting
			// itemToggle to -1.
			if(x>=5 && x<=67 && y>=(maxHeight-2-20) && y<maxHeight-2){
				myWorld.screen=1;
				myWorld.itemToggle=-1;
				myWorld.unitPage=0;
				if(myWorld.game.save.isMusic())
					myWorld.game.back.play(.5f);
			}
			if(myWorld.itemToggle==-1){
				// Four 28-unit tabs along the bottom right select unitPage 0 to 3. Tapping the tab
				// already shown does nothing.
				if(x>=maxWidth-112 && x<maxWidth-84 && y>=maxHeight-28 && y<=maxHeight && myWorld.unitPage!=0){
					myWorld.unitPage=0;
					if(myWorld.game.save.isMusic())
						myWorld.game.select.play(.5f);
				}
				else if(x>=maxWidth-84 && x<maxWidth-56 && y>=maxHeight-28 && y<=maxHeight && myWorld.unitPage!=1){
					// Attack pages start with all four attackToggle entries at 0.
					myWorld.attackToggle=new int[4];
					myWorld.unitPage=1;
					if(myWorld.game.save.isMusic())
						myWorld.game.select.play(.5f);
				}
				else if(x>=maxWidth-56 && x<maxWidth-28 && y>=maxHeight-28 && y<=maxHeight && myWorld.unitPage!=2){
					myWorld.attackToggle=new int[4];
					
					myWorld.unitPage=2;
					if(myWorld.game.save.isMusic())
						myWorld.game.select.play(.5f);
				}
				else if(x>=maxWidth-28 && x<=maxWidth && y>=maxHeight-28 && y<=maxHeight && myWorld.unitPage!=3){
					myWorld.unitPage=3;
					if(myWorld.game.save.isMusic())
						myWorld.game.select.play(.5f);
				}
			}
			else{
				// With an equipment slot open, the list shows four items per page on the right.
				// Tapping a row equips that item into the slot itemToggle names.
				int size=Math.min(4, myWorld.itemList.size()-myWorld.itemPage*4);
				for(int c=0;c<size;c++){
					if(x>=89+wpad/2 && x<=maxWidth && y>=22+c*21 && y<44+c*21){
						Item newItem=myWorld.itemList.get(c+myWorld.itemPage*4);
						
						// The id must be removed by the item's index before the item itself is
						// removed; after items.remove, indexOf would no longer find it. The int
						// argument makes this a removal by position.
						myWorld.game.save.save.itemIds.remove(myWorld.game.save.save.items.indexOf(newItem));
						myWorld.game.save.save.items.remove(newItem);
						
						myWorld.itemList.remove(newItem);
						
						// Whatever the slot held before goes back to the front of items, itemIds
						// and the visible list, so the two save lists stay aligned.
						Item old=myWorld.view.getItem(myWorld.itemToggle);
						if(old!=null){
							myWorld.game.save.save.items.add(0, old);
							myWorld.game.save.save.itemIds.add(0,old.getId());
							myWorld.itemList.add(0, old);
						}
						
						//equip
						myWorld.view.equip(myWorld.itemToggle,newItem);
						myWorld.game.save.save();
						if(myWorld.game.save.isMusic())
							myWorld.game.select.play(.5f);
						// Stops scanning because itemList has just changed size and the row
						// indices no longer match.
						break;
						
					}
				}
				// Paging works as on the army screen, but with four items per page.
				if(x>=maxWidth-31 && x<=maxWidth && y>=maxHeight-21 && y<=maxHeight){
					if(myWorld.itemList.size()>(myWorld.itemPage+1)*4){
						myWorld.itemPage++;
						if(myWorld.game.save.isMusic())
							myWorld.game.select.play(.5f);
					}
					else if(myWorld.itemPage!=0){
						myWorld.itemPage--;
						if(myWorld.game.save.isMusic())
							myWorld.game.back.play(.5f);
					}
				}
				if(x>=maxWidth-63 && x<=maxWidth-33 && y>=maxHeight-21 && y<=maxHeight){
					if(myWorld.itemList.size()>(myWorld.itemPage+1)*4 && myWorld.itemPage!=0){
						myWorld.itemPage--;
						if(myWorld.game.save.isMusic())
							myWorld.game.back.play(.5f);
					}
				}
			}
			// The stats page has six rows, each 11 units tall, spaced by 12 plus a seventh of
			// hpad. Tapping a row selects it as statIndex; tapping the selected row again clears
			// statIndex to -1.
			if(myWorld.unitPage==0){
				if(myWorld.itemToggle==-1){
					if(x>=112+wpad && x<=218+wpad && y>=25+hpad/7 && y<=36+hpad/7){
						//stat index toggle
						if(myWorld.statIndex==0){
							myWorld.statIndex=-1;
							if(myWorld.game.save.isMusic()){
								myWorld.game.back.play(.5f);
							}
						}
						else{
							myWorld.statIndex=0;
							if(myWorld.game.save.isMusic()){
								myWorld.game.select.play(.5f);
							}
						}
					}
					else if(x>=112+wpad && x<=218+wpad && y>=37+2*hpad/7 && y<=48+2*hpad/7){
						if(myWorld.statIndex==1){
							myWorld.statIndex=-1;
							if(myWorld.game.save.isMusic()){
								myWorld.game.back.play(.5f);
							}
						}
						else{
							myWorld.statIndex=1;
							if(myWorld.game.save.isMusic()){
								myWorld.game.select.play(.5f);
							}
						}
					}
					else if(x>=112+wpad && x<=218+wpad && y>=49+3*hpad/7 && y<=60+3*hpad/7){
						if(myWorld.statIndex==2){
							myWorld.statIndex=-1;
							if(myWorld.game.save.isMusic()){
								myWorld.game.back.play(.5f);
							}
						}
						else{
							myWorld.statIndex=2;
							if(myWorld.game.save.isMusic()){
								myWorld.game.select.play(.5f);
							}
						}
					}
					else if(x>=112+wpad && x<=218+wpad && y>=61+4*hpad/7 && y<=72+4*hpad/7){
						if(myWorld.statIndex==3){
							myWorld.statIndex=-1;
							if(myWorld.game.save.isMusic()){
								myWorld.game.back.play(.5f);
							}
						}
						else{
							myWorld.statIndex=3;
							if(myWorld.game.save.isMusic()){
								myWorld.game.select.play(.5f);
							}
						}
					}
					else if(x>=112+wpad && x<=218+wpad && y>=73+5*hpad/7 && y<=84+5*hpad/7){
						if(myWorld.statIndex==4){
							myWorld.statIndex=-1;
							if(myWorld.game.save.isMusic()){
								myWorld.game.back.play(.5f);
							}
						}
						else{
							myWorld.statIndex=4;
							if(myWorld.game.save.isMusic()){
								myWorld.game.select.play(.5f);
							}
						}
					}
					else if(x>=112+wpad && x<=218+wpad && y>=85+6*hpad/7 && y<=96+6*hpad/7){
						if(myWorld.statIndex==5){
							myWorld.statIndex=-1;
							if(myWorld.game.save.isMusic()){
								myWorld.game.back.play(.5f);
							}
						}
						else{
							myWorld.statIndex=5;
							if(myWorld.game.save.isMusic()){
								myWorld.game.select.play(.5f);
							}
						}
					}
				}
				
				//equipment slots
				if(x>=0 && x<=88 && y>=14+hpad/6 && y<=32+hpad/6){
					// The five equipment rows open slots 0 to 4. Opening a different slot rebuilds
					// the list from saved items the unit's job accepts: slots 0 and 2 sorted by
					// buildEquipment, slot 1 by buildCloaks, slot 3 in save order, slot 4 by
					// buildWeapon. Tapping the open slot closes it.
					if(myWorld.itemToggle!=0){
						if(myWorld.game.save.isMusic())
							myWorld.game.select.play(.5f);
						myWorld.itemToggle=0;
						myWorld.itemPage=0;
						myWorld.itemList=new ArrayList<Item>();
						for(Item i:myWorld.game.save.save.items){
							if(i.slot==0 && myWorld.view.getJob().checkItemType(i.type))
								buildEquipment(myWorld.itemList, i);
						}
					}
					else{
						if(myWorld.game.save.isMusic())
							myWorld.game.back.play(.5f);
						myWorld.itemToggle=-1;
					}
				}
				else if(x>=0 && x<=88 && y>=32+2*hpad/6 && y<=50+2*hpad/6){
					if(myWorld.itemToggle!=1){
						if(myWorld.game.save.isMusic())
							myWorld.game.select.play(.5f);
						myWorld.itemToggle=1;
						myWorld.itemPage=0;
						myWorld.itemList=new ArrayList<Item>();
						for(Item i:myWorld.game.save.save.items){
							if(1==i.slot && myWorld.view.getJob().checkItemType(i.type))
								buildCloaks(myWorld.itemList, i);
						}
					}
					else{
						myWorld.itemToggle=-1;
						if(myWorld.game.save.isMusic())
							myWorld.game.back.play(.5f);
					}
				}
				else if(x>=0 && x<=88 && y>=50+3*hpad/6 && y<=68+3*hpad/6){
					if(myWorld.itemToggle!=2){
						if(myWorld.game.save.isMusic())
							myWorld.game.select.play(.5f);
						myWorld.itemToggle=2;
						myWorld.itemPage=0;
						myWorld.itemList=new ArrayList<Item>();
						for(Item i:myWorld.game.save.save.items){
							if(2==i.slot && myWorld.view.getJob().checkItemType(i.type))
								buildEquipment(myWorld.itemList, i);
						}
					}
					else{
						myWorld.itemToggle=-1;
						if(myWorld.game.save.isMusic())
							myWorld.game.back.play(.5f);
					}
				}
				else if(x>=0 && x<=88 && y>=68+4*hpad/6 && y<=86+4*hpad/6){
					if(myWorld.itemToggle!=3){
						if(myWorld.game.save.isMusic())
							myWorld.game.select.play(.5f);
						myWorld.itemToggle=3;
						myWorld.itemPage=0;
						myWorld.itemList=new ArrayList<Item>();
						for(Item i:myWorld.game.save.save.items){
							if(3==i.slot && myWorld.view.getJob().checkItemType(i.type))
								myWorld.itemList.add(i);
						}
					}
					else{
						myWorld.itemToggle=-1;
						if(myWorld.game.save.isMusic())
							myWorld.game.back.play(.5f);
					}
				}
				else if(x>=0 && x<=88 && y>=86+5*hpad/6 && y<=104+5*hpad/6){
					if(myWorld.itemToggle!=4){
						if(myWorld.game.save.isMusic())
							myWorld.game.select.play(.5f);
						myWorld.itemToggle=4;
						myWorld.itemPage=0;
						myWorld.itemList=new ArrayList<Item>();
						for(Item i:myWorld.game.save.save.items){
							if(4==i.slot && myWorld.view.getJob().checkItemType(i.type))
								buildWeapon(myWorld.itemList, i);
						}
					}
					else{
						myWorld.itemToggle=-1;
						if(myWorld.game.save.isMusic())
							myWorld.game.back.play(.5f);
					}
					
				}
				else if(myWorld.itemToggle!=-1 && x>=89+wpad/2 && x<=maxWidth && y<=21){
					//unequip button in the corner
					if(myWorld.itemToggle!=-1 && x>=maxWidth-10 && x<=maxWidth && y>=0 && y<=10){
						// In the header strip above the list, the 10 by 10 corner unequips. The
						// old item is put back into the save lists and the visible list before
						// unEquip runs, and saving happens only if the slot held something. A tap
						// anywhere else in the strip closes the list.
						Item old=myWorld.view.getItem(myWorld.itemToggle);
						if(old!=null){
							myWorld.game.save.save.items.add(0, old);
							myWorld.game.save.save.itemIds.add(0,old.getId());
							myWorld.itemList.add(0, old);
							myWorld.view.unEquip(myWorld.itemToggle);
							
							myWorld.game.save.save();
							if(myWorld.game.save.isMusic())
								myWorld.game.back.play(.5f);	
						}
						
					}
					else{
						myWorld.itemToggle=-1;
						if(myWorld.game.save.isMusic())
							myWorld.game.back.play(.5f);
					}
				}
			}
			if(myWorld.unitPage==1 || myWorld.unitPage==2){
				for(int i=0;i<4;i++){	
					// The attack pages use a two by two grid: cell i sits in column i%2 and row
					// i/2.
					if(x>=11+wpad/3+(i%2)*(106+wpad/3) && x<=107+wpad/3+(i%2)*(106+wpad/3) && y>=8+hpad/3+(i/2)* (46+hpad/3) && y<=44+hpad/3+(i/2)* (46+hpad/3)){
						if(myWorld.game.save.isMusic())
							myWorld.game.select.play(.5f);
						// Each tap cycles that cell through the attacks the job offers for i+1 on
						// this page, wrapping to 0. With three attacks the value goes 0, 1, 2, 0.
						myWorld.attackToggle[i]++;
						if(myWorld.attackToggle[i]>=myWorld.view.getJob().getAttacks(i+1, myWorld.unitPage).size())
							myWorld.attackToggle[i]=0;
						System.out.println(i+": "+myWorld.attackToggle[i]);
					}
				}
			}
		}
		else if(myWorld.screen==3){
			// Leaving the item screen resets itemToggle to 0 and page to 0, ready for the next
			// visit.
			if(x>=5 && x<=67 && y>=(maxHeight-23) && y<maxHeight-2){
				myWorld.screen=0;
				myWorld.itemToggle=0;
				myWorld.page=0;
				if(myWorld.game.save.isMusic())
					myWorld.game.back.play(.5f);
			}
			// Six category tabs, 17 units apart and each 18 tall, so neighbouring tabs overlap by
			// one unit. A tap at y 17 matches tabs 0 and 1, and the later one wins.
			for(int c=0;c<6;c++){
				if(x<=72 && y>=c*17 && y<=18+(c)*17){
					if(myWorld.game.save.isMusic())
						myWorld.game.select.play(.5f);
					myWorld.itemToggle=c;
					myWorld.page=0;
					myWorld.itemList=new ArrayList<Item>();
					switch(c){
					case 0:
						for(Item g : myWorld.game.save.save.items){
							if(c==g.slot){
								buildEquipment(myWorld.itemList, g);
							}
						}
						break;
					case 1:
						for(Item g : myWorld.game.save.save.items){
							if(c==g.slot){
								buildCloaks(myWorld.itemList, g);
							}
						}
						break;
					case 2:
						for(Item g : myWorld.game.save.save.items){
							if(c==g.slot){
								buildEquipment(myWorld.itemList, g);
							}
						}
						break;
					case 3:
						for(Item g : myWorld.game.save.save.items){
							if(c==g.slot){
								myWorld.itemList.add(g);
							}
						}
						break;
					case 4:
						for(Item g : myWorld.game.save.save.items){
							if(c==g.slot){
								buildWeapon(myWorld.itemList, g);
							}
						}
						break;
					case 5:
						for(Item g : myWorld.game.save.save.items){
							if(c==g.slot){
								myWorld.itemList.add(g);
							}
						}
						break;
					default:
						break;
					}
					// For tab 5, the first six grid cells are fixed slots, so the first list item
					// sits at cell 6 and itemIndex starts there.
					if(myWorld.itemList.size()>0){
						myWorld.itemIndex=0;
						if(myWorld.itemToggle==5)
							myWorld.itemIndex=6;
					}
					else
						myWorld.itemIndex=-1;
					
				}
			}
			int size;
			int pageSize=18;
			if(myWorld.itemToggle!=5){
				// Other tabs show 18 items per page, in six columns by three rows; cell c sits in
				// column c%6 and row c/6.
				size=Math.min(18, myWorld.itemList.size()-myWorld.page*18);
				for(int c=0;c<size;c++){
					if(x>=80+wpad/7 + (24+wpad/7)*(c%6) && x<= 98+wpad/7+ (24+wpad/7)*(c%6) && y>=33+hpad/4+(24+hpad/4)*(c/6) && y<=(51+hpad/4+(24+hpad/4)*(c/6))){
						myWorld.selected=myWorld.itemList.get(myWorld.page*18+c);
						System.out.println(myWorld.itemIndex);
						myWorld.itemIndex=myWorld.page*18+c;
						if(myWorld.game.save.isMusic())
							myWorld.game.select.play(.5f);
					}
				}
			}
			else{
				//first row holds six fixed slots
				size=Math.min(12, myWorld.itemList.size()-myWorld.page*12)+6;
				// Tab 5 has six fixed cells plus up to 12 items per page. With 15 items, page 0
				// has 18 cells and page 1 has min(12,3)+6, which is 9. For c above 5, the item is
				// (c-6)+page*12 and itemIndex is page*12+c, so itemIndex runs six ahead of the
				// list index. Fixed cells set only itemIndex.
				for(int c=0;c<size;c++){
					if(x>=80+wpad/7 + (24+wpad/7)*(c%6) && x<= 98+wpad/7+ (24+wpad/7)*(c%6) && y>=33+hpad/4+(24+hpad/4)*(c/6) && y<=(51+hpad/4+(24+hpad/4)*(c/6))){
						if(c>5){
							myWorld.selected=myWorld.itemList.get((c-6)+myWorld.page*12);
							myWorld.itemIndex=myWorld.page*12+c;
						}
						else
							myWorld.itemIndex=c;
						System.out.println(myWorld.itemIndex);
						if(myWorld.game.save.isMusic())
							myWorld.game.select.play(.5f);
					}
				}
				// Paging below uses 12 per page for tab 5, matching the grid above.
				pageSize=12;
			}
			
			if(x>=maxWidth-32 && x<=maxWidth-2 && y>=maxHeight-20-2 && y<=maxHeight-2){
				if(myWorld.itemList.size()>(myWorld.page+1)*pageSize){
					myWorld.page++;
					if(myWorld.game.save.isMusic())
						myWorld.game.select.play(.5f);
				}
				else if(myWorld.page!=0){
					myWorld.page--;
					if(myWorld.game.save.isMusic())
						myWorld.game.back.play(.5f);
				}
			}
			if(x>=maxWidth-64 && x<=maxWidth-34 && y>=maxHeight-20-2 && y<=maxHeight-2){
				if(myWorld.itemList.size()>(myWorld.page+1)*pageSize && myWorld.page!=0){
					myWorld.page--;
					if(myWorld.game.save.isMusic())
						myWorld.game.back.play(.5f);
				}
			}
		}
		//shop
		else if(myWorld.screen==8){
			// In the shop, an open textbox takes the tap and nothing else happens. Otherwise, with
			// no item selected the tabs and list respond; with an item selected, the confirm
			// dialog does.
			if(myWorld.textbox==.5){
				myWorld.textbox=0;
			}
			else if(myWorld.selected==null){
				//sell tab
				if(x<=72 && y>=maxHeight-44 && y<maxHeight-26){
					// The sell tab switches to screen 9 and builds the sell list for slot 0.
					if(myWorld.game.save.isMusic())
						myWorld.game.select.play(.5f);
					myWorld.screen=9;
					myWorld.itemToggle=0;
					myWorld.page=0;
					myWorld.selected=null;
					myWorld.buildSellList(0);
				}
				//back button
				if(x>=5 && x<=67 && y>=(maxHeight-22) && y<maxHeight-2){
					if(myWorld.game.save.isMusic())
						myWorld.game.back.play(.5f);
					myWorld.screen=0;
					myWorld.itemToggle=0;
					myWorld.page=0;
				}
				// Tabs 0 to 2 point itemList at the map's helms, armor or weapons list, assigning
				// the list itself rather than a copy. Re-tapping the current tab is ignored.
				for(int c=0;c<3;c++){
					if(x<=72 && y>=c*17 && y<=18+(c)*17 && myWorld.itemToggle!=c){
						if(myWorld.game.save.isMusic())
							myWorld.game.select.play(.5f);

						myWorld.itemToggle=c;
						myWorld.page=0;
						if(c==0)
							myWorld.itemList=myWorld.map.helms;
						else if(c==1)
							myWorld.itemList=myWorld.map.armor;
						else if(c==2)
							myWorld.itemList=myWorld.map.weapons;
						
						
						myWorld.buildItemCounts();
						
					}
				}
				
				// Four rows, each 26 units apart, to the right of x 72. Tapping one selects it,
				// which opens the confirm dialog on the next tap.
				int size=Math.min(4, myWorld.itemList.size()-myWorld.page*4);
				for(int c=0;c<size;c++){
					if(x>=72 && y>=c*26 && y<=c*26+27){
						myWorld.selected=myWorld.itemList.get(myWorld.page*4+c);
						
						if(myWorld.game.save.isMusic())
							myWorld.game.select.play(.5f);
					}
				}
				
				if(x>=maxWidth-32 && x<=maxWidth-2 && y>=maxHeight-20-2 && y<=maxHeight-2){
					if(myWorld.itemList.size()>(myWorld.page+1)*4){
						myWorld.page++;
						if(myWorld.game.save.isMusic())
							myWorld.game.select.play(.5f);
					}
					else if(myWorld.page!=0){
						myWorld.page--;
						if(myWorld.game.save.isMusic())
							myWorld.game.back.play(.5f);
					}
				}
				
				if(x>=maxWidth-64 && x<=maxWidth-34 && y>=maxHeight-20-2 && y<=maxHeight-2){
					if(myWorld.itemList.size()>(myWorld.page+1)*4 && myWorld.page!=0){
						myWorld.page--;
						if(myWorld.game.save.isMusic())
							myWorld.game.back.play(.5f);
					}
				}
			}
			else{
				//confirm dialog
				if(x>=36+wpad/2 && x<=96+wpad/2 && y>=72+hpad/2 && y<=90+hpad/2){
					// The left button cancels. The right button plays its sound before checking
					// gold, so the sound plays even when the purchase is refused for lack of gold.
					if(myWorld.game.save.isMusic())
						myWorld.game.back.play(.5f);
					myWorld.selected=null;
					
				}
				else if(x>=128+wpad/2 && x<=188+wpad/2 && y>=72+hpad/2 && y<=90+hpad/2){
					if(myWorld.game.save.isMusic())
						myWorld.game.validate.play(.5f);
					if(myWorld.game.save.getSaveFile().gold>=myWorld.selected.cost){
						//buy
						myWorld.game.save.getSaveFile().itemIds.add(myWorld.selected.getId());
						// The shop's own Item object is added to the save lists, together with its
						// id at the same position.
						myWorld.game.save.getSaveFile().items.add(myWorld.selected);
						myWorld.game.save.getSaveFile().gold-=myWorld.selected.cost;
						
						
						myWorld.selected=null;
						
						myWorld.buildItemCounts();
						
						
						myWorld.game.save.save();	
					}
				}
			}
		}
		//selling
		else if(myWorld.screen==9){
			// In the sell screen, the buy tab returns to screen 8 on the helms list. Tabs 0 to 2
			// rebuild the sell list for slots 0, 2 and 4.
			if(myWorld.selected==null){
				//buy tab
				if(x<=72 && y>=maxHeight-44 && y<maxHeight-26){
					if(myWorld.game.save.isMusic())
						myWorld.game.select.play(.5f);
					myWorld.screen=8;
					myWorld.itemToggle=0;
					myWorld.page=0;
					myWorld.itemList=myWorld.map.helms;
					myWorld.buildItemCounts();
					myWorld.selected=null;
				}
				//back button
				if(x>=5 && x<=67 && y>=(maxHeight-22) && y<maxHeight-2){
					if(myWorld.game.save.isMusic())
						myWorld.game.back.play(.5f);
					myWorld.screen=0;
					myWorld.itemToggle=0;
					myWorld.page=0;
				}
				for(int c=0;c<3;c++){
					if(x<=72 && y>=c*17 && y<=18+(c)*17 && myWorld.itemToggle!=c){
						if(myWorld.game.save.isMusic())
							myWorld.game.select.play(.5f);
						myWorld.itemToggle=c;
						myWorld.page=0;
						if(c==0)
							myWorld.buildSellList(0);
						else if(c==1)
							myWorld.buildSellList(2);
						else if(c==2)
							myWorld.buildSellList(4);
					}
				}
				int size=Math.min(4, myWorld.itemList.size()-myWorld.page*4);
				for(int c=0;c<size;c++){
					if(x>=72 && y>=c*26 && y<=c*26+27){
						myWorld.selected=myWorld.itemList.get(myWorld.page*4+c);
						if(myWorld.game.save.isMusic())
							myWorld.game.select.play(.5f);
					}
				}
				if(x>=maxWidth-32 && x<=maxWidth-2 && y>=maxHeight-20-2 && y<=maxHeight-2){
					if(myWorld.itemList.size()>(myWorld.page+1)*4){
						myWorld.page++;
						if(myWorld.game.save.isMusic())
							myWorld.game.select.play(.5f);
					}
					else if(myWorld.page!=0){
						if(myWorld.game.save.isMusic())
							myWorld.game.back.play(.5f);
						myWorld.page--;
					}
				}
				if(x>=maxWidth-64 && x<=maxWidth-34 && y>=maxHeight-20-2 && y<=maxHeight-2){
					if(myWorld.itemList.size()>(myWorld.page+1)*4 && myWorld.page!=0){
						if(myWorld.game.save.isMusic())
							myWorld.game.back.play(.5f);
						myWorld.page--;
					}
				}
			}
			else{
				//confirm dialog
				if(x>=36+wpad/2 && x<=96+wpad/2 && y>=72+hpad/2 && y<=90+hpad/2){
					if(myWorld.game.save.isMusic())
						myWorld.game.back.play(.5f);
					myWorld.selected=null;
					
				}
				else if(x>=128+wpad/2 && x<=188+wpad/2 && y>=72+hpad/2 && y<=90+hpad/2){
					//sell
					if(myWorld.game.save.isMusic())
						myWorld.game.validate.play(.5f);
					// The sold item is dropped from the visible list as well as from both save
					// lists, and the player is paid half its cost.
					myWorld.itemList.remove(myWorld.selected);
					// The id is dropped at the sold item's own position in items, so the two
					// parallel lists stay aligned (an int argument removes by position).
					myWorld.game.save.getSaveFile().itemIds.remove(myWorld.game.save.getSaveFile().items.indexOf(myWorld.selected));
					myWorld.game.save.getSaveFile().items.remove(myWorld.selected);
					myWorld.game.save.getSaveFile().gold+=myWorld.selected.cost/2;
					myWorld.selected=null;
					myWorld.game.save.save();
				}
			}
		}
		//potions and hiring
		else if(myWorld.screen==10){
			// Screen 10 is a single dialog. The left button leaves it; the right button buys what
			// potion names.
			if(x>=36+wpad/2 && x<=96+wpad/2 && y>=72+hpad/2 && y<=90+hpad/2){
				if(myWorld.game.save.isMusic())
					myWorld.game.back.play(.5f);
				myWorld.screen=0;
			}
			else if(x>=128+wpad/2 && x<=188+wpad/2 && y>=72+hpad/2 && y<=90+hpad/2){
				//buy
				SaveObject save=myWorld.game.save;
				// Potion values 1, 2 and 3 cost 10, 100 and 1000 gold and are each capped at 9
				// owned. A purchase that fails either check leaves the dialog open.
				if(myWorld.potion==1){
					if(save.save.gold>=10 && save.save.potions<9){
						if(myWorld.game.save.isMusic())
							myWorld.game.validate.play(.5f);
						save.save.gold-=10;
						save.save.potions+=1;
						save.save();
						myWorld.screen=0;
					}
				}
				else if(myWorld.potion==2){
					if(save.save.gold>=100 && save.save.elixirs<9){
						if(myWorld.game.save.isMusic())
							myWorld.game.validate.play(.5f);
						save.save.gold-=100;
						save.save.elixirs+=1;
						save.save();
						myWorld.screen=0;
					}
				}	
				else if(myWorld.potion==3){
					if(save.save.gold>=1000 && save.save.revives<9){
						if(myWorld.game.save.isMusic())
							myWorld.game.validate.play(.5f);
						save.save.gold-=1000;
						save.save.revives+=1;
						save.save();
						myWorld.screen=0;
					}
				}
				else if(myWorld.potion>3){
					//hire
					if(save.save.gold>=myWorld.hireCost){
						// Any potion value above 3 is a hire priced at hireCost. The switch builds
						// a preset unit only for values 57 to 60.
						if(myWorld.game.save.isMusic())
							myWorld.game.validate.play(.5f);
						save.save.gold-=myWorld.hireCost;
						
						objects.Character c;
						
						switch(myWorld.potion){
						case 57:
							c=new objects.Character(16, new Mercenary(),"Fred",game);
							c.hair=0;
							c.head=-1;
							c.equip(0, new Item(20));
							c.equip(2, new Item(15));
							c.equip(4, new Item(5));
							// As with chest recruits, the unit joins the party while it has fewer
							// than four members, and goes to the army otherwise.
							if(myWorld.game.save.getSaveFile().getParty().size()<4)
								myWorld.game.save.getSaveFile().getParty().add(c);
							else
								myWorld.game.save.getSaveFile().getArmy().add(c);
							myWorld.game.save.save();
							break;
						case 58:
							c=new objects.Character(16, new Berserker(),"Kevin",game);
							c.hair=0;
							c.head=-1;
							c.equip(0, new Item(16));
							c.equip(2, new Item(11));
							c.equip(4, new Item(6));
							if(myWorld.game.save.getSaveFile().getParty().size()<4)
								myWorld.game.save.getSaveFile().getParty().add(c);
							else
								myWorld.game.save.getSaveFile().getArmy().add(c);
							myWorld.game.save.save();
							break;
						case 59:
							c=new objects.Character(16, new Cleric(),"Ellen",game);
							c.hair=0;
							c.head=-1;
							c.equip(0, new Item(18));
							c.equip(2, new Item(13));
							c.equip(4, new Item(22));
							if(myWorld.game.save.getSaveFile().getParty().size()<4)
								myWorld.game.save.getSaveFile().getParty().add(c);
							else
								myWorld.game.save.getSaveFile().getArmy().add(c);
							myWorld.game.save.save();
							break;
						case 60:
							c=new objects.Character(16, new Fighter(),"Brock",game);
							c.hair=0;
							c.head=-1;
							c.equip(0, new Item(18));
							c.equip(2, new Item(13));
							c.equip(4, new Item(22));
							if(myWorld.game.save.getSaveFile().getParty().size()<4)
								myWorld.game.save.getSaveFile().getParty().add(c);
							else
								myWorld.game.save.getSaveFile().getArmy().add(c);
							myWorld.game.save.save();
							break;
						}
						//remove from list
						for(int i=0;i<myWorld.map.units.size();i++){
							// Removes every map unit whose id matches. Stepping i back re-checks
							// the element that slid into the freed index, so adjacent matches are
							// all removed.
							if(myWorld.map.units.get(i).id==myWorld.potion){
								myWorld.map.units.remove(i);
								i--;
							}
						}
						// The hired id is recorded in the save's units list.
						myWorld.game.save.getSaveFile().units.add(myWorld.potion);
						myWorld.game.save.save();
						myWorld.screen=0;
					}
				}
			}
		}
		//quests
		else if(myWorld.screen==11){
			// Leaving the quest screen resets itemToggle and page, like leaving the item screen.
			if(x>=5 && x<=67 && y>=(maxHeight-23) && y<maxHeight-2){
				myWorld.screen=0;
				myWorld.itemToggle=0;
				myWorld.page=0;
				if(myWorld.game.save.isMusic()){
					myWorld.game.back.play(.5f);
				}
			}
			
			// Quest tabs are 17 units apart over quests.size()+1 rows. The tapped row becomes
			// itemToggle, and the last matching row wins where rows overlap.
			for(int c=0;c<=myWorld.game.save.getSaveFile().quests.size();c++){
				if(x<=104 && y>=c*17 && y<=18+(c)*17){
					if(myWorld.game.save.isMusic())
						myWorld.game.select.play(.5f);
					myWorld.itemToggle=c;
				}
			}
			
		}
		else{
			// Any screen value not handled above falls back to the overworld on the next tap.
			myWorld.screen=0;
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Only the finger that pressed the d-pad stops movement when lifted. Lifting any other
		// finger, including one that tapped a menu, resets bmod to 1.
		if(this.pointer==pointer){
			myWorld.keycode=-1;
			this.pointer=-1;
		}
		else{
			myWorld.bmod=1;
		}
		return false;
	}
	
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
		return false;
	}
	
	/**
	 * Inserts i before the first item whose stats[4]+stats[5] is lower, which keeps a list already
	 * in descending order sorted. Ties go after existing items. For example, with sums [9,5], a
	 * new item with sum 7 lands at index 1, giving [9,7,5].
	 */
	public void buildEquipment(ArrayList<Item> list,Item i){
		
		
		int stat=i.stats[4]+i.stats[5];
		int c=0;
		boolean flag=false;
		while(c<list.size() && !flag){
			int m=list.get(c).stats[4];
			if(stat>m+list.get(c).stats[5]){
				list.add(c,i);
				flag=true;
			}
			c++;
		}
		if(!flag){
			list.add(i);
		}
	}
	/**
	 * Same insertion as buildEquipment, keyed on stats[1] alone.
	 */
	public void buildWeapon(ArrayList<Item> list,Item i){
		int c=0;
		boolean flag=false;
		while(c<list.size() && !flag){
			if(i.stats[1]>list.get(c).stats[1]){
				
				list.add(c,i);
				flag=true;
			}
			c++;
		}
		if(!flag){
			list.add(i);
		}
	}
	/**
	 * The key here is the sum of stats[0] to stats[5], so every stats array passed in needs at
	 * least six entries.
	 */
	public void buildCloaks(ArrayList<Item> list,Item i){
		int size=0;
		for(int x=0;x<6;x++){
			size+=i.stats[x];
		}
		int c=0;		
		boolean flag=false;
		while(c<list.size() && !flag){
			int stat=0;
			Item get=list.get(c);
			for(int x=0;x<6;x++){
				stat+=get.stats[x];
			}
			if(size>stat){
				list.add(c,i);
				flag=true;
			}
			c++;
		}
		if(!flag){
			list.add(i);
		}
	}
	
	/**
	 * Picks the same ordering helper the slot lists use. Slot 3 goes to the front, and any slot
	 * value outside 0 to 4 leaves the list unchanged.
	 */
	public void unequipSorted(ArrayList<Item> list,Item i){
		switch(i.slot){
		case 0:
			buildEquipment(list,i);
			break;
		case 1:
			buildCloaks(list,i);
			break;
		case 2:
			buildEquipment(list,i);
			break;
		case 3:
			list.add(0,i);
			break;
		case 4:
			buildWeapon(list,i);
			break;
		default:
			break;
		}
	}
}
