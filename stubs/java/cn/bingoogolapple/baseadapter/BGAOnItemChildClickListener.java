// Stand-in for the BGABaseAdapter library (cn.bingoogolapple.baseadapter): told when a registered
// child view of a row is clicked.
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
