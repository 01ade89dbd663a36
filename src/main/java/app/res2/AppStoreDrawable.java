/*
 * Copies the app store's drawable ids from the app's R into constants under app.res2. They cover a
 * loading placeholder, four button selectors, an app icon, a game icon and three numbered top
 * icons.
 */
package app.res2;

import com.zalrobex.capricornsecret.R;

/**
 * Drawable resource ids of the app store, each the value aapt gave it in R.
 */
public final class AppStoreDrawable {
    public static final int bg_loading_default_icon = R.drawable.bg_loading_default_icon;
    /**
     * Selectors choose a drawable by view state; green and purple each come as a filled and a
     * stroke version.
     */
    public static final int btn_store_green_selector = R.drawable.btn_store_green_selector;
    public static final int btn_store_green_stroke_selector = R.drawable.btn_store_green_stroke_selector;
    public static final int btn_store_purple_selector = R.drawable.btn_store_purple_selector;
    public static final int btn_store_purple_stroke_selector = R.drawable.btn_store_purple_stroke_selector;
    public static final int icon_store_app = R.drawable.icon_store_app;
    public static final int icon_store_game = R.drawable.icon_store_game;
    public static final int icon_store_top1 = R.drawable.icon_store_top1;
    public static final int icon_store_top2 = R.drawable.icon_store_top2;
    public static final int icon_store_top3 = R.drawable.icon_store_top3;
}
