/*
 * Wraps RSA operations for Android callers: signature checking with a choice of digest, and raw
 * encryption and decryption through one shared no-padding Cipher. It also creates a 1024-bit key
 * pair and saves it as Base64 text files. Private keys travel as Base64 PKCS#8 text, written by
 * generateKeyPair and read back by getPrivateKey. Public keys for encryption are built by
 * getPublicKey from a hexadecimal modulus wrapped in a fixed header and exponent. Because the
 * cipher applies no padding, callers pad short messages themselves, for instance with padding,
 * which builds a 128-byte block. Checked exceptions are printed and turned into null or a failure
 * code.
 */
package cn.com.alvarel;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 应用层RSA的管理，提供相应的接口
 */
public class RSAUtil {

    /**
     * One instance shared by every encrypt and decrypt method. Each method re-inits it with its
     * own mode and key before doFinal, so calls from different threads must not overlap. If the
     * transformation is unavailable, it stays null.
     */
    private static Cipher cipher = null;
    static {
        try {
            // raw RSA, as "RSA" is on Android: callers pad the data themselves
            cipher = Cipher.getInstance("RSA/ECB/NoPadding");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 验签方法
     * 
     * @param pbyData
     *            原文数据
     * @param publicKey
     *            被验公钥
     * @param pbySign
     *            验证的签名
     * @param data_len
     *            原文长度
     * @param obfSignMode
     *            签名模式 3：MD5WithRSA 4：SHA1WithRSA 5：SHA256WithRSA
     * @return
     */
    public static int VerifyData(byte[] pbyData, PublicKey publicKey, byte[] pbySign, long data_len,
            byte obfSignMode) {
        // Inverted flag: 0 means the signature verified, 1 means it did not. Any checked exception
        // while setting up or verifying leaves check false, so it also returns 1.
        int isValid = 0;// 1 : 验证失败，0：验证成功
        String suanFa = null;
        // Mode 5, 4 or 3 picks the digest, e.g. 4 gives SHA1WithRSA; update below is fed the whole
        // pbyData array.
        if (obfSignMode == 5) {
            suanFa = "SHA256WithRSA";
        } else if (obfSignMode == 4) {
            suanFa = "SHA1WithRSA";
        } else if (obfSignMode == 3) {
            suanFa = "MD5WithRSA";
        }
        Signature signetutchecking = null;
        try {
            signetutchecking = Signature.getInstance(suanFa);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }// 使用RSA验证签名
        try {
            signetutchecking.initVerify(publicKey);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        try {
            signetutchecking.update(pbyData);
        } catch (SignatureException e) {
            e.printStackTrace();
        }
        boolean check = false;
        try {
            check = signetutchecking.verify(pbySign);
        } catch (SignatureException e) {
            e.printStackTrace();
        }
        if (!check) {// 签名验证失败
            isValid = 1;
        }
        return isValid;
    }

    /**
     * 解密
     * 
     * @param keyPath
     *            私钥的保存地址
     * @param enctiret
     *            加密过的串
     * @return 解密过的串
     */
    public static String decrypt(String keyPath, String enctiret) {
        byte[] dec = null;
        String decString = null;
        try {
            FileReader fileReader = new FileReader(keyPath);
            BufferedReader bruffer = new BufferedReader(fileReader);
            String tReadString = "";

            // Lines are joined with no separator, so a Base64 key broken over several lines
            // becomes one string. The file must hold the PKCS#8 text that generateKeyPair writes.
            while (true) {
                String istr = bruffer.readLine();
                if (null == istr)
                    break;
                tReadString += istr;
            }
            bruffer.close();
            fileReader.close();// 完成读取

            PrivateKey privateKey = getPrivateKey(tReadString);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            // The ciphertext arrives as Base64 text. With NoPadding, the decrypted block keeps any
            // padding the sender added, and the bytes are turned into a String with the platform
            // default charset.
            dec = cipher.doFinal(Base64.decode(enctiret, Base64.NO_WRAP));
            decString = new String(dec);
            return decString;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, including a missing file or a malformed key, ends here with null.
        return null;
    }

    /**
     * 解密
     * 
     * @param privateKey
     *            私钥
     * @param enctiret
     *            加密过的串
     * @return 解密过的串
     */
    public static String decrypt(PrivateKey privateKey, String enctiret) {
        byte[] dec = null;
        String decString = null;
        try {
            // Same decryption as the path-based overload, but with a key already in hand. An
            // invalid Base64 string raises an unchecked IllegalArgumentException that is not
            // caught here.
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            dec = cipher.doFinal(Base64.decode(enctiret, Base64.NO_WRAP));
            decString = new String(dec);
            return decString;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 加密
     * 
     * @param keyPath
     *            公钥的保存地址
     * @param data
     *            待加密的串
     * @return 加密过的串
     */
    public static String encrypt(String keyPath, String data) {
        byte[] dec = null;
        String decString = null;
        try {

            FileReader fileReader = new FileReader(keyPath);
            BufferedReader bruffer = new BufferedReader(fileReader);
            String tReadString = "";

            while (true) {
                String istr = bruffer.readLine();
                if (null == istr)
                    break;
                tReadString += istr;
            }
            bruffer.close();
            fileReader.close();// 完成读取

            // The whole file content is treated as the hex modulus. Its character count is passed
            // as lenkey, so a 256-character file selects the first prefix in getPublicKey.
            PublicKey publicKey = getPublicKey(tReadString, tReadString.length());

            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // data is encoded with the platform default charset and encrypted unpadded, so its
            // byte length must fit the key's modulus. The result is returned as unwrapped Base64.
            dec = cipher.doFinal(data.getBytes());
            decString = Base64.encodeToString(dec, Base64.NO_WRAP);
            return decString;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 加密
     * 
     * @param publickKey
     *            公钥对象
     * @param data
     *            待加密的数据
     * @return 加密过的数据
     */
    public static byte[] encrypt(PublicKey publickKey, byte[] data) {
        byte[] dec = null;
        try {
            // Raw RSA on the given bytes: pass an already padded block, such as the 128-byte
            // output of padding for a 1024-bit key. null is returned on any checked failure.
            cipher.init(Cipher.ENCRYPT_MODE, publickKey);
            dec = cipher.doFinal(data);
            return dec;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 生成密钥对
     * 
     * @param dirPath
     *            要保存的目录
     * @return 以hashmap的方式返回
     */
    public static Map<String, String> generateKeyPair(String dirPath) {
        Map<String, String> keyMap = null;
        try {
            KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA");
            // A 1024-bit modulus, which matches the 128-byte block size that padding produces.
            keyPairGen.initialize(1024);
            KeyPair keyPair = keyPairGen.generateKeyPair();
            RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
            RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
            String publicKeyString = getKeyString(publicKey);
            String privateKeyString = getKeyString(privateKey);
            // Both files are created or overwritten in dirPath, which must already exist. Each
            // holds a single Base64 string with no line breaks.
            FileWriter publicKeyWriter = new FileWriter(dirPath + "/publicKey.keystore");
            FileWriter privateKeyWriter = new FileWriter(dirPath + "/privateKey.keystore");
            BufferedWriter publicRuffer = new BufferedWriter(publicKeyWriter);
            BufferedWriter privateRuffer = new BufferedWriter(privateKeyWriter);
            publicRuffer.write(publicKeyString);
            privateRuffer.write(privateKeyString);
            publicRuffer.flush();
            publicRuffer.close();
            publicKeyWriter.close();
            privateRuffer.flush();
            privateRuffer.close();
            privateKeyWriter.close();
            // The map is built only after both files are written, so any failure returns null
            // instead of a partial map.
            keyMap = new HashMap<String, String>();
            keyMap.put("publicKey", publicKeyString);
            keyMap.put("privateKey", privateKeyString);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return keyMap;
    }

    public static String getKeyString(Key key) {
        // For RSA keys from the standard providers, getEncoded gives X.509 SubjectPublicKeyInfo
        // bytes for public keys and PKCS#8 bytes for private keys.
        byte[] keyBytes = key.getEncoded();
        return Base64.encodeToString(keyBytes, Base64.NO_WRAP);
    }

    public static PrivateKey getPrivateKey(String key) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Expects Base64 of PKCS#8 bytes, the format getKeyString produces for a private key.
        byte[] keyBytes = Base64.decode(key, Base64.NO_WRAP);
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey privateKey = keyFactory.generatePrivate(pkcs8KeySpec);
        return privateKey;
    }

    public static PublicKey getPublicKey(String key, int lenkey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // key is a hexadecimal modulus, not the Base64 text that getKeyString writes. The first
        // prefix is used when lenkey is 128 or key has 256 characters; any other length gets the
        // second. Both append the same exponent, and the joined hex is parsed into bytes for
        // X509EncodedKeySpec.
        byte[] keyBytes;
        // 在十六进制模数前后拼接X.509公钥结构的头部和公钥指数
        key = (lenkey == 128 || key.length() == 256) ? "30819F300D06092A864886F70D010101050003818D0030818902818100" + key + "0203010001"
                : "30820122300D06092A864886F70D01010105000382010F003082010A0282010100" + key + "0203010001";
        keyBytes = toBytes(key);
        X509EncodedKeySpec pkcs8KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(pkcs8KeySpec);
        return publicKey;
    }

    /**
     * Parses pairs of hex digits, high nibble first: "0A1f" becomes {0x0A, 0x1F}. An odd number of
     * characters throws ArrayIndexOutOfBoundsException at the last unmatched digit.
     */
    private static byte[] toBytes(String binaryString) {
        if (binaryString == null) {
            throw new IllegalArgumentException("binary string is null");
        }
        char[] charArray = binaryString.toCharArray();
        byte[] byteArray = new byte[charArray.length / 2];
        for (int i = 0, j = 0; i < charArray.length; j++) {
            byteArray[j] = (byte) ((toInt(charArray[i++]) << 4) | toInt(charArray[i++]));
        }
        return byteArray;
    }

    /**
     * Accepts 0-9, a-f and A-F; anything else, including spaces, throws.
     */
    private static int toInt(char ch) {
        if (ch >= '0' && ch <= '9') {
            return (ch - '0');
        } else if (ch >= 'a' && ch <= 'f') {
            return (ch - 'a' + 10);
        } else if (ch >= 'A' && ch <= 'F') {
            return (ch - 'A' + 10);
        } else {
            throw new IllegalArgumentException("parameter \"" + ch + "\"is not hex number!");
        }
    }

    /**
     * 填充
     * 
     * @param message
     * @param messageLength
     * @return
     */
    public byte[] padding(byte[] message, int messageLength) {
        // This is an instance method, so it needs an RSAUtil object. It builds a 128-byte block:
        // 00 02, a run of 0xFF, one 00, then the message at the end. Traced for messageLength 10:
        // ps_len is 117, indices 2..116 become 0xFF, and index 117 stays 0 from allocation. The
        // message fills 118..127, replacing the 0 written at 118. Lengths up to 125 fit, though
        // 125 leaves no 0xFF byte; anything longer overruns the array and throws.
        int ps_len;

        int ed_len = 0;

        // 默认128字节填充
        byte[] ps = new byte[128];

        ps[0] = 0x00;
        ed_len++;
        ps[1] = 0x02;
        ed_len++;

        ps_len = 128 - messageLength - 1;
        for (; ed_len < ps_len; ed_len++) {
            ps[ed_len] = (byte) 255;
        }

        ed_len++;
        ps[ed_len] = 0x00;

        System.arraycopy(message, 0, ps, ed_len, messageLength);

        return ps;
    }


}
