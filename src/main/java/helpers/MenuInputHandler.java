package helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;

import world.MenuWorld;

/**
 * Routes touches on the title menu to MenuWorld according to world.screen, and types the hero's
 * name into world.listener while the name box is active. Every handler returns false.
 */
public class MenuInputHandler implements InputProcessor{
	
	private MenuWorld world;
	private float maxHeight;
	private float maxWidth;
	public MenuInputHandler(MenuWorld world){
		this.world=world;
		maxHeight=world.game.maxHeight;
		maxWidth=world.game.maxWidth;
	}
	
	@Override
	public boolean keyDown(int keycode) {
		// Enter or Escape ends name entry; Enter arrives here rather than in keyTyped.
		if(world.textDialog && (keycode==Keys.ENTER || keycode==Keys.NUMPAD_ENTER || keycode==Keys.ESCAPE))
			world.textDialog=false;
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		// On the desktop Gdx.input.getTextInput shows no dialog, so the name is typed here.
		if(world.textDialog){
			String text=world.listener.text;
			if(character=='\b'){
				if(text.length()>0)
					world.listener.text=text.substring(0, text.length()-1);
			}
			else if(character>=32 && character!=127)
				world.listener.text=text+character;
		}
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Converts window pixels to the virtual layout by stretching each axis on its own, as in
		// InputHandler.
		float x=Gdx.graphics.getWidth();
		float y=Gdx.graphics.getHeight();
		// Extra virtual space beyond a 224 by 128 base layout, as in MenuRenderer.
		float hpad=maxHeight-128;
		float wpad=maxWidth-224;
		
		x=screenX/x;
		x*=maxWidth;
		y=screenY/y;
		y*=maxHeight;
		int size=world.game.save.master.files.size();
		// A touch while the name is being typed only ends name entry.
		if(world.textDialog){
			world.textDialog=false;
		}
		else if(world.screen==3 || world.screen==0){
			//play, offset by the full hpad as drawNew draws it
			if(x>=82+wpad/2 && x<=142+wpad/2 && y>=80+hpad && y<=100+hpad){
				world.screen=4;
				if(world.game.save.isMusic())
					world.game.select.play(.5f);
			}
			//sound icon
			else if(x>=maxWidth-20 && x<=maxWidth-4 && y>=maxHeight-20 && y<=maxHeight-4){
				world.game.save.setMusic(!world.game.save.isMusic());
				// The title track (4, as MenuScreen plays it) stops or starts again.
				if(world.game.save.isMusic())
					world.game.playMusic(4);
				else if(world.game.music!=null)
					world.game.music.stop();
			}
		}
		else if(world.screen==4 && world.deleteUnit==-1){
			//new
			if(x>=140+wpad/2 && x<=200+wpad/2 && y>=50+hpad/2 && y<=68+hpad/2){
				if(size<3){
					world.name="";
					world.listener.text="";
					world.classId=1;
					world.head=0;
					world.hair=1;
					world.style=0;
					world.male=true;
					world.nameFlag=false;
					world.updateCharacter();
					world.screen=1;
				}
			}
			//delete
			else if(x>=140+wpad/2 && x<=200+wpad/2 && y>=72+hpad/2 && y<=90+hpad/2){
				world.deleting=size>0 && !world.deleting;
			}
			//home
			else if(x>=140+wpad/2 && x<=200+wpad/2 && y>=94+hpad/2 && y<=112+hpad/2){
				world.screen=3;
				world.deleting=false;
				if(world.game.save.isMusic())
					world.game.back.play(.5f);
			}
			else{
				//save cards, placed as drawSelect places them
				for(int i=0;i<size && i<3;i++){
					float top=32+(i+2)*(hpad/6)+30*i;
					if(x>=21+wpad/2 && x<=135+wpad/2 && y>=top && y<=top+26){
						SaveFile file=world.game.save.master.files.get(i);
						if(world.deleting)
							world.deleteUnit=i;
						else{
							world.game.save.save=file;
							world.game.save.eventPlaying=false;
							world.game.gameScreen(file.map);
						}
						break;
					}
				}
			}
		}
		else if(world.screen==4){
			//no
			if(x>=36+wpad/2 && x<=96+wpad/2 && y>=72+hpad/2 && y<=90+hpad/2){
				world.deleteUnit=-1;
			}
			//yes
			else if(x>=128+wpad/2 && x<=188+wpad/2 && y>=72+hpad/2 && y<=90+hpad/2){
				world.game.save.master.files.remove(world.deleteUnit);
				world.game.save.save();
				world.deleteUnit=-1;
				world.deleting=false;
			}
		}
		else if(world.screen==1){
			//name box
			if(x>=151+wpad/2 && x<=199+wpad/2 && y>=17+hpad/2 && y<=28+hpad/2){
				world.textDialog=true;
			}
			//class arrows, wrapping 1..5
			else if(x>=140+wpad/2 && x<=151+wpad/2 && y>=32+hpad/2 && y<=45+hpad/2){
				world.classId=world.classId<=1 ? 5 : world.classId-1;
				world.updateCharacter();
			}
			else if(x>=196+wpad/2 && x<=207+wpad/2 && y>=32+hpad/2 && y<=45+hpad/2){
				world.classId=world.classId>=5 ? 1 : world.classId+1;
				world.updateCharacter();
			}
			//next
			else if(x>=156+wpad/2 && x<=186+wpad/2 && y>=98+hpad/2 && y<=109+hpad/2){
				String text=world.listener.text;
				// The name box shows about 7 characters, and the battle intro centres hero names
				// on 7 (GameRenderer), so longer names are refused.
				if(text.length()==0 || text.length()>7)
					world.nameFlag=true;
				else{
					world.nameFlag=false;
					world.name=text;
					world.updateCharacter();
					world.screen=2;
				}
			}
		}
		else if(world.screen==2){
			boolean left=x>=140+wpad/2 && x<=151+wpad/2;
			boolean right=x>=196+wpad/2 && x<=207+wpad/2;
			//gender
			if((left || right) && y>=48+hpad/2 && y<=61+hpad/2){
				world.male=!world.male;
				world.updateCharacter();
			}
			//hair style, wrapping 0..2
			else if((left || right) && y>=64+hpad/2 && y<=77+hpad/2){
				if(left)
					world.style=world.style<=0 ? 2 : world.style-1;
				else
					world.style=world.style>=2 ? 0 : world.style+1;
				world.updateCharacter();
			}
			//hair colour, wrapping 1..5
			else if((left || right) && y>=80+hpad/2 && y<=93+hpad/2){
				if(left)
					world.hair=world.hair<=1 ? 5 : world.hair-1;
				else
					world.hair=world.hair>=5 ? 1 : world.hair+1;
				world.updateCharacter();
			}
			//back
			else if(x>=106+wpad/2 && x<=136+wpad/2 && y>=98+hpad/2 && y<=109+hpad/2){
				world.screen=1;
			}
			//done
			else if(x>=156+wpad/2 && x<=186+wpad/2 && y>=98+hpad/2 && y<=109+hpad/2){
				world.main.isMain=true;
				world.game.save.newGame(world.main);
				world.game.gameScreen(0);
			}
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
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

}
