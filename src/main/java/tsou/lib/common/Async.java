package tsou.lib.common;

import tsou.lib.bean.AsyncResult;

public class Async {

    /**
     * 数据来源
     */
    public enum LoadedFrom {
        NET
    }

    /**
     * 加载结果回调, called on the main thread.
     */
    public interface TaskStatusListener<T> {
        void onResult(AsyncResult.ResultType resultType, T result, LoadedFrom loadedFrom);
    }
}
