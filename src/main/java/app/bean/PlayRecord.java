package app.bean;

import android.text.TextUtils;

import com.lvdoui6.android.tv.db.AppDatabase;

import java.util.List;

/** One title's play history (key = site@@@vodId): flag, episode, position, marks, speed, player, order. */
public class PlayRecord {
    private String key = "";
    private int cid;
    private String vodName = "";
    private String vodPic = "";
    private String vodFlag = "";
    private String vodRemarks = "";
    private long position;
    private long duration;
    private long opening;
    private long ending;
    private float speed = 1.0f;
    private int player = -1;
    private boolean reverse;
    /** When it was last watched. */
    public long createTime;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public int getCid() { return cid; }
    public void setCid(int cid) { this.cid = cid; }
    public String getVodName() { return vodName; }
    public void setVodName(String vodName) { this.vodName = vodName; }
    public String getVodPic() { return vodPic; }
    public void setVodPic(String vodPic) { this.vodPic = vodPic; }
    public String getVodFlag() { return vodFlag; }
    public void setVodFlag(String vodFlag) { this.vodFlag = vodFlag; }
    public String getVodRemarks() { return vodRemarks; }
    public void setVodRemarks(String vodRemarks) { this.vodRemarks = vodRemarks; }
    public long getPosition() { return position; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public long getOpening() { return opening; }
    public void setOpening(long opening) { this.opening = opening; }
    public long getEnding() { return ending; }
    public void setEnding(long ending) { this.ending = ending; }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public int getPlayer() { return player; }
    public void setPlayer(int player) { this.player = player; }
    public boolean isReverse() { return reverse; }
    public void setReverse(boolean reverse) { this.reverse = reverse; }

    /** The vod id is the part of the key after the site key. */
    public String getVodId() {
        int i = key.indexOf(AppDatabase.SYMBOL);
        return i < 0 ? key : key.substring(i + AppDatabase.SYMBOL.length());
    }

    public String getSiteKey() {
        int i = key.indexOf(AppDatabase.SYMBOL);
        return i < 0 ? "" : key.substring(0, i);
    }

    /** A position handed over as text (e.g. from an intent extra), in milliseconds. */
    public void setPosition(String position) {
        try {
            setPosition(Long.parseLong(position.trim()), true);
        } catch (NumberFormatException ignored) {
        }
    }

    /** Stores the position; touch also marks the record as just watched. */
    public void setPosition(long position, boolean touch) {
        this.position = position;
        if (touch || createTime == 0) createTime = System.currentTimeMillis();
    }

    /**
     * Seeds a fresh record from the flags: the first flag and its first episode, unless the
     * record already names a flag that the list holds.
     */
    public void findEpisode(List<VodFlag> flags) {
        if (flags == null || flags.isEmpty()) return;
        VodFlag flag = flags.get(0);
        for (VodFlag item : flags) if (item.getFlag().equals(vodFlag)) flag = item;
        setVodFlag(flag.getFlag());
        if (flag.getEpisodes().isEmpty() || !TextUtils.isEmpty(vodRemarks)) return;
        setVodRemarks(flag.getEpisodes().get(0).getName());
    }

    public void delete() {
        AppDatabase.get().getHistoryDao().delete(cid, key);
    }
}
