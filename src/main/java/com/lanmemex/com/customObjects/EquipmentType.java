/*
 * Immutable pair of an equipment name and type, set once by the constructor.
 */
package com.lanmemex.com.customObjects;

public final class EquipmentType {

    public final String equipName, equipType;

    public EquipmentType(String equipName, String equipType) {
        this.equipName = equipName;
        this.equipType = equipType;
    }
}
