package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import charset.CharsetDetector;
import com.google.zxing.DecodeHintType;
import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import text.escape.XmlEscapers;

@RunWith(RobolectricTestRunner.class)
public class TextPiecesTest {

    private static String guess(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) bytes[i] = (byte) values[i];
        return CharsetDetector.guessEncoding(bytes, null);
    }

    @Test
    public void guessEncoding() {
        assertEquals("UTF8", guess(0xEF, 0xBB, 0xBF, 'A'));
        assertEquals("UTF8", guess('a', 0xC3, 0xA9));
        assertEquals("ISO8859_1", guess('a', 'b', 'c'));
        assertEquals("SJIS", guess(0xB1, 0xB2, 0xB3));
        assertEquals("SJIS", guess());
        assertEquals("EUC-KR", CharsetDetector.guessEncoding(new byte[] {'a'},
                Collections.singletonMap(DecodeHintType.CHARACTER_SET, "EUC-KR")));
    }

    @Test
    public void xmlEscapersDeleteWhatTheyEscape() {
        // the replacements are hidden text (""), so escaping removes the characters
        assertEquals("ab'\"c\t\n", XmlEscapers.getBasicEscapes().escape("a<b>&'\"c\t\n\u0001"));
        assertEquals("abc", XmlEscapers.getFullEscapes().escape("a<b>&'\"c\t\n\u0001"));
    }

    @Test
    public void readLineAcrossRefillsThenEof() throws Exception {
        LineReader reader = new LineReader(new ByteArrayInputStream("ab\r\ncdefgh\r\n\ni\n".getBytes()), 4, StandardCharsets.US_ASCII);
        assertEquals("ab", reader.readLine());
        assertEquals("cdefgh", reader.readLine());
        assertEquals("", reader.readLine());
        assertEquals("i", reader.readLine());
        assertThrows(EOFException.class, reader::readLine);
        assertThrows(IllegalArgumentException.class,
                () -> new LineReader(new ByteArrayInputStream(new byte[0]), StandardCharsets.UTF_8));
    }
}
