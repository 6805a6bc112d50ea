/*
 * Keys left out of the JSON keep Java defaults, so active reads false and each product id null;
 * the accounts test sends only active.
 */
package com.zenlara.bitbot.models;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Whether auto-bonus runs for an account, and the product id chosen for each bonus kind.
 */
@Data
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
public class FreeBitcoinAutoBonusConfig implements Serializable {
    private boolean active;
    private String freeBtcBonus;
    private String funBonus;
    private String wofBonus;
    private String lotteryBonus;
}
