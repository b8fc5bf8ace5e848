/*
 * Checks contact order on the player: a goblin spawned once the first platform has left its
 * starting place must still cost a health icon.
 */
package com.valtano.apocalypserun;

import static com.valtano.apocalypserun.GameDriver.*;
import static org.junit.Assert.assertEquals;

import com.valtano.apocalypserun.d.GameScene;

import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactOrderTest {
    @Test
    public void aGoblinMadeAfterAPlatformIsGoneStillHurts() {
        GameScene game = play();
        List<Sprite> platforms = field(game, "groundSprites");
        // Steps 0.05 s at a time until the first platform is no longer at x 510, so the spawn
        // below follows its move.
        while (platforms.get(0).getX() == 510f) {
            run(0.05);
        }
        // The platform's body is gone, and Box2D gives its place to the next body: the goblin
        // comes first in its contact with the player
        call(game, "spawnGoblin", player().getX() + 200f, 205f, 50);
        run(0.5);
        // Runs start with five icons, so four means the goblin hurt the player once.
        assertEquals(4, ((List<?>) field(game, "healthIcons")).size());
    }
}
