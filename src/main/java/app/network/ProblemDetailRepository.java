/*
 * Adds no members; it relies entirely on ApiRepository.
 */
package app.network;

public final class ProblemDetailRepository extends ApiRepository {
  public ProblemDetailRepository() {
  }
}
