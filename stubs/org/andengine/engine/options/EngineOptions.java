// Stand-in for AndEngine's EngineOptions.
package org.andengine.engine.options;

public class EngineOptions {
    public final boolean fullscreen;
    public final int screenOrientation;
    public final org.andengine.b.a.b camera;

    /** screenOrientation is one of ActivityInfo's SCREEN_ORIENTATION values. */
    public EngineOptions(boolean fullscreen, int screenOrientation, org.andengine.b.a.b camera) {
        this.fullscreen = fullscreen;
        this.screenOrientation = screenOrientation;
        this.camera = camera;
    }
}
