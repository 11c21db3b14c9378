/*
 * Adds no members; every request goes through ApiRepository.
 */
package app.network;

public final class WorkReportRepository extends ApiRepository {
  public WorkReportRepository() {
  }
}
