// Stand-in for a type of the Bluetooth key SDK behind com.zenlevex.keyinterface.IKeyInterface (not in the
// tree): a certificate on the key, as enumCert lists it.
package com.zenlevex.keyinterface;

public class FTUserCertInfo {
    private final FTUserCertType certType;
    private final String certSN;

    public FTUserCertInfo(FTUserCertType certType, String certSN) {
        this.certType = certType;
        this.certSN = certSN;
    }

    public FTUserCertType getCertType() {
        return certType;
    }

    public String getCertSN() {
        return certSN;
    }
}
