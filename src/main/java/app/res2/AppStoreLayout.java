/*
 * Copies the app store list's three layouts from R: one cell, a header and a footer.
 */
package app.res2;

import com.zalrobex.capricornsecret.R;

/**
 * Layout resource ids of the app store, each the value aapt gave it in R.
 */
public final class AppStoreLayout {
    public static final int view_app_store_cell = R.layout.view_app_store_cell;
    public static final int view_app_store_footer = R.layout.view_app_store_footer;
    public static final int view_app_store_header = R.layout.view_app_store_header;
}
