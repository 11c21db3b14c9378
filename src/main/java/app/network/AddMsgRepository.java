/*
 * Adds no members; all its HTTP access comes from ApiRepository.
 */
package app.network;

public final class AddMsgRepository extends ApiRepository {
  public AddMsgRepository() {
  }
}
