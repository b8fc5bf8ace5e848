// Stand-in for AndEngine's BoundCamera: the view of the scene, with bounds, a HUD and an entity
// to chase.
package org.andengine.b.a;

import org.andengine.c.b_2;

public class b {
    private final float width, height;
    private float centerX, centerY;
    private float xMin, yMin, xMax, yMax;
    private boolean boundsEnabled;
    private org.andengine.b.a.a.a hud;
    private b_2 chaseEntity;

    public b(float x, float y, float width, float height) {
        this.width = width;
        this.height = height;
        centerX = x + width / 2;
        centerY = y + height / 2;
    }

    /** Set bounds. */
    public void a(float xMin, float yMin, float xMax, float yMax) {
        this.xMin = xMin;
        this.yMin = yMin;
        this.xMax = xMax;
        this.yMax = yMax;
    }

    /** Bounds on or off. */
    public void a(boolean boundsEnabled) { this.boundsEnabled = boundsEnabled; }

    /** Set the HUD. */
    public void a(org.andengine.b.a.a.a hud) { this.hud = hud; }

    public org.andengine.b.a.a.a getHUD() { return hud; }

    /** Chase an entity; null stops. */
    public void a(b_2 chaseEntity) { this.chaseEntity = chaseEntity; }

    /** Set the centre, kept inside the bounds when they are on. */
    public void a(float x, float y) {
        centerX = boundsEnabled ? bound(x, xMin, xMax, width) : x;
        centerY = boundsEnabled ? bound(y, yMin, yMax, height) : y;
    }

    private static float bound(float center, float min, float max, float size) {
        return max - min < size ? (min + max) / 2 : Math.max(min + size / 2, Math.min(max - size / 2, center));
    }

    /** Centre x. */
    public float k() { return centerX; }

    /** Centre y. */
    public float l() { return centerY; }

    public float getXMin() { return centerX - width / 2; }

    public float getYMin() { return centerY - height / 2; }

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    /** Update: centre on the chased entity. */
    public void b(float secondsElapsed) {
        if (chaseEntity != null) {
            a(chaseEntity.getSceneLeft() + chaseEntity.getWidth() / 2, chaseEntity.getSceneBottom() + chaseEntity.getHeight() / 2);
        }
    }
}
