/*
 * Checks LangUtil against the language LangRepository stores. With none stored, updateResources
 * returns the same context and leaves the default locale as it was. With "de" it returns a context
 * with German strings and sets the default locale, while "pl" yields English strings. getString
 * follows the stored language while the app's own context stays English, and with nothing stored
 * it follows the device qualifier.
 */
package com.soldeto.spartan.util;

import android.content.Context;

import com.soldeto.spartan.R;
import com.soldeto.spartan.data.source.LangRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The stored language decides the strings and the default locale; none stored leaves both alone. */
@RunWith(RobolectricTestRunner.class)
public class LangUtilTest {
    /**
     * The class does not extend DataTestBase, so it takes the application straight from
     * Robolectric.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void withoutALanguageTheContextAndLocaleStay() {
        Locale before = Locale.getDefault();
        assertSame(app, LangUtil.INSTANCE.updateResources(app));
        assertEquals(before, Locale.getDefault());
    }

    @Test
    public void theStoredLanguageGivesItsStringsOrEnglish() {
        LangRepository.setLanguage(app, "de");
        assertEquals("Übungen", LangUtil.INSTANCE.updateResources(app).getString(R.string.title_exercises));
        assertEquals("de", Locale.getDefault().getLanguage());
        // a language without its own strings falls back to English
        LangRepository.setLanguage(app, "pl");
        assertEquals("Exercises", LangUtil.INSTANCE.updateResources(app).getString(R.string.title_exercises));
    }

    @Test
    public void getStringReadsTheStoredLanguage() {
        LangRepository.setLanguage(app, "de");
        assertEquals("Übungen", LangUtil.INSTANCE.getString(app, R.string.title_exercises));
        // The app context itself still returns English; only LangUtil's lookup applies the stored
        // language.
        assertEquals("Exercises", app.getString(R.string.title_exercises));
    }

    @Test
    @Config(qualifiers = "de")
    public void getStringWithoutALanguageReadsTheDeviceLanguage() {
        assertEquals("Übungen", LangUtil.INSTANCE.getString(app, R.string.title_exercises));
    }
}
