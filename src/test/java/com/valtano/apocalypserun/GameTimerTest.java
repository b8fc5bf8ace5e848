/*
 * Unit-tests GameTimer alone: a tick on reaching the interval, the overshoot carried over, and an
 * interval set in onTick used next.
 */
package com.valtano.apocalypserun;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameTimerTest {
    private int ticks;

    @Test
    public void ticksEveryIntervalKeepingTheRemainderAndTakesANewInterval() {
        // A one-slot array lets the callback reach the timer it is passed to.
        final GameTimer[] timer = new GameTimer[1];
        timer[0] = new GameTimer(1f, new GameTimer.Callback() {
            @Override
            public void onTick() {
                ticks++;
                timer[0].setInterval(0.5f);
            }
        });
        timer[0].onUpdate(0.6f);
        assertEquals(0, ticks);
        // 1.2 s passes the 1 s interval: one tick, and the callback sets 0.5.
        timer[0].onUpdate(0.6f);
        assertEquals(1, ticks);
        // 0.2 carried over: the next tick at 0.5
        timer[0].onUpdate(0.3f);
        assertEquals(2, ticks);
    }
}
