/*
 * Adds no members; ApiRepository supplies its service and JSON bodies.
 */
package app.network;

public final class AttendanceClockRepository extends ApiRepository {
  public AttendanceClockRepository() {
  }
}
