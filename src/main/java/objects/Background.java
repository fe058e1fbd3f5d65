package objects;

public class Background {

	// Background class to contain the scrolling scenery
	
	private float x, y;
	
	public Background(int x, int y) {
		this.x = x;
		this.y = y;
	}

	// Scroll left, wrapping around once off screen
	
	public void update(Float render) {
		this.x -= (render*25);
		// Only one wrap happens per call, so x = -28 becomes 269.
		if(x <= -27) {
			this.x += 297;
		}
	}

	// Trivial getter methods
	
	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	

	
	
	
}
