/*
 * One toggle button whose word shows the stored vibration setting; a tap flips the stored value
 * and redraws the word. The value lives under the Vibration key in the private MyPrefs
 * preferences, which ResultsScreen and UpgradesScene also use.
 */
package com.valtano.apocalypserun.d;

import android.app.Activity;
import android.content.SharedPreferences;

import com.valtano.apocalypserun.base.BaseScene;
import com.valtano.apocalypserun.manager.GameContext;
import com.valtano.apocalypserun.manager.SceneManager;

import org.andengine.entity.text.Text;

/**
 * Options: the vibration toggle, stored in "MyPrefs". GameScene builds one only to read the setting.
 */
public class OptionsScene extends BaseScene {

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    private static final String KEY_VIBRATION = "Vibration";
    private SharedPreferences prefs;
    private Text vibrationText;

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
    @Override
    public void initScene() {
        // Set before the button is made, since showVibration at the end of initScene reads it.
        prefs = activity.getSharedPreferences("MyPrefs", Activity.MODE_PRIVATE);
        vibrationText = addButton(400f, 240f, GameContext.get().toggleRegion, "", new Runnable() {
            @Override
            public void run() {
                // Reads the current value and writes its opposite with commit, which saves before
                // returning, so showVibration then reads the new value. With the key absent, the
                // first tap stores false.
                prefs.edit().putBoolean(KEY_VIBRATION, !isVibrationEnabled()).commit();
                showVibration();
            }
        });
        showVibration();
    }

    private void showVibration() {
        vibrationText.setText(isVibrationEnabled() ? "Vibration: On" : "Vibration: Off");
    }

    /** On unless turned off. */
    public boolean isVibrationEnabled() {
        return prefs.getBoolean(KEY_VIBRATION, true);
    }

    @Override
    public void showResults() {
        SceneManager.getInstance().transitionToMenu(engine);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_OPTIONS;
    }

    @Override
    public void resetCamera() {
    }
}
