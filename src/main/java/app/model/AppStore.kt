/*
 * Parsed store contents: banner apps, app groups and an interval in milliseconds.
 */
package app.model

class AppStore{
    var interval = 4000L
    val banners by lazy { ArrayList<AppItem>() }
    val groups by lazy { ArrayList<AppGroup>() }
}
