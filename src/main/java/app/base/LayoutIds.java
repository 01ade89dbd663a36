/*
 * Copies one layout id from the app's R into a constant under app.base.
 */
package app.base;

import com.zalrobex.capricornsecret.R;

/**
 * Layout resource ids, each the value aapt gave it in R.
 */
public final class LayoutIds {
    public static final int dialog_loading_little = R.layout.dialog_loading_little;
}
