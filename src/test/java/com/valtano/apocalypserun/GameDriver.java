/*
 * Drives the whole game through Robolectric as a player would. launch builds GameActivity and
 * keeps it in a shared static field that tap and back need; run advances the main looper's clock,
 * and with it the stubbed Engine's 16 ms ticks, so game state changes only inside run. field and
 * call reach private members by reflection, letting tests read state and place monsters where they
 * choose.
 */
package com.valtano.apocalypserun;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.valtano.apocalypserun.base.BaseScene;
import com.valtano.apocalypserun.d.GameScene;
import com.valtano.apocalypserun.entity.Player;
import com.valtano.apocalypserun.manager.SceneManager;

import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

/** Plays the game as a user does: launch, touches on its view, the back key and time. */
public final class GameDriver {
    // Buttons, in camera coordinates (800 x 480, y up)
    public static final float[] PLAY = {400, 390}, UPGRADES = {400, 290}, OPTIONS = {400, 190}, TUTORIAL = {400, 90},
            RETRY = {250, 90}, MENU = {550, 90}, JUMP = {38, 110}, FIRE = {761, 110}, LAUNCH = {686, 38}, GLUE = {114, 38};

    /**
     * Set by launch and replaced by each new launch; tap and back throw NullPointerException
     * before any launch.
     */
    public static GameActivity activity;

    public static GameActivity launch() {
        // setup takes the activity through create, start and resume before returning it.
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        return activity;
    }

    public static void run(double seconds) {
        // idleFor moves the main looper's clock forward and runs each task due on the way, so
        // run(1) gives about 60 Engine ticks; seconds are rounded to whole milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
    }

    /** Launches, waits for the menu and touches Play: the run has begun, 3 s before the player starts. */
    public static GameScene play() {
        launch();
        run(1.5);
        tap(PLAY);
        run(0.3);
        return game();
    }

    @SuppressWarnings("unchecked")
    public static <T extends BaseScene> T current() {
        // Unchecked: a scene of another type fails with ClassCastException where the result is
        // assigned, as in game().
        return (T) SceneManager.getInstance().getCurrentScene();
    }

    public static GameScene game() {
        return current();
    }

    public static Player player() {
        return field(game(), "player");
    }

    public static SceneManager.SceneType scene() {
        return SceneManager.getInstance().getCurrentScene().getSceneType();
    }

    /** A touch down and up on the game's view. */
    public static void tap(float[] point) {
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Camera units to view pixels, flipping y because the view's y runs down: on an 800 x 480
        // view JUMP {38, 110} lands at (38, 370).
        float viewX = point[0] * view.getWidth() / 800f, viewY = (480f - point[1]) * view.getHeight() / 480f;
        // Down and up share one time: a touch with no length.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, viewX, viewY, 0));
        }
    }

    public static void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Plays on without touching anything until the player is dead. */
    public static void runUntilDead() {
        // At most 300 steps of 0.05 s, 15 s of play; it returns without failing if the player
        // never dies.
        for (int i = 0; i < 300 && !(Boolean) field(game(), "dead"); i++) {
            run(0.05);
        }
    }

    /** Places a goblin 300 ahead of the running player and plays on until it has cost a health icon. */
    public static List<?> meetGoblin(GameScene game) {
        call(game, "spawnGoblin", player().getX() + 300f, 205f, 50);
        List<?> icons = field(game, "healthIcons");
        // At most 30 steps, 1.5 s, while five icons remain; the list returned is the game's own,
        // so later sizes show later losses.
        for (int i = 0; i < 30 && icons.size() == 5; i++) {
            run(0.05);
        }
        return icons;
    }

    /** The text of a text entity held in a field. */
    public static String text(Object owner, String name) {
        return ((Text) field(owner, name)).getText().toString();
    }

    /** A field of the game's own, private ones too. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        // Walks from the runtime class up to Object, so superclass fields are found too; the first
        // class declaring the name wins.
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

    /** Calls one of GameScene's own methods, as its timers do, to put a monster in a chosen place. */
    public static void call(Object owner, String name, Object... arguments) {
        // Only the runtime class's own methods are searched, and the first with the name is taken
        // whatever its parameters; invoke unboxes and widens, so an Integer 50 fits an int or a
        // float parameter.
        for (Method method : owner.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                try {
                    method.setAccessible(true);
                    method.invoke(owner, arguments);
                    return;
                } catch (ReflectiveOperationException e) {
                    // Also catches InvocationTargetException, so an exception thrown inside the
                    // game's method fails the test with it as cause.
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no method " + name);
    }
}
