/*
 * The type parameter lets the same four per-kind slots hold plain ids, ConfigItem products or any
 * other value; ConfigItem pairs a product's id with its name.
 */
package com.zenlara.bitbot.models;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One T for each bonus kind: free BTC, fun, wheel of fortune and lottery.
 */
@Data
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
public class FreeBitcoinBonus<T> {
    private T freeBtcBonus;
    private T funBonus;
    private T wofBonus;
    private T lotteryBonus;

    /**
     * One reward-point product.
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ConfigItem {
        private String id;
        private String name;
    }
}
