/*
 * Holds screen-wide state: the constructor sets scale factors from height over 1080 and width over
 * 1920 and keeps the screen size, update advances a scroll offset, and setbitmap and getBitmap
 * store and hand out scaled images in numbered slots. Every field is static, so all instances
 * share one offset and one set of images, and a later constructor call replaces the factors. The
 * constructor must run before setbitmap, because the stored height and width feed the sizes it
 * computes; with them still zero, Bitmap.createScaledBitmap rejects the zero size.
 */
package com.LORLETO.gamefirst;

import android.graphics.Bitmap;

public class objekte {

    //globale variablen + globale sprite und bildschirm skalierungs variablen
    public static float verkleinerung;
    public static float verkleinerungy;
    private static int height;
    private static int width;
    private static float scrollOffset = 0;
    private static Bitmap bitmap1;
    private static Bitmap bitmap2;
    private static Bitmap bitmap3;
    private static Bitmap bitmap4;
    private static Bitmap bitmap5;
    private static Bitmap bitmap6;
    private static Bitmap bitmap7;
    private static Bitmap bitmap8;
    private static Bitmap bitmap9;
    private static Bitmap bitmap10;
    private static Bitmap bitmap11;
    private static Bitmap bitmap12;
    private static Bitmap bitmap13;
    private static Bitmap bitmap14;
    private static Bitmap bitmap15;
    private static Bitmap bitmap16;
    private static Bitmap bitmap17;
    private static Bitmap bitmap18;
    private static Bitmap bitmap19;
    private static Bitmap bitmap21;
    private static Bitmap bitmap22;
    private static Bitmap bitmap23;
    private static Bitmap bitmap24;

    public objekte(int height, int width){
        // E.g. a height of 720 gives 0.667, which shrinks every length laid out for a 1080-high
        // screen.
        verkleinerung = height / 1080.0f;
        objekte.height = height;
        verkleinerungy = width / 1920.0f;
        objekte.width = width;

    }
    //code um scroll variable jeden tick um 20*skalierung zu erhoehen.
    public void update(){
        // Each tick adds 20 scaled units, e.g. about 13.3 at height 720.
        scrollOffset += 20*verkleinerung;
    }
    public float getX(){
        return scrollOffset;
    }
    public void setX(float x){
        // Lets callers rewind or reset the shared scroll, e.g. setX(0) starts it over.
        scrollOffset = x;
    }

    //speicherung von bitmaps
    //rechnet die bitmaps mithilfe meines seitenverhaeltnis umrechnungscodes um und speichert sie
    public static void setbitmap(Bitmap g, int number){
        //damit der scrollvorgang richtig korreliert nehme ich beim abspeichern immer i*objekte.verkleinerung;
        double a = ((double) height*g.getWidth())/1080.0;
        // a and b scale both sides by the height ratio, which keeps the image's aspect; c scales
        // the width by the width ratio instead. E.g. height 720, width 1280 and a 300 px wide
        // image give a = 200 and c = 200.
        double b = ((double) height*g.getHeight())/1080.0;
        double c = ((double) width*g.getWidth())/1920.0;

        // Slots 1 to 10, 23 and 24 keep the aspect; 11, 12 and 14 are c plus one pixel wide, 13 is
        // a plus one; 15 to 18, 21 and 22 fill the whole screen. A number with no slot, such as
        // 20, stores nothing.
        if(number == 1){  bitmap1 = Bitmap.createScaledBitmap(g,(int) a,(int) b,true);}

        if(number == 2){ bitmap2 = Bitmap.createScaledBitmap(g,(int) a,(int) b,true);}

        if(number == 3){ bitmap3 = Bitmap.createScaledBitmap(g,(int) a,(int) b,true);}

        if(number == 4){ bitmap4 = Bitmap.createScaledBitmap(g,(int) a,(int) b,true);}

        if(number == 5){ bitmap5 = Bitmap.createScaledBitmap(g,(int) a,(int) b,true);}

        if(number == 6){ bitmap6 = Bitmap.createScaledBitmap(g,(int) a,(int) b,true);}

        if(number == 7){ bitmap7 = Bitmap.createScaledBitmap(g,(int) a,(int) b,true);}

        if(number == 8){ bitmap8 = Bitmap.createScaledBitmap(g,(int) a,(int) b,true);}

        if(number == 9){ bitmap9 = Bitmap.createScaledBitmap(g,(int) a,(int) b,true);}

        if(number == 10){ bitmap10 = Bitmap.createScaledBitmap(g,(int) a,(int) b,true);}

        if(number == 11){ bitmap11 = Bitmap.createScaledBitmap(g,(int) c+1,(int) b,true);}

        if(number == 12){ bitmap12 = Bitmap.createScaledBitmap(g,(int) c+1,(int) b,true);}

        if(number == 13){ bitmap13 = Bitmap.createScaledBitmap(g,(int) a+1,(int) b,true);}

        if(number == 14){ bitmap14 = Bitmap.createScaledBitmap(g,(int) c+1,(int) b,true);}

        if(number == 15){ bitmap15 = Bitmap.createScaledBitmap(g,width,height,true);}

        if(number == 16){ bitmap16 = Bitmap.createScaledBitmap(g,width,height,true);}

        if(number == 17){ bitmap17 = Bitmap.createScaledBitmap(g,width,height,true);}

        if(number == 18){ bitmap18 = Bitmap.createScaledBitmap(g,width,height,true);}

        // The cast binds before the division, so the whole-number parts of c and b are divided by
        // 3 with the remainder dropped.
        if(number == 19){ bitmap19 = Bitmap.createScaledBitmap(g,(int) c/3,(int) b/3,true);}

        if(number == 21){ bitmap21 = Bitmap.createScaledBitmap(g,width,height,true);}

        if(number == 22){ bitmap22 = Bitmap.createScaledBitmap(g,width,height,true);}

        if(number == 23){ bitmap23 = Bitmap.createScaledBitmap(g,(int) a,(int) b,true);}

        if(number == 24){ bitmap24 = Bitmap.createScaledBitmap(g,(int) a,(int) b,true);}

    }

    //gibt die gespeicherte bitmap der speicherstelle zurueck
    public static Bitmap getBitmap(int speicherstelle){
        // Slots are checked in a fixed order; any number not matched, such as 14, 20 or 0, falls
        // through to slot 14. A slot that was never set returns null.
        if(speicherstelle == 1){
            return bitmap1;
        }
        else if(speicherstelle == 2){
            return bitmap2;
        }
        else if(speicherstelle == 3){
            return bitmap3;
        }
        else if(speicherstelle == 4){
            return bitmap4;
        }
        else if(speicherstelle == 5){
            return bitmap5;
        }
        else if(speicherstelle == 6){
            return bitmap6;
        }
        else if(speicherstelle == 7){
            return bitmap7;
        }
        else if(speicherstelle == 8){
            return bitmap8;
        }
        else if(speicherstelle == 9){
            return bitmap9;
        }
        else if(speicherstelle == 10){
            return bitmap10;
        }
        else if(speicherstelle == 11){
            return bitmap11;
        }
        else if(speicherstelle == 12){
            return bitmap12;
        }
        else if(speicherstelle == 15){
            return bitmap15;
        }
        else if(speicherstelle == 16){
            return bitmap16;
        }
        else if(speicherstelle == 17){
            return bitmap17;
        }
        else if(speicherstelle == 18){
            return bitmap18;
        }
        else if(speicherstelle == 19){
            return bitmap19;
        }
        else if(speicherstelle == 21){
            return bitmap21;
        }
        else if(speicherstelle == 22){
            return bitmap22;
        }
        else if(speicherstelle == 23){
            return bitmap23;
        }
        else if(speicherstelle == 24){
            return bitmap24;
        }
        else if(speicherstelle == 13){
            return bitmap13;
        }
        else
            return bitmap14;

    }
}
