/*
 * Builds three Guava escapers in one static block, each a superset of the previous one. Basic
 * handles control characters, the ampersand and angle brackets, attribute adds both quote marks,
 * and full adds tab, line feed and carriage return. A single builder is reused, so each build
 * captures all escapes added so far.
 */
package text.escape;

import com.google.common.escape.Escaper;
import com.google.common.escape.Escapers;
import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

@Beta
@GwtCompatible
public class XmlEscapers {

    private XmlEscapers() {
    }

    private static final char minChar = 0x0000;

    private static final char maxChar = 0x001F;

    private static final Escaper basicEscapes;
    private static final Escaper attributeEscapes;
    private static final Escaper fullEscapes;

    static {

        Escapers.Builder builder = Escapers.builder();
        // Only U+FFFE and U+FFFF lie outside this range, so only they receive the unsafe
        // replacement unless given an explicit escape.
        builder.setSafeRange(minChar, '\ufffd');
        builder.setUnsafeReplacement("");
        // control characters other than tab, line feed and carriage return
        for (char c = minChar; c <= maxChar; c++) {
            // Codes 9, 10 and 13 are tab, line feed and carriage return, which stay unescaped in
            // the basic and attribute escapers.
            if (!(c == 9 || c == 10 || c == 13)) {
                builder.addEscape(c, "");
            }
        }
        builder.addEscape('&', "");
        builder.addEscape('<', "");
        builder.addEscape('>', "");
        basicEscapes = builder.build();

        // Create the rest of the escape maps based off of the basic escape map.
        builder.addEscape('\'', "");
        builder.addEscape('"', "");
        attributeEscapes = builder.build();

        // These three are added only after the attribute escaper is built, so only the full
        // escaper changes them.
        builder.addEscape('\t', "");
        builder.addEscape('\n', "");
        builder.addEscape('\r', "");
        fullEscapes = builder.build();
    }

    public static Escaper getFullEscapes() {
        return fullEscapes;
    }

    public static Escaper getBasicEscapes() {
        return basicEscapes;
    }
}
