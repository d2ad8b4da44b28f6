/*
 * Drives the whole game through the host's launch, tap and wait helpers, one scenario per test. It
 * checks what the game shows in three ways: the flags and fields of the Zeichner view, the
 * MediaPlayer states and positions read through Robolectric shadows, and the image descriptions
 * and text that nextFrame reads from the last posted canvas. Saved progress is kept in the same
 * SharedPreferences file the game uses, and a test seeds it before start() so the game reads the
 * values at startup. Most tests launch a fresh activity, and the base class pauses its render
 * thread after each one.
 */
package com.LORLETO.gamefirst;

import static com.LORLETO.gamefirst.GameHost.*;
import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowMediaPlayer.State.END;
import static org.robolectric.shadows.ShadowMediaPlayer.State.PAUSED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;

import android.database.CursorWindow;
import android.content.pm.ShortcutInfo;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.WindowManager;
import androidx.core.graphics.BitmapKt$$ExternalSyntheticApiModelOutline0;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** One test for each job in JOBS.md, in its order. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest extends GameTest {

    @Test
    public void startLoadsTheSoundsAndShowsTheLogoFor4sThenTheMenu() {
        // Taken before launch so the 4000 ms check covers the whole logo time, not just what is
        // left after setup.
        long launched = System.currentTimeMillis();
        controller = launch();
        game = game(controller.get());
        // Same order as SOUNDS, so index i pairs each static player field with the raw resource it
        // must be created from.
        int[] raws = {R.raw.music, R.raw.death, R.raw.victory, R.raw.fap, R.raw.menusound, R.raw.click};
        for (int i = 0; i < SOUNDS.length; i++) {
            assertEquals(raws[i], Shadows.shadowOf(sound(SOUNDS[i])).getSourceResId());
        }
        // The menu track is already playing and looping while the logo shows, before the menu
        // appears.
        assertEquals(STARTED, state("mpMenumusic"));
        assertTrue(sound("mpMenumusic").isLooping());
        // A tap on the Start rectangle during the logo must change nothing: the next frame still
        // has the logo, and levelmenu stays false afterwards.
        tap(game, game.menustart);
        assertTrue(nextFrame().contains("drawable/logoreal"));
        waitFor(() -> !game.loadingscreen);
        // Because launched was read before the activity was built, a logo cut short of 4 s makes
        // this difference fall below 4000.
        assertTrue(System.currentTimeMillis() - launched >= 4000);
        assertTrue(game.menu);
        assertFalse(game.levelmenu);
        String frame = nextFrame();
        assertTrue(frame.contains("drawable/menu"));
        assertFalse(frame.contains("drawable/logoreal"));
    }

    @Test
    public void mainMenuOpensLevelsHighscoreAndCredits() {
        // Level 3 has no saved key, so its line must read 0%.
        prefs().edit().putString("leveleinspercent", "42").putString("levelzweipercent", "7").commit();
        start();
        tap(game, game.highscorescreen);
        assertFalse(game.menu);
        String frame = nextFrame();
        assertTrue(frame.contains("drawable/highscore"));
        // nextFrame joins each drawn text with a newline, so this match also checks the order of
        // the three lines.
        assertTrue(frame.contains("Level 1: 42%\nLevel 2: 7%\nLevel 3: 0%"));
        // Both the highscore screen and the credits screen are left through the deathscreenmenu
        // rectangle.
        tap(game, game.deathscreenmenu);
        assertTrue(game.menu);
        assertFalse(game.highscoremenu);
        tap(game, game.creditscreen);
        assertFalse(game.menu);
        assertTrue(nextFrame().contains("drawable/credits"));
        tap(game, game.deathscreenmenu);
        assertTrue(game.menu);
        assertFalse(game.creditmenu);
        tap(game, game.menustart);
        assertFalse(game.menu);
        assertTrue(nextFrame().contains("drawable/levelscreen"));
    }

    @Test
    public void soundButtonMutesEverySoundAndSavesIt() {
        start();
        tap(game, game.soundbutton);
        // Muting sets the left volume of all six players to 0, and the choice is stored as the
        // string "false".
        for (String name : SOUNDS) {
            assertEquals(name, 0f, Shadows.shadowOf(sound(name)).getLeftVolume(), 0f);
        }
        assertEquals("false", prefs().getString("soundon", null));
        assertTrue(nextFrame().contains("drawable/soundoff"));
    }

    @Test
    public void levelMenuLocksClosedLevelsAndPicksAnOpenOne() {
        start();
        tap(game, game.menustart);
        // Splitting on the name and subtracting one counts its occurrences, for example "a lock b
        // lock" splits into 3 parts, giving 2, one lock each for levels 2 and 3 on fresh settings.
        assertEquals(2, nextFrame().split("drawable/lock").length - 1);
        // Tapping a locked level leaves the level menu open.
        tap(game, game.levelbutton2);
        assertTrue(game.levelmenu);
        tap(game, game.levelbutton1);
        assertFalse(game.levelmenu);
        assertEquals(1, game.curentlevel);
        // assertSame requires that the level's own array becomes the course, not a copy of it.
        assertSame(game.leveleins, game.Hindernisse);
    }

    @Test
    public void aRunFlapsFallsScrollsAndCountsUp() {
        start();
        // One second of looper time moves the menu track past position 0, so the test can later
        // check that pausing holds the track at that position.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MediaPlayer menuTrack = sound("mpMenumusic");
        MediaPlayer flap = sound("mpFap");
        pickLevel(game.levelbutton1);
        int menuPosition = menuTrack.getCurrentPosition();
        assertTrue(menuPosition > 0);
        tapScreen();
        assertTrue(game.spielstart);
        assertEquals(STARTED, state("mpBackground"));
        assertEquals(PAUSED, state("mpMenumusic"));
        assertEquals(STARTED, state("mpFap"));
        // While the flap sound plays its position advances; the second tap must rewind it to 0 and
        // keep it playing.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(flap.getCurrentPosition() > 0);
        tapScreen();
        ShadowLooper.idleMainLooper();
        assertEquals(0, flap.getCurrentPosition());
        assertEquals(STARTED, state("mpFap"));
        assertEquals(menuPosition, menuTrack.getCurrentPosition());

        // The bat must first rise more than 20 px above the point where it flapped, then fall back
        // below that point, and the run must still be alive.
        float flapped = game.character.getY();
        Set<Bitmap> bat = Collections.newSetFromMap(new IdentityHashMap<>());
        // "bat.add(...) && false" records every bitmap shown without ever ending the wait, so only
        // the height test ends it; the identity set counts distinct Bitmap objects, so a size of 3
        // means three animation images were shown.
        waitFor(() -> bat.add(game.character.getBitmap()) && false || game.character.getY() < flapped - 20);
        waitFor(() -> bat.add(game.character.getBitmap()) && false || game.character.getY() > flapped);
        assertTrue(game.spielstart);
        assertEquals(3, bat.size());
        // Both background offsets have scrolled left of 0, and background has moved further than
        // background3.
        assertTrue(game.background < game.background3 && game.background3 < 0);
        String frame = nextFrame();
        // The group captures the x at which the obengross image was drawn, which must lie more
        // than 100 px left of the first obstacle's course x.
        assertTrue(number(frame, "drawable/obengross .* at \\((-?[\\d.]+),") < game.leveleins[0][0] - 100);
        // The percent text, for example "0.7%", must already exceed 0.5.
        assertTrue(number(frame, "\n([\\d.]+)%") > 0.5f);
    }

    @Test
    public void deathSavesTheBestPercentAndItsButtonsRestartOrLeave() {
        start();
        pickLevel(game.levelbutton1);
        tapScreen();
        // Jumps the scroll to 6700 scaled units, into the course, where the run soon dies with
        // about 10 to 12 percent done.
        game.objekt.setX(6700 * objekte.verkleinerung);
        // Waiting for the saved key rather than for deathscreen makes sure the save has happened
        // before it is read.
        waitFor(() -> prefs().contains("leveleinspercent"));
        assertTrue(game.deathscreen);
        assertFalse(game.spielstart);
        assertEquals(STARTED, state("mpDeathsound"));
        assertEquals(PAUSED, state("mpBackground"));
        int saved = Integer.parseInt(prefs().getString("leveleinspercent", null));
        assertTrue(saved >= 10 && saved <= 12);
        assertTrue(nextFrame().contains("drawable/deathmenu"));
        // Taps on the death screen within 500 ms of todeszeitpunkt are waited out first.
        waitFor(() -> System.currentTimeMillis() - game.todeszeitpunkt > 500);
        tap(game, game.deathscreenstart);
        // Play again returns straight to the waiting state with no menu open, so the next tap
        // starts a run.
        assertFalse(game.deathscreen || game.menu || game.levelmenu);
        tapScreen();
        assertTrue(game.spielstart);
        // With no further taps the run ends in death again.
        waitFor(() -> game.deathscreen);
        waitFor(() -> System.currentTimeMillis() - game.todeszeitpunkt > 500);
        tap(game, game.deathscreenmenu);
        assertTrue(game.menu);
        assertEquals(STARTED, state("mpMenumusic"));
    }

    @Test
    public void pastTheLastObstacleTheLevelIsWon() {
        start();
        pickLevel(game.levelbutton1);
        tapScreen();
        // At 1500 past the last obstacle the win message shows while Kollision is false; at 4500
        // past it the game returns to the level menu with Kollision set again.
        int last = game.Hindernisse[game.Hindernisse.length - 1][0];
        game.objekt.setX(last + 1500);
        waitFor(() -> !game.Kollision);
        assertTrue(nextFrame().contains("Congratulations"));
        assertEquals(STARTED, state("mpVictorysound"));
        game.objekt.setX(last + 4500);
        waitFor(() -> game.levelmenu && game.Kollision);
        assertTrue(game.leveltwounlocked);
        assertFalse(game.spielstart || game.deathscreen);
        // A win saves 100 for the level and unlocks the next one, both as strings.
        assertEquals("100", prefs().getString("leveleinspercent", null));
        assertEquals("2", prefs().getString("unlockedlevel", null));
    }

    @Test
    public void pauseStopsTheRenderThreadAndTheTrackAndResumeStartsThem() {
        start();
        // The render thread must have stopped by the time pause returns.
        controller.pause();
        assertFalse(game.renderThread.isAlive());
        assertEquals(PAUSED, state("mpMenumusic"));
        controller.resume();
        assertTrue(game.renderThread.isAlive());
        assertEquals(STARTED, state("mpMenumusic"));
        int flags = controller.get().getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        pickLevel(game.levelbutton1);
        tapScreen();
        controller.pause();
        assertEquals(PAUSED, state("mpBackground"));
        controller.resume();
        assertEquals(STARTED, state("mpBackground"));
        // Resuming during a run restarts only the run's track; the menu track stays paused.
        assertEquals(PAUSED, state("mpMenumusic"));
        // Lets the resumed loop draw before the activity is recreated.
        waitFrames(game, 2);
        // Coming back as a new activity, as after a rotation, frees the six old players.
        MediaPlayer[] old = new MediaPlayer[SOUNDS.length];
        for (int i = 0; i < SOUNDS.length; i++) {
            old[i] = sound(SOUNDS[i]);
        }
        // The old view belongs to the destroyed activity, so game is fetched again; END means each
        // old player was released before the new ones replaced the static fields.
        controller.recreate();
        game = game(controller.get());
        for (int i = 0; i < SOUNDS.length; i++) {
            assertEquals(END, Shadows.shadowOf(old[i]).getState());
            assertNotSame(old[i], sound(SOUNDS[i]));
        }
        assertEquals(STARTED, state("mpMenumusic"));
    }

    @Test
    public void kotlinObjectBuildsFromItsArguments() {
        // Each overload of m is judged only by what it returns: a builder carrying the given id, a
        // window with the given name, and a filter with the given color and mode.
        ShortcutInfo shortcut = BitmapKt$$ExternalSyntheticApiModelOutline0
                .m(RuntimeEnvironment.getApplication(), "bat").setShortLabel("Bat").build();
        assertEquals("bat", shortcut.getId());
        CursorWindow window = BitmapKt$$ExternalSyntheticApiModelOutline0.m("scores", 4096L);
        assertEquals("scores", window.getName());
        // Closed here so the window does not stay open past the test.
        window.close();
        BlendModeColorFilter filter = BitmapKt$$ExternalSyntheticApiModelOutline0.m(Color.RED, BlendMode.MULTIPLY);
        assertEquals(Color.RED, filter.getColor());
        assertEquals(BlendMode.MULTIPLY, filter.getMode());
        // The call with no arguments is only required not to throw.
        BitmapKt$$ExternalSyntheticApiModelOutline0.m();
    }
}
