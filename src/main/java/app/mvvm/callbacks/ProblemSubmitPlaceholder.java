package app.mvvm.callbacks;

import app.mvvm.repository.ApiRepository;

/**
 * Empty subclass; it adds nothing to ApiRepository.
 */
public final class ProblemSubmitPlaceholder extends ApiRepository {
}
