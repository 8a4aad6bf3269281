/*
 * Computes 8-byte MACs over byte arrays, using DES calls made through DesUtil. DoubleMAC runs a
 * chain: each 8-byte block is XORed into a running value Xi, and Xi is then encrypted with the
 * full key. A final padded block is chained the same way. The result is decrypted with key bytes
 * 8..15 and encrypted once more with the full key. clacMac instead XORs all zero-padded blocks
 * together and encrypts once. bytesXOR and byteXOR supply the XOR, and printHexStringlen renders
 * bytes as hex.
 */
package cn.com.alvarel;

import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * ECB模式下双MAC算法
 */
public class MacEcbUtils {

    /**
     * Eight zero bytes from allocation. The field is public and not final, so any caller can
     * change it. DoubleMAC takes its starting vector from its own parameter, not from here.
     */
    public static byte[] IV = new byte[8];// 初始向量全置0

    /**
     * 双MAC算法
     *
     * @param pbyInitVec
     *            输入向量
     * @param pbySrc
     *            输入数据
     * @param iSrclen
     *            输入数据长度
     * @param pbyDesKey
     *            密匙
     * @return 加密后的东后数据
     */
    public static byte[] DoubleMAC(byte[] pbyInitVec, byte[] pbySrc, int iSrclen, byte[] pbyDesKey) {
        byte[] bySre = null;// 解密缓存
        // Xi holds the running chaining value; every step below writes exactly 8 bytes back into
        // it.
        byte[] Xi = new byte[8];
        byte[] pad_block = new byte[16];// 填充块
        int total_pads, block_index;

        // Bytes 8..15 form the extra block used when the length is a multiple of 8: 0x80 followed
        // by seven zeros. Bytes 0..7 are filled only in the partial-block case.
        pad_block[8] = (byte) 0x80;// 填充1000 0000

        // Example: iSrclen 13 gives one full block (bytes 0..7) and a 5-byte remainder, while
        // iSrclen 16 gives two full blocks and no remainder. pbySrc must hold at least iSrclen
        // bytes and pbyInitVec at least 8.
        total_pads = iSrclen / 8; // 计算可以填满整块的块数

        // 置初始向量
        for (int i = 0; i < 8; i++) {
            Xi[i] = pbyInitVec[i];
        }

        // 对整块进行Mac计算
        for (int i = 0; i < total_pads; i++) {
            byte[] src = new byte[8];
            System.arraycopy(pbySrc, 8 * i, src, 0, 8);

            // Chaining step: XOR the block into Xi, then encrypt the result with the whole key to
            // get the next Xi.
            System.arraycopy(bytesXOR(Xi, src), 0, Xi, 0, 8);

            System.arraycopy(DesUtil.encrypt(Xi, pbyDesKey), 0, Xi, 0, 8);// 用Key对整数位进行加密运算)
        }
        printHexStringlen(Xi, 8);

        // 奇数块Mac计算过程
        if (iSrclen % 8 != 0) {
            // 填充一个块（含80），产生两个pbyte位的数据，前pbyte为未处理的奇数位
            block_index = total_pads * 8;
            // For iSrclen 13, block_index is 8, so source bytes 8..12 land in pad_block[0..4].
            // Then 0x80 goes to index 5 and indices 6..7 become zero, giving one 8-byte final
            // block.
            for (int i = block_index; i < iSrclen; i++) {
                pad_block[i - block_index] = pbySrc[i];
            }
            pad_block[iSrclen - block_index] = (byte) 0x80;
            for (int i = iSrclen - block_index + 1; i < 8; i++) {
                pad_block[i] = 0x00;
            }

            // 核心计算处理
            byte[] pad_block_head = new byte[8];
            System.arraycopy(pad_block, 0, pad_block_head, 0, 8);

            System.arraycopy(bytesXOR(Xi, pad_block_head), 0, Xi, 0, 8);

            byte[] temp;
            try {
                temp = DesUtil.encrypt(Xi, pbyDesKey);// 用Key对第一块进行加密运算)
            } catch (Exception e) {
                e.printStackTrace();
                temp = null;
            }
            System.arraycopy(temp, 0, Xi, 0, 8);
        }

        // 偶数Mac计算过程，填充8字节，产生16位pbyte的数据
        else {
            // 核心计算处理
            byte[] pad_block2 = new byte[8];
            // A length that is a multiple of 8, including 0, still gets the extra block 80 00 00
            // 00 00 00 00 00 chained in, so an empty input yields a MAC of that block alone.
            System.arraycopy(pad_block, 8, pad_block2, 0, 8);

            System.arraycopy(bytesXOR(Xi, pad_block2), 0, Xi, 0, 8);

            System.arraycopy(DesUtil.encrypt(Xi, pbyDesKey), 0, Xi, 0, 8);// 用Key对第一块进行加密运算)
        }

        // Des解密处理
        /* 取密匙的后8字节 */
        byte[] tempMacKey = new byte[8];
        // The key must be at least 16 bytes; only bytes 8..15 serve as the key for the decryption
        // step.
        System.arraycopy(pbyDesKey, 8, tempMacKey, 0, 8);

        byte[] encryKey = new byte[16];// 16字节缓冲，其余字节填充0x08

        Arrays.fill(encryKey, (byte) 8);
        System.arraycopy(Xi, 0, encryKey, 0, 8);

        /* 进行解密运算 */
        try {
            // Final stage on the chained value: decrypt with the second key half, then encrypt
            // again with the full key below. The 8 bytes left in Xi are the MAC.
            bySre = DesUtil.decrypt(Xi, tempMacKey);
        } catch (IllegalBlockSizeException e1) {
            e1.printStackTrace();
        } catch (BadPaddingException e1) {
            e1.printStackTrace();
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
        }

        System.arraycopy(bySre, 0, Xi, 0, 8);

        /* 进行1次des运算 */
        System.arraycopy(DesUtil.encrypt(Xi, pbyDesKey), 0, Xi, 0, 8);// 用Key对第一块进行加密运算)

        byte[] MAC = new byte[8];
        System.arraycopy(Xi, 0, MAC, 0, 8);

        return MAC;

    }

    /**
     * 单字节异或操作
     *
     * @param A
     * @param B
     * @return
     */
    public static byte byteXOR(byte A, byte B) {
        int a = A & 0xFF;
        int b = B & 0xFF;
        return (byte) (a ^ b);
    }

    /**
     * 字节串异或操作
     *
     * @param A
     * @param B
     * @return
     */
    public static byte[] bytesXOR(byte[] A, byte[] B) {
        byte[] temp = null;
        int lengthA = A.length;
        int lengthB = B.length;
        // 异或长度不等，返回空
        if (lengthA != lengthB) {
            // Arrays of different lengths yield null rather than an exception, so callers that
            // copy from the result need equal-length inputs.
            return temp;
        }
        temp = new byte[lengthA];
        for (int i = 0; i < lengthA; i++) {
            temp[i] = byteXOR(A[i], B[i]);
        }
        return temp;
    }

    /**
     * Zero-pads the data to a multiple of 8 and XORs all 8-byte blocks together with no encryption
     * in between. It then encrypts that single XOR result once with key and returns its first 8
     * bytes.
     */
    public static byte[] clacMac(byte[] key, byte[] inputData) {
        int inputDataLen = inputData.length;

        byte[] decrypt = null;
        int filing = 0;
        // Example: 13 bytes gives filing 3, so tmp is 16 bytes with indices 13..15 left zero; a
        // length already divisible by 8 adds nothing.
        if (inputDataLen % 8 != 0) {
            filing = 8 - inputDataLen % 8;
        }

        inputDataLen += filing;
        byte[] tmp = new byte[inputDataLen];

        System.arraycopy(inputData, 0, tmp, 0, inputDataLen - filing);

        byte[] left = new byte[8];

        byte[] tmpMac = new byte[8];
        // An empty input leaves tmp with no bytes, so this copy throws; at least one input byte is
        // needed.
        System.arraycopy(tmp, 0, tmpMac, 0, 8);
        int i = 8;
        for (int j = 1; j < (tmp.length / 8); j++) {
            byte[] macIn = new byte[8];
            System.arraycopy(tmp, i, macIn, 0, 8);
            tmpMac = bytesXOR(tmpMac, macIn);
            i += 8;
        }
        try {
            decrypt = DesUtil.encrypt(tmpMac, key);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        System.arraycopy(decrypt, 0, left, 0, 8);

        return left;
    }

    /**
     * Each byte becomes two uppercase hex digits, e.g. 0x0A gives "0A". len must not exceed
     * b.length or the loop throws.
     */
    public static String printHexStringlen(byte[] b, long len) {
        String str = "";
        for (int i = 0; i < len; i++) {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            str = str + hex.toUpperCase();
        }
        return str;
    }

}
