/*
 * One store section: a type, a display name and its apps.
 */
package app.model

class AppGroup{
    var type = 0
    var name = ""
    val apps by lazy { ArrayList<AppItem>() }

    companion object
}
