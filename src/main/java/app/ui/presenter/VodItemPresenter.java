package app.ui.presenter;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.f0_2;

import app.bean.SiteRepository;
import app.bean.VodItem;
import app.ui.base.BindableViewHolder;
import app.utils.CoverLoader;
import app.utils.ScreenUtils;

/** Draws a title as a card (poster, name, remark) in the site's style; click and long press go to the callback. */
public class VodItemPresenter extends f0_2 {

    public interface VodItemCallback {
        void onItemClick(VodItem item);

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
        this.style = style == null ? SiteRepository.getStyle() : style;
    }

    @Override
    public a_2 onCreateViewHolder(ViewGroup parent) {
        LinearLayout card = new LinearLayout(parent.getContext());
        card.setOrientation(style.isList() ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        card.setFocusable(true);
        card.setClickable(true);
        card.setLayoutParams(new ViewGroup.LayoutParams(style.isList() ? ViewGroup.LayoutParams.MATCH_PARENT : ScreenUtils.dp2px(120), ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView pic = new ImageView(parent.getContext());
        pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int width = ScreenUtils.dp2px(style.isList() ? 60 : 120);
        card.addView(pic, new LinearLayout.LayoutParams(width, (int) (width / style.getRatio())));
        TextView name = new TextView(parent.getContext());
        name.setSingleLine(true);
        name.setGravity(Gravity.CENTER);
        card.addView(name);
        TextView remark = new TextView(parent.getContext());
        remark.setSingleLine(true);
        card.addView(remark);
        return new Holder(card, pic, name, remark);
    }

    @Override
    public void onBindViewHolder(a_2 viewHolder, Object item) {
        ((Holder) viewHolder).bindItem((VodItem) item);
    }

    private class Holder extends BindableViewHolder {
        private final ImageView pic;
        private final TextView name;
        private final TextView remark;

        Holder(View itemView, ImageView pic, TextView name, TextView remark) {
            super(itemView);
            this.pic = pic;
            this.name = name;
            this.remark = remark;
        }

        @Override
        public void bindItem(VodItem item) {
            name.setText(item.getVodName());
            remark.setText(item.getVodRemarks());
            remark.setVisibility(item.getVodRemarks().isEmpty() ? View.GONE : View.VISIBLE);
            view.setOnClickListener(v -> callback.onItemClick(item));
            view.setOnLongClickListener(v -> callback.onLongClick(item));
            pic.setImageDrawable(null);
            pic.setTag(item.getVodPic());
            if (item.getVodPic().isEmpty()) return;
            CoverLoader.load(item.getVodPic(), new y5.c_2<Drawable>() {
                @Override
                public void a(Object resource) {
                    if (item.getVodPic().equals(pic.getTag())) pic.setImageDrawable((Drawable) resource);
                }

                @Override
                public void i(Drawable placeholder) {
                    pic.setImageDrawable(placeholder);
                }
            });
        }
    }
}
