// Stand-in for AndEngine's AutoParallaxBackground: a parallax background whose layers scroll at a
// speed of their own.
package org.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {
    public final float speed;

    public AutoParallaxBackground(float red, float green, float blue, float speed) {
        super(red, green, blue);
        this.speed = speed;
    }
}
