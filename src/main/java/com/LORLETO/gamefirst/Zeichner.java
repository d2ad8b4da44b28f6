/*
 * Runs a side-scrolling game on a SurfaceView. A render thread repeatedly draws two scrolling
 * background layers, the obstacles of the current level offset by objekt's scroll position, and
 * the Player, and it tests the Player against every obstacle on screen. While no run is active, it
 * lays menu screens over that scene. Touches arrive on the UI thread, flip a set of boolean screen
 * flags and start runs. A crash calls tod and passing the level's end calls gewinn; both reset the
 * scroll and backgrounds and store progress as strings in the "MyPrefs" shared preferences, which
 * the constructor reads back. resume must start the thread and pause joins it.
 */
package com.LORLETO.gamefirst;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

/**
 * Surface view that owns the render loop, the menu state flags and the touch handling. run() draws
 * on its own thread while onTouchEvent runs on the UI thread; each frame's drawing and game logic
 * and each touch hold the view's lock, so they never interleave.
 */
public class Zeichner extends SurfaceView implements Runnable{

    /**
     * True only while a run is in progress. It gates scrolling, Player and objekt updates and the
     * startzeit reset in run(), and is cleared by tod and gewinn.
     */
    public boolean spielstart = false;
    /**
     * Set by tod. While set and no run is active, run() draws bitmap 16 on top, and onTouchEvent
     * routes taps to the deathscreenstart/deathscreenmenu rectangles.
     */
    boolean deathscreen = false;

    /**
     * Text sizes for most of these paints are set in the constructor as a base size times
     * objekte.verkleinerung, so text scales with the same factor as vertical positions.
     */
    Paint paint = new Paint();
    Paint paint2 = new Paint();
    Paint paint3 = new Paint();
    Paint paintgratulations = new Paint();
    Paint paintgratulations2 = new Paint();
    Paint counterpaint = new Paint();
    Paint highscorepaint = new Paint();
    Paint paintrect = new Paint();

    /**
     * Supplies the horizontal scroll position: every obstacle is drawn at its level x minus
     * objekt.getX(), and the percentage shown and saved is derived from the same value.
     */
    objekte objekt;
    /**
     * Horizontal offsets of the two tiles of each background layer. background/background2 carry
     * bitmaps 11 and 12; background3/background4 both carry bitmap 14.
     */
    float background = 0;
    float background3 = 0;
    /**
     * True for the first 4 seconds after construction. While set, the logo bitmap 15 covers the
     * frame, and every branch of onTouchEvent requires it to be false, so taps are ignored.
     */
    boolean loadingscreen = true;
    boolean sound = true;
    /**
     * Screen flags. onTouchEvent checks them in a fixed precedence (run, death screen, level menu,
     * main menu, credits, highscores). With all of them false, the next tap starts a run.
     */
    boolean menu = true;
    boolean levelmenu = false;
    boolean highscoremenu = false;
    boolean creditmenu = false;
    int backgroundcounter = 0;
    int width;
    int height;
    /**
     * When false, neither obstacle hits nor leaving the screen calls tod. It is cleared during the
     * end-of-level window and set again once gewinn has run.
     */
    boolean Kollision = true;
    boolean firstrunfinished = false;
    boolean leveltwounlocked = false;
    boolean levelthreeunlocked = false;
    /**
     * Level index 1 to 3 chosen in the level menu. It selects which percentage tod and gewinn
     * update and which unlock gewinn grants.
     */
    int curentlevel = 1;
    /**
     * Subtracted from the frame threshold in run(). At 0, a step needs 0.3 units of getDeltaTime,
     * i.e. 30 ms.
     */
    double runspeed = 0;

    /**
     * Touch rectangles as {left, top, right, bottom} in reference-screen pixels. The constructor
     * scales entries 0 and 2 by verkleinerungy and entries 1 and 3 by verkleinerung, in place.
     */
    int [] deathscreenmenu = {1186,720,1806,988};
    int [] deathscreenstart = {1185,112,1796,659};
    int [] menustart = {1188,207,1799,475};
    int [] levelbutton1 = {1192,220,1797,472};
    int [] levelbutton2 = {1190,502,1800,762};
    int [] levelbutton3 = {1190,795,1805,1055};
    int [] highscorescreen = {1185,504,1795,764};
    int [] creditscreen = {1186,792,1802,1057};
    int [] soundbutton = {50,800,230,1080};

    /**
     * Level layout as rows {x, y, id}: x is the position along the level, y the drawing top, and
     * id the obstacle bitmap (1 to 5 are tested as hanging sprites, 6 to 10 as standing ones). x
     * and y are scaled once in the constructor.
     */
    int[][] leveleins = { {950,-550,1}, {1600,-700,4},{2200,800,9},{2800,-400,3},{3200,-550,2},
    {3300,1000,8},{3800,800,9},{4200,900,10},{4800,1000,8},{5200,-400,3},
    {5500,1000,8},{6000,-700,4},{6200,-900,10},{6400,900,6},{6600,1000,8},
    {7000,-700,4},{7400,800,7},{7400,-300,5},{8100,-550,1},{8100,-100,5},
    {8500,800,9},{8800,1000,8},{9300,-100,5},{9400,900,6},{9900,-550,1},
    {10500,1000,10},{10500,-100,5},{10600,800,7},{11100,-100,5},{11500,1000,10},
    {11400,-400,3},{11700,1000,8},{11900,-100,2},{12000,1000,10},{12200,-100,5},
    {12600,800,9},{13000,800,7},{13700,-400,3},{14000,-100,5},{14000,1000,8},
    {14500,700,9},{14600,-100,5},{15000,829,7},{15800,-600,4},{14700,-100,5},
    {16000,-300,3},{16400,700,9},{17300,1000,10},{17500,-100,5},{17600,850,9},
    {17000,-100,5},{17600,800,7},{18300,1000,10},{18500,-100,5},{18700,-100,5},
    {18600,1000,10},{18500,-100,5},{18500,800,7},{18700,1000,10},{18700,-100,5},
    {18800,900,8},{18900,1000,10},{19200,-400,3},{19500,1000,10},{19700,900,8},
    {19900,1000,10},{19700,-100,5},{19800,-200,2},{20300,1000,10},{20500,-100,5},
    {20700,800,7},{20700,-400,3},{20900,1000,10},{20900,-100,5},{21200,900,8},
    {21200,-100,5},{21300,1000,10},{22000,850,9},{22600,-700,4},{22700,900,10},
    {22700,-100,5},{23100,-400,3},{23200,-730,7},{23400,850,9},{23500,900,10},
    {23600,-100,5},{23700,800,6},{24100,-400,3},{24400,1000,8},{24600,729,7},
    {24700,-100,5},{25000,-550,1},{25400,720,7},{25900,-450,1},{26100,897,10},
    {26900,700,9},{27200,900,8},{27800,800,6},{27500,900,10},{28200,-450,1},
    {28400,1000,10},{28900,720,7},{29000,1000,10},{29200,800,6},{29200,-100,5},
    {29200,1000,10},{29400,-200,5},{29600,1000,10},{29900,700,9},{30100,-100,5},
    {30300,-400,3},{30600,-100,2},{30700,-100,5},{30900,900,8},{30900,-400,3},
    {3100,-100,2},{31200,-100,5},{31400,900,10},{31800,-700,4},{32200,740,7},
    {32500,-100,5},{32600,1000,8},{33000,1000,10},{33500,800,7},{33700,1000,10},
    {33700,-100,5},{33800,1000,8},{33900,1000,10},{34200,-400,3},{34500,1000,10},
    {34700,900,8},{35500,900,8},{34900,900,10},{34700,-100,5},{34800,-100,2},
    {36000,-700,4},{36200,800,7},{36400,700,9},{37100,-400,3},{37300,1000,8},
    {37900,-200,2},{38200,800,7},{38500,-400,3},{38900,-200,5},{39300,-400,3},
    {39400,800,7},{39600,-100,2},{40000,900,10},{40200,-600,4},{40400,900,10},
    {40800,-450,1},{41000,800,7},{41500,-400,3},{41600,900,10},{42000,700,9},
    {43000,-600,4},{43600,700,9},{44100,-100,2},{44400,900,8},{44600,800,7},
    {44600,-400,3},{44800,-700,4},{45600,-550,1},{46200,-700,4},{46200,900,10},
    {46500,800,9},{46600,-400,3},{46900,-250,2},{47300,1000,8},{47800,800,9},
    {47900,1000,8},{48100,730,7},{48200,-400,3},{48500,1000,8},{48600,800,7},
    {48800,-700,4},{49000,-900,10},{49200,900,6},{49400,1000,8},{50000,-700,4},
    {50200,-300,5},{50500,-100,5},{50600,1000,8},{50800,-100,5},{51000,900,6},
    {51200,-550,1},{51400,1000,10},{51700,-100,5},{51800,720,7},{51950,-100,5},
    {52200,1000,10},{525000,-250,3},{52700,800,8},{53000,-100,2},{53000,1000,10},
    {53200,-100,5},{53600,600,9},{54000,800,7},{54700,-250,3},{55000,-100,5},
    {55000,800,8},{55500,600,9},{55600,-100,5},{56000,829,7},{56800,-500,4},
    {57700,-100,5},{57000,-250,3},{57400,600,9},{58300,1000,10},{58500,-100,5},
    {58600,600,9},{58000,-100,5},{58600,720,7},{59300,1000,10},{59500,-100,5},
    {59700,-100,5},{59600,1000,10},{59500,-100,5},{59500,800,7},{59700,1000,10},
    {59700,-100,5},{59800,1000,8},{59900,1000,10},{60200,-400,3},{60500,1000,10},
    {60700,1000,8},{60900,1000,10},{60700,-100,5},{60800,-200,2},{61300,1000,10},
    {61500,-100,5},{61700,800,7},{61700,-550,1},{62200,-700,4},{62200,900,10},
    {62500,600,9},{62600,-400,3},{62900,-250,2},{63300,1000,8},{63800,800,9},
    {63900,1000,8},{64100,730,7},{64200,-400,3},{64500,1000,8},{64600,800,7},
    {64800,-700,4},{65000,-900,10},{65200,700,6},{65400,800,8},{66000,-350,4}
    };
    /**
     * Same row format as leveleins. It is installed into Hindernisse when the second level button
     * is tapped.
     */
    int [][] levelzwei = { {950,-400,1}, {1600,-600,4},{2200,700,9},{2800,-300,3},{3200,-550,2},
            {3300,700,8},{3800,600,9},{4200,900,10},{4800,700,8},{5200,730,7},
              {5200,-300,3},{5500,700,8},{5700,800,7},{6000,-600,4},
            {6200,-900,10},{6400,800,6},{6600,700,8},
            {7000,-600,4},{7400,730,7},{7400,-300,5},{8100,-350,1},{8100,-100,5},
            {8500,550,9},{8800,650,8},{9300,-100,5},{9400,700,6},{9900,-350,1},
            {10500,1000,10},{10500,-100,5},{10600,730,7},{11100,-100,5},{11500,1000,10},
            {11400,-250,3},{11700,650,8},{11900,-100,2},{12000,1000,10},{12200,-100,5},
            {12600,550,9},{13000,800,7},{13700,-250,3},{14000,-100,5},{14000,650,8},
            {14500,550,9},{14600,-100,5},{15000,829,7},{15800,-550,4},{14700,-100,5},
            {16000,-350,3},{16400,550,9},{17300,1000,10},{17500,-100,5},{17600,550,9},
            {17000,-100,5},{17600,720,7},{18300,1000,10},{18500,-100,5},{18700,-100,5},
            {18600,1000,10},{18500,-100,5},{18500,800,7},{18700,1000,10},{18700,-100,5},
            {18800,650,8},{18900,1000,10},{19200,-250,3},{19500,1000,10},{19700,650,8},
            {19900,1000,10},{19700,-100,5},{19800,-200,2},{20300,1000,10},{20500,-100,5},
            {20700,800,7},{20700,-250,3},{20900,1000,10},{20900,-100,5},{21200,650,8},
            {21200,-100,5},{21300,1000,10},{22000,700,9},{22600,-550,4},{22700,900,10},
            {22700,-100,5},{23100,-250,3},{23200,-800,7},{23400,700,9},{23500,900,10},
            {23600,-100,5},{23700,700,6},{24100,-250,3},{24400,650,8},{24600,800,7},
            {24700,-100,5},{25000,-350,1},{25400,720,7},{25900,-320,1},{26100,897,10},
            {26900,520,9},{27200,620,8},{27800,680,6},{27500,900,10},{28200,-320,1},
            {28400,1000,10},{28900,720,7},{29000,1000,10},{29200,680,6},{29200,-100,5},
            {29200,1000,10},{29400,-200,5},{29600,1000,10},{29900,600,9},{30100,-100,5},
            {30300,-220,3},{30600,-100,2},{30700,-100,5},{30900,700,8},{30900,-220,3},
            {3100,-100,2},{31200,-100,5},{31400,900,10},{31800,-600,4},{32200,740,7},
            {32500,-100,5},{32600,620,8},{33000,1000,10},{33500,800,7},{33700,1000,10},
            {33700,-100,5},{33800,620,8},{33900,1000,10},{34200,-220,3},{34500,1000,10},
            {34700,620,8},{35500,620,8},{34900,900,10},{34700,-100,5},{34800,-220,2},
            {36000,-600,4},{36200,800,7},{36400,600,9},{37100,-220,3},{37300,620,8},
            {37900,-200,2},{38200,800,7},{38500,-220,3},{38900,-200,5},{39300,-220,3},
            {39400,800,7},{39600,-100,2},{40000,900,10},{40200,-600,4},{40400,900,10},
            {40800,-320,1},{41000,800,7},{41500,-220,3},{41600,900,10},{42000,520,9},
            {43000,-600,4},{43600,520,9},{44100,-100,2},{44400,750,8},{44600,800,7},
            {44600,-220,3},{44800,-600,4},{45600,-300,1},{46200,-600,4},{46200,900,10},
            {46500,700,9},{46600,-200,3},{46900,-250,2},{47300,600,8},{47800,700,9},
            {47900,700,8},{48100,730,7},{48200,-300,3},{48500,800,8},{48600,800,7},
            {48800,-700,4},{49000,-900,10},{49200,650,6},{49400,800,8},{50000,-700,4},
            {50200,-500,5},{50500,-100,5},{50600,600,8},{50800,-100,5},{51000,750,6},
            {51200,-300,1},{51400,1000,10},{51700,-100,5},{51800,720,7},{51950,-100,5},
            {52200,1000,10},{525000,-200,3},{52700,800,8},{53000,-200,2},{53000,1000,10},
            {53200,-100,5},{53600,429,9},{54000,800,7},{54700,-200,3},{55000,-100,5},
            {55000,800,8},{55500,500,9},{55600,-100,5},{56000,829,7},{56800,-700,4},
            {57700,-100,5},{57000,-200,3},{57400,500,9},{58300,1000,10},{58500,-100,5},
            {58600,500,9},{58000,-100,5},{58600,720,7},{59300,1000,10},{59500,-100,5},
            {59700,-100,5},{59600,1000,10},{59500,-100,5},{59500,800,7},{59700,1000,10},
            {59700,-100,5},{59800,600,8},{59900,1000,10},{60200,-200,3},{60500,1000,10},
            {60700,600,8},{60900,1000,10},{60700,-100,5},{60800,-200,2},{61300,1000,10},
            {61500,-100,5},{61700,800,7},{61700,-400,1},{62200,-600,4},{62200,900,10},
            {62500,600,9},{62600,-200,3},{62900,-250,2},{63300,600,8},{63800,600,9},
            {63900,600,8},{64100,730,7},{64200,-300,3},{64500,600,8},{64600,800,7},
            {64800,-600,4},{65000,-900,10},{65200,650,6},{65400,600,8},{66000,-500,4}
    };
    /**
     * Same row format. It is installed into Hindernisse when the third level button is tapped.
     */
    int [][] leveldrei = { {950,-400,1}, {1600,-400,4},{2200,500,9},{2800,-250,3},{3200,-250,2},
            {3300,600,8},{3800,400,9},{4200,900,10},{4800,900,8},{5200,730,7},
            {5200,-300,3},{5500,700,8},{5700,800,7},{6000,-700,4},
            {6200,-900,10},{6400,500,6},{6600,600,8},
            {7000,-400,4},{7400,720,7},{7400,-300,5},{8100,-100,1},{8100,-100,5},
            {8500,500,9},{8800,656,8},{9300,-100,5},{9400,420,6},{9900,-300,1},
            {10500,1000,10},{10500,-100,5},{10600,720,7},{11100,-100,5},{11500,1000,10},
            {11400,-100,3},{11700,656,8},{11900,-100,2},{12000,1000,10},{12200,-100,5},
            {12600,429,9},{13000,800,7},{13700,-150,3},{14000,-100,5},{14000,656,8},
            {14500,429,9},{14600,-100,5},{15000,829,7},{15800,-300,4},{14700,-100,5},
            {16000,-350,3},{16400,500,9},{17300,1000,10},{17500,-100,5},{17600,400,9},
            {17000,-100,5},{17600,720,7},{18300,1000,10},{18500,-100,5},{18700,-100,5},
            {18600,1000,10},{18500,-100,5},{18500,800,7},{18700,1000,10},{18700,-100,5},
            {18800,590,8},{18900,1000,10},{19200,-450,3},{19500,1000,10},{19700,656,8},
            {19900,1000,10},{19700,-100,5},{19800,-200,2},{20300,1000,10},{20500,-100,5},
            {20700,800,7},{20700,-100,3},{20900,1000,10},{20900,-100,5},{21200,656,8},
            {21200,-100,5},{21300,1000,10},{22000,600,9},{22600,-400,4},{22700,900,10},
            {22700,-100,5},{23100,-100,3},{23200,-730,7},{23400,500,9},{23500,900,10},
            {23600,-100,5},{23700,620,6},{24100,-120,3},{24400,600,8},{24600,729,7},
            {24700,-100,5},{25000,-200,1},{25400,720,7},{25900,-200,1},{26100,897,10},
            {26900,400,9},{27200,656,8},{27800,520,6},{27500,900,10},{28200,-200,1},
            {28400,1000,10},{28900,720,7},{29000,1000,10},{29200,450,6},{29200,-100,5},
            {29200,1000,10},{29400,-200,5},{29600,1000,10},{29900,500,9},{30100,-100,5},
            {30300,-200,3},{30600,-100,2},{30700,-100,5},{30900,700,8},{30900,-200,3},
            {3100,-100,2},{31200,-100,5},{31400,900,10},{31800,-300,4},{32200,740,7},
            {32500,-100,5},{32600,656,8},{33000,1000,10},{33500,800,7},{33700,1000,10},
            {33700,-100,5},{33800,590,8},{33900,1000,10},{34200,-150,3},{34500,1000,10},
            {34700,600,8},{35500,650,8},{34900,900,10},{34700,-100,5},{34800,-100,2},
            {36000,-700,4},{36200,800,7},{36400,300,9},{37100,-120,3},{37300,600,8},
            {37900,-200,2},{38200,800,7},{38500,-200,3},{38900,-200,5},{39300,-200,3},
            {39400,800,7},{39600,-100,2},{40000,900,10},{40200,-400,4},{40400,900,10},
            {40800,-200,1},{41000,800,7},{41500,-200,3},{41600,900,10},{42000,500,9},
            {43000,-300,4},{43600,300,9},{44100,-100,2},{44400,700,8},{44600,800,7},
            {44600,-200,3},{44800,-300,4},{45600,-400,1},{46200,-400,4},{46200,900,10},
            {46500,400,9},{46600,-350,3},{46900,-250,2},{47300,600,8},{47800,400,9},
            {47900,900,8},{48100,730,7},{48200,-300,3},{48500,700,8},{48600,800,7},
            {48800,-700,4},{49000,-900,10},{49200,500,6},{49400,600,8},{50000,-400,4},
            {50200,-300,5},{50500,-100,5},{50600,656,8},{50800,-100,5},{51000,420,6},
            {51200,-400,1},{51400,1000,10},{51700,-100,5},{51800,720,7},{51950,-100,5},
            {52200,1000,10},{525000,-100,3},{52700,656,8},{53000,-100,2},{53000,1000,10},
            {53200,-100,5},{53600,429,9},{54000,800,7},{54700,-150,3},{55000,-100,5},
            {55000,656,8},{55500,429,9},{55600,-100,5},{56000,829,7},{56800,-300,4},
            {57700,-100,5},{57000,-350,3},{57400,500,9},{58300,1000,10},{58500,-100,5},
            {58600,400,9},{58000,-100,5},{58600,720,7},{59300,1000,10},{59500,-100,5},
            {59700,-100,5},{59600,1000,10},{59500,-100,5},{59500,800,7},{59700,1000,10},
            {59700,-100,5},{59800,590,8},{59900,1000,10},{60200,-450,3},{60500,1000,10},
            {60700,656,8},{60900,1000,10},{60700,-100,5},{60800,-200,2},{61300,1000,10},
            {61500,-100,5},{61700,800,7},{61700,-500,1},{62200,-400,4},{62200,900,10},
            {62500,400,9},{62600,-350,3},{62900,-250,2},{63300,600,8},{63800,400,9},
            {63900,900,8},{64100,730,7},{64200,-300,3},{64500,700,8},{64600,800,7},
            {64800,-700,4},{65000,-900,10},{65200,500,6},{65400,600,8},{66000,-400,4}
    };
/**
 * The obstacle list run() actually draws and tests. It starts as its own scaled array and is
 * replaced by reference with leveleins, levelzwei or leveldrei on level selection. Its last row's
 * x also defines where the end-of-level window starts.
 */
int[][] Hindernisse = { {950,-400,1}, {1600,-400,4},{2200,500,9},{2800,-250,3},{3200,-250,2},
        {3300,600,8},{3800,400,9},{4200,900,10},{4800,900,8},{5200,730,7},
        {5200,-300,3},{5500,700,8},{5700,800,7},{6000,-700,4},
        {6200,-900,10},{6400,500,6},{6600,600,8},
        {7000,-400,4},{7400,720,7},{7400,-300,5},{8100,-100,1},{8100,-100,5},
        {8500,500,9},{8800,656,8},{9300,-100,5},{9400,420,6},{9900,-300,1},
        {10500,1000,10},{10500,-100,5},{10600,720,7},{11100,-100,5},{11500,1000,10},
        {11400,-100,3},{11700,656,8},{11900,-100,2},{12000,1000,10},{12200,-100,5},
        {12600,429,9},{13000,800,7},{13700,-150,3},{14000,-100,5},{14000,656,8},
        {14500,429,9},{14600,-100,5},{15000,829,7},{15800,-300,4},{14700,-100,5},
        {16000,-350,3},{16400,500,9},{17300,1000,10},{17500,-100,5},{17600,400,9},
        {17000,-100,5},{17600,720,7},{18300,1000,10},{18500,-100,5},{18700,-100,5},
        {18600,1000,10},{18500,-100,5},{18500,800,7},{18700,1000,10},{18700,-100,5},
        {18800,590,8},{18900,1000,10},{19200,-450,3},{19500,1000,10},{19700,656,8},
        {19900,1000,10},{19700,-100,5},{19800,-200,2},{20300,1000,10},{20500,-100,5},
        {20700,800,7},{20700,-100,3},{20900,1000,10},{20900,-100,5},{21200,656,8},
        {21200,-100,5},{21300,1000,10},{22000,600,9},{22600,-400,4},{22700,900,10},
        {22700,-100,5},{23100,-100,3},{23200,-730,7},{23400,500,9},{23500,900,10},
        {23600,-100,5},{23700,620,6},{24100,-120,3},{24400,600,8},{24600,729,7},
        {24700,-100,5},{25000,-200,1},{25400,720,7},{25900,-200,1},{26100,897,10},
        {26900,400,9},{27200,656,8},{27800,520,6},{27500,900,10},{28200,-200,1},
        {28400,1000,10},{28900,720,7},{29000,1000,10},{29200,450,6},{29200,-100,5},
        {29200,1000,10},{29400,-200,5},{29600,1000,10},{29900,500,9},{30100,-100,5},
        {30300,-200,3},{30600,-100,2},{30700,-100,5},{30900,700,8},{30900,-200,3},
        {3100,-100,2},{31200,-100,5},{31400,900,10},{31800,-300,4},{32200,740,7},
        {32500,-100,5},{32600,656,8},{33000,1000,10},{33500,800,7},{33700,1000,10},
        {33700,-100,5},{33800,590,8},{33900,1000,10},{34200,-150,3},{34500,1000,10},
        {34700,600,8},{35500,650,8},{34900,900,10},{34700,-100,5},{34800,-100,2},
        {36000,-700,4},{36200,800,7},{36400,300,9},{37100,-120,3},{37300,600,8},
        {37900,-200,2},{38200,800,7},{38500,-200,3},{38900,-200,5},{39300,-200,3},
        {39400,800,7},{39600,-100,2},{40000,900,10},{40200,-400,4},{40400,900,10},
        {40800,-200,1},{41000,800,7},{41500,-200,3},{41600,900,10},{42000,500,9},
        {43000,-300,4},{43600,300,9},{44100,-100,2},{44400,700,8},{44600,800,7},
        {44600,-200,3},{44800,-300,4},{45600,-400,1},{46200,-400,4},{46200,900,10},
        {46500,400,9},{46600,-350,3},{46900,-250,2},{47300,600,8},{47800,400,9},
        {47900,900,8},{48100,730,7},{48200,-300,3},{48500,700,8},{48600,800,7},
        {48800,-700,4},{49000,-900,10},{49200,500,6},{49400,600,8},{50000,-400,4},
        {50200,-300,5},{50500,-100,5},{50600,656,8},{50800,-100,5},{51000,420,6},
        {51200,-400,1},{51400,1000,10},{51700,-100,5},{51800,720,7},{51950,-100,5},
        {52200,1000,10},{525000,-100,3},{52700,656,8},{53000,-100,2},{53000,1000,10},
        {53200,-100,5},{53600,429,9},{54000,800,7},{54700,-150,3},{55000,-100,5},
        {55000,656,8},{55500,429,9},{55600,-100,5},{56000,829,7},{56800,-300,4},
        {57700,-100,5},{57000,-350,3},{57400,500,9},{58300,1000,10},{58500,-100,5},
        {58600,400,9},{58000,-100,5},{58600,720,7},{59300,1000,10},{59500,-100,5},
        {59700,-100,5},{59600,1000,10},{59500,-100,5},{59500,800,7},{59700,1000,10},
        {59700,-100,5},{59800,590,8},{59900,1000,10},{60200,-450,3},{60500,1000,10},
        {60700,656,8},{60900,1000,10},{60700,-100,5},{60800,-200,2},{61300,1000,10},
        {61500,-100,5},{61700,800,7},{61700,-500,1},{62200,-400,4},{62200,900,10},
        {62500,400,9},{62600,-350,3},{62900,-250,2},{63300,600,8},{63800,400,9},
        {63900,900,8},{64100,730,7},{64200,-300,3},{64500,700,8},{64600,800,7},
        {64800,-700,4},{65000,-900,10},{65200,500,6},{65400,600,8},{66000,-400,4}
};
/**
 * Row id-1 gives the {width, height} the collision tests use for obstacle bitmap id, scaled by
 * verkleinerung in the constructor.
 */
float[][] resolutions = {{327,648},{247,373},{253,527},{355,937},{83,178},
        {389,660},{251,360},{330,524},{464,911},{102,183}
};
    Player character;
    private Context context;
    SurfaceHolder holder;
    Thread renderThread;
    /**
     * volatile so that pause(), called on the UI thread, reliably stops the render loop's while
     * condition.
     */
    volatile boolean running;
    float background2;
    float background4;
    /**
     * Wall-clock time at construction, used to end the loading screen after 4000 ms.
     */
    long loadingtime;
    /**
     * Wall-clock time of the last tod or gewinn. Death-screen taps are ignored until 500 ms after
     * it.
     */
    long todeszeitpunkt;
    /**
     * Best whole percentage reached per level, loaded from and written back to "MyPrefs" as
     * strings.
     */
    int leveleinspercent;
    int levelzweipercent;
    int leveldreipercent;

    /**
     * Reads the display size and swaps the values if needed, so width is always the larger side.
     * It then registers the bitmaps with objekte, builds the Player, scales every coordinate
     * table, and restores unlock, highscore and sound state from preferences. The scaling loops
     * mutate this instance's arrays in place, so they must run exactly once per instance.
     */
    public Zeichner(Context context){
        super(context);
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics display = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(display);
        width = display.widthPixels;
        height = display.heightPixels;//suche nach groesserer dimension
        // For a display reported as 1080x1920, this swap gives width 1920 and height 1080. The
        // rest of the class assumes a landscape layout.
        if(height > width){
            int temp = width;
            width = height;
            height = temp;
        }
        // objekte is created before any use of objekte.verkleinerung or verkleinerungy below;
        // every scaled value in this constructor depends on those factors.
        objekt = new objekte(height,width);
        BitmapFactory.Options not_scale = new BitmapFactory.Options();//um das bild nicht unnoetig anzupassen wenn es vom device passend ist
        not_scale.inScaled = false;
        // Ids 1 to 10 are the obstacle sprites referenced by the third column of the level tables.
        // Ids 11, 12 and 14 are the backgrounds, and the rest are overlays drawn by run().
        objekte.setbitmap(BitmapFactory.decodeResource(getResources(), R.drawable.obengross,not_scale),1);
        objekte.setbitmap(BitmapFactory.decodeResource(getResources(), R.drawable.obenklein,not_scale),2);
        objekte.setbitmap(BitmapFactory.decodeResource(getResources(), R.drawable.obenmittel,not_scale),3);
        objekte.setbitmap(BitmapFactory.decodeResource(getResources(), R.drawable.obensehrgross,not_scale),4);
        objekte.setbitmap(BitmapFactory.decodeResource(getResources(), R.drawable.obensehrklein,not_scale),5);
        objekte.setbitmap(BitmapFactory.decodeResource(getResources(), R.drawable.untengross,not_scale),6);
        objekte.setbitmap(BitmapFactory.decodeResource(getResources(), R.drawable.untenklein,not_scale),7);
        objekte.setbitmap(BitmapFactory.decodeResource(getResources(), R.drawable.untenmittel,not_scale),8);
        objekte.setbitmap(BitmapFactory.decodeResource(getResources(), R.drawable.untensehrgross,not_scale),9);
        objekte.setbitmap(BitmapFactory.decodeResource(getResources(), R.drawable.untensehrklein,not_scale),10);
        objekte.setbitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hintergrund11,not_scale),11);
        objekte.setbitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hintergrund12,not_scale),12);
        objekte.setbitmap(BitmapFactory.decodeResource(getResources(), R.drawable.deadbat,not_scale),13);
        objekte.setbitmap(BitmapFactory.decodeResource(getResources(), R.drawable.hintergrund,not_scale),14);
        objekte.setbitmap(BitmapFactory.decodeResource(getResources(), R.drawable.logoreal,not_scale),15);
        objekte.setbitmap(BitmapFactory.decodeResource(getResources(), R.drawable.deathmenu,not_scale),16);
        objekte.setbitmap(BitmapFactory.decodeResource(getResources(), R.drawable.menu,not_scale),17);
        objekte.setbitmap(BitmapFactory.decodeResource(getResources(), R.drawable.levelscreen,not_scale),18);
        objekte.setbitmap(BitmapFactory.decodeResource(getResources(), R.drawable.lock,not_scale),19);
        objekte.setbitmap(BitmapFactory.decodeResource(getResources(), R.drawable.highscore,not_scale),21);
        objekte.setbitmap(BitmapFactory.decodeResource(getResources(), R.drawable.credits,not_scale),22);
        objekte.setbitmap(BitmapFactory.decodeResource(getResources(), R.drawable.soundon,not_scale),23);
        objekte.setbitmap(BitmapFactory.decodeResource(getResources(), R.drawable.soundoff,not_scale),24);
        // The Player receives x 200, the screen height and four bitmaps. Only the last three use
        // not_scale, so the first is decoded with the platform's density scaling.
        character = new Player(200,height, BitmapFactory.decodeResource(getResources(),R.drawable.images)
                ,BitmapFactory.decodeResource(getResources(),R.drawable.fledermaus12,not_scale)
                ,BitmapFactory.decodeResource(getResources(),R.drawable.fledermaus22,not_scale)
                ,BitmapFactory.decodeResource(getResources(),R.drawable.fledermaus32,not_scale));

        paint.setColor(Color.RED);//beispiel fuer texte auf bildschirm. standardschrift laden und farbe
        paint2.setColor(Color.YELLOW);
        // Example: with verkleinerung 0.5, paint2's 128 px becomes 64 px.
        paint2.setTextSize(128*objekte.verkleinerung);
        paintgratulations.setColor(Color.YELLOW);
        paintgratulations.setTextSize(180*objekte.verkleinerung);
        paintgratulations2.setColor(Color.YELLOW);
        paintgratulations2.setTextSize(100*objekte.verkleinerung);
        counterpaint.setColor(Color.YELLOW);
        counterpaint.setTextSize(70*objekte.verkleinerung);
        highscorepaint.setColor(Color.BLACK);
        highscorepaint.setTextSize(130*objekte.verkleinerung);
        paint3.setColor(Color.BLACK);
        paint3.setTextSize(150*objekte.verkleinerung);
        // Alpha 200 of 255 with black RGB, i.e. a mostly opaque black fill.
        paintrect.setARGB(200,0,0,0);
        // Only x and y are scaled; column 2 is a bitmap id and must stay unchanged. The cast
        // truncates, so with verkleinerung 0.75 an x of 950 becomes 712.
        for(int i=0;i<Hindernisse.length;i++){
            Hindernisse[i][0] = (int)(Hindernisse[i][0]*objekte.verkleinerung);
            Hindernisse[i][1] = (int)(Hindernisse[i][1]*objekte.verkleinerung);
        }
        for(int i=0;i<leveleins.length;i++){
            leveleins[i][0] = (int)(leveleins[i][0]*objekte.verkleinerung);
            leveleins[i][1] = (int)(leveleins[i][1]*objekte.verkleinerung);
        }
        for(int i=0;i<levelzwei.length;i++){
            levelzwei[i][0] = (int)(levelzwei[i][0]*objekte.verkleinerung);
            levelzwei[i][1] = (int)(levelzwei[i][1]*objekte.verkleinerung);
        }
        for(int i=0;i<leveldrei.length;i++){
            leveldrei[i][0] = (int)(leveldrei[i][0]*objekte.verkleinerung);
            leveldrei[i][1] = (int)(leveldrei[i][1]*objekte.verkleinerung);
        }
        // Scaled without truncation, because the collision tests divide by these values.
        for(int i=0;i<resolutions.length;i++){
            resolutions[i][0] = resolutions[i][0]*objekte.verkleinerung;
            resolutions[i][1] = resolutions[i][1]*objekte.verkleinerung;
        }
        // Even indices (left and right) use verkleinerungy, the same factor the overlay bitmaps' x
        // positions use in run(). Example: menustart's left 1188 becomes 594 when that factor is
        // 0.5.
        for(int i=0;i<4;i+=2){
            deathscreenmenu[i] = (int)(deathscreenmenu[i]*objekte.verkleinerungy);
            deathscreenstart[i] = (int)(deathscreenstart[i]*objekte.verkleinerungy);
            menustart[i] = (int)(menustart[i]*objekte.verkleinerungy);
            levelbutton1[i] = (int)(levelbutton1[i]*objekte.verkleinerungy);
            levelbutton2[i] = (int)(levelbutton2[i]*objekte.verkleinerungy);
            levelbutton3[i] = (int)(levelbutton3[i]*objekte.verkleinerungy);
            highscorescreen[i] = (int)(highscorescreen[i]*objekte.verkleinerungy);
            creditscreen[i] = (int)(creditscreen[i]*objekte.verkleinerungy);
            soundbutton[i] = (int)(soundbutton[i]*objekte.verkleinerungy);
        }
        // Odd indices (top and bottom) use verkleinerung, matching the y positions of the
        // overlays.
        for(int i=1;i<4;i+=2){
            deathscreenmenu[i] = (int)(deathscreenmenu[i]*objekte.verkleinerung);
            deathscreenstart[i] = (int)(deathscreenstart[i]*objekte.verkleinerung);
            menustart[i] = (int)(menustart[i]*objekte.verkleinerung);
            levelbutton1[i] = (int)(levelbutton1[i]*objekte.verkleinerung);
            levelbutton2[i] = (int)(levelbutton2[i]*objekte.verkleinerung);
            levelbutton3[i] = (int)(levelbutton3[i]*objekte.verkleinerung);
            highscorescreen[i] = (int)(highscorescreen[i]*objekte.verkleinerung);
            creditscreen[i] = (int)(creditscreen[i]*objekte.verkleinerung);
            soundbutton[i] = (int)(soundbutton[i]*objekte.verkleinerung);
        }
        holder = getHolder();
        // Places the second tile of each background layer one tile width to the right of the
        // first, which starts at 0.
        background2 = 1920*objekte.verkleinerungy;
        background4 = 1920*objekte.verkleinerungy;
        loadingtime = System.currentTimeMillis();
        // All values are stored as strings. Integer.valueOf throws NumberFormatException if a
        // stored value is not a decimal integer.
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        int unlockedlevel = Integer.valueOf(sharedPreferences.getString("unlockedlevel", "1"));
        leveleinspercent = Integer.valueOf(sharedPreferences.getString("leveleinspercent", "0"));
        levelzweipercent = Integer.valueOf(sharedPreferences.getString("levelzweipercent", "0"));
        leveldreipercent = Integer.valueOf(sharedPreferences.getString("leveldreipercent", "0"));
        // Boolean.valueOf yields true only for the string "true" (ignoring case); any other stored
        // value turns sound off.
        sound = Boolean.valueOf(sharedPreferences.getString("soundon", "true"));
        // unlockedlevel is written by gewinn as curentlevel + 1, so 2 unlocks level two and 3 or
        // more unlocks both.
        if(unlockedlevel > 1)
        {
            leveltwounlocked = true;
        }
        if(unlockedlevel>2){
            levelthreeunlocked = true;
        }
    }
    public void resume(){
        running = true;
        renderThread = new Thread(this);
        renderThread.start();
    }
    /**
     * Render loop body for renderThread. Each pass checks whether enough time has passed and the
     * surface is valid, then draws one frame and runs one game step while holding this view's
     * lock, and finally posts the canvas. Passes that fail the check draw nothing and loop again
     * immediately.
     */
    @Override
    public void run(){

        Canvas canvas;
        // Time origin for the frame-pacing check. It is only moved forward inside the spielstart
        // branch.
        long startzeit = System.nanoTime();//nanoTime gibt die aktuelle zeit an ohne definierten anfangspunkt

        while(running){
            // On Android O and later, each pass sleeps 1 ms while firstrunfinished is false, which
            // keeps the loop from spinning flat out between frames.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {if(!firstrunfinished)
            {
                try {Thread.sleep(1L);}
                catch (InterruptedException e) {e.printStackTrace();}
            }
            }
            // Example: 45 ms after startzeit this is 0.45, since one unit is 100 ms.
            float deltaTime = getDeltaTime(startzeit);
            // With runspeed 0, a frame is drawn once more than 30 ms have passed. Outside a run
            // startzeit is not reset, so after the first 30 ms every pass draws a frame.
            if((deltaTime>(0.3-runspeed)) && holder.getSurface().isValid()){
                // lockHardwareCanvas exists from API 26 (Android O); older devices use the
                // software canvas.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    canvas = holder.lockHardwareCanvas();
                else
                    canvas = holder.lockCanvas();//canvas = zeichnerobjekt
                // onTouchEvent is synchronized on the same object, so a tap cannot change the
                // screen flags, Hindernisse or the Player halfway through a frame.
                synchronized (this) {//ein frame und ein touch laufen nicht gleichzeitig
                // Draw order matters: background layers first, then obstacles, Player, text and
                // overlays, each painted over the previous ones.
                canvas.drawBitmap(objekte.getBitmap(14),background3,0,null);//drawbitmap = zeichne das bild an diese position
                canvas.drawBitmap(objekte.getBitmap(14),background4,0,null);
                canvas.drawBitmap(objekte.getBitmap(11),background,0,null);
                canvas.drawBitmap(objekte.getBitmap(12),background2,0,null);
                //collision detection
                for(int[] koordinaten : Hindernisse){
                    // Screen x is level x minus scroll. An obstacle is drawn from 800 px before it
                    // has fully left on the left until it enters on the right, e.g. level x 5000
                    // at scroll 4500 is drawn at 500.
                    if(koordinaten[0] - objekt.getX() > -800 && koordinaten[0] - objekt.getX() < width) {
                        canvas.drawBitmap(objekte.getBitmap(koordinaten[2]), koordinaten[0] - objekt.getX(), koordinaten[1], null);
                        if(Kollision) {
                            // Cheap pre-check: only obstacles whose left edge is less than 400·v
                            // to the right of the Player's x get the shape tests.
                            if ((koordinaten[0]-objekt.getX()) < character.getX()+ objekte.verkleinerung*400) {
                                // Hanging sprites (ids 1 to 5): d = Player reference y minus the
                                // sprite's top must be below the sprite height. Their y values are
                                // often negative, so the sprite starts above the screen.
                                if((character.getY()+140*objekte.verkleinerung - koordinaten[1]< resolutions[koordinaten[2]-1][1]) && koordinaten[2]<6){
                                    // The hit area narrows linearly with depth: the inset is
                                    // (w/2)·d/h on each side. Example with v = 1 and id 3
                                    // ({253,527}) drawn at x 1000: d = 263.5 gives d/h = 0.5, an
                                    // inset of 63.25 and a band of 1063.25 to 1189.75.
                                    if(character.getX()+objekte.verkleinerung*276 > (koordinaten[0]-objekt.getX()+(resolutions[koordinaten[2]-1][0]/2)*(character.getY()+140*objekte.verkleinerung-koordinaten[1]) /(resolutions[koordinaten[2]-1][1]) )){
                                        // Right-edge test for the same band. A hit needs the box's
                                        // left side (x + 90·v) to lie left of the band's right
                                        // end, here 1189.75.
                                        if(character.getX()+objekte.verkleinerung*90 < (koordinaten[0]-objekt.getX()+resolutions[koordinaten[2]-1][0]-(resolutions[koordinaten[2]-1][0]/2)*(character.getY()+140*objekte.verkleinerung-koordinaten[1]) /(resolutions[koordinaten[2]-1][1]) )){
                                            // The argument is the progress percentage. Example:
                                            // scroll 16500 with v = 0.5 gives 16500 / 33000 · 100
                                            // = 50.
                                            tod((objekt.getX()/(66000* objekte.verkleinerung))*100);
                                        }
                                    }
                                }
                                // Bottom-standing sprite (ids 6 to 10). The same taper uses |d/h -
                                // 1|, so the point is at the top (d = 0, full w/2 inset) and the
                                // band widens towards the base. For example, at d = h/2 the inset
                                // is w/4 on each side.
                                if((character.getY()+140*objekte.verkleinerung  > koordinaten[1]) && koordinaten[2]>5){
                                    // Left-edge test for ids 6 to 10, with d measured from the
                                    // sprite's top. Example with v = 1 and id 8 ({330,524}): d =
                                    // 393 gives |0.75 − 1| = 0.25 and an inset of 41.25.
                                    if(character.getX()+objekte.verkleinerung*276 > (koordinaten[0]-objekt.getX()+ (resolutions[koordinaten[2]-1][0]/2)*Math.abs(((character.getY()+140*objekte.verkleinerung-koordinaten[1])/resolutions[koordinaten[2]-1][1])-1))){
                                        // Right-edge test with the same inset, taken off the
                                        // sprite's right side.
                                        if(character.getX()+objekte.verkleinerung*90 < (koordinaten[0]-objekt.getX()+resolutions[koordinaten[2]-1][0]-(resolutions[koordinaten[2]-1][0]/2)*Math.abs(((character.getY()+140*objekte.verkleinerung-koordinaten[1])/resolutions[koordinaten[2]-1][1])-1))){
                                            tod((objekt.getX()/(66000* objekte.verkleinerung))*100);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The Player is drawn after the obstacles so it appears in front of them.
                canvas.drawBitmap(character.getBitmap(),character.getX(),character.getY(),null);//character bild zeichnen
                // Leaving the screen is also a crash. Above: reference y + 140·v < 0. Below: y +
                // 100·v > height. Example with height 1080 and v = 1: a y above 980 ends the run.
                if(Kollision) {
                    if (character.getY() + 140 * objekte.verkleinerung < 0) {
                        tod((objekt.getX() / (66000 * objekte.verkleinerung)) * 100);
                    }
                    if (character.getY() + 100 * objekte.verkleinerung > height) {
                        tod((objekt.getX() / (66000 * objekte.verkleinerung)) * 100);
                    }
                }
                // End-of-level window, measured from the last row's x, which for the level tables
                // is 66000·v. Between 1000 and 4000 px past it, the congratulation text is drawn
                // and collisions are switched off.
                if(((int)objekt.getX()>(Hindernisse[Hindernisse.length-1][0]+1000))&&((int)objekt.getX()<(Hindernisse[Hindernisse.length-1][0]+4000))){
                    canvas.drawText("Congratulations",550*objekte.verkleinerung,500*objekte.verkleinerung,paintgratulations);
                    canvas.drawText("You are a real Mad Bat",550*objekte.verkleinerung,700*objekte.verkleinerung,paint2);
                    // Called on every frame that falls inside the window, not only once.
                    MainActivity.playvictorysound();
                    Kollision = false;
                }
                // Past the window, gewinn resets the run. Kollision is restored here, because the
                // window turned it off.
                if((int)objekt.getX()>(Hindernisse[Hindernisse.length-1][0]+4000)){
                    gewinn((objekt.getX() / (66000 * objekte.verkleinerung)) * 100);
                    Kollision = true;
                }
                // Example: scroll 49500 with v = 1 prints "75.00%". String.format uses the default
                // locale, so the decimal separator can differ from a dot.
                canvas.drawText(String.format("%.2f",(objekt.getX()/(66000* objekte.verkleinerung)*100))+"%",20*objekte.verkleinerung,1040*objekte.verkleinerung,counterpaint);

                // While no run is active, the scene behind stays visible, and any menu flags draw
                // their full-screen bitmaps over it.
                if(!spielstart) {
                    // Drawn before the overlays, so a menu bitmap is painted over this text. It is
                    // seen on its own only when every flag is false.
                    canvas.drawText("Tap to Start",100*objekte.verkleinerung,500*objekte.verkleinerung,paint2);
                    // Sound icon position uses the same factors as soundbutton: x·verkleinerungy
                    // and y·verkleinerung.
                    if(menu){
                        canvas.drawBitmap(objekte.getBitmap(17),0,0,null);
                        if(sound){
                            canvas.drawBitmap(objekte.getBitmap(23),50*objekte.verkleinerungy,900*objekte.verkleinerung,null);
                        }
                        else{
                            canvas.drawBitmap(objekte.getBitmap(24),50*objekte.verkleinerungy,900*objekte.verkleinerung,null);
                        }
                    }
                    // Shows the stored best percentages, which tod and gewinn keep up to date.
                    if(highscoremenu){
                        canvas.drawBitmap(objekte.getBitmap(21),0,0,null);
                        canvas.drawText("Level 1: " + leveleinspercent + "%", 800*objekte.verkleinerungy, 250*objekte.verkleinerung,highscorepaint);
                        canvas.drawText("Level 2: " + levelzweipercent + "%", 800*objekte.verkleinerungy, 400*objekte.verkleinerung,highscorepaint);
                        canvas.drawText("Level 3: " + leveldreipercent + "%", 800*objekte.verkleinerungy, 550*objekte.verkleinerung,highscorepaint);
                    }
                    if(creditmenu){
                        canvas.drawBitmap(objekte.getBitmap(22),0,0,null);
                    }
                    // A lock bitmap is drawn over each level button whose level is still locked.
                    // Its positions match the tops of levelbutton2 and levelbutton3.
                    if(levelmenu){
                        canvas.drawBitmap(objekte.getBitmap(18),0,0,null);
                        if(!leveltwounlocked){
                            canvas.drawBitmap(objekte.getBitmap(19),1390*objekte.verkleinerungy,502*objekte.verkleinerung,null);
                        }
                        if(!levelthreeunlocked){
                            canvas.drawBitmap(objekte.getBitmap(19),1390*objekte.verkleinerungy,795*objekte.verkleinerung,null);
                        }
                    }
                    // Drawn last of the overlays, so it covers any other menu that happens to be
                    // set with it.
                    if(deathscreen){
                        canvas.drawBitmap(objekte.getBitmap(16),0,0,null);
                    }
                }
                // Each layer has two tiles. When a tile has moved a whole tile width off the left
                // edge, it jumps one width to the right and its partner is put at 0, keeping the
                // pair touching.
                if (spielstart){//wenn hintergrund nicht mehr sichtbar -> wieder rechts einfügen
                    if(background<-1920*objekte.verkleinerungy){
                        background = 1920* objekte.verkleinerungy;
                        background2 = 0;
                    }
                    if(background2<-1920*objekte.verkleinerungy){
                        background2 = 1920* objekte.verkleinerungy;
                        background = 0;
                    }
                    if(background3<-1920*objekte.verkleinerungy){
                        background3 = 1920* objekte.verkleinerungy;
                        background4 = 0;
                    }
                    if(background4<-1920*objekte.verkleinerungy){
                        background4 = 1920* objekte.verkleinerungy;
                        background3 = 0;
                    }
                    // The front layer moves 10·v per step and the back layer 5·v, so the back
                    // layer scrolls at half speed.
                    background = background - objekte.verkleinerung*10;//hintergrund bewegt sich nach links!!
                    background2 = background2 - objekte.verkleinerung*10;
                    background3 = background3 - objekte.verkleinerung*5;
                    background4 = background4 - objekte.verkleinerung*5;
                    // Game state advances only while spielstart is set. Outside a run, frames
                    // redraw without moving anything.
                    character.update();
                    objekt.update();
                    // Resetting here paces the next step from this frame. Outside a run this line
                    // is skipped, which is why menu frames redraw on every pass.
                    startzeit = System.nanoTime();//neue startzeit
                }

                // The logo is drawn last so it covers everything for the first 4000 ms after
                // construction.
                if (loadingscreen)
                {
                    if((System.currentTimeMillis()-loadingtime)>4*1000) loadingscreen = false;
                    canvas.drawBitmap(objekte.getBitmap(15),0,0,null);
                }
                }//ende synchronized
                // Posts the frame outside the synchronized block. Every locked canvas is unlocked
                // here, since both branches above lead to this line.
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
    /**
     * Converts elapsed nanoseconds into tenths of a second: 30,000,000 ns gives 0.3.
     */
    private float getDeltaTime(long startzeit){
        return (System.nanoTime()-startzeit)/100000000f;
    }
    /**
     * Stops the render loop and blocks until the thread ends. An interrupt is swallowed and the
     * join retried, so the thread is always finished on return. resume() must have run first, or
     * renderThread is null.
     */
    public void pause(){
        running = false;
        boolean retry = true;
        // Each pass retries the join until it completes without InterruptedException.
        while(retry){
            try {
                renderThread.join();
                retry = false;
            }catch(InterruptedException e){
            }
        }
    }public void tod(float prozent){
        // Ends a run on a crash. Called from run() while the frame lock is held. It resets scroll,
        // Player and backgrounds and shows the death screen. A new best percentage is saved only
        // for the current level and only if it is below 100; e.g. 73.9 is stored as 73 if the
        // previous best was lower.
        MainActivity.playdeathsound();
        MainActivity.stopsound();
        // Scroll 0 puts the level back at its start, which also resets the displayed percentage.
        objekt.setX(0);
        character.setY2();//bringt spieler wieder nach oben
        spielstart = false;
        deathscreen = true;
        background = 0;//menu hintergrund
        background2 = 1920*objekte.verkleinerungy;
        background3 = 0;//menu hintergrund
        background4 = 1920*objekte.verkleinerungy;
        // Starts the 500 ms delay during which death-screen taps are ignored.
        todeszeitpunkt = System.currentTimeMillis();
        // The non-short-circuit & evaluates every part. (int) truncates, so 99.99 counts as 99 and
        // can still be stored.
        if(((int)prozent > leveleinspercent)&(curentlevel == 1)&((int)prozent < 100)){
            leveleinspercent = (int)prozent;
            SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences.edit();
            editor1.putString("leveleinspercent", String.valueOf(leveleinspercent));
            editor1.apply();
        }
        if(((int)prozent > levelzweipercent)&(curentlevel == 2)&((int)prozent < 100)){
            levelzweipercent = (int)prozent;
            SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = sharedPreferences.edit();
            editor2.putString("levelzweipercent", String.valueOf(levelzweipercent));
            editor2.apply();
        }
        if(((int)prozent > leveldreipercent)&(curentlevel == 3)&((int)prozent < 100)){
            leveldreipercent = (int)prozent;
            SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor3 = sharedPreferences.edit();
            editor3.putString("leveldreipercent", String.valueOf(leveldreipercent));
            editor3.apply();
        }
    }public void gewinn(float prozent){
        // Completes a level. It resets the run like tod but opens the level menu instead of the
        // death screen, unlocks the next level and sets the level's best to 100. prozent is past
        // 100 here, e.g. (66000 + 4000) / 66000 · 100 ≈ 106 with v = 1.
        MainActivity.stopsound();
        objekt.setX(0);
        character.setY2();//bringt spieler wieder nach oben
        spielstart = false;
        levelmenu = true;
        background = 0;//menu hintergrund
        background2 = 1920*objekte.verkleinerungy;
        background3 = 0;//menu hintergrund
        background4 = 1920*objekte.verkleinerungy;
        todeszeitpunkt = System.currentTimeMillis();
        // Winning any level unlocks level two. Winning level two also unlocks level three.
        leveltwounlocked = true;
        if(curentlevel == 2){
            levelthreeunlocked = true;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Only raises the stored unlock level, e.g. after winning level 1 with a stored value of
        // 3, nothing is written.
        if(Integer.valueOf(sharedPreferences.getString("unlockedlevel", "1")) < curentlevel+1){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("unlockedlevel", String.valueOf(curentlevel +1));
            editor.apply();
        }
        // With prozent above 100 here, the condition holds unless 100 is already stored, so the
        // best becomes exactly 100.
        if(((int)prozent > leveleinspercent)&(curentlevel == 1)){//wenn beim ersten level gewonnen wird wird der prozentsatz auf 100 gesetzt
            leveleinspercent = 100;
            SharedPreferences.Editor editor1 = sharedPreferences.edit();
            editor1.putString("leveleinspercent", String.valueOf(100));
            editor1.apply();
        }
        if(((int)prozent > levelzweipercent)&(curentlevel == 2)){
            levelzweipercent = 100;
            SharedPreferences.Editor editor2 = sharedPreferences.edit();
            editor2.putString("levelzweipercent", String.valueOf(100));
            editor2.apply();
        }
        if(((int)prozent > leveldreipercent)&(curentlevel == 3)){
            leveldreipercent = 100;
            SharedPreferences.Editor editor3 = sharedPreferences.edit();
            editor3.putString("leveldreipercent", String.valueOf(100));
            editor3.apply();
        }
    }
    /**
     * Returns whether the touch lies strictly inside the {left, top, right, bottom} rectangle.
     * Edge points do not count: with left 594, a touch at x 594 misses.
     */
    public boolean buttoncheck (int touchx, int touchy, int[] buttoncord){
            if(touchx > buttoncord[0]&touchx < buttoncord[2]&touchy > buttoncord[1]& touchy < buttoncord[3]){
                return true;
            }
            else{
                return false;
            }
    }
    /**
     * Handles only ACTION_DOWN and moves between screens by the flags. Taps go to the active run
     * first, then the death screen, level menu, main menu, credits and highscores, and only the
     * first matching branch handles the tap. It always returns true, so the gesture's further
     * events keep coming to this view.
     */
    @Override
    public synchronized boolean onTouchEvent(MotionEvent touchEvent){
        // Other actions, such as move and up, are consumed without effect.
        if(touchEvent.getAction() == MotionEvent.ACTION_DOWN){
            // With no screen shown, this tap starts the run. spielstart is then true, so the
            // branch below also handles the same tap.
            if(!loadingscreen&!spielstart&!deathscreen&!menu&!levelmenu&!highscoremenu&!creditmenu){MainActivity.playBackgroundSoundagain(); MainActivity.stopmenumusic(); spielstart = true;}
            // During a run, each tap calls character.setY() and plays the flap sound.
            if (spielstart&!loadingscreen) {
                character.setY();
                MainActivity.playfap();
            }
            else if(deathscreen&!loadingscreen){
                // Taps within 500 ms of the crash are ignored, so a tap still in progress at death
                // does not press a button.
                if(System.currentTimeMillis()-todeszeitpunkt > 500){
                    // Restart clears only deathscreen. Every flag is then false, so the next tap
                    // starts a new run at the same level.
                    if((buttoncheck((int)touchEvent.getX(), (int)touchEvent.getY(), deathscreenstart))){
                        deathscreen = false; MainActivity.playclick();
                    }
                    // Goes back to the main menu and restarts the menu music.
                    if((buttoncheck((int)touchEvent.getX(), (int)touchEvent.getY(), deathscreenmenu))){
                        deathscreen = false; menu = true; MainActivity.playclick(); MainActivity.playmenumusic();
                    }
                }
            }
            else if(levelmenu&!loadingscreen) {
                // Each selection installs its table into Hindernisse, which run() then draws, and
                // records curentlevel. The next tap starts the run. Locked levels ignore their
                // button.
                if((buttoncheck((int)touchEvent.getX(), (int)touchEvent.getY(), levelbutton1))){
                    // Assigns the array reference, not a copy, so Hindernisse shares the already
                    // scaled level table.
                    Hindernisse = leveleins;
                    levelmenu = false;
                    MainActivity.stopmenumusic();
                    MainActivity.playclick(); curentlevel = 1;
                }
                if((buttoncheck((int)touchEvent.getX(), (int)touchEvent.getY(), levelbutton2))&leveltwounlocked){
                    Hindernisse = levelzwei;
                    levelmenu = false;
                    MainActivity.stopmenumusic();
                    MainActivity.playclick(); curentlevel = 2;
                }
                if((buttoncheck((int)touchEvent.getX(), (int)touchEvent.getY(), levelbutton3))&levelthreeunlocked){
                    Hindernisse = leveldrei;
                    levelmenu = false;
                    MainActivity.stopmenumusic();
                    MainActivity.playclick(); curentlevel = 3;
                }
            }
            else if(menu&!loadingscreen){
                // The four main-menu rectangles do not overlap, so one tap triggers at most one
                // action.
                if((buttoncheck((int)touchEvent.getX(), (int)touchEvent.getY(), menustart))){
                    levelmenu = true;
                    menu = false;
                    MainActivity.playclick();
                }
                if((buttoncheck((int)touchEvent.getX(), (int)touchEvent.getY(), highscorescreen))){
                    highscoremenu = true;
                    menu = false;
                    MainActivity.playclick();
                }
                if((buttoncheck((int)touchEvent.getX(), (int)touchEvent.getY(), creditscreen))){
                    creditmenu = true;
                    menu = false;
                    MainActivity.playclick();
                }
                // Toggles sound and stores it as the string "true" or "false" under "soundon", the
                // key the constructor reads.
                if((buttoncheck((int)touchEvent.getX(), (int)touchEvent.getY(), soundbutton))){
                    sound = !sound;
                    if(sound){
                        MainActivity.allsounds();
                        // Writes the new state with apply(), which commits in the background
                        // without blocking this UI-thread handler.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor1 = sharedPreferences.edit();
                        editor1.putString("soundon", "true");
                        editor1.apply();
                    }
                    else{
                        MainActivity.muteallsounds();
                        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor1 = sharedPreferences.edit();
                        editor1.putString("soundon", "false");
                        editor1.apply();
                    }
                    MainActivity.playclick();
                }
            }
            else if(creditmenu&!loadingscreen){
                // The credits screen reuses the death screen's menu rectangle as its back button.
                if(buttoncheck((int)touchEvent.getX(), (int)touchEvent.getY(), deathscreenmenu)){
                    menu = true;
                    creditmenu = false;
                    MainActivity.playclick();
                }
            }
            else if(highscoremenu&!loadingscreen){
                // The highscore screen also uses the deathscreenmenu rectangle to return to the
                // main menu.
                if(buttoncheck((int)touchEvent.getX(), (int)touchEvent.getY(), deathscreenmenu)){
                    menu = true;
                    highscoremenu = false;
                    MainActivity.playclick();
                }
            }
        }
        // Returning true claims the event, including the actions that were ignored above.
        return true;
    }
}
