package com.talridex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.talridex.activity.LaunchActivity;
import com.talridex.bluetooth.Bluetooth;
import com.talridex.net.HttpConnection;
import com.talridex.net.HttpParameters;
import com.talridex.upmppay.UpmpPayHandler;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.UUID;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import com.brinevik.zjrc.mbank.android.android.activity.MainThread;

/**
 * The runtime's start under Robolectric (the README's example): LaunchActivity shows the splash,
 * then the WindowView; one GET goes through HttpConnection to a server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    static LaunchActivity start() throws InterruptedException {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // SplashAsynctask works in the background and then shows the views on the UI thread
        MainThread.until(() -> activity.getView("WindowView") != null);
        return activity;
    }

    @Test
    public void startsAndFetchesThroughHttpConnection() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("hello " + exchange.getRequestURI().getQuery() + " from "
                    + exchange.getRequestHeaders().getFirst("User-Agent")).getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            LaunchActivity activity = start();
            assertNotNull("WindowView shown", activity.getView("WindowView"));
            assertEquals(activity.getViewContainer(), activity.getView("WindowView").getParent());

            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/Page?Name=XFace";
            HttpConnection connection = new HttpConnection(new HttpParameters(HttpParameters.GET, url, null, null, 1, 2));
            byte[] buffer = new byte[256];
            assertEquals(HttpConnection.XF_INTERNET_READ_PENDING, connection.read(buffer));
            connection.launch();
            int n;
            for (int i = 0; (n = connection.read(buffer)) == HttpConnection.XF_INTERNET_READ_PENDING && i < 500; i++) {
                Thread.sleep(10);
            }
            String body = new String(buffer, 0, n);
            String header = new String(connection.getResponseHeader());
            System.out.println(header + body);
            assertTrue(body, body.startsWith("hello Name=XFace from Android;DeviceId:"));
            assertTrue(header, header.startsWith("HTTP/1.1 200 OK\r\n"));
            assertEquals(HttpConnection.XF_INTERNET_READ_COMPLETE, connection.read(buffer));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void httpsUrlGetsItsPortAndKeepsItsCase() {
        HttpParameters parameters = new HttpParameters(HttpParameters.GET, "https://Example.org/A/b?C=D", null, null, 0, 0);
        new HttpConnection(parameters);
        assertEquals("https://Example.org:443/A/b?C=D", parameters.getUrlStr());
    }

    @Test
    public void paymentResultReleasesStartpay() throws Exception {
        LaunchActivity activity = start();
        FutureTask<Integer> pay = new FutureTask<Integer>(() -> UpmpPayHandler.startpay(null, null, "tn1", "01"));
        Thread payer = new Thread(pay);
        payer.start();
        ShadowActivity.IntentForResult started = null;
        for (int i = 0; i < 200 && (started == null || payer.getState() != Thread.State.WAITING); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            if (started == null) {
                started = shadowOf(activity).getNextStartedActivityForResult();
            }
        }
        assertEquals(UpmpPayHandler.REQUEST_CODE, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("pay_result", "cancel"));
        assertEquals(2, (int) pay.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void bluetoothReadGivesTheBytesThenNullAtEndOfStream() throws Exception {
        start();
        BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
                .createRfcommSocketToServiceRecord(UUID.randomUUID());
        OutputStream peer = shadowOf(socket).getInputStreamFeeder();
        peer.write("abc".getBytes());
        assertEquals("abc", new String(Bluetooth.read(socket, 16)));
        peer.close();
        assertNull(Bluetooth.read(socket, 16));
    }
}
