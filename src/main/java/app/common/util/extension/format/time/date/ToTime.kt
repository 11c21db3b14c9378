package app.common.util.extension.format.time.date

import l.z.o.b.z0.m.o1.c

/** A timestamp in the given pattern. */
fun Long.toTime(pattern: String): String = c.y(this, pattern)
