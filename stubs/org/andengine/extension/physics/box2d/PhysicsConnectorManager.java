// Stand-in for AndEngine's PhysicsConnectorManager.
package org.andengine.extension.physics.box2d;

import org.andengine.entity.Entity;

import java.util.ArrayList;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
    /** The connector of a shape, or null. */
    public PhysicsConnector findPhysicsConnectorByShape(Entity shape) {
        for (PhysicsConnector physicsConnector : this) {
            if (physicsConnector.getShape() == shape) {
                return physicsConnector;
            }
        }
        return null;
    }
}
