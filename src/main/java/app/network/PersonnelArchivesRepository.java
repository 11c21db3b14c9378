/*
 * Adds no members; its service comes from ApiRepository.
 */
package app.network;

public final class PersonnelArchivesRepository extends ApiRepository {
  public PersonnelArchivesRepository() {
  }
}
