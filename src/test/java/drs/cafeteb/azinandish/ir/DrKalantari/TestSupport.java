package drs.cafeteb.azinandish.ir.DrKalantari;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import clinicapi.ClinicApiStub;

import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Points the app at the API stand-in of stubs/, and waits for what Volley delivers. */
final class TestSupport {

    private static ClinicApiStub stub;

    private TestSupport() {
    }

    /** Starts the stand-in on a fresh copy of its data file, and sends the app's requests to it. */
    static void apiUp() throws Exception {
        // Port 0 lets the server take any free port, which port() then reads back for the proxy.
        stub = ClinicApiStub.start(Paths.get("stubs/clinic-data.json"), 0);
        proxyTo(stub.port());
    }

    /** Sends the app's requests to a port where nothing listens, so every call fails at once. */
    static void apiDown() throws Exception {
        // The socket only reserves a free port number and is closed when the block ends, so
        // connections to that port are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            proxyTo(socket.getLocalPort());
        }
    }

    private static void proxyTo(int port) {
        // These are JVM-wide system properties, so they stay in force for later tests until apiUp
        // or apiDown sets them again.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Runs the main looper, where Volley delivers, until the condition holds. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // That is 300 rounds of 50 ms, about 15 seconds, before the test fails.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /** Lets the main looper run for a while, long enough for a failing request to come back. */
    static void settle() throws InterruptedException {
        // That is 10 rounds of 50 ms, about half a second.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Lays the list out and returns its rows. */
    static List<View> rows(RecyclerView recyclerView) {
        // The tall exact height lets every row up to 20000 px become a child, so that rows further
        // down are not returned.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            rows.add(recyclerView.getChildAt(i));
        }
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int count(RecyclerView recyclerView) {
        // A list without an adapter counts as empty.
        return recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }
}
