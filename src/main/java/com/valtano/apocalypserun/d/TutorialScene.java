package com.valtano.apocalypserun.d;

import com.valtano.apocalypserun.base.BaseScene;
import com.valtano.apocalypserun.manager.GameContext;
import com.valtano.apocalypserun.manager.SceneManager;

import org.andengine.input.a.a_2;

/**
 * The tutorial picture; a tap or the back key returns to the menu.
 */
public class TutorialScene extends BaseScene implements org.andengine.c.c.c {

    @Override
    public void initScene() {
        c(new org.andengine.c.e.d(400f, 240f, GameContext.get().tutorialRegion, vertexBufferObjectManager));
        a((org.andengine.c.c.c) this);
    }

    @Override
    public boolean a(org.andengine.c.c.e scene, a_2 pSceneTouchEvent) {
        if (pSceneTouchEvent.f()) {
            showResults();
        }
        return true;
    }

    @Override
    public void showResults() {
        SceneManager.getInstance().transitionToMenu(engine);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_TUTORIAL;
    }

    @Override
    public void resetCamera() {
    }
}
