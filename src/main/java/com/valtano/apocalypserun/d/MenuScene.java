/*
 * Main menu of four image buttons, each passing the engine to a SceneManager transition, while the
 * back key closes the activity. The menu sets no camera state, so resetCamera has nothing to undo.
 */
package com.valtano.apocalypserun.d;

import com.valtano.apocalypserun.base.BaseScene;
import com.valtano.apocalypserun.manager.GameContext;
import com.valtano.apocalypserun.manager.SceneManager;

/**
 * Main menu: Play, Upgrades, Options and Tutorial.
 */
public class MenuScene extends BaseScene {

    @Override
    public void initScene() {
        // Buttons sit 100 apart at the screen's centre x, from Play at y 390 down to Tutorial at y
        // 90, and each one fires on touch down.
        addButton(400f, 390f, GameContext.get().menuButtonRegion, "Play", new Runnable() {
            @Override
            public void run() {
                SceneManager.getInstance().transitionToPlay(engine);
            }
        });
        addButton(400f, 290f, GameContext.get().menuButtonRegion, "Upgrades", new Runnable() {
            @Override
            public void run() {
                SceneManager.getInstance().transitionToUpgrades(engine);
            }
        });
        addButton(400f, 190f, GameContext.get().menuButtonRegion, "Options", new Runnable() {
            @Override
            public void run() {
                SceneManager.getInstance().transitionToOptions(engine);
            }
        });
        addButton(400f, 90f, GameContext.get().menuButtonRegion, "Tutorial", new Runnable() {
            @Override
            public void run() {
                SceneManager.getInstance().transitionToTutorial(engine);
            }
        });
    }

    /** Back on the menu leaves the game. */
    @Override
    public void showResults() {
        activity.finish();
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_MENU;
    }

    @Override
    public void resetCamera() {
    }
}
