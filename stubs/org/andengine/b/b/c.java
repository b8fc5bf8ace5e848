// Stand-in for AndEngine's IUpdateHandler.
package org.andengine.b.b;

public interface c {
    /** Reset. */
    void a();

    /** On update, with the seconds passed since the last one. */
    void b(float secondsElapsed);
}
