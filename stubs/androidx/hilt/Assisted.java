// Stand-in for androidx.hilt:hilt-common's @Assisted (not served): marks the SavedStateHandle
// parameter of a @ViewModelInject constructor. An annotation only; nothing reads it at run time.
package androidx.hilt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
public @interface Assisted {
}
