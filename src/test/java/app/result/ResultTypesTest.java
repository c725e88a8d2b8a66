/*
 * Checks the messages of StatusException and MissingFeatureException, and the status code held by
 * MainThreadHolder.instance. A StatusException message is the code, a colon and a space, then the
 * status text, with null text left blank. A MissingFeatureException message is Missing followed by
 * the feature name, or by null.
 */
package app.result;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.common.api.Status;

import features.Feature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultTypesTest {

    @Test
    public void messagesNameStatusAndFeature() {
        assertEquals("8: timed out", new StatusException(new Status(8, "timed out")).getMessage());
        assertEquals("8: ", new StatusException(new Status(8, null)).getMessage());
        assertEquals("Missing location", new MissingFeatureException(new Feature("location")).getMessage());
        // A null feature is accepted and printed as null, not rejected.
        assertEquals("Missing null", new MissingFeatureException(null).getMessage());
        assertEquals(26, MainThreadHolder.instance.status.code);
    }
}
