package com.valtano.apocalypserun.base;

import com.valtano.apocalypserun.GameActivity;
import com.valtano.apocalypserun.d.SplashScene;
import com.valtano.apocalypserun.manager.GameContext;
import com.valtano.apocalypserun.manager.SceneManager;

import org.andengine.c.f.b_2;
import org.andengine.engine.Engine;
import org.andengine.input.a.a_2;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Base of every scene. The constructor takes the shared engine objects from GameContext and then
 * calls initScene, so a subclass's field initialisers run after initScene has built the scene.
 */
public abstract class BaseScene extends org.andengine.c.c.e {

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    protected Engine engine;
    protected GameActivity activity;
    protected org.andengine.b.a.b camera;
    protected VertexBufferObjectManager vertexBufferObjectManager;

    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------
    public BaseScene() {
        engine = GameContext.get().engine;
        activity = GameContext.get().activity;
        camera = GameContext.get().camera;
        vertexBufferObjectManager = GameContext.get().vbom;
        initScene();
    }

    //---------------------------------------------
    // ABSTRACTION
    //---------------------------------------------
    public abstract void initScene();

    /** The back key. */
    public abstract void showResults();

    public abstract SceneManager.SceneType getSceneType();

    public abstract void resetCamera();

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------

    /** The camera is reset first, so a scene's HUD and camera chase end with the scene. */
    @Override
    public void dispose() {
        resetCamera();
        super.dispose();
    }

    protected b_2 addText(float x, float y, CharSequence text) {
        b_2 newText = new b_2(x, y, SplashScene.digitFont, text, vertexBufferObjectManager);
        c(newText);
        return newText;
    }

    /**
     * A button as GameScene builds its own: the image, its word, and an invisible touch area over
     * them that runs onTouch on a touch down. Returns the word.
     */
    protected b_2 addButton(float x, float y, TextureRegion region, String word, final Runnable onTouch) {
        c(new org.andengine.c.e.d(x, y, region, vertexBufferObjectManager));
        b_2 wordText = addText(x, y, word);
        org.andengine.c.b.b button = new org.andengine.c.b.b(x, y, region.b(), region.c(), vertexBufferObjectManager) {
            @Override
            public boolean a(a_2 touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (touchEvent.f()) {
                    onTouch.run();
                }
                return true;
            }
        };
        button.e(0.0f);
        a((org.andengine.c.c.d) button);
        c(button);
        return wordText;
    }
}
