package com.valtano.apocalypserun.d;

import android.app.Activity;
import android.content.SharedPreferences;

import com.valtano.apocalypserun.base.BaseScene;
import com.valtano.apocalypserun.manager.GameContext;
import com.valtano.apocalypserun.manager.SceneManager;

import org.andengine.c.f.b_2;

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
    private b_2[] statTexts;

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
    @Override
    public void initScene() {
        prefs = activity.getSharedPreferences("MyPrefs", Activity.MODE_PRIVATE);
        c(new org.andengine.c.e.d(camera.k(), camera.l(), GameContext.get().resultsRegion, vertexBufferObjectManager));
        c(new b_2(camera.k(), camera.l() + 100f, SplashScene.gameOverFont, "Paused", vertexBufferObjectManager));
        statTexts = new b_2[NAMES.length];
        for (int i = 0; i < NAMES.length; i++) {
            statTexts[i] = addText(camera.k(), camera.l() + 20f - i * 50f, "");
        }
    }

    /** Puts the panel over the scene and stops the engine. */
    public void show(org.andengine.c.c.e scene) {
        scene.setChildScene(this);
        engine.stop();
    }

    public void hide(org.andengine.c.c.e scene) {
        scene.clearChildScene();
        engine.start();
    }

    /** Keeps the best of each. */
    public void saveStats(int kills, int score, int distance) {
        int[] stats = {kills, score, distance};
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < NAMES.length; i++) {
            editor.putInt("Best " + NAMES[i], Math.max(stats[i], prefs.getInt("Best " + NAMES[i], 0)));
        }
        editor.commit();
    }

    public void showStats(int kills, int score, int distance) {
        int[] stats = {kills, score, distance};
        for (int i = 0; i < NAMES.length; i++) {
            statTexts[i].a(NAMES[i] + ": " + stats[i] + "   Best: " + prefs.getInt("Best " + NAMES[i], 0));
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
