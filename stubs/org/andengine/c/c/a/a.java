// Stand-in for AndEngine's AutoParallaxBackground: a colour and layers that scroll at a speed.
// Nothing is drawn, so it only keeps what it is given.
package org.andengine.c.c.a;

import java.util.ArrayList;

public class a {
    public final float red, green, blue, speed;
    public final ArrayList<org.andengine.c.c.a.d.a> layers = new ArrayList<org.andengine.c.c.a.d.a>();

    public a(float red, float green, float blue, float speed) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.speed = speed;
    }

    /** Attach a parallax layer. */
    public void a(org.andengine.c.c.a.d.a layer) { layers.add(layer); }
}
