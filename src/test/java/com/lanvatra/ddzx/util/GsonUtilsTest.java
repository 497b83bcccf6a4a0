package com.lanvatra.ddzx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanvatra.ddzx.bean.OpenInstallInstallDataBean;

import org.junit.Test;

public class GsonUtilsTest {

    /**
     * The login screens parse install data and check the bean for null: bad, cut-off, empty or
     * missing JSON must give null rather than throw.
     */
    @Test
    public void jsonToBeanGivesNullForBadJson() {
        // The valid case comes first, so the nulls below show parsing failures and not a bean that
        // never reads.
        assertEquals("100000", GsonUtils.jsonToBean("{\"vcode\":\"100000\"}",
                OpenInstallInstallDataBean.class).getVcode());

        // Each of these, including null input, must return null without throwing.
        assertNull(GsonUtils.jsonToBean("not json", OpenInstallInstallDataBean.class));
        assertNull(GsonUtils.jsonToBean("{\"vcode\":", OpenInstallInstallDataBean.class));
        assertNull(GsonUtils.jsonToBean("", OpenInstallInstallDataBean.class));
        assertNull(GsonUtils.jsonToBean(null, OpenInstallInstallDataBean.class));
    }
}
