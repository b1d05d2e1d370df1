/*
 * Collects protobuf wire-format bytes in memory: callers write tags and values in field order,
 * then toBytes returns everything written so far.
 */
package IxreDor;

import java.io.ByteArrayOutputStream;

/**
 * 编码输出流：protobuf 的 varint / zigzag / 小端定长写法
 */
class EncodeOutput {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    void writeRawByte(int value) {
        out.write(value);
    }

    void writeRawBytes(byte[] value) {
        out.write(value, 0, value.length);
    }

    //负数按64位写入，与protobuf的int32一致
    void writeInt32NoTag(int value) {
        // The int is sign-extended to long, so -1 is written as ten bytes.
        writeVarint(value);
    }

    /**
     * Zigzag maps 0 to 0, -1 to 1, 1 to 2 and -2 to 3; the mask keeps it to 32 bits.
     */
    void writeSInt32NoTag(int value) {
        writeVarint(((value << 1) ^ (value >> 31)) & 0xFFFFFFFFL);
    }

    void writeFloatNoTag(float value) {
        writeLittleEndian(Float.floatToRawIntBits(value) & 0xFFFFFFFFL, 4);
    }

    void writeDoubleNoTag(double value) {
        writeLittleEndian(Double.doubleToRawLongBits(value), 8);
    }

    byte[] toBytes() {
        return out.toByteArray();
    }

    private void writeVarint(long value) {
        // Seven bits per byte, low first, with the high bit set on every byte but the last: 300
        // becomes 0xAC 0x02.
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    private void writeLittleEndian(long value, int size) {
        for (int i = 0; i < size; i++) {
            out.write((int) (value >>> (8 * i)) & 0xFF);
        }
    }
}
