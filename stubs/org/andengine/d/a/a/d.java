// Stand-in: the short names of PhysicsFactory.
package org.andengine.d.a.a;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.b_2;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class d extends PhysicsFactory {
    /** createFixtureDef. */
    public static FixtureDef a(float density, float elasticity, float friction) {
        return createFixtureDef(density, elasticity, friction);
    }

    /** A box body the size and place of the shape. */
    public static Body a(PhysicsWorld physicsWorld, b_2 shape, BodyDef.BodyType type, FixtureDef fixtureDef) {
        return createBoxBody(physicsWorld, shape.n(), shape.o(), shape.getWidth(), shape.getHeight(), type, fixtureDef);
    }
}
