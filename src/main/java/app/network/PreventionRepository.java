/*
 * Adds no members; all its behaviour comes from ApiRepository.
 */
package app.network;

public final class PreventionRepository extends ApiRepository {
  public PreventionRepository() {
  }
}
