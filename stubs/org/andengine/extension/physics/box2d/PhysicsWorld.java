// Stand-in for AndEngine's PhysicsWorld: a gdx Box2D world, stepped by the time of each update,
// that then moves each connected shape to its body (8 velocity, 3 position iterations).
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.andengine.d.a.a.b;

import java.util.ArrayList;

public class PhysicsWorld implements org.andengine.b.b.c {
    static {
        GdxNativesLoader.load();
        Box2D.init();
    }

    private final World world;
    private final PhysicsConnectorManager physicsConnectorManager = new PhysicsConnectorManager();

    public PhysicsWorld(Vector2 gravity, boolean allowSleep) {
        world = new World(gravity, allowSleep);
    }

    public Body createBody(BodyDef bodyDef) { return world.createBody(bodyDef); }

    public void registerPhysicsConnector(b physicsConnector) { physicsConnectorManager.add(physicsConnector); }

    /** Unregister a connector. */
    public void b(b physicsConnector) { physicsConnectorManager.remove(physicsConnector); }

    /** The connector manager. */
    public PhysicsConnectorManager b() { return physicsConnectorManager; }

    /** Set the contact listener. */
    public void a(ContactListener contactListener) { world.setContactListener(contactListener); }

    /** Destroy a body. */
    public void a(Body body) { world.destroyBody(body); }

    @Override
    public void a() {
    }

    @Override
    public void b(float secondsElapsed) {
        world.step(secondsElapsed, 8, 3);
        for (b physicsConnector : new ArrayList<b>(physicsConnectorManager)) {
            physicsConnector.onUpdate(secondsElapsed);
        }
    }
}
