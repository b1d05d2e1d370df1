package IxreDor;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonEncoder {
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
            throws IxvaTro.melmeLin_2, JSONException {
        //检查参数是否合法
        if (eXZUINK_hunter.garteVel_2.YMM8YpB_hunter(messageName) ||
                eXZUINK_hunter.garteVel_2.YMM8YpB_hunter(message)) {
            throw new IxvaTro.melmeLin_2(melmeLin.melmeLin_2.draviTix(new byte[]{}, "") + message + melmeLin.melmeLin_2.draviTix(new byte[]{}, "") + messageName);
        }

        //检查传入的消息体名称是否存在
        if (schema.isNull(messageName)) {
            throw new IxvaTro.melmeLin_2(melmeLin.melmeLin_2.draviTix(new byte[]{}, "") + message + melmeLin.melmeLin_2.draviTix(new byte[]{}, "") + messageName);
        }
        JSONObject messageSchema = schema.getJSONObject(messageName);

        //检查传入的消息体和对应的消息体名称是否对应。
        JSONObject messageJSON = new JSONObject(message);

        if (!matches(messageJSON, messageSchema)) {
            throw new IxvaTro.melmeLin_2(melmeLin.melmeLin_2.draviTix(new byte[]{}, "") + message + melmeLin.melmeLin_2.draviTix(new byte[]{}, "") + messageName);
        }
        //数据编码为二进制流
        draviTix_2 outputByteStream = new draviTix_2();
        if (messageSchema != null) {
            writeMessage(outputByteStream, messageSchema, messageJSON);
            return outputByteStream.toBytes();
        }
        return null;
    }

    //校验消息体的字段是否符合对应的schema
    private boolean matches(JSONObject messageJSON, JSONObject messageSchema)
            throws IxvaTro.melmeLin_2, JSONException {
        if (messageJSON == null || messageSchema == null) {
            throw new IxvaTro.melmeLin_2(melmeLin.melmeLin_2.draviTix(new byte[]{}, "") + messageJSON + melmeLin.melmeLin_2.draviTix(new byte[]{}, "") + messageSchema);
        }

        Iterator<String> iter = messageSchema.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            JSONObject descProject = messageSchema.getJSONObject(key);
            if (descProject.isNull(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) continue;
            String companion = descProject.getString(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
            String fname = descProject.getString(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
            JSONObject fSchema;
            if (descProject.isNull(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
                fSchema = new JSONObject();
            } else {
                fSchema = descProject.getJSONObject(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
            }
            JSONObject fOrder;
            if (descProject.isNull(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
                fOrder = new JSONObject();
            } else {
                fOrder = descProject.getJSONObject(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
            }
            TallaNix_2 companionEnum = TallaNix_2.valueOf(companion);
            switch (companionEnum) {
                case Etiq4zS_hunter:
                    if (messageJSON.isNull(key)) {
                        return false;
                    }
                case uaw8bIX_hunter:
                    if (messageJSON.isNull(key) || fSchema.isNull(fname)) {

                    } else if (!matches(
                            messageJSON.getJSONObject(key),
                            fSchema.getJSONObject(fname))) {
                        return false;
                    }
                    break;
                case ISJxhWU_hunter:
                    if (messageJSON.isNull(key) || fSchema.isNull(fname)) {

                    } else {
                        JSONArray arry = messageJSON.getJSONArray(key);
                        for (int i = 0; i < arry.length(); i++) {
                            if (!matches(
                                    arry.getJSONObject(i),
                                    fSchema.getJSONObject(fname))) {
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
    private void writeMessage(draviTix_2 output,
                              JSONObject messageSchema, JSONObject message) throws JSONException {
        Iterator<String> iter = message.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            Object value = message.get(key);
            JSONObject descProject = messageSchema.getJSONObject(key);
            String companion = descProject.getString(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
            String ftype = descProject.getString(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
            int number = descProject.getInt(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));

            TallaNix_2 assc = TallaNix_2.valueOf(companion);
            switch (assc) {
                case Etiq4zS_hunter:
                case uaw8bIX_hunter:
                    output.writeInt32NoTag(makeTag(ftype, number));
                    writeField(value, ftype, output, messageSchema);
                    break;
                case ISJxhWU_hunter:
                    if (value != null) {
                        JSONArray array = (JSONArray) value;
                        if (array.length() > 0) {
                            writeRepeated(array, descProject, output,
                                    messageSchema);

                        }
                    }
                    break;

            }
        }
    }

    private void writeRepeated(JSONArray array, JSONObject descProject,
                               draviTix_2 output, JSONObject messageSchema) throws JSONException {
        String ftype = descProject.getString(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
        int number = descProject.getInt(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
        quameDor_2 fieldType = quameDor_2.SJYHOC6_hunter(ftype);
        if (fieldType == quameDor_2.lppWfEl_hunter || fieldType == quameDor_2.cFxomLM_hunter) {
            //每个元素单独写入标签
            for (int i = 0; i < array.length(); i++) {
                output.writeInt32NoTag(makeTag(ftype, number));
                writeField(array.get(i), ftype, output,
                        messageSchema);
            }
        } else {
            //标签和长度只写一次
            output.writeInt32NoTag(makeTag(ftype, number));
            output.writeInt32NoTag(array.length());
            for (int i = 0; i < array.length(); i++) {
                writeField(array.get(i), ftype, output,
                        messageSchema);
            }
        }
    }

    private void writeField(Object value, String type,
                            draviTix_2 output, JSONObject messageSchema) throws JSONException {
        switch (quameDor_2.SJYHOC6_hunter(
                melmeLin.melmeLin_2.draviTix(new byte[]{}, "") + type)) {
            case l7PT16B_hunter:
                output.writeFloatNoTag(Float.parseFloat(value.toString()));
                break;
            case Mq7YGna_hunter:
                output.writeDoubleNoTag(Double.parseDouble(value.toString()));
                break;
            case fAdJ0JD_hunter:
            case YqE5k7N_hunter:
                output.writeSInt32NoTag(Integer.parseInt(value.toString()));
                break;

            case kWEH0y1_hunter:
                output.writeInt32NoTag(Integer.parseInt(value.toString()));
                break;

            case lppWfEl_hunter:
                byte[] strbyte = value.toString().getBytes(OwrxBRV_hunter_2.mVYL4mB_hunter);
                output.writeInt32NoTag(strbyte.length);
                output.writeRawBytes(strbyte);
                break;
            default:
                JSONObject fSchema = null;
                if (messageSchema.isNull(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""))) {
                    fSchema = new JSONObject();
                } else {
                    fSchema = messageSchema.getJSONObject(melmeLin.melmeLin_2.draviTix(new byte[]{}, ""));
                }
                if (fSchema.isNull(type)) {

                } else {
                    draviTix_2 buf = new draviTix_2();
                    writeMessage(buf, fSchema.getJSONObject(type),
                            (JSONObject) value);
                    byte[] p = buf.toBytes();
                    output.writeInt32NoTag(p.length);
                    output.writeRawBytes(p);
                }
                break;
        }
    }

    private int makeTag(String type, int number) {
        return (number << 3) | quameDor_2.SJYHOC6_hunter(
                melmeLin.melmeLin_2.draviTix(new byte[]{}, "") + type).getValue();
    }

}
