package com.seltarix.asn1;

import android.util.Base64;

import com.seltarix.crypto.HexUtil;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Packs a key's raw signature of some content, with the signer's certificate, into a PKCS#7
 * SignedData (Base64). keyType 0 is RSA and 1 SM2; hashType 0 is SHA-1, 1 SHA-256 and 2 SM3.
 * Returns null when the certificate cannot be read.
 */
public final class SignatureVerifier {

    public static String verify(String contentHex, byte[] signature, String certHex, int keyType, int hashType) {
        try {
            byte[] cert = HexUtil.hexToBytes(certHex);
            X509Certificate x509 = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(cert));
            String hashOid = hashType == 1 ? "2.16.840.1.101.3.4.2.1" : hashType == 2 ? "1.2.156.10197.1.401" : "1.3.14.3.2.26";
            String keyOid = keyType == 1 ? "1.2.156.10197.1.301.1" : "1.2.840.113549.1.1.1";
            byte[] digestAlg = algorithm(hashOid);
            byte[] signerInfo = DerUtil.wrapTlv(0x30, DerUtil.concat(
                    DerUtil.wrapTlv(2, new byte[]{1}),
                    DerUtil.wrapTlv(0x30, DerUtil.concat(x509.getIssuerX500Principal().getEncoded(),
                            DerUtil.wrapTlv(2, x509.getSerialNumber().toByteArray()))),
                    digestAlg, algorithm(keyOid), DerUtil.wrapTlv(4, signature)));
            byte[] signedData = DerUtil.wrapTlv(0x30, DerUtil.concat(
                    DerUtil.wrapTlv(2, new byte[]{1}),
                    DerUtil.wrapTlv(0x31, digestAlg),
                    DerUtil.wrapTlv(0x30, DerUtil.concat(oid("1.2.840.113549.1.7.1"),
                            DerUtil.wrapTlv(0xA0, DerUtil.wrapTlv(4, HexUtil.hexToBytes(contentHex))))),
                    DerUtil.wrapTlv(0xA0, cert),
                    DerUtil.wrapTlv(0x31, signerInfo)));
            byte[] contentInfo = DerUtil.wrapTlv(0x30, DerUtil.concat(oid("1.2.840.113549.1.7.2"),
                    DerUtil.wrapTlv(0xA0, signedData)));
            return Base64.encodeToString(contentInfo, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] oid(String dotted) {
        return DerUtil.wrapTlv(6, DerUtil.encodeOid(dotted));
    }

    private static byte[] algorithm(String dotted) {
        return DerUtil.wrapTlv(0x30, DerUtil.concat(oid(dotted), DerUtil.NULL_BYTES));
    }
}
