/*
 * Adds no members; it relies on ApiRepository for every request.
 */
package app.network;

public final class ScanModel extends ApiRepository {
  public ScanModel() {
  }
}
