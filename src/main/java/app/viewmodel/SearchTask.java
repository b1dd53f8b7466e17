package app.viewmodel;

import app.bean.DetailResponse;
import app.bean.SiteBean;

import java.util.concurrent.Callable;

/** One page of a site's search for a keyword; the titles get the site set. */
public class SearchTask implements Callable<DetailResponse> {
    private final SiteBean site;
    private final String keyword;
    private final String page;

    public SearchTask(SearchViewModel viewModel, SiteBean site, String keyword, String page) {
        this.site = site;
        this.keyword = keyword;
        this.page = page;
    }

    @Override
    public DetailResponse call() throws Exception {
        return DetailResponse.fetch(site.searchUrl(keyword, page, false)).site(site).defaultPage(page);
    }
}
