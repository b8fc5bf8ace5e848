// Stand-in for AndEngine's ITouchArea.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {
    boolean contains(float sceneX, float sceneY);

    float getSceneLeft();

    float getSceneBottom();

    /** Area touched, at a point relative to its lower-left corner; true when the touch is used. */
    boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY);
}
