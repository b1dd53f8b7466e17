package app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The titles one site found for a keyword; the "all" site holds every site's titles.
 */
public class SearchResult {
    private final SiteBean site;
    public List<VodItem> list = new ArrayList<>();

    public SearchResult(SiteBean site) {
        this.site = site;
    }

    public SiteBean getSite() {
        return site;
    }

    @Override
    public String toString() {
        return site.getName() + " (" + list.size() + ")";
    }
}
