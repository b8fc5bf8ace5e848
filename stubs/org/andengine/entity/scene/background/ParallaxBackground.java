// Stand-in for AndEngine's ParallaxBackground: a colour and layers, each a shape that scrolls at a
// factor of the background's speed. Nothing is drawn, so it only keeps what it is given.
package org.andengine.entity.scene.background;

import org.andengine.entity.Entity;

import java.util.ArrayList;

public class ParallaxBackground {
    public final float red, green, blue;
    public final ArrayList<ParallaxEntity> layers = new ArrayList<ParallaxEntity>();

    public ParallaxBackground(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public void attachParallaxEntity(ParallaxEntity layer) { layers.add(layer); }

    public static class ParallaxEntity {
        public final float factor;
        public final Entity shape;

        public ParallaxEntity(float factor, Entity shape) {
            this.factor = factor;
            this.shape = shape;
        }
    }
}
