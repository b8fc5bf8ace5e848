// Stand-in for AndEngine's FixedStepPhysicsWorld: steps 1/stepsPerSecond at a time as time accrues.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
    private final float stepLength;
    private float secondsAccrued;

    public FixedStepPhysicsWorld(int stepsPerSecond, Vector2 gravity, boolean allowSleep) {
        super(gravity, allowSleep);
        stepLength = 1f / stepsPerSecond;
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        secondsAccrued += secondsElapsed;
        while (secondsAccrued >= stepLength) {
            super.onUpdate(stepLength);
            secondsAccrued -= stepLength;
        }
    }
}
