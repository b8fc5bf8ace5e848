/*
 * Manual run for watching the scene flow: launches the game, steps the looper in 0.05 s slices for
 * the requested time and prints each newly current scene.
 */
package com.valtano.apocalypserun;

import com.valtano.apocalypserun.base.BaseScene;
import com.valtano.apocalypserun.manager.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the game and lets it run for -Dseconds (5 by default), printing the type of
 * each scene SceneManager makes current. Run with -Dtest=Launch; surefire's patterns skip it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void play() {
        double seconds = Double.parseDouble(System.getProperty("seconds", "5"));
        GameDriver.launch();
        BaseScene shown = null;
        for (double time = 0; time <= seconds; time += 0.05) {
            BaseScene current = SceneManager.getInstance().getCurrentScene();
            // Compared by identity, so a new scene of a type already printed is printed again.
            if (current != shown) {
                shown = current;
                System.out.println(current.getSceneType());
            }
            GameDriver.run(0.05);
        }
    }
}
