/*
 * Adds no members; every request goes through ApiRepository.
 */
package app.network;

public final class WorkAreaInspectionUserRepository extends ApiRepository {
  public WorkAreaInspectionUserRepository() {
  }
}
