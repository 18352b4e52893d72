/*
 * Draws the view's drawable clipped to a circle. The drawable is turned into a bitmap and scaled
 * to a square as wide as the view. A filled circle then masks it, so only pixels inside the circle
 * reach the view's canvas. All of this is rebuilt on every draw, and nothing is kept between
 * frames.
 */
package com.lanmemex.com.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {
    public RoundImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.widget.ImageView, android.view.View
    public final void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // With no drawable there is nothing to draw, and a zero size would make
        // Bitmap.createBitmap throw.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Bitmap bitmap;
        if (drawable instanceof VectorDrawable) {
            // Vector drawables have no bitmap, so render one at the view's size
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas vectorCanvas = new Canvas();
            vectorCanvas.setBitmap(bitmap);
            drawable.draw(vectorCanvas);
        } else {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        // The work is done on a mutable ARGB_8888 copy, so the drawable's own bitmap is not scaled
        // or altered.
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = getWidth();
        // Only the width is used: in a 200x300 view the image is scaled to 200x200, and the circle
        // fits that width.
        if (copy.getWidth() != width || copy.getHeight() != width) {
            copy = Bitmap.createScaledBitmap(copy, width, width, false);
        }
        Bitmap createBitmap = Bitmap.createBitmap(copy.getWidth(), copy.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(createBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, copy.getWidth(), copy.getHeight());
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas2.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.parseColor("#BAB399"));
        // This circle is the mask, and only its opaque alpha matters. SRC_IN below keeps the
        // image's own colours wherever the circle was drawn and leaves the rest transparent.
        canvas2.drawCircle((copy.getWidth() / 2) + 0.7f, (copy.getHeight() / 2) + 0.7f, (copy.getWidth() / 2) + 0.1f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas2.drawBitmap(copy, rect, rect, paint);
        canvas.drawBitmap(createBitmap, 0.0f, 0.0f, (Paint) null);
    }
}
