/*
 * Process-wide holder of everything scenes and entities share: the engine, activity, camera and
 * vertex buffer manager, every texture region and sound, and three entity pools. setup must run
 * once, from GameActivity.onCreateResources, before any scene is built, because BaseScene copies
 * the engine fields out of here. setup only creates the regions. The load and unload methods then
 * switch groups of regions on and off, and loading the splash group also creates the shared fonts.
 */
package com.valtano.apocalypserun.manager;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;

import com.valtano.apocalypserun.GameActivity;
import com.valtano.apocalypserun.d.SplashScene;
import com.valtano.apocalypserun.entity.Explosion;
import com.valtano.apocalypserun.entity.Ground;
import com.valtano.apocalypserun.entity.Smoke;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.io.IOException;

/**
 * Single shared holder of the engine objects, the regions, sounds and pools. Every region is made
 * in setup, so entities can be built before their group is loaded; the load and unload methods
 * load and unload the textures of each group.
 */
public class GameContext {

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    private static final GameContext instance = new GameContext();

    public Engine engine;
    public GameActivity activity;
    public BoundCamera camera;
    public VertexBufferObjectManager vbom;

    public TextureRegion splashRegion, loadingRegion, menuButtonRegion, tutorialRegion, toggleRegion, upgradeButtonRegion, gameOverButtonRegion;
    public TiledTextureRegion playerRegion, groundMonsterRegion, flyingMonsterRegion, explosionRegion, smokeRegion, groundRegion;
    public TextureRegion backgroundRegion, parallaxRegion, barrierRegion, playerHudRegion, goblinHudRegion, flyerHudRegion,
            hudTopRegion, hudBottomRegion, healthPointRegion, energyPointRegion, fireWallButtonRegion, boomButtonRegion,
            jumpButtonRegion, glueButtonRegion, resultsRegion;
    public Sound jumpSound, hurtSound, playerDeathSound, goblinDeathSound, flyerDeathSound, projectileSound, coinDropSound,
            heavyShotStartSound, heavyShotSound, heavyShotEndSound, heavyShotHitSound;

    public EntityPool projectilePool, coinPool, heavyShotPool;

    private AssetManager assets;
    /**
     * Region groups handed to setLoaded. The game group includes resultsRegion, so the pause
     * panel's image comes with the game textures.
     */
    private TextureRegion[] menuTextures, gameTextures;

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
    public void setup(GameActivity activity) throws IOException {
        this.activity = activity;
        // The engine already exists here, because AndEngine builds it from onCreateEngineOptions
        // before asking for resources; camera and vbom are taken from it.
        engine = activity.getEngine();
        camera = engine.getCamera();
        vbom = engine.getVertexBufferObjectManager();
        // region and sound both read through this AssetManager, so it must be set before the first
        // of them below.
        assets = activity.getAssets();

        // Each region is read from gfx/ plus the file name. region declares IOException, which
        // setup passes on to onCreateResources.
        splashRegion = region("splash.png");
        loadingRegion = region("loading.png");
        menuButtonRegion = region("menu_button.png");
        tutorialRegion = region("tutorial.png");
        toggleRegion = region("toggle.png");
        upgradeButtonRegion = region("upgrade_button.png");
        gameOverButtonRegion = region("game_over_button.png");

        playerRegion = new TiledTextureRegion(assets, "gfx/player.png", 10, 8);
        groundMonsterRegion = new TiledTextureRegion(assets, "gfx/goblin.png", 8, 5);
        flyingMonsterRegion = new TiledTextureRegion(assets, "gfx/flyer.png", 10, 5);
        explosionRegion = new TiledTextureRegion(assets, "gfx/explosion.png", 4, 1);
        smokeRegion = new TiledTextureRegion(assets, "gfx/smoke.png", 3, 1);
        groundRegion = new TiledTextureRegion(assets, "gfx/ground.png", 1, 1);
        backgroundRegion = region("background.png");
        parallaxRegion = region("parallax.png");
        barrierRegion = region("barrier.png");
        playerHudRegion = region("player_hud.png");
        goblinHudRegion = region("goblin_hud.png");
        flyerHudRegion = region("flyer_hud.png");
        hudTopRegion = region("hud_top.png");
        hudBottomRegion = region("hud_bottom.png");
        healthPointRegion = region("health_point.png");
        energyPointRegion = region("energy_point.png");
        fireWallButtonRegion = region("fire_button.png");
        boomButtonRegion = region("launch_button.png");
        jumpButtonRegion = region("jump_button.png");
        glueButtonRegion = region("glue_button.png");
        resultsRegion = region("results.png");

        // Sounds are read from sfx/ in the same way.
        jumpSound = sound("jump.wav");
        hurtSound = sound("hurt.wav");
        playerDeathSound = sound("player_death.wav");
        goblinDeathSound = sound("goblin_death.wav");
        flyerDeathSound = sound("flyer_death.wav");
        projectileSound = sound("projectile.wav");
        coinDropSound = sound("coin_drop.wav");
        heavyShotStartSound = sound("heavy_shot_start.wav");
        heavyShotSound = sound("heavy_shot.wav");
        heavyShotEndSound = sound("heavy_shot_end.wav");
        heavyShotHitSound = sound("heavy_shot_hit.wav");

        // Each anonymous create reads the vbom field when prepare calls it, and every entity it
        // builds starts at 0, 0.
        projectilePool = new EntityPool() {
            @Override
            protected Entity create() {
                return new Explosion(0f, 0f, vbom, null);
            }
        };
        coinPool = new EntityPool() {
            @Override
            protected Entity create() {
                return new Ground(0f, 0f, vbom, null);
            }
        };
        heavyShotPool = new EntityPool() {
            @Override
            protected Entity create() {
                return new Smoke(0f, 0f, vbom, null);
            }
        };

        // The menu group holds only the menu button and the tutorial picture; the toggle, upgrade
        // button, game over button and loading image are loaded by their own methods.
        menuTextures = new TextureRegion[]{menuButtonRegion, tutorialRegion};
        gameTextures = new TextureRegion[]{playerRegion, groundMonsterRegion, flyingMonsterRegion, explosionRegion, smokeRegion,
                groundRegion, backgroundRegion, parallaxRegion, barrierRegion, playerHudRegion, goblinHudRegion, flyerHudRegion,
                hudTopRegion, hudBottomRegion, healthPointRegion, energyPointRegion, fireWallButtonRegion, boomButtonRegion,
                jumpButtonRegion, glueButtonRegion, resultsRegion};
    }

    private TextureRegion region(String file) throws IOException {
        return new TextureRegion(assets, "gfx/" + file);
    }

    private Sound sound(String file) throws IOException {
        return new Sound(assets, "sfx/" + file);
    }

    private static void setLoaded(boolean loaded, TextureRegion... regions) {
        // An empty list of regions does nothing; otherwise each region is loaded or unloaded in
        // the order given.
        for (TextureRegion region : regions) {
            if (loaded) {
                region.load();
            } else {
                region.unload();
            }
        }
    }

    /** The fonts are made with the splash group and never unloaded: the menu and the game use them. */
    public void loadSplashAssets() {
        setLoaded(true, splashRegion);
        // The null check makes the fonts once per process, so later loads of the splash group keep
        // the same Font objects. Both fonts are assigned together, so a set digitFont means
        // gameOverFont is set too.
        if (SplashScene.digitFont == null) {
            // White at size 32 for addText, and red at size 64 for the titles.
            SplashScene.digitFont = new Font(Typeface.DEFAULT, 32f, Color.WHITE);
            SplashScene.gameOverFont = new Font(Typeface.DEFAULT, 64f, Color.RED);
        }
    }

    public void unloadSplashAssets() {
        // Unloads only the splash image; the fonts stay.
        setLoaded(false, splashRegion);
    }

    public void loadMenuAssets() {
        setLoaded(true, menuTextures);
    }

    public void reloadMenuAssets() {
        // Same as loadMenuAssets, loading the menu group again.
        loadMenuAssets();
    }

    public void unloadMenuAssets() {
        setLoaded(false, menuTextures);
    }

    public void loadOptionsAssets() {
        // The toggle, upgrade button and game over button regions have load methods, but none here
        // unloads them.
        setLoaded(true, toggleRegion);
    }

    public void loadUpgradesAssets() {
        setLoaded(true, upgradeButtonRegion);
    }

    public void loadLoadingAssets() {
        setLoaded(true, loadingRegion);
    }

    public void unloadLoadingAssets() {
        setLoaded(false, loadingRegion);
    }

    public void loadGameAssets() {
        // Loads all 21 game regions, the tiled ones included, in gameTextures order.
        setLoaded(true, gameTextures);
    }

    public void unloadGameAssets() {
        setLoaded(false, gameTextures);
    }

    public void loadGameOverAssets() {
        setLoaded(true, gameOverButtonRegion);
    }

    //---------------------------------------------
    // GETTERS AND SETTERS
    //---------------------------------------------
    public static GameContext get() {
        // The single instance, created with the class, so every caller shares the same fields; it
        // is never replaced.
        return instance;
    }
}
