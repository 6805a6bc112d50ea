/*
 * FreeBitcoinActionWorker fills action and value from its input, type from FREEBITCOIN_ACTION_TYPE
 * and device from FreeBitcoinRollRequest.buildDeviceQuery, then hands it to the cloud client.
 */
package com.zenlara.bitbot.models;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An action done for an account, reported to the cloud: what was done, on what, what triggered it,
 * and from which device.
 */
@Data
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
public class FreeBitcoinEventRequest {
    private String action;
    private String value;
    private String type;
    private String device;
}
