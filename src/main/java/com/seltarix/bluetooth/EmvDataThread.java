/*
 * Worker thread for BluetoothCardConnector. It first passes keyData to the shared apduProvider's
 * encryptString and stops if that returns nonzero. It then runs EmvCardReader.doTransaction on
 * tlvData and builds one string by concatenating TLV items for 22 fixed EMV tags taken from the
 * returned tag-to-value map. After that it reads a hex block through readHexData, and each outcome
 * ends by reading the owner's listener.
 */
package com.seltarix.bluetooth;

import java.util.HashMap;

import com.seltarix.card.EmvCardReader;
import com.seltarix.crypto.HexUtil;
import com.seltarix.messages.Messages;

final class EmvDataThread extends Thread {
    private final String keyData;
    private BluetoothCardConnector owner;
    private final String tlvData;

    EmvDataThread(BluetoothCardConnector mconnector, String keyStr, String tlvStr) {
        super();
        this.owner = mconnector;
        this.keyData = keyStr;
        this.tlvData = tlvStr;
    }

    @Override
    public final void run() {
        // Any nonzero result here ends the thread before a card transaction is attempted.
        if (BluetoothCardConnector.apduProvider.encryptString(this.keyData) != 0) {
            Messages messages = this.owner.listener;
            return;
        }
        HashMap mapreturndata = EmvCardReader.doTransaction(this.tlvData);
        // A null map skips the TLV build entirely and falls through to the final listener read.
        if (mapreturndata != null) {
            // The order of the appends fixes the order of tags in the output. Each value is
            // fetched by its tag string, so a tag missing from the map passes null to buildTlv.
            // String.valueOf turns a null first item into the text null instead of failing.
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
            // readHexData is called only after a non-null map. Whether it returns null or not
            // chooses between two branches, and both return.
            String returnSign = BluetoothCardConnector.apduProvider.readHexData();
            if (returnSign != null) {
                Messages messages = this.owner.listener;
                return;
            } else {
                Messages messages2 = this.owner.listener;
                return;
            }
        }
        Messages messages3 = this.owner.listener;
    }
}
