// Stand-in for androidx.viewbinding.ViewBinding (the viewbinding artifact is not served):
// the one interface the hand-written binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
