/*
 * Declares a closable, flushable byte destination with a timeout, written from an okio.Buffer plus
 * a count.
 */
package app.io;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
   @Override
   void close() throws IOException;

   @Override
   void flush() throws IOException;

   okio.Timeout timeout();

   void write(okio.Buffer buffer, long byteCount) throws IOException;
}
