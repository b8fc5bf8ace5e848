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
        call(game, "spawnGoblin", player().n() + 300f, 205f, 50);
        List<?> icons = field(game, "healthIcons");
        for (int i = 0; i < 30 && icons.size() == 5; i++) {
            run(0.05);
        }
        assertEquals(4, icons.size());
        run(0.9);
        assertEquals(4, icons.size());
        run(0.2);
        assertEquals(3, icons.size());
        run(3);
        assertEquals(0, icons.size());
        assertTrue((Boolean) field(game, "dead"));
        assertTrue(game.getChildren().contains(field(game, "gameOverText")));
    }
}
