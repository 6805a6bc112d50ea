/*
 * Builds a free-roll request carrying the caller's stats text, an optional roll type and a device
 * string. The device string names the app, a fixed version, and the phone's maker and model.
 */
package com.zenlara.bitbot.models;

import android.os.Build;

import java.util.Locale;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
public class FreeBitcoinRollRequest {
    private String stats;
    private String device;
    private String type;

    /**
     * Leaves type null; use buildWithStatsAndRollType when a roll type must be sent.
     */
    public static FreeBitcoinRollRequest buildWithStats(String stats) {
        return FreeBitcoinRollRequest.builder()
                .stats(stats)
                .device(buildDeviceQuery())
                .build();
    }

    public static FreeBitcoinRollRequest buildWithStatsAndRollType(String stats, String rollType) {
        return FreeBitcoinRollRequest.builder()
                .stats(stats)
                .type(rollType)
                .device(buildDeviceQuery())
                .build();
    }

    /**
     * Yields "MOBILE:com.zenlara.bitbot:1.5.6___<maker>___<model>". The version is fixed text and
     * is not read from the build.
     */
    public static String buildDeviceQuery() {
        // Build.MANUFACTURER and Build.MODEL are inserted as they are, so any underscores in them
        // are not escaped against the ___ separators.
        return String.format(Locale.ENGLISH, "MOBILE:%s:%s___%s___%s",
                "com.zenlara.bitbot", "1.5.6", Build.MANUFACTURER, Build.MODEL);
    }
}
