/*
 * Holding scene of one centred image, with no back action and no camera state. Its two static
 * fonts stay null until GameContext.loadSplashAssets creates them. Every text built through
 * BaseScene.addText, as well as the game over and pause titles, depends on them, so the splash
 * group must load before those scenes are built.
 */
package com.valtano.apocalypserun.d;

import com.valtano.apocalypserun.base.BaseScene;
import com.valtano.apocalypserun.manager.GameContext;
import com.valtano.apocalypserun.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;

/**
 * Holding scene shown while asset groups change. Also holds the fonts, made when the splash group
 * loads.
 */
public class SplashScene extends BaseScene {

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    public static Font digitFont;
    public static Font gameOverFont;

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
    @Override
    public void initScene() {
        attachChild(new Sprite(400f, 240f, GameContext.get().splashRegion, vertexBufferObjectManager));
    }

    /** Nothing to go back to while assets change. */
    @Override
    public void showResults() {
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_SPLASH;
    }

    @Override
    public void resetCamera() {
    }
}
