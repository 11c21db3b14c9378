package app.shared.common.util.time.format.ext

import app.util.Helpers

/** A timestamp in the default pattern. */
fun Long.formatTime(): String = Helpers.formatCollectTime(this)
