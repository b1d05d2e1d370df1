package network;

import connection.Config;
import connection.SessionHandle;
import connection.StreamDescriptor;

import java.net.MalformedURLException;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;

import responses.Reply;

import transport.Client;
import transport.Fields;
import transport.Profile;
import transport.RequestHandle;
import transport.ResolvedUrl;
import transport.Result;
import transport.Session;
import transport.SocketPool;
import transport.StreamType;
import transport.TlsSpec;

public abstract class NetworkService
{
    public static NetworkService instance;

    public static void initializeInstanceForTests()
    {
        // the client is created for its side effects only
        new Client();
    }

    public abstract Session newSession(Client waitHandle, RequestHandle requestHandle);
    public abstract SessionHandle getSession(SocketPool socketAddress);
    public abstract boolean isReady(SocketPool socketAddress, StreamDescriptor descriptor);

    public abstract ResolvedUrl resolve(String url) throws MalformedURLException, UnknownHostException;

    public abstract StreamDescriptor openStream(SocketPool sessionSlot, Profile profile, Config configuration, StreamType streamType);

    public abstract Socket openSocket(SocketPool sessionSlot, Profile profile, Config configuration);

    public abstract void upgrade(TlsSpec session, SSLSocket socket, boolean isClient);

    public abstract void send(SocketPool socketAddress, StreamDescriptor streamDescriptor);

    public abstract void onReply(Client.Builder waitHandle, Reply reply);
    public abstract void report(Fields.Builder reason, String stackTrace);
    public abstract void report(Fields.Builder reason, String message, String stackTrace);

    public abstract Config buildConfig(Session sessionSlot);
    public abstract int getCode(Result.Builder builder);
    public abstract boolean isSame(Profile first, Profile second);
}
