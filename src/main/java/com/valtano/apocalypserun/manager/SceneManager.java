/*
 * Switches the game between scenes through one shared instance, loading and unloading each scene's
 * asset sets around the switch. The play, restart, game-over and menu transitions first show the
 * splash scene as a holding screen, swap assets, then use a one-shot 0.1 s engine timer to build
 * the next scene and show it. setScene keeps the engine's scene, currentScene and sceneType in
 * step. showMenu must run before any transition that shows splashScene, since it is what creates
 * that scene.
 */
package com.valtano.apocalypserun.manager;

import com.valtano.apocalypserun.GameActivity;
import com.valtano.apocalypserun.base.BaseScene;
import com.valtano.apocalypserun.d.GameOverScene;
import com.valtano.apocalypserun.d.GameScene;
import com.valtano.apocalypserun.d.LoadingScene;
import com.valtano.apocalypserun.d.MenuScene;
import com.valtano.apocalypserun.d.OptionsScene;
import com.valtano.apocalypserun.d.SplashScene;
import com.valtano.apocalypserun.d.TutorialScene;
import com.valtano.apocalypserun.d.UpgradesScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

public class SceneManager {

    /** Scene Types */
    public enum SceneType {
        SCENE_SPLASH,
        SCENE_MENU,
        SCENE_GAME,
        SCENE_LOADING,
        SCENE_GAMEOVER,
        SCENE_PAUSE,
        SCENE_OPTIONS,
        SCENE_UPGRADES,
        SCENE_TUTORIAL,
    }
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    private BaseScene splashScene;
    private BaseScene menuScene;
    private BaseScene optionsScene;
    private BaseScene tutorialScene;
    private BaseScene upgradesScene;
    private BaseScene loadingScene;
    private BaseScene playScene;
    public GameActivity activity;
    private GameOverScene gameOverScene;
    private BaseScene currentScene;
    /**
     * Read once when the singleton is created, so GameContext must already hold the engine by the
     * first getInstance call.
     */
    private Engine engine = GameContext.get().engine;
    /**
     * Reports splash until the first setScene call.
     */
    private SceneType sceneType = SceneType.SCENE_SPLASH;
    private float elapsedTime = 0.0f;
    private int frameCount = 0;
    /**
     * Counts game-over transitions; it is incremented on both branches of the ad check.
     */
    private int retryCount;
    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------

    public void setScene(BaseScene scene) {
        engine.setScene(scene);
        currentScene = scene;
        // Each scene reports its own type, which getSceneType returns until the next setScene.
        sceneType = scene.getSceneType();
    }

    public void showMenu() {
        GameContext.get().loadSplashAssets();
        GameContext.get().loadMenuAssets();
        GameContext.get().loadOptionsAssets();
        GameContext.get().loadUpgradesAssets();
        GameContext.get().projectilePool.reset();
        GameContext.get().coinPool.reset();
        GameContext.get().heavyShotPool.reset();
        GameContext.get().heavyShotPool.prepare();
        GameContext.get().projectilePool.prepare();
        menuScene = new MenuScene();
        // The splash scene built here is reused as the holding screen by every later splash-based
        // transition.
        splashScene = new SplashScene();
        getInstance().setScene(menuScene);
        // Disposes the loading scene, so showLoading must have run first or loadingScene is null.
        hideLoading();
    }
    public void showLoading(OnCreateSceneCallback pCallback) {
        GameContext.get().loadLoadingAssets();
        loadingScene = new LoadingScene();
        // currentScene is set directly without engine.setScene; the callback hands the scene to
        // the engine, and sceneType keeps its previous value.
        currentScene = loadingScene;
        pCallback.onCreateSceneFinished(loadingScene);
    }
    private void hideLoading() {
        GameContext.get().unloadLoadingAssets();
        loadingScene.dispose();
        loadingScene = null;
    }

    public void transitionToPlay(final Engine engine) {
        // Clears every update handler on the stored engine before the transition timer is
        // registered.
        this.engine.clearUpdateHandlers();
        // Splash stays on screen as a holding scene while assets change; splash assets are
        // unloaded only after it is shown, and loaded again by each later transition that shows it.
        setScene(splashScene);
        GameContext.get().unloadSplashAssets();
        // The timer fires on a later engine update, after the splash scene has been set, and only
        // then loads game assets and builds the game scene.
        engine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                // Unregistering on the first firing makes each transition timer run its callback
                // once.
                engine.unregisterUpdateHandler(pTimerHandler);
                GameContext.get().loadGameAssets();
                GameContext.get().heavyShotPool.reset();
                GameContext.get().coinPool.prepare();
                playScene = new GameScene();
                setScene(playScene);
            }
        }));

    }
    public void restartGame(final Engine engine) {
        this.engine.clearUpdateHandlers();
        // Loaded before splash is shown, since transitionToPlay unloads them.
        GameContext.get().loadSplashAssets();
        setScene(splashScene);
        GameContext.get().unloadMenuAssets();
        engine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                engine.unregisterUpdateHandler(pTimerHandler);
                GameContext.get().loadGameAssets();
                GameContext.get().heavyShotPool.reset();
                GameContext.get().projectilePool.prepare();
                playScene = new GameScene();
                setScene(playScene);
            }
        }));

    }

    public void transitionToGameOver(final Engine engine, final int kills, final int score, final int distance) {
        // About half of game-over transitions take this branch and show an ad.
        if (Math.random() > 0.5) {
            retryCount++;
            activity = GameContext.get().activity;
            // runOnUiThread moves showAd onto the Android UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.showAd();

                }
            });
        } else
            retryCount++;

        GameContext.get().loadSplashAssets();
        setScene(splashScene);
        // Disposed only after splash replaces it on the engine, so the game scene is no longer
        // displayed when torn down.
        playScene.dispose();
        GameContext.get().unloadGameAssets();
        engine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                engine.unregisterUpdateHandler(pTimerHandler);
                GameContext.get().loadGameOverAssets();
                GameContext.get().projectilePool.reset();
                GameContext.get().heavyShotPool.prepare();
                gameOverScene = new GameOverScene();
                setScene(gameOverScene);
                // Scores are passed after the scene is built and shown; the final parameters keep
                // them available to this later callback.
                gameOverScene.setScores(kills, score, distance);
            }
        }));

    }

    public void transitionToMenu(final Engine engine) {
        GameContext.get().loadSplashAssets();
        setScene(splashScene);
        GameContext.get().unloadMenuAssets();
        engine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                engine.unregisterUpdateHandler(pTimerHandler);
                // Reloads rather than loads menu assets, which were unloaded just above.
                GameContext.get().reloadMenuAssets();
                GameContext.get().coinPool.reset();
                GameContext.get().heavyShotPool.prepare();
                GameContext.get().projectilePool.prepare();
                menuScene = new MenuScene();
                setScene(menuScene);
            }
        }));
    }

    public void transitionToOptions(final Engine engine) {
        // Options, upgrades and tutorial skip the splash and asset swaps and only wait for the 0.1
        // s timer before building the new scene.
        engine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                engine.unregisterUpdateHandler(pTimerHandler);
                optionsScene = new OptionsScene();
                setScene(optionsScene);
            }
        }));
    }

    public void transitionToUpgrades(final Engine engine) {
        engine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                engine.unregisterUpdateHandler(pTimerHandler);
                upgradesScene = new UpgradesScene();
                setScene(upgradesScene);
            }
        }));
    }

    public void transitionToTutorial(final Engine engine) {
        engine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                engine.unregisterUpdateHandler(pTimerHandler);
                tutorialScene = new TutorialScene();
                setScene(tutorialScene);
            }
        }));
    }

    //---------------------------------------------
    // GETTERS AND SETTERS
    //---------------------------------------------
    private static final SceneManager instance = new SceneManager();

    /**
     * The instance is created eagerly when the class loads, so every caller shares one manager.
     */
    public static SceneManager getInstance() {
        return instance;
    }

    public SceneType getSceneType() {
        return sceneType;
    }

    public BaseScene getCurrentScene() {
        return currentScene;
    }

}
