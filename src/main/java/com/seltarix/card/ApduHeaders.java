package com.seltarix.card;

/**
 * The command headers (CLA INS) that CardSession puts in front of its APDUs. The
 * key device answers by the same table. Standard ISO 7816-4 commands keep their usual bytes;
 * the key's own commands use class 80.
 */
public interface ApduHeaders {
    String SELECT = "00A4";
    String DELETE_FILE = "00E4";
    String READ_BINARY = "00B0";
    String UPDATE_BINARY = "00D6";
    String GET_CHALLENGE = "0084";
    String VERIFY = "0020";
    String CHANGE_PIN = "0024";
    String GET_RESPONSE = "00C0";
    /** Certificate file header: P1 01, P2 00, 10 bytes. */
    String CERT_INFO = "80CA";
    /** Device information: hardware and software version, chip number and serial number. */
    String DEVICE_INFO = "80CB";
    /** Hash on the key: P1 is the mode (0 SHA-1, 16 SHA-256, 64 SM3), P2 0 init, 1 update, 2 final. */
    String DIGEST = "80C2";
    /** SM2 Z value of the public key file and a user id. */
    String SM2_ZA = "80C4";
    /** Sign the last digest with a private key file. */
    String SIGN = "80CE";
    /** Private key operation on data sent with it. */
    String PRIVATE_KEY_OP = "80CC";
    /** Key export by file id and type. */
    String EXPORT_KEY = "80B4";
    /** Set the time the key waits for its button before signing: P1 01, P2 seconds. */
    String PREPARE_SIGN = "80F6";
    /** Show a challenge and wait for the button (P1 00), or poll for the button (P1 01). */
    String WAIT_KEY = "80FA";
    /** Show a line of text on the key; P2 is the line. */
    String SHOW_TEXT = "80FC";
    /** Line protection: ask whether a session key is in use, or set one. */
    String SESSION_KEY = "80D0";
    String GET_PUBLIC_KEY = "80D2";
    String GEN_KEY_PAIR = "80D4";
    String LOAD_KEY = "80D8";
    String CREATE_FILE = "80E0";
}
