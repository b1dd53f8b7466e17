package bean;

import app.bean.UrlListParser;

import java.util.List;

/** Words the words server finds for a keyword or offers as hot words. */
public final class ResultWords {

    public static List<String> parse(String json) {
        return UrlListParser.parse(json);
    }
}
