/*
 * Checks that a jump vibrates for 100 ms, that turning vibration off in the options scene changes
 * its text, and that the next run then jumps without vibrating.
 */
package com.valtano.apocalypserun;

import static com.valtano.apocalypserun.GameDriver.*;
import static org.junit.Assert.assertEquals;

import com.valtano.apocalypserun.d.OptionsScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    @Test
    public void vibrationTurnedOffStaysOffInTheNextRun() {
        play();
        run(3.5);
        tap(JUMP);
        assertEquals(100, shadowVibrator().getMilliseconds());
        runUntilDead();
        run(2.7);
        tap(MENU);
        run(0.3);
        tap(OPTIONS);
        run(0.2);
        OptionsScene options = current();
        assertEquals("Vibration: On", text(options, "vibrationText"));
        // The screen's centre, where the vibration toggle is tapped.
        tap(new float[]{400, 240});
        assertEquals("Vibration: Off", text(options, "vibrationText"));
        back();
        run(0.3);
        // Clears the recorded vibration, so 0 below means the second jump did not vibrate.
        ShadowVibrator.reset();
        tap(PLAY);
        // 0.3 s as in play() plus 3.5 s, so the player is running on the ground.
        run(3.8);
        tap(JUMP);
        assertEquals(0, shadowVibrator().getMilliseconds());
    }

    private static ShadowVibrator shadowVibrator() {
        return org.robolectric.Shadows.shadowOf((android.os.Vibrator) activity.getSystemService(android.content.Context.VIBRATOR_SERVICE));
    }
}
