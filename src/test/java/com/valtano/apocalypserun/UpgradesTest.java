package com.valtano.apocalypserun;

import static com.valtano.apocalypserun.GameDriver.*;
import static org.junit.Assert.assertEquals;

import org.andengine.c.b_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpgradesTest {
    @Test
    public void raisingMaxHealthGivesTheNextRunAnotherIcon() {
        launch();
        run(1.5);
        tap(UPGRADES);
        run(0.2);
        // Max Health, the sixth row: its value at x 500, its button at x 650
        org.andengine.c.f.b_2 value = null;
        for (b_2 child : current().getChildren()) {
            if (child.n() == 500f && child.o() == 225f) {
                value = (org.andengine.c.f.b_2) child;
            }
        }
        assertEquals("5", value.getText());
        tap(new float[]{650, 225});
        assertEquals("6", value.getText());
        assertEquals(6, activity.getSharedPreferences("MyPrefs", 0).getInt("Max Health", 0));
        back();
        run(0.3);
        tap(PLAY);
        run(0.3);
        assertEquals(6, ((List<?>) field(game(), "healthIcons")).size());
    }
}
