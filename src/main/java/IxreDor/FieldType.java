/*
 * Maps a type name to its protobuf wire type: 0 varint, 5 fixed32, 1 fixed64, 2 length-delimited.
 * fromName returns the message type for any name that matches nothing, including null.
 */
package IxreDor;

/**
 * 字段类型及其 protobuf 线类型；未知类型按消息体处理
 */
enum FieldType {
    kWEH0y1_hunter("uInt32", 0),
    fAdJ0JD_hunter("int32", 0),
    YqE5k7N_hunter("sInt32", 0),
    l7PT16B_hunter("float", 5),
    Mq7YGna_hunter("double", 1),
    lppWfEl_hunter("string", 2),
    cFxomLM_hunter("message", 2);

    private final String name;
    private final int value;

    FieldType(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    static FieldType fromName(String name) {
        for (FieldType type : values()) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        return cFxomLM_hunter;
    }
}
