/*
 * Checks two SQLite helpers against Robolectric's application context: the user table's single
 * auto-login record and the network cache keyed by request address. Each test writes rows and
 * reads them back within the same method, so its steps must keep their order.
 */
package com.dorvevan.dayi.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.database.dayi.userinfo.UserInfoDAO;
import com.dorvevan.dayi.modules.framework.DaYiApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

/** The older version's SQLite helpers: who signs in automatically, and the cached answers by address. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class DaYiDatabaseTest {

	@Test
	public void onlyTheLastUserSavedWithAutoLoginSignsInAutomatically() {
		UserInfoDAO dao = new UserInfoDAO(RuntimeEnvironment.getApplication());
		// Both saves ask for auto-login, yet the query that follows returns only the second user's
		// name and password.
		dao.updateUserLoginInfo("1", "first", "pw1", true);
		dao.updateUserLoginInfo("2", "second", "pw2", true);
		Map<String, String> auto = dao.queryAutoLoginInfo();
		assertEquals("second", auto.get("username"));
		assertEquals("pw2", auto.get("password"));
		// Saving user 2 again without auto-login leaves an empty map, so user 1's earlier flag
		// does not come back either.
		dao.updateUserLoginInfo("2", "second", "pw3", false);
		assertEquals(0, dao.queryAutoLoginInfo().size());
	}

	@Test
	public void cachedAnswersComeBackForTheirAddressOnly() {
		NetWorkCacheDAO cache = new NetWorkCacheDAO(RuntimeEnvironment.getApplication());
		cache.writeCache("http://app.example/tae/1/a", "{\"errorcode\":\"0\"}".getBytes());
		// A second write to the same address replaces the first, so the read gets errorcode 1.
		cache.writeCache("http://app.example/tae/1/a", "{\"errorcode\":\"1\"}".getBytes());
		assertEquals("{\"errorcode\":\"1\"}", new String(cache.readCache("http://app.example/tae/1/a")));
		// An address never written reads back null, even one that differs from a cached address
		// only in its last segment.
		assertNull(cache.readCache("http://app.example/tae/1/b"));
	}
}
