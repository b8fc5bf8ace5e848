/*
 * Common base for all scenes. The constructor copies the engine, activity, camera and vertex
 * buffer manager out of GameContext, so GameContext.setup must have run before any scene is built;
 * it then builds the scene through the subclass's initScene. Subclasses also say what back does,
 * which scene type they are and how to undo camera changes, and dispose runs that undo before
 * tearing the scene down. Two helpers add text in the digit font and buttons with invisible touch
 * areas.
 */
package com.valtano.apocalypserun.base;

import com.valtano.apocalypserun.GameActivity;
import com.valtano.apocalypserun.d.SplashScene;
import com.valtano.apocalypserun.manager.GameContext;
import com.valtano.apocalypserun.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Base of every scene. The constructor takes the shared engine objects from GameContext and then
 * calls initScene, so a subclass's field initialisers run after initScene has built the scene.
 */
public abstract class BaseScene extends Scene {

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    protected Engine engine;
    protected GameActivity activity;
    protected BoundCamera camera;
    protected VertexBufferObjectManager vertexBufferObjectManager;

    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------
    public BaseScene() {
        engine = GameContext.get().engine;
        activity = GameContext.get().activity;
        camera = GameContext.get().camera;
        vertexBufferObjectManager = GameContext.get().vbom;
        // Called from the constructor, so initScene sees these four fields already set but none of
        // the subclass's own instance fields initialised yet.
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

    protected Text addText(float x, float y, CharSequence text) {
        // digitFont stays null until the splash assets are loaded, so text can only be added after
        // GameContext.loadSplashAssets has run.
        Text newText = new Text(x, y, SplashScene.digitFont, text, vertexBufferObjectManager);
        attachChild(newText);
        return newText;
    }

    /**
     * A button as GameScene builds its own: the image, its word, and an invisible touch area over
     * them that runs onTouch on a touch down. Returns the word.
     */
    protected Text addButton(float x, float y, TextureRegion region, String word, final Runnable onTouch) {
        attachChild(new Sprite(x, y, region, vertexBufferObjectManager));
        Text wordText = addText(x, y, word);
        Rectangle button = new Rectangle(x, y, region.getWidth(), region.getHeight(), vertexBufferObjectManager) {
            @Override
            public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Only a touch down runs the action, so the move and up events of the same tap
                // don't run it again; returning true claims every event on the area.
                if (touchEvent.isActionDown()) {
                    onTouch.run();
                }
                return true;
            }
        };
        // Fully transparent but still registered, so the touch area covers exactly the image's
        // size and position without hiding it.
        button.setAlpha(0.0f);
        registerTouchArea(button);
        attachChild(button);
        return wordText;
    }
}
