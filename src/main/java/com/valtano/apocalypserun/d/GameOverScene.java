package com.valtano.apocalypserun.d;

import com.valtano.apocalypserun.base.BaseScene;
import com.valtano.apocalypserun.manager.GameContext;
import com.valtano.apocalypserun.manager.SceneManager;

import org.andengine.c.f.b_2;

/**
 * Game over: the run's kills, score and distance, Retry and Menu.
 */
public class GameOverScene extends BaseScene {

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    private b_2 killsText;
    private b_2 scoreText;
    private b_2 distanceText;

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
    @Override
    public void initScene() {
        c(new b_2(400f, 410f, SplashScene.gameOverFont, "Game Over!", vertexBufferObjectManager));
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
        killsText.a("Kills: " + kills);
        scoreText.a("Score: " + score);
        distanceText.a("Distance: " + distance);
    }

    @Override
    public void showResults() {
        SceneManager.getInstance().transitionToMenu(engine);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_GAMEOVER;
    }

    @Override
    public void resetCamera() {
    }
}
