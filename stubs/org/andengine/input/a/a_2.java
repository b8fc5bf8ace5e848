// Stand-in for AndEngine's TouchEvent: an action at a point in scene (or HUD) coordinates.
package org.andengine.input.a;

import android.view.MotionEvent;

public class a_2 {
    private final float x, y;
    private final int action;

    public a_2(float x, float y, int action) {
        this.x = x;
        this.y = y;
        this.action = action;
    }

    public float getX() { return x; }

    public float getY() { return y; }

    /** Is action down. */
    public boolean f() { return action == MotionEvent.ACTION_DOWN; }
}
