// Stand-in for the device that hosts the game: Robolectric creates MainActivity as a phone's
// launcher does, with media info registered for its sounds (Robolectric's MediaPlayer plays none),
// and a player's taps reach Zeichner as MotionEvents. Run it with `mvn test -Dtest=GameHost`.
package com.LORLETO.gamefirst;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameHost {

    private static volatile Throwable renderFailure;

    /** Starts MainActivity the way the device does; its render thread runs from here on. */
    public static ActivityController<MainActivity> launch() {
        // Every sound gets 60 s of length, whatever its source, where a device reports its file's
        // own length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        renderFailure = null;
        Thread.setDefaultUncaughtExceptionHandler((thread, failure) -> renderFailure = failure);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The game's view, which MainActivity sets as its content. */
    public static Zeichner game(Activity activity) {
        return (Zeichner) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The display the render loop draws on. */
    public static DisplayStandIn.Display display(Zeichner game) {
        return (DisplayStandIn.Display) game.holder;
    }

    /** A tap in the middle of a button's scaled rectangle {left, top, right, bottom}. */
    public static void tap(Zeichner game, int[] button) {
        tap(game, (button[0] + button[2]) / 2f, (button[1] + button[3]) / 2f);
    }

    public static void tap(Zeichner game, float x, float y) {
        // Only ACTION_DOWN is sent, at time 0, where a device's tap is followed by ACTION_UP.
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
        game.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Waits up to 30 s for the condition; fails at once if the render thread has thrown. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (renderFailure == null && !condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (renderFailure != null) {
            throw new AssertionError("the render thread died", renderFailure);
        }
    }

    /** Waits for the render loop to post this many more frames. */
    public static void waitFrames(Zeichner game, int count) {
        int target = display(game).frames() + count;
        waitFor(() -> display(game).frames() >= target);
    }

    /** The logo for 4 s, then the menu; Start, Level 1, and a tap starts the run it draws. */
    @Test
    public void play() {
        ActivityController<MainActivity> controller = launch();
        Zeichner game = game(controller.get());
        waitFor(() -> !game.loadingscreen);
        tap(game, game.menustart);
        tap(game, game.levelbutton1);
        tap(game, game.width / 2f, game.height / 2f);
        assertTrue(game.spielstart);
        waitFrames(game, 20);
        controller.pause();
    }
}
