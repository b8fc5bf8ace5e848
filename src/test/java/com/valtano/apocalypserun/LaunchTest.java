/*
 * Checks that the loading scene is current right after setup and that the menu replaces it within
 * 1.5 s.
 */
package com.valtano.apocalypserun;

import static org.junit.Assert.assertEquals;

import com.valtano.apocalypserun.manager.SceneManager.SceneType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void showsTheLoadingSceneThenTheMenu() {
        GameDriver.launch();
        assertEquals(SceneType.SCENE_LOADING, GameDriver.scene());
        GameDriver.run(1.5);
        assertEquals(SceneType.SCENE_MENU, GameDriver.scene());
    }
}
