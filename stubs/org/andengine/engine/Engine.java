// Stand-in for AndEngine's Engine, with no renderer and no thread of its own: while running it
// posts itself on the main looper about 60 times a second and updates with the time passed.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.b.b.c;
import org.andengine.engine.options.EngineOptions;
import org.andengine.input.a.a_2;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;

public class Engine implements View.OnTouchListener {
    private final org.andengine.b.a.b camera;
    private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
    private final ArrayList<c> updateHandlers = new ArrayList<c>();
    private final ArrayList<Runnable> queuedRunnables = new ArrayList<Runnable>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private org.andengine.c.c.e scene;
    private boolean running;
    private long lastTick;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            onUpdate((now - lastTick) / 1000f);
            lastTick = now;
            if (running) {
                handler.postDelayed(this, 16);
            }
        }
    };

    public Engine(EngineOptions options) {
        camera = options.camera;
    }

    public org.andengine.b.a.b getCamera() { return camera; }

    public VertexBufferObjectManager getVertexBufferObjectManager() { return vertexBufferObjectManager; }

    public void setScene(org.andengine.c.c.e scene) { this.scene = scene; }

    public void registerUpdateHandler(c updateHandler) { updateHandlers.add(updateHandler); }

    public void unregisterUpdateHandler(c updateHandler) { updateHandlers.remove(updateHandler); }

    public void a(c updateHandler) { registerUpdateHandler(updateHandler); }

    public void b(c updateHandler) { unregisterUpdateHandler(updateHandler); }

    /** Run on the next update, before the update handlers. */
    public void a(Runnable runnable) { queuedRunnables.add(runnable); }

    /** Is running. */
    public boolean b() { return running; }

    /** Clear the update handlers. */
    public void m() { updateHandlers.clear(); }

    public void start() {
        if (!running) {
            running = true;
            lastTick = SystemClock.uptimeMillis();
            handler.postDelayed(tick, 16);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private void onUpdate(float secondsElapsed) {
        ArrayList<Runnable> runnables = new ArrayList<Runnable>(queuedRunnables);
        queuedRunnables.clear();
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        for (c updateHandler : new ArrayList<c>(updateHandlers)) {
            if (updateHandlers.contains(updateHandler)) {
                updateHandler.b(secondsElapsed);
            }
        }
        if (scene != null) {
            scene.onUpdate(secondsElapsed);
        }
        if (camera.getHUD() != null) {
            camera.getHUD().onUpdate(secondsElapsed);
        }
    }

    /** Turns view pixels into camera coordinates and offers the touch to the HUD, then the scene. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (running && scene != null) {
            float x = event.getX() * camera.getWidth() / view.getWidth();
            float y = camera.getHeight() - event.getY() * camera.getHeight() / view.getHeight();
            int action = event.getActionMasked();
            if (camera.getHUD() == null || !camera.getHUD().onSceneTouchEvent(new a_2(x, y, action))) {
                scene.onSceneTouchEvent(new a_2(x + camera.getXMin(), y + camera.getYMin(), action));
            }
        }
        return true;
    }
}
