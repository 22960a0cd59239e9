/*
 * Shows a title and a message taken from its arguments under TITLE and MSG, in a view-bound intro
 * layout.
 */
package com.melveren.muzik.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.melveren.muzik.databinding.FragmentLoginIntroBinding;
import com.melveren.muzik.main.BaseFragment;

public class LoginIntroFragment extends BaseFragment {

    public static String TITLE = "title";
    public static String MSG = "msg";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        FragmentLoginIntroBinding binding = FragmentLoginIntroBinding.inflate(inflater,container,false);

        // Arguments must be set before the view is created. Without them getArguments() returns
        // null and this line throws.
        String title = getArguments().getString(TITLE);
        String msg =  getArguments().getString(MSG);

        binding.tvTitle.setText(title);
        binding.tvMsg.setText(msg);

        return binding.getRoot();

    }
}
