/*
 * Feeds JsonParseData JSON strings of the shape the OCR engine returns, then checks the parsed
 * read text, output text, character corner points, match rates and per-order date readings. Four
 * inputs share one region fragment: dates whose orders disagree, dates whose orders agree, plain
 * text with no date keys, and a date result with no regions.
 */
package com.eltevio.scannersdk.scanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The OCR result the engine hands over as JSON, as the service and its dialogs read it. */
@RunWith(RobolectricTestRunner.class)
public class JsonParseDataTest {
    /**
     * Eight points, four corners per character, so two characters; the trailing comma lets the
     * fragment sit between other keys.
     */
    private static final String REGION = "\"ocr_region\":[[0,0],[10,0],[10,20],[0,20],[12,0],[22,0],[22,20],[12,21]],"
            + "\"ocr_match_rate\":[98,61],";

    @Test
    public void parsesAnExpiryDateResult() {
        JsonParseData data = new JsonParseData("{\"read_data\":\"31.12.25\",\"output_data\":\"311225\"," + REGION
                + "\"date_order\":[\"DMY\",\"YMD\"],\"output_date_data\":[\"20251231\",\"20311225\"]}");
        assertEquals("31.12.25", data.readData);
        assertEquals("20251231", data.outputData); // the first reading of the date
        assertEquals(2, data.charPoints.length);
        // The fourth corner (index 3) of the second character is the point [12,21].
        assertArrayEquals(new int[]{12, 21}, data.charPoints[1][3]);
        assertArrayEquals(new int[]{98, 61}, data.matchRates);
        assertTrue(data.differentOrder);
        // Index 0 holds the orders and index 1 the matching readings.
        assertArrayEquals(new String[]{"DMY", "YMD"}, data.orderDatesArray.get(0));
        assertArrayEquals(new String[]{"20251231", "20311225"}, data.orderDatesArray.get(1));

        JsonParseData same = new JsonParseData("{\"read_data\":\"2025/12/31\",\"output_data\":\"x\"," + REGION
                + "\"date_order\":[\"YMD\",\"YDM\"],\"output_date_data\":[\"20251231\",\"20251231\"]}");
        // Both orders give 20251231, so no differing order is flagged.
        assertFalse(same.differentOrder);
        assertEquals("20251231", same.outputData);

        // without the date keys the text output stays
        JsonParseData text = new JsonParseData("{\"read_data\":\"LOT 42\",\"output_data\":\"LOT42\"," + REGION.replaceAll(",$", "") + "}");
        // With no date keys, output_data "LOT42" is kept as the output.
        assertEquals("LOT42", text.outputData);
        assertTrue(text.orderDatesArray.isEmpty());

        // without character regions the match rates and the date are still read
        JsonParseData noRegion = new JsonParseData("{\"read_data\":\"31.12.25\",\"output_data\":\"311225\","
                + "\"ocr_match_rate\":[98,61],\"date_order\":[\"DMY\"],\"output_date_data\":[\"20251231\"]}");
        // Match rates are parsed even when ocr_region is absent.
        assertArrayEquals(new int[]{98, 61}, noRegion.matchRates);
        assertEquals("20251231", noRegion.outputData);
    }
}
