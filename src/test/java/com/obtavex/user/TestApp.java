package com.obtavex.user;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;

import com.obtavex.user.base.utils.ApplicationUser;
import com.obtavex.user.base.utils.gradleconfig.UrlConfig;
import com.obtavex.yundilibrary.utils.SPUtils;

import standin.server.BackendServer;
import standin.server.SocketServer;

/**
 * The app's own Application for tests and the start command: starts the backend stand-in on this
 * machine, points the app's own address settings at it, then runs the real onCreate.
 */
public class TestApp extends ApplicationUser {

    public static BackendServer server;

    @Override
    public void onCreate() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // The stand-in's order socket: 60000 unless another run on this machine holds that port.
        UrlConfig.PORT = SocketServer.port();
        // An installed app is signed; Robolectric's package has no signature until the host gives one.
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures =
                new Signature[] {new Signature("3082")};
        getSharedPreferences(SPUtils.FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(UrlConfig.HTTP_URL_CONFIG, "http://127.0.0.1:" + server.httpPort())
                .putString(UrlConfig.SOCKET_URL_CONFIG, "127.0.0.1")
                .commit();
        super.onCreate();
    }
}
