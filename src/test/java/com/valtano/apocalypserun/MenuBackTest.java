/*
 * Checks that back on the menu, reached 1.5 s after launch, finishes the activity.
 */
package com.valtano.apocalypserun;

import static com.valtano.apocalypserun.GameDriver.*;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuBackTest {
    @Test
    public void backOnTheMenuFinishesTheActivity() {
        launch();
        run(1.5);
        back();
        assertTrue(activity.isFinishing());
    }
}
