// Stand-in for AndEngine's Scene: the root of an entity tree with update handlers, touch areas,
// a touch listener, a background and an optional child scene.
package org.andengine.entity.scene;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;

public class Scene extends Entity {
    private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();
    private final ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>();
    private IOnSceneTouchListener touchListener;
    private AutoParallaxBackground background;
    private Scene childScene;

    public Scene() {
        super(0, 0, 0, 0);
    }

    public void registerUpdateHandler(IUpdateHandler handler) { updateHandlers.add(handler); }

    public void clearUpdateHandlers() { updateHandlers.clear(); }

    public void registerTouchArea(ITouchArea touchArea) { touchAreas.add(touchArea); }

    public void setOnSceneTouchListener(IOnSceneTouchListener listener) { touchListener = listener; }

    public void setBackground(AutoParallaxBackground background) { this.background = background; }

    public void setChildScene(Scene childScene) { this.childScene = childScene; }

    public void clearChildScene() { childScene = null; }

    public Scene getChildScene() { return childScene; }

    public void dispose() {
        clearUpdateHandlers();
        touchAreas.clear();
        detachChildren();
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(updateHandlers)) {
            if (updateHandlers.contains(handler)) {
                handler.onUpdate(secondsElapsed);
            }
        }
        super.onUpdate(secondsElapsed);
        if (childScene != null) {
            childScene.onUpdate(secondsElapsed);
        }
    }

    /** Offers a touch to the touch areas that hold its point, then to the touch listener. */
    public boolean onSceneTouchEvent(TouchEvent touchEvent) {
        // AndEngine's Scene offers a touch to its child scene first; this stub ignores the child
        // scene for touches.
        for (ITouchArea area : new ArrayList<ITouchArea>(touchAreas)) {
            if (area.contains(touchEvent.getX(), touchEvent.getY())
                    && area.onAreaTouched(touchEvent, touchEvent.getX() - area.getSceneLeft(), touchEvent.getY() - area.getSceneBottom())) {
                return true;
            }
        }
        return touchListener != null && touchListener.onSceneTouchEvent(this, touchEvent);
    }
}
