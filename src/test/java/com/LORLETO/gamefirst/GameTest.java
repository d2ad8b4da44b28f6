package com.LORLETO.gamefirst;

import static com.LORLETO.gamefirst.GameHost.*;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** Starts the game as the host does, one fresh activity a test, and reads what it shows. */
abstract class GameTest {

    /**
     * Names of MainActivity's static MediaPlayer fields, read by reflection in sound(). JobsTest
     * pairs them in this order with raw ids, and RulesTest expects the first at 0.5 when unmuted.
     */
    static final String[] SOUNDS = {"mpBackground", "mpDeathsound", "mpVictorysound",
            "mpFap", "mpMenumusic", "mpClick"};

    ActivityController<MainActivity> controller;
    Zeichner game;

    /** Launches MainActivity and waits out the logo. */
    void start() {
        controller = launch();
        game = game(controller.get());
        // A fresh process scrolls from 0; the static scroll offset outlives a test.
        game.objekt.setX(0);
        waitFor(() -> !game.loadingscreen);
    }

    @After
    public void stopRenderThread() {
        if (game != null) {
            game.pause();
        }
    }

    void pickLevel(int[] button) {
        tap(game, game.menustart);
        tap(game, button);
    }

    void tapScreen() {
        tap(game, game.width / 2f, game.height / 2f);
    }

    /** Waits for two more frames, so the last one is drawn after what came before. */
    String nextFrame() {
        waitFrames(game, 2);
        Canvas canvas = display(game).lastFrame();
        ShadowCanvas shadow = Shadows.shadowOf(canvas);
        StringBuilder drawn = new StringBuilder(shadow.getDescription());
        // Drawn text is not part of the description. Each string goes on its own line, so a
        // pattern such as "\n([\d.]+)%" can anchor at a line start.
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            drawn.append('\n').append(shadow.getDrawnTextEvent(i).text);
        }
        return drawn.toString();
    }

    /** The number that the regular expression's group finds in a frame. */
    static float number(String frame, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(frame);
        // A missing match fails with the pattern as the message rather than throwing from group().
        assertTrue(regex, matcher.find());
        return Float.parseFloat(matcher.group(1));
    }

    /** The saved settings, as the game reads them once it has started. */
    SharedPreferences prefs() {
        // Before start() there is no activity, so settings seeded ahead of a launch go to the
        // application's file of the same name.
        return (controller == null ? RuntimeEnvironment.getApplication() : controller.get())
                .getSharedPreferences("MyPrefs", 0);
    }

    static MediaPlayer sound(String name) {
        return ReflectionHelpers.getStaticField(MainActivity.class, name);
    }

    static ShadowMediaPlayer.State state(String name) {
        return Shadows.shadowOf(sound(name)).getState();
    }
}
