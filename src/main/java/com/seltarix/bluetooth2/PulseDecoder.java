/*
 * Decodes data frames from 16-bit little-endian audio samples fed in chunks to decodeFrames. Each
 * call records where the signal crosses the midpoint and finds where a run of short, even crossing
 * gaps ends; those points are frame-start candidates. From each candidate it turns crossing gaps
 * into bits, checks the 0x2C sync byte, the type and sequence fields and a CRC-16, and stores
 * accepted frames by slot in decodedFrames. Crossing, candidate and scan positions persist across
 * calls so a frame cut at a chunk boundary can be retried; reset clears them.
 */
package com.seltarix.bluetooth2;

import android.util.Log;

import com.seltarix.crypto.Crc16Util;
import com.seltarix.crypto.HexUtil;

import java.util.Arrays;

public final class PulseDecoder {
    private static int unusedIntJ, unusedIntK, unusedIntL, unusedIntM,
            unusedIntN, unusedIntO, unusedIntP;
    private static String className = new Exception().getStackTrace()[0]
            .getClassName();
    private static String logTag = "<" + PulseDecoder.className
            + ">";
    /**
     * Midpoint of the unsigned range: readShort yields 0..65535, so a signed sample below zero
     * reads above this value, and each change of side counts as a crossing.
     */
    private static int maxSample = 32767;
    private static int bufferSize = 0x96000;
    /**
     * Frame bytes without the sync byte, indexed by accept order within the last call; a frame
     * failing its CRC is overwritten by the next one tried.
     */
    public byte[][] frames;
    public int[] frameLengths;
    public int frameCount;
    private int peakCount;
    private int scanStart;
    private int scanPos;
    private int lastPeak;
    private int peakRepeat;
    private int candidateCount;
    /**
     * Crossing indexes where a frame may start, each appended once and decoded from scanPos
     * onward.
     */
    private int[] candidates;
    private int lastCandidate;
    private int lastLevel;
    /**
     * Whole frames including the sync byte, indexed by each frame's slot byte; entries persist
     * across calls and reset leaves them.
     */
    public byte[][] decodedFrames;
    public int decodedLength;
    private boolean found;
    /**
     * Absolute sample positions of midpoint crossings in stream order; peakCount entries are
     * filled.
     */
    private int[] peakIndexes;
    private byte[] frameBytes;

    // 类构造函数
    public PulseDecoder() {
        peakIndexes =
                new int[PulseDecoder.bufferSize];
        frameBytes = new byte[300];
        frames = new byte[10][300];
        decodedFrames = new byte[10][300];
        decodedLength = 0;
        frameLengths = new int[10];
        frameCount = 0;
        peakCount = 0;
        scanStart = 0;
        scanPos = 0;
        lastPeak = 0;
        peakRepeat = 0;
        candidateCount = 0;
        candidates = new int[1024];
        lastCandidate = 0;
        // Starts above maxSample so the first sample at or below the midpoint registers as a
        // crossing.
        lastLevel = 0xea60;
    }

    /**
     * Maps a two-bit length code to 10, 15, 25 or 40; any other code gives 0.
     */
    private static int codeToLength(int code) {
        int length = 0;
        if (code == 0) {
            length = 10;
        } else if (1 == code) {
            length = 15;
        } else if (2 == code) {
            length = 25;
        } else if (3 == code) {
            length = 40;
        }
        return length;
    }

    /**
     * buf[0] is the low byte and buf[1] the high byte, both unsigned; bytes 00 80 give 32768.
     */
    private static int readShort(byte[] buf) {
        return (((buf[1] << 8) & 65280) | (buf[0] & 255));
    }

    // 将 0/1 位串按每 4 位转换为十六进制字符串
    private static String toHex(String bits, int bitCount) {
        String hex = "";
        // Only whole bytes of bitCount are converted and extra characters in bits are ignored;
        // bitCount 12 converts 8 bits.
        int usable = bitCount - bitCount % 8;
        int shift = 4;
        int nibble = 0;
        for (int index = 0; index < usable; index++) {
            if (bits.charAt(index) == 49) {
                // Bits are most significant first within each group of four, adding 8, 4, 2, 1;
                // 00101100 gives 2C.
                nibble += 1 << shift - 1;
            }
            if (--shift != 0 && (index != usable - 1)) {
                continue;
            }
            switch (nibble) {
                case 10: {
                    hex = hex + "A";
                    break;
                }
                case 11: {
                    hex = hex + "B";
                    break;
                }
                case 12: {
                    hex = hex + "C";
                    break;
                }
                case 13: {
                    hex = hex + "D";
                    break;
                }
                case 14: {
                    hex = hex + "E";
                    break;
                }
                case 15: {
                    hex = hex + "F";
                    break;
                }
                default: {
                    hex = hex + ((char) (48 + nibble));
                    break;
                }
            }

            shift = 4;
            nibble = 0;
        }

        return hex;
    }

    /**
     * Inverse of readShort: the low byte goes first.
     */
    private static void writeShort(byte[] buf, int value) {
        buf[0] = ((byte) value);
        buf[1] = ((byte) (value >> 8));
    }

    /**
     * Clears crossing and candidate state for a new stream; lastLevel, the frame arrays and
     * frameCount keep their values.
     */
    public final void reset() {
        Arrays.fill(peakIndexes, 0);
        Arrays.fill(candidates, 0);
        peakCount = 0;
        scanStart = 0;
        scanPos = 0;
        lastCandidate = 0;
        lastPeak = 0;
        peakRepeat = 0;
        candidateCount = 0;
    }

    /**
     * offset is the chunk's byte position in the whole stream, which keeps crossing positions
     * comparable across calls; mode 1 reads two bytes out of every four, other modes every sample.
     * Returns true when at least one CRC-matching frame was accepted in this call, with frameCount
     * holding how many.
     */
    public final boolean decodeFrames(byte[] buffer,
                                      int length, int mode, int offset) {
        byte[] sampleBytes = new byte[3];
        boolean crossed = false;
        int step;
        if (mode == 1) {
            step = 4;
        } else {
            step = 2;
        }
        // 记录电平越过中值的位置
        for (int pos = 0; pos < length; pos += step) {
            System.arraycopy(buffer, pos, sampleBytes, 0, 2);
            int level = readShort(sampleBytes);
            if (level <= maxSample && lastLevel > maxSample
                    || level > maxSample && lastLevel <= maxSample) {
                // Stops recording with one slot still spare; later crossings in this chunk are
                // dropped.
                if (peakCount >= peakIndexes.length - 1) {
                    break;
                }
                // With step 2 and offset 1000, a crossing at byte 6 is stored as sample 503.
                peakIndexes[peakCount] = (pos + offset) / step;
                peakCount++;
                lastLevel = level;
                crossed = true;
            }
        }
        // A chunk without a new crossing returns false and leaves frameCount from the previous
        // call.
        if (crossed) {
            int peakTotal = peakCount;
            // 查找间隔稳定的位置作为帧起点候选
            for (int index = scanStart; index < peakCount; index++) {
                // The very first crossing has no predecessor, so scanning starts at the second.
                if (scanStart == 0 && index == 0) {
                    index++;
                }
                int before = peakIndexes[index] - peakIndexes[index - 1];
                int after = peakIndexes[index + 1] - peakIndexes[index];
                // Both neighbouring gaps under 3 samples and nearly equal mark the fast lead-in;
                // gaps 2 and 1 qualify, 2 and 3 do not.
                if (before < 3 && after < 3 && Math.abs(before - after) < 2) {
                    lastCandidate = index;
                }
                if (lastCandidate != 0) {
                    // When the latest lead-in crossing stays the latest for 30 further crossings,
                    // the lead-in is taken as over and that crossing is stored once as a
                    // candidate.
                    if (lastPeak == lastCandidate) {
                        peakRepeat++;
                        if (peakRepeat == 30 && candidateCount < candidates.length) {
                            candidates[candidateCount++] = lastPeak;
                        }
                    } else {
                        lastPeak = lastCandidate;
                        peakRepeat = 0;
                    }
                }
            }
            scanStart = peakCount;
            int candidate = scanPos;
            // lastBit carries over from one candidate to the next, so the 6-sample rule below
            // depends on the bit decoded before.
            int lastBit = 0;
            int count = 0;
            boolean complete = false;
            decode:
            while (candidate < candidateCount) {
                int peak = candidates[candidate];
                String bits = "";
                int frameLength = 0;
                int bitCount = 0;
                boolean valid;
                while (true) {
                    if (peak >= peakTotal) {
                        valid = false;
                        complete = false;
                        break;
                    }
                    // Above 5 samples is a 1 using one crossing, except that exactly 6 right after
                    // a 1 is a 0; 5 or less is a 0 using two crossings. Gaps 8, 3, 3 give 1 then
                    // 0.
                    if (peakIndexes[peak + 1] - peakIndexes[peak] > 5) {
                        if (peakIndexes[peak + 1] - peakIndexes[peak] <= 6 && lastBit == 1) {
                            bits = bits + "0";
                            peak += 2;
                            lastBit = 0;
                        } else {
                            bits = bits + "1";
                            peak++;
                            lastBit = 1;
                        }
                    } else {
                        bits = bits + "0";
                        peak += 2;
                        lastBit = 0;
                    }
                    bitCount++;
                    if (bitCount == 8) {
                        // 帧头必须为 0x2C
                        if (toHex(bits, 8).equalsIgnoreCase("2C")) {
                            continue;
                        }
                        Log.v(logTag, "not found 2c");
                        valid = false;
                        break;
                    } else if (bitCount == 32) {
                        // The fourth byte is the control byte: bits 0-1 type (must be 0), bits 3-5
                        // sequence (must equal AudioModem.seq), bits 6-7 the length code.
                        byte[] header = HexUtil.hexToBytes(toHex(bits, 32));
                        byte frameType = (byte) (header[3] & 3);
                        byte frameSeq = (byte) ((header[3] & 0x38) >> 3);
                        if (frameType != 0) {
                            valid = false;
                            break;
                        }
                        if (frameSeq == AudioModem.seq) {
                            byte lengthCode = (byte) ((header[3] & 0xc0) >> 6);
                            frameLength = 0;
                            if (lengthCode == 0) {
                                frameLength = 10;
                            } else if (lengthCode == 1) {
                                frameLength = 15;
                            } else if (lengthCode == 2) {
                                frameLength = 25;
                            } else if (lengthCode == 3) {
                                frameLength = 40;
                            }
                            continue;
                        }
                        valid = false;
                        break;
                    } else {
                        // + binds tighter than <<, so a frame ends at (frameLength + 6) * 8 bits
                        // including the sync byte; length code 0 gives 128 bits, 16 bytes.
                        if (frameLength == 0 || bitCount != frameLength + 5 + 1 << 3) {
                            continue;
                        }
                        valid = true;
                        break;
                    }
                }
                if (valid) {
                    int bitLength = bits.length();
                    String fullHex = toHex(bits, bitLength);
                    // Without the sync byte: bytes 0-1 are the CRC, high byte first, byte 2 the
                    // control byte, byte 3 a last-frame flag and byte 4 the slot.
                    String frameHex = toHex(bits.substring(8), bitLength - 8);
                    frameBytes = HexUtil.hexToBytes(frameHex);
                    if (frameBytes != null) {
                        String bodyHex = frameHex.substring(4, frameHex.length());
                        frames[count] = HexUtil.hexToBytes(frameHex);
                        frameLengths[count] = frameHex.length() / 2;
                        byte lastFlag = frames[count][3];
                        byte slot = frames[count][4];
                        // A slot outside 0..9 drops the frame without counting it.
                        if (slot < 0 || slot >= decodedFrames.length) {
                            candidate++;
                            continue;
                        }
                        int crc = Crc16Util.crc16CcittHex(bodyHex);
                        byte[] crcBytes = new byte[3];
                        // The CRC bytes are swapped because readShort reads the low byte first, so
                        // frame bytes 12 34 compare as 0x1234.
                        crcBytes[0] = frames[count][1];
                        crcBytes[1] = frames[count][0];
                        if (readShort(crcBytes) == crc) {
                            decodedFrames[slot] = HexUtil.hexToBytes(fullHex);
                            decodedLength = fullHex.length() / 2;
                            if (candidate == candidateCount - 1) {
                                complete = true;
                            }
                            count++;
                            // A frame flagged last, or the tenth accepted frame, stops decoding in
                            // this call.
                            if (lastFlag == 1 || count >= 10) {
                                break decode;
                            }
                        }
                    }
                }
                candidate++;
            }
            scanPos = candidateCount;
            // The next call resumes at the last candidate unless it just gave a frame, so a frame
            // cut off at the chunk end is retried with more samples; earlier candidates are not
            // revisited.
            if (complete) {
                scanPos = candidateCount;
            } else if (candidateCount > 0) {
                scanPos = candidateCount - 1;
            }
            frameCount = count;
            return frameCount > 0;
        }
        return false;
    }
}
