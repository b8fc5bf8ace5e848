package com.valtano.apocalypserun;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.valtano.apocalypserun.manager.SceneManager;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;

/** Plays the game as a user does: launch, touches on its view, the back key and time. */
public final class GameDriver {
    public static GameActivity activity;

    public static GameActivity launch() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        return activity;
    }

    public static void run(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
    }

    public static SceneManager.SceneType scene() {
        return SceneManager.getInstance().getCurrentScene().getSceneType();
    }

    /** A tap at a point in camera coordinates (800 x 480, y up), then a tenth of a second. */
    public static void tap(float x, float y) {
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        float viewX = x * view.getWidth() / 800f, viewY = (480f - y) * view.getHeight() / 480f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, viewX, viewY, 0));
        }
        run(0.1);
    }

    public static void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        run(0.1);
    }

    /** A field of the game's own, private ones too. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }
}
