// Stand-in for AndEngine's Sprite: an entity the size of its texture region.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
    public Sprite(float x, float y, TextureRegion region, VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, region.getWidth(), region.getHeight());
    }

    /** The two boxes overlap in scene coordinates. */
    public boolean collidesWith(Entity other) {
        float left = getSceneLeft(), bottom = getSceneBottom();
        float otherLeft = other.getSceneLeft(), otherBottom = other.getSceneBottom();
        return left < otherLeft + other.getWidth() && otherLeft < left + width
                && bottom < otherBottom + other.getHeight() && otherBottom < bottom + height;
    }
}
