/*
 * Builds an empty MutableLiveData for a Triple of three Strings each time invoke runs. Unlike the
 * other providers, INSTANCE is set in its field initializer, and WorkBenchViewModel's lazy
 * delegate calls invoke at most once.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.Metadata;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(
    mv = {1, 1, 15},
    d1 = {},
    d2 = {}
)
public final class StringsLiveDataProvider extends Lambda<MutableLiveData<Triple<? extends String, ? extends String, ? extends String>>>
        implements Function0<MutableLiveData<Triple<? extends String, ? extends String, ? extends String>>> {
   public static final StringsLiveDataProvider INSTANCE = new StringsLiveDataProvider();

   public StringsLiveDataProvider() {
      super(0);
   }

   public final MutableLiveData invoke() {
      return new MutableLiveData();
   }
}
