/*
 * Holds a byte sequence as a list of existing byte arrays plus a directory, without copying the
 * bytes. The constructor walks nodes from a buffer and records each node's array, running end
 * offset and array start. Reads and comparisons map a logical index to a segment through
 * segmentIndex and the directory. Operations that need one contiguous array go through
 * toByteString, which copies every byte on each call.
 */
package app.io;

import java.util.Arrays;

public final class SegmentedByteString extends i_2 {
   public final transient byte[][] segments;
   // First half: cumulative end offset of each segment; second half: start position of each segment in its array.
   public final transient int[] directory;

   /**
    * Takes the first i bytes by following f from buffer.d and adding c minus b per node. The first
    * pass only counts nodes so both arrays can be sized exactly. For node lengths 5, 3 and 4 with
    * i = 10, three nodes are used and directory becomes [5, 8, 10, b0, b1, b2].
    */
   public SegmentedByteString(f buffer, int i) {
      super((byte[])null);
      z.b(buffer.f, 0L, (long)i);
      int j = 0;
      int k = 0;
      int l = 0;

      for(t s = buffer.d; k < i; s = s.f) {
         // Rejecting a node with c equal to b keeps every end offset strictly above the previous
         // one, which the binary search in segmentIndex needs.
         if (s.c == s.b) {
            throw new AssertionError("s.limit == s.pos");
         }

         k += s.c - s.b;
         ++l;
      }

      this.segments = new byte[l][];
      this.directory = new int[l * 2];
      int n = 0;
      int i2 = 0;

      for(t s0 = buffer.d; n < i; s0 = s0.f) {
         byte[][] segments = this.segments;
         segments[i2] = s0.a;
         n += s0.c - s0.b;
         // Clamping lets the last node hold more than is taken, while l() still reports exactly i.
         if (n > i) {
            n = i;
         }

         int[] directory = this.directory;
         directory[i2] = n;
         directory[segments.length + i2] = s0.b;
         s0.d = true;
         ++i2;
      }

   }

   /**
    * Java serialization calls writeReplace, so the stream holds a flat i_2; the transient segment
    * arrays are never written.
    */
   private Object writeReplace() {
      return this.toByteString();
   }

   @Override
   public String a() {
      return this.toByteString().a();
   }

   /**
    * Compares over the full length through j, segment by segment, without flattening this.
    */
   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (obj instanceof i_2) {
         i_2 byteString = (i_2)obj;
         if (byteString.l() == this.l() && this.j(0, byteString, 0, this.l())) {
            return true;
         }
      }

      return false;
   }

   /**
    * With ends [5, 8, 10] and i = 6, segmentIndex gives 1, the segment's first offset is 5, and
    * the byte read is segments[1][1 + b1].
    */
   @Override
   public byte g(int i) {
      z.b((long)this.directory[this.segments.length - 1], (long)i, 1L);
      int j = this.segmentIndex(i);
      int k;
      if (j == 0) {
         k = 0;
      } else {
         k = this.directory[j - 1];
      }

      int[] directory = this.directory;
      byte[][] segments = this.segments;
      return segments[j][i - k + directory[segments.length + j]];
   }

   @Override
   public String h() {
      return this.toByteString().h();
   }

   /**
    * Applies the 31-based polynomial, starting from 1, over every byte in order, reading each
    * slice in place. A nonzero result is kept in d and reused; a hash of 0 is recomputed each
    * call.
    */
   @Override
   public int hashCode() {
      int i = this.d;
      if (i != 0) {
         return i;
      } else {
         i = this.segments.length;
         int j = 0;
         int k = 0;

         byte[] segment;
         int n;
         for(int l = 1; j < i; ++j) {
            segment = this.segments[j];
            int[] directory = this.directory;
            int m = directory[i + j];
            n = directory[j];

            for(int i1 = m + (n - k); m < i1; ++m) {
               l = l * 31 + segment[m];
            }

            k = n;
         }

         this.d = l;
         return l;
      }
   }

   /**
    * Fails when i..i+k leaves this; otherwise hands byteString.k one slice per segment. The
    * parameters j and k are reused as the remaining count and the segment index. A count of 0
    * gives true.
    */
   @Override
   public boolean j(int i, i_2 byteString, int j, int k) {
      if (i >= 0 && i <= this.l() - k) {
         int l = this.segmentIndex(i);
         int m = i;
         int n = j;
         j = k;
         k = l;
         l = n;

         while(j > 0) {
            if (k == 0) {
               n = 0;
            } else {
               n = this.directory[k - 1];
            }

            int[] directory = this.directory;
            // Here directory[k] minus m is what is left in the segment. With ends [5, 8, 10], m =
            // 6 and 4 bytes wanted, this round takes 2 and the next takes 2 from segment 2.
            int i1 = Math.min(j, n + (directory[k] - n) - m);
            byte[][] segments = this.segments;
            int position = m - n + directory[segments.length + k];
            if (!byteString.k(l, segments[k], position, i1)) {
               return false;
            }

            m += i1;
            l += i1;
            j -= i1;
            ++k;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Same walk as j, but it also bounds j against other and passes each slice to z.a.
    */
   @Override
   public boolean k(int i, byte[] other, int j, int k) {
      if (i >= 0 && i <= this.l() - k && j >= 0 && j <= other.length - k) {
         int l = this.segmentIndex(i);
         int m = i;
         int n = j;
         j = k;
         k = l;
         l = n;

         while(j > 0) {
            if (k == 0) {
               n = 0;
            } else {
               n = this.directory[k - 1];
            }

            int[] directory = this.directory;
            int i1 = Math.min(j, n + (directory[k] - n) - m);
            byte[][] segments = this.segments;
            int position = m - n + directory[segments.length + k];
            if (!z.a(segments[k], position, other, l, i1)) {
               return false;
            }

            m += i1;
            l += i1;
            j -= i1;
            ++k;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public int l() {
      return this.directory[this.segments.length - 1];
   }

   @Override
   public i_2 m(int i, int j) {
      return this.toByteString().m(i, j);
   }

   @Override
   public i_2 n() {
      return this.toByteString().n();
   }

   /**
    * Here k is the previous end offset, so each copy has length m minus k and lands at offset k.
    */
   @Override
   public byte[] o() {
      int[] directory = this.directory;
      byte[][] segments = this.segments;
      byte[] result = new byte[directory[segments.length - 1]];
      int i = segments.length;
      int j = 0;
      int k = 0;

      while(j < i) {
         int[] entries = this.directory;
         int l = entries[i + j];
         int m = entries[j];
         System.arraycopy(this.segments[j], l, result, k, m - k);
         ++j;
         k = m;
      }

      return result;
   }

   @Override
   public String p() {
      return this.toByteString().p();
   }

   /**
    * Appends one new t per segment that reuses the segment's array from its start to start plus
    * length, copying no bytes. It then adds the total length to buffer.f.
    */
   @Override
   public void q(f buffer) {
      int i = this.segments.length;
      int j = 0;

      for(int k = 0; j < i; ++j) {
         int[] directory = this.directory;
         int l = directory[i + j];
         int m = directory[j];
         t s = new t(this.segments[j], l, l + m - k, true, false);
         k = m;
         t segment = buffer.d;
         if (segment == null) {
            s.g = s;
            s.f = s;
            buffer.d = s;
         } else {
            segment.g.b(s);
         }
      }

      buffer.f += (long)k;
   }

   /**
    * Searches only the first half for i + 1. A hit means i is that segment's last byte. A miss
    * yields the insertion point through the complement. With ends [5, 8, 10], i = 4 gives 0 and i
    * = 5 gives 1.
    */
   public final int segmentIndex(int i) {
      int j = Arrays.binarySearch(this.directory, 0, this.segments.length, i + 1);
      i = j;
      if (j < 0) {
         i = ~j;
      }

      return i;
   }

   @Override
   public String toString() {
      return this.toByteString().toString();
   }

   public final i_2 toByteString() {
      return new i_2(this.o());
   }
}
