// Stand-in for AndEngine's PhysicsConnectorManager.
package org.andengine.extension.physics.box2d;

import org.andengine.c.b_2;
import org.andengine.d.a.a.b;

import java.util.ArrayList;

public class PhysicsConnectorManager extends ArrayList<b> {
    /** The connector of a shape, or null. */
    public b a(b_2 shape) {
        for (b physicsConnector : this) {
            if (physicsConnector.getShape() == shape) {
                return physicsConnector;
            }
        }
        return null;
    }
}
