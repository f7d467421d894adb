// Stand-in for SmartRefreshLayout 1.1.x's ClassicsFooter: an empty marker view; loading more shows no footer.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ClassicsFooter extends View {

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
