// Stand-in for AndEngine's ParallaxEntity: a shape that scrolls at a factor of the background's speed.
package org.andengine.c.c.a.d;

import org.andengine.c.b_2;

public class a {
    public final float factor;
    public final b_2 shape;

    public a(float factor, b_2 shape) {
        this.factor = factor;
        this.shape = shape;
    }
}
