/*
 * Checks where platforms, flyers and goblins appear as the run goes on, and that a goblin left far
 * behind is removed without counting as a kill.
 */
package com.valtano.apocalypserun;

import static com.valtano.apocalypserun.GameDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valtano.apocalypserun.d.GameScene;
import com.valtano.apocalypserun.entity.FlyingMonster;
import com.valtano.apocalypserun.entity.GroundMonster;

import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MonstersTest {
    @Test
    public void monstersAndPlatformsComeAheadAndGoFarBehind() {
        GameScene game = play();
        List<Sprite> platforms = field(game, "groundSprites");
        run(4);
        // 4 s after play: the third platform is at x 2400.
        assertEquals(2400f, platforms.get(2).getX(), 0f);
        run(4);
        // First flyer at 7 s, first goblin and a platform at 8 s; the one at 510 is 1000 behind the player
        List<FlyingMonster> flyers = field(game, "flyers");
        List<GroundMonster> goblins = field(game, "goblins");
        assertTrue(flyers.get(0).getX() > player().getX() + 800f);
        assertTrue(goblins.get(0).getX() > player().getX() + 1200f);
        assertEquals(1160f, platforms.get(0).getX(), 0f);
        // By 8 s it has moved on to 3600, and the first platform from 510 to 1160.
        assertEquals(3600f, platforms.get(2).getX(), 0f);
        // 400 behind with 9 health; within 0.1 s it must be gone from goblins while kills stays 0.
        call(game, "spawnGoblin", player().getX() - 400f, 205f, 9);
        GroundMonster behind = field(game, "goblin");
        run(0.1);
        assertFalse(goblins.contains(behind));
        assertEquals(0, (int) field(game, "kills"));
    }
}
