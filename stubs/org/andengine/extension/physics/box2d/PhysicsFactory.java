// Stand-in for AndEngine's PhysicsFactory: box bodies at 32 pixels a metre.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.Entity;

public class PhysicsFactory {
    public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

    public static FixtureDef createFixtureDef(float density, float elasticity, float friction) {
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = density;
        fixtureDef.restitution = elasticity;
        fixtureDef.friction = friction;
        return fixtureDef;
    }

    /** A box body centred on x, y, w by h pixels. */
    public static Body createBoxBody(PhysicsWorld physicsWorld, float x, float y, float width, float height, BodyDef.BodyType type, FixtureDef fixtureDef) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = type;
        bodyDef.position.set(x / PIXEL_TO_METER_RATIO_DEFAULT, y / PIXEL_TO_METER_RATIO_DEFAULT);
        Body body = physicsWorld.createBody(bodyDef);
        PolygonShape box = new PolygonShape();
        box.setAsBox(width / 2 / PIXEL_TO_METER_RATIO_DEFAULT, height / 2 / PIXEL_TO_METER_RATIO_DEFAULT);
        fixtureDef.shape = box;
        body.createFixture(fixtureDef);
        box.dispose();
        return body;
    }

    /** A box body the size and place of the shape. */
    public static Body createBoxBody(PhysicsWorld physicsWorld, Entity shape, BodyDef.BodyType type, FixtureDef fixtureDef) {
        // AndEngine's places the body at the shape's scene centre. This stub uses the shape's own
        // position, so the two match only for a centre-anchored shape whose parent's lower-left
        // corner is at the scene origin.
        return createBoxBody(physicsWorld, shape.getX(), shape.getY(), shape.getWidth(), shape.getHeight(), type, fixtureDef);
    }
}
