package app.viewmodel;

import app.bean.DetailResponse;
import app.bean.FilterGroup;
import app.bean.SiteBean;
import app.config.UserConfig;

import com.lvdoui6.android.tv.App;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import prefs.Prefs;

/**
 * One page of a site's category with the chosen filter values. Filters the site sends for the
 * category are saved under "filter_<key>_<typeId>" for the grid to show.
 */
public class CategoryTask implements Callable<DetailResponse> {
    private final String key;
    private final String typeId;
    private final String page;
    private final HashMap<String, String> extend;

    public CategoryTask(SearchViewModel viewModel, String key, String typeId, String page, HashMap<String, String> extend) {
        this.key = key;
        this.typeId = typeId;
        this.page = page;
        this.extend = new HashMap<>(extend);
    }

    @Override
    public DetailResponse call() throws Exception {
        SiteBean site = UserConfig.Holder.INSTANCE.getSite(key);
        DetailResponse response = DetailResponse.fetch(site.categoryUrl(typeId, page, extend)).site(site).defaultPage(page);
        List<FilterGroup> filters = response.getFilters(typeId);
        if (!filters.isEmpty()) Prefs.put("filter_" + key + "_" + typeId, App.instance.gson.toJson(filters));
        return response;
    }
}
