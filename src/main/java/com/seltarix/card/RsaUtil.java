package com.seltarix.card;

import com.seltarix.crypto.HexUtil;
import com.seltarix.crypto.codec.base64.Base64Decoder;
import com.seltarix.crypto.codec.base64.Base64Encoder;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class RsaUtil {

    private static String className = new Exception().getStackTrace()[0].getClassName();
    private static String MODULUS = "";
    private static String ALGORITHM = "RSA";

    private static final String PUBLIC_KEY_ALIAS = "RSAPublicKey";

    private static final String PRIVATE_KEY_ALIAS = "RSAPrivateKey";

    private static final int REFERENCE_SIZE = 4;

    private static final int REFERENCE_LEN = 135;

    private static boolean uid = false;

    private static String HEX_KEY;

    static {
        new StringBuilder("<").append(className).append(">");
    }

    private static Map generateKeyPair() throws NoSuchAlgorithmException {
        KeyPairGenerator gen = KeyPairGenerator.getInstance(ALGORITHM);
        gen.initialize(1024);//指定密钥长度
        KeyPair keyPair = gen.generateKeyPair();
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
        Map keyMap = new HashMap(2);
        keyMap.put(PUBLIC_KEY_ALIAS, publicKey);
        keyMap.put(PRIVATE_KEY_ALIAS, privateKey);
        return keyMap;
    }

    private static PublicKey buildPublicKey(String modulus, String publicKey)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        BigInteger bigModulus = new BigInteger(modulus, 16);
        BigInteger bigPublicKey = new BigInteger(publicKey, 16);
        RSAPublicKeySpec keySpec = new RSAPublicKeySpec(bigModulus,
                bigPublicKey);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        PublicKey key = keyFactory.generatePublic(keySpec);
        return key;
    }

    private static PrivateKey buildPrivateKey(String modulus,
                                              String privateExponent) throws NoSuchAlgorithmException,
            InvalidKeySpecException {
        BigInteger bigModulus = new BigInteger(modulus, 16);
        BigInteger bigPrivateKey = new BigInteger(privateExponent, 16);

        /** 生成私钥 **/
        RSAPrivateKeySpec keySpec = new RSAPrivateKeySpec(bigModulus,
                bigPrivateKey);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        PrivateKey key = keyFactory.generatePrivate(keySpec);
        return key;
    }

    private static PrivateKey buildPrivateCrtKey(String modulus,
                                                 String publicExponent, String privateExponent, String p, String q,
                                                 String pe, String qe, String coefficient)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        RSAPrivateCrtKeySpec keySpec = new RSAPrivateCrtKeySpec(
                new BigInteger(modulus, 16),
                new BigInteger(publicExponent, 16),
                new BigInteger(privateExponent, 16),
                new BigInteger(p, 16), new BigInteger(q, 16),
                new BigInteger(pe, 16), new BigInteger(qe, 16),
                new BigInteger(coefficient, 16));
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        PrivateKey key = keyFactory.generatePrivate(keySpec);
        return key;
    }

    private static String encryptString(String cleartext)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        String result = null;
        Cipher cipher = Cipher.getInstance(ALGORITHM
                + "/ECB/PKCS1Padding");

        /** 生成公钥 **/
        cipher.init(Cipher.ENCRYPT_MODE,
                buildPublicKey("", ""));

        byte[] output = cipher.doFinal(cleartext.getBytes("UTF-8"));
        Base64Encoder encoder = new Base64Encoder();
        result = encoder.encode(output).replaceAll("\r\n", "");
        return result;
    }

    private String decryptString(String key) throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {
        String value = null;
        Cipher decryptCipher = Cipher.getInstance(ALGORITHM + "/ECB/PKCS1Padding");//生成获取decrypt实例
        RSAPrivateKeySpec privateKeySpec = new RSAPrivateKeySpec(new BigInteger("", 16), (new BigInteger("", 16)));
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        PrivateKey privateKey = keyFactory.generatePrivate(privateKeySpec);
        try {
            decryptCipher.init(Cipher.DECRYPT_MODE, privateKey);
            Base64Decoder decoder = new Base64Decoder();//解码
            byte[] buffer = decoder.decode(key); //key就是密文，此处密文要求是String类型（内容为加密后的字节数组）
            byte[] output = 
                    decryptCipher.doFinal(buffer);
            value = new String(output);
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }
        return value;
    }

    /**
     * 公钥加密、解密（type：0加密，1解密），返回十六进制串
     */
    public static String rsaCrypt(byte[] data, String moudle, Byte type) {
        String hexString = null;
        byte[] encryptData = null;
        PublicKey publicKey = null;
        try {
            //生成公钥
            publicKey = buildPublicKey(moudle, "10001");
        } catch (Exception e) {
            e.printStackTrace();
            return hexString;
        }
        try {
            //生成rsa加密的cipher
            Cipher rsaCipher = Cipher.getInstance("RSA/ECB/NoPadding");
            if (type == 0)
                rsaCipher.init(Cipher.ENCRYPT_MODE, publicKey);
            else if (type == 1)
                rsaCipher.init(Cipher.DECRYPT_MODE, publicKey);
            encryptData = rsaCipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        hexString = HexUtil.bytesToHex(encryptData);
        return hexString;
    }

    /**
     * 私钥加密、解密（flag：0加密，1解密），返回十六进制串
     */
    private static String cryptWithKey(byte[] toBeCrypted, Byte flag,
                                       PrivateKey key) {
        byte[] encryptData = null;
        try {
            Cipher rsaCipher = Cipher.getInstance("RSA/ECB/NoPadding");
            if (flag == 0)
                rsaCipher.init(Cipher.ENCRYPT_MODE, key);
            else if (flag == 1)
                rsaCipher.init(Cipher.DECRYPT_MODE, key);

            encryptData = rsaCipher.doFinal(toBeCrypted);

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return HexUtil.bytesToHex(encryptData);
    }

    private static String encodePrivateKey(Map keyMap) {
        return new Base64Encoder().encode(((Key) keyMap.get(PRIVATE_KEY_ALIAS)).getEncoded());
    }

    private static String encodePublicKey(Map keyMap) {
        return new Base64Encoder().encode(((Key) keyMap.get(PUBLIC_KEY_ALIAS)).getEncoded());
    }

    private static String defaultKey() {
        return HEX_KEY;
    }
}
