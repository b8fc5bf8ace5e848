/*
 * Pause panel drawn as a child scene over the running scene: show attaches it and stops the
 * engine, and hide removes it and starts the engine again. saveStats folds this run's three
 * numbers into the stored bests, and showStats writes each line as the current value beside the
 * best. Calling saveStats first lets the best include this run.
 */
package com.valtano.apocalypserun.d;

import android.app.Activity;
import android.content.SharedPreferences;

import com.valtano.apocalypserun.base.BaseScene;
import com.valtano.apocalypserun.manager.GameContext;
import com.valtano.apocalypserun.manager.SceneManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

/**
 * The pause panel over a run: this run's kills, score and distance beside the best ones, kept in
 * "MyPrefs". A new one is made on each back press, so hide keeps no state of its own.
 */
public class ResultsScreen extends BaseScene {

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    private static final String[] NAMES = {"Kills", "Score", "Distance"};
    private SharedPreferences prefs;
    private Text[] statTexts;

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
    @Override
    public void initScene() {
        prefs = activity.getSharedPreferences("MyPrefs", Activity.MODE_PRIVATE);
        // Centred on the camera as it stands when the panel is built, so the panel lands on the
        // current view even after the camera has moved.
        attachChild(new Sprite(camera.getCenterX(), camera.getCenterY(), GameContext.get().resultsRegion, vertexBufferObjectManager));
        attachChild(new Text(camera.getCenterX(), camera.getCenterY() + 100f, SplashScene.gameOverFont, "Paused", vertexBufferObjectManager));
        statTexts = new Text[NAMES.length];
        for (int i = 0; i < NAMES.length; i++) {
            // Lines sit at offsets of 20, -30 and -80 from the camera centre, one for each entry
            // of NAMES.
            statTexts[i] = addText(camera.getCenterX(), camera.getCenterY() + 20f - i * 50f, "");
        }
    }

    /** Puts the panel over the scene and stops the engine. */
    public void show(Scene scene) {
        scene.setChildScene(this);
        // Stopping the engine freezes updates of the scene below until hide starts it again.
        engine.stop();
    }

    public void hide(Scene scene) {
        scene.clearChildScene();
        engine.start();
    }

    /** Keeps the best of each. */
    public void saveStats(int kills, int score, int distance) {
        int[] stats = {kills, score, distance};
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < NAMES.length; i++) {
            // Keys are Best Kills, Best Score and Best Distance, read as 0 when absent. For
            // example, a stored Best Score of 120 and a score of 90 keeps 120, and showStats then
            // shows Score: 90   Best: 120.
            editor.putInt("Best " + NAMES[i], Math.max(stats[i], prefs.getInt("Best " + NAMES[i], 0)));
        }
        editor.commit();
    }

    public void showStats(int kills, int score, int distance) {
        int[] stats = {kills, score, distance};
        for (int i = 0; i < NAMES.length; i++) {
            statTexts[i].setText(NAMES[i] + ": " + stats[i] + "   Best: " + prefs.getInt("Best " + NAMES[i], 0));
        }
    }

    /** The back key goes to the game scene under the panel, which hides it. */
    @Override
    public void showResults() {
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_PAUSE;
    }

    @Override
    public void resetCamera() {
    }
}
