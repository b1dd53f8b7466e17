package live;

import androidx.lifecycle.MutableLiveData;

import app.bean.DetailResponse;

/**
 * The detail result of a spider call, observed by the screen that asked for it.
 */
public class ResultData extends MutableLiveData<DetailResponse> {
}
