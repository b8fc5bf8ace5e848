// Stand-in: the short name of PhysicsWorld.
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;

import org.andengine.extension.physics.box2d.PhysicsWorld;

public class e extends PhysicsWorld {
    public e(Vector2 gravity, boolean allowSleep) {
        super(gravity, allowSleep);
    }
}
