/*
 * Holds one integer constant that its trailing comment labels as a menu entry.
 */
package app.res2;

public final class MenuIds {
    public static final int menu_app_store = 2131623937; // menu/menu_app_store
}
