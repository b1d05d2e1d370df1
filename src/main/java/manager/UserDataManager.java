/*
 * Sends user, item and parameter requests through NetClient and turns the JSON replies into model
 * entries for ResultDispatcher. Each request method builds a request object and sends it on a
 * decoded route. Its callback ignores empty packet JSON and otherwise passes the reply to one
 * private handler. The list handlers stop on a nonzero reply code (logging the message) or on null
 * data; otherwise they map each response item into a model entry and dispatch the whole list as
 * one JSON string. Status replies become a StatusModel.Result that carries the caller's tag, and
 * fillItem is shared by the item-list path and the single-item path that ActionHandler drives.
 */
package manager;

import android.text.TextUtils;
import android.util.Log;
import network.NetClient;

import java.util.ArrayList;

import com.appsflyer.GsonHolder;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import model.UserModel;

/**
 * 用户模块
 *
 */
public class UserDataManager implements ZaldaBex.Listener {
    private static UserDataManager instance;
    /**
     * Log tag for the error lines written when a reply code is nonzero.
     */
    public final String TAG = strings.StringDecoder.decode(new byte[]{}, "");


    protected UserDataManager() {
    }

    /**
     * Lazily creates the single instance on first call; ActionHandler reaches item updates through
     * this instance.
     */
    public static UserDataManager getInstance() {
        if (instance == null) {
            instance = new UserDataManager();
        }
        return instance;
    }

    public void init() {
    }


    /**
     * 处理用户列表
     *
     * @param str
     */
    private void handleUserList(String str) {
        // Code 0 means success; any other code logs the server message and dispatches nothing.
        response.UserListResponse reply = GsonHolder.gson().fromJson(str, response.UserListResponse.class);
        if (reply.code != 0) {
            Log.e(TAG, reply.message);
            return;
        }
        if (reply.data == null) {
            return;
        }

        List<response.UserListResponse.UserItem> users = reply.data.users;
        // An empty or missing user list dispatches nothing, so the dispatcher only hears about
        // non-empty results.
        if (users != null && users.size() > 0) {
            List<UserModel.Entry> listData = new ArrayList<>();
            // Only id, name and parent are copied into each entry; other fields of the response
            // item are dropped.
            for (int i = 0; i < users.size(); i++) {
                UserModel.Entry ruser = new UserModel.Entry();
                ruser.id=users.get(i).id;
                ruser.name=users.get(i).name;
                ruser.parent =users.get(i).parent;
                listData.add(ruser);
            }
            dispatch.ResultDispatcher.getInstance().onUserList(GsonHolder.gson().toJson(listData));
        }
    }

    /**
     * 发送请求结果状态
     *
     * @param tag
     * @param str
     * @param type
     */
    private void sendStatus(int tag, String str,String type) {
        // The reply code is copied as-is into status, so a receiver checks status against 0 for
        // success.
        response.StatusResponse reply = GsonHolder.gson().fromJson(str, response.StatusResponse.class);
        model.StatusModel.Result result = new model.StatusModel.Result();
        result.status = reply.code;
        result.type = type;
        // tag is the value captured by the request callback, which lets the receiver match this
        // result to the call that sent it.
        result.tag=tag;
        // errorMessage is attached only on failure, so a success result leaves it unset.
        if (result.status != 0) {
            result.errorMessage = reply.message;
        }
        dispatch.ResultDispatcher.getInstance().onStatus(GsonHolder.gson().toJson(result));
    }

    /**
     * 填充item
     *
     * @param ruser
     * @param iuser
     */
    private void fillItem(response.ItemListResponse.Item ruser, model.ItemModel.Entry iuser) {
        // ownerId and type are set only when an owner is present; owner types other than 1 or 2
        // leave type unset.
        iuser.id=ruser.id;
        if (ruser.owner != null) {
            iuser.ownerId = ruser.owner.id;
            if(ruser.owner.type==1){
                iuser.type= strings.StringDecoder.decode(new byte[]{}, "");
            }else if(ruser.owner.type==2){
                iuser.type= strings.StringDecoder.decode(new byte[]{}, "");
            }
        }

        iuser.title = ruser.title;
        iuser.description = ruser.description;
        // Status 3 and status 4 each map to their own decoded text, and every other status,
        // including unknown values, falls to the last branch.
        if (ruser.status == 3) {
            iuser.statusText= strings.StringDecoder.decode(new byte[]{}, "");
        } else if (ruser.status == 4) {
            iuser.statusText= strings.StringDecoder.decode(new byte[]{}, "");
        } else {
            iuser.statusText=strings.StringDecoder.decode(new byte[]{}, "");
        }
        // remark is copied only when non-empty, so an entry otherwise keeps its default remark.
        if (ruser.extra != null && !TextUtils.isEmpty(ruser.extra.remark))
            iuser.remark = ruser.extra.remark;
    }

    /**
     * 处理item列表
     *
     * @param str
     */
    private void handleItemList(String str) {
        response.ItemListResponse reply = GsonHolder.gson().fromJson(str, response.ItemListResponse.class);
        if (reply.code != 0) {
            Log.e(TAG, reply.message);
            return;
        }
        if (reply.data == null) {
            return;
        }

        // Here data is the item list itself, so after the null check only the size check remains.
        List<response.ItemListResponse.Item> users = reply.data;
        if (users.size() > 0) {
            List<model.ItemModel.Entry> listData = new LinkedList<>();
            response.ItemListResponse.Item item;
            for (int i = 0; i < users.size(); i++) {
                item = users.get(i);
                model.ItemModel.Entry iuser = new model.ItemModel.Entry();
                fillItem(item, iuser);
                listData.add(iuser);
            }
            dispatch.ResultDispatcher.getInstance().onItemList(GsonHolder.gson().toJson(listData));
        }

    }

    /**
     * 单个Item
     *
     * @param msg
     */
    public void handleItem(String msg) {
        try {
            // Parse or mapping failures are printed and swallowed, so nothing is dispatched for a
            // bad message.
            response.ItemListResponse.Item item = GsonHolder.gson().fromJson(msg, response.ItemListResponse.Item.class);
            model.ItemModel.Entry iuser = new model.ItemModel.Entry();
            fillItem(item, iuser);
            dispatch.ResultDispatcher.getInstance().onItem(GsonHolder.gson().toJson(iuser));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 请求用户
     *
     * @param ruids
     */
    public void requestUsers(List<Integer> ruids) {
        request.IdListRequest reqd = new request.IdListRequest();
        List<String> myids = new LinkedList<>();
        // Each numeric id is turned into text with the same decoded prefix; an empty input list
        // sends an empty id list.
        for (Integer ruid : ruids) {
            String id = strings.StringDecoder.decode(new byte[]{}, "") + ruid;
            myids.add(id);
        }
        reqd.ids = myids;
        // The reply arrives in the callback; empty JSON is ignored, otherwise it is parsed by
        // handleUserList.
        NetClient.getInstance().send(strings.StringDecoder.decode(new byte[]{}, ""), reqd, new callback.ResponseCallback() {
            @Override
            public void onResponse(BelteRix.Packet packet) {
                if (!TextUtils.isEmpty(packet.json))
                    handleUserList(packet.json);
            }
        });
    }

    /**
     * 通用参数请求
     *
     * @param tag
     * @param m
     */
    public void requestWithParams(int tag,Map<String, String> m) {
        request.ParamRequest reqd = new request.ParamRequest();
        // The tag goes out in the request and is also captured by the callback, so the status
        // result carries the same tag back.
        reqd.tag =tag;
        reqd.params = m;
        reqd.action = strings.StringDecoder.decode(new byte[]{}, "");
        NetClient.getInstance().send(strings.StringDecoder.decode(new byte[]{}, ""), reqd, new callback.ResponseCallback() {
            @Override
            public void onResponse(BelteRix.Packet packet) {
                if (!TextUtils.isEmpty(packet.json))
                    sendStatus(tag,packet.json, strings.StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    /**
     * 利用外部参数请求
     *
     * @param tag
     * @param str
     */
    public void requestWithValue(int tag,String str) {
        Map<String, String> m = new HashMap<>();
        // The single value is wrapped in a one-entry map under a decoded key, giving the same
        // ParamRequest shape that requestWithParams sends.
        m.put(strings.StringDecoder.decode(new byte[]{}, ""), str);
        request.ParamRequest reqd = new request.ParamRequest();
        reqd.tag =tag;
        reqd.params = m;
        reqd.action = strings.StringDecoder.decode(new byte[]{}, "");
        NetClient.getInstance().send(strings.StringDecoder.decode(new byte[]{}, ""), reqd, new callback.ResponseCallback() {
            @Override
            public void onResponse(BelteRix.Packet packet) {
                if (!TextUtils.isEmpty(packet.json))
                    sendStatus(tag,packet.json, strings.StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    public void requestItems() {
        // No ids are set on this request; the reply list is handled by handleItemList.
        request.IdListRequest reqd = new request.IdListRequest();
        NetClient.getInstance().send(strings.StringDecoder.decode(new byte[]{}, ""), reqd, new callback.ResponseCallback() {
            @Override
            public void onResponse(BelteRix.Packet packet) {
                if (!TextUtils.isEmpty(packet.json))
                    handleItemList(packet.json);
            }
        });
    }

    @Override
    public void onEvent(ZaldaBex.Event rK_EVENT, Object msg) {

    }

    /**
     * Refreshes the item list; the payload is not read.
     */
    public void setUserTag(String payload) {
        requestItems();
    }

    public void setCampaign(String payload) {

    }
}
