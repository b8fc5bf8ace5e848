/*
 * Builds a flying enemy: an animated sprite backed by a dynamic Box2D box whose physics connector
 * copies the body's position and rotation to the sprite and then overrides its velocity on every
 * step. Health comes from the constructor and only decreases through takeDamage, and startAttack
 * and startDie switch between a looping attack range and a one-shot death range of the same
 * texture.
 */
package com.valtano.apocalypserun.entity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.valtano.apocalypserun.manager.GameContext;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Flying Monster Class for Apocalypse Run
 */
public class FlyingMonster extends AnimatedSprite {

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    public Body body;
    private boolean active = false;
    /**
     * 25 durations for tiles 0 to 24, so one attack cycle lasts 25 × 16 = 400 ms.
     */
    private final long[] attackFrames = new long[]{16, 16, 16, 16, 16,
            16, 16, 16, 16, 16,
            16, 16, 16, 16, 16,
            16, 16, 16, 16, 16,
            16, 16, 16, 16, 16};
    private final long[] deathFrames = new long[]{24, 24, 24, 24, 24,
            24, 24, 24, 24, 24,
            24, 24, 24, 24, 24,
            24, 24, 24, 24, 24,
            24, 24, 24, 24, 24};
    private int health;
    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------

    public FlyingMonster(float pX, float pY, VertexBufferObjectManager vertexBufferObjectManager, PhysicsWorld physicsWorld, int health) {
        super(pX, pY, GameContext.get().flyingMonsterRegion, vertexBufferObjectManager);
        this.health = health;
        createBody(physicsWorld);

    }

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
    private void createBody(PhysicsWorld physicsWorld) {
        // A 100 by 170 box at the sprite's position, with density, elasticity and friction all
        // zero.
        body = PhysicsFactory.createBoxBody(physicsWorld, getX(), getY(), 100, 170, BodyDef.BodyType.DynamicBody, PhysicsFactory.createFixtureDef(0f, 0f, 0));
        body.setUserData("fm1");
        // Fixed rotation keeps the body upright, so the rotation the connector copies never tilts
        // the sprite.
        body.setFixedRotation(true);

        physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, true) {

            @Override
            public void onUpdate(float pSecondsElapsed) {
                super.onUpdate(pSecondsElapsed);
                // Runs after the sync on every step and replaces the effect of gravity and any
                // collision response, so the body moves at a constant (-2, -1).
                body.setLinearVelocity(new Vector2(-2f, -1f));
            }
        });
    }

    public void startAttack() {
        active = true;
        animate(attackFrames, 0, 24, true);
    }

    public void startDie() {
        active = true;
        // Plays tiles 25 to 49 once, 600 ms in all, and then holds tile 49.
        animate(deathFrames, 25, 49, false);
    }

    //---------------------------------------------
    // GETTERS AND SETTERS
    //---------------------------------------------
    public int getHealth() {
        return health;
    }

    public void takeDamage(int damage) {
        // No lower bound: health 3 with damage 5 gives -2.
        health = health - (damage);
    }
}
