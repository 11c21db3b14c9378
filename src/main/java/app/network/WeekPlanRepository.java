/*
 * Adds no members; all its behaviour comes from ApiRepository.
 */
package app.network;

public final class WeekPlanRepository extends ApiRepository {
  public WeekPlanRepository() {
  }
}
