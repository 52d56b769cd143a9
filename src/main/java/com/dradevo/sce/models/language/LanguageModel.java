package com.dradevo.sce.models.language;

import java.io.Serializable;

/**
 * One entry of a two-choice list (the languages, or notifications on/off); Serializable because
 * the list travels in a dialog's arguments.
 */
public class LanguageModel implements Serializable {
    private String languageName;
    /**
     * languageId is the value the entry stands for; languageName is only its label.
     */
    private String languageId;

    /**
     * Values are set only here; there are no setters.
     */
    public LanguageModel(String languageName, String languageId) {
        this.languageName = languageName;
        this.languageId = languageId;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getLanguageId() {
        return languageId;
    }
}
