/*
 * Pre-creates request holders once so they can be taken from a deque.
 */
package app.request;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

/** Fills a queue with {@code size} holders created by the factory. */
public final class RequestHolderPool<P extends RequestHolder> {
  /**
   * Holders sit in creation order, with the first factory result at the head.
   */
  public final ArrayDeque<P> pool;

  public RequestHolderPool(int size, Function0<? extends P> requestHolderFactory) {
    // The range is 0 until size: size 3 calls the factory three times, and size 0 or less leaves
    // the pool empty. The loop value itself is discarded.
    Iterable<Integer> iterable = RangesKt.until(0, size);
    Collection<P> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
    Iterator<Integer> iterator = iterable.iterator();
    while (iterator.hasNext()) {
      ((IntIterator) iterator).nextInt();
      collection.add(requestHolderFactory.invoke());
    }
    pool = new ArrayDeque<>(collection);
  }
}
