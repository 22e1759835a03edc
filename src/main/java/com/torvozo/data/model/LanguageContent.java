/*
 * Describes one language choice: an icon id, a Locale, a name id, a default flag and a selection
 * flag. Only the default flag and the selection flag can be changed after construction. Equality
 * and hashing cover all five fields, so toggling a flag makes an instance unequal to its former
 * copy.
 */
package com.torvozo.data.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class LanguageContent {
    private int iconId;

    @NotNull
    private Locale locale;
    private int nameId;
    private boolean defaultLanguage;
    private boolean isSelected;

    public LanguageContent(int iconId, Locale locale, int nameId, boolean defaultLanguage, boolean isSelected) {
        // The locale must not be null. The int ids are not checked.
        Intrinsics.checkNotNullParameter(locale, "locale");
        this.iconId = iconId;
        this.locale = locale;
        this.nameId = nameId;
        this.defaultLanguage = defaultLanguage;
        this.isSelected = isSelected;
    }

    public final int getIconId() {
        return this.iconId;
    }

    public final Locale getLocale() {
        return this.locale;
    }

    public final int getNameId() {
        return this.nameId;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setDefaultLanguage(boolean defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LanguageContent)) return false;

        LanguageContent languageContent = (LanguageContent) other;
        if (this.iconId != languageContent.iconId) return false;
        // Locale is compared by value, so two Locale instances for the same language and region
        // match.
        if (!Intrinsics.areEqual(this.locale, languageContent.locale)) return false;
        if (this.nameId != languageContent.nameId) return false;
        if (this.defaultLanguage != languageContent.defaultLanguage) return false;
        // isSelected takes part in equality. A list that looks up entries with equals will not
        // find an entry after it has been toggled unless the flag matches.
        if (this.isSelected != languageContent.isSelected) return false;

        return true;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final int hashCode() {
        // Fields are combined with a multiplier of 31 in declaration order, with each boolean
        // adding 1231 or 1237. This matches the fields equals checks.
        return (this.isSelected ? 1231 : 1237) + (((org.bouncycastle.asn1.cms.a_2.a(this.nameId, (this.locale.hashCode() + (Integer.hashCode(this.iconId) * 31)) * 31, 31) + (this.defaultLanguage ? 1231 : 1237)) * 31));
    }

    public final String toString() {
        int iconId = this.iconId;
        Locale locale = this.locale;
        int nameId = this.nameId;
        boolean defaultLanguage = this.defaultLanguage;
        boolean isSelected = this.isSelected;
        StringBuilder sb = new StringBuilder("LanguageContent(iconId=");
        sb.append(iconId);
        sb.append(", locale=");
        sb.append(locale);
        sb.append(", nameId=");
        sb.append(nameId);
        sb.append(", defaultLanguage=");
        sb.append(defaultLanguage);
        sb.append(", isSelected=");
        sb.append(isSelected);
        sb.append(")");
        return sb.toString();
    }
}
