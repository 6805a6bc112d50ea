/*
 * Lets Tools.updateFlexibleAdapterWithList turn any list of models into rows.
 */
package com.zenlara.bitbot.flexibleitem;

import eu.davidea.flexibleadapter.items.IFlexible;

/**
 * A model that gives its own list row.
 */
public interface FlexibleAdapterMapper {
    IFlexible mapToFlexibleItem();
}
