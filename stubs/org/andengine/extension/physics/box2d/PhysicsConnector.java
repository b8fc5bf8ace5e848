// Stand-in for AndEngine's PhysicsConnector: ties a shape to a body and, on each update, moves the
// shape to the body's position at 32 pixels a metre. Entities here have no rotation.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.Entity;

public class PhysicsConnector {
    private final Entity shape;
    private final Body body;
    private final boolean updatePosition;

    public PhysicsConnector(Entity shape, Body body, boolean updatePosition, boolean updateRotation) {
        this.shape = shape;
        this.body = body;
        this.updatePosition = updatePosition;
    }

    public Entity getShape() { return shape; }

    public Body getBody() { return body; }

    public void onUpdate(float secondsElapsed) {
        if (updatePosition) {
            shape.setPosition(body.getPosition().x * PhysicsFactory.PIXEL_TO_METER_RATIO_DEFAULT, body.getPosition().y * PhysicsFactory.PIXEL_TO_METER_RATIO_DEFAULT);
        }
    }
}
