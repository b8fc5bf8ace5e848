/*
 * Shows a smoke sprite that starts its looping idle animation when built; startHit switches to a
 * slower looping range of the same texture.
 */
package com.valtano.apocalypserun.entity;

import com.valtano.apocalypserun.manager.GameContext;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Smoke Entity Class for Apocalypse Run
 */
public class Smoke extends AnimatedSprite {

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    private boolean flashing = false;
    /**
     * Two 100 ms durations for tiles 0 and 1, a 200 ms idle loop.
     */
    private final long[] idleFrames = new long[]{100, 100};
    /**
     * Two 200 ms durations for tiles 1 and 2, sharing tile 1 with the idle range; one hit cycle
     * takes 400 ms and repeats until startIdle runs again.
     */
    private final long[] hitFrames = new long[]{200, 200};

    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------

    public Smoke(float pX, float pY, VertexBufferObjectManager vertexBufferObjectManager, PhysicsWorld physicsWorld) {
        super(pX, pY, GameContext.get().smokeRegion, vertexBufferObjectManager);
        startIdle();
    }

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
    public void startIdle() {
        animate(idleFrames, 0, 1, true);
    }

    public void startHit() {
        animate(hitFrames, 1, 2, true);
    }
}
