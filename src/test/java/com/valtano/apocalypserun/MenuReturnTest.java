/*
 * Checks that after a death the game-over scene's Menu button leads to a menu whose Play button
 * still starts a new run.
 */
package com.valtano.apocalypserun;

import static com.valtano.apocalypserun.GameDriver.*;
import static org.junit.Assert.assertEquals;

import com.valtano.apocalypserun.manager.SceneManager.SceneType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuReturnTest {
    @Test
    public void menuButtonReturnsToAWorkingMenu() {
        play();
        runUntilDead();
        // 2.7 s after death the game-over scene is shown.
        run(2.7);
        tap(MENU);
        run(0.3);
        assertEquals(SceneType.SCENE_MENU, scene());
        tap(PLAY);
        run(0.3);
        assertEquals(SceneType.SCENE_GAME, scene());
    }
}
