package model;

import app.bean.DetailResponse;
import app.bean.SiteBean;
import app.bean.VodEpisode;
import app.bean.VodItem;
import app.tasks.DispatchTask;

import bean.Site;

import com.lvdoui6.android.tv.App;

import java.io.IOException;
import java.util.List;

/**
 * Searches sites for a keyword and hands what each one found to its listener on the main thread.
 */
public class SiteModel {

    public interface Listener {
        void onContent(List<VodItem> list, int page, List<VodEpisode> types);

        void onError();
    }

    private final Listener listener;

    public SiteModel(Listener listener) {
        this.listener = listener;
    }

    /** Blocking: runs on a worker. A failed request throws; its answer is shown by DispatchTask 12. */
    public void search(Site site, String keyword, boolean quick) throws IOException {
        DetailResponse response = DetailResponse.fetch(site.searchUrl(keyword, "1", quick));
        if (site instanceof SiteBean) response.site((SiteBean) site);
        App.post(new DispatchTask(this, response, 12));
    }

    public void showContent(List<VodItem> list, int page, List<VodEpisode> types) {
        listener.onContent(list, page, types);
    }

    public void showError() {
        listener.onError();
    }
}
