package com.brinevik.zjrc.mbank.android.utils.iukey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.seltarix.bluekey.ZJNXIUKeyInterface.OnSafeCallback;
import com.seltarix.bluetooth2.CardOperator;
import com.seltarix.crypto.DeviceFlags;
import com.seltarix.reader.VirtualKey;
import com.seltarix.reader.VirtualKeyReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.security.Signature;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The family-1 key jobs as the JS bridge starts them: connect by serial number, sign, change PIN. */
@RunWith(RobolectricTestRunner.class)
public class IUKeyManagerTest {
    private static final String SN = "ZJ2024000017";
    private static final String MAC = "00:11:22:33:AA:BB";
    private IUKeyManager manager;
    private VirtualKey key;

    /** One answer from the key SDK. */
    static final class Answer implements OnSafeCallback<String> {
        final CountDownLatch done = new CountDownLatch(1);
        int code;
        String data;

        @Override
        public void onResult(int resultCode, String value) {
            code = resultCode;
            data = value;
            done.countDown();
        }

        Answer await() throws InterruptedException {
            for (int i = 0; i < 300 && !done.await(50, TimeUnit.MILLISECONDS); i++) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("no answer", 0, done.getCount());
            return this;
        }
    }

    @Before
    public void connect() throws Exception {
        System.setProperty(CardOperator.READER_PROPERTY, VirtualKeyReader.class.getName());
        Application app = RuntimeEnvironment.getApplication();
        key = new VirtualKey(SN, MAC, "123456", DeviceFlags.vendorCode);
        VirtualKey.inRange = key;
        manager = IUKeyManager.getInstance(app);
        Answer connected = new Answer();
        manager.connect(new DeviceInfo(SN, 1), connected);
        // the key answers the classic discovery under its serial number
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(MAC);
        shadowOf(device).setName(SN);
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        assertEquals(0, connected.await().code);
    }

    private Answer sign(String text, String pin) throws InterruptedException {
        Answer answer = new Answer();
        manager.sign(text, pin, answer);
        return answer.await();
    }

    @Test
    public void signWithTheRightPinVerifiesWithTheKeysCertificate() throws Exception {
        String text = "transfer=100.00&to=6222020200112233445";
        Answer signed = sign(text, "123456");
        assertEquals(0, signed.code);
        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(key.certificate);
        verifier.update(text.getBytes("UTF-8"));
        assertTrue(verifier.verify(Base64.decode(signed.data, Base64.DEFAULT)));
    }

    @Test
    public void wrongPinReportsRetriesLeftAndSignsNothing() throws Exception {
        Answer first = sign("pay", "654321");
        assertEquals(3, first.code);
        assertEquals(String.valueOf(VirtualKey.MAX_RETRIES - 1), first.data);
        assertEquals(String.valueOf(VirtualKey.MAX_RETRIES - 2), sign("pay", "000000").data);
        assertEquals(0, sign("pay", "123456").code);
        assertEquals(VirtualKey.MAX_RETRIES, key.retriesLeft());
    }

    @Test
    public void changedPinSignsAndTheOldOneNoLonger() throws Exception {
        Answer wrongOld = new Answer();
        manager.changePassword("111111", "246810", wrongOld);
        assertEquals(17, wrongOld.await().code);
        assertEquals(String.valueOf(VirtualKey.MAX_RETRIES - 1), wrongOld.data);

        Answer changed = new Answer();
        manager.changePassword("123456", "246810", changed);
        assertEquals(0, changed.await().code);
        assertEquals(0, sign("pay", "246810").code);
        assertEquals(3, sign("pay", "123456").code);
    }
}
