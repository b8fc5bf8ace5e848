/*
 * A single image centred on the 800 by 480 camera, shown first. Back does nothing here and there
 * is no camera state to undo.
 */
package com.valtano.apocalypserun.d;

import com.valtano.apocalypserun.base.BaseScene;
import com.valtano.apocalypserun.manager.GameContext;
import com.valtano.apocalypserun.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * The first scene, shown while the menu loads.
 */
public class LoadingScene extends BaseScene {

    @Override
    public void initScene() {
        attachChild(new Sprite(400f, 240f, GameContext.get().loadingRegion, vertexBufferObjectManager));
    }

    /** Nothing to go back to while loading. */
    @Override
    public void showResults() {
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_LOADING;
    }

    @Override
    public void resetCamera() {
    }
}
