/*
 * Declares what a view supplies to shadow drawing: shadow bounds, background drawable, and an
 * on/off check.
 */
package app.shadow;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface ShadowView {
   void setShadowBounds(int left, int top, int right, int bottom);

   void setBackground(@Nullable Drawable drawable);

   boolean isShadowEnabled();
}
