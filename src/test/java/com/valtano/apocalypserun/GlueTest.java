/*
 * Follows one heavy shot from tap to end: its energy cost, the guard that kills a goblin on
 * contact, the flashing tiles before the shield ends, its removal from the player, and a second
 * tap refused for too little energy.
 */
package com.valtano.apocalypserun;

import static com.valtano.apocalypserun.GameDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valtano.apocalypserun.d.GameScene;
import com.valtano.apocalypserun.entity.GroundMonster;
import com.valtano.apocalypserun.entity.Smoke;
import com.valtano.apocalypserun.manager.GameContext;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlueTest {
    @Test
    public void heavyShotGuardsThePlayerForTheShieldDuration() {
        // Stored Max Energy 98: 48 left after one heavy shot, 49 when it ends
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0).edit().putInt("Max Energy", 98).commit();
        GameScene game = play();
        run(3.2);
        assertEquals(9, ((List<?>) field(game, "energyIcons")).size());
        tap(GLUE);
        // 98 minus 50: a heavy shot takes 50.
        assertEquals(48, (int) field(game, "energy"));
        assertEquals(4, ((List<?>) field(game, "energyIcons")).size());
        Smoke heavyShot = field(game, "heavyShot");
        assertTrue(player().getChildren().contains(heavyShot));
        call(game, "spawnGoblin", player().getX() + 300f, 205f, 50);
        GroundMonster goblin = field(game, "goblin");
        run(0.5);
        assertFalse(((List<?>) field(game, "goblins")).contains(goblin));
        assertEquals(1, (int) field(game, "kills"));
        // Flashing, tile 2 among its tiles, from 2 s before the end of the 4 s shield
        assertEquals(Set.of(0, 1), tilesSeen(heavyShot, 1.4));
        run(0.1);
        // This sample covers about 2.0 to 2.5 s after the tap, inside the flashing.
        assertTrue(tilesSeen(heavyShot, 0.5).contains(2));
        run(1.6);
        // About 4.1 s after the tap, past the 4 s shield.
        assertFalse(player().getChildren().contains(heavyShot));
        assertEquals(49, (int) field(game, "energy"));
        tap(GLUE);
        // 49 is under the 50 a shot costs, so nothing is taken and no second start sound plays.
        assertEquals(49, (int) field(game, "energy"));
        assertEquals(1, GameContext.get().heavyShotStartSound.getPlayCount());
    }

    /**
     * Samples the tile after each 0.05 s step; a set, since only which tiles appear matters.
     */
    private static Set<Integer> tilesSeen(Smoke smoke, double seconds) {
        Set<Integer> tiles = new HashSet<>();
        for (double time = 0; time < seconds; time += 0.05) {
            run(0.05);
            tiles.add(smoke.getCurrentTileIndex());
        }
        return tiles;
    }
}
