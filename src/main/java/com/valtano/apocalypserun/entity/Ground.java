/*
 * Places the ground sprite and moves it right by 2700 units over one second, once, using a
 * position modifier.
 */
package com.valtano.apocalypserun.entity;

import com.valtano.apocalypserun.manager.GameContext;

import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Ground extends AnimatedSprite {
	
	public Ground(float pX, float pY, VertexBufferObjectManager pVertexBufferObjectManager, PhysicsWorld physicsWorld) {
		super(pX, pY, GameContext.get().groundRegion, pVertexBufferObjectManager);
        // With pX 100 the sprite ends at x 2800 after one second.
        registerEntityModifier(new MoveXModifier(1.0f, pX, pX + 2700.0f));
	}
}
