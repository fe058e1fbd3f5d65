package helpers;

import com.badlogic.gdx.Input.TextInputListener;

import world.MenuWorld;

/**
 * Takes the hero's name on the title menu. MenuRenderer draws text while the name box is active.
 */
public class MyTextInputListener implements TextInputListener {
	
	public String text = "";
	private MenuWorld world;
	
	public MyTextInputListener(MenuWorld world){
		this.world = world;
	}

	@Override
	public void input(String text) {
		this.text = text;
		world.textDialog = false;
	}

	@Override
	public void canceled() {
		world.textDialog = false;
	}
}
