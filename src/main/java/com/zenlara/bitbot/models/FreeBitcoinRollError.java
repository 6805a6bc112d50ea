/*
 * Free-roll record for a failed claim, adding an error code and an optional message to the base
 * fields. mapToFlexibleItem wraps the record in the row item that displays it.
 */
package com.zenlara.bitbot.models;

import com.zenlara.bitbot.flexibleitem.FlexibleFreeBitcoinRollErrorItem;

import eu.davidea.flexibleadapter.items.IFlexible;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

@Data
@EqualsAndHashCode(callSuper = true)
@SuperBuilder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
public class FreeBitcoinRollError extends FreeBitcoinRoll {
    public static final String ERROR = "ERROR";

    private FreeBitcoinRollErrorEnum code;
    private String message;

    @Override
    public IFlexible mapToFlexibleItem() {
        return new FlexibleFreeBitcoinRollErrorItem(this);
    }
}
