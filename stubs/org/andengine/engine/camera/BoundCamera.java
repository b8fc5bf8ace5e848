// Stand-in for AndEngine's BoundCamera: the view of the scene, with bounds, a HUD and an entity
// to chase.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;

public class BoundCamera {
    private final float width, height;
    private float centerX, centerY;
    private float xMin, yMin, xMax, yMax;
    private boolean boundsEnabled;
    private HUD hud;
    private Entity chaseEntity;

    public BoundCamera(float x, float y, float width, float height) {
        this.width = width;
        this.height = height;
        centerX = x + width / 2;
        centerY = y + height / 2;
    }

    public void setBounds(float xMin, float yMin, float xMax, float yMax) {
        this.xMin = xMin;
        this.yMin = yMin;
        this.xMax = xMax;
        this.yMax = yMax;
    }

    public void setBoundsEnabled(boolean boundsEnabled) { this.boundsEnabled = boundsEnabled; }

    public void setHUD(HUD hud) { this.hud = hud; }

    public HUD getHUD() { return hud; }

    /** Chase an entity; null stops. */
    public void setChaseEntity(Entity chaseEntity) { this.chaseEntity = chaseEntity; }

    /** Set the centre, kept inside the bounds when they are on. */
    public void setCenter(float x, float y) {
        centerX = boundsEnabled ? bound(x, xMin, xMax, width) : x;
        centerY = boundsEnabled ? bound(y, yMin, yMax, height) : y;
    }

    private static float bound(float center, float min, float max, float size) {
        return max - min < size ? (min + max) / 2 : Math.max(min + size / 2, Math.min(max - size / 2, center));
    }

    public float getCenterX() { return centerX; }

    public float getCenterY() { return centerY; }

    public float getXMin() { return centerX - width / 2; }

    public float getYMin() { return centerY - height / 2; }

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    /** Centres on the chased entity. */
    public void onUpdate(float secondsElapsed) {
        // AndEngine's Camera also updates its HUD on each update; this stub does not update the
        // HUD and only follows the chased entity.
        if (chaseEntity != null) {
            setCenter(chaseEntity.getSceneLeft() + chaseEntity.getWidth() / 2, chaseEntity.getSceneBottom() + chaseEntity.getHeight() / 2);
        }
    }
}
