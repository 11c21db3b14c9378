/*
 * Splits text-change events in two: onEmpty runs when the text is null or has no characters, and
 * onChanged runs with the Editable otherwise.
 */
package app.callback;

import kotlin.jvm.functions.Function0;
import android.text.Editable;

import kotlin.jvm.functions.Function1;

public final class TextChangeListener extends SimpleTextWatcher {
  public final Function0 onEmpty;

  public final Function1 onChanged;

  @Override
  public void afterTextChanged(Editable s) {
    // Whitespace counts as content, so a single space goes to onChanged, not onEmpty.
    if (s == null || s.length() == 0) {
      this.onEmpty.invoke();
    } else {
      this.onChanged.invoke(s);
    }
  }

  public TextChangeListener(Function0 onEmpty, Function1 onChanged) {
    super();
    this.onEmpty = onEmpty;
    this.onChanged = onChanged;
  }
}
