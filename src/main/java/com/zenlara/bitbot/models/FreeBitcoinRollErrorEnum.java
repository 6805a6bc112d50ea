/*
 * Roll failure kinds: one for a same-IP case, one generic.
 */
package com.zenlara.bitbot.models;

public enum FreeBitcoinRollErrorEnum {
    ERROR_FREEBITCOIN_RESOLVED_SAME_IP,
    ERROR_FREEBITCOIN_GENERIC
}
