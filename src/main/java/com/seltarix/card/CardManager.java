/*
 * Drives a smart card through a reader: it builds command APDUs as hex strings, sends them through
 * a CardOperator, and turns each answer's status word into an int result. Nearly every method goes
 * through transceive1, which returns a transport code. A 0 is then checked against status 9000,
 * and another status word usually becomes the return value, while a null reader or response gives
 * 268435459. Answers with status 61xx are completed by refreshResponse, which asks for the xx
 * pending bytes, and 6Cxx answers are resent with the length the card names. Large files move in
 * slices of 16, 100 or 200 bytes, and secret data is protected either by RSA with a key read from
 * the card or by CryptoHelper with a card challenge.
 */
package com.seltarix.card;

import android.content.Context;

import com.seltarix.reader.ApduResponse;
import com.seltarix.reader.CardHandle;
import com.seltarix.bluetooth2.CardOperator;
import com.seltarix.crypto.CryptoHelper;
import com.seltarix.crypto.HexUtil;
import com.seltarix.log.LogUtil;
import com.seltarix.model.CommonConstants;

import java.util.Arrays;

/**
 * One shared instance comes from getInstance. The CryptoChannel methods encrypt and decrypt send
 * over the static reader rather than a reader argument.
 */
public final class CardManager implements CryptoChannel, CommonConstants {
   private static final String paddingFill = "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
   private static int callCounter;
   private static int selectRetries = 5;
   private static int sendRetries = 6;
   private static int readRetries = 8;
   private static int writeRetries = 10;
   private static final int blockSize = 128;
   /**
    * Used by encrypt, decrypt, encryptString and readHexData, which take no reader argument; it
    * stays null until setReader is called.
    */
   private static CardHandle reader;
   private static String pinKey = "";
   /**
    * Taken from the top frame of a fresh exception's stack trace, which is this class's static
    * initializer, so it holds this class's fully qualified name; getInstance locks on it and
    * logTag copies it.
    */
   private static String lockObject = (new Exception()).getStackTrace()[0].getClassName();
   private static String logTag = "" + lockObject + "";
   private static CardManager instance = null;
   private boolean initialized;
   private byte[] buffer;
   /**
    * readLongData appends hex text of each answer here, and nothing in this class resets it, so
    * the text grows across calls.
    */
   public String log = "";
   /**
    * Performs every transmission; transceive1 and sendLogged pass mode 1, and transceive30 passes
    * 30.
    */
   public CardOperator preferences = new CardOperator();

   private CardManager() {
   }

   /**
    * Sends a command ending in the requested length. If the card answers 6Cxx, the command is
    * resent once with xx appended. For example, sw 6C20 resends with byte 20 added. A non-9000
    * status from either attempt is returned as the result.
    */
   private int sendWithLengthRetry(CardHandle reader, ApduResponse response, int length) {
      int result;
      if(reader != null && response != null) {
         result = this.transceive1(reader, "" + HexUtil.toHex(0, 2) + HexUtil.toHex(length, 2) + "", response);
         if(result == 0 && response.sw != 0x9000) {
            // 6Cxx: wrong expected length, resend with the length reported by the card
            if((response.sw & 0xFF00) != 0x6C00) {
               result = response.sw;
            } else {
               result = this.transceive1(reader, "" + HexUtil.toHex(0, 2) + HexUtil.toHex(length, 2) + HexUtil.toHex(response.sw & 0xFF, 2), response);
               if(result == 0 && response.sw != 0x9000) {
                  result = response.sw;
               }
            }
         }
      } else {
         // The same code is returned by most methods here when the reader, or a needed buffer, is
         // null.
         result = 268435459;
      }

      return result;
   }

   private int transceive30(CardHandle reader, String string, ApduResponse response, int apduMode) {
      return this.preferences.transmit(reader, string, response, 30);
   }

   /**
    * Fills data in place from successive card reads; the reads themselves carry no offset, so the
    * card is expected to advance on its own. For a 40-byte array, two 16-byte reads fill offsets 0
    * and 16, then an 8-byte read fills offset 32.
    */
   private int writeBlocks(CardHandle reader, byte[] data) {
      if(reader != null && data != null) {
         ApduResponse response = new ApduResponse();
         int length = data.length;
         int result = 0;

         // fills data from the card in 16-byte blocks, then the remainder
         for(int block = 0; block < length / 16; ++block) {
            result = this.transceive1(reader, "" + HexUtil.toHex(0, 2) + HexUtil.toHex(0, 2) + HexUtil.toHex(16, 2), response);
            if(result != 0) {
               return result;
            }

            if(response.sw != 0x9000) {
               return response.sw;
            }

            // block << 4 is block × 16, the destination offset of this slice within data.
            HexUtil.copyBytes(data, response.data, block << 4, 0, response.length);
         }

         if(length % 16 != 0) {
            result = this.transceive1(reader, "" + HexUtil.toHex(0, 2) + HexUtil.toHex(0, 2) + HexUtil.toHex(length % 16, 2), response);
            if(result == 0) {
               if(response.sw != 0x9000) {
                  return response.sw;
               }

               HexUtil.copyBytes(data, response.data, length - length % 16, 0, response.length);
               return result;
            }
         }

         return result;
      }

      // Reached only when reader or data is null.
      return 268435459;
   }

   /**
    * Lazily creates the single instance inside the lock, so concurrent first calls create one
    * object.
    */
   public static CardManager getInstance() {
      synchronized(lockObject) {
         if(instance == null) {
            instance = new CardManager();
         }
      }

      return instance;
   }

   /**
    * Reads a 128-byte RSA key from the card and returns it as hex only if verifyDigest accepts the
    * whole answer under randomSeed; any failed step returns null. If the key read answers 6A82, a
    * command ending 0000 is sent and the read is repeated once.
    */
   private String readCertificate(CardHandle reader, String randomSeed) {
      String certificate = null;
      ApduResponse response = new ApduResponse();
      if(this.transceive1(reader, "" + HexUtil.toHex(0, 2) + "" + HexUtil.toHex(0, 2), response) == 0
            && response.sw == 0x9000
            && this.transceive1(reader, "" + HexUtil.toHex(0, 2) + "" + HexUtil.toHex(135, 2), response) == 0
            && (response.sw == 0x6A82
                  ? this.transceive1(reader, "" + HexUtil.toHex(0, 2) + "0000", response) == 0
                        && response.sw == 0x9000
                        && this.transceive1(reader, "" + HexUtil.toHex(0, 2) + "" + HexUtil.toHex(135, 2), response) == 0
                        && response.sw == 0x9000
                  : response.sw == 0x9000)) {
         byte[] keyBytes = new byte[128];
         // Skips the first two bytes of the answer and keeps the next 128 as the key.
         HexUtil.copyBytes(keyBytes, response.data, 0, 2, 128);
         String data = HexUtil.toHexString(keyBytes);
         // Passes the full answer, including the two leading bytes, as the data whose SHA-1 is
         // checked.
         if(this.verifyDigest(reader, randomSeed, HexUtil.bytesToHex(response.data, response.length)) == 0) {
            certificate = data;
         }
      }

      return certificate;
   }

   /**
    * Fetches a 128-byte block from the card and RSA-processes it with signature as key. Returns 0
    * when the hex tail after its first 214 characters equals the SHA-1 of hash, 268435457 on a
    * mismatch, and the status word or transport code otherwise.
    */
   private int verifyDigest(CardHandle reader, String signature, String hash) {
      ApduResponse response = new ApduResponse();
      int result = this.transceive1(reader, "" + HexUtil.toHex(0, 2) + "" + HexUtil.toHex(128, 2), response);
      if(result == 0) {
         if(response.sw != 0x9000) {
            result = response.sw;
         } else {
            byte[] block = new byte[128];
            HexUtil.copyBytes(block, response.data, 0, 0, 128);
            // Passes mode byte 1 here, while the encrypting calls in this class pass 0.
            String decrypted = RsaUtil.rsaCrypt(block, signature, (byte)1);
            // the SHA-1 digest follows the padding of the decrypted block
            String digest = decrypted.length() > 214 ? decrypted.substring(214) : "";
            if(!digest.equalsIgnoreCase(new Sha1Digest().digestHex(HexUtil.decodeHex(hash)))) {
               result = 268435457;
            } else {
               result = 0;
            }
         }
      }

      return result;
   }

   public static void setReader(CardHandle reader) {
      CardManager.reader = reader;
   }

   /**
    * Precondition: response.length must already hold the number of pending bytes, which callers
    * take from the low byte of a 61xx status. It asks for that many bytes and overwrites length,
    * sw and data of response with the new answer.
    */
   private int refreshResponse(CardHandle reader, ApduResponse response) {
      int result;
      if(reader != null && response != null) {
         ApduResponse fetched = new ApduResponse();
         result = this.transceive1(reader, "" + HexUtil.toHex(0, 2) + HexUtil.toHex(0, 2) + HexUtil.toHex(response.length, 2), fetched);
         if(result == 0) {
            response.length = fetched.length;
            response.sw = fetched.sw;
            HexUtil.copyBytes(response.data, fetched.data, 0, 0, fetched.length);
         }
      } else {
         result = 268435459;
      }

      return result;
   }

   /**
    * Sends a command; on 61xx it pulls the pending bytes with refreshResponse. After a 9000 from
    * that fetch, it sends one more command and returns that command's result.
    */
   private int fetchPendingData(CardHandle reader, ApduResponse response) {
      int result = this.transceive1(reader, "", response);
      if(result == 0) {
         // 61xx: response data of xx bytes is waiting
         if((response.sw & 0xFF00) == 0x6100) {
            response.length = response.sw & 0xFF;
            result = this.refreshResponse(reader, response);
            if(result >= 0) {
               if(response.sw != 0x9000) {
                  result = response.sw;
               } else {
                  result = this.transceive1(reader, "", response);
               }
            }
         } else {
            result = response.sw;
         }
      }

      return result;
   }

   /**
    * Returns the transport code, or the status word when the exchange worked but did not answer
    * 9000.
    */
   public final int checkReady(CardHandle reader) {
      ApduResponse response = new ApduResponse();
      int result = this.transceive1(reader, "", response);
      return result == 0 && response.sw != 0x9000 ? response.sw : result;
   }

   /**
    * cmd 0 sends data in the clear: as text converted to hex when offset2 is 1, or as hex
    * otherwise. Other cmd values fetch a card challenge first. They then protect data with RSA
    * when offset2 is 3, or with CryptoHelper otherwise, before the final send.
    */
   public final int sendSecureCommand(CardHandle reader, byte cmd, byte offset, String data, byte dataLength, byte offset2) {
      int result;
      if(reader == null) {
         result = 268435459;
      } else {
         ApduResponse response = new ApduResponse();
         String apdu;
         if(cmd == 0) {
            if(offset2 == 1) {
               // Here data is plain text; the length byte counts characters, and encodeHexString
               // turns the text into hex.
               apdu = "" + HexUtil.toHex(0, 2) + HexUtil.toHex(offset, 2) + HexUtil.toHex(data.length(), 2) + HexUtil.encodeHexString(data);
            } else if(offset2 == 8) {
               apdu = "";
            } else {
               // Here data is already hex, so its byte count is half its character count.
               apdu = "" + HexUtil.toHex(0, 2) + HexUtil.toHex(offset, 2) + HexUtil.toHex(data.length() / 2, 2) + data;
            }
         } else {
            ApduResponse challengeResponse = new ApduResponse();
            CryptoHelper crypto = new CryptoHelper();
            if(offset2 == 3) {
               // The RSA key comes from the card and must pass the digest check under pinKey;
               // otherwise 268435457 is returned.
               String signature = this.readCertificate(reader, pinKey);
               if(signature == null) {
                  return 268435457;
               }

               // PKCS#1 type 2 style block: 00 02 FF ... FF
               byte[] padding = new byte[128];
               Arrays.fill(padding, (byte)-1);
               padding[0] = 0;
               padding[1] = 2;
               String paddingHex = HexUtil.toHexString(padding);
               result = this.transceive1(reader, "" + HexUtil.toHex(0, 2) + HexUtil.toHex(0, 2) + HexUtil.toHex(4, 2), challengeResponse);
               if(result != 0) {
                  return result;
               }

               if(challengeResponse.sw != 0x9000) {
                  return challengeResponse.sw;
               }

               byte[] challenge = new byte[challengeResponse.length];
               HexUtil.copyBytes(challenge, challengeResponse.data, 0, 0, challengeResponse.length);
               String countHex = HexUtil.toHexString(challenge);
               // The payload is a length byte, then data, then the 4-byte challenge. It replaces
               // the tail of the 256-character padding so the block stays 128 bytes. For data 1234
               // and challenge AABBCCDD, the payload is 0212 34AABBCCDD (14 characters) after 242
               // characters of padding.
               String payload = "" + HexUtil.toHex(data.length() / 2, 2) + data + countHex;
               String encrypted = RsaUtil.rsaCrypt(HexUtil.decodeHex(paddingHex.substring(0, paddingHex.length() - payload.length()) + payload), signature, (byte)0);
               apdu = "" + HexUtil.toHex(0, 2) + HexUtil.toHex(offset, 2) + HexUtil.toHex(encrypted.length() / 2, 2) + encrypted;
            } else {
               // Asks for an 8-byte challenge, which becomes the CryptoHelper key for data.
               result = this.transceive1(reader, "" + HexUtil.toHex(0, 2) + HexUtil.toHex(0, 2) + HexUtil.toHex(8, 2), challengeResponse);
               if(result != 0) {
                  return result;
               }

               if(challengeResponse.sw != 0x9000) {
                  return challengeResponse.sw;
               }

               byte[] challenge = new byte[challengeResponse.length];
               HexUtil.copyBytes(challenge, challengeResponse.data, 0, 0, challengeResponse.length);
               String str = HexUtil.toHexString(challenge);
               String encrypted;
               // offset2 2 decrypts data. Otherwise data is encrypted, after first turning the
               // text into hex when dataLength is 4.
               if(offset2 == 2) {
                  encrypted = crypto.decrypt(str, data, true);
               } else if(dataLength == 4) {
                  encrypted = crypto.encrypt(str, HexUtil.encodeHexString(data), true);
               } else {
                  encrypted = crypto.encrypt(str, data, true);
               }

               apdu = "" + HexUtil.toHex(0, 2) + HexUtil.toHex(offset, 2) + HexUtil.toHex(encrypted.length() / 2, 2) + encrypted;
            }
         }

         // Sends the clear or protected command built above; a non-9000 answer becomes the result.
         result = this.transceive1(reader, apdu, response);
         if(result == 0 && response.sw != 0x9000) {
            result = response.sw;
         }
      }

      return result;
   }

   /**
    * Always sends exactly the first 64 bytes of data, with length byte 40 hex; fileId and offset
    * do not shape the command.
    */
   public final int writeDataChunk(CardHandle reader, byte fileId, byte[] data, int offset) {
      int result;
      if(reader != null && data != null) {
         ApduResponse apduResponse = new ApduResponse();
         byte[] chunk = new byte[64];
         HexUtil.copyBytes(chunk, data, 0, 0, 64);
         String command = "" + "" + HexUtil.toHex(64, 2);
         result = this.transceive1(reader, command + HexUtil.toHexString(chunk), apduResponse);
         if(result == 0 && apduResponse.sw != 0x9000) {
            result = apduResponse.sw;
         }
      } else {
         result = 268435459;
      }

      return result;
   }

   /**
    * offset is the number of leading bytes of data to send. If it is 0, only the length byte 00 is
    * sent. A 61xx answer is completed into result, and 0 is returned once that fetch ends with
    * 9000.
    */
   public final int writeDataWithResponse(CardHandle reader, byte fileId, byte[] data, int offset, ApduResponse result) {
      int code;
      if(reader != null && data != null) {
         byte[] chunk = new byte[offset];
         HexUtil.copyBytes(chunk, data, 0, 0, offset);
         String command = "" + "" + HexUtil.toHex(offset, 2);
         code = this.transceive1(reader, offset != 0 ? command + HexUtil.toHexString(chunk) : command, result);
         // A negative transport code skips the 61xx handling and is returned as is.
         if(code >= 0 && (result.sw & 0xFF00) == 0x6100) {
            result.length = result.sw & 0xFF;
            code = this.refreshResponse(reader, result);
            if(code >= 0) {
               if(result.sw != 0x9000) {
                  code = result.sw;
               } else {
                  code = 0;
               }
            }
         }
      } else {
         code = 268435459;
      }

      return code;
   }

   /**
    * fileId must be non-zero and at most 0xFFFF; it is sent as four hex digits after a 2-byte
    * length.
    */
   public final int selectFileById(CardHandle reader, int fileId) {
      int result;
      if(reader != null && fileId <= 0xFFFF && fileId != 0) {
         ApduResponse response = new ApduResponse();
         result = this.transceive1(reader, "" + HexUtil.toHex(0, 2) + HexUtil.toHex(0, 2) + HexUtil.toHex(2, 2) + HexUtil.toHex(fileId, 4), response);
         // Both 9000 and 61xx count as a successful selection and leave result at 0.
         if(result == 0 && response.sw != 0x9000 && (response.sw & 0xFF00) != 0x6100) {
            result = response.sw;
         }
      } else {
         result = 268435459;
      }

      return result;
   }

   /**
    * Same command shape as selectFileById but with 01 as the second byte. The tag is not
    * range-checked, and only 9000 counts as success.
    */
   public final int selectFileByTag(CardHandle reader, int tag, byte data) {
      int result;
      if(reader == null) {
         result = 268435459;
      } else {
         ApduResponse response = new ApduResponse();
         result = this.transceive1(reader, "" + HexUtil.toHex(0, 2) + HexUtil.toHex(1, 2) + HexUtil.toHex(2, 2) + HexUtil.toHex(tag, 4), response);
         if(result == 0 && response.sw != 0x9000) {
            result = response.sw;
         }
      }

      return result;
   }

   /**
    * Sends an 11-byte data block, so the length prefix is 0B. Only cae, col and lamp vary it; the
    * other bytes are fixed.
    */
   public final int sendFixedFrame(CardHandle reader, int mode, int cae, int col, int guide, int colorMode, int lamp, int whistleCircuit, int reserved) {
      int result;
      if(reader == null) {
         result = 268435459;
      } else {
         String data = HexUtil.toHex(0, 2) + HexUtil.toHex(cae, 4) + HexUtil.toHex(col, 4) + HexUtil.toHex(240, 2) + HexUtil.toHex(241, 2)
               + HexUtil.toHex(lamp, 2) + HexUtil.toHex(0, 2) + HexUtil.toHex(255, 2) + HexUtil.toHex(0, 2);
         String command = "" + HexUtil.toHex(data.length() / 2, 2) + data;
         ApduResponse response = new ApduResponse();
         result = this.transceive1(reader, command, response);
         if(result == 0 && response.sw != 0x9000) {
            result = response.sw;
         }
      }

      return result;
   }

   /**
    * Reads a record whose first two bytes give its total length, fetching 200 bytes at a time and
    * appending the answers to log. The offset, len and length arguments do not change the
    * commands.
    */
   public final int readLongData(CardHandle reader, int offset, int len, int length, ApduResponse response) {
      int result;
      if(reader != null && response != null) {
         String command = "" + HexUtil.toHex(141, 2) + HexUtil.toHex(0, 2) + HexUtil.toHex(200, 2);
         LogUtil.error(logTag, "" + command);
         result = this.transceive1(reader, command, response);
         byte[] responseData = response.data;
         // The substring needs response.data to hold at least 200 bytes, otherwise it throws.
         this.log = this.log + HexUtil.toHexString(response.data).substring(0, 400);
         if(result == 0) {
            // the first two bytes hold the total length
            String lengthHex = HexUtil.toHexString(response.data).substring(0, 4);
            LogUtil.error(logTag, "" + lengthHex);
            int totalLength = Integer.parseInt(lengthHex, 16);
            LogUtil.error(logTag, "" + totalLength);
            // The last read covers the remainder plus the two length bytes. For a total of 450,
            // parts 1 and 2 are read: 200 bytes at position 200, then 52 bytes at 400.
            int lastLength = totalLength % 200 + 2;
            int position = 200;

            // A total under 200 makes the loop run zero times, so only the first read is made.
            for(int part = 1; part <= totalLength / 200; ++part) {
               if(part != totalLength / 200) {
                  String next = "" + HexUtil.toHex(position, 4) + HexUtil.toHex(200, 2);
                  LogUtil.error(logTag, "" + part + "" + next);
                  result = this.transceive1(reader, next, response);
                  if(result != 0) {
                     return result;
                  }

                  this.log = this.log + HexUtil.toHexString(response.data).substring(0, 400);
                  LogUtil.error(logTag, "" + part + "" + this.log);
                  position += 200;
               } else {
                  String next = "" + HexUtil.toHex(position, 4) + HexUtil.toHex(lastLength, 2);
                  LogUtil.error(logTag, "" + next);
                  result = this.transceive1(reader, next, response);
                  if(result != 0) {
                     return result;
                  }

                  // Only lastLength bytes of the final answer are logged, as lastLength × 2 hex
                  // characters.
                  this.log = this.log + HexUtil.toHexString(response.data).substring(0, lastLength << 1);
                  LogUtil.error(logTag, "" + part + "" + this.log);
               }
            }
         }
      } else {
         result = 268435459;
      }

      return result;
   }

   /**
    * segmentID -1 sends only the file id and type. Otherwise the segment id is added, plus param3
    * as two bytes when the type is 3. A 61xx answer is fetched into the caller's response.
    */
   public final int readFileSegment(CardHandle reader, int fileID, int segmentType, int segmentID, ApduResponse response, int param3) {
      int result;
      if(reader == null) {
         result = 268435459;
      } else {
         String segmentData;
         if(segmentID == -1) {
            segmentData = "" + HexUtil.toHex(fileID, 4) + HexUtil.toHex(segmentType, 2);
         } else {
            String segmentList = segmentType == 3 ? HexUtil.toHex(param3, 4) : "";
            segmentData = "" + HexUtil.toHex(fileID, 4) + HexUtil.toHex(segmentType, 2) + HexUtil.toHex(segmentID, 2) + segmentList;
         }

         ApduResponse response1 = new ApduResponse();
         result = this.transceive1(reader, segmentData, response1);
         if(result == 0 && response1.sw != 0x9000) {
            if((response1.sw & 0xFF00) == 0x6100) {
               response.length = response1.sw & 0xFF;
               result = this.refreshResponse(reader, response);
            } else {
               result = response1.sw;
            }
         }
      }

      return result;
   }

   /**
    * Selects fileId, then reads length bytes in 100-byte slices into response.data at matching
    * offsets. For length 250, two full reads land at 0 and 100, and a 50-byte read lands at 200.
    */
   public final int readWithChunks(CardHandle reader, int fileId, int offset, int length, ApduResponse response, boolean data) {
      int result;
      if(reader != null && response != null) {
         ApduResponse chunkResponse = new ApduResponse();
         result = this.selectFileById(reader, fileId);
         if(result == 0) {
            int chunk = 0;
            while(chunk < length / 100) {
               result = this.transceive1(reader, "" + HexUtil.toHex(chunk * 100, 4) + HexUtil.toHex(100, 2), chunkResponse);
               if(result != 0) {
                  return result;
               }

               if(chunkResponse.sw == 0x9000) {
                  HexUtil.copyBytes(response.data, chunkResponse.data, chunk * 100, 0, 100);
                  ++chunk;
                  continue;
               }

               // 6Cxx on the first read: take the length reported by the card
               if(chunk != 0 || (chunkResponse.sw & 0xFF00) != 0x6C00) {
                  return chunkResponse.sw;
               }

               // A 6Cxx answer to the first slice replaces length with xx, so, for example, 6C30
               // leads to a single 48-byte read at offset 0.
               length = chunkResponse.sw & 0xFF;
               break;
            }

            int remainder = length % 100;
            if(remainder != 0) {
               result = this.transceive1(reader, "" + HexUtil.toHex(length - remainder, 4) + HexUtil.toHex(remainder, 2), chunkResponse);
               if(result != 0) {
                  return result;
               }

               if(chunkResponse.sw != 0x9000) {
                  return chunkResponse.sw;
               }

               HexUtil.copyBytes(response.data, chunkResponse.data, length - remainder, 0, length % 100);
            }

            // Set only on success and reports the possibly shortened length.
            response.length = length;
            return result;
         }
      } else {
         result = 268435459;
      }

      return result;
   }

   /**
    * Selects fileID, then writes data in 100-byte slices, each tagged with its offset. For 230
    * bytes, the writes are 100 at 0, 100 at 100, then 30 at 200. The offset argument is not used.
    */
   public final int writeFileData(CardHandle reader, int fileID, int offset, byte[] data) {
      int result;
      if(reader == null) {
         result = 268435459;
      } else {
         byte[] chunk = new byte[100];
         int totalLength = data.length;
         result = this.selectFileById(reader, fileID);
         if(result == 0) {
            ApduResponse response = new ApduResponse();

            for(int i = 0; i < totalLength / 100; ++i) {
               HexUtil.copyBytes(chunk, data, 0, i * 100, 100);
               // The reused 100-byte buffer is refilled on each pass, so each write carries only
               // the current slice.
               String hexChunk = HexUtil.asciiToHex(chunk);
               result = this.transceive1(reader, "" + HexUtil.toHex(i * 100, 4) + HexUtil.toHex(100, 2) + hexChunk, response);
               if(result != 0) {
                  return result;
               }

               if(response.sw != 0x9000) {
                  return response.sw;
               }
            }

            int remainder = totalLength % 100;
            if(remainder != 0) {
               byte[] lastChunk = new byte[remainder];
               HexUtil.copyBytes(lastChunk, data, 0, totalLength - remainder, remainder);
               String lastHex = HexUtil.asciiToHex(lastChunk);
               result = this.transceive1(reader, "" + HexUtil.toHex(totalLength - remainder, 4) + HexUtil.toHex(remainder, 2) + lastHex, response);
               if(result == 0 && response.sw != 0x9000) {
                  return response.sw;
               }
            }

            return result;
         }
      }

      return result;
   }

   /**
    * Sends a selection by fileID. On 61xx it fetches the pending bytes into response; any other
    * non-9000 status is returned.
    */
   public final int readFileAndHandle(CardHandle reader, int fileID, ApduResponse response) {
      String data = "" + HexUtil.toHex(0, 2) + HexUtil.toHex(0, 2) + HexUtil.toHex(2, 2) + HexUtil.toHex(fileID, 4);
      ApduResponse result = new ApduResponse();
      int resultCode = this.transceive1(reader, data, result);
      if(resultCode == 0) {
         if((result.sw & 0xFF00) == 0x6100) {
            response.length = result.sw & 0xFF;
            resultCode = this.refreshResponse(reader, response);
         } else if(result.sw != 0x9000) {
            resultCode = result.sw;
         }
      }

      return resultCode;
   }

   /**
    * fileID must be from 1 to 0xFFFF. param3 of 2048 or 15 sends a fuller command with 01 as the
    * first byte; other values send only the file id.
    */
   public final int readIdentifiedData(CardHandle reader, int fileID, ApduResponse response, int param3) {
      int result;
      if(reader != null && fileID > 0 && fileID <= 0xFFFF) {
         result = this.transceive1(reader,
               param3 != 2048 && param3 != 15 ? "" + HexUtil.toHex(fileID, 4) + ""
               : "" + HexUtil.toHex(1, 2) + HexUtil.toHex(0, 2) + HexUtil.toHex(2, 2) + HexUtil.toHex(fileID, 4), response);
         if(result == 0) {
            // Status exactly 6100 means 256 pending bytes. The first fetch asks for 128 and must
            // answer 61xx, whose low byte then sizes the second fetch, which is stored from offset
            // 128.
            if(response.sw == 0x6100) {
               // 256 bytes pending: fetch them in two parts of 128
               ApduResponse nextResponse = new ApduResponse();
               nextResponse.length = 128;
               result = this.refreshResponse(reader, nextResponse);
               if(result == 0) {
                  if((nextResponse.sw & 0xFF00) != 0x6100) {
                     result = nextResponse.sw;
                  } else {
                     HexUtil.copyBytes(response.data, nextResponse.data, 0, 0, nextResponse.length);
                     nextResponse.length = nextResponse.sw & 0xFF;
                     result = this.refreshResponse(reader, nextResponse);
                     if(result == 0) {
                        if(nextResponse.sw != 0x9000) {
                           result = nextResponse.sw;
                        } else {
                           HexUtil.copyBytes(response.data, nextResponse.data, 128, 0, nextResponse.length);
                           // Set to 256 whatever byte count the second fetch reported.
                           response.length = 256;
                           result = 0;
                        }
                     }
                  }
               }
            } else if((response.sw & 0xFF00) == 0x6100) {
               response.length = response.sw & 0xFF;
               result = this.refreshResponse(reader, response);
               if(result == 0) {
                  if(response.sw != 0x9000) {
                     result = response.sw;
                  } else {
                     result = 0;
                  }
               }
            } else if(response.sw != 0x9000) {
               result = response.sw;
            }
         }
      } else {
         result = 268435459;
      }

      return result;
   }

   /**
    * fileID must be from 1 to 0xFFFF. With param3 2048, data must hold at least 512 hex
    * characters: it is sent in three commands, the file id and then two 128-byte halves. Otherwise
    * a single command with length byte 80 carries the data. Answers are completed as in
    * readIdentifiedData.
    */
   public final int writeIdentifiedData(CardHandle reader, int fileID, ApduResponse response, int param3, String data) {
      int result;
      if(reader != null && fileID > 0 && fileID <= 0xFFFF) {
         String command;
         if(param3 == 2048) {
            String firstPart = data.substring(0, 256);
            String secondPart = data.substring(256, 512);
            result = this.transceive1(reader, "" + HexUtil.toHex(fileID, 4), response);
            if(result != 0) {
               return result;
            }

            result = this.transceive1(reader, "" + firstPart, response);
            if(result != 0) {
               return result;
            }

            command = "" + secondPart;
         } else {
            command = "" + HexUtil.toHex(fileID, 4) + HexUtil.toHex(128, 2) + data;
         }

         result = this.transceive1(reader, command, response);
         if(result == 0) {
            if(response.sw == 0x6100) {
               // 256 bytes pending: fetch them in two parts of 128
               ApduResponse secondResponseData = new ApduResponse();
               secondResponseData.length = 128;
               result = this.refreshResponse(reader, secondResponseData);
               if(result == 0) {
                  if((secondResponseData.sw & 0xFF00) != 0x6100) {
                     result = secondResponseData.sw;
                  } else {
                     HexUtil.copyBytes(response.data, secondResponseData.data, 0, 0, secondResponseData.length);
                     secondResponseData.length = secondResponseData.sw & 0xFF;
                     result = this.refreshResponse(reader, secondResponseData);
                     if(result == 0) {
                        if(secondResponseData.sw != 0x9000) {
                           result = secondResponseData.sw;
                        } else {
                           HexUtil.copyBytes(response.data, secondResponseData.data, 128, 0, secondResponseData.length);
                           response.length = 256;
                        }
                     }
                  }
               }
            } else if((response.sw & 0xFF00) == 0x6100) {
               response.length = response.sw & 0xFF;
               result = this.refreshResponse(reader, response);
               if(result == 0 && response.sw != 0x9000) {
                  result = response.sw;
               }
            } else if(response.sw != 0x9000) {
               result = response.sw;
            }
         }
      } else {
         result = 268435459;
      }

      return result;
   }

   /**
    * Logs the transport code, status word and full data of the answer before mapping a non-9000
    * status into the result.
    */
   public final int readResponseLog(CardHandle reader, ApduResponse response) {
      int result = this.transceive1(reader, "", response);
      LogUtil.error(logTag, "" + result);
      LogUtil.error(logTag, "" + response.sw);
      LogUtil.error(logTag, "" + HexUtil.toHexString(response.data));
      return result == 0 && response.sw != 0x9000 ? response.sw : result;
   }

   /**
    * Converts the text command to hex and prefixes offset and the byte count before sending with
    * mode 1.
    */
   public final int sendLogged(CardHandle reader, String command, int offset) {
      ApduResponse response = new ApduResponse();
      LogUtil.debug(logTag, "" + command);
      String hexCommand = HexUtil.asciiToHex(command);
      String apdu = "" + HexUtil.toHex(offset, 2) + HexUtil.toHex(hexCommand.length() / 2, 2) + hexCommand;
      int result = this.preferences.transmit(reader, apdu, response, 1);
      return result == 0 && response.sw != 0x9000 ? response.sw : result;
   }

   /**
    * Callers treat 0 as a completed exchange and then check response.sw for the card's status.
    */
   public final int transceive1(CardHandle reader, String commandApdu, ApduResponse response) {
      return this.preferences.transmit(reader, commandApdu, response, 1);
   }

   /**
    * queryType 0 first checks a card flag and returns 27904 when the flag's first byte is 0;
    * queryType 1 sends a preparatory command. Both then read a 128-byte RSA key, retrying once
    * after 6A82. The key encrypts the PIN, which is then sent.
    */
   public final int verifyPinByType(CardHandle reader, String pin, Byte queryType) {
      ApduResponse response = new ApduResponse();
      int result;
      if(queryType.byteValue() == 0) {
         result = this.transceive1(reader, "" + HexUtil.toHex(3, 2) + "" + HexUtil.toHex(1, 2), response);
         if(result != 0) {
            return result;
         }

         if(response.sw != 0x9000) {
            return response.sw;
         }

         if(response.data[0] == 0) {
            return 27904;
         }
      } else if(queryType.byteValue() == 1) {
         result = this.transceive1(reader, "" + HexUtil.toHex(0, 2) + "" + HexUtil.toHex(0, 2), response);
         if(result != 0) {
            return result;
         }

         if(response.sw != 0x9000) {
            return response.sw;
         }
      }

      result = this.transceive1(reader, "" + HexUtil.toHex(0, 2) + "" + HexUtil.toHex(135, 2), response);
      if(result == 0) {
         // 6A82: not found, select and retry once
         if(response.sw == 0x6A82) {
            result = this.transceive1(reader, "" + HexUtil.toHex(0, 2) + "0000", response);
            if(result != 0) {
               return result;
            }

            if(response.sw != 0x9000) {
               return response.sw;
            }

            result = this.transceive1(reader, "" + HexUtil.toHex(0, 2) + "" + HexUtil.toHex(135, 2), response);
            if(result != 0) {
               return result;
            }

            if(response.sw != 0x9000) {
               return response.sw;
            }
         } else if(response.sw != 0x9000) {
            return response.sw;
         }

         byte[] certificate = new byte[128];
         HexUtil.copyBytes(certificate, response.data, 0, 2, 128);
         String key = HexUtil.toHexString(certificate);
         String encryptedPin;
         if(queryType.byteValue() == 1) {
            // For type 1, the key must pass the digest check under pinKey; otherwise 268435457 is
            // returned.
            if(this.verifyDigest(reader, pinKey, HexUtil.bytesToHex(response.data, response.length)) != 0) {
               return 268435457;
            }

            byte[] padded = new byte[128];
            Arrays.fill(padded, (byte)-1);
            padded[0] = 0;
            padded[1] = 2;
            String paddedKeyHex = HexUtil.toHexString(padded);
            // Same padding scheme as sendSecureCommand: the length-prefixed PIN replaces the tail
            // of 00 02 FF...FF. For PIN 1234, 0212 34 fills the last 6 of 256 characters.
            String pinPart = "" + HexUtil.toHex(pin.length() / 2, 2) + pin;
            encryptedPin = RsaUtil.rsaCrypt(HexUtil.decodeHex(paddedKeyHex.substring(0, paddedKeyHex.length() - pinPart.length()) + pinPart), key, (byte)0);
         } else {
            // Other query types RSA-encrypt the PIN bytes as given, without padding.
            encryptedPin = RsaUtil.rsaCrypt(HexUtil.decodeHex(pin), key, (byte)0);
         }

         result = this.transceive1(reader, "" + HexUtil.toHex(1, 2) + "" + encryptedPin, response);
         if(result == 0 && response.sw != 0x9000) {
            result = response.sw;
         }
      }

      return result;
   }

   /**
    * When both def and originData differ from 8 characters, each gets ten F characters appended.
    * Their concatenation is encrypted under the padded def and sent. A non-9000 answer returns the
    * fixed code -2147483633 instead of the status word.
    */
   public final int computeSecureMac(CardHandle reader, String def, String originData) {
      String originDefHex = null;
      CryptoHelper cryptoHelper = new CryptoHelper();
      String defHex;
      if(def.length() != 8 && originData.length() != 8) {
         defHex = def + "FFFFFFFFFF";
         originDefHex = originData + "FFFFFFFFFF";
      } else {
         defHex = null;
      }

      String response1 = cryptoHelper.encrypt(defHex + originDefHex, defHex, true);
      LogUtil.debug(logTag, "" + response1);
      String command = "" + HexUtil.toHex(response1.length() / 2, 2) + response1;
      ApduResponse response2 = new ApduResponse();
      int result = this.transceive1(reader, command, response2);
      return result == 0 && response2.sw != 0x9000 ? -2147483633 : result;
   }

   /**
    * Sends each character of input after a one-byte position counting from 1, over the static
    * reader. Input "ab" yields joinHex(01, a) followed by joinHex(02, b).
    */
   public final int encryptString(String input) {
      ApduResponse response = new ApduResponse();
      String[] chars = input.split("");
      String hexInput = "";

      for(int i = 0; i < chars.length; ++i) {
         hexInput = hexInput + HexUtil.joinHex(HexUtil.toHex(i + 1, 2), chars[i]);
      }

      String command = "" + HexUtil.toHex(hexInput.length() / 2, 2) + hexInput + "";
      int result = this.transceive30(reader, command, response, 30);
      if(result == 0) {
         // the response text is built but not used
         new StringBuilder(String.valueOf(HexUtil.bytesToHex(response.data, response.length))).append(HexUtil.toHex(response.sw, 4));
      }

      return result;
   }

   /**
    * Reads a stored value through CardOperator with no card traffic.
    */
   public final String getPreference(Context context, String system) {
      return CardOperator.getValue(context, system);
   }

   public final void savePreference(Context context, String category, String system) {
      CardOperator.putValue(context, category, system);
   }

   /**
    * Returns 1 for a non-9000 status, and 0 when the answer's hex text yields the 24 characters
    * (12 bytes) taken from its start.
    */
   public final int checkResultCode(CardHandle reader, ApduResponse response) {
      int responseCode = this.transceive1(reader, "", response);
      if(responseCode == 0) {
         if(response.sw != 0x9000) {
            responseCode = 1;
         } else if(response.sw == 0x9000) {
            byte[] responseBytes = response.data;
            String command = HexUtil.toHexString(responseBytes).substring(0, 24);
            LogUtil.error(logTag, "" + command);
            LogUtil.error(logTag, "" + command.length());
            LogUtil.error(logTag, "" + responseBytes.length);
            if(command.length() == 24) {
               responseCode = 0;
            } else {
               responseCode = -1;
            }
         } else {
            responseCode = 0;
         }
      }

      return responseCode;
   }

   /**
    * Any non-zero transport code becomes -1, while a non-9000 status is returned as is.
    */
   public final int sendStringData(CardHandle reader, String data, ApduResponse response) {
      int result = this.transceive1(reader, "" + String.format("", Integer.valueOf(data.length() / 2)) + data, response);
      if(result != 0) {
         result = -1;
      } else if(response.sw != 0x9000) {
         result = response.sw;
      }

      return result;
   }

   /**
    * Sends data over the static reader and returns the answer data as hex followed by the status
    * word in four hex digits, or null when transmit fails.
    */
   @Override
   public final String encrypt(String data) {
      ApduResponse response = new ApduResponse();
      String commandHex = HexUtil.joinHex("", data);
      String command = "" + HexUtil.toHex(commandHex.length() / 2, 2) + commandHex + "";
      return this.transceive1(reader, command, response) == 0
            ? HexUtil.bytesToHex(response.data, response.length) + HexUtil.toHex(response.sw, 4)
            : null;
   }

   /**
    * Delegates to the operator's ready state.
    */
   public final boolean isConnected() {
      return this.preferences.ready();
   }

   /** Powers the card up with the reader's default command; the answer is the card's ATR. */
   public final int openCard(CardHandle reader, ApduResponse response) {
      return this.checked(this.transceive1(reader, "0000000000", response), response);
   }

   /** SELECT by application id (hex). */
   public final int selectApplication(CardHandle reader, String aid, ApduResponse response) {
      // The length byte is half the hex length of aid, the byte count of the id.
      return this.checked(this.transceive1(reader, "00A40400" + HexUtil.toHex(aid.length() / 2, 2) + aid, response), response);
   }

   /** The card's serial number: GET DATA of the chip data (tag 9F7F). */
   public final int readSerialNumber(CardHandle reader, ApduResponse response) {
      return this.checked(this.transceive1(reader, "80CA9F7F00", response), response);
   }

   /** VERIFY with the user id and secret as text. */
   public final int verifyUser(CardHandle reader, String userId, String secret) {
      ApduResponse response = new ApduResponse();
      // The two hex strings are joined without separator or per-field length.
      String data = HexUtil.stringToHex(userId) + HexUtil.stringToHex(secret);
      return this.checked(this.transceive1(reader, "00200000" + HexUtil.toHex(data.length() / 2, 2) + data, response), response);
   }

   /**
    * Shared by the documented helpers above: turns a successful exchange with a non-9000 status
    * into that status.
    */
   private int checked(int result, ApduResponse response) {
      return result == 0 && response.sw != 0x9000 ? response.sw : result;
   }

   /**
    * Returns 1 or 2 from the answer's fourth byte, 0 for any other value, or the status word or
    * transport code on failure. The result thus mixes card types with error codes.
    */
   public final int readCardType(CardHandle reader, ApduResponse response) {
      int cardType = this.transceive1(reader, "", response);
      if(cardType == 0) {
         if(response.sw != 0x9000) {
            cardType = response.sw;
         } else if(response.data[3] == 1) {
            cardType = 1;
         } else if(response.data[3] == 2) {
            cardType = 2;
         } else {
            cardType = 0;
         }
      }

      return cardType;
   }

   /**
    * Uses the static reader and mode 30, and returns the answer data as hex without the status
    * word, or null when transmit fails.
    */
   public final String readHexData() {
      ApduResponse response = new ApduResponse();
      return this.transceive30(reader, "", response, 30) == 0 ? HexUtil.bytesToHex(response.data, response.length) : null;
   }

   /**
    * Uses the static reader; returns null when transmit gives a non-zero code.
    */
   @Override
   /** Sends the APDU (hex) and gives the answer data followed by its status word. */
   public final String decrypt(String data) {
      ApduResponse response = new ApduResponse();
      return this.transceive1(reader, data, response) == 0
            ? HexUtil.bytesToHex(response.data, response.length) + HexUtil.toHex(response.sw, 4) : null;
   }
}
