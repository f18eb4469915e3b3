/*
 * Builds rotation JSON with the factories, parses it with RotationUrl.listFromJsonArray, and
 * checks two things: which variation a date selects, and that toJson followed by fromJson keeps
 * the type ID, start dates and URLs.
 */
package com.od.rotation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import com.kochava.core.json.internal.JsonArrayApi;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.tracker.payload.internal.url.RotationUrlApi;
import com.od.json.JsonArrayFactory;
import com.od.json.JsonObjectFactory;
import com.od.util.ValueConverter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RotationUrlTest {

    /**
     * Builds one variation with a start date and a list holding a single URL.
     */
    private static JsonObjectApi variation(final String startYmd, final String url) {
        final JsonObjectApi variation = JsonObjectFactory.build();
        variation.setString("start_ymd", startYmd);
        variation.setJsonArray("urls", ValueConverter.toJsonArray(new Uri[]{Uri.parse(url)}));
        return variation;
    }

    private static RotationUrlApi rotation() {
        final JsonArrayApi variations = JsonArrayFactory.build();
        variations.addJsonObject(variation("20200101", "https://one.example/a"), true);
        // A non-object entry between the variations; the count of 2 asserted later shows it is
        // skipped.
        variations.addString("not an object", true);
        variations.addJsonObject(variation("20210601", "https://two.example/b"), true);
        final JsonObjectApi data = JsonObjectFactory.build();
        data.setString("type_id", "install");
        data.setJsonArray("variations", variations);
        final JsonArrayApi list = JsonArrayFactory.build();
        // A non-object entry in the outer list; the size-1 assertion shows it yields no rotation.
        list.addString("not an object", true);
        list.addJsonObject(data, true);
        final List<RotationUrlApi> rotations = RotationUrl.listFromJsonArray(list);
        assertEquals(1, rotations.size());
        return rotations.get(0);
    }

    @Test
    public void variationIsTheLastStartedByTheDate() {
        final RotationUrlApi rotation = rotation();

        assertEquals(2, rotation.getVariations().length);
        // 20190101 is before every start date, so no variation applies.
        assertNull(rotation.getVariation(20190101));
        // 20210101 falls after 20200101 but before 20210601, so the first variation is chosen.
        assertEquals(20200101, rotation.getVariation(20210101).getStartYmdInt());
        // 20220101 is after both start dates, so the later variation is chosen.
        assertEquals(Uri.parse("https://two.example/b"), rotation.getVariation(20220101).getUrls()[0]);
    }

    @Test
    public void toJsonReadsBackAndTypeIdDefaultsToEmpty() {
        final RotationUrlApi rotation = rotation();

        final RotationUrlApi copy = RotationUrl.fromJson(rotation.toJson());

        assertEquals("install", copy.getTypeId());
        assertEquals(2, copy.getVariations().length);
        for (int i = 0; i < 2; ++i) {
            // Start dates are compared as text, and URLs as Uri arrays.
            assertEquals(rotation.getVariations()[i].getStartYmd(), copy.getVariations()[i].getStartYmd());
            assertArrayEquals(rotation.getVariations()[i].getUrls(), copy.getVariations()[i].getUrls());
        }
        // An object without "type_id" gives an empty type ID, not null.
        assertEquals("", RotationUrl.fromJson(JsonObjectFactory.build()).getTypeId());
    }
}
