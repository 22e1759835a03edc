/*
 * Builds two static lists of LanguageContent, each entry holding two resource references, a Locale
 * from a two-letter code and two false flags.
 */
package app.docs2;

import com.torvozo.data.model.LanguageContent;

import java.util.ArrayList;
import java.util.Locale;
import kotlin.collections.CollectionsKt;

public abstract class LanguageLists {
    public static final ArrayList languages;
    public static final ArrayList mainLanguages;

    static {
        LanguageContent english = new LanguageContent(2131231236, new Locale("en"), 2131886361, false, false);
        LanguageContent spanish = new LanguageContent(2131231247, new Locale("es"), 2131886371, false, false);
        LanguageContent german = new LanguageContent(2131231239, new Locale("de"), 2131886364, false, false);
        LanguageContent portuguese = new LanguageContent(2131231246, new Locale("pt"), 2131886370, false, false);
        LanguageContent hindi = new LanguageContent(2131231240, new Locale("hi"), 2131886365, false, false);
        LanguageContent vietnamese = new LanguageContent(2131231250, new Locale("vi"), 2131886374, false, false);
        LanguageContent arabic = new LanguageContent(2131231233, new Locale("ar"), 2131886358, false, false);
        LanguageContent french = new LanguageContent(2131231238, new Locale("fr"), 2131886363, false, false);
        // Seventeen entries in this order; the first eight are the named objects above.
        languages = CollectionsKt.arrayListOf(new LanguageContent[]{english, spanish, german, portuguese, hindi, vietnamese, arabic,
                french, new LanguageContent(2131231241, new Locale("in"), 2131886366, false, false),
                new LanguageContent(2131231237, new Locale("fi"), 2131886362, false, false),
                new LanguageContent(2131231248, new Locale("th"), 2131886372, false, false),
                new LanguageContent(2131231234, new Locale("zh"), 2131886359, false, false),
                new LanguageContent(2131231243, new Locale("ja"), 2131886368, false, false),
                new LanguageContent(2131231244, new Locale("ko"), 2131886369, false, false),
                new LanguageContent(2131231242, new Locale("it"), 2131886367, false, false),
                new LanguageContent(2131231245, new Locale("nl"), 2131886360, false, false),
                new LanguageContent(2131231249, new Locale("tr"), 2131886373, false, false)});
        // Reuses five of the same objects (en, es, de, pt, fr) rather than copies, so any state
        // changed on one of them is seen through both lists.
        mainLanguages = CollectionsKt.arrayListOf(new LanguageContent[]{english, spanish, german, portuguese, french});
    }
}
