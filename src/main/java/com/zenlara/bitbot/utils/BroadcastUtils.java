/*
 * The accounts screen refetches on FREEBITCOIN_DATA_CHANGED and ignores a broadcast without the
 * extra.
 */
package com.zenlara.bitbot.utils;

/**
 * Keys of the local broadcasts (action "BROADCAST_INTENT", extra "BROADCAST_KEY").
 */
public class BroadcastUtils {

    public enum Key {
        FREEBITCOIN_DATA_CHANGED,
        FREEBITCOIN_AUTO_ROLL_CLAIMED_SUCCESSFULLY
    }
}
