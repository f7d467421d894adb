// Stand-in for SmartRefreshLayout 1.1.x's ClassicsHeader: an empty marker view; SwipeRefreshLayout's own spinner is the header.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ClassicsHeader extends View {

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
