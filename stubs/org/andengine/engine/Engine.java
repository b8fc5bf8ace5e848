// Stand-in for AndEngine's Engine, with no renderer and no thread of its own: while running it
// posts itself on the main looper about 60 times a second and updates with the time passed.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;

public class Engine implements View.OnTouchListener {
    private final BoundCamera camera;
    private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
    private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();
    private final ArrayList<Runnable> queuedRunnables = new ArrayList<Runnable>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Scene scene;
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

    /**
     * Only the camera is read from the options; AndEngine's Engine also builds its touch, sound
     * and music handling from them.
     */
    public Engine(EngineOptions options) {
        camera = options.camera;
    }

    public BoundCamera getCamera() { return camera; }

    public VertexBufferObjectManager getVertexBufferObjectManager() { return vertexBufferObjectManager; }

    public void setScene(Scene scene) { this.scene = scene; }

    public void registerUpdateHandler(IUpdateHandler updateHandler) { updateHandlers.add(updateHandler); }

    public void unregisterUpdateHandler(IUpdateHandler updateHandler) { updateHandlers.remove(updateHandler); }

    /** Run on the next update, before the update handlers. */
    public void runOnUpdateThread(Runnable runnable) { queuedRunnables.add(runnable); }

    public boolean isRunning() { return running; }

    public void clearUpdateHandlers() { updateHandlers.clear(); }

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
        for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(updateHandlers)) {
            if (updateHandlers.contains(updateHandler)) {
                updateHandler.onUpdate(secondsElapsed);
            }
        }
        if (scene != null) {
            scene.onUpdate(secondsElapsed);
        }
        // AndEngine's Engine updates the whole camera at this point, which in turn updates its
        // HUD; this stub updates only the HUD.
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
            if (camera.getHUD() == null || !camera.getHUD().onSceneTouchEvent(new TouchEvent(x, y, action))) {
                scene.onSceneTouchEvent(new TouchEvent(x + camera.getXMin(), y + camera.getYMin(), action));
            }
        }
        return true;
    }
}
