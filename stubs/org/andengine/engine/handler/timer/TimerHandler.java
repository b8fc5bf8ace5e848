// Stand-in for AndEngine's TimerHandler: an update handler that calls back once its seconds have
// passed, and again only after a reset.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final float seconds;
    private final ITimerCallback callback;
    private float secondsPassed;
    private boolean fired;

    public TimerHandler(float seconds, ITimerCallback callback) {
        this.seconds = seconds;
        this.callback = callback;
    }

    /** Rearm: count from zero again and fire again. */
    @Override
    public void reset() {
        secondsPassed = 0;
        fired = false;
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        if (!fired) {
            secondsPassed += secondsElapsed;
            if (secondsPassed >= seconds) {
                fired = true;
                callback.onTimePassed(this);
            }
        }
    }
}
