/*
 * Checks the retry gate that AdManagement keeps: once adFailedToLoad records an id,
 * isAllowToAdLoad refuses it until the interval has passed, and an id never recorded, or the empty
 * id, is allowed.
 */
package com.common.adlibrary.adsdk.advertising;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AdManagementTest {

    @Test
    public void failedIdWaitsForItsRetryInterval() {
        assertTrue(AdManagement.isAllowToAdLoad("unit-never-failed", 30));
        AdManagement.adFailedToLoad("unit-failed");
        assertFalse(AdManagement.isAllowToAdLoad("unit-failed", 30));
        // With an interval of 0, the failure just recorded already counts as old enough, so the
        // same id is allowed again.
        assertTrue(AdManagement.isAllowToAdLoad("unit-failed", 0));
    }

    @Test
    public void emptyIdIsNeverRecorded() {
        AdManagement.adFailedToLoad("");
        assertTrue(AdManagement.isAllowToAdLoad("", 30));
    }
}
