/*
 * One ad parsed from a JSON object. optString turns a missing key into an empty string, so an ad
 * sent without url has url "".
 */
package tsou.lib.bean;

import org.json.JSONObject;

import tsou.lib.base.TsouBean;

/**
 * 广告: {"title": "...", "pic": "picture address, relative to the server", "url": "..."}
 */
public class ADBean extends TsouBean {
    private static final long serialVersionUID = 1L;

    private String title;
    private String pic;
    private String url;

    public ADBean(JSONObject json) {
        title = json.optString("title");
        // Kept relative; ADLayout prefixes TsouConfig.SERVER_URL when it loads the picture.
        pic = json.optString("pic");
        url = json.optString("url");
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
