/*
 * A loaded list, with ResultType telling whether loading succeeded.
 */
package tsou.lib.bean;

import java.util.List;

/**
 * 异步加载的结果
 */
public class AsyncResult<T> {

    public enum ResultType {
        SUCCESS, FAIL
    }

    public List<T> list;
}
