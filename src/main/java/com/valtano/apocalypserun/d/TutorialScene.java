/*
 * Shows one centred picture and listens to touches on the whole scene; a touch down and the back
 * key both go to the menu through SceneManager.
 */
package com.valtano.apocalypserun.d;

import com.valtano.apocalypserun.base.BaseScene;
import com.valtano.apocalypserun.manager.GameContext;
import com.valtano.apocalypserun.manager.SceneManager;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * The tutorial picture; a tap or the back key returns to the menu.
 */
public class TutorialScene extends BaseScene implements IOnSceneTouchListener {

    @Override
    public void initScene() {
        attachChild(new Sprite(400f, 240f, GameContext.get().tutorialRegion, vertexBufferObjectManager));
        setOnSceneTouchListener(this);
    }

    @Override
    public boolean onSceneTouchEvent(Scene scene, TouchEvent pSceneTouchEvent) {
        // Only the down event starts the transition, so the up event of the same tap can't start a
        // second one; returning true claims every touch event on the scene.
        if (pSceneTouchEvent.isActionDown()) {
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
