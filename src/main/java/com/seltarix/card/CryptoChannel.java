package com.seltarix.card;

public interface CryptoChannel {

    String encrypt(String hexData);

    String decrypt(String hexData);

}
