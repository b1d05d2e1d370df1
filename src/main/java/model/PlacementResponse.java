package model;

import TorvoBex.ServerClock;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlacementResponse extends api.ApiResponse<PlacementResponse.Payload>
{
    public class Placement
    {
        @json.JsonKey("")
        public String id;
        @json.JsonKey("")
        public String name;
        @json.JsonKey("")
        public int count;
        @json.JsonKey("")
        public int expiry;
        @json.JsonKey("")
        public String token;

        public boolean isValid()
        {
            if (expiry == 0)
                return true;
            return expiry * 1000L > ServerClock.getInstance().currentTimeMillis();
        }

        @Override
        public boolean equals(Object obj)
        {
            if(this == obj)
                return true;
            if(obj == null || getClass() != obj.getClass())
                return false;

            return TextUtils.equals(((Placement) obj).id, this.id);
        }

        @Override
        public int hashCode()
        {
            return this.id != null ? this.id.hashCode() : 0;
        }
    }

    public static class Settings
    {
        @json.JsonKey("")
        public List<Placement> items;
        @json.JsonKey("")
        public int maxCount = Integer.MIN_VALUE;
        @json.JsonKey("")
        public float ratio = 0.0f;

        @json.JsonKey("")
        public float s9ftfqW_hunter = -1.0f;
        @json.JsonKey("")
        public boolean Y7gsGQE_hunter;
        @json.JsonKey("")
        public String token;

        // takes over the values set in src; the flag is read from the JSON object when one is given
        public void melmeLin(Settings src, JSONObject jsonObject)
        {
            if(src.items != null)
                this.items = src.items;
            if(src.maxCount != Integer.MIN_VALUE)
                this.maxCount = src.maxCount;
            if(src.ratio != 0.0f)
                this.ratio = src.ratio;

            if(jsonObject != null)
            {
                try
                {
                    String key = strings.StringDecoder.decode(new byte[]{}, "");
                    boolean value = jsonObject.getBoolean(key);
                    if(value != this.Y7gsGQE_hunter)
                        this.Y7gsGQE_hunter = value;
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
            else if(!this.Y7gsGQE_hunter && src.Y7gsGQE_hunter != this.Y7gsGQE_hunter)
            {
                this.Y7gsGQE_hunter = src.Y7gsGQE_hunter;
            }

            if(src.s9ftfqW_hunter >= 0.0f)
                this.s9ftfqW_hunter = src.s9ftfqW_hunter;
        }
    }

    public static class Payload
    {
        @json.JsonKey("")
        public Settings SNAWoOM_hunter;
    }
}
