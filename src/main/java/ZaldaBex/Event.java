package ZaldaBex;

/**
 * 事件类型：each service set names its events in an enum of its own
 */
public interface Event {
}
