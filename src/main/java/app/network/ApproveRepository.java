/*
 * Adds no members; all its behaviour comes from ApiRepository.
 */
package app.network;

public final class ApproveRepository extends ApiRepository {
  public ApproveRepository() {
  }
}
