package com.sysavan.settingsmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.RecordedRequest;

/** The address list and the address edit screen, with the server's answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class AddressTest {
    private Screens s;

    @Before
    public void setUp() throws Exception {
        s = new Screens();
        s.signedIn("{\"userId\":\"1001\",\"ucId\":\"uc-1\",\"userName\":\"茶友\",\"mobile\":\"13800000000\"}");
    }

    @After
    public void tearDown() throws Exception {
        s.shutdown();
    }

    @Test
    public void addressListShowsTheServersAddresses() throws Exception {
        s.answers.put("/api/PE1102", "{\"succeed\":1,\"datas\":{\"addresses\":["
                + "{\"id\":\"a1\",\"name\":\"张三\",\"mobile\":\"13800000001\",\"isDefault\":1,\"provinceName\":\"广东省\",\"address\":\"天河路1号\"},"
                + "{\"id\":\"a2\",\"name\":\"李四\",\"mobile\":\"13800000002\",\"isDefault\":0,\"address\":\"北京路2号\"}]}}");
        ChangeAddressListActivity a = s.open("/dy_module_mine_address/ChangeAddressListPage", ChangeAddressListActivity.class);
        RecordedRequest r = s.request("/api/PE1102");
        assertTrue(r.getBody().readUtf8().contains("sid=token-1"));
        Screens.waitFor(() -> ((android.view.ViewGroup) a.findViewById(R.id.change_address_list)).getChildCount() == 2);
        String shown = Screens.texts(a.findViewById(R.id.change_address_list));
        assertTrue(shown, shown.contains("张三    13800000001"));
        assertTrue(shown, shown.contains("李四    13800000002"));
    }
}
