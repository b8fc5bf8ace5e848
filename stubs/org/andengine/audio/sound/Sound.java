// Stand-in for AndEngine's Sound, the audio device left out: it opens its asset file, and playing
// or stopping it is logged and played sounds are counted.
package org.andengine.audio.sound;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;

public class Sound {
    private final String path;
    private int playCount;

    public Sound(AssetManager assets, String path) throws IOException {
        assets.open(path).close();
        this.path = path;
    }

    public void play() {
        playCount++;
        Log.i("Sound", "play " + path);
    }

    public void stop() { Log.i("Sound", "stop " + path); }

    /**
     * AndEngine's Sound has no play count; only this stub keeps one.
     */
    public int getPlayCount() { return playCount; }
}
