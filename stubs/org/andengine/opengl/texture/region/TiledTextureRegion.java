// Stand-in for AndEngine's TiledTextureRegion: a PNG sheet split into columns x rows equal tiles.
package org.andengine.opengl.texture.region;

import android.content.res.AssetManager;

import java.io.IOException;

public class TiledTextureRegion extends TextureRegion {
    public TiledTextureRegion(AssetManager assets, String path, int columns, int rows) throws IOException {
        super(assets, path, columns, rows);
    }
}
