/*
 * Copies one dialog style id from the app's R into a constant under app.base.
 */
package app.base;

import com.zalrobex.capricornsecret.R;

/**
 * Style resource ids, each the value aapt gave it in R.
 */
public final class StyleIds {
    public static final int AppTheme_Dialog_Transparent_NoTitle_Dim = R.style.AppTheme_Dialog_Transparent_NoTitle_Dim;
}
