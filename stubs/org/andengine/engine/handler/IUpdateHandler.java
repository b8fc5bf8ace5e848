// Stand-in for AndEngine's IUpdateHandler.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void reset();

    /** With the seconds passed since the last update. */
    void onUpdate(float secondsElapsed);
}
