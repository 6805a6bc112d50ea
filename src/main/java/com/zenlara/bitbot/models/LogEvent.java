/*
 * Keeps entries as one JSON array per preferences key; append reads the whole array, adds at the
 * end and writes it back, and both methods lock LogEvent.class so appends from threads in one
 * process never drop each other's entries.
 */
package com.zenlara.bitbot.models;

import com.zenlara.bitbot.flexibleitem.FlexibleAdapterMapper;
import com.zenlara.bitbot.flexibleitem.FlexibleLogEventItem;
import com.zenlara.bitbot.utils.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.joda.time.DateTime;

/**
 * One event log entry: what happened, its details, and when. Entries are kept as a JSON list in
 * preferences, one list per key.
 */
@Data
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
public class LogEvent implements FlexibleAdapterMapper {
    /**
     * Builder.Default gives each built entry its own fresh map, so callers may put into getData
     * right after build.
     */
    @Builder.Default
    private Map<String, String> data = new HashMap<>();
    private String message;
    /**
     * Stamped when build runs, in Joda's ISO form.
     */
    @Builder.Default
    private String createDate = DateTime.now().toString();

    public static synchronized void appendToLogsInPreferencesByKey(String key, LogEvent event) {
        List<LogEvent> logs = getLogsFromPreferencesByKey(key);
        logs.add(event);
        PreferencesUtils.saveToPreferencesGroupByKey(PreferencesUtils.PREFERENCES_GROUP_DEFAULT, key, new Gson().toJson(logs));
    }

    public static synchronized List<LogEvent> getLogsFromPreferencesByKey(String key) {
        // A key never written yields an empty array, and the TypeToken makes Gson return an
        // ArrayList, so the add in append works on the first call.
        String json = PreferencesUtils.getFromPreferencesGroupByKey(PreferencesUtils.PREFERENCES_GROUP_DEFAULT, key, "[]");
        return new Gson().fromJson(json, new TypeToken<ArrayList<LogEvent>>() {}.getType());
    }

    @Override
    public IFlexible mapToFlexibleItem() {
        return new FlexibleLogEventItem(this);
    }
}
