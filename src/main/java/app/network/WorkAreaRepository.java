/*
 * Adds no members; its service comes from ApiRepository.
 */
package app.network;

public final class WorkAreaRepository extends ApiRepository {
  public WorkAreaRepository() {
  }
}
