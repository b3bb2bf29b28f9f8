/*
 * Checks that requests built by the app's network API reach the listener with their results. run()
 * clears the captured results and executes the request with a view and a listener that record what
 * comes back. It then idles the looper until one callback fires or 100 passes go by. The first
 * test covers a decoded success bean, a business failure with its code and message, and the
 * token-expired status that also calls tokenVerifyFailed on the view. The second test points a
 * client at a closed local port to get a transport failure.
 */
package com.obtavex.user.base.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obtavex.user.AppRunner;
import com.obtavex.user.base.bean.VersionInfo;
import com.obtavex.yundilibrary.utils.event.YDNET_STATUS;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.INetView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import standin.server.BackendServer;

/** A NetApiNew call goes over HTTP to the backend stand-in and its envelope reaches the callback. */
@RunWith(RobolectricTestRunner.class)
public class NetApiTest {

    /**
     * Set only by the listener in run(). Both are reset before each request so that a previous
     * result cannot satisfy the next assertion.
     */
    private YDNetEvent ok, fail;
    private boolean tokenFailed;

    private void run(NetRequest<?> request) {
        ok = null;
        fail = null;
        tokenFailed = false;
        request.showProgress(new INetView() {
            public void showLoadingView(String msg) { }
            public void dissmissLoadingView() { }
            public void tokenVerifyFailed() { tokenFailed = true; }
        }).execute(new OnYDNetEventListener() {
            public void netRequestSuccess(YDNetEvent event) { ok = event; }
            public boolean netRequestFail(YDNetEvent event) { fail = event; return true; }
        });
        // Up to 100 zero-length idles, stopping as soon as either callback has stored its event;
        // if neither fires, the later assertions fail on null.
        for (int i = 0; i < 100 && ok == null && fail == null; i++) AppRunner.idle(0);
    }

    @Test
    public void answersReachTheCallback() {
        // success: the data object arrives as the declared bean
        run(Net.getNew().getApi().getVersion(0, 0));
        assertNull(fail);
        VersionInfo version = (VersionInfo) ok.getNetResult();
        assertEquals("1", version.getVersionCode());
        assertEquals("1.0.0", version.getVersionName());

        // a business failure: code and message reach the fail callback
        run(Net.getNew().getApi().login("13700000099", "pw", "imei"));
        assertNull(ok);
        assertEquals(BackendServer.FAIL, fail.arg1);
        assertEquals("账号未注册", fail.repMsg);

        // no valid token: 440 tells the view its sign-in is over
        run(Net.getNew().getApi().getUserInfo());
        // Both the status on the fail event and the view hook are checked, since the status alone
        // would not show that the view was told.
        assertEquals(YDNET_STATUS.TOKEN_OVERDUE, fail.ydNetStatus);
        assertTrue(tokenFailed);
    }

    @Test
    public void networkFailureReachesFail() throws Exception {
        int port;
        // Binding port 0 gets a free port from the OS. Closing the socket at once leaves nothing
        // listening there, so the request fails to connect and arrives in fail as YD_UNKOWN_ERROR.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        run(new NetNew(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + port).getApi().getVersion(0, 0));
        assertNull(ok);
        assertNotNull(fail);
        assertEquals(YDNET_STATUS.YD_UNKOWN_ERROR, fail.ydNetStatus);
    }
}
