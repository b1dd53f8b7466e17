// Stand-in for androidx.lifecycle.MutableLiveData: LiveData whose value anyone may set.
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
}
