/*
 * Checks that raising Max Health on the upgrades scene updates its shown value, stores 6 in
 * MyPrefs at once, and gives the next run six health icons.
 */
package com.valtano.apocalypserun;

import static com.valtano.apocalypserun.GameDriver.*;
import static org.junit.Assert.assertEquals;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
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
        Text value = null;
        // Finds the row's value text by its position; if nothing sits at (500, 225), value stays
        // null and the assert throws.
        for (Entity child : current().getChildren()) {
            if (child.getX() == 500f && child.getY() == 225f) {
                value = (Text) child;
            }
        }
        assertEquals("5", value.getText());
        // Tapped without waiting: the text and the stored value must change within the touch
        // itself.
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
