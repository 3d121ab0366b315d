/*
 * Carries the user's current choices as mutable fields with accessors: the selected reciter,
 * language and dua from the list, plus transcription and translation flags.
 */
package com.velberio.mishary.android.duarabbana;

public class UserConfigurationSetting {
    /**
     * Fields are package-private, so classes in this package can read or write them directly as
     * well as through the accessors; the strings start as null and the flags as false.
     */
    String selectedReciter;
    String selectedLanguage;
    String selectedDuaFromList;
    boolean isTranscriptionChecked;
    boolean isTranslationChecked;


    public String getSelectedDuaFromList() {
        return selectedDuaFromList;
    }

    public void setSelectedDuaFromList(String selectedDuaFromList) {
        this.selectedDuaFromList = selectedDuaFromList;
    }

    public boolean isTranslationChecked() {
        return isTranslationChecked;
    }

    public void setTranslationChecked(boolean translationChecked) {
        isTranslationChecked = translationChecked;
    }

    public boolean isTranscriptionChecked() {
        return isTranscriptionChecked;
    }

    public void setTranscriptionChecked(boolean transcriptionChecked) {
        isTranscriptionChecked = transcriptionChecked;
    }

    public String getSelectedReciter() {
        return selectedReciter;
    }

    public void setSelectedReciter(String selectedReciter) {
        this.selectedReciter = selectedReciter;
    }

    public String getSelectedLanguage() {
        return selectedLanguage;
    }

    public void setSelectedLanguage(String selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }
}
