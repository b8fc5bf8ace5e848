// Stand-in for AndEngine's ITouchArea.
package org.andengine.c.c;

import org.andengine.input.a.a_2;

public interface d {
    boolean contains(float sceneX, float sceneY);

    float getSceneLeft();

    float getSceneBottom();

    /** Area touched, at a point relative to its lower-left corner; true when the touch is used. */
    boolean a(a_2 touchEvent, float localX, float localY);
}
