/*
 * Starts a game through GameDriver, then triggers 30 game overs with zero stats, 0.2 seconds of
 * play apart, recording how many ads each one showed. The set of counts must be exactly 0 and 1: a
 * game over never shows two ads, and both outcomes must occur.
 */
package com.valtano.apocalypserun;

import static com.valtano.apocalypserun.GameDriver.*;
import static org.junit.Assert.assertEquals;

import com.valtano.apocalypserun.manager.GameContext;
import com.valtano.apocalypserun.manager.SceneManager;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    @Test
    public void aboutHalfOfTheGameOversShowAnAd() {
        play();
        Set<Integer> shown = new HashSet<>();
        for (int i = 0; i < 30; i++) {
            int before = activity.interstitialAd.getShowCount();
            SceneManager.getInstance().transitionToGameOver(GameContext.get().engine, 0, 0, 0);
            shown.add(activity.interstitialAd.getShowCount() - before);
            run(0.2);
        }
        assertEquals(Set.of(0, 1), shown);
    }
}
