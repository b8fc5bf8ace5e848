/*
 * Checks that two bombs reaching one monster together remove it and count a single kill, first for
 * a goblin and then for a flyer.
 */
package com.valtano.apocalypserun;

import static com.valtano.apocalypserun.GameDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.valtano.apocalypserun.d.GameScene;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DoubleHitTest {
    @Test
    public void twoBombsInOnePassKillAMonsterOnce() {
        // Stored Fire Rate 2: a bomb every 0.16 s, so two are in flight at once
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0).edit().putInt("Fire Rate", 2).commit();
        GameScene game = play();
        int kills = 0;
        for (String monster : new String[]{"goblin", "flyer"}) {
            // Two taps 0.2 s apart, then a monster 300 ahead with 6 health for both bombs to
            // reach.
            tap(LAUNCH);
            run(0.2);
            tap(LAUNCH);
            call(game, monster.equals("goblin") ? "spawnGoblin" : "spawnFlyer", player().getX() + 300f, 205f, 6);
            Object hit = field(game, monster);
            run(0.1);
            assertFalse(((List<?>) field(game, monster + "s")).contains(hit));
            // ++kills makes each pass expect exactly one more kill than before, so a second count
            // for the same monster fails.
            assertEquals(++kills, (int) field(game, "kills"));
            run(0.5);
        }
    }
}
