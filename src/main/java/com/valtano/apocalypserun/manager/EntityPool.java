package com.valtano.apocalypserun.manager;

import org.andengine.c.b_2;

import java.util.LinkedList;

/**
 * Entities of one kind built ahead of use.
 */
public abstract class EntityPool {

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    private static final int BATCH_SIZE = 10;
    private final LinkedList<b_2> entities = new LinkedList<b_2>();

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
    protected abstract b_2 create();

    /** Builds entities until a batch stands ready. */
    public void prepare() {
        while (entities.size() < BATCH_SIZE) {
            entities.add(create());
        }
    }

    /** Drops them. */
    public void reset() {
        entities.clear();
    }
}
