package ru.caltero.general.ui.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Scales the image to the target's width and keeps its proportions, so the height follows the
 * picture rather than the view. A 400x200 image for a 1000 px wide view becomes 1000x500.
 */
public class ProporcionalFitCenter extends BitmapTransformation {

    public ProporcionalFitCenter(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform.getWidth() == outWidth) {
            return toTransform;
        }
        int height = Math.max(1, Math.round(toTransform.getHeight() * (float) outWidth / toTransform.getWidth()));
        return Bitmap.createScaledBitmap(toTransform, outWidth, height, true);
    }

    @Override
    public String getId() {
        return "ru.caltero.general.ui.glide.ProporcionalFitCenter";
    }
}
