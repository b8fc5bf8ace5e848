// Stand-in for AndEngine's TextOptions: the horizontal alignment of a text.
package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

public class TextOptions {
    public final HorizontalAlign horizontalAlign;

    public TextOptions(HorizontalAlign horizontalAlign) {
        this.horizontalAlign = horizontalAlign;
    }
}
