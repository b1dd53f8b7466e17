/*
 * Splits one source's play-url string into episodes, one for each non-blank "#" part.
 */
package app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One play source of a title and its episodes, parsed from "name$url#name$url".
 */
public class VodFlag {
    private final String flag;
    private final List<VodEpisode> episodes = new ArrayList<>();

    public VodFlag(String flag, String urls) {
        this.flag = flag;
        int i = 0;
        for (String item : urls.split("#")) {
            if (item.trim().isEmpty()) continue;
            // Limit 2 keeps any later "$" inside the url. A part without "$" is named by its count
            // among the non-blank parts, e.g. "a$u1#u2" gives "a" and "2".
            String[] split = item.split("\\$", 2);
            i++;
            if (split.length == 2) episodes.add(new VodEpisode(split[0].trim(), split[1].trim()));
            else episodes.add(new VodEpisode(String.valueOf(i), split[0].trim()));
        }
    }

    public String getFlag() {
        return flag;
    }

    public List<VodEpisode> getEpisodes() {
        return episodes;
    }
}
