/*
 * Shows a one-shot explosion: the constructor takes the explosion texture region from the shared
 * GameContext and starts the animation at once, so an instance begins playing as soon as it is
 * built.
 */
package com.valtano.apocalypserun.entity;

import com.valtano.apocalypserun.manager.GameContext;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Explosion Entity Class for Apocalypse Run
 */
public class Explosion extends AnimatedSprite {


    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    private final long[] spinFrames = new long[]{100, 100, 100, 100};


    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------

    public Explosion(float pX, float pY, VertexBufferObjectManager vertexBufferObjectManager, PhysicsWorld physicsWorld) {
        super(pX, pY, GameContext.get().explosionRegion, vertexBufferObjectManager);
        startSpin();
    }
    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------

    public void startSpin() {
        // One 100 ms duration per tile 0 to 3, so the animation runs 400 ms; false stops it on
        // tile 3 instead of looping.
        animate(spinFrames, 0, 3, false);
    }
}
