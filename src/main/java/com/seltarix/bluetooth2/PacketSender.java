/*
 * Turns an AudioModem's hex string pendingCode into framed packets, renders each into an audio
 * tone buffer and plays them in a loop. It first picks slot sizes from repeatLast, sendFrameSize
 * and frameStep, then splits the payload, adds a header, a CRC and a start byte to each packet,
 * and encodes the bytes with one of three encoders into a tonePatterns row. It then writes the
 * rows in turn to the session player until the static seq differs from lastSeq or busy is cleared,
 * and stops the player.
 */
package com.seltarix.bluetooth2;

import android.media.AudioManager;

import com.seltarix.crypto.Crc16Util;
import com.seltarix.crypto.HexUtil;

import java.util.Arrays;

//------------------------------------------------------------------------------
// Transmit thread class
//------------------------------------------------------------------------------
final class PacketSender implements Runnable {
	// Audio waveform object
	private AudioModem session;

	// Transmit thread
	PacketSender(AudioModem obj) {
		session = obj;
	}

	// Send data function
	public final void run() {
		int i, j, k;
		int packetNum;
		int packetSize;
		int offset;
		int dataEnd;
		int frameSize;
		int inc;
		byte[] tempArray;
		byte[] tempArray2;
		String[] hexArray;
		short temp16;
		// seq cycles from 1 to 7, with 8 wrapping back to 1; the send loop below runs only while
		// seq equals lastSeq.
		AudioModem.seq++;
		if (AudioModem.seq > 7) {
			AudioModem.seq = 1;
		}
		// dataEnd is the length of each symbol slot in tonePatterns and of lastPacket; frameStep 1
		// selects 4-byte frames at offset 2, any other value 2-byte frames at offset 0.
		if (session.repeatLast == false && session.sendFrameSize != 3) {
			if (session.frameStep == 1) {
				dataEnd = 240;
				offset = 2;
				frameSize = 4;
			} else {
				dataEnd = 240;
				offset = 0;
				frameSize = 2;
			}
		} else {
			if (session.frameStep == 1) {
				dataEnd = 256;
				offset = 2;
				frameSize = 4;
			} else {
				dataEnd = 128;
				offset = 0;
				frameSize = 2;
			}
		}
		session.dataEnd = dataEnd;
		session.offset = offset;
		session.frameSize = frameSize;
		session.player.play();
		packetSize = session.getSymbolCount(session.pendingCode.length());
		// In the plain modes, a run of 22 F or 0 hex digits forces the smallest packet size of 10.
		if (session.repeatLast == false && session.sendFrameSize != 3 && (
				session.pendingCode.indexOf("FFFFFFFFFFFFFFFFFFFFFF", 0) != -1 ||
						session.pendingCode.indexOf("0000000000000000000000", 0) != -1 ||
						session.pendingCode.indexOf("ffffffffffffffffffffff", 0) != -1)) {
			packetSize = 10;
		}
		if (session.sendFrameSize == 3 || session.repeatLast) {
			// Each of the 64 rows holds packetSize + HEADER_LENGTH + 1 symbols plus 5 or 20 spare
			// slots; the first branch uses a sync slot before the data and a tail after it.
			session.tonePatterns = new byte[64][dataEnd * (packetSize + ProtocolLimits.HEADER_LENGTH + 1 + 5)];
		} else {
			session.tonePatterns = new byte[64][dataEnd * (packetSize + ProtocolLimits.HEADER_LENGTH + 1 + 20)];
		}
		session.lastPacket = new byte[dataEnd];
		// Payload bytes plus the 3 extra bytes of the first packet, divided by packetSize and
		// rounded up: 30 bytes at size 10 give 33 / 10, rounded up to 4 packets.
		if (((session.pendingCode.length() / 2) + 3) % packetSize == 0)
		{
			packetNum = ((session.pendingCode.length() / 2) + 3) / packetSize;
		} else {
			packetNum = ((session.pendingCode.length() / 2) + 3) / packetSize + 1;
		}
		AudioModem.BufferIndex = packetNum;
		hexArray = new String[packetNum];
		if (packetNum == 1) {
			hexArray[0] = session.pendingCode.substring(0, session.pendingCode.length());
		} else {
			// The first chunk carries packetSize - 3 bytes, middle chunks packetSize bytes and the
			// last the rest: 30 bytes at size 10 split as 7, 10, 10 and 3.
			hexArray[0] = session.pendingCode.substring(0, (packetSize - 3) << 1);
			for (i = 1; i < packetNum - 1; i++) {
				hexArray[i] = session.pendingCode.substring(((packetSize - 3) << 1) + ((i - 1) * packetSize << 1) , ((packetSize - 3) << 1) + (i * packetSize << 1));
			}
			// Last parcket
			hexArray[packetNum - 1] = session.pendingCode.substring(((packetSize - 3) << 1) + ((packetNum - 2) * packetSize << 1), session.pendingCode.length());
		}
		for (i = 0; i < packetNum; i++) {
			tempArray = new byte[128]; // MAX LENGTH (Including protocol overhead)
			// Payload length
			if (packetSize == 10) {
				k = 0;
			} else {
				if (packetSize == 15) {
					k = 1;
				} else {
					if (packetSize == 25) {
						k = 2;
					} else {
						if (packetSize == 40) {
							k = 3;
						} else {
							k = 0;
						}
					}
				}
			}
			session.lastMode = packetSize;
			// Header byte: k in bits 7 to 6, lastSeq from bit 3 up, then packet count and packet
			// index.
			tempArray[2] = (byte) ( ( k << 6 ) | ( AudioModem.lastSeq << 3 ) | 0);
			tempArray[3] = (byte) (packetNum);
			tempArray[4] = (byte) (i);
			tempArray2 = new byte[packetSize];
			Arrays.fill(tempArray2, (byte) 0);
			// ++++++++++++++Data++++++++++++++
			inc = hexArray[i].length() / 2;
			// The first packet adds a zero byte and the total length big-endian before its data at
			// index 8; the others start data at 5, and both are zero-padded to packetSize.
			if (i == 0) {
				tempArray[5] = (byte) 0x00;
				tempArray[6] = (byte) ((session.pendingCode.length() / 2) >> 8);
				tempArray[7] = (byte) (session.pendingCode.length() / 2);
				j = packetSize - 3;
				if (inc > j) {
					System.arraycopy(HexUtil.hexToBytes(hexArray[i]), 0, tempArray, 8, j);
				} else {
					System.arraycopy(HexUtil.hexToBytes(hexArray[i]), 0, tempArray, 8, inc);
					System.arraycopy(tempArray2, 0, tempArray, inc + 8, session.lastMode - inc - 3 + 1);
				}
			} else {
				System.arraycopy(HexUtil.hexToBytes(hexArray[i]), 0, tempArray, 5, inc);
				System.arraycopy(tempArray2, 0, tempArray, inc + 5, session.lastMode - inc);
			}
			// The CRC covers header and payload from index 2, passed as a hex string, and is
			// stored big-endian at indexes 0 and 1.
			tempArray2 = new byte[packetSize + ProtocolLimits.HEADER_LENGTH - 2];
			System.arraycopy(tempArray, 2, tempArray2, 0, packetSize + ProtocolLimits.HEADER_LENGTH - 2);
			temp16 = (short) Crc16Util.crc16CcittHex(HexUtil.bytesToHex(tempArray2));
			tempArray[0] = (byte) (temp16 >> 8);
			tempArray[1] = (byte) (temp16);
			// Shifts the frame up one byte to free index 0 for the 0x2C start byte; a size-10
			// packet becomes 16 bytes.
			for (j = packetSize + ProtocolLimits.HEADER_LENGTH; j >= 0; j--) {
				tempArray[j + 1] = tempArray[j];
			}
			tempArray[0] = 0x2C;
			// Prefix START
			Arrays.fill(session.packets[i], (byte) 0);
			System.arraycopy(tempArray, 0, session.packets[i], 0, packetSize + ProtocolLimits.HEADER_LENGTH + 1);
			session.packetSize = packetSize + ProtocolLimits.HEADER_LENGTH + 1;
			Arrays.fill(session.tonePatterns[i], (byte) 0);
			// Resets the toggle state, then writes a sync slot, each byte in slot j + 1 and a sine
			// tail of frameSize * 8 bytes.
			if (session.repeatLast || session.sendFrameSize == 3) {
				session.toggle = 0;
				session.prevToggle = 0;
				// Head
				session.writeSync(session.lastPacket);
				System.arraycopy(session.lastPacket, 0, session.tonePatterns[i], 0, session.lastPacket.length);
				// Data
				for (j = 0; j < packetSize + ProtocolLimits.HEADER_LENGTH + 1; j++) {
					session.encodeByte(tempArray[j], session.lastPacket);
					System.arraycopy(session.lastPacket, 0, session.tonePatterns[i], j * dataEnd + dataEnd, session.lastPacket.length);
				}
				// Tail
				k = session.frameSize * 8;
				session.writeSine(session.lastPacket);
				System.arraycopy(session.lastPacket, 0, session.tonePatterns[i], j * dataEnd + dataEnd, k);
			} else if (session.sendFrameSize == 1)
			{
				// Data
				for (j = 0; j < packetSize + ProtocolLimits.HEADER_LENGTH + 1; j++) {
					session.writeTones(tempArray[j], session.lastPacket);
					System.arraycopy(session.lastPacket, 0, session.tonePatterns[i], j * dataEnd + 0, session.lastPacket.length);
				}
			} else if (session.sendFrameSize == 2)
			{
				// Data
				for (j = 0; j < packetSize + ProtocolLimits.HEADER_LENGTH + 1; j++) {
					session.writeInverseTones(tempArray[j], session.lastPacket);
					System.arraycopy(session.lastPacket, 0, session.tonePatterns[i], j * dataEnd + 0, session.lastPacket.length);
				}
			}
			tempArray2 = new byte[session.lastMode + ProtocolLimits.HEADER_LENGTH + 1];
			System.arraycopy(tempArray, 0, tempArray2, 0, session.lastMode + ProtocolLimits.HEADER_LENGTH + 1);
		}
		i = 0;
		// Send
		while (true) {
			if (AudioModem.seq != AudioModem.lastSeq) {
				break;
			}
			if (AudioModem.busy == false) {
				break;
			}
			if (i < packetNum) {
				try {
					AudioModem.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, AudioModem.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
					session.player.write(session.tonePatterns[i], 0, session.tonePatterns[i].length);
					if (++i == packetNum) {
						i = 0;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		if (session.player != null) {
			session.player.stop();
		}
	}
}
