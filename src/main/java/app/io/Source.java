/*
 * Declares a closable byte source with a timeout, read into an okio.Buffer given a count.
 */
package app.io;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
   @Override
   void close() throws IOException;

   long read(okio.Buffer buffer, long byteCount) throws IOException;

   okio.Timeout timeout();
}
