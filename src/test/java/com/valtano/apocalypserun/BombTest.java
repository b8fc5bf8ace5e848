/*
 * Drives a run through GameDriver. A launch must spend one energy, and after 1.1 seconds its bomb
 * must sit 2780 beyond the player's x at launch. A second launch must then hurt a goblin spawned
 * 600 ahead of the player.
 */
package com.valtano.apocalypserun;

import static com.valtano.apocalypserun.GameDriver.*;
import static org.junit.Assert.assertEquals;

import com.valtano.apocalypserun.d.GameScene;
import com.valtano.apocalypserun.entity.Ground;
import com.valtano.apocalypserun.entity.GroundMonster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BombTest {
    @Test
    public void launchSpendsEnergyOnABombThatHurtsMonsters() {
        GameScene game = play();
        run(3.2);
        float x = player().getX();
        tap(LAUNCH);
        assertEquals("99", text(game, "energyText"));
        Ground bomb = field(game, "coin");
        run(1.1);
        assertEquals(x + 80f + 2700f, bomb.getX(), 0.01f);
        // The goblin starts with 20 health, so the expected 14 after the hit is 20 - 6.
        call(game, "spawnGoblin", player().getX() + 600f, 205f, 20);
        GroundMonster goblin = field(game, "goblin");
        tap(LAUNCH);
        run(0.1);
        // Damage 6 by default
        assertEquals(14, goblin.getHealth());
        assertEquals("98", text(game, "energyText"));
    }
}
