/*
 * Resolves strings, colors and drawables through the Application held by ApplicationProxy, so each
 * call needs setApplication done first. getDrawableByName looks the id up by name and turns any
 * lookup failure into a logged null.
 */
package app.util

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.log.AppLogger
import app.proxy.ApplicationProxy

object ResourceUtils {

    fun getFormattedString(@StringRes resId: Int, vararg args:Any):String{
        return ApplicationProxy.getApplication().getString(resId,*args)
    }

    fun getDrawableId(resName:String):Int{
        // Returns 0 when the app's package has no drawable with that name.
        return ApplicationProxy.getApplication().resources.getIdentifier(resName, "drawable", ApplicationProxy.getApplication().packageName);
    }

    fun getString(@StringRes resId: Int):String{
        return ApplicationProxy.getApplication().getString(resId)
    }

    fun getColor(@ColorRes colorRes:Int):Int{
       return ContextCompat.getColor(ApplicationProxy.getApplication(), colorRes);
    }

    fun getDrawable(@DrawableRes resId:Int): Drawable? {
      return ContextCompat.getDrawable(ApplicationProxy.getApplication(), resId)
    }

    fun getDrawableByName(resName:String): Drawable? {
        return try {
            // An id of 0 makes getDrawable throw, and the catch turns that into null.
            ContextCompat.getDrawable(ApplicationProxy.getApplication(), getDrawableId(resName))
        }catch (e: Exception){
            AppLogger.logException(e)
            null
        }
    }

}
