package ui.common;

import e1.u1_2;

/**
 * Holds one packed color. Equality and hashing both go through u1_2 on that single field, so equal
 * instances hash alike.
 */
final class CopierContext {
    private final long primaryColor;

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
        return u1_2.m(this.primaryColor, ((CopierContext) other).primaryColor);
    }

    @Override
    public int hashCode() {
        return u1_2.s(this.primaryColor);
    }

    @Override
    public String toString() {
        return "CopierContext(primaryColor=" + u1_2.t(this.primaryColor) + ")";
    }

    private CopierContext(long primaryColor) {
        this.primaryColor = primaryColor;
    }
}
