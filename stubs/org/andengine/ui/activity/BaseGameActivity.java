// Stand-in for AndEngine's BaseGameActivity: makes the engine, passes the touches of its view to
// it, builds the game through the callbacks and runs the engine while the activity is resumed.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

import java.io.IOException;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
    private Engine engine;

    public abstract EngineOptions onCreateEngineOptions();

    public abstract void onCreateResources(OnCreateResourcesCallback callback) throws IOException;

    public abstract void onCreateScene(OnCreateSceneCallback callback);

    public abstract void onPopulateScene(Scene scene);

    public Engine getEngine() { return engine; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EngineOptions options = onCreateEngineOptions();
        if (options.fullscreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setRequestedOrientation(options.screenOrientation);
        engine = new Engine(options);
        View view = new View(this);
        view.setOnTouchListener(engine);
        setContentView(view);
        // This stub builds the game here in onCreate, on the main thread; AndEngine's does it once
        // the GL surface is created.
        try {
            onCreateResources(new OnCreateResourcesCallback() {
                @Override
                public void onCreateResourcesFinished() {
                    onCreateScene(new OnCreateSceneCallback() {
                        @Override
                        public void onCreateSceneFinished(Scene scene) {
                            engine.setScene(scene);
                            // AndEngine's also passes a callback that the game must call when
                            // population is done.
                            onPopulateScene(scene);
                        }
                    });
                }
            });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        engine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        engine.stop();
    }
}
