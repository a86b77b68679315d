/*
 * A channel and its sub-channels, parsed recursively from nested JSON and serialized whole when
 * passed in an Intent.
 */
package tsou.lib.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.base.TsouBean;

/**
 * 栏目: {"title": "...", "son": [ ...channels... ]}
 */
public class ChannelBean extends TsouBean {
    private static final long serialVersionUID = 1L;

    private String title;
    private List<ChannelBean> son = new ArrayList<ChannelBean>();

    public ChannelBean(JSONObject json) {
        title = json.optString("title");
        JSONArray sons = json.optJSONArray("son");
        // A missing or non-array son leaves the list empty but never null; each element becomes a
        // ChannelBean that parses its own sons the same way.
        for (int i = 0; sons != null && i < sons.length(); i++) {
            son.add(new ChannelBean(sons.optJSONObject(i)));
        }
    }

    public String getTitle() {
        return title;
    }

    public List<ChannelBean> getSon() {
        return son;
    }
}
