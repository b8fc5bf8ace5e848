// Stand-in for AndEngine's MoveXModifier: moves an entity's x from one value to another over a
// number of seconds, then leaves it there.
package org.andengine.c.a;

import org.andengine.c.b_2;

public class c {
    private final float duration, fromX, toX;
    private float elapsed;

    public c(float duration, float fromX, float toX) {
        this.duration = duration;
        this.fromX = fromX;
        this.toX = toX;
    }

    /** A fresh copy of this modifier. */
    public c a() { return new c(duration, fromX, toX); }

    public void onUpdate(float secondsElapsed, b_2 entity) {
        if (elapsed < duration) {
            elapsed = Math.min(duration, elapsed + secondsElapsed);
            entity.b(fromX + (toX - fromX) * elapsed / duration, entity.o());
        }
    }
}
