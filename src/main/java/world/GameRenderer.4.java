package world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import helpers.AssetLoader;

import java.util.ArrayList;

/**
 * Draws the screen layouts; this part holds the army menu, where the party sits in the left column
 * and the army is paged in a two-by-four grid.
 */
public class GameRenderer {

    //Renderers
    private GameWorld myWorld;
    private ShapeRenderer shapeRenderer;
    private SpriteBatch batcher;

    //Fonts
    BitmapFont font2;
    public float maxWidth = 224, maxHeight = 168;
    private int rotate = 0;

    /**
     * Shapes are drawn first and sprites and text second, so names, arrows and characters land on
     * top of their boxes.
     */
    public void drawArmyMenu(float runTime){
        // Extra space beyond the 224x128 base is spread between rows; with maxHeight 168, hpad is
        // 40, so each row starts 6.67 lower and rows are 32.67 apart.
        float hpad = maxHeight - 128; //128 is the default height
        float wpad = maxWidth - 224; //224 is the default width

        //PLAYING RECTANGLES
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        //OUTLINES
        shapeRenderer.setColor(Color.valueOf("#2e6599"));
        shapeRenderer.rect(0,0,maxWidth,maxHeight);

        //BACKGROUND
        shapeRenderer.setColor(Color.valueOf("#8ab9e6"));
        shapeRenderer.rect(1,1,maxWidth-2,maxHeight-2);
        shapeRenderer.setColor(Color.valueOf("#3d87cc"));
        shapeRenderer.rect(1,1,72,maxHeight-2);
        shapeRenderer.setColor(Color.valueOf("#2e6599"));
        shapeRenderer.rect(72,1,1,maxHeight);

        ArrayList<objects.Character> party = myWorld.game.save.getSaveFile().getParty();
        // Always four party slots; slots past the list end or holding null get the empty box with
        // a plus sign.
        for(int i = 0; i < 4; i++){
            // The size check comes first so get() is never called past the end.
            if(party.size() <= i || party.get(i) == null){
                //Draw the empty boxes
                shapeRenderer.setColor(Color.valueOf("#1f4266"));
                shapeRenderer.rect(5,2+(hpad/6) + (26+(hpad/6)) * i,62,24);
                shapeRenderer.setColor(Color.valueOf("#2e6599"));
                shapeRenderer.rect(6,3+(hpad/6) + (26+(hpad/6)) * i,60,22);
                // In add mode the plus takes the dark box colour, so it fades into the slot.
                if(!myWorld.add){
                    shapeRenderer.setColor(Color.valueOf("#cca83d"));
                } else{
                    shapeRenderer.setColor(Color.valueOf("#1f4266"));
                }
                shapeRenderer.rect(31,12+(hpad/6) + (26+(hpad/6)) * i,10,4);
                shapeRenderer.rect(34,9+(hpad/6) + (26+(hpad/6)) * i,4,10);
                if(!myWorld.add){
                    shapeRenderer.setColor(Color.valueOf("#ffe699"));
                }
                shapeRenderer.rect(32,13+(hpad/6) + (26+(hpad/6)) * i,8,2);
                shapeRenderer.rect(35,10+(hpad/6) + (26+(hpad/6)) * i,2,8);

            } else{
                //Draw the box
                shapeRenderer.setColor(Color.valueOf("#806926"));
                shapeRenderer.rect(5,2+(hpad/6)+ (26+(hpad/6)) * i,62,24);
                shapeRenderer.setColor(Color.valueOf("#cca83d"));
                shapeRenderer.rect(6,3+(hpad/6)+ (26+(hpad/6)) * i,60,22);
                shapeRenderer.setColor(Color.valueOf("#f2da91"));
                shapeRenderer.rect(7,4+(hpad/6)+ (26+(hpad/6)) * i,58,20);

                //Draw the X
                if(party.size() > 1){
                    shapeRenderer.setColor(Color.valueOf("#990000"));
                    shapeRenderer.rect(64,1+(hpad/6)+ (26+(hpad/6)) * i,8,8);
                    shapeRenderer.setColor(Color.valueOf("#e62e2e"));
                    shapeRenderer.rect(65,2+(hpad/6)+ (26+(hpad/6)) * i,6,6);
                    shapeRenderer.setColor(Color.valueOf("#990000"));
                    shapeRenderer.line(66,3+(hpad/6)+ (26+(hpad/6)) * i,70,7+(hpad/6)+ (26+(hpad/6)) * i);
                    shapeRenderer.line(70,3+(hpad/6)+ (26+(hpad/6)) * i,66,7+(hpad/6)+ (26+(hpad/6)) * i);
                }

                //Draw the hp bar
                shapeRenderer.setColor(Color.valueOf("333333"));
                shapeRenderer.rect(22,12+(hpad/6)+ (26+(hpad/6)) * i,40,4);
                shapeRenderer.setColor(Color.valueOf("11a613"));
                shapeRenderer.rect(23,13+(hpad/6)+ (26+(hpad/6)) * i,38,2);
            }
        }

        ArrayList<objects.Character> army = myWorld.game.save.getSaveFile().getArmy();
        // Slot i of the page maps to army index page*8+i, column i%2 and row i/2; with wpad 0 the
        // columns start at x 81 and 153.
        for(int i = 0; i < 8; i++){
            if(army.size() <= myWorld.page*8 + i || army.get(myWorld.page*8 + i) == null){
                shapeRenderer.setColor(Color.valueOf("#2e6599"));
                shapeRenderer.rect(81+wpad/3 + (72+wpad/3) * (i%2),2+(hpad/6)+ (26+(hpad/6)) * (i/2),62,24);
                shapeRenderer.setColor(Color.valueOf("#3d87cc"));
                shapeRenderer.rect(82+wpad/3 + (72+wpad/3) * (i%2),3+(hpad/6)+ (26+(hpad/6)) * (i/2),60,22);
            } else{
                shapeRenderer.setColor(Color.valueOf("#403420"));
                shapeRenderer.rect(81+wpad/3 + (72+wpad/3) * (i%2),2+(hpad/6)+ (26+(hpad/6)) * (i/2),62,24);
                shapeRenderer.setColor(Color.valueOf("#806840"));
                shapeRenderer.rect(82+wpad/3 + (72+wpad/3) * (i%2),3+(hpad/6)+ (26+(hpad/6)) * (i/2),60,22);
                shapeRenderer.setColor(Color.valueOf("#e6cca1"));
                shapeRenderer.rect(83+wpad/3 + (72+wpad/3) * (i%2),4+(hpad/6)+ (26+(hpad/6)) * (i/2),58,20);

                //Draw the hp bar
                shapeRenderer.setColor(Color.valueOf("333333"));
                shapeRenderer.rect(98+wpad/3 + (72+wpad/3) * (i%2),12+(hpad/6)+ (26+(hpad/6)) * (i/2),40,4);
                shapeRenderer.setColor(Color.valueOf("11a613"));
                shapeRenderer.rect(99+wpad/3 + (72+wpad/3) * (i%2),13+(hpad/6)+ (26+(hpad/6)) * (i/2),38,2);

                //Draw the halo
                if(myWorld.add){
                    shapeRenderer.setColor(Color.valueOf("#f2ce61"));
                    // A 6-wide highlight runs along the 62-wide top edge; past 56 the overflow
                    // wraps onto the right edge. At rotate 95 it sits at 58.9, leaving 3.1 on top
                    // and 2.9 down the side.
                    float size = (rotate/100f)*62 - 56;
                    if(size < 0){
                        size = 0;
                    }
                    shapeRenderer.rect(81+wpad/3 + (72+wpad/3) * (i%2) + (rotate/100f)*62,2+(hpad/6)+ (26+(hpad/6)) * (i/2),6-size,1);

                    shapeRenderer.rect(142+wpad/3 + (72+wpad/3) * (i%2),2+(hpad/6)+ (26+(hpad/6)) * (i/2),1,size);

                    shapeRenderer.rect(137+wpad/3 + (72+wpad/3) * (i%2) - (rotate/100f)*62 + size,25+(hpad/6)+ (26+(hpad/6)) * (i/2),6-size,1);

                    shapeRenderer.rect(81+wpad/3 + (72+wpad/3) * (i%2),26+(hpad/6)+ (26+(hpad/6)) * (i/2)-size,1,size);


                    // Same idea on the 24-tall sides: the 6-long piece wraps onto the horizontal
                    // edge once it passes 18.
                    float sides = (rotate/100f)*24 - 18;
                    if(sides < 0){
                        sides = 0;
                    }
                    shapeRenderer.rect(142+wpad/3 + (72+wpad/3) * (i%2),2+(hpad/6)+ (26+(hpad/6)) * (i/2)+(rotate/100f)*24,1,6-sides);
                    shapeRenderer.rect(143+wpad/3 + (72+wpad/3) * (i%2)-sides,25+(hpad/6)+ (26+(hpad/6)) * (i/2),sides,1);
                    shapeRenderer.rect(81+wpad/3 + (72+wpad/3) * (i%2),20+(hpad/6)+ (26+(hpad/6)) * (i/2)-(rotate/100f)*24+sides,1,6-sides);
                    shapeRenderer.rect(81+wpad/3 + (72+wpad/3) * (i%2),2+(hpad/6)+ (26+(hpad/6)) * (i/2),sides,1);
                }
            }
        }

        shapeRenderer.setColor(Color.valueOf("#403420"));
        shapeRenderer.rect(5,maxHeight-22,62,20);
        shapeRenderer.setColor(Color.valueOf("#806840"));
        shapeRenderer.rect(6,maxHeight-21,60,18);
        shapeRenderer.setColor(Color.valueOf("#e6cca1"));
        shapeRenderer.rect(7,maxHeight-20,58,16);
        // The outer right button appears when there is an earlier or a later page; the inner one
        // at 159 only when there are both.
        if(myWorld.page != 0 || army.size() > 8){
            shapeRenderer.setColor(Color.valueOf("#403420"));
            shapeRenderer.rect(maxWidth-32,maxHeight-22,30,20);
            shapeRenderer.setColor(Color.valueOf("#806840"));
            shapeRenderer.rect(maxWidth-31,maxHeight-21,28,18);
            shapeRenderer.setColor(Color.valueOf("#e6cca1"));
            shapeRenderer.rect(maxWidth-30,maxHeight-20,26,16);
        }
        if(myWorld.page != 0 && army.size() > (myWorld.page + 1) * 8){
            shapeRenderer.setColor(Color.valueOf("#403420"));
            shapeRenderer.rect(maxWidth-64,maxHeight-22,30,20);
            shapeRenderer.setColor(Color.valueOf("#806840"));
            shapeRenderer.rect(maxWidth-63,maxHeight-21,28,18);
            shapeRenderer.setColor(Color.valueOf("#e6cca1"));
            shapeRenderer.rect(maxWidth-62,maxHeight-20,26,16);
        }
        
        // The shape pass must end before the batch begins, since only one may be drawing at a
        // time.
        shapeRenderer.end();
        Gdx.gl20.glDisable(GL20.GL_BLEND);

        batcher.begin();
        batcher.draw(AssetLoader.leftArrow, 26, maxHeight-19);
        if(army.size() > (myWorld.page + 1) * 8){
            // The arrow region is shared, so it is flipped to point right and flipped back right
            // after drawing.
            AssetLoader.leftArrow.flip(true, false);
            batcher.draw(AssetLoader.leftArrow, maxWidth-25, maxHeight-19);
            AssetLoader.leftArrow.flip(true, false);
        } else if(myWorld.page != 0){
            batcher.draw(AssetLoader.leftArrow, maxWidth-25, maxHeight-19);
        }

        if(army.size() > (myWorld.page + 1) * 8 && myWorld.page != 0){
            batcher.draw(AssetLoader.leftArrow, maxWidth-57, maxHeight-19);
        }

        for(int i = 0; i < party.size(); i++){
            objects.Character c = party.get(i);
            drawCharacter(c, c.getJob().getBattleAnimation(runTime), 6, 6+(hpad/6)+ (26+(hpad/6)) * i);
            font2.draw(batcher,c.getName(),22,6+(hpad/6)+ (26+(hpad/6)) * i);
            font2.draw(batcher,c.getStat(0) + "/" + c.getStat(0),22,17+(hpad/6)+ (26+(hpad/6)) * i);
        }
        // Caps the page at 8 slots; when fewer than page*8 characters exist this is zero or less
        // and nothing is drawn.
        int size = Math.min(army.size() - myWorld.page*8,8);
        for(int i = 0; i < size; i++){
            objects.Character c = army.get(myWorld.page*8 + i);
            drawCharacter(c, c.getJob().getBattleAnimation(runTime), 82+wpad/3 + (72+wpad/3) * (i%2),6+(hpad/6)+ (26+(hpad/6)) * (i/2));
            font2.draw(batcher,c.getName(),98+wpad/3 + (72+wpad/3) * (i%2),6+(hpad/6)+ (26+(hpad/6)) * (i/2));
            font2.draw(batcher,c.getStat(0) + "/" + c.getStat(0),98+wpad/3 + (72+wpad/3) * (i%2),17+(hpad/6)+ (26+(hpad/6)) * (i/2));
        }
        batcher.end();
    }
}
