package com.syderel.weelpay.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.AppSettings;

/**
 * Base of the screens shown in MainActivity: opens a fragment over content_frame in the
 * activity's fragment manager, with a back stack entry, and hides the soft keyboard.
 */
public class BaseFragment extends Fragment {

    protected void openFragment(Fragment fragment, String className) {
        FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
        ft.add(R.id.content_frame, fragment).addToBackStack(className);
        ft.commitAllowingStateLoss();
    }

    protected void hideSoftKeyboard() {
        AppSettings.hideSoftKeyboard(getActivity());
    }
}
