/*
 * Checks firing at a goblin with 10 health: the first shot plays the projectile sound and leaves
 * it at 1, a tap 0.45 s later is refused, and one 0.55 s after the first kills it, adding a kill
 * and at least 50 points.
 */
package com.valtano.apocalypserun;

import static com.valtano.apocalypserun.GameDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valtano.apocalypserun.d.GameScene;
import com.valtano.apocalypserun.entity.GroundMonster;
import com.valtano.apocalypserun.manager.GameContext;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FireTest {
    @Test
    public void projectilesHurtAndKillMonstersAfterACooldown() {
        GameScene game = play();
        // 3.2 s: the player has been running since 3 s.
        run(3.2);
        call(game, "spawnGoblin", player().getX() + 250f, 205f, 10);
        GroundMonster goblin = field(game, "goblin");
        tap(FIRE);
        assertEquals(1, GameContext.get().projectileSound.getPlayCount());
        run(0.45);
        // Attack damage 9 by default: one health left, shown on the goblin's bar
        assertEquals(1, goblin.getHealth());
        assertEquals(1, ((List<?>) field(game, "shieldIcons")).size());
        tap(FIRE);
        // Still one sound: 0.45 s after the first shot the cooldown has not ended.
        assertEquals(1, GameContext.get().projectileSound.getPlayCount());
        run(0.1);
        int score = field(game, "score");
        tap(FIRE);
        run(0.05);
        // This third tap, 0.55 s after the first shot, is accepted, so the cooldown ends between
        // 0.45 and 0.55 s.
        assertEquals(2, GameContext.get().projectileSound.getPlayCount());
        assertEquals(1, (int) field(game, "kills"));
        assertTrue((int) field(game, "score") >= score + 50);
        assertFalse(((List<?>) field(game, "goblins")).contains(goblin));
    }
}
