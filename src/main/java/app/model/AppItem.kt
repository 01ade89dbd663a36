/*
 * One app entry parsed from store JSON; enabled means the package is installed.
 */
package app.model

class AppItem{
    var type = 0
    var isNew = 0
    var enabled = false
    var name = ""
    var packageName = ""
    var icon = ""
    var pic = ""
    var price = ""
    var rate = ""
    var size = "0.0"
    var downloads = ""
}
