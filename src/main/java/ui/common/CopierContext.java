/*
 * Immutable holder for one packed Compose color. Callers build it only through the public
 * two-argument constructor, which forwards to the private one, and read it back with
 * getPrimaryColor.
 */
package ui.common;

import androidx.compose.ui.graphics.Color;

/**
 * Holds one packed color. Equality and hashing both go through Color on that single field, so equal
 * instances hash alike.
 */
final class CopierContext {
    private final long primaryColor;

    /**
     * The marker argument is ignored. It only gives this public constructor a signature distinct
     * from the private single-long one.
     */
    public CopierContext(long primaryColor, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(primaryColor);
    }

    public final long getPrimaryColor() {
        return this.primaryColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CopierContext)) {
            return false;
        }
        // The raw packed longs are compared, so two instances match only when their color bits are
        // identical.
        return Color.equalsImpl0(this.primaryColor, ((CopierContext) other).primaryColor);
    }

    @Override
    public int hashCode() {
        return Color.hashCodeImpl(this.primaryColor);
    }

    @Override
    public String toString() {
        return "CopierContext(primaryColor=" + Color.toStringImpl(this.primaryColor) + ")";
    }

    private CopierContext(long primaryColor) {
        this.primaryColor = primaryColor;
    }
}
