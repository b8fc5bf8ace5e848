/*
 * Builds one row per upgrade key: the name, its stored value from MyPrefs (or the default when the
 * key is absent), and a + button. A tap reads the stored value again, adds one, commits it and
 * shows the new number, and nothing here caps the value. Back returns to the menu.
 */
package com.valtano.apocalypserun.d;

import android.app.Activity;
import android.content.SharedPreferences;

import com.valtano.apocalypserun.base.BaseScene;
import com.valtano.apocalypserun.manager.GameContext;
import com.valtano.apocalypserun.manager.SceneManager;

import org.andengine.entity.text.Text;

/**
 * Upgrades: a row for each upgrade GameScene reads from "MyPrefs", with a button that raises it by
 * one.
 */
public class UpgradesScene extends BaseScene {

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    /** The keys and defaults of GameScene.loadSettings, in its order. */
    private static final String[] KEYS = {"Attack Damage", "Attack Speed", "Damage", "Fire Rate", "Shield Duration",
            "Max Health", "Health Regen", "Max Energy", "Energy Regen", "Jump Height"};
    /**
     * Paired with KEYS by index, so both arrays must keep the same length and order; Max Energy,
     * the eighth key, defaults to 100.
     */
    private static final int[] DEFAULTS = {9, 1, 6, 1, 4, 5, 0, 100, 1, 6};

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
    @Override
    public void initScene() {
        final SharedPreferences prefs = activity.getSharedPreferences("MyPrefs", Activity.MODE_PRIVATE);
        for (int i = 0; i < KEYS.length; i++) {
            final String key = KEYS[i];
            final int defaultValue = DEFAULTS[i];
            // Rows step down by 45 from y 450, so the tenth key sits at y 45.
            float y = 450f - i * 45f;
            addText(250f, y, key);
            final Text valueText = addText(500f, y, "" + prefs.getInt(key, defaultValue));
            addButton(650f, y, GameContext.get().upgradeButtonRegion, "+", new Runnable() {
                @Override
                public void run() {
                    // Reads the stored value rather than the shown one. With Attack Damage absent,
                    // the row shows 9, and the first tap stores and shows 10.
                    int value = prefs.getInt(key, defaultValue) + 1;
                    prefs.edit().putInt(key, value).commit();
                    valueText.setText("" + value);
                }
            });
        }
    }

    @Override
    public void showResults() {
        SceneManager.getInstance().transitionToMenu(engine);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_UPGRADES;
    }

    @Override
    public void resetCamera() {
    }
}
