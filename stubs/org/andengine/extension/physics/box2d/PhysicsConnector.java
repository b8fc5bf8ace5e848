// Stand-in: AndEngine's name for the physics connector (org.andengine.d.a.a.b).
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.c.b_2;

public class PhysicsConnector extends org.andengine.d.a.a.b {
    public PhysicsConnector(b_2 shape, Body body, boolean updatePosition, boolean updateRotation) {
        super(shape, body, updatePosition, updateRotation);
    }
}
