/*
 * Gives this package a single constant for UTF-8 text.
 */
package IxreDor;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

class TextCharset {
    static final Charset UTF_8 = StandardCharsets.UTF_8;
}
