/*
 * Pairs an id with a value of any two types; Lombok supplies accessors, value equality,
 * constructors and a builder.
 */
package com.zenlara.bitbot.models;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A value of the cloud's under the id it belongs to.
 */
@Data
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
public class DataWrapper<K, V> {
    private K id;
    private V data;
}
