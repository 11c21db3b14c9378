package app.base.common.mvvm.ext

import android.content.Context
import androidx.core.content.ContextCompat

/** A colour resource's value. */
fun Context.color(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)
