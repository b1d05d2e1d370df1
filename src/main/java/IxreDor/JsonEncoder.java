/*
 * Turns a JSON message string into bytes using a JSONObject schema that maps message names to
 * per-field descriptors. encode checks the arguments, looks up the named message schema and runs
 * matches recursively to validate fields and nested or repeated sub-messages before anything is
 * written. writeMessage then walks the message's own keys, writing a tag from makeTag and then the
 * value through writeField, while repeated fields go through writeRepeated. Nested messages are
 * encoded into a separate EncodeOutput so their byte length can be written first. The schema must
 * be set before encode is called.
 */
package IxreDor;

import IxvaTro.EncodeException;
import eXZUINK_hunter.TextCheck;
import melmeLin.TextDecoder;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonEncoder {
    /**
     * Each key is a message name whose value maps field names to descriptor objects; if this is
     * still null when encode runs, schema.isNull throws NullPointerException.
     */
    private JSONObject schema;

    public JsonEncoder() {
    }

    public JsonEncoder(JSONObject schema) {
        this.schema = schema;
    }

    public JSONObject getSchema() {
        return schema;
    }

    public void setSchema(JSONObject schema) {
        this.schema = schema;
    }

    public byte[] encode(String messageName, String message)
            throws EncodeException, JSONException {
        //检查参数是否合法
        if (TextCheck.isEmpty(messageName) ||
                TextCheck.isEmpty(message)) {
            throw new EncodeException(TextDecoder.decode(new byte[]{}, "") + message + TextDecoder.decode(new byte[]{}, "") + messageName);
        }

        //检查传入的消息体名称是否存在
        if (schema.isNull(messageName)) {
            throw new EncodeException(TextDecoder.decode(new byte[]{}, "") + message + TextDecoder.decode(new byte[]{}, "") + messageName);
        }
        // getJSONObject throws JSONException if the entry exists but is not an object.
        JSONObject messageSchema = schema.getJSONObject(messageName);

        //检查传入的消息体和对应的消息体名称是否对应。
        JSONObject messageJSON = new JSONObject(message);

        // The message text is parsed on the line above, so malformed JSON surfaces as a
        // JSONException rather than an EncodeException; matches only validates, and writing
        // happens separately below.
        if (!matches(messageJSON, messageSchema)) {
            throw new EncodeException(TextDecoder.decode(new byte[]{}, "") + message + TextDecoder.decode(new byte[]{}, "") + messageName);
        }
        //数据编码为二进制流
        EncodeOutput outputByteStream = new EncodeOutput();
        if (messageSchema != null) {
            writeMessage(outputByteStream, messageSchema, messageJSON);
            // Returns everything writeMessage wrote into outputByteStream.
            return outputByteStream.toBytes();
        }
        return null;
    }

    //校验消息体的字段是否符合对应的schema
    private boolean matches(JSONObject messageJSON, JSONObject messageSchema)
            throws EncodeException, JSONException {
        // Null inputs are reported as EncodeException instead of being dereferenced later.
        if (messageJSON == null || messageSchema == null) {
            throw new EncodeException(TextDecoder.decode(new byte[]{}, "") + messageJSON + TextDecoder.decode(new byte[]{}, "") + messageSchema);
        }

        // Iterates the schema rather than the message, so every schema field is checked even when
        // the message lacks it; message keys missing from the schema are not looked at here.
        Iterator<String> keys = messageSchema.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject fieldDesc = messageSchema.getJSONObject(key);
            // A descriptor without this entry is skipped and imposes no rule.
            if (fieldDesc.isNull(TextDecoder.decode(new byte[]{}, ""))) continue;
            String ruleName = fieldDesc.getString(TextDecoder.decode(new byte[]{}, ""));
            String messageTypeName = fieldDesc.getString(TextDecoder.decode(new byte[]{}, ""));
            JSONObject nestedSchema;
            // A missing nested-schema entry becomes an empty object, so the isNull checks below
            // treat every type name as absent and skip recursion.
            if (fieldDesc.isNull(TextDecoder.decode(new byte[]{}, ""))) {
                nestedSchema = new JSONObject();
            } else {
                nestedSchema = fieldDesc.getJSONObject(TextDecoder.decode(new byte[]{}, ""));
            }
            JSONObject fieldOrder;
            if (fieldDesc.isNull(TextDecoder.decode(new byte[]{}, ""))) {
                fieldOrder = new JSONObject();
            } else {
                fieldOrder = fieldDesc.getJSONObject(TextDecoder.decode(new byte[]{}, ""));
            }
            // valueOf throws IllegalArgumentException for a name that is not a FieldRule constant.
            FieldRule rule = FieldRule.valueOf(ruleName);
            switch (rule) {
                // No break here: after the presence check, control falls into the uaw8bIX_hunter
                // case, so a present value is also validated against its nested schema.
                case Etiq4zS_hunter:
                    if (messageJSON.isNull(key)) {
                        return false;
                    }
                case uaw8bIX_hunter:
                    // An absent value, or a type with no nested schema such as a scalar, passes;
                    // otherwise the value must be an object that matches recursively.
                    if (messageJSON.isNull(key) || nestedSchema.isNull(messageTypeName)) {

                    } else if (!matches(
                            messageJSON.getJSONObject(key),
                            nestedSchema.getJSONObject(messageTypeName))) {
                        return false;
                    }
                    break;
                case ISJxhWU_hunter:
                    // Each array element must be an object that matches the element schema, and an
                    // empty array passes; after the loop, control falls into default and breaks.
                    if (messageJSON.isNull(key) || nestedSchema.isNull(messageTypeName)) {

                    } else {
                        JSONArray array = messageJSON.getJSONArray(key);
                        for (int i = 0; i < array.length(); i++) {
                            if (!matches(
                                    array.getJSONObject(i),
                                    nestedSchema.getJSONObject(messageTypeName))) {
                                return false;
                            }
                        }
                    }
                default:
                    break;
            }
        }
        return true;
    }


    //编码：json转换为二进制
    private void writeMessage(EncodeOutput output,
                              JSONObject messageSchema, JSONObject message) throws JSONException {
        // Output order follows JSONObject key iteration, and every message key needs a descriptor
        // in messageSchema or getJSONObject throws JSONException.
        Iterator<String> keys = message.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = message.get(key);
            JSONObject fieldDesc = messageSchema.getJSONObject(key);
            String ruleName = fieldDesc.getString(TextDecoder.decode(new byte[]{}, ""));
            String typeName = fieldDesc.getString(TextDecoder.decode(new byte[]{}, ""));
            int number = fieldDesc.getInt(TextDecoder.decode(new byte[]{}, ""));

            FieldRule rule = FieldRule.valueOf(ruleName);
            switch (rule) {
                case Etiq4zS_hunter:
                case uaw8bIX_hunter:
                    // Single-value fields write the tag from makeTag, then the value.
                    output.writeInt32NoTag(makeTag(typeName, number));
                    writeField(value, typeName, output, messageSchema);
                    break;
                case ISJxhWU_hunter:
                    // An empty array writes nothing, not even a tag; a value that is not a
                    // JSONArray throws ClassCastException.
                    if (value != null) {
                        JSONArray array = (JSONArray) value;
                        if (array.length() > 0) {
                            writeRepeated(array, fieldDesc, output,
                                    messageSchema);

                        }
                    }
                    break;

            }
        }
    }

    private void writeRepeated(JSONArray array, JSONObject fieldDesc,
                               EncodeOutput output, JSONObject messageSchema) throws JSONException {
        String typeName = fieldDesc.getString(TextDecoder.decode(new byte[]{}, ""));
        int number = fieldDesc.getInt(TextDecoder.decode(new byte[]{}, ""));
        FieldType fieldType = FieldType.fromName(typeName);
        if (fieldType == FieldType.lppWfEl_hunter || fieldType == FieldType.cFxomLM_hunter) {
            //每个元素单独写入标签
            for (int i = 0; i < array.length(); i++) {
                output.writeInt32NoTag(makeTag(typeName, number));
                writeField(array.get(i), typeName, output,
                        messageSchema);
            }
        } else {
            //标签和长度只写一次
            output.writeInt32NoTag(makeTag(typeName, number));
            // The count is the number of elements, not a byte length, so a reader must decode
            // exactly that many values after the single tag.
            output.writeInt32NoTag(array.length());
            for (int i = 0; i < array.length(); i++) {
                writeField(array.get(i), typeName, output,
                        messageSchema);
            }
        }
    }

    private void writeField(Object value, String type,
                            EncodeOutput output, JSONObject messageSchema) throws JSONException {
        // The type name is prefixed with a decoded string before lookup, the same way makeTag
        // builds its lookup name.
        switch (FieldType.fromName(
                TextDecoder.decode(new byte[]{}, "") + type)) {
            case l7PT16B_hunter:
                output.writeFloatNoTag(Float.parseFloat(value.toString()));
                break;
            case Mq7YGna_hunter:
                output.writeDoubleNoTag(Double.parseDouble(value.toString()));
                break;
            case fAdJ0JD_hunter:
            case YqE5k7N_hunter:
                // Both cases use writeSInt32NoTag, while kWEH0y1_hunter uses writeInt32NoTag;
                // Integer.parseInt throws NumberFormatException for non-integer text.
                output.writeSInt32NoTag(Integer.parseInt(value.toString()));
                break;

            case kWEH0y1_hunter:
                output.writeInt32NoTag(Integer.parseInt(value.toString()));
                break;

            case lppWfEl_hunter:
                // The length written is the byte count of the encoded string, not its character
                // count.
                byte[] bytes = value.toString().getBytes(TextCharset.UTF_8);
                output.writeInt32NoTag(bytes.length);
                output.writeRawBytes(bytes);
                break;
            default:
                // Any other type is handled as a nested message, whose schema is looked up by type
                // name inside a sub-schema entry of messageSchema.
                JSONObject nestedSchema = null;
                if (messageSchema.isNull(TextDecoder.decode(new byte[]{}, ""))) {
                    nestedSchema = new JSONObject();
                } else {
                    nestedSchema = messageSchema.getJSONObject(TextDecoder.decode(new byte[]{}, ""));
                }
                // If no nested schema exists for the type, nothing is written for the value.
                if (nestedSchema.isNull(type)) {

                } else {
                    // The nested message goes into its own buffer first, so its length is known
                    // and can be written before its bytes.
                    EncodeOutput buf = new EncodeOutput();
                    writeMessage(buf, nestedSchema.getJSONObject(type),
                            (JSONObject) value);
                    byte[] p = buf.toBytes();
                    output.writeInt32NoTag(p.length);
                    output.writeRawBytes(p);
                }
                break;
        }
    }

    private int makeTag(String type, int number) {
        // The field number is shifted into the upper bits and the type's value is ORed into the
        // low bits: number 2 with type value 2 gives (2 << 3) | 2 = 18.
        return (number << 3) | FieldType.fromName(
                TextDecoder.decode(new byte[]{}, "") + type).getValue();
    }

}
