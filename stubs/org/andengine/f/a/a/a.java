// Stand-in for AndEngine's HorizontalAlign.
package org.andengine.f.a.a;

public enum a {
    LEFT
}
