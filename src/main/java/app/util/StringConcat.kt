/*
 * Joins the string forms of all arguments in order; no arguments gives an empty string.
 */
package app.util

object StringConcat {

    fun concat(vararg element: Any):String{
        val buffer = StringBuffer()
        for (e in element){
            buffer.append(e)
        }
        return buffer.toString()
    }

}
