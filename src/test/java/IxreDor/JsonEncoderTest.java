/*
 * Checks JsonEncoder against a schema with one message, Ping, that has no fields. Encoding Ping
 * with an empty object gives zero bytes, and an unknown name, an empty argument or an unlisted
 * field is rejected.
 */
package IxreDor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import org.json.JSONException;
import org.json.JSONObject;

import IxvaTro.EncodeException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The schema's descriptor keys are hidden strings (empty at run time), so only field-less messages encode. */
@RunWith(RobolectricTestRunner.class)
public class JsonEncoderTest {

    private final JsonEncoder encoder = new JsonEncoder(schema());

    private static JSONObject schema() {
        try {
            return new JSONObject("{\"Ping\":{}}");
        } catch (JSONException e) {
            // The literal always parses, so rethrowing unchecked lets the field initializer call
            // this without declaring JSONException.
            throw new AssertionError(e);
        }
    }

    @Test
    public void encodesAMessageOfTheSchema() throws Exception {
        assertArrayEquals(new byte[0], encoder.encode("Ping", "{}"));
    }

    @Test
    public void rejectsAnUnknownNameAnEmptyArgumentAndAFieldOutsideTheSchema() {
        assertThrows(EncodeException.class, () -> encoder.encode("Logout", "{}"));
        assertThrows(EncodeException.class, () -> encoder.encode("", "{}"));
        assertThrows(EncodeException.class, () -> encoder.encode("Ping", ""));
        // An unlisted field fails with JSONException, not EncodeException as in the three cases
        // above.
        assertThrows(JSONException.class, () -> encoder.encode("Ping", "{\"uid\":7}"));
    }
}
