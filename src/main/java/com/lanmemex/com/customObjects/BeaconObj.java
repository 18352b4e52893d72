package com.lanmemex.com.customObjects;

/**
 * Class that holds the parameters of a beacon.
 */
public final class BeaconObj {
    /**
     * AsycBeaconStatusParser keys its map by beacon_address, so it identifies an entry.
     */
    public String beacon_address, beacon_name;
    public boolean isSelected;
}
