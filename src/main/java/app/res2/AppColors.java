/*
 * Copies two app store text colour ids from the app's R into constants.
 */
package app.res2;

import com.zalrobex.capricornsecret.R;

/**
 * Colour resource ids of the app store, each the value aapt gave it in R.
 */
public final class AppColors {
    public static final int text_store_green = R.color.text_store_green;
    public static final int text_store_purple = R.color.text_store_purple;
}
