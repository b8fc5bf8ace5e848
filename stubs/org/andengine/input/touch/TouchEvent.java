// Stand-in for AndEngine's TouchEvent: an action at a point in scene (or HUD) coordinates.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    private final float x, y;
    private final int action;

    public TouchEvent(float x, float y, int action) {
        this.x = x;
        this.y = y;
        this.action = action;
    }

    public float getX() { return x; }

    public float getY() { return y; }

    public boolean isActionDown() { return action == MotionEvent.ACTION_DOWN; }
}
