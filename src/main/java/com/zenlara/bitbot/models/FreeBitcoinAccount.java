/*
 * An account as the cloud lists it, with its id and auto-bonus settings; Gson fills it by field
 * name from the keys accountId and autoBonusConfig, and each account maps to its own row item.
 */
package com.zenlara.bitbot.models;

import com.zenlara.bitbot.flexibleitem.FlexibleAdapterMapper;
import com.zenlara.bitbot.flexibleitem.FlexibleFreeBitcoinAccountItem;

import eu.davidea.flexibleadapter.items.IFlexible;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
public class FreeBitcoinAccount implements Serializable, FlexibleAdapterMapper {
    private String accountId;
    private FreeBitcoinAutoBonusConfig autoBonusConfig;

    @Override
    public IFlexible mapToFlexibleItem() {
        return new FlexibleFreeBitcoinAccountItem(this);
    }
}
