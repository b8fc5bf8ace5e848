/*
 * An AndEngine update handler that adds up frame time and calls its Callback each time a full
 * interval has gathered, keeping any leftover time for the next tick. The interval can be changed
 * between ticks, and reset clears the gathered time.
 */
package com.valtano.apocalypserun;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Repeating update handler: calls back every interval, the next interval set from the callback if
 * need be.
 */
public class GameTimer implements IUpdateHandler {

    public interface Callback {
        void onTick();
    }

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    private final Callback callback;
    private float interval;
    private float elapsed;

    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------
    public GameTimer(float seconds, Callback callback) {
        this.interval = seconds;
        this.callback = callback;
    }

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
    @Override
    public void reset() {
        elapsed = 0;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        elapsed += pSecondsElapsed;
        // At most one tick per frame: with interval 1 and a 2.5 s frame, elapsed becomes 1.5 and
        // the next frame ticks again.
        if (elapsed >= interval) {
            elapsed -= interval;
            callback.onTick();
        }
    }

    /** The wait before the next ticks. */
    public void setInterval(float seconds) {
        interval = seconds;
    }
}
