/*
 * Adds no members; every request goes through the inherited ApiRepository.
 */
package app.network;

public final class ApiService extends ApiRepository {
  public ApiService() {
  }
}
