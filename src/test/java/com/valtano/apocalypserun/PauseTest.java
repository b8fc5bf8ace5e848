/*
 * Checks that back during a run stops the engine and shows a ResultsScreen with the run's score
 * and distance beside the stored bests, and that back again resumes play. The stored best score is
 * set very high while no best distance is stored, so one best stays and the other is replaced.
 */
package com.valtano.apocalypserun;

import static com.valtano.apocalypserun.GameDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.valtano.apocalypserun.d.GameScene;
import com.valtano.apocalypserun.d.ResultsScreen;
import com.valtano.apocalypserun.entity.Player;
import com.valtano.apocalypserun.manager.GameContext;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {
    @Test
    public void backPausesWithTheBestsAndBackAgainResumes() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0);
        prefs.edit().putInt("Best Score", 100000).commit();
        GameScene game = play();
        run(4);
        Player player = player();
        back();
        // The Engine stub's stop removes its tick, so the second of looper time below updates
        // nothing.
        assertFalse(GameContext.get().engine.isRunning());
        ResultsScreen results = (ResultsScreen) game.getChildScene();
        float x = player.getX();
        int score = field(game, "score");
        run(1);
        assertEquals(x, player.getX(), 0f);
        assertEquals(score, (int) field(game, "score"));
        // A better stored value stays, a better run's value replaces it
        assertEquals(100000, prefs.getInt("Best Score", 0));
        // No best distance was stored, so this run's distance, cut to an int, is saved.
        assertEquals((int) x, prefs.getInt("Best Distance", 0));
        Text[] stats = field(results, "statTexts");
        assertEquals("Score: " + score + "   Best: 100000", stats[1].getText());
        assertEquals("Distance: " + (int) x + "   Best: " + (int) x, stats[2].getText());
        back();
        assertTrue(GameContext.get().engine.isRunning());
        assertNull(game.getChildScene());
        run(0.5);
        // About 320 a second, as PlayTest measures, gives 160 in 0.5 s; 15 covers tick timing
        // after resuming.
        assertEquals(x + 160f, player.getX(), 15f);
    }
}
