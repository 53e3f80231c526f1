/*
 * Exercises the network layer against a mock server. The new-gateway JSON service signs its
 * requests; when a body reports status 401 with returnCode GW-1002, it fetches a new token with
 * the stored refresh token and retries. The form service signs its body and, on an HTTP 401, calls
 * the application's handleReLogin. CacheInterceptor is checked for offline answers from cached
 * pages, for a body cut off mid-read, and for an offline request with nothing cached. The test
 * application records the re-login message, and ShadowSecretData skips SecretData's static
 * initializer on the host.
 */
package com.torvomex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.torvomex.api.interceptor.CacheInterceptor;

import com.torvomex.api.service.CommonService;
import com.torvomex.api.service.RetrofitService;
import com.torvomex.base.CommonApplicationLike;
import com.torvomex.base.NewResponse;
import com.torvomex.utils.SPUtils;

import com.zaldenor.home.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
@Config(application = GatewayRequestsTest.TestApp.class, shadows = ShadowSecretData.class)
public class GatewayRequestsTest {

    /**
     * Records the message passed to handleReLogin so a test can tell the re-login path ran; tests
     * read it back through CommonApplicationLike.getInstance().
     */
    public static class TestApp extends CommonApplicationLike {
        String reLogin;

        @Override
        public void handleReLogin(String msg, Integer code) {
            reLogin = msg;
        }
    }

    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    @Test
    public void expiredTokenIsRefreshedAndTheRequestRetried() throws Exception {
        // The refresh request must send this stored value as refreshToken.
        SPUtils.putString(null, "refresh_token", "r1");
        // Two answers are queued on one path: the first carries the gateway's expired-token body,
        // and the second is the success the retried call must get.
        answers.on("/member-service/x", new MockResponse().setBody("{\"status\":\"401\",\"returnCode\":\"GW-1002\"}"),
                new MockResponse().setBody("{\"succeed\":1,\"datas\":{\"n\":3}}"));
        answers.on("/member-auth-service/web/api/v1/token/r-a-t", new MockResponse().setBody("{\"succeed\":1,\"datas\":\"t2\"}"));
        Map<String, Object> body = new HashMap<>();
        body.put("id", "9");

        // blockingFirst returns only after both the refresh and the retry, so the answer checked
        // below comes from the second queued response.
        NewResponse answer = RetrofitService.createJsonRetrofitService4NewGateway(CommonService.class,
                answers.server.url("/").toString(), 5, 5, 5).executePost4NewGateway("member-service/x", body).blockingFirst();

        // The server sees three requests: the original, then the token refresh, then the retry.
        // Taking them in that order asserts the order.
        RecordedRequest first = answers.server.takeRequest();
        assertNotNull(first.getRequestUrl().queryParameter("timestamp"));
        assertNotNull(first.getRequestUrl().queryParameter("sign"));
        assertEquals("1", first.getHeader("X-App-Key"));
        RecordedRequest refresh = answers.server.takeRequest();
        assertEquals("/member-auth-service/web/api/v1/token/r-a-t", refresh.getRequestUrl().encodedPath());
        assertTrue(answers.sent("/member-auth-service/web/api/v1/token/r-a-t").get(0).contains("\"refreshToken\":\"r1\""));
        RecordedRequest retry = answers.server.takeRequest();
        // The retry carries the token t2 from the refresh answer as a Bearer header.
        assertEquals("Bearer t2", retry.getHeader("Authorization"));
        assertEquals(1, answer.succeed);
        assertEquals(3, answer.getDatas().getAsJsonObject().get("n").getAsInt());
    }

    @Test
    public void formPostIsSignedAndA401AsksForLoginAgain() throws Exception {
        // Here the 401 is the HTTP status, not a status field in the body.
        answers.on("/api/PP0107", new MockResponse().setResponseCode(401).setBody("{}"));
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);

        try {
            RetrofitService.createRetrofitService(CommonService.class, answers.server.url("/api/").toString())
                    .executePost("PP0107", params).blockingFirst();
        } catch (RuntimeException expected) {
            // Retrofit reports the 401 as an HttpException.
        }

        String sent = answers.sent("/api/PP0107").get(0);
        // The form body must carry the page parameter together with the sign and ver fields.
        assertTrue(sent, sent.contains("sign=") && sent.contains("page=1") && sent.contains("ver=4"));
        // The HTTP 401 must have reached the application's handleReLogin.
        assertNotNull(((TestApp) CommonApplicationLike.getInstance()).reLogin);
    }

    @Test
    public void offlinePagesOfAListAnswerWithTheirOwnCachedPage() throws Exception {
        // Pages 1 and 2 of one list are fetched online first, and each is answered with a
        // different body.
        answers.on("/api/list", new MockResponse().setBody("page 1"), new MockResponse().setBody("page 2"));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new CacheInterceptor()).build();
        String list = answers.server.url("/api/list?page=").toString();
        client.newCall(new Request.Builder().url(list + 1).build()).execute().close();
        client.newCall(new Request.Builder().url(list + 2).build()).execute().close();

        // Once no active network is reported, CacheInterceptor has to answer from what it stored.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // The offline answer for page 1 must be page 1's own body. Cached answers are therefore
        // kept apart by query parameter, and the later page 2 does not replace it.
        assertEquals("page 1", client.newCall(new Request.Builder().url(list + 1).build()).execute().body().string());
    }

    @Test
    public void aBodyCutOffMidReadFailsTheCall() throws Exception {
        // The server drops the connection partway through the body.
        answers.on("/api/list", new MockResponse().setBody("page 1 of the list").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new CacheInterceptor()).build();
        try {
            // The test expects execute() itself to throw. So the cut-off read must surface inside
            // the interceptor chain, not in a later body read by the caller.
            client.newCall(new Request.Builder().url(answers.server.url("/api/list")).build()).execute();
            fail("a cut-off body answered");
        } catch (IOException expected) {
            // The dropped connection reaches the caller as a network failure.
        }
    }

    @Test
    public void offlineWithNothingCachedIsNoSuccess() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new CacheInterceptor()).build();
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // An offline request with nothing cached returns an unsuccessful response instead of
        // throwing.
        assertFalse(client.newCall(new Request.Builder().url(answers.server.url("/api/never")).build()).execute().isSuccessful());
    }
}
