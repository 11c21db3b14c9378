/*
 * Fails as soon as the generated R gives either of these two view ids a different number.
 */
package org.bridato.manager;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The view ids of the first commit's R$id keep their values in the R that aapt makes. */
public class RIdValuesTest {
  @Test public void idsKeepTheirFirstCommitValues() {
    assertEquals(2131230720, R.id.ALT);
    assertEquals(2131231429, R.id.tv_has_expired);
  }
}
