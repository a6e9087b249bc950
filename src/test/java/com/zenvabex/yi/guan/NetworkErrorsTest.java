/*
 * Checks the error paths of the network screens: the content server stopped, a 200 reply whose
 * body is HTML, a 500 that arrives only after MainActivity is destroyed, and a class list load
 * that must leave its rows alone. expect() opens MainActivity on its fourth tab, then
 * RenCaiActivity, and waits for the given error text on both. serve() starts a second local server
 * and points http.proxyPort at it.
 */
package com.zenvabex.yi.guan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zenvabex.yi.guan.activity.MainActivity;
import com.zenvabex.yi.guan.activity.QpListActivity;
import com.zenvabex.yi.guan.activity.RenCaiActivity;
import com.zhy.http.okhttp.request.RequestCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** What the network screens do when the server can't be reached, answers garbage or refuses. */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorsTest extends WithContentServer {

    private static boolean shows(Activity activity, int textId) {
        // True only when some shown TextView holds exactly the string resource, because contains
        // compares whole list elements.
        return Ui.texts(activity.getWindow().getDecorView()).contains(activity.getString(textId));
    }

    /**
     * The companies tab's toast and the talent screen's state, once the replies are in. The home
     * tab's reply, which toasts too, may come after the user has left that tab.
     */
    private static void expect(int textId) throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(3).select();
        Ui.waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(main.getString(textId), ShadowToast.getTextOfLatestToast());
        final RenCaiActivity talent = Robolectric.buildActivity(RenCaiActivity.class).setup().get();
        Ui.waitUntil(() -> shows(talent, textId));
        // isShown is false when the list or any of its ancestors is not visible, so the list must
        // be hidden while the error text shows.
        assertFalse(talent.findViewById(R.id.rv_list).isShown());
    }

    @Test
    public void unreachableServerShowsNoNetwork() throws Exception {
        // Stopped before any activity is built, so every request made from expect() finds nothing
        // listening.
        server.stop();
        expect(R.string.xloading_no_network_text);
    }

    /** A server in place of the content server, answering every request with the given handler. */
    private static HttpServer serve(HttpHandler handler) throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 asks for the system default.
        // No executor is set, so handlers run on the server's own thread, one exchange at a time.
        HttpServer other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/", handler);
        other.start();
        // The property is overwritten and not restored here. Only requests routed by it reach this
        // server, while the content server keeps running until @After.
        System.setProperty("http.proxyPort", String.valueOf(other.getAddress().getPort()));
        return other;
    }

    @Test
    public void bodyThatDoesNotParseShowsTheError() throws Exception {
        HttpServer garbled = serve(exchange -> {
            byte[] body = "<html>busy</html>".getBytes("UTF-8");
            // A 200 with a Content-Length equal to the body's byte count: the transfer itself
            // succeeds, so the expected error must come from reading the body.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        try {
            expect(R.string.xloading_error_text);
        } finally {
            garbled.stop(0);
        }
    }

    @Test
    public void failureAfterTheUserLeftIsNoCrash() throws Exception {
        // Holds every request inside the handler until MainActivity has been destroyed.
        final CountDownLatch leave = new CountDownLatch(1);
        HttpServer slow = serve(exchange -> {
            try {
                leave.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        try {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            ((TabLayout) main.get().findViewById(R.id.main_tab)).getTabAt(1).select();
            // Runs the tab switch's posted work, so its request is made while the activity is
            // still alive.
            shadowOf(Looper.getMainLooper()).idle();
            // Takes MainActivity through the rest of its lifecycle while both replies are still
            // held, so their failures arrive after destroy.
            main.pause().stop().destroy();
            leave.countDown();
            // Both failed replies are posted to the main thread before the client lets their calls
            // go, so the main looper runs once more after the last call has gone.
            Field client = RequestCall.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            final Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
            Ui.waitUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
            // Nothing is asserted after this: the test passes if running the posted failures
            // against the destroyed activity throws nothing.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            slow.stop(0);
        }
    }

    @Test
    public void codeOtherThan200KeepsTheRows() throws Exception {
        QpListActivity activity = NetworkScreensTest.openClassListPastItsExpiry();
        NetworkScreensTest.loadClass(activity, "6");
        final RecyclerView list = activity.findViewById(R.id.rv_list);
        // Class 6 first fills the list with 20 rows, the count that the failing load must leave
        // unchanged.
        Ui.waitUntil(() -> list.getAdapter().getItemCount() == 20);

        NetworkScreensTest.loadClass(activity, "99");
        // The dialog is already showing when loadClass returns, before any reply has been handled.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Ui.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, list.getAdapter().getItemCount());
    }
}
