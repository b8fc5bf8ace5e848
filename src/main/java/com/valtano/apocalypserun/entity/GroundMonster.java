/*
 * Builds a walking enemy: an animated sprite on a dynamic Box2D box whose physics connector syncs
 * the sprite to the body each step and then sets a constant leftward speed while leaving vertical
 * velocity to gravity and collisions. Health starts from the constructor argument and only falls
 * through takeDamage; startWalk loops the walk range and startAttack plays the attack range once.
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
 * Ground Monster Class for Apocalypse Run
 */
public class GroundMonster extends AnimatedSprite {

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    public Body body;
    private boolean active = false;
    private int counter = 0;
    /**
     * 24 durations for tiles 0 to 23, a 384 ms walk cycle.
     */
    private final long[] walkFrames = new long[]{16, 16, 16, 16, 16,
            16, 16, 16, 16, 16,
            16, 16, 16, 16, 16,
            16, 16, 16, 16, 16,
            16, 16, 16, 16};
    /**
     * 15 durations for tiles 24 to 38, so one attack plays for 240 ms.
     */
    private final long[] attackFrames = new long[]{16, 16, 16, 16, 16,
            16, 16, 16, 16, 16,
            16, 16, 16, 16, 16};
    private int health;
    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------

    public GroundMonster(float pX, float pY, VertexBufferObjectManager vertexBufferObjectManager, PhysicsWorld physicsWorld, int health) {
        super(pX, pY, GameContext.get().groundMonsterRegion, vertexBufferObjectManager);
        this.health = health;
        createBody(physicsWorld);

    }

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
    private void createBody(PhysicsWorld physicsWorld) {
        // A 150 by 170 box, wider than the flying monster's, with zero density, elasticity and
        // friction.
        body = PhysicsFactory.createBoxBody(physicsWorld, getX(), getY(), 150, 170, BodyDef.BodyType.DynamicBody, PhysicsFactory.createFixtureDef(0f, 0f, 0));
        body.setUserData("gm1");
        body.setFixedRotation(true);

        physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, true) {

            @Override
            public void onUpdate(float pSecondsElapsed) {
                super.onUpdate(pSecondsElapsed);
                // Keeps the current y velocity so the monster still falls and lands, while x is
                // reset to -2 after every sync.
                body.setLinearVelocity(new Vector2(-2f, body.getLinearVelocity().y));
            }
        });
    }

    public void startWalk() {
        active = true;
        animate(walkFrames, 0, 23, true);
    }

    public void startAttack() {
        active = true;
        animate(attackFrames, 24, 38, false);
    }

    //---------------------------------------------
    // GETTERS AND SETTERS
    //---------------------------------------------
    public int getHealth() {
        return health;
    }

    public void takeDamage(int damage) {
        // Not clamped: health 2 after damage 3 is -1.
        health = health - (damage);
    }
}
