// Stand-in for AndEngine's PhysicsConnector: ties a shape to a body and, on each update, moves the
// shape to the body's position at 32 pixels a metre. Entities here have no rotation.
package org.andengine.d.a.a;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.c.b_2;
import org.andengine.extension.physics.box2d.PhysicsFactory;

public class b {
    private final b_2 shape;
    private final Body body;
    private final boolean updatePosition;

    public b(b_2 shape, Body body, boolean updatePosition, boolean updateRotation) {
        this.shape = shape;
        this.body = body;
        this.updatePosition = updatePosition;
    }

    public b_2 getShape() { return shape; }

    public Body getBody() { return body; }

    public void onUpdate(float secondsElapsed) {
        if (updatePosition) {
            shape.b(body.getPosition().x * PhysicsFactory.PIXEL_TO_METER_RATIO_DEFAULT, body.getPosition().y * PhysicsFactory.PIXEL_TO_METER_RATIO_DEFAULT);
        }
    }
}
