/*
 * Adds no members; it relies on ApiRepository for HTTP access.
 */
package app.network;

public final class WorkBenchRepository extends ApiRepository {
  public WorkBenchRepository() {
  }
}
