// Stand-in for AndEngine's AnimatedSprite: a sprite of one tile that steps through tiles.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
    private long[] frameDurations;
    private int firstTile, currentTile;
    private boolean loop;
    private long animationMillis, totalMillis;

    public AnimatedSprite(float x, float y, TiledTextureRegion region, VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager);
    }

    /** Shows tiles first..last, each for its duration in ms, once or in a loop. */
    public void animate(long[] frameDurations, int firstTile, int lastTile, boolean loop) {
        // lastTile is ignored, and tiles run from firstTile over frameDurations.length;
        // AndEngine's throws when the durations do not match the tile count.
        this.frameDurations = frameDurations;
        this.firstTile = firstTile;
        this.loop = loop;
        animationMillis = 0;
        totalMillis = 0;
        for (long duration : frameDurations) {
            totalMillis += duration;
        }
        currentTile = firstTile;
    }

    public int getCurrentTileIndex() { return currentTile; }

    @Override
    public void onUpdate(float secondsElapsed) {
        if (frameDurations != null) {
            animationMillis += Math.round(secondsElapsed * 1000);
            if (animationMillis >= totalMillis && !loop) {
                currentTile = firstTile + frameDurations.length - 1;
                frameDurations = null;
            } else {
                long time = animationMillis % totalMillis;
                int frame = 0;
                while (time >= frameDurations[frame]) {
                    time -= frameDurations[frame++];
                }
                currentTile = firstTile + frame;
            }
        }
        super.onUpdate(secondsElapsed);
    }
}
