/*
 * Adds no members; its HTTP access is inherited from ApiRepository.
 */
package app.network;

public final class WorkOrderModel extends ApiRepository {
  public WorkOrderModel() {
  }
}
