// Stand-in for AndEngine's Font: a typeface, size and colour. No glyphs are rendered.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
    public final Typeface typeface;
    public final float size;
    public final int color;

    public Font(Typeface typeface, float size, int color) {
        this.typeface = typeface;
        this.size = size;
        this.color = color;
    }
}
