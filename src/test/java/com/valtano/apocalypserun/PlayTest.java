/*
 * Checks the start of a run: a splash right after Play, the player still at x 0 2.8 s later, then
 * running right at about 320 a second with the camera centred on it and the score rising about 10
 * a second.
 */
package com.valtano.apocalypserun;

import static com.valtano.apocalypserun.GameDriver.*;
import static org.junit.Assert.assertEquals;

import com.valtano.apocalypserun.d.GameScene;
import com.valtano.apocalypserun.entity.Player;
import com.valtano.apocalypserun.manager.GameContext;
import com.valtano.apocalypserun.manager.SceneManager.SceneType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    @Test
    public void playRunsThePlayerRightWithTheCameraAndTheScore() {
        launch();
        run(1.5);
        tap(PLAY);
        assertEquals(SceneType.SCENE_SPLASH, scene());
        run(0.3);
        GameScene game = game();
        Player player = player();
        run(2.5);
        assertEquals(0f, player.getX(), 0f);
        run(2);
        float x = player.getX();
        int score = Integer.parseInt(text(game, "scoreText"));
        run(1);
        // One second after the sample: 320 more, within 20.
        assertEquals(320f, player.getX() - x, 20f);
        assertEquals(player.getX(), GameContext.get().camera.getCenterX(), 1f);
        assertEquals(score + 10, Integer.parseInt(text(game, "scoreText")), 1);
    }
}
