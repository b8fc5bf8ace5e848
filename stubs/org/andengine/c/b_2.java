// Stand-in for AndEngine's Entity (IEntity), no drawing: a node of the entity tree with a
// position (its anchor, the centre unless moved), size, z index, alpha, modifiers and children.
package org.andengine.c;

import java.util.ArrayList;

public class b_2 {
    protected float x, y, width, height;
    private float anchorX = 0.5f, anchorY = 0.5f;
    private float alpha = 1f;
    private int zIndex;
    private b_2 parent;
    private final ArrayList<b_2> children = new ArrayList<b_2>();
    private final ArrayList<org.andengine.c.a.c> modifiers = new ArrayList<org.andengine.c.a.c>();

    public b_2(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float n() { return x; }

    public float o() { return y; }

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    /** Set position. */
    public void b(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Anchor: the point of the entity that its position names, 0..1 of its size. */
    public void i(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    /** Z index, used by y(). */
    public void b(int zIndex) { this.zIndex = zIndex; }

    /** Alpha. */
    public void e(float alpha) { this.alpha = alpha; }

    /** Attach a child; its position is relative to this entity's lower-left corner. */
    public void c(b_2 child) {
        child.parent = this;
        children.add(child);
    }

    /** Detach a child; false when it is not one (null allowed). */
    public boolean d(b_2 child) {
        if (child == null || !children.remove(child)) {
            return false;
        }
        child.parent = null;
        return true;
    }

    public ArrayList<b_2> getChildren() { return children; }

    protected void detachChildren() {
        for (b_2 child : children) {
            child.parent = null;
        }
        children.clear();
    }

    /** Sort children by z index, keeping the order of equal ones. */
    public void y() {
        children.sort((first, second) -> Integer.compare(first.zIndex, second.zIndex));
    }

    /** Register an entity modifier. */
    public void a(org.andengine.c.a.c modifier) { modifiers.add(modifier); }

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
        for (org.andengine.c.a.c modifier : new ArrayList<org.andengine.c.a.c>(modifiers)) {
            modifier.onUpdate(secondsElapsed, this);
        }
        for (b_2 child : new ArrayList<b_2>(children)) {
            child.onUpdate(secondsElapsed);
        }
    }
}
