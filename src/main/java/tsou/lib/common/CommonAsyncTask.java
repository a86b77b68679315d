/*
 * Each request runs on a new thread. The thread reads SERVER_URL plus a path, turns every element
 * of the returned array into a bean through the given parser, and posts exactly one callback to
 * the main looper. taskChannel and taskInitAD only choose the path and the parser.
 */
package tsou.lib.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.function.Function;

import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.TsouConfig;
import tsou.widget.ADLayout;

/**
 * Loads JSON lists from TsouConfig.SERVER_URL (over HttpURLConnection) off the main thread and answers on the main thread:
 * SUCCESS with the parsed list, or FAIL with an empty list when the request or the parsing fails.
 */
public class CommonAsyncTask {
    private static final String TAG = "CommonAsyncTask";

    /**
     * Bound to the main looper at construction, so the task can be created on any thread while
     * listeners still run where views may be touched.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 首页栏目
     */
    public void taskChannel(Async.TaskStatusListener<AsyncResult<ChannelBean>> listener) {
        load("channel", ChannelBean::new, listener);
    }

    /**
     * 广告: gives the ads to adLayout, then answers the listener.
     */
    public void taskInitAD(final ADLayout adLayout, String typeId, final Async.TaskStatusListener<AsyncResult<ADBean>> listener) {
        // A null typeId asks for plain ad. The ads go to the layout even on FAIL, when the list is
        // empty.
        load(typeId == null ? "ad" : "ad?typeId=" + typeId, ADBean::new, (resultType, result, loadedFrom) -> {
            adLayout.setADs(result.list);
            listener.onResult(resultType, result, loadedFrom);
        });
    }

    private <T> void load(final String path, final Function<JSONObject, T> parser, final Async.TaskStatusListener<AsyncResult<T>> listener) {
        new Thread(() -> {
            AsyncResult<T> result = new AsyncResult<T>();
            result.list = new ArrayList<T>();
            AsyncResult.ResultType resultType = AsyncResult.ResultType.SUCCESS;
            try (InputStream in = new URL(TsouConfig.SERVER_URL + path).openStream()) {
                // The \A delimiter makes the whole body one token. An empty body makes next throw,
                // a body that is not a JSON array makes the constructor throw, and a 404 makes
                // openStream throw; all of them end as FAIL.
                JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                for (int i = 0; i < array.length(); i++) {
                    result.list.add(parser.apply(array.getJSONObject(i)));
                }
            } catch (Exception e) {
                Log.w(TAG, "loading " + path + " failed", e);
                resultType = AsyncResult.ResultType.FAIL;
                // Drops the beans parsed before a bad element, so a FAIL never carries a partial
                // list.
                result.list.clear();
            }
            // Copied into a final local because the lambda posted below cannot capture the
            // reassigned resultType.
            final AsyncResult.ResultType type = resultType;
            mHandler.post(() -> listener.onResult(type, result, Async.LoadedFrom.NET));
        }).start();
    }
}
