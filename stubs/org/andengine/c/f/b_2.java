// Stand-in for AndEngine's Text: an entity holding a string in a font. No glyphs are drawn.
package org.andengine.c.f;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class b_2 extends org.andengine.c.b_2 {
    private CharSequence text;

    public b_2(float x, float y, Font font, CharSequence text, VertexBufferObjectManager vertexBufferObjectManager) {
        this(x, y, font, text, null, vertexBufferObjectManager);
    }

    public b_2(float x, float y, Font font, CharSequence text, c options, VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, 0, 0);
        this.text = text;
    }

    /** Set the text. */
    public void a(CharSequence text) { this.text = text; }

    public CharSequence getText() { return text; }
}
