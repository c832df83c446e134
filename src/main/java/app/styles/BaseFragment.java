/*
 * Shared base for fragments hosted by a BaseActivity, so subclasses can call getBaseActivity
 * instead of casting getActivity themselves.
 */
package app.styles;

import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;

import ru.zalrenix.mobileportal.BaseActivity;

/**
 * Base of the app's screens: gives them their host activity as a BaseActivity.
 */
public class BaseFragment extends Fragment {

    /**
     * The screen's own menu provider, if it adds one to the activity.
     */
    protected MenuProvider menuHost;

    /**
     * Null while the fragment is not attached.
     */
    public BaseActivity getBaseActivity() {
        // Throws ClassCastException if the host is not a BaseActivity.
        return (BaseActivity) getActivity();
    }
}
