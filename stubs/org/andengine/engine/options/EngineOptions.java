// Stand-in for AndEngine's EngineOptions.
package org.andengine.engine.options;

import org.andengine.engine.camera.BoundCamera;

public class EngineOptions {
    public final boolean fullscreen;
    public final int screenOrientation;
    public final BoundCamera camera;

    /** screenOrientation is one of ActivityInfo's SCREEN_ORIENTATION values. */
    public EngineOptions(boolean fullscreen, int screenOrientation, BoundCamera camera) {
        this.fullscreen = fullscreen;
        this.screenOrientation = screenOrientation;
        this.camera = camera;
    }
}
