/*
 * Adds no members; ApiRepository supplies all its behaviour.
 */
package app.network;

public final class WorkCompanyRepository extends ApiRepository {
  public WorkCompanyRepository() {
  }
}
