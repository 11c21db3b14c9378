/*
 * Adds nothing to BaseViewModel; all of its state is inherited.
 */
package org.bridato.manager.mvvm.viewmodel;

public final class MeViewModel extends BaseViewModel {

    public MeViewModel() {
        super();
    }
}
