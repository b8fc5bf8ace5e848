/*
 * Checks that Retry on the game-over scene passes through the splash to a new GameScene whose run
 * starts from the beginning.
 */
package com.valtano.apocalypserun;

import static com.valtano.apocalypserun.GameDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.valtano.apocalypserun.d.GameScene;
import com.valtano.apocalypserun.manager.SceneManager.SceneType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RetryTest {
    @Test
    public void retryStartsANewRun() {
        GameScene first = play();
        runUntilDead();
        run(2.7);
        tap(RETRY);
        assertEquals(SceneType.SCENE_SPLASH, scene());
        run(0.3);
        assertNotSame(first, game());
        run(3.5);
        assertTrue(player().getX() > 0f);
        // 3.8 s into the new run the player has moved and the score is small, so it did not carry
        // over.
        assertTrue((int) field(game(), "score") < 40);
    }
}
