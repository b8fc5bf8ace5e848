/*
 * Checks that the tutorial scene opens from the menu and that a single tap on it returns to the
 * menu.
 */
package com.valtano.apocalypserun;

import static com.valtano.apocalypserun.GameDriver.*;
import static org.junit.Assert.assertEquals;

import com.valtano.apocalypserun.manager.SceneManager.SceneType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    @Test
    public void aTapOnTheTutorialReturnsToTheMenu() {
        launch();
        run(1.5);
        tap(TUTORIAL);
        run(0.2);
        assertEquals(SceneType.SCENE_TUTORIAL, scene());
        tap(new float[]{100, 400});
        run(0.2);
        assertEquals(SceneType.SCENE_MENU, scene());
    }
}
