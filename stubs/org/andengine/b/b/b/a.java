// Stand-in: the short name of ITimerCallback.
package org.andengine.b.b.b;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

public interface a extends ITimerCallback {
    void a(b timerHandler);

    @Override
    default void onTimePassed(TimerHandler timerHandler) {
        a((b) timerHandler);
    }
}
