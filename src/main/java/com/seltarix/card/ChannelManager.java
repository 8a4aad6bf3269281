package com.seltarix.card;

/**
 * The channel that APDU helpers send through: the key session that the SDK keeps.
 */
public final class ChannelManager {

    public static CryptoChannel getInstance() {
        return CardSession.getInstance();
    }
}
