package com.velvivio.language;

/**
 * EventBus event: the app's language was changed.
 */
public class LanguagueEven {

    private final boolean changeLanguage;

    public LanguagueEven(boolean changeLanguage) {
        this.changeLanguage = changeLanguage;
    }

    public boolean isChangeLanguage() {
        return changeLanguage;
    }
}
