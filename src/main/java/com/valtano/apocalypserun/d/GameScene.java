/*
 * Runs one endless side-scrolling run on AndEngine with Box2D physics. initScene reads upgrade
 * values from shared preferences, then builds the HUD, the physics world, the opening ground and
 * the player, and starts timers that spawn monsters and platforms and that add score, energy and
 * health over time. Transparent HUD rectangles act as buttons that fire an Explosion, drop a
 * Ground item, jump, or cast a timed Smoke, each gated by canFire, energy or specialActive. A
 * per-frame handler culls old platforms and tests each monster against those objects. The contact
 * listener drains health while the player touches a monster, and onDeath ends the run.
 */
package com.valtano.apocalypserun.d;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Vibrator;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.valtano.apocalypserun.GameTimer;
import com.valtano.apocalypserun.base.BaseScene;
import com.valtano.apocalypserun.manager.GameContext;
import com.valtano.apocalypserun.manager.SceneManager;
import com.valtano.apocalypserun.entity.Explosion;
import com.valtano.apocalypserun.entity.FlyingMonster;
import com.valtano.apocalypserun.entity.Ground;
import com.valtano.apocalypserun.entity.GroundMonster;
import com.valtano.apocalypserun.entity.Player;
import com.valtano.apocalypserun.entity.Smoke;

import java.util.Iterator;
import java.util.LinkedList;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground.ParallaxEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;

/**
 * Input arrives only through the touch areas registered on the HUD in createHud, because
 * onSceneTouchEvent below handles nothing and returns false.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener {
    /**
     * Body user-data tags. The contact listener compares them with equals, so a body matches by
     * string content, not by object identity.
     */
    private final static Object GROUND_TAG = "ground";
    private final static Object GOBLIN_TAG = "goblin";
    private final static Object PLAYER_TAG = "player";

    private Explosion projectile;
    private Smoke heavyShot;
    private Player player;
    private GroundMonster goblin;
    private FlyingMonster flyer;
    private Ground coin;
    private Text energyText;
    private Text scoreText;
    private Text gameOverText;
    private HUD hud;
    OptionsScene options;
    /**
     * Live and pending list pairs. The spawn methods add only to the pending lists, and the update
     * handler appends those to the live lists after both passes, so iterators over the live lists
     * are never disturbed by new additions.
     */
    private LinkedList<GroundMonster> goblins;
    private LinkedList<GroundMonster> pendingGoblins;
    private LinkedList<FlyingMonster> flyers;
    private LinkedList<FlyingMonster> pendingFlyers;
    private LinkedList<Ground> coins;
    private LinkedList<Ground> pendingCoins;
    private LinkedList<Explosion> projectiles;
    private LinkedList<Explosion> pendingProjectiles;
    /**
     * One bar set for each monster kind, shared by every monster of that kind. goblinHudShown and
     * flyerHudShown guard creation, and the sprites are detached when the monster dies or leaves.
     */
    private Sprite goblinBarSprite;
    private Sprite goblinBarIcon;
    private Sprite goblinBarEnd;
    private Sprite flyerBarSprite;
    private Sprite flyerBarIcon;
    private Sprite flyerBarEnd;

    private PhysicsWorld physicsWorld;
    /**
     * damage is dealt by Ground-item hits and attackDamage by projectile hits. attackSpeed and
     * fireRate divide the two button cooldowns, shieldDuration times the Smoke, and jumpHeight is
     * passed to player.jump.
     */
    private int damage;
    private int attackDamage;
    private int attackSpeed;
    private int shieldDuration;
    private int maxHealth;
    private int healthRegen;
    private int maxEnergy;
    private int energyRegen;
    private int fireRate;
    private int jumpHeight;

    /**
     * True from the glue button until the Smoke's end timer. While it is true projectiles deal no
     * damage and the glue button ignores touches.
     */
    private boolean specialActive = false;
    /**
     * Set only by showResults. The spawner timers check it, but regeneration and the collision
     * pass do not.
     */
    private boolean paused = false;
    private boolean goblinHudShown = false;
    private boolean flyerHudShown = false;
    private int score = 0;
    private int kills = 0;

    private int healthCount;
    private LinkedList<Sprite> healthIcons;
    private int energy;
    /**
     * Fractional accumulators for startRegenTimer. Each turns into one point when it passes 10.
     */
    private double energyTick = 0;
    private double healthTick = 0;
    // Set by createHud from 0; an initialiser here would run after initScene and overwrite it.
    private int energyThreshold;
    private LinkedList<Sprite> energyIcons;
    private LinkedList<Smoke> heavyShots;

    private LinkedList<Sprite> groundSprites;
    private LinkedList<Sprite> barrierSprites;
    /**
     * Grows by one on every slowdown tick after death, so each tick brakes harder than the one
     * before.
     */
    private int speedMultiplier = 1;

    /**
     * True while a once-a-second damage timer for that monster kind is running. The timer stops at
     * its next tick once the flag is cleared by destroyGoblin, destroyFlyer or the final hit in
     * consumeHealth.
     */
    private boolean inGroundZone = false;
    private boolean inAirZone = false;
    private LinkedList<Sprite> shieldIcons;
    private LinkedList<Sprite> ammoIcons;
    /**
     * Each rises by 0.1 per spawn while below 3.5. It shortens the random spawn gap and raises
     * monster health.
     */
    private float goblinDifficulty = 0f;
    private float flyerDifficulty = 0f;
    private boolean gameOver = false;
    private boolean initialized = false;
    private boolean dead = false;
    /**
     * Starts at 1, so the first timed platform lands at 2 * 1200 = 2400, beyond the two opening
     * pieces at 510 and 1160.
     */
    private int platformCounter = 1;
    /**
     * Cooldown flag shared by the fire and launch buttons. It is also read by the collision pass
     * to decide when projectiles are dropped.
     */
    private boolean canFire = true;
    private Vibrator vibrator;
    private boolean vibrationEnabled;
    private boolean pendingReset = false;
    private boolean touchHeld = false;

    private String KEY_ATTACK_DAMAGE;
    private String KEY_ATTACK_SPEED;
    private String KEY_DAMAGE;
    private String KEY_FIRE_RATE;
    private String KEY_SHIELD_DURATION;
    private String KEY_MAX_HEALTH;
    private String KEY_HEALTH_REGEN;
    private String KEY_MAX_ENERGY;
    private String KEY_ENERGY_REGEN;
    private String KEY_JUMP_HEIGHT;

    private int DEFAULT_ATTACK_DAMAGE;
    private int DEFAULT_ATTACK_SPEED;
    private int DEFAULT_DAMAGE;
    private int DEFAULT_FIRE_RATE;
    private int DEFAULT_SHIELD_DURATION;
    private int DEFAULT_MAX_HEALTH;
    private int DEFAULT_HEALTH_REGEN;
    private int DEFAULT_MAX_ENERGY;
    private int DEFAULT_ENERGY_REGEN;
    private int DEFAULT_JUMP_HEIGHT;

    SharedPreferences prefs;

    /**
     * Last random gap chosen for each spawner, in seconds.
     */
    float goblinInterval;
    float flyerInterval;
    public GameTimer goblinTimer;
    public GameTimer flyerTimer;
    public GameTimer platformTimer;
    public GameTimer regenTimer;
    public GameTimer slowdownTimer;

    ResultsScreen results;

    @Override
    public void initScene() {
        // loadSettings reads from prefs on the next line, so prefs must be assigned first.
        prefs = activity.getSharedPreferences("MyPrefs", Activity.MODE_PRIVATE);
        loadSettings();
        // The lists must exist before createHud, which fills healthIcons and energyIcons.
        goblins = new LinkedList<GroundMonster>();
        flyers = new LinkedList<FlyingMonster>();
        coins = new LinkedList<Ground>();
        pendingGoblins = new LinkedList<GroundMonster>();
        pendingFlyers = new LinkedList<FlyingMonster>();
        pendingCoins = new LinkedList<Ground>();
        projectiles = new LinkedList<Explosion>();
        pendingProjectiles = new LinkedList<Explosion>();
        healthIcons = new LinkedList<Sprite>();
        energyIcons = new LinkedList<Sprite>();
        shieldIcons = new LinkedList<Sprite>();
        groundSprites = new LinkedList<Sprite>();
        barrierSprites = new LinkedList<Sprite>();
        ammoIcons = new LinkedList<Sprite>();
        heavyShots = new LinkedList<Smoke>();
        options = new OptionsScene();
        vibrator = (Vibrator) activity.getSystemService(Activity.VIBRATOR_SERVICE);
        // Read once at scene creation, so later changes to the setting do not reach this scene.
        vibrationEnabled = options.isVibrationEnabled();
        // createPhysics must run before iniLevel, because the ground bodies and the player are
        // built in physicsWorld. createHud must run before startRegenTimer and the update handler,
        // which write to its texts and icon lists.
        createCameraBackground();
        createHud();
        createPhysics();
        iniLevel();
        createGameOverText();
        startRegenTimer();
        startSpawners();
        updateCollisions();
        // The player starts running 3 seconds after setup. The handler unregisters itself, so this
        // fires once.
        engine.registerUpdateHandler(new TimerHandler(3f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                player.startRun();
                engine.unregisterUpdateHandler(pTimerHandler);
            }
        }));
        initialized = true;
        setOnSceneTouchListener(this);
    }

    /**
     * Each stat takes the stored preference under its key and falls back to the default when the
     * key is absent. With nothing stored this gives, for example, 5 health and 100 energy.
     */
    private void loadSettings() {
        KEY_ATTACK_DAMAGE = "Attack Damage";
        KEY_ATTACK_SPEED = "Attack Speed";
        KEY_DAMAGE = "Damage";
        KEY_FIRE_RATE = "Fire Rate";
        KEY_SHIELD_DURATION = "Shield Duration";
        KEY_MAX_HEALTH = "Max Health";
        KEY_HEALTH_REGEN = "Health Regen";
        KEY_MAX_ENERGY = "Max Energy";
        KEY_ENERGY_REGEN = "Energy Regen";
        KEY_JUMP_HEIGHT = "Jump Height";

        DEFAULT_ATTACK_DAMAGE = 9;
        DEFAULT_ATTACK_SPEED = 1;
        DEFAULT_DAMAGE = 6;
        DEFAULT_FIRE_RATE = 1;
        DEFAULT_SHIELD_DURATION = 4;
        DEFAULT_MAX_HEALTH = 5;
        DEFAULT_HEALTH_REGEN = 0;
        DEFAULT_MAX_ENERGY = 100;
        DEFAULT_ENERGY_REGEN = 1;
        DEFAULT_JUMP_HEIGHT = 6;

        attackDamage = prefs.getInt(KEY_ATTACK_DAMAGE, DEFAULT_ATTACK_DAMAGE);
        attackSpeed = prefs.getInt(KEY_ATTACK_SPEED, DEFAULT_ATTACK_SPEED);
        damage = prefs.getInt(KEY_DAMAGE, DEFAULT_DAMAGE);
        fireRate = prefs.getInt(KEY_FIRE_RATE, DEFAULT_FIRE_RATE);
        shieldDuration = prefs.getInt(KEY_SHIELD_DURATION, DEFAULT_SHIELD_DURATION);
        maxHealth = prefs.getInt(KEY_MAX_HEALTH, DEFAULT_MAX_HEALTH);
        healthRegen = prefs.getInt(KEY_HEALTH_REGEN, DEFAULT_HEALTH_REGEN);
        maxEnergy = prefs.getInt(KEY_MAX_ENERGY, DEFAULT_MAX_ENERGY);
        energyRegen = prefs.getInt(KEY_ENERGY_REGEN, DEFAULT_ENERGY_REGEN);
        jumpHeight = prefs.getInt(KEY_JUMP_HEIGHT, DEFAULT_JUMP_HEIGHT);
    }

    /**
     * The camera may scroll up to x 1,000,000 and 550 high. Two ground pieces and their barriers
     * are laid at x 510 and 1160 before the platform timer adds more, and the player starts at 0,
     * 200.
     */
    private void iniLevel() {
        camera.setBounds(0f, 0f, 1000000f, 550f);
        camera.setBoundsEnabled(true);
        spawnGround(510f,0f);
        spawnBarrier(510f, 0f);
        spawnGround(1160f,0f);
        spawnBarrier(1160f,0f);
        player = new Player(0f, 200f, vertexBufferObjectManager, camera, physicsWorld) {
            @Override
            public void onDeath() {
                // dead is set first, so regeneration, firing and contact damage stop before the
                // death sequence plays.
                dead = true;
                player.startDeath();
                GameContext.get().playerDeathSound.play();
                // Slow the player down a little more on every tick until it stops
                slowdownTimer = new GameTimer(0.1f, new GameTimer.Callback() {
                    @Override
                    public void onTick() {
                        speedMultiplier += 1;
                        // Each tick subtracts 0.5 * speedMultiplier after the increment. From a
                        // velocity of 10 the ticks take 1, 1.5, 2, 2.5 and 3, reaching exactly 0,
                        // which is not below zero. The sixth tick takes 3.5, giving -3.5, and that
                        // is clamped.
                        player.body.setLinearVelocity(new Vector2(body.getLinearVelocity().x - (0.5f * speedMultiplier), body.getLinearVelocity().y));
                        if (player.body.getLinearVelocity().x < 0) {
                            player.body.setLinearVelocity(new Vector2(0f, body.getLinearVelocity().y));
                            // The deactivated body no longer takes part in the simulation, so
                            // gravity and contacts stop moving the dead player.
                            player.body.setActive(false);
                            engine.unregisterUpdateHandler(slowdownTimer);
                        }
                    }
                });
                engine.registerUpdateHandler(slowdownTimer);
                // gameOver guards the text and the scene change, so they happen once even if
                // onDeath runs again. The switch to game over follows 2.5 s later with the final
                // kills, score and player.getX().
                if (!gameOver) {
                    showGameOver();
                    engine.registerUpdateHandler(new TimerHandler(2.5f, new ITimerCallback() {
                        @Override
                        public void onTimePassed(TimerHandler pTimerHandler) {
                            pTimerHandler.reset();
                            engine.unregisterUpdateHandler(pTimerHandler);
                            // This drops handlers registered on the scene itself, such as the
                            // physics world, before handing the final stats to SceneManager.
                            GameScene.this.clearUpdateHandlers();
                            SceneManager.getInstance().transitionToGameOver(engine, kills, score, (int) player.getX());
                        }
                    }));
                }
            }
        };
        attachChild(player);
        player.setZIndex(2);
        sortChildren();
    }

    /**
     * Ticks every 0.1 s while alive and adds 1 score per tick, which is 10 points a second. With
     * energyRegen 1 each tick adds a third, so an energy point arrives about every three seconds.
     * healthRegen 1 adds 0.1 per tick, so a health icon arrives about every ten seconds, and the
     * default of 0 never regenerates health.
     */
    private void startRegenTimer() {
        regenTimer = new GameTimer(0.1f, new GameTimer.Callback() {
            @Override
            public void onTick() {
                 if (!dead) {
                    addScore(1);
                    energyTick += energyRegen / 3.0;
                    if (energyTick > 10) {
                        // Subtracting 10 rather than resetting keeps the leftover above 10 for the
                        // next point.
                        energyTick -= 10;
                        // Regeneration stops at maxEnergy. Going from 99 to 100 adds one icon
                        // through addEnergy's tens rule.
                        if (energy < maxEnergy) {
                            addEnergy(1);
                        }
                    }
                    healthTick += healthRegen / 10.0;
                    if (healthTick > 10) {
                        healthTick -= 10;
                        if (healthCount < maxHealth) {
                            spawnHealthIcons(1);
                        }
                    }
                }

            }
        });
        registerUpdateHandler(regenTimer);
    }

    /**
     * The caller must be iterating goblins with i and must not have removed g already. The sprite
     * stays attached for 5 s so its animation can play, and the body is destroyed later on the
     * update thread.
     */
    private void destroyGoblin(final GroundMonster g, Iterator<GroundMonster> i) {
        g.startAttack();
        if (vibrationEnabled) {
            vibrator.vibrate(100);
        }
        GameContext.get().goblinDeathSound.play();
        engine.registerUpdateHandler(new TimerHandler(5f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                pTimerHandler.reset();
                detachChild(g);
                engine.unregisterUpdateHandler(pTimerHandler);
            }

        }));
        engine.runOnUpdateThread(
            new Runnable() {
                public void run() {
                    final PhysicsConnector physicsConnector = physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(g);
                    physicsWorld.unregisterPhysicsConnector(physicsConnector);
                    physicsWorld.destroyBody(g.body);
                    // Clearing the zone flag stops the goblin's damage timer at its next tick.
                    inGroundZone = false;
                }
            });
        // g leaves the list at once even though its body is destroyed later. This is why later
        // checks in the same pass test goblins.contains(g).
        i.remove();
    }

    /**
     * Same flow as destroyGoblin, with a 1 s delay before detaching and clearing inAirZone instead
     * of inGroundZone.
     */
    private void destroyFlyer(final FlyingMonster g, Iterator<FlyingMonster> i) {
        g.startDie();
        if (vibrationEnabled) {
            vibrator.vibrate(100);
        }
        GameContext.get().flyerDeathSound.play();
        engine.registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                pTimerHandler.reset();
                detachChild(g);
                engine.unregisterUpdateHandler(pTimerHandler);
            }
        }));
        engine.runOnUpdateThread(
            new Runnable() {
                public void run() {
                    final PhysicsConnector physicsConnector = physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(g);
                    physicsWorld.unregisterPhysicsConnector(physicsConnector);
                    physicsWorld.destroyBody(g.body);
                    inAirZone = false;
                }
            });
        i.remove();
    }

    /**
     * Coins are attached to the scene in dropCoin, so removal goes through the scene's own
     * detachChild.
     */
    private void pickupCoin(final Ground g, Iterator<Ground> i) {
        engine.runOnUpdateThread(
            new Runnable() {
                public void run() {
                    detachChild(g);
                }
            });
        // The list entry goes at once and the detach happens on the update thread, so no other
        // monster in the same pass can hit this item.
        i.remove();
    }

    /**
     * Projectiles are attached through player.attachChild in fireProjectile, so removal goes
     * through player.detachChild.
     */
    private void removeProjectile(final Explosion g, Iterator<Explosion> i) {
        engine.runOnUpdateThread(
            new Runnable() {
                public void run() {
                    player.detachChild(g);
                }
            });
        i.remove();
    }

    /**
     * Runs on the update thread. The connector registered in spawnGround is what finds the static
     * body to destroy.
     */
    private void removePlatform(final Sprite platformSprite) {
        engine.runOnUpdateThread(
            new Runnable() {
                public void run() {
                    final PhysicsConnector physicsConnector = physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(platformSprite);
                    physicsWorld.unregisterPhysicsConnector(physicsConnector);
                    physicsWorld.destroyBody(physicsConnector.getBody());
                    detachChild(platformSprite);
                    // removeFirst assumes platformSprite is still the head of groundSprites, as
                    // the update pass passes the head.
                    groundSprites.removeFirst();
                }
            });
    }

    /**
     * Barriers are added in pairs with ground pieces, so removing the head of barrierSprites keeps
     * the two lists in step with removePlatform.
     */
    private void removeBarrier(final Sprite barrierSprite) {
        engine.runOnUpdateThread(
            new Runnable() {
                public void run() {
                    final PhysicsConnector physicsConnector = physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(barrierSprite);
                    physicsWorld.unregisterPhysicsConnector(physicsConnector);
                    detachChild(barrierSprite);
                    barrierSprites.removeFirst();
                }
            });
    }

    /**
     * Order each frame: cull the oldest platform, run the goblin pass, run the flyer pass, then
     * merge the pending lists.
     */
    private void updateCollisions() {
        IUpdateHandler updateHandler = new IUpdateHandler() {
            @Override
            public void reset() {

            }

            @Override
            public void onUpdate(final float pSecondsElapsed) {
                if (groundSprites.size() > 0) {
                    Sprite oldestPlatform = groundSprites.getFirst();
                    Sprite oldestBarrier = barrierSprites.getFirst();
                    // A piece is culled once it is more than 1000 behind the player. For example,
                    // with the player at x 2600 the piece at 1160 is removed because 1160 < 1600.
                    // Its barrier goes with it.
                    if (oldestPlatform.getX() < player.getX() - 1000f) {
                        removePlatform(oldestPlatform);
                        removeBarrier(oldestBarrier);
                    }
                }
                Iterator<GroundMonster> gobbos = goblins.iterator();
                while (gobbos.hasNext()) {
                    final GroundMonster g = gobbos.next();
                    // A goblin more than 300 behind the player, or below y -100, is removed with
                    // no kill or score. removeShieldIcons stops at an empty list, so 60 serves as
                    // a count large enough to clear the bar.
                    if (g.getX() <= player.getX() - 300f || g.getY() <= -100f) {
                        removeShieldIcons(60);
                        goblinHudShown = false;
                        hud.detachChild(goblinBarSprite);
                        hud.detachChild(goblinBarIcon);
                        hud.detachChild(goblinBarEnd);
                        destroyGoblin(g, gobbos);
                    }
                    // Only the newest heavy shot is tested. A goblin it touches dies at once,
                    // whatever its health. A goblin removed earlier in this pass is no longer in
                    // goblins, so nothing hits it again.
                    if (heavyShots.size() > 0) {
                        final Smoke heavyShot = heavyShots.getLast();
                        if (goblins.contains(g) && g.collidesWith(heavyShot)) {
                            GameContext.get().heavyShotHitSound.play();
                            removeShieldIcons(60);
                            goblinHudShown = false;
                            hud.detachChild(goblinBarSprite);
                            hud.detachChild(goblinBarIcon);
                            hud.detachChild(goblinBarEnd);
                            destroyGoblin(g, gobbos);
                            kills += 1;
                            addScore(50);
                        }
                    }
                    // The item loop sits inside each goblin's iteration, so items more than 800
                    // ahead of the player are culled only while at least one goblin or flyer is
                    // being tested.
                    Iterator<Ground> cns = coins.iterator();
                    while (cns.hasNext()) {
                        Ground coin = cns.next();
                        if (coin.getX() > player.getX() + 800f) {
                            pickupCoin(coin, cns);
                        } else if (goblins.contains(g) && g.collidesWith(coin)) {
                            if (!goblinHudShown) {
                                goblinHudShown = true;
                                goblinBarSprite = new Sprite(610f, 420f, GameContext.get().goblinHudRegion, vertexBufferObjectManager);
                                hud.attachChild(goblinBarSprite);
                                goblinBarSprite.setZIndex(20);
                                goblinBarIcon = new Sprite(560f, 436f, GameContext.get().hudTopRegion, vertexBufferObjectManager);
                                hud.attachChild(goblinBarIcon);
                                goblinBarIcon.setZIndex(18);
                                goblinBarEnd = new Sprite(640f, 414f, GameContext.get().hudBottomRegion, vertexBufferObjectManager);
                                hud.attachChild(goblinBarEnd);
                                goblinBarEnd.setZIndex(18);
                                // The bar is first filled with one icon per point of current
                                // health, then reduced by damage so that it matches the health
                                // after the hit. At health 9 and damage 6, 9 icons appear and 3
                                // remain. A second hit empties the bar and drives health to -3,
                                // which kills the goblin.
                                spawnShieldIcons(g.getHealth());
                                removeShieldIcons(damage);
                            } else {
                                // The bar is shared, so a second goblin hit while it is shown only
                                // loses icons and gets no fresh fill for its own health.
                                removeShieldIcons(damage);
                            }
                            pickupCoin(coin, cns);
                            g.takeDamage(damage);
                            hud.sortChildren();
                            // Health below 1 kills the goblin and scores 50 points plus one kill.
                            if (g.getHealth() < 1) {
                                removeShieldIcons(60);
                                goblinHudShown = false;
                                hud.detachChild(goblinBarSprite);
                                hud.detachChild(goblinBarIcon);
                                hud.detachChild(goblinBarEnd);
                                destroyGoblin(g, gobbos);
                                kills += 1;
                                addScore(50);
                            }
                        }
                    }
                    Iterator<Explosion> prjs = projectiles.iterator();
                    while (prjs.hasNext()) {
                        Explosion projectile = prjs.next();
                        // Projectiles stay in the list only while a cooldown keeps canFire false.
                        // Once it is true, each one met here is removed.
                        if  (canFire) {
                            removeProjectile(projectile, prjs);
                        }
                        // While the Smoke is active, projectile hits are ignored.
                        if (goblins.contains(g) && g.collidesWith(projectile) && !specialActive) {
                            if (!goblinHudShown) {
                                goblinHudShown = true;
                                goblinBarSprite = new Sprite(610f, 420f, GameContext.get().goblinHudRegion, vertexBufferObjectManager);
                                hud.attachChild(goblinBarSprite);
                                goblinBarSprite.setZIndex(20);
                                goblinBarIcon = new Sprite(560f, 436f, GameContext.get().hudTopRegion, vertexBufferObjectManager);
                                hud.attachChild(goblinBarIcon);
                                goblinBarIcon.setZIndex(18);
                                goblinBarEnd = new Sprite(640f, 414f, GameContext.get().hudBottomRegion, vertexBufferObjectManager);
                                hud.attachChild(goblinBarEnd);
                                goblinBarEnd.setZIndex(18);
                                spawnShieldIcons(g.getHealth());
                                removeShieldIcons(attackDamage);
                            } else {
                                removeShieldIcons(attackDamage);
                            }
                            g.takeDamage(attackDamage);
                            removeProjectile(projectile, prjs);
                            if (g.getHealth() < 1) {
                                removeShieldIcons(60);
                                goblinHudShown = false;
                                hud.detachChild(goblinBarSprite);
                                hud.detachChild(goblinBarIcon);
                                hud.detachChild(goblinBarEnd);
                                destroyGoblin(g, gobbos);
                                kills += 1;
                                addScore(50);
                            }
                        }
                    }
                }
                // Mirrors the goblin pass, using ammoIcons, flyerHudShown and destroyFlyer. Each
                // kill scores 50 and one kill.
                Iterator<FlyingMonster> flybos = flyers.iterator();
                while (flybos.hasNext()) {
                    final FlyingMonster g = flybos.next();
                    if (g.getX() <= player.getX() - 300f || g.getY() <= -100f) {
                        removeAmmoIcons(60);
                        flyerHudShown = false;
                        hud.detachChild(flyerBarSprite);
                        hud.detachChild(flyerBarIcon);
                        hud.detachChild(flyerBarEnd);
                        destroyFlyer(g, flybos);
                    }

                    if (heavyShots.size() > 0) {
                        final Smoke heavyShot = heavyShots.getLast();
                        if (flyers.contains(g) && g.collidesWith(heavyShot)) {
                            GameContext.get().heavyShotHitSound.play();
                            removeAmmoIcons(60);
                            flyerHudShown = false;
                            hud.detachChild(flyerBarSprite);
                            hud.detachChild(flyerBarIcon);
                            hud.detachChild(flyerBarEnd);
                            destroyFlyer(g, flybos);
                            kills += 1;
                            addScore(50);
                        }
                    }
                    Iterator<Ground> cns = coins.iterator();
                    while (cns.hasNext()) {
                        Ground coin = cns.next();
                        if (coin.getX() > player.getX() + 800f) {
                            pickupCoin(coin, cns);
                        } else if (flyers.contains(g) && g.collidesWith(coin)) {
                            if (!flyerHudShown) {
                                flyerHudShown = true;
                                flyerBarSprite = new Sprite(610f, 420f, GameContext.get().flyerHudRegion, vertexBufferObjectManager);
                                hud.attachChild(flyerBarSprite);
                                flyerBarSprite.setZIndex(20);
                                flyerBarIcon = new Sprite(560f, 436f, GameContext.get().hudTopRegion, vertexBufferObjectManager);
                                hud.attachChild(flyerBarIcon);
                                flyerBarIcon.setZIndex(18);
                                flyerBarEnd = new Sprite(640f, 414f, GameContext.get().hudBottomRegion, vertexBufferObjectManager);
                                hud.attachChild(flyerBarEnd);
                                flyerBarEnd.setZIndex(18);
                                spawnAmmoIcons(g.getHealth());
                                removeAmmoIcons(damage);
                            } else {
                                removeAmmoIcons(damage);
                            }
                            pickupCoin(coin, cns);
                            g.takeDamage(damage);
                            if (g.getHealth() < 1) {
                                flyerHudShown = false;
                                removeAmmoIcons(60);
                                hud.detachChild(flyerBarSprite);
                                hud.detachChild(flyerBarIcon);
                                hud.detachChild(flyerBarEnd);
                                destroyFlyer(g, flybos);
                                kills += 1;
                                addScore(50);
                            }
                        }
                    }
                    Iterator<Explosion> prjs = projectiles.iterator();
                    while (prjs.hasNext()) {
                        Explosion projectile = prjs.next();
                        if (canFire) {
                            removeProjectile(projectile, prjs);
                        }
                        if (flyers.contains(g) && g.collidesWith(projectile) && !specialActive) {
                            if (!flyerHudShown) {
                                flyerHudShown = true;
                                flyerBarSprite = new Sprite(610f, 420f, GameContext.get().flyerHudRegion, vertexBufferObjectManager);
                                hud.attachChild(flyerBarSprite);
                                flyerBarSprite.setZIndex(20);
                                flyerBarIcon = new Sprite(560f, 436f, GameContext.get().hudTopRegion, vertexBufferObjectManager);
                                hud.attachChild(flyerBarIcon);
                                flyerBarIcon.setZIndex(18);
                                flyerBarEnd = new Sprite(640f, 414f, GameContext.get().hudBottomRegion, vertexBufferObjectManager);
                                hud.attachChild(flyerBarEnd);
                                flyerBarEnd.setZIndex(18);
                                spawnAmmoIcons(g.getHealth());
                                removeAmmoIcons(attackDamage);
                            }
                            else {
                                removeAmmoIcons(attackDamage);
                            }
                            g.takeDamage(attackDamage);
                            removeProjectile(projectile, prjs);
                            if (g.getHealth() < 1) {
                                removeAmmoIcons(60);
                                flyerHudShown = false;
                                hud.detachChild(flyerBarSprite);
                                hud.detachChild(flyerBarIcon);
                                hud.detachChild(flyerBarEnd);
                                destroyFlyer(g, flybos);
                                kills += 1;
                                addScore(50);
                            }
                        }
                    }
                }
                // Pending spawns join the live lists only after both passes, so objects created
                // during this frame are first tested on the next frame.
                projectiles.addAll(pendingProjectiles);
                pendingProjectiles.clear();
                coins.addAll(pendingCoins);
                pendingCoins.clear();
                goblins.addAll(pendingGoblins);
                pendingGoblins.clear();
                flyers.addAll(pendingFlyers);
                pendingFlyers.clear();
            }
        };
        engine.registerUpdateHandler(updateHandler);
    }

    /**
     * The goblin field holds only the latest spawn. All live goblins are tracked in goblins once
     * they are merged from pendingGoblins.
     */
    private void spawnGoblin(float x, float y, int health) {
        goblin = new GroundMonster(x, y, vertexBufferObjectManager, physicsWorld, health);
        attachChild(goblin);
        goblin.startWalk();
        goblin.setZIndex(2);
        sortChildren();
        pendingGoblins.add(goblin);
    }

    private void spawnFlyer(float x, float y, int health) {
        flyer = new FlyingMonster(x, y, vertexBufferObjectManager, physicsWorld, health);
        attachChild(flyer);
        flyer.startAttack();
        flyer.setZIndex(2);
        sortChildren();
        pendingFlyers.add(flyer);
    }

    /**
     * The item is placed at the given position offset by 80 and 37 and attached to the scene, so
     * it stays in world coordinates as the player moves on.
     */
    private void dropCoin(float x, float y) {
        coin = new Ground(80f + x, 37f + y, vertexBufferObjectManager, physicsWorld);
        attachChild(coin);
        GameContext.get().coinDropSound.play();
        pendingCoins.add(coin);
    }

    private void fireProjectile() {
        // Unlike coins, the projectile is created at fixed 60, 150 and attached through
        // player.attachChild rather than placed in world x.
        projectile = new Explosion(60f, 150f, vertexBufferObjectManager, physicsWorld);
        player.attachChild(projectile);
        GameContext.get().projectileSound.play();
        pendingProjectiles.add(projectile);
    }
    /**
     * The glue button refuses to cast while specialActive is set, so heavyShots holds at most one
     * Smoke and removeLast takes this one. With the default shieldDuration of 4, startHit runs at
     * 2 s and the Smoke ends at 4 s.
     */
    private void castHeavyShot() {
        GameContext.get().heavyShotStartSound.play();
        heavyShot = new Smoke(75f, 75f, vertexBufferObjectManager, physicsWorld);
        player.attachChild(heavyShot);
        heavyShots.add(heavyShot);
        GameContext.get().heavyShotSound.play();
        engine.registerUpdateHandler(new TimerHandler(shieldDuration, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                pTimerHandler.reset();
                GameContext.get().heavyShotSound.stop();
                GameContext.get().heavyShotEndSound.play();
                engine.unregisterUpdateHandler(pTimerHandler);
                player.detachChild(heavyShot);
                heavyShots.removeLast();
                // Clearing specialActive re-enables the glue button and lets projectiles deal
                // damage again.
                specialActive = false;
            }

        }));
        engine.registerUpdateHandler(new TimerHandler(shieldDuration - 2, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                pTimerHandler.reset();
                engine.unregisterUpdateHandler(pTimerHandler);
                heavyShot.startHit();
            }
        }));
    }

    private void spawnGround(float x, float y) {
        Sprite newSprite = new Sprite(x, y, GameContext.get().groundRegion, vertexBufferObjectManager);
        // A fixture with zero density, elasticity and friction. The connector does not update the
        // sprite's position or rotation from the body.
        final FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(0f, 0f, 0f);
        // Only ground gets a static body, tagged GROUND_TAG for landing checks. Barriers built in
        // spawnBarrier have no body. The connector lets removePlatform find the body.
        final Body physBody = PhysicsFactory.createBoxBody(physicsWorld, newSprite, BodyDef.BodyType.StaticBody, fixtureDef);
        physBody.setUserData(GROUND_TAG);
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(newSprite, physBody, false, false));
        attachChild(newSprite);
        newSprite.setZIndex(1);
        sortChildren();
        groundSprites.add(newSprite);
    }

    private void spawnBarrier(float x, float y) {
        // Barriers sit 150 above the y given for the ground piece at the same x.
        Sprite barrierSprite = new Sprite(x, 150f + y, GameContext.get().barrierRegion, vertexBufferObjectManager);
        attachChild(barrierSprite);
        barrierSprite.setZIndex(1);
        sortChildren();
        barrierSprites.add(barrierSprite);
    }

    private void startSpawners() {
        goblinTimer = new GameTimer(8, new GameTimer.Callback() {
            @Override
            public void onTick() {
                if (!paused) {
                    // Monsters spawn 1400 ahead of the player, off screen to the right.
                    float spawnX = player.getX() + 1400f;
                    if (goblinDifficulty < 3.5) {
                        goblinDifficulty += 0.1f;
                    }
                    // The gap is 0.3 plus the distance between a random value in [0, 7) and the
                    // difficulty. At difficulty 1.0 and a random value of 0.7 the gap is 0.3 +
                    // |0.7 - 1.0| = 0.6 s. Health starts at (int)(0.1 * 4) + 9 = 9 on the first
                    // spawn.
                    goblinInterval = 0.3f + Math.abs((float)Math.random() * 7 - goblinDifficulty);
                    spawnGoblin(spawnX, 400f, (int)(goblinDifficulty * 4f) + 9);
                    goblinTimer.setInterval(goblinInterval);
                }
            }
        });
        flyerTimer = new GameTimer(7, new GameTimer.Callback() {
            @Override
            public void onTick() {
                if (!paused) {
                    float spawnX = player.getX() + 1400f;

                    if (flyerDifficulty < 3.5) {
                        flyerDifficulty += 0.1f;
                    }
                    flyerInterval = 0.3f + Math.abs((float)Math.random() * 7 - flyerDifficulty);
                    // Flyer health is (int)(goblinDifficulty * 4) + 8, one less than a goblin at
                    // the same difficulty.
                    spawnFlyer(spawnX, 400f, (int)(goblinDifficulty * 4f) + 8);
                    flyerTimer.setInterval(flyerInterval);
                }
            }
        });
        platformTimer = new GameTimer(4f, new GameTimer.Callback() {
            @Override
            public void onTick() {
                if (!paused) {
                    platformCounter += 1;
                    // Pieces are 1200 apart at 2400, 3600 and so on. spawnY is a whole number from
                    // -120 to -1, because (int)(Math.random() * 120) lies in 0 to 119.
                    float spawnX = platformCounter * 1200;
                    float spawnY = (int)(Math.random() * 120) - 120;
                    spawnBarrier(spawnX, spawnY);
                    spawnGround(spawnX, spawnY);
                }
            }
        });
        engine.registerUpdateHandler(goblinTimer);
        engine.registerUpdateHandler(flyerTimer);
        engine.registerUpdateHandler(platformTimer);
    }

    @Override
    public void showResults() {
        results = new ResultsScreen();
        if (engine.isRunning()) {
            paused = true;
            results.show(this);
            results.saveStats(kills, score, (int)player.getX());
            results.showStats(kills, score, (int)player.getX());
        } else {
            paused = false;
            results.hide(this);
        }
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_GAME;
    }

    @Override
    public void resetCamera() {
        camera.setHUD(null);
        camera.setChaseEntity(null);
        // Drops the HUD and the chase target and recentres on 400, 240, the centre of an 800 by
        // 480 view.
        camera.setCenter(400f, 240f);
    }

    @Override
    public boolean onSceneTouchEvent(Scene scene, TouchEvent pSceneTouchEvent) {
        return false;
    }

    private void createGameOverText() {
        // Built once at setup and attached only by showGameOver.
        gameOverText = new Text(0f, 0f, SplashScene.gameOverFont, "Game Over!", vertexBufferObjectManager);
    }

    private void showGameOver() {
        engine.unregisterUpdateHandler(regenTimer);
        // Stopping the chase fixes the camera, so the text placed at its current centre stays in
        // view.
        camera.setChaseEntity(null);
        gameOverText.setPosition(camera.getCenterX(), camera.getCenterY());
        attachChild(gameOverText);
        gameOver = true;
    }

    /**
     * Health is counted by healthIcons.size(). Icons are capped at maxHealth and spread with
     * integer division. With maxHealth 5 they sit at x 150, 193, 236, 279 and 322.
     */
    private void spawnHealthIcons(int count) {
        for (int i = 0; i < count; i++) {
            int sz = healthIcons.size();

            if (sz < maxHealth) {
                Sprite newSprite = new Sprite((sz * 172 / (maxHealth - 1)) + 150, 434f, GameContext.get().healthPointRegion, vertexBufferObjectManager);
                hud.attachChild(newSprite);
                newSprite.setZIndex(19);
                hud.sortChildren();
                healthIcons.add(newSprite);
            }
        }
    }

    /**
     * Adds icons until the list holds count, laid out right to left from 650. For count 9 the step
     * is sz * 172 / 8, giving 650, 629, 607 down to 478.
     */
    private void spawnShieldIcons(int count) {
        for (int i = 0; i < count; i++) {
            int sz = shieldIcons.size();

            if (sz < count) {
                Sprite newSprite = new Sprite(650 - (sz * 172 / (count - 1)), 434f, GameContext.get().healthPointRegion, vertexBufferObjectManager);
                hud.attachChild(newSprite);
                newSprite.setZIndex(19);
                hud.sortChildren();
                shieldIcons.add(newSprite);
            }
        }
    }

    private void spawnAmmoIcons(int count) {
        for (int i = 0; i < count; i++) {
            int sz = ammoIcons.size();

            if (sz < count) {
                Sprite newSprite = new Sprite(650 - (sz * 172 / (count - 1)), 434f, GameContext.get().healthPointRegion, vertexBufferObjectManager);
                hud.attachChild(newSprite);
                newSprite.setZIndex(19);
                hud.sortChildren();
                ammoIcons.add(newSprite);
            }
        }
    }

    private void addEnergy(int amount) {
        // energyThreshold is the tens value already turned into icons. The loop runs once for each
        // full ten that energy now sits above energyThreshold * 10, and its last pass moves
        // energyThreshold to energy / 10. Starting from threshold 0, the createHud call with the
        // default 100 gives (100 - 0) / 10 = 10 passes, one icon each. If energy falls to 99
        // (threshold 9) and climbs back to 100, (100 - 90) / 10 = 1 pass adds one icon and sets
        // the threshold to 10 again.
        energy += amount;
        energyText.setText("" + energy);

        // One energy icon per full ten points above the last threshold
        for (int i = 0; i < ((energy - (energyThreshold * 10)) / 10); i++) {
            // The loop bound is re-evaluated on every pass, so the threshold is moved only on the
            // last pass. Moving it earlier would shrink the bound and end the loop early.
            if (i == ((energy - (energyThreshold * 10)) / 10) - 1) {
                energyThreshold = energy / 10;
            }
            int sz = energyIcons.size();

            // Icons are capped at maxEnergy / 10. With 100 that is 10 icons, spaced 83.7 / 9 = 9.3
            // apart from x 121.
            if (sz < maxEnergy / 10) {
                Sprite newSprite = new Sprite(121f + (sz * 83.7f / ((maxEnergy / 10) - 1)), 414f, GameContext.get().energyPointRegion, vertexBufferObjectManager);
                hud.attachChild(newSprite);
                newSprite.setZIndex(19);
                hud.sortChildren();
                energyIcons.add(newSprite);
            }
        }
    }

    /**
     * Each unit takes effect only while a zone flag is set. Above one icon it removes the last
     * icon. On the final icon it clears both zone flags, removes the icon and calls onDeath. With
     * 5 icons, four contact ticks leave one and the fifth kills.
     */
    private void consumeHealth(int amount) {
        for (int i = 0; i < amount; i++) {
            if (healthIcons.size() > 1 && (inGroundZone || inAirZone)) {
                hud.detachChild(healthIcons.getLast());
                healthIcons.removeLast();
                if (vibrationEnabled) {
                    vibrator.vibrate(200);
                }
                GameContext.get().hurtSound.play();

            } else if ((inGroundZone || inAirZone) && !dead) {
                inGroundZone = false;
                inAirZone = false;
                if (vibrationEnabled) {
                    vibrator.vibrate(300);
                }
                hud.detachChild(healthIcons.getLast());
                healthIcons.removeLast();
                dead = true;
                player.onDeath();
            }
        }
    }

    /**
     * Removes up to count icons from the end and stops quietly when the list is empty.
     */
    private void removeShieldIcons(int count) {
        for (int i = 0; i < count; i++) {
            if (shieldIcons.size() > 0) {
                hud.detachChild(shieldIcons.getLast());
                shieldIcons.removeLast();
            }
        }
    }

    private void removeAmmoIcons(int count) {
        for (int i = 0; i < count; i++) {
            if (ammoIcons.size() > 0) {
                hud.detachChild(ammoIcons.getLast());
                ammoIcons.removeLast();
            }
        }
    }

    /**
     * Removes one icon for each tens boundary crossed downward. From 100 with threshold 10,
     * spending 1 gives 99, so 10 - 9 = 1 icon goes and the threshold becomes 9. Spending 50 from
     * 100 removes 5 icons. Callers check energy first, so it does not drop below zero.
     */
    private void reduceEnergy(int amount) {
        energy -= amount;
        energyText.setText("" + energy);
        for (int i = 0; i < (energyThreshold - (energy / 10)); i++) {
            if (i == (energyThreshold - (energy / 10)) - 1) {
                energyThreshold = energy / 10;
            }
            if (energyIcons.size() > 0) {
                hud.detachChild(energyIcons.getLast());
                energyIcons.removeLast();
            }
        }
    }

    private void createHud() {
        hud = new HUD();

        // The initial ten-digit text sizes the Text's glyph capacity to ten characters before it
        // is set to "0".
        scoreText = new Text(110f, 380f, SplashScene.digitFont, "0123456789", new TextOptions(HorizontalAlign.LEFT), vertexBufferObjectManager);
        scoreText.setAnchorCenter(0f, 0f);
        scoreText.setText("0");
        hud.attachChild(scoreText);

        energyText = new Text(225f, 400f, SplashScene.digitFont, "0123456789", new TextOptions(HorizontalAlign.LEFT), vertexBufferObjectManager);
        energyText.setAnchorCenter(0f, 0f);
        energyText.setText("0");
        hud.attachChild(energyText);

        Sprite hudSprite = new Sprite(190f, 420f, GameContext.get().playerHudRegion, vertexBufferObjectManager);
        hud.attachChild(hudSprite);
        hudSprite.setZIndex(20);
        Sprite hudBar = new Sprite(240f, 436f, GameContext.get().hudTopRegion, vertexBufferObjectManager);
        hud.attachChild(hudBar);
        hudBar.setZIndex(18);
        Sprite hudEnd = new Sprite(160f, 414f, GameContext.get().hudBottomRegion, vertexBufferObjectManager);
        hud.attachChild(hudEnd);
        hudEnd.setZIndex(18);

        // addEnergy starts from energy 0 and threshold 0, so this call raises energy to maxEnergy
        // and adds its full row of icons.
        spawnHealthIcons(maxHealth);
        addEnergy(maxEnergy);
        hud.sortChildren();

        final Sprite fireWallSprite = new Sprite(752f, 76f, GameContext.get().fireWallButtonRegion, vertexBufferObjectManager);
        final Rectangle fireWallButton = new Rectangle(761f, 110f, 77f, 80f, vertexBufferObjectManager) {
            @Override
            public boolean onAreaTouched (TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Fires only when no cooldown is running and the player is alive. The timer below
                // sets canFire back and calls startRun again if the player is still alive.
                if (touchEvent.isActionDown() && canFire && !dead) {
                    if (vibrationEnabled) {
                        vibrator.vibrate(100);
                    }
                    touchHeld = false;
                    canFire = false;
                    fireProjectile();
                    player.startJump();
                    // The cooldown is 0.52 s divided by attackSpeed, 0.52 s at the default of 1.
                    // Until it ends canFire stays false, which blocks both this button and the
                    // launch button. When it ends, every projectile still in the list is removed.
                    engine.registerUpdateHandler(new TimerHandler(0.52f / attackSpeed, new ITimerCallback() {
                        @Override
                        public void onTimePassed(TimerHandler pTimerHandler) {
                            pTimerHandler.reset();
                            engine.unregisterUpdateHandler(pTimerHandler);
                            canFire = true;
                            if (!dead) {
                                player.startRun();
                            }
                            //Iterate through the projectile list and force disposal
                            Iterator<Explosion> prjs = projectiles.iterator();
                            while (prjs.hasNext()) {
                                Explosion projectile = prjs.next();
                                removeProjectile(projectile, prjs);
                            }
                        }
                    }));
                }
                return true;
            }
        };
        final Sprite boomSprite = new Sprite(724f, 49f, GameContext.get().boomButtonRegion, vertexBufferObjectManager);
        final Rectangle launchButton = new Rectangle(686f, 38f, 83f, 76f, vertexBufferObjectManager) {
            @Override
            public boolean onAreaTouched (TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Requiring energy above 0 before spending 1 keeps energy at or above zero.
                if (touchEvent.isActionDown() && energy > 0 && !dead) {
                    if (canFire) {
                        if (vibrationEnabled) {
                            vibrator.vibrate(100);
                        }
                        canFire = false;
                        dropCoin(player.getX(), player.getY());
                        reduceEnergy(1);
                        // In the same way this cooldown is 0.32 s divided by fireRate. The launch
                        // button shares canFire with the fire button, so either one locks out the
                        // other until its own timer sets canFire back.
                        engine.registerUpdateHandler(new TimerHandler(0.32f / fireRate, new ITimerCallback() {
                            @Override
                            public void onTimePassed(TimerHandler pTimerHandler) {
                                pTimerHandler.reset();
                                engine.unregisterUpdateHandler(pTimerHandler);
                                canFire = true;
                            }
                        }));
                    }
                }
                return true;

            }
        };
        final Sprite jumpSprite = new Sprite(48f, 76f, GameContext.get().jumpButtonRegion, vertexBufferObjectManager);
        // The jump button has no cooldown or energy cost. Each touch-down passes jumpHeight to
        // player.jump.
        final Rectangle jumpButton = new Rectangle(38f, 110f, 77f, 80f, vertexBufferObjectManager) {
            @Override
            public boolean onAreaTouched (TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (touchEvent.isActionDown()) {

                    if (vibrationEnabled) {
                        vibrator.vibrate(100);
                    }
                    player.jump(jumpHeight);
                }
                return true;
            }

        };

        final Sprite glueSprite = new Sprite(76f, 49f, GameContext.get().glueButtonRegion, vertexBufferObjectManager);
        final Rectangle glueButton = new Rectangle(114f, 38f, 83f, 76f, vertexBufferObjectManager) {
            @Override
            public boolean onAreaTouched (TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Costs 50 energy, removing five icons. Setting specialActive before casting
                // blocks a second cast until castHeavyShot's end timer clears it.
                if (touchEvent.isActionDown() && energy >= 50 && !specialActive) {
                    specialActive = true;
                    if (vibrationEnabled) {
                        vibrator.vibrate(100);
                    }
                    reduceEnergy(50);
                    castHeavyShot();
                }
                return true;
            }
        };
        // Zero alpha hides the rectangles, but they still receive touches through the registered
        // touch areas, while the sprites attached below provide the visible buttons.
        fireWallButton.setAlpha(0.0f);
        launchButton.setAlpha(0.0f);
        jumpButton.setAlpha(0.0f);
        glueButton.setAlpha(0.0f);
        hud.registerTouchArea(fireWallButton);
        hud.registerTouchArea(launchButton);
        hud.registerTouchArea(jumpButton);
        hud.registerTouchArea(glueButton);

        hud.attachChild(fireWallSprite);
        hud.attachChild(boomSprite);
        hud.attachChild(jumpSprite);
        hud.attachChild(glueSprite);
        hud.attachChild(fireWallButton);
        hud.attachChild(launchButton);
        hud.attachChild(jumpButton);
        hud.attachChild(glueButton);

        camera.setHUD(hud);
    }

    private void createCameraBackground() {
        // The background scrolls by itself at 5 units a second. Each layer moves by that value
        // times its factor, so the -5.5 layer scrolls 2.75 times as fast as the -2 layer.
        AutoParallaxBackground background = new AutoParallaxBackground(0f, 0f, 0f, 5f);
        background.attachParallaxEntity(new ParallaxEntity(-2.0f, new Sprite(GameContext.get().backgroundRegion.getWidth() / 2.0f, GameContext.get().backgroundRegion.getHeight() / 2.0f, GameContext.get().backgroundRegion, vertexBufferObjectManager)));
        background.attachParallaxEntity(new ParallaxEntity(-5.5f, new Sprite(GameContext.get().backgroundRegion.getWidth() / 2.0f, 100f, GameContext.get().parallaxRegion, vertexBufferObjectManager)));
        setBackground(background);
    }

    /**
     * Score comes from 1 per regeneration tick and 50 per kill.
     */
    private void addScore(int points) {
        score += points;
        scoreText.setText("" + score);
    }

    private void createPhysics() {
        // The world takes 60 fixed steps a second, with gravity of -17 on y and body sleeping
        // disabled. It is registered on the scene, so clearing the scene's handlers stops the
        // simulation.
        physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0f, -17f), false);
        physicsWorld.setContactListener(createContactListener());
        registerUpdateHandler(physicsWorld);
    }

    private ContactListener createContactListener() {
        return new ContactListener() {

            @Override
            public void beginContact(Contact contact) {
                final Fixture fixtureA = contact.getFixtureA();
                final Fixture fixtureB = contact.getFixtureB();

                // Bodies without user data are ignored. Tags are compared with equals.
                if (fixtureA.getBody().getUserData() != null && fixtureB.getBody().getUserData() != null) {
                    // The player lands only when player.getY() is at least 80 above the ground
                    // body's y. This way touching the side or underside of a platform does not
                    // count as landing.
                    if (fixtureB.getBody().getUserData().equals(PLAYER_TAG) && fixtureA.getBody().getUserData().equals(GROUND_TAG) && player.getY() - 80f >= fixtureA.getBody().getPosition().y) {
                        // Each qualifying touch adds a ground contact, and endContact removes one
                        // for any player and ground separation.
                        player.addGroundContact();
                    }
                    if (fixtureA.getBody().getUserData().equals(PLAYER_TAG) && fixtureB.getBody().getUserData().equals(GROUND_TAG) && player.getY() - 80f >= fixtureB.getBody().getPosition().y) {
                        player.addGroundContact();
                    }
                    // Touching a monster costs health once a second until the monster is gone.
                    // Either fixture may be the player. A touch while already in the zone starts
                    // no second timer.
                    if (((fixtureA.getBody().getUserData().equals(PLAYER_TAG) && fixtureB.getBody().getUserData().equals("gm1")) || (fixtureB.getBody().getUserData().equals(PLAYER_TAG) && fixtureA.getBody().getUserData().equals("gm1"))) && !dead && !inGroundZone) {
                        // The flag is set before consumeHealth because consumeHealth does nothing
                        // unless a zone flag is set. The repeating timer resets itself each second
                        // and unregisters once the flag is cleared.
                        inGroundZone = true;
                        consumeHealth(1);
                        engine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
                            @Override
                            public void onTimePassed(TimerHandler pTimerHandler) {
                                pTimerHandler.reset();
                                if (inGroundZone) {
                                    consumeHealth(1);
                                } else {
                                    engine.unregisterUpdateHandler(pTimerHandler);
                                }
                            }
                        }));

                    }
                    if (((fixtureA.getBody().getUserData().equals(PLAYER_TAG) && fixtureB.getBody().getUserData().equals("fm1")) || (fixtureB.getBody().getUserData().equals(PLAYER_TAG) && fixtureA.getBody().getUserData().equals("fm1"))) && !dead && !inAirZone) {
                        inAirZone = true;
                        consumeHealth(1);
                        engine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
                            @Override
                            public void onTimePassed(TimerHandler pTimerHandler) {
                                pTimerHandler.reset();
                                if (inAirZone) {
                                    consumeHealth(1);
                                } else {
                                    engine.unregisterUpdateHandler(pTimerHandler);
                                }
                            }
                        }));
                    }
                    // Only fixture A carrying the tag with the player as fixture B is matched
                    // here. A platform2 body becomes dynamic 0.2 s after the touch and then falls
                    // under gravity, while a platform3 body becomes dynamic at once.
                    if (fixtureA.getBody().getUserData().equals("platform2") &&  fixtureB.getBody().getUserData().equals(PLAYER_TAG)) {
                        engine.registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() {
                            @Override
                            public void onTimePassed(TimerHandler pTimerHandler) {
                                pTimerHandler.reset();
                                engine.unregisterUpdateHandler(pTimerHandler);
                                fixtureA.getBody().setType(BodyDef.BodyType.DynamicBody);
                            }
                        }));
                    }

                    if (fixtureA.getBody().getUserData().equals("platform3") &&  fixtureB.getBody().getUserData().equals(PLAYER_TAG)) {
                        fixtureA.getBody().setType(BodyDef.BodyType.DynamicBody);
                    }
                }
            }

            @Override
            public void endContact(Contact contact) {
                final Fixture fixtureA = contact.getFixtureA();
                final Fixture fixtureB = contact.getFixtureB();

                if (fixtureA.getBody().getUserData() != null && fixtureB.getBody().getUserData() != null) {
                    // The ground contact is removed on any separation, with no height check,
                    // unlike beginContact.
                    if (fixtureB.getBody().getUserData().equals(PLAYER_TAG) && fixtureA.getBody().getUserData().equals(GROUND_TAG)) {
                        player.removeGroundContact();
                    }
                    if (fixtureA.getBody().getUserData().equals(PLAYER_TAG) && fixtureB.getBody().getUserData().equals(GROUND_TAG)) {
                        player.removeGroundContact();
                    }
                    if (fixtureA.getBody().getUserData().equals(PLAYER_TAG) && fixtureB.getBody().getUserData().equals("gm1")) {

                    }
                }
            }
            @Override

            public void preSolve(Contact contact, Manifold oldManifold) { }

            @Override

            public void postSolve(Contact contact, ContactImpulse impulse) { }
        };
    }
}
