package com.LORLETO.gamefirst;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.WindowManager;

public class MainActivity extends Activity {

    private Zeichner backgroundView;
    /**
     * These players are static so the static play and mute methods can reach them from anywhere;
     * they stay null until onCreate has run, so any earlier call throws NullPointerException.
     * onDestroy releases them, and the next onCreate loads new ones.
     */
    private static MediaPlayer mpBackground;
    private static MediaPlayer mpDeathsound;
    private static MediaPlayer mpVictorysound;
    private static MediaPlayer mpFap;
    private static MediaPlayer mpMenumusic;
    private static MediaPlayer mpClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        backgroundView = new Zeichner(this);
        setContentView(backgroundView);
        //ladet Musik
        mpBackground = MediaPlayer.create(this, R.raw.music);
        mpDeathsound = MediaPlayer.create(this, R.raw.death);
        mpVictorysound = MediaPlayer.create(this, R.raw.victory);
        mpFap = MediaPlayer.create(this, R.raw.fap);
        mpMenumusic = MediaPlayer.create(this, R.raw.menusound);
        mpClick = MediaPlayer.create(this, R.raw.click);
        //lautstärke
        mpBackground.setVolume(0.5f,0.5f);

        //musik am anfang abspielen lassen
        mpMenumusic.start();
        // The menu track loops until stopmenumusic pauses it; the game track's looping is set per
        // call instead.
        mpMenumusic.setLooping(true);

        //load settings and set them
        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        String musicon = prefs.getString("soundon","true");

        // The setting is stored as a string. Boolean.valueOf is true only for "true" in any letter
        // case, and a missing key defaults to "true", so sound is on unless something else was
        // saved.
        if(!Boolean.valueOf(musicon)){
            muteallsounds();
        }



    }
    //spiel hintergrund musik start
    public static void playBackgroundSoundagain() {
        // Starting and then seeking to 0 always restarts the track from the beginning; looping off
        // makes it play once.
        mpBackground.start();
        mpBackground.seekTo(0);
        mpBackground.setLooping(false);
    }

    //muted alle sounds
    public static void muteallsounds(){
        mpBackground.setVolume(0,0);
        mpDeathsound.setVolume(0,0);
        mpVictorysound.setVolume(0,0);
        mpFap.setVolume(0,0);
        mpMenumusic.setVolume(0,0);
        mpClick.setVolume(0,0);

    }

    //macht die sounds laut
    public static void allsounds(){
        // The game track goes back to 0.5, the same level onCreate sets, while all other sounds
        // return to full volume.
        mpBackground.setVolume(0.5f,0.5f);
        mpDeathsound.setVolume(1,1);
        mpVictorysound.setVolume(1,1);
        mpFap.setVolume(1,1);
        mpMenumusic.setVolume(1,1);
        mpClick.setVolume(1,1);

    }

    // same as above only looped
    public static void playBackgroundSoundagainandloop() {
        mpBackground.start();
        mpBackground.seekTo(0);
        mpBackground.setLooping(true);
    }

    //asynchron death sound abzuspielen
    public static void playdeathsound() {
        mpDeathsound.start();
    }

    //asynchron
    public static void playvictorysound() {
        mpVictorysound.start();
    }

    //asynchron
    public static void playclick(){
        mpClick.start();
    }

    //pause hintergrund/spiel sound
    public static void stopsound(){
        mpBackground.pause();
    }

    //asynchron fap sound
    public static void playfap() {
        // Rewinds the flap sound, so a tap while it still plays replays it from the start.
        mpFap.seekTo(0);
        mpFap.start();
    }

    //asynchron menüsound start
    public static void playmenumusic(){
        mpMenumusic.seekTo(0);
        mpMenumusic.start();
    }

    //menumusik pause
    public static void stopmenumusic(){
        mpMenumusic.pause();
    }

    //wird beim betreten/verlassen der app aufgerufen.
    //setzt thread resume/pause
    //aktualisiert hintergrund sound entsprechend dem aktuellen spielzustand
    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the display awake while the activity is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        backgroundView.resume();
        // Only the track that matches the current state resumes: the game track while spielstart
        // is true, otherwise the menu track. onPause pauses the same one.
        if(backgroundView.spielstart == true)
        {mpBackground.start();}
        else{
            mpMenumusic.start();
        }

    }
    @Override
    protected void onPause() {
        super.onPause();
        backgroundView.pause();
        if(backgroundView.spielstart == true) {mpBackground.pause();}else{
            mpMenumusic.pause();
        }

    }
    //gibt die sounds frei, bevor eine neue activity (z.b. nach drehen) neue lädt
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mpBackground.release();
        mpDeathsound.release();
        mpVictorysound.release();
        mpFap.release();
        mpMenumusic.release();
        mpClick.release();
    }
}
