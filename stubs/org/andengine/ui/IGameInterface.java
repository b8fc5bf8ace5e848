// Stand-in for AndEngine's IGameInterface: the callbacks through which the game is built.
package org.andengine.ui;

import org.andengine.entity.scene.Scene;

public interface IGameInterface {
    interface OnCreateResourcesCallback {
        void onCreateResourcesFinished();
    }

    interface OnCreateSceneCallback {
        /** The engine shows the scene. */
        void onCreateSceneFinished(Scene scene);
    }
}
