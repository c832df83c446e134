package widgets;

import androidx.fragment.app.Fragment;

/**
 * The screen type of AppComponent.inject(ListFragment), its only user. That method sets no field,
 * so the class declares no member.
 */
public class ListFragment extends Fragment {
}
