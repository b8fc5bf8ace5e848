// Stand-in for AndEngine's Entity (IEntity), no drawing: a node of the entity tree with a
// position (its anchor, the centre unless moved), size, z index, alpha, modifiers and children.
package org.andengine.entity;

import org.andengine.entity.modifier.MoveXModifier;

import java.util.ArrayList;

public class Entity {
    protected float x, y, width, height;
    private float anchorX = 0.5f, anchorY = 0.5f;
    private float alpha = 1f;
    private int zIndex;
    private Entity parent;
    private final ArrayList<Entity> children = new ArrayList<Entity>();
    private final ArrayList<MoveXModifier> modifiers = new ArrayList<MoveXModifier>();

    public Entity(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getX() { return x; }

    public float getY() { return y; }

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Anchor: the point of the entity that its position names, 0..1 of its size. */
    public void setAnchorCenter(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    /** Used by sortChildren. */
    public void setZIndex(int zIndex) { this.zIndex = zIndex; }

    public void setAlpha(float alpha) { this.alpha = alpha; }

    /** Attach a child; its position is relative to this entity's lower-left corner. */
    public void attachChild(Entity child) {
        // AndEngine's throws an IllegalStateException when the child already has a parent; this
        // stub re-parents it without a check and leaves it in the old parent's list too.
        child.parent = this;
        children.add(child);
    }

    /** Detach a child; false when it is not one (null allowed). */
    public boolean detachChild(Entity child) {
        if (child == null || !children.remove(child)) {
            return false;
        }
        child.parent = null;
        return true;
    }

    public ArrayList<Entity> getChildren() { return children; }

    protected void detachChildren() {
        for (Entity child : children) {
            child.parent = null;
        }
        children.clear();
    }

    /** Sort children by z index, keeping the order of equal ones. */
    public void sortChildren() {
        children.sort((first, second) -> Integer.compare(first.zIndex, second.zIndex));
    }

    public void registerEntityModifier(MoveXModifier modifier) { modifiers.add(modifier); }

    /** Lower-left corner in the coordinates of the root the entity hangs from (scene or HUD). */
    public float getSceneLeft() {
        return (parent == null ? 0 : parent.getSceneLeft()) + x - anchorX * width;
    }

    public float getSceneBottom() {
        return (parent == null ? 0 : parent.getSceneBottom()) + y - anchorY * height;
    }

    public boolean contains(float sceneX, float sceneY) {
        float left = getSceneLeft(), bottom = getSceneBottom();
        return sceneX >= left && sceneX <= left + width && sceneY >= bottom && sceneY <= bottom + height;
    }

    public void onUpdate(float secondsElapsed) {
        for (MoveXModifier modifier : new ArrayList<MoveXModifier>(modifiers)) {
            modifier.onUpdate(secondsElapsed, this);
        }
        for (Entity child : new ArrayList<Entity>(children)) {
            child.onUpdate(secondsElapsed);
        }
    }
}
