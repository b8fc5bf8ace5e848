/*
 * Checks the game-over scene's kills, score and distance texts against the finished run, then that
 * back leaves it for the menu.
 */
package com.valtano.apocalypserun;

import static com.valtano.apocalypserun.GameDriver.*;
import static org.junit.Assert.assertEquals;

import com.valtano.apocalypserun.d.GameOverScene;
import com.valtano.apocalypserun.d.GameScene;
import com.valtano.apocalypserun.entity.Player;
import com.valtano.apocalypserun.manager.SceneManager.SceneType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
    @Test
    public void gameOverShowsTheRunsNumbersAndBackGoesToTheMenu() {
        GameScene game = play();
        // Kept before death: once the game-over scene is current, player() would no longer find a
        // GameScene.
        Player player = player();
        runUntilDead();
        run(2.7);
        GameOverScene gameOver = current();
        assertEquals("Kills: 0", text(gameOver, "killsText"));
        assertEquals("Score: " + field(game, "score"), text(gameOver, "scoreText"));
        // Distance is the player's x cut to an int, not rounded.
        assertEquals("Distance: " + (int) player.getX(), text(gameOver, "distanceText"));
        back();
        run(0.2);
        assertEquals(SceneType.SCENE_MENU, scene());
    }
}
