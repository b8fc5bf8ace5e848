// Stand-in: the short name of TimerHandler.
package org.andengine.b.b.b;

import org.andengine.engine.handler.timer.TimerHandler;

public class b extends TimerHandler {
    public b(float seconds, a callback) {
        super(seconds, callback);
    }
}
