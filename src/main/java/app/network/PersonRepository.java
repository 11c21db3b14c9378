/*
 * Adds no members; every request goes through ApiRepository.
 */
package app.network;

public final class PersonRepository extends ApiRepository {
  public PersonRepository() {
  }
}
