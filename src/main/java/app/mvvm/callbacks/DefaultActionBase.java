/*
 * Declares an empty final subclass of ApiRepository, adding no members.
 */
package app.mvvm.callbacks;

import app.network.ApiRepository;

public final class DefaultActionBase extends ApiRepository {
}
