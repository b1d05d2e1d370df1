package network;

public class RequestManager extends NetClient {
}
