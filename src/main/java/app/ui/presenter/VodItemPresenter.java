/*
 * Builds each card as a focusable LinearLayout holding a poster ImageView and a name TextView,
 * laid out horizontally with a 60dp poster when the style is a list and vertically with a 120dp
 * poster otherwise, the height taken from the style's ratio. Binding sets the name, sends click
 * and long press to the callback and loads the poster asynchronously. The poster's URL is kept as
 * the image's tag, so a load that finishes after the card has been rebound to another title is
 * dropped.
 */
package app.ui.presenter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.f0_2;

import app.bean.SiteRepository;
import app.bean.VodItem;
import app.utils.CoverLoader;
import app.utils.ScreenUtils;

/** Draws a title as a card (poster, name) in the site's style; click and long press go to the callback. */
public class VodItemPresenter extends f0_2 {

    public interface VodItemCallback {
        void onItemClick(VodItem item);

        /**
         * onLongClick falls back to onItemLongClick, which returns false, so a callback that
         * overrides neither leaves the long press unconsumed.
         */
        default boolean onLongClick(VodItem item) {
            return onItemLongClick(item);
        }

        default boolean onItemLongClick(VodItem item) {
            return false;
        }
    }

    private final VodItemCallback callback;
    private final SiteRepository style;

    public VodItemPresenter(VodItemCallback callback, SiteRepository style) {
        this.callback = callback;
        this.style = style;
    }

    @Override
    public a_2 onCreateViewHolder(ViewGroup parent) {
        LinearLayout card = new LinearLayout(parent.getContext());
        card.setOrientation(style.isList() ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        card.setFocusable(true);
        int width = ScreenUtils.dp2px(style.isList() ? 60 : 120);
        // Height is width divided by the ratio and truncated to int: with a ratio of 0.75, a
        // 120dp-wide poster is 160dp tall.
        card.addView(new ImageView(parent.getContext()), width, (int) (width / style.getRatio()));
        card.addView(new TextView(parent.getContext()));
        return new a_2(card);
    }

    @Override
    public void onBindViewHolder(a_2 viewHolder, Object item) {
        VodItem vod = (VodItem) item;
        LinearLayout card = (LinearLayout) viewHolder.view;
        // Children are read by index in the order onCreateViewHolder added them: 0 is the poster,
        // 1 the name.
        ImageView pic = (ImageView) card.getChildAt(0);
        ((TextView) card.getChildAt(1)).setText(vod.getVodName());
        card.setOnClickListener(v -> callback.onItemClick(vod));
        card.setOnLongClickListener(v -> callback.onLongClick(vod));
        // Clearing first keeps a recycled card from showing the previous title's poster while
        // loading, or when the new title has none.
        pic.setImageDrawable(null);
        pic.setTag(vod.getVodPic());
        // getVodPic must not be null here; an empty value skips loading and leaves the poster
        // blank.
        if (!vod.getVodPic().isEmpty()) CoverLoader.load(vod.getVodPic(), new y5.c_2<Drawable>() {
            @Override
            public void a(Object resource) {
                // The tag set at bind time is compared with this title's URL; if the card was
                // rebound in the meantime they differ and the image is discarded.
                if (vod.getVodPic().equals(pic.getTag())) pic.setImageDrawable((Drawable) resource);
            }

            @Override
            public void i(Drawable placeholder) {
            }
        });
    }
}
