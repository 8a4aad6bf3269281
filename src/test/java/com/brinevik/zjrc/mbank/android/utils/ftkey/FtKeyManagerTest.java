package com.brinevik.zjrc.mbank.android.utils.ftkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.zenlevex.keyinterface.BleKeyInterface;
import com.zenlevex.keyinterface.FTCallback;
import com.zenlevex.keyinterface.FTUserErrCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Arrays;
import java.util.List;

/** Signing and PIN change with the Bluetooth key of type 2, as the JS bridge calls FtKeyManager. */
@RunWith(RobolectricTestRunner.class)
public class FtKeyManagerTest {

    /** what a callback got: code, ResultInfo, ExtraInfo */
    static class Result implements FTCallback<String, Object> {
        List<Object> got;

        @Override
        public void onResult(FTUserErrCode code, String info, Object extra) {
            got = Arrays.asList(code, info, extra);
        }

        @Override
        public void onShowUI(UICallbackType type, String info) {
        }
    }

    @Test
    public void signsWithTheRightPinRefusesAWrongOneAndChangesThePin() throws Exception {
        PublicKey publicKey = BleKeyInterface.insertKey("FT0123456789", "111111");
        FtKeyManager manager = FtKeyManager.getInstance(RuntimeEnvironment.getApplication());

        Result sn = new Result();
        manager.getSerialNumber((FTCallback) sn);
        assertEquals(Arrays.asList(FTUserErrCode.FT_SUCCESS, "FT0123456789", null), sn.got);

        Result signed = new Result();
        manager.sign("transfer 100.00", "111111", (FTCallback) signed, null);
        assertEquals(FTUserErrCode.FT_SUCCESS, signed.got.get(0));
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initVerify(publicKey);
        s.update("transfer 100.00".getBytes(StandardCharsets.UTF_8));
        assertTrue(s.verify(Base64.decode((String) signed.got.get(1), Base64.NO_WRAP)));

        Result wrong = new Result();
        manager.sign("transfer 100.00", "222222", (FTCallback) wrong, null);
        assertEquals(Arrays.asList(FTUserErrCode.FT_PASSWORD_WRONG, null, BleKeyInterface.MAX_RETRIES - 1), wrong.got);

        Result changed = new Result();
        manager.changePin("111111", "333333", (FTCallback) changed);
        assertEquals(FTUserErrCode.FT_SUCCESS, changed.got.get(0));
        Result withNew = new Result();
        manager.sign("transfer 5.00", "333333", (FTCallback) withNew, null);
        assertEquals(FTUserErrCode.FT_SUCCESS, withNew.got.get(0));
    }
}
