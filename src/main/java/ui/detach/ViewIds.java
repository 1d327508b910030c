/*
 * Holds the resource ids that ViewDetachKt uses as view tag keys.
 */
package ui.detach;

public abstract class ViewIds {
    public static int flagTagId;
    public static int holderTagId;

    static {
        flagTagId = R.id.tag_flag;
        holderTagId = R.id.tag_listener_holder;
    }
}
