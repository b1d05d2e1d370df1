package I5vrtHN_hunter;

/**
 * 发给游戏服务器的消息（WelvoLio.*）的基类；消息字段都在子类里
 */
public class ServerRequest {
}
