/*
 * Pins down the single rules the jobs rest on: collisions on each side of an obstacle's point,
 * death on leaving the screen above or below, which percent is saved on death and on a win, how
 * unlocks are kept, the saved sound switch, image sizes against collision sizes, and the
 * arithmetic of Player and objekte. Course tests replace Hindernisse with one obstacle placed
 * relative to the current scroll, so the result rests on that obstacle alone. The tod and gewinn
 * tests call those methods directly with chosen percents instead of playing up to them. The last
 * two tests build Player and objekte without launching the activity.
 */
package com.LORLETO.gamefirst;

import static com.LORLETO.gamefirst.GameHost.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The rules the jobs rest on. The display is 470 x 320, so the bat is about 88 x 66 at x 59. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends GameTest {

    /** Starts a run on a course of one obstacle {x on the screen, y, id}. */
    void runAt(int x, int y, int id) {
        // Replacing the array drops the level's own obstacles, so only this one can kill; the tap
        // then starts the run.
        game.Hindernisse = new int[][] {{(int) game.objekt.getX() + x, y, id}};
        tapScreen();
    }

    /** Waits out the death screen's 500 ms, then taps Play again. */
    void playAgain() {
        waitFor(() -> System.currentTimeMillis() - game.todeszeitpunkt > 500);
        tap(game, game.deathscreenstart);
    }

    /**
     * The obstacle starts 140 px right of the screen's edge and crosses the bat while it flaps
     * near the top of its arc (its point, 140 below its top, at y 108 to 127): the bat passes one
     * whose point it is just beyond, then, in the next run, dies on one it is inside of.
     */
    void passThenHit(int id, int missY, int hitY) {
        start();
        pickLevel(game.levelbutton1);
        runAt(140, missY, id);
        // The scroll at which the obstacle has moved 60 px plus its own width past where it
        // started; the run must reach this scroll alive.
        float past = game.objekt.getX() + 60 + game.resolutions[id - 1][0];
        waitFor(() -> game.deathscreen || game.objekt.getX() > past);
        assertFalse(game.deathscreen);
        // The miss run still ends on its own before Play again is tapped.
        waitFor(() -> game.deathscreen);
        playAgain();
        // Frames are paced at least 16 ms apart, so a death within 15 frames, at least 240 ms,
        // means the bat died on the obstacle as it crossed, not later by falling.
        int frames = display(game).frames();
        runAt(140, hitY, id);
        waitFor(() -> game.deathscreen);
        assertTrue(display(game).frames() - frames < 15);
    }

    @Test
    public void hangingObstacleKillsInsideItsTaperAndNotBelowItsPoint() {
        // Obstacle 4 hangs from above: the bat passes it at y -190 and dies on it at y 40.
        passThenHit(4, -190, 40);
    }

    @Test
    public void standingObstacleKillsInsideItsTaperAndNotAboveItsPoint() {
        // Obstacle 9 stands from below: the bat passes it at y 180 and dies on it at y 0.
        passThenHit(9, 180, 0);
    }

    @Test
    public void leavingTheScreenAboveOrBelowKills() {
        start();
        pickLevel(game.levelbutton1);
        // An obstacle 100000 px away is never reached, so only leaving the screen can end these
        // runs.
        runAt(100_000, 0, 5);
        float[] highest = {game.height};
        // Tapping whenever the bat is below y 0 keeps it climbing until it leaves through the top;
        // highest records that it really went above 0.
        waitFor(() -> {
            highest[0] = Math.min(highest[0], game.character.getY());
            if (game.spielstart && game.character.getY() > 0) {
                tapScreen();
            }
            return game.deathscreen;
        });
        assertTrue(highest[0] < 0);
        playAgain();
        // Without taps this second run must die by falling out below.
        runAt(100_000, 0, 5);
        waitFor(() -> game.deathscreen);
    }

    @Test
    public void deathSavesOnlyAHigherPercentBelow100OfTheLevelPlayed() {
        prefs().edit().putString("leveleinspercent", "50").commit();
        start();
        pickLevel(game.levelbutton1);
        tapScreen();
        // 30 is below the saved 50, so nothing is saved; a tap made at once, inside the 500 ms,
        // leaves the death screen up.
        game.tod(30f);
        tap(game, game.deathscreenstart);
        assertTrue(game.deathscreen);
        assertEquals("50", prefs().getString("leveleinspercent", null));
        // 99.9 is saved as "99", cut down to a whole number; a death at 100 saves nothing, so 99
        // stays.
        game.tod(99.9f);
        assertEquals("99", prefs().getString("leveleinspercent", null));
        game.tod(100f);
        assertEquals("99", prefs().getString("leveleinspercent", null));
        // Only the key of the level being played is written.
        assertFalse(prefs().contains("levelzweipercent") || prefs().contains("leveldreipercent"));
    }

    @Test
    public void aWinUnlocksTheNextLevelAndTheSavedUnlockOnlyGrows() {
        // Seeded so level 2 can be picked.
        prefs().edit().putString("unlockedlevel", "2").commit();
        start();
        pickLevel(game.levelbutton2);
        tapScreen();
        game.gewinn(100f);
        assertTrue(game.levelthreeunlocked);
        assertEquals("3", prefs().getString("unlockedlevel", null));
        assertEquals("100", prefs().getString("levelzweipercent", null));
        // The win leaves the level menu open, so a button tap picks level 1 directly.
        tap(game, game.levelbutton1);
        tapScreen();
        game.gewinn(100f);
        // Winning level 1 keeps the saved unlock at 3 instead of lowering it to 2.
        assertEquals("3", prefs().getString("unlockedlevel", null));
        assertEquals("100", prefs().getString("leveleinspercent", null));
    }

    @Test
    public void aSavedUnlockOpensLevelThreeWithNoLock() {
        prefs().edit().putString("unlockedlevel", "3").commit();
        start();
        tap(game, game.menustart);
        assertFalse(nextFrame().contains("drawable/lock"));
        tap(game, game.levelbutton3);
        assertEquals(3, game.curentlevel);
        assertSame(game.leveldrei, game.Hindernisse);
    }

    @Test
    public void savedSoundOffStartsMutedAndTheButtonUnmutes() {
        prefs().edit().putString("soundon", "false").commit();
        start();
        for (String name : SOUNDS) {
            assertEquals(name, 0f, Shadows.shadowOf(sound(name)).getLeftVolume(), 0f);
        }
        assertTrue(nextFrame().contains("drawable/soundoff"));
        tap(game, game.soundbutton);
        // Unmuting gives the first player, the run's track, a volume of 0.5 and every other player
        // 1.
        assertEquals(0.5f, Shadows.shadowOf(sound(SOUNDS[0])).getLeftVolume(), 0f);
        for (int i = 1; i < SOUNDS.length; i++) {
            assertEquals(SOUNDS[i], 1f, Shadows.shadowOf(sound(SOUNDS[i])).getLeftVolume(), 0f);
        }
        assertEquals("true", prefs().getString("soundon", null));
        assertTrue(nextFrame().contains("drawable/soundon"));
    }

    @Test
    public void obstacleImagesMatchTheCollisionExtents() {
        controller = launch();
        game = game(controller.get());
        // Ids 1 to 10 use rows 0 to 9 of resolutions.
        for (int id = 1; id <= 10; id++) {
            assertEquals((int) game.resolutions[id - 1][0], objekte.getBitmap(id).getWidth());
            assertEquals((int) game.resolutions[id - 1][1], objekte.getBitmap(id).getHeight());
        }
    }

    @Test
    public void playerFallsFasterEachTickAndCyclesItsThreeFrames() {
        // Called first so the static scale factors are set for this screen size.
        new objekte(1080, 1920);
        Bitmap[] images = new Bitmap[3];
        for (int i = 0; i < 3; i++) {
            images[i] = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
            Shadows.shadowOf(images[i]).setDescription("frame " + (i + 1));
        }
        Player bat = new Player(200, 1080, images[0], images[0], images[1], images[2]);
        // A 160 px frame is shown 100 px wide.
        assertEquals(100, bat.getBitmap().getWidth());
        // Two ticks give 498 and then 459; after setY, the next tick gives 417.
        bat.update();
        assertEquals(498f, bat.getY(), 0.01f);
        bat.update();
        assertEquals(459f, bat.getY(), 0.01f);
        bat.setY();
        bat.update();
        assertEquals(417f, bat.getY(), 0.01f);
        // The loop records each change of image; the four entries must read frame 1, 2, 3, 1 (i %
        // 3 + 1), which shows that the cycle wraps.
        List<Bitmap> shown = new ArrayList<>(List.of(bat.getBitmap()));
        waitFor(() -> {
            bat.update();
            if (bat.getBitmap() != shown.get(shown.size() - 1)) {
                shown.add(bat.getBitmap());
            }
            return shown.size() == 4;
        });
        for (int i = 0; i < 4; i++) {
            assertTrue(Shadows.shadowOf(shown.get(i)).getDescription().startsWith("frame " + (i % 3 + 1)));
        }
    }

    @Test
    public void objekteScalesToTheScreenAndSizesEachSlot() {
        objekte level = new objekte(540, 1280);
        // A width of 540 gives 0.5, and a height of 1280 gives 1280 / 1920.
        assertEquals(0.5f, objekte.verkleinerung, 1e-6f);
        assertEquals(1280 / 1920f, objekte.verkleinerungy, 1e-6f);
        Bitmap image = Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888);
        // Each row is {slot, width, height}: the same 300 x 150 image comes back resized for each
        // slot, for example 150 x 75 in slot 1 and 1280 x 540 in slot 15.
        int[][] slots = {{1, 150, 75}, {11, 201, 75}, {15, 1280, 540}, {19, 66, 25}};
        for (int[] slot : slots) {
            objekte.setbitmap(image, slot[0]);
            assertEquals(slot[1], objekte.getBitmap(slot[0]).getWidth());
            assertEquals(slot[2], objekte.getBitmap(slot[0]).getHeight());
        }
        level.setX(0);
        level.update();
        // At this scale one update moves X from 0 to 10.
        assertEquals(10f, level.getX(), 1e-6f);
    }
}
