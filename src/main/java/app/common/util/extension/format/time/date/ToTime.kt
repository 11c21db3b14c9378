package app.common.util.extension.format.time.date

import app.util.Helpers

/** A timestamp in the given pattern. */
fun Long.toTime(pattern: String): String = Helpers.formatTime(this, pattern)
