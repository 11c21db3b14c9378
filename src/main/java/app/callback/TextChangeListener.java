package app.callback;

import android.text.Editable;

import l.v.b.l_2;

public final class TextChangeListener extends SimpleTextWatcher {
  public final l.v.b.a onEmpty;

  public final l_2 onChanged;

  @Override
  public void afterTextChanged(Editable s) {
    // Null or zero-length text counts as empty, so onChanged only receives non-empty text.
    if (s == null || s.length() == 0) {
      this.onEmpty.invoke();
    } else {
      this.onChanged.invoke(s);
    }
  }

  public TextChangeListener(l.v.b.a onEmpty, l_2 onChanged) {
    super();
    this.onEmpty = onEmpty;
    this.onChanged = onChanged;
  }
}
