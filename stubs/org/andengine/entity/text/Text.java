// Stand-in for AndEngine's Text: an entity holding a string in a font. No glyphs are drawn.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
    private CharSequence text;

    public Text(float x, float y, Font font, CharSequence text, VertexBufferObjectManager vertexBufferObjectManager) {
        this(x, y, font, text, null, vertexBufferObjectManager);
    }

    public Text(float x, float y, Font font, CharSequence text, TextOptions options, VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, 0, 0);
        this.text = text;
    }

    /**
     * Takes any length, while AndEngine's throws beyond the first text's length.
     */
    public void setText(CharSequence text) { this.text = text; }

    public CharSequence getText() { return text; }
}
