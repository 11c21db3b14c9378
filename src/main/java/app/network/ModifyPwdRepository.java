/*
 * Adds no members; ApiRepository supplies all its HTTP access.
 */
package app.network;

public final class ModifyPwdRepository extends ApiRepository {
  public ModifyPwdRepository() {
  }
}
