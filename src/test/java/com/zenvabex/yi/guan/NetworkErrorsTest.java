package com.zenvabex.yi.guan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.zenvabex.yi.guan.activity.MainActivity;
import com.zenvabex.yi.guan.activity.QpListActivity;
import com.zenvabex.yi.guan.activity.RenCaiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/** What the network screens do when the server can't be reached, answers garbage or refuses. */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorsTest extends WithContentServer {

    private static boolean shows(Activity activity, int textId) {
        return Ui.texts(activity.getWindow().getDecorView()).contains(activity.getString(textId));
    }

    /**
     * The companies tab's toast and the talent screen's state, once the replies are in. The home
     * tab's reply, which toasts homeToasts times, may come after the user has left that tab.
     */
    private static void expect(int textId, int homeToasts) throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(3).select();
        Ui.waitUntil(() -> ShadowToast.shownToastCount() == homeToasts + 1);
        assertEquals(main.getString(textId), ShadowToast.getTextOfLatestToast());
        final RenCaiActivity talent = Robolectric.buildActivity(RenCaiActivity.class).setup().get();
        Ui.waitUntil(() -> shows(talent, textId));
        assertFalse(talent.findViewById(R.id.rv_list).isShown());
    }

    @Test
    public void unreachableServerShowsNoNetwork() throws Exception {
        server.stop();
        expect(R.string.xloading_no_network_text, 1);
    }

    @Test
    public void bodyThatDoesNotParseShowsTheError() throws Exception {
        HttpServer garbled = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        garbled.createContext("/", exchange -> {
            byte[] body = "<html>busy</html>".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        garbled.start();
        System.setProperty("http.proxyPort", String.valueOf(garbled.getAddress().getPort()));
        try {
            expect(R.string.xloading_error_text, 0);
        } finally {
            garbled.stop(0);
        }
    }

    @Test
    public void codeOtherThan200KeepsTheRows() throws Exception {
        QpListActivity activity = NetworkScreensTest.openClassListPastItsExpiry();
        NetworkScreensTest.loadClass(activity, "6");
        final RecyclerView list = activity.findViewById(R.id.rv_list);
        Ui.waitUntil(() -> list.getAdapter().getItemCount() == 20);

        NetworkScreensTest.loadClass(activity, "99");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Ui.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, list.getAdapter().getItemCount());
    }
}
