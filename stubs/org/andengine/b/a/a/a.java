// Stand-in for AndEngine's HUD: a scene fixed to the camera, in camera coordinates.
package org.andengine.b.a.a;

public class a extends org.andengine.c.c.e {
}
