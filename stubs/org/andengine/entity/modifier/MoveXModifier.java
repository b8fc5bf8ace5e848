// Stand-in for AndEngine's MoveXModifier: moves an entity's x from one value to another over a
// number of seconds, then leaves it there.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class MoveXModifier {
    private final float duration, fromX, toX;
    private float elapsed;

    public MoveXModifier(float duration, float fromX, float toX) {
        this.duration = duration;
        this.fromX = fromX;
        this.toX = toX;
    }

    public void onUpdate(float secondsElapsed, Entity entity) {
        if (elapsed < duration) {
            elapsed = Math.min(duration, elapsed + secondsElapsed);
            entity.setPosition(fromX + (toX - fromX) * elapsed / duration, entity.getY());
        }
    }
}
