/*
 * Adds no members; it relies on ApiRepository for every request.
 */
package app.network;

public final class AttendanceApi extends ApiRepository {
  public AttendanceApi() {
  }
}
