/*
 * Keeps a list of ready-made entities of one kind, each built by the subclass's create; prepare
 * tops the list up to ten and reset empties it.
 */
package com.valtano.apocalypserun.manager;

import org.andengine.entity.Entity;

import java.util.LinkedList;

/**
 * Entities of one kind built ahead of use.
 */
public abstract class EntityPool {

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    private static final int BATCH_SIZE = 10;
    private final LinkedList<Entity> entities = new LinkedList<Entity>();

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
    protected abstract Entity create();

    /** Builds entities until a batch stands ready. */
    public void prepare() {
        // Tops the list up rather than adding a whole batch: with 7 held, three more are created.
        while (entities.size() < BATCH_SIZE) {
            entities.add(create());
        }
    }

    /** Drops them. */
    public void reset() {
        entities.clear();
    }
}
