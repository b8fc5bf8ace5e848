/*
 * Checks that a jump from the ground sets the upward speed and plays a sound, and that a second
 * tap in the air changes neither.
 */
package com.valtano.apocalypserun;

import static com.valtano.apocalypserun.GameDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valtano.apocalypserun.entity.Player;
import com.valtano.apocalypserun.manager.GameContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JumpTest {
    @Test
    public void jumpsFromTheGroundOnly() {
        play();
        // The player has been on the ground and running since 3 s.
        run(3.5);
        Player player = player();
        tap(JUMP);
        // Jump height 6 by default: 6 / 2 + 9
        assertEquals(12f, player.body.getLinearVelocity().y, 0f);
        assertEquals(1, GameContext.get().jumpSound.getPlayCount());
        run(0.2);
        float y = player.getY(), speed = player.body.getLinearVelocity().y;
        assertTrue(y > 240f);
        tap(JUMP);
        // Exact: no looper time passes between reading the speed and this tap, so only the tap
        // could change it.
        assertEquals(speed, player.body.getLinearVelocity().y, 0f);
        assertEquals(1, GameContext.get().jumpSound.getPlayCount());
    }
}
