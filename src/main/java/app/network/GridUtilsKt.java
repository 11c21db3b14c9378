/*
 * Helpers for grid layouts and colours. isLastInRow tells a RecyclerView decoration whether a
 * position ends a row or column for the parent's grid layout manager. getMColor resolves a colour
 * resource for an activity.
 */
package app.network;

import android.app.Activity;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class GridUtilsKt {
  /**
   * A columnCount of 0 throws ArithmeticException from the modulo operations.
   */
  public static final boolean isLastInRow(RecyclerView parent, int position, int columnCount, int itemCount) {
    boolean result;
    decided: {
      matched: {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // The expression subtracts the number of items in the final row, which is between 1 and
        // columnCount, from the item count.
        if (layoutManager instanceof GridLayoutManager) {
          // With 10 items and 3 columns the threshold is 9, so only position 9 matches; with 9
          // items, positions 6 to 8 do.
          if (position >= itemCount - ((itemCount - 1) % columnCount + 1)) {
            break matched;
          }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
          // Orientation 1 is StaggeredGridLayoutManager.VERTICAL, which is handled like a grid;
          // other orientations use the position test.
          if (((StaggeredGridLayoutManager)layoutManager).getOrientation() == 1) {
            if (position >= itemCount - ((itemCount - 1) % columnCount + 1)) {
              break matched;
            }
          } else if ((position + 1) % columnCount == 0) {
            break matched;
          }
        }

        // Any other layout manager, or no layout manager, falls through to false.
        result = false;
        break decided;
      }

      result = true;
    }

    return result;
  }

  public static final int getMColor(Activity $this$getMColor, @ColorRes int colorRes) {
    Intrinsics.checkNotNullParameter($this$getMColor, "$this$getMColor");
    // On newer platform versions ContextCompat resolves the colour against the activity's theme.
    return ContextCompat.getColor($this$getMColor, colorRes);
  }
}
