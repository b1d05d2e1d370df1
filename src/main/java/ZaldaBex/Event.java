package ZaldaBex;

/**
 * 事件类型：每套服务用自己的枚举给事件命名
 */
public interface Event {
}
