/*
 * Simulates the player sprite: update applies a vertical step that grows each tick, so the sprite
 * first rises and then falls faster and faster, while it cycles through three scaled frames over
 * time. setY restarts the rise and setY2 puts the sprite back at a fixed height. Sizes use
 * objekte.verkleinerung, so an objekte must be constructed first.
 */
package com.LORLETO.gamefirst;

import android.graphics.Bitmap;

public class Player {
    //Klasse zum animieren des spielers

    private float fallTicks = 0;
    private int animation = 1;
    private static Bitmap img1;
    private static Bitmap img2;
    private static Bitmap img3;

    private long startTime;
    private static int spriteWidth;
    private static int spriteHeight;
    private float x;
    private float y;

    //lädt spieler bilder, skaliert sie und speichert sie
    public Player(float x, float height, Bitmap img4, Bitmap img1, Bitmap img2, Bitmap img3){
        startTime = System.nanoTime();
        this.x = x * objekte.verkleinerung;
        // The player starts at half of the height.
        y = height/2;
        // Frames are scaled by the screen factor and divided by 1.6, e.g. a 160 px frame at factor
        // 1.0 becomes 100 px; being static, each new Player replaces the frames for every
        // instance.
        spriteWidth = (int)((objekte.verkleinerung * img1.getWidth()) / 1.6);
        spriteHeight = (int) ((objekte.verkleinerung * img1.getHeight()) / 1.6);
        Player.img1 = Bitmap.createScaledBitmap(img1,spriteWidth,spriteHeight,true);
        Player.img2 = Bitmap.createScaledBitmap(img2,spriteWidth,spriteHeight,true);
        Player.img3 = Bitmap.createScaledBitmap(img3,spriteWidth,spriteHeight,true);

    }

    private float getDeltaTime(long start){
        // Dividing nanoseconds by 1e8 gives tenths of a second.
        return (System.nanoTime() - start) / 100000000f;
    }

    //updatet animation
    public void update(){
        // Step is (fallTicks-14)*3 scaled: tick 0 moves -42 (up), tick 14 moves zero, and later
        // ticks move down by more each time.
        y += (fallTicks-14)*3 * objekte.verkleinerung;
        fallTicks++;

        // Frames run 1, 2, 3, 1 and so on, advancing each time more than 0.1 s has passed since
        // the last change.
        if(getDeltaTime(startTime) > 1){
            if(animation == 3)
                animation = 0;
            animation++;
            startTime = System.nanoTime();
        }
    }
    public float getX(){
        return x;
    }
    public float getY(){
        return y;
    }

    //setzt den fall zurück
    public void setY(){
        // Resetting fallTicks makes the next updates move the sprite upward again.
        fallTicks = 0;
    }

    //setzt die höhe zurück
    public void setY2(){
        y = 600*objekte.verkleinerung;

    }

    public Bitmap getBitmap(){
        if(animation == 1)
            return img1;
        else if(animation == 2)
            return img2;
        else
            return img3;
    }
}
