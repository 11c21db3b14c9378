/*
 * Empty subclass of ApiRepository that adds no members of its own.
 */
package app.mvvm.callbacks;

import app.network.ApiRepository;

public final class ProblemSubmitPlaceholder extends ApiRepository {
}
