/*
 * Identity function: translate returns the very string it is given, null included.
 */
package language;

/**
 * Texts are written in the app's own language. No table for another language ships, so a text
 * translates to itself.
 */
public class Translator {

    public static String translate(String text) {
        return text;
    }
}
