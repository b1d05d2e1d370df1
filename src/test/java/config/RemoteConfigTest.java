package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.appsflyer.cydeNex_2;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Test
    public void configFromTheServerAnswersTheGettersWithDefaultsWhenAbsent() {
        quameDor.quameDor_2 info = cydeNex_2.OwrxBRV_hunter().fromJson("{\"data\":{\"c98tzbm_hunter\":\"3\",\"dRIYPdr_hunter\":{"
                + "\"btFVZ2H_hunter\":{\"tLNkFMQ_hunter\":0.25},"
                + "\"a3lcwSV_hunter\":{\"on\":true,\"off\":false,\"rate\":2.5,\"name\":\"x\",\"one\":1,\"two\":2}}}}", quameDor.quameDor_2.class);
        pelriVik.melmeLin_2 config = pelriVik.melmeLin_2.zPbFPcs_hunter();
        config.updateConfig(info);

        assertTrue(config.getEnableFunc("on"));
        assertFalse(config.getEnableFunc("off"));
        assertFalse(config.getEnableFunc("missing"));
        assertEquals(2.5f, config.getNumberValue("rate", 0f), 0f);
        assertEquals(7f, config.getNumberValue("name", 7f), 0f);
        assertEquals(7f, config.getNumberValue("missing", 7f), 0f);
        assertEquals("x", config.getStringValue("name", "d"));
        assertEquals("d", config.getStringValue("missing", "d"));
        assertEquals(0.25f, config.ZQ8ezJt_hunter(), 0f);
        // the second service set reads the same store
        assertEquals("x", obviRia.melmeLin_2.JhtSVAM_hunter().getStringValue("name", "d"));
    }

    @Test
    public void aNumericOneCountsAsTrueOtherNumbersGiveTheDefault() {
        quameDor.quameDor_2 info = cydeNex_2.OwrxBRV_hunter().fromJson(
                "{\"data\":{\"dRIYPdr_hunter\":{\"a3lcwSV_hunter\":{\"one\":1,\"two\":2}}}}", quameDor.quameDor_2.class);
        pelriVik.melmeLin_2 config = pelriVik.melmeLin_2.zPbFPcs_hunter();
        config.updateConfig(info);

        assertTrue(config.getBooleanValue("one", false));
        assertTrue(config.getBooleanValue("two", true));
        assertFalse(config.getBooleanValue("two", false));
    }
}
