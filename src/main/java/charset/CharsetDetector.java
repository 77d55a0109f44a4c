/*
 * Guesses the text encoding of a byte array and returns a Java charset name. One pass feeds each
 * byte to three separate checks: UTF-8, Shift_JIS and ISO-8859-1. Each check drops out at the
 * first byte its rules reject. Along the way the pass counts UTF-8 multibyte sequences, runs of
 * half-width katakana, runs of double-byte characters and ISO-8859-1 symbol bytes. A fixed cascade
 * then picks the result: UTF-8 if it has a BOM or multibyte sequences, then SJIS if the default
 * charset is SJIS or runs are long, then ISO-8859-1 against SJIS, and finally the platform
 * default. A charset named in the hints skips all of this.
 */
package charset;

import java.nio.charset.Charset;
import java.util.Map;

import com.google.zxing.DecodeHintType;

/**
 * 文字码判定
 */
public final class CharsetDetector{
    /** SJISの名称 */
    public final static String SJIS = "SJIS";

    /** 文字コード無し */
    public final static String EMPTY_CHARSET = "";

    /** 文字コード無し */
    private final static String NO_CHARSET = EMPTY_CHARSET;

    /** ISO-8859-1の名称 */
    private final static String ISO_8859_1 = "ISO8859_1";

    /** UTF8の名称 */
    private final static String UTF_8 = "UTF8";

    /** デフォルトの文字コード */
    private final static String DEFAULT_CHARSET = Charset.defaultCharset().name();

    /** デフォルトの文字コードがSJISか */
    private final static boolean IS_SJIS_DEFAULT
            = (SJIS).equalsIgnoreCase(DEFAULT_CHARSET) || EMPTY_CHARSET.equalsIgnoreCase(DEFAULT_CHARSET);


    /**
     * インスタンス化しない
     */
    private CharsetDetector(){}


    /**
     * 文字コードを推測します. 以下の順に精査します。
     *   1) UTF-8(BOM付き、またはマルチバイト列を含む)
     *   2) SJIS
     *   3) ISO-8859-1
     *   4) デフォルトのエンコード(Charset.defaultCharset())
     *
     * @param bytes バイト配列
     * @param hints ヒントマップ　なくても良い
     * @return String 文字コード
     */
    public static String guessEncoding(final byte[] bytes, final Map<DecodeHintType,?> hints){
        //---- ヒントマップに文字コードの指定がある場合、文字コードを調べずに設定のみとする
        if(null != hints && hints.containsKey(DecodeHintType.CHARACTER_SET)){
            // The hint value is returned through toString without checking that it names a
            // supported charset.
            return hints.get(DecodeHintType.CHARACTER_SET).toString();
        }

        final int length = bytes.length;
        // endianGuessLength is the smaller of the length and 4, and the BOM test needs it above 3,
        // so input shorter than four bytes is never treated as having a BOM, not even a bare
        // three-byte BOM.
        final int endianGuessLength = (bytes.length > 3) ? 4 : bytes.length;

        //------ BOMの判定
        //---- BOM付きUTF8の判定
        final boolean isBOM = ((endianGuessLength > 3) && (bytes[0] == (byte) 0xEF) && (bytes[1] == (byte) 0xBB)
                && (bytes[2] == (byte) 0xBF));

        // All three candidates start as possible, so empty or pure ASCII input passes every check.
        boolean isUTF8 = true;          //---- UTF8
        boolean isSJIS = true;
        boolean isISO88591 = true;
        // These count the trailing bytes the current UTF-8 or SJIS character still expects; a
        // nonzero count left at the end rejects that candidate.
        int utf8BytesLeft = 0;
        int sjisBytesLeft = 0;

        //---- 連続した全角(2バイト)文字数の最大値
        int maxSJISCharCount = 0;
        //---- 半角カナの文字数、連続した半角カナの数とその最大値
        int sjisCharacters = 0;
        // sequenceSize is the current run of half-width katakana bytes; any byte that reaches the
        // reset at the end of the SJIS block clears it.
        int sequenceSize = 0;
        int maxKatakanaCount = 0;

        //---- ISO-8859-1の記号の文字数
        int iso88591Count = 0;

        // These count UTF-8 lead bytes for 2-, 3- and 4-byte sequences; only their sum is used, to
        // require at least one multibyte sequence.
        int sequenceCount2 = 0;
        int sequenceCount3 = 0;
        int sequenceCount4 = 0;
        // currentSJISSequence counts consecutive SJIS lead bytes, that is double-byte characters;
        // an ASCII or katakana byte resets it.
        int currentSJISSequence = 0;

        //---- 様々な文字数のカウンタ
        for(int i = 0; (i < length) && (isUTF8 || isSJIS || isISO88591); i++){
            final int value = bytes[i] & 0xFF;

            //--------- UTF-8の判定
            if(isUTF8){
                if(utf8BytesLeft > 0){
                    // A continuation byte here only needs its top bit set.
                    if((value & 0x80) != 0){
                        utf8BytesLeft--;

                    } else{
                        isUTF8 = false;
                    }

                } else if((value & 0x80) != 0){
                    // Lead bytes 110xxxxx expect one more byte, 1110xxxx two and 11110xxx three;
                    // 11111xxx and a stray 10xxxxxx reject UTF-8. For example, 0xE3 sets
                    // utf8BytesLeft to 2 and counts one 3-byte sequence.
                    if((value & 0x40) != 0){
                        utf8BytesLeft++;
                        if((value & 0x20) == 0){
                            sequenceCount2++;
                        } else{
                            utf8BytesLeft++;
                            if((value & 0x10) == 0){
                                sequenceCount3++;
                            } else{
                                utf8BytesLeft++;
                                if((value & 0x08) == 0){
                                    sequenceCount4++;
                                } else{
                                    isUTF8 = false;
                                }
                            }
                        }
                    } else{
                        isUTF8 = false;
                    }
                }
            }

            //---- ISO-8859-1の判定
            if(isISO88591){
                // A byte from 0x80 to 0x9F rules out ISO-8859-1. Bytes from 0xA0 to 0xBF, plus
                // 0xD7 and 0xF7, are counted as symbols.
                if((value > 0x7F) && (value < 0xA0)){
                    isISO88591 = false;
                } else if(value > 0x9F){
                    if((value < 0xC0) || (value == 0xD7) || (value == 0xF7)){
                        iso88591Count++;
                    }
                }
            }

            //--------- Shift-JISの判定
            if(isSJIS){
                if(sjisBytesLeft > 0){
                    // A trailing byte must fall in 0x40 to 0xFC and must not be 0x7F; the continue
                    // only skips the katakana-run reset at the end of this block.
                    if((value < 0x40) || value == 0x7F || (value > 0xFC)){
                        isSJIS = false;
                    } else{
                        sjisBytesLeft--;
                        continue;   //---- Shift-JISっぽい場合　次へ
                    }

                } else if((value == 0x80) || (value == 0xA0) || (value > 0xEF)){
                    // The bytes 0x80, 0xA0 and 0xF0 to 0xFF cannot start an SJIS character.
                    isSJIS = false;
                } else if((value > 0xA0) && (value < 0xE0)){
                    // The bytes 0xA1 to 0xDF are single-byte half-width katakana: they extend the
                    // katakana run and break the double-byte run.
                    sjisCharacters++;
                    sequenceSize++;
                    if(sequenceSize > maxKatakanaCount){
                        maxKatakanaCount = sequenceSize;
                    }
                    currentSJISSequence = 0;
                    continue;
                } else if(value > 0x7F){
                    // The remaining high bytes, 0x81 to 0x9F and 0xE0 to 0xEF, are lead bytes:
                    // each expects one trailing byte and extends the double-byte run.
                    sjisBytesLeft++;
                    currentSJISSequence++;
                    if(currentSJISSequence > maxSJISCharCount){
                        maxSJISCharCount = currentSJISSequence;
                    }
                } else{
                    currentSJISSequence = 0;
                }

                sequenceSize = 0;
            }
        }

        //------- 最終的な判断
        if(isUTF8 && (utf8BytesLeft > 0)){
            // Input that ends in the middle of a sequence disqualifies that encoding.
            isUTF8 = false;
        }
        if(isSJIS && (sjisBytesLeft > 0)){
            isSJIS = false;
        }

        //-------- UTF-8か判定
        if(isUTF8 && (isBOM || (sequenceCount2 + sequenceCount3 + sequenceCount4 > 0))){
            // Pure ASCII is valid UTF-8 but has no sequences, so it falls through to the later
            // checks.
            return UTF_8;       //---- BOM付き、またはマルチバイト列がある場合
        }

        // With a default charset of SJIS or an empty name, any input that passes the SJIS rules is
        // SJIS; otherwise there must be a run of three katakana or three double-byte characters.
        if(isSJIS && (IS_SJIS_DEFAULT || maxKatakanaCount >= 3 || maxSJISCharCount >= 3)){
            //---- デフォルト文字コードがSJIS、または半角カナ・全角文字が3文字以上連続する場合
            return SJIS;
        }

        //--------- 判定文字コードがISO-8859-1か判定
        if(isISO88591 && isSJIS){
            //---- 半角カナ2文字だけの場合や、ISO-8859-1の記号が多い場合はSJISとする
            if(((maxKatakanaCount == 2) && (sjisCharacters == 2)) || (iso88591Count * 10 >= length)){
                // Input passes here when its only katakana are exactly two consecutive bytes, or
                // when symbol bytes make up a tenth or more of it: 20 bytes with 2 symbols gives
                // 2*10 >= 20. Empty input also lands here, because 0*10 >= 0.
                return SJIS;
            }
            return ISO_8859_1;
        } else{
            if(isISO88591){
                return ISO_8859_1;
            } else if(isSJIS){
                return SJIS;
            } else if(isUTF8){
                return UTF_8;
            }
        }

        // Reached only when every candidate has failed.
        return DEFAULT_CHARSET;
    }
}
