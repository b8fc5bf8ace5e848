/*
 * Game over screen. initScene lays out the title, three empty stat lines and two buttons, and
 * setScores later fills in the lines. Retry restarts the run through SceneManager, while Menu and
 * the back key both go to the menu.
 */
package com.valtano.apocalypserun.d;

import com.valtano.apocalypserun.base.BaseScene;
import com.valtano.apocalypserun.manager.GameContext;
import com.valtano.apocalypserun.manager.SceneManager;

import org.andengine.entity.text.Text;

/**
 * Game over: the run's kills, score and distance, Retry and Menu.
 */
public class GameOverScene extends BaseScene {

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    private Text killsText;
    private Text scoreText;
    private Text distanceText;

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
    @Override
    public void initScene() {
        attachChild(new Text(400f, 410f, SplashScene.gameOverFont, "Game Over!", vertexBufferObjectManager));
        killsText = addText(400f, 320f, "");
        scoreText = addText(400f, 270f, "");
        distanceText = addText(400f, 220f, "");
        addButton(250f, 90f, GameContext.get().gameOverButtonRegion, "Retry", new Runnable() {
            @Override
            public void run() {
                SceneManager.getInstance().restartGame(engine);
            }
        });
        addButton(550f, 90f, GameContext.get().gameOverButtonRegion, "Menu", new Runnable() {
            @Override
            public void run() {
                showResults();
            }
        });
    }

    /** In the order GameScene passes them. */
    public void setScores(int kills, int score, int distance) {
        // For setScores(3, 120, 450) the lines read Kills: 3, Score: 120 and Distance: 450. The
        // Texts always exist by then, because the constructor has already run initScene.
        killsText.setText("Kills: " + kills);
        scoreText.setText("Score: " + score);
        distanceText.setText("Distance: " + distance);
    }

    @Override
    public void showResults() {
        SceneManager.getInstance().transitionToMenu(engine);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_GAMEOVER;
    }

    /**
     * Nothing to undo: this scene changes neither the camera nor a HUD.
     */
    @Override
    public void resetCamera() {
    }
}
