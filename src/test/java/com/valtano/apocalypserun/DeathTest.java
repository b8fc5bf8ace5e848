/*
 * Lets a run go on untouched until the player falls, then checks the Game Over text at the
 * camera's centre, the player's body brought to rest, and the move to the game-over scene. The
 * waits add up from the moment dead turns true: 0.7 s for the body, 2.3 s with the game scene
 * still shown, and 2.7 s for the game-over scene.
 */
package com.valtano.apocalypserun;

import static com.valtano.apocalypserun.GameDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valtano.apocalypserun.d.GameScene;
import com.valtano.apocalypserun.entity.Player;
import com.valtano.apocalypserun.manager.GameContext;
import com.valtano.apocalypserun.manager.SceneManager.SceneType;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeathTest {
    @Test
    public void fallingEndsTheRunWithGameOver() {
        GameScene game = play();
        runUntilDead();
        Player player = player();
        // runUntilDead gives up after 15 s without failing, so this is the check that a fall
        // really happened.
        assertTrue(player.getY() <= 0f);
        Text gameOver = field(game, "gameOverText");
        assertEquals("Game Over!", gameOver.getText());
        assertTrue(game.getChildren().contains(gameOver));
        assertEquals(GameContext.get().camera.getCenterX(), gameOver.getX(), 0f);
        assertEquals(GameContext.get().camera.getCenterY(), gameOver.getY(), 0f);
        run(0.7);
        assertEquals(0f, player.body.getLinearVelocity().x, 0f);
        assertFalse(player.body.isActive());
        run(1.6);
        assertEquals(SceneType.SCENE_GAME, scene());
        run(0.4);
        assertEquals(SceneType.SCENE_GAMEOVER, scene());
    }
}
