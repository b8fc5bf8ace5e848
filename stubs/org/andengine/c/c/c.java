// Stand-in for AndEngine's IOnSceneTouchListener.
package org.andengine.c.c;

import org.andengine.input.a.a_2;

public interface c {
    boolean a(e scene, a_2 touchEvent);
}
