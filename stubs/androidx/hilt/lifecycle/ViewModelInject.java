// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's @ViewModelInject (not served): marks a
// view model's injected constructor. An annotation only; AppComponent and the *_AssistedFactory
// classes do the wiring by hand.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
public @interface ViewModelInject {
}
