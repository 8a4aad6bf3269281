/*
 * Worker thread for BaseCardReader that runs one online transaction and reports it through the
 * owner's result interface. It optionally sends track2 through asp.sendEncoded, then runs
 * EmvCardReader.doTransaction on tlvData. From the returned map it concatenates TLV items for 22
 * fixed tags, then reads a signature string with asp.readSessionData. Each path ends in exactly
 * one returnResult call: code 0 with the signature and TLV string, or code 8 with null values.
 */
package com.seltarix.bluetooth;

import java.util.HashMap;

import com.seltarix.card.EmvCardReader;
import com.seltarix.crypto.HexUtil;
import com.seltarix.log.LogUtil;

final class OnlineTransactionThread extends Thread {
    private BaseCardReader owner;
    private final String track2;
    private final String tlvData;

    OnlineTransactionThread(BaseCardReader scontext, String t2, String tlv) {
        super();
        this.owner = scontext;
        this.tlvData = tlv;
        this.track2 = t2;
    }

    @Override
    public final void run() {
        // A null track2 skips the send step and goes straight to the transaction.
        if (this.track2 != null) {
            int nRet = BaseCardReader.asp.sendEncoded(this.track2);
            LogUtil.debug(BaseCardReader.TAG, "onlineProcessPboc nRet=" + nRet);
            // Any nonzero nRet reports 8 and ends the thread before doTransaction is called.
            if (nRet != 0) {
                this.owner.mReurnResultInfterface.returnResult(8, null, null, null);
                return;
            }
        }
        HashMap mapreturndata = EmvCardReader.doTransaction(this.tlvData);
        // A null map skips the TLV build and reports 8 at the end.
        if (mapreturndata != null) {
            // Tags are appended in this fixed order, so reordering these lines changes the string
            // the caller receives. Each value is looked up by its tag, so a missing tag hands null
            // to buildTlv.
            StringBuilder returnData = new StringBuilder(String.valueOf(HexUtil.buildTlv("9F26", (String) mapreturndata.get("9F26"))));
            returnData.append(HexUtil.buildTlv("9F27", (String) mapreturndata.get("9F27")));
            returnData.append(HexUtil.buildTlv("9F10", (String) mapreturndata.get("9F10")));
            returnData.append(HexUtil.buildTlv("9F37", (String) mapreturndata.get("9F37")));
            returnData.append(HexUtil.buildTlv("9F36", (String) mapreturndata.get("9F36")));
            returnData.append(HexUtil.buildTlv("95", (String) mapreturndata.get("95")));
            returnData.append(HexUtil.buildTlv("9A", (String) mapreturndata.get("9A")));
            returnData.append(HexUtil.buildTlv("9C", (String) mapreturndata.get("9C")));
            returnData.append(HexUtil.buildTlv("9F02", (String) mapreturndata.get("9F02")));
            returnData.append(HexUtil.buildTlv("5F2A", (String) mapreturndata.get("5F2A")));
            returnData.append(HexUtil.buildTlv("82", (String) mapreturndata.get("82")));
            returnData.append(HexUtil.buildTlv("9F1A", (String) mapreturndata.get("9F1A")));
            returnData.append(HexUtil.buildTlv("9F33", (String) mapreturndata.get("9F33")));
            returnData.append(HexUtil.buildTlv("9F34", (String) mapreturndata.get("9F34")));
            returnData.append(HexUtil.buildTlv("9F35", (String) mapreturndata.get("9F35")));
            returnData.append(HexUtil.buildTlv("84", (String) mapreturndata.get("84")));
            returnData.append(HexUtil.buildTlv("9F09", (String) mapreturndata.get("9F09")));
            returnData.append(HexUtil.buildTlv("9F63", (String) mapreturndata.get("9F63")));
            returnData.append(HexUtil.buildTlv("9F1E", (String) mapreturndata.get("9F1E")));
            returnData.append(HexUtil.buildTlv("9F03", (String) mapreturndata.get("9F03")));
            returnData.append(HexUtil.buildTlv("5F24", (String) mapreturndata.get("5F24")));
            returnData.append(HexUtil.buildTlv("5F34", (String) mapreturndata.get("5F34")));
            // readSessionData is called only after a non-null map. A null result counts as
            // failure, so code 0 always comes with a non-null signature.
            String returnSign = BaseCardReader.asp.readSessionData();
            if (returnSign != null) {
                // The signature goes in the second argument and the TLV string in the third.
                this.owner.mReurnResultInfterface.returnResult(0, returnSign, returnData.toString(), null);
                return;
            } else {
                this.owner.mReurnResultInfterface.returnResult(8, null, null, null);
                return;
            }
        }
        this.owner.mReurnResultInfterface.returnResult(8, null, null, null);
    }
}
