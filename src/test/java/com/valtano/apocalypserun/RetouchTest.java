/*
 * Checks that leaving and touching the same goblin again, here by a high jump beside it, costs no
 * extra icon beyond one a second.
 */
package com.valtano.apocalypserun;

import static com.valtano.apocalypserun.GameDriver.*;
import static org.junit.Assert.assertEquals;

import com.valtano.apocalypserun.d.GameScene;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RetouchTest {
    @Test
    public void touchingTheSameGoblinAgainStillCostsOneIconASecond() {
        // Stored Jump Height 10: a jump from beside a goblin clips its top and touches it again
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0).edit().putInt("Jump Height", 10).commit();
        GameScene game = play();
        run(3.2);
        List<?> icons = meetGoblin(game);
        tap(JUMP);
        // About 1.85 s after the first loss: one loss a second leaves 3 icons.
        run(1.85);
        assertEquals(3, icons.size());
    }
}
