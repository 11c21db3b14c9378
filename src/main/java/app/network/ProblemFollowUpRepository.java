/*
 * Not final, unlike its siblings, so ProblemRepository can extend it.
 */
package app.network;

public class ProblemFollowUpRepository extends ApiRepository {
  public ProblemFollowUpRepository() {
  }
}
