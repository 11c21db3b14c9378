/*
 * Adds no members; all its HTTP access comes from ApiRepository.
 */
package app.network;

public final class RegisterModel extends ApiRepository {

  public RegisterModel() {
  }
}
