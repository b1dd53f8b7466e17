package bean;

import java.util.List;

/** Suggestions the words server gives for what has been typed so far. */
public final class SuggestWords {

    public static List<String> parse(String json) {
        return ResultWords.parse(json);
    }
}
