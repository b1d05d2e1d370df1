package IxreDor;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

class OwrxBRV_hunter_2 {
    static final Charset mVYL4mB_hunter = StandardCharsets.UTF_8;
}
