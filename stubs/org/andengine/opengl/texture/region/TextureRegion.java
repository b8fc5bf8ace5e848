// Stand-in for AndEngine's TextureRegion, made from a PNG asset: its size is read from the file.
// Nothing is drawn, so loading and unloading its texture only marks it.
package org.andengine.opengl.texture.region;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class TextureRegion {
    private final float width, height;
    private boolean loaded;

    public TextureRegion(AssetManager assets, String path) throws IOException {
        this(assets, path, 1, 1);
    }

    protected TextureRegion(AssetManager assets, String path, int columns, int rows) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = assets.open(path)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        width = bounds.outWidth / columns;
        height = bounds.outHeight / rows;
    }

    /** Width (of one tile, for a tiled region). */
    public float getWidth() { return width; }

    /** Height (of one tile, for a tiled region). */
    public float getHeight() { return height; }

    public void load() { loaded = true; }

    public void unload() { loaded = false; }
}
