/*
 * Paints soft shadows along straight edges and around corners with gradient shaders that fade from
 * a stronger alpha through a weaker one to fully clear. setShadowColor derives the three shades,
 * drawEdge feeds them to a vertical linear gradient over a rectangle, and drawCorner feeds them to
 * a radial gradient over a pie-shaped arc. The static color and position arrays are shared by all
 * instances and are refilled before each shader is built. Both draw methods change the RectF they
 * are given.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ShadowRenderer {
   private static final int[] LINEAR_COLORS = new int[3];
   private static final float[] LINEAR_POSITIONS = new float[]{0.0F, 0.5F, 1.0F};
   private static final int[] RADIAL_COLORS = new int[4];
   private static final float[] RADIAL_POSITIONS = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
   private final Paint cornerPaint;
   private final Paint edgePaint;
   private final Paint fillPaint = new Paint();
   private int midShadowColor;
   private final Path path = new Path();
   private int shadowColor;
   private int clearColor;

   public ShadowRenderer() {
      this(Color.BLACK);
   }

   public void setShadowColor(int color) {
      // setAlphaComponent keeps the RGB of the given color and replaces only its alpha, giving 68,
      // 20 and 0 out of 255 for the three shades.
      this.shadowColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 68);
      this.midShadowColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 20);
      this.clearColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 0);
      this.fillPaint.setColor(this.shadowColor);
   }

   public ShadowRenderer(int shadowColor) {
      this.setShadowColor(shadowColor);
      // edgePaint copies these flags and the FILL style, so cornerPaint must be set up first.
      this.cornerPaint = new Paint(Paint.DITHER_FLAG);
      this.cornerPaint.setStyle(Paint.Style.FILL);
      this.edgePaint = new Paint(this.cornerPaint);
   }

   public void drawEdge(Canvas canvas, Matrix transform, RectF bounds, int elevation) {
      // Grows the rectangle downward, then shifts it up by the same amount, so the net effect
      // moves only the top edge up by elevation. Example: top 10, bottom 20, elevation 4 gives
      // bottom 24, then top 6 and bottom 20.
      bounds.bottom += (float)elevation;
      bounds.offset(0.0F, (float)(-elevation));
      LINEAR_COLORS[0] = this.clearColor;
      LINEAR_COLORS[1] = this.midShadowColor;
      LINEAR_COLORS[2] = this.shadowColor;
      // The gradient runs top to bottom at a fixed x: clear at the top, mid shade halfway, full
      // shade at the bottom, clamped beyond both ends.
      this.edgePaint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom, LINEAR_COLORS, LINEAR_POSITIONS, Shader.TileMode.CLAMP));
      canvas.save();
      canvas.concat(transform);
      canvas.drawRect(bounds, this.edgePaint);
      canvas.restore();
   }

   public void drawCorner(Canvas canvas, Matrix transform, RectF bounds, int elevation, float startAngle, float sweepAngle) {
      // A negative sweep draws an inside corner; otherwise the arc's own area is clipped out below.
      boolean drawInsideCorner = sweepAngle < 0.0F;
      Path arcShadowPath = this.path;
      if (drawInsideCorner) {
         RADIAL_COLORS[0] = 0;
         RADIAL_COLORS[1] = this.clearColor;
         RADIAL_COLORS[2] = this.midShadowColor;
         RADIAL_COLORS[3] = this.shadowColor;
      } else {
         // Reuses the single path field, so its earlier contents must be cleared before the pie
         // wedge of the bare arc is traced.
         arcShadowPath.rewind();
         arcShadowPath.moveTo(bounds.centerX(), bounds.centerY());
         arcShadowPath.arcTo(bounds, startAngle, sweepAngle);
         arcShadowPath.close();
         float offset = (float)(-elevation);
         // A negative inset enlarges the rectangle by elevation on every side, so the gradient
         // circle reaches elevation past the original arc.
         bounds.inset(offset, offset);
         RADIAL_COLORS[0] = 0;
         RADIAL_COLORS[1] = this.shadowColor;
         RADIAL_COLORS[2] = this.midShadowColor;
         RADIAL_COLORS[3] = this.clearColor;
      }

      float radius = bounds.width() / 2.0F;
      // Example: after the inset, width 20 gives radius 10, and elevation 4 gives innerRatio 0.6
      // and positions 0, 0.6, 0.8, 1. The positions stay in ascending order only while elevation
      // is no larger than radius.
      float innerRatio = 1.0F - (float)elevation / radius;
      RADIAL_POSITIONS[1] = innerRatio;
      RADIAL_POSITIONS[2] = innerRatio + (1.0F - innerRatio) / 2.0F;
      this.cornerPaint.setShader(new RadialGradient(bounds.centerX(), bounds.centerY(), bounds.width() / 2.0F, RADIAL_COLORS, RADIAL_POSITIONS, Shader.TileMode.CLAMP));
      canvas.save();
      canvas.concat(transform);
      if (!drawInsideCorner) {
         // DIFFERENCE removes the original arc area, so the outward shadow is painted only in the
         // ring outside it.
         canvas.clipPath(arcShadowPath, Region.Op.DIFFERENCE);
      }

      // useCenter true fills a wedge from the center rather than a bare arc segment.
      canvas.drawArc(bounds, startAngle, sweepAngle, true, this.cornerPaint);
      canvas.restore();
   }

   /**
    * Returns the same Paint instance each time; its color changes whenever setShadowColor is
    * called.
    */
   public Paint getPaint() {
      return this.fillPaint;
   }
}
