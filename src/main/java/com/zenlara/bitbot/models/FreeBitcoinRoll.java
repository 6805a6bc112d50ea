/*
 * Abstract base for a free-roll record, holding its id, a numeric id, a creation date string and a
 * type. Lombok generates accessors, equals, hashCode, toString, both constructors and an
 * inheritable builder; each subclass provides its own list row through FlexibleAdapterMapper.
 */
package com.zenlara.bitbot.models;

import com.zenlara.bitbot.flexibleitem.FlexibleAdapterMapper;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

@Data
@SuperBuilder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
public abstract class FreeBitcoinRoll implements Serializable, FlexibleAdapterMapper {
    private String id;
    private long uiid;
    private String createDate;
    private String type;
}
