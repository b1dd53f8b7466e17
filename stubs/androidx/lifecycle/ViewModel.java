// Stand-in for androidx.lifecycle.ViewModel: state kept by a ViewModelStore, told when its owner goes away.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
