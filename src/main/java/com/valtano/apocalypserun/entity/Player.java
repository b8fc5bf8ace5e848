/*
 * Drives the runner: an abstract animated sprite on a narrow dynamic Box2D box, with the camera
 * chasing it. Each physics step the connector syncs sprite to body, advances the camera, calls the
 * subclass's onDeath once when the sprite first reaches y at or below zero, and, between startRun
 * and startDeath, pins horizontal speed. Ground contacts are counted through addGroundContact and
 * removeGroundContact, and jump works only while at least one is open.
 */
package com.valtano.apocalypserun.entity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.valtano.apocalypserun.manager.GameContext;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Player Entity Class for Apocalypse Run
 */
public abstract class Player extends AnimatedSprite {

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    public Body body;
    private boolean running = false;
    /**
     * 30 durations for tiles 30 to 59, a 360 ms run cycle.
     */
    private final long[] runFrames = new long[]{12, 12, 12, 12, 12,
            12, 12, 12, 12, 12,
            12, 12, 12, 12, 12,
            12, 12, 12, 12, 12,
            12, 12, 12, 12, 12,
            12, 12, 12, 12, 12};
    /**
     * 30 durations for tiles 0 to 29, so a jump animation takes 720 ms.
     */
    private final long[] jumpFrames = new long[]{24, 24, 24, 24, 24,
            24, 24, 24, 24, 24,
            24, 24, 24, 24, 24,
            24, 24, 24, 24, 24,
            24, 24, 24, 24, 24,
            24, 24, 24, 24, 24};

    /**
     * 20 durations for tiles 60 to 79, two seconds of death animation.
     */
    private final long[] deathFrames = new long[]{100, 100, 100, 100, 100,
            100, 100, 100, 100, 100,
            100, 100, 100, 100, 100,
            100, 100, 100, 100, 100};

    private int jumpCount = 0;
    private boolean dead = false;

    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------
    public Player(float pX, float pY, VertexBufferObjectManager vertexBufferObjectManager, BoundCamera camera, PhysicsWorld physicsWorld) {
        super(pX, pY, GameContext.get().playerRegion, vertexBufferObjectManager);
        createBody(camera, physicsWorld);
        camera.setChaseEntity(this);
    }

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------

    private void createBody(final BoundCamera camera, PhysicsWorld physicsWorld) {
        body = PhysicsFactory.createBoxBody(physicsWorld, getX(), getY(), 10, 160, BodyDef.BodyType.DynamicBody, PhysicsFactory.createFixtureDef(0f, 0f, 0));
        body.setUserData("player");
        body.setFixedRotation(true);

        physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, true) {

            @Override
            public void onUpdate(float pSecondsElapsed) {
                super.onUpdate(pSecondsElapsed);
                // Advances the camera chase with a fixed 0.1 s step rather than pSecondsElapsed.
                camera.onUpdate(0.1f);
                // The dead flag makes onDeath fire only on the first update where getY() is at or
                // below zero.
                if (Player.this.getY() <= 0 && dead == false) {
                    dead = true;
                    onDeath();
                }

                // From startRun until startDeath, horizontal speed is pinned to 10 on every step.
                if (running)
                    body.setLinearVelocity(new Vector2(10, body.getLinearVelocity().y));

            }
        });
    }

    public void startRun() {
        running = true;
        animate(runFrames, 30, 59, true);
    }

    public void startJump() {
        animate(jumpFrames, 0, 29, false);
    }

    public void startDeath() {
        // Only stops the speed pinning; it does not set the dead flag, so a later fall to zero or
        // below still calls onDeath.
        running = false;
        animate(deathFrames, 60, 79, false);
    }

    public abstract void onDeath();

    public void jump(int force) {

        // A count rather than a flag, so standing across two ground fixtures still allows a jump
        // after one contact ends; add and remove calls must pair up.
        if (jumpCount >= 1) {
            GameContext.get().jumpSound.play();
            // Integer division: force 5 gives 5 / 2 + 9 = 11 vertical speed, and the x speed is
            // kept.
            body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, force / 2 + 9));
        }
    }

    public void addGroundContact() {
        jumpCount++;
    }

    public void removeGroundContact() {
        jumpCount--;
    }
}
