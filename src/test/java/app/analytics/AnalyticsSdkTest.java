package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import app.analytics.startup.Initializer;
import app.analytics.util.Storage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsSdkTest {
    /** The manifest carries no PGYER_API_KEY: the SDK keeps a client id, rejects the key and does not start. */
    @Test
    public void withoutKeyTheSdkDoesNotStart() {
        new AnalyticsSdk.Builder().setContext(RuntimeEnvironment.getApplication()).start();
        assertNotNull(Storage.getString("key_name_clientID"));
        assertEquals("Apikey error，error code 100001", ShadowToast.getTextOfLatestToast());
        assertFalse(Initializer.started);
    }
}
