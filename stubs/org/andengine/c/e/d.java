// Stand-in for AndEngine's Sprite: an entity the size of its texture region.
package org.andengine.c.e;

import org.andengine.c.b_2;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class d extends b_2 {
    private final VertexBufferObjectManager vertexBufferObjectManager;

    public d(float x, float y, TextureRegion region, VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, region.b(), region.c());
        this.vertexBufferObjectManager = vertexBufferObjectManager;
    }

    public VertexBufferObjectManager ab() { return vertexBufferObjectManager; }

    /** Collides with: the two boxes overlap in scene coordinates. */
    public boolean a(b_2 other) {
        float left = getSceneLeft(), bottom = getSceneBottom();
        float otherLeft = other.getSceneLeft(), otherBottom = other.getSceneBottom();
        return left < otherLeft + other.getWidth() && otherLeft < left + width
                && bottom < otherBottom + other.getHeight() && otherBottom < bottom + height;
    }
}
