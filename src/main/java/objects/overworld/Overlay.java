/*
 * Holds one drawable at integer coordinates, backed by either a fixed TextureRegion or an
 * Animation, with an alt value and an overHero flag that stays false unless a five-argument
 * constructor sets it.
 */
package objects.overworld;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Overlay {
    public int x, y, alt;
    public Animation<TextureRegion> animation;
    public TextureRegion image;
    public boolean overHero = false;

    public Overlay(int x, int y, Animation animation, int alt) {
        this.x = x;
        this.y = y;
        this.animation = animation;
        this.alt = alt;
    }

    public Overlay(int x, int y, Animation animation, int alt, boolean over) {
        this.x = x;
        this.y = y;
        this.animation = animation;
        this.alt = alt;
        this.overHero = over;
    }

    public Overlay(int x, int y, TextureRegion image, int alt) {
        this.x = x;
        this.y = y;
        this.image = image;
        this.alt = alt;
    }

    public Overlay(int x, int y, TextureRegion image, int alt, boolean over) {
        this.x = x;
        this.y = y;
        this.image = image;
        this.alt = alt;
        this.overHero = over;
    }

    /**
     * The static image wins when set; otherwise the animation's frame at runtTime is returned, so
     * at least one of the two must be non-null, and each constructor sets only one of them.
     */
    public TextureRegion getImage(float runtTime) {
        return image != null ? image : animation.getKeyFrame(runtTime);
    }
}
