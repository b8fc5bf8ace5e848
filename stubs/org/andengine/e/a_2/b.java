// Stand-in for AndEngine's OnCreateSceneCallback.
package org.andengine.e.a_2;

public interface b {
    /** Scene created: the engine shows it. */
    void a(org.andengine.c.c.e scene);
}
