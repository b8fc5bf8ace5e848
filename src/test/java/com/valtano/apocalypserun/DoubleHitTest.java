package com.valtano.apocalypserun;

import static com.valtano.apocalypserun.GameDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.valtano.apocalypserun.d.GameScene;
import com.valtano.apocalypserun.entity.FlyingMonster;
import com.valtano.apocalypserun.entity.GroundMonster;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DoubleHitTest {
    @Test
    public void twoBombsInOnePassKillAMonsterOnce() {
        // Stored Fire Rate 2: a bomb every 0.16 s, so two are in flight at once
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0).edit().putInt("Fire Rate", 2).commit();
        GameScene game = play();
        tap(LAUNCH);
        run(0.2);
        tap(LAUNCH);
        call(game, "spawnGoblin", player().n() + 300f, 205f, 6);
        GroundMonster goblin = field(game, "goblin");
        run(0.1);
        assertFalse(((List<?>) field(game, "goblins")).contains(goblin));
        assertEquals(1, (int) field(game, "kills"));
        run(0.5);
        tap(LAUNCH);
        run(0.2);
        tap(LAUNCH);
        call(game, "spawnFlyer", player().n() + 300f, 205f, 6);
        FlyingMonster flyer = field(game, "flyer");
        run(0.1);
        assertFalse(((List<?>) field(game, "flyers")).contains(flyer));
        assertEquals(2, (int) field(game, "kills"));
    }
}
