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

import org.andengine.engine.handler.IUpdateHandler;

import java.util.ArrayList;

public class PhysicsWorld implements IUpdateHandler {
    static {
        // Loads libGDX's Box2D natives, where AndEngine's PhysicsWorld loads its own bundled
        // native library.
        GdxNativesLoader.load();
        Box2D.init();
    }

    private final World world;
    private final PhysicsConnectorManager physicsConnectorManager = new PhysicsConnectorManager();

    public PhysicsWorld(Vector2 gravity, boolean allowSleep) {
        world = new World(gravity, allowSleep);
    }

    public Body createBody(BodyDef bodyDef) { return world.createBody(bodyDef); }

    public void registerPhysicsConnector(PhysicsConnector physicsConnector) { physicsConnectorManager.add(physicsConnector); }

    public void unregisterPhysicsConnector(PhysicsConnector physicsConnector) { physicsConnectorManager.remove(physicsConnector); }

    public PhysicsConnectorManager getPhysicsConnectorManager() { return physicsConnectorManager; }

    public void setContactListener(ContactListener contactListener) { world.setContactListener(contactListener); }

    public void destroyBody(Body body) { world.destroyBody(body); }

    @Override
    public void reset() {
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        world.step(secondsElapsed, 8, 3);
        for (PhysicsConnector physicsConnector : new ArrayList<PhysicsConnector>(physicsConnectorManager)) {
            physicsConnector.onUpdate(secondsElapsed);
        }
    }
}
