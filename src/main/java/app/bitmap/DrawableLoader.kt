package app.bitmap

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.DrawableRes
import graphics.BitmapImage
import graphics.BitmapImages

/** Loads a bitmap drawable resource and wraps its bitmap as an image. */
object DrawableLoader {

    @JvmStatic
    fun loadBitmapResource(factory: BitmapImage.Companion, resources: Resources, @DrawableRes resId: Int): BitmapImage {
        // The cast throws ClassCastException when the resource is not a BitmapDrawable, for
        // example a vector drawable.
        val d = resources.getDrawable(resId, null) as BitmapDrawable
        return BitmapImages.fromBitmap(d.bitmap)
    }
}
