package app.shared.common.util.time.format.ext

import l.z.o.b.z0.m.o1.c

/** A timestamp in the default pattern. */
fun Long.formatTime(): String = c.x(this)
