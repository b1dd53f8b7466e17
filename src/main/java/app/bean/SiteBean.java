package app.bean;

import bean.Site;

/**
 * A site as the config and the search screens hand it around. The "all" site stands for the
 * results of every site together.
 */
public class SiteBean extends Site {

    public static SiteBean all(String name) {
        SiteBean site = new SiteBean();
        site.setKey("all");
        site.setName(name);
        return site;
    }
}
