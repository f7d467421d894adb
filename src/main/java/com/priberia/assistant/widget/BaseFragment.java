/*
 * Fragment base that forwards loading-overlay calls to its BaseActivity host and releases that
 * host's video view when its own view is destroyed.
 */
package com.priberia.assistant.widget;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    protected int CURSOR = 0;
    protected int COUNT = 20;

    protected int pageSize = 20;

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).stopAndReleaseVideoView();
        }
    }


    protected void showLoadingAnim(){
        // The cast needs the host to be a BaseActivity; only a detached fragment with no activity
        // is skipped.
        BaseActivity activity = (BaseActivity) getActivity();
        if(activity!=null){
            activity.showLoadingAnim();
        }
    }

    protected void hideLoadingAnim(){
        BaseActivity activity = (BaseActivity) getActivity();
        if(activity!=null){
            activity.hideLoadingAnim();
        }
    }
}
