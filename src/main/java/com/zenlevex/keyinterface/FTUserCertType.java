/*
 * Names the certificate kinds by key algorithm (RSA-1024, RSA-2048 or SM2) and variant, with ALL
 * first, and turns numeric codes into these constants through valueOf(int).
 */
package com.zenlevex.keyinterface;

public enum FTUserCertType {
    FTO_CERTTYPE_ALL,                   //所有证书
    FTO_CERTTYPE_RSA1024_PLAIN,         //1024明文证书
    FTO_CERTTYPE_RSA1024_REEXAMINE,     //1024 质证证书
    FTO_CERTTYPE_RSA1024_MIX,           //1024明文质证证书
    FTO_CERTTYPE_RSA2048_PLAIN,         //2048明文证书
    FTO_CERTTYPE_RSA2048_REEXAMINE,     //2048质证证书
    FTO_CERTTYPE_RSA2048_MIX,           //2048明文+质证证书
    FTO_CERTTYPE_SM2_PLAIN,             //SM2明文证书
    FTO_CERTTYPE_SM2_REEXAMINE,         //SM2质证证书
    FTO_CERTTYPE_SM2_MIX;               //SM2明文+质证证书

    /**
     * Overloads the implicit valueOf(String); codes 0 to 9 follow declaration order, so 4 gives
     * FTO_CERTTYPE_RSA2048_PLAIN. Any other code, including a negative one, returns null rather
     * than throwing, so callers must check the result.
     */
    public static FTUserCertType valueOf(int value) {
        switch (value) {
            case 0:
                return FTO_CERTTYPE_ALL;
            case 1:
                return FTO_CERTTYPE_RSA1024_PLAIN;
            case 2:
                return FTO_CERTTYPE_RSA1024_REEXAMINE;
            case 3:
                return FTO_CERTTYPE_RSA1024_MIX;
            case 4:
                return FTO_CERTTYPE_RSA2048_PLAIN;
            case 5:
                return FTO_CERTTYPE_RSA2048_REEXAMINE;
            case 6:
                return FTO_CERTTYPE_RSA2048_MIX;
            case 7:
                return FTO_CERTTYPE_SM2_PLAIN;
            case 8:
                return FTO_CERTTYPE_SM2_REEXAMINE;
            case 9:
                return FTO_CERTTYPE_SM2_MIX;
            default:
                return null;
        }
    }
}
