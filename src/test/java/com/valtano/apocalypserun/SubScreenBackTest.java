/*
 * Checks that back on each of the options, upgrades and tutorial scenes returns to the menu,
 * visiting them one after another from it.
 */
package com.valtano.apocalypserun;

import static com.valtano.apocalypserun.GameDriver.*;
import static org.junit.Assert.assertEquals;

import com.valtano.apocalypserun.manager.SceneManager.SceneType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubScreenBackTest {
    @Test
    public void backOnOptionsUpgradesAndTutorialReturnsToTheMenu() {
        launch();
        run(1.5);
        // Paired by index: each button and the scene it should open.
        float[][] buttons = {OPTIONS, UPGRADES, TUTORIAL};
        SceneType[] screens = {SceneType.SCENE_OPTIONS, SceneType.SCENE_UPGRADES, SceneType.SCENE_TUTORIAL};
        for (int i = 0; i < buttons.length; i++) {
            tap(buttons[i]);
            run(0.2);
            assertEquals(screens[i], scene());
            back();
            run(0.2);
            assertEquals(SceneType.SCENE_MENU, scene());
        }
    }
}
