/*
 * Checks that isDateInRange counts both end dates, accepts unpadded months and days such as
 * 2024/3/1, and rejects the day after the end.
 */
package com.briveto.common.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DateUtilTest {

    @Test
    public void taskDatesIncludeBothEndsAndNoDayAfter() {
        // server dates "2024-3-1" and "2024-03-31" after the screens turn '-' into '/'
        assertTrue(DateUtil.isDateInRange("2024/03/01", "2024/3/1", "2024/03/31"));
        assertTrue(DateUtil.isDateInRange("2024/03/31", "2024/3/1", "2024/03/31"));
        // April 1 is one day past the March 31 end.
        assertFalse(DateUtil.isDateInRange("2024/04/01", "2024/3/1", "2024/03/31"));
    }
}
