package live;

import androidx.lifecycle.MutableLiveData;

import app.bean.DetailResponse;

/** The detail result of a spider call. */
public class ResultData extends MutableLiveData<DetailResponse> {
}
