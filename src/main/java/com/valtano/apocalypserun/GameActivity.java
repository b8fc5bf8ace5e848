/*
 * Android entry point for the game. It sets up an 800 by 480 landscape AndEngine camera, fills the
 * shared GameContext from the activity, and hands scene creation to SceneManager's loading scene.
 * One second later it switches to the menu. AndEngine calls the overridden hooks in a fixed order
 * (engine options, resources, scene, populate), so GameContext is ready before any scene reads it.
 * The back key and the interstitial ad are also routed through here.
 */
package com.valtano.apocalypserun;

import android.content.pm.ActivityInfo;
import android.view.KeyEvent;

import com.google.android.gms.ads.InterstitialAd;
import com.valtano.apocalypserun.manager.GameContext;
import com.valtano.apocalypserun.manager.SceneManager;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

import java.io.IOException;

/**
 * The start: builds the engine and GameContext, shows the loading scene, then the menu.
 */
public class GameActivity extends BaseGameActivity {

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    InterstitialAd interstitialAd;

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
    @Override
    public EngineOptions onCreateEngineOptions() {
        // The scene layouts place things against this 800 by 480 camera, whose centre is 400, 240.
        return new EngineOptions(true, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, new BoundCamera(0f, 0f, 800f, 480f));
    }

    /** GameContext is filled here, before anything touches SceneManager. */
    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException {
        GameContext.get().setup(this);
        interstitialAd = new InterstitialAd(this);
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
        // AndEngine waits for pOnCreateSceneCallback to be finished before populating the scene,
        // so handing it to showLoading leaves that call to SceneManager.
        SceneManager.getInstance().showLoading(pOnCreateSceneCallback);
    }

    @Override
    public void onPopulateScene(Scene pScene) {
        getEngine().registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                // Removes the spent timer from the engine's update handlers, so it does not stay
                // registered once the menu is shown.
                getEngine().unregisterUpdateHandler(pTimerHandler);
                SceneManager.getInstance().showMenu();
            }
        }));
    }

    /** The back key goes to the current scene. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true keeps the activity from handling back itself. Each scene's
            // showResults decides instead: MenuScene finishes the activity, while LoadingScene and
            // SplashScene ignore the key.
            SceneManager.getInstance().getCurrentScene().showResults();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showAd() {
        // Shows the interstitial made in onCreateResources; AdTest counts these calls around each
        // game over.
        interstitialAd.show();
    }
}
