// Stand-in for AndEngine's Rectangle, used as a touch area.
package org.andengine.c.b;

import org.andengine.c.b_2;
import org.andengine.input.a.a_2;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class b extends b_2 implements org.andengine.c.c.d {
    public b(float x, float y, float width, float height, VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, width, height);
    }

    @Override
    public boolean a(a_2 touchEvent, float localX, float localY) {
        return false;
    }
}
