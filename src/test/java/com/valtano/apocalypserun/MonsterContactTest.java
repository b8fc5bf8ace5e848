/*
 * Checks that staying in contact with a goblin costs one health icon a second until none remain,
 * which ends the run with the Game Over text.
 */
package com.valtano.apocalypserun;

import static com.valtano.apocalypserun.GameDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valtano.apocalypserun.d.GameScene;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MonsterContactTest {
    @Test
    public void touchingAMonsterCostsAHealthIconEachSecond() {
        GameScene game = play();
        run(3.2);
        List<?> icons = meetGoblin(game);
        assertEquals(4, icons.size());
        run(0.9);
        // 0.9 s after the first loss the second has not come yet; by 1.1 s it has.
        assertEquals(4, icons.size());
        run(0.2);
        assertEquals(3, icons.size());
        // Three more seconds take the last three icons.
        run(3);
        assertEquals(0, icons.size());
        assertTrue((Boolean) field(game, "dead"));
        assertTrue(game.getChildren().contains(field(game, "gameOverText")));
    }
}
