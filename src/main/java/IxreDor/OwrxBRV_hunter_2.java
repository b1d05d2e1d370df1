package IxreDor;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

class OwrxBRV_hunter_2 {
    static final Charset UTF_8 = StandardCharsets.UTF_8;
}
