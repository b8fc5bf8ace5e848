// Stand-in for AndEngine's FixedStepPhysicsWorld: steps 1/stepsPerSecond at a time as time accrues.
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;

public class a extends e {
    private final float stepLength;
    private float secondsAccrued;

    public a(int stepsPerSecond, Vector2 gravity, boolean allowSleep) {
        super(gravity, allowSleep);
        stepLength = 1f / stepsPerSecond;
    }

    @Override
    public void b(float secondsElapsed) {
        secondsAccrued += secondsElapsed;
        while (secondsAccrued >= stepLength) {
            super.b(stepLength);
            secondsAccrued -= stepLength;
        }
    }
}
