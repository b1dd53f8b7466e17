/*
 * Reacts to focus changes by kind: kind 0 toggles a settings hint, and any other kind reports a
 * focused PlayRecord to Analytics.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.lvdoui6.android.tv.ui.activity.SettingNavActivity;

import app.bean.PlayRecord;
import app.event.Analytics;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

     public FocusChangeListener(Object target,int kind) {
         this.kind=kind;
         this.target = target;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (kind == 0) {
            SettingNavActivity activity = (SettingNavActivity) target;
            ((TextView) activity.binding.tip).setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        } else {
            // This cast throws ClassCastException if target isn't a PlayRecord.
            PlayRecord record = (PlayRecord) target;
            if (hasFocus) {
                // Only gaining focus is reported, as name, id, remarks and pic joined by "|", e.g.
                // "A|7|HD|p".
                Analytics.record(record.getVodName() + "|" + record.getVodId() + "|" + record.getVodRemarks() + "|" + record.getVodPic());
            }
        }

        }
}
