/*
 * Holds a language string and a reciters string as plain mutable fields with getters and setters;
 * both stay null until set.
 */
package com.velberio.mishary.android.duarabbana;

public class SettingPreferenceUtil {
    private String language;
    private String reciters;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getReciters() {
        return reciters;
    }

    public void setReciters(String reciters) {
        this.reciters = reciters;
    }
}
