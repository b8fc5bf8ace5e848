// Stand-in for AndEngine's Scene: the root of an entity tree with update handlers, touch areas,
// a touch listener, a background and an optional child scene.
package org.andengine.c.c;

import org.andengine.b.b.c;
import org.andengine.c.b_2;
import org.andengine.input.a.a_2;

import java.util.ArrayList;

public class e extends b_2 {
    private final ArrayList<c> updateHandlers = new ArrayList<c>();
    private final ArrayList<d> touchAreas = new ArrayList<d>();
    private org.andengine.c.c.c touchListener;
    private org.andengine.c.c.a.a background;
    private e childScene;

    public e() {
        super(0, 0, 0, 0);
    }

    /** Register an update handler. */
    public void a(c handler) { updateHandlers.add(handler); }

    /** Clear the update handlers. */
    public void z() { updateHandlers.clear(); }

    /** Register a touch area. */
    public void a(d touchArea) { touchAreas.add(touchArea); }

    /** Set the scene touch listener. */
    public void a(org.andengine.c.c.c listener) { touchListener = listener; }

    /** Set the background. */
    public void a(org.andengine.c.c.a.a background) { this.background = background; }

    public void setChildScene(e childScene) { this.childScene = childScene; }

    public void clearChildScene() { childScene = null; }

    public e getChildScene() { return childScene; }

    public void dispose() {
        z();
        touchAreas.clear();
        detachChildren();
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        for (c handler : new ArrayList<c>(updateHandlers)) {
            if (updateHandlers.contains(handler)) {
                handler.b(secondsElapsed);
            }
        }
        super.onUpdate(secondsElapsed);
        if (childScene != null) {
            childScene.onUpdate(secondsElapsed);
        }
    }

    /** Offers a touch to the touch areas that hold its point, then to the touch listener. */
    public boolean onSceneTouchEvent(a_2 touchEvent) {
        for (d area : new ArrayList<d>(touchAreas)) {
            if (area.contains(touchEvent.getX(), touchEvent.getY())
                    && area.a(touchEvent, touchEvent.getX() - area.getSceneLeft(), touchEvent.getY() - area.getSceneBottom())) {
                return true;
            }
        }
        return touchListener != null && touchListener.a(this, touchEvent);
    }
}
