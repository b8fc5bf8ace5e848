// Stand-in for AndEngine's TextOptions: the horizontal alignment of a text.
package org.andengine.c.f;

public class c {
    public final org.andengine.f.a.a.a horizontalAlign;

    public c(org.andengine.f.a.a.a horizontalAlign) {
        this.horizontalAlign = horizontalAlign;
    }
}
